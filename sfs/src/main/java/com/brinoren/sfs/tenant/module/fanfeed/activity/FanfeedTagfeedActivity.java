/*
 * Shows the fan-feed posts for one hash tag. The tag and an item sequence arrive as Intent extras:
 * the tag titles the action bar, and both go into a FeedListFragment placed in the feed list
 * container. Taps on a post, on a poster's profile and on the floating photo-post button pass
 * through the in-app billing module's subscription check, then the fan-feed module opens the
 * detail, profile or post screen. One isRequesting flag, shared by all these paths and their
 * callbacks, turns away a second request while one is pending. The success, maintenance and error
 * callbacks clear it, and so does onResume.
 */
package com.brinoren.sfs.tenant.module.fanfeed.activity;

import android.app.Activity;
import android.app.FragmentManager;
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

/**
 * ファンフィード：ハッシュタグ一覧画面
 */
public class FanfeedTagfeedActivity extends ModuleBaseActivity implements
        View.OnClickListener,
        FeedListFragment.OnFeedSelectedListener,
        FeedListFragment.OnProfileSelectedListener {

  /**
   * ハッシュタグ
   */
  private static final String ARG_PARAM_HASH_TAG_NM = FanfeedDetailVodActivity.class.getName() + ".hash_tag_nm";
  /**
   * アイテムシーケンス
   */
  private static final String ARG_PARAM_ITEM_SEQ = FanfeedDetailVodActivity.class.getName() + ".item_seq";

  /**
   * ハッシュタグ
   */
  private String argHashTagNm;
  /**
   * アイテムシーケンス
   */
  private Integer argItemSeq;
  /**
   * ProgressDialogクラス
   */
  private ProgressDialog progressDialog = null;
  /**
   * ファンフィード用モジュール
   */
  private SfsFanFeedModule fanFeedModule;
  /**
   * アプリ内課金モジュール
   */
  private SfsInappbillingModule inappbillingModule;
  /**
   * 画像投稿ボタン
   */
  private FloatingImageLayout postPhotoImageView;
  /**
   * 処理中フラグ
   */
  private boolean isRequesting = false;

  /**
   * Intent生成
   *
   * @param context
   * @param hashTagNm
   * @param itemSeq
   * @return Intent
   */
  public static Intent createIntent(final Context context, final String hashTagNm, final Integer itemSeq) {
    // Puts the extras under the same key constants that onCreate reads, so this screen should be
    // started through this method. A null itemSeq stores no usable int, so onCreate falls back to
    // -1.
    Intent intent = new Intent(context, FanfeedTagfeedActivity.class);
    intent.putExtra(ARG_PARAM_HASH_TAG_NM, hashTagNm);
    intent.putExtra(ARG_PARAM_ITEM_SEQ, itemSeq);
    return intent;
  }

  /*
   * (非 Javadoc)
   * @see android.app.Activity#onCreate(android.os.Bundle)
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // On first creation both values come from the Intent. On recreation only the tag is restored
    // and argItemSeq stays null. That is enough, because argItemSeq is only read when building the
    // fragment below, and that step is skipped on recreation since the activity restores its
    // existing fragment.
    if (savedInstanceState == null) {
      // インスタンス取得
      argHashTagNm = getIntent().getStringExtra(ARG_PARAM_HASH_TAG_NM);
      // -1 is the value used when the extra is absent.
      argItemSeq = getIntent().getIntExtra(ARG_PARAM_ITEM_SEQ, -1);
    } else {
      // 再生成時は保存済みのハッシュタグを使う
      argHashTagNm = savedInstanceState.getString(ARG_PARAM_HASH_TAG_NM);
    }

    // ActionBar設定
    ActionBarHelper.setDefaultNoIndicator(this);
    // The title is the prefix string followed by the tag; a null tag would appear as the text
    // "null" after the prefix.
    ActionBarHelper.setTitle(this, getString(R.string.fanfeed_tag_prefix) + argHashTagNm, -1);

    // 画面レイアウト設定
    setContentView(R.layout.activity_module_fanfeed_tagfeed);

    // Both modules come from the shared module manager. fanFeedModule is used later without a null
    // check. The billing module may be null, so its onCreate here is paired with a guarded
    // onDestroy.
    fanFeedModule = (SfsFanFeedModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.FanFeed);
    inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
    if (inappbillingModule != null) {
      inappbillingModule.onCreate(this);
    }

    postPhotoImageView = (FloatingImageLayout) findViewById(R.id.btn_fanfeed_feed_list_post_photo);
    // When photo posting is disabled, the button is hidden and gets no listener, so onClick never
    // sees it.
    if (Preference.isPostUserPhotoEnabled()) {
      postPhotoImageView.setOnClickListener(this);
    } else {
      postPhotoImageView.setVisibility(View.GONE);
    }

    // MainFragment設定
    if (savedInstanceState == null) {
      // addBackStack is false, so Back leaves this screen rather than popping the container back
      // to empty.
      replaceContainerFragment(FeedListFragment.createTagInstance(argItemSeq, argHashTagNm), false);
    }

    // The analytics screen name carries the tag, so each tag is reported separately.
    sendAnalytics("ファンフィード/タグ一覧/" + argHashTagNm);
  }

  /* (非 Javadoc)
   * @see android.app.Activity#onRestoreInstanceState(android.os.Bundle)
   */
  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Reads the same key that onSaveInstanceState wrote, which onCreate has already read on
    // recreation.
    argHashTagNm = savedInstanceState.getString(ARG_PARAM_HASH_TAG_NM);
  }

  /* (非 Javadoc)
   * @see android.app.Activity#onSaveInstanceState(android.os.Bundle)
   */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Only the tag is saved; the item sequence is not needed once the fragment exists.
    outState.putString(ARG_PARAM_HASH_TAG_NM, argHashTagNm);
  }

  /* (非 Javadoc)
   * @see android.app.Activity#onDestroy()
   */
  @Override
  protected void onDestroy() {
    Timber.d("onDestroy");
    super.onDestroy();

    // Releases what inappbillingModule.onCreate(this) set up in onCreate, under the same null
    // guard.
    if (inappbillingModule != null) {
      inappbillingModule.onDestroy(this);
    }
  }

  /* (非 Javadoc)
   * @see android.app.Activity#onResume()
   */
  @Override
  protected void onResume() {
    super.onResume();
    // Clears the pending flag when the user returns to this screen, so taps work again even if no
    // callback reset it.
    isRequesting = false;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    int itemId = menuItem.getItemId();
    switch (itemId) {
      case android.R.id.home:
        // The action-bar home button simply closes this screen.
        finish();
        return true;

      default:
        return super.onOptionsItemSelected(menuItem);
    }
  }

  /**
   * ファンフィード・ハッシュタグフィード画面表示
   *
   * @param fragment      Fragment
   * @param addBackStack  バックスタックに追加するかどうか
   */
  private void replaceContainerFragment(final BaseFragment fragment, boolean addBackStack) {
    FragmentManager fm = getFragmentManager();
    // Fragmentのトランザクションを生成
    FragmentTransaction transaction = fm.beginTransaction();
    // replace removes whatever fragment currently sits in the container before adding the new one.
    transaction.replace(R.id.feed_list_container, fragment);
    if (addBackStack == true) {
      transaction.addToBackStack(null);
    }
    transaction.commit();
  }

  /*
   * (非 Javadoc)
   * @see android.view.View.OnClickListener#onClick(android.view.View)
   */
  @Override
  public void onClick(View v) {
    Timber.d("onClick: %s", v);
    // The clicked view is matched against the id that the floating layout reports for its image.
    if (v.getId() == postPhotoImageView.getImageViewId()) {
      // ファンフィード画像投稿画面表示
      navigateToPostPhotoIfPurchased();
    }
  }

  /**
   * ファンフィード画像投稿画面表示（アプリ内課金確認有）
   */
  private void navigateToPostPhotoIfPurchased() {
    Timber.d("navigateToPostPhotoIfPurchased: isRequesting=%s", isRequesting);

    // ２重リクエスト禁止
    if (isRequesting == true) {
      return;
    }

    // Set before the billing check starts, so a second tap during the check returns at the guard
    // above.
    isRequesting = true;

    final Context context = this;

    // When the check starts, a progress dialog opens; when it finishes, the dialog closes. On
    // success, the activity handed back by the billing module is finished if non-null before
    // posting opens. Maintenance and error clear the flag and show the message.
    inappbillingModule.startAction(
            this, new SfsInappbillingModule.SimpleOnSubscriptionListener() {
              @Override
              public void onCheckSubscriptionStarted() {
                super.onCheckSubscriptionStarted();

                final String PROGRESS_MESSAGE = ResourceHelper
                        .getString(context, R.string.iab_check_subscription_progress);
                FanfeedTagfeedActivity.this.showProgressDialog(PROGRESS_MESSAGE);
              }

              @Override
              public void onCheckSubscriptionFinished() {
                super.onCheckSubscriptionFinished();
                FanfeedTagfeedActivity.this.hideProgressDialog();
              }

              @Override
              public void onPurchaseSucceeded(final Activity topActivity) {
                Timber.d("onPurchaseSucceeded");
                if (topActivity != null) {
                  topActivity.finish();
                }
                // The flag is cleared before navigating so later taps are accepted once the post
                // screen is left.
                isRequesting = false;

                navigateToPostPhoto();
              }

              @Override
              public void onMaintenance(final String message) {
                isRequesting = false;

                FanfeedTagfeedActivity.this.showMaintain(message);
              }

              @Override
              public void onException(final Exception e) {
                isRequesting = false;

                FanfeedTagfeedActivity.this.showError(e);
              }
            }
    );
  }

  /**
   * ファンフィード画像投稿画面表示
   */
  private void navigateToPostPhoto() {
    Timber.d("navigateToPostPhoto");

    // Opens the photo-post screen through the fan-feed module using this activity as the context.
    fanFeedModule.startAction(this, SfsFanFeedModule.ACTION_SHOW_POST_PHOTO);
  }

  /*
   * (非 Javadoc)
   * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results for any other request code are ignored here.
    if (requestCode != SfsFanFeedModule.RESULT_POSTING) {
      return;
    }

    // RESULT_FIRST_USER from the posting flow shows the post-completed dialog. Both listener
    // methods are empty, so closing the dialog or choosing the list leaves this screen unchanged.
    if (resultCode == RESULT_FIRST_USER) {
      ActivityLinker al = new ActivityLinker();
      al.setDialogEndListener(new ActivityLinker.OnDialogEndListener() {
        @Override
        public void onClose() {
        }

        @Override
        public void onList() {
        }
      });
      al.showDialogAfterFCTPost(this);
    }
  }

  /**
   * 会員ユーザ判定し、ファンフィード詳細画面表示（アプリ内課金確認有）
   *
   * @param feed 選択したフィードの情報
   */
  private void navigateToFeedDetailIfPurchased(final FanfeedListInfoModel feed) {
    Timber.d("navigateToFeedDetailIfPurchased: isRequesting=%s", isRequesting);

    // ２重リクエスト禁止
    if (isRequesting == true) {
      return;
    }

    // アプリ内課金モジュール未初期化orアプリ内課金せず
    if (inappbillingModule == null) {
      return;
    }

    // 会員ユーザ判定
    if (!isMembersOnly(feed)) {
      navigateToFeedDetail(feed);
      return;
    }

    // Marks the subscription check as pending so repeated taps on posts are dropped until a
    // callback clears the flag.
    isRequesting = true;

    final Context context = this;
    inappbillingModule.startAction(
            this, new SfsInappbillingModule.SimpleOnSubscriptionListener() {
              @Override
              public void onCheckSubscriptionStarted() {
                super.onCheckSubscriptionStarted();

                final String PROGRESS_MESSAGE = ResourceHelper
                        .getString(context, R.string.iab_check_subscription_progress);
                FanfeedTagfeedActivity.this.showProgressDialog(PROGRESS_MESSAGE);
              }

              @Override
              public void onCheckSubscriptionFinished() {
                super.onCheckSubscriptionFinished();
                FanfeedTagfeedActivity.this.hideProgressDialog();
              }

              @Override
              public void onPurchaseSucceeded(final Activity topActivity) {
                Timber.d("onPurchaseSucceeded");
                if (topActivity != null) {
                  topActivity.finish();
                }
                isRequesting = false;

                // The flag was cleared on the line before. Otherwise the guard at the top of
                // navigateToFeedDetail would return at once and the detail would never load.
                navigateToFeedDetail(feed);
              }

              @Override
              public void onMaintenance(final String message) {
                Timber.d("onMaintenance");
                isRequesting = false;

                FanfeedTagfeedActivity.this.showMaintain(message);
              }

              @Override
              public void onException(final Exception e) {
                Timber.e(e, "onException");
                isRequesting = false;

                FanfeedTagfeedActivity.this.showError(e);
              }
            }
    );
  }

  /**
   * 会員ユーザ判定
   *
   * @param feed フィードの情報
   * @return 判定結果
   */
  private boolean isMembersOnly(final FanfeedListInfoModel feed) {
    boolean isMembersOnly;
    // Official posts use their own flag. All other types follow the app-wide property. For
    // example, an official post whose flag is false opens directly even if the property is true.
    if (FeedType.OFFICIAL.equals(feed.getFeedType())) {
      isMembersOnly = feed.isMembersOnly();
    } else {
      // 公式以外のフィードはプロパティ設定に従う
      isMembersOnly = Property.isFanfeedMemberOnly();
    }

    Timber.d("isMembersOnly: feedType=%s, isMembersOnly=%s", feed.getFeedType(), isMembersOnly);

    return isMembersOnly;
  }

  /**
   * ファンフィード詳細画面表示
   *
   * @param feed 選択したフィードの情報
   */
  private void navigateToFeedDetail(final FanfeedListInfoModel feed) {

    // ２重リクエスト禁止
    if (isRequesting == true) {
      return;
    }

    // Captured as final so the callback can pass it to the mapper with the response data.
    final int articleNo = feed.getArticleNo();

    // Passed to the mapper as the default nickname for the post's owner.
    final String defaultNickname = getString(R.string.fanfeed_owner_nickname);


    final Context context = this;

    // The detail is fetched before the detail screen opens. This method does not set the flag
    // itself; each of the three callbacks clears it.
    RequestHelper.requestFCTFeedDetail(articleNo, feed.getFeedType(), new FCTFeedDetailTaskListener() {
      @Override
      public void FCTFeedDetailOnResponse(final FCTFeedDetailResponseBean response) {
        Timber.d("FCTFeedDetailOnResponse");
        isRequesting = false;

        // When the response has no data, nothing opens. The flag is already cleared, so the user
        // can tap again.
        if (response.getData() != null) {

          FanfeedDetailModel detailModel = FanfeedDetailModelMapper.transform(
                  articleNo, defaultNickname, response.getData());
          Timber.d("FCTFeedDetailOnResponse: detailModel=%s", detailModel);

          // Context here is this activity, captured outside the anonymous listener.
          fanFeedModule.startAction(context, SfsFanFeedModule.ACTION_SHOW_FEED_DETAIL, detailModel);
        }

      }

      @Override
      public void FCTFeedDetailOnException(final Exception e) {
        Timber.e(e, "FCTFeedDetailOnException");
        isRequesting = false;
        showError(e);
      }

      @Override
      public void FCTFeedDetailOnMentenance(final BaseResponseBean baseResponseBean) {
        Timber.d("FCTFeedDetailOnMentenance");
        isRequesting = false;
        showMaintain(baseResponseBean);
      }
    });
  }

  /*
   * フィード選択イベント
   * (non-Javadoc)
   * @see com.brinoren.sfs.tenant.module.fanfeed.fragment.FeedListFragment.OnFeedSelectedListener#onFeedSelected(com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedListInfoModel)
   */
  @Override
  public void onFeedSelected(FanfeedListInfoModel feed) {
    Timber.d("onFeedSelected: %s", feed);
    // Posts without a type are logged and ignored, because the membership test and the detail
    // request both depend on the type.
    if (feed.getFeedType() == null) {
      Timber.w("feed is invalid!");
      return;
    }

    // ファンフィード詳細画面表示（アプリ内課金確認有）
    navigateToFeedDetailIfPurchased(feed);
  }

  /*
   * ユーザ情報選択イベント
   * (non-Javadoc)
   * @see com.brinoren.sfs.tenant.module.fanfeed.fragment.FeedListFragment.OnProfileSelectedListener#onProfileSelected(com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedListInfoModel)
   */
  @Override
  public void onProfileSelected(FanfeedListInfoModel feed) {
    // Unlike post taps, profile taps always go through the subscription check, whatever the post's
    // members-only setting.
    navigateToFeedOtherProfileIfPurchased(feed);
  }

  /**
   * 他ユーザプロフィール画面表示（アプリ内課金確認有）
   *
   * @param feed
   */
  private void navigateToFeedOtherProfileIfPurchased(final FanfeedListInfoModel feed) {
    Timber.d("navigateToFeedDetailIfPurchased: isRequesting=%s", isRequesting);

    // ２重リクエスト禁止
    if (isRequesting == true) {
      return;
    }

    // アプリ内課金モジュール未初期化orアプリ内課金せず
    if (inappbillingModule == null) {
      // With no billing module, profile taps do nothing.
      return;
    }

    // Shares the same flag as the other paths, so a pending post or photo request also blocks
    // profile taps.
    isRequesting = true;

    final Context context = this;
    inappbillingModule.startAction(
            this, new SfsInappbillingModule.SimpleOnSubscriptionListener() {
              @Override
              public void onCheckSubscriptionStarted() {
                super.onCheckSubscriptionStarted();

                final String PROGRESS_MESSAGE = ResourceHelper
                        .getString(context, R.string.iab_check_subscription_progress);
                FanfeedTagfeedActivity.this.showProgressDialog(PROGRESS_MESSAGE);
              }

              @Override
              public void onCheckSubscriptionFinished() {
                super.onCheckSubscriptionFinished();
                FanfeedTagfeedActivity.this.hideProgressDialog();
              }

              @Override
              public void onPurchaseSucceeded(final Activity topActivity) {
                Timber.d("onPurchaseSucceeded");
                if (topActivity != null) {
                  topActivity.finish();
                }
                isRequesting = false;

                // Called after the flag is cleared; this navigation has no guard of its own.
                navigateToFeedOtherProfile(feed);
              }

              @Override
              public void onMaintenance(final String message) {
                Timber.d("onMaintenance");
                isRequesting = false;

                FanfeedTagfeedActivity.this.showMaintain(message);
              }

              @Override
              public void onException(final Exception e) {
                Timber.e(e, "onException");
                isRequesting = false;

                FanfeedTagfeedActivity.this.showError(e);
              }
            }
    );
  }

  /**
   * 他ユーザプロフィール画面表示
   *
   * @param feed フィードの情報
   */
  private void navigateToFeedOtherProfile(final FanfeedListInfoModel feed) {
    Timber.d("navigateToOtherProfile");

    // The poster's membership id is the argument the fan-feed module receives to show that user's
    // profile.
    fanFeedModule.startAction(this, SfsFanFeedModule.ACTION_SHOW_FEED_PROFILE, feed.getMembershipId());
  }

}
