/*
 * Shows a paged list of member events after first asking the server for the user's subscription
 * status. onCreateView inflates the layout once, creates the adapter and starts the status check;
 * only a complete status response attaches the adapter and scroll and click listeners to the
 * ListView and requests the first page. getData sends offset and dispNum to EventListTask, and
 * eventListTaskListener advances offset, records the server total and either replaces or extends
 * the adapter's data. The scroll listener requests the next page when the last row becomes
 * visible, using isRequesting and offset against totalDataCount as guards. Tapping a row opens the
 * ticket detail for status level 1 or starts the in-app billing flow for level 0.
 */
package com.brinoren.sfs.tenant.module.memberevent.renewal.fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brinoren.sfs.libapi.bean.request.EventListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.EventDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.EventListResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.task.EventListTask;
import com.brinoren.sfs.libapi.task.listener.EventDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.EventListTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.activity.BaseCompatActivity;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;
import com.brinoren.sfs.tenant.module.base.view.ProgressBarForActivity;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.memberevent.adapter.EventTopListAdapter;
import com.brinoren.sfs.tenant.module.renewal.contents.fragment.RenewalInnerWebFragment;
import com.brinoren.sfs.tenant.module.webcontents.fragment.TicketDetailFragment;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import timber.log.Timber;

public class EventTopFragment extends BaseV4Fragment {
    /**
     * Tag equal to the simple class name.
     */
    public static String FRAGMENT_TAG = EventTopFragment.class.getSimpleName();


    /**
     * Takes no arguments; all state is set up in onCreateView.
     */
    public static EventTopFragment createInstance() {
        final EventTopFragment fragment = new EventTopFragment();

        return fragment;
    }


    /**
     * Page size read from a resource and sent as the request count.
     */
    private int dispNum;
    /**
     * Number of events received so far; it is sent as the start number of the next request and
     * grows by each page's length.
     */
    private int offset;
    /**
     * Total event count reported by the latest list response; paging stops once offset reaches it.
     */
    private int totalDataCount;
    private EventTopListAdapter adapter;
    private ProgressBarForActivity progress;
    private EventListResponseBean responseBean;
    /**
     * Level from the subscription response; 1 opens event details on tap, 0 starts billing, and
     * any other value does nothing on tap.
     */
    private int currentMemberStatusLevel;
    private int memberId;

    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.contents_button_layout;

    private View rootView = null;

    /**
     * Set true by getData and cleared by the list listener's three callbacks, so scrolling cannot
     * start a second page request while one is in flight.
     */
    private boolean isRequesting = false;


    @Override
    public int getActiveGlobalNaviButtonId() {
        return ACTIVE_GLOBAL_NAVI_BUTTON_ID;
    }

