/*
 * Shows a paged list of events and tickets in a single-column RecyclerView. On the first view
 * build it sets up the adapter, resets the paging state and asks the inherited getSubscriptionData
 * whether the user subscribes. Subscribers load the first page straight away, while others first
 * fetch a subscription image path that the adapter receives with that page. getData asks
 * EventListTask for pageSize rows starting at offset, and each response adds rows and moves offset
 * to the adapter's row count. The scroll listener calls getData again once the last row is
 * visible, while isRequesting and loadingFlag hold back overlapping requests.
 */
package com.brinoren.sfs.tenant.module.webcontents.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.libapi.bean.request.EventListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.EventListResponseBean;
import com.brinoren.sfs.libapi.task.EventListTask;
import com.brinoren.sfs.libapi.task.listener.EventListTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.renewal.common.GetSubscriptionImageData;
import com.brinoren.sfs.tenant.module.webcontents.adapter.TicketListRecyclerAdapter;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import timber.log.Timber;

/**
 * イベント＆チケットのリスト画面
 */
public class TicketListFragment extends BaseV4Fragment {

    public static String FRAGMENT_TAG = TicketListFragment.class.getSimpleName();
    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.contents_button_layout;

    /**
     * Cached across onCreateView calls; when it is non-null the view, adapter and paging state are
     * reused rather than rebuilt.
     */
    private View rootView = null;
    private final int SPAN_SIZE = 1;
    /**
     * True from the start of getData until a response, exception or maintenance callback clears
     * it, so a second call made meanwhile returns at once.
     */
    private boolean isRequesting = false;
    private TicketListRecyclerAdapter mAdapter;
    private GridLayoutManager mGridLayoutManager = null;
    /**
     * start_no for the next request, set to the adapter's row count after each non-empty page.
     */
    private int offset;
    private final int pageSize = 10;
    /**
     * Total reported by the server; 0 means no response has arrived yet, which disables the
     * all-loaded check in getData.
     */
    private int totalDataCount;

    /**
     * Starts true so that scrolling before the first page arrives triggers no extra request; the
     * response handlers clear it when a request yields no rows or fails.
     */
    private boolean loadingFlag = true;
    /**
     * Item count recorded the last time the scroll listener cleared loadingFlag because new rows
     * had arrived.
     */
    private int previousTotalDataCount = 0;

    /**
     * Handed to the adapter only through setData with the first page; it stays empty for
     * subscribers.
     */
    private String subscriptionImagePath = "";

    public static TicketListFragment createInstance() {
        return new TicketListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Menu
        setHasOptionsMenu(true);
        //actionbar
        GlobalNaviActivity activity = (GlobalNaviActivity) getActivity();
        CompatActionBarHelper.setDefaultNoIndicator(activity);
        CompatActionBarHelper.setTitle(activity, getString(R.string.webcontents_ticket_list), ContextCompat.getColor(getContext(), R.color.COL_HTEXT_N));

        // The action bar setup above runs on every call, but the view, the first load and the
        // tracking call below happen only on the first build.
        if (rootView != null) {
            return rootView;
        }

        // レイアウト読み込み
        rootView = inflater.inflate(R.layout.fragment_module_webcontents, container, false);

        // Must follow the inflate, since initAdapter looks up the RecyclerView inside rootView.
        initAdapter();

        // Paging state is reset only here, so a reused view keeps its offset and counts.
        offset = 0;
        totalDataCount = 0;
        loadingFlag = true;
        previousTotalDataCount = 0;
        subscriptionImagePath = "";


        // Non-subscribers fetch the image path before the first page so that setData receives it;
        // subscribers load with an empty path.
        getSubscriptionData(new OnSubscriptionResponseListener() {
            @Override
            public void onResponse(boolean isSubscription) {
                if (isSubscription) {
                    getData();
                } else {
                    getSubScriptionImageData();
                }
            }
        });


        TrackingManager.sharedInstance().track(
                "イベント＆チケット",
                "イベント＆チケット");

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
        Timber.d("onDestroy");
        super.onDestroy();
    }

