/*
 * Drives a live-event detail screen by chaining three server calls: subscription status first,
 * then the member profile or a subscription image, then the live detail. The detail response fills
 * a list adapter, builds the chat form data and starts a Handler loop. That loop runs
 * monitoringStory every second: it advances a clock derived from the server timestamp, starts
 * playback when the adapter reports a story on air, polls an emergency message and ages the chat
 * page so it gets reloaded. Pausing stops the loop, later resumes rerun the whole chain, and cast
 * session events and rotations switch between local, cast and full-screen playback.
 */
package com.brinoren.sfs.tenant.module.live.fragment.renewal;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.chromecast_sender_sdk_android.ChromeCastManager;
import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.libapi.bean.request.MemberCertRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetLiveEmergencyMessageRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetSFSUserInfoV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.LiveDetailV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.LiveDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.MemberCertResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetLiveEmergencyMessageResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetSFSUserInfoV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.LiveDetailV2ResponseBean;
import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.libapi.task.MemberCertTask;
import com.brinoren.sfs.libapi.task.listener.MemberCertTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.GetLiveEmergencyMessageTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.GetSFSUserInfoV2TaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.LiveDetailV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetLiveEmergencyMessageTask;
import com.brinoren.sfs.libapi.task.renewal.GetSFSUserInfoV2Task;
import com.brinoren.sfs.libapi.task.renewal.LiveDetailV2Task;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.FlexHtmlActivity;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.base.renewal.fragment.LivePlayerBaseCompatFragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.live.adapter.LiveDetailListRecyclerAdapter;
import com.brinoren.sfs.tenant.module.live.bean.response.TimeNowResponseBean;
import com.brinoren.sfs.tenant.module.live.customview.LiveChatView;
import com.brinoren.sfs.tenant.module.live.data.LiveChatFormData;
import com.brinoren.sfs.tenant.module.live.listener.LiveRequestListener;
import com.brinoren.sfs.tenant.module.live.listener.LiveTaskInterface;
import com.brinoren.sfs.tenant.module.renewal.common.GetSubscriptionImageData;
import com.brinoren.sfs.tenant.module.vod.fragment.renewal.VodDetailCompatFragment;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

/**
 * LiveDetailCompatFragment
 *
 */
