/*
 * Shows another member's fan-feed profile: a header with icon, nickname and profile text filled by
 * a user-info request, that member's feed list in a fragment below, and controls to toggle
 * favorite and block status. The membership id from the launching intent feeds the list fragment
 * and the user-info, favorite and block requests. A single isRequesting flag keeps these network
 * actions from overlapping: each action sets it, and its response, exception and maintenance
 * callbacks clear it. Drag scrolls reported by the list move and fade the header, and the back key
 * returns whether the block status changed. Tapping a feed runs a subscription check for
 * members-only feeds, then fetches the feed detail and opens it through the fan-feed module.
 */
package com.brinoren.sfs.tenant.module.fanfeed.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.libapi.bean.request.RegistFavoriteMemberRequestBean;
import com.brinoren.sfs.libapi.bean.request.SFSUserInfoRequestBean;
import com.brinoren.sfs.libapi.bean.request.SwitchBlockMemberRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTFeedDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistFavoriteMemberResponseBean;
import com.brinoren.sfs.libapi.bean.response.SFSUserInfoResponseBean;
import com.brinoren.sfs.libapi.bean.response.SwitchBlockMemberResponseBean;
import com.brinoren.sfs.libapi.task.RegistFavoriteMemberTask;
import com.brinoren.sfs.libapi.task.SFSUserInfoTask;
import com.brinoren.sfs.libapi.task.SwitchBlockMemberTask;
import com.brinoren.sfs.libapi.task.listener.FCTFeedDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.RegistFavoriteMemberTaskListener;
import com.brinoren.sfs.libapi.task.listener.SFSUserInfoTaskListener;
import com.brinoren.sfs.libapi.task.listener.SwitchBlockMemberTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.common.ui.fragment.BaseFragment;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.fanfeed.SfsFanFeedModule;
import com.brinoren.sfs.tenant.module.fanfeed.common.ActivityLinker;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedCategoryType;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FeedListFragment;
import com.brinoren.sfs.tenant.module.fanfeed.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.fanfeed.mapper.FanfeedDetailModelMapper;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedDetailModel;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedListInfoModel;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.pushnotification.SfsPushNotificationModule;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import de.hdodenhof.circleimageview.CircleImageView;

import timber.log.Timber;

public class FanfeedOtherProfileActivity extends ModuleBaseActivity implements View.OnClickListener, FeedListFragment.OnFeedSelectedListener, FeedListFragment.OnScrollChangedListener, SFSUserInfoTaskListener, RegistFavoriteMemberTaskListener, PopupMenu.OnMenuItemClickListener, SwitchBlockMemberTaskListener {

	public static final String TAG = FanfeedOtherProfileActivity.class.getSimpleName();

	/**
	 * Extra key that createIntent writes and onCreate reads back as memberShipId.
	 */
	private static final String PARAM_FANFEED_PROFILE_ID = "fanfeed_profile_id";

	private SfsFanFeedModule fanFeedModule;
	protected SfsInappbillingModule inappbillingModule;
	private RequestQueue requestQueue;
	private ProgressDialog progressDialog = null;

	private ImageLoader mImageLoader;
	private CircleImageView profileImage;
	private TextView profile;
	private FrameLayout backgroundImage;
	private FrameLayout listFragment;
	private FrameLayout btnArea;
	private ImageView btnStarMarkNormal;
	private ImageView btnStarMarkSelected;
	private TextView btnText;
	/**
	 * Lets anonymous click handlers pass this activity as the task listener.
	 */
	private FanfeedOtherProfileActivity me;
	/**
	 * Member whose profile is shown. It is 0 when the intent lacks the extra, and that 0 is then
	 * sent with every request.
	 */
	private int memberShipId;
	private LinearLayout profileIcon;
	private CircleImageView profileIconImage;
	private TextView profileName;
	private LinearLayout nameArea;
	private TextView nickName;

