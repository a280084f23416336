/*
 * Shows a two-column grid of photo albums, fetched page by page from the album list API, with an
 * optional membership banner and genre filtering; tapping an album opens either its detail screen
 * or an in-album photo selection screen. onCreateView builds the view once and checks subscription
 * status. Members fetch at once, while non-members first load a banner image path and then call
 * getData. getData builds a request from offset, totalDataCount, dispNum and any selected genre
 * keys, and its listener either replaces or appends adapter data, then moves offset to the
 * adapter's count. The scroll listener, isRequesting and loadingFlag together keep one fetch in
 * flight and ask for the next page when the last item becomes visible.
 */
package com.brinoren.sfs.tenant.module.photo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.libapi.bean.request.PhotoAlbumListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PhotoAlbumListV2ResponseBean;
import com.brinoren.sfs.libapi.task.PhotoAlbumListV2Task;
import com.brinoren.sfs.libapi.task.listener.PhotoAlbumListV2TaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.renewal.fragment.PhotoBaseFragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.genrelist.fragment.GenreListFragment;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.music.data.AddTrackData;
import com.brinoren.sfs.tenant.module.photo.adapter.PhotoAlbumListRecyclerAdapter;
import com.brinoren.sfs.tenant.module.renewal.common.GetSubscriptionImageData;
import com.brinoren.sfs.tenant.module.vod.customview.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class PhotoAlbumFragment extends PhotoBaseFragment {

    /**
     * Argument key for createInstance; when true, tapping an album opens the in-album photo
     * selection screen instead of the album detail screen.
     */
    public static final String PARAM_IS_PHOTO_SELECT = PhotoAlbumFragment.class.getSimpleName() + ".param_is_photo_select";

    private View rootView;
    /** アダプターのオブジェクト（無限スクロール時にも利用） */
    private PhotoAlbumListRecyclerAdapter mAdapter;

    /**
     * Number of albums already held by the adapter; reset to 0 to start from the first page and
     * reassigned from mAdapter.getDataCount() after each response.
     */
    private int offset;
    /**
     * Page size sent with each request, set to 50 in initObjects.
     */
    private int dispNum;
    /**
     * Total album count reported by the server; -1 means no response yet, which lets the first
     * request pass the all-fetched check in getData.
     */
    private int totalDataCount;

    private GridLayoutManager mGridLayoutManager = null;
    private boolean mIsPhotoSelect = false;
    /**
     * Grid column count.
     */
    private final int SPAN_SIZE = 2;
    public static final int RECEIVE_DATA_NUM = 20;
    /**
     * Scroll gate: true while waiting for the item count to grow after a page request, false once
     * new items arrive, so the next bottom-reach can fetch again.
     */
    private boolean loadingFlag = true;
    /**
     * Item count recorded when loadingFlag was last cleared; a larger count means a new page has
     * landed.
     */
    private int previousTotalDataCount = 0;

    /**
     * Genre selection used by the previous getData, compared by checkRefineCheck to detect a
     * changed filter.
     */
    private Map<Integer, String> bkGenreList = null;

    /**
     * Banner image path handed to the adapter together with the first page; stays empty for
     * members.
     */
    private String subscriptionImagePath= "";
    private Boolean mIsMember = false;
    /**
     * True from the start of getData until a response, error or maintenance callback, so
     * overlapping calls return early.
     */
    private boolean isRequesting;

    /**
     * Puts the selection-mode flag in the arguments bundle, so it is kept when the fragment is
     * recreated and is read back in onCreate.
     */
    public static PhotoAlbumFragment createInstance(boolean isPhotoSelect) {
        PhotoAlbumFragment fragment = new PhotoAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(PARAM_IS_PHOTO_SELECT, isPhotoSelect);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * 生成処理
     *
     * @param savedInstanceState  保存された状態
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // getBoolean falls back to false when the key is absent.
            mIsPhotoSelect = getArguments().getBoolean(PARAM_IS_PHOTO_SELECT);
        }
        // The genre filter comes from the parent fragment's genreList when the parent is a
        // BaseV4Fragment; otherwise the inherited value is left as is.
        if (getParentFragment() != null && getParentFragment() instanceof BaseV4Fragment) {
            genreList = ((BaseV4Fragment) getParentFragment()).genreList;
        }
    }

    /**
     * ビュー生成
     *
     * @param inflater            このフラグメントのレイアウトをビューにインフレートする
     * @param container           親ビュー
     * @param savedInstanceState  保存された状態
     * @return                    フラグメントの入ったビュー
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 既にルート・ビューが生成済みの場合はスルー
        if (rootView != null) {
            // On return to a kept view, a refetch runs only when isRefineCancelFlag has been
            // cleared; the flag is then set again, so a later return does not refetch.
            if (!isRefineCancelFlag) {
                getData();

                isRefineCancelFlag = true;
            }

            return rootView;
        }

        // 写真アルバム一覧のレイアウトをインフレート
        rootView = inflater.inflate(R.layout.fragment_module_genre_list, container, false);
        setHeaderScrollFlag(true);

        // 各種オブジェクトの設定
        initObjects();
        // アダプター設定
        initAdapter();
        // Reset before each status check, so a stale banner path or member flag is not passed to
        // the adapter.
        subscriptionImagePath = "";
        mIsMember = false;
        // Non-members need the banner path before the first page, because setData receives it only
        // when offset is 0, so their fetch is chained after getSubScriptionImageData.
        getSubscriptionData(new OnSubscriptionResponseListener() {
            @Override
            public void onResponse(boolean isMember) {
                mIsMember = isMember;
                if (isMember) {
                    //会員
                    //データ取得
                    getData();
                } else {
                    //一般会員
                    //バナー画像表示用データを取得
                    getSubScriptionImageData();
                }
            }
        });

        // Screen tracking fires once per view creation, not on returns to the kept view.
        TrackingManager.sharedInstance().track("\u5199\u771f\u4e00\u89a7",
                "\u5199\u771f\u4e00\u89a7");

        return rootView;
    }

    /**
     * 各種オブジェクトの設定
     */
    private void initObjects() {
        // isRefineCancelFlag is set true before leaving for GenreListFragment, so coming back
        // refetches only if the flag is cleared in the meantime.
        RelativeLayout genreBtn = (RelativeLayout) rootView.findViewById(R.id.genre_layout);
        genreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isRefineCancelFlag = true;
                GenreListFragment fragment = GenreListFragment.createInstance(PhotoAlbumFragment.this);
                fragment.setFilterCategory(3);

                ((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
            }
        });

        //コンテンツ情報取得条件初期化
        dispNum = 50;
        // Starting at offset 0 with a total of -1 lets the first getData send a request.
        offset = 0;
        totalDataCount = -1;
        isRefineCancelFlag = true;

    }

    /**
     * アダプター設定
     */
    private void initAdapter() {
        Timber.d("initAdapter start this.mAdapter ::" + mAdapter);
        // Guard keeps the scroll listener, item decoration and padding from being added twice to
        // the same RecyclerView.
        if (mAdapter != null) {
            // アダプター設定済みの場合
            return;
        }

        // RecyclerViewを取得
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.genre_list_recyclerview);

        //１ブロックに入るアイテム数を設定
        final int spanCount = SPAN_SIZE;

        mGridLayoutManager = new GridLayoutManager(getContext(), spanCount);

        //１ブロックに入るアイテム数設定コールバック（アダプター側）
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Column width per position is delegated to the adapter; before mAdapter is
                // assigned at the end of initAdapter this returns 0.
                if (mAdapter != null) {
                    return mAdapter.getSpanSize(position);
                } else {
                    return 0;
                }
            }
        });

        // レイアウトマネージャーとスクロール・リスナを設定
        recyclerView.setLayoutManager(mGridLayoutManager);
        // The scroll listener drives paging through getData.
        recyclerView.addOnScrollListener(onScrollListener);

        // アダプター生成
        PhotoAlbumListRecyclerAdapter adapter = new PhotoAlbumListRecyclerAdapter(getContext());
        recyclerView.setAdapter(adapter);

        // 画像またはテキストをタップ（id 1: 会員登録誘導セクション, 2: データセクション）
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (id == 1L) {
                    Timber.d("click ON_TAP_MRB_SECTION start :: ");
                    //会員登録誘導画面表示
                    InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("default");
                    ((GlobalNaviActivity) getActivity()).startMyFragment(fragment);

                } else if (id == 2L) {
                    Timber.d("click ON_TAP_DATA_SECTION start position :: " + position);
                    // mAdapter is assigned at the end of initAdapter, before any tap can arrive on
                    // the main thread, so the lookup uses the same adapter that shows the tiles.
                    PhotoAlbumListV2ResponseBean.Photo_album_list_info photoAlbumInfo = mAdapter.getPhotoAlbumInfo(position);
                    if (!mIsPhotoSelect) {
                        // 写真アルバム詳細画面に遷移
                        PhotoAlbumDetailFragment fragment = PhotoAlbumDetailFragment.createInstance(photoAlbumInfo.getContents_id());
                        ((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
                    } else {
                        // アルバム内の写真選択画面に遷移
                        PhotoSelectInAlbumFragment fragment =
                                PhotoSelectInAlbumFragment.createInstance(photoAlbumInfo.getContents_id());
                        // Request code 1001 routes the selection screen's result to
                        // onActivityResult below.
                        fragment.setTargetFragment(PhotoAlbumFragment.this, 1001);

                        globalNaviActivity.startMyFragment(fragment);
                    }
                }
            }
        });

        //タイル間の隙間の編集
        int margin = RenewalUtil.convertDpToPx(getContext(), 8);
        // The same 8 dp value, converted to pixels, spaces the tiles and pads the list's left and
        // right edges.
        recyclerView.addItemDecoration(new GridItemDecoration(margin));
        recyclerView.setPadding(margin, 0, margin, 0);

        //アダプタ設定
        mAdapter = adapter;
    }

    /**
     * スクロール・リスナ
     * アダプターの次のデータをサーバーに問い合わせに行く
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            try {
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = mGridLayoutManager.getItemCount();
                int firstVisiblePosition = mGridLayoutManager.findFirstVisibleItemPosition();

                // Clears the gate once the item count grows past the recorded value, e.g. from 0
                // to 50 after the first page, recording 50.
                if (loadingFlag && (totalItemCount > previousTotalDataCount)) {
                    loadingFlag = false;
                    previousTotalDataCount = totalItemCount;
                }

                // Bottom is reached when the first visible position plus the items on screen
                // equals the total; e.g. 50 items with first visible 44 and 6 children gives 44 +
                // 6 = 50, so the next page is requested and the gate waits for growth.
                if (!loadingFlag && (totalItemCount == (visibleItemCount + firstVisiblePosition))) {

                    Timber.d("getData for scroll start"
                            + " totalCount :: " + totalItemCount
                            + " visibleCount :: " + visibleItemCount
                            + " firstVisiblePosition :: " + firstVisiblePosition);

                    // 検索APIを呼ぶ
                    getData();

                    loadingFlag = true;
                }
            } catch (Exception e) {
                // Exceptions are logged, not rethrown, so a failed check only skips this scroll
                // event.
                Timber.e(e, "onScrollListener");
            }
        }
    };


    /**
     * 写真アルバム一覧を取得する
     */
    private void getData() {
        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }
        isRequesting = true;
        Timber.d("getData offset :: " + offset + " totalDataCount :: " + totalDataCount + " dispNum :: " + dispNum);

        // Page number is derived by RenewalUtil from offset, total count and page size; it is
        // overridden with 0 below when the filter changed.
        RenewalUtil.ApiPageNoInfo requestInfo = RenewalUtil.getRequestPageNo(offset, totalDataCount, dispNum);
        Timber.d("getData requestInfo.getPage_no() :: " + requestInfo.getPage_no());

        // リクエスト生成
        PhotoAlbumListV2RequestBean request = new PhotoAlbumListV2RequestBean();
        request.setPage_no(requestInfo.getPage_no());
        request.setPage_size(dispNum);

        // 絞込みから戻ってきた時
        if (genreList != null) {
            // The array is sized to the map, so toArray fills it in place.
            Integer[] keyids = new Integer[genreList.size()];
            // 選択されたジャンルを取得
            keyids = genreList.keySet().toArray(keyids);

            // 1つ以上のジャンルが選択されていれば、リクエスト情報を作成
            if (keyids.length > 0) {
                request.setKey_ids(keyids);
            }

            // A changed genre selection restarts paging at page 0, offset 0 and a cleared scroll
            // baseline, so the response replaces the adapter data instead of appending to it.
            if (checkRefineCheck()) {
                // 絞込み条件が変わった時は最初からリクエスト
                request.setPage_no(0);
                offset = 0;
                previousTotalDataCount = 0;
            }

            TextView title = (TextView) rootView.findViewById(R.id.genre_type_title);
            List<Map.Entry<Integer, String>> entryList = new ArrayList<Map.Entry<Integer, String>>(genreList.entrySet());
            //ジャンルが1個のみの場合は、ジャンルのタイトルを表示、2個以上の場合は「複数のジャンル」、無ければ「絞り込み結果」
            if (entryList.size() == 1) {
                title.setText(entryList.get(0).getValue());
            } else if (entryList.size() > 1) {
                title.setText(getString(R.string.contents_genre_multi_selected));
            } else {
                title.setText(getString(R.string.narrow_items_search_results));
            }

            if (keyids.length > 0) {
                StringBuilder builder = new StringBuilder();
                ArrayList<String> genreListTrackingParams = new ArrayList<>();
                for (int i = 0; i < keyids.length; i++) {
                    // Each selected genre adds "/key/name" to the tracking label; e.g. one genre
                    // with key 5 appends "/5/" followed by its name, and the key and name also go
                    // into the parameter list.
                    builder.append(String.format("/%d/%s", keyids[i], entryList.get(i).getValue()));
                    genreListTrackingParams.add(String.valueOf(keyids[i]));
                    genreListTrackingParams.add(entryList.get(i).getValue());
                }
                TrackingManager.sharedInstance().track(String.format("\u5199\u771f\u7d5e\u308a\u8fbc\u307f%s",
                                builder.toString()), "\u5199\u771f\u7d5e\u308a\u8fbc\u307f",
                        genreListTrackingParams);
            }
        } else {
            TextView title = (TextView) rootView.findViewById(R.id.genre_type_title);
            title.setText(getString(R.string.narrow_items_search_results));
        }

        // Records this selection for the next checkRefineCheck; the title update and tracking
        // above run even when no request follows.
        bkGenreList = genreList;

        // 全てのデーターを取得済ならリクエストしない
        if (totalDataCount <= offset && totalDataCount > 0) {
            Timber.d("全てのデータを取得済");

            // Cleared here because no listener callback will come.
            isRequesting = false;
            return;
        }

        // 非同期タスク生成
        PhotoAlbumListV2Task task = new PhotoAlbumListV2Task();
        task.set_listener(new PhotoAlbumListV2TaskListener() {
            @Override
            public void photoAlbumListV2OnResponse(PhotoAlbumListV2ResponseBean responseBean) {
                try {
                    // Incomplete responses return without changing state; the finally block still
                    // clears isRequesting and hides the progress dialog.
                    if (responseBean == null || responseBean.getData() == null
                            || responseBean.getData().getTotal_count() == null || responseBean.getData().getPhoto_album_list_info() == null) {
                        // レスポンスが不完全な場合は何もしない
                        return;
                    }

                    // 全データー数取得
                    totalDataCount = responseBean.getData().getTotal_count();

                    // Offset 0 means the first page or a restarted filter, so data is replaced
                    // along with the banner path and member flag; otherwise the page is appended.
                    if (offset == 0) {
                        //フリック開始の時は設定のみ
                        mAdapter.setData(responseBean.getData().getPhoto_album_list_info(), subscriptionImagePath, mIsMember);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        //フリックの時はデータ追加
                        mAdapter.addData(responseBean.getData().getPhoto_album_list_info());
                        mAdapter.notifyDataSetChanged();
                    }

                    // Next offset is the adapter's count, e.g. 50 after the first page and 100
                    // after the second.
                    offset = mAdapter.getDataCount();
                    if (responseBean.getData().getPhoto_album_list_info().length == 0) {
                        // An empty page clears the gate, so reaching the bottom may call getData
                        // again; it stops only when totalDataCount <= offset.
                        loadingFlag = false;
                    }
                    // The no-contents view replaces the grid only when the server reports a total
                    // of zero.
                    checkShowNoContentsView(totalDataCount == 0);

                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(e, "photoAlbumListV2OnResponse");
                } finally {
                    isRequesting = false;
                    hideProgressDialog();
                }
            }

            @Override
            public void photoAlbumListV2OnException(Exception exception) {
                hideProgressDialog();
                // Error and maintenance paths clear both flags, so a later scroll to the bottom
                // can retry.
                isRequesting = false;
                loadingFlag = false;
                showError(exception);
            }

            @Override
            public void photoAlbumListV2OnMentenance(BaseResponseBean baseResponseBean) {
                hideProgressDialog();
                isRequesting = false;
                loadingFlag = false;
                showMaintain(baseResponseBean);
            }
        });

        // タスク実行
        task.execute(request);
        // The dialog is hidden by whichever listener callback runs.
        showProgressDialog(getString(R.string.search_result_server_progress));
    }

    /**
     * 絞り込み実施判定
     *
     * @return true(実施), false(未実施)
     */
    private boolean checkRefineCheck() {
        // A change is reported when there is no earlier selection, the sizes differ or any earlier
        // key is missing; equal size plus every old key present means the same key set.
        if (bkGenreList == null) return true;
        if (bkGenreList.size() != genreList.size()) return true;

        for (Integer key : bkGenreList.keySet()) {
            if (!genreList.containsKey(key)) {
                return true;
            }
        }

        return false;
    }

    /**
     * サブスクリプション画面表示用バナー画像パス取得
     */
    private void getSubScriptionImageData() {
        // Loads the banner path asynchronously and starts the first page load from its callback,
        // so the path is set before setData uses it.
        new GetSubscriptionImageData().getData(3, new GetSubscriptionImageData.GetSubscriptionImageDataListener() {
            @Override
            public void onGetSubscriptionImageDataResult(String path) {
                subscriptionImagePath = path;
                getData();
            }
        });
    }

    /**
     * Switches between the grid and the no-contents view by visibility.
     */
    private void checkShowNoContentsView(boolean isShow){
        if(isShow) {
            rootView.findViewById(R.id.genre_list_recyclerview).setVisibility(View.GONE);
            rootView.findViewById(R.id.genre_list_no_contents_view).setVisibility(View.VISIBLE);
        }else{
            rootView.findViewById(R.id.genre_list_recyclerview).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.genre_list_no_contents_view).setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // アルバム内の写真選択画面からの戻り
        if(requestCode == 1001) {
            // A non-OK result returns early and skips the super call.
            if(resultCode != Activity.RESULT_OK) return;

            Fragment targetFragment = getTargetFragment();
            if(targetFragment == null) return;

            // The whole intent is forwarded to this fragment's own target, with its target request
            // code, only when it carries AddTrackData under "PARAM_ADDTRACKDATA".
            final AddTrackData trackData = data.getParcelableExtra("PARAM_ADDTRACKDATA");
            if(trackData != null){
                targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
            }
            // Leaves this screen after an OK result, even when no track data was present.
            globalNaviActivity.onBackPressed();
        }
        // Other request codes go straight to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
