/*
 * Keeps each tab's screens as a fragment stack held by the application. The tasks list orders the
 * tabs most recent first, and each stack maps a fragment's hashCode to the fragment. push, showTop
 * and the pop paths attach, add, detach or remove fragments in R.id.main_layout to match those
 * stacks. onCreate has to run its steps in order: bind the download service, drop restored
 * fragments, clear the stacks, open the home tab, open any screen the launching intent names, then
 * request the unread count. Download calls reach the service only after it connects; listeners are
 * kept locally, replayed on connection and removed on destroy.
 */
package com.brinoren.sfs.tenant.app.activity.renewal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;

import com.brinoren.chromecast_sender_sdk_android.ChromeCastManager;
import com.brinoren.sfs.libapi.bean.request.GetNotificationUnreadCountRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetNotificationUnreadCountResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.task.GetNotificationUnreadCountTask;
import com.brinoren.sfs.libapi.task.listener.GetNotificationUnreadCountTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.renewal.MusicBaseV2Activity;
import com.brinoren.sfs.tenant.module.base.bean.VodDownloadListBean;
import com.brinoren.sfs.tenant.module.base.service.IVodDownloadBinderService;
import com.brinoren.sfs.tenant.module.base.service.IVodDownloadCallbackListener;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FanfeedDetailFragment;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.HomeFragment;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.music.fragment.MusicTopV2Fragment;
import com.brinoren.sfs.tenant.module.mypage.fragment.MessageCardDetailFragment;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageFragment;
import com.brinoren.sfs.tenant.module.notification.fragment.NotifyV2Fragment;
import com.brinoren.sfs.tenant.module.renewal.contents.fragment.ContentsFragment;
import com.brinoren.sfs.tenant.module.renewal.search.fragment.SearchFragment;
import com.brinoren.sfs.tenant.module.setting.fragment.SettingTopFragment;
import com.brinoren.sfs.tenant.module.vod.activity.renewal.VodChromeCastActivity;
import com.brinoren.sfs.tenant.module.vod.manager.VodHistoryManager;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Base of the renewal screens: the window's action bar or, for the screens that hide it, the header
 * (R.id.header_layout: logo or title and the block icon), the main frame (R.id.main_layout) and the bottom navigation
 * (R.id.navigation, one item per TenantApplication.TASK, the item id being the task's value). Each tab keeps
 * its own fragment stack in TenantApplication; the first entry of TenantApplication.tasks is the shown tab.
 * It also holds the VOD download service connection that the fragments drive, the cast history log and
 * the subscription check of the global screens.
 */
public abstract class GlobalNaviActivity extends MusicBaseV2Activity implements BottomNavigationView.OnNavigationItemSelectedListener {

    private static final String PREF_GLOBAL_NAVI = "global_navi";
    /**
     * Stored in this activity's own preferences file and sent as the lower bound of the
     * unread-count request.
     */
    private static final String PREF_NOTIFICATION_LAST_VIEW_DATE = "notification_last_view_date";
    /** Nothing seen yet: every notification counts as unread. Format of the notification dates. */
    private static final String NOTIFICATION_LAST_VIEW_DATE_NONE = "1970/01/01 00:00:00";

    /** Header kinds of makeHeaderMenu: logo, title, title with the block menu icon. */
    private static final int HEADER_LOGO = 1;
    /**
     * makeHeaderMenu compares kind only with HEADER_LOGO and HEADER_TITLE_BLOCK, so any other
     * value, this one included, shows the title without the block icon.
     */
    private static final int HEADER_TITLE = 2;
    private static final int HEADER_TITLE_BLOCK = 3;

    /**
     * Null when the module manager returns no billing module; onCreate and onDestroy check for
     * that before calling it.
     */
    public SfsInappbillingModule inappbillingModule;

    private TenantApplication application;
    private BottomNavigationView navigation;
    /**
     * Set in onServiceConnected and cleared on disconnect or destroy; while it is null every
     * download method returns without effect, and stopAndDelete returns false.
     */
    private IVodDownloadBinderService vodDownloadService;
    /**
     * True once bindService has been called, even before the connection completes, so onDestroy
     * unbinds exactly when a bind happened.
     */
    private boolean vodDownloadBound;
    /** Listeners added before the download service was bound; they are handed over on connection. */
    private final List<IVodDownloadCallbackListener> vodDownloadListeners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_navi);
        application = (TenantApplication) getApplication();
        application.setGlobalNaviInstance(this);

        navigation = findViewById(R.id.navigation);
        // Tab taps go to onNavigationItemSelected, which switches tabs or, on the shown tab, pops
        // back to its root.
        navigation.setOnNavigationItemSelectedListener(this);
        // the header's search (the screens that show the header hide the action bar and its search item)
        findViewById(R.id.header_search).setOnClickListener(v -> startMyFragment(SearchFragment.createInstance()));

        inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
        if (inappbillingModule != null) inappbillingModule.onCreate(this);

        // The service is bound on the application context, and onDestroy unbinds on that same
        // context.
        if (com.brinoren.sfs.common.core.renewal.Preference.getVodDownloadEnabled()) {
            // The intent is named after the AIDL interface; setPackage limits the match to this
            // app's own package.
            Intent intent = new Intent(IVodDownloadBinderService.class.getName());
            intent.setPackage(getPackageName());
            getApplicationContext().bindService(intent, vodDownloadConnection, Context.BIND_AUTO_CREATE);
            vodDownloadBound = true;
        }

        // A new start shows the home tab, then the screen a notification or link asked for. The tab stacks live
        // in the application, so fragments the system restored into a recreated activity are dropped.
        if (savedInstanceState != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : getSupportFragmentManager().getFragments()) transaction.remove(restored);
            // commitNow runs the removals at once, before taskStackAllClear and selectTask, so the
            // home root is added to an empty frame.
            transaction.commitNow();
        }
        // The stacks are cleared first, so selectTask finds HOME empty and pushes a fresh root.
        application.taskStackAllClear();
        selectTask(TenantApplication.TASK.HOME);
        // This runs after HOME is shown, so a home-tab screen lands above the home root and a
        // screen on another tab switches to that tab.
        startScreen(getIntent());
        // Requests the unread count once per creation; the badge appears when the asynchronous
        // reply arrives.
        setNotificationBadge();
    }

    @Override
    protected void onDestroy() {
        if (inappbillingModule != null) inappbillingModule.onDestroy(this);
        if (vodDownloadService != null) {
            // Each listener still in the list is detached from the service before unbinding; a
            // RemoteException for one is logged and the rest still run.
            for (IVodDownloadCallbackListener listener : vodDownloadListeners) {
                try {
                    vodDownloadService.removeListener(listener);
                } catch (RemoteException e) {
                    Timber.e(e, "removeListener");
                }
            }
            // Cleared so the download methods become no-ops for the rest of teardown.
            vodDownloadService = null;
        }
        if (vodDownloadBound) {
            getApplicationContext().unbindService(vodDownloadConnection);
            vodDownloadBound = false;
        }
        super.onDestroy();
    }

    /**
     * The screen named by START_SCREEN_CLASS (push notifications, the gfc-cpi link, download notices),
     * pushed on the tab it belongs to.
     */
    private void startScreen(Intent intent) {
        // onCreate passes the launching intent; an intent without the NOTIFICATION_START flag
        // opens nothing.
        if (intent == null || !intent.getBooleanExtra("NOTIFICATION_START", false)) return;
        String className = intent.getStringExtra("START_SCREEN_CLASS");
        if (className == null) return;
        // A class name that matches none of the four branches opens nothing, so the home root
        // stays shown.
        if (className.equals(FanfeedDetailFragment.class.getName())) {
            // A missing ARTICLE_NO or FEED_TYPE extra arrives as 0.
            startMyFragment(FanfeedDetailFragment.createInstance(intent.getIntExtra("ARTICLE_NO", 0), intent.getIntExtra("FEED_TYPE", 0)),
                    TenantApplication.TASK.HOME, false, false);
        } else if (className.equals(MessageCardDetailFragment.class.getName())) {
            startMyFragment(MessageCardDetailFragment.createInstance(intent.getIntExtra("MESSAGE_CARD_ID", 0)),
                    TenantApplication.TASK.MYPAGE, false, false);
        } else if (className.equals(MyPageFragment.class.getName())) {
            String query = intent.getStringExtra("scheme_query");
            // clearStack is true here, so the page opened with the link's query replaces whatever
            // the MyPage tab showed; a missing query is passed as an empty string.
            startMyFragment(MyPageFragment.createInstance(-1, -1, query == null ? "" : query), TenantApplication.TASK.MYPAGE, true, false);
        } else if (className.equals(MusicTopV2Fragment.class.getName())) {
            startMyFragment(new MusicTopV2Fragment(), TenantApplication.TASK.CONTENTS, false, false);
        }
    }

    //--------------------------------------------------------------
    //  tabs and fragment stacks
    //--------------------------------------------------------------

    private static TenantApplication.TASK taskOf(int itemId) {
        // Linear search over the enum values, since menu item ids equal task values; an id that
        // belongs to no task yields null.
        for (TenantApplication.TASK task : TenantApplication.TASK.values()) {
            if (task.getValue() == itemId) return task;
        }
        return null;
    }

    private Fragment createRootFragment(TenantApplication.TASK task) {
        // Any task not listed here gets the settings top as its root.
        switch (task) {
            case HOME:
                return HomeFragment.createInstance();
            case CONTENTS:
                return ContentsFragment.createInstance();
            case NOTIFICATION:
                return new NotifyV2Fragment();
            case MYPAGE:
                return MyPageFragment.createInstance(-1);
            default:
                return SettingTopFragment.createInstance();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        TenantApplication.TASK task = taskOf(item.getItemId());
        if (task == null) return false;
        // Tapping the tab that is already shown pops its stack down to the root instead of
        // switching.
        if (!application.tasks.isEmpty() && application.tasks.getFirst() == task) {
            // The shown tab again: back to its root.
            Map<Integer, Fragment> stack = application.getStacksForTask(task);
            // The loop ends only when StackPop has brought this map down to one entry, the root; a
            // root with two screens above it means two removals.
            while (stack.size() > 1) {
                Fragment top = application.StackPop();
                // commitAllowingStateLoss lets a tap that arrives after onSaveInstanceState go
                // through without throwing.
                getSupportFragmentManager().beginTransaction().remove(top).commitAllowingStateLoss();
            }
            // The root was detached by the earlier push, so showTop attaches it again.
            showTop(true);
            return true;
        }
        selectTask(task);
        return true;
    }

    /** Makes task the shown tab; an empty tab gets its root fragment. */
    private void selectTask(TenantApplication.TASK task) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // All tabs' fragments are detached rather than removed, so the instances survive and a tab
        // comes back with its stack intact.
        application.allDetach(transaction);
        transaction.commitAllowingStateLoss();
        application.tasks.remove(task);
        // remove then addFirst moves task to the front without duplicating it: [HOME, MYPAGE] with
        // MYPAGE selected becomes [MYPAGE, HOME], and push and showTop then act on MYPAGE's stack.
        application.tasks.addFirst(task);
        // A tap has already selected the item; when the switch comes from code, as in onCreate,
        // the menu item is checked here.
        if (navigation.getSelectedItemId() != task.getValue()) {
            navigation.getMenu().findItem(task.getValue()).setChecked(true);
        }
        if (application.getStacksForTask(task).isEmpty()) {
            push(createRootFragment(task), true);
        } else {
            showTop(true);
        }
    }

    /** Shows the top of the shown tab's stack. */
    private void showTop(boolean allowingStateLoss) {
        // The top is the last value in iteration order, which matches push order only when the
        // stack map iterates in insertion order.
        Map<Integer, Fragment> stack = application.getStack();
        if (stack == null || stack.isEmpty()) return;
        Fragment top = null;
        for (Fragment fragment : stack.values()) top = fragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A fragment detached by push or a tab switch is attached again, and one never added is
        // added; an already attached top needs nothing, and the empty transaction is committed
        // anyway.
        if (top.isDetached()) {
            transaction.attach(top);
        } else if (!top.isAdded()) {
            transaction.add(R.id.main_layout, top);
        }
        commit(transaction, allowingStateLoss);
    }

    /** Pushes fragment on the shown tab, hiding the one below. */
    private void push(Fragment fragment, boolean allowingStateLoss) {
        Map<Integer, Fragment> stack = application.getStack();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every added fragment of this stack is detached, not only the one directly below, so the
        // new fragment is the only one of this tab attached.
        for (Fragment below : stack.values()) {
            if (below.isAdded()) transaction.detach(below);
        }
        // The key is the fragment's hashCode, so putting the same instance again replaces its
        // entry rather than stacking a second one.
        stack.put(fragment.hashCode(), fragment);
        transaction.add(R.id.main_layout, fragment);
        commit(transaction, allowingStateLoss);
    }

    /**
     * commit throws IllegalStateException once the activity state has been saved;
     * commitAllowingStateLoss does not.
     */
    private void commit(FragmentTransaction transaction, boolean allowingStateLoss) {
        if (allowingStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    public void startMyFragment(Fragment fragment) {
        // Pushes on the shown tab with a normal commit, so a call after onSaveInstanceState
        // throws.
        push(fragment, false);
    }

    /**
     * Opens fragment on task's tab, above the tab's screens (its root when it has none). clearStack drops
     * that tab's screens first (fragment becomes its only screen); allowingStateLoss commits even after the
     * state was saved.
     */
    public void startMyFragment(Fragment fragment, TenantApplication.TASK task, boolean clearStack, boolean allowingStateLoss) {
        // Switches tab the way selectTask does, but pushes no root here; the branch below decides
        // whether one is needed.
        if (application.tasks.isEmpty() || application.tasks.getFirst() != task) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            application.allDetach(transaction);
            commit(transaction, allowingStateLoss);
            application.tasks.remove(task);
            application.tasks.addFirst(task);
            navigation.getMenu().findItem(task.getValue()).setChecked(true);
        }
        if (clearStack) {
            // This runs after task is moved to the front of tasks, so the first task's stacks are
            // task's.
            application.deleteFirstTaskStacks(getSupportFragmentManager().beginTransaction());
        } else if (application.getStacksForTask(task).isEmpty()) {
            // a tab opened on an inner screen gets its root below it, for the back key
            push(createRootFragment(task), allowingStateLoss);
        }
        // The requested fragment is always pushed last, so it ends up on top.
        push(fragment, allowingStateLoss);
    }

    /** Opens fragment on task's tab (the shown tab when null), committing even after the state was saved. */
    public void startMyfragmentCommitAllowingStateLoss(Fragment fragment, TenantApplication.TASK task) {
        if (task == null) {
            // A null task pushes onto whichever tab is shown.
            push(fragment, true);
        } else {
            startMyFragment(fragment, task, false, true);
        }
    }

    /** Opens fragment as the only screen of task's tab. */
    public void startMyfragmentDeleteFragment(Fragment fragment, TenantApplication.TASK task) {
        startMyFragment(fragment, task, true, false);
    }

    /** Puts fragment straight into the main frame under tag, outside the tab stacks. */
    public void setFragmentInMainFrame(Fragment fragment, String tag) {
        // replace removes the fragments currently added to main_layout, but the stack maps are not
        // updated.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_layout, fragment, tag).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        Map<Integer, Fragment> stack = application.getStack();
        // With one screen or none, back goes to the superclass, so a tab's root is never popped
        // here.
        if (stack == null || stack.size() <= 1) {
            super.onBackPressed();
            return;
        }
        Fragment top = application.StackPop();
        getSupportFragmentManager().beginTransaction().remove(top).commitAllowingStateLoss();
        // The fragment below was detached by push, so showTop attaches it again.
        showTop(true);
    }

    public void startInAppBillingInduceFragment() {
        startMyFragment(InappbillingInduceFragment.createInstance(InappbillingInduceFragment.INDUCE_DISP_ID_DEFAULT));
    }

    public void startMyPageActivity() {
        // The MyPage root becomes the only screen of the MyPage tab, committed with state loss
        // allowed.
        startMyFragment(MyPageFragment.createInstance(-1), TenantApplication.TASK.MYPAGE, true, true);
    }

    public void startFanFeedActivity() {
        startMyFragment(HomeFragment.createInstance(), TenantApplication.TASK.HOME, true, true);
    }

    //--------------------------------------------------------------
    //  header, menus, navigation
    //--------------------------------------------------------------

    /** Header of the shown screen: HEADER_LOGO, HEADER_TITLE or HEADER_TITLE_BLOCK (title plus the block icon). */
    public void makeHeaderMenu(int kind) {
        makeHeaderMenu(kind, "");
    }

    public void makeHeaderMenu(int kind, String title) {
        findViewById(R.id.header_logo).setVisibility(kind == HEADER_LOGO ? View.VISIBLE : View.GONE);
        TextView titleView = findViewById(R.id.header_title);
        // Kind 1 shows only the logo; kind 2 shows the title; kind 3 shows the title plus the
        // block icon.
        titleView.setVisibility(kind == HEADER_LOGO ? View.GONE : View.VISIBLE);
        titleView.setText(title);
        findViewById(R.id.header_block_menu_icon).setVisibility(kind == HEADER_TITLE_BLOCK ? View.VISIBLE : View.GONE);
    }

    public void visibleHeaderMenu(boolean visible) {
        findViewById(R.id.header_layout).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setNavigationShow(boolean show) {
        findViewById(R.id.globalnavi_layout).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Puts the navigation back at the bottom edge (fragments slide it away with a negative margin). */
    public void setGlobalNaviMargin() {
        setGlobalNaviMargin(false, View.VISIBLE);
    }

    /** As the live player calls it: the navigation at the bottom edge, shown or gone as the player's orientation asks. */
    public void setGlobalNaviMargin(boolean isLandscape, Integer visibility) {
        View globalNavi = findViewById(R.id.globalnavi_layout);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) globalNavi.getLayoutParams();
        // bottomMargin goes back to 0 whatever a fragment set, and setLayoutParams makes the
        // change reach layout; visibility is applied as given.
        params.bottomMargin = 0;
        globalNavi.setLayoutParams(params);
        globalNavi.setVisibility(visibility);
    }

    /** A transparent view over the screen that takes the touches while another window is opening. */
    public void changeDummyOverlayVisible(boolean visible) {
        findViewById(R.id.dummy_overlay).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The search item: opens the search screen on the shown tab. */
    public void setSearchMenuItem(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_search);
        // The item is added only when the menu lacks it, so repeated calls do not duplicate it;
        // the click listener is replaced each time.
        if (item == null) {
            item = menu.add(Menu.NONE, R.id.menu_search, Menu.NONE, R.string.global_navi_search);
            item.setIcon(android.R.drawable.ic_menu_search);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                startMyFragment(SearchFragment.createInstance());
                return true;
            }
        });
    }

    public void setCastButtonMenuItem(Menu menu, ChromeCastManager castManager) {
        // no menu resource holds the cast button: added here, as the search item is
        if (menu.findItem(R.id.media_route_menu_item) == null) {
            MenuItem item = menu.add(Menu.NONE, R.id.media_route_menu_item, Menu.NONE, R.string.mr_button_content_description);
            // The MediaRouteActionProvider supplies the action-bar cast button; the manager then
            // binds it, and the result is kept in the inherited mMediaRouteMenuItem.
            MenuItemCompat.setActionProvider(item, new MediaRouteActionProvider(this));
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        mMediaRouteMenuItem = castManager.addMediaRouterButton(menu, R.id.media_route_menu_item);
    }

    /** The block / unblock item of another member's page. */
    public void setBlockMenuItem(Menu menu, boolean isBlockSelected, MenuItem.OnMenuItemClickListener listener) {
        // The item is removed and re-added on each call so its title follows the current state:
        // with isBlockSelected it offers unblock.
        menu.removeItem(R.id.menu_block);
        MenuItem item = menu.add(Menu.NONE, R.id.menu_block, Menu.NONE,
                isBlockSelected ? R.string.global_navi_unblock : R.string.global_navi_block);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        item.setOnMenuItemClickListener(listener);
    }

    //--------------------------------------------------------------
    //  notifications badge
    //--------------------------------------------------------------

    public String getNotificationLastViewDate() {
        return getSharedPreferences(PREF_GLOBAL_NAVI, Context.MODE_PRIVATE)
                .getString(PREF_NOTIFICATION_LAST_VIEW_DATE, NOTIFICATION_LAST_VIEW_DATE_NONE);
    }

    public void setNotificationLastViewDate(String date) {
        SharedPreferences.Editor editor = getSharedPreferences(PREF_GLOBAL_NAVI, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_NOTIFICATION_LAST_VIEW_DATE, date);
        // apply updates the in-memory value at once and writes to disk asynchronously.
        editor.apply();
    }

    /** Asks the server for the notifications newer than the last seen one and badges the notification tab. */
    public void setNotificationBadge() {
        GetNotificationUnreadCountRequestBean request = new GetNotificationUnreadCountRequestBean();
        request.setNotification_last_view_date(getNotificationLastViewDate());
        GetNotificationUnreadCountTask task = new GetNotificationUnreadCountTask();
        task.set_listener(new GetNotificationUnreadCountTaskListener() {
            @Override
            public void GetUnreadCountOnResponse(GetNotificationUnreadCountResponseBean response) {
                // A reply with no data or no count leaves the badge as it is.
                if (response == null || response.getData() == null || response.getData().getUnread_count() == null) return;
                showNotificationBadge(response.getData().getUnread_count());
            }

            @Override
            public void GetUnreadCountOnException(Exception e) {
                Timber.e(e, "GetUnreadCountOnException");
            }

            @Override
            public void GetUnreadCountOnMaintenance(BaseResponseBean response) {
                Timber.d("GetUnreadCountOnMaintenance");
            }
        });
        task.execute(request);
    }

    private void showNotificationBadge(String count) {
        // The reply can arrive after the activity has started finishing; the views are left alone
        // then.
        if (isFinishing()) return;
        // Child 0 is taken to be the menu view, whose children follow menu order, so menu index i
        // gives the matching item view.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigation.getChildAt(0);
        for (int i = 0; i < navigation.getMenu().size(); i++) {
            if (navigation.getMenu().getItem(i).getItemId() != TenantApplication.TASK.NOTIFICATION.getValue()) continue;
            BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(i);
            View badge = itemView.findViewById(R.id.badge_layout);
            // The count is a string: "0" or empty means no badge, while "3" shows 3; a badge
            // already present is updated or removed to match.
            boolean unread = !count.equals("0") && count.length() > 0;
            // The badge is inflated only when needed and found again by R.id.badge_layout on later
            // calls, so repeated replies reuse one view.
            if (badge == null && unread) {
                badge = LayoutInflater.from(this).inflate(R.layout.view_global_navi_badge, itemView, false);
                itemView.addView(badge);
            }
            if (badge != null) {
                if (unread) {
                    ((TextView) badge.findViewById(R.id.badge_count)).setText(count);
                } else {
                    itemView.removeView(badge);
                }
            }
        }
    }

    //--------------------------------------------------------------
    //  subscription
    //--------------------------------------------------------------

    /** Asks the server for the member status and sends it to the analytics. */
    public void getSubscriptionStatus() {
        showProgressDialog(getString(R.string.iab_check_subscription_progress));
        RequestHelper.checkSubscriptionStatusInAppRequestBean(this, new SubscriptionStatusInAppTaskListener() {
            @Override
            public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean responseBean) {
                // All three callbacks hide the dialog first, so it never stays up after a reply.
                hideProgressDialog();
                if (responseBean.getData() == null) return;
                // A missing mbtc status is sent as 0; 2 stays 2.
                int status = responseBean.getData().getMbtc() == null ? 0 : responseBean.getData().getMbtc();
                sendAnalytics(null, status,
                        responseBean.getData().getMbtc_membership_number(),
                        responseBean.getData().getMbtc_membership_days(),
                        responseBean.getData().getMbtc_membership_months(),
                        responseBean.getData().getMbtc_admission_date_yyyymm(),
                        responseBean.getData().getMbtc_admission_date_yyyymmdd());
            }

            @Override
            public void subscriptionStatusInAppOnException(Exception exception) {
                hideProgressDialog();
                Timber.e(exception, "subscriptionStatusInAppOnException");
            }

            @Override
            public void subscriptionStatusInAppOnMentenance(BaseResponseBean responseBean) {
                hideProgressDialog();
                Timber.d("subscriptionStatusInAppOnMentenance");
            }
        }, null);
    }

    /** Restores the subscription; TopActivity runs the restore flow. */
    protected void launchRestoreSubscription() {
    }

    //--------------------------------------------------------------
    //  VOD downloads (VodDownloadService)
    //--------------------------------------------------------------

    private final ServiceConnection vodDownloadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // For a binder in this process asInterface returns the service object itself;
            // otherwise it returns a proxy.
            vodDownloadService = IVodDownloadBinderService.Stub.asInterface(binder);
            // Listeners added before the connection are handed over here, and after a reconnect
            // the whole list is added again.
            for (IVodDownloadCallbackListener listener : vodDownloadListeners) {
                try {
                    vodDownloadService.addListener(listener);
                } catch (RemoteException e) {
                    Timber.e(e, "addListener");
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The listener list is kept, so the next onServiceConnected re-adds every listener.
            vodDownloadService = null;
        }
    };

    public void addIVodDownloadCallbackListener(IVodDownloadCallbackListener listener) {
        // The listener is kept locally first, so it still reaches the service on connection if
        // none exists yet; the list accepts duplicates.
        vodDownloadListeners.add(listener);
        if (vodDownloadService == null) return;
        try {
            vodDownloadService.addListener(listener);
        } catch (RemoteException e) {
            Timber.e(e, "addIVodDownloadCallbackListener");
        }
    }

    public void removeIVodDownloadCallbackListener(IVodDownloadCallbackListener listener) {
        // List.remove drops the first matching entry only.
        vodDownloadListeners.remove(listener);
        if (vodDownloadService == null) return;
        try {
            vodDownloadService.removeListener(listener);
        } catch (RemoteException e) {
            Timber.e(e, "removeIVodDownloadCallbackListener");
        }
    }

    /** Queues bean and starts downloading (also on a mobile network when allowedNotWifiOnly). */
    public void startVodDownload(VodDownloadListBean bean, boolean allowedNotWifiOnly) {
        if (vodDownloadService == null) return;
        try {
            // Queues first, then getFile applies the network rule; a RemoteException from enQueue
            // skips getFile.
            vodDownloadService.enQueue(bean);
            vodDownloadService.getFile(allowedNotWifiOnly);
        } catch (RemoteException e) {
            Timber.e(e, "startVodDownload");
        }
    }

    public void pauseVodDownload(VodDownloadListBean bean) {
        if (vodDownloadService == null) return;
        try {
            vodDownloadService.pause(bean.getKey());
        } catch (RemoteException e) {
            Timber.e(e, "pauseVodDownload");
        }
    }

    public void cancelVodDownload(String key) {
        if (vodDownloadService == null) return;
        try {
            vodDownloadService.cancel(key);
        } catch (RemoteException e) {
            Timber.e(e, "cancelVodDownload");
        }
    }

    public void cancelFromPauseVodDownload(VodDownloadListBean bean) {
        if (vodDownloadService == null) return;
        try {
            vodDownloadService.cancelFromPause(bean);
        } catch (RemoteException e) {
            Timber.e(e, "cancelFromPauseVodDownload");
        }
    }

    public void deleteVodDownload(VodDownloadListBean bean) {
        if (vodDownloadService == null) return;
        try {
            vodDownloadService.delete(bean);
        } catch (RemoteException e) {
            Timber.e(e, "deleteVodDownload");
        }
    }

    public boolean stopAndDelete(Integer composedContentsId, Integer contentsId) {
        // Returns false when the service is not connected or the call fails, just as when the
        // service itself answers false.
        if (vodDownloadService == null) return false;
        try {
            return vodDownloadService.stopAndDelete(composedContentsId, contentsId);
        } catch (RemoteException e) {
            Timber.e(e, "stopAndDelete");
            return false;
        }
    }

    public void allStopAndDelete() {
        if (vodDownloadService == null) return;
        try {
            vodDownloadService.allStopAndDelete();
        } catch (RemoteException e) {
            Timber.e(e, "allStopAndDelete");
        }
    }

    public void onAllowedNotWifiOnly(boolean allowedNotWifiOnly) {
        if (vodDownloadService == null) return;
        try {
            vodDownloadService.onAllowedNotWifiOnly(allowedNotWifiOnly);
        } catch (RemoteException e) {
            Timber.e(e, "onAllowedNotWifiOnly");
        }
    }

    //--------------------------------------------------------------
    //  cast viewing history
    //--------------------------------------------------------------

    public void logHistory(ChromeCastManager castManager) {
        // The instance and static forms share one private method; the end-of-playback forms store
        // position 0.
        logHistory(castManager, this, false);
    }

    public void logHistoryEndOfPlayback(ChromeCastManager castManager) {
        logHistory(castManager, this, true);
    }

    public static void logHistory(ChromeCastManager castManager, VodChromeCastActivity activity) {
        logHistory(castManager, activity, false);
    }

    public static void logHistoryEndOfPlayback(ChromeCastManager castManager, VodChromeCastActivity activity) {
        logHistory(castManager, activity, true);
    }

    /**
     * Stores the position of the VOD being cast (from the start again when it played to the end) in the
     * viewing history, under the contents ids its load request put in the media's custom data.
     */
    private static void logHistory(ChromeCastManager castManager, Context context, boolean endOfPlayback) {
        try {
            MediaInfo mediaInfo = castManager.getRemoteMediaInformation();
            // No media, no custom data or no contents_id means nothing is stored.
            if (mediaInfo == null || mediaInfo.getCustomData() == null) return;
            JSONObject customData = mediaInfo.getCustomData();
            if (!customData.has("contents_id")) return;
            int contentsId = customData.getInt("contents_id");

            VodHistoryManager.HistoryData historyData = new VodHistoryManager().new HistoryData();
            // optInt gives 0 when album_contents_id is absent.
            historyData.setAlbumContentsId(customData.optInt("album_contents_id"));
            historyData.setContentsId(contentsId);
            // Local time in the same pattern as NOTIFICATION_LAST_VIEW_DATE_NONE.
            historyData.setEndDate(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            // The long position from the cast manager is narrowed to int with intValue.
            historyData.setStopPosition(endOfPlayback ? 0 : Long.valueOf(castManager.getCurrentMediaPosition()).intValue());
            // Only the first image of the metadata is used as the thumbnail.
            if (mediaInfo.getMetadata() != null && mediaInfo.getMetadata().getImages().size() > 0) {
                historyData.setThumbnailUrl(mediaInfo.getMetadata().getImages().get(0).getUrl().toString());
            }

            VodHistoryManager manager = VodHistoryManager.getInstance();
            // The context is set on the shared manager before setData writes.
            manager.setContext(context);
            manager.setData(context, contentsId, historyData);
        } catch (Exception e) {
            // Any exception, from JSON or from the cast calls, is logged and not rethrown, and the
            // history write is skipped.
            Timber.e(e, "logHistory");
        }
    }
}
