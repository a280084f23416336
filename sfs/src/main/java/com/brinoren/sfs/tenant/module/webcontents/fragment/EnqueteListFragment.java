/*
 * Shows a paged list of surveys in a RecyclerView, loading ten at a time from a server task as the
 * user scrolls to the end. On the first view creation it checks the subscription state.
 * Subscribers load data at once; others first fetch a subscription image path, which is passed to
 * the adapter with the first page. Paging state (offset, totals and the loading and requesting
 * flags) is shared by the scroll listener, getData and the task callbacks. Tapping a row opens
 * either a purchase screen or a survey detail screen, and an empty result shows a no-content view.
 */
package com.brinoren.sfs.tenant.module.webcontents.fragment;

import android.graphics.drawable.Drawable;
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

import com.brinoren.sfs.libapi.bean.request.renewal.GetEnqueteListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetEnqueteListResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetEnqueteListTaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetEnqueteListTask;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.renewal.common.GetSubscriptionImageData;
import com.brinoren.sfs.tenant.module.webcontents.adapter.EnqueteListRecyclerAdapter;

import timber.log.Timber;

public class EnqueteListFragment extends BaseV4Fragment {

    public static String FRAGMENT_TAG = EnqueteListFragment.class.getSimpleName();
    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.contents_button_layout;
    private View rootView = null;
    /**
     * One column, so the grid layout manager behaves as a plain vertical list.
     */
    private final int SPAN_SIZE = 1;
    /**
     * The start_no for the next request, set to the adapter's data count after each non-empty
     * page.
     */
    private int offset;
    private boolean isRequesting = false;
    private GridLayoutManager mGridLayoutManager = null;
    private EnqueteListRecyclerAdapter mAdapter;
    /**
     * The total reported by the server; it stays 0 until the first valid response.
     */
    private int totalDataCount;
    private final int pageSize = 10;
    /**
     * While true, the scroll listener will not start a load. It starts true so that scrolling
     * before the first page arrives does not trigger a second request.
     */
    private boolean loadingFlag = true;
    /**
     * The item count at the last completed load, used to detect that a new page has arrived.
     */
    private int previousTotalDataCount = 0;
    private String subscriptionImagePath = "";
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            try {
                // 現在表示されているアイテムの数
                int visibleItemCount = recyclerView.getChildCount();

                // 一覧データの総数（アイテムの全数）
                int totalItemCount = mGridLayoutManager.getItemCount();

                // 現在表示されている先頭のアイテムの位置
                int firstVisibleItemPosition = mGridLayoutManager.findFirstVisibleItemPosition();

                // 通信終了後にアイテム数が増えているはずなので、その時にloadingFlagをfalseにする
                if (loadingFlag && totalItemCount > previousTotalDataCount) {
                    // A rise in item count means the pending page has arrived, so scrolling may
                    // start a load again.
                    loadingFlag = false;

                    // 今回取得した分のアイテム総数を保持しておく
                    previousTotalDataCount = totalItemCount;
                }

                // 上記2つの値の合計値が、アイテムの全数と一致した時、そろそろ下にスクロールしきれそうだなと判断し、通信を開始
                if (!loadingFlag && totalItemCount == visibleItemCount + firstVisibleItemPosition) {
                    // This fires when the last item is on screen: first visible position plus
                    // visible count equals the total. For example, items 20 to 29 visible out of
                    // 30 gives 20 + 10 = 30. The flag is set after the call so further scrolling
                    // does not repeat the load while the request is out.
                    getData();
                    loadingFlag = true;
                }
            } catch (Exception e) {
                Timber.e(e, "onScrollListener");
            }
        }
    };

    public static EnqueteListFragment createInstance() {
        return new EnqueteListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        // The host activity must be a GlobalNaviActivity, or this cast throws.
        GlobalNaviActivity activity = (GlobalNaviActivity) getActivity();

        // --------------------- ActionBar ----------------------
        CompatActionBarHelper.setDefaultNoIndicator(activity);
        int mainColor = ContextCompat.getColor(activity.getApplicationContext(), R.color.COL_HTEXT_N);
        CompatActionBarHelper.setTitle(activity, getString(R.string.webcontents_enquete_list), mainColor);

        // --------------------- Renewal ----------------------
        if (rootView != null) {
            // The action bar above is set on every call. A view kept from an earlier call is
            // returned as it is, so the adapter, the loaded pages and the paging state survive and
            // no reload happens.
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_module_webcontents, container, false);

        // --------------------- ListView ----------------------
        initAdapter();

        // Paging state is reset only when the view is first inflated, just before the first load
        // starts.
        offset = 0;
        totalDataCount = 0;
        loadingFlag = true;
        previousTotalDataCount = 0;
        subscriptionImagePath = "";
        // Loading waits for the subscription result, so the image path, when one is needed, is
        // known before the first page is set.
        getSubscriptionData(new OnSubscriptionResponseListener() {

            @Override
            public void onResponse(boolean isSubscription) {

                if (isSubscription) {
                    // 加入済みの場合
                    getData();
                } else {
                    // 未加入の場合
                    getSubScriptionImageData();
                }
            }
        });

        // --------------------- Tracking ----------------------
        TrackingManager.sharedInstance().track("アンケート一覧", "アンケート一覧");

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

    /**
     * リストの初期化
     */
    private void initAdapter() {
        // Returning early keeps a second call from adding another scroll listener or replacing the
        // adapter.
        if (mAdapter != null) {
            return;
        }

        // --------------------- RecyclerView ----------------------
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.webcontents_recyclerview);
        mGridLayoutManager = new GridLayoutManager(getContext(), SPAN_SIZE);
        recyclerView.setLayoutManager(mGridLayoutManager);
        recyclerView.addOnScrollListener(onScrollListener);

        // --------------------- Adapter ----------------------
        EnqueteListRecyclerAdapter listAdapter;
        listAdapter = new EnqueteListRecyclerAdapter(getContext());
        recyclerView.setAdapter(listAdapter);

        // ----------------- line ------------------
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);

        Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.webcontents_divider);
        itemDecoration.setDrawable(divider);
        recyclerView.addItemDecoration(itemDecoration);

        listAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // The adapter's item id chooses the action: 1 opens the purchase prompt, 2 opens a
            // survey, and any other id does nothing.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 空のセクションをタップされた場合は何もしない
                if (id == 1L) {
                    Timber.d("click ON_TAP_MRB_SECTION start :: ");

                    // 課金誘導セクションの場合
                    InappbillingInduceFragment newFragment = InappbillingInduceFragment.createInstance("default");
                    GlobalNaviActivity activity = (GlobalNaviActivity) getActivity();
                    // 次の画面に遷移
                    activity.startMyFragment(newFragment);

                } else if (id == 2L) {
                    Timber.d("click ON_TAP_DATA_SECTION start position :: " + position);

                    // アンケートアイテムの場合
                    try {
                        // The adapter position is passed unchanged to the detail screen.
                        EnqueteDetailFragment newFragment =
                                EnqueteDetailFragment.createInstance(position);
                        GlobalNaviActivity activity = (GlobalNaviActivity) getActivity();

                        // 次の画面に遷移
                        activity.startMyFragment(newFragment);
                    } catch (Exception ex) {
                        Timber.e(ex, "enqueteMoreSeeClickListner");
                    }
                }
            }
        });
        // Stored last. Until this line runs, the load callback treats the null adapter as having
        // nothing to show.
        mAdapter = listAdapter;
    }

    /**
     * データの取得
     */
    private void getData() {

        // 既にデータの読み込み中の場合は処理を行わない
        if (isRequesting) {
            return;
        }

        isRequesting = true;

        // Example with a total of 25 and pages of 10: offsets 0, 10 and 20 each load, then offset
        // 25 gives 25 <= 25 and stops. A total of 0 never ends paging here, because the check also
        // needs a total above 0. isRequesting is cleared because no task will run to clear it.
        if (totalDataCount <= offset && totalDataCount > 0) {
            Timber.d("全てのデータを取得済");
            isRequesting = false;
            return;
        }

        // アンケート取得リクエストBean
        GetEnqueteListRequestBean requestBean = new GetEnqueteListRequestBean();
        requestBean.setStart_no(offset);
        requestBean.setCount(pageSize);

        GetEnqueteListTask task = new GetEnqueteListTask();
        task.set_listener(new GetEnqueteListTaskListener() {

            @Override
            public void GetEnqueteListResponse(GetEnqueteListResponseBean responseBean) {

                // On an unusable response, both flags are cleared so a later scroll can retry, and
                // the progress dialog is hidden.
                if (mAdapter == null || responseBean == null || responseBean.getData() == null || responseBean.getData().getEnquete_info() == null) {

                    isRequesting = false;
                    loadingFlag = false;
                    hideProgressDialog();

                    return;
                }

                totalDataCount = responseBean.getData().getTotal_count();

                if (responseBean.getData().getEnquete_info().length > 0) {
                    // The first page goes through setData together with the subscription image
                    // path; later pages are appended with addData.
                    if (mAdapter.getDataCount() > 0) {
                        mAdapter.addData(responseBean.getData().getEnquete_info());
                    } else {
                        mAdapter.setData(responseBean.getData().getEnquete_info(), subscriptionImagePath);
                    }

                    // Taking the offset from the adapter count moves it by the size actually
                    // received, for example by 7 after a short page of 7.
                    offset = mAdapter.getDataCount();

                    mAdapter.notifyDataSetChanged();
                } else {
                    // An empty page clears the loading flag, because the item count will not rise
                    // to clear it in the scroll listener.
                    loadingFlag = false;
                }

                // The no-content view replaces the list only when nothing at all has been loaded.
                if (mAdapter.getDataCount() == 0) {
                    showNoContentsView();
                }
                isRequesting = false;
                hideProgressDialog();
            }

            @Override
            public void GetEnqueteListException(Exception exception) {

                try {
                    Timber.e(exception, "GetEnqueteListException");
                    // Showing the error is wrapped separately, so a failure there cannot stop the
                    // flags and dialog from being reset below.
                    showError(exception);
                } catch (Exception ex) {
                    Timber.e(ex, "GetEnqueteListException");
                }

                isRequesting = false;
                loadingFlag = false;
                hideProgressDialog();
            }

            @Override
            public void GetEnqueteListMaintenance(BaseResponseBean maintenance) {
                // =================================
                // SHOW MAINTENANCE
                showMaintain(maintenance);
                // =================================

                isRequesting = false;
                // As in the other callbacks, clearing both flags lets a later scroll try again.
                loadingFlag = false;
                hideProgressDialog();
            }
        });

        // The progress dialog is shown after the task starts; every callback path hides it again.
        task.execute(requestBean);
        showProgressDialog();
    }

    /**
     * サブスクリプション画像の取得
     */
    private void getSubScriptionImageData() {

        GetSubscriptionImageData getSubscriptionImageData = new GetSubscriptionImageData();
        getSubscriptionImageData.getData(
                10,
                new GetSubscriptionImageData.GetSubscriptionImageDataListener() {

                    @Override
                    public void onGetSubscriptionImageDataResult(String subscriptionImagePath) {
                        // The path is stored before getData runs, so the first page's setData
                        // receives it.
                        EnqueteListFragment.this.subscriptionImagePath = subscriptionImagePath;
                        getData();
                    }
                });
    }

    /**
     * アンケートが見つからない時の表示
     */
    private void showNoContentsView() {

        RecyclerView recyclerView = rootView.findViewById(R.id.webcontents_recyclerview);
        // Hiding the list and showing the no-content frame makes the message take the list's
        // place.
        recyclerView.setVisibility(View.GONE);

        FrameLayout noContentsView = rootView.findViewById(R.id.webcontents_no_contents_view);
        TextView noContentsTextView = rootView.findViewById(R.id.webcontents_no_contents_text);
        noContentsTextView.setText(getString(R.string.webcontents_enquete_no_list));
        noContentsView.setVisibility(View.VISIBLE);
    }

}