	/**
	 * Pixel height of the header. It is passed to the list fragment and caps the scroll range used
	 * for parallax and fading.
	 */
	private int headerHeight;
	/**
	 * Guard shared by the user-info, favorite, block and feed-detail flows. A flow returns early
	 * while it is true, and each flow's callbacks set it back to false.
	 */
	private boolean isRequesting = false;
	private boolean isTouchTab = false;
	/**
	 * Whether the member is a favorite. It is read from favorite_selected, flipped on each
	 * successful favorite toggle, and forced to false when a block succeeds.
	 */
	private boolean isAdded = false;
	private boolean isBlocked = false;

	/**
	 * Set to true after any successful block or unblock and never reset. onKeyDown returns it as
	 * "BlockChanged".
	 */
	private boolean isChangeBlockStatus;

	/**
	 * Cache handed to the Volley ImageLoader built in onCreate for both profile icons.
	 */
	private ImageLoader.ImageCache imageCache = new NoImageCache();

	/**
	 * Intent生成.
	 * 
	 * @param context
	 * @param profileId
	 */
	public static Intent createIntent(final Context context, final int profileId) {
		// Callers should start this screen through here so onCreate finds the membership id under
		// the expected key.
		Intent i = new Intent(context, FanfeedOtherProfileActivity.class);
		i.putExtra(PARAM_FANFEED_PROFILE_ID, profileId);
		return i;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Timber.d("onCreate");
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_module_fanfeed_other_profile);

		ActionBarHelper.setDefaultNoIndicator(this);

		me = this;

		// A missing extra falls back to 0.
		memberShipId = getIntent().getIntExtra(PARAM_FANFEED_PROFILE_ID, 0);

		requestQueue = ((TenantApplication) this.getApplication())
				.getRequestQueue();
		mImageLoader = new ImageLoader(requestQueue, imageCache);

		fanFeedModule = (SfsFanFeedModule) SfsModuleManager.getInstance()
				.getModule(SfsModuleSignature.FanFeed);
		// サブスクリプション取得モジュールを初期化
		inappbillingModule = (SfsInappbillingModule) SfsModuleManager
				.getInstance().getModule(SfsModuleSignature.Inappbilling);
		// Paired with inappbillingModule.onDestroy in onDestroy.
		inappbillingModule.onCreate(this);

		// ヘッダ部の高さ
		headerHeight = (int) getResources()
				.getDimensionPixelOffset(
						R.dimen.fanfeed_other_profile_feed_list_header_height);

		// リスト欄にフラグメントを追加
		FeedListFragment fragment = FeedListFragment.createNewInstance(
				FeedCategoryType.OTHER, "", headerHeight, memberShipId);
		// Passing false skips the back stack, so the back key leaves the activity instead of
		// removing the list.
		replaceContainerFragment(fragment, false);

