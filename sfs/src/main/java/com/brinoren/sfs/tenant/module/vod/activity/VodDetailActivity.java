/*
 * Shows one video album: its episodes, a thumbnail that starts playback, synopsis and info
 * sections, purchase and viewing-limit state, and a button for posting a scene. onCreate builds
 * every view and starts two requests: the member level and the album detail, which uses the album
 * id from the intent. When the detail arrives, the series and the episode array are stored, and
 * the episode whose id matches the intent's contents id is chosen through setCurStoryAttr.
 * setCurStoryAttr then calls setData to fill the screen. Prev/next, list clicks and player
 * callbacks all pass through setCurStoryAttr, which updates curStoryAttr, the position and the ids
 * that playback, posting and purchase read later.
 */
package com.brinoren.sfs.tenant.module.vod.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.request.MovieDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.bean.response.domain.IViewing_limit_user_info;
import com.brinoren.sfs.libapi.net.BitmapRequestHelper;
import com.brinoren.sfs.libapi.task.MovieDetailTask;
import com.brinoren.sfs.libapi.task.listener.MovieDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.libtenant.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.PlayerBaseActivity;
import com.brinoren.sfs.tenant.module.base.activity.ScalingViewBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.vod.adapter.VodStoryListAdapter;
import com.brinoren.sfs.tenant.module.vod.fragment.PlayerFragment;
import com.brinoren.sfs.tenant.module.vod.fragment.listener.VideoFragmentListener;
import com.brinoren.sfs.tenant.module.vod.manager.VodHistoryManager;
import com.brinoren.sfs.tenant.module.vod.view.ContentsInfoArasujiView;
import com.brinoren.sfs.tenant.module.vod.view.ContentsInfoCharactorView;
import com.brinoren.sfs.tenant.module.vod.view.ContentsInfoMechaRobotView;
import com.brinoren.sfs.tenant.module.vod.view.ContentsInfoSectionButton;
import com.brinoren.sfs.tenant.module.vod.view.ContentsInfoStaffCastView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

/**
 * Implements the click, list, video-fragment and player callbacks itself, so onClick and the other
 * handlers tell their sources apart by comparing views.
 */
