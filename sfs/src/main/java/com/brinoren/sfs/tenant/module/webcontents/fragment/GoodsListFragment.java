/*
 * Shows a paged list of goods in a single-column RecyclerView inside GlobalNaviActivity. When the
 * view is first created, a subscription check decides the start: subscribers load the list at
 * once, while others first fetch an image path and then load. getData requests 10 items at a time
 * from the current offset and appends them to the adapter. The scroll listener asks for the next
 * page when the last item becomes visible. isRequesting, loadingFlag and previousTotalDataCount
 * together keep requests from overlapping or repeating. Tapping an item either opens the in-app
 * billing screen or opens the detail screen for that position.
 */
package com.brinoren.sfs.tenant.module.webcontents.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.libapi.bean.request.renewal.GetGoodsListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetGoodsListResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetGoodsListTaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetGoodsListTask;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.renewal.common.GetSubscriptionImageData;
import com.brinoren.sfs.tenant.module.webcontents.adapter.GoodsListRecyclerAdapter;

import timber.log.Timber;

public class GoodsListFragment extends BaseV4Fragment {

    public static String FRAGMENT_TAG = GoodsListFragment.class.getSimpleName();
    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.contents_button_layout;
    /**
     * Cached across view recreations, so returning to this fragment reuses the same list, adapter
     * and loaded pages instead of fetching again.
     */
    private View rootView = null;
    private GoodsListRecyclerAdapter mAdapter;
    private final int SPAN_SIZE = 1;
    /**
     * Start index of the next page request; after each non-empty page it equals the adapter's item
     * count.
     */
    private int offset;
    /**
     * Total reported by the server; 0 means not yet known, which keeps getData's all-fetched check
     * from stopping the first request.
     */
    private int totalDataCount;
    private boolean isRequesting = false;
    private GridLayoutManager mGridLayoutManager = null;
    private final int pageSize = 10;
    /**
     * While true, the scroll listener requests nothing. It is cleared once the item count grows
     * past previousTotalDataCount, or by the response callbacks after an empty page or a failure,
     * so the next scroll to the end retries.
     */
    private boolean loadingFlag = true;
    /**
     * Item count the scroll listener last saw grow; compared against the current count to detect
     * that a page arrived.
     */
    private int previousTotalDataCount = 0;
    /**
     * Passed to the adapter only on the first setData; it stays empty when the subscriber path
     * skips the image fetch.
     */
    private String subscriptionImagePath = "";

    public GoodsListFragment() {

    }

    public static GoodsListFragment createInstance() {
        return new GoodsListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);

        // The cast needs the host to be a GlobalNaviActivity; any other host throws
        // ClassCastException.
        GlobalNaviActivity activity = (GlobalNaviActivity) getActivity();

        //アクションバー設定
        CompatActionBarHelper.setDefaultNoIndicator(activity);
        // The title is set before the cached-view return so it is restored whenever the fragment's
        // view is shown again.
        CompatActionBarHelper.setTitle(
                activity,
                getString(R.string.webcontents_goods_list),
                ContextCompat.getColor(activity.getApplicationContext(), R.color.COL_HTEXT_N)
        );

        // The early return skips the paging reset, the reload and the tracking call below.
        if (rootView != null) {
            return rootView;
        }

        rootView = inflater.inflate(R.layout.fragment_module_webcontents, container, false);

        //adapter作成
        initAdapter();

        // Paging state starts fresh for a newly inflated view.
        offset = 0;
        totalDataCount = 0;
        loadingFlag = true;
        previousTotalDataCount = 0;
        subscriptionImagePath = "";

        //情報取得
        getSubscriptionData(new OnSubscriptionResponseListener(){
            @Override
            public void onResponse(boolean isSubscript){
                if (isSubscript) {
                    getData();
                } else{
                    //未加入ユーザ用画像取得
                    getSubScriptionImageData();
                }
            }
        });