		// createViews must run before getData, because the user-info callbacks write into the
		// views it looks up.
		createViews();
		getData();
	}

	private void createViews() {
		profileImage = (CircleImageView) findViewById(R.id.profile_image);
		profile = (TextView) findViewById(R.id.profile);
		profile.setMovementMethod(ScrollingMovementMethod.getInstance());
		// The profile text scrolls inside itself. Asking the parent not to intercept keeps a drag
		// on the text from being taken by the enclosing view. Returning false still lets the
		// TextView handle the event.
		profile.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Disallow the touch request for parent scroll on touch of
				// child view
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
		nameArea = (LinearLayout) findViewById(R.id.name_area);
		nickName = (TextView) findViewById(R.id.nickname);
		listFragment = (FrameLayout) findViewById(R.id.list_fragment);
		backgroundImage = (FrameLayout) findViewById(R.id.background_image);

		// Icon and name shown as the action bar's custom view. onScrollChanged fades it in as the
		// header fades out.
		profileIcon = (LinearLayout) ((LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.icon_profile, null);
		profileIconImage = (CircleImageView) profileIcon
				.findViewById(R.id.icon_image);
		profileName = (TextView) profileIcon.findViewById(R.id.title);

		ActionBar.LayoutParams params = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;

		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
				ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setCustomView(profileIcon, params);

		btnArea = (FrameLayout) findViewById(R.id.button_profile_add_favorite);
		btnArea.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A tap while any request is pending is ignored. The request sends 0 to remove a
				// current favorite and 1 to add one. isAdded itself flips only when the response
				// reports success.
				if (isRequesting)
					return;
				isRequesting = true;
				RegistFavoriteMemberRequestBean request = new RegistFavoriteMemberRequestBean();
				request.setMembership_id(memberShipId);
				request.setSelected(isAdded ? 0 : 1);
				RegistFavoriteMemberTask task = new RegistFavoriteMemberTask();
				task.setListener(me);
				// An AsyncTask goes through AsyncTaskInstrumentation so its run is tracked.
				// Otherwise the task's own execute is used.
				if ((task instanceof AsyncTask)) {
					AsyncTaskInstrumentation.execute((AsyncTask)task, request);
					return;
				} else {
					task.execute(request);
					return;
				}
			}
		});
		btnText = (TextView) findViewById(R.id.btn_fanfeed_profile_add_favorite_text);
		btnStarMarkNormal = (ImageView) findViewById(R.id.add_favorite_normal);
		btnStarMarkSelected = (ImageView) findViewById(R.id.add_favorite_selected);
	}

	private void getData() {
		// ユーザー情報取得
		SFSUserInfoRequestBean request = new SFSUserInfoRequestBean();
		request.setMembership_id(memberShipId);
		SFSUserInfoTask task = new SFSUserInfoTask();
		task.setListener(this);
		if ((task instanceof AsyncTask)) {
			AsyncTaskInstrumentation.execute((AsyncTask)task, request);
		} else {
			task.execute(request);
		}
		// The flag is raised after the task starts. onResume, which runs after onCreate, sets it
		// back to false, so this first request does not block taps.
		isRequesting = true;
	}

	/**
	 * Blocked hides the button with INVISIBLE, which keeps its space in the layout. Otherwise the
	 * label and which star shows follow isAdded. It is called after user info loads and after each
	 * successful favorite or block switch.
	 */
	private void setFavoriteBtnText() {
		if (isBlocked) {
			btnArea.setVisibility(View.INVISIBLE);
		} else {
			if (isAdded) {
				btnText.setText(getResources().getString(
						R.string.fanfeed_profile_del_favorite));
				btnStarMarkNormal.setVisibility(View.GONE);
				btnStarMarkSelected.setVisibility(View.VISIBLE);
			} else {
				btnText.setText(getResources().getString(
						R.string.fanfeed_profile_add_favorite));
				btnStarMarkNormal.setVisibility(View.VISIBLE);
				btnStarMarkSelected.setVisibility(View.GONE);
			}
			btnArea.setVisibility(View.VISIBLE);
		}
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
		// Clears the request guard on every resume, so a flow cut short while away no longer
		// blocks taps.
		isRequesting = false;
		SfsPushNotificationModule.registWithCheck(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds one action item with a custom view. Its click opens the unblock menu or the block
		// menu, picked by isBlocked at click time.
		MenuItem menuItem = menu.add(Menu.NONE, R.id.fanfeed_header_icon_others, Menu.NONE, "");
		menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		menuItem.setActionView(R.layout.view_module_fanfeed_header_icon_others);
		menuItem.getActionView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isBlocked){
					createPopupMenu(R.menu.menu_block_cancel, v);
				} else {
					createPopupMenu(R.menu.menu_block, v);
				}
			}
		});
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();
		if (id == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		Timber.d("onClick: %s", v);
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// The back key sets RESULT_OK with "BlockChanged" so the caller can tell whether blocking
		// changed. Leaving through the home item calls finish without setting this result.
		if (keyCode == KeyEvent.KEYCODE_BACK){
			Intent intent = new Intent();
			intent.putExtra("BlockChanged", isChangeBlockStatus);
			setResult(RESULT_OK, intent);
		}
        return super.onKeyDown(keyCode, event);
    }

	/**
	 * Nothing happens when the billing module is null. Members-only feeds wait for the
	 * subscription flow, and other feeds go straight to the detail request.
	 */
	private void navigateToFeedDetailIfPurchased(
			final FanfeedListInfoModel model) {
		Timber.d("navigateToFeedDetailIfPurchased: isRequesting=%s",
				isRequesting);
		if (isRequesting) {
			return;
		}
		if (inappbillingModule != null) {
			if (isMembersOnly(model)) {
				// The flag is raised before the subscription check. Success, maintenance and
				// exception clear it, but onCheckSubscriptionFinished only hides the progress
				// dialog.
				isRequesting = true;
				final Context context = this;
				inappbillingModule.startAction(this,
						new SfsInappbillingModule.SimpleOnSubscriptionListener() {

							@Override
							public void onCheckSubscriptionStarted() {
								super.onCheckSubscriptionStarted();
								String message = ResourceHelper.getString(
										context,
										R.string.iab_check_subscription_progress);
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
								// Must be cleared before navigateToFeedDetail, which returns early
								// while the flag is set.
								isRequesting = false;
								navigateToFeedDetail(model);
							}

							@Override
							public void onMaintenance(final String message) {
								Timber.d("onMaintenance");
								isRequesting = false;
								showMaintain(message);
							}

							@Override
							public void onException(final Exception e) {
								Timber.e(e, "onException");
								isRequesting = false;
								showError(e);
							}
						});
			} else {
				navigateToFeedDetail(model);
			}
		}
	}

	/**
	 * OFFICIAL feeds use their own per-article flag. Every other type, including non-null unknown
	 * ones, uses the app-wide fan-feed setting.
	 */
	private boolean isMembersOnly(final FanfeedListInfoModel model) {
		boolean isMemberOnly;
		if (FeedType.OFFICIAL.equals(model.getFeedType())) {
			// 公式投稿は記事ごとの設定を参照
			isMemberOnly = model.isMembersOnly();
		} else {
			// 一般投稿は共通設定を参照
			isMemberOnly = Property.isFanfeedMemberOnly();
		}
		Timber.d("isMembersOnly: feedType=%s, isMembersOnly=%s",
				model.getFeedType(), isMemberOnly);
		return isMemberOnly;
	}

	/**
	 * Loads the full feed, maps it with the default owner nickname for display, and asks the
	 * fan-feed module to show the detail screen.
	 */
	private void navigateToFeedDetail(final FanfeedListInfoModel model) {
		if (isRequesting) {
			return;
		}
		final Integer articleNo = model.getArticleNo();
		final String defaultNickname = getString(R.string.fanfeed_owner_nickname);
		isRequesting = true;
		final Context context = this;
		RequestHelper
				.requestFCTFeedDetail(
						articleNo,
						model.getFeedType(),
						new FCTFeedDetailTaskListener() {
							@Override
							public void FCTFeedDetailOnResponse(
									final FCTFeedDetailResponseBean res) {
								Timber.d("FCTFeedDetailOnResponse");

								isRequesting = false;
								// A response with null data only clears the flag and opens
								// nothing. Exceptions and maintenance likewise only clear it, with
								// no message to the user.
								if (res.getData() != null) {
									FanfeedDetailModel detailModel = FanfeedDetailModelMapper
											.transform(articleNo,
													defaultNickname,
													res.getData());
									Timber.d(
											"FCTFeedDetailOnResponse: detailModel=%s",
											detailModel);
									fanFeedModule
											.startAction(
													context,
													SfsFanFeedModule.ACTION_SHOW_FEED_DETAIL,
													detailModel);
								}
							}

							@Override
							public void FCTFeedDetailOnException(
									final Exception e) {
								Timber.e(e, "FCTFeedDetailOnException");
								isRequesting = false;
							}

							@Override
							public void FCTFeedDetailOnMentenance(
									final BaseResponseBean res) {
								Timber.d("FCTFeedDetailOnMentenance");
								isRequesting = false;
							}
						});
	}
	
	/**
	 * Asks the fan-feed module to open the photo-posting screen from this activity.
	 */
	private void navigateToPostPhoto(){
		Timber.d("navigateToPostPhoto");
		fanFeedModule.startAction(this, SfsFanFeedModule.ACTION_SHOW_POST_PHOTO);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a posting request that ends with RESULT_FIRST_USER shows the shared after-post
		// dialog. Its listener callbacks do nothing here.
		if (requestCode == SfsFanFeedModule.RESULT_POSTING){
			if (resultCode == RESULT_FIRST_USER){
				// 共通Linkerの「FC投稿後」アラートを利用
				ActivityLinker linker = new ActivityLinker();
				linker.setDialogEndListener(new ActivityLinker.OnDialogEndListener() {
					@Override
					public void onList() {
					}
					@Override
					public void onClose() {
					}
				});
				linker.showDialogAfterFCTPost(this);
			}
		}
	}

	@Override
	public void onFeedSelected(FanfeedListInfoModel model) {
		Timber.d("onFeedSelected: %s", model);
		// A null feed type is dropped because both isMembersOnly and the detail request depend on
		// it.
		if (model.getFeedType() == null) {
			Timber.w("feed is invalid!");
			return;
		}
		navigateToFeedDetailIfPurchased(model);
	}

	private void replaceContainerFragment(BaseFragment fragment, boolean removeState) {
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		ft.replace(R.id.list_fragment, fragment);
		// A true argument lets the back key undo the swap, and false makes the replacement
		// permanent.
		if(removeState)ft.addToBackStack(null);
		ft.commit();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onScrollChanged(int scrollY, boolean isActTouch, boolean isActDrag) {
		// Only drag scrolls move the header, so other scroll changes leave it in place.
		if(!isActDrag)return;

		// ヘッダが見えている場合のみ
		if (scrollY < headerHeight) {
			// プロフィール文は、1/2の移動量
			profile.setTranslationY(-scrollY / 2);
			// プロフィールアイコン、ニックネームは、1/4の移動量
			profileImage.setTranslationY(-scrollY / 4);
			nameArea.setTranslationY(-scrollY / 4);
			// 背景、ボタンは1/2の移動量
			backgroundImage.setTranslationY(-scrollY / 2);
			btnArea.setTranslationY(-scrollY / 2);
		}
		int _scrollY = scrollY;
		if (scrollY > headerHeight) {
			_scrollY = headerHeight;
		}
		// The scroll is clamped to the header height, so the ratio stays between 0 and 1. Example:
		// 120 of 300 gives 0.6 for the header icon and text and 0.4 for the action bar icon. At
		// 300 or more these become 0 and 1. The nickname area is moved but never faded.
		float alphaRatio = (headerHeight - _scrollY) / (float) headerHeight;
		profileImage.setAlpha(alphaRatio);
		profile.setAlpha(alphaRatio);
		profileIconImage.setAlpha(1 - alphaRatio);
	}

	/**
	 * Each failure or maintenance callback clears the guard so the user can retry, then shows the
	 * base activity's error or maintenance message.
	 */
	@Override
	public void SFSUserInfoOnException(Exception e) {
		isRequesting = false;
		showError(e);
	}

	@Override
	public void SFSUserInfoOnMentenance(BaseResponseBean res) {
		isRequesting = false;
		showMaintain(res);
	}

	/**
	 * A null or empty username or profile is replaced by the "no settings" strings. The same icon
	 * URL fills both the header and action bar icons. Only a value of 1 counts as favorited or
	 * blocked, and any other value means false.
	 */
	@Override
	public void SFSUserInfoOnResponse(SFSUserInfoResponseBean response) {
		isRequesting = false;
		if (response != null) {
			try {
				if (response.getData() != null) {
					SFSUserInfoResponseBean.DataAttr data = response.getData();
					profileImage.setImageUrl(data.getIcon(), mImageLoader);

					if (data.getUsername() != null && !data.getUsername().equals("")) {
						nickName.setText(data.getUsername());
						profileName.setText(data.getUsername());
					} else {
						nickName.setText(getString(R.string.mypage_nickname_no_settings));
						profileName.setText(getString(R.string.mypage_nickname_no_settings));
					}
					if (data.getProfile() != null && !data.getProfile().equals("")) {
						profile.setText(data.getProfile());
					} else {
						profile.setText(getString(R.string.mypage_profile_no_settings));
					}
					profileIconImage.setImageUrl(data.getIcon(), mImageLoader);

					if (data.getFavorite_selected() == 1) {
						isAdded = true;
					} else {
						isAdded = false;
					}
					
					if (data.getBlock_selected() == 1) {
						isBlocked = true;
					} else {
						isBlocked = false;
					}

					// The button state is set only when data is present. With a null body it keeps
					// its layout default.
					setFavoriteBtnText();
				}
			} catch (Exception e) {
				// Any exception while filling views is only printed, which can leave the header
				// partly filled.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void registFavoriteMemberOnResponse(
			RegistFavoriteMemberResponseBean response) {
		// A result code starting with "S" counts as success. The state is flipped locally instead
		// of being fetched again. The guard clears whatever the outcome.
		if (response != null && response.getHead() != null
				&& response.getHead().getResultCode().startsWith("S")) {
			isAdded = !isAdded;
			setFavoriteBtnText();
		}
		isRequesting = false;
	}

	@Override
	public void registFavoriteMemberOnException(Exception e) {
		isRequesting = false;
		showError(e);
	}

	@Override
	public void registFavoriteMemberOnMentenance(BaseResponseBean res) {
		isRequesting = false;
		showMaintain(res);
	}

	private void createPopupMenu(int resId, View view) {
		PopupMenu popupMenu = new PopupMenu(this, view);
		MenuInflater inflater = popupMenu.getMenuInflater();
		inflater.inflate(resId, popupMenu.getMenu());
		popupMenu.setOnMenuItemClickListener(this);
		popupMenu.show();
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Block and unblock both send the same switch request. The server toggles the state, and
		// the client flips isBlocked on success. Returning false leaves other handling of the
		// click unconsumed.
		switch (item.getItemId()) {
		case R.id.menu_user_block:
		case R.id.menu_user_block_cancel:
			requestBlockRegist();
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * Skipped while another request is pending. The membership id is sent as the membership
	 * number.
	 */
	private void requestBlockRegist() {

		if (isRequesting)
			return;

		isRequesting = true;

		SwitchBlockMemberRequestBean request = new SwitchBlockMemberRequestBean();
		request.setMembership_number(memberShipId);

		SwitchBlockMemberTask task = new SwitchBlockMemberTask();
		task.setListener(me);
		if ((task instanceof AsyncTask)) {
			AsyncTaskInstrumentation.execute((AsyncTask)task, request);
			return;
		} else {
			task.execute(request);
			return;
		}
	}

	@Override
	public void switchBlockMemberOnResponse(SwitchBlockMemberResponseBean response) {
		// On success the block state flips. Blocking also clears isAdded, so a favorited member
		// who is blocked and then unblocked shows "add favorite" again. The alert text follows the
		// new state, and the change is recorded for the back-key result.
		if (response != null && response.getHead() != null
				&& response.getHead().getResultCode().startsWith("S")) {
			// ブロック状態の切り替え成功
			isBlocked = !isBlocked;
			if(isBlocked){
				isAdded = false;
			}
			setFavoriteBtnText();
			if(isBlocked){
				showAlert(getString(R.string.user_block_succeeded));
			}else{
				showAlert(getString(R.string.user_block_cancel_succeeded));
			}
			isChangeBlockStatus = true;
		}
		isRequesting = false;
	}

	@Override
	public void switchBlockMemberOnException(Exception e) {
		isRequesting = false;
		showError(e);
	}

	@Override
	public void switchBlockMemberOnMentenance(BaseResponseBean res) {
		isRequesting = false;
		showMaintain(res);
	}

}