    /**
     * Builds the list once; mAdapter doubles as the "already built" marker.
     */
    private void initAdapter() {
        Timber.d("initAdapter start this.mAdapter ::" + mAdapter);

        if (mAdapter != null) {
            return;
        }

        RecyclerView mRecyclerView = (RecyclerView) rootView.findViewById(R.id.webcontents_recyclerview);

        mGridLayoutManager = new GridLayoutManager(getContext(), SPAN_SIZE);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        // The listener reads mGridLayoutManager, so that field has to be assigned before scrolling
        // can begin.
        mRecyclerView.addOnScrollListener(onScrollListener);

        TicketListRecyclerAdapter adapter = new TicketListRecyclerAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(),R.drawable.webcontents_divider));

        mRecyclerView.addItemDecoration(dividerItemDecoration);
        // Taps are routed by the id the adapter reports rather than by view; ids other than 1 and
        // 2 do nothing.
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 1: ON_TAP_MRB_SECTION, 2: ON_TAP_DATA_SECTION
                if (id == 1L) {
                    Timber.d("click ON_TAP_MRB_SECTION start :: ");

                    InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("default");
                    ((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
                }
                else if (id == 2L) {
                    Timber.d("click ON_TAP_DATA_SECTION start position :: " + position);

                    try {
                        // The adapter position goes straight to the detail screen; any failure to
                        // build or start it is logged rather than thrown.
                        TicketDetailFragment fragment = TicketDetailFragment.createInstance(position);
                        ((GlobalNaviActivity) getActivity()).startMyFragment(fragment);

                    } catch (Exception e) {
                        Timber.e(e, "presentMoreSeeClickListner");
                    }
                }
            }
        });
        // Stored last; any later call returns at the guard above and keeps this adapter.
        mAdapter = adapter;
    }

    private void getData() {
        if (isRequesting) return;
        isRequesting = true;

        Timber.d("getData offset :: " + offset + " totalDataCount :: " + totalDataCount);
        // Example: after pages of 10, 10 and 3 rows offset is 23, and with a total of 23 the check
        // 23 <= 23 stops. isRequesting has to be cleared here because no callback will follow.
        if (totalDataCount <= offset && totalDataCount > 0) {
            Timber.d("全てのデータを取得済");
            isRequesting = false;
            return;
        }

        EventListRequestBean requestBean = new EventListRequestBean();
        // Asks for pageSize (10) rows beginning at offset.
        requestBean.setStart_no(offset);
        requestBean.setCount(pageSize);


        EventListTask mTask = new EventListTask();


        mTask.setListener(new EventListTaskListener() {
            @Override
            public void eventListOnResponse(EventListResponseBean responseBean) {
                // A missing adapter or payload ends the request without touching the rows, and it
                // also clears loadingFlag.
                if (mAdapter != null && responseBean != null && responseBean.getData() != null && responseBean.getData().getEvent_list_info() != null) {

                    Timber.d("responseBean.getData().getTotal_count() :: " + responseBean.getData().getTotal_count());
                    Timber.d("responseBean.getData().getPresent_info().length :: " + responseBean.getData().getEvent_list_info().length);

                    // Refreshed on every page, so a changed server total also changes the
                    // all-loaded check.
                    totalDataCount = responseBean.getData().getTotal_count();

                    if (responseBean.getData().getEvent_list_info().length > 0) {
                        // The first non-empty page goes through setData together with the image
                        // path, and later pages are appended.
                        if (mAdapter.getDataCount() > 0) {
                            mAdapter.addData(responseBean.getData().getEvent_list_info()); // Adapter に Contents データ をセット
                        } else {
                            mAdapter.setData(responseBean.getData().getEvent_list_info(), subscriptionImagePath); // Adapter に Contents データ をセット
                        }
                        // Follows the rows actually held: a short page of 7 after 10 moves offset
                        // to 17, not 20.
                        offset = mAdapter.getDataCount();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page lets the scroll listener fire again on its next bottom
                        // check.
                        loadingFlag = false;
                    }

                    // Reached on the first response when the server returned no rows, which swaps
                    // the list for the empty message.
                    if (mAdapter.getDataCount() == 0) {
                        showNoContentsView();
                    }
                    isRequesting = false;
                } else {
                    isRequesting = false;
                    loadingFlag = false;
                }
                // Pairs with showProgressDialog at the end of getData; every callback path hides
                // it.
                hideProgressDialog();
            }

            @Override
            public void eventListOnException(Exception e) {
                try {
                    Timber.e(e,"eventListOnException");
                    // Wrapped so that a failure while showing the error still lets the flags and
                    // dialog reset below.
                    showError(e);
                } catch (Exception e1) {
                    Timber.e(e1,"eventListOnException");
                }
                isRequesting = false;
                loadingFlag = false;
                hideProgressDialog();
            }

            @Override
            public void eventListOnMentenance(BaseResponseBean responseBean) {
                showMaintain(responseBean);
                isRequesting = false;
                loadingFlag = false;
                hideProgressDialog();
            }

        });

        // When the task is an AsyncTask it is started through the New Relic wrapper; otherwise
        // execute is called directly.
        EventListRequestBean[] requestBeans = {requestBean};
        if (!(mTask instanceof AsyncTask)) {
            mTask.execute(requestBeans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) mTask, requestBeans);
        }

        // Skipped when the early return above fires, so no dialog is left open without a request.
        showProgressDialog();
    }


    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            try {

                // Counts the row views currently attached, which roughly equals the visible rows.
                int visibleCount = recyclerView.getChildCount();
                int totalCount = mGridLayoutManager.getItemCount();

                int firstVisiblePosition = mGridLayoutManager.findFirstVisibleItemPosition();

                // loadingFlag stays set after a request until the item count grows past
                // previousTotalDataCount or the request ends without new rows. Repeated scroll
                // events at the bottom therefore trigger
                // no further requests before new rows arrive.
                if (loadingFlag) {
                    if (totalCount > previousTotalDataCount) {
                        loadingFlag = false;
                        previousTotalDataCount = totalCount;
                    }
                }

                if (!loadingFlag) {

                    // Example: 10 items, first visible position 6 and 4 children give 6 + 4 == 10,
                    // so the last row is on screen and the next page is requested.
                    if (totalCount == visibleCount + firstVisiblePosition) {
                        Timber.d("getData for scroll start totalCount :: " + totalCount + " visibleCount :: " + visibleCount + " firstVisiblePosition :: " + firstVisiblePosition);
                        getData();
                        // Set after the call so that further scroll events wait until the item
                        // count grows.
                        loadingFlag = true;
                    }
                }

            } catch (Exception e) {
                // Errors are logged and swallowed so that scrolling goes on.
                Timber.e(e, "onScrollListener");
            }
        }
    };

    private void getSubScriptionImageData(){

        GetSubscriptionImageData mGetSubscriptionImageData = new GetSubscriptionImageData();
        mGetSubscriptionImageData.getData(7, new GetSubscriptionImageData.GetSubscriptionImageDataListener(){

            @Override
            public void onGetSubscriptionImageDataResult(String path) {
                subscriptionImagePath = path;
                // The path is stored before getData so that the first setData call passes it to
                // the adapter.
                getData();
            }
        });
    }

    /**
     * Hides the list and shows the no-contents view with its message text.
     */
    private void showNoContentsView(){
        RecyclerView mRecyclerView = (RecyclerView) rootView.findViewById(R.id.webcontents_recyclerview);
        mRecyclerView.setVisibility(View.GONE);

        TextView mTextView = (TextView) rootView.findViewById(R.id.webcontents_no_contents_text);
        mTextView.setText(getString(R.string.webcontents_present_no_list));

        View mNoContentsView= rootView.findViewById(R.id.webcontents_no_contents_view);
        mNoContentsView.setVisibility(View.VISIBLE);
    }
}