        TrackingManager.sharedInstance().track( "グッズ一覧", "グッズ一覧");

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initAdapter() {

        if (mAdapter != null) return;

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.webcontents_recyclerview);
        // A span of 1 makes the grid behave as a vertical list; the scroll listener reads
        // positions from this manager.
        mGridLayoutManager = new GridLayoutManager(getContext(), SPAN_SIZE);
        recyclerView.setLayoutManager(mGridLayoutManager);
        recyclerView.addOnScrollListener(onScrollListener);

        //adapter
        GoodsListRecyclerAdapter adapter = new GoodsListRecyclerAdapter(getContext());
        recyclerView.setAdapter(adapter);

        //区切り線
        RecyclerView.ItemDecoration decor = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration)decor).setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.webcontents_divider));
        recyclerView.addItemDecoration(decor);

        //タッチ処理
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter supplies the id: 1 leads to the in-app billing screen and 2 to the
                // detail screen; other ids do nothing.
                if (id == 1L) {
                    //未加入ユーザの場合は、アプリ内課金誘導画面に遷移
                    InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("default");
                    GlobalNaviActivity baseActivity = (GlobalNaviActivity) getActivity();

                    baseActivity.startMyFragment(fragment);
                } else if (id == 2L) {
                    try {
                        // The adapter position is handed to the detail fragment; failures while
                        // creating or starting it are only logged.
                        GoodsDetailFragment fragment = GoodsDetailFragment.createInstance(position);
                        GlobalNaviActivity baseActivity = (GlobalNaviActivity) getActivity();

                        baseActivity.startMyFragment(fragment);
                    } catch(Exception e) {
                        Timber.e(e,"goodsMoreSeeClickListner");
                    }
                }
            }
        });

        // Assigned last, so the guard at the top passes until setup has completed.
        mAdapter = adapter;
    }

    private void getData() {
        //読み込み中の場合は何もしない
        if (isRequesting) return;
        // Set before the all-fetched check; that branch resets it before returning.
        isRequesting = true;

        //全て取得済の場合は何もしない
        if ((totalDataCount <= offset) && totalDataCount > 0) {
            // Stops once the known total is reached; for example, with a total of 25 and offset 25
            // after three pages, no request is sent.
            Timber.d("全てのデータを取得済");
            isRequesting = false;
            return;
        }

        //リクエストデータ作成
        GetGoodsListRequestBean param = new GetGoodsListRequestBean();
        // The offset is the start number; for example, after one full page the next request asks
        // for 10 items starting at 10.
        param.setStart_no(offset);
        param.setCount(pageSize);

        //グッズ一覧取得
        GetGoodsListTask task = new GetGoodsListTask();
        // Every callback resets isRequesting and hides the progress dialog shown after execute, so
        // a later getData is not blocked.
        task.set_listener(new GetGoodsListTaskListener() {
            @Override
            public void GetGoodsListResponse(GetGoodsListResponseBean result) {

                // Past this guard, the total is stored and a non-empty page goes to setData if the
                // adapter is empty, or to addData otherwise. offset then becomes the adapter
                // count; for example, pages of 10 and then 7 items give 17.
                if (mAdapter == null || result == null || result.getData() == null || result.getData().getGoods_info() == null) {
                    isRequesting = false;
                    loadingFlag = false;
                    hideProgressDialog();
                    return;
                }

                //総件数を保持
                totalDataCount = result.getData().getTotal_count();

                //取得データがある場合はアダプタに反映する
                if(result.getData().getGoods_info().length > 0) {

                    //追加データが存在するかどうか判定
                    if (mAdapter.getDataCount() > 0) {
                        //追加読み込み
                        mAdapter.addData(result.getData().getGoods_info());
                    } else {
                        //初回表示
                        mAdapter.setData(result.getData().getGoods_info(), subscriptionImagePath);
                    }

                    //オフセットを進める
                    offset = mAdapter.getDataCount();

                    //アダプタ更新
                    mAdapter.notifyDataSetChanged();
                } else {
                    // An empty page leaves offset unchanged; clearing the flag lets the next
                    // scroll to the end ask for the same start again, unless the stored total
                    // already stops it.
                    loadingFlag = false;
                }

                //データが1件もない場合、データなしViewを表示する
                if (mAdapter.getDataCount() == 0) {
                    // The recycler is hidden in favour of the no-content message, both when the
                    // first page is empty and after a null-data guard that is not hit.
                    showNoContentsView();
                }

                //requestメンバ変数初期化
                isRequesting = false;

                //リクエスト終了
                hideProgressDialog();
            }

            @Override
            public void GetGoodsListException(Exception exception) {
                try {
                    // showError is wrapped so that, even if it throws, the flags below are still
                    // reset and the dialog is hidden.
                    Timber.e(exception,"GetGoodsListException");
                    showError(exception);
                } catch(Exception e) {
                    Timber.e(e,"GetGoodsListException");
                }

                //requestメンバ変数初期化
                isRequesting = false;
                // Cleared so that scrolling to the end again retries the failed page.
                loadingFlag = false;

                hideProgressDialog();
            }

            @Override
            public void GetGoodsListMaintenance(BaseResponseBean responseBean) {
                // A maintenance response ends the request the same way as a failure, allowing a
                // retry on the next scroll.
                showMaintain(responseBean);

                //requestメンバ変数初期化
                isRequesting = false;
                loadingFlag = false;

                hideProgressDialog();
            }
        });

        //リクエストを投げる
        task.execute(param);

        //リクエスト中画面表示
        showProgressDialog();
    }

    private void getSubScriptionImageData() {
        GetSubscriptionImageData subscriptionImageData = new GetSubscriptionImageData();

        // The list is loaded only after this callback delivers the path, so the first setData
        // receives it.
        subscriptionImageData.getData(8, new GetSubscriptionImageData.GetSubscriptionImageDataListener() {
            @Override
            public void onGetSubscriptionImageDataResult(String imagePath) {

                //未加入ユーザ用画像取得
                subscriptionImagePath = imagePath;
                //グッズ一覧のデータを取得
                getData();
            }
        });
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            try {
                // getChildCount counts the attached rows, including ones that are only partly on
                // screen.
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = mGridLayoutManager.getItemCount();
                int firstVisibleItem = mGridLayoutManager.findFirstVisibleItemPosition();

                // Detects that a page has arrived; for example, the first 10 items against a
                // previous count of 0 clear the flag and record 10.
                if (loadingFlag && (totalItemCount > previousTotalDataCount)) {
                    loadingFlag = false;
                    previousTotalDataCount = totalItemCount;
                }

                // Loads the next page when the last visible row is the last item, e.g. first
                // visible 6 plus 4 visible children equals 10 items. Setting loadingFlag
                // afterwards blocks more requests until the item count grows or the request fails.
                if (!loadingFlag && (totalItemCount == (firstVisibleItem + visibleItemCount))) {
                    //更新する
                    getData();
                    loadingFlag = true;
                }
            } catch (Exception e) {
                // Exceptions from reading positions or from getData are logged rather than
                // propagated, so scrolling continues.
                Timber.e(e, "onScrollListener");
            }
        }
    };

    /**
     * 表示データなし
     */
    private void showNoContentsView() {
        // The no-content frame shows the goods-specific message in place of the hidden list.
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.webcontents_recyclerview);
        recyclerView.setVisibility(View.GONE);

        FrameLayout noDataFrame = (FrameLayout) rootView.findViewById(R.id.webcontents_no_contents_view);
        TextView noDataText = (TextView) rootView.findViewById(R.id.webcontents_no_contents_text);
        noDataText.setText(getString(R.string.webcontents_goods_no_list));
        noDataFrame.setVisibility(View.VISIBLE);
    }
}
