/*
 * Shows a paged list of custom photo albums in a single-column RecyclerView and loads more pages
 * as the user scrolls to the end. onCreate reads the mode flags from the arguments, and
 * onViewCreated sets the header for those modes, builds the adapter once, resets paging state and
 * checks the subscription. Non-subscribers first fetch an ad image path, because the first page
 * hands that path to the adapter. getData guards against overlapping or finished loads, sends one
 * request task and, on response, replaces or appends adapter data and moves offset to the
 * adapter's count. The scroll listener and reloadLayout both feed back into getData.
 */
package com.brinoren.sfs.tenant.module.photo.fragment;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.libapi.bean.request.PhotoCustomAlbumListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PhotoCustomAlbumListResponseBean;
import com.brinoren.sfs.libapi.task.PhotoCustomAlbumListTask;
import com.brinoren.sfs.libapi.task.listener.PhotoCustomAlbumListTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.renewal.fragment.PhotoBaseFragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.photo.adapter.PhotoCustomAlbumListRecyclerAdapter;
import com.brinoren.sfs.tenant.module.renewal.common.GetSubscriptionImageData;
import com.brinoren.sfs.tenant.module.vod.customview.GridItemDecoration;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import timber.log.Timber;

/**
 * 写真 カスタムアルバム一覧
 *
 */
public class PhotoCustomAlbumFragment extends PhotoBaseFragment {

    /** 一度のアクセスで取得するデータ数 */
    public static final int RECEIVE_DATA_NUM = 20;
    /** グリッドの列数 */
    private final int SPAN_SIZE = 1;

    /** 公式モード/ユーザーモード */
    private int mOfficial_flag = 0;
    /**
     * Argument key that createInstance fills with the mode; a value of 1 makes onViewCreated set
     * the custom album header.
     */
    public static final String BUNDLE_OFFICIAL_FLAG = PhotoCustomAlbumFragment.class.getName() + ".mOfficial_flag";

    /** 編集からの画面戻り時のモード */
    private boolean return_edit_flag = false;
    /**
     * Argument key read in onCreate with a default of false; createInstance never sets it, so only
     * a caller building its own Bundle turns it on.
     */
    public static final String BUNDLE_CUSTOMALBUM_RETURN_EDIT_FLAG = PhotoCustomAlbumFragment.class.getName() + ".return_edit_flag";

    /** レイアウトマネージャ */
    private GridLayoutManager mGridLayoutManager = null;

    /** 表示に利用する画面表示用view */
    private View rootView;
    /** 画面Adapter */
    private PhotoCustomAlbumListRecyclerAdapter mAdapter;

    /** 追加データ取得フラグ */
    private boolean loadingFlag = true;
    /** 既に取得済みのデータ数 */
    private int previousTotalDataCount = 0;
    /** 開始 */
    private int offset = 0;
    /** 表示件数 */
    private int dispNum = 0;
    /** データ取得中か判断するフラグ */
    private boolean isRequesting = false;
    /** コンテンツ総数 */
    private int totalDataCount = 0;

    /** サブスクリプション広告画像パス **/
    private String subscriptionImagePath = "";

