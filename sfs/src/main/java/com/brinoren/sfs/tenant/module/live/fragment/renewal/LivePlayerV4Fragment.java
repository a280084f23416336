/*
 * Plays a live stream or a scheduled playback of recorded video (live type 1) in a
 * VideoSurfaceView, with a tap-to-show control overlay, a chat WebView and an emergency-message
 * banner. setContentView reads the arguments and base views, and onAfterCreate then registers the
 * player callbacks, sizes the surface, inflates the overlay for the current orientation, creates
 * the NPFHelper and starts playback. onPrepared starts a one-second monitoring loop, a 250 ms
 * progress timer and the putvl timer. The monitoring loop checks a server-aligned clock against
 * the delivery window and calls finishPlayer, which stops everything and reports to the parent
 * fragment. The fields state, isPrepared and the timers are shared by these paths, and onPause and
 * onResume stop and recreate the timers.
 */
package com.brinoren.sfs.tenant.module.live.fragment.renewal;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import dorlelio.co.jp.bgncustomplayer.BgnExoPlayer;
import dorlelio.co.jp.bgncustomplayer.listener.OnBufferingUpdateListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnCompletionListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnDispStartListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnErrorListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnInfoListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnKeyEnableListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnPlayerErrorListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnPreparedListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnSeekCompleteListener;
import dorlelio.co.jp.bgncustomplayer.listener.OnVideoSizeChangedListener;

import com.brinoren.sfs.libapi.bean.request.renewal.GetLiveEmergencyMessageRequestBean;
import com.brinoren.sfs.libapi.bean.response.LiveParamV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetLiveEmergencyMessageResponseBean;
import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.libapi.task.listener.renewal.GetLiveEmergencyMessageTaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetLiveEmergencyMessageTask;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.base.renewal.fragment.LivePlayerBaseCompatFragment;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.base.view.UrlImageView;
import com.brinoren.sfs.tenant.module.live.bean.response.PingUidResponseBean;
import com.brinoren.sfs.tenant.module.live.bean.response.ScheduleProgramResponseBean;
import com.brinoren.sfs.tenant.module.live.bean.response.TimeNowResponseBean;
import com.brinoren.sfs.tenant.module.live.core.Preference;
import com.brinoren.sfs.tenant.module.live.data.LiveChatFormData;
import com.brinoren.sfs.tenant.module.music.service.SFSMusicPlayerService;
import com.brinoren.sfs.tenant.module.vod.helper.NPFHelper;
import com.brinoren.sfs.tenant.module.vod.helper.NPFNotPreparationException;
import com.brinoren.sfs.tenant.module.vod.helper.response.NPFPutvlResponseBean;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFPutvlTaskListener;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

/**
 * Receives every player, animation, click and NPF callback itself. The code casts
 * getParentFragment() to LiveDetailCompatFragment when finishing, completing or setting the
 * navigation margin, and reads the V2 stream attributes from a LivePlayerBaseCompatFragment
 * parent, so it works only when nested in such a parent.
 */