    private SfsInappbillingModule inappbillingModule;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {

            super.onCreateView(inflater, container, savedInstanceState);

            setHasOptionsMenu(true);

            // The cast requires the fragment to be hosted by GlobalNaviActivity.
            GlobalNaviActivity activity = (GlobalNaviActivity) getActivity();

            // ActionBarを設定
            CompatActionBarHelper.setDefaultNoIndicator(activity);
            int textColor = ContextCompat.getColor(activity.getApplicationContext(), R.color.COL_HTEXT_N);
            CompatActionBarHelper.setTitle(activity, getString(R.string.title_activity_memberevent_title),
                    textColor);

            //ViewがあればViewを再利用
            if (rootView != null) {
                // A view from an earlier creation is returned as is, after the action bar is set,
                // so the list, offset and subscription check are not repeated.
                return rootView;
            }

            //Viewがない場合はViewを生成
            rootView = inflater.inflate(R.layout.activity_module_event_top, container, false);


            // モジュールの実体化チェック
            SfsModuleManager.getInstance().isLoadedWithException(SfsModuleSignature.MemberEvent);

            // Every step from here runs only on first creation.
            Resources res = getResources();
            // 最大数を取得
            dispNum = res.getInteger(R.integer.event_top_list_num);


            //列表示変数をリセット
            offset = 0;

            // 検索処理開始を通知します。
            this.showProgressDialog(getString(R.string.search_result_server_progress));


            // Must follow the inflate above, because createViews looks up the progress bar in
            // rootView.
            this.createViews();

            inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
            // The billing module is initialised here and released in onDestroy.
            inappbillingModule.onCreate(getActivity());

            // Stays 0 until the status response arrives, so status-dependent behaviour treats the
            // user as level 0 until then.
            currentMemberStatusLevel = 0;

            // The list is loaded only from this response. If the fragment is detached or the
            // response, its data or its level is null, the handler returns early and no adapter is
            // attached.
            RequestHelper.checkSubscriptionStatusInAppRequestBean(getActivity().getApplicationContext(), new SubscriptionStatusInAppTaskListener() {

                @Override
                public void subscriptionStatusInAppOnException(Exception ex) {
                    hideProgressDialog();
                    showError(ex);

                }

                @Override
                public void subscriptionStatusInAppOnMentenance(BaseResponseBean bean) {
                    hideProgressDialog();
                    showMaintain(bean);


                }

                @Override
                public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean bean) {
                    try {
                        hideProgressDialog();

                        // The fragment may have been detached while the request was running; the
                        // code below uses getActivity and rootView.
                        if (isAdded() == false) {
                            Timber.d(" ---------------- subscriptionStatusInAppOnResponse() : isAdded() false ... ");
                            return;
                        }
                        if (bean == null) {
                            return;
                        }

                        SubscriptionStatusInAppResponseBean.DataAttr data = bean.getData();
                        if (data == null) {
                            return;
                        }
                        Integer buff = data.getMbtc();
                        if (buff == null) {
                            return;
                        }
                        currentMemberStatusLevel = buff.intValue();

                        // createViews normally has already built the adapter; this covers the case
                        // where it has not.
                        if (adapter == null) {
                            // アダプターを生成します。
                            adapter = new EventTopListAdapter(getActivity(), ((TenantApplication) getActivity().getApplication()).getRequestQueue());
                        }
                        // Pushes the level into the adapter's static field, so rows show the image
                        // for levels above zero.
                        adapter.setCurrentMemberStatusLevel(currentMemberStatusLevel);
                        ListView listView = (ListView) rootView.findViewById(R.id.event_top_list);

                        // アダプターを設定します。
                        listView.setAdapter(adapter);
                        // リスナーを設定します。
                        listView.setOnScrollListener(listScrollListener);
                        listView.setOnItemClickListener(listItemClickListener);

                        //リスト取得
                        getData();

                        // Stored after getData has started the first page request.
                        memberId=data.getMbtc_membership_number();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }, null);


            // ---------------- Analytics START ----------------
            ((BaseCompatActivity) getActivity()).sendAnalytics("\u30a4\u30d9\u30f3\u30c8");

            // ---------------- Google Tracking START ----------------
            TrackingManager.sharedInstance().track(
                    "\u30a4\u30d9\u30f3\u30c8\uff06\u30c1\u30b1\u30c3\u30c8", "\u30a4\u30d9\u30f3\u30c8\uff06\u30c1\u30b1\u30c3\u30c8");

            // The reached end of a creation; analytics and tracking are sent only on first
            // creation.
            return rootView;

        } catch (Exception e) {
            e.printStackTrace();
            BLog.e(this.getClass().getName(), e);
        }
        // Reached only when an exception was thrown above.
        return null;
    }

    @Override
    public void onDestroy() {
        Timber.d("onDestroy");
        super.onDestroy();

        // Null when onCreateView failed before the module was fetched.
        if( inappbillingModule != null ) {
            inappbillingModule.onDestroy( getActivity() );
        }

    }


