/*
 * Shows a paged two-column grid of delivery movies, optionally filtered by a map of genre keys to
 * names, and loads further pages as the list is scrolled to its end. The root view is inflated
 * once and reused when the fragment comes back; on first creation a membership check runs, then
 * members load at once and non-members first fetch an upsell image path. getData builds each
 * request from offset, totalDataCount and dispNum, restarts paging when the genre filter has
 * changed, and runs the task. Its response callback replaces or appends adapter data and moves
 * offset to the adapter's count. isRequesting blocks overlapping requests, while loadingFlag and
 * previousTotalDataCount gate the scroll listener so one end-of-list reach triggers one load.
 */
package com.brinoren.sfs.tenant.module.vod.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.chromecast_sender_sdk_android.ChromeCastManager;
import com.brinoren.sfs.libapi.bean.renewal.data.movie;
import com.brinoren.sfs.libapi.bean.request.renewal.GetDeliveryMovieListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GenreListResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetDeliveryMovieListV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetDeliveryMovieListV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetDeliveryMovieListV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.genrelist.fragment.GenreListFragment;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.renewal.common.GetSubscriptionImageData;
import com.brinoren.sfs.tenant.module.vod.adapter.VodTopListRecyclerAdapter;
import com.brinoren.sfs.tenant.module.vod.customview.GridItemDecoration;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * 動画ジャンルトップのフラグメントクラス
 *
 */
public class VodTopFragment extends BaseV4Fragment {

    private View rootView;

    private GlobalNaviActivity globalNaviActivity;
    private GenreListResponseBean.key_info mKeyInfo;

    private VodTopListRecyclerAdapter mAdapter;

    private GridLayoutManager mGridLayoutManager = null;

    private int offset;
    private int dispNum;
    private int totalDataCount;
    /**
     * Column count of the grid; the decoration treats items whose span size reaches it as
     * full-row.
     */
    private final int SPAN_SIZE = 2;
    /**
     * Span size reported by the lookup while mAdapter is still null.
     */
    private final static int  NO_CONTENTS = 0;
    /**
     * True from the start of getData until a callback or an early return clears it; a second call
     * meanwhile only logs and returns.
     */
    private boolean isRequesting;
    /**
     * True means a load was started and the listener waits for the item count to grow; false means
     * reaching the end may start a load. Errors and an empty page set it false.
     */
    private boolean loadingFlag = true;
    /**
     * Item count seen when the last load was accepted; reset to 0 on a filter change so a shorter
     * new list can arm loading again.
     */
    private int previousTotalDataCount = 0;

    /**
     * Filter used by the previous getData call, kept as the same map instance genreList pointed to
     * and compared by checkRefineCheck.
     */
    private Map<Integer, String> bkGenreList = null;

    /**
     * With a keyInfo the fragment starts filtered to that single genre; with null, genreList is
     * not set here.
     */
    public static VodTopFragment createInstance(GenreListResponseBean.key_info keyInfo) {
        VodTopFragment instance = new VodTopFragment();
        if (keyInfo != null) {
            instance.genreList = new HashMap<Integer, String>() {
                {
                    put(keyInfo.getKey_id(), keyInfo.getKey_nm());
                }
            };
        }
        return instance;
    }

    // --------------------------------------------------------------------------------
    // ChromeCast
    // --------------------------------------------------------------------------------
    private ChromeCastManager mCastManager;

    // --------------------------------------------------------------------------------
    // 非会員アップセル画像
    // --------------------------------------------------------------------------------
    private String subscriptionImagePath = "";
    /**
     * Passed to the adapter with the upsell image path whenever a first page replaces its data.
     */
    private Boolean mIsMember = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the hosting activity is a GlobalNaviActivity; another activity throws
        // ClassCastException.
        globalNaviActivity = (GlobalNaviActivity)getActivity();