public class LivePlayerV4Fragment extends LivePlayerBaseV4Fragment
		implements View.OnClickListener, Animation.AnimationListener, OnBufferingUpdateListener, OnCompletionListener, OnDispStartListener, OnErrorListener, OnPlayerErrorListener ,OnInfoListener, OnPreparedListener, OnSeekCompleteListener, OnVideoSizeChangedListener,OnKeyEnableListener ,NPFPutvlTaskListener {

	/**
	 * Argument keys read in setContentView; these ten values are passed on to
	 * Preference.inizialize, and MBTC is stored as an int and turned into a string there.
	 */
	public static final String BUNDLE_PARAM_TENANTID = "tenantid";
	public static final String BUNDLE_PARAM_BCHID = "bchid";
	public static final String BUNDLE_PARAM_LIVECODE = "livecode";
	public static final String BUNDLE_PARAM_MBTC = "mbtc";
	public static final String BUNDLE_PARAM_DELAY = "delay";
	public static final String BUNDLE_PARAM_LIVEAPI = "liveapi";
	public static final String BUNDLE_PARAM_DOMEAPI = "domeapi";
	public static final String BUNDLE_PARAM_SOONIMAGE = "soonimage";
	public static final String BUNDLE_PARAM_ENDIMAGE = "endimage";
	public static final String BUNDLE_PARAM_TICKET = "ticket";

	/**
	 * Size of the area the video must fit into, used by adjustSurfaceView and replaced through
	 * changeScreenSize.
	 */
	public static final String BUNDLE_PARAM_WIDTH = "width";
	public static final String BUNDLE_PARAM_HEIGHT = "height";

	public static final String BUNDLE_PARAM_CHATDATA = "live_chat_form_data";
	public static final String BUNDLE_PARAM_TIMESTAMP = "timestamp";
	public static final String BUNDLE_PARAM_LIVE_CONTENTS_ID = "live_contents_id";
	/**
	 * These four values are read only when the parent is a LivePlayerBaseCompatFragment and are in
	 * seconds; every comparison multiplies them by 1000 to get milliseconds.
	 */
	public static final String BUNDLE_PARAM_DELIVERY_START_DATE = "delivery_start_date";
	public static final String BUNDLE_PARAM_DELIVERY_END_DATE = "delivery_end_date";
	public static final String BUNDLE_PARAM_BASE_SERVER_DATE = "base_server_date";
	public static final String BUNDLE_PARAM_BASE_DEVICE_DATE = "base_device_date";

	public static final int LIVE_END_TYPE_PLAY_END = 0;
	public static final int LIVE_END_TYPE_DETAIL_END = 1;
	public static final int LIVE_END_TYPE_SCHEDULE_END = 2;

	/**
	 * Milliseconds the overlay stays visible after its fade-in animation ends before
	 * playerLayoutFadeOutRunnable hides it.
	 */
	private final int ANIMATION_DELAY_TIME = 5000;
	/**
	 * Number of automatic reconnects allowed for player error type 0 before the player gives up;
	 * the counter resets on each successful preparation.
	 */
	private final int RETRY_CONNECT_COUNT_MAX = 3;
	/**
	 * Converts the second-based delivery and base times into milliseconds.
	 */
	private static final int MILLISECOND = 1000;
	private static final int DECIMAL_60 = 60;
	
	private LinearLayout playerLayout;
	private Animation playerLayoutFadeInAnimation;
	private Animation playerLayoutFadeOutAnimation;
	/**
	 * Posted 5 s after the fade-in ends, and removed whenever an animation starts, the user taps
	 * to hide, or initAnimationFlags resets the overlay.
	 */
	private Runnable playerLayoutFadeOutRunnable = new Runnable() {
		@Override
		public void run() {
			playerLayoutFadeOut();
		}
	};
	private ToggleButton fullScreen;

	private WebView webView;
	private RelativeLayout parentView;
	private RelativeLayout startImageBox;
	private UrlImageView startImage;
	private LinearLayout progressBar;
	private TextView bitrate;
	private TextView uid1;
	private TextView uid2;
	private TextView uid3;
	private TextView uid4;

	private FrameLayout emergencyLayout;
    private TextView emergencyTextView;


	private boolean isAnimating = false;
	/**
	 * Intrinsic video size used only as an aspect ratio; it defaults to 854x480 until
	 * onVideoSizeChanged reports the real size.
	 */
	private int width = 854;
	private int height = 480;
	private Handler handler = null;
	/**
	 * False until the first onPrepared, which alone starts the progress and putvl timers and NPF
	 * live tracking; resetLivePlayer clears it so a reconnect starts them again.
	 */
	private boolean isPrepared = false;
	/**
	 * Set only when onPause stopped the timers of a playing video, so that onResume knows to
	 * create new ones.
	 */
	private boolean isTimerPausedByOnPause = false;
	/**
	 * Limits onVideoSizeChanged to one surface resize per preparation; onPrepared clears it.
	 */
	private boolean isAdjustSurfaceView = false;

	private String endImageUrl;
	int screenw;
	int screenh;
	int uid;

	private Timer progressTimer;
	private TextView currentTime;
	private TextView timeBar;
	private TextView endTime;
	/**
	 * Seconds since the epoch. Server-aligned now in ms is deviceNow - baseDeviceTime*1000 +
	 * baseServerTime*1000; e.g. device now 1,100,000 ms, base device 1000 s and base server 1010 s
	 * give 1,110,000 ms, i.e. the device clock shifted by the 10 s offset measured at the base
	 * moment.
	 */
	private Long deliveryStartDateNum;
	private Long deliveryEndDateNum;
	private Long baseServerTime;
	private Long baseDeviceTime;

	private VideoSurfaceView videoSurfaceView;

	private Timer playCountDownTimer;
	private LiveChatFormData liveChatFormData;

	/**
	 * PLAYING is set in onPrepared and END on completion or errors; taps toggle the overlay only
	 * in PLAYING, and both monitoring loops repost themselves only while it holds.
	 */
	private enum State {NONE, BEFORE, PLAYING, END}
	private State state = State.NONE;

	/**
	 * Updated only by onConfigurationChanged and used by adjustSurfaceView to choose margins;
	 * other code asks isPortrait() instead.
	 */
	private boolean bIsPortrait = true;
	private OrientationEventListener mOrientationEventListener;
	/**
	 * Last sensor angle rounded to the nearest multiple of 90, used by fullScreenOnClick to pick
	 * normal or reverse landscape.
	 */
	private int mDeviceDegree = 0;

	private LiveParamV2ResponseBean.DataAttr DataAttrV2;

	private ScheduleProgramResponseBean scheduleProgramResponseBean;

	private int mLiveContentsID;

	/**
	 * Counts consecutive type-0 player errors handled by a reconnect; compared with
	 * RETRY_CONNECT_COUNT_MAX.
	 */
	private int retryConnectCounter = 0;

	/**
	 * Last emergency text shown, kept so findViews can restore it into the views created when the
	 * overlay is inflated again.
	 */
	private String bkEmergencyText = "";
	private boolean firstViewMenuFlag = true; // 初回の緊急メッセージ取得まではtrue

	/**
	 * Monitoring ticks since the last emergency-message request; the loops use it to refetch
	 * roughly every ten seconds.
	 */
	private int emergencyCounter = 0;
	private final int emergencyCount = 10;

	private Handler playMonitoringHandler = null;
	private PingUidResponseBean pingUidResponseBean;
	private TimeNowResponseBean timeNowResponseBean;

	/**
	 * Each run performs one check and reposts itself after 1 s while state is PLAYING, forming the
	 * scheduled-playback monitoring loop.
	 */
	private final Runnable playMonitoringPseudoLiveRunnable = new Runnable() {
		@Override
		public void run() {
			playMonitoringPseudoLive();
		}
	};

	/**
	 * Same self-reposting loop for real live streams.
	 */
	private final Runnable playMonitoringLiveRunnable = new Runnable() {
		@Override
		public void run() {
			playMonitoringLive();
		}
	};

    private Timer putvlTimer;
    private NPFHelper npfHelper;

	private View rootView;
	/**
	 * Must run before the other setup steps: it stores the root view, initialises BgnExoPlayer
	 * with the API domain and a raw resource, passes the arguments to Preference, finds the views
	 * that survive overlay swaps and loads both fade animations. The orientation listener is
	 * created here but only enabled in onResume.
	 */
	protected void setContentView(View v){
		rootView = v;

		try {
			BLog.d("-->LivePlayerFragment#setContentView()");

			BgnExoPlayer.setInit(getActivity().getApplicationContext(), Property.getSfsApiDomain(), R.raw.app);

			Bundle args = getArguments();

			String tenantid  = args.getString(LivePlayerV4Fragment.BUNDLE_PARAM_TENANTID);
			String bchid     = args.getString(LivePlayerV4Fragment.BUNDLE_PARAM_BCHID);
			String livecode  = args.getString(LivePlayerV4Fragment.BUNDLE_PARAM_LIVECODE);
			// A missing MBTC argument reads as 0 and becomes "0".
			String mbtc 	 = Integer.toString(args.getInt(LivePlayerV4Fragment.BUNDLE_PARAM_MBTC));
			String delay     = args.getString(LivePlayerV4Fragment.BUNDLE_PARAM_DELAY);
			String liveapi   = args.getString(LivePlayerV4Fragment.BUNDLE_PARAM_LIVEAPI);
			String domeapi   = args.getString(LivePlayerV4Fragment.BUNDLE_PARAM_DOMEAPI);
			String soonimage = args.getString(LivePlayerV4Fragment.BUNDLE_PARAM_SOONIMAGE);
			String endimage  = args.getString(LivePlayerV4Fragment.BUNDLE_PARAM_ENDIMAGE);
			String ticket    = args.getString(LivePlayerV4Fragment.BUNDLE_PARAM_TICKET);

			liveChatFormData = (LiveChatFormData) args.getSerializable(LivePlayerV4Fragment.BUNDLE_PARAM_CHATDATA);

			Preference.inizialize(getActivity().getBaseContext(), tenantid, bchid, livecode, mbtc, delay, liveapi, domeapi, soonimage, endimage, ticket);

			screenw = args.getInt(LivePlayerV4Fragment.BUNDLE_PARAM_WIDTH);
			screenh = args.getInt(LivePlayerV4Fragment.BUNDLE_PARAM_HEIGHT);

			this.endImageUrl = endimage;

			// A missing contents ID stays -1, which makes getLiveEmergencyMessageData return
			// without a request.
			mLiveContentsID = args.getInt(LivePlayerV4Fragment.BUNDLE_PARAM_LIVE_CONTENTS_ID, -1);

			parentView = (RelativeLayout)v.findViewById(R.id.live_parentView);
			progressBar = (LinearLayout)v.findViewById(R.id.live_progressBar);

			videoSurfaceView = (VideoSurfaceView)v.findViewById(R.id.videoSurfaceView);
			videoSurfaceView.init();

			startImageBox = (RelativeLayout)v.findViewById(R.id.startImageBox);
			startImage    = (UrlImageView)v.findViewById(R.id.startImage);
			uid1 = (TextView) v.findViewById(R.id.uid1);
			uid2 = (TextView) v.findViewById(R.id.uid2);
			uid3 = (TextView) v.findViewById(R.id.uid3);
			uid4 = (TextView) v.findViewById(R.id.uid4);

			playerLayoutFadeInAnimation  = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
			playerLayoutFadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);

			// Ｖ２
			if (getParentFragment() instanceof LivePlayerBaseCompatFragment) {
				// livePlay, onPrepared and the monitoring loops dereference DataAttrV2 and unbox
				// these Long fields, so playback needs this parent type to have supplied them.
				DataAttrV2 = ((LivePlayerBaseCompatFragment) getParentFragment()).getDataAttrV2();
				deliveryStartDateNum = args.getLong(BUNDLE_PARAM_DELIVERY_START_DATE);
				deliveryEndDateNum = args.getLong(BUNDLE_PARAM_DELIVERY_END_DATE);
				baseServerTime = args.getLong(BUNDLE_PARAM_BASE_SERVER_DATE);
				baseDeviceTime = args.getLong(BUNDLE_PARAM_BASE_DEVICE_DATE);
			}

			// Handler bound to the current thread's Looper; timer tasks and player callbacks post
			// their view updates through it.
			handler = new Handler();
			setOnClickListener(videoSurfaceView, this);
			playerLayoutFadeInAnimation.setAnimationListener(this);
			playerLayoutFadeOutAnimation.setAnimationListener(this);

			com.brinoren.sfs.common.core.Preference.setLockScreen(true);

		} finally {
			BLog.d("<--LivePlayerFragment#setContentView()");
		}

		// Keeps landscape playback following the device when the user turns the phone to the other
		// landscape side.
		mOrientationEventListener = new OrientationEventListener(getContext()) {
			@Override
			public void onOrientationChanged(final int orientation) {
				try {
					// Orientation is followed only when system auto-rotate is 1 (on); otherwise
					// the requested orientation is left alone.
					if (Settings.System.getInt(getActivity().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) //自動回転ON/OFFチェック
							== 1) {

						// Rounds the sensor angle to the nearest quarter turn: 250 gives 295/90=3,
						// so 270; 350 gives 395/90=4, so 360, which matches neither branch; an
						// unknown angle of -1 gives 0.
						mDeviceDegree = (orientation + 45) / 90 * 90;

						// Switches only between the two landscape modes when landscape is already
						// requested, so a portrait request made by the full-screen button is never
						// overridden here.
						if (mDeviceDegree == 270) { // 横向き
							if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
								getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
							}
						} else if (mDeviceDegree == 90) { // 横向き(逆方向)
							if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
								getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
							}
						}
					}
				} catch (Exception e) {
					// Failures such as a missing rotation setting or a detached activity are
					// ignored, leaving the orientation unchanged.
					;
				}

			}
		};

	}

	/**
	 * Looks up views inside the overlay that adjustLayout has just inflated, so it must run again
	 * after every inflation; the emergency banner is restored from bkEmergencyText after the first
	 * fetch.
	 */
	protected void findViews(){
		try {
			BLog.d("-->LivePlayerFragment#findViews()");

			Timber.d("-->LivePlayerFragment#findViews() start :: ");

			playerLayout = (LinearLayout) rootView.findViewById(R.id.playerLayout);
			fullScreen   = (ToggleButton)rootView.findViewById(R.id.fullScreen);
			webView = (WebView) rootView.findViewById(R.id.chat_webview);
			bitrate = (TextView) rootView.findViewById(R.id.bitrate);
			currentTime = (TextView) rootView.findViewById(R.id.currentTime);
			timeBar = (TextView) rootView.findViewById(R.id.time_bar);
			endTime = (TextView) rootView.findViewById(R.id.endTime);

			// Debug
			if (bitrate != null) { bitrate.setVisibility(View.GONE); }

			if (fullScreen != null) {
				com.brinoren.sfs.common.core.Preference.setLockScreen(true);
			}

			emergencyLayout = (FrameLayout) rootView.findViewById(R.id.emergency_info_area);
			emergencyTextView = (TextView) rootView.findViewById(R.id.emergency_text);
			Timber.d("emergencyLayout :: " + emergencyLayout);
			if (emergencyLayout != null) {
				// Before the first emergency response the banner text is cleared; afterwards the
				// saved text is restored and the banner is shown only when that text is non-empty.
				if (firstViewMenuFlag) {
					emergencyTextView.setText("");
					emergencyTextView.setTextSize(12);
					bkEmergencyText = "";

				} else {
					emergencyTextView.setText(bkEmergencyText);
					emergencyTextView.setTextSize(12);

					if(emergencyTextView.length() > 0) {
						emergencyLayout.setVisibility(View.VISIBLE);

					} else {
						emergencyLayout.setVisibility(View.GONE);
					}

				}
			}

			// A freshly inflated overlay has no running animation.
			isAnimating = false;

		} finally {
			BLog.d("<--LivePlayerFragment#findViews()");
		}
	}

	/**
	 * Listeners are attached again after each inflation because the overlay views are new objects.
	 */
	protected void setListeners(){
		try {
			BLog.d("-->LivePlayerFragment#setListeners()");

			setOnClickListener(fullScreen, this);
			setOnClickListener(playerLayout, this);

		} finally {
			BLog.d("<--LivePlayerFragment#setListeners()");
		}
	}

	/**
	 * The order matters: callbacks are registered and NPFHelper is created before livePlay,
	 * because onPrepared uses both. Afterwards any music playing in the app's music service is
	 * paused; failures there are only printed and do not stop the video.
	 */
	protected void onAfterCreate() throws Exception {
		try {
			BLog.d("-->LivePlayerFragment#onAfterCreate()");
			Timber.d("-->LivePlayerFragment#onAfterCreate() start :: ");

			initSDK();

			adjustSurfaceView();
			adjustLayout();

			initNPF();
			livePlay();

			// 音声再生を止める
			try {
				TenantApplication application = ((TenantApplication)getActivity().getApplicationContext());
				if(application != null) {
					GlobalNaviActivity gmv = application.getGlobalNaviInstance();
					if (gmv != null) {
						IMusicBinderService service = gmv.getMusicService();
						try {
							// The service reports playing as the int 1, and only then is a pause
							// command sent.
							if (service.isPlaying() == 1) {
								SFSMusicPlayerService.musicPauseStartCommand(getActivity().getApplicationContext());
							}
						} catch (RemoteException e) {
							e.printStackTrace();
						}
					}
				}

			}catch (Exception e) {
				e.printStackTrace();
			}


		} finally {
			BLog.d("<--LivePlayerFragment#onAfterCreate()");
		}
	}

	/**
	 * Updates the portrait flag used for surface margins, refits the surface, then swaps in the
	 * overlay layout for the new orientation.
	 */
	public void onConfigurationChanged(Configuration newConfig) {
		try {
			BLog.d("-->LivePlayerFragment#onConfigurationChanged()");
			Timber.d("-->LivePlayerFragment#onConfigurationChanged() start :: ");

			super.onConfigurationChanged(newConfig);
			if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
				bIsPortrait = true;
			} else {
				bIsPortrait = false;
			}
			adjustSurfaceView();
			//--
			// viewの方向を変更します.
			//--
			adjustLayout();

		} finally {
			BLog.d("<--LivePlayerFragment#onConfigurationChanged()");
		}
	}

	@Override
	public void onResume() {
		try {
			BLog.d("-->LivePlayerFragment#onResume()");

			super.onResume();

			// Keeps the display awake while the fragment is resumed; onPause clears the flag.
			getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

			// Timers stopped by onPause are created again.
			if (isTimerPausedByOnPause) {
				isTimerPausedByOnPause = false;
				progressTimer = new Timer(true);
				progressTimer.schedule(new ProgressTimerTask(), 0, 250);
				putvlTimer = new Timer(true);
				putvlTimer.schedule(new LivePlayerV4Fragment.PutvlTimerTask(), 0, NPFHelper.VL_INTERVAL_SEC * MILLISECOND);
			}

		} finally {
			BLog.d("<--LivePlayerFragment#onResume()");
		}

		// The orientation listener is active only between onResume and onPause.
		if (mOrientationEventListener != null) {
			mOrientationEventListener.enable();
		}
	}

	@Override
	public void onPause() {
		try {
			BLog.d("-->LivePlayerFragment#onPause()");

			super.onPause();

			// Timers are stopped only when the video was playing; otherwise they keep running and
			// isTimerPausedByOnPause stays false.
			if (videoSurfaceView != null) {
				if(videoSurfaceView.isPlaying()) {
					videoSurfaceView.pause();
					purgeTimer();
					isTimerPausedByOnPause = true;
				}
			}

			getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


		} finally {
			BLog.d("<--LivePlayerFragment#onPause()");
		}
		if (mOrientationEventListener != null) {
			mOrientationEventListener.disable();
		}
	}

	/**
	 * Stops animations, all three timers and any pending monitoring runnable;
	 * removeCallbacksAndMessages(null) clears every posted item. Exceptions are logged so teardown
	 * continues.
	 */
	@Override
	public void onDestroy(){
		try {
			Timber.d("-->LivePlayerFragment#onDestroy()");
			BLog.d("-->LivePlayerFragment#onDestroy()");

			super.onDestroy();

			cancelAnimation();
			purgeTimer();

			if (playMonitoringHandler != null) {
				playMonitoringHandler.removeCallbacksAndMessages(null);
			}

		} catch (Exception e) {
			Timber.d("LivePlayerFragment#onDestroy()", e);
			BLog.d("LivePlayerFragment#onDestroy()", e);
		} finally {
			Timber.d("<--LivePlayerFragment#onDestroy()");
			BLog.d("<--LivePlayerFragment#onDestroy()");
		}
	}

	/**
	 * Registers this fragment for every player callback; resetLivePlayer calls it again before
	 * replaying.
	 */
	private void initSDK() {
		try {
			BLog.d("-->LivePlayerFragment#initSDK()");

			videoSurfaceView.setOnBufferingUpdateListener(this);
			videoSurfaceView.setOnCompletionListener(this);
			videoSurfaceView.setOnDispStartListener(this);
			videoSurfaceView.setOnErrorListener(this);
            videoSurfaceView.setOnPlayerErrorListener(this);
			videoSurfaceView.setOnInfoListener(this);
			videoSurfaceView.setOnPreparedListener(this);
			videoSurfaceView.setOnSeekCompleteListener(this);
			videoSurfaceView.setOnVideoSizeChangedListener(this);
			videoSurfaceView.setOnKeyEnabledListener(this);

		} finally {
			BLog.d("<--LivePlayerFragment#initSDK()");
		}
	}

	/**
	 * Replaces the orientation-specific overlay. The progress bar is removed so the old overlay
	 * sits at child index 3, that child is dropped, the new layout is inflated into parentView and
	 * becomes index 3 again, and the progress bar is added back last so it draws on top. It then
	 * re-finds views, re-attaches listeners and hides the time labels for live types 1 and 2.
	 */
	private void adjustLayout() {

		try {
			BLog.d("-->LivePlayerFragment#adjustLayout()");

			Timber.d("-->LivePlayerFragment#adjustLayout() start :: ");

			parentView.removeView(progressBar);
			// Relies on parentView having exactly three children before the overlay once the
			// progress bar is out; a change to the base layout's child order breaks this index.
			parentView.removeViewAt(3);

			LayoutInflater inflater = LayoutInflater.from(getActivity());

			// スマホ・縦画面
			if (isSmartPhone() && isPortrait()){
				BLog.d("isSmartPhone() && isPortrait()");
				Timber.d("isSmartPhone() && isPortrait()");

				inflater.inflate(R.layout.view_module_live_detail_sp_port_live, parentView);

				RelativeLayout layout = (RelativeLayout) parentView.getChildAt(3);
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layout.getLayoutParams();
				Timber.d("lp width :: " + lp.width + " height :: " + lp.height);

				RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) videoSurfaceView.getLayoutParams();
				Timber.d("p width :: " + p.width + " height :: " + p.height);

				RelativeLayout linearLayout = (RelativeLayout) rootView.findViewById(R.id.player);
				LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
				Timber.d("llp width :: " + llp.width + " height :: " + llp.height);

				// The overlay keeps its width and becomes as tall as the video plus the player
				// bar; e.g. a 608 px surface and a 120 px bar give 728 px.
				RelativeLayout.LayoutParams newLp = new RelativeLayout.LayoutParams(lp.width, (p.height + llp.height));
				layout.setLayoutParams(newLp);
			}

			// スマホ・横画面
			if (isSmartPhone() && !isPortrait()){
				BLog.d("isSmartPhone() && !isPortrait()");
				inflater.inflate(R.layout.view_module_live_detail_sp_land_live, parentView);
			}

			// タブ・縦画面
			if (!isSmartPhone() && isPortrait()){
				BLog.d("!isSmartPhone() && isPortrait()");
				inflater.inflate(R.layout.view_module_live_detail_tab_port_live, parentView);

				RelativeLayout layout = (RelativeLayout) parentView.getChildAt(3);
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layout.getLayoutParams();

				RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) videoSurfaceView.getLayoutParams();
				Timber.d("p width :: " + p.width + " height :: " + p.height);

				RelativeLayout linearLayout = (RelativeLayout) rootView.findViewById(R.id.player);
				LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
				Timber.d("llp width :: " + llp.width + " height :: " + llp.height);

				RelativeLayout.LayoutParams newLp = new RelativeLayout.LayoutParams(lp.width, (p.height + llp.height));
				layout.setLayoutParams(newLp);

			}

			// タブ・横画面
			if (!isSmartPhone() && !isPortrait()){
				BLog.d("!isSmartPhone() && !isPortrait()");
				inflater.inflate(R.layout.view_module_live_detail_tab_land_live, parentView);
			}

			// In landscape the global navigation is hidden (GONE) with landscape margins; in
			// portrait it is shown.
			if(!isPortrait()){
				setGlobalNaviMargin(true, View.GONE);

			}else {
				setGlobalNaviMargin(false, View.VISIBLE);
			}

			parentView.addView(progressBar);

			findViews();
			setListeners();
			// The new overlay's tab words belong to the live page, whose onClick switches the tabs.
			if (getParentFragment() instanceof LiveDetailCompatFragment) {
				((LiveDetailCompatFragment) getParentFragment()).setTabs(rootView);
			}
			initFullScreen();
			initAnimationFlags();

			// Live type is compared as a string; both "1" and "2" hide the position, bar and
			// end-time labels, and other values leave them as inflated.
			String s_type = DataAttrV2.getLive_type().toString();
			Timber.d("s_type :: " + s_type);

			if (s_type.equals("1")) {
				currentTime.setVisibility(View.GONE);
				timeBar.setVisibility(View.GONE);
				endTime.setVisibility(View.GONE);
			}
			if (s_type.equals("2")) {
				currentTime.setVisibility(View.GONE);
				timeBar.setVisibility(View.GONE);
				endTime.setVisibility(View.GONE);
			}

		} finally {
			BLog.d("<--LivePlayerFragment#adjustLayout()");
		}
	}

	/**
	 * Converts dp to pixels rounding to nearest: 30 dp at density 2.0 gives 60.5, so 60; at 1.5 it
	 * gives 45.5, so 45.
	 */
	int pxFromDp(final double dp) {
		return (int) (dp * getResources().getDisplayMetrics().density + (double) 0.5f);
	}

	/**
	 * Cancels any previous putvl timer and creates a fresh NPFHelper for the current stream
	 * attributes with this fragment as its listener; onPrepared later calls startLive on it.
	 */
	private void initNPF(){

		try {
			Timber.d( "-->playerFragment#initNPF()");

			if (this.putvlTimer != null) {
				this.putvlTimer.cancel();
			}

			this.npfHelper = new NPFHelper(this.getActivity().getApplicationContext(), this.DataAttrV2);

			final NPFPutvlTaskListener npfPutvlTaskListener = this;
			this.npfHelper.setNpfPutvlTaskListener(npfPutvlTaskListener);

		} finally {
			Timber.d("<--playerFragment#initNPF()");
		}

	}

	private void initFullScreen() {
		try {
			BLog.d("-->LivePlayerFragment#initFullScreen()");

		} finally {
			BLog.d("<--LivePlayerFragment#initFullScreen()");
		}
	}

	/**
	 * Returns the overlay to a still, unshifted state: drops a pending fade-out, clears running
	 * animations and sets the uid3 and uid4 bottom margins back to 0, undoing the 30 dp lift
	 * applied by a landscape fade-in.
	 */
	private void initAnimationFlags() {

		try {
			BLog.d("-->LivePlayerFragment#initAnimationFlags()");

			handler.removeCallbacks(playerLayoutFadeOutRunnable);
			playerLayout.clearAnimation();
			uid3.clearAnimation();
			uid4.clearAnimation();

			ViewGroup.MarginLayoutParams params;

			params = (ViewGroup.MarginLayoutParams) uid3.getLayoutParams();
			params.bottomMargin = 0;
			uid3.setLayoutParams(params);

			params = (ViewGroup.MarginLayoutParams) uid4.getLayoutParams();
			params.bottomMargin = 0;
			uid4.setLayoutParams(params);

			isAnimating = false;

		} finally {
			BLog.d("<--LivePlayerFragment#initAnimationFlags()");
		}
	}

	/**
	 * Acts only when the overlay is hidden. In landscape it lifts uid3 and uid4 by 30 dp above the
	 * controls and shows the chat, loading it if needed; in portrait the chat is hidden. The
	 * auto-hide is scheduled later by onAnimationEnd.
	 */
	private void playerLayoutFadeIn(){
		try {
			BLog.d("-->LivePlayerFragment#playerLayoutFadeIn()");

			if (playerLayout.getVisibility() != View.VISIBLE) {

				handler.removeCallbacks(playerLayoutFadeOutRunnable);
				playerLayout.setVisibility(View.VISIBLE);
				playerLayout.startAnimation(playerLayoutFadeInAnimation);


				if(isPortrait() == false) { // 横画面ではチャットを表示する
					ViewGroup.MarginLayoutParams params;

					params = (ViewGroup.MarginLayoutParams) uid3.getLayoutParams();
					params.bottomMargin = this.pxFromDp(30f);
					uid3.setLayoutParams(params);

					params = (ViewGroup.MarginLayoutParams) uid4.getLayoutParams();
					params.bottomMargin = this.pxFromDp(30f);
					uid4.setLayoutParams(params);

					if (webView != null) {
						// setChat returns early once the WebView has a URL, so the chat page loads
						// once per WebView; a newly inflated overlay loads it again.
						setChat();
						webView.setVisibility(View.VISIBLE);
					}

				}else {
					if (webView != null) {
						webView.setVisibility(View.GONE);
					}
				}
			}

		} finally {
			BLog.d("<--LivePlayerFragment#playerLayoutFadeIn()");
		}
	}

	/**
	 * Only starts the fade-out; the layout becomes GONE in onAnimationEnd, so it still reports
	 * VISIBLE while the animation runs.
	 */
	private void playerLayoutFadeOut(){
		try {
			BLog.d("-->LivePlayerFragment#playerLayoutFadeOut()");

			if (playerLayout.getVisibility() == View.VISIBLE) {
				playerLayout.startAnimation(playerLayoutFadeOutAnimation);

				if(isPortrait() == false) {
					ViewGroup.MarginLayoutParams params;

					params = (ViewGroup.MarginLayoutParams) uid3.getLayoutParams();
					params.bottomMargin = 0;
					uid3.setLayoutParams(params);

					params = (ViewGroup.MarginLayoutParams) uid4.getLayoutParams();
					params.bottomMargin = 0;
					uid4.setLayoutParams(params);

				}

			}

		} finally {
			BLog.d("<--LivePlayerFragment#playerLayoutFadeOut()");
		}
	}

	/**
	 * Builds the chat URL as base "?" form parameters, then device_id (empty when tracking has
	 * none), mode=app and viewmode=oneline, and finally the language code, and loads it with
	 * JavaScript enabled. liveChatFormData comes from the arguments and must be present.
	 */
	private void setChat() {

		Timber.d("chatFormUrl webView.getUrl() :: " + webView.getUrl());
		if (webView.getUrl() != null) {
			return;
		}


		String chatFormUrl = Property.getLiveChatFormUrl();

		Timber.d("chatFormUrl 1 :: " + chatFormUrl);

		String requestParam = this.liveChatFormData.createChatFormRequestParameter();
		Timber.d("requestParam 1 :: " + requestParam);

		chatFormUrl += ("?" + requestParam);

		String device_id = TrackingManager.sharedInstance().last_device_id != null ? TrackingManager.sharedInstance().last_device_id : "";
		chatFormUrl += ("&device_id=" + device_id );
		chatFormUrl += "&mode=app";
		chatFormUrl += "&viewmode=oneline";

		Timber.d("chatFormUrl 2 :: " + chatFormUrl);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        
        webView.setWebViewClient(new WebViewClient() {

            // Returning false lets the WebView itself load every link, keeping navigation inside
            // the chat view.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Timber.d("shouldOverrideUrlLoading url :: " + url);
                return false;
            }

        });

		chatFormUrl = LanguageManager.appendLangCode(getActivity(), chatFormUrl);
        Timber.d("urlWithLangCode :: " + chatFormUrl);

        webView.loadUrl(chatFormUrl);

	}

	/**
	 * Lets the host report a new available area; only the video surface and start image are
	 * refitted, not the overlay.
	 */
	public void changeScreenSize(int screenw, int screenh) {

		this.screenw = screenw;
		this.screenh = screenh;

		adjustSurfaceView();

	}

	/**
	 * Fits the video inside screenw x screenh keeping its aspect ratio, by taking the smaller of
	 * the two scale ratios. Example: area 1080x1080, video 854x480 gives ratios 1.2646 and 2.25,
	 * so the view is 1080x607 with left margin 0 and top margin (1080-607)/2 = 236. Vertical
	 * centering applies only in landscape; portrait pins the video to the top.
	 */
	private void adjustSurfaceView() {

		try {
			BLog.d("-->LivePlayerFragment#adjustSurfaceView()");

			int viewWidth;
			int viewHeight;
			int leftMargin;
			int topMargin;

			double wRatio = (double)screenw / (double)width;
			double hRatio = (double)screenh / (double)height;
			double ratio  = (wRatio > hRatio) ? hRatio : wRatio;

			// 動画を真ん中に配置する
			viewWidth  = (int)(width * ratio);
			viewHeight = (int)(height * ratio);
			leftMargin = (screenw - viewWidth) / 2;
			topMargin  = (screenh - viewHeight) / 2;

			if (videoSurfaceView != null) {
				RelativeLayout.LayoutParams  layoutParams = (RelativeLayout.LayoutParams)videoSurfaceView.getLayoutParams();
				layoutParams.width = viewWidth;
				layoutParams.height = viewHeight;
				layoutParams.leftMargin = leftMargin;
				layoutParams.rightMargin = leftMargin;

				if(!bIsPortrait){
					layoutParams.topMargin = topMargin;
					layoutParams.bottomMargin = topMargin;

				}else {
					layoutParams.topMargin = 0;
					layoutParams.bottomMargin = 0;
				}

				videoSurfaceView.setLayoutParams(layoutParams);
			}

			// The start/end image box gets the same geometry as the video so it covers it exactly.
			if (startImage != null) {
				RelativeLayout.LayoutParams  layoutParams = (RelativeLayout.LayoutParams)startImageBox.getLayoutParams();
				layoutParams.width = viewWidth;
				layoutParams.height = viewHeight;
				layoutParams.leftMargin = leftMargin;
				layoutParams.rightMargin = leftMargin;

				if(!bIsPortrait){
					layoutParams.topMargin = topMargin;
					layoutParams.bottomMargin = topMargin;

				}else {
					layoutParams.topMargin = 0;
					layoutParams.bottomMargin = 0;
				}

				startImageBox.setLayoutParams(layoutParams);
			}

		} finally {
			BLog.d("<--LivePlayerFragment#adjustSurfaceView()");
		}
	}

	/**
	 * Surface taps act only while PLAYING. In portrait they fade the overlay in, or cancel the
	 * pending auto-hide and fade it out. In landscape they toggle visibility instantly, with no
	 * animation and no auto-hide, loading the chat when showing.
	 */
	public void onClick(View v){

		try {
			BLog.d("-->LivePlayerFragment#onClick()");

			if(v == videoSurfaceView && state == State.PLAYING){
				if(isPortrait()==true){

					if(playerLayout.getVisibility() != View.VISIBLE && !isAnimating){
						playerLayoutFadeIn();

					} else {

						handler.removeCallbacks(playerLayoutFadeOutRunnable);

						playerLayoutFadeOut();
					}

				}else {
					if(isAnimating == false) {
						if(playerLayout.getVisibility() == View.VISIBLE) {
							playerLayout.setVisibility(View.GONE);

						}else {
							playerLayout.setVisibility(View.VISIBLE);

							if (webView != null) {
								setChat();
								webView.setVisibility(View.VISIBLE);
							}
						}
					}

				}
			}
			else if (v == fullScreen) {
				fullScreenOnClick(v);
			}

		} finally {
			BLog.d("<--LivePlayerFragment#onClick()");
		}
	}

	/**
	 * From portrait it requests the landscape side that matches the last sensor angle (270 normal,
	 * 90 reverse, anything else normal); from landscape it forces portrait. The orientation-lock
	 * preference is toggled to match.
	 */
	private void fullScreenOnClick (View v) {
		if (isPortrait()) {
			com.brinoren.sfs.common.core.Preference.setLockScreenOrientation(false);
			if (mDeviceDegree == 270) {
				getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // 横向きに変更する
			} else if (mDeviceDegree == 90) {
				getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE); // 横向き(逆方向)に変更する
			} else {
				getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // 横向きに変更する
			}
		} else {
			com.brinoren.sfs.common.core.Preference.setLockScreenOrientation(true);
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 縦向きに固定する
		}
	}

	/**
	 * Live type 1 starts at an offset computed from the delivery start; every other type plays the
	 * live URL from its default position.
	 */
	void livePlay(){

		if (this.DataAttrV2.getLive_type() == 1) {

	    	hdsRsmV2();

		} else {

	    	hdsLiveV2();

		}

	}

	/**
	 * Starts at the time already elapsed since delivery start. Example: base device 1000 s, base
	 * server 1010 s, device now 1,100,000 ms give server now 1,110,000 ms; with delivery start
	 * 1080 s the diff is 30 s, so playback starts at 30000 ms.
	 */
	private void hdsRsmV2() {

		Date nowDeviceDate = new Date();

		// マシン時刻ベースのAPI時刻を取得する
		long deviceTime = nowDeviceDate.getTime() - (this.baseDeviceTime * 1000);

		// マシン時刻ベースのAPI時刻と、APIから取得した時刻で差分を取る
		long currentTime = deviceTime + (this.baseServerTime * 1000);

		long diff = (currentTime/1000) - this.deliveryStartDateNum;

		Timber.d("hdsRsmV2 diff :: "+ diff);

	    BLog.d("hdsRsmV2:\u3010%s\u3011", DataAttrV2.getPlayparam().getUrl());

		Timber.d("hdsRsmV2:\u3010%s\u3011", DataAttrV2.getPlayparam().getUrl());

		// The millisecond offset is parsed back as an int, so it must stay within
		// Integer.MAX_VALUE (about 24.8 days) or parseInt throws.
		int time = Integer.parseInt(String.format("%d", diff * 1000));

		Timber.d("hdsRsmV2: time = %d", time);

		videoSurfaceView.setPlayPath(DataAttrV2.getPlayparam().getUrl(), time, true);

		Timber.d("videoSurfaceView.getDuration() :: " + videoSurfaceView.getDuration());

	}

	private void hdsLiveV2() {

		Timber.d("hdsLiveV2:\u3010%s\u3011", DataAttrV2.getPlayparam().getUrl());

		videoSurfaceView.setPlayPath(DataAttrV2.getPlayparam().getUrl());

	}

	@Override
	public void onKeyDisable(final BgnExoPlayer player) {
		BLog.i("PacPlayer#onKeyDisable");

		handler.post(new Runnable() {
			@Override
			public void run() {
				progressBar.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public void onKeyEnable(final BgnExoPlayer player) {
		BLog.i("PacPlayer#onKeyDisable");

		handler.post(new Runnable() {
			@Override
			public void run() {
				progressBar.setVisibility(View.GONE);
			}
		});
	}


	@Override
	public void onVideoSizeChanged(BgnExoPlayer bgnExoPlayer, int width, int height) {
		BLog.i("PacPlayer#onVideoSizeChanged w:\u3010%d\u3011 h:\u3010%d\u3011", width, height);
		this.width  = width;
		this.height = height;

		if (!isAdjustSurfaceView){
			adjustSurfaceView();
			isAdjustSurfaceView = true;
		}
	}

	@Override
	public void onSeekComplete(BgnExoPlayer bgnExoPlayer) {
		BLog.i("PacPlayer#onSeekComplete");
	}

	@Override
	public void onPrepared(BgnExoPlayer player) {
		BLog.i("PacPlayer#onPrepared");
		state = State.PLAYING;

		if (this.DataAttrV2.getLive_type() == 1) { // 疑似配信
			// 配信日時を過ぎていれば再生しない
			if (!checkEnableVideoPlay(videoSurfaceView.getDuration())) {
				finishPlayer(false);
				return;
			}
			videoSurfaceView.play();
			makePlayMonitorTimerPseudoLive();

		} else {
			videoSurfaceView.play();
			makePlayMonitorTimerLive();
		}

		if(!isPrepared){

			// resetLivePlayer nulls progressTimer, so a reconnect creates a new one here instead
			// of keeping the cancelled one.
			if(progressTimer == null) {
				progressTimer = new Timer(true);
				progressTimer.schedule(new ProgressTimerTask(), 0, 250);
			}

			String s_type = DataAttrV2.getLive_type().toString();
			if (s_type.equals("1")) {
				currentTime.setVisibility(View.GONE);
				timeBar.setVisibility(View.GONE);
				endTime.setVisibility(View.GONE);
			}
			if (s_type.equals("2")) {
				currentTime.setVisibility(View.GONE);
				timeBar.setVisibility(View.GONE);
				endTime.setVisibility(View.GONE);
			}

            // startLive precedes the putvl timer because that timer's first tick runs immediately
            // and calls putvlProcess.
            this.npfHelper.startLive();

            int intervalSec = NPFHelper.VL_INTERVAL_SEC;
            this.putvlTimer = new Timer(true);
            this.putvlTimer.schedule(new LivePlayerV4Fragment.PutvlTimerTask(), 0, intervalSec * MILLISECOND);

        }
		progressBar.setVisibility(View.GONE);
		isPrepared = true;
		isAdjustSurfaceView = false;
		retryConnectCounter = 0;
	}

	/**
	 * Returns true only when server-aligned now lies in [start, min(start + duration,
	 * deliveryEnd)). Example: start 1000 s, duration 600000 ms and end 1500 s clip the end to
	 * 1,500,000 ms; now 1,200,000 gives true, now 1,550,000 shows the end message and gives false,
	 * and now 900,000 gives false without a message.
	 */
	private boolean checkEnableVideoPlay(long duration) {

		Date nowDeviceDate = new Date();

		Timber.d("nowDeviceDate.getTime() :: "+ nowDeviceDate.getTime());
		Timber.d("(this.baseDeviceTime * 1000) :: "+ (this.baseDeviceTime * 1000));

		// マシン時刻ベースのAPI時刻を取得する
		long deviceTime = nowDeviceDate.getTime() - (this.baseDeviceTime * 1000);

		// マシン時刻ベースのAPI時刻と、APIから取得した時刻で差分を取る
		long currentTime = deviceTime + (this.baseServerTime * 1000);

		Timber.d("currentDate :: " + new Date(currentTime));

		// 動画の長さを足す
		long endPlayTime = duration + deliveryStartDateNum * MILLISECOND;
		Timber.d("endPlayTime :: " + endPlayTime);
		Timber.d("endPlayTimeDate :: " + new Date(endPlayTime));

		Date endPlayTimeDate = new Date(endPlayTime);
		Date deliveryEndDate = new Date((this.deliveryEndDateNum * MILLISECOND));

		int ret = endPlayTimeDate.compareTo(deliveryEndDate);

		Timber.d("checkEnableVideoPlay" + " endPlayTimeDate :: " + endPlayTimeDate + " deliveryEndDate :: " + deliveryEndDate + " ret :: " + ret);
		if (ret >= 0) {
			endPlayTimeDate = deliveryEndDate;
		}

		Date currentDate = new Date(currentTime);
		ret = currentDate.compareTo(endPlayTimeDate);

		if (ret >= 0) {
			Timber.d("checkEnableVideoPlay end1 false"
					+ " currentDate :: " + currentDate
					+ " endPlayTimeDate :: " + endPlayTimeDate
			);

			showLiveEndMessage();
			return false;
		}

		Date deliveryStartDate = new Date(deliveryStartDateNum * MILLISECOND);

		ret = currentDate.compareTo(deliveryStartDate);

		if (ret >= 0) {
			Timber.d("checkEnableVideoPlay end2 false"
					+ " currentDate :: " + currentDate
					+ " deliveryStartDate :: " + deliveryStartDate
			);
			return true;
		}

		Timber.d("checkEnableVideoPlay end3 true ::");
		return false;
	}

	/**
	 * Requests the emergency message at once, then starts the loop immediately; a pending copy is
	 * removed first so a second preparation does not run two loops.
	 */
	private void makePlayMonitorTimerPseudoLive() {
		getLiveEmergencyMessageData();

		if (this.playMonitoringHandler == null) {
			this.playMonitoringHandler = new Handler();
			this.playMonitoringHandler.post(this.playMonitoringPseudoLiveRunnable);

		} else {
			this.playMonitoringHandler.removeCallbacks(this.playMonitoringPseudoLiveRunnable);
			this.playMonitoringHandler.post(this.playMonitoringPseudoLiveRunnable);
		}
	}

	/**
	 * One tick of scheduled playback: past the delivery end it shows the end message and finishes;
	 * before the start it finishes silently. Every tenth tick it refetches the emergency message.
	 * It keeps the player near the expected position, now minus start, and reposts itself after 1
	 * s while PLAYING.
	 */
	private void playMonitoringPseudoLive() {

		Date nowDeviceDate = new Date();

		// マシン時刻ベースのAPI時刻を取得する
		long deviceTime = nowDeviceDate.getTime() - (this.baseDeviceTime * MILLISECOND);

		// マシン時刻ベースのAPI時刻と、APIから取得した時刻で差分を取る
		long currentTime = deviceTime + (this.baseServerTime * MILLISECOND);

		Date deliveryEndDate = new Date((deliveryEndDateNum * MILLISECOND));
		Date currentDate = new Date(currentTime);
		int retEndDate = currentDate.compareTo(deliveryEndDate);

		if (retEndDate >= 0) {
			showLiveEndMessage();
			finishPlayer(false);
			return;
		}

		Date deliveryStartDate = new Date(deliveryStartDateNum * MILLISECOND);
		int retStartDate = currentDate.compareTo(deliveryStartDate);

		if (retStartDate < 0) {
			// 配信開始時間前
			finishPlayer(false);
			return;
		}

		// Pre-increment makes the fetch happen on every tenth tick: counts 1 to 9 skip, 10 fetches
		// and resets.
		if (++emergencyCounter >= emergencyCount) {
			emergencyCounter = 0;

			getLiveEmergencyMessageData();

		}

		long now = currentDate.getTime() - (this.deliveryStartDateNum * MILLISECOND);
		long currentPosition = videoSurfaceView.getCurrentPosition();

		Timber.d("playMonitoringPseudoLive currentPosition :: " + currentPosition + " now :: " + now);

		// Corrects only lag, never a player running ahead. Example: expected position 100,000 ms
		// and player at 65,000 gives 95,000 < 100,000, so it seeks to 100,000; at 75,000 the 25 s
		// lag is tolerated.
		if (currentPosition + 30000 < now) {
			// 誤差が30secある場合は調整する
			Timber.d("playMonitoringPseudoLive over 30 sec :: ");
			videoSurfaceView.seekTo((int)now);

		}

		if(state == State.PLAYING) {
			if (playMonitoringHandler != null) {
				playMonitoringHandler.postDelayed(this.playMonitoringPseudoLiveRunnable, 1000);
			}
		}else{
			Timber.d("playMonitoringPseudoLive timer end state != State.PLAYING :: " + state);
		}
	}

	/**
	 * Same immediate fetch and duplicate-safe start as the scheduled-playback loop, but for real
	 * live streams, which get no position correction.
	 */
	private void makePlayMonitorTimerLive() {
		// 生配信のタイマ
		getLiveEmergencyMessageData();

		if (this.playMonitoringHandler == null) {
			this.playMonitoringHandler = new Handler();
			this.playMonitoringHandler.post(this.playMonitoringLiveRunnable);

		} else {
			this.playMonitoringHandler.removeCallbacks(this.playMonitoringLiveRunnable);
			this.playMonitoringHandler.post(this.playMonitoringLiveRunnable);
		}
	}

	/**
	 * One tick of live monitoring: ends playback at or after delivery end, with the end message,
	 * or before the start, silently. It otherwise refetches the emergency message periodically and
	 * reposts after 1 s while PLAYING.
	 */
	private void playMonitoringLive() {

		Date nowDeviceDate = new Date();

		// マシン時刻ベースのAPI時刻を取得する
		long deviceTime = nowDeviceDate.getTime() - (this.baseDeviceTime * MILLISECOND);

		// マシン時刻ベースのAPI時刻と、APIから取得した時刻で差分を取る
		long currentTime = deviceTime + (this.baseServerTime * MILLISECOND);

		Date deliveryEndDate = new Date((deliveryEndDateNum * MILLISECOND));
		Date currentDate = new Date(currentTime);
		int retEndDate = currentDate.compareTo(deliveryEndDate);

		if (retEndDate >= 0) {
			showLiveEndMessage();
			finishPlayer(false);
			return;
		}

		Date deliveryStartDate = new Date(deliveryStartDateNum * MILLISECOND);
		int retStartDate = currentDate.compareTo(deliveryStartDate);

		if (retStartDate < 0) {
			// 配信開始時間前
			finishPlayer(false);
			return;
		}

		// The check comes before the increment, so a fetch happens once the counter reaches 10,
		// i.e. every eleventh tick.
		if (emergencyCounter >= emergencyCount) {
			getLiveEmergencyMessageData();
			emergencyCounter = 0;

		} else {
			emergencyCounter++;
		}

		if(state == State.PLAYING) {
			Timber.d("playMonitoringLive state == State.PLAYING :: ");
			if (playMonitoringHandler != null) {
				playMonitoringHandler.postDelayed(this.playMonitoringLiveRunnable, 1000);
			}
		}else{
			Timber.d("playMonitoringLive timer end state != State.PLAYING :: " + state);
		}
	}

	/**
	 * Stops playback and every timer, animation and monitoring runnable and hides the controls,
	 * then tells the parent whether it ended in failure or completed. state is left unchanged.
	 */
	public void finishPlayer(boolean isFailure) {
		if (videoSurfaceView != null && videoSurfaceView.isEnabled() && videoSurfaceView.isPlaying()) {
			videoSurfaceView.pause();
		}

		cancelAnimation();
		purgeTimer();

		if (playMonitoringHandler != null) {
			playMonitoringHandler.removeCallbacksAndMessages(null);
		}

		if (playerLayout != null) {
			playerLayout.setVisibility(View.GONE);
		}

		if (isFailure) {
			((LiveDetailCompatFragment) getParentFragment()).livePlayFailure();
		} else {
			((LiveDetailCompatFragment) getParentFragment()).completePlay();
		}
	}

	@Override
	public boolean onInfo(BgnExoPlayer player, int what, int extra) {
		BLog.i("PacPlayer#onInfo");
		return false;
	}

	@Override
	public boolean onError(BgnExoPlayer player, int what, int extra) {
		BLog.e("PacPlayer#onError what:\u3010%d\u3011 extra:\u3010%d\u3011", what, extra);

		String message;

		if (what == 1) {
			if (extra == -600) {
				state = State.END;
				try {
					startImage.setUrlImage(Preference.getEndImage());
					showAlertMessage(getString(R.string.live_pacplayer_unknown_error));
				} catch (Exception e) {
					BLog.w("getBitmapFromUri", e);
				}
				startImageBox.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				return true;
			}

			if (extra == -404) {
				getResources().getString(R.string.live_pacplayer_not_connected_error);
			}
			if (extra == -3) {
				getResources().getString(R.string.live_pacplayer_not_connected_error);
			}

			if (extra == -1) {
				message = getResources().getString(R.string.live_pacplayer_not_connected_error) + "(1/-1)";
			} else {
				message = getResources().getString(R.string.live_pacplayer_not_connected_error)
						+ String.format("(1/%d)", extra);
			}

		} else if (what == 100) {
			if (extra == 550) {
				final String badLineMessage = getResources().getString(R.string.live_pacplayer_bad_line_state);
				if (badLineMessage.length() > 0) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							showError(badLineMessage);
						}
					});
				}
				return true;
			}
			message = getResources().getString(R.string.live_pacplayer_not_connected_error)
					+ String.format("(%d/%d)", what, extra);

		} else {
			message = getString(R.string.live_pacplayer_unknown_error)
					+ String.format("(%d/%d)", what, extra);
		}

		if (message.length() > 0) {
			final String errorMessage = message;
			handler.post(new Runnable() {
				@Override
				public void run() {
					showError(errorMessage);
				}
			});
		}

		purgeTimer();
		return false;
	}

	@Override
	public boolean onPlayerError(BgnExoPlayer player, int errorType, String message) {
		Timber.d("onPlayerError() : start !! : error_type = " + errorType + ", message = " + message);
		Timber.d("onPlayerError() : bgnExoPlayer.isPlaying() = " + player.isPlaying());

		state = State.END;

		ModuleBaseCompatActivity activity = (ModuleBaseCompatActivity) getActivity();
		String errorMessage;

		if (errorType == 0) {
			Timber.d("onPlayerError() : retryConnectCounter = " + retryConnectCounter);
			if (retryConnectCounter < RETRY_CONNECT_COUNT_MAX) {
				retryConnectCounter++;
				showAlertMessage(activity.getString(R.string.live_error_network_error_retrying));
				resetLivePlayer();
				return false;
			}
			errorMessage = activity.getString(R.string.live_error_network_error);

		} else if (errorType == 1) {
			errorMessage = activity.getString(R.string.live_error_network_error);

		} else if (errorType == 2) {
			errorMessage = activity.getString(R.string.live_error_network_error);

		} else {
			errorMessage = "";
		}

		showAlertMessage(errorMessage);
		progressBar.setVisibility(View.GONE);
		finishPlayer(true);
		return false;
	}

	@Override
	public void onDispStart(BgnExoPlayer player) {
		BLog.i("PacPlayer#onDispStart");
	}

	@Override
	public void onCompletion(BgnExoPlayer player) {
		BLog.i("PacPlayer#onCompletion");
		Timber.d("onCompletion start :: ");

		state = State.END;
		purgeTimer();

		if (isPrepared) {
			String s_type = DataAttrV2.getLive_type().toString();

			if (s_type.equals("1")) {
				try {
					startImage.setUrlImage(Preference.getEndImage());
					showLiveEndMessage();
				} catch (Exception e) {
					BLog.w("getBitmapFromUri", e);
				}
				startImageBox.setVisibility(View.VISIBLE);
				fullScreen.setVisibility(View.GONE);
				currentTime.setVisibility(View.GONE);
				timeBar.setVisibility(View.GONE);
				endTime.setVisibility(View.GONE);
			}
			if (s_type.equals("2")) {
				try {
					startImage.setUrlImage(Preference.getEndImage());
					showLiveEndMessage();
				} catch (Exception e) {
					BLog.w("getBitmapFromUri", e);
				}
				startImageBox.setVisibility(View.VISIBLE);
			}

			if (playerLayout != null) {
				playerLayout.setVisibility(View.GONE);
			}

			((LiveDetailCompatFragment) getParentFragment()).completePlay();
		}
	}

	@Override
	public void onBufferingUpdate(BgnExoPlayer player, int percent) {
		BLog.i("PacPlayer#onBufferingUpdate percent:\u3010%d\u3011", percent);

		if (isPrepared) {
			if (percent < 100) {
				progressBar.setVisibility(View.VISIBLE);
			} else {
				progressBar.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Runs every 250 ms through the handler. HLS modes -1 and 1, and live type 2 in mode 0, show
	 * "--:--"; other mode-0 streams show timeline position and duration via StringUtil. The
	 * bitrate is written in kbps to the hidden debug label.
	 */
	private void updateMovieInfo(VideoSurfaceView view) {
		if (view == null) {
			return;
		}

		int hlsMode = view.getHLSMode();

		if (hlsMode == -1) {
			currentTime.setText("--:--");
			endTime.setText("--:--");

		} else if (hlsMode == 0) {
			if (DataAttrV2.getLive_type().toString().equals("2")) {
				currentTime.setText("--:--");
				endTime.setText("--:--");
			} else {
				int position = (int) view.getPositionInWindowMsWithTimeline();
				int duration = view.getDuration();
				currentTime.setText(StringUtil.convertTimeString(position));
				endTime.setText(StringUtil.convertTimeString(duration));
			}

		} else if (hlsMode == 1) {
			currentTime.setText("--:--");
			endTime.setText("--:--");
		}

		int videoBitRate = view.getVideoBitRate();
		bitrate.setText(String.format("%d kbps", videoBitRate));
	}

	/**
	 * Stops the progress, countdown and putvl timers; a cancelled Timer cannot be scheduled again,
	 * so restarting always means creating a new Timer.
	 */
	private void purgeTimer() {
		purgeTimer(progressTimer);
		purgeTimer(playCountDownTimer);
		purgeTimer(putvlTimer);
	}

	/**
	 * Null timers are skipped; purge drops cancelled tasks before cancel stops the timer thread.
	 */
	private void purgeTimer(Timer timer) {
		if (timer != null) {
			timer.purge();
			timer.cancel();
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {
		handler.removeCallbacks(playerLayoutFadeOutRunnable);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		isAnimating = false;

		if (animation == playerLayoutFadeInAnimation) {
			handler.postDelayed(playerLayoutFadeOutRunnable, ANIMATION_DELAY_TIME);
		}
		if (animation == playerLayoutFadeOutAnimation) {
			playerLayout.setVisibility(View.GONE);
		}

		playerLayout.clearAnimation();
		uid3.clearAnimation();
		uid4.clearAnimation();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	private void showError(String message) {
		progressBar.setVisibility(View.GONE);

		if (DataAttrV2.getLive_type().toString().equals("1")) {
			currentTime.setVisibility(View.GONE);
			timeBar.setVisibility(View.GONE);
			endTime.setVisibility(View.GONE);
		}
	}

	/**
	 * Cancels both fades, then initAnimationFlags drops the pending auto-hide and resets the uid
	 * margins; it needs the animations loaded in setContentView.
	 */
	private void cancelAnimation() {
		playerLayoutFadeInAnimation.cancel();
		playerLayoutFadeOutAnimation.cancel();
		isAnimating = false;
		initAnimationFlags();
	}

	/**
	 * A back-key press stops all timers and returns true to report the key as handled; other keys
	 * return false.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			purgeTimer();
			return true;
		}
		return false;
	}

	/**
	 * Repeats the onAfterCreate start sequence except the music pause. progressTimer is nulled and
	 * isPrepared cleared so the next onPrepared restarts the timers and NPF live tracking.
	 * retryConnectCounter is kept so retries stay counted.
	 */
	public void resetLivePlayer() {
		Timber.d("resetLivePlayer() start !! ");

		cancelAnimation();
		purgeTimer();
		progressTimer = null;

		if (videoSurfaceView != null && videoSurfaceView.isEnabled() && videoSurfaceView.isPlaying()) {
			videoSurfaceView.pause();
		}

		isPrepared = false;

		initSDK();
		adjustSurfaceView();
		adjustLayout();
		initNPF();
		livePlay();

		Timber.d("resetLivePlayer() end !! ");
	}

	private void showLiveEndMessage() {
		showAlertMessage(getString(R.string.live_detail_play_finished));
	}

	/**
	 * Appends the times as "(2:end,start)", e.g. end 1500 and start 1000 give "(2:1500,1000)",
	 * unless the no-live-time-display setting is 1, which gives just "(2)".
	 */
	private void showScheduleEndMessage(long startTime, long endTime) {
		String timeText = com.brinoren.sfs.common.core.Preference.getNo_live_time_display() != 1 ? ":" + endTime + "," + startTime : "";
		showAlertMessage(getString(R.string.live_detail_delivery_finished) + "(2" + timeText + ")");
	}

	/**
	 * Both helpers cast the host activity to ModuleBaseCompatActivity and let it display the alert
	 * or error.
	 */
	private void showAlertMessage(String message) {
		((ModuleBaseCompatActivity) getActivity()).showAlert(message);
	}

	private void showErrorMessage(Exception e) {
		((ModuleBaseCompatActivity) getActivity()).showError(e);
	}

	@Override
	public void npfPutvlOnResponse(NPFPutvlResponseBean bean) {
	}

	/**
	 * When NPF reports too many failures, all timers stop, including the progress display, not
	 * only putvl reporting.
	 */
	@Override
	public void npfFailureLimitExceeded() {
		purgeTimer();
	}

	@Override
	public void npfPutvlOnException(Exception e) {
		BLog.w("npfPutvlOnException", e);
	}

	/**
	 * Adjusts the global navigation only when the parent's activity is a GlobalNaviActivity; any
	 * other host is left unchanged.
	 */
	private void setGlobalNaviMargin(boolean isLandscape, Integer visibility) {
		FragmentActivity activity = ((LiveDetailCompatFragment) getParentFragment()).getActivity();
		if (activity instanceof GlobalNaviActivity) {
			GlobalNaviActivity globalNaviActivity = (GlobalNaviActivity) activity;
			if (globalNaviActivity != null) {
				globalNaviActivity.setGlobalNaviMargin(isLandscape, visibility);
			}
		}
	}

	/**
	 * Requests the emergency message asynchronously for the current contents ID, skipping IDs of
	 * -1. The banner is updated only when the text changed or on the first response. The first
	 * response also fades the overlay in, non-empty text shows the banner, and a change to empty
	 * hides it. E.g. "A" then "" hides it, while "A" then "A" changes nothing. Failures clear the
	 * text and hide the banner.
	 */
	public void getLiveEmergencyMessageData() {
		Timber.d("getLiveEmergencyMessageData start mLiveContentsID :: " + mLiveContentsID);

		if (mLiveContentsID == -1) {
			return;
		}

		GetLiveEmergencyMessageRequestBean bean = new GetLiveEmergencyMessageRequestBean();
		bean.setContents_id(mLiveContentsID);

		GetLiveEmergencyMessageTask task = new GetLiveEmergencyMessageTask();
		task.set_listener(new GetLiveEmergencyMessageTaskListener() {
			@Override
			public void GetLiveEmergencyMessageOnResponse(GetLiveEmergencyMessageResponseBean response) {
				try {
					String emergencyMessage;
					// A null response or message is treated as an empty message.
					if (response != null && response.getLive_emergency_message() != null) {
						emergencyMessage = response.getLive_emergency_message();
					} else {
						emergencyMessage = "";
					}
					Timber.d("GetLiveEmergencyMessageOnResponse emergencyMessage :: " + emergencyMessage);

					emergencyTextView.setText(emergencyMessage);

					// 内容が変わった時、または初回のみ表示を更新する
					if (!bkEmergencyText.equals(emergencyTextView.getText().toString()) || firstViewMenuFlag) {
						if (firstViewMenuFlag || emergencyTextView.getText().length() > 0) {
							if (firstViewMenuFlag) {
								playerLayoutFadeIn();
							}
							if (emergencyTextView.getText().length() > 0) {
								emergencyLayout.setVisibility(View.VISIBLE);
							}
						} else {
							if (emergencyTextView.getText().length() == 0) {
								emergencyLayout.setVisibility(View.GONE);
							}
						}
						firstViewMenuFlag = false;
					}

					bkEmergencyText = emergencyTextView.getText().toString();

				} catch (Exception e) {
					Timber.e(e, "GetLiveEmergencyMessageOnResponse");
					emergencyLayout.setVisibility(View.GONE);
					emergencyTextView.setText("");
					bkEmergencyText = "";
				}
			}

			@Override
			public void GetLiveEmergencyMessageOnException(Exception e) {
				Timber.e(e, "GetLiveEmergencyMessageOnException");
				emergencyLayout.setVisibility(View.GONE);
				emergencyTextView.setText("");
				bkEmergencyText = "";
			}
		});

		GetLiveEmergencyMessageRequestBean[] beans = {bean};
		// Tasks that are AsyncTasks are started through AsyncTaskInstrumentation.execute so the
		// instrumentation library records them; others use their own execute.
		if (!(task instanceof AsyncTask)) {
			task.execute(beans);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) task, beans);
		}
	}

	/**
	 * Each tick hops to the handler thread and reports the current position to NPF: plain playback
	 * position for live type 1, the timeline-window position otherwise. An
	 * NPFNotPreparationException is logged and passed to the activity's error display.
	 */
	private class PutvlTimerTask extends TimerTask {
		@Override
		public void run() {
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (videoSurfaceView != null) {
						try {
							long position;
							if (DataAttrV2.getLive_type() == 1) {
								position = videoSurfaceView.getCurrentPosition();
								Timber.d("Live pseudo: pos = " + position);
							} else {
								position = videoSurfaceView.getPositionInWindowMsWithTimeline();
								Timber.d("Live: pos = " + position);
							}
							npfHelper.putvlProcess(position);
						} catch (NPFNotPreparationException e) {
							BLog.e(e.getMessage(), e);
							showErrorMessage(e);
						}
					}
				}
			});
		}
	}

	/**
	 * Moves each 250 ms tick onto the handler thread because updateMovieInfo writes to views.
	 */
	private class ProgressTimerTask extends TimerTask {
		@Override
		public void run() {
			try {
				handler.post(new Runnable() {
					@Override
					public void run() {
						updateMovieInfo(videoSurfaceView);
					}
				});
			} catch (Exception e) {
			}
		}
	}

	/**
	 * One-shot task: cancels and clears its own timer, then on the handler thread resets the state
	 * to NONE, shows the loading indicator and hides the start image.
	 */
	private class PlayCountDownTimerTask extends TimerTask {
		@Override
		public void run() {
			try {
				playCountDownTimer.cancel();
				playCountDownTimer = null;
				handler.post(new Runnable() {
					@Override
					public void run() {
						state = State.NONE;
						progressBar.setVisibility(View.VISIBLE);
						startImageBox.setVisibility(View.GONE);
					}
				});
			} catch (Exception e) {
			} finally {
				BLog.i("PacPlayer#PlayCountDownTimerTask finally.");
			}
		}
	}
}