    /**
     * データを取得
     */
    private void getData() {
        //コンテンツリストのロードを開始
        isRequesting = true;
        // Requests dispNum events starting at offset; with dispNum 20, the second request starts
        // at 20.
        EventListRequestBean requestBean = new EventListRequestBean();
        requestBean.setStart_no(offset);
        requestBean.setCount(dispNum);

        EventListTask task = new EventListTask();
        task.setListener(eventListTaskListener);
        EventListRequestBean[] requestBeans = {requestBean};
        // An AsyncTask is started through the instrumentation wrapper; anything else is executed
        // directly.
        if (!(task instanceof AsyncTask)) {
            task.execute(requestBeans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
        }
        // Shown after the task starts and hidden by whichever list listener callback finishes it.
        showProgressDialog();
    }


    private AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

            // The adapter's item is cast to the event row type set through setData or addData.
            final EventListResponseBean.Event_list_info data = (EventListResponseBean.Event_list_info) adapter.getItem(position);
            if (data != null) {
                int id_event = data.getArticle_no();
                if (currentMemberStatusLevel == 1) {
                    // Opens the ticket detail screen for the article number of the tapped row.
                    requestEventDetail(id_event);

                } else if (currentMemberStatusLevel == 0) {

                    // Users at level 0 enter the subscription purchase flow instead of seeing
                    // details.
                    inappbillingModule.startAction(getActivity(), new SfsInappbillingModule.SimpleOnSubscriptionListener() {

                        @Override
                        public void onCheckSubscriptionStarted() {
                            super.onCheckSubscriptionStarted();
                            showProgressDialog(getString(R.string.iab_check_subscription_progress));
                        }

                        @Override
                        public void onCheckSubscriptionFinished() {
                            super.onCheckSubscriptionFinished();
                            EventTopFragment.this.hideProgressDialog();
                        }


                        @Override
                        public void onPurchaseSucceeded(Activity activity) {

                            Timber.d("onPurchaseSucceeded");

                            // On a successful purchase, the activity passed back by the billing
                            // module is finished.
                            if (activity != null) {
                                activity.finish();
                            }
                        }

                        @Override
                        public void onMaintenance(String mesage) {
                            showMaintain(mesage);
                        }

                        @Override
                        public void onException(Exception ex) {
                            showError(ex);
                        }


                    });


                }

            }

        }

    };

    private AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        }

        @Override
        public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
            try {
                // リクエスト中の場合はリターンする
                if (isRequesting == true) {
                    // A page is already in flight; its completion clears the flag.
                    return;
                }

                // 最大件数までリクエストが完了した場合はリターンする
                if (offset == totalDataCount) {
                    // Every event the server reported has been loaded. Both values are 0 before
                    // the first response, but the listener is only attached just before getData
                    // sets isRequesting.
                    return;
                }

                // True when the last row is on screen, for example rows 15 to 19 visible out of
                // 20.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    if (adapter != null) {
                        getData();
                    }
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    };


    private EventListTaskListener eventListTaskListener = new EventListTaskListener() {

        @Override
        public void eventListOnResponse(final EventListResponseBean bean) {
            // データ更新を行います。
            EventTopFragment.this.responseBean = bean;
            // If any part of the response is missing, the list and offset are left unchanged, but
            // the flags below are still reset.
            if (adapter != null && EventTopFragment.this.responseBean != null
                    && EventTopFragment.this.responseBean.getData() != null
                    && EventTopFragment.this.responseBean.getData().getEvent_list_info() != null) {

                // Example with dispNum 20 and a total of 45: pages of 20, 20 and 5 move offset to
                // 20, 40 and 45, and the last page sets existNextPage false.
                EventListResponseBean.Event_list_info[] data = EventTopFragment.this.responseBean.getData().getEvent_list_info();
                // 全体の件数を更新します。
                totalDataCount = EventTopFragment.this.responseBean.getData().getTotal_count();
                //現在の取得開始位置を更新
                offset += data.length;

                // 次ページが存在しているかのチェック
                boolean existNextPage = false;
                // More pages exist only while the server total is above the number already
                // received.
                if (totalDataCount > offset) {
                    existNextPage = true;
                }

                // データが存在しない場合は、該当データなしのメッセージを表示します。
                if (offset == 0 && data.length == 0) {
                    // An empty first page hides the list and shows the no-data text; setData below
                    // still runs with the empty array.
                    showNoDataText();
                }
                // リストにデータをセットします。
                if (offset <= data.length) {
                    // offset not above this page's length means this was the first page (offset 20
                    // after 20 rows), so the adapter's data is replaced; later pages append.
                    adapter.setData(data, existNextPage);
                } else {
                    adapter.addData(data, existNextPage);
                }
                // UI処理（表示データの更新）を行います。
                adapter.notifyDataSetChanged();

            }
            // データ取得完了を通知します。
            isRequesting = false;
            // 検索処理終了を通知をします。
            hideProgressDialog();
        }

        @Override
        public void eventListOnException(final Exception ex) {
            // The flag is reset so scrolling can retry, and offset is unchanged so the retry asks
            // for the same page.
            ex.printStackTrace();
            // データ取得完了を通知します。
            isRequesting = false;
            // 検索処理終了を通知をします。
            hideProgressDialog();
            Activity activity = getActivity();
            if (activity != null) {
                ToastManager.showErrToast(activity.getApplicationContext(), 1);
            }
        }

        // Only the flag and progress are reset; no message is shown here.
        @Override
        public void eventListOnMentenance(final BaseResponseBean bean) {
            // データ取得完了を通知します。
            isRequesting = false;
            // 検索処理終了を通知をします。
            hideProgressDialog();
        }
    };


    /**
     * On a response with data, opens the returned URL in an in-app web page; otherwise it shows an
     * error toast. Every callback clears isRequesting and hides progress.
     */
    private EventDetailTaskListener eventDetailTaskListener = new EventDetailTaskListener() {
        @Override
        public void eventDetailOnResponse(final EventDetailResponseBean bean) {

            isRequesting = false;

            if( bean != null && bean.getData() != null ) {
                String url = bean.getData().getUrl();
                launchEventDetailUrl(url);
            } else if (getActivity() != null) {
                ToastManager.showErrToast(getActivity().getApplicationContext(), 1);
            }

            EventTopFragment.this.hideProgressDialog();
        }

        @Override
        public void eventDetailOnException(final Exception ex) {
            isRequesting = false;
            EventTopFragment.this.hideProgressDialog();
            if (getActivity() != null) {
                ToastManager.showErrToast(getActivity().getApplicationContext(), 1);
            }
        }

        @Override
        public void eventDetailOnMentenance(final BaseResponseBean bean) {
            isRequesting = false;
            EventTopFragment.this.hideProgressDialog();
        }

    };
    /**
     * Depends on rootView already being inflated; the adapter is attached to the list only later,
     * by the status response.
     */
    private void createViews() {
        adapter = new EventTopListAdapter(getActivity(), ((TenantApplication) getActivity().getApplication()).getRequestQueue());
        progress = (ProgressBarForActivity) rootView.findViewById(R.id.event_top_view_prgressbar);

    }

    /**
     * Any failure, such as a host activity that is not a GlobalNaviActivity, is logged and the tap
     * has no effect.
     */
    private void requestEventDetail(int articleNo) {
        try {
            TicketDetailFragment fragment = TicketDetailFragment.createInstance(articleNo);
            ((GlobalNaviActivity) getActivity()).startMyFragment(fragment);

        } catch (Exception e) {
            Timber.e(e, "goodsMoreSeeClickListner");
        }


    }

    /**
     * イベント詳細へ遷移
     */
    private void launchEventDetailUrl(String url) {

        // Passes the event request type, the URL and the event form title from resources to the
        // web fragment.
        RenewalInnerWebFragment fragment= RenewalInnerWebFragment.createInstance(RenewalInnerWebFragment.REQUEST_TYPE_EVENT,url,getResources().getString(R.string.memberevent_eventform_actionbar_title));
        ((GlobalNaviActivity) getActivity()).startMyFragment(fragment);

    }

    /**
     * Hides the list entirely, so scrolling can no longer trigger page requests.
     */
    private void showNoDataText() {
        // 該当データなしのメッセージを表示します。
        ((ListView) rootView.findViewById(R.id.event_top_list)).setVisibility(View.GONE);
        ((TextView) rootView.findViewById(R.id.mypage_history_no_data_textview)).setVisibility(View.VISIBLE);
    }
}