public class LiveDetailCompatFragment extends LivePlayerBaseCompatFragment
		implements LiveDetailV2TaskListener, View.OnClickListener, LiveTaskInterface
{
    // クラス名.
    public static String FRAGMENT_TAG = VodDetailCompatFragment.class.getSimpleName();
    /**
     * Argument keys that createInstance writes and onCreate reads back. The live title and member
     * level key values match the literal keys that addBundleData writes.
     */
    public static String BUNDLE_CONTENTS_ID = "contentsId";
    public static String BUNDLE_IMAGE_URL = "imageUrl";
    public static String BUNDLE_LIVE_TITLE = "livetitle";
    public static String BUNDLE_MEMBER_LEVEL = "memberlevel";

    /**
     * 非購入
     */
    public static final int NOT_PURCHASE        = 0;
    /**
     * 購入済みか無料
     */
    public static final int PURCHASED_OR_FREE   = 1;

    // -------------------------------------------------------------------------------------
    // protected/private fields.
    // -------------------------------------------------------------------------------------
    /** RootView */
    private View rootView;
    /**
     * Live content id taken from the arguments. It is sent with the detail and emergency-message
     * requests and appears in tracking labels and in restartSelf.
     */
    private int contentsId;
    private String imageUrl;
    /**
     * Set from each detail response. It stays null until the first response, so a tracking label
     * formatted before then contains the text null.
     */
    private String liveTitle = null;
    private NetworkImageView standbyScreenImageView;
    private TextView caption;
    private FrameLayout standbyScreenLayout;
    private TextView standbyScreenTextView;
    private LiveDetailListRecyclerAdapter mAdapter;
    /**
     * Cancelled and purged in onDestroy when present. Its SoonCountDownTimerTask cancels it and
     * clears it after running once.
     */
    private Timer soonCountDownTimer;
    private LiveRequestListener liveRequestListener;
    /**
     * Created in initAdapter with a single span, so the detail list lays out as one column.
     */
    private GridLayoutManager mGridLayoutManager = null;

    /** App Billing(MBTCプラン用) */
    private SfsInappbillingModule mInAppBillingModule;

    /**
     * Holds the same id that getActiveGlobalNaviButtonId returns.
     */
    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.contents_button_layout;

    // コンテンツ詳細リクエスト中はtrue
    private boolean isRequesting = false;

    // Global Navigation Activity
    private GlobalNaviActivity globalNaviActivity;
    /**
     * Keyboard watcher registered on rootView's observer. Null means no listener exists for the
     * current view, and onCreateView checks this when it reuses rootView.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = null;

    // ActionBar to Webview
	Handler mHandler;

	//web viewからのメッセージ
	private String postChatMsg = "";

	/**
	 * Supplies the external URL that getMemberCertForExternalLink opens after the member check.
	 */
	private LiveDetailResponseBean.Live_detail_info mLiveDetailInfo;
	private TimeNowResponseBean timeNowResponseBean;
	/**
	 * Player frame size captured on the first resizeLivePlayer call. Later divisors apply to this
	 * original size, so repeated reductions do not compound.
	 */
	private Point videoFramePoint;
	/**
	 * Server time from the last detail response, paired with the device time when that response
	 * arrived. monitoringStory adds the device time elapsed since baseDeviceDate to baseServerDate
	 * to estimate the current server time.
	 */
	private Date baseServerDate = null;
	private Date baseDeviceDate = null;
	/**
	 * Last standby story id and delivery mode that monitoringStory acted on. A value of -1 means
	 * none yet, so the first tick after a detail response always counts as a change.
	 */
	private int currentStandbyID = -1;
	private int mDeliveryMode = -1;
	/**
	 * True only when the member profile carries a nickname that is non-empty and differs from the
	 * unset_nickname string. The chat view receives it together with the membership flag.
	 */
	private boolean nicknameFlag = false;
	/**
	 * Profile returned by getMemberInfo. While it is null, the chat form is built with membership
	 * 0 and an empty nickname and icon.
	 */
	private GetSFSUserInfoV2ResponseBean.DataAttr userInfoV2ResponseBeanDataAttr = null;
	/**
	 * Non-null while the once-a-second monitoring loop is running. Each run reposts itself only
	 * while this field is set, so removing its callbacks and nulling it stops the loop.
	 */
	private Handler monitoringHandler = null;
	private final Runnable monitoringRunnable = new Runnable() {
		@Override
		public void run() {
			monitoringStory();
		}
	};
	/**
	 * Emptied before each request chain and filled by getSubScriptionImageData. The adapter
	 * receives it together with the detail data.
	 */
	private String subscriptionImagePath = "";
	/**
	 * Ensures the all-delivery-ended toast appears only once for each fragment instance.
	 */
	private boolean allDeliveryEndFlag = false;

	/**
	 * Last emergency text applied. The emergency area changes visibility only when a new text
	 * differs from this one.
	 */
	private String bkEmergencyText = "";
	private FrameLayout emergencyLayout;
	private TextView emergencyTextView;
	/**
	 * Starts equal to emergencyCount, so the first eligible tick fetches at once. After a fetch it
	 * climbs from 0 to 10, one step per tick, so fetches come every 11 ticks, about 11 seconds
	 * apart.
	 */
	private int emergencyCounter = 10;
	private final int emergencyCount = 10;
	/**
	 * Rebuilt on each detail response. It is null before the first response, which makes
	 * chatScreenOpenClose return without doing anything.
	 */
	private LiveChatFormData liveChatFormData;

	/**
	 * Ticks left before the chat page is marked stale. It is set to 30 * 60 * 6 = 10800, which is
	 * three hours at one tick per second.
	 */
	private int chatMenuReloadCounter = 0;
	/**
	 * Lets the first onResume skip the request chain, because onCreateView has just started it.
	 */
	private boolean firstViewFlag = true;
	/**
	 * Set by cast session events so that the next monitoring tick gets past its nothing-changed
	 * shortcut and re-evaluates the current story.
	 */
	private boolean monitoringUpdateFlag = false;
	private ChromeCastManager mCastManager;
	private TextView tabDetail;
	private TextView tabComment;
	private TextView externalLink;

	/**
	 * Only the content id and the image URL go into the arguments. The title and member level keys
	 * are not written here.
	 */
	public static LiveDetailCompatFragment createInstance(int contentsId, String imageUrl) {
		LiveDetailCompatFragment fragment = new LiveDetailCompatFragment();

		Bundle args = new Bundle();
		args.putInt(BUNDLE_CONTENTS_ID, contentsId);
		args.putString(BUNDLE_IMAGE_URL, imageUrl);
		fragment.setArguments(args);

		return fragment;
	}

	// -------------------------------------------------------------------------------------
	// Override Fragment
	// -------------------------------------------------------------------------------------
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Without arguments, contentsId stays 0 and imageUrl stays null.
		if (getArguments() != null) {
			contentsId = getArguments().getInt(BUNDLE_CONTENTS_ID);
			imageUrl = getArguments().getString(BUNDLE_IMAGE_URL);
		}

		// The host activity must be a GlobalNaviActivity. Any other host makes this cast throw a
		// ClassCastException.
		this.globalNaviActivity = (GlobalNaviActivity) getActivity();

		mCastManager = ChromeCastManager.getInstance();

		// The cast manager is initialised with the host activity before onResume registers
		// sessionManagerListener on it.
		mCastManager.castInit(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		try {
			super.onCreateView(inflater, container, savedInstanceState);

			// change toolbar.
			dispDefaultActionBar(getString(R.string.live_title));


			// A fragment coming back from the back stack keeps its inflated rootView, which is
			// returned as it is. Only the keyboard listener, which onDestroyView nulled, is built
			// again.
			if (rootView != null) {
				if (mOnGlobalLayoutListener == null) {
					makeOnGlobalLayoutListener();
				}
				return rootView;
			}

			rootView = inflater.inflate(R.layout.fragment_module_live_detail, container, false);

			BLog.d("-->LiveDetailCompatFragment onCreateView");
			// initAdapter looks up the RecyclerView inside rootView, so it has to run after
			// inflation.
			initAdapter();

			SfsModuleManager.getInstance().isLoadedWithException(SfsModuleSignature.Live);

			liveRequestListener = new LiveRequestListener(globalNaviActivity, this);

			// The billing module is kept for startProductPurchaseFlow and onDestroy. Its onCreate
			// receives the host activity.
			mInAppBillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
			// App Billingクラス初期化
			((SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling)).onCreate(globalNaviActivity);

			mHandler = new Handler();

			// Tells the base player class which views host the video. This must happen before
			// getViews and getPlayerSize use the frame.
			setVideoViewId(R.id.live_detail_player_view);
			setVideoFrameId(R.id.live_detail_player_frame);

			getViews();

			// ADJUST_RESIZE shrinks the window when the keyboard opens, and that shrink is what
			// the global-layout listener measures.
			getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

			makeOnGlobalLayoutListener();

			FrameLayout frame = (FrameLayout) rootView.findViewById(R.id.live_detail_player_frame);
			getPlayerSize(frame);

			// Emptying the image path and starting the subscription check begins the chain:
			// subscription status, then member info or the subscription image, then the live
			// detail.
			subscriptionImagePath = "";
			getSubscriptionInApForGetLiveDetailData();
		} catch (Exception e) {
			// A failure anywhere above is only logged, and the partly set up rootView is still
			// returned.
			e.printStackTrace();
			BLog.e(getClass().getName(), e);            }

        BLog.d("<--LiveDetailCompatFragment onCreateView");
        return rootView;
    }

	@Override
	public void onPause()
	{
		try
		{
			super.onPause();

			// Shows the action bar again, because the comment tab and landscape mode hide it.
			if (globalNaviActivity.getSupportActionBar() != null)
			{
				globalNaviActivity.getSupportActionBar().show();
			}

			if (super.getLivePlayerFragment() != null)
			{
				// When the screen is left in landscape, the orientation is locked to portrait and
				// full screen and the hidden navigation are undone, so the next screen starts in
				// its normal layout.
				if (super.isPortrait() == false)
				{
					//画面固定
					Preference.setLockScreenOrientation(true);

					getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

					globalNaviActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
					{
						globalNaviActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
					}

					View navigation = globalNaviActivity.findViewById(R.id.navigation);
					navigation.setVisibility(View.VISIBLE);
				}

				// Only a LivePlayerV4Fragment is finished here, and it is passed false.
				if (super.getLivePlayerFragment() instanceof LivePlayerV4Fragment)
				{
					LivePlayerV4Fragment frag = (LivePlayerV4Fragment) super.getLivePlayerFragment();

					frag.finishPlayer(false);
				}
			}
			else
			{
				// With no local player fragment, playback is treated as cast, and
				// completePlayForChromecast hides the standby screen.
				completePlayForChromecast();
			}

			if (rootView != null)
			{
				WebView webview = (WebView) rootView.findViewById(R.id.chat_webview);
				// A chat page that has loaded (its tag is non-null) is marked 0.
				// chatScreenOpenClose then reloads it when the chat is reopened.
				if (webview != null && webview.getTag() != null)
				{
					webview.setTag("0");
				}
			}

		}catch (Exception e) {
			Timber.e(e, "onPause");
		}

		// Stops the monitoring loop. onResume does not restart it directly; the request chain that
		// onResume triggers does, once the detail response finds monitoringHandler null.
		if (monitoringHandler != null)
		{
			monitoringHandler.removeCallbacksAndMessages(null);
			monitoringHandler = null;
		}
		// Paired with the add in onResume, so cast session events reach this fragment only while
		// it is resumed.
		mCastManager.removeSessionManagerListener(sessionManagerListener);

	}

	@Override
	public void onResume()
	{
		super.onResume();

		BLog.i(getClass().getName(), " onResume");

		// Reapplies the chat open or closed state recorded by the arrow's selected flag, without
		// clearing the draft comment.
		if (rootView != null)
		{
			View arrows = rootView.findViewById(R.id.arrows_mark);

			chatScreenOpenClose(arrows.isSelected(), false);
		}

		// Later resumes rerun the full request chain, which refreshes the membership, the detail
		// data and the monitoring loop.
		if (firstViewFlag == false)
		{
			subscriptionImagePath = "";
			getSubscriptionInApForGetLiveDetailData();

		}
		else
		{
			firstViewFlag = false;
		}

		mCastManager.addSessionManagerListener(sessionManagerListener);

	}

	/**
	 * Only session start, end and resume react. Each of them requests the options menu again so
	 * that the cast button is rebuilt.
	 */
	private SessionManagerListener<CastSession> sessionManagerListener = new SessionManagerListener<CastSession>()
	{

		@Override
		public void onSessionStarting(CastSession cs)
		{
		}

		@Override
		public void onSessionStarted(CastSession cs, String s)
		{
			setHasOptionsMenu(true);

			// ライブプレイヤーを終了させる
			if( LiveDetailCompatFragment.this.getFragmentUseFlag() == true )
			{
				if( LiveDetailCompatFragment.this.getLivePlayerFragment() instanceof LivePlayerV4Fragment )
				{
					LiveDetailCompatFragment.this.getLivePlayerFragment().finishPlayer(false);
					monitoringUpdateFlag = true;
				}
			}
		}

		@Override
		public void onSessionStartFailed(CastSession cs, int i)
		{
		}

		@Override
		public void onSessionEnding(CastSession cs)
		{
		}

		@Override
		public void onSessionEnded(CastSession cs, int i)
		{
			setHasOptionsMenu(true);

			if( LiveDetailCompatFragment.this.getFragmentUseFlag() == true )
			{
				// 再生中でない場合
				if (LiveDetailCompatFragment.this.getLivePlayerFragment() == null)
				{
					completePlayForChromecast();
					monitoringUpdateFlag = true;
				}
			}
		}

		@Override
		public void onSessionResuming(CastSession cs, String s)
		{
		}

		@Override
		public void onSessionResumed(CastSession cs, boolean b)
		{
			setHasOptionsMenu(true);
		}

		@Override
		public void onSessionResumeFailed(CastSession cs, int i)
		{
		}

		@Override
		public void onSessionSuspended(CastSession cs, int i)
		{
		}
	};
	@Override
	public void onDestroyView()
	{
		Timber.d("onDestroyView start :: ");

		super.onDestroyView();

		if (rootView != null)
        {
			// Closes the soft keyboard if the chat view reports it as open, before the view is
			// torn down.
			LiveChatView liveChatView = (LiveChatView) rootView.findViewById(R.id.live_chat_view);
			if (liveChatView != null) {
				Timber.d("onDestroyView liveChatView.getViewKeyboardFlag() :: " + liveChatView.getViewKeyboardFlag());
				if (liveChatView.getViewKeyboardFlag()) {
					liveChatView.closeKeyboard();
				}
			}

            // Before API 16 the removal method has the older name removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            {
                getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
            }
            else
            {
                getActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
            }

            // Nulling the field lets onCreateView build and register a new listener when the view
            // is created again.
            mOnGlobalLayoutListener = null;
        }
    }

    @Override
    public void onDestroy() {
		Timber.d("onDestroy");

        super.onDestroy();

        // App Billing
        mInAppBillingModule.onDestroy(globalNaviActivity);
        // Tears down the module fetched from SfsModuleManager, mirroring the onCreate call made in
        // onCreateView.
        SfsInappbillingModule inAppBillingModule =
                (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
        inAppBillingModule.onDestroy(globalNaviActivity);
		// Stops any pending countdown task before the fragment goes away.
		if(soonCountDownTimer != null)
		{
			soonCountDownTimer.cancel();
			soonCountDownTimer.purge();
		}

		// Stops the monitoring loop in case onPause did not already do so.
		if (monitoringHandler != null)
		{
			monitoringHandler.removeCallbacksAndMessages(null);
			monitoringHandler = null;
		}
	}

	private void makeOnGlobalLayoutListener()
	{
		if (mOnGlobalLayoutListener == null)
		{
			mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
			{
				// keyboardShow records whether the last large height drop was taken as the
				// keyboard opening. r is reused on every pass, and bkHeight holds the previous
				// visible height, which is -1 until the first pass.
				private boolean keyboardShow = false;
				private final Rect r = new Rect();
				private int bkHeight = -1;
				@Override
				public void onGlobalLayout() {
					Timber.d("onGlobalLayout start ::");

					// Only portrait layouts are measured, because landscape runs the player full
					// screen.
					if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
						return;
					}

					View contentView = getView();

					contentView.getWindowVisibleDisplayFrame(r);
					Timber.d("onGlobalLayout r.height() ::" + r.height() + " bkHeight ::" + bkHeight);


					// heightDiff is only logged. The decisions below use the change from the
					// previous pass.
					int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
					Timber.d("onGlobalLayout heightDiff ::" + heightDiff);

					// The first pass only records the height. After that, a shrink of more than
					// 350 px counts as the keyboard opening and a growth of more than 350 px as it
					// closing. For example, a visible height going from 1800 to 1100 gives diffH
					// 700, so the keyboard is taken as shown.
					if (bkHeight != -1) {
						int diffH = bkHeight - r.height();
						Timber.d("onGlobalLayout diffH ::" + diffH);

						if (diffH > 0) {

							if (Math.abs(diffH) > 350) {
								View contentView1 = getActivity().getWindow().findViewById(Window.ID_ANDROID_CONTENT);
								// The content view's top is the action bar height, which is
								// subtracted from the visible height passed to the chat view.
								int actionBarHeight = contentView1.getTop();

								if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
									((GlobalNaviActivity)getActivity()).setNavigationShow(false);
								}
								LiveChatView liveChatView = (LiveChatView) rootView.findViewById(R.id.live_chat_view);
								liveChatView.isViewKeyboard(true, r.height() - actionBarHeight);
								keyboardShow = true;
							} else if (keyboardShow == true) {
								View contentView1 = getActivity().getWindow().findViewById(Window.ID_ANDROID_CONTENT);
								int actionBarHeight = contentView1.getTop();

								if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
									((GlobalNaviActivity)getActivity()).setNavigationShow(false);
								}
								LiveChatView liveChatView = (LiveChatView) rootView.findViewById(R.id.live_chat_view);
								liveChatView.isViewKeyboard(true, r.height() - actionBarHeight);

							}
						} else if (diffH < 0) {

							if (Math.abs(diffH) > 350) {

								// Navigation comes back, and the chat view gets the full height,
								// only if the keyboard was counted as shown.
								if (keyboardShow == true) {
									((GlobalNaviActivity)getActivity()).setNavigationShow(true);
									LiveChatView liveChatView = (LiveChatView) rootView.findViewById(R.id.live_chat_view);
									liveChatView.isViewKeyboard(false, r.height());
								}
								keyboardShow = false;
							} else if (keyboardShow == true) {
								View contentView1 = getActivity().getWindow().findViewById(Window.ID_ANDROID_CONTENT);
								int actionBarHeight = contentView1.getTop();
								if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
									((GlobalNaviActivity)getActivity()).setNavigationShow(false);
								}
								LiveChatView liveChatView = (LiveChatView) rootView.findViewById(R.id.live_chat_view);
								liveChatView.isViewKeyboard(true, r.height() - actionBarHeight);

							}
						}
					}
					// Stored for comparison on the next layout pass.
					bkHeight = r.height();

				}
		    };
			rootView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
    }

    private void initAdapter() {
        // The list is built only once for each fragment, so a reused rootView keeps the same
        // adapter and its data.
        if (null != mAdapter) return;

        RecyclerView mRecyclerView = (RecyclerView) rootView.findViewById(R.id.live_details_recyclerview);
        mRecyclerView.setLayoutManager(mGridLayoutManager = new GridLayoutManager(getContext(), 1));
        final LiveDetailListRecyclerAdapter adapter = new LiveDetailListRecyclerAdapter(getContext());

        mRecyclerView.setAdapter(adapter);

        // add divider line.
        DividerItemDecoration itemDecoration;
        // The divider uses the webcontents_divider drawable instead of the default one.
        mRecyclerView.addItemDecoration(itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // set drawable.
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.webcontents_divider));

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Item ids come from the adapter. Id 1 runs the membership check that leads to the
				// purchase flow or the plan screen, id 3 opens the plan screen directly, and any
				// other id does nothing.
				if (id == 1L) {
					// パック購入
					Timber.d("click ON_TAP_PACK_PURCHASE_SECTION start :: ");

					getUserMemberLevel();
				}

				if (id == 3L) {
					Timber.d("click ON_TAP_MRB_SECTION start :: ");
					InappbillingInduceFragment fragment2 = InappbillingInduceFragment.createInstance("default");
					((GlobalNaviActivity) getActivity()).startMyFragment(fragment2);
				}
			}
		});

		mAdapter = adapter;
	}

	private void getViews()
	{
		Activity activity = getActivity();
		Point point = RenewalUtil.getDisplaySize(activity.getWindowManager(), activity);
		standbyScreenImageView = (NetworkImageView) rootView.findViewById(R.id.live_detail_player_thumb);
		// The standby image is the full display width at 16:9. For example, a display 1080 px wide
		// gives 1080 * 9 / 16 = 607 px of height after integer division.
		FrameLayout.LayoutParams param0 = new FrameLayout.LayoutParams(point.x, point.x * 9 / 16 );
		standbyScreenImageView.setLayoutParams(param0);

		caption = (TextView) rootView.findViewById(R.id.live_detail_caption);

		standbyScreenLayout = (FrameLayout) rootView.findViewById(R.id.live_detail_standby_screen);
		standbyScreenTextView = (TextView) rootView.findViewById(R.id.live_detail_standby_screen_text);

		LinearLayout infoFrame = (LinearLayout) rootView.findViewById(R.id.live_detail_info_frame);

		// borderSize is 1 dp converted to pixels. It is used both as the stroke width and as the
		// inset below, so exactly one stroke width lies outside the bounds.
		int borderSize = RenewalUtil.convertDpToPx(getContext(), 1);

		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setStroke(borderSize, ContextCompat.getColor(getContext(), R.color.COL_DEVIDER));
		gradientDrawable.setColor(ContextCompat.getColor(getContext(), R.color.COL_HMENU_BASE));

		// 上辺以外の枠線を外側へずらして非表示にする
		LayerDrawable drawable = new LayerDrawable(new Drawable[]{gradientDrawable});
		drawable.setLayerInset(0, -borderSize, 0, -borderSize, -borderSize);
		// setBackground exists only from API 16; older versions use setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			infoFrame.setBackground(drawable);
		} else {
			infoFrame.setBackgroundDrawable(drawable);
		}

		LinearLayout header = (LinearLayout) rootView.findViewById(R.id.live_detail_chat_header_frame);
		header.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				View arrows = rootView.findViewById(R.id.arrows_mark);

				// The arrow's selected state is the only record of whether the chat is open.
				// onResume and rotation read it back.
				boolean isOpen = arrows.isSelected() == false;
				Timber.d("onClick flag :: " + isOpen);

				// 矢印
				arrows.setSelected(isOpen);

				// ちゃっとメニュー
				chatScreenOpenClose(isOpen, true);

				if (isOpen) {
					// Opening the chat is tracked; closing it is not.
					TrackingManager.sharedInstance().track((String.format("ライブチャット/%d/%s", contentsId, liveTitle)), "ライブチャット", new ArrayList<String>(Arrays.asList(String.valueOf(contentsId))));
				}
			}
		});

		LiveChatView liveChatView = (LiveChatView) rootView.findViewById(R.id.live_chat_view);
		liveChatView.setFragment(this);

		emergencyLayout = (FrameLayout) rootView.findViewById(R.id.live_detail_emergency_info_area);
		emergencyTextView = (TextView) rootView.findViewById(R.id.live_detail_emergency_text);
		// The emergency text and its last applied value both start empty, so the first non-empty
		// message makes the area visible.
		emergencyTextView.setText("");
		bkEmergencyText = "";

	}

	private void chatScreenOpenClose(boolean flag, boolean f)
	{
		// Before the first detail response there is no chat form data, and nothing is changed.
		if (liveChatFormData == null) {
			return;
		}
		FrameLayout chatFrame = (FrameLayout) rootView.findViewById(R.id.live_detail_chat_frame);
		WebView webview = (WebView) rootView.findViewById(R.id.chat_webview);

		FrameLayout commInputLayout = (FrameLayout) rootView.findViewById(R.id.comment_input_layout);
		if (flag)
		{
			webview.setVisibility(View.VISIBLE);

			chatFrame.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT ));
			commInputLayout.setVisibility(View.VISIBLE);

			Timber.d("chatScreenOpenClose webView.getTag() :: " + webview.getTag());

			LiveChatView liveChatView = (LiveChatView) rootView.findViewById(R.id.live_chat_view);

			// The web view's tag tracks the chat page: null means never loaded, 1 means just
			// loaded, 2 means counting down in monitoringStory, and 0 means stale. A null tag runs
			// the full first load with its settings; a tag of 0 only reloads the URL.
			if (webview.getTag() == null)
			{
				// membershipId is inherited from the base class, and any positive id counts as a
				// member.
				boolean isMember = (membershipId > 0);

				liveChatView.setIsMember(isMember, nicknameFlag);

				setChatMenu();

				webview.setTag("1");
			}
			else if (webview.getTag().toString().equals("0"))
			{
				reloadChatMenu();
			}

			// Only opens started by the user (f true) clear the chat view's draft comment.
			// Restores from resume or rotation keep it.
			if (f) {
				liveChatView.resetPostCommentData();
			}
		}
		else
		{
			webview.setVisibility(View.GONE);
			// When closed, the chat frame shrinks to a header strip 48 dp tall.
			chatFrame.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
							.MATCH_PARENT,
					RenewalUtil.convertDpToPx(getContext(), 48)));
			commInputLayout.setVisibility(View.GONE);

			mAdapter.notifyDataSetChanged();
		}
	}


	/**
	 * Builds the same URL as setChatMenu and reloads it, keeping the web view settings from the
	 * first load. Setting the tag to 1 restarts the three-hour countdown.
	 */
	private void reloadChatMenu()
	{
		String parameter = "";

		String chatFormUrl = Property.getLiveChatFormUrl();
		Timber.d("chatFormUrl 1 :: " + chatFormUrl);

		String requestParam = liveChatFormData.createChatFormRequestParameter();
		Timber.d("requestParam 1 :: " + requestParam);


		// The URL is the form URL, then ?, then the form data's parameters, then &device_id= (with
		// an empty value when the tracker has no id), then &mode=app. LanguageManager then adds
		// the language code.
		parameter = chatFormUrl + "?" + requestParam;
		String deviceIdParameter = "&device_id=" + ((TrackingManager.sharedInstance().last_device_id == null) ? "" : TrackingManager.sharedInstance().last_device_id);

		parameter += (deviceIdParameter + "&mode=app");

		Timber.d("chatFormUrl 2 :: "+parameter);


		// =============================================================
		// チャットメニュー情報の再読み込み
		// -------------------------------------------------------------

		WebView webview = (WebView) rootView.findViewById(R.id.chat_webview);

		String langCodeUrl = LanguageManager.appendLangCode(globalNaviActivity, parameter);

		Timber.d("urlWithLangCode :: " + langCodeUrl);
		webview.loadUrl(langCodeUrl);

		webview.setTag("1");
	}

	/**
	 * Loads the chat page for the first time and configures the web view: zoom controls,
	 * JavaScript and mixed content.
	 */
	private void setChatMenu()
	{
		String parameter = "";

		String chatFormUrl = Property.getLiveChatFormUrl();
		Timber.d("chatFormUrl 1 :: " + chatFormUrl);

		String requestParam = liveChatFormData.createChatFormRequestParameter();
		Timber.d("requestParam 1 :: " + requestParam);


		parameter = chatFormUrl + "?" + requestParam;
		String deviceIdParameter = "&device_id=" + ((TrackingManager.sharedInstance().last_device_id == null) ? "" : TrackingManager.sharedInstance().last_device_id);

		parameter += (deviceIdParameter + "&mode=app");

		Timber.d("chatFormUrl 2 :: "+parameter);

		// =============================================================
		// チャットメニュー情報の読み込み
		// -------------------------------------------------------------

		WebView webview = (WebView) rootView.findViewById(R.id.chat_webview);
		webview.getSettings().setBuiltInZoomControls(true);
		webview.getSettings().setJavaScriptEnabled(true);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			// On Lollipop and later the page may load plain HTTP resources inside an HTTPS page.
			webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}

		webview.setWebViewClient(new WebViewClient()
		{
			// Returning false makes the web view load every link itself instead of passing it to
			// another app.
			@Override
			public boolean shouldOverrideUrlLoading (WebView view, String url){
				Timber.d("shouldOverrideUrlLoading url :: "+url);

				return false;
			}
		});

		// evaluateJavascriptが使えない端末ではJavaScriptから結果を受け取る
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
		{
			// The bridge object is exposed under the name android, which is the name
			// postCheckChat's fallback JavaScript calls.
			webview.addJavascriptInterface(new LiveDetailCompatFragment.JsInterface(), "android");
		}

		String langCodeUrl = LanguageManager.appendLangCode(globalNaviActivity, parameter);

		Timber.d("urlWithLangCode :: " + langCodeUrl);
		webview.loadUrl(langCodeUrl);

	}

	/**
	 * Stores the message and asks the page's isWritable() whether posting is open, posting only
	 * when the answer is 1; otherwise a toast says chat posting is unavailable. On KitKat and
	 * later the answer arrives in evaluateJavascript's callback, and on earlier versions the page
	 * calls JsInterface.isWritableRet.
	 */
	public void postCheckChat(String msg)
	{
		Timber.d("postChat start msg :: "+msg);

		WebView webview = (WebView) rootView.findViewById(R.id.chat_webview);

		// Kept in a field because postChat runs later, from whichever callback receives the
		// answer.
		postChatMsg = msg;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			webview.evaluateJavascript("javascript:isWritable();", new ValueCallback<String>()
			{
				@Override
				public void onReceiveValue(String s)
				{
					Timber.d("onReceiveValue s :: "+s);

					if (s.equals("1"))
					{
						postChat();

						final LiveChatView liveChatView = (LiveChatView) rootView.findViewById(R.id.live_chat_view);
						// The draft is cleared on the chat view's thread after the message has
						// been sent.
						liveChatView.post(new Runnable() {
							@Override
							public void run() {
								liveChatView.resetPostCommentData();
							}
						});
					}
					else
					{
						Toast.makeText(getContext(), "現在、チャット投稿はできません", Toast.LENGTH_LONG).show();
					}
				}
			});
		}
		else
		{
			webview.loadUrl("javascript:android.isWritableRet(isWritable());");
		}


	}

	private void postChat()
	{
		WebView webview = (WebView) rootView.findViewById(R.id.chat_webview);

		String customMsg = postChatMsg;

		// Escapes the text for a single-quoted JavaScript string. Backslashes go first, so the
		// backslashes added for quotes and line breaks are not doubled: it's becomes it\'s, and a
		// line break becomes \n.
		customMsg = customMsg.replace("\\", "\\\\");
		customMsg = customMsg.replace("'", "\\'");
		customMsg = customMsg.replace("\n", "\\n");
		customMsg = customMsg.replace("\r", "\\r");

		webview.loadUrl("javascript:sendMessage('" + customMsg + "');");

		// Cleared so that a later answer without a new message sends an empty string.
		postChatMsg = "";

	}
	private void getData()
	{
        // The listener is made on demand, with this fragment as its callback target, and then
        // asked for member certification.
        if (null == liveRequestListener) {
            liveRequestListener = new LiveRequestListener(globalNaviActivity, this);
        }
        liveRequestListener.executeGetMemberCert();
    }


	private void getLiveDetail()
	{
		// リクエスト
        LiveDetailV2RequestBean requestBean2 = new LiveDetailV2RequestBean();
        requestBean2.setContents_id(contentsId);
        LiveDetailV2Task task = new LiveDetailV2Task();
		task.setListener(this);
		LiveDetailV2RequestBean[] requestBeans = {requestBean2};
		// A task that is an AsyncTask runs through AsyncTaskInstrumentation.execute; any other
		// task runs through its own execute.
		if (!(task instanceof AsyncTask)) {
			task.execute(requestBeans);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
		}

		// リクエスト中フラグをON
		isRequesting = true;
	}

	// -------------------------------------------------------------------------------------
	// Override LiveDetailListener
	@Override
	public void liveDetailV2OnResponse(LiveDetailV2ResponseBean responseBean)
	{
		BLog.d("-->liveDetailOnResponse");
		// フラグメントが無い場合は終了.
		if (isAdded() == false)
		{
			Timber.d("liveDetailOnResponse() : isAdded() false ... ");
			return;
		}

		// リクエスト中フラグをOFF
		isRequesting = false;

		if (responseBean != null && responseBean.getData() != null)
		{
			Timber.d("LiveDetailV2ResponseBean responseBean.getHead().getTimestamp() :: " + responseBean.getHead().getTimestamp());

			Calendar newCal = new GregorianCalendar();
			// The head timestamp is in seconds, and multiplying by 1000L keeps the product in long
			// arithmetic.
			newCal.setTimeInMillis(responseBean.getHead().getTimestamp() * 1000L);
			Date nowDate = newCal.getTime();

			Timber.d("LiveDetailV2ResponseBean nowDate :: " + nowDate);

			// Pairs server time with device time at the moment of arrival. For example, 5 s of
			// device time later, monitoringStory estimates the server time as baseServerDate plus
			// 5 s.
			baseServerDate = newCal.getTime();
			baseDeviceDate = new Date();

			liveTitle = responseBean.getData().getTitle();

			mAdapter.setNowDate(baseServerDate);
			// setData receives the subscription image path that was stored earlier in the chain.
			mAdapter.setData(responseBean.getData(), subscriptionImagePath);
			// a ticket not yet bought: its sale window gives Buy ticket its listener or disables it (as the activity does)
			if (responseBean.getData().getPurchase_start_date() != null && Integer.valueOf(NOT_PURCHASE).equals(responseBean.getData().getPurchased()))
			{
				setAppBillingButton(responseBean.getData().getPurchase_start_date(), responseBean.getData().getPurchase_end_date(), nowDate);
			}

			MemberCertResponseBean.DataAttr memberCertResponseBeanDataAttr = new MemberCertResponseBean.DataAttr();

			// With a loaded profile, the chat form gets the inherited membership id together with
			// the profile's nickname and icon.
			if (userInfoV2ResponseBeanDataAttr != null)
			{
				memberCertResponseBeanDataAttr.setMembership_id(membershipId);
				memberCertResponseBeanDataAttr.setNickname(userInfoV2ResponseBeanDataAttr.getNickname());
				memberCertResponseBeanDataAttr.setIcon(userInfoV2ResponseBeanDataAttr.getIcon());
			}
			else
			{
				memberCertResponseBeanDataAttr.setMembership_id(0);
				memberCertResponseBeanDataAttr.setNickname("");
				memberCertResponseBeanDataAttr.setIcon("");
			}

			// Rebuilt on every response, so the chat URLs reflect the latest membership and detail
			// data.
			liveChatFormData = new LiveChatFormData(globalNaviActivity, contentsId, membershipId, mAdapter.getLiveDetailV2ResponseBeanData(), memberCertResponseBeanDataAttr);

			// The loop starts only if it is not already running. Resetting the remembered id and
			// mode to -1 makes the first tick treat the current story as a change.
			if (monitoringHandler == null)
			{
				currentStandbyID = -1;
				mDeliveryMode = -1;

				monitoringHandler = new Handler();
				monitoringHandler.post(monitoringRunnable);
			}

			mAdapter.notifyDataSetChanged();

			TrackingManager.sharedInstance().track(String.format("ライブ詳細/%d/%s", contentsId, liveTitle), "ライブ詳細", new ArrayList<String>(Arrays.asList(String.valueOf(contentsId))));
		}


		BLog.d("<--liveDetailOnResponse");

		// ダイアログクローズ
		globalNaviActivity.hideProgressDialog();
	}

	@Override
	public void liveDetailV2OnException(final Exception e) {
		// リクエスト中フラグをOFF
		isRequesting = false;

		// ダイアログクローズ
		globalNaviActivity.hideProgressDialog();
		Handler handler;

		// The string resource is used when the exception or its message is null.
		String message = getString(R.string.mypage_camera_getdata_error);
		if (Objects.nonNull(e) && Objects.nonNull(e.getMessage())) {
			message = e.getMessage();
		}
		Toast.makeText(getContext() ,message, Toast.LENGTH_SHORT).show();

		// After 200 ms the screen is left with a back press on the host activity.
		handler = new Handler();
		// Activity遷移
		handler.postDelayed(new Runnable() {
			@Override
            public void run() {
				if (globalNaviActivity != null) {
					globalNaviActivity.onBackPressed();
				}

			}
		}, 200);
	}

	/**
	 * Maintenance ends the request and hands the response to showMaintain instead of filling the
	 * screen.
	 */
	@Override
	public void liveDetailV2OnMentenance(BaseResponseBean baseResponseBean)
	{
		// リクエスト中フラグをOFF
		isRequesting = false;

		// ダイアログクローズ
		globalNaviActivity.hideProgressDialog();

		// メンテ画面を表示
		showMaintain( baseResponseBean );
	}

	/**
	 * Cancels and drops its own Timer on its first run, so no further task on that timer fires.
	 */
	private class SoonCountDownTimerTask extends TimerTask
	{
		@Override
		public void run()
		{
			try
			{
				soonCountDownTimer.cancel();
				soonCountDownTimer.purge();
				soonCountDownTimer = null;

				mHandler.post(new Runnable()
				{
					@Override
					public void run()
					{
					}
				});
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				BLog.i("LiveDetailCompatFragment#SoonCountDownTimerTask finally.");
			}
		}
	}

	/**
	 * One tick of the once-a-second loop. Every path ends by posting this runnable again after
	 * 1000 ms, as long as monitoringHandler is set.
	 */
	private void monitoringStory()
	{
		long a = new Date().getTime();
		long b = baseDeviceDate.getTime();
		long ab = a - b;
		long c = baseServerDate.getTime();
		// Estimated server time, equal to baseServerDate plus the device time elapsed since
		// baseDeviceDate.
		long nowDate = c + ab;

		Date nowDate1 = new Date(nowDate);

		mAdapter.setNowDate(nowDate1);

		// The emergency message is polled only while no local player exists and the inherited
		// fragment-use flag is false.
		if ((super.getLivePlayerFragment() == null) && getFragmentUseFlag() == false)
		{
			if (emergencyCounter >= emergencyCount)
			{
				getLiveEmergencyMessageData();

				emergencyCounter = 0;
			}
			else
			{
				emergencyCounter += 1;
			}
		}

		WebView webview = (WebView) rootView.findViewById(R.id.chat_webview);

		if (webview != null && webview.getTag() != null)
		{
			// A freshly loaded page switches to counting down. When the count reaches zero the
			// page is marked 0, and the next chat open reloads it.
			if (webview.getTag().toString().equals("1"))
			{
				webview.setTag("2");

				chatMenuReloadCounter = 30 * 60 * 6;
			}
			else if (webview.getTag().toString().equals("2"))
			{
				chatMenuReloadCounter--;

				if (chatMenuReloadCounter <= 0)
				{
					webview.setTag("0");
				}
			}
		}

		int deliveryMode = mAdapter.getStandbyScreenDeliveryMode();
		// A mode of -1 means the adapter has no standby story to judge yet. Only the content image
		// is loaded into the standby view, and the loop continues.
		if (deliveryMode == -1)
		{
			LiveDetailV2ResponseBean.DataAttr dataAttr = mAdapter.getLiveDetailV2ResponseBeanData();
			if (dataAttr != null)
			{
				String imageUrl = dataAttr.getImage_url();
				if (imageUrl != null && imageUrl.length() != 0)
				{
					ImageLoader imageLoader = ((TenantApplication) getActivity().getApplication()).getImageLoader();
					standbyScreenImageView.setImageUrl(imageUrl, imageLoader);
				}
			}

			if (monitoringHandler != null) {
				monitoringHandler.postDelayed(monitoringRunnable, 1000);
			}

			return;
		}

		int standnyID = mAdapter.getCurrentStandbyID();
		Timber.d("monitoringStory mDeliveryMode :: "+mDeliveryMode+" deliveryMode :: "+deliveryMode+" monitoringUpdateFlag :: "+monitoringUpdateFlag);

		Timber.d("monitoringStory currentStandbyID :: "+currentStandbyID+" standnyID :: "+standnyID+" chatMenuReloadCounter :: "+chatMenuReloadCounter);

		// Nothing is done when the story id and the mode match the last tick and no cast event has
		// forced an update.
		if (currentStandbyID == standnyID && mDeliveryMode == deliveryMode && monitoringUpdateFlag == false)
		{
			if (monitoringHandler != null) {
				monitoringHandler.postDelayed(monitoringRunnable, 1000);
			}

			return;
		}
		monitoringUpdateFlag = false;

		boolean changeMode = false;
		// A real change is a different story id or mode. A forced update with both unchanged
		// leaves changeMode false.
		if (currentStandbyID != standnyID || mDeliveryMode != deliveryMode)
		{
			changeMode = true;
		}
		currentStandbyID = standnyID;
		mDeliveryMode = deliveryMode;

		// The thumbnail is reloaded only on a real change, not on a forced update.
		if (changeMode) {
			// thumbnail loading.
			mAdapter.setStandbyScreenImage(standbyScreenImageView);
		}

		if (mDeliveryMode == 0)		// コンテンツ未放送
		{
			// In mode 0 the standby screen shows the story's start date followed by the
			// scheduled-start suffix.
			LiveDetailV2ResponseBean.live_story_info info = mAdapter.getStandbyLiveStoryInfo();

			String standbyText = info.getLive_start_date() + " 配信開始予定";
			standbyScreenTextView.setText(standbyText);
			standbyScreenLayout.setVisibility(View.VISIBLE);
		}
		else if (mDeliveryMode == 1)		// Now Standby
		{
			LiveDetailV2ResponseBean.DataAttr dataAttr = mAdapter.getLiveDetailV2ResponseBeanData();
			LiveDetailV2ResponseBean.live_story_info info = mAdapter.getStandbyLiveStoryInfo();
			// In mode 1, playback starts on every tick that gets past the shortcut. For content of
			// sales type 3, a type 1 story plays, and a type 2 story plays only if it is purchased
			// or free and the viewer is a member. For other content, a type 1 story plays and a
			// type 2 story plays for members only. No other story type starts here.
			if (dataAttr.getSales_type() == 3)
			{
				//パックMBTC6番目
				// 有料配信モード
				if (info.getSales_type() == 1)
				{
					livePlayStart(info);
				}
				else if (info.getSales_type() == 2)
				{
					//パック
					if (dataAttr.getPurchased() == PURCHASED_OR_FREE && membershipId != 0)
					{
						livePlayStart(info);
					}
				}
			}
			else
			{
				if (info.getSales_type() == 1)
				{
					//フリー
					livePlayStart(info);
				}
				else if (info.getSales_type() == 2)
				{
					//パック
					if (membershipId != 0)
					{
						livePlayStart(info);
					}
				}
			}

			// The standby text changes only on a real change. Every branch shows the same on-air
			// text except a type 2 story of content that is not type 3, watched by a non-member,
			// which gets the members-only free live text.
			if (changeMode) {
				if (dataAttr.getSales_type() == 3)
				{
					// 有料配信モード
					if (info.getSales_type() == 1)
					{
						standbyScreenTextView.setText("配信中");
					}
					else if (info.getSales_type() == 2)
					{
						if (dataAttr.getPurchased() == PURCHASED_OR_FREE)
						{
							standbyScreenTextView.setText("配信中");

						}
						else
						{
							standbyScreenTextView.setText("配信中");

						}
					}
					else
					{
						standbyScreenTextView.setText("配信中");
					}
				}
				else
				{
					if (info.getSales_type() == 1)
					{
						//フリー
						standbyScreenTextView.setText("配信中");
					}
					else if (info.getSales_type() == 2)
					{
						//パック
						if (membershipId == 0) {
							standbyScreenTextView.setText("ファンクラブ会員限定無料ライブ配信中");
						} else {
							standbyScreenTextView.setText("配信中");
						}
					}
					else
					{
						standbyScreenTextView.setText("配信中");
					}
				}
				standbyScreenLayout.setVisibility(View.VISIBLE);
			}
		}
		else if (mDeliveryMode == 2)		// all Delivery end
		{
			Timber.d("monitoringStory all play end  ::");

			// In mode 2 the standby screen is hidden once and the toast appears once. The loop
			// keeps running.
			if (allDeliveryEndFlag == false)
			{
				standbyScreenLayout.setVisibility(View.GONE);
				Toast.makeText(getContext(), "配信全て終了しました", Toast.LENGTH_LONG).show();
				allDeliveryEndFlag = true;

			}
		}
		// The handler is null after onPause or onDestroy, and then the loop ends here.
		if (monitoringHandler != null)
		{
			monitoringHandler.postDelayed(monitoringRunnable, 1000);
		}
	}

	private void livePlayStart(LiveDetailV2ResponseBean.live_story_info info)
	{
		// Hands the title, the ids and the chat form to the base player before playV2. playV2
		// receives the story window together with the server and device time pair.
		setLiveTitle( mAdapter.getLiveDetailV2ResponseBeanData().getTitle());
		setLiveContentsID( contentsId );
		setLiveStoryTitle(info.getTitle());
		setContents_id(info.getContents_id());

		setLiveChatFormData(liveChatFormData);

		// The story start and end strings are parsed with the Date(String) constructor.
		Date live_start_date = new Date(info.getLive_start_date());
		Date live_end_date = new Date(info.getLive_end_date());

		playV2( live_start_date, live_end_date, baseServerDate, baseDeviceDate );
	}

	private void setAppBillingButton(String start, String end, Date dateNow) {
        // Buyボタンの表示制御
        BLog.d("-->liveDetailOnResponse setAppBillingButton");

        Date dateLiveStart = getDateFromString(start);
        Date dateLiveEnd = getDateFromString(end);

        // The window holds when now >= start (compareTo > -1) and now < end. A now equal to the
        // end date therefore falls into the disabled branch.
        if (dateNow.compareTo(dateLiveStart) > -1 && dateNow.compareTo(dateLiveEnd) < 0) {
			BLog.d("<--liveDetailOnResponse setAppBillingButton");

			rootView.findViewById(R.id.live_detail_buy_area).setVisibility(View.VISIBLE);
			FrameLayout buy = (FrameLayout) rootView.findViewById(R.id.live_detail_buy);

			buy.setOnClickListener(this);

        } else {
            // Outside the window the buy area is still shown, but the button is disabled and gets
            // no click listener.
            rootView.findViewById(R.id.live_detail_buy_area).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.live_detail_buy).setEnabled(false);
        }

        BLog.d("<--liveDetailOnResponse setAppBillingButton");
    }

    /**
     * String型をDATE型に変換する
     * @param value yyyy/MM/dd HH:mm
     * @return date
     */
    private Date getDateFromString(String value) {
        Date date = null;
        // A null or empty input returns null. An unparseable one is logged and also returns null.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        if (null == value || value.isEmpty()) return date;
        try {
            date = simpleDateFormat.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
            Log.d("LiveDetailCompat", "getDateFromString");
        }
        return date;
    }

	/**
	 * ProductPurchase Flow Start
	 */
	private void startProductPurchaseFlow() {
		LiveDetailV2ResponseBean.DataAttr dataAttr = mAdapter.getLiveDetailV2ResponseBeanData();

		// Purchasing is refused with a toast once all delivery has ended (mode 2), and without any
		// message while no standby story is known (mode -1).
		int deliveryMode = mAdapter.getStandbyScreenDeliveryMode();

		if (deliveryMode == 2)
		{
			//全て配信終了
			Toast.makeText(getContext(), "配信が全て終了したため、購入できません", Toast.LENGTH_LONG).show();

			return;
		}

		if (deliveryMode == -1)
		{

			return;
		}

		// Missing fields leave these at -1 or empty. A purchased value of -1 never equals
		// NOT_PURCHASE, so data without a purchase flag cannot start a purchase.
		int spCdLevel = -1;
		String purchaseTag = "";
		String contentName = "";
		int purchased = -1;
		if (dataAttr != null) {
			if ( dataAttr.getSales_info() != null) {

				if( dataAttr.getProducts_cd() != null )
				{
					spCdLevel = dataAttr.getProducts_cd();
				}

				if( dataAttr.getSales_info().getPf_product_id() != null )
				{
					purchaseTag = dataAttr.getSales_info().getPf_product_id();
				}else{
					purchaseTag = "";
				}
			}

			if( dataAttr.getTitle() != null )
			{
				contentName = dataAttr.getTitle();
			}

			if( dataAttr.getPurchased() != null )
			{
				purchased = dataAttr.getPurchased();
			}
		}

		// =============================================================
		// 判定
		// -------------------------------------------------------------

		if (userMemberLevel == 1) {

			// 未購入のみ購入可
			if (purchased == NOT_PURCHASE) {
				mInAppBillingModule.startAction(globalNaviActivity, spCdLevel, purchaseTag, contentName, -1,
						-1, true, new SfsInappbillingModule.OnProductPurchaseListener()
						{
							@Override
							public void onAlreadyPurchased()
							{
								Timber.d("onAlreadyPurchased");
							}

							@Override
							public void onMaintenance(String message)
							{
								Timber.d("onMaintenance");

								showAlert(message);
							}

							@Override
							public void onException(Exception e)
							{
								Timber.e(e, "onException");

								showError(e);
							}

							@Override
							public void onPurchaseSucceeded(Activity activity)
							{
								Timber.d("onPurchaseSucceeded");

								// On success, cancel and failure alike, the activity that the
								// billing flow passes back is finished when it is non-null.
								if (activity != null)
								{
									activity.finish();
								}
							}

							@Override
							public void onPurchaseCanceled(Activity activity)
							{
								Timber.d("onPurchaseCanceled");

								if (activity != null)
								{
									activity.finish();
								}

							}

							@Override
							public void onPurchaseFailed(Activity activity)
							{
								Timber.d("onPurchaseFailed");

								if (activity != null)
								{
									activity.finish();
								}

							}
						});
			}
		}
	}

	private void getUserMemberLevel()
	{
		SubscriptionStatusInAppTaskListener listener = new SubscriptionStatusInAppTaskListener()
		{
			@Override
			public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean data)
			{
				// Null data lowers the level to 0, data with a null mbtc keeps the current level,
				// and any other value replaces it.
				SubscriptionStatusInAppResponseBean.DataAttr dataAttr = data.getData();
				Integer mbtcValue = 0;
				Timber.d("subscriptionStatusInAppOnResponse: %s", dataAttr != null && dataAttr.getMbtc() != null);
				if (dataAttr != null)
				{
					mbtcValue = dataAttr.getMbtc();
					dataAttr.getMbtcSubStatus();
					Timber.d("subscriptionStatusInAppOnResponse: %s", dataAttr.getMbtc());
				}

				if (mbtcValue != null)
				{
					if (userMemberLevel != mbtcValue.intValue())
					{
						userMemberLevel = mbtcValue;
					}
				}

				// Level 1 goes on to the purchase checks. Any other level opens the plan induction
				// screen instead.
				if (userMemberLevel == 1)
				{
					startProductPurchaseFlow();
				}
				else
				{
					InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("default");
					((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
				}
			}

			@Override
			public void subscriptionStatusInAppOnException(Exception e)
			{
				Timber.e(e, "subscriptionStatusInAppOnException");

				showError(e);
			}

			@Override
			public void subscriptionStatusInAppOnMentenance(BaseResponseBean baseResponseBean)
			{
				Timber.d("subscriptionStatusInAppOnMentenance");

				showMaintain(baseResponseBean);
			}
		};

		RequestHelper.checkSubscriptionStatusInAppRequestBean(globalNaviActivity, listener, null);
	}

	private void loadThumbnail(String imageUrl, int uId, int contentsId)
	{
		if (TextUtils.isEmpty(imageUrl) == false && uId >= 0 && contentsId < 0)
		{
		}
	}


	/**
	 * Appends (1) when the preference value is 1 or either time is missing. Otherwise it appends
	 * (1:end,start) in whole seconds; for example, an end of 7200000 ms and a start of 3600000 ms
	 * give (1:7200,3600).
	 */
	private void showDeliveryEndMessage(Date startTime, Date endTime)
    {
		String message = globalNaviActivity.getString( R.string.live_detail_delivery_finished );

		int mNo_live_time_display = Preference.getNo_live_time_display();
		if (mNo_live_time_display == 1 || startTime == null || endTime == null) {
			message += "(1)";
		} else {
			long st = startTime.getTime();
			long en = endTime.getTime();

			message += "(1:" + en/1000 + "," + st/1000 + ")";
		}

        showAlert(message);
    }

	private void getMemberCertForExternalLink()
	{
		// 会員情報取得リクエスト
		MemberCertRequestBean requestBean = new MemberCertRequestBean();
		MemberCertTask task = new MemberCertTask();
		task.setListener(new MemberCertTaskListener()
		{

			@Override
			public void memberCertOnResponse(MemberCertResponseBean responseBean)
			{
				if( responseBean != null )
				{
					if( responseBean.getData() != null )
					{
						MemberCertResponseBean.DataAttr dataAttr = responseBean.getData();
						// 暫定処理
						if( dataAttr.getMembership_id() != null )
						{
							// A null membership id counts as 0, which means not a member.
							membershipId = dataAttr.getMembership_id();
						}
						else{
							membershipId = 0;
						}

						// 外部リンク
						startExternalBrowser(mLiveDetailInfo.getExternal_url(), membershipId);
					}
				}
			}

			@Override
			public void memberCertOnException(Exception e)
			{
				e.printStackTrace();

				globalNaviActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						globalNaviActivity.hideProgressDialog();
					}
				});

				// If certification fails, the link still opens, built for membership 0.
				membershipId = 0;

				// 外部リンク
				startExternalBrowser(mLiveDetailInfo.getExternal_url(), membershipId);
			}

			@Override
			public void memberCertOnMentenance(BaseResponseBean responseBean)
			{
				globalNaviActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						globalNaviActivity.hideProgressDialog();
					}
				});

				// エラーメッセージの表示
				showMaintain( responseBean );
			}
		});
		MemberCertRequestBean[] requestBeans = {requestBean};
		if (!(task instanceof AsyncTask)) {
			task.execute(requestBeans);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
		}
	}

	private void startExternalBrowser(String external_url, int membershipId)
	{
		Intent intent;
		// The query string from StringUtil is appended to the URL exactly as returned.
		String queryParam = StringUtil.createQueryParamWithToken(membershipId);

		intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(external_url + queryParam));
		startActivity(intent);
	}

	private void restartSelf() {
		BLog.d("-->" + this.getClass().getSimpleName() + "#restartSelf");

		// Pops this screen, then pushes a fresh instance built from the same content id and image
		// URL.
		globalNaviActivity.onBackPressed();

		LiveDetailCompatFragment fragment = createInstance(contentsId, imageUrl);
		globalNaviActivity.startMyFragment(fragment);

		BLog.d("<--" + this.getClass().getSimpleName() + "#restartSelf");
	}

	@Override
	public void memberCertOnResponseListener( MemberCertResponseBean responseBean )
	{
		// A missing response, missing data or a null id all set membershipId to 0.
		if (responseBean != null && responseBean.getData() != null && responseBean.getData().getMembership_id() != null) {
			membershipId = responseBean.getData().getMembership_id();
		}else{
			membershipId = 0;
		}
	}
	// -------------------------------------------------------------------------------------
	// Override View.OnClickListener
	// -------------------------------------------------------------------------------------
	@Override
	public void onClick(View view) {
		// A null view leaves -1, which matches no branch.
		int _id = -1;
		if (view != null) {
			_id = view.getId();
		}

		if(_id == R.id.live_detail_buy) {
			// The buy button runs the same membership check as list item 1.
			getUserMemberLevel();
		} else if (_id == R.id.live_detail_tab_detail_textView) {
			if (tabDetail.isSelected() == false) {
				tabDetail.setSelected(true);
				tabComment.setSelected(false);
				rootView.findViewById(R.id.live_detail_wrap_detail_layout).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.live_detail_wrap_comment_layout).setVisibility(View.GONE);
				// Switching to the detail tab unloads the comment page and brings the action bar
				// back.
				stopWebView();

				if (globalNaviActivity.getSupportActionBar() != null)
				{
					globalNaviActivity.getSupportActionBar().show();
				}

			}
		} else if (_id == R.id.live_detail_tab_comment_textView) {
			if (tabComment.isSelected() == false) {
				tabDetail.setSelected(false);
				tabComment.setSelected(true);
			rootView.findViewById(R.id.live_detail_wrap_detail_layout).setVisibility(View.GONE);
			rootView.findViewById(R.id.live_detail_wrap_comment_layout).setVisibility(View.VISIBLE);
			// loadwebview
			String chatFormUrl = Property.getLiveChatFormUrl();
			// The comment tab's URL is built like the chat menu's, with the device id but without
			// &mode=app.
			String requestParam = liveChatFormData.createChatFormRequestParameter();

			String parameter = chatFormUrl+"?"+requestParam;
			String deviceIdParameter = "&device_id="+((TrackingManager.sharedInstance().last_device_id == null) ? "" : TrackingManager.sharedInstance().last_device_id);

			parameter += deviceIdParameter;

			WebView webview = (WebView) rootView.findViewById(R.id.live_detail_comment_webView);
			webview.getSettings().setBuiltInZoomControls(true);
			webview.getSettings().setJavaScriptEnabled(true);
			webview.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url)
				{
					return false;
				}
			});
			webview.loadUrl(LanguageManager.appendLangCode(globalNaviActivity,parameter));
			Log.d("timeNowForCharRoom", "loadurl:" + parameter);

			if (globalNaviActivity.getSupportActionBar() != null)
			{
				// The comment view takes the space of the action bar while it is shown.
				globalNaviActivity.getSupportActionBar().hide();
			}

				// Opening the comment tab is reported both to the activity's analytics and to
				// TrackingManager.
				globalNaviActivity.sendAnalytics("ライブ/" + contentsId + "/" + liveTitle + "/チャット");

				TrackingManager.sharedInstance().track((String.format("ライブチャット/%d/%s", contentsId, liveTitle)), "ライブチャット", new ArrayList<String>(Arrays.asList(String.valueOf(contentsId))));

			}
		} else if (_id == R.id.live_detail_link_text) {

			// The external link first refreshes the membership, and the browser opens in that
			// callback.
			getMemberCertForExternalLink();

		}
	}

	/**
	 * The tab words lie in the player's overlay, which the player inflates anew for each orientation; the detail tab
	 * starts chosen, and the page's areas with it.
	 */
	void setTabs(View overlay) {
		tabDetail = (TextView) overlay.findViewById(R.id.live_detail_tab_detail_textView);
		// This fragment is the click listener for both tabs, and onClick tells them apart by view
		// id.
		tabDetail.setOnClickListener(this);
		tabDetail.setSelected(true);
		tabComment = (TextView) overlay.findViewById(R.id.live_detail_tab_comment_textView);
		tabComment.setOnClickListener(this);
		tabComment.setSelected(false);
		rootView.findViewById(R.id.live_detail_wrap_detail_layout).setVisibility(View.VISIBLE);
		rootView.findViewById(R.id.live_detail_wrap_comment_layout).setVisibility(View.GONE);
	}

	/**
	 * Leaves the chat page by loading an empty URL into the comment web view. The settings and the
	 * client are applied again first.
	 */
	private void stopWebView() {
		// loadwebview

		WebView webview = (WebView) rootView.findViewById(R.id.live_detail_comment_webView);
		webview.getSettings().setBuiltInZoomControls(true);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return false;
			}
		});
		webview.loadUrl("");
	}

	private void startWebView() {
		// Does nothing unless the comment tab is selected. The URL it builds carries neither the
		// device id nor &mode=app.
		if (tabComment.isSelected()) {
			// loadwebview
			String chatFormUrl = Property.getLiveChatFormUrl();
			String requestParam = liveChatFormData.createChatFormRequestParameter();

			String parameter = chatFormUrl+"?"+requestParam;

			WebView webview = (WebView) rootView.findViewById(R.id.live_detail_comment_webView);
			webview.getSettings().setBuiltInZoomControls(true);
			webview.getSettings().setJavaScriptEnabled(true);
			webview.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					return false;
				}
			});
			webview.loadUrl(LanguageManager.appendLangCode(globalNaviActivity,parameter));
		}
	}

	public void finishFragment()
	{
		FragmentManager fm = getFragmentManager();
		// Looks up the fragment registered under FRAGMENT_TAG, the simple name of
		// VodDetailCompatFragment, and detaches and removes it in one transaction. Nothing happens
		// when no fragment has that tag.
		Fragment fragment = fm.findFragmentByTag(FRAGMENT_TAG);
		if (fragment != null)
		{
			FragmentTransaction ft = fm.beginTransaction();
			ft.detach(fragment);
			ft.remove(fragment);
			ft.commit();
		}
	}


	// Videoサイズ固定対応
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		try
		{
			super.onConfigurationChanged(newConfig);

			if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
			{
				try
				{
					// setShowHideAnimationEnabled is called by reflection on the action bar's
					// runtime class to turn off its show and hide animation before hide(). Each
					// reflection failure is logged, and the rotation continues.
					Class supportAbClass = globalNaviActivity.getSupportActionBar().getClass();
					Method method = supportAbClass.getDeclaredMethod("setShowHideAnimationEnabled", boolean.class);

					method.invoke(globalNaviActivity.getSupportActionBar(), false);
				}
				catch (IllegalAccessException e)
				{
					e.printStackTrace();
					BLog.e(getClass().getName(), e );            }
				catch (IllegalArgumentException e)
				{
					e.printStackTrace();
					BLog.e(getClass().getName(), e );            }
				catch (InvocationTargetException e)
				{
					e.printStackTrace();
					BLog.e(getClass().getName(), e );            }
				catch (NoSuchMethodException e)
				{
					e.printStackTrace();
					BLog.e(getClass().getName(), e );            }

				globalNaviActivity.getSupportActionBar().hide();

				// Landscape switches to full screen, hides the global navigation and on KitKat and
				// later uses immersive sticky mode.
				globalNaviActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

				FrameLayout liveDetailFrameLayout = (FrameLayout) rootView.findViewById(getVideoFrameId());

				View navigation = globalNaviActivity.findViewById(R.id.navigation);
				navigation.setVisibility(View.GONE);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
				{
					globalNaviActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
							| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
				}

				// An open chat is closed in landscape. The arrow keeps its selected state, so
				// portrait reopens the chat.
				if (rootView != null)
				{
					View arrows = rootView.findViewById(R.id.arrows_mark);
					if (arrows.isSelected() == true)
					{
						chatScreenOpenClose(false, false);
					}
				}

				// The player frame and the video are sized to the whole screen, on a black
				// background.
				Point screenSize = getScreenSize(globalNaviActivity.getWindowManager());

				FrameLayout.LayoutParams rootParams = (FrameLayout.LayoutParams) liveDetailFrameLayout.getLayoutParams();
				rootParams.width = screenSize.x;
				rootParams.height = screenSize.y;
				liveDetailFrameLayout.setLayoutParams(rootParams);

				setVideoFrameSize(screenSize.x, screenSize.y);

				FrameLayout liveDetailViewArea = (FrameLayout) rootView.findViewById(R.id.live_detail_view_area);
				liveDetailViewArea.setBackgroundColor(Color.BLACK);
			}
			else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
			{
				// フルスクリーンを解除
				globalNaviActivity.getSupportActionBar().show();

				FrameLayout liveDetailFrameLayout = (FrameLayout) rootView.findViewById(getVideoFrameId());
				FrameLayout.LayoutParams rootParams = (FrameLayout.LayoutParams) liveDetailFrameLayout.getLayoutParams();
				// oldWidth and oldHeight are the portrait size kept by the base class, which
				// resizeLivePlayer also updates.
				rootParams.width = oldWidth;
				rootParams.height = oldHeight;
				liveDetailFrameLayout.setLayoutParams(rootParams);

				setVideoFrameSize( oldWidth, oldHeight );

				globalNaviActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
				{
					globalNaviActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
				}

				// navigation
				View navigation = globalNaviActivity.findViewById(R.id.navigation);
				navigation.setVisibility(View.VISIBLE);

				// Reopening the chat is posted so that it runs after the current configuration
				// change has been handled.
				Handler actionBarHandler = new Handler();
				actionBarHandler.post(new Runnable(){
					@Override
					public void run()
					{
						View arrows = rootView.findViewById(R.id.arrows_mark);

						chatScreenOpenClose(arrows.isSelected(), false);
					}
				});

				FrameLayout liveDetailViewArea = (FrameLayout) rootView.findViewById(R.id.live_detail_view_area);
				liveDetailViewArea.setBackgroundColor(getResources().getColor(R.color.RenewalCommonButtonColor));

			}
		}catch (Exception e) {
			e.printStackTrace();
			BLog.e(getClass().getName(), e );        }
	}

	@Override
	public void completePlay()
	{
		Timber.d("LiveDetailCompatFragment completePlay start :: ");

		super.completePlay();

		standbyScreenLayout.setVisibility(View.GONE);
		standbyScreenLayout.setTag("playend");

		// Setting the counter to its limit makes the next eligible tick fetch the emergency
		// message at once.
		emergencyCounter = emergencyCount;
	}

	public void livePlayFailure()
	{
		Timber.d("LiveDetailCompatFragment livePlayFailure start :: ");
		// A failed start runs only the base completion and leaves the standby screen as it was.
		super.completePlay();
	}

	@Override
	public void completePlayForChromecast()
	{
		Timber.d("LiveDetailCompatFragment completePlayForChromecast start :: ");

		super.completePlayForChromecast();

		standbyScreenLayout.setVisibility(View.GONE);
		standbyScreenLayout.setTag("playend");

		emergencyCounter = emergencyCount;
	}

	public void livePlayFailureForChromecast()
	{
		Timber.d("LiveDetailCompatFragment livePlayFailureForChromecast start :: ");

		super.completePlayForChromecast();
	}

	/**
	 * Bridge for devices before KitKat. JavaScript calls isWritableRet on the WebView's bridge
	 * thread, not the UI thread, so sending the message and clearing the draft are posted to the
	 * chat view.
	 */
	private class JsInterface
	{

		@JavascriptInterface
		public void isWritableRet(String ret)
		{
			Timber.d("isWritableRet ret :: "+ret);

			if (ret.equals("1"))
			{
				final LiveChatView liveChatView = (LiveChatView) rootView.findViewById(R.id.live_chat_view);
				liveChatView.post(new Runnable() {
					@Override
					public void run() {
						postChat();

						liveChatView.resetPostCommentData();
					}
				});
			}
			else
			{
				Toast.makeText(getContext(), "現在、チャット投稿はできません", Toast.LENGTH_LONG).show();
			}


		}
	}

	private void resizeLivePlayer(int reduct)
	{
		// Divisors below 1 are raised to 1, which avoids division by zero. For example, a divisor
		// of 2 on a 1080 x 607 frame gives 540 x 303.
		if( reduct < 1 ) reduct = 1;

		if( videoFramePoint == null ) videoFramePoint = getVideoFrameSize();

		int width = videoFramePoint.x / reduct;
		int height = videoFramePoint.y / reduct;

		setVideoFrameSize( width, height );
		// Stored as the size that the portrait branch of onConfigurationChanged restores.
		oldWidth = width;
		oldHeight = height;

		rootView.findViewById(R.id.live_detail_player_frame).getLayoutParams().height = height;

		// While casting, the cast player fragment tagged ChromelivePlayer gets the new height for
		// its controller.
		if( ChromeCastManager.getInstance().isConnected() == true )
		{
			ChromeCastLivePlayerV4Fragment frag = (ChromeCastLivePlayerV4Fragment)getFragmentManager().findFragmentByTag("ChromelivePlayer");
			if( frag != null )
			{
				frag.changePlayerControllerHeight( height );
			}
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		try {
			// Cast
			globalNaviActivity.setCastButtonMenuItem(menu,mCastManager);

			// 検索ボタン
			((GlobalNaviActivity)getActivity()).setSearchMenuItem(menu);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void addBundleData(Bundle data)
	{
		super.addBundleData(data);

		// Passes the title, the thumbnail URL, the member level and the content id on to the base
		// class's bundle.
		data.putString("livetitle", liveTitle );
		data.putString("thumbimage", imageUrl );
		data.putInt("memberlevel", userMemberLevel );
		data.putInt("contents_id", getContents_id() );
	}

	private void getSubscriptionInApForGetLiveDetailData()
    {
		SubscriptionStatusInAppTaskListener listener = new SubscriptionStatusInAppTaskListener()
		{
			@Override
			public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean data)
			{
				try
				{
					// フラグメントが無い場合は終了.
					if (isAdded() == false)
					{
						Timber.d(" ---------------- subscriptionStatusInAppOnResponse() : isAdded() false ... ");
						return;
					}

					SubscriptionStatusInAppResponseBean.DataAttr dataAttr = data.getData();
					Timber.d("getSubscriptionInApForGetLiveDetailData: %s", dataAttr != null && dataAttr.getMbtc() != null);

					if (dataAttr != null)
					{
						Integer mbtcValue = dataAttr.getMbtc();
						userMemberLevel = mbtcValue;
						// Level 1 takes the subscription's membership number when present and
						// loads the member profile. Level 0, or no data at all, means a non-member
						// and leads to the subscription image. Any other value stops the chain
						// without a detail request.
						if (mbtcValue.intValue() == 1)
						{
							if ( (dataAttr.getMbtc_membership_number()) != null) {
								membershipId = ( dataAttr.getMbtc_membership_number() );
							}

							getMemberInfo();
						}
						else if ( mbtcValue.intValue() == 0 )
						{
							membershipId = 0;
							nicknameFlag = false;

							getSubScriptionImageData();
						}
					}
					else
					{
						membershipId = 0;
						nicknameFlag = false;

						getSubScriptionImageData();
					}

				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}

			@Override
			public void subscriptionStatusInAppOnException(Exception e)
			{
				Timber.e(e, "subscriptionStatusInAppOnException");

				showError(e);
			}

			@Override
			public void subscriptionStatusInAppOnMentenance(BaseResponseBean responseBean)
			{
				Timber.d("subscriptionStatusInAppOnMentenance");

				showMaintain(responseBean);
			}
		};

		RequestHelper.checkSubscriptionStatusInAppRequestBean(globalNaviActivity, listener, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Enables options menu callbacks once the activity exists, so that onCreateOptionsMenu
		// adds the cast and search items.
		setHasOptionsMenu(true);
	}

	private void getSubScriptionImageData()
	{
		GetSubscriptionImageData getSubscriptionImageData = new GetSubscriptionImageData();

		// The fetched path is stored before getLiveDetail runs, because the detail response passes
		// it to setData.
		getSubscriptionImageData.getData(6,
				new GetSubscriptionImageData.GetSubscriptionImageDataListener()
				{
					@Override
					public void onGetSubscriptionImageDataResult(String path)
					{
						subscriptionImagePath = path;

						getLiveDetail();
					}
				});
	}

	public void getMemberInfo()
	{
		Timber.d("getMemberInfo start :: ");
		// リクエスト
        GetSFSUserInfoV2RequestBean userInfoV2RequestBean = new GetSFSUserInfoV2RequestBean();

        // The profile is requested for the membership number set from the subscription response.
        userInfoV2RequestBean.setMembership_number(membershipId);

        GetSFSUserInfoV2Task task = new GetSFSUserInfoV2Task();

		task.set_listener(new GetSFSUserInfoV2TaskListener()
		{
			@Override
			public void GetSFSUserInfoV2OnResponse(GetSFSUserInfoV2ResponseBean responseBean)
			{
				try
				{
					if (responseBean != null && responseBean.getData() != null)
					{
						userInfoV2ResponseBeanDataAttr = responseBean.getData();

						String nickname = responseBean.getData().getNickname();
						// An empty nickname, or one equal to the unset_nickname string, counts as
						// no nickname.
						if (nickname.length() != 0 && nickname.equals(getString(R.string.unset_nickname)) == false)
						{
							nicknameFlag = true;
						}
						else
						{
							nicknameFlag = false;
						}
					}
					else
					{
						nicknameFlag = false;
					}
				}
				catch (Exception e)
				{
					Timber.e(e, "GetSFSUserInfoV2OnResponse");

					nicknameFlag = false;
				}

				// Whether the profile is read or fails to parse, the chain continues to
				// getLiveDetail.
				getLiveDetail();

			}

			@Override
			public void GetSFSUserInfoV2OnException(Exception exception)
			{
				Timber.e(exception, "GetSFSUserInfoV2OnException");

				nicknameFlag = false;

				getLiveDetail();
			}

			@Override
			public void GetSFSUserInfoV2OnMaintenance(BaseResponseBean response)
			{
				Timber.d("GetSFSUserInfoV2OnMaintenance");

				// Under maintenance the chain stops here, and no detail request follows.
				nicknameFlag = false;
			}
		});

		GetSFSUserInfoV2RequestBean[] requestBeans = {userInfoV2RequestBean};
		if (!(task instanceof AsyncTask)) {
			task.execute(requestBeans);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
		}
	}

	public void getLiveEmergencyMessageData() {
		// リクエスト
		GetLiveEmergencyMessageRequestBean requestBean = new GetLiveEmergencyMessageRequestBean();

		requestBean.setContents_id(contentsId);

		GetLiveEmergencyMessageTask task = new GetLiveEmergencyMessageTask();

		task.set_listener(new GetLiveEmergencyMessageTaskListener()
		{
			@Override
			public void GetLiveEmergencyMessageOnResponse(GetLiveEmergencyMessageResponseBean responseBean)
			{
				try
				{
					String text = "";

					if (responseBean != null && responseBean.getLive_emergency_message() != null)
					{
						text = responseBean.getLive_emergency_message();

					}

					// The text is set on every poll. Only the area's visibility waits for a
					// change.
					emergencyTextView.setText(text);

					// Visibility changes only when the text differs from the last one, so a
					// repeated message leaves the area as it is.
					if (!bkEmergencyText.equals(text)) {
						if (text.length() > 0) {
							emergencyLayout.setVisibility(View.VISIBLE);
						}
						else {
							emergencyLayout.setVisibility(View.GONE);
						}
					}

					bkEmergencyText = text;

				}
				catch (Exception e)
				{
					Timber.e(e, "GetSFSUserInfoV2OnResponse");

					// Any failure clears the area and the stored text, so the next non-empty
					// message shows again.
					emergencyLayout.setVisibility(View.GONE);
					emergencyTextView.setText("");
					bkEmergencyText = "";
				}

			}

			@Override
			public void GetLiveEmergencyMessageOnException(Exception exception)
			{
				Timber.e(exception, "GetLiveEmergencyMessageOnException");

				emergencyLayout.setVisibility(View.GONE);
				emergencyTextView.setText("");
				bkEmergencyText = "";
			}
		});

		GetLiveEmergencyMessageRequestBean[] requestBeans = {requestBean};
		if (!(task instanceof AsyncTask)) {
			task.execute(requestBeans);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
		}
	}
	/**
	 * The same gate that opens startProductPurchaseFlow: mode 2 shows a toast and returns false,
	 * mode -1 returns false without a message, and any other mode returns true.
	 */
	private boolean checkDeliveryMode(int deliveryMode)
	{
		if (deliveryMode == 2)
		{
			//全て配信終了
			Toast.makeText(getContext(), "配信が全て終了したため、購入できません", Toast.LENGTH_LONG).show();

			return false;
		}

		if (deliveryMode == -1)
		{

			return false;
		}

		return true;
	}

	private void startAmazonNotSupportedWebView() {
		// Opens FlexHtmlActivity with a title string resource and a URL from the common Property
		// class.
		Intent intent = FlexHtmlActivity.createIntent(
				getActivity(),
				getString(R.string.amazon_not_supported_web_view_title),
				com.brinoren.sfs.common.core.Property.getAmazonTVodUrl()
		);
		this.startActivity(intent);
	}

	@Override
	public int getActiveGlobalNaviButtonId()
	{
		// Returns the same id as ACTIVE_GLOBAL_NAVI_BUTTON_ID.
		return R.id.contents_button_layout;
	}
}
