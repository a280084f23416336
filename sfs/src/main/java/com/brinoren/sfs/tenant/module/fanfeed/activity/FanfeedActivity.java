/*
 * Shows fan feed categories as a horizontal tab strip over a swipeable pager, and routes taps on
 * feeds, profiles, tags and the photo button to other screens once a subscription check passes
 * where one is needed. Each onResume asks the server for the member status level. Its response
 * sets the level, shows or hides the notice menu item, fetches the notice badge count for level 1,
 * and then calls getData, which loads the tab list and rebuilds both adapters. The isRequesting
 * flag is shared by every navigation path, so only one subscription check or detail request runs
 * at a time. currentTab records the last page handled by the page listener, so the player on the
 * page being left can be stopped before the new page starts.
 */
package com.brinoren.sfs.tenant.module.fanfeed.activity;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TabHost;

import androidx.viewpager.widget.ViewPager;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.libapi.bean.request.FCTNotificationCountRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTFeedDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTNotificationCountResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTTabListResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.task.FCTNotificationCountTask;
import com.brinoren.sfs.libapi.task.listener.FCTFeedDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.FCTNotificationCountTaskListener;
import com.brinoren.sfs.libapi.task.listener.FCTTabListTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.BaseFragment;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.view.FloatingImageLayout;
import com.brinoren.sfs.tenant.module.fanfeed.SfsFanFeedModule;
import com.brinoren.sfs.tenant.module.fanfeed.adapter.FanFeedPagerAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.adapter.FeedCategoryTabAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.common.ActivityLinker;
import com.brinoren.sfs.tenant.module.fanfeed.customview.SmoothScrollViewPager;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedCategoryType;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FeedListFragment;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FeedNewsDetailFragment;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FeedNewsRichListFragment;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FeedNewsRssListFragment;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FeedSpecialLivePlayerFragment;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FeedSpecialNewsPlayerFragment;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FeedTagListFragment;
import com.brinoren.sfs.tenant.module.fanfeed.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.fanfeed.mapper.FanfeedDetailModelMapper;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedDetailModel;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedListInfoModel;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.pushnotification.SfsPushNotificationModule;

import timber.log.Timber;

/**
 * Abstract base activity that receives callbacks from the tab adapter and the list fragments, and
 * maps each one to a module action or a subscription-gated navigation.
 */