public class VodDetailActivity extends PlayerBaseActivity implements
		View.OnClickListener, VideoFragmentListener, AdapterView.OnItemClickListener,
		PlayerFragment.OnPlayerActionListener,
		PlayerFragment.OnChangedLimitUserInfo {
	/**
	 * Which of the three header tabs is selected; dispTab turns this into visibility and text
	 * colours.
	 */
	private static enum Tab{TITLE, ALL, PAC};
	/**
	 * Intent extra naming the episode to select first; a missing extra reads as -1.
	 */
	public static String INTENT_CONTENTS_ID = "contentsId";
	/**
	 * Intent extra naming the album; only this id is sent in the detail request.
	 */
	public static String INTENT_ALBUM_CONTENTS_ID = "albumContentsId";
	
	private int device_cd = 3;
	
	private String c;
	
	private Bundle bundle;
	
	/**
	 * The application-wide Volley queue; the image loader built on it feeds the info section
	 * views.
	 */
	private RequestQueue requestQueue;
	
	private LinearLayout titleTab;
	private LinearLayout allTab;
	private LinearLayout pacTab;
	private TextView titleTabTv;
	private TextView allTabTv;
	private TextView pacTabTv;
	private ImageView thumbnail;
	private ImageView prevTitle;
	private ImageView nextTitle;
	private ImageView playTitle;

	private ViewGroup contentsInfoRootLayout;
	private ScrollView vod_contents_scrollView;

	private ContentsInfoArasujiView contentsInfoArasujiView;
	private ContentsInfoStaffCastView contentsInfoStaffCastView;
	private ContentsInfoCharactorView contentsInfoCharactorView;
	private ContentsInfoMechaRobotView contentsInfoMechaRobotView;

	private LinearLayout vod_contents_list_arasuji;
	private LinearLayout vod_contents_list_staff_cast;
	private LinearLayout vod_contents_list_charactor;
	private LinearLayout vod_contents_list_mecharobot;
	
	private TextView vod_contents_copyright;
	
	private ViewGroup vodListRootLayout;
	private ScrollView vod_list_scrollView;
	private ListView vodStoryListView;
	private VodStoryListAdapter vodStoryListAdapter;
	
	/**
	 * True while a detail request is in flight; getData returns early while it is set, and every
	 * listener callback clears it.
	 */
	private boolean requestingTitle = false;

	/**
	 * Starts as the intent value and is overwritten with the selected episode's id in
	 * setCurStoryAttr; history lookup, player params and posting all read it.
	 */
	private int contents_id;
	private int album_contents_id;
	private int duration;
	private String movie_id;
	private Bitmap thumbnailBitmap = null;

	/**
	 * While true, setData skips reloading the thumbnail, and isPlayable and isNextPlayable both
	 * return false.
	 */
	private boolean changeMovie = false;
	/**
	 * Set by the player's prev/next callbacks so that setCurStoryAttr keeps the player instead of
	 * removing it; cleared after each use.
	 */
	protected boolean fromPlayerOperation = false;

	// 購入ボタン関連
	private FrameLayout buy;
	private LinearLayout buyArea;
	
	// 視聴期限エリア
	private LinearLayout viewingLimitArea;
	private TextView viewingLimitText;
	/**
	 * Cached viewing-limit info: filled lazily from the series in getViewingLimitUserInfo, or
	 * replaced when the player reports a change.
	 */
	private IViewing_limit_user_info curViewingLimitUserInfo;
	
	/**
	 * Payload of the last detail response; series and episodes are read from it.
	 */
	private MovieDetailResponseBean.DataAttr data;

	/**
	 * Series-level attributes (name, flags, product, purchase state); most display and purchase
	 * checks dereference it.
	 */
	private MovieDetailResponseBean.Series_detail_info curSeriesAttr;
	private MovieDetailResponseBean.Episode_list_info curStoryAttr;
	/**
	 * Episodes in list order; curStoryAttrPos indexes into this array and curStoryAttr is the
	 * element at that index.
	 */
	private MovieDetailResponseBean.Episode_list_info[] storyAttr;
	private int curStoryAttrPos;
	
	private FrameLayout recommendIcon;
	private FrameLayout hdIcon;
	
	// あらすじ（短縮表示）
	TextView arasujiShort;
	// あらすじ（展開表示）
	TextView arasujiExpand;
	// あらすじマーク:あらすじの⇓・⇑を切り替える
	ImageView arasujiMark;
	// あらすじ表示・格納
	LinearLayout arasujiArea;
	
	// あらすじエクスパンドの表示領域高さ
	int arasujiExpandHeight;
	// あらすじの表示・非表示状況を確認
	boolean arasujiIsOpen = false;

	/**
	 * True when the series has no product or is already purchased; set in setData and required by
	 * isPlayable.
	 */
	private boolean isAuthorized = false;
	/**
	 * Becomes true on the first logoutTask call and blocks any later call from going further.
	 */
	private boolean logoutStart = false;
	public Handler mHandler = new Handler();
	private boolean dispMaintenanceDialog = false;
	private ImageLoader imageLoader;
	/**
	 * Passed with the request queue to the image loader, which feeds the contents-info views.
	 */
	private ImageLoader.ImageCache imageCache = new NoImageCache();
	
	/** 現在の会員のステータス。0：非会員、1：会員。 */
	private int currentMemberStatusLevel;
	
	/**
	 * In-app billing module, used for the product purchase flow and the subscription checks before
	 * playing or posting.
	 */
	private SfsInappbillingModule inappbillingModule;

	/**
	 * Millisecond timestamp format used only in the debug start/end log lines.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");

	/**
	 * Episode position re-applied after a response when the base class flag isSaved is set.
	 */
	private int resCurStoryAttrPos;
	
	private TextView statusDate;
	/**
	 * Current tab; starts as ALL in onCreate and changes on tab clicks.
	 */
	private Tab selectTab;

	private ImageView floatMenuBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		BLog.d("VideoDescriptionViewActivity,onCreate,,start,%s", sdf.format(new Date(System.currentTimeMillis())));
		
		try {
			// me is set to this activity before anything else, so the listener callbacks below can
			// pass it to toasts and the action bar helper.
			me = this;

			// The queue and the image loader are built before super.onCreate, so they exist before
			// any base-class setup.
			requestQueue = ((TenantApplication)getApplication()).getRequestQueue();
			imageLoader = new ImageLoader(requestQueue, imageCache);
			
			bundle = new Bundle();

			super.onCreate(savedInstanceState);

			setContentView(R.layout.activity_module_vod_detail);
			// If this check throws, the catch below hides the progress dialog and logs the error,
			// and the rest of the setup is skipped.
			SfsModuleManager.getInstance()
					.isLoadedWithException(SfsModuleSignature.Vod);

			ActionBarHelper.setDefaultNoIndicator(this);
			ActionBarHelper.setTitle(this, getResources().getString(R.string.title_activity_vod_top), -1);
			
			Intent intent = getIntent();
			// Both ids fall back to -1; an album id of -1 is still sent, and a contents id of -1
			// makes getStroryPosition pick the first episode.
			contents_id = intent.getIntExtra(INTENT_CONTENTS_ID, -1);
			album_contents_id = intent.getIntExtra(INTENT_ALBUM_CONTENTS_ID, -1);
			
			setOrientationPortrate();
			
			// 固定ボタンの初期位置を保持する
			floatMenuBtn = (ImageView) findViewById(R.id.vod_detail_btn_float_menu);
			setFloatMenuBtn(floatMenuBtn);
			floatMenuBtn.setOnClickListener(this);
			// The button's position is only known after layout, so its first laid-out X/Y are
			// recorded as both the current and the initial position, and the listener then removes
			// itself. API 16 renamed the removal method, hence the version branch.
			floatMenuBtn.getViewTreeObserver()
					.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							try {
								ivTop = floatMenuBtn.getY();
								initialIvTop = ivTop;
								ivLeft = floatMenuBtn.getX();
								initialIvLeft = ivLeft;
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
									floatMenuBtn.getViewTreeObserver().removeOnGlobalLayoutListener(this);
								} else {
									floatMenuBtn.getViewTreeObserver().removeGlobalOnLayoutListener(this);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
			floatMenuBtn.setOnTouchListener(this);

			// 視聴期限エリア
			viewingLimitArea = (LinearLayout)findViewById(R.id.vod_detail_viewing_limit_area);
			viewingLimitText = (TextView)findViewById(R.id.vod_detail_viewing_limit_text);

			LinearLayout divider = (LinearLayout) findViewById(R.id.vod_detail_tab_devider);
			// The divider, tabs and scroll views share this activity's touch listener, presumably
			// for the floating button's drag handling in the base class.
			divider.setOnTouchListener(this);
			
			// 3つのボタンの設定
			titleTab = (LinearLayout)findViewById(R.id.vod_detail_tab_title);
			titleTab.setOnClickListener(this);
			titleTab.setOnTouchListener(this);
			titleTabTv = (TextView)findViewById(R.id.vod_detail_tab_title_text);
			allTab = (LinearLayout)findViewById(R.id.vod_detail_tab_all);
			allTab.setOnClickListener(this);
			allTab.setOnTouchListener(this);
			allTabTv = (TextView)findViewById(R.id.vod_detail_tab_all_text);
			pacTab = (LinearLayout)findViewById(R.id.vod_detail_tab_pack);
			pacTab.setOnClickListener(this);
			pacTab.setOnTouchListener(this);
			pacTabTv = (TextView)findViewById(R.id.vod_detail_tab_pack_text);
			
			// settingButton must run first because setIconInVisible uses the prev/next views it
			// looks up.
			settingButton();
			setIconInVisible();
			
			// The episode list tab is shown first.
			selectTab = Tab.ALL;
			
			// These ids tell the player base class where to place the video view and its frame.
			setVideoViewId(R.id.vod_detail_player_view);
			setVideoFrameId(R.id.vod_detail_player_frame);
			LayoutInflater mInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Both tab bodies are inflated into the same container; dispTab shows at most one of
			// them.
			createContentsInfoView(mInflater);
			createMovieListView(mInflater);
			
			// Records the Y of the prev button once it has been laid out, for use by the base
			// class.
			getPrevNextHeight(prevTitle);
			
			// あらすじ要素設置
			arasujiExpand = (TextView) findViewById(R.id.vod_detail_abst_arasuji_expand);
			// The expanded synopsis must be laid out once so its height can be read; the listener
			// hides it afterwards.
			getExpandHeight();
			
			// The member-level request runs on its own, so the level given to the list adapter is
			// whatever value is stored when the detail response arrives (0 if not yet known).
			getCurrentMemberStatusLevel();

			// Kept for later startAction calls; the module's onCreate/onDestroy are paired with
			// this activity's lifecycle.
			inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance()
					.getModule(SfsModuleSignature.Inappbilling);
			((SfsInappbillingModule) SfsModuleManager.getInstance()
					.getModule(SfsModuleSignature.Inappbilling)).onCreate(this);
            
			// The progress dialog shown here is hidden by whichever listener callback answers.
			getData();
			
			// Applies the initial ALL tab before any data arrives.
			dispTab();
		} catch(Exception e) {
			// Hides the dialog getData may have shown, so a setup failure does not leave it on
			// screen.
			hideProgressDialog();
			e.printStackTrace();
			BLog.e(getClass().getName(), e);
		}
		
		
		BLog.d("VideoDescriptionViewActivity,onCreate,,end,%s", sdf.format(new Date(System.currentTimeMillis())));
	}
	
	@Override
	protected void onDestroy() {
		Timber.d("onDestroy");
		// After the base teardown, the billing module is told that this activity is going away,
		// matching the onCreate call.
		super.onDestroy();
		((SfsInappbillingModule)SfsModuleManager.getInstance()
				.getModule(SfsModuleSignature.Inappbilling)).onDestroy(this);
	}

	/**
	 * Binds the overlay buttons over the player. The play icon gets no listener here; playback is
	 * started by clicking the thumbnail (see onClick).
	 */
	private void settingButton() {
		prevTitle = (ImageView)findViewById(R.id.vod_detail_player_prev);
		prevTitle.setOnClickListener(this);
		nextTitle = (ImageView)findViewById(R.id.vod_detail_player_next);
		nextTitle.setOnClickListener(this);
		playTitle = (ImageView)findViewById(R.id.vod_detail_player_play);
		
		buyArea =(LinearLayout)findViewById(R.id.vod_detail_buy_area);
		buy = (FrameLayout) findViewById(R.id.vod_detail_buy);
		buy.setOnClickListener(this);
	}
	
	/**
	 * TITLE shows the info sections, ALL shows the episode list, and any other value (PAC) hides
	 * both bodies. Each branch colours the selected tab's label and resets the other two.
	 */
	public void dispTab(){
		Resources resources = getResources();
		
		if (selectTab == Tab.TITLE) {
			contentsInfoRootLayout.setVisibility(View.VISIBLE);
			titleTabTv.setTextColor(resources.getColor(R.color.TAB_SELECTED_COLOR));
			vodListRootLayout.setVisibility(View.GONE);
			allTabTv.setTextColor(resources.getColor(R.color.TAB_NORMAL_COLOR));
			pacTabTv.setTextColor(resources.getColor(R.color.TAB_NORMAL_COLOR));
		}
		else if (selectTab == Tab.ALL) {
			contentsInfoRootLayout.setVisibility(View.GONE);
			titleTabTv.setTextColor(resources.getColor(R.color.TAB_NORMAL_COLOR));
			vodListRootLayout.setVisibility(View.VISIBLE);
			allTabTv.setTextColor(resources.getColor(R.color.TAB_SELECTED_COLOR));
			pacTabTv.setTextColor(resources.getColor(R.color.TAB_NORMAL_COLOR));
		}
		else {
			contentsInfoRootLayout.setVisibility(View.GONE);
			titleTabTv.setTextColor(resources.getColor(R.color.TAB_NORMAL_COLOR));
			vodListRootLayout.setVisibility(View.GONE);
			allTabTv.setTextColor(resources.getColor(R.color.TAB_NORMAL_COLOR));
			pacTabTv.setTextColor(resources.getColor(R.color.TAB_SELECTED_COLOR));
		}
	}
	
	@Override
	protected void dispPlayer() {
		BLog.d("VideoDescriptionViewActivity,dispPlayer,,start,%s", sdf.format(new Date(System.currentTimeMillis())));
		prevTitle.setVisibility(View.INVISIBLE);
		nextTitle.setVisibility(View.INVISIBLE);
		playTitle.setVisibility(View.INVISIBLE);
		
		viewingLimitArea.setVisibility(View.INVISIBLE);
		thumbnail.setVisibility(View.INVISIBLE);
		

		super.dispPlayer();
		BLog.d("VideoDescriptionViewActivity,dispPlayer,,end,%s", sdf.format(new Date(System.currentTimeMillis())));
	}

	@Override
	public void visibleWaitingPage() {
		removePlayer();
		
		dispPrevNext();
		playTitle.setVisibility(View.VISIBLE);

		String viewingLimitMsg = viewingLimitText.getText().toString();
		if (viewingLimitMsg != null && viewingLimitMsg.isEmpty()) {
			viewingLimitArea.setVisibility(View.INVISIBLE);
		} else {
			viewingLimitArea.setVisibility(View.VISIBLE);
		}
		thumbnail.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Both arrows start hidden; dispPrevNext shows them once the episode position is known.
	 */
	private void setIconInVisible() {
		prevTitle.setVisibility(View.INVISIBLE);
		nextTitle.setVisibility(View.INVISIBLE);
	}

	/**
	 * Returns an empty string until a series has been loaded.
	 */
	public String getAnimationTitle() {
		return curSeriesAttr != null ? curSeriesAttr.getName() : "";
	}

	/**
	 * Returns an empty string until an episode is selected.
	 */
	private String getStoryTitle() {
		return curStoryAttr != null ? curStoryAttr.getEpisode_title() : "";
	}
	
	/**
	 * Returns an empty string with no series, but can still return null from the getter, which
	 * setData checks.
	 */
	public String getAnimationComposedInfo() {
		return curSeriesAttr != null ? curSeriesAttr.getComposed_info() : "";
	}
	
	/**
	 * Falls back to the "no synopsis" string resource when there is no episode or its description
	 * is null or empty.
	 */
	private String getArasuji() {
		
		String arasuji = getResources().getString(R.string.vod_detail_arasuji_nothing);
		
		if(null != curStoryAttr && null != curStoryAttr.getDescription() && !curStoryAttr.getDescription().isEmpty()) {
			arasuji = curStoryAttr.getDescription();
		}
		
		return arasuji;
	}
	
	/**
	 * existPrev/existNext are computed in setCurStoryAttr; INVISIBLE rather than GONE keeps the
	 * arrows' layout space.
	 */
	private void dispPrevNext() {
		if(existPrev)
			prevTitle.setVisibility(View.VISIBLE);
		else
			prevTitle.setVisibility(View.INVISIBLE);
		
		if(existNext)
			nextTitle.setVisibility(View.VISIBLE);
		else
			nextTitle.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Renders the current episode and series into the views: thumbnail, prev/next, buy and play
	 * state, viewing limit, titles, icons, synopsis, info sections and list height. It expects
	 * curSeriesAttr to be set, since several checks dereference it directly.
	 */
	private void setData() {
		
		// The thumbnail is looked up here rather than in onCreate, so it stays null until the
		// first setData.
		thumbnail = (ImageView)findViewById(R.id.vod_detail_player_thumb);
		thumbnail.setOnClickListener(this);
		
		try {
			if(!changeMovie) {
				// The download runs on a worker thread, and the result is applied on the UI thread
				// only while the same episode is still shown.
				final MovieDetailResponseBean.Episode_list_info story = curStoryAttr;
				Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {
						Bitmap bitmap = null;
						try {
							// Any failure here (including a null episode) is caught, and the
							// result stays null; the UI step then sets a null bitmap and leaves
							// the height alone.
							String imageAdr = story.getImage_big_url();
							bitmap = BitmapRequestHelper.getBitmapFromUri(imageAdr);
						} catch (Exception e) {
							e.printStackTrace();
							BLog.e(getClass().getName(), e);
						}
						final Bitmap result = bitmap;
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								try {
									// Compares by identity with the episode captured at start; if
									// the user has moved to another episode meanwhile, this stale
									// image is dropped.
									if (story != curStoryAttr)
										return;
									thumbnailBitmap = result;
									thumbnail.setImageBitmap(thumbnailBitmap);
									
									Point videoViewSize = getScreenSize();
									
									FrameLayout.LayoutParams flayout = (FrameLayout.LayoutParams)fl.getLayoutParams();
									FrameLayout.LayoutParams playThumbLayout = (FrameLayout.LayoutParams)thumbnail.getLayoutParams();
									
									// A MATCH_PARENT (-1) width is replaced by the screen width,
									// so the ratio below uses real pixels.
									int flWidth = flayout.width;
									if( flWidth == flayout.MATCH_PARENT)
										flWidth = videoViewSize.x;
									
									if (thumbnailBitmap != null && thumbnailBitmap.getWidth() > 0) {
										// Keeps the image's aspect ratio with integer arithmetic:
										// a 1080 px width and a 640x360 bitmap give 1080*360/640 =
										// 607 px. A zero-width bitmap is skipped to avoid division
										// by zero.
										playThumbLayout.height = flWidth * thumbnailBitmap.getHeight() / thumbnailBitmap.getWidth();
										thumbnail.setLayoutParams(playThumbLayout);
									}
								} catch (Exception e) {
									e.printStackTrace();
									BLog.e(getClass().getName(), e);
								}
							}
						});
					}
				});
				thread.start();
				// The thumbnail view is shown at once; the image appears when the background load
				// finishes.
				thumbnail.setVisibility(View.VISIBLE);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			BLog.e(getClass().getName(), e);
		}
		if(!changeMovie)
			dispPrevNext();

		// Three cases: no product means the buy button is hidden and the user is authorized; a
		// purchased product gives the same result; an unpurchased product shows the button and
		// leaves the user unauthorized.
		if (!isPurchaseProduct() || isPurchase()) {
			//購入ボタン非表示
			buyArea.setVisibility(View.GONE);
			isAuthorized = true;
		} else {
			// 購入ボタン表示
			buyArea.setVisibility(View.VISIBLE);
			isAuthorized = false;
		}
		
		// 視聴許可が得られているなら 再生ボタン表示
		playTitle.setVisibility(isPlayable() ? View.VISIBLE : View.INVISIBLE);
		// 購入済みかつ無期限ではない場合に、視聴期限エリアを設定する
		if (!isUnlimitedViewing() && getViewingLimitUserInfo() != null && isPurchase()) {
			viewingLimitArea.setVisibility(View.VISIBLE);
			viewingLimitText.setText(getViewingLimitStr(getViewingLimitUserInfo()));
		} else {
			viewingLimitArea.setVisibility(View.GONE);
		}
		
		// タイトル情報
		TextView animationTitle = (TextView)findViewById(R.id.vod_detail_view_animation_title);
		animationTitle.setText(getAnimationTitle());

		TextView storyTitle = (TextView)findViewById(R.id.vod_detail_view_story_title);
		storyTitle.setVisibility(View.VISIBLE);
		storyTitle.setText(getStoryTitle());
		
		String composedInfoTxt = getAnimationComposedInfo();
		// A null composed-info text leaves that view's previous visibility and text unchanged.
		if(null != composedInfoTxt) {
			TextView composdInfo = (TextView)findViewById(R.id.vod_detail_view_story_composed_info);
			composdInfo.setVisibility(View.VISIBLE);
			composdInfo.setText(composedInfoTxt);
		}
		
		recommendIcon = (FrameLayout) findViewById(R.id.vod_detail_info_recommend);
		// The flags are compared with equals(1), so only the value 1 shows the icon; any other
		// value hides it.
		if(curSeriesAttr.getRecommend_flg().equals(1)) {
			recommendIcon.setVisibility(View.VISIBLE);
		} else {
			recommendIcon.setVisibility(View.GONE);
		}
		
		hdIcon = (FrameLayout) findViewById(R.id.vod_detail_info_hd);
        if(curSeriesAttr.getHd_flg().equals(1)) {
			hdIcon.setVisibility(View.VISIBLE);
		} else {
			hdIcon.setVisibility(View.GONE);
		}
		
		arasujiArea = (LinearLayout) findViewById(R.id.vod_detail_arasuji_area);
		
		// あらすじ（短縮表示）
		arasujiShort = (TextView) findViewById(R.id.vod_detail_abst_arasuji);
		// The short and expanded views show the same text; the arrow toggle only switches which
		// one is visible.
		arasujiShort.setText(getArasuji());
		
		// あらすじ（展開表示）
		arasujiExpand = (TextView) findViewById(R.id.vod_detail_abst_arasuji_expand);
		arasujiExpand.setText(getArasuji());
		arasujiExpand.setTextColor(getResources().getColor(R.color.FONT_WHITE));
		
		arasujiMark = (ImageView) findViewById(R.id.vod_detail_abst_yajirushi_mark);
		arasujiMark.setOnClickListener(this);
		
		// Besides filling the sections, this call also hides the progress dialog.
		setDataContentsInfoView();
		
		Handler handler = new Handler();
		// Opening the sections waits 500 ms, giving the freshly filled views a layout pass first.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				toContentsInfoSectionOpen();
			}
		}, 500);

		// Recomputes the list's fixed height after the episode data may have changed.
		setDataMovieListView();
		
	}
	
	private boolean isPlayable() {
		// Requires authorization, a free episode or a purchase, and no movie change in progress.
		return isAuthorized && (isFree() || isPurchase()) && !changeMovie;
	}

	private boolean isFree() {
		// Needs a selected episode; it is called only after setCurStoryAttr has set one.
		return curStoryAttr.getFree_flg() == 1;
	}
	
	private boolean isMember() {
		return (currentMemberStatusLevel == 1);
	}
	
    private boolean isUnlimitedViewing() {
        // A null flag counts as limited viewing.
        return curSeriesAttr.getUnlimited_viewing_flg() != null && curSeriesAttr.getUnlimited_viewing_flg() == 1;
    }
	
	private boolean isPurchaseProduct() {
		// A series counts as a paid product whenever it carries product info.
		return curSeriesAttr.getProduct_info() != null;
	}
	
	private boolean isPurchase() {
	    return curSeriesAttr.getPurchase_flg() == 1;
	}

	/**
	 * The player reports updated limit info; the cache and the text are refreshed, but the area's
	 * visibility is left as it is.
	 */
	@Override
	public void onChangedLimitUserInfo(IViewing_limit_user_info viewing_limit_user_info) {
		Timber.d("onChangedLimitUserInfo");
		
		curViewingLimitUserInfo = viewing_limit_user_info;
		viewingLimitText.setText(getViewingLimitStr(viewing_limit_user_info));
	}

	/**
	 * Falls back to the series' own limit info only while nothing is cached, so a value from the
	 * player wins once it arrives.
	 */
	private IViewing_limit_user_info getViewingLimitUserInfo() {
		if (curViewingLimitUserInfo == null) {
			curViewingLimitUserInfo = curSeriesAttr.getViewing_limit_user_info();
		}
		return curViewingLimitUserInfo;
	}
    
	/**
	 * Only type 1 produces text; any other type, null info or an unparsable date returns an empty
	 * string. Day1 is read as twelve digits in year-month-day-hour-minute order and shown with
	 * slashes and a colon. If viewing has not begun (flag 0), the comment format adds the date and
	 * day2; otherwise only the date follows the label.
	 */
	private String getViewingLimitStr(IViewing_limit_user_info viewing_limit_user_info) {
		if(viewing_limit_user_info == null) {
			Timber.d("getViewingLimitStr: viewing_limit_user_info is null.");
			return "";
		}

		String dateStr = "";
		
		// Formats are created per call because SimpleDateFormat instances hold parse state.
		SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
		SimpleDateFormat outputDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		
		if(viewing_limit_user_info.getType() == 1) {
			try {
				String dispDate = outputDateFormat.format(inputDateFormat.parse(String.valueOf(viewing_limit_user_info.getDay1())));
				if(viewing_limit_user_info.getBegin_view_flg() == 0) {
					dateStr = getString(R.string.vod_detail_viewing_limit)
							+ String.format(getString(R.string.vod_detail_viewing_limit_comment)
							, dispDate
							, viewing_limit_user_info.getDay2());
				} else {
					dateStr = getString(R.string.vod_detail_viewing_limit) +dispDate;
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		Timber.d("getViewingLimitStr: %s", dateStr);
		return dateStr;
		
	}
	
	/**
	 * Records the expanded synopsis height on its first layout, then sets it to GONE so it starts
	 * collapsed. The listener removes itself so this happens only once.
	 */
	private void getExpandHeight() {
		ViewTreeObserver observer2 = arasujiExpand.getViewTreeObserver();
		observer2
				.addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						try {
							arasujiExpandHeight = arasujiExpand.getHeight();
							// 最初表示しないよう
							arasujiExpand.setVisibility(View.GONE);
							
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
								arasujiExpand.getViewTreeObserver().removeOnGlobalLayoutListener(this); // リスナー破棄
							} else
								arasujiExpand.getViewTreeObserver().removeGlobalOnLayoutListener(this);
							
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

	}
	
	/**
	 * Selects episode pos and makes the rest of the screen follow it. An empty or missing array,
	 * or a pos outside 0..length-1, returns without any change. For 5 episodes and pos 4:
	 * existPrev is true, existNext is false, and the next-playable check returns false.
	 */
	private void setCurStoryAttr(int pos) {
		if(storyAttr == null || storyAttr.length <= 0 || storyAttr.length <= pos || pos < 0)
			return;
		
		curStoryAttr = storyAttr[pos];
		curStoryAttrPos = pos;

		contents_id = curStoryAttr.getContents_id();
		movie_id = curStoryAttr.getMovie_id();
		duration = curStoryAttr.getDuration();
		existPrev = (curStoryAttrPos > 0);
		existNext = (curStoryAttrPos < (storyAttr.length - 1));
		
		// Must follow the position update, since isNextPlayable reads curStoryAttrPos and
		// storyAttr.
		isNextPlayable = isNextPlayable();

		vodStoryListAdapter.setItemPosition(pos);
		vodStoryListAdapter.notifyDataSetChanged();

		// A running player is paused first, so it stops before switching episodes.
		if(playerFragment != null && playerFragment.isPlay()) {
			playerFragment.onPause();
		}

		// Player-driven prev/next keep the player; any other selection removes it. The flag is
		// consumed here either way.
		if(!fromPlayerOperation)
			removePlayer();
		
		fromPlayerOperation = false;
		
		// 連続再生時は再生パラメータを設定して再生する
		if (isNonStopPlay) {
			getPlayerParams();
		}
		
		setData();

	}
	
	/**
	 * Returns the index of the first episode whose id equals contents_id, or 0 when none matches
	 * (for example, the -1 default).
	 */
	private int getStroryPosition() {
		int pos = 0;
		for (int i = 0; i < storyAttr.length; i++) {
			if (storyAttr[i].getContents_id() == contents_id) {
				pos = i;
				break;
			}
		}
		if (pos == storyAttr.length) {
			pos = 0;
		}
		return pos;
	}

	/**
	 * Asks for the member's subscription status; a missing data object or value counts as level 0
	 * (non-member). Exceptions and maintenance are shown to the user, and the level keeps its
	 * previous value.
	 */
	private void getCurrentMemberStatusLevel() {
		RequestHelper.checkSubscriptionStatusInAppRequestBean(
				this,
				new SubscriptionStatusInAppTaskListener() {

					@Override
					public void subscriptionStatusInAppOnResponse(
							SubscriptionStatusInAppResponseBean response) {
						Timber.d("subscriptionStatusInAppOnResponse: %s", response.getData() != null &&  response.getData().getMbtc() != null);
						int mStatusLevel;
						// セットされてない場合
						if(response.getData() == null ||  response.getData().getMbtc() == null) {
							mStatusLevel = 0;
						} else {
							mStatusLevel = response.getData().getMbtc();
							Timber.d("subscriptionStatusInAppOnResponse: %s", response.getData().getMbtc());
						}
						if (currentMemberStatusLevel != mStatusLevel) {
							currentMemberStatusLevel = mStatusLevel;
						}
					}

					@Override
					public void subscriptionStatusInAppOnException(
							Exception exception) {
						Timber.e(exception, "subscriptionStatusInAppOnException");
						showError(exception);
					}

					@Override
					public void subscriptionStatusInAppOnMentenance(
							BaseResponseBean responseBean) {
						Timber.d("subscriptionStatusInAppOnMentenance");
						showMaintain(responseBean);
					}
				}, null);
	}

	/**
	 * Requests the album detail for album_contents_id. A second call while one is pending is
	 * ignored. Purchase success also calls this, so flags such as purchase state are re-read.
	 */
	private void getData() {
		if(requestingTitle)
			return;
		
		requestingTitle = true;
		showProgressDialog(getString(R.string.search_result_server_progress));
		
		MovieDetailRequestBean requestBean = new MovieDetailRequestBean();
		requestBean.setContents_id(album_contents_id);

		MovieDetailTask task = new MovieDetailTask();
		task.setListener(new MovieDetailTaskListener() {
			@Override
			public void movieDetailOnResponse(MovieDetailResponseBean response) {
				try {
					// A response that arrives after the guard was cleared is dropped.
					if (!requestingTitle)
						return;

					requestingTitle = false;
					// Hiding the dialog is posted to the UI thread.
					VodDetailActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								hideProgressDialog();
							} catch (Exception e) {
								e.printStackTrace();
								BLog.e(getClass().getName(), e);
							}
						}
					});

					data = response.getData();

					// A response without data shows an error toast and returns before dispTab, so
					// the screen keeps its initial state.
					if (null == data) {
						ToastManager.showErrToast(me, 1);
						return;
					} else {
						// 各情報セットの構築
						curSeriesAttr = data.getSeries_detail_info();
						storyAttr = data.getEpisode_list_info();

						ActionBarHelper.setTitle(me, curSeriesAttr.getName(), -1);
						
						// The player size is computed before the first setData, which lays out the
						// thumbnail against it.
						getPlayerSize(R.id.vod_detail_player_frame);
						
						curStoryAttrPos = getStroryPosition();
						setCurStoryAttr(curStoryAttrPos);
						
						// A saved position overrides the one found from the intent, so
						// setCurStoryAttr runs a second time.
						if(isSaved) {
							isSaved = false;
							setCurStoryAttr(resCurStoryAttrPos);
	   						setState = true;
						}
						
						if (vodStoryListAdapter != null) {
							// The adapter gets the episodes, the member level known at this
							// moment, and the current episode's playability, which it uses for the
							// list rows.
							vodStoryListAdapter.setData(storyAttr ,currentMemberStatusLevel, isPlayable());
							vodStoryListAdapter.setItemPosition(curStoryAttrPos);
							vodStoryListAdapter.notifyDataSetChanged();
							// The list sits inside a ScrollView, so it is given a fixed height
							// covering all its rows.
							setListViewHeightBasedOnChildren(vodStoryListView);
						}
					}
					
					dispTab();
				} catch (Exception e) {
					e.printStackTrace();
					BLog.e(getClass().getName(), e);
					ToastManager.showErrToast(me, 1);
				}
				
				BLog.d("VideoDescriptionViewActivity,onResponse,TitleRequest,end,%s", sdf.format(new Date(System.currentTimeMillis())));
			}
			
			@Override
			public void movieDetailOnException(Exception exception) {
				requestingTitle = false;
				Timber.e(exception, "movieDetailOnException");

				// Clears the selected episode; after the error is shown the activity is closed.
				curStoryAttr = null;
				
				VodDetailActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							hideProgressDialog();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

				showError(exception);
				finish();
			}
			
			@Override
			public void movieDetailOnMentenance(BaseResponseBean responseBean) {
				// On maintenance the dialog is hidden and a maintenance message is shown; unlike
				// the exception path, the activity stays open.
				requestingTitle = false;
				VodDetailActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							hideProgressDialog();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

				showMaintain(responseBean);
			}
		});
		
		task.execute(new MovieDetailRequestBean[] { requestBean });
	}
	
	/**
	 * Sets up and starts playback of the current episode. The resume position comes from the
	 * stored viewing history for contents_id, and 0 is used when there is no entry or the lookup
	 * throws. The parameters and the episode are handed to the base class before play() is called.
	 */
	private void getPlayerParams() {
		try {
			VodHistoryManager manager = VodHistoryManager.getInstance();
			manager.setContext(this);
			VodHistoryManager.HistoryData historyData = manager.getDataForKey(contents_id);
			if (historyData != null) {
				setContinuePlayPos(historyData.getStopPosition());
			} else {
				setContinuePlayPos(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
			setContinuePlayPos(0);
		}

		setParams(album_contents_id, contents_id, movie_id);

		setIsVod();
		
		setDataAttr(curStoryAttr);
		play();
	}

	/**
	 * Stops playback and opens the posting screen with the current album, episode, movie id and
	 * duration. The result comes back to onActivityResult under the vod_post request code.
	 */
	private void startVodPostingActivity() {
		if (playerFragment != null && playerFragment.isPlay()) {
			playerFragment.onPause();
		}

		removePlayer();
		
		Intent intent = new Intent(this, VodPostingActivity.class);
		intent.putExtra(VodPostingActivity.INTENT_ALBUM_CONTENTS_ID, album_contents_id);
		intent.putExtra(VodPostingActivity.INTENT_CONTENTS_ID, contents_id);
		intent.putExtra(VodPostingActivity.INTENT_MOVIE_ID, movie_id);
		intent.putExtra(VodPostingActivity.INTENT_DURATION, duration);
		startActivityForResult(intent, getResources().getInteger(R.integer.vod_post));
	}

	/**
	 * Starts buying the series product through the billing module. The name shown comes from the
	 * product's viewing-limit info. On success the billing activity is closed and the details are
	 * fetched again, so purchase flags and buttons update; on cancel or failure it is only closed.
	 */
	private void startProductPurchaseFlow() {
		Timber.d("startProductPurchaseFlow");
		MovieDetailResponseBean.Product_info productInfo;
		MovieDetailResponseBean.Viewing_limit_master_info viewingLimitInfo;
		String name;
		if (curSeriesAttr.getProduct_info() != null) {
			productInfo = curSeriesAttr.getProduct_info();
			viewingLimitInfo = productInfo.getViewing_limit_info();
			name = viewingLimitInfo.getTitle();
			Timber.d("Set product_info from series: name=%s, cd=%s, price=%s, limit=%s", name,
					productInfo.getProducts_cd(), productInfo.getPrice(),
					productInfo.getViewing_limit_info().getDay1());
		} else if(curStoryAttr.getProduct_info() != null) {
			productInfo = curSeriesAttr.getProduct_info();
			viewingLimitInfo = productInfo.getViewing_limit_info();
			name = viewingLimitInfo.getTitle();
			Timber.d("Set product_info from story: name=%s", name);
		} else {
			Timber.w("Product_info must not be null.");
			return;
		}
		// -1 means no day limit; only a type 1 limit passes its two day values to the billing
		// module.
		int limitDay1 = -1;
		int limitDay2 = -1;

		if(viewingLimitInfo.getType() == 1) {
			limitDay1 = viewingLimitInfo.getDay1();
			limitDay2 = viewingLimitInfo.getDay2();
		}
		inappbillingModule.startAction(this, productInfo.getProducts_cd(),
				productInfo.getProduct_id_android(),
				name,
				limitDay1, limitDay2, false,
				new SfsInappbillingModule.OnProductPurchaseListener() {

					@Override
					public void onPurchaseSucceeded(Activity activity) {
						Timber.d("onPurchaseSucceeded");
						if (activity != null) {
							activity.finish();
						}

						getData();
					}

					@Override
					public void onPurchaseCanceled(Activity activity) {
						Timber.d("onPurchaseCanceled");
						if (activity != null) {
							activity.finish();
						}
					}

					@Override
					public void onPurchaseFailed(Activity activity) {
						Timber.d("onPurchaseFailed");
						if (activity != null) {
							activity.finish();
						}
					}

					@Override
					public void onAlreadyPurchased() {
						Timber.d("onAlreadyPurchased");
					}

					@Override
					public void onMaintenance(String message) {
						Timber.d("onMaintenance");
						showAlert(message);
					}

					@Override
					public void onException(Exception exception) {
						Timber.e(exception, "onException");
						showError(exception);
					}
				});
	}

	/**
	 * Runs the billing module's subscription check with a progress dialog, and starts playback
	 * only after its success callback. Maintenance and exceptions are shown to the user.
	 */
	private void navigateToPlayMovieIfPurchased() {
		Timber.d("navigateToPostPhotoIfPurchased");
		inappbillingModule.startAction(this, new SfsInappbillingModule.SimpleOnSubscriptionListener() {
			
			@Override
			public void onCheckSubscriptionStarted() {
				super.onCheckSubscriptionStarted();
				showProgressDialog(getString(R.string.iab_check_subscription_progress));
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
				getPlayerParams();
			}
			
			@Override
			public void onMaintenance(String message) {
				showMaintain(message);
			}
			
			@Override
			public void onException(Exception exception) {
				showError(exception);
			}
		});
	}

	/**
	 * Same subscription check as for playback, but success opens the posting screen.
	 */
	private void navigateToPostMovieIfPurchased() {
		Timber.d("navigateToPostMovieIfPurchased");
		
		inappbillingModule.startAction(this, new SfsInappbillingModule.SimpleOnSubscriptionListener() {
			@Override
			public void onCheckSubscriptionStarted() {
				super.onCheckSubscriptionStarted();
				showProgressDialog(getString(R.string.iab_check_subscription_progress));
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
				startVodPostingActivity();
			}

			@Override
			public void onMaintenance(String message) {
				showMaintain(message);
			}

			@Override
			public void onException(Exception exception) {
				showError(exception);
			}
		});
	}

	/**
	 * isNonStopPlay is set only around this step, so setCurStoryAttr plays the next episode only
	 * for continuous play and the flag is false afterwards. At the last episode setCurStoryAttr
	 * changes nothing, and setData re-renders the current episode.
	 */
	public void next(boolean isNonStopPlay)  {
		this.isNonStopPlay = isNonStopPlay;

		setCurStoryAttr(curStoryAttrPos + 1);
		setData();
		
		this.isNonStopPlay = false;
	}

	/**
	 * Mirror of next: at the first episode nothing changes except that the current episode is
	 * re-rendered.
	 */
	private void prev(boolean isNonStopPlay)  {
		this.isNonStopPlay = isNonStopPlay;
		
		setCurStoryAttr(curStoryAttrPos - 1);
		setData();

		this.isNonStopPlay = false;
	}

	/**
	 * One handler for every clickable view, each matched by comparing views. Any exception is
	 * logged, so a failed click has no further effect.
	 */
	@Override
	public void onClick(View v) {
		try {
			
			// 3つのボタンの選択動き
			if(v.equals(titleTab)) {
				selectTab = Tab.TITLE;
				dispTab();

			} else if ( v.equals(allTab)) {
				selectTab = Tab.ALL;
				dispTab();
			} else if ( v.equals(pacTab)) {
				selectTab = Tab.PAC;
				dispTab();
			} else if(v.equals(prevTitle)) {
				prev(false);
			} else if(v.equals(nextTitle)) {
				next(false);
			} else if(v.equals(buy)) {
				// Non-members only get an alert. Members start a purchase only for an unpurchased
				// product; otherwise the click does nothing.
				if (!isMember()) {
					// 非会員は情報のみ
					showAlert(getString(R.string.vod_detail_buy_member_only));
				} else if (isPurchaseProduct()  && !isPurchase()) {
					startProductPurchaseFlow();
				}
			} else if(v.equals(thumbnail)) {
				// Playable episodes start at once. An unpurchased product does nothing here,
				// because the buy button is offered instead. Every other case runs the
				// subscription check first.
				if (isPlayable()) {
					getPlayerParams();
				} else if (isPurchaseProduct()  && !isPurchase()) {
					Timber.d("do nothing");
				} else {
					navigateToPlayMovieIfPurchased();
				}
			} else if(v.equals(arasujiMark)) {
				
				// クリックであらすじ拡張のビューを表示・格納する
				if(!arasujiIsOpen) {
					arasujiExpand.setVisibility(View.VISIBLE);
					Animation anim = AnimationUtils.loadAnimation(this, R.anim.arasuji_expand);
					
					anim.setAnimationListener(new Animation.AnimationListener() {
						
						public void onAnimationEnd(Animation animation) {
						}


						public void onAnimationRepeat(Animation animation) {
						}

						public void onAnimationStart(Animation animation) {
						}
					});
					arasujiExpand.startAnimation(anim);
					arasujiIsOpen = true;
					arasujiMark.setImageResource(R.drawable.selector_button_module_vod_detail_accordion_to_open);
				} else {
					Animation anim = AnimationUtils.loadAnimation(this, R.anim.arasuji_shrink);
					
					anim.setAnimationListener(new Animation.AnimationListener() {
						
						public void onAnimationEnd(Animation animation) {
							
							arasujiExpand.setVisibility(View.GONE);
						}

						public void onAnimationRepeat(Animation animation) {
						}

						public void onAnimationStart(Animation animation) {
						}
					});
					arasujiExpand.startAnimation(anim);
					arasujiIsOpen = false;
					arasujiMark.setImageResource(R.drawable.selector_button_module_vod_detail_accordion_to_close);
				}
				
				// The arrow rotates from 0 to 180 degrees in 500 ms in both directions, while its
				// image resource is swapped for the new state.
				ObjectAnimator animator02 = ObjectAnimator.ofFloat(arasujiMark, "rotation", new float[] {0, 180});
				animator02.setDuration(500);
				animator02.start();
				
			} else if (v == floatMenuBtn) {
				// Posting requires a purchase when the series is a product, and a selected
				// episode; the player is paused before the subscription check.
				if (isPurchaseProduct() && !isPurchase()) {
					showAlert(getString(R.string.vod_detail_post_scene_must_be_purchase));
					return;
				}
				if (curStoryAttr == null) {
					return;
				}
				if (playerFragment != null) {
					playerFragment.onPause();
				}
				navigateToPostMovieIfPurchased();
			}
		} catch(Exception e) {
			e.printStackTrace();
			BLog.e(getClass().getName(), e);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// Only the posting screen's result is handled: the screen returns to portrait and is
			// re-rendered.
			if(requestCode == getResources().getInteger(R.integer.vod_post)) {
				setOrientationPortrate();
				setData();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	
	@Override
	public void onPlayPrev() {
		// Marks the switch as player-driven so setCurStoryAttr keeps the player, then moves with
		// continuous play enabled.
		fromPlayerOperation = true;
		prev(true);
	}

	@Override
	public void onPlayNext() {
		fromPlayerOperation = true;
		next(true);
	}

	@Override
	protected void changeSizeThumbnailImageView(int width, int height) {
		try {
			if(thumbnail == null)
				return;
			
			FrameLayout.LayoutParams playThumbLayout = (FrameLayout.LayoutParams) thumbnail
					.getLayoutParams();
			playThumbLayout.width = width;
			playThumbLayout.height = height;
			thumbnail.setLayoutParams(playThumbLayout);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void changeLocationPrevNextImageView(float nextY) {
		try {
			if(prevTitle != null) {
				prevTitle.setY(nextY);
			}
			
			if(nextTitle != null) {
				nextTitle.setY(nextY);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Inflates the info tab with no parent, wires each section button to the view it opens and
	 * closes, and adds the whole tab to the shared container.
	 */
	private void createContentsInfoView(LayoutInflater mInflater) {
		ViewGroup rootLayout = (ViewGroup) findViewById(R.id.vod_detail_realcontents);
		contentsInfoRootLayout = (ViewGroup)mInflater.inflate(R.layout.tab_module_vod_detail_contensinfo, null);

		contentsInfoArasujiView = (ContentsInfoArasujiView)contentsInfoRootLayout.findViewById(R.id.vod_contents_list_arasuji_contents);
		vod_contents_list_arasuji = (LinearLayout)contentsInfoRootLayout.findViewById(R.id.vod_contents_list_arasuji);

		contentsInfoStaffCastView = (ContentsInfoStaffCastView)contentsInfoRootLayout.findViewById(R.id.vod_contents_list_staff_cast_contents);
		vod_contents_list_staff_cast = (LinearLayout)contentsInfoRootLayout.findViewById(R.id.vod_contents_list_staff_cast);
		contentsInfoCharactorView = (ContentsInfoCharactorView)contentsInfoRootLayout.findViewById(R.id.vod_contents_list_character_contents);
		vod_contents_list_charactor = (LinearLayout)contentsInfoRootLayout.findViewById(R.id.vod_contents_list_character);

		contentsInfoMechaRobotView = (ContentsInfoMechaRobotView)contentsInfoRootLayout.findViewById(R.id.vod_contents_list_mecharobot_contents);
		vod_contents_list_mecharobot = (LinearLayout)contentsInfoRootLayout.findViewById(R.id.vod_contents_list_mecharobot);

		vod_contents_copyright = (TextView) contentsInfoRootLayout.findViewById(R.id.vod_contents_copy_right);

		vod_contents_scrollView = (ScrollView)contentsInfoRootLayout.findViewById(R.id.vod_contents_list_scroll);
		
		{
			ContentsInfoSectionButton arasujiSection = (ContentsInfoSectionButton)contentsInfoRootLayout.findViewById(R.id.vod_contents_list_arasuji_button);
			arasujiSection.setTargetViewGroup(contentsInfoArasujiView);
		}
		{
			ContentsInfoSectionButton staffCastSection = (ContentsInfoSectionButton)contentsInfoRootLayout.findViewById(R.id.vod_contents_list_staff_cast_button);
			staffCastSection.setTargetViewGroup(contentsInfoStaffCastView);
		}
		{
			ContentsInfoSectionButton characterSection = (ContentsInfoSectionButton)contentsInfoRootLayout.findViewById(R.id.vod_contents_list_character_button);
			characterSection.setTargetViewGroup(contentsInfoCharactorView);
		}

		{
			ContentsInfoSectionButton mechaRobotSection = (ContentsInfoSectionButton)contentsInfoRootLayout.findViewById(R.id.vod_contents_list_mecharobot_button);
			mechaRobotSection.setTargetViewGroup(contentsInfoMechaRobotView);
		}
		
		vod_contents_scrollView.setOnTouchListener(this);
		
		rootLayout.addView(contentsInfoRootLayout);

	}
	
	/**
	 * Hides all four sections, then shows each one whose setData reports content. The character
	 * section also stays hidden for one specific tenant id. The finally block hides the progress
	 * dialog, even on the early return when no series is loaded.
	 */
	private void setDataContentsInfoView() {
		BLog.d("TitleInfoFragment,executeCreateView,,start,%s", sdf.format(new Date(System.currentTimeMillis())));
		try {
			if(curSeriesAttr == null) {
				BLog.d("TitleInfoFragment,executeCreateView,,end,%s", sdf.format(new Date(System.currentTimeMillis())));
				return;
			}

			setVisivirityGoneAllSection();

			if(contentsInfoArasujiView.setData(curSeriesAttr, imageLoader)) {
				vod_contents_list_arasuji.setVisibility(View.VISIBLE);
			}

			if(contentsInfoStaffCastView.setData(curSeriesAttr, imageLoader)) {
				vod_contents_list_staff_cast.setVisibility(View.VISIBLE);
			}

			if(contentsInfoCharactorView.setData(curSeriesAttr, imageLoader)) {
				if(!Property.getTenantId().equals("toei")) {
					vod_contents_list_charactor.setVisibility(View.VISIBLE);
				}
			}

			if(contentsInfoMechaRobotView.setData(curSeriesAttr, imageLoader)) {
				vod_contents_list_mecharobot.setVisibility(View.VISIBLE);
			}
			String copyright = curSeriesAttr.getCopyright_text();
			vod_contents_copyright.setText(copyright);

		} catch(Exception e) {
			e.printStackTrace();
			BLog.e(getClass().getName(), e);
		} finally {
			try {
				hideProgressDialog();
			} catch(Exception e) {
				e.printStackTrace();
				BLog.e(getClass().getName(), e);
			}
		}
		BLog.d("TitleInfoFragment,executeCreateView,,end,%s", sdf.format(new Date(System.currentTimeMillis())));
	}

	/**
	 * Opens all four sections; a missing button is skipped by toOpen.
	 */
	private void toContentsInfoSectionOpen() {
		toOpen((ContentsInfoSectionButton) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_arasuji_button));
		toOpen((ContentsInfoSectionButton) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_staff_cast_button));
		toOpen((ContentsInfoSectionButton) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_character_button));
		toOpen((ContentsInfoSectionButton) contentsInfoRootLayout.findViewById(R.id.vod_contents_list_mecharobot_button));
	}
	
	private void toOpen(ContentsInfoSectionButton section) {
		if (section != null) {
			section.toStatusOpen();
		}
	}
	
	private void setVisivirityGoneAllSection() {
		vod_contents_list_arasuji.setVisibility(View.GONE);
		vod_contents_list_staff_cast.setVisibility(View.GONE);
		vod_contents_list_charactor.setVisibility(View.GONE);
		vod_contents_list_mecharobot.setVisibility(View.GONE);
	}
	
	/**
	 * Builds the episode list tab with its adapter and this activity as item-click listener, then
	 * adds it to the shared container.
	 */
	private void createMovieListView(LayoutInflater mInflater) {
		ViewGroup rootLayout = (ViewGroup) findViewById(R.id.vod_detail_realcontents);
		vodListRootLayout = (ViewGroup)mInflater.inflate(R.layout.tab_module_vod_detail_movielist, null);
		vod_list_scrollView = (ScrollView)vodListRootLayout.findViewById(R.id.vod_story_scroll);
		vodStoryListView = (ListView)vodListRootLayout.findViewById(R.id.vod_story_list);
		vodStoryListAdapter = new VodStoryListAdapter(this, ((TenantApplication) getApplication()).getRequestQueue());
		vodStoryListView.setAdapter(vodStoryListAdapter);
		vodStoryListView.setOnItemClickListener(this);
		vod_list_scrollView.setOnTouchListener(this);
		rootLayout.addView(vodListRootLayout);
	}

	/**
	 * A ListView inside a ScrollView would only show part of its rows, so its height is set to the
	 * sum of every row's unconstrained measured height plus the dividers between rows. For
	 * example, three 200 px rows with a 2 px divider give 600 + 2*2 = 604 px.
	 */
	private void setListViewHeightBasedOnChildren(ListView listView) {
		int totalHeight = 0;

		int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
				View.MeasureSpec.AT_MOST);
		for (int i = 0; i < vodStoryListAdapter.getCount(); i++) {
			View listItem = vodStoryListAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (vodStoryListAdapter
						.getCount() - 1));
		listView.setLayoutParams(params);
		listView.requestLayout();
		listView.requestLayout();
		listView.scrollTo(0, 0);
	}

	private void setDataMovieListView() {
		setListViewHeightBasedOnChildren(vodStoryListView);
	}

	/**
	 * Choosing an episode from the list should not autoplay, so isNonStopPlay is cleared for the
	 * switch and its previous value is restored afterwards.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			boolean isAutoPlay = isNonStopPlay;
			isNonStopPlay = false;
			setCurStoryAttr(position);
			isNonStopPlay = isAutoPlay;
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Landscape becomes fullscreen video: the action bar is hidden without animation, the status
	 * bar is removed, the video frame fills the screen on black, and the floating button is
	 * hidden. Portrait restores the bar, the frame and thumbnail sizes saved by the base class
	 * (oldWidth/oldHeight) and the normal background.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		try {
			super.onConfigurationChanged(newConfig);
			if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				try {
					// The animation switch is reached by reflection; if any reflection step fails
					// it is logged and the bar is still hidden below.
					Method mMethodHide = getActionBar().getClass()
							.getDeclaredMethod("setShowHideAnimationEnabled",
									new Class[] { Boolean.TYPE });

					mMethodHide.invoke(getActionBar(), new Object[] { false });
				} catch (IllegalAccessException e) {
					e.printStackTrace();
					BLog.e(getClass().getName(), e);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
					BLog.e(getClass().getName(), e);
				} catch (InvocationTargetException e) {
					e.printStackTrace();
					BLog.e(getClass().getName(), e);
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
					BLog.e(getClass().getName(), e);
				}

				getActionBar().hide();
				
				// ステータスバーの非表示
				getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				FrameLayout fl = (FrameLayout) findViewById(getVideoFrameId());
				Point screenSize = getScreenSize();
				getRealSize();

				FrameLayout.LayoutParams flayout = (FrameLayout.LayoutParams) fl.getLayoutParams();
				flayout.width = screenSize.x;
				flayout.height = screenSize.y;
				fl.setLayoutParams(flayout);
				setVideoFrameSize(screenSize.x, screenSize.y);

				FrameLayout flView = (FrameLayout) findViewById(R.id.movie_detail_view_area);
				flView.setBackgroundColor(Color.BLACK);
				
				floatMenuBtn.setVisibility(View.GONE);
			} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
				getActionBar().show();
				FrameLayout fl = (FrameLayout) findViewById(getVideoFrameId());

				FrameLayout.LayoutParams flayout = (FrameLayout.LayoutParams) fl.getLayoutParams();
				flayout.width = oldWidth;
				flayout.height = oldHeight;
				fl.setLayoutParams(flayout);

				setVideoFrameSize(oldWidth, oldHeight);

				ViewGroup.LayoutParams playThumbLayout = thumbnail.getLayoutParams();
				playThumbLayout.width = oldWidth;
				playThumbLayout.height = oldHeight;
				thumbnail.setLayoutParams(playThumbLayout);

				
				getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN);

				FrameLayout flView = (FrameLayout) findViewById(R.id.movie_detail_view_area);
				flView.setBackgroundColor(getResources().getColor(R.color.BACKGROUND_MAIN));
				floatMenuBtn.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			BLog.e(getClass().getName(), e);
		}
	}

	/**
	 * Waits for a layout pass in which the view has a width, records its Y into prevNextHeight,
	 * and removes the listener. Earlier passes with zero width keep the listener registered.
	 */
	public void getPrevNextHeight(final View v){
		ViewTreeObserver vto2 = v.getViewTreeObserver();
		if(vto2.isAlive()) {
			vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@SuppressWarnings("deprecation")
				@Override
				public void onGlobalLayout() {
					try {

						if(v == null) return;

						if(v.getWidth() <= 0) return;

						ScalingViewBaseActivity.removeGlobalOnLayoutListener(v.getViewTreeObserver(), this);
						prevNextHeight = (int)(v.getY());


					} catch(Exception e) {
						e.printStackTrace();
						BLog.e(getClass().getName(), e);
					}
				}
			});
		}
	}

	/**
	 * Only sets the flag on the first call; later calls return immediately.
	 */
	public void logoutTask() {

		if(logoutStart)
			return;
		
		logoutStart = true;
	}

	/**
	 * When playback finishes, the screen returns to portrait and the waiting state with thumbnail
	 * and buttons.
	 */
	@Override
	public void completePlay() {
		setOrientationPortrate();
		visibleWaitingPage();
	}
	
	/**
	 * False at the last episode or for an unpurchased product. Otherwise the next episode must be
	 * free or purchased, and no movie change may be in progress. For example, at position 2 of 3
	 * episodes it returns false straight away.
	 */
	private boolean isNextPlayable() {
		
		if(curStoryAttrPos >= (storyAttr.length -1)) {
			return false;
		} else if (isPurchaseProduct() && !isPurchase()) {
			return false;
		}
		
		return (isNextFree() || isPurchase()) && !changeMovie;
	}
	
	
	/**
	 * Reads the following episode; callers must first make sure curStoryAttrPos is not the last
	 * index, as isNextPlayable does.
	 */
	private boolean isNextFree() {
		return storyAttr[curStoryAttrPos + 1].getFree_flg() == 1;
	}

}