    /** スクロール更新リスナ用 */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            try {
                int visibleCount = recyclerView.getChildCount();
                int totalCount = mGridLayoutManager.getItemCount();
                int firstVisiblePosition = mGridLayoutManager.findFirstVisibleItemPosition();

                // A true loadingFlag means a load is pending; once the item count grows past the
                // last recorded count, the load counts as done. For example,
                // previousTotalDataCount 0 and 50 items arrived gives loadingFlag false and a
                // recorded count of 50.
                if(loadingFlag && totalCount > previousTotalDataCount) {
                    loadingFlag = false;
                    previousTotalDataCount = totalCount;
                }

                // Fires when the last item is attached: with 50 items, first visible position 44
                // and 6 attached children, 44 + 6 = 50. Setting loadingFlag back to true blocks
                // further triggers until the count grows again or an error or empty page clears
                // it.
                if(!loadingFlag && totalCount== (visibleCount + firstVisiblePosition)) {
                    Timber.d("getData for scroll start totalCount :: " + totalCount + " visibleCount :: " + visibleCount + " firstVisiblePosition :: " + firstVisiblePosition);

                    getData();
                    loadingFlag = true;
                }
            } catch(Exception ex) {
                // Errors are logged and swallowed so that one bad scroll event does not crash the
                // list.
                Timber.e(ex, "onScrollListener");
            }
        }
    };

    /**
     * コンストラクタ
     */
    public PhotoCustomAlbumFragment(){
        super();
    }

    /**
     * システムメニュー以外からコールされる場合に利用するインスタンス生成
     * @param official_flag 公式モード/ユーザーモード
     *
     * @return 生成したFragment
     */
    public static PhotoCustomAlbumFragment createInstance(int official_flag) {
        // Only the mode is stored; the return-from-edit flag keeps its default of false.
        PhotoCustomAlbumFragment fragment = new PhotoCustomAlbumFragment();

        // 引数を設定
        Bundle args = new Bundle();
        args.putInt(BUNDLE_OFFICIAL_FLAG, official_flag);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * onCreate
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundleから引数を取得できればセット(システムメニュー以外からの呼び出し)
        Bundle bundle = this.getArguments();
        // Without arguments both flags keep their field defaults, 0 and false.
        if (bundle != null) {
            mOfficial_flag = bundle.getInt(BUNDLE_OFFICIAL_FLAG);
            return_edit_flag = bundle.getBoolean(BUNDLE_CUSTOMALBUM_RETURN_EDIT_FLAG, false);
        }
    }

    /**
     * onCreateView
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 既に作成されている場合は再生成を行わず返す
        if (rootView != null) {
            // When onCreateView runs again on the same instance, the existing view is returned, so
            // the adapter, its data and the paging state all carry over.
            return rootView;
        }

        // The layout must contain webcontents_recyclerview and webcontents_no_contents_view, which
        // initAdapter and checkShowNoContentsView look up.
        rootView = inflater.inflate(R.layout.fragment_module_webcontents, container, false);

        //併せて無限スクロールへの対応のためヘッダースクロールをONにする。
        setHeaderScrollFlag(true);

        return rootView;
    }

    /**
     * onViewCreated
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // システムメニュー以外からの遷移でカスタムアルバム一覧画面表示の場合
        if (mOfficial_flag == 1) {
            // Headerの内容変更
            setHasOptionsMenu(true);
            // The header is set before the early return below, so it is applied each time the view
            // is created, even when the data is kept.
            CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);
            CompatActionBarHelper.setTitle(globalNaviActivity, "カスタムアルバム", Color.WHITE);

        } else if (return_edit_flag) {
            // 編集画面からの戻り（マイアルバムの特殊な対応。カスタムアルバム編集からの戻り時はHeaderの内容変更）
            setHasOptionsMenu(true);
            CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);
            CompatActionBarHelper.setTitle(globalNaviActivity, getString(R.string.photo_custom_album_header_title), Color.WHITE);
        }

        // 二重登録防止のため早期リターン
        if(mAdapter != null){
            // On a repeated call with an adapter already built, nothing is reset or refetched.
            return;
        }
        // アダプタ設定
        initAdapter();

        //共通項目初期化
        dispNum = 50;                   //取得数１度に５０個
        // dispNum is the page size sent as page_size, so each request asks for 50 albums.
        offset = 0;                     //開始ポイントは０
        // getData treats only a positive total as a limit, so -1 (not yet known) and 0 never block
        // a request.
        totalDataCount = -1;            //初期値：-1(未取得)
        subscriptionImagePath = "";

        // Subscribers load at once. Others wait for the ad image path so that
        // subscriptionImagePath is set before the first page reaches setData.
        getSubscriptionData(new BaseV4Fragment.OnSubscriptionResponseListener() {
            @Override
            public void onResponse(boolean hasSubscription) {
                // サブスクリプション情報取得後
                if (hasSubscription) {
                    getData();
                } else {
                    getSubScriptionImageData();
                }
            }
        });
    }

    /**
     * アダプタ生成・設定
     * 初回表示時のonViewCreatedにて呼び出す。
     */
    private void  initAdapter() {
        Timber.d("initAdapter start this.mAdapter ::" + mAdapter);
        // 二重登録防止のため早期リターン
        if(mAdapter != null){
            return;
        }

        // LayoutManagerの生成、OnScrollListenerの登録
        RecyclerView recyclerView = rootView.findViewById(R.id.webcontents_recyclerview);

        // One span makes the grid a single column.
        mGridLayoutManager = new GridLayoutManager(this.getContext(), SPAN_SIZE);

        recyclerView.setLayoutManager(mGridLayoutManager);

        // The listener reads mGridLayoutManager, which must be assigned above before any scroll
        // event arrives.
        recyclerView.addOnScrollListener(onScrollListener);

        // Adapter生成、表示時ListenerのセットとAdapterのセット
        mAdapter = new PhotoCustomAlbumListRecyclerAdapter(this.getContext());
        recyclerView.setAdapter(mAdapter);

        // アイテムクリック時のリスナー（id 1:課金誘導、2:アルバム）
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter reports the kind of row through id: 1 opens the in-app billing
                // induce screen, and 2 opens the detail screen for the album at that position.
                if(id == 1L){
                    Timber.d("click ON_TAP_MRB_SECTION start :: ");
                    InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("default");
                    // Fragmentの移動
                    ((GlobalNaviActivity) getActivity()).startMyFragment(fragment);

                } else if(id == 2L){
                    Timber.d("click ON_TAP_DATA_SECTION start position :: " + position);
                    // The album at the clicked position supplies the id that the detail screen
                    // receives.
                    PhotoCustomAlbumDetailFragment fragment = PhotoCustomAlbumDetailFragment.createInstance(
                            mAdapter.getPhotoCustomAlbumInfo(position).getCustom_album_id());
                    // Fragmentの移動
                    ((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
                }
            }
        });

        // コンテンツ間の間隔調整
        final int SIDE_INTERVAL = RenewalUtil.convertDpToPx(getContext(), 8);
        // The 8dp gap is converted to pixels once and used for both the item decoration and the
        // side padding below.
        recyclerView.addItemDecoration(new GridItemDecoration(SIDE_INTERVAL));

        // 端末幅に関係なく常に両端に隙間を空ける（左右に８ｄｐづつの隙間を作る）
        recyclerView.setPadding(SIDE_INTERVAL, 0, SIDE_INTERVAL, 0);
    }

    /**
     * データ取得
     */
    public void getData() {
        //既に取得中の場合は処理しない
        if (isRequesting) {
            // Scroll events and subscription callbacks can both call this, so only one request
            // runs at a time.
            Timber.d("Now requesting");
            return;
        }
        isRequesting = true;
        //既に取得済の場合は処理しない
        if (totalDataCount <= offset && totalDataCount > 0) {
            Timber.d("全てのデータを取得済");
            // No task is started on this path, so the flag is cleared again here.
            isRequesting = false;
            return;
        }
        //アクセスデータの作成
        RenewalUtil.ApiPageNoInfo apiPageNoInfo = RenewalUtil.getRequestPageNo(offset, totalDataCount, dispNum);
        PhotoCustomAlbumListRequestBean requestData = new PhotoCustomAlbumListRequestBean();
        requestData.setPage_no(apiPageNoInfo.getPage_no());
        requestData.setPage_size(dispNum);

        // The mode from the arguments goes with each request.
        requestData.setOfficial_flag(mOfficial_flag);

        //タスク生成
        PhotoCustomAlbumListTask task = new PhotoCustomAlbumListTask();

        //タスク終了時、タスク例外時、タスクメンテ時のリスナーを一度に定義
        task.setListener(new PhotoCustomAlbumListTaskListener() {
            /**
             * onResponse
             *
             * @param responseBean
             */
            @Override
            public void PhotoCustomAlbumListOnResponse(PhotoCustomAlbumListResponseBean responseBean) {
                try {
                    // If any part of the response is missing, the list and paging state stay as
                    // they are; only the flags and dialog are reset.
                    if(responseBean != null &&
                            responseBean.getData() != null &&
                            responseBean.getData().getTotal_count() != null &&
                            responseBean.getData().getCustom_album_info() != null){

                        //取得アルバムが存在する
                        //取得総数を更新
                        totalDataCount = responseBean.getData().getTotal_count();
                        if(responseBean.getData().getCustom_album_info().length > 0){
                            // An offset of 0 means the first load or a reload, so the data is
                            // replaced along with the ad image path; later pages are appended.
                            if(offset == 0){
                                mAdapter.setData(responseBean.getData().getCustom_album_info(), subscriptionImagePath);     //初回保存データのセット
                            }else{
                                mAdapter.addData(responseBean.getData().getCustom_album_info());    //２回目以降の保存データ追加
                            }
                            mAdapter.notifyDataSetChanged();

                        } else {
                            // An empty page clears loadingFlag, so the next scroll to the end may
                            // request again.
                            loadingFlag = false;
                        }
                        // Offset follows the adapter's real count rather than adding the page
                        // size; after a first page of 50 rows it becomes 50.
                        offset = mAdapter.getDataCount();
                        // The empty view depends on the server total being 0, not on the length of
                        // the returned array.
                        checkShowNoContentsView(totalDataCount == 0);

                    } else {
                        isRequesting = false;
                        hideProgressDialog();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    Timber.e(ex, "PhotoCustomAlbumListOnResponse");
                } finally {
                    // Runs on every path, including an exception while updating the adapter, so
                    // the next getData is never blocked and the dialog never stays open.
                    isRequesting = false;
                    hideProgressDialog();
                }
            }

            /**
             * onException
             *
             * @param ex
             */
            @Override
            public void PhotoCustomAlbumListOnException(Exception ex) {
                // Clearing loadingFlag lets a later scroll to the end retry after the error is
                // shown.
                globalNaviActivity.hideProgressDialog();
                isRequesting = false;
                loadingFlag = false;
                showError(ex);
            }

            /**
             * onMentenance
             *
             * @param responseBean
             */
            @Override
            public void PhotoCustomAlbumListOnMentenance(BaseResponseBean responseBean) {
                // Handled like an exception, but shows the maintenance notice instead of an error.
                globalNaviActivity.hideProgressDialog();
                isRequesting = false;
                loadingFlag = false;
                showMaintain(responseBean);
            }
        });

        // The task takes its single request bean as an array argument.
        PhotoCustomAlbumListRequestBean arg[] = new PhotoCustomAlbumListRequestBean[1];
        arg[0] = requestData;
        if (!(task instanceof AsyncTask)) {
            task.execute(arg);
        } else {
            // AsyncTask instances go through the New Relic instrumentation wrapper, which runs
            // them while recording the call.
            AsyncTaskInstrumentation.execute((AsyncTask) task, arg);
        }

        // プログレスダイアログの表示
        showProgressDialog(getString(R.string.search_result_server_progress));

        // トラッキング送信
        if (offset == 0) {
        	// Tracked only for the first page, which includes each reload.
        	TrackingManager.sharedInstance().track("写真カスタムアルバム一覧", "写真カスタムアルバム一覧");
        }
    }

    /**
     * サブスクリプション広告画像データ取得
     */
    private void getSubScriptionImageData () {
        // The argument 3 is passed as given; the returned path is stored before the first page
        // load, which needs it.
        new GetSubscriptionImageData().getData(3, new GetSubscriptionImageData.GetSubscriptionImageDataListener() {
            @Override
            public void onGetSubscriptionImageDataResult(String imagePath) {
                // The path reaches the adapter only through setData on a response at offset 0.
                subscriptionImagePath = imagePath;
                getData();
            }
        });
    }

    /**
     * 取得結果なしのViewの表示チェック
     */
    private void checkShowNoContentsView(boolean isAll) {
        // A true value swaps the list for the no-contents view; false restores the list.
        if (isAll) {
            rootView.findViewById(R.id.webcontents_recyclerview).setVisibility(View.GONE);
            rootView.findViewById(R.id.webcontents_no_contents_view).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.webcontents_recyclerview).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.webcontents_no_contents_view).setVisibility(View.GONE);
        }
    }

    /**
     * Layoutのリロード
     */
    @Override
    public void reloadLayout() {
        // Resets offset and the recorded count but keeps totalDataCount and the adapter. The next
        // response at offset 0 replaces the data through setData, and offset is then set to the
        // new count.
        super.reloadLayout();

        Timber.d( "MyDebug: Adapter Reset！！！");

        // 取得開始位置をリセット
        offset = 0;

        //既に取得した件数をリセット
        previousTotalDataCount = 0;

        //データの再取得
        getData();
    }
}
