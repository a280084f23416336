/*
 * Shows the user's own feed list in a FeedListFragment and places posting a photo and opening a
 * feed's detail behind the in-app billing subscription check. Photo posting, and opening
 * members-only feeds, first run inappbillingModule.startAction, whose success callback continues
 * to the fan feed module. Other feeds go straight to the detail request. isRequesting is shared by
 * these flows, so a second tap is ignored while one runs; the success, maintenance and error
 * callbacks clear it, and onResume resets it. After a photo post, onActivityResult shows the
 * post-completion dialog.
 */
package com.brinoren.sfs.tenant.module.fanfeed.activity;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTFeedDetailResponseBean;
import com.brinoren.sfs.libapi.task.listener.FCTFeedDetailTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.BaseFragment;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.view.FloatingImageLayout;
import com.brinoren.sfs.tenant.module.fanfeed.SfsFanFeedModule;
import com.brinoren.sfs.tenant.module.fanfeed.common.ActivityLinker;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FeedListFragment;
import com.brinoren.sfs.tenant.module.fanfeed.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.fanfeed.mapper.FanfeedDetailModelMapper;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedDetailModel;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedListInfoModel;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;

import timber.log.Timber;

public class FanfeedMyfeedActivity extends ModuleBaseActivity implements View.OnClickListener, FeedListFragment.OnFeedSelectedListener {

    private SfsFanFeedModule fanFeedModule;
    private SfsInappbillingModule inappbillingModule;
    private FloatingImageLayout postPhotoImageView;
    private ProgressDialog progressDialog = null;

    /**
     * Set when a billing check or detail request starts and cleared by its outcome callbacks;
     * while true, taps on the post button and on feeds do nothing.
     */
    private boolean isRequesting = false;

