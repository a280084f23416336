/*
 * Shows a two-column grid of book series loaded page by page from the server, optionally narrowed
 * to the genres held in genreList. When the view is first built, the fragment looks up
 * subscription status: members load the list at once, while non-members first fetch a small ad
 * image path and then load. getData builds the page request, restarts paging when the genre set
 * differs from the one used last time, updates the title and tracking, and runs an async task
 * whose listener replaces or appends adapter data and moves offset forward. A scroll listener
 * calls getData again when the last item comes into view, gated by loadingFlag, and isRequesting
 * keeps requests from overlapping.
 */
package com.brinoren.sfs.tenant.module.book.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.libapi.bean.request.renewal.GetBookSeriesListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GenreListResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetBookSeriesListV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetBookSeriesListV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetBookSeriesListV2Task;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.book.adapter.BookListRecyclerAdapter;
import com.brinoren.sfs.tenant.module.exception.ModuleNotLoadedException;
import com.brinoren.sfs.tenant.module.genrelist.fragment.GenreListFragment;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.renewal.common.GetSubscriptionImageData;
import com.brinoren.sfs.tenant.module.vod.customview.GridItemDecoration;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 書籍一覧
 */
public class BookTopV2Fragment extends BaseV4Fragment {
    public static final int RECEIVE_DATA_NUM = 20;
    private View rootView;
    /**
     * True while a list request is in flight; getData returns early while it is set, and every
     * response path clears it.
     */
    private boolean isRequesting;
    private BookListRecyclerAdapter mAdapter;
    private GlobalNaviActivity globalNaviActivity;

    private GridLayoutManager mGridLayoutManager = null;
    private final int SPAN_SIZE = 2;
    /**
     * Page size sent with each request; set to 50 in initObjects.
     */
    private int dispNum;
    /**
     * Number of books the adapter holds, taken from the adapter after each successful response; 0
     * means the next response replaces the list instead of appending.
     */
    private int offset;
    /**
     * Total reported by the server; -1 until the first response, which keeps the "all fetched"
     * check in getData from firing.
     */
    private int totalDataCount;
    /**
     * True while a scroll-triggered load is pending. The scroll listener clears it once the item
     * count grows, and empty pages, errors and maintenance clear it as well.
     */
    private boolean loadingFlag = true;
    /**
     * Item count seen when the last load finished; the scroll listener compares against it to
     * detect growth, and it is reset to 0 when the filter changes.
     */
    private int previousTotalDataCount = 0;

    /**
     * Holds the genreList map reference used by the last getData call, so that checkRefineCheck
     * can tell whether the filter has changed.
     */
    private Map<Integer, String> bkGenreList = null;

    //小型広告URL用
    private String subscriptionImagePath = "";
    /**
     * Passed to the adapter with the first page; stays false until the subscription lookup
     * answers.
     */
    private Boolean mIsMember = false;

    /**
     * A non-null info presets the filter to that single genre key and name, while null leaves
     * genreList unset, so getData requests the unfiltered list.
     */
    public static BookTopV2Fragment createInstance(GenreListResponseBean.key_info info) {
        BookTopV2Fragment myFragment = new BookTopV2Fragment();
        if (info != null) {
            myFragment.genreList = new HashMap<Integer, String>() {{
                put(info.getKey_id(), info.getKey_nm());
            }};
        }
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException if the host activity is not a GlobalNaviActivity, and
        // the reference is used later for the action bar and analytics.
        globalNaviActivity = (GlobalNaviActivity) getActivity();
        TrackingManager.sharedInstance().track("書籍一覧", "書籍一覧");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);
        CompatActionBarHelper.setTitle(globalNaviActivity, this.getResources().getString(R.string.contents_category_name_book), -1);

        // When the view already exists, it is returned again instead of being inflated. A false
        // isRefineCancelFlag first triggers one reload and is then set back to true, so later
        // reuses skip the reload.
        if (rootView != null) {
            if (isRefineCancelFlag == false) {
                getData();
                isRefineCancelFlag = true;
            }
            return rootView;
        }

        rootView = inflater.inflate(R.layout.fragment_module_genre_list, container, false);

        //モジュールが対応しているかどうかのチェック
        try {
            // A failed module check is only logged; the view is still built and loaded.
            SfsModuleManager.getInstance().isLoadedWithException(SfsModuleSignature.Live);
        } catch (ModuleNotLoadedException e) {
            e.printStackTrace();
            BLog.e(this.getClass().getName(), e);
        }

