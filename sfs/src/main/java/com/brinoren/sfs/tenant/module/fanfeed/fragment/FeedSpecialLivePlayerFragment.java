/*
 * Hosts a live-video player inside a feed screen and runs it through a chain of asynchronous
 * requests, each started from the previous one's callback. startPlayer clears isStopPlayer and
 * requests the member certificate. That leads to a server-time fetch and a live detail fetch,
 * which decides whether to count down, show an end image, offer a purchase or call play. play
 * checks the member level and fetches player parameters; onAfterCreate then binds the player and
 * requests the schedule, whose answer leads through optional ticketing, server time, a uid ping
 * and a stream URL request to setPlayPath. Once the player is prepared, daemon Timers drive the
 * position text, periodic pings, ticket validation and watermark moves by posting to handler, and
 * purgeTimer cancels them on pause, errors, completion and destroy. The controls are re-inflated
 * for each device type and orientation, so their view fields are looked up again after every
 * rebuild.
 */
package com.brinoren.sfs.tenant.module.fanfeed.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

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

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.request.LiveDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.LiveParamRequestBean;
import com.brinoren.sfs.libapi.bean.request.MemberCertRequestBean;
import com.brinoren.sfs.libapi.bean.response.LiveDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.LiveParamResponseBean;
import com.brinoren.sfs.libapi.bean.response.MemberCertResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.libapi.task.LiveDetailTask;
import com.brinoren.sfs.libapi.task.LiveParamTask;
import com.brinoren.sfs.libapi.task.MemberCertTask;
import com.brinoren.sfs.libapi.task.listener.LiveDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.LiveParamTaskListener;
import com.brinoren.sfs.libapi.task.listener.MemberCertTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.BitmapHelper;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.base.view.UrlImageView;
import com.brinoren.sfs.tenant.module.fanfeed.activity.FanfeedActivity;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedCategoryType;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.live.bean.request.HdsLiveRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.request.HdsRsmRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.request.PingInRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.request.PingUidRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.request.ScheduleProgramRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.request.TicketValidateRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.request.TicketingRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.request.TimeNowRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.response.BaseResponseBean;
import com.brinoren.sfs.tenant.module.live.bean.response.HdsLiveResponseBean;
import com.brinoren.sfs.tenant.module.live.bean.response.HdsRsmResponseBean;
import com.brinoren.sfs.tenant.module.live.bean.response.PingInResponseBean;
import com.brinoren.sfs.tenant.module.live.bean.response.PingUidResponseBean;
import com.brinoren.sfs.tenant.module.live.bean.response.ScheduleProgramResponseBean;
import com.brinoren.sfs.tenant.module.live.bean.response.TicketValidateResponseBean;
import com.brinoren.sfs.tenant.module.live.bean.response.TicketingResponseBean;
import com.brinoren.sfs.tenant.module.live.bean.response.TimeNowResponseBean;
import com.brinoren.sfs.tenant.module.live.core.Preference;
import com.brinoren.sfs.tenant.module.live.data.LiveChatFormData;
import com.brinoren.sfs.tenant.module.live.listener.LiveRequestListener;
import com.brinoren.sfs.tenant.module.live.listener.LiveTaskInterface;
import com.brinoren.sfs.tenant.module.live.task.HdsLiveTask;
import com.brinoren.sfs.tenant.module.live.task.HdsRsmTask;
import com.brinoren.sfs.tenant.module.live.task.PingInTask;
import com.brinoren.sfs.tenant.module.live.task.PingUidTask;
import com.brinoren.sfs.tenant.module.live.task.ScheduleProgramTask;
import com.brinoren.sfs.tenant.module.live.task.TicketValidateTask;
import com.brinoren.sfs.tenant.module.live.task.TicketingTask;
import com.brinoren.sfs.tenant.module.live.task.TimeNowTask;
import com.brinoren.sfs.tenant.module.live.task.listener.HdsLiveTaskListener;
import com.brinoren.sfs.tenant.module.live.task.listener.HdsRsmTaskListener;
import com.brinoren.sfs.tenant.module.live.task.listener.PingInTaskListener;
import com.brinoren.sfs.tenant.module.live.task.listener.PingUidTaskListener;
import com.brinoren.sfs.tenant.module.live.task.listener.ScheduleProgramTaskListener;
import com.brinoren.sfs.tenant.module.live.task.listener.TicketValidateTaskListener;
import com.brinoren.sfs.tenant.module.live.task.listener.TicketingTaskListener;
import com.brinoren.sfs.tenant.module.live.task.listener.TimeNowTaskListener;
import com.brinoren.sfs.tenant.module.music.service.SFSMusicPlayerService;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

/**
 * Acts as the listener for every player event and every request task, so the fragment's fields are
 * the state that all these callbacks share. Many request callbacks check isStopPlayer before
 * alerting, so a stopped player does not show most of their errors.
 */