        // --------------------------------------------------------------------------------
        // ChromeCast
        // --------------------------------------------------------------------------------
        mCastManager = ChromeCastManager.getInstance();
        mCastManager.castInit(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);
        CompatActionBarHelper.setTitle(globalNaviActivity, getResources().getString(R.string.contents_category_name_vod), -1);

        // A reused view reloads only when isRefineCancelFlag is false; the flag is then set so a
        // later return without changes does not reload.
        if(rootView != null) {
            if (!isRefineCancelFlag) {
                getData();
                isRefineCancelFlag = true;
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_module_genre_list, container, false);
            initObjects();
            initAdapter();

            // Reset before the membership check so the path and flag match the current result when
            // the first page is set.
            subscriptionImagePath = "";
            mIsMember = false;
            // The first page is requested only from this callback, so an empty grid stays until
            // membership is known.
            getSubscriptionData(new OnSubscriptionResponseListener() {
                @Override
                public void onResponse(boolean isMember) {
                    mIsMember = isMember;

                    if(isMember){
                        getData();
                    }else{//非会員
                        getSubScriptionImageData();
                    }
                }
            });
            //GA
            TrackingManager.sharedInstance().track("動画一覧", "動画一覧");
        }
        return rootView;
    }

    @Override
    public void onResume() {
        // The session listener is added here and removed in onPause, so cast callbacks arrive only
        // while the fragment is resumed.
        super.onResume();
        // ChromeCast
        mCastManager.addSessionManagerListener(sessionManagerListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // ChromeCast
        mCastManager.removeSessionManagerListener(sessionManagerListener);
    }


    private void initObjects() {
        // Setting isRefineCancelFlag before opening the genre list means that returning to the
        // reused view skips reloading unless the flag is cleared meanwhile.
        rootView.findViewById(R.id.genre_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRefineCancelFlag = true;
                GenreListFragment fragment = GenreListFragment.createInstance(VodTopFragment.this);
                fragment.setFilterCategory(1);
                ((GlobalNaviActivity)getActivity()).startMyFragment(fragment);
            }
        });

        // Pages hold 50 items; paging starts at offset 0 with a total of 0, meaning not yet known.
        dispNum = 50;
        offset = 0;
        totalDataCount = 0;

        isRefineCancelFlag = true;
    }

    private void initAdapter() {

        Timber.d("initAdapter start this.mAdapter ::" + this.mAdapter);
        // Guard so the layout manager, scroll listener, decoration and padding are installed only
        // once per fragment.
        if (this.mAdapter != null) {
            return;
        }

        final RecyclerView viewList = rootView.findViewById(R.id.genre_list_recyclerview);

        // グリッドレイアウトマネージャ
        mGridLayoutManager = new GridLayoutManager(getContext(), SPAN_SIZE);
        // Span width per position is decided by the adapter; GridItemDecoration compares it with
        // SPAN_SIZE to find full-row items.
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mAdapter != null){
                    return mAdapter.getSpanSize(position);
                }
                return NO_CONTENTS;
            }
        });
        //GridLayoutの設定
        viewList.setLayoutManager(mGridLayoutManager);
        //スクロールリスナーの追加
        viewList.addOnScrollListener(onScrollListener);
        // Adapter
        VodTopListRecyclerAdapter adapter = new VodTopListRecyclerAdapter(this.getContext());
        viewList.setAdapter(adapter);

        // 広告表示、動画へ遷移制御のためのリスナ
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long viewId) {

                // 1: ON_TAP_MRB_SECTION, 2: ON_TAP_DATA_SECTION
                if(viewId == 1L) {
                    Timber.d("click ON_TAP_MRB_SECTION start :: ");
                    InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("default");
                    ((GlobalNaviActivity)getActivity()).startMyFragment(fragment);
                } else if (viewId == 2L) {
                    // 動画をタップした場合
                    Timber.d("click ON_TAP_DATA_SECTION start position :: " + position);
                    // The position is looked up in the adapter's movie data; mAdapter is assigned
                    // before any tap can arrive.
                    VodDetailFragment fragment = VodDetailFragment.createInstance(mAdapter.getMovieInfo(position).getContents_id());
                    ((GlobalNaviActivity)getActivity()).startMyFragment(fragment);
                }
            }

        });

        // アイテム間マージンと左右のpaddingを設定
        int margin = RenewalUtil.convertDpToPx(getContext(), 8);
        // The same margin is used for padding and gutters: with 8 dp, cells get 4 dp on each side,
        // the list 8 dp at its edges, and full-row items -4 dp margins.
        viewList.addItemDecoration(new GridItemDecoration(margin));
        viewList.setPadding(margin, 0, margin, 0);

        // Assigned last, so until setup ends the span lookup returns NO_CONTENTS.
        this.mAdapter = adapter;
    }

    /**
     * Get Data Task
     */
    private void getData(){
        if(isRequesting){
            Timber.d("Now requesting");
            return;
        }
        isRequesting = true;

        // The page number is derived from offset, the known total and the page size.
        final RenewalUtil.ApiPageNoInfo pageNo = RenewalUtil.getRequestPageNo(offset, totalDataCount, dispNum);
        final GetDeliveryMovieListV2RequestBean requestBean = new GetDeliveryMovieListV2RequestBean();
        requestBean.setPage_no(pageNo.getPage_no());
        requestBean.setPage_size(dispNum);

        Timber.d("getData offset :: " + offset);

        if (genreList != null) {
            Integer[] tmpKeyId = new Integer[genreList.size()];
            // Keys come in the map's iteration order; entrySet below iterates the same unchanged
            // map, so keyIds[i] matches list.get(i).
            final Integer[] keyIds = genreList.keySet().toArray(tmpKeyId);
            if (keyIds.length > 0) {
                requestBean.setKey_ids(keyIds);
            }

            // 絞り込み変更時処理
            if (checkRefineCheck()) {
                // ページNoを0に初期化
                requestBean.setPage_no(0);
                // オフセットを初期化
                offset = 0;
                previousTotalDataCount = 0;
            }

            TextView genreTitleTextView = rootView.findViewById(R.id.genre_type_title);
            List<Map.Entry<Integer, String>> list = new ArrayList<>(genreList.entrySet());
            // One genre shows its name, several show the multi-selected label, and an empty map
            // shows the search-results label.
            if (list.size() == 1) {
                genreTitleTextView.setText(list.get(0).getValue());
            } else if (list.size() > 1) {
                genreTitleTextView.setText(getString(R.string.contents_genre_multi_selected));
            }else {
                genreTitleTextView.setText(getString(R.string.narrow_items_search_results));
            }

            // GA
            if (keyIds.length > 0) {
                // For keys 12 and 34 the tracking path becomes "/12/name1/34/name2" and the list
                // alternates id and name.
                StringBuilder builder = new StringBuilder();
                ArrayList<String> gaList = new ArrayList<String>();
                for (int i = 0; i < keyIds.length; i++) {
                    builder.append(String.format("/%d/%s", keyIds[i], list.get(i).getValue()));

                    gaList.add(String.valueOf(keyIds[i]));
                    gaList.add(list.get(i).getValue());
                }
                //GA
                TrackingManager.sharedInstance().track(String.format("動画絞り込み%s", builder.toString()), "動画絞り込み", gaList);
            }
        } else {
            // 絞り込みがされていない場合
            TextView genreTitleTextView = rootView.findViewById(R.id.genre_type_title);
            genreTitleTextView.setText(getString(R.string.narrow_items_search_results));
        }
        // Saved before the end-of-data check, so the next call compares against this filter even
        // if no request is sent.
        bkGenreList = genreList;

        // Stops once everything is loaded: a total of 120 with offset 120 returns early, while a
        // total of 0 still requests.
        if ((totalDataCount <= offset) && (totalDataCount > 0)) {
            Timber.d("全てのデータを取得済");
            isRequesting = false;
            return;
        }

        GetDeliveryMovieListV2Task task = new GetDeliveryMovieListV2Task();
        task.set_listener(new GetDeliveryMovieListV2TaskListener() {

            @Override
            public void GetDeliveryMovieListV2OnResponse(GetDeliveryMovieListV2ResponseBean responseBean) {
                try{
                    // Missing data only clears the request flag and dialog; adapter contents and
                    // offset stay unchanged.
                    if (mAdapter == null || responseBean ==null || responseBean.getData()==null
                            || responseBean.getData().getTotal_count() == null
                            || responseBean.getData().getMovie_info() == null) {
                        isRequesting = false;
                        hideProgressDialog();
                        return;
                    }
                    movie[] movies; //動画データ

                    totalDataCount = responseBean.getData().getTotal_count();
                    movies = responseBean.getData().getMovie_info();

                    // Next, offset 0 means a first page or a filter change, so data is replaced
                    // together with the upsell path and membership; any other offset appends the
                    // page.
                    Timber.d("totalDataCount :: " + totalDataCount);

                    //Adapterへ渡す
                    if(offset==0){
                        // 新規にデータをセットするとき
                        mAdapter.setData(movies,subscriptionImagePath,mIsMember);
                        mAdapter.notifyDataSetChanged();
                    }else{
                        // 一番最後までスクロールしてデータを追加する
                        mAdapter.addData(movies);
                        mAdapter.notifyDataSetChanged();
                    }

                    // 取得したデータ件数が0の場合はNo Contents画面を表示
                    boolean showNoContents = (totalDataCount == 0);
                    // The empty view depends on the server total, not on this page's length, so an
                    // empty later page keeps the list visible.
                    checkShowNoContentsView(showNoContents);

                    // The next offset is the count the adapter reports after merging, which
                    // getData compares with the total to stop paging.
                    offset = mAdapter.getDataCount();
                    // An empty page leaves the listener ready to load again at the end; getData
                    // then returns early once offset reaches the total.
                    if (movies.length == 0) {
                        loadingFlag = false;
                    }
                    // 今回の要求をリセットする
                    isRequesting = false;
                    hideProgressDialog();
                } catch(Exception e){
                    Timber.e(e, "GetDeliveryMovieListV2OnResponse");
                    isRequesting = false;
                    hideProgressDialog();
                }
            }

            @Override
            public void GetDeliveryMovieListV2OnException(Exception e) {
                e.printStackTrace();
                hideProgressDialog();
                isRequesting = false;
                // Leaving loadingFlag false lets the next scroll to the end retry the request.
                loadingFlag = false;
                showError(e);
            }

            @Override
            public void GetDeliveryMovieListV2OnMaintenance(BaseResponseBean responseBean) {
                hideProgressDialog();
                isRequesting = false;
                loadingFlag = false;
                showMaintain(responseBean);
            }

        });


        // NewRelicの計測対象としてAsyncTaskInstrumentation経由で実行する
        if (!(task instanceof AsyncTask)) {
            task.execute(requestBean);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, requestBean);
        }
        // The dialog is shown after the task starts and hidden by every callback; the early
        // returns above never show it.
        showProgressDialog(getString(R.string.search_result_server_progress));
    }

    /**
     * 絞り込み条件を変更されたかをチェックする
     * @return 変更されていればtrue
     */
    private boolean checkRefineCheck() {
        // No earlier request counts as a change, so the first call resets paging; genreList must
        // not be null here.
        if (this.bkGenreList == null) {
            return true;
        }

        if (this.bkGenreList.size() != genreList.size()) {
            return  true;
        }

        // Equal sizes plus every old key present mean the same key set; genre names are not
        // compared.
        Set<Integer> bkKeySet = this.bkGenreList.keySet();
        for(Integer bkKey:bkKeySet) {
            if (!genreList.containsKey(bkKey)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 非会員アップセル画像を取得するタスクを呼び出す
     */
    private void getSubScriptionImageData() {
        // The first page for non-members waits for this callback, so setData receives the fetched
        // image path.
        new GetSubscriptionImageData().getData(2, new GetSubscriptionImageData.GetSubscriptionImageDataListener() {
            @Override
            public void onGetSubscriptionImageDataResult(String imagePath) {
                subscriptionImagePath = imagePath;
                getData();
            }
        });
    }
    /**
     * 該当データなし画面の表示制御
     * @param noContents 該当データなしの場合true
     */
    private void checkShowNoContentsView(boolean noContents) {
        // Shows either the list or the no-contents view, never both.
        if (noContents) {
            rootView.findViewById(R.id.genre_list_recyclerview).setVisibility(View.GONE);
            rootView.findViewById(R.id.genre_list_no_contents_view).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.genre_list_recyclerview).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.genre_list_no_contents_view).setVisibility(View.GONE);
        }
    }

    /*
     * 最後までスクロールされたら追加ロードを行う
     * 追加ロードは2重にならないようにする
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            try {
                // 表示中のアイテム数とアイテムの総数
                int visibleItemsCount = recyclerView.getChildCount();
                int totalItemsCount = mGridLayoutManager.getItemCount();
                // 一番上のパスの、リスト内の位置
                int firstVisibleItem = mGridLayoutManager.findFirstVisibleItemPosition();

                // After a load starts, wait until the item count grows past the previous count,
                // then let the next end-of-list reach load again.
                if (loadingFlag && totalItemsCount > previousTotalDataCount) {
                    loadingFlag = false;
                    previousTotalDataCount = totalItemsCount;
                }

                // End has been reached
                if(!loadingFlag && totalItemsCount == (visibleItemsCount + firstVisibleItem)) {
                    Timber.d("getData for scroll start totalCount :: " + totalItemsCount + " visibleCount :: " +  visibleItemsCount + " firstVisiblePosition :: " +  firstVisibleItem);

                    getData();
                    // If getData sent no request, no items arrive and loading stays blocked until
                    // the item count grows.
                    loadingFlag = true;
                }
            } catch (Exception e) {
                Timber.e(e, "onScrollListener");
            }
        }
    };

    /**
     * Session start, resume and end call setHasOptionsMenu(true); an ending session first logs
     * playback history through the activity; the other events do nothing.
     */
    private SessionManagerListener<CastSession> sessionManagerListener =
            new SessionManagerListener<CastSession>() {

                @Override
                public void onSessionEnded(CastSession session, int error) {
                    setHasOptionsMenu(true);
                }

                @Override
                public void onSessionEnding(CastSession session) {
                    //GA
                    // 再生履歴の記録
                    globalNaviActivity.logHistory(mCastManager);
                }

                @Override
                public void onSessionResumeFailed(CastSession session, int error) {
                }

                @Override
                public void onSessionResumed(CastSession session, boolean wasSuspended) {
                    setHasOptionsMenu(true);
                }

                @Override
                public void onSessionResuming(CastSession session, String sessionId) {

                }

                @Override
                public void onSessionStartFailed(CastSession session, int error) {
                }

                @Override
                public void onSessionStarted(CastSession session, String sessionId) {
                    setHasOptionsMenu(true);
                }

                @Override
                public void onSessionStarting(CastSession session) {
                }

                @Override
                public void onSessionSuspended(CastSession session, int reason) {
                }

            };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Errors while adding the cast and search items are only logged.
        try {
            // ChromeCast
            globalNaviActivity.setCastButtonMenuItem(menu, mCastManager);
            // 検索ボタン
            ((GlobalNaviActivity)getActivity()).setSearchMenuItem(menu);
        } catch (Exception e) {
            Timber.e(e, "onCreateOptionsMenu");
        }
    }

}