    public static Intent createIntent(Context context) {
        return new Intent(context, FanfeedMyfeedActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(this, getString(R.string.title_activity_fanfeed_my_feed), -1);
        setContentView(R.layout.activity_module_fanfeed_myfeed);

        // Both modules come from the module manager; the billing module may be absent, and
        // onCreate and onDestroy forward to it only when it exists.
        fanFeedModule = (SfsFanFeedModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.FanFeed);
        inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
        if (inappbillingModule != null) {
            inappbillingModule.onCreate(this);
        }

        postPhotoImageView = (FloatingImageLayout) findViewById(R.id.btn_fanfeed_feed_list_post_photo);
        // When user photo posting is disabled, the floating button is hidden and gets no click
        // listener.
        if (Preference.isPostUserPhotoEnabled()) {
        postPhotoImageView.setOnClickListener(this);
        } else {
            postPhotoImageView.setVisibility(View.GONE);
        }

        // On recreation the fragment manager restores the existing fragment, so a new list
        // fragment is added only on a first start.
        if (savedInstanceState == null) {
            replaceContainerFragment(FeedListFragment.createMyInstance(), false);
        }

        // Analytics
        sendAnalytics("ファンフィード/自分の投稿");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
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
        // Clears the flag whenever the screen returns to the foreground, so a flow that left it
        // set does not block taps from then on.
        isRequesting = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up button in the action bar closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                // なにもしない
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void replaceContainerFragment(BaseFragment fragment, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.feed_list_container, fragment);
        // The only caller passes false, so the list replaces the container without adding a back
        // stack entry.
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        // Commit the transaction
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        Timber.d("onClick: %s", v);

        // Only a click whose view id matches the floating layout's image view starts the posting
        // flow.
        if (v.getId() == postPhotoImageView.getImageViewId()) {
            navigateToPostPhotoIfPurchased();
        }
    }

    private void navigateToPostPhotoIfPurchased() {
        Timber.d("navigateToPostPhotoIfPurchased: isRequesting=%s", isRequesting);
        // A second tap while a check or request is running is dropped. The flag is set before
        // startAction, so callbacks that arrive later find it set.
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
                // The progress dialog covers the subscription check and is hidden again in
                // onCheckSubscriptionFinished.
                showProgressDialog(message);
            }

            @Override
            public void onCheckSubscriptionFinished() {
                super.onCheckSubscriptionFinished();
                hideProgressDialog();
            }

            @Override
            public void onPurchaseSucceeded(Activity callerActivity) {
                Timber.d("onPurchaseSucceeded");
                if (callerActivity != null) {
                    // callerActivity, when given, is finished before moving on to the post screen.
                    callerActivity.finish();
                }
                isRequesting = false;

                navigateToPostPhoto();
            }

            @Override
            public void onMaintenance(String message) {
                isRequesting = false;
                showMaintain(message);
            }

            @Override
            public void onException(Exception e) {
                isRequesting = false;
                showError(e);
            }
        });
    }

    private void navigateToPostPhoto() {
        Timber.d("navigateToPostPhoto");
        fanFeedModule.startAction(this, SfsFanFeedModule.ACTION_SHOW_POST_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 投稿完了画面からの戻りをキャッチ
        if (requestCode == SfsFanFeedModule.RESULT_POSTING && resultCode == RESULT_FIRST_USER) {

            // Reached only on a return from the posting flow with RESULT_FIRST_USER; the dialog
            // shown here is driven by ActivityLinker and the listener below.
            ActivityLinker activityLinker = new ActivityLinker();

            // 画像投稿完了後に表示するダイアログでのリスナーアクションを設定
            ActivityLinker.OnDialogEndListener dialogEndListener = new ActivityLinker.OnDialogEndListener() {

                @Override
                public void onList() {
                }

                @Override
                public void onClose() {
                }

            };
            activityLinker.setDialogEndListener(dialogEndListener);
            activityLinker.showDialogAfterFCTPost(this);
        }
    }

    private void navigateToFeedDetailIfPurchased(final FanfeedListInfoModel feed) {
        Timber.d("navigateToFeedDetailIfPurchased: isRequesting=%s", isRequesting);
        if (isRequesting) {
            return;
        }

        // Without the billing module no feed detail opens, whether or not the feed is
        // members-only.
        if (inappbillingModule == null) {
            return;
        }

        // Members-only feeds need a subscription check first; all other feeds skip billing and go
        // straight to the detail request.
        if (isMembersOnly(feed)) {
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
                public void onPurchaseSucceeded(Activity callerActivity) {
                    Timber.d("onPurchaseSucceeded");
                    if (callerActivity != null) {
                        callerActivity.finish();
                    }
                    // The flag must be cleared before navigateToFeedDetail, which returns at once
                    // while it is set.
                    isRequesting = false;
                    navigateToFeedDetail(feed);
                }

                @Override
                public void onMaintenance(String message) {
                    Timber.d("onMaintenance");
                    isRequesting = false;
                    showMaintain(message);
                }

                @Override
                public void onException(Exception e) {
                    Timber.e(e, "onException");
                    isRequesting = false;
                    showError(e);
                }
            });
        } else {
            navigateToFeedDetail(feed);
        }
    }

    private boolean isMembersOnly(FanfeedListInfoModel feed) {
        boolean isMembersOnly = false;
        // officialの場合はフィード側の設定、それ以外はアプリ設定に従う
        if (FeedType.OFFICIAL.equals(feed.getFeedType())) {
            // Official feeds use their own members-only setting, and every other type follows the
            // app-wide property. For example, a user photo feed is members-only exactly when
            // Property.isFanfeedMemberOnly() returns true.
            isMembersOnly = feed.isMembersOnly();
        } else {
            isMembersOnly = Property.isFanfeedMemberOnly();
        }
        Timber.d("isMembersOnly: feedType=%s, isMembersOnly=%s", feed.getFeedType(), isMembersOnly);

        return isMembersOnly;
    }

    private void navigateToFeedDetail(final FanfeedListInfoModel feed) {
        if (isRequesting) {
            return;
        }
        // Set again here for the detail request, so the list cannot start a second request before
        // a callback clears it.
        isRequesting = true;

        final int articleNo = feed.getArticleNo();
        final String defaultNickname = getString(R.string.fanfeed_owner_nickname);
        final Context context = this;

        RequestHelper.requestFCTFeedDetail(articleNo, feed.getFeedType(), new FCTFeedDetailTaskListener() {
            @Override
            public void FCTFeedDetailOnResponse(FCTFeedDetailResponseBean _b) {
                Timber.d("FCTFeedDetailOnResponse");

                // Cleared on every response. If the response carries no data, nothing opens and
                // the tap has no visible effect.
                isRequesting = false;
                if (_b.getData() != null) {

                    // The mapped model takes the article number from the tapped feed and the
                    // localized default nickname; the fan feed module then opens the detail screen
                    // with it.
                    FanfeedDetailModel detailModel = FanfeedDetailModelMapper.transform(articleNo, defaultNickname, _b.getData());
                    Timber.d("FCTFeedDetailOnResponse: detailModel=%s", detailModel);

                    fanFeedModule.startAction(context, SfsFanFeedModule.ACTION_SHOW_FEED_DETAIL, detailModel);
                }
            }

            @Override
            public void FCTFeedDetailOnException(Exception _e) {
                Timber.e(_e, "FCTFeedDetailOnException");
                isRequesting = false;
                showError(_e);
            }

            @Override
            public void FCTFeedDetailOnMentenance(BaseResponseBean _b) {
                Timber.d("FCTFeedDetailOnMentenance");
                isRequesting = false;
                showMaintain(_b);
            }
        });

    }

    @Override
    public void onFeedSelected(FanfeedListInfoModel feed) {
        Timber.d("onFeedSelected: %s", feed);

        // The feed type decides both the members-only rule and the detail request, so a feed
        // without one is logged and ignored.
        if (feed.getFeedType() == null) {
            Timber.w("feed is invalid!");
            return;
        }

        navigateToFeedDetailIfPurchased(feed);
    }
}
