/*
 * Shows a paged list of notifications in a swipe-to-refresh ListView hosted by GlobalNaviActivity.
 * Each onResume or pull-to-refresh drops the adapter and calls initData, which builds a fresh
 * adapter and asks getData for the first page. Scrolling to the end of the list asks getData for
 * the next page, starting at startNo, until the received count matches the server total. Tapping a
 * row opens a fanfeed detail, a message card or the message box depending on the notification
 * kind, and an unread row also triggers callRegistNotificationHistory. The isRequesting flag, set
 * in getData and cleared by every list callback, keeps a second list request from starting while
 * one is pending.
 */
package com.brinoren.sfs.tenant.module.notification.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brinoren.sfs.libapi.bean.request.GetNotificationListRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistNotificationHistoryRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetNotificationListResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistNotificationHistoryResponseBean;
import com.brinoren.sfs.libapi.task.GetNotificationListTask;
import com.brinoren.sfs.libapi.task.RegistNotificationHistoryTask;
import com.brinoren.sfs.libapi.task.listener.GetNotificationListTaskListener;
import com.brinoren.sfs.libapi.task.listener.RegistNotificationHistoryTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FanfeedDetailFragment;
import com.brinoren.sfs.tenant.module.messagebox.activity.MessageBoxActivity;
import com.brinoren.sfs.tenant.module.mypage.fragment.MessageCardDetailFragment;
import com.brinoren.sfs.tenant.module.notification.adapter.NotificationAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

/**
 * The fragment is its own item-click, scroll and refresh listener; initData registers it on the
 * list and the swipe layout each time it builds a new adapter.
 */