public abstract class FanfeedActivity extends ModuleBaseActivity implements TabHost.OnTabChangeListener,
        View.OnClickListener, FeedListFragment.OnFeedSelectedListener, FeedListFragment.OnProfileSelectedListener,
        FeedNewsRssListFragment.OnNewsRssSelectedListener,
        FeedNewsRichListFragment.OnNewsRichSelectedListener,
        FeedTagListFragment.OnTagSelectedListener,
        FeedCategoryTabAdapter.OnFeedCategoryTabSelectedListener {

    public static final String TAG = FanfeedActivity.class.getSimpleName();

    /**
     * Bundle key under which onSaveInstanceState stores currentTab. onCreate reads it back only
     * when the activity is recreated.
     */
    private static final String KEY_CURRENT_TAB = "current_tab";
    /**
     * Fallback used when the saved bundle has no tab entry. On a first launch nothing is restored,
     * so currentTab keeps the int default of 0, not this value.
     */
    private static final int DEFAULT_CURRENT_TAB = -1;

    /**
     * Index of the page that PageChangeListner last accepted. It is compared with each newly
     * selected page, so a repeat selection is ignored and the old page's player can be found and
     * stopped.
     */
    private int currentTab;
    /**
     * Name of the selected tab, captured before the tab list is reloaded. Matching by name lets
     * getData reselect the same tab even if its index moved after a tab edit.
     */
    private String currentTabName;

    // モジュール
    private SfsFanFeedModule fanFeedModule;
    /**
     * Protected so subclasses can reach it. It is obtained and initialised in onCreate and
     * released in onDestroy, and every subscription-gated navigation runs through it.
     */
    protected SfsInappbillingModule inappbillingModule;

    private ProgressDialog progressDialog = null;

    private int currentVolume;

    // 連続タップ判定用
    private boolean isRequesting = false;

    /**
     * Refers to this activity, for code that passes the activity to the adapters, such as getData
     * inside its listener where a bare this would mean the listener.
     */
    private FanfeedActivity me;

    /**
     * Custom action view of the notice menu item, set in onCreateOptionsMenu. It stays null until
     * the menu exists, and in that case setNotificationUpdate skips the badge update.
     */
    private View notificationIcon;

    /**
     * Member status level from the last subscription response. 0 means no subscription and hides
     * the notice menu item; any other value shows it; 1 also triggers the badge count request. The
     * level is also passed to both adapters when tabs are built.
     */
    private int currentMemberStatusLevel = 0;
    private FloatingImageLayout postPhotoImageView;
    // タブがタッチされたか
    private boolean isTouchTab = false;

    /**
     * Menu kept from onCreateOptionsMenu so onResume and the asynchronous status response can
     * toggle the notice item later. Each toggle checks for null because the response can arrive
     * before the menu is created.
     */
    private Menu menu;

    // タブ一覧情報
    protected FCTTabListResponseBean FCTTabListResponseBean;

    // 表示ビュー
    protected HorizontalScrollView tabsScroll;
    /**
     * Pager whose pages match the tab strip index for index. Both getData and the tab callbacks
     * move it, and page changes go to PageChangeListner.
     */
    private SmoothScrollViewPager viewPager;

    // タブデータ
    protected FeedCategoryTabAdapter feedCategoryTabAdapter;
    // フィードデータ
    protected FanFeedPagerAdapter fanFeedPagerAdapter;

    /**
     * Removes a global layout listener using whichever method the running API level provides: the
     * old removeGlobalOnLayoutListener name below JELLY_BEAN, and removeOnGlobalLayoutListener
     * from then on. A null observer is a no-op.
     */
    public static void removeGlobalOnLayoutListener(ViewTreeObserver observer,
                                                    ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (observer == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            observer.removeGlobalOnLayoutListener(listener);
        } else {
            observer.removeOnGlobalLayoutListener(listener);
        }
    }

    /**
     * Launch action taken from the intent extra "action", 0 when absent. getData consumes
     * ACTION_FEED_LIST once and resets this to 0, so later reloads restore the previous tab
     * instead of jumping back to the user tab.
     */
    private int action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Timber.d("onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_fanfeed_top);

        me = FanfeedActivity.this;

        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setLogo(this, R.drawable.logo_actionbar);
        ActionBarHelper.setHomeAsUpIndicator(this, R.drawable.icon_actionbar_sidemenu);

        fanFeedModule = (SfsFanFeedModule) SfsModuleManager.getInstance()
                .getModule(SfsModuleSignature.FanFeed);

        inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance()
                .getModule(SfsModuleSignature.Inappbilling);
        // Paired with inappbillingModule.onDestroy in onDestroy.
        inappbillingModule.onCreate(this);

        // タブ
        tabsScroll = (HorizontalScrollView) findViewById(R.id.tabs_scroll);
        feedCategoryTabAdapter = new FeedCategoryTabAdapter(me);
        // The tab adapter reports taps back through onTabSelected and onEditTabSelected, which
        // move the pager or open the tab editor.
        feedCategoryTabAdapter.setListener(this);

        viewPager = (SmoothScrollViewPager) findViewById(R.id.feed_list_container);
        // The pager adapter uses the framework fragment manager, so its page fragments are
        // android.app fragments.
        fanFeedPagerAdapter = new FanFeedPagerAdapter(getFragmentManager());
        viewPager.setAdapter(fanFeedPagerAdapter);
        // Keeps one page on each side of the current page alive next to it.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new PageChangeListner());
        viewPager.setDuration(500); //スクロール時間

        // Restores currentTab only on recreation, so the page listener still compares against the
        // page that was active before the activity was recreated.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt(KEY_CURRENT_TAB, DEFAULT_CURRENT_TAB);
        }
        final HorizontalScrollView scrollView = (HorizontalScrollView) findViewById(
                R.id.tabs_scroll);
        // Observes layout of the tab scroll view. The listener removes itself after the first
        // layout pass in which the view has a real width.
        ViewTreeObserver vto = scrollView.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        if (scrollView == null) {
                            return;
                        }
                        // A width of zero means the view has not been measured yet, so the
                        // listener stays registered and runs again on the next layout pass.
                        if (scrollView.getWidth() <= 0) {
                            return;
                        }

                        // 初回レイアウト後は監視を解除する
                        removeGlobalOnLayoutListener(scrollView.getViewTreeObserver(), this);
                        int[] loc = new int[2];
                        scrollView.getLocationOnScreen(loc);
                        int scrollHeight = (scrollView.getHeight() - loc[1]) / 3;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        BLog.e(this.getClass().getName(), ex);
                    }
                }
            });
        }

        // Floating photo-post button. Its visibility and click handling depend on the user photo
        // posting preference.
        postPhotoImageView = (FloatingImageLayout) findViewById(R.id.btn_fanfeed_feed_list_post_photo);

        //設定が無効の場合非表示にする
        if (Preference.isPostUserPhotoEnabled()) {
            // onClick routes the tap by comparing the clicked view's id with this layout's image
            // view id.
            postPhotoImageView.setOnClickListener(this);
            // Hides the button while the soft keyboard is shown and brings it back when the
            // keyboard closes, so it does not float above the keyboard.
            postPhotoImageView.setListener(new FloatingImageLayout.OnSoftKeyShownListener() {
                @Override
                public void onSoftKeyShown(boolean softKeyShown) {
                    if (softKeyShown) {
                        postPhotoImageView.setVisibility(View.INVISIBLE);
                    } else {
                        postPhotoImageView.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // GONE, unlike INVISIBLE, also frees the button's layout space when photo posting is
            // disabled.
            postPhotoImageView.setVisibility(View.GONE);
        }
        action = getIntent().getIntExtra("action", 0);
    }

    @Override
    protected void onDestroy() {
        Timber.d("onDestroy");
        super.onDestroy();

        if (inappbillingModule != null) {
            inappbillingModule.onDestroy(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isRequesting = false;

        SfsPushNotificationModule.registWithCheck(this);

        setMemberStatusLevel();

        // Applies the level saved from the previous response straight away. The new status
        // response applies the fresh level again when it arrives.
        if (currentMemberStatusLevel != 0) { //通知の表示非表示
            if (menu != null) {
                menu.findItem(R.id.fanfeed_menu_btn_activity).setVisible(true);
            }
        } else {
            if (menu != null) {
                menu.findItem(R.id.fanfeed_menu_btn_activity).setVisible(false);
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        MenuItem menuActivity = menu.add(0, R.id.fanfeed_menu_btn_activity, Menu.NONE, "");
        menuActivity.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menuActivity.setActionView(R.layout.view_module_fanfeed_menu_button_activity);
        notificationIcon = menuActivity.getActionView();
        menuActivity.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), FanfeedNoticeActivity.class);
                startActivity(intent);
            }
        });

        // Handles a menu created after a status response was already received.
        if (currentMemberStatusLevel != 0) { //通知の表示非表示
            menuActivity.setVisible(true);
        } else {
            menuActivity.setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View view) {
        Timber.d("onClick: %s", view);

        // 写真投稿ボタン
        if (view.getId() == postPhotoImageView.getImageViewId()) {
            navigateToPostPhotoIfPurchased();
        }
    }

    /**
     * Opens a feed detail page. Members-only feeds first go through the billing module's
     * subscription check; other feeds open directly. If the billing module is null, nothing
     * happens. A tap is ignored while another check or request is running.
     */
    private void navigateToFeedDetailIfPurchased(final FanfeedListInfoModel feed) {

        Timber.d("navigateToFeedDetailIfPurchased: isRequesting=%s", isRequesting);
        if (isRequesting) {
            return;
        }

        if (inappbillingModule != null) {
            if (isMembersOnly(feed)) {
                // Set before startAction, so a second tap during the check is dropped. Each
                // terminal callback below (success, maintenance, exception) clears it again.
                isRequesting = true;
                final Context context = this;
                inappbillingModule.startAction(this, new SfsInappbillingModule.SimpleOnSubscriptionListener() {
                    @Override
                    public void onCheckSubscriptionStarted() {
                        super.onCheckSubscriptionStarted();
                        // The progress dialog covers the time the subscription check takes and is
                        // hidden in onCheckSubscriptionFinished.
                        String message = ResourceHelper.getString(context, R.string.iab_check_subscription_progress);
                        showProgressDialog(message);
                    }

                    @Override
                    public void onCheckSubscriptionFinished() {
                        super.onCheckSubscriptionFinished();
                        hideProgressDialog();
                    }

                    @Override
                    public void onPurchaseSucceeded(Activity activity) {
                        Timber.d("onPurchaseSucceeded");
                        // The activity passed in is the billing screen that completed the
                        // purchase. Finishing it returns the user here before the next screen
                        // opens.
                        if (activity != null) {
                            activity.finish();
                        }

                        // Must be cleared before navigateToFeedDetail, because that method returns
                        // at once while the flag is set and the detail would never open.
                        isRequesting = false;
                        navigateToFeedDetail(feed);
                    }

                    @Override
                    public void onMaintenance(String detailErrorMsg) {
                        Timber.d("onMaintenance");
                        isRequesting = false;
                        showMaintain(detailErrorMsg);
                    }

                    @Override
                    public void onException(Exception ex) {
                        Timber.e(ex, "onException");
                        isRequesting = false;
                        showError(ex);
                    }
                });
            } else {
                // No check is needed here. isRequesting is still false, so navigateToFeedDetail
                // goes ahead and sets the flag itself.
                navigateToFeedDetail(feed);
            }
        }
    }

    /**
     * Opens another member's profile. Unlike feed details, this always requires the subscription
     * check, whatever the feed type.
     */
    private void navigateToFeedOtherProfileIfPurchased(final FanfeedListInfoModel feed) {

        Timber.d("navigateToFeedDetailIfPurchased: isRequesting=%s", isRequesting);
        if (isRequesting) {
            return;
        }

        if (inappbillingModule != null) {
            isRequesting = true;
            final Context context = this;
            inappbillingModule.startAction(this, new SfsInappbillingModule.SimpleOnSubscriptionListener() {
                @Override
                public void onCheckSubscriptionStarted() {
                    super.onCheckSubscriptionStarted();
                    String message = ResourceHelper.getString(context, R.string.iab_check_subscription_progress);
                    showProgressDialog(message);
                }

                @Override
                public void onCheckSubscriptionFinished() {
                    super.onCheckSubscriptionFinished();
                    hideProgressDialog();
                }

                @Override
                public void onPurchaseSucceeded(Activity activity) {
                    Timber.d("onPurchaseSucceeded");
                    if (activity != null) {
                        activity.finish();
                    }

                    isRequesting = false;
                    navigateToFeedOtherProfile(feed);
                }

                @Override
                public void onMaintenance(String detailErrorMsg) {
                    Timber.d("onMaintenance");
                    isRequesting = false;
                    showMaintain(detailErrorMsg);
                }

                @Override
                public void onException(Exception ex) {
                    Timber.e(ex, "onException");
                    isRequesting = false;
                    showError(ex);
                }
            });
        }
    }


    /**
     * Opens the tab editor behind the same subscription check. It is reached both from the edit
     * tab callback and from swiping onto the edit tab page.
     */
    private void navigateToTabEditIfPurchased() {

        Timber.d("navigateToFeedDetailIfPurchased: isRequesting=%s", isRequesting);
        if (isRequesting) {
            return;
        }

        if (inappbillingModule != null) {
            isRequesting = true;
            final Context context = this;
            inappbillingModule.startAction(this, new SfsInappbillingModule.SimpleOnSubscriptionListener() {
                @Override
                public void onCheckSubscriptionStarted() {
                    super.onCheckSubscriptionStarted();
                    String message = ResourceHelper.getString(context, R.string.iab_check_subscription_progress);
                    showProgressDialog(message);
                }

                @Override
                public void onCheckSubscriptionFinished() {
                    super.onCheckSubscriptionFinished();
                    hideProgressDialog();
                }

                @Override
                public void onPurchaseSucceeded(Activity activity) {
                    Timber.d("onPurchaseSucceeded");
                    if (activity != null) {
                        activity.finish();
                    }

                    isRequesting = false;
                    Intent intent = FanfeedTabEditActivity.createIntent(FanfeedActivity.this);
                    // Passes the current tab names and types, excluding tag tabs, as two parallel
                    // lists under separate extras.
                    intent.putCharSequenceArrayListExtra("DISABLE_TAB_DATA", feedCategoryTabAdapter.getTabNameListWithoutTag());
                    intent.putIntegerArrayListExtra("DISABLE_TAB_DATA_TYPE", feedCategoryTabAdapter.getTabTypeWithoutTag());
                    startActivity(intent);
                }

                @Override
                public void onMaintenance(String detailErrorMsg) {
                    Timber.d("onMaintenance");
                    isRequesting = false;
                    showMaintain(detailErrorMsg);
                }

                @Override
                public void onException(Exception ex) {
                    Timber.e(ex, "onException");
                    isRequesting = false;
                    showError(ex);
                }
            });
        }
    }

    /**
     * Official feeds use their own members-only flag; every other feed type uses the global fan
     * feed property. For example, an official feed with flag false opens freely, while a user feed
     * opens freely only when the property is false.
     */
    private boolean isMembersOnly(FanfeedListInfoModel feed) {

        boolean isMembersOnly = false;
        if (FeedType.OFFICIAL.equals(feed.getFeedType())) {
            isMembersOnly = feed.isMembersOnly();
        } else {
            isMembersOnly = Property.isFanfeedMemberOnly();
        }

        Timber.d("isMembersOnly: feedType=%s, isMembersOnly=%s", feed.getFeedType(), isMembersOnly);
        return isMembersOnly;
    }

    /**
     * Requests the feed detail for the article number and feed type, maps it into a detail model
     * with the owner nickname string, and passes it to the fan feed module to show. A response
     * with no data shows nothing. Exception and maintenance callbacks only log and release the
     * flag.
     */
    private void navigateToFeedDetail(final FanfeedListInfoModel feed) {

        if (isRequesting) {
            return;
        }

        final Integer articleNo = feed.getArticleNo();
        // Resolved before the request so the asynchronous callback can use it without going back
        // to the resources.
        final String nickName = this.getString(R.string.fanfeed_owner_nickname);

        isRequesting = true;
        final Context context = this;
        RequestHelper.requestFCTFeedDetail(articleNo, feed.getFeedType(), new FCTFeedDetailTaskListener() {
            @Override
            public void FCTFeedDetailOnResponse(FCTFeedDetailResponseBean responseBean) {
                Timber.d("FCTFeedDetailOnResponse");
                isRequesting = false;

                if (responseBean.getData() != null) {

                    FanfeedDetailModel detailModel = FanfeedDetailModelMapper.transform(articleNo,
                            nickName, responseBean.getData());
                    Timber.d("FCTFeedDetailOnResponse: detailModel=%s", detailModel);

                    fanFeedModule.startAction(context, SfsFanFeedModule.ACTION_SHOW_FEED_DETAIL, detailModel);
                }
            }

            @Override
            public void FCTFeedDetailOnException(Exception ex) {
                Timber.e(ex, "FCTFeedDetailOnException");
                isRequesting = false;
            }

            @Override
            public void FCTFeedDetailOnMentenance(BaseResponseBean responseBean) {
                Timber.d("FCTFeedDetailOnMentenance");
                isRequesting = false;
            }
        });
    }

    /**
     * Checks the subscription before opening the photo post screen, with the same flag and dialog
     * handling as the other gated paths. It is only reached from the photo button, which is wired
     * up only when posting is enabled.
     */
    private void navigateToPostPhotoIfPurchased() {

        Timber.d("navigateToPostPhotoIfPurchased: isRequesting=%s", isRequesting);
        if (isRequesting) {
            return;
        }

        isRequesting = true;
        final Context context = this;

        inappbillingModule.startAction(this, new SfsInappbillingModule.SimpleOnSubscriptionListener() {
            @Override
            public void onCheckSubscriptionStarted() {
                super.onCheckSubscriptionStarted();
                String message = ResourceHelper.getString(context, R.string.iab_check_subscription_progress);
                showProgressDialog(message);
            }

            @Override
            public void onCheckSubscriptionFinished() {
                super.onCheckSubscriptionFinished();
                hideProgressDialog();
            }

            @Override
            public void onPurchaseSucceeded(Activity activity) {
                Timber.d("onPurchaseSucceeded");
                if (activity != null) {
                    activity.finish();
                }

                isRequesting = false;
                navigateToPostPhoto();
            }

            @Override
            public void onMaintenance(String detailErrorMsg) {
                Timber.d("onMaintenance");
                isRequesting = false;
                showMaintain(detailErrorMsg);
            }

            @Override
            public void onException(Exception ex) {
                Timber.e(ex, "onException");
                isRequesting = false;
                showError(ex);
            }
        });
    }

    private void navigateToPostPhoto() {

        Timber.d("navigateToPostPhoto");
        fanFeedModule.startAction(FanfeedActivity.this, SfsFanFeedModule.ACTION_SHOW_POST_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SfsFanFeedModule.RESULT_POSTING) {
            if (resultCode == RESULT_FIRST_USER) {
                ActivityLinker activityLink = new ActivityLinker();
                // 投稿完了ダイアログを表示する
                activityLink.setDialogEndListener(new ActivityLinker.OnDialogEndListener() {
                    @Override
                    public void onList() {
                    }

                    @Override
                    public void onClose() {
                    }
                });
                activityLink.showDialogAfterFCTPost(this);
            }
        }
    }

    private void navigateToFeedOtherProfile(FanfeedListInfoModel feed) {

        Timber.d("navigateToOtherProfile");
        fanFeedModule.startAction(this, SfsFanFeedModule.ACTION_SHOW_FEED_PROFILE, feed.getMembershipId());
    }

    @Override
    public void onTabSelected(int position) {
        sendAnalytics("ファンフィード/タブ/" + feedCategoryTabAdapter.getTabName(position));
        viewPager.setCurrentItem(position, true);
        isTouchTab = true;
    }

    /**
     * タブの編集が選択された場合
     */
    @Override
    public void onEditTabSelected() {
        // Goes through the same subscription gate used when the edit page is swiped into view.
        navigateToTabEditIfPurchased();
    }

    @Override
    public void onTabChanged(String tabId) {
        sendAnalytics("ファンフィード/タブ/" + feedCategoryTabAdapter.getTabName(0));
        viewPager.setCurrentItem(0, true);
        isTouchTab = true;
    }

    @Override
    public void onFeedSelected(FanfeedListInfoModel feed) {

        Timber.d("onFeedSelected: %s", feed);

        // A feed without a type cannot be classified by isMembersOnly or requested from the detail
        // API, so it is dropped with a warning.
        if (feed.getFeedType() == null) {
            Timber.w("feed is invalid!");
            return;
        }
        navigateToFeedDetailIfPurchased(feed);
    }

    @Override
    public void onProfileSelected(FanfeedListInfoModel feed) {
        // No feed type check is needed here, because only the membership id is used later.
        navigateToFeedOtherProfileIfPurchased(feed);
    }

    @Override
    public void onNewsRssSelected(FanfeedListInfoModel feed) {

        Timber.d("onNewsRssSelected: %s", feed);

        // Same type check as onFeedSelected, because the same detail path follows.
        if (feed.getFeedType() == null) {
            Timber.w("feed is invalid!");
            return;
        }
        navigateToFeedDetailIfPurchased(feed);

    }

    @Override
    public void onNewsRichSelected(FanfeedListInfoModel feed) {

        Timber.d("onNewsRichSelected: %s", feed);

        // Same type check as onFeedSelected, because the same detail path follows.
        if (feed.getFeedType() == null) {
            Timber.w("feed is invalid!");
            return;
        }
        navigateToFeedDetailIfPurchased(feed);
    }

    /**
     * タグがタップされた場合
     *
     * @param tag
     */
    @Override
    public void onTagSelected(String tag, Integer actionNo) {
        // Passes the tapped tag and its action number to the fan feed module, which opens the tag
        // feed list.
        fanFeedModule.startAction(this, SfsFanFeedModule.ACTION_SHOW_TAG_FEED_LIST, tag, actionNo);
    }


    /**
     * Replaces whatever is in the feed list container with the given fragment, optionally adding
     * the change to the back stack so Back restores the previous content.
     */
    private void replaceContainerFragment(BaseFragment innerFragment, boolean hasBackStack) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.feed_list_container, innerFragment);
        if (hasBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore currentTab after the activity is recreated.
        outState.putInt(KEY_CURRENT_TAB, currentTab);
    }

    /**
     * Reloads the tab list and reselects a tab. The current tab name is read before the request
     * because setData rebuilds the tabs. The order of choice is: the user tab when launched with
     * ACTION_FEED_LIST, then the previously selected tab by name, then the first tab.
     */
    protected void getData() {

        Timber.d("getData");
        currentTabName = feedCategoryTabAdapter.getTabName(feedCategoryTabAdapter.getCurrentTab());

        RequestHelper.requestTabList(new FCTTabListTaskListener() {
            @Override
            public void FCTTabListOnResponse(FCTTabListResponseBean response) {
                Timber.d("TabListOnResponse");

                // Stored even when unchanged, so subclasses always see the latest response.
                FanfeedActivity.this.FCTTabListResponseBean = response;

                // An identical response keeps the existing pages and selection untouched, so
                // repeated resumes do not rebuild the pager.
                if (fanFeedPagerAdapter.isSameResponseBean(response)) { //データが同じ場合なにもしない
                    return;
                }

                // Old pages are destroyed before new data is set, so fragments built for the
                // previous tab layout are not reused at the new indexes.
                fanFeedPagerAdapter.destroyAllItem(viewPager);
                fanFeedPagerAdapter.setData(me, response, currentMemberStatusLevel);
                fanFeedPagerAdapter.notifyDataSetChanged();
                feedCategoryTabAdapter.setData(tabsScroll, response, currentMemberStatusLevel);
                // ACTION_FEED_LIST is honoured only on the first successful rebuild, because
                // action is reset to 0 just after.
                if (action == TopActivity.ACTION_FEED_LIST) {
                    // ユーザー投稿タブを選択する
                    action = 0;
                    int index = feedCategoryTabAdapter.getTabIndex(getString(R.string.fanfeed_tab_user));
                    // getTabIndex returns -1 when no tab has that name. In that case the launch
                    // action is used up without changing the selection.
                    if (index != -1) {
                        feedCategoryTabAdapter.tabSelect(index);
                        sendAnalytics("ファンフィード/タブ/" + feedCategoryTabAdapter.getTabName(index));
                        viewPager.setCurrentItem(index);
                    }
                } else {
                    // 前回選択していたタブを選択する
                    int index = feedCategoryTabAdapter.getTabIndex(currentTabName);
                    // If the previous tab name is still present, for example at index 3 after a
                    // reorder, index 3 is selected. If it was removed, selection falls back to
                    // index 0.
                    if (index != -1) {
                        feedCategoryTabAdapter.tabSelect(index);
                        sendAnalytics("ファンフィード/タブ/" + feedCategoryTabAdapter.getTabName(index));
                        viewPager.setCurrentItem(index);
                    } else {
                        sendAnalytics("ファンフィード/タブ/" + feedCategoryTabAdapter.getTabName(0));
                        feedCategoryTabAdapter.tabSelect(0);
                        viewPager.setCurrentItem(0);
                    }
                }
            }

            @Override
            public void FCTTabListOnException(Exception ex) {
                Timber.d("TabListOnException");
                showError(ex);
            }

            @Override
            public void FCTTabListOnMentenance(BaseResponseBean responseBean) {
                Timber.d("TabListOnMaintenance");
                showMaintain(responseBean);
            }
        });
    }


    /**
     * メンバーステータス取得
     * 取得できない場合、ステータスは「課金なし」となる
     */
    private void setMemberStatusLevel() {

        Timber.d("setMemberStatusLevel");
        // Requests the member status. Its response is the only place getData starts, so on
        // exception or maintenance the tab list is not requested during this resume.
        com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper.checkSubscriptionStatusInAppRequestBean(this, new SubscriptionStatusInAppTaskListener() {
            @Override
            public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean response) {

                Timber.d("subscriptionStatusInAppOnResponse: %s",
                        response.getData() != null && response.getData().getMbtc() != null);

                // Stays 0 when the response has no data or no mbtc value, so a missing status is
                // treated as no subscription.
                int newStatusLevel = 0; // デフォルトは「課金なし」

                if (response.getData() != null && response.getData().getMbtc() != null) {

                    newStatusLevel = response.getData().getMbtc();
                    Timber.d("subscriptionStatusInAppOnResponse: %s", response.getData().getMbtc());

                }
                if (currentMemberStatusLevel != newStatusLevel) {
                    currentMemberStatusLevel = newStatusLevel;
                }

                // Only level 1 fetches the notice badge count. Other non-zero levels show the
                // notice icon without refreshing its badge.
                if (newStatusLevel == 1) { //通知のアップデート処理
                    setNotificationUpdate();
                }

                // Repeats the onResume toggle because this response arrives after onResume has
                // already run with the old level.
                if (currentMemberStatusLevel != 0) { //通知の表示非表示
                    if (menu != null) {
                        menu.findItem(R.id.fanfeed_menu_btn_activity).setVisible(true);
                    }
                } else {
                    if (menu != null) {
                        menu.findItem(R.id.fanfeed_menu_btn_activity).setVisible(false);
                    }
                }

                // Called after the level is updated, so the adapters are built with the new
                // status.
                getData();
                // 解析のためユーザー情報を設定
                if (response.getData() != null) {
                    // Analytics membership details are sent only when the response carries data.
                    // The level sent is the one just computed.
                    sendAnalytics(null, newStatusLevel, response.getData().getMbtc_membership_number(), response.getData().getMbtc_membership_days(), response.getData().getMbtc_membership_months(), response.getData().getMbtc_admission_date_yyyymm(), response.getData().getMbtc_admission_date_yyyymmdd());
                }
            }

            @Override
            public void subscriptionStatusInAppOnException(Exception ex) {
                Timber.e(ex, "subscriptionStatusInAppOnException");
                showError(ex);
            }

            @Override
            public void subscriptionStatusInAppOnMentenance(BaseResponseBean responseBean) {
                Timber.d("subscriptionStatusInAppOnMentenance");
                showMaintain(responseBean);
            }
        }, null);
    }

    /**
     * Fetches the unread notice count and shows the badge inside the menu action view when it is
     * above 0, or hides it otherwise. A null response or null data leaves the badge as it is.
     */
    private void setNotificationUpdate() {
        Timber.d("setNotificationUpdate");

        final FCTNotificationCountRequestBean bean = new FCTNotificationCountRequestBean();
        FCTNotificationCountTask task = new FCTNotificationCountTask();

        task.setListener(new FCTNotificationCountTaskListener() {
            @Override
            public void FCTNotificationCountOnResponse(FCTNotificationCountResponseBean responseBean) {

                if (responseBean != null && responseBean.getData() != null) {

                    if (responseBean.getData().getNotification_count() > 0) {
                        // The menu may not exist yet when this response arrives. The badge is then
                        // not updated until a later status response.
                        if (notificationIcon != null) {
                            ImageView iv = ((ImageView) notificationIcon.findViewById(R.id.notification_icon_update_icon));
                            iv.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (notificationIcon != null) {
                            ImageView iv = ((ImageView) notificationIcon.findViewById(R.id.notification_icon_update_icon));
                            iv.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void FCTNotificationCountOnMentenance(BaseResponseBean responseBean) {
                Timber.d("FCTNotificationCountOnMentenance");
                showMaintain(responseBean);
            }

            @Override
            public void FCTNotificationCountOnException(Exception ex) {
                Timber.d("FCTNotificationCountOnException");
                showError(ex);
            }
        });

        task.execute(bean);
    }

    /**
     * ページ切替リスナー
     */
    private class PageChangeListner implements ViewPager.OnPageChangeListener {

        /**
         * Unused scroll callback, required by the interface.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            try {

                if (currentTab == position) {
                    return;
                }

                int oldTab;
                // 選択されていたタブを再生停止/完了させる
                oldTab = currentTab;
                // A live tab changes the action bar, tab strip and pager padding, so leaving it
                // stops playback and restores all three.
                if (feedCategoryTabAdapter.getTabType(oldTab) == FeedCategoryType.SPECIALLIVE) {
                    // The cast relies on the adapter returning a live player fragment for
                    // SPECIALLIVE tabs. A ClassCastException would be swallowed by the outer
                    // catch.
                    FeedSpecialLivePlayerFragment currentFragment = (FeedSpecialLivePlayerFragment) fanFeedPagerAdapter.instantiateItem(viewPager, oldTab);
                    if (currentFragment != null) {
                        currentFragment.stopPlayer();

                        if (getActionBar() != null && !getActionBar().isShowing()) {
                            getActionBar().show();
                        }
                        tabsScroll.setVisibility(View.VISIBLE);
                        viewPager.setPadding(0, (int) getResources().getDimension(R.dimen.common_margin_small), 0, (int) getResources().getDimension(R.dimen.common_margin_medium));
                    }
                } else if (feedCategoryTabAdapter.getTabType(oldTab) == FeedCategoryType.SPECIALNEWS) {
                    // A news tab can hold either a detail fragment or a player fragment, so the
                    // type is checked before stopping and completing playback.
                    Object obj = fanFeedPagerAdapter.instantiateItem(viewPager, oldTab);
                    if (obj instanceof FeedSpecialNewsPlayerFragment) {
                        FeedSpecialNewsPlayerFragment currentFragment = (FeedSpecialNewsPlayerFragment) obj;
                        if (currentFragment != null) {
                            currentFragment.stopPlayer();
                            currentFragment.completePlay();
                        }
                    }
                }

                // Updated before the new page is handled, so the next swipe compares against this
                // position even if the code below throws.
                currentTab = position;

                // The edit tab is a real page: swiping onto it opens the editor behind the
                // subscription check instead of selecting the tab in the strip.
                if (feedCategoryTabAdapter.getTabType(position) == FeedCategoryType.TABEDIT) { //編集タブの場合
                    navigateToTabEditIfPurchased();

                } else {
                    // 現在選択されているフラグメントを開始
                    feedCategoryTabAdapter.tabSelect(position);

                    // Prepares the player, resumes the fragment if its player was stopped, starts
                    // playback, lets the fragment set action bar visibility, and removes the pager
                    // padding so the player fills the page.
                    if (feedCategoryTabAdapter.getTabType(position) == FeedCategoryType.SPECIALLIVE) { //スペシャルライブの時
                        FeedSpecialLivePlayerFragment currentFragment = (FeedSpecialLivePlayerFragment) fanFeedPagerAdapter.instantiateItem(viewPager, position);
                        if (currentFragment != null) {
                            currentFragment.initPlayer();
                            if (currentFragment.isStopPlayer()) {
                                currentFragment.onResume();
                            }
                            currentFragment.startPlayer();
                            currentFragment.updateActionBarVisible();
                            viewPager.setPadding(0, 0, 0, 0);
                        }

                    } else if (feedCategoryTabAdapter.getTabType(position) == FeedCategoryType.SPECIALNEWS) { //スペシャルニュースの時
                        // Detail fragments reload their display data each time the tab is
                        // selected. Player fragments are only initialised, and playback is left to
                        // the fragment.
                        Object obj = fanFeedPagerAdapter.instantiateItem(viewPager, position);
                        if (obj instanceof FeedNewsDetailFragment) {
                            Timber.d("---------------- select FeedNewsDetailFragment!! ");
                            ((FeedNewsDetailFragment) obj).getDispData();
                        }
                        if (obj instanceof FeedSpecialNewsPlayerFragment) {
                            FeedSpecialNewsPlayerFragment currentFragment = (FeedSpecialNewsPlayerFragment) obj;
                            if (currentFragment != null) {
                                currentFragment.initPlayer();
                            }
                        }

                    }
                }

            } catch (Exception ex) {
                // Exceptions are printed and swallowed so a failing page cannot break later page
                // changes. currentTab may already point at the new page by then.
                ex.printStackTrace();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Gives callers the billing module. It is null before onCreate has set it.
     */
    public SfsInappbillingModule getInAppBillingModule() {

        if (inappbillingModule == null) {
            return null;
        }

        return inappbillingModule;
    }
}