        globalNaviActivity.sendAnalytics("電子書籍");


        //初始化
        initObjects();

        //書籍一覧表示用アダプター
        initAdapter();

        // Reset before the lookup so that no stale ad path or membership reaches the adapter from
        // an earlier load.
        subscriptionImagePath = "";
        mIsMember = false;
        // Members skip the ad image lookup and load at once; for non-members getData runs only
        // after the image path arrives.
        getSubscriptionData(new OnSubscriptionResponseListener() {
            @Override
            public void onResponse(boolean isMember) {
                mIsMember = isMember;
                if(mIsMember) {
                    getData();
                } else {
                    getSubScriptionImageData();
                }
            }
        });

        return rootView;
    }

    // region 初始化各种东西
    //パラメータ、タイトル系、絞込用ボタン系他初期化
    private void initObjects() {
        //絞込条件を選択するためのボタン部
        rootView.findViewById(R.id.genre_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before opening the genre list, so coming back does not reload unless the
                // flag is turned false again.
                isRefineCancelFlag = true;

                GenreListFragment genreListFragment = GenreListFragment.createInstance(BookTopV2Fragment.this);
                genreListFragment.setFilterCategory(4);
                ((GlobalNaviActivity) getActivity()).startMyFragment(genreListFragment);
            }
        });

        // Paging state starts from the beginning: offset 0 makes the first response call setData,
        // and totalDataCount -1 marks the total as unknown.
        dispNum = 50;
        offset = 0;
        totalDataCount = -1;

        isRefineCancelFlag = true;

    }
    //書籍一覧を表示するアダプターを用意する
    private void initAdapter() {
        Timber.d("initAdapter start this.mAdapter ::" + this.mAdapter);
        // The adapter, layout manager and listeners are set up once; a second call returns without
        // changing anything.
        if (this.mAdapter != null)
            return;

        RecyclerView recyclerView = rootView.findViewById(R.id.genre_list_recyclerview);

        mGridLayoutManager = new GridLayoutManager(getContext(), SPAN_SIZE);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The grid has 2 spans, so a size of 2 fills a whole row and 1 takes half. Until
                // mAdapter is assigned at the end of initAdapter, the lookup returns 0.
                return mAdapter != null ? mAdapter.getSpanSize(position) : 0;
            }
        });
        recyclerView.setLayoutManager(mGridLayoutManager);

        //スクロールリスナーを設定
        recyclerView.addOnScrollListener(onScrollListener);

        //リサイクラービューのクリックイベントを登録
        BookListRecyclerAdapter adapter = new BookListRecyclerAdapter(this.getContext());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item id says which kind of row was tapped: 1 opens the in-app billing
                // screen, and 2 opens the detail screen for the book at position i.
                if (l == 1L) {

                    Timber.d("click ON_TAP_MRB_SECTION start :: ");

                    //アプリ内課金の誘導画面
                    InappbillingInduceFragment mInfo = InappbillingInduceFragment.createInstance("default");
                    ((GlobalNaviActivity) getActivity()).startMyFragment(mInfo);

                } else if (l == 2L) {

                    Timber.d("click ON_TAP_DATA_SECTION start position :: " + i);

                    BookDetailV2Fragment mInfo = BookDetailV2Fragment.createInstance(
                            mAdapter.getBookInfo(i).getContents_id()
                    );
                    ((GlobalNaviActivity) getActivity()).startMyFragment(mInfo);

                }
            }
        });

        //アイテムデコレーション適用
        int itemDecorationMargin = RenewalUtil.convertDpToPx(getContext(), 8);
        // The same 8dp margin is used as left and right padding, so the outer edges of the grid
        // get spacing too.
        recyclerView.addItemDecoration(new GridItemDecoration(itemDecorationMargin));
        recyclerView.setPadding(itemDecorationMargin, 0, itemDecorationMargin, 0);

        this.mAdapter = adapter;
    }
    // endregion

    public void getData() {
        // Without this guard, the scroll listener and subscription callbacks could start a second
        // request for the same page.
        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }

        isRequesting = true;

        //リクエスト用のページ番号情報を取得する
        RenewalUtil.ApiPageNoInfo pageNoInfo = RenewalUtil.getRequestPageNo(offset, totalDataCount, dispNum);
        // Page number starts from RenewalUtil's result and may be forced to 0 below when the
        // filter changed.
        GetBookSeriesListV2RequestBean request = new GetBookSeriesListV2RequestBean();
        request.setPage_no(pageNoInfo.getPage_no());
        request.setPage_size(dispNum);

        //ジャンルで絞り込む場合
        if (this.genreList != null) {
            Integer[] keyIdsArr = new Integer[genreList.size()];
            Integer[] keyIds = genreList.keySet().toArray(keyIdsArr);
            // An empty genre map sends no key_ids, which leaves that request parameter unset.
            if (keyIds.length > 0)
                request.setKey_ids(keyIds);

            //  絞込条件が変わった場合はoffsetをリセットして、ページ0から絞り込みなおす
            if (checkRefineCheck()) {
                // A changed filter restarts from page 0. Offset 0 makes the response replace the
                // list, and previousTotalDataCount 0 restarts the scroll listener's growth check.
                request.setPage_no(0);
                offset = 0;
                previousTotalDataCount = 0;
            }

            //タイトル表示部
            {
                TextView textView = (TextView) rootView.findViewById(R.id.genre_type_title);
                List<Map.Entry<Integer, String>> list = new ArrayList<>(genreList.entrySet());
                // Title: one genre shows its name, several show the multi-selection label, and
                // none shows the search-results label.
                if (list.size() == 1)
                    textView.setText(list.get(0).getValue());
                else if (list.size() > 1)
                    textView.setText(getString(R.string.contents_genre_multi_selected));
                else
                    textView.setText(getString(R.string.narrow_items_search_results));

                // Builds the tracking label from each key and name, relying on keySet and entrySet
                // of the same map iterating in the same order. For example, {12:"Novel"} gives
                // "書籍絞り込み/12/Novel" with extras ["12","Novel"].
                if (keyIds.length > 0) {
                    StringBuilder sb = new StringBuilder();
                    ArrayList<String> gaExtra = new ArrayList<String>();
                    for (int i = 0; i < keyIds.length; i++) {
                        sb.append(String.format("/%d/%s", keyIds[i], list.get(i).getValue()));
                        gaExtra.add(String.valueOf(keyIds[i]));
                        gaExtra.add(list.get(i).getValue());
                    }
                    TrackingManager.sharedInstance().track(String.format("書籍絞り込み%s", sb.toString()), "書籍絞り込み", gaExtra);
                }
            }
        } else {
            //絞り込みでは無い場合の表示
            TextView textView = (TextView) rootView.findViewById(R.id.genre_type_title);
            textView.setText(getString(R.string.narrow_items_search_results));

        }

        //ここで絞込条件を保持し、あとで比較する
        bkGenreList = genreList;

        // Stops once every book has been fetched. With a total of 120 and an offset of 120, it
        // returns without a request. Requiring a total above 0 excludes both the initial -1 and an
        // empty result. The page reset and title update above still take effect.
        if (totalDataCount <= offset && totalDataCount > 0) {
            Timber.d("全てのデータを取得済");
            isRequesting = false;
            return;
        }

        //リクエストを送る
        GetBookSeriesListV2Task task = new GetBookSeriesListV2Task();
        task.set_listener(new GetBookSeriesListV2TaskListener() {
            @Override
            public void GetBookSeriesListV2OnResponse(GetBookSeriesListV2ResponseBean res) {
                try {
                    // Any missing part of the response skips the update, and the flags are cleared
                    // the same way in finally.
                    if (mAdapter != null && res != null && res.getData() != null && res.getData().getTotal_count() != null && res.getData().getBook_info() != null) {
                        totalDataCount = res.getData().getTotal_count();

                        //  offsetが0の場合、新しく絞込をかけているか、または取得を開始しているので、データをセットする
                        if (offset == 0) {
                            // Only a first page carries the ad path and membership into the
                            // adapter; later pages are appended with addData.
                            mAdapter.setData(res.getData().getBook_info(), subscriptionImagePath, mIsMember);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.addData(res.getData().getBook_info());
                            mAdapter.notifyDataSetChanged();
                        }

                        // The next page starts after the books the adapter now holds; for example,
                        // 50 loaded gives offset 50.
                        offset = mAdapter.getDataCount();
                        // An empty page clears loadingFlag, so later scrolling may request again.
                        if (res.getData().getBook_info().length == 0)
                            loadingFlag = false;
                        // A total of 0 swaps the grid for the no-contents view; any other total
                        // shows the grid.
                        checkShowNoContentsView(totalDataCount == 0);
                    } else {
                        isRequesting = false;
                        hideProgressDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(e, "musicAlbumDetailOnResponse");
                } finally {
                    // Runs on every path through the response handler, including exceptions, so
                    // the guard and the progress dialog are always released.
                    isRequesting = false;
                    hideProgressDialog();
                }
            }

            @Override
            public void GetBookSeriesListV2OnException(Exception e) {
                e.printStackTrace();

                hideProgressDialog();
                isRequesting = false;
                // Clearing loadingFlag lets a later scroll retry after an error; maintenance below
                // does the same.
                loadingFlag = false;

                showError(e);
            }

            @Override
            public void GetBookSeriesListV2OnMaintenance(BaseResponseBean result) {
                hideProgressDialog();
                isRequesting = false;
                loadingFlag = false;

                showMaintain(result);
            }
        });
        GetBookSeriesListV2RequestBean[] requests = {request};
        // When the task is an AsyncTask it runs through AsyncTaskInstrumentation.execute;
        // otherwise its own execute is used.
        if (!(task instanceof AsyncTask)) {
            task.execute(requests);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, requests);
        }
        // Shown after the task is started; each listener callback hides it again.
        showProgressDialog(getString(R.string.search_result_server_progress));
    }

    //BookTopV2Fragmentの絞込要素を変更したときに書籍を再度リストアップし直す
    private boolean checkRefineCheck() {
        //  bkGenreListが存在しないとき、もしくはgenreListに要素数の変更があったときはリストを再取得
        if (bkGenreList == null || bkGenreList.size() != this.genreList.size())
            return true;
        else {
            //絞込を一緒のものを選択していたら問題なし(既に呼び出し済)
            Iterator<Integer> it = bkGenreList.keySet().iterator();
            // Sizes are already equal here, so if every old key is in the new map, the key sets
            // match. For example, old {1,2} against new {1,3} misses key 2 and returns true.
            while (it.hasNext()) {
                Integer key = it.next();
                if (!this.genreList.containsKey(key)) {
                    //  genreidのキーで検索して一致するものがなかった場合、新しい条件で絞込リストが作られているので再取得
                    return true;
                }
            }
            // Same genres as last time, so paging continues instead of restarting.
            return false;
        }
    }


    //小型広告のURLを取得する
    private void getSubScriptionImageData() {
        GetSubscriptionImageData getSubscriptionImageData = new GetSubscriptionImageData();
        getSubscriptionImageData.getData(5, new GetSubscriptionImageData.GetSubscriptionImageDataListener() {
            @Override
            public void onGetSubscriptionImageDataResult(String path) {
                // The path is stored before getData, so the first page's setData receives it.
                subscriptionImagePath = path;
                getData();
            }
        });
    }

    //dataが0件だった時のカスタムビューを出すか出さないか
    private void checkShowNoContentsView(boolean isHideRecyclerView) {
        // True hides the grid and shows the no-contents view, and false does the reverse.
        if (isHideRecyclerView) {
            rootView.findViewById(R.id.genre_list_recyclerview).setVisibility(View.GONE);
            rootView.findViewById(R.id.genre_list_no_contents_view).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.genre_list_recyclerview).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.genre_list_no_contents_view).setVisibility(View.GONE);
        }
    }

    //事前に読み込んであるデータをもっと読み込む
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            try {
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = mGridLayoutManager.getItemCount();
                int firstVisibleItem = mGridLayoutManager.findFirstVisibleItemPosition();

                // After a load, the first callback that sees the item count grow past the previous
                // count ends the pending state and records the new count.
                if (loadingFlag == true && totalItemCount > previousTotalDataCount) {
                    loadingFlag = false;
                    previousTotalDataCount = totalItemCount;
                }

                // Triggers when the last item is visible. For example, first visible 40 plus 10
                // visible children equals a total of 50. Setting loadingFlag afterwards blocks
                // repeat calls until the count grows again.
                if (loadingFlag != true && totalItemCount == (visibleItemCount + firstVisibleItem)) {
                    Timber.d("getData for scroll start totalCount :: " + totalItemCount + " visibleCount :: " + visibleItemCount + " firstVisiblePosition :: " + firstVisibleItem);

                    getData();
                    loadingFlag = true;
                }
            } catch (Exception e) {
                Timber.e(e, "onScrollListener");
            }
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        try {
            GlobalNaviActivity activity = (GlobalNaviActivity) getActivity();

            // Any failure, including a host that is not a GlobalNaviActivity, is only printed, and
            // the menu is left without the search item.
            activity.setSearchMenuItem(menu);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