public class FeedSpecialLivePlayerFragment extends FeedSpecialLivePlayerBaseFragment implements View.OnClickListener, Animation.AnimationListener,
											OnBufferingUpdateListener, OnCompletionListener, OnDispStartListener, OnErrorListener,
											OnPlayerErrorListener, OnInfoListener, OnPreparedListener, OnSeekCompleteListener,
											OnVideoSizeChangedListener, OnKeyEnableListener,ScheduleProgramTaskListener,TimeNowTaskListener,HdsRsmTaskListener,
											HdsLiveTaskListener,PingUidTaskListener,PingInTaskListener,TicketingTaskListener,TicketValidateTaskListener,
											LiveDetailTaskListener,LiveTaskInterface{

	private static final int DECIMAL_60 = 60;
	/** 1 second in milliseconds */
	private static final int MILLISECOND = 1000;

    /**
     * Delay between the end of a fade-in and the automatic fade-out of the controls; it is applied
     * in onAnimationEnd.
     */
    private final int ANIMATION_DELAY_TIME = 5000;       // 5seconds

    /**
     * The argument keys are prefixed with the class name, so they stay distinct from keys that
     * other code puts in the same Bundle.
     */
    private static final String ARG_PARAM_FEED_LIST_TYPE = FeedSpecialLivePlayerFragment.class.getName() + ".feed_list_type";
    private static final String ARG_PARAM_TAB_NM = FeedSpecialLivePlayerFragment.class.getName() + ".tab_nm";
    private static final String ARG_PARAM_CONTENTS_ID = FeedSpecialLivePlayerFragment.class.getName() + ".contents_id";

	private VideoSurfaceView videoSurfaceView;
	/** Parent */
	private RelativeLayout parentView;
	/** Progress bar */
	private LinearLayout progressBar;
	/** Start View */
	private RelativeLayout startImageBox;
	/** Start image */
	private UrlImageView startImage;
	/** uid1 */
	private TextView uid1;
	/** uid2 */
	private TextView uid2;
	/** uid3 */
	private TextView uid3;
	/** uid4 */
	private TextView uid4;

	/**
	 * Control-bar views. findViews looks them up again after each adjustLayout, because the layout
	 * that holds them is inflated anew and older references point at views that have been removed.
	 */
	private LinearLayout playerLayout;
	private TextView currentTime;
	private TextView endTime;
	private ToggleButton fullScreen;
	private TextView timeBar;
	private TextView bitrate;
	private Animation playerLayoutFadeInAnimation;
	private Animation playerLayoutFadeOutAnimation;
	private boolean isAnimating = false;
	/**
	 * Created in setContentView on the thread that runs it. Every TimerTask and several player
	 * callbacks post their view work here instead of touching views on their own thread.
	 */
	private Handler handler = null;
	Handler mHandler;
	/**
	 * Daemon timers that purgeTimer cancels. Only progressTimer is set back to null there, because
	 * onPrepared creates a new progress timer only while the field is null.
	 */
	private Timer progressTimer;
	private Timer playCountDownTimer;
	private Timer soonCountDownTimer;

	private Point videoFramePoint;
	private boolean isPrepared = false;
	private boolean isAdjustSurfaceView = false;

	/**
	 * NONE while requests are in flight, BEFORE while counting down to the scheduled start,
	 * PLAYING once the player is prepared, and END after completion, after the schedule window has
	 * passed or after a fatal player error. onClick toggles the controls only in PLAYING.
	 */
	private enum State{
		NONE,
		BEFORE,
		PLAYING,
		END
	}
	private State state = State.NONE;
	/**
	 * Last measured size of the player frame, taken in setContentView, preTimeNow and playInner.
	 */
	protected int portWidth;
	protected int portHeight;
	private Timer viewLimitTimer;

	/**
	 * Player parameters filled in by getPlayerParam. delay must be a decimal string and bounds the
	 * random ping offset in onPrepared. A non-empty ticket makes scheduleProgram send membershipId
	 * and adds the ticketing step.
	 */
	private String delay;
	private String liveApi;
	/**
	 * Alias for this fragment, used inside anonymous listeners and timer tasks to reach
	 * getActivity.
	 */
	private FeedSpecialLivePlayerFragment me;
	private RequestQueue requestQueue;

	/**
	 * Responses kept for later steps: the uid feeds pingIn, the timestamp feeds hdsRsmOnResponse
	 * and liveDetailOnResponse, and the schedule's type, pid and times drive most of the branches
	 * below.
	 */
	private PingUidResponseBean pingUidResponseBean;
	private TimeNowResponseBean timeNowResponseBean;
	private ScheduleProgramResponseBean scheduleProgramResponseBean;
	/** uid */
	int uid;

	/**
	 * Box that adjustSurfaceView fits the video into; changeScreenSize replaces it when the frame
	 * is resized for an orientation change.
	 */
	int screenw;
	int screenh;

	/**
	 * Set only in onConfigurationChanged. adjustSurfaceView adds vertical centring margins only
	 * while it is false.
	 */
	private boolean bIsPortrait = true;

	private String liveCode;

	/**
	 * 0 when the member certificate carries no id. It is sent as bchid in the schedule request and
	 * forms part of the ticketing user id.
	 */
	protected int membershipId;
	private String ticket;
	private int mbtc;

    private LiveRequestListener liveRequestListener;

	private String domeApi;
	private Timer pingTimer;
	private Timer domeTimer;
	private TextView tabDetail;
	private TextView tabComment;
	/**
	 * Contents id from the arguments, -1 when absent, used only for the live detail request.
	 * contentsId is the id that request returns and is used for the player parameters and the chat
	 * form.
	 */
	private int argContentsId = -1;
	private int contentsId;
	/**
	 * Set while the live detail request is pending; every detail callback clears it.
	 */
	private boolean isRequesting = false;
	private ImageLoader.ImageCache imageCache = new NoImageCache();
	private ImageLoader imageLoader;
	/**
	 * Portrait frame size, captured only while the device is in portrait. onConfigurationChanged
	 * restores the frame to this size when the device returns to portrait.
	 */
	protected int oldWidth = 0;
	protected int oldHeight = 0;
	/**
	 * Starts true, so nothing is scheduled until startPlayer clears it; stopPlayer sets it again.
	 * scheduleProgram returns early while it is set, and many error alerts are suppressed.
	 */
	private boolean isStopPlayer = true;

	private ImageView thumbnail;

	/**
	 * Posted with ANIMATION_DELAY_TIME after a fade-in ends. It is removed whenever an animation
	 * starts or the user taps to hide the controls, so a new fade cancels any pending automatic
	 * fade-out.
	 */
	private Runnable playerLayoutFadeOutRunnable = new Runnable() {
		@Override
		public void run() {
			playerLayoutFadeOut();
		}
	};

	/**
	 * mbtc value from the subscription check. A value of 1 makes playInitial go through
	 * getMemberCert first, and it is one of the conditions for starting a purchase.
	 */
	protected int userMemberLevel;
	private SfsInappbillingModule mInAppBillingModule;
	private Timer uidTimer;
	protected String soonImage;
	protected String endImage;

	private TextView caption;

	private String endImageUrl;

	private TextView externalLink;

	//Bundle param key
	public static final String BUNDLE_PARAM_DOMEAPI = "domeapi";
	public static final String BUNDLE_PARAM_LIVEAPI = "liveapi";
	public static final String BUNDLE_PARAM_BCHID = "bchid";
	public static final String BUNDLE_PARAM_TENANTID = "tenantid";
	public static final String BUNDLE_PARAM_LIVECODE = "livecode";
	public static final String BUNDLE_PARAM_MBTC = "mbtc";
	public static final String BUNDLE_PARAM_DELAY = "delay";
	public static final String BUNDLE_PARAM_TICKET = "ticket";
	public static final String BUNDLE_PARAM_WIDTH = "width";
	public static final String BUNDLE_PARAM_HEIGHT = "height";
	public static final String BUNDLE_PARAM_SOONIMAGE = "soonimage";
	public static final String BUNDLE_PARAM_ENDIMAGE = "endimage";

	/**
	 * Detail from the last successful live detail response. The purchase flow and the external
	 * link read it, so both depend on liveDetailOnResponse having run.
	 */
	private LiveDetailResponseBean.Live_detail_info mLiveDetailInfo;

	/**
	 * Built in liveDetailOnResponse. The comment tab and startWebView build the chat URL from it,
	 * so it must exist before the comment tab is shown.
	 */
	private LiveChatFormData liveChatFormData;

    /**
     * Stores the list type, tab name and contents id in the arguments; in this class only the
     * contents id is read back, in setContentView.
     */
    public static FeedSpecialLivePlayerFragment createNewInstance(FeedCategoryType feedListType, String tabNm, int contentsId) {
        FeedSpecialLivePlayerFragment fragment = new FeedSpecialLivePlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_PARAM_FEED_LIST_TYPE, feedListType);
        bundle.putInt(ARG_PARAM_CONTENTS_ID, contentsId);
        bundle.putString(ARG_PARAM_TAB_NM, tabNm);
        fragment.setArguments(bundle);
        return fragment;
    }

	private View view;

	@Override
    protected void setContentView(View view) {
		// Keeps the root view, because later lookups, including those in async callbacks and timer
		// tasks, go through this field.
		this.view = view;
		me = FeedSpecialLivePlayerFragment.this;
		try {
			BLog.d("-->LivePlayerFragment#setContentView()");

	    	// Configuration
			BgnExoPlayer.setInit(getActivity().getApplicationContext(), Property.getSfsApiDomain(), R.raw.app);
			com.brinoren.sfs.tenant.module.live.core.Preference.initialize(getActivity());

			Bundle bundle = getArguments();

			// -1 marks a missing contents id; it is passed unchanged into the live detail request.
			argContentsId = bundle.getInt(ARG_PARAM_CONTENTS_ID, -1);

	    	// The frame may not be laid out yet, in which case getVideoFrameSize gives 0x0.
	    	// preTimeNow and playInner measure it again later, once the layout has settled.
	    	Point videoFrameSize = getVideoFrameSize(R.id.live_detail_player_frame);
	    	portWidth = videoFrameSize.x;
	    	portHeight = videoFrameSize.y;
	    	// Only a portrait measurement is kept as the size to restore after leaving landscape.
	    	if (isPortrait()) {
	    		oldWidth = portWidth;
	    		oldHeight = portHeight;
	    	}
			screenw = portWidth;
			screenh = portHeight;


	    	// Request
	    	requestQueue = ((TenantApplication)getActivity().getApplication()).getRequestQueue();
	    	imageLoader = new ImageLoader(requestQueue,imageCache);

	    	// The player area stays hidden until playInner shows it, and getData hides it again
	    	// whenever data is requested.
	    	parentView = (RelativeLayout)view.findViewById(R.id.live_parentView);
	    	parentView.setVisibility(View.GONE);
			progressBar = (LinearLayout) view.findViewById(R.id.live_progressBar);
	    	videoSurfaceView = (VideoSurfaceView)view.findViewById(R.id.videoSurfaceView);
			videoSurfaceView.init();
			startImageBox = (RelativeLayout) view.findViewById(R.id.startImageBox);
			startImage = (UrlImageView) view.findViewById(R.id.startImage);
            uid1 = (TextView) view.findViewById(R.id.uid1);
            uid2 = (TextView) view.findViewById(R.id.uid2);
			uid3 = (TextView) view.findViewById(R.id.uid3);
			uid4 = (TextView) view.findViewById(R.id.uid4);

			// Both animations report to this fragment; onAnimationEnd tells them apart by object
			// identity.
			playerLayoutFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
			playerLayoutFadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
			handler = new Handler();
			playerLayoutFadeInAnimation.setAnimationListener(this);
			playerLayoutFadeOutAnimation.setAnimationListener(this);

			com.brinoren.sfs.common.core.Preference.setLockScreen(true);
			// The detail tab starts selected, so startWebView loads nothing until the user
			// switches to the comment tab.
			tabDetail = (TextView) view.findViewById(R.id.live_detail_tab_detail_textView);
			tabDetail.setSelected(true);
			tabComment = (TextView) view.findViewById(R.id.live_detail_tab_comment_textView);
			tabComment.setSelected(false);

			thumbnail = (ImageView)view.findViewById(R.id.live_detail_player_thumb);
			caption = (TextView) view.findViewById(R.id.live_detail_caption);
			externalLink = (TextView) view.findViewById(R.id.live_detail_link_text);
		} finally {
			BLog.d("<--LivePlayerFragment#setContentView()");
		}
    }

    @Override
    protected void findViews() {
		try {
			BLog.d("-->LivePlayerFragment#findViews()");

			// These views belong to the layout that adjustLayout inflates, which is why this runs
			// again after every rebuild.
			playerLayout = (LinearLayout) view.findViewById(R.id.playerLayout);
			fullScreen = (ToggleButton) view.findViewById(R.id.fullScreen);
			bitrate = (TextView) view.findViewById(R.id.bitrate);
			currentTime = (TextView) view.findViewById(R.id.currentTime);
			timeBar = (TextView) view.findViewById(R.id.time_bar);
			endTime = (TextView) view.findViewById(R.id.endTime);

			// The bitrate text stays hidden, although updateMovieInfo keeps writing to it.
			if (bitrate != null) 				bitrate.setVisibility(View.GONE);
			if (fullScreen != null) 			com.brinoren.sfs.common.core.Preference.setLockScreen(true);
			isAnimating = false;
		} finally {
			BLog.d("<--LivePlayerFragment#findViews()");
		}
    }

    @Override
    protected void setListeners() {
		try {
			BLog.d("-->LivePlayerFragment#setListeners()");
			// The handlers are bound again after each layout rebuild for the same reason that
			// findViews runs again.
			setOnClickListener(fullScreen, this);
			setOnClickListener(tabDetail, this);
			setOnClickListener(tabComment, this);
			setOnClickListener(externalLink, this);
			setOnClickListener(parentView, this);

		} finally {
			BLog.d("<--LivePlayerFragment#setListeners()");
		}
    }

    @Override
    protected void onAfterCreate() throws Exception {
		try {
			BLog.d("-->LivePlayerFragment#onAfterCreate()");

			// Binds the player callbacks, then sizes the video and builds the controls, before the
			// schedule request can lead to setPlayPath.
			initSDK();
			adjustSurfaceView();
			adjustLayout();

			// Guarded so that a stopped fragment does not start the request chain.
			if ( !isStopPlayer ) {
				scheduleProgram();
			}

			// Stop music playback
			SFSMusicPlayerService.musicStopCommand(getActivity().getApplicationContext());

		} finally {
			BLog.d("<--LivePlayerFragment#onAfterCreate()");
		}
	}

	@Override
    public void onResume() {
		try {
			BLog.d("-->FeedSpecialLivePlayerFragment#onResume()");
	        super.onResume();

	    	// Keeps the screen on while this fragment is resumed; onPause clears the flag.
	    	getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

			// Reloads the chat form if the comment tab was open, because onPause replaced it
			// through stopWebView.
			startWebView();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			BLog.d("<--FeedSpecialLivePlayerFragment#onResume()");
		}
	}

	@Override
    public void onPause() {
		try {
			BLog.d("-->FeedSpecialLivePlayerFragment#onPause()");
	    	super.onPause();
			// Pausing also cancels every timer and clears isPrepared, so the next onPrepared sets
			// up the progress, ping, validation and watermark timers again.
			if(videoSurfaceView!=null &&  videoSurfaceView.isPlaying()) {
				videoSurfaceView.pause();
				purgeTimer();
				isPrepared = false;
			}
	    	getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

			// The chat WebView is reset on every pause, whichever tab is selected.
			stopWebView();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			BLog.d("<--FeedSpecialLivePlayerFragment#onPause()");
		}
	}

	@Override
    public void onDestroy() {
		try {
			Timber.d("-->FeedSpecialLivePlayerFragment#onDestroy()");
	    	BLog.d("-->FeedSpecialLivePlayerFragment#onDestroy()");
	    	super.onDestroy();

			// Cancels the fade animations and any pending fade-out, then every timer, so no posted
			// work runs after destruction.
			cancelAnimation();
			purgeTimer();
		} catch (Exception e) {
			Timber.d("FeedSpecialLivePlayerFragment#onDestroy()",e);
	    	BLog.d("FeedSpecialLivePlayerFragment#onDestroy()",e);
		}  finally {
			Timber.d("<--FeedSpecialLivePlayerFragment#onDestroy()");
	    	BLog.d("<--FeedSpecialLivePlayerFragment#onDestroy()");
		}
	}

	/**
	 * Routes every player event to this fragment. resetLivePlayer calls this again, which
	 * registers the same listeners once more.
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

	private void adjustLayout() {
		try {
			BLog.d("-->LivePlayerFragment#adjustLayout()");

			// The progress bar is removed first so that child index 3 is the previously inflated
			// control layout, which removeViewAt then drops. The new layout is inflated into the
			// same slot.
			parentView.removeView(progressBar);
			parentView.removeViewAt(3);

			// One of four variants is inflated, chosen by device type and orientation. In the
			// portrait variants the new child at index 3 is pinned below the video box; the
			// landscape variants keep their own positioning.
			LayoutInflater inflater = LayoutInflater.from(getActivity());

			// SP
			if(isSmartPhone() && isPortrait()){
				BLog.d("isSmartPhone() && isPortrait()");
				inflater.inflate(R.layout.view_module_live_detail_sp_port_live, parentView);
				RelativeLayout layout = (RelativeLayout)parentView.getChildAt(3);
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)layout.getLayoutParams();
				lp.addRule(RelativeLayout.BELOW,R.id.videoSurfaceViewBox);
				layout.setLayoutParams(lp);
			}
			if(isSmartPhone() && !isPortrait()){
				BLog.d("isSmartPhone() && !isPortrait()");
				inflater.inflate(R.layout.view_module_live_detail_sp_land_live, parentView);
			}
			//TAB
            if(!isSmartPhone() && isPortrait()) {
				BLog.d("!isSmartPhone() && isPortrait()");
                inflater.inflate(R.layout.view_module_live_detail_tab_port_live, parentView);
				RelativeLayout layout = (RelativeLayout)parentView.getChildAt(3);
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)layout.getLayoutParams();
				lp.addRule(RelativeLayout.BELOW, R.id.videoSurfaceViewBox);
				layout.setLayoutParams(lp);
            }
			if(!isSmartPhone() && !isPortrait()){
				BLog.d("!isSmartPhone() && !isPortrait()");
				inflater.inflate(R.layout.view_module_live_detail_tab_land_live, parentView);
			}

			// Re-added last, so it is drawn above the controls that were just inflated.
			parentView.addView(progressBar);

			// The fresh layout needs its views found and its listeners bound before the animation
			// flags are reset on those views.
			findViews();
			setListeners();
			initFullScreen();
			initAnimationFlags();

			// For type "1" schedules the position and duration texts are made visible again after
			// a rebuild, but only when a schedule has already been loaded.
			if (scheduleProgramResponseBean!=null &&scheduleProgramResponseBean.getType().equals("1")) {
				currentTime.setVisibility(View.VISIBLE);
				timeBar.setVisibility(View.VISIBLE);
				endTime.setVisibility(View.VISIBLE);

			}
		} finally {
			BLog.d("<--LivePlayerFragment#adjustLayout()");
		}
	}

	/**
	 * Rounds half up by adding 0.5 before the cast. With density 3.0, 30 dp gives 90.5, which is
	 * cast to 90 px.
	 */
	int pxFromDp(double dp){
		double scale = getResources().getDisplayMetrics().density;
		return (int)(dp*scale + 0.5f);
	}

	private void initFullScreen() {
		try {
			BLog.d("-->LivePlayerFragment#initFullScreen()");
		} finally {
			BLog.d("<--LivePlayerFragment#initFullScreen()");
		}
	}


	/**
	 * Returns the controls to a neutral state after a rebuild or a cancel: no pending fade-out, no
	 * running animation, and the two lower watermarks back at a zero bottom margin.
	 */
	private void initAnimationFlags() {
		try {
			BLog.d("-->LivePlayerFragment#initAnimationFlags()");

			handler.removeCallbacks(playerLayoutFadeOutRunnable);
			playerLayout.clearAnimation();
			uid3.clearAnimation();
			uid4.clearAnimation();
			ViewGroup.MarginLayoutParams mlp = ((ViewGroup.MarginLayoutParams)uid3.getLayoutParams());
			mlp.bottomMargin = 0;
			uid3.setLayoutParams(mlp);
			mlp = ((ViewGroup.MarginLayoutParams)uid4.getLayoutParams());
			mlp.bottomMargin = 0;
			uid4.setLayoutParams(mlp);
			isAnimating = false;
		} finally {
			BLog.d("<--LivePlayerFragment#initAnimationFlags()");
		}
	}

	/**
	 * Acts only when the controls are hidden, so repeated taps do not restart the fade-in.
	 */
	private void playerLayoutFadeIn() {
		try {
			BLog.d("-->LivePlayerFragment#playerLayoutFadeIn()");

			if (playerLayout.getVisibility() != View.VISIBLE) {
				handler.removeCallbacks(playerLayoutFadeOutRunnable);
				playerLayout.setVisibility(View.VISIBLE);
				playerLayout.startAnimation(playerLayoutFadeInAnimation);
				// In landscape, lift the lower watermarks above the controls
				if(!isPortrait()){
					ViewGroup.MarginLayoutParams mlp = ((ViewGroup.MarginLayoutParams)uid3.getLayoutParams());
					// The 30 dp lift is undone by playerLayoutFadeOut and by initAnimationFlags,
					// both of which set the margin back to 0.
					mlp.bottomMargin = pxFromDp(30);
					uid3.setLayoutParams(mlp);
					mlp = ((ViewGroup.MarginLayoutParams)uid4.getLayoutParams());
					mlp.bottomMargin = pxFromDp(30);
					uid4.setLayoutParams(mlp);
				}

			}
		} finally {
			BLog.d("<--LivePlayerFragment#playerLayoutFadeIn()");
		}
	}

	/**
	 * Only starts the animation. The layout becomes GONE in onAnimationEnd, so the controls stay
	 * visible while they fade.
	 */
	private void playerLayoutFadeOut() {
		try {
			BLog.d("-->LivePlayerFragment#playerLayoutFadeOut()");

			if (playerLayout.getVisibility() == View.VISIBLE) {
				playerLayout.startAnimation(playerLayoutFadeOutAnimation);
				if(!isPortrait()){
					ViewGroup.MarginLayoutParams mlp = ((ViewGroup.MarginLayoutParams)uid3.getLayoutParams());
					mlp.bottomMargin = 0;
					uid3.setLayoutParams(mlp);
					mlp = ((ViewGroup.MarginLayoutParams)uid4.getLayoutParams());
					mlp.bottomMargin = 0;
					uid4.setLayoutParams(mlp);
				}
			}
		} finally {
			BLog.d("<--LivePlayerFragment#playerLayoutFadeOut()");
		}
	}

	/**
	 * Changes the screen size.
	 * @param w width
	 * @param h height
	 */
	public void changeScreenSize(int w, int h) {
		// setVideoFrameSize is the caller shown here; it passes the new frame size before each
		// re-fit.
		screenw = w;
		screenh = h;
		adjustSurfaceView();
	}

	/**
	 * Fits the video inside screenw x screenh at the smaller of the two scale factors, so the
	 * whole picture stays visible.
	 */
	private void adjustSurfaceView() {
		try {
			BLog.d("-->LivePlayerFragment#adjustSurfaceView()");

	    	// Fit the video into the screen keeping its aspect ratio
	    	double ratew = (double)screenw/width;
	    	double rateh = (double)screenh/height;

	    	double rate = ratew>rateh?rateh:ratew;
	    	// The int cast truncates, so the box can come out a pixel short of screenw or screenh.
	    	int w = (int)(width*rate);
	    	int h = (int)(height*rate);
			int marginw = (screenw-w)/2;
			int marginh = (screenh-h)/2;
			if (videoSurfaceView != null) {
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)videoSurfaceView.getLayoutParams();
		    	lp.width = w;
		    	lp.height = h;
				lp.leftMargin = marginw;
				lp.rightMargin = marginw;
				// In portrait the video is top-aligned with no vertical margin; the centring
				// margins apply only in landscape.
				if (!bIsPortrait) {
					lp.topMargin = marginh;
					lp.bottomMargin = marginh;
				} else {
					lp.topMargin = 0;
					lp.bottomMargin = 0;
				}
		    	videoSurfaceView.setLayoutParams(lp);
			}
			// The start image box gets the same size and margins as the video, so the countdown or
			// end image covers the same area.
			if (startImage != null) {
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)startImageBox.getLayoutParams();
		    	lp.width = w;
		    	lp.height = h;
				lp.leftMargin = marginw;
				lp.rightMargin = marginw;
				if (!bIsPortrait) {
					lp.topMargin = marginh;
					lp.bottomMargin = marginh;
				} else {
					lp.topMargin = 0;
					lp.bottomMargin = 0;
				}
				startImageBox.setLayoutParams(lp);
			}
		} finally {
			BLog.d("<--LivePlayerFragment#adjustSurfaceView()");
		}
	}

	/**
	 * Switches to the opposite orientation. The orientation-lock preference is cleared when going
	 * to landscape and set when returning to portrait.
	 */
	private void fullScreenOnClick(View view) {
		if (isPortrait()) {
			com.brinoren.sfs.common.core.Preference.setLockScreenOrientation(false);
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}else{
			com.brinoren.sfs.common.core.Preference.setLockScreenOrientation(true);
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	/**
	 * Entry point of the playback chain. It resets the state to NONE and shows progress.
	 * PlayCountDownTimerTask calls it again at the scheduled start, and resetLivePlayer calls it
	 * after a reset.
	 */
	private void scheduleProgram(){
		try {
			BLog.d("-->LivePlayerFragment#scheduleProgram()");
			if ( isStopPlayer ) {
				return;
			}
			state = State.NONE;
			progressBar.setVisibility(View.VISIBLE);
			startImageBox.setVisibility(View.GONE);

			ScheduleProgramRequestBean requestBean = new ScheduleProgramRequestBean();
			requestBean.setCode(liveCode);
			// With a non-empty ticket the member's id is sent as bchid; otherwise "0" is sent.
			if(ticket!=null && ticket.length()>0){
				requestBean.setBchid(String.valueOf(membershipId));
			}else{
				requestBean.setBchid("0");
			}
			ScheduleProgramTask scheduleProgramTask = new ScheduleProgramTask();
			scheduleProgramTask.setListener(this);
			scheduleProgramTask.execute(new ScheduleProgramRequestBean[] { requestBean });
		}finally{
			BLog.d("<--LivePlayerFragment#scheduleProgram()");
		}
	}

	/**
	 * Stores the schedule, fills the watermark texts, then continues with ticketing when a ticket
	 * is set or straight to timeNow otherwise. On a missing or error response it shows the start
	 * image box and stops the chain.
	 */
	@Override
	public void scheduleProgramOnResponse(ScheduleProgramResponseBean responseBean) {
		try {
			BLog.d("-->LivePlayerFragment#scheduleProgramOnResponse()");
			if(responseBean==null || responseBean.getError() != null){
				playerLayout.setVisibility(View.GONE);
				progressBar.setVisibility(View.GONE);
				startImageBox.setVisibility(View.VISIBLE);
				if ( !isStopPlayer ) {
					((FanfeedActivity) me.getActivity()).showAlert(getActivity().getApplicationContext().getResources().getString(R.string.live_special_fragment_schedule_program_api_error, responseBean != null ? responseBean.getError() : null));
				}
				return;
			}
			// Stored before anything else, because every later step reads its type, pid, times and
			// ping intervals.
			scheduleProgramResponseBean = responseBean;

			String watermark = scheduleProgramResponseBean.getWatermark();

            // All four watermark positions get the same text; updateUid chooses which one is
            // visible.
            uid1.setText(watermark);
            uid2.setText(watermark);
			uid3.setText(watermark);
			uid4.setText(watermark);

			// A non-empty ticket adds a ticketing request, which stores a token for ticketValidate
			// before server time is fetched.
			if(ticket!=null && ticket.length()>0){
				ticketing();
			}else{
				timeNow();
			}

		} catch (Exception e) {
			// Any failure while handling the response falls back to the start image box, without
			// an alert.
			try {
				playerLayout.setVisibility(View.GONE);
				progressBar.setVisibility(View.GONE);
				startImageBox.setVisibility(View.VISIBLE);
				e.printStackTrace();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}  finally {
			BLog.d("<--LivePlayerFragment#scheduleProgramOnResponse()");
		}
	}

	/**
	 * Shows the start image box and hands the exception to the activity. Unlike the response path,
	 * it does not check isStopPlayer.
	 */
	@Override
	public void scheduleProgramOnException(Exception e) {
		try {
			BLog.w("scheduleProgramOnException", e);
			playerLayout.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			startImageBox.setVisibility(View.VISIBLE);
			((ModuleBaseActivity)getActivity()).showError(e);
		} catch(Exception nullPointerException) {
			nullPointerException.printStackTrace();
		}
	}

	/**
	 * Issues the ticketing request for the current programme using the stored ticket.
	 */
	private void ticketing(){
		try {
			BLog.d("-->LivePlayerFragment#ticketing()");
			state = State.NONE;
			progressBar.setVisibility(View.VISIBLE);
			TicketingRequestBean requestBean = new TicketingRequestBean();
			// The user id is the tenant id followed by membershipId as text; for example,
			// membershipId 42 appends "42".
			requestBean.setUserid(com.brinoren.sfs.tenant.module.live.core.Preference.getTenantId()+String.valueOf(membershipId));
			requestBean.setPid(scheduleProgramResponseBean.getPid());
			requestBean.setTicket(ticket);

			TicketingTask ticketingTask = new TicketingTask();
			ticketingTask.setListener(this);
			ticketingTask.execute(new TicketingRequestBean[] { requestBean });

		}finally{
			BLog.d("<--LivePlayerFragment#ticketing()");
		}
	}


	/**
	 * A status of "ok" (in any letter case) stores the token and continues with timeNow. Any other
	 * status stops the chain with an alert built from the server's reason when one is given.
	 */
	@Override
	public void ticketingOnResponse(TicketingResponseBean responseBean) {
		try {
			// The token goes into Preference, where ticketValidate reads it on every periodic
			// validation.
			if(responseBean.getStatus().toLowerCase().equals("ok")){
				com.brinoren.sfs.tenant.module.live.core.Preference.setToken(responseBean.getToken());
				timeNow();
			}else{
				progressBar.setVisibility(View.GONE);
				String message = getResources().getString(R.string.live_api_error_ticketing) ;
				if(responseBean.getReason() != null){
					String code = responseBean.getReason().getCode();
					// Replaces the generic message with the server's reason, formatted as
					// message(code).
					message = String.format("%s(%s)",
							responseBean.getReason().getMessage(), code);
				}
				if ( !isStopPlayer ) {
					((FanfeedActivity) me.getActivity()).showAlert(message);
				}
			}
		} catch (Exception e) {
			try {
				progressBar.setVisibility(View.GONE);
				e.printStackTrace();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * Hides progress and, unless the player is stopped, passes the exception to the activity.
	 */
	@Override
	public void ticketingOnException(Exception e) {
		try {
			BLog.d("-->LivePlayerFragment#ticketingOnException()");
			progressBar.setVisibility(View.GONE);
			if ( !isStopPlayer ) {
				((ModuleBaseActivity) getActivity()).showError(e);
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

    @Override
    protected void getData() {
		// Hides the player area and starts the member certificate request. The request listener is
		// created once and reused on later calls.
		parentView.setVisibility(View.GONE);
		if (liveRequestListener == null) {
			liveRequestListener = new LiveRequestListener(getActivity().getApplicationContext(), this);
		}
		liveRequestListener.executeGetMemberCert();
	}

	/**
	 * First server-time fetch, made before the live detail is known. Unlike timeNow it does not
	 * branch on the schedule; it measures the frame again, keeps the time and goes on to
	 * getLiveDetail.
	 */
	private void preTimeNow() {
		try {
			BLog.d("-->LivePlayerFragment#timeNow()");

			TimeNowRequestBean requestBean = new TimeNowRequestBean();
			TimeNowTask timeNowTask = new TimeNowTask();
			timeNowTask.setListener(new TimeNowTaskListener() {
				@Override
				public void timeNowOnResponse(TimeNowResponseBean responseBean) {
					try {
						if(responseBean==null || responseBean.getError()!= null){
							progressBar.setVisibility(View.GONE);
							if ( !isStopPlayer ) {
								((FanfeedActivity) me.getActivity()).showAlert(
										getResources().getString(R.string.live_api_error_timenow)+"("+(responseBean != null ? responseBean.getError() : null)+")");
							}
							return;
						}
						// Measured again here because the frame may have been laid out since
						// setContentView.
						Point videoFrameSize = getVideoFrameSize(R.id.live_detail_player_frame);
						portWidth = videoFrameSize.x;
						portHeight = videoFrameSize.y;

						if (isPortrait()) {
							oldWidth = portWidth;
							oldHeight = portHeight;
						}
						screenw = portWidth;
						screenh = portHeight;
						timeNowResponseBean = responseBean;

						getLiveDetail();

					} catch (Exception e) {
						progressBar.setVisibility(View.GONE);
						e.printStackTrace();
					}
				}

				@Override
				public void timeNowOnException(Exception e) {
					try {
						e.printStackTrace();
						progressBar.setVisibility(View.GONE);
						if ( !isStopPlayer ) {
							((FanfeedActivity) me.getActivity()).showError(e);
						}
					} catch(Exception nullPointerException) {
						nullPointerException.printStackTrace();
					}
				}
			});
			timeNowTask.execute(new TimeNowRequestBean[] { requestBean });
		} finally {
			BLog.d("<--LivePlayerFragment#timeNow()");
		}
	}

	/**
	 * Second server-time fetch, made after the schedule is known. The answer arrives in
	 * timeNowOnResponse on this fragment.
	 */
	private void timeNow(){
		try {
			BLog.d("-->LivePlayerFragment#timeNow()");

			TimeNowRequestBean requestBean = new TimeNowRequestBean();
			TimeNowTask timeNowTask = new TimeNowTask();
			timeNowTask.setListener(this);
			timeNowTask.execute(new TimeNowRequestBean[] { requestBean });
		}finally{
			BLog.d("<--LivePlayerFragment#timeNow()");
		}
	}

	/**
	 * Decides from server time whether to play now, count down or show the end state, and starts
	 * the uid ping for playable cases.
	 */
	@Override
	public void timeNowOnResponse(TimeNowResponseBean responseBean) {
		try {
			BLog.d("-->LivePlayerFragment#timeNowOnResponse()");
			if(responseBean==null || responseBean.getError()!= null){
				progressBar.setVisibility(View.GONE);
				if ( !isStopPlayer ) {
					((FanfeedActivity) me.getActivity()).showAlert(
							getResources().getString(R.string.live_api_error_timenow)+"("+(responseBean != null ? responseBean.getError() : null)+")");
				}
				return;
			}
			timeNowResponseBean = responseBean;

	    	// Type "1" compares server time with the schedule window in whole seconds; both ends
	    	// of the window count as playable.
	    	if(scheduleProgramResponseBean.getType().equals("1")){
	    		int timeNow = Integer.parseInt(timeNowResponseBean.getTimestamp());
				int startTime = Integer.parseInt(scheduleProgramResponseBean.getStart_time());
				int endTime = Integer.parseInt(scheduleProgramResponseBean.getEnd_time());

				if(startTime <= timeNow && timeNow <= endTime){
					videoSurfaceView.setVisibility(View.VISIBLE);
					pingUid();
				} else if (startTime > timeNow) {
					state = State.BEFORE;
					try {
						startImage.setUrlImage(scheduleProgramResponseBean.getStart_img_url());
					} catch (Exception e) {
					}
					view.findViewById(R.id.live_detail_player_frame).setVisibility(View.INVISIBLE);
					startImageBox.setVisibility(View.VISIBLE);
					progressBar.setVisibility(View.GONE);
					videoSurfaceView.setVisibility(View.GONE);

					// Example: start 1000 and now 940 give 60 s, so PlayCountDownTimerTask fires
					// after 60000 ms and requests the schedule again. The multiplication is done
					// in long, so long gaps do not overflow int milliseconds.
					int timerValue = startTime - timeNow;	// seconds
					playCountDownTimer = new Timer(true);
					playCountDownTimer.schedule(new PlayCountDownTimerTask(), timerValue * (long) MILLISECOND);
					BLog.d("-->LivePlayerFragment#timeNowOnResponse() PlayCountDownTimerTask :" + timerValue);
				} else if (endTime < timeNow) {
					// A past window shows the end image and an end message with the schedule's end
					// time and the current server time.
					state = State.END;
					try {
						startImage.setUrlImage(endImage);
						showScheduleEndMessage(timeNow, endTime);
					} catch (Exception e) {
					}
					view.findViewById(R.id.live_detail_player_frame).setVisibility(View.INVISIBLE);
					startImageBox.setVisibility(View.VISIBLE);
					progressBar.setVisibility(View.GONE);
					videoSurfaceView.setVisibility(View.GONE);
				}
	    	}
	    	// Type "2" skips the window check and asks for a uid straight away.
	    	if(scheduleProgramResponseBean.getType().equals("2")){
				pingUid();
	    	}
		} catch (Exception e) {
			try {
				progressBar.setVisibility(View.GONE);
				e.printStackTrace();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}  finally {
			BLog.d("<--LivePlayerFragment#timeNowOnResponse()");
		}
	}

	@Override
	public void timeNowOnException(Exception e) {
		try {
			BLog.w("timeNowOnException", e);
			progressBar.setVisibility(View.GONE);
			if ( !isStopPlayer ) {
				((ModuleBaseActivity) getActivity()).showError(e);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Issues the uid ping that must succeed before any stream URL is requested.
	 */
	private void pingUid(){
		try {
			BLog.d("-->LivePlayerFragment#pingUid()");

			PingUidRequestBean requestBean = new PingUidRequestBean();
			PingUidTask pingUidTask = new PingUidTask();
			pingUidTask.setListener(this);
			pingUidTask.execute(new PingUidRequestBean[] { requestBean });
		} finally {
			BLog.d("<--LivePlayerFragment#pingUid()");
		}
	}

	/**
	 * Stores the uid, then requests the stream URL for the schedule's type: hdsRsm for "1" and
	 * hdsLive for "2".
	 */
	@Override
	public void pingUidOnResponse(PingUidResponseBean responseBean) {
		try {
			BLog.d("-->LivePlayerFragment#pingUidOnResponse()");
			if(responseBean==null || responseBean.getError()!= null){
				progressBar.setVisibility(View.GONE);
				if ( !isStopPlayer ) {
					((FanfeedActivity) me.getActivity()).showAlert(
							getResources().getString(R.string.live_api_error_pingUid)+"("+(responseBean != null ? responseBean.getError() : null)+")");
				}
				return;
			}
			// Kept for pingIn, which sends this uid with every periodic ping.
			pingUidResponseBean = responseBean;

			if(scheduleProgramResponseBean.getType().equals("1")){
				hdsRsm();
	    	}
	    	if(scheduleProgramResponseBean.getType().equals("2")){
				hdsLive();
	    	}

		} catch (Exception e) {
			try {
				progressBar.setVisibility(View.GONE);
				e.printStackTrace();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}  finally {
			BLog.d("<--LivePlayerFragment#pingUidOnResponse()");
		}
	}

	@Override
	public void pingUidOnException(Exception e) {
		try {
			BLog.w("pingUidOnException", e);
			progressBar.setVisibility(View.GONE);
			if ( !isStopPlayer ) {
				((ModuleBaseActivity) getActivity()).showError(e);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Requests the stream URL for a type "1" programme, using the codes and target from the
	 * schedule.
	 */
	private void hdsRsm(){
		try {
			BLog.d("-->LivePlayerFragment#hdsRsm()");
			HdsRsmRequestBean requestBean = new HdsRsmRequestBean();
			requestBean.setRsmCode(scheduleProgramResponseBean.getTtlrsm_c());
			requestBean.setRsmSq(scheduleProgramResponseBean.getStryrsm_sq());
			requestBean.setTarget(scheduleProgramResponseBean.getTarget());
			HdsRsmTask task = new HdsRsmTask();
			task.setListener(this);
			task.execute(new HdsRsmRequestBean[] { requestBean });
		} finally {
			BLog.d("<--LivePlayerFragment#hdsRsm()");
		}
	}

	@Override
	public void hdsRsmOnResponse(HdsRsmResponseBean responseBean) {
		try {
			BLog.d("-->LivePlayerFragment#hdsRsmOnResponse()");
			if(responseBean==null || responseBean.getError()!=null){
				progressBar.setVisibility(View.GONE);
				if ( !isStopPlayer ) {
					((FanfeedActivity) me.getActivity())
					.showAlert(getResources().getString(R.string.live_api_error_hdsRsm)+"("+(responseBean != null ? responseBean.getError() : null)+")");
				}
				return;
			}

	    	// Start playback at the offset already elapsed since the scheduled start
	    	int timeNow = Integer.parseInt(timeNowResponseBean.getTimestamp());
			int startTime = Integer.parseInt(scheduleProgramResponseBean.getStart_time());
	    	// Example: start 1000 and server time 1090 give delayTime 90, so playback begins 90000
	    	// ms in. The server time is the one fetched before the uid and stream requests, so
	    	// time spent on those requests is not added.
	    	int delayTime = timeNow - startTime;
			BLog.d("hdsRsmOnResponse:\u3010%s\u3011",responseBean.getHls());
			videoSurfaceView.setPlayPath(responseBean.getHls(), delayTime * MILLISECOND, true);
		} catch (Exception e) {
			try {
				progressBar.setVisibility(View.GONE);
				e.printStackTrace();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}  finally {
			BLog.d("<--LivePlayerFragment#hdsRsmOnResponse()");
		}
	}

	@Override
	public void hdsRsmOnException(Exception e) {
		try {
			BLog.w("hdsRsmOnException", e);
			progressBar.setVisibility(View.GONE);
			if ( !isStopPlayer ) {
				((ModuleBaseActivity) getActivity()).showError(e);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Requests the stream URL for a type "2" programme, using the schedule's stream and target.
	 */
	private void hdsLive(){
		try {
			BLog.d("-->LivePlayerFragment#hdsLive()");
			HdsLiveRequestBean requestBean = new HdsLiveRequestBean();
			requestBean.setStream(scheduleProgramResponseBean.getStream());
			requestBean.setTarget(scheduleProgramResponseBean.getTarget());
			HdsLiveTask task = new HdsLiveTask();
			task.setListener(this);
			task.execute(new HdsLiveRequestBean[] { requestBean });
		} finally {
			BLog.d("<--LivePlayerFragment#hdsLive()");
		}
	}

	@Override
	public void hdsLiveOnResponse(HdsLiveResponseBean responseBean) {
		try {
			BLog.d("-->LivePlayerFragment#hdsLiveOnResponse()");
			if(responseBean==null || responseBean.getError()!= null){
				progressBar.setVisibility(View.GONE);
				if ( !isStopPlayer ) {
					((FanfeedActivity) me.getActivity())
					.showAlert(getResources().getString(R.string.live_api_error_hdsLive)+"("+(responseBean != null ? responseBean.getError() : null)+")");
				}
				return;
			}
			BLog.d("hdsLiveOnResponse:\u3010%s\u3011",responseBean.getHls());
			// Starts empty, so if decoding throws, an empty path is passed instead of the encoded
			// one.
			String url = "";
			try {
				// Decoded as UTF-8 before use, so a sequence such as %3A becomes ':'.
				url = URLDecoder.decode(responseBean.getHls(),"utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			videoSurfaceView.setPlayPath(url);
		} catch (Exception e) {
			try {
				progressBar.setVisibility(View.GONE);
				e.printStackTrace();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}  finally {
			BLog.d("<--LivePlayerFragment#hdsLiveOnResponse()");
		}
	}

	@Override
	public void hdsLiveOnException(Exception e) {
		try {
			BLog.w("hdsLiveOnException", e);
			progressBar.setVisibility(View.GONE);
			if ( !isStopPlayer ) {
				((ModuleBaseActivity) getActivity()).showError(e);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Called from PingTimerTask, and only while the player is playing. It sends the schedule's pid
	 * with the uid from pingUid.
	 */
	private void pingIn(){
		try
		{
			BLog.d("-->LivePlayerFragment#pingIn()");

			PingInRequestBean requestBean = new PingInRequestBean();
			requestBean.setPid(scheduleProgramResponseBean.getPid());
			requestBean.setUid(pingUidResponseBean.getUid());

			PingInTask task = new PingInTask();
			task.setListener(this);
			task.execute(new PingInRequestBean[] { requestBean });
		} finally {
			BLog.d("<--LivePlayerFragment#pingIn()");
		}
	}

	/**
	 * The ping result is only logged; nothing depends on it.
	 */
	@Override
	public void pingInOnResponse(PingInResponseBean responseBean) {
		BLog.d("LivePlayerFragment#pingInOnResponse()");
	}

	/**
	 * A failed ping hides progress without an alert, and pinging continues on the next timer run.
	 */
	@Override
	public void pingInOnException(Exception e) {
		try {
			BLog.w("pingInOnException", e);
			progressBar.setVisibility(View.GONE);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Called from DomeTimerTask while playing. It sends the pid with the token saved by
	 * ticketingOnResponse.
	 */
	private void ticketValidate(){
		try {
			BLog.d("-->LivePlayerFragment#ticketValidate()");
			TicketValidateRequestBean requestBean = new TicketValidateRequestBean();
			requestBean.setPid(scheduleProgramResponseBean.getPid());
			requestBean.setToken(com.brinoren.sfs.tenant.module.live.core.Preference.getToken());
			TicketValidateTask task = new TicketValidateTask();
			task.setListener(this);
			task.execute(new TicketValidateRequestBean[] { requestBean });
		} finally {
			BLog.d("<--LivePlayerFragment#ticketValidate()");
		}
	}

	@Override
	public void ticketValidateOnResponse(TicketValidateResponseBean responseBean) {
		try {
			BLog.d("-->LivePlayerFragment#ticketValidateOnResponse()");
			if(responseBean==null || responseBean.getError()!= null){
				progressBar.setVisibility(View.GONE);
				if ( !isStopPlayer ) {
					((FanfeedActivity) me.getActivity()).showAlert(
							getResources().getString(R.string.live_api_error_ticketValidate_error)+"("+(responseBean != null ? responseBean.getError() : null)+")");
				}
				return;
			}
			// Stop playback when the ticket is no longer valid
			if(responseBean.getStatus().toLowerCase().equals("invalid")){
				// Stops playback and cancels all timers, so no further pings or validations are
				// scheduled. This alert is not guarded by isStopPlayer.
				videoSurfaceView.stop();
				purgeTimer();
				((FanfeedActivity) me.getActivity()).showAlert(getResources().getString(R.string.live_api_error_ticketValidate_invalid));
				return;
			}
		} catch (Exception e) {
			try {
				progressBar.setVisibility(View.GONE);
				e.printStackTrace();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}  finally {
			BLog.d("<--LivePlayerFragment#ticketValidateOnResponse()");
		}
	}

	@Override
	public void ticketValidateOnException(Exception e) {
		try {
			BLog.w("ticketValidateOnException", e);
			progressBar.setVisibility(View.GONE);
			if ( !isStopPlayer ) {
				((ModuleBaseActivity) getActivity()).showError(e);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Between onKeyDisable and onKeyEnable the progress bar is shown. Both post the change through
	 * handler instead of touching the view on the calling thread.
	 */
	@Override
	public void onKeyDisable(BgnExoPlayer player) {
		BLog.i("PacPlayer#onKeyDisable");
		handler.post(new Runnable() {
			@Override
			public void run() {
				progressBar.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public void onKeyEnable(BgnExoPlayer player) {
		BLog.i("PacPlayer#onKeyDisable");
		handler.post(new Runnable() {
			@Override
			public void run() {
				progressBar.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Video size used by adjustSurfaceView until onVideoSizeChanged reports the real one; these
	 * defaults set the aspect ratio used before that.
	 */
	private int width = 854;
	private int height = 480;

	/**
	 * Stores the reported size, which every later adjustSurfaceView call uses, including those
	 * made after an orientation change.
	 */
	@Override
	public void onVideoSizeChanged(BgnExoPlayer player, int w, int h) {
		try {
			BLog.i("PacPlayer#onVideoSizeChanged w:\u3010%d\u3011 h:\u3010%d\u3011",w,h);
			width = w;
			height = h;
			// Re-fits only once per prepare cycle. onPrepared clears the flag, so the first size
			// report after each prepare re-fits again.
			if (isAdjustSurfaceView == false){
				adjustSurfaceView();
				isAdjustSurfaceView = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSeekComplete(BgnExoPlayer player) {
		BLog.i("PacPlayer#onSeekComplete");
	}

	@Override
	public void onPrepared(BgnExoPlayer player) {
		try {
			BLog.i("PacPlayer#onPrepared");
			// Playback starts as soon as the player is prepared. The one-time setup below runs
			// only on the first prepare since the last onPause or resetLivePlayer, which are the
			// places that clear isPrepared.
			state = State.PLAYING;
			videoSurfaceView.play();
			if(!isPrepared) {
				// Position and duration are refreshed every 250 ms. The null check keeps a second
				// progress timer from starting while one is running.
				if (progressTimer == null) {
					progressTimer = new Timer(true);
					progressTimer.schedule(new ProgressTimerTask(), 0, 250);
				}

				// Type "1" programmes show position and duration; type "2" leaves them as they
				// were.
				if(scheduleProgramResponseBean.getType().equals("1")){
					currentTime.setVisibility(View.VISIBLE);
					timeBar.setVisibility(View.VISIBLE);
					endTime.setVisibility(View.VISIBLE);
				}
				// Random extra delay so that clients do not ping at the same time
				Random random = new Random();
				int dispDelay = 0;
				// delay must parse as an integer. Example: delay "10" and ping 30 give a first
				// ping between 30 and 39 s after prepare; the later pings in PingTimerTask use the
				// ping interval alone.
				Integer onTheAirDelay = new Integer(delay);
				if(onTheAirDelay>0){
					dispDelay = random.nextInt(onTheAirDelay);
				}
				Integer ping = scheduleProgramResponseBean.getPing();
				if(ping!=null && ping>0){
					pingTimer = new Timer(true);
					pingTimer.schedule(new PingTimerTask(), (ping+dispDelay)*MILLISECOND);
				}
				// Ticket validation uses the same random offset for its first run, then dome_ping
				// seconds between runs.
				Integer domePing = scheduleProgramResponseBean.getDome_ping();
				if(domePing!=null && domePing>0){
					domeTimer = new Timer(true);
					domeTimer.schedule(new DomeTimerTask(), (domePing+dispDelay)*MILLISECOND);
				}

				String watermark = scheduleProgramResponseBean.getWatermark();
				// An empty or "0" watermark turns off rotation. Otherwise one position is shown
				// immediately and moved every 5 minutes.
				if(watermark!=null && watermark.length()>0 && !watermark.equals("0")){
					updateUid();
					uidTimer = new Timer(true);
					uidTimer.schedule(new UidTimerTask(), 0, 5*60*1000);
				}
			}
			// Progress is hidden on every prepare, including the ones that skip the one-time
			// setup.
			progressBar.setVisibility(View.GONE);
			isPrepared = true;
			// Cleared after each prepare so that the next size report re-fits the video.
			isAdjustSurfaceView = false;
		} catch (Exception e) {
			try {
    			progressBar.setVisibility(View.GONE);
    			e.printStackTrace();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}

	@Override
	public boolean onInfo(BgnExoPlayer player, int what, int extra) {
		BLog.i("PacPlayer#onInfo");
		return false;
	}

	/**
	 * Only what 1 with extra -600 and what 100 with extra 550 return true without cancelling
	 * timers. Every other case posts an alert with the codes, cancels all timers and returns
	 * false.
	 */
	@Override
	public boolean onError(BgnExoPlayer player, int what, final int extra) {
		BLog.e("PacPlayer#onError what:\u3010%d\u3011 extra:\u3010%d\u3011", what, extra);

		String errorMessage = "";
		// extra -600 is handled like the end of the programme: END state, the end image and the
		// unknown-error alert shown directly.
		if(what==1){
			if(extra==-600){
				state = State.END;
				try {
					startImage.setUrlImage(endImage);
					((FanfeedActivity) me.getActivity()).showAlert(getString(R.string.live_pacplayer_unknown_error));
				} catch (Exception e) {
					BLog.w("getBitmapFromUri", e);
				}
				startImageBox.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				return true;
			}
			if(extra==-404){
				errorMessage = getResources().getString(R.string.live_pacplayer_not_connected_error)+"(1/-404)";
			}
			if(extra==-3){
				errorMessage = getResources().getString(R.string.live_pacplayer_not_connected_error)+"(1/-3)";
			}
			if(extra==-1){
				errorMessage = getResources().getString(R.string.live_pacplayer_not_connected_error)+"(1/-1)";
			}else{
				errorMessage = getResources().getString(R.string.live_pacplayer_not_connected_error) +
							String.format("(%d/%d)", what, extra);
			}
		}else if(what==100){
    		// Shows the bad-line message through handler and leaves the timers running.
    		if(extra==550){
    			final String msg = getResources().getString(R.string.live_pacplayer_bad_line_state);
    			if ( msg.length() > 0 ) {
    		        handler.post(new Runnable(){
    		            @Override
    		            public void run() {
							try {
								((FanfeedActivity) me.getActivity()).showAlert(msg);
							} catch (Exception e2) {
								e2.printStackTrace();
							}
    		            }
    		        });
    			}
    			return true;
    		} else {
				errorMessage = getResources().getString(R.string.live_pacplayer_not_connected_error) +
								String.format("(%d/%d)", what, extra);
    		}
		}else{
			errorMessage = getString(R.string.live_pacplayer_unknown_error) + String.format("(%d/%d)", what, extra);
		}

		// The alert is posted through handler instead of being shown inline in this callback.
		if ( errorMessage.length() > 0 ) {
			final String msg = errorMessage;
	        handler.post(new Runnable(){
	            @Override
	            public void run() {
					try {
						((FanfeedActivity) me.getActivity()).showAlert(msg);
					} catch (Exception e2) {
						e2.printStackTrace();
					}
	            }
	        });
		}
		// Cancelling timers here stops pings, validation and the position text after any error
		// that returns false.
		purgeTimer();
		return false;
	}

	/**
	 * Follows the same pattern with a string extra: what 2 while playing ends the programme, and
	 * what 0 with no active network shows the bad-line message; both return true and keep the
	 * timers. Other cases alert with the codes; for example, what 0 while connected with extra "x"
	 * appends "(0/x)". They then cancel the timers and return false.
	 */
	@Override
	public boolean onPlayerError(BgnExoPlayer player, int what, String extra) {
		BLog.e("BgnExoPlayer#onError what:\u3010%d\u3011 extra:\u3010%s\u3011", what, extra);

		String errorMessage = "";
		if (what == 2) {
			if(player.isPlaying()){
				state = State.END;
				try {
					startImage.setUrlImage(endImage);
					((FanfeedActivity) me.getActivity()).showAlert(getString(R.string.live_pacplayer_unknown_error));
				} catch (Exception e) {
					BLog.w("getBitmapFromUri", e);
				}
				startImageBox.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				return true;
			}else{
				errorMessage = getResources().getString(R.string.live_pacplayer_not_connected_error) +
						String.format("(%d)", what);
			}
		} else if (what == 0) {
			//Network Connection Checker
			ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo returns null when no network is active, which is treated the
			// same as not connected.
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo == null || !networkInfo.isConnected()) {
				final String msg = getResources().getString(R.string.live_pacplayer_bad_line_state);
				if ( msg.length() > 0 ) {
					handler.post(new Runnable(){
						@Override
						public void run() {
							try {
								((FanfeedActivity) me.getActivity()).showAlert(msg);
							} catch (Exception e2) {
								e2.printStackTrace();
							}
						}
					});
				}

				return true;
			} else {
				errorMessage = getResources().getString(R.string.live_pacplayer_not_connected_error) +
						String.format("(%d/%s)", what, extra);
			}
		} else {
			errorMessage = getString(R.string.live_pacplayer_unknown_error) +
					String.format("(%d)", what);
		}

		if ( errorMessage.length() > 0 ) {
			final String msg = errorMessage;
			handler.post(new Runnable(){
				@Override
				public void run() {
					try {
						((FanfeedActivity) me.getActivity()).showAlert(msg);
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
			});
		}
		purgeTimer();
		return false;
	}

    @Override
	public void onDispStart(BgnExoPlayer player) {
		BLog.i("PacPlayer#onDispStart");
	}

	/**
	 * Timers are cancelled first. The end screen is shown only if the player had been prepared, so
	 * completion before a prepare leaves the view unchanged.
	 */
	@Override
	public void onCompletion(BgnExoPlayer player) {
		try {
			BLog.i("PacPlayer#onCompletion");
			state = State.END;
			purgeTimer();
			if (isPrepared) {
				// Type "1" shows the end image and message and hides fullscreen and the time
				// controls.
				if(scheduleProgramResponseBean.getType().equals("1")){
					try {
						startImage.setUrlImage(endImage);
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
				// Type "2" switches to the end image only when the schedule carries an end image
				// URL, although the image shown is endImage from the live detail.
				if(scheduleProgramResponseBean.getType().equals("2")){
					if (scheduleProgramResponseBean != null && scheduleProgramResponseBean.getEnd_img_url() != null) {
						try {
							startImage.setUrlImage(endImage);
							showLiveEndMessage();
						} catch (Exception e) {
							BLog.w("getBitmapFromUri", e);
						}
						startImageBox.setVisibility(View.VISIBLE);
					}
				}
				if (playerLayout != null) {
					playerLayout.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Buffering shows progress only after the first prepare, which keeps the start-up progress
	 * handling separate.
	 */
	@Override
	public void onBufferingUpdate(BgnExoPlayer player, int percent) {
		BLog.i("PacPlayer#onBufferingUpdate percent:\u3010%d\u3011",percent);

		if (isPrepared) {
			if (percent < 100) {
				progressBar.setVisibility(View.VISIBLE);
			} else {
				progressBar.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Called every 250 ms on handler through ProgressTimerTask. HLS mode 0 shows position and
	 * duration for type "1" only. Modes -1 and 1, and type "2", show "--:--". Any other mode
	 * leaves the texts unchanged.
	 */
	private void updateMovieInfo(VideoSurfaceView player) {
		if (player == null){
			return;
		}
		switch(player.getHLSMode()){
		case -1:
			currentTime.setText("--:--");
			endTime.setText("--:--");
			break;
		case 0:
			if (scheduleProgramResponseBean.getType().equals("2")) {
				currentTime.setText("--:--");
				endTime.setText("--:--");
			} else {
				int nCurrentPos = player.getCurrentPosition();
				int nDuration = player.getDuration();
				currentTime.setText(StringUtil.convertTimeString(nCurrentPos));
				endTime.setText(StringUtil.convertTimeString(nDuration));
			}
			break;
		case 1:
			currentTime.setText("--:--");
			endTime.setText("--:--");
			break;
		default:
			break;
		}

		// The bitrate text is updated on every tick, although findViews keeps it hidden.
		int nBit = player.getVideoBitRate();
		bitrate.setText(String.format("%d kbps", nBit));
	}

	/**
	 * Shows the watermark at a randomly chosen position other than the current one.
	 */
	private void updateUid() {
		// Draws again until the pick differs from uid. uid starts at 0, so the first draw is
		// always accepted; after that each draw has a 3 in 4 chance, so the loop ends quickly.
		for (;;) {
	    	Random r = new Random();

        	int randomUid = r.nextInt(4)+1;

        	switch (randomUid) {
			case 1:
				if (uid != randomUid) {
					uid1.setVisibility(View.VISIBLE);
					uid2.setVisibility(View.GONE);
					uid3.setVisibility(View.GONE);
					uid4.setVisibility(View.GONE);
					uid = randomUid;
					return;
				}
				break;
			case 2:
				if (uid != randomUid) {
					uid1.setVisibility(View.GONE);
					uid2.setVisibility(View.VISIBLE);
					uid3.setVisibility(View.GONE);
					uid4.setVisibility(View.GONE);
					uid = randomUid;
					return;
				}
				break;
			case 3:
				if (uid != randomUid) {
					uid1.setVisibility(View.GONE);
					uid2.setVisibility(View.GONE);
					uid3.setVisibility(View.VISIBLE);
					uid4.setVisibility(View.GONE);
					uid = randomUid;
                	return;
				}
				break;
			case 4:
				if (uid != randomUid) {
					uid1.setVisibility(View.GONE);
					uid2.setVisibility(View.GONE);
					uid3.setVisibility(View.GONE);
					uid4.setVisibility(View.VISIBLE);
					uid = randomUid;
					return;
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Only progressTimer is set to null, because onPrepared recreates it only when null. The other
	 * timers are replaced by new Timer objects whenever they are scheduled again.
	 */
	private void purgeTimer() {
		purgeTimer(soonCountDownTimer);
		purgeTimer(progressTimer);
		progressTimer = null;
        purgeTimer(playCountDownTimer);
        purgeTimer(viewLimitTimer);
		purgeTimer(pingTimer);
		purgeTimer(domeTimer);
		purgeTimer(uidTimer);
	}

	/**
	 * A cancelled Timer cannot accept new tasks, which is why every restart in this class creates
	 * a new Timer.
	 */
	private void purgeTimer(Timer timer) {
		if (timer != null) {
			timer.purge();
			timer.cancel();
		}
	}

	/**
	 * A new fade cancels any pending automatic fade-out, so the delay is measured from the most
	 * recent fade-in.
	 */
	@Override
	public void onAnimationStart(Animation animation) {
		handler.removeCallbacks(playerLayoutFadeOutRunnable);
	}

	/**
	 * The end of a fade-in arms the automatic fade-out, and the end of a fade-out hides the
	 * controls. Afterwards the animations are cleared from the control bar and the lower
	 * watermarks.
	 */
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
	public void onAnimationRepeat(Animation animation) {}

	private void showError(String errorMessage) {
		progressBar.setVisibility(View.GONE);
		if (scheduleProgramResponseBean.getType().equals("1")) {
			currentTime.setVisibility(View.GONE);
			timeBar.setVisibility(View.GONE);
			endTime.setVisibility(View.GONE);
		}
	}

	private void showError(String message, BaseResponseBean.ErrorAttr err) {
		progressBar.setVisibility(View.GONE);
		if ( ( scheduleProgramResponseBean != null ) && scheduleProgramResponseBean.getType().equals("1")) {
			currentTime.setVisibility(View.GONE);
			timeBar.setVisibility(View.GONE);
			endTime.setVisibility(View.GONE);
		}
	}

	private void showError(Exception e) {
    	progressBar.setVisibility(View.GONE);
		if (scheduleProgramResponseBean.getType().equals("1")) {
			currentTime.setVisibility(View.GONE);
			timeBar.setVisibility(View.GONE);
			endTime.setVisibility(View.GONE);
		}
	}

	/**
	 * Cancels both fades and, through initAnimationFlags, any pending fade-out and the landscape
	 * watermark lift.
	 */
	private void cancelAnimation() {
		playerLayoutFadeInAnimation.cancel();
		playerLayoutFadeOutAnimation.cancel();
		isAnimating = false;
		initAnimationFlags();
	}

	/**
	 * Fires at the soon date set in liveDetailOnResponse. It cancels its own timer on the timer
	 * thread, then calls play on handler.
	 */
	private class SoonCountDownTimerTask extends TimerTask {

        @Override
		public void run() {
            try {
                soonCountDownTimer.cancel();
                soonCountDownTimer.purge();
                soonCountDownTimer = null;
                handler.post(new Runnable() {
    				@Override
    				public void run() {
    					play();
    				}
        		});
            } catch (Exception e) {
				e.printStackTrace();
			} finally {
				BLog.i("LiveDetailActivity#SoonCountDownTimerTask finally.");
			}
		}
    }

	private class ViewLimitTimerTask extends TimerTask {

		@Override
		public void run() {
			try {
				viewLimitTimer.purge();
				viewLimitTimer = null;
				handler.post(new Runnable() {
					@Override
					public void run() {
					}
				});
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Requests the schedule again when the scheduled start time is reached.
	 */
    private class PlayCountDownTimerTask extends TimerTask {

        @Override
        public void run() {
            try {
				// Drops its own timer before requesting again. scheduleProgram then fetches server
				// time again and starts playback if the window has opened.
				playCountDownTimer.cancel();
				playCountDownTimer = null;
                handler.post(new Runnable() {
    				@Override
    				public void run() {
						scheduleProgram();
    				}
        		});
            } catch (Exception e) {
				e.printStackTrace();
			} finally {
				BLog.i("PacPlayer#PlayCountDownTimerTask finally.");
			}
		}

    }

	/**
	 * Runs on the timer thread every 250 ms and only posts, so the view updates happen through
	 * handler.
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
				e.printStackTrace();
			}
		}

    }

	/**
	 * Runs immediately and then every 5 minutes once a watermark is set, moving it through
	 * handler.
	 */
	private class UidTimerTask extends TimerTask {

		@Override
		public void run() {
			try {
				handler.post(new Runnable() {
					@Override
					public void run() {
						updateUid();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * One-shot: after pinging, it cancels its timer and schedules a new one ping seconds later,
	 * without the random offset. If playback is not running when it fires, nothing is rescheduled,
	 * and pinging stops until the next first prepare.
	 */
	private class PingTimerTask extends TimerTask {

		@Override
		public void run() {
            try {
                handler.post(new Runnable() {
    				@Override
    				public void run() {
						if(videoSurfaceView!=null ) {
							if(videoSurfaceView.isPlaying()){
								pingIn();

								pingTimer.cancel();
								pingTimer.purge();
								//next Ping in
								Integer ping = scheduleProgramResponseBean.getPing();
								if(ping!=null && ping>0){
									pingTimer = new Timer(true);
									pingTimer.schedule(new PingTimerTask(), ping*MILLISECOND);
								}
							}
						}
    				}
        		});
            } catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Works like PingTimerTask but validates the ticket. A lapse in playback ends the chain the
	 * same way.
	 */
	private class DomeTimerTask extends TimerTask {

    	@Override
		public void run() {
            try {
                handler.post(new Runnable() {
    				@Override
    				public void run() {
						if(videoSurfaceView!=null ) {
							if(videoSurfaceView.isPlaying()){
								ticketValidate();

								domeTimer.cancel();
								domeTimer.purge();
								//next ticket validation
								Integer domePing = scheduleProgramResponseBean.getDome_ping();
								if(domePing!=null && domePing>0){
									domeTimer = new Timer(true);
									domeTimer.schedule(new DomeTimerTask(), domePing*MILLISECOND);
								}
							}
						}
    				}
        		});
            } catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

    /**
     * Returns true only for the down action of the back key, after cancelling every timer; any
     * other key or action returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bFlag = false;
        switch(keyCode){
        case KeyEvent.KEYCODE_BACK:
        	if(KeyEvent.ACTION_DOWN==event.getAction()) {
        		purgeTimer();
        		bFlag = true;
            }
        	break;
        }
        return bFlag;
    }

    /**
     * Pauses if playing, clears isPrepared, then repeats the onAfterCreate setup. scheduleProgram
     * still returns at once if the player is stopped.
     */
    public void resetLivePlayer(){
    	if (videoSurfaceView != null && videoSurfaceView.isEnabled()) {
	    	if(videoSurfaceView.isPlaying()) {
	    		videoSurfaceView.pause();
	    	}
    	}
    	isPrepared = false;

		initSDK();
		adjustSurfaceView();
		adjustLayout();

    	scheduleProgram();

    }

	/**
	 * Uses the contents id from the arguments; isRequesting stays set until one of the detail
	 * callbacks runs.
	 */
	private void getLiveDetail() {
		LiveDetailRequestBean requestBean = new LiveDetailRequestBean();
		requestBean.setContents_id(argContentsId);
		LiveDetailTask liveDetailTask = new LiveDetailTask();
		liveDetailTask.setListener(this);
		liveDetailTask.execute(new LiveDetailRequestBean[] { requestBean });
		isRequesting = true;
	}

	/**
	 * Stores the detail, decides from server time whether to count down, play, show the end state
	 * or offer a purchase, fills the caption and external link, builds the chat form data and
	 * shows the tab bar.
	 */
	@Override
	public void liveDetailOnResponse(LiveDetailResponseBean response) {
		try {
			BLog.d("-->liveDetailOnResponse");
			isRequesting = false;
			// A response without detail info only hides the progress dialog.
			if (response != null && response.getData() != null && response.getData().getLive_detail_info() != null) {
				mLiveDetailInfo = response.getData().getLive_detail_info();

				contentsId = mLiveDetailInfo.getContents_id();

				//caption
				caption.setText(mLiveDetailInfo.getCaption());

				soonImage = mLiveDetailInfo.getSoon_image();
				endImage = mLiveDetailInfo.getEnd_image();

				Calendar nowCal = new GregorianCalendar();
				// Server time in seconds, scaled to milliseconds, is the reference for every date
				// comparison below instead of the device clock.
				nowCal.setTimeInMillis(Long.valueOf(timeNowResponseBean.getTimestamp()) * 1000L);
				Date nowDate = nowCal.getTime();
				Date soonDate = getDateFromString(mLiveDetailInfo.getDelivery_soon_date());
				Date startDate = getDateFromString(mLiveDetailInfo.getDelivery_start_date());
				Date endDate = getDateFromString(mLiveDetailInfo.getDelivery_end_date());

				int viewingType = mLiveDetailInfo.getViewing_type() != null ? mLiveDetailInfo.getViewing_type() : -1;
				int purchaseFlg = mLiveDetailInfo.getPurchase_flg() != null ? mLiveDetailInfo.getPurchase_flg() : -1;
				BLog.d("liveDetailOnResponse purchaseFlg:" + purchaseFlg);

				// Viewing type 2 checks purchase state. With purchase flag 1 it shows the buy area
				// before the purchase start date, counts down before the soon date, plays before
				// the end date and shows the end state after it. With flag 0 it only shows a
				// thumbnail and the buy area.
				if (viewingType == 2) {
					Date purchaseStartDate = getDateFromString(mLiveDetailInfo.getPurchase_start_date());
					if (purchaseFlg == 1) {
						if (nowDate.compareTo(purchaseStartDate) < 0) {
							loadThumbnail(soonImage, thumbnail.getWidth(), thumbnail.getHeight());
							setAppBillingButton(mLiveDetailInfo.getPurchase_start_date(), mLiveDetailInfo.getPurchase_end_date(), nowDate);
						}
						else if (nowDate.compareTo(soonDate) < 0) {
							loadThumbnail(soonImage, thumbnail.getWidth(), thumbnail.getHeight());
							// Example: 90 s before the soon date gives restTime 90000 ms, after
							// which play is called.
							long restTime = soonDate.getTime() - nowDate.getTime();
							soonCountDownTimer = new Timer(true);
							soonCountDownTimer.schedule(new SoonCountDownTimerTask(), restTime);
						}
						else if (nowDate.compareTo(endDate) < 0) {
							play();
						}
						else {
							loadThumbnail(endImage, thumbnail.getWidth(), thumbnail.getHeight());
							showDeliveryEndMessage(nowDate, endDate);
						}
					}
					else if (purchaseFlg == 0) {
						if (nowDate.compareTo(endDate) < 0) {
							loadThumbnail(soonImage, thumbnail.getWidth(), thumbnail.getHeight());
						} else {
							loadThumbnail(endImage, thumbnail.getWidth(), thumbnail.getHeight());
							showDeliveryEndMessage(nowDate, endDate);
						}
						setAppBillingButton(mLiveDetailInfo.getPurchase_start_date(), mLiveDetailInfo.getPurchase_end_date(), nowDate);
					}
				} else {
					// Other viewing types play from the soon date until the end date; the start
					// date does not gate playback, since both branches before endDate call play.
					if (nowDate.compareTo(soonDate) < 0) {
						loadThumbnail(soonImage, thumbnail.getWidth(), thumbnail.getHeight());
						long restTime = soonDate.getTime() - nowDate.getTime();
						soonCountDownTimer = new Timer(true);
						soonCountDownTimer.schedule(new SoonCountDownTimerTask(), restTime);
					}
					else if (nowDate.compareTo(startDate) < 0) {
						play();
					}
					else if (nowDate.compareTo(endDate) < 0) {
						play();
					}
					else {
						loadThumbnail(endImage, thumbnail.getWidth(), thumbnail.getHeight());
						showDeliveryEndMessage(nowDate, endDate);
					}
				}

				// The external link appears only when both a label and a URL are present.
				if (mLiveDetailInfo.getExternal_url_label() != null && mLiveDetailInfo.getExternal_url() != null) {
					externalLink.setText(mLiveDetailInfo.getExternal_url_label());
					externalLink.setVisibility(View.VISIBLE);
				}

				// Needs the member cert response held by liveRequestListener. The chat form URL is
				// built from this object.
				liveChatFormData = new LiveChatFormData(getActivity().getApplicationContext(), Integer.valueOf(contentsId), Integer.valueOf(membershipId), mLiveDetailInfo, liveRequestListener.getMemberCertTaskResponseBean().getData());

				view.findViewById(R.id.live_detail_tab_layout).setVisibility(View.VISIBLE);

			}
			BLog.d("<--liveDetailOnResponse");
			((FanfeedActivity) getActivity()).hideProgressDialog();
		} catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Clears isRequesting, hides the dialog and hands the exception to the activity.
	 */
	@Override
	public void liveDetailOnException(Exception e) {
		try {
			isRequesting = false;
            ((FanfeedActivity) getActivity()).hideProgressDialog();
			((FanfeedActivity) me.getActivity()).showError(e);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}


	/**
	 * Clears isRequesting, hides the dialog and shows the maintenance response.
	 */
	@Override
	public void liveDetailOnMentenance(com.brinoren.sfs.libapi.bean.response.BaseResponseBean response) {
		try {
			isRequesting = false;
            ((FanfeedActivity) getActivity()).hideProgressDialog();
			((FanfeedActivity) getActivity()).showMaintain(response);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

    private void setAppBillingButton(String purchaseStartDate, String purchaseEndDate, Date nowDate) {
		BLog.d("-->liveDetailOnResponse setAppBillingButton");
		// The window includes the start and excludes the end, since compareTo > -1 means now is on
		// or after the start. Outside the window the buy area is still shown, but the button is
		// disabled and no click listener is set.
		Date productStartDate = getDateFromString(purchaseStartDate);
		Date productEndDate = getDateFromString(purchaseEndDate);

		// Enable the buy button only within the purchase period
		if ((nowDate.compareTo(productStartDate) > -1) && (nowDate.compareTo(productEndDate) < 0)) {
			BLog.d("<--liveDetailOnResponse setAppBillingButton");
			LinearLayout buyArea = (LinearLayout) view.findViewById(R.id.live_detail_buy_area);
			buyArea.setVisibility(View.VISIBLE);
			FrameLayout buyButtonFrame = (FrameLayout) view.findViewById(R.id.live_detail_buy);
			buyButtonFrame.setOnClickListener(this);
		} else {
			LinearLayout buyArea = (LinearLayout) view.findViewById(R.id.live_detail_buy_area);
			buyArea.setVisibility(View.VISIBLE);
			FrameLayout buyButtonFrame = (FrameLayout) view.findViewById(R.id.live_detail_buy);
			buyButtonFrame.setEnabled(false);
		}
		BLog.d("<--liveDetailOnResponse setAppBillingButton");
	}


    /**
     * Parses a date in "yyyy/MM/dd HH:mm" format.
     * @param dateStr
     * @return Date, or null if empty or unparsable
     */
    private Date getDateFromString(String dateStr) {

    	// Parsed with the device's default time zone and locale. A string that does not match the
    	// pattern returns null.
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date time = null;

        if (null != dateStr && !dateStr.isEmpty()) {
            try {
                time = sdf.parse(dateStr);
            }
            catch (ParseException ex) {
            	ex.printStackTrace();
            	Log.d("LiveDetailActivity", "getDateFromString");
            }
        }

        return time;
    }

	/**
	 * Starts a purchase only when the price is positive, the member level is 1 and the purchase
	 * flag is 0. Missing price or flag values fall back to -1, which fails these checks.
	 */
	private void startProductPurchaseFlow() {
		int productsCd = -1;
		String productIDAndroid = "";
		String title = "";
		int price = -1;
		int purchaseFlg = -1;
		if (mLiveDetailInfo != null) {
			if (mLiveDetailInfo.getProduct_info() != null) {
				price = (mLiveDetailInfo.getProduct_info().getPrice() != null) ? mLiveDetailInfo.getProduct_info().getPrice() : -1;
				productsCd = (mLiveDetailInfo.getProduct_info().getProducts_cd() != null) ? mLiveDetailInfo.getProduct_info().getProducts_cd() : -1;
				productIDAndroid = (mLiveDetailInfo.getProduct_info().getProduct_id_android() != null) ? mLiveDetailInfo.getProduct_info().getProduct_id_android() : "";
			}
			title = (mLiveDetailInfo.getTitle() != null) ? mLiveDetailInfo.getTitle() : "";
			purchaseFlg = (mLiveDetailInfo.getPurchase_flg() != null) ? mLiveDetailInfo.getPurchase_flg() : -1;
		}
		if ((price > 0) && (userMemberLevel == 1) && (purchaseFlg == 0)) {

			// The billing module is taken from the activity on first use and kept for later
			// clicks.
			if (mInAppBillingModule == null) {
				FanfeedActivity mLiveDetailActivity = (FanfeedActivity) getActivity();
				mInAppBillingModule = mLiveDetailActivity.getInAppBillingModule();
			}

			mInAppBillingModule.startAction(getActivity(), productsCd, productIDAndroid, title, -1, -1, true, new SfsInappbillingModule.OnProductPurchaseListener() {
				@Override
				public void onMaintenance(String message) {
					try {
						Timber.d("onMaintenance");
						((FanfeedActivity)getActivity()).showAlert(message);
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}

				@Override
				public void onException(Exception e) {
					try {
						Timber.e(e, "onException");
						((FanfeedActivity)me.getActivity()).showError(e);
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}

				// On success, the given activity is closed and play runs, which checks the member
				// level again before starting playback.
				@Override
				public void onPurchaseSucceeded(@Nullable Activity activity) {
					try {
						Timber.d("onPurchaseSucceeded");
						if (activity != null) {
							activity.finish();
						}
						play();
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}

				@Override
				public void onPurchaseCanceled(@Nullable Activity activity) {
					Timber.d("onPurchaseCanceled");
					if (activity != null) {
						activity.finish();
					}
				}

				@Override
				public void onPurchaseFailed(@Nullable Activity activity) {
					Timber.d("onPurchaseFailed");
					if (activity != null) {
						activity.finish();
					}
				}

				@Override
				public void onAlreadyPurchased() {
					Timber.d("onAlreadyPurchased");
				}
			});
		}
	}

    /**
     * Checks the member level and starts the purchase flow for level 1.
     */
    private void getUserMemberLevel() {

    	// A response without data leaves userMemberLevel at its previous value, and only level 1
    	// starts the purchase flow.
    	RequestHelper.checkSubscriptionStatusInAppRequestBean(getActivity().getApplicationContext(), new SubscriptionStatusInAppTaskListener() {
    		@Override
    		public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean response) {
    			Timber.d("subscriptionStatusInAppOnResponse: %s", (response.getData() != null) && (response.getData().getMbtc() != null));
    			SubscriptionStatusInAppResponseBean.DataAttr data = response.getData();
    			if (data != null) {
					userMemberLevel = data.getMbtc();
					Timber.d("subscriptionStatusInAppOnResponse: %s", response.getData().getMbtc());
				}
    			if (userMemberLevel == 1) {
    				startProductPurchaseFlow();
    			}
    		}

    		@Override
    		public void subscriptionStatusInAppOnMentenance(com.brinoren.sfs.libapi.bean.response.BaseResponseBean bean) {
    			try {
    				Timber.d("subscriptionStatusInAppOnMentenance");
    				((FanfeedActivity)getActivity()).showMaintain(bean);
    			} catch (Exception e) {
    				e.printStackTrace();
    			}
    		}

    		@Override
    		public void subscriptionStatusInAppOnException(Exception e) {
    			try {
    				Timber.e(e, "subscriptionStatusInAppOnException");
    				((FanfeedActivity)me.getActivity()).showError(e);
    			} catch (Exception e2) {
    				e2.printStackTrace();
    			}
    		}
    	}, null);
    }


    /**
     * Missing data sets the level to 0, which sends playInitial straight to getPlayerParam. The
     * maintenance and exception paths stop the chain without calling playInitial.
     */
    private void getUserMemberLevelInitial() {
    	RequestHelper.checkSubscriptionStatusInAppRequestBean(getActivity().getApplicationContext(), new SubscriptionStatusInAppTaskListener() {
    		@Override
    		public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean response) {
	    		Timber.d("subscriptionStatusInAppOnResponse: %s", (response.getData() != null) && (response.getData().getMbtc() != null));
	    		int memberCode = 0;
	    		if ((response.getData() != null) && (response.getData().getMbtc() != null)) {
					memberCode = response.getData().getMbtc();
					Timber.d("subscriptionStatusInAppOnResponse: %s", response.getData().getMbtc());
    			}
    			if (userMemberLevel != memberCode) {
    				userMemberLevel = memberCode;
    			}
    			playInitial();
    		}

    		@Override
    		public void subscriptionStatusInAppOnMentenance(com.brinoren.sfs.libapi.bean.response.BaseResponseBean bean) {
    			try {
    				Timber.d("subscriptionStatusInAppOnMentenance");
    				((FanfeedActivity)getActivity()).showMaintain(bean);
    			} catch (Exception e) {
    				e.printStackTrace();
    			}
    		}

    		@Override
    		public void subscriptionStatusInAppOnException(Exception e) {
    			try {
    				Timber.e(e, "subscriptionStatusInAppOnException");
    				((FanfeedActivity)me.getActivity()).showError(e);
    			} catch (Exception e2) {
    				e2.printStackTrace();
    			}
    		}
    	}, null);
    }


	/**
	 * Width and height come from the thumbnail view and are 0 before layout; 0 still passes this
	 * check.
	 */
	private void loadThumbnail(String urlStr, int width, int height){
		if (TextUtils.isEmpty(urlStr) || (width < 0) || (height < 0)) return;

		GetLiveThumbnailTask getLiveThumbnailTask = new GetLiveThumbnailTask(width, height);
		getLiveThumbnailTask.execute(urlStr);
	}

	/**
	 * Downloads and decodes in the background and sets the bitmap on the main thread. A failed
	 * download leaves the current thumbnail in place.
	 */
	private class GetLiveThumbnailTask extends AsyncTask<String, Void, Bitmap> {

		private int width;
		private int height;

		public GetLiveThumbnailTask(int width, int height) {
			this.width = width;
			this.height = height;
		}

		/**
		 * Returns null for no URL or on any I/O failure, including one during the second decode.
		 */
		@Override
		protected Bitmap doInBackground(String... strs) {
			if(strs == null || strs.length == 0){
				return null;
			}

			Bitmap bitmap = null;
			InputStream is = null;
			URL url = null;
			try {
				url = new URL(strs[0]);
				// First pass reads only the bounds to compute the sample size
				BitmapFactory.Options op = new BitmapFactory.Options();
				op.inJustDecodeBounds = true;
				is = url.openStream();
				// With inJustDecodeBounds set, this call returns null and only fills op's outWidth
				// and outHeight.
				bitmap = BitmapFactory.decodeStream(is, null, op);
				is.close();

				op.inJustDecodeBounds = false;
				// The URL is opened a second time because the first stream has already been read.
				op.inSampleSize = BitmapHelper.calculateInSampleSize(op, width, height);
				is = url.openStream();
				bitmap = BitmapFactory.decodeStream(is, null, op);
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap != null) {
				thumbnail.setImageBitmap(bitmap);
			}
		}
	}

	/**
	 * Fetches the membership id, appends a token query built from it to the external URL and opens
	 * the result with ACTION_VIEW. On a request exception it opens the same URL with id 0, and a
	 * response without data opens nothing.
	 */
	private void getMemberCertForExternalLink() {
		MemberCertRequestBean memberCertRequestBean = new MemberCertRequestBean();
		MemberCertTask memberCertTask = new MemberCertTask();
		memberCertTask.setListener(new MemberCertTaskListener() {
			@Override
			public void memberCertOnResponse(MemberCertResponseBean memberCertResponseBean) {
				if (memberCertResponseBean != null) {
					if (memberCertResponseBean.getData() != null) {
						MemberCertResponseBean.DataAttr data = memberCertResponseBean.getData();
						if (data.getMembership_id() != null) {
					    	membershipId = data.getMembership_id();
						} else {
							membershipId = 0;
						}

						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(mLiveDetailInfo.getExternal_url() + StringUtil.createQueryParamWithToken(membershipId)));
						startActivity(intent);
					}
				}
			}
			@Override
			public void memberCertOnException(Exception e) {
				try {
					e.printStackTrace();
					((FanfeedActivity)getActivity()).hideProgressDialog();
					membershipId = 0;

					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(mLiveDetailInfo.getExternal_url() + StringUtil.createQueryParamWithToken(membershipId)));
					startActivity(intent);


				} catch(Exception e2) {
					e2.printStackTrace();
				}
			}

			@Override
			public void memberCertOnMentenance(com.brinoren.sfs.libapi.bean.response.BaseResponseBean maintenanceResponseBean) {
				try {
					((FanfeedActivity)getActivity()).hideProgressDialog();
					((FanfeedActivity)getActivity()).showMaintain(maintenanceResponseBean);
				}catch(Exception e){
					e.printStackTrace();
				}
			}

		});
		memberCertTask.execute(new MemberCertRequestBean[]{ memberCertRequestBean });
	}

	/**
	 * Dispatches by view id. The tab branches return early, while the buy, link, player-area and
	 * fullscreen checks fall through in turn.
	 */
	@Override
	public void onClick(View v) {
		try {
			int id = v.getId();

			// The buy button first checks the member level; the purchase flow starts only from
			// that callback.
			if(id == R.id.live_detail_buy){

				getUserMemberLevel();

			}

			// Selecting the detail tab shows its content, resets the chat WebView and brings back
			// the action bar and main tabs. Tapping an already selected tab does nothing.
			if (id == R.id.live_detail_tab_detail_textView) {
				if (!tabDetail.isSelected()) {
					tabDetail.setSelected(true);
					tabComment.setSelected(false);
					view.findViewById(R.id.live_detail_wrap_detail_layout).setVisibility(View.VISIBLE);
					view.findViewById(R.id.live_detail_wrap_comment_layout).setVisibility(View.GONE);

					stopWebView();

					showActionBar();
				    updateTabsScrollVisible(View.VISIBLE);
				}
				return;
			}

			if (id == R.id.live_detail_tab_comment_textView) {
				if (!tabComment.isSelected()) {
					tabDetail.setSelected(false);
					tabComment.setSelected(true);
					view.findViewById(R.id.live_detail_wrap_detail_layout).setVisibility(View.GONE);
					view.findViewById(R.id.live_detail_wrap_comment_layout).setVisibility(View.VISIBLE);

					// Load the chat form
					StringBuilder chatFormUrl = new StringBuilder();
					// The URL is the chat base, then "?", then the form parameters, with the
					// language code appended by LanguageManager before loading.
					chatFormUrl.append(Property.getLiveChatFormUrl());
					chatFormUrl.append("?");
					chatFormUrl.append(liveChatFormData.createChatFormRequestParameter());

					WebView commentWebView = (WebView) view.findViewById(R.id.live_detail_comment_webView);
					commentWebView.getSettings().setBuiltInZoomControls(true);
					commentWebView.getSettings().setJavaScriptEnabled(true);
					// Returning false keeps every link navigation inside the WebView.
					commentWebView.setWebViewClient(new WebViewClient() {
						@Override
						public boolean shouldOverrideUrlLoading(WebView view, String url) {
							return false;
						}
					});
					commentWebView.loadUrl(LanguageManager.appendLangCode(getActivity(), chatFormUrl.toString()));
					Log.d("timeNowForCharRoom", "loadurl:" + chatFormUrl.toString());

					hideActionBar();
					updateTabsScrollVisible(View.GONE);
				}
				return;
			}
			if (v.getId() == R.id.live_detail_link_text) {
				getMemberCertForExternalLink();
			}
			// Taps on the player area toggle the controls only during playback, and start a
			// fade-in only when none is already animating.
			if(v==parentView && state == State.PLAYING){
				// Toggle the player controls
				if ((playerLayout.getVisibility() != View.VISIBLE) && isAnimating == false) {
					playerLayoutFadeIn();
				} else {
					handler.removeCallbacks(playerLayoutFadeOutRunnable);
					playerLayoutFadeOut();
				}
			}

			// The fullscreen toggle only requests an orientation change; the resize happens in
			// onConfigurationChanged.
			if(v==fullScreen) {
				fullScreenOnClick(v);
			}
		} catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the chat form by calling loadUrl(""). It is called on pause, on stop and when
	 * switching back to the detail tab.
	 */
	private void stopWebView() {
		WebView commentWebView = (WebView) view.findViewById(R.id.live_detail_comment_webView);
		commentWebView.getSettings().setBuiltInZoomControls(true);
		commentWebView.getSettings().setJavaScriptEnabled(true);
		commentWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return false;
			}
		});
		commentWebView.loadUrl("");
	}


	/**
	 * Loads the chat form when the comment tab is selected.
	 */
	private void startWebView() {
		// Needs liveChatFormData whenever the comment tab is selected, since the URL is built from
		// it.
		if (tabComment.isSelected()) {
			StringBuilder chatFormUrl = new StringBuilder();
			chatFormUrl.append(Property.getLiveChatFormUrl());
			chatFormUrl.append("?");
			chatFormUrl.append(liveChatFormData.createChatFormRequestParameter());

			WebView commentWebView = (WebView) view.findViewById(R.id.live_detail_comment_webView);
			commentWebView.getSettings().setBuiltInZoomControls(true);
			commentWebView.getSettings().setJavaScriptEnabled(true);
			commentWebView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					return false;
				}
			});
			commentWebView.loadUrl(LanguageManager.appendLangCode(getActivity(), chatFormUrl.toString()));
		}
	}

	/**
	 * Landscape makes the player frame fill the screen and hides the action bar and status bar.
	 * Portrait restores the frame to oldWidth x oldHeight. Both update bIsPortrait before fitting
	 * the video again and rebuilding the controls for the new orientation.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		try {
			super.onConfigurationChanged(newConfig);

			if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

				try {
					// Disable the action bar hide animation via reflection
					Method showHideAnimationEnabled = getActivity().getActionBar().getClass().getDeclaredMethod("setShowHideAnimationEnabled", boolean.class);
					// The method is looked up by name on the action bar's runtime class; any
					// reflection failure is logged, and the action bar is still hidden below.
					showHideAnimationEnabled.invoke(getActivity().getActionBar(), false);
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
				getActivity().getActionBar().hide();
				getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

				FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.live_detail_player_frame);
				// Full display size, used in landscape as both the frame size and the box the
				// video is fitted into.
				Point point = getScreenSize();
				FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
				lp.width = point.x;
				lp.height = point.y;
				frameLayout.setLayoutParams(lp);
				// Passes through changeScreenSize to adjustSurfaceView. bIsPortrait is still the
				// old value at this point, so the margins are set again by the adjustSurfaceView
				// call further down.
				setVideoFrameSize(point.x, point.y);

				FrameLayout viewArea = (FrameLayout) view.findViewById(R.id.live_detail_view_area);
				viewArea.setBackgroundColor(Color.BLACK);

				externalLink.setVisibility(View.GONE);
			} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

				getActivity().getActionBar().show();
				FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.live_detail_player_frame);
				FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
				// oldWidth and oldHeight were captured while in portrait, so the frame returns to
				// its earlier size.
				lp.width = oldWidth;
				lp.height = oldHeight;
				frameLayout.setLayoutParams(lp);
				setVideoFrameSize(oldWidth, oldHeight);

				getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				FrameLayout viewArea = (FrameLayout) view.findViewById(R.id.live_detail_view_area);
				viewArea.setBackgroundColor(getResources().getColor(R.color.BACKGROUND_MAIN));
				externalLink.setVisibility(View.VISIBLE);
			}
	    	if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
	    		bIsPortrait = true;
	    	} else {
	    		bIsPortrait = false;
	    	}
			// Fit first, then rebuild. adjustLayout re-inflates the controls for the new
			// orientation and resets their animation state.
			adjustSurfaceView();
			adjustLayout();
		} catch (Exception e) {
			e.printStackTrace();
			BLog.e(getClass().getName(), e);
		}
	}

	/**
	 * Swaps the thumbnail for the player view, then checks the member level. Start-up continues
	 * from that callback in playInitial.
	 */
	protected void play() {
		if (thumbnail != null) thumbnail.setVisibility(View.INVISIBLE);
		if (view != null) view.findViewById(R.id.live_detail_player_view).setVisibility(View.VISIBLE);
		getUserMemberLevelInitial();
	}

	/**
	 * Shows a progress dialog that getPlayerParam, getMemberCert or the detail callbacks later
	 * hide.
	 */
	private void playInitial() {
		((FanfeedActivity)getActivity()).showProgressDialog(getString(R.string.search_result_server_progress));

		// Initializes the second Property class with the activity before any player request is
		// made.
		com.evtato.core.Property.initialize(getActivity());

		// Level 1 fetches the membership id before the player parameters; other levels go straight
		// to the parameters.
		if (userMemberLevel == 1) {
			getMemberCert();
		} else {
			getPlayerParam();
		}
	}

	/**
	 * Requests the player parameters for contentsId. A usable answer stores them and continues
	 * with playInner.
	 */
	protected void getPlayerParam(){

		LiveParamRequestBean requestBean = new LiveParamRequestBean();
		requestBean.setContents_id(contentsId);

		LiveParamTask task = new LiveParamTask();
		task.setListener(new LiveParamTaskListener() {
			@Override
			public void liveParamOnResponse(LiveParamResponseBean taskResponse) {
				try{
					Log.d("LivePlayerBaseActivity","liveParamOnResponse");
					((FanfeedActivity)getActivity()).hideProgressDialog();

					if(taskResponse!= null && taskResponse.getHead()!= null && taskResponse.getHead().getResultCode()!= null){
						// A result code starting with "E" shows an error toast and stops. When
						// data is present, the parameters are stored and the chain continues. With
						// no data, a code starting with "S" continues with whatever parameters are
						// already set.
						if(taskResponse.getHead().getResultCode().startsWith("E")){
							ToastManager.showErrToast(getActivity(), 1);
							return;
						}

						if(taskResponse.getData() != null){
							LiveParamResponseBean.DataAttr data = taskResponse.getData();
							liveCode = data.getLivecode();
							mbtc = data.getMbtc();
							delay = data.getDelay();
							liveApi = data.getLiveapi();
							domeApi = data.getDomeapi();
							ticket = data.getTicket();
							playInner();
						}else if(taskResponse.getHead().getResultCode().startsWith("S")){
							playInner();
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public void liveParamOnException(Exception exception) {
				try{
					Log.d("LivePlayerBaseActivity","liveParamOnException");
					exception.printStackTrace();
					((FanfeedActivity)getActivity()).hideProgressDialog();
					((FanfeedActivity)me.getActivity()) .showError(exception);
				} catch(Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public void liveParamOnMentenance(com.brinoren.sfs.libapi.bean.response.BaseResponseBean maintenance) {
				try{
					Log.d("LivePlayerBaseActivity","liveParamOnMentenance");
					((FanfeedActivity)getActivity()).hideProgressDialog();
					((FanfeedActivity)getActivity()).showMaintain(maintenance);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});
		task.execute(new LiveParamRequestBean[]{ requestBean });
	}

	/**
	 * Keeps the previous membershipId if the response lacks one, then fetches the player
	 * parameters. A null response or missing data only hides the dialog.
	 */
	protected void getMemberCert(){

		MemberCertRequestBean requestBean = new MemberCertRequestBean();
		MemberCertTask task = new MemberCertTask();
		task.setListener(new MemberCertTaskListener() {
			@Override
			public void memberCertOnResponse(MemberCertResponseBean memberCertResponseBean) {
				if (memberCertResponseBean != null) {
					if (memberCertResponseBean.getData() != null) {
						MemberCertResponseBean.DataAttr data = memberCertResponseBean.getData();
						if (data.getMembership_id() != null) {
					    	membershipId = data.getMembership_id();
						}
						getPlayerParam();
						return;
					}
				}
				try {
					((FanfeedActivity)getActivity()).hideProgressDialog();
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void memberCertOnException(Exception e) {
				try {
					e.printStackTrace();
					((FanfeedActivity)getActivity()).hideProgressDialog();
					((FanfeedActivity)me.getActivity()).showError(e);
				} catch(Exception e2) {
					e2.printStackTrace();
				}
			}

			@Override
			public void memberCertOnMentenance(com.brinoren.sfs.libapi.bean.response.BaseResponseBean maintenanceResponseBean) {
				try {
					((FanfeedActivity)getActivity()).hideProgressDialog();
					((FanfeedActivity)getActivity()).showMaintain(maintenanceResponseBean);
				}catch(Exception e){
					e.printStackTrace();
				}
			}

		});
		task.execute(new MemberCertRequestBean[]{ requestBean });
	}

	/**
	 * Reads the current resource configuration, so it reflects the orientation in effect when
	 * called.
	 */
	@Override
	protected boolean isPortrait(){
		return 	getResources().getConfiguration().orientation == (Configuration.ORIENTATION_PORTRAIT);
	}

	/**
	 * Measures the frame again now that the detail layout is visible, hides the frame, shows the
	 * player area, then runs onAfterCreate, which requests the schedule if the player is not
	 * stopped.
	 */
	protected void playInner(){
		Point videoFrameSize = getVideoFrameSize(R.id.live_detail_player_frame);
    	portWidth = videoFrameSize.x;
    	portHeight = videoFrameSize.y;
    	if(isPortrait()){
    		oldWidth = portWidth;
    		oldHeight = portHeight;
    	}
    	try {
			view.findViewById(R.id.live_detail_player_frame).setVisibility(View.INVISIBLE);
    		parentView.setVisibility(View.VISIBLE);
			this.onAfterCreate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns 0x0 if the id is not found; sizes are also 0 before the first layout pass.
	 */
	protected Point getVideoFrameSize(int id) {
		FrameLayout flayout = (FrameLayout)view.findViewById(id);
    	int w = flayout!=null?flayout.getWidth():0;
    	int h = flayout!=null?flayout.getHeight():0;

    	return new Point(w,h);
	}
	protected void setVideoFrameSize(int w,int h) {
		changeScreenSize(w, h);
	}

	/**
	 * Size of the default display, used as the landscape frame size.
	 */
	protected Point getScreenSize() {
		WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point point = new Point();
		display.getSize(point);
		return point;
	}

	/**
	 * Tears down the player surface by calling surfaceDestroyed with a null holder, marks the
	 * fragment stopped and resets the chat WebView.
	 */
	public void stopPlayer() {
		videoSurfaceView.surfaceDestroyed(null);
		isStopPlayer = true;
		stopWebView();
	}

	/**
	 * Recreates the player only while stopped. Call it before startPlayer, which clears the flag
	 * and would make this a no-op.
	 */
	public void initPlayer() {
		if ( isStopPlayer ) {
			videoSurfaceView.initPlayer();
		}
	}

	/**
	 * Clears the stopped flag, reloads the chat if its tab is selected, then starts the data chain
	 * through getData.
	 */
	public void startPlayer() {
		BLog.d("-->LivePlayerFragment#startPlayer()");
		isStopPlayer = false;

		startWebView();
		getData();

		BLog.d("<--LivePlayerFragment#startPlayer()");
	}

	public boolean isStopPlayer() {
		return isStopPlayer;
	}

	/**
	 * Shows or hides the action bar depending on the selected tab.
	 */
	public void updateActionBarVisible() {
		// If neither tab is selected, or the tabs have not been found yet, the action bar is left
		// as it is.
		if (tabDetail != null && tabDetail.isSelected()) {
			showActionBar();
		    updateTabsScrollVisible(View.VISIBLE);
		} else if (tabComment != null && tabComment.isSelected()) {
			hideActionBar();
			updateTabsScrollVisible(View.GONE);
		}
	}

	/**
	 * Shows the action bar only if one exists and is hidden.
	 */
	private void showActionBar() {
		if (getActivity().getActionBar() != null && !getActivity().getActionBar().isShowing()) {
			getActivity().getActionBar().show();
		}
	}

	/**
	 * Hides the action bar only if one exists and is showing.
	 */
	private void hideActionBar() {
		if (getActivity().getActionBar() != null && getActivity().getActionBar().isShowing()) {
			getActivity().getActionBar().hide();
		}
	}
	/**
	 * Updates the visibility of the main tab bar.
	 */
	private void updateTabsScrollVisible(int visible) {
	    // Looks in the activity's view tree, not this fragment's; if the tab strip is absent,
	    // nothing changes.
	    HorizontalScrollView scrollView = (HorizontalScrollView) me.getActivity().findViewById(R.id.tabs_scroll);
	    if (scrollView != null) {
	        scrollView.setVisibility(visible);
	    }
	}

	/**
	 * Stores the membership id from the certificate response, using 0 when the response, its data
	 * or the id is missing, then continues with preTimeNow.
	 */
	@Override
	public void memberCertOnResponseListener(MemberCertResponseBean memberCertResponseBean) {
		if (memberCertResponseBean != null && memberCertResponseBean.getData() != null && memberCertResponseBean.getData().getMembership_id() != null) {
	    	membershipId = memberCertResponseBean.getData().getMembership_id();
		} else {
			membershipId = 0;
		}

		preTimeNow();
	}

	@SuppressWarnings("unused")
	private void resizeLivePlayer(int divisor) {
		if (divisor < 1) divisor = 1;
		if (videoFramePoint == null) {
			videoFramePoint = getVideoFrameSize(R.id.live_detail_player_frame);
		}
		int w = videoFramePoint.x / divisor;
		int h = videoFramePoint.y / divisor;

		setVideoFrameSize(w, h);
		oldWidth = w;
		oldHeight = h;


		ViewGroup.LayoutParams vlps = (ViewGroup.LayoutParams) thumbnail.getLayoutParams();
		vlps.width = w;
		vlps.height = h;
		thumbnail.setLayoutParams(vlps);


		View v = view.findViewById(R.id.live_detail_player_frame);
		ViewGroup.LayoutParams vlp = v.getLayoutParams();
		vlp.height = h;
	}

	/**
	 * Shows the play-finished alert; onCompletion calls it for both schedule types.
	 */
	private void showLiveEndMessage() {
		final String errorMessage = getString(R.string.live_detail_play_finished);
		((FanfeedActivity)me.getActivity()).showAlert(errorMessage);

	}

	/**
	 * The message is the finished text with "(1", then ":end,now" in epoch seconds unless the
	 * display preference is 1 or a date is missing, then ")". Example: end 1000000 ms and now
	 * 1005000 ms give "(1:1000,1005)".
	 */
	private void showDeliveryEndMessage(Date nowDate, Date endDate) {
        String errorMessage = "";
        String endTimeStr = "";
        if (com.brinoren.sfs.common.core.Preference.getNo_live_time_display() != 1
        		&& nowDate != null
        		&& endDate != null) {
        	endTimeStr = ":" + (endDate.getTime() / 1000) + "," + (nowDate.getTime() / 1000);
        }
        errorMessage = getActivity().getApplicationContext().getString(R.string.live_detail_delivery_finished) + "(" + "1" + endTimeStr + ")";
		((FanfeedActivity)me.getActivity()).showAlert(errorMessage);

	}

	/**
	 * Same format with "2" and the schedule's integer seconds, passed in end-then-now order; for
	 * example, end 900 and now 950 give "(2:900,950)".
	 */
	private void showScheduleEndMessage(int nowSec, int endSec) {
		String errorMessage = "";
		String endTimeStr ="";
		if(com.brinoren.sfs.common.core.Preference.getNo_live_time_display()!=1){
			endTimeStr = ":"+(endSec)+","+(nowSec);
		}
		errorMessage = getString(R.string.live_detail_delivery_finished) + "(" + "2" + endTimeStr + ")";
		((FanfeedActivity)me.getActivity()).showAlert(errorMessage);
	}
}