public class NotifyV2Fragment extends BaseV4Fragment implements
        AdapterView.OnItemClickListener,
        AbsListView.OnScrollListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onCreate by casting the host activity, so hosting this fragment in any other activity
     * fails there with a ClassCastException.
     */
    private GlobalNaviActivity globalNaviActivity;
    /**
     * Kept across view recreation: when it is already set and genreList is null, onCreateView
     * returns the same view without inflating it again or adding a second offset listener.
     */
    private View rootView;

    /**
     * Number of notifications received so far, which also serves as the start offset of the next
     * page; initData resets it to 0 and each non-null list response adds the length of its list.
     */
    private int startNo;
    /**
     * Stays -1 until the first response arrives. A non-empty page sets it to the server total, and
     * an empty page sets it to startNo, which onScroll treats as the end of the data.
     */
    private int totalDataCount = -1;
    private boolean isRequesting;
    private NotificationAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * True by default so the first load shows a progress dialog; onRefresh clears it because the
     * swipe spinner already shows, and every list callback sets it back to true.
     */
    private boolean mIsShowProgress = true;
    private int bkFirstVisibleItem = -1;
    private int bkGetTop = 0;
    private int bkGetHeight = 0;
    private final int LIMITMARGIN = 200;
    private AppBarLayout appBarLayout;
    /**
     * Server total from the latest response, and 0 before any response; onScroll compares it with
     * startNo, and the maintenance callback uses 0 to decide whether to show a toast.
     */
    private int total_count;
    /**
     * Also the page size used for both the first request and each later scroll request.
     */
    public static final int RECEIVE_DATA_NUM = 20;//リストの最大受信数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        globalNaviActivity = (GlobalNaviActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuse branch: only the header menu is rebuilt; tracking and the app bar listener run
        // once, in the inflate branch below.
        if (rootView != null && genreList == null) {
            globalNaviActivity.makeHeaderMenu(2,
                    getString(R.string.contents_category_name_notify));
        } else {
            rootView = inflater.inflate(R.layout.fragment_module_notification_list_constractlayout, container,
                    false);
            globalNaviActivity.makeHeaderMenu(2,
                    getString(R.string.contents_category_name_notify));
            appBarLayout = rootView.findViewById(R.id.appbar_layout);
            appBarLayout.addOnOffsetChangedListener(appBarOffsetChangeListener);
            TrackingManager.sharedInstance().track("通知一覧", "通知一覧");
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needed so that onCreateOptionsMenu is called and the activity can add its search item.
        setHasOptionsMenu(true);
        CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);
        CompatActionBarHelper.setTitle(globalNaviActivity,
                getString(R.string.contents_category_name_notify), -1);
    }

    ListView mListView;
    /**
     * First visible row, saved before an unread row is marked read; the next list response scrolls
     * back to it, and its finally block resets it to 0.
     */
    int pos;

    /**
     * Does nothing while an adapter exists, so callers that want a reload (onResume, onRefresh,
     * the read-history success callback) set mAdapter to null first.
     */
    private void initData() {
        if (mAdapter != null) {
            Timber.d("Notification: mAdapter != null");
            return;
        }
        startNo = 0;
        // Both the start and the total are passed to getData as -1 for the first load;
        // RenewalUtil.getRequestPageNo turns them into the requested page number.
        int totalCount = -1;
        mListView = (ListView) rootView
                .findViewById(R.id.list_view);
        mAdapter = new NotificationAdapter(
                globalNaviActivity,
                ((TenantApplication) globalNaviActivity
                        .getApplication()).getImageLoader());

        mListView.setAdapter(mAdapter);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The request completes through the task listener, so the list listeners below are
        // attached while it is still pending.
        getData(-1, RECEIVE_DATA_NUM, totalCount, mIsShowProgress);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);

        // If nothing is in the adapter yet, a single entry of kind 0 is added as a placeholder
        // row; onItemClick treats kind 0 as a link to the message box with message id 0.
        if(mAdapter.getCount() == 0){
            GetNotificationListResponseBean.notification_info n = new GetNotificationListResponseBean.notification_info();
            n.setNotification_kind(0);
            GetNotificationListResponseBean.notification_info[] notification_info_list = new GetNotificationListResponseBean.notification_info[1];
            notification_info_list[0] = n;
            mAdapter.addData(notification_info_list);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 未読情報を受け取る。
     */
    public void getUnreadData() {
        Timber.d("Notification: getUnreadData");
        // Only refreshes the badge through the activity; callRegistNotificationHistory calls this
        // after a notification is marked read.
        globalNaviActivity.setNotificationBadge();
    }

    /**
     * 通知一覧の受信
     *
     * @param startNo
     * @param count
     * @param totalCount
     * @param isShowProgress
     */
    public void getData(int startNo, int count, int totalCount,
                        boolean isShowProgress) {

        // Drops the call instead of queuing it, so a scroll that arrives during a pending request
        // simply does nothing.
        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }
        isRequesting = true;

        RenewalUtil.ApiPageNoInfo pageNoInfo = RenewalUtil.getRequestPageNo(
                startNo, totalCount, count);

        Timber.d("Notification: getPage_no = %d, totalCount = %d, count = %d",
                pageNoInfo.getPage_no(),
                totalCount,
                count);

        // リクエスト値の作成
        GetNotificationListRequestBean request = new GetNotificationListRequestBean();
        request.setPage_no(pageNoInfo.getPage_no());
        request.setPage_size(count);
        // The stored last-view date is sent so the server can judge which notifications are
        // unread.
        request.setNotification_last_view_date(globalNaviActivity.getNotificationLastViewDate());

        // タスクの生成・リスナーの登録
        GetNotificationListTask task = new GetNotificationListTask();
        task.set_listener(new GetNotificationListTaskListener() {

            @Override
            public void GetNotificationListOnResponse(GetNotificationListResponseBean response) {
                try {
                    // Even on this early return the finally block runs, so isRequesting, the
                    // dialog and the spinner are still reset.
                    if ((mAdapter == null) || (response == null) ||
                            (response.getData() == null) || (response.getData().getNotification_list() == null))
                        return;
                    // アダプターにデータを設定
                    mAdapter.addData(response.getData().getNotification_list());
                    mAdapter.notifyDataSetChanged();

                    // Qualified with the outer class because the startNo parameter of getData
                    // hides the field.
                    NotifyV2Fragment.this.startNo += response.getData().getNotification_list().length;
                    total_count = response.getData().getTotal_count();

                    if(response.getData().getNotification_list().length > 0){
                        totalDataCount = total_count;
                        /* 最後に表示したものより時間が新しいものであれば、未読箇所のために取得した情報を書き換え */
                        try{
                            // Only the first entry of the page is compared; if its insert date is
                            // later than the stored last-view date, that date replaces it. A
                            // string that fails to parse is logged, and the stored date is left as
                            // it was.
                            SimpleDateFormat dateFormat_total = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            Date nowDate = dateFormat_total.parse(globalNaviActivity.getNotificationLastViewDate());
                            Date getDate = dateFormat_total.parse(response.getData().getNotification_list()[0].getInsert_date());
                            if(getDate.after(nowDate)){
                                /* 一覧の最初の情報の方が新しいのでこの情報を優先 */
                                globalNaviActivity.setNotificationLastViewDate(response.getData().getNotification_list()[0].getInsert_date());
                            }
                        }catch (ParseException pe){
                            pe.printStackTrace();
                        }
                    } else {
                        // An empty page sets totalDataCount equal to startNo, and onScroll
                        // requires the two to differ, so scrolling stops asking for more pages.
                        totalDataCount = NotifyV2Fragment.this.startNo;
                    }

                    // Scrolls back to the row that was on screen when an unread item was tapped,
                    // so the reload does not jump to the top.
                    if(pos > 0){
                        mListView.setSelection(pos);
                    }

                    // Removes the badge from the notification tab: it finds the menu item whose id
                    // matches the NOTIFICATION task, takes the item view at the same index, and
                    // drops the first child whose id is badge_layout. A missing navigation view or
                    // item view returns early, and the finally block still runs.
                    BottomNavigationView navigation = globalNaviActivity.findViewById(R.id.navigation);
                    if(navigation == null){
                        return;
                    }

                    // Takes the first child of the BottomNavigationView to be its menu view; if
                    // that cast fails, the exception is logged by the catch below.
                    BottomNavigationMenuView navigationMenuView = (BottomNavigationMenuView) navigation.getChildAt(0);

                    View view = null;

                    for (int i = 0; i < navigation.getMenu().size(); ++i) {
                        if (navigation.getMenu().getItem(i).getItemId() == TenantApplication.TASK.NOTIFICATION.getValue()) {
                            view = navigationMenuView.getChildAt(i);
                            break;
                        }
                    }
                    if(view == null){
                        return;
                    }
                    BottomNavigationItemView navigationItemView = (BottomNavigationItemView) view;
                    for (int i = 0; i < navigationItemView.getChildCount(); i++) {
                        View child = navigationItemView.getChildAt(i);
                        if (child.getId() == R.id.badge_layout) {
                            navigationItemView.removeViewAt(i);
                            break;
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    Timber.e(ex, "GetNotificationListOnResponse");
                } finally {
                    isRequesting = false;
                    hideProgressDialog();
                    mSwipeRefreshLayout.setRefreshing(false);
                    mIsShowProgress = true;
                    pos = 0;
                }
            }

            // Unlike the response path, this does not reset pos, so a saved row position carries
            // over to the next successful response.
            @Override
            public void GetNotificationListOnException(Exception ex) {
                ex.printStackTrace();
                hideProgressDialog();
                isRequesting = false;
                mSwipeRefreshLayout.setRefreshing(false);
                mIsShowProgress = true;
                showError(ex);
            }

            @Override
            public void GetNotificationListOnMaintenance(BaseResponseBean responseBean) {
                // total_count is still 0 if no list response has arrived yet, so the toast appears
                // only when nothing has loaded before the maintenance response.
                if(total_count == 0){
                    Toast.makeText(getContext(), "通知なし", Toast.LENGTH_LONG).show();
                }
                hideProgressDialog();
                isRequesting = false;
                mSwipeRefreshLayout.setRefreshing(false);
                mIsShowProgress = true;
                showMaintain(responseBean);
            }
        });		//end task.set_listener(...)

        // タスクの実行
        GetNotificationListRequestBean[] task_param = { request };
        // AsyncTask instances are started through New Relic's AsyncTaskInstrumentation wrapper so
        // they are traced; any other task type is executed directly.
        if (!(task instanceof AsyncTask)) {
            task.execute(task_param);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, task_param);
        }

        // プログレスの表示指定がある場合はプログレスをだす
        if (isShowProgress) {
            showProgressDialog(getString(R.string.search_result_server_progress));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        try {
            // The cast and the call sit inside the try block, so a failure only prints a stack
            // trace and the menu stays as the superclass built it.
            GlobalNaviActivity naviActivity = (GlobalNaviActivity) getActivity();
            naviActivity.setSearchMenuItem(menu);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The row's notification_kind picks the destination. Kinds 0 and 1/2 with a non-numeric
        // feed type return early, so those rows never reach the unread check at the end.
        GetNotificationListResponseBean.notification_info item = mAdapter.getNotificationInfoAtIndex(position);
        switch (item.getNotification_kind()) {
            case 0: {
                /* 空の通知情報の場合はメッセージボックスへ */
                if(view.isEnabled()) {
                    // The row stays disabled for 2000 ms so repeated taps cannot open several
                    // message boxes; the posted runnable re-enables the same view.
                    view.setEnabled(false);
                    //メッセージボックスへ
                    GlobalNaviActivity naviActivity = (GlobalNaviActivity) getActivity();
                    // The placeholder row has no message of its own, so 0 is passed as the message
                    // id.
                    int message_id = 0;
                    Intent intent = new Intent(naviActivity.getApplicationContext(), MessageBoxActivity.class);
                    intent.putExtra("message_id", message_id);
                    startActivity(intent);
                    // 連続タップを防ぐため一定時間無効化する
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.setEnabled(true);
                        }
                    }, 2000);
                }
                return;
            }
            case 1:
            case 2: {
                Integer articleNo = item.getArticle_no();
                // Feed type comes as a string; intTryParse gives null for a value that is not a
                // number, and such a tap does nothing.
                Integer feedType = intTryParse(item.getFeed_type());
                Integer commentSeq = item.getComment_seq();
                Timber.d("Notification: articleNo = %d, feedType = %s",
                        articleNo, feedType);
                if (feedType == null) {
                    return;
                }
                FanfeedDetailFragment fragment = null;
                // Kind 1 with a comment sequence opens the detail positioned at that comment. Kind
                // 1 without one, and every kind 2, open the plain article detail with -1 as the
                // comment sequence.
                if (item.getNotification_kind() == 1) {
                    if (commentSeq != null) {
                        // お知らせがコメントの場合
                        fragment = FanfeedDetailFragment
                                .createInstance(articleNo, feedType, 0, false, true,
                                        commentSeq, true);
                    } else{
                        // コメント番号がない場合は記事詳細画面を表示
                        fragment = FanfeedDetailFragment
                                .createInstance(articleNo, feedType, 0, false, false,
                                        -1, true);
                    }
                } else {
                    // お知らせが記事の場合
                    fragment = FanfeedDetailFragment
                            .createInstance(articleNo, feedType, 0, false, false,
                                    -1, true);
                }
                globalNaviActivity.startMyFragment(fragment);
                break;
            }
            case 3: {
                MessageCardDetailFragment fragment = MessageCardDetailFragment.createInstance(item.getMessage_card_id());
                globalNaviActivity.startMyFragment(fragment);
                break;
            }
            case 4: {
                //メッセージボックスへ
                GlobalNaviActivity naviActivity = (GlobalNaviActivity) getActivity();
                int message_id = item.getShortmail_id();
                Intent intent = new Intent(naviActivity.getApplicationContext(), MessageBoxActivity.class);
                intent.putExtra("message_id", message_id);
                startActivity(intent);
                break;
            }
        }
        // A row of a kind outside 0 to 4 matches no case but still reaches this check, so it can
        // be marked read.
        if (item.getUnread_flag() == 1) {
            //未読件数を既読にする
            pos = mListView.getFirstVisiblePosition();
            callRegistNotificationHistory(item.getNotification_id(), globalNaviActivity.getNotificationLastViewDate());
        }
    }

    /**
     * Returns null instead of throwing: "12" gives 12, while "abc" or null give null because
     * Integer.parseInt throws NumberFormatException for both.
     */
    public Integer intTryParse(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 通知既読履歴の生成・送信
     *
     * @param notification_id
     * @param notification_last_view_date
     */
    void callRegistNotificationHistory(Integer notification_id, String notification_last_view_date) {
        RegistNotificationHistoryRequestBean request = new RegistNotificationHistoryRequestBean();
        request.setNotification_id(notification_id);
        request.setNotification_last_view_date(notification_last_view_date);
        Timber.d("Notification: notification_id = %d", notification_id);
        RegistNotificationHistoryTask task = new RegistNotificationHistoryTask();
        task.set_listener(new RegistNotificationHistoryTaskListener() {

            @Override
            public void RegistNotificationHistoryOnResponse(
                    RegistNotificationHistoryResponseBean response) {
                // The returned unread count is only logged. On success the adapter is cleared so
                // that the next initData call, such as the one in onResume after returning from
                // the opened screen, rebuilds the list, and the badge is refreshed.
                if ((response != null)
                        && (response.getData() != null)) {
                    String unreadCount = response.getData()
                            .getUnread_count();
                    if (unreadCount != null) {
                        Timber.d("Notification: 未読件数: unread_count = %s", unreadCount);
                    } else {
                        Timber.d("Notification: 未読件数: unread_count = null");
                    }
                    // Only drops the reference; the list view keeps showing the old adapter until
                    // initData sets a new one.
                    mAdapter = null;
                    getUnreadData();
                }
            }

            @Override
            public void RegistNotificationHistoryOnException(Exception ex) {
                ex.printStackTrace();
                showError(ex);
            }

            @Override
            public void RegistNotificationHistoryOnMaintenance(
                    BaseResponseBean responseBean) {
                showMaintain(responseBean);
            }
        });
        RegistNotificationHistoryRequestBean[] task_param = { request };
        if (!(task instanceof AsyncTask)) {
            task.execute(task_param);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, task_param);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A nonzero state means the list is scrolling, so pull-to-refresh is disabled until the
        // list is idle again (state 0).
        if (scrollState != 0) {
            mSwipeRefreshLayout.setEnabled(false);
        } else {
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Loads the next page once the last row is on screen and no request is pending. Example:
        // with a total of 45, the first page leaves startNo at 20; reaching the end calls
        // getData(20, 20, 45, false), then startNo becomes 40 and later 45. Once startNo equals
        // total_count, paging stops.
        if (!isRequesting &&
                (totalItemCount != total_count) &&
                (startNo != total_count) &&
                (startNo != totalDataCount) &&
                (totalItemCount >= 1) &&
                ((firstVisibleItem + visibleItemCount) >= totalItemCount)) {
            getData(startNo, RECEIVE_DATA_NUM, total_count, false);
        }
    }

    @Override
    public void onRefresh() {
        Timber.d("Notification: onRefresh");
        // Clearing the adapter makes initData rebuild the list from the first page, with only the
        // swipe spinner and no progress dialog.
        mAdapter = null;
        mIsShowProgress = false;
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("Notification: onResume");
        // Every resume reloads from the first page, including the return from a detail screen
        // opened by a tap.
        mAdapter = null;
        initData();
        if (globalNaviActivity != null) {
            setActionbarNoAnimation(globalNaviActivity);
            globalNaviActivity.visibleHeaderMenu(true);
            globalNaviActivity.getSupportActionBar().hide();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Undoes what onResume set up: it expands the app bar without animation, hides the header
        // menu and shows the action bar again.
        super.onDestroyView();
        if (globalNaviActivity != null) {
            // ActionBarを表示
            appBarLayout.setExpanded(true, false);
            globalNaviActivity.visibleHeaderMenu(false);
            globalNaviActivity.getSupportActionBar().show();
        }
    }

    @Override
    public boolean getScrollAnimation() {
        // Returns true unconditionally, with no dependence on the list state.
        return true;
    }
}
