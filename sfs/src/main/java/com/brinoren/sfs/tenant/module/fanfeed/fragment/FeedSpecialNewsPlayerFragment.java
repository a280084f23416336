/*
 * Shows a feed article's video in the feed detail screen and runs the player around it. getData
 * loads the article, and the subscription and player-param checks decide whether the play icon
 * appears. A thumbnail tap runs play → basePlay → getPlayerParam → playInner → onAfterCreate,
 * which wires VideoSurfaceView callbacks, rebuilds the control layout and starts the BgnBroker
 * chain of country code, init and startMovie. Player callbacks then start or stop daemon timers
 * for progress polling, putvl reports and a one-shot duration stop, each posting its view work to
 * the shared handler. Controls fade through delayed runnables, and purge() is the shared teardown
 * that most failure paths call first.
 */
package com.brinoren.sfs.tenant.module.fanfeed.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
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
import com.evtato.bean.response.CaptionResponseBean;
import com.evtato.bean.response.InitResponseBean;
import com.evtato.sdk.broker.BgnBroker;
import com.evtato.sdk.broker.listener.BgnBrokerListener;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.PlayerParamResponseBean;
import com.brinoren.sfs.libapi.bean.response.domain.IViewing_limit_user_info;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.fanfeed.activity.attachment.FanfeedDetailCommonActivityFragmentAttachment;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedCategoryType;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.vod.manager.ThumbnailCacheManager;
import com.brinoren.sfs.tenant.module.vod.manager.listener.ThumbnailCacheManagerListener;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.brinoren.sfs.tenant.module.vod.widget.OutlineTextView;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailImageView;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailSeekBar;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleTextView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;

import timber.log.Timber;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import dorlelio.co.jp.bgncustomplayer.BgnExoPlayer;
import com.evtato.core.Preference;
import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.music.service.SFSMusicPlayerService;
import java.util.Iterator;
import android.content.res.Configuration;
import android.os.Build;
import android.view.WindowManager;
import android.content.Intent;
import com.brinoren.sfs.libapi.bean.request.PlayerParamRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.task.PlayerParamTask;
import com.brinoren.sfs.libapi.task.listener.PlayerParamTaskListener;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedDetailModel;
import com.brinoren.sfs.tenant.module.vod.activity.VodDetailCompatActivity;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.os.AsyncTask;
import android.view.animation.AlphaAnimation;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import java.net.MalformedURLException;
import com.brinoren.sfs.libapi.bean.request.RegistMovieHistoryRequestBean;
import com.brinoren.sfs.libapi.bean.response.RegistMovieHistoryResponseBean;
import com.brinoren.sfs.libapi.task.RegistMovieHistoryTask;
import com.brinoren.sfs.libapi.task.listener.RegistMovieHistoryTaskListener;
import java.util.TimerTask;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import com.evtato.bean.response.SttmvResponseBean;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.vod.bean.response.ThumbnailResponseBean;
import java.util.Collections;
import com.evtato.sdk.broker.listener.GetCntryCdTaskListener;
import com.brinoren.sfs.libapi.bean.request.SubscriptionStatusInAppRequestBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.task.SubscriptionStatusInAppTask;
import com.brinoren.sfs.tenant.common.ui.customview.CustomAnimationNetworkImageView;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;
import com.brinoren.sfs.tenant.module.fanfeed.activity.FanfeedActivity;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;
import com.brinoren.sfs.tenant.module.fanfeed.model.MoviePlayInfoModel;
import com.brinoren.sfs.tenant.module.vod.manager.VodHistoryManager;
import java.util.HashMap;
import android.graphics.Point;
import com.evtato.bean.response.PutvlResponseBean;
import com.evtato.sdk.exception.NotPreparationException;
import com.brinoren.sfs.libapi.bean.response.FCTFeedDetailResponseBean;
import com.brinoren.sfs.libapi.task.listener.FCTFeedDetailTaskListener;
import com.brinoren.sfs.tenant.module.fanfeed.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.fanfeed.mapper.FanfeedDetailModelMapper;

public class FeedSpecialNewsPlayerFragment extends FeedSpecialNewsPlayerBaseFragment implements
        View.OnClickListener, Animation.AnimationListener, SeekBar.OnSeekBarChangeListener,
        OnBufferingUpdateListener, OnCompletionListener, OnDispStartListener, OnErrorListener,
        OnPlayerErrorListener, OnInfoListener, OnPreparedListener, OnSeekCompleteListener,
        OnVideoSizeChangedListener, OnKeyEnableListener, BgnBrokerListener,
        ThumbnailCacheManagerListener,
        FanfeedDetailCommonActivityFragmentAttachment.ICommonAttachmentListener,
        SubscriptionStatusInAppTaskListener {

    private static final String RCD_SUCCESS = "00";

    private static final String SSRCD_SUCCESS = "00";
    private static final int SUBTITLE_COUNTRY = 5;
    private static final int MINUTE_SECONDS = 60;
    private static final int DECIMAL_60 = 60;
    private static final int HOUR_MINUTES = 60;
    private static final int MILLISECOND = 1000;
    private static final int AUTO_BAND_VALUE = 0;

    private static final int MILLISECOND250 = 250;

    /**
     * Argument keys are prefixed with the class name so they cannot clash with other entries in
     * the same arguments Bundle; createNewInstance writes all three, while getData reads back only
     * the article number.
     */
    private static final String ARG_PARAM_FEED_LIST_TYPE = FeedSpecialNewsPlayerFragment.class.getName() + ".feed_list_type";
    private static final String ARG_PARAM_TAB_NM = FeedSpecialNewsPlayerFragment.class.getName() + ".tab_nm";
    private static final String ARG_PARAM_ARTICLE_NO = FeedSpecialNewsPlayerFragment.class.getName() + ".article_no";

    /**
     * Every postDelayed call in this class writes the same 5000 ms literally instead of using this
     * constant, so a change to the auto-hide delay has to be made at each call site.
     */
    private final int ANIMATION_DELAY_TIME = 5000;
    /**
     * Guard shared by the fade methods. It is set true when a fade batch starts and cleared by
     * onAnimationEnd (except while paused), initAnimationFlags, cancelAnimation and
     * dispatchAnimation case 3. While it is true, movieOptionFadeIn, movieOptionFadeOut and
     * dispatchAnimation return at once, so taps made during a running fade are dropped rather than
     * queued.
     */
    private boolean isAmimating = false;

    /**
     * Size in pixels of the area the video must fit into; playInner fills it from the measured
     * player frame and changeScreenSize from its caller, and adjustSurfaceView reads both values
     * to compute the fitted surface size.
     */
    int screenw;
    int screenh;


    /**
     * Landscape control state used by dispatchAnimation: 1 means the bars are hidden, 2 means the
     * player bar and title are showing, and 3 means the settings menu or bitrate list is open as
     * well. findViews, initAnimationFlags and the end of the landscape player-bar fade-out all put
     * it back to 1.
     */
    private int landScapeDisplayMode = 1;
    private TextView movieTitle;
    private OutlineTextView outlineTextView;
    private Button detailButton;
    private ToggleButton setting;

    private LinearLayout menuLayout;
    private ToggleButton bitrateSetting;
    private ToggleButton fullScreen;

    private Handler handler = null;
    /**
     * Bitrate choices as built by initBandInfo: index 0 is always the Auto entry tagged with
     * Integer 0, and the rest carry an Integer tag in thousands taken from the player's ABR data.
     * onClick, setBandInfo and updateBandInfo tell entries apart only by these tags, so any new
     * entry needs a numeric tag.
     */
    private ArrayList<ToggleTextView> bands = new ArrayList<ToggleTextView>();

    private LinearLayout bitrateSettingLayout;
    // animation
    // アニメーション
    private Animation menuLayoutFadeInAnimation;

    private Animation menuLayoutFadeOutAnimation;

    private Animation bitrateSettingLayoutFadeInAnimation;
    private Animation bitrateSettingLayoutFadeOutAnimation;
    private LinearLayout playerLayout;
    private TextView endTime;
    // thumbnail
    // サムネイル
    private ImageView thumbnailBackgroundC;
    private RelativeLayout thumbnailLayout;
    private LinearLayout thumbnailBox;
    private RelativeLayout thumbnailR;

    /**
     * True once onPrepared has finished for the current stream. startMovie uses it to choose
     * setPlayPath for the first load or changePlaylist afterwards (and then clears it), and
     * onBufferingUpdate ignores buffering reports until it is set.
     */
    private boolean isPrepared = false;

    private ImageView thumbnailBackgroundL;
    private ImageView thumbnailBackgroundR;
    private ProgressBar thumbnailProgressBarC;
    private ProgressBar thumbnailProgressBarL;
    private RelativeLayout thumbnailC;
    private ProgressBar thumbnailProgressBarR;
    private RelativeLayout thumbnailL;
    private TextView thumbnailTimeC;
    private TextView thumbnailTimeL;
    private TextView thumbnailTimeR;
    private FrameLayout videoFrame;

    /**
     * Lets onVideoSizeChanged resize the surface only once per prepared stream; onPrepared resets
     * it to false so the next stream is fitted again.
     */
    private boolean isAdjustSurfaceView = false;

    /**
     * Visibility given to the subtitle settings button whenever the portrait controls reappear. It
     * starts as GONE, and getCaptionTaskOnResponse sets it to 0, the value of View.VISIBLE, once a
     * caption list exists.
     */
    private int subtitleVisibleState = View.GONE;

    /**
     * setContentView sets this to 1; initPlayNextPrev and onClick wire and handle the
     * previous/next buttons only when it is 1, so any other value hides them.
     */
    private int contentsType = 0;

    private ToggleButton playPause;

    private ImageView playPrev;

    private ImageView playNext;

    private TextView currentTime;
    private ThumbnailSeekBar thumbnailSeekBar;

    private RelativeLayout nextPrevMovieLayout; // 次の動画, 前の動画

    private ImageView playPrevPortrait; // portrait
    private ImageView playNextPortrait; // portrait

    private Animation movieOptionFadeInAnimation;
    private Animation movieOptionFadeOutAnimation;
    private Animation playerLayoutFadeInAnimation;
    private Animation playerLayoutFadeOutAnimation;
    private Animation nextPrevMovieLayoutFadeInAnimation;
    private Animation nextPrevMovieLayoutFadeOutAnimation;
    private Animation movieTitleBoxFadeInAnimation;
    private Animation movieTitleBoxFadeOutAnimation;

    /**
     * Last playback position in milliseconds, refreshed by each PutvlTimerTask run or by
     * setPlayPos. updateMovieInfo shows it instead of the live position while the player is not
     * playing, and onResume pauses and restarts polling only when it is nonzero.
     */
    private int playPos;
    private Timer putvlTimer; // putvl用タイマー
    private HorizontalScrollView subtitleScrollView; // サブタイトルリスト
    private RadioGroup subtitleRadioGroup;
    private SfsInappbillingModule inappbillingModule;

    private VideoSurfaceView videoSurfaceView;

    private TextView subtitle;

    private FrameLayout subtitleLayout;

    private BgnBroker broker;

    private RelativeLayout startImageBox;

    /**
     * Caption data for the current movie. It is created on the first caption-list response and
     * holds the display names, the language codes and the per-code line lists that
     * getSubttlListTaskOnResponse adds later. purge() sets it back to null, and findViews hides
     * the settings button while it is null.
     */
    private CaptionResponseBean subttlXmlBean;

    /**
     * Payload of the last successful init response, read for the play URL, titles, band labels,
     * caption URL, autoplay flag and putvl settings. initBgn sets it to null before each new
     * broker chain, so code that runs before initOnResponse sees null.
     */
    private InitResponseBean.Rtn rtn;

    private String c;

    /**
     * Caption line currently on screen. setSubtitle keeps it while the position stays inside its
     * start and end times and runs the search again only once the position leaves that window;
     * setSubtitleLang clears it when the language changes.
     */
    private CaptionResponseBean.TextlineAttr currentTextline;
    private int album_contents_id;

    private MovieDetailResponseBean.Episode_list_info dataAttr;

    private String imageSmallUrl;

    private String movie_id;

    private int contents_id;

    private String cntryCode;

    private Bundle bundle;

    private RadioButton selectedSubtitleButton;

    private ArrayList<RadioButton> subtitles;
    /**
     * Maps each display name shown on a subtitle button to the language code used as a key in the
     * caption bean's line map; getCaptionTaskOnResponse builds it pair by pair from its two lists.
     */
    private Map<String, String> subtitleLangMap;
    /**
     * Display name of the chosen subtitle language. Null or empty means subtitles are off, and
     * setSubtitle, searchCurrentSubtitle and getSubttlListTaskOnResponse all check it first.
     */
    private String activeSubtitleLang;
    private String countryCode;
    private LinearLayout progressBar;
    private ThumbnailImageView thumbmailImageC;

    private ThumbnailImageView thumbmailImageL;
    private ThumbnailImageView thumbmailImageR;
    protected ImageView playImageView;
    private ThumbnailCacheManager thumbnailCacheManager;
    private RelativeLayout parentView;

    /**
     * Holds the fragment itself for the anonymous task listener in getData, where this would refer
     * to the listener instead.
     */
    private FeedSpecialNewsPlayerFragment me;
    private OnPlayerActionListener onPlayerActionListener = null;
    private OnChangedLimitUserInfo onChangedLimitUserInfo;

    private boolean bIsPortrait = true;

    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");
    private final FanfeedDetailCommonActivityFragmentAttachment commonAttachment =
            new FanfeedDetailCommonActivityFragmentAttachment();
    protected ImageLoader.ImageCache imageCache = new NoImageCache();
    protected ImageLoader imageLoader;
    protected RequestQueue requestQueue;
    /**
     * Re-entry guard for play(). It is set there and during getData's feed request, and cleared by
     * completePlay and by each getData callback, so a thumbnail tap while either is pending starts
     * nothing.
     */
    private boolean isRequesting = false;
    /**
     * True until the playability check answers; the thumbnail case in onClick returns while it is
     * true. Every player-param and subscription outcome that decides isPlayable sets it to false.
     */
    private boolean isRequestingPlayable = true;
    /**
     * True only when the player-param response carried non-empty S, A and D values; changePlayable
     * turns it into the play icon's visibility, and onClick calls play() only while it holds.
     */
    private boolean isPlayable = false;

    protected boolean isSaved = false;
    /**
     * When false, startMovie marks the fragment as playing, which lets onPrepared start autoplay
     * and the timers.
     */
    protected boolean setState = false;

    protected boolean isNonStopPlay = false;
    protected boolean existPrev = false;
    protected boolean existNext = false;
    /**
     * complete() moves on to the next item only when this is true and the non-stop toggle is
     * selected.
     */
    protected boolean isNextPlayable = false;

    /**
     * Values from the player-param response; getPlayerParam stores them and passes them to
     * Preference.inizialize, and setContentView passes them again when the player view is built.
     */
    protected String playerA;
    protected String playerD;
    protected String playerS;
    protected int portWidth;
    protected int portHeight;

    /**
     * View ids recorded in onAttach; getVideoFrameSize measures the FrameLayout with playerFrameId
     * to size the video area.
     */
    private int playerFrameId = -1;

    private int playerViewId = -1;

    private final String FRAGMENT_TAG_PLAYER = "vodPlayer";

    /**
     * Resume point in milliseconds that startMovie hands to setPlayPath or changePlaylist;
     * setStartSec overwrites it with seconds × 1000, so setStartSec(90) gives 90000.
     */
    private int continuePlayPos = 0; // 動画の前回再生位置

    private int startSec = 0;
    /**
     * Automatic stop time in milliseconds, set by setDuration; when it is nonzero and the movie is
     * not VOD, onPrepared schedules DurationTimerTask to end playback after this long.
     */
    private int duration = 0;

    /**
     * Set only by setIsVod. It chooses the orientation handling in setContentView, the click
     * routing in onClick, and whether registMovieHistory, logHistory and removeHistory do
     * anything.
     */
    private boolean isVod = false;

    /**
     * Sent unchanged as the device code in every player-param request.
     */
    private int device_cd = 3;

    /**
     * Thumbnail source map from the player-param response; onPrepared picks the large thumbnail
     * backgrounds when it is non-null and hands it to a new ThumbnailCacheManager.
     */
    public Map<String, PlayerParamResponseBean.Sqnscn_url> sqnscnsMap;

    /**
     * Recorded by playInner from the measured frame, and only while in portrait.
     */
    protected int oldHeight = 0;
    protected int oldWidth = 0;

    /**
     * All three timers are created as daemon Timers, so their tasks run on a background timer
     * thread; each task therefore posts its view updates to handler rather than touching views
     * directly.
     */
    private Timer progressTimer;
    private Timer completionTimer;
    private Timer durationTimer;

    /**
     * Whether playback should continue. onPause sets it true when the video was playing,
     * startMovie sets it when setState is false, and onPrepared starts autoplay and the timers
     * only when it is true.
     */
    private boolean isPlaying;
    private boolean notPlay;
    /**
     * Set in onPause's finally block and cleared by onResume; while it is true the fade methods
     * and onAnimationEnd return early, so no control animation runs in the background.
     */
    private boolean isPaused;
    private boolean isActivityPause;

    /**
     * Host callbacks for moving between movies. onAttach picks them up when the activity
     * implements the interface, setOnPlayerActionListener can replace them, and both the prev/next
     * buttons and non-stop completion call them.
     */
    public interface OnPlayerActionListener {
        void onPlayNext();

        void onPlayPrev();
    }

    /**
     * Receives viewing-limit data after registMovieHistory succeeds; onAttach picks it up from the
     * activity, and it is called only when all four limit fields are present.
     */
    public interface OnChangedLimitUserInfo {
        void onChangedLimitUserInfo(IViewing_limit_user_info userInfo);
    }

    /**
     * Assumed video size until onVideoSizeChanged reports the real one; adjustSurfaceView uses the
     * pair only for its aspect ratio.
     */
    private int width = 854;
    private int height = 480;

    public static final String BUNDLE_PARAM_IS_PLAYING = "isPlaying";
    public static final String BUNDLE_PARAM_IS_PAUSED = "isPaused";
    public static final String BUNDLE_PARAM_PLAY_POS = "playPos";
    public static final String BUNDLE_PARAM_EXIST_PREV = "existPrev";
    public static final String BUNDLE_PARAM_EXIST_NEXT = "existNext";
    public static final String BUNDLE_PARAM_SET_STATE = "setState";
    public static final String BUNDLE_PARAM_A = "a";
    public static final String BUNDLE_PARAM_S = "s";
    public static final String BUNDLE_PARAM_D = "d";
    public static final String BUNDLE_PARAM_WIDTH = "width";
    public static final String BUNDLE_PARAM_HEIGHT = "height";
    public static final String BUNDLE_PARAM_IS_PLAYABLE = "isPlayable";

    public static final String BUNDLE_PARAM_IS_ACTIVITY_PAUSE = "isActivityPause";
    public static final String BUNDLE_PARAM_NOT_PLAY = "notPlay";

    public static final String BUNDLE_IS_VOD = "isVod";
    public static final String BUNDLE_DURATION = "duration";
    public static final String BUNDLE_START_SEC = "startSec";
    public static final String BUNDLE_DEVICE_CD = "deviceCd";

    public static final String BUNDLE_POS = "pos";
    public static final String BUNDLE_ALBUM_CONTENTS_ID = "albumContentsId";
    public static final String BUNDLE_MOVIE_ID = "movieId";
    public static final String BUNDLE_CONTENTS_ID = "contentsId";
    public static final String BUNDLE_IMAGE_SMALL_URL = "imageSmallUrl";
    public static final String BUNDLE_CONTENTS_TYPE = "contentstype";
    public static final String BUNDLE_C = "c";

    /**
     * Builds the fragment with its arguments in a Bundle so they survive re-creation. The category
     * type is stored as Serializable, and getData later reads only the article number back.
     */
    public static FeedSpecialNewsPlayerFragment createNewInstance(
            FeedCategoryType feedCategoryType,
            String tabName,
            int articleNo) {
        FeedSpecialNewsPlayerFragment feedSpecialNewsPlayerFragment = new FeedSpecialNewsPlayerFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_FEED_LIST_TYPE, feedCategoryType);
        args.putInt(ARG_PARAM_ARTICLE_NO, articleNo);
        args.putString(ARG_PARAM_TAB_NM, tabName);
        feedSpecialNewsPlayerFragment.setArguments(args);

        return feedSpecialNewsPlayerFragment;
    }

    /**
     * Takes the optional host interfaces, starts the in-app billing module for this activity,
     * builds the ImageLoader on the application's shared Volley queue, and records the view ids
     * used for sizing. No layout exists yet, so nothing here touches views.
     */
    @Override
    public void onAttach(Activity activity) {
        Timber.d("PlayerFragment#onAttach");
        super.onAttach(activity);
        // getData's listener binds the attachment through this reference, so it has to be set
        // before getData runs.
        me = this;
        if (activity instanceof OnPlayerActionListener) {
            onPlayerActionListener = (OnPlayerActionListener) activity;
        }
        if (activity instanceof OnChangedLimitUserInfo) {
            onChangedLimitUserInfo = (OnChangedLimitUserInfo) activity;
        }

        inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
        // The billing module comes from the shared SfsModuleManager and is given the hosting
        // activity here, before getIsPlayableAsync can run.
        inappbillingModule.onCreate(getActivity());

        TenantApplication application = (TenantApplication) getActivity()
                .getApplication();
        requestQueue = application.getRequestQueue();
        // Thumbnail images for setupCustomDisplayView load through this loader, which uses the
        // NoImageCache field above as its cache.
        imageLoader = new ImageLoader(requestQueue, imageCache);

        // These ids tell getVideoFrameSize which FrameLayout to measure when playInner sizes the
        // video.
        setVideoViewId(R.id.fanfeed_detail_extra_layout);
        setVideoFrameId(R.id.vod_detail_player_frame);
    }

    private ToggleButton nonStopPlay;
    private LinearLayout movieTitleBox;

    // Delayed tasks that fade out each part of the player controls
    private Runnable movieOptionFadeOutRunnable = new Runnable() {
        @Override
        public void run() {
            // Each fade-out runnable catches and logs any exception, so a failure in a delayed
            // fade, for example after a layout swap, does not escape from the handler callback.
            try {
                movieOptionFadeOut();
            } catch (Exception e) {
                e.printStackTrace();
                Timber.e("PlayerFragment#movieOptionFadeOutRunnable", e);
                BLog.e("PlayerFragment#movieOptionFadeOutRunnable", e, new Object[0]);
            }
        }
    };
    private Runnable playerLayoutFadeOutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("playerLayoutFadeOut", "runnable");
            try {
                playerLayoutFadeOut();
            } catch (Exception e) {
                e.printStackTrace();
                Timber.e("PlayerFragment#playerLayoutFadeOutRunnable", e);
                BLog.e("PlayerFragment#playerLayoutFadeOutRunnable", e, new Object[0]);
            }
        }
    };
    private Runnable nextPrevMovieLayoutFadeOutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("nextPrevMovieLayout", "runnable");
            try {
                nextPrevMovieLayoutFadeOut();
            } catch (Exception e) {
                e.printStackTrace();
                Timber.e("PlayerFragment#nextPrevMovieLayoutFadeOutRunnable", e);
                BLog.e("PlayerFragment#nextPrevMovieLayoutFadeOutRunnable", e, new Object[0]);
            }
        }
    };
    private Runnable menuLayoutFadeOutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("menuLayoutFadeOut", "runnable");
            try {
                menuLayoutFadeOut();
            } catch (Exception e) {
                e.printStackTrace();
                Timber.e("PlayerFragment#menuLayoutFadeOutRunnable", e);
                BLog.e("PlayerFragment#menuLayoutFadeOutRunnable", e, new Object[0]);
            }
        }
    };
    private Runnable movieTitleBoxFadeOutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("movieTitleBoxFadeOut", "runnable");
            movieTitleBoxFadeOut();
        }
    };
    private Runnable bitrateSettingLayoutFadeOutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("bitrateSettingLayout", "runnable");
            try {
                bitrateSettingLayoutFadeOut();
            } catch (Exception e) {
                e.printStackTrace();
                Timber.e("PlayerFragment#bitmapSettingLayoutFadeOutRunnable", e);
                BLog.e("PlayerFragment#bitmapSettingLayoutFadeOutRunnable", e, new Object[0]);
            }
        }
    };

    /**
     * mbtc value from the subscription response; subscriptionStatusInAppOnResponse lets non-free
     * content play only when it is 1.
     */
    private int isPaidMember = 0;

    /**
     * True while the user drags the seek bar. updateMovieInfo and CompletionTimerTask leave the
     * bar's progress alone while it is set, and the seek request's callbacks clear it.
     */
    private boolean trackingFlg = false;

    /**
     * Starts true. While it is true, initBgn returns without contacting the broker and
     * showErrorMessage shows nothing; initPlayer clears it and stopPlayer sets it again.
     */
    private boolean isStopPlayer = true;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setContentView(View view) {
		// Builds the player view. It initializes the player library, picks the requested
		// orientation, finds the surface, caption and thumbnail views, loads twelve fade
		// animations, and inflates the control layout that matches device type and orientation
		// into parentView. Whatever happens, the finally block sets the lock-screen preference to
		// true, so every later VOD call takes the locked branch below.
		try {
			Timber.d("-->PlayerFragment#setContentView()");
			BLog.d("-->PlayerFragment#setContentView()");

			// The player library is initialized with the API domain and a raw resource before any
			// VideoSurfaceView call is made.
			BgnExoPlayer.setInit(getActivity().getApplicationContext(), Property.getSfsApiDomain(), R.raw.app);
			// contentsType 1 enables the previous/next controls in initPlayNextPrev and onClick.
			contentsType = 1;

			Preference.inizialize(getActivity(), playerS, playerA, playerD);

			// VOD playback follows the lock preference: unlocked lets the sensor choose, and
			// locked uses the stored orientation, where true means portrait. Non-VOD playback is
			// always forced to portrait.
			if (isVod) {
				if (!com.brinoren.sfs.common.core.Preference.getLockScreen()) {
					getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
				} else {
					if (com.brinoren.sfs.common.core.Preference.getLockScreenOriantation()) {
						getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					} else {
						getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					}
				}
			} else {
				getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
			parentView = (RelativeLayout) view.findViewById(R.id.parentView);
			// The view starts transparent and hidden; playInner makes it visible when playback
			// starts, and visibleWaitingPage or the error paths hide it again.
			parentView.setBackgroundColor(Color.argb(0, 0, 0, 0));
			parentView.setVisibility(View.GONE);
			progressBar = (LinearLayout) view.findViewById(R.id.progressBar);
			videoSurfaceView = (VideoSurfaceView) view.findViewById(R.id.videoSurfaceView);
			// init() runs here, before initSDK registers listeners on the same view in
			// onAfterCreate.
			videoSurfaceView.init();
			startImageBox = (RelativeLayout) view.findViewById(R.id.startImageBox);
			startImageBox.setVisibility(View.GONE);
			movieTitleBox = (LinearLayout) view.findViewById(R.id.movieTitleBox);
			movieTitle = (TextView) view.findViewById(R.id.movieTitle);
			thumbnailBox = (LinearLayout) view.findViewById(R.id.thumbnailBox);
			// サムネイル
			this.thumbnailLayout = (RelativeLayout) view.findViewById(R.id.thumbnailLayout);
			this.thumbnailL = (RelativeLayout) view.findViewById(R.id.thumbnailL);
			this.thumbnailC = (RelativeLayout) view.findViewById(R.id.thumbnailC);
			this.thumbnailR = (RelativeLayout) view.findViewById(R.id.thumbnailR);
			this.thumbnailBackgroundL = (ImageView) view.findViewById(R.id.thumbnailBackgroundL);
			this.thumbnailBackgroundC = (ImageView) view.findViewById(R.id.thumbnailBackgroundC);
			this.thumbnailBackgroundR = (ImageView) view.findViewById(R.id.thumbnailBackgroundR);
			this.thumbnailProgressBarL = (ProgressBar) view.findViewById(R.id.thumbnailProgressBarL);
			this.thumbnailProgressBarC = (ProgressBar) view.findViewById(R.id.thumbnailProgressBarC);
			this.thumbnailProgressBarR = (ProgressBar) view.findViewById(R.id.thumbnailProgressBarR);
			this.thumbmailImageL = (ThumbnailImageView) view.findViewById(R.id.thumbnailImageL);
			this.thumbmailImageC = (ThumbnailImageView) view.findViewById(R.id.thumbnailImageC);
			this.thumbmailImageR = (ThumbnailImageView) view.findViewById(R.id.thumbnailImageR);
			this.thumbnailTimeL = (TextView) view.findViewById(R.id.thumbnailTimeL);
			this.thumbnailTimeC = (TextView) view.findViewById(R.id.thumbnailTimeC);
			this.thumbnailTimeR = (TextView) view.findViewById(R.id.thumbnailTimeR);

			subtitleLayout = (FrameLayout) view.findViewById(R.id.subtitleLayout);
			outlineTextView = (OutlineTextView) view.findViewById(R.id.outlineTextView);

			// Each view group gets its own pair of fade animations because onAnimationEnd
			// identifies which group finished by comparing Animation instances.
			movieOptionFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
			movieOptionFadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
			playerLayoutFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
			playerLayoutFadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
			nextPrevMovieLayoutFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
			nextPrevMovieLayoutFadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
			menuLayoutFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
			menuLayoutFadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
			bitrateSettingLayoutFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
			bitrateSettingLayoutFadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
			movieTitleBoxFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
			movieTitleBoxFadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);

			// The Handler binds to the looper of the thread running setContentView; every timer
			// task and player callback posts its UI work through it, and all delayed fade-outs are
			// queued on it.
			handler = new android.os.Handler();

			// Taps on the video itself go to onClick, which routes them to
			// onVideoSurfaceViewClick.
			setOnClickListener(videoSurfaceView, this);
			movieOptionFadeInAnimation.setAnimationListener(this);
			movieOptionFadeOutAnimation.setAnimationListener(this);
			playerLayoutFadeInAnimation.setAnimationListener(this);
			playerLayoutFadeOutAnimation.setAnimationListener(this);
			nextPrevMovieLayoutFadeInAnimation.setAnimationListener(this);
			nextPrevMovieLayoutFadeOutAnimation.setAnimationListener(this);
			menuLayoutFadeInAnimation.setAnimationListener(this);
			menuLayoutFadeOutAnimation.setAnimationListener(this);
			bitrateSettingLayoutFadeInAnimation.setAnimationListener(this);
			bitrateSettingLayoutFadeOutAnimation.setAnimationListener(this);
			movieTitleBoxFadeInAnimation.setAnimationListener(this);
			movieTitleBoxFadeOutAnimation.setAnimationListener(this);

			LayoutInflater inflater = LayoutInflater.from(getActivity());

			// The control layout is inflated into parentView as a child; adjustLayout later
			// removes the child at index 5 and inflates a fresh one, so the inflated layout is
			// expected to land at that index.
			if (com.brinoren.sfs.common.core.Preference.getLockScreen() && isVod) {

				if (com.brinoren.sfs.common.core.Preference.getLockScreenOriantation()) {
					getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					if (isSmartPhone()) {
						inflater.inflate(R.layout.view_module_vod_detail_sp_port, parentView);
					} else {
						inflater.inflate(R.layout.view_module_vod_detail_tab_port, parentView);
					}
				} else {
					getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					if (isSmartPhone()) {
						inflater.inflate(R.layout.view_module_vod_detail_sp_land, parentView);
					} else {
						inflater.inflate(R.layout.view_module_vod_detail_tab_land, parentView);
					}
				}
			} else {
				// Without a lock the four device/orientation combinations are tested separately;
				// exactly one of them matches, so one layout is inflated.
				if (isSmartPhone() && isPortrait()) {
					inflater.inflate(R.layout.view_module_vod_detail_sp_port, parentView);
				}
				if (isSmartPhone() && !isPortrait()) {
					inflater.inflate(R.layout.view_module_vod_detail_sp_land, parentView);
				}
				if (!isSmartPhone() && isPortrait()) {
					inflater.inflate(R.layout.view_module_vod_detail_tab_port, parentView);
				}
				if (!isSmartPhone() && !isPortrait()) {
					inflater.inflate(R.layout.view_module_vod_detail_tab_land, parentView);
				}
			}
		} finally {
			BLog.d("<--PlayerFragment#setContentView()");
			Timber.d("<--PlayerFragment#setContentView");
			// Runs even when something above throws, so the lock preference is always left set.
			com.brinoren.sfs.common.core.Preference.setLockScreen(true);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void findViews() {
		// Looks up the controls inside the freshly inflated control layout and resets their
		// starting state. adjustLayout calls it after every re-inflation, so these fields always
		// point at the current layout's views.
		try {
			Timber.d("-->PlayerFramgment#findViews()");
			BLog.d("-->PlayerFragment#findViews()");

			this.playerLayout = (LinearLayout) view.findViewById(R.id.playerLayout);
			this.menuLayout = (LinearLayout) view.findViewById(R.id.menuLayout);
			this.bitrateSettingLayout = (LinearLayout) view.findViewById(R.id.bitrateSettingLayout);
			this.nextPrevMovieLayout = (RelativeLayout) view.findViewById(R.id.nextPrevMovie);
			this.playPause = (ToggleButton) view.findViewById(R.id.playPause);
			this.setting = (ToggleButton) view.findViewById(R.id.settings);
			this.bitrateSetting = (ToggleButton) view.findViewById(R.id.bitrate);
			this.fullScreen = (ToggleButton) view.findViewById(R.id.fullScreen);
			this.nonStopPlay = (ToggleButton) view.findViewById(R.id.nonStop);
			this.thumbnailSeekBar = (ThumbnailSeekBar) view.findViewById(R.id.seekBar);
			this.currentTime = (TextView) view.findViewById(R.id.currentTime);
			this.endTime = (TextView) view.findViewById(R.id.endTime);
			this.playPrev = (ImageView) view.findViewById(R.id.playPrev);
			this.playNext = (ImageView) view.findViewById(R.id.playNext);
			playPrevPortrait = (ImageView) view.findViewById(R.id.player_prev_story);
			playNextPortrait = (ImageView) view.findViewById(R.id.player_next_story);

			// Prev/next buttons start hidden; initPlayNextPrev, which adjustLayout calls right
			// after, decides which ones to show.
			this.playPrev.setVisibility(View.GONE);
			this.playNext.setVisibility(View.GONE);

			playPrevPortrait.setVisibility(View.GONE);
			playNextPortrait.setVisibility(View.GONE);

			// With caption data already loaded, as after a rotation, the subtitle buttons are
			// rebuilt in the new layout; otherwise the settings button stays hidden until
			// getCaptionTaskOnResponse arrives.
			if (subttlXmlBean != null) {
				settingSubtitleUI();
			}else{
				if (this.setting != null) {
					this.setting.setVisibility(View.GONE);
				}
			}

			// INVISIBLE keeps the button's slot in the bar; initBandInfo makes it visible once
			// bitrate labels exist.
			if (this.bitrateSetting != null) {
				this.bitrateSetting.setVisibility(View.INVISIBLE);
			}
			if (this.nonStopPlay != null) {
				// The non-stop toggle reflects the stored preference, so it survives layout
				// rebuilds.
				this.nonStopPlay.setSelected(com.brinoren.sfs.common.core.Preference.getNonStopFlg());
			}

			// New views have no running animations, so the fade state and landscape mode restart
			// from the hidden state.
			isAmimating = false;
			landScapeDisplayMode = 1;
		} finally {
			Timber.d("<--PlayerFramgment#findViews()");
			BLog.d("<--PlayerFragment#findViews()");
		}
	}

	private void settingSubtitleUI() {
		// Builds one radio button per caption language plus an Off button, placed in a
		// LinearLayout inside a new RadioGroup inside the subtitle scroll view. Ids are given in
		// order: Off gets 0 and languages get 1..n, so a display list ["A","B"] gives Off=0, A=1,
		// B=2, and setSubtitleLang treats id 0 as Off. Each button's tag and text are its display
		// name, and highlighting goes through subtitleButtonSelect backgrounds, which also record
		// selectedSubtitleButton.
		try {
			Timber.d("-->PlayerFragment#settingSubtitleUI()");
			subtitleScrollView = (HorizontalScrollView) view.findViewById(R.id.subtitleList);

			LinearLayout subtitleLayout = new LinearLayout(getActivity());
			subtitleLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			subtitleLayout.setGravity(Gravity.RIGHT);

			subtitleRadioGroup = new RadioGroup(getActivity());
			subtitleRadioGroup.setLayoutParams(
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
			);
			subtitleRadioGroup.setOrientation(LinearLayout.HORIZONTAL);

			subtitles = new ArrayList<>();

			int i = 0;
			RadioButton button;
			button = new RadioButton(getActivity());
			button.setId(i++);
			button.setLayoutParams(new LinearLayout.LayoutParams(300, 200));
			button.setButtonDrawable(ResourceHelper.getDrawable(getActivity(), R.drawable.shape_module_vod_detail_player_subtitle_button));  // set btn image select list
			button.setText(getActivity().getResources().getString(R.string.movie_detail_player_subtitle_off));
			button.setTag(getActivity().getResources().getString(R.string.movie_detail_player_subtitle_off));
			button.setTextColor(getActivity().getResources().getColor(R.color.movie_player_subtitle_button_text_color));
			button.setGravity(Gravity.CENTER);
			button.setOnClickListener(this);
			subtitleLayout.addView(button);
			subtitles.add(button);

			// Display names come from the caption bean, so getCaptionTaskOnResponse must have set
			// subttlXmlBean before this runs.
			Iterator<String> iterator = subttlXmlBean.getDisplayCntryList().iterator();

			while (iterator.hasNext()) {
				String subtitleLangName = iterator.next();
				RadioButton subtitleButton = new RadioButton(getActivity());
				subtitleButton.setId(i++);
				subtitleButton.setLayoutParams(new LinearLayout.LayoutParams(300, 200));
				subtitleButton.setButtonDrawable(ResourceHelper.getDrawable(getActivity(), R.drawable.shape_module_vod_detail_player_subtitle_button));  // set btn image select list
				subtitleButton.setText(subtitleLangName);
				subtitleButton.setTag(subtitleLangName);
				subtitleButton.setTextColor(getActivity().getResources().getColor(R.color.movie_player_subtitle_button_text_color));
				subtitleButton.setGravity(Gravity.CENTER);
				subtitleButton.setOnClickListener(this);
				subtitleLayout.addView(subtitleButton);
				subtitles.add(subtitleButton);
				// With an active language, only the button whose name equals it is highlighted;
				// with none, every language button is drawn unselected and the Off button is
				// highlighted after the loop.
				if (!TextUtils.isEmpty(activeSubtitleLang)) {
					subtitleButtonSelect(subtitleButton, activeSubtitleLang.equals(subtitleLangName));
				} else {
					subtitleButtonSelect(subtitleButton, false);
					subtitleRadioGroup.check(i - 1);
				}
			}
			if (TextUtils.isEmpty(activeSubtitleLang)) {
				subtitleButtonSelect(button, true);
				subtitleRadioGroup.check(0);
			}
			subtitleRadioGroup.addView(subtitleLayout);

			// Clears any previous group so that rebuilding after a rotation or a new caption list
			// does not stack button rows.
			subtitleScrollView.removeAllViews();
			subtitleScrollView.addView(subtitleRadioGroup);
		} finally {
			Timber.d("<--PlayerFragment#settingSubtitleUI()");
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setListeners() {
		try {
			// Attaches onClick to the bar controls and makes this fragment the seek listener;
			// prev/next, band and subtitle buttons get their listeners where they are created or
			// enabled.
			Timber.d("-->PlayerFragment#setListeners()");
			BLog.d("-->PlayerFragment#setListeners()");
			setOnClickListener(playPause, this);
			setOnClickListener(setting, this);
			setOnClickListener(bitrateSetting, this);
			setOnClickListener(fullScreen, this);
			setOnClickListener(nonStopPlay, this);
			setOnSeekBarChangeListener(thumbnailSeekBar, this);

		} finally {
			Timber.d("<--PlayerFragment#setListeners()");
			BLog.d("<--PlayerFragment#setListeners()");
		}
	}

	/**
	 * 表示状態を設定する
	 *
	 * @param view       ビュー
	 * @param visibilile 表示状態
	 */
	private void setVisible(View view, int visibilile) {
		// Null-checks the view because the phone and tablet layouts do not all contain every
		// control.
		if (view != null) {
			view.setVisibility(visibilile);
		}
	}

	/**
	 * ビデオ再生画面（プレイヤーコントローラー表示すべきレイアウトを表示する）
	 */
	protected void visibleLayout() {
		try {
			// Posted when the portrait fade-in finishes, to make the bar's buttons visible again
			// after goneLayout hid them; it then rebuilds the band list and the prev/next wiring
			// for the current state.
			Timber.d("-->PlayerFragment#visibleLayout()");
			BLog.d("-->PlayerFragment#visibleLayout()");
			setVisible(thumbnailProgressBarL, View.VISIBLE);
			setVisible(thumbnailProgressBarC, View.VISIBLE);
			setVisible(thumbnailProgressBarR, View.VISIBLE);

			setVisible(playPause, View.VISIBLE);
			setVisible(thumbnailSeekBar, View.VISIBLE);
			setVisible(nonStopPlay, View.VISIBLE);
			setVisible(bitrateSetting, View.VISIBLE);
			// 字幕設定は条件つき
			if (subtitleLangMap != null) {
				// The settings button is touched only once a caption map exists, and its selected
				// state is cleared so the menu icon does not stay highlighted.
				setVisible(setting, subtitleVisibleState);
				if (setting.getSelected()) {
					setting.setSelected(false);
				}
			}
			setVisible(fullScreen, View.VISIBLE);
			initBandInfo();
			initPlayNextPrev();
		} finally {
			Timber.d("<--PlayerFragment#visibleLayout()");
			BLog.d("<--PlayerFragment#visibleLayout()");
		}
	}

	/**
	 * ビデオ再生画面（プレイヤーコントローラー隠すべきレイアウトを隠す）
	 */
	protected void goneLayout() {
		try {
			// Posted when the portrait fade-out finishes. The settings button becomes INVISIBLE
			// rather than GONE, so it keeps its place in the bar; everything else, including each
			// band entry, becomes GONE.
			Timber.d("-->PlayerFragment#goneLayout()");
			BLog.d("-->PlayerFragment#goneLayout()");
			setVisible(thumbnailLayout, View.GONE);//サムネイル画像
			setVisible(movieTitleBox, View.GONE);
			setVisible(menuLayout, View.GONE);
			setVisible(thumbnailProgressBarL, View.GONE);
			setVisible(thumbnailProgressBarC, View.GONE);
			setVisible(thumbnailProgressBarR, View.GONE);
			setVisible(playPause, View.GONE);
			setVisible(thumbnailSeekBar, View.GONE);
			setVisible(nonStopPlay, View.GONE);
			setVisible(bitrateSetting, View.GONE);
			setVisible(setting, View.INVISIBLE);
			setVisible(fullScreen, View.GONE);
			setVisible(playPrev, View.GONE);
			setVisible(playNext, View.GONE);
			setVisible(playPrev, View.GONE);
			setVisible(playNext, View.GONE);

			setVisible(playPrevPortrait, View.GONE);
			setVisible(playNextPortrait,  View.GONE);

			for (ToggleTextView titleTextView : bands) {
				setVisible(titleTextView, View.GONE);
			}
		} finally {
			Timber.d("<--PlayerFragment#goneLayout()");
			BLog.d("<--PlayerFragment#goneLayout()");
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onAfterCreate() throws Exception {
		try {
			// Runs after the player view exists, from playInner or initPlayer. Listeners are
			// registered on the surface before initBgn can start the broker chain that loads a
			// stream, and the surface is sized before adjustLayout rebuilds the controls around
			// it. The app's music playback service is stopped at the end.
			Timber.d("-->PlayerFragment#onAfterCreate()");
			BLog.d("-->PlayerFragment#onAfterCreate()");
			initSDK();
			adjustSurfaceView();
			adjustLayout();
			initBgn();
			SFSMusicPlayerService.musicStopCommand(getActivity().getApplicationContext());
		} finally {
			Timber.d("<--PlayerFragment#onAfterCreate()");
			BLog.d("<--PlayerFragment#onAfterCreate()");
		}
	}

    /**
     * {@inheritDoc}
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Handles rotation without recreating the fragment. It records the new orientation for
        // adjustSurfaceView's margins, refits the video, re-inflates the matching control layout
        // and restores the subtitle button highlight. Any exception is logged rather than thrown.
        try {
            Log.d("Research",
                    "StopAndRotate:onConfigurationChanged()");
            Timber.d("-->PlayerFragment#onConfigurationChanged()");
            BLog.d("-->PlayerFragment#onConfigurationChanged()");
            super.onConfigurationChanged(newConfig);
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                bIsPortrait = true;
            } else {
                bIsPortrait = false;
            }
            adjustSurfaceView();
            adjustLayout();
            // Portrait has no title overlay, so any fade on it is cancelled and it is hidden;
            // landscape keeps it INVISIBLE so movieTitleBoxFadeIn can show it later.
            if (isPortrait() && movieTitleBox.getVisibility() == View.VISIBLE) {
                movieTitleBoxFadeOutAnimation.cancel();
                movieTitleBoxFadeInAnimation.cancel();
                movieTitleBox.setVisibility(View.GONE);
            } else if (!isPortrait()) {
                movieTitleBox.setVisibility(View.INVISIBLE);
            }
            // After adjustLayout rebuilt the subtitle buttons, all highlights are cleared and
            // selectedSubtitleButton is highlighted again; when a button is selected, the settings
            // button is shown.
            allSubtitleOff();
            subtitleButtonSelect(selectedSubtitleButton, true);
            if (selectedSubtitleButton != null) {
                setting.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("PlayerFragment#onConfigurationChanged", e);
            BLog.e("PlayerFragment#onConfigurationChanged", e);
        } finally {
            Timber.d("<--PlayerFragment#onConfigurationChanged()");
            BLog.d("<--PlayerFragment#onConfigurationChanged()");
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        // Marks the fragment as not playing and keeps the screen on while it is visible. When
        // returning with a saved position it pauses the surface and restarts progress polling so
        // the labels show that position. After a real pause it posts the control unblock to the
        // handler and hides any controls that were left visible.
        try {
            Log.d("Research",
                    "StopAndRotate:onResume()");
            Timber.d("-->PlayerFragment#onResume()");
            BLog.d("-->PlayerFragment#onResume()");
            super.onResume();
            notPlay = true;
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // A nonzero playPos means PutvlTimerTask or setPlayPos recorded a position earlier.
            if (playPos != 0 && videoSurfaceView.isEnabled()) {
                isPlaying = false;
                if (videoSurfaceView != null) {
                    if (videoSurfaceView.isPlaying()) {
                        videoSurfaceView.pause();
                        playPause.setSelected(false);
                        Log.d("Research",
                                "StopAndRotate:playPos = 0");
                    }
                }
                if (progressTimer == null) {
                    progressTimer = new Timer(true);
                    progressTimer.schedule(new ProgressTimerTask(), 0,
                            250L);
                } else {
                    progressTimer.cancel();
                    progressTimer.purge();
                    // a cancelled Timer cannot be scheduled again
                    progressTimer = new Timer(true);
                    progressTimer.schedule(new ProgressTimerTask(), 0,
                            250L);
                }
            }
            // isPaused was set by onPause; clearing it first lets movieOptionFadeOut and
            // movieTitleBoxFadeOut run again below.
            if (isPaused) {
                isPaused = false;
                // When playback was not running at pause time, the controls are re-enabled and the
                // band highlight refreshed on the handler's next loop.
                if (!isPlaying) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                initLockScreen();
                                updateBandInfo(videoSurfaceView);
                                blockPlayer(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Timber.e(
                                        "PlayerFragment#onResume#run#run()",
                                        e);
                                BLog.e("PlayerFragment#onResume#run#run()", e);
                            }
                        }
                    });
                }
                // isAmimating is cleared and the queued fade-out dropped, so the controls fade out
                // right away instead of staying on screen after the return.
                if (isPortrait()) {
                    if (playerLayout.getVisibility() == View.VISIBLE) {
                        isAmimating = false;
                        handler.removeCallbacks(movieOptionFadeOutRunnable);
                        movieOptionFadeOut();
                    }
                } else {
                    if (movieTitleBox.getVisibility() == View.VISIBLE) {
                        isAmimating = false;
                        handler.removeCallbacks(movieTitleBoxFadeOutRunnable);
                        movieTitleBoxFadeOut();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("PlayerFragment#onResume()", e);
            BLog.e("PlayerFragment#onResume()", e);
        } finally {
            Timber.d("<--PlayerFragment#onResume()");
            BLog.d("<--PlayerFragment#onResume()");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        // Pauses a playing video, remembers that it was playing and saves VOD history. It then
        // always marks the fragment paused and calls purge(), which cancels the progress and putvl
        // timers, drops caption data and purges the broker.
        try {
            Timber.d("-->PlayerFragment#onPause()");
            BLog.d("-->PlayerFragment#onPause()");
            super.onPause();
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (videoSurfaceView != null) {
                if (videoSurfaceView != null && videoSurfaceView.isPlaying()) {
                    videoSurfaceView.pause();
                    playPause.setSelected(false);
                    // isPlaying true here records that playback was running when the activity
                    // paused.
                    isPlaying = true;
                    logHistory();
                }
            }
            if (videoSurfaceView != null) {
            	Log.d("Research", "StopAndRotate:playPos=" + playPos);
                Timber.d("playPos:【%d】", playPos);
                BLog.d("playPos:【%d】", playPos);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("PlayerFragment#onPause()", e);
            BLog.e("PlayerFragment#onPause()", e);
        } finally {
            isPaused = true;
            purge();
            Timber.d("<--PlayerFragment#onPause()");
            BLog.d("<--PlayerFragment#onPause()");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        // Stops fades and queued runnables, runs purge(), and cancels the duration timer, which
        // purge() does not cover.
        try {
            Timber.d("-->PlayerFragment#onDestroy()");
            BLog.d("-->PlayerFragment#onDestroy()");
            super.onDestroy();
            cancelAnimation();
            purge();
            if (durationTimer != null) {
                durationTimer.cancel();
                durationTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("PlayerFragment#onDestroy()", e);
            BLog.e("PlayerFragment#onDestroy()", e);
        } finally {
            Timber.d("<--PlayerFragment#onDestroy()");
            BLog.d("<--PlayerFragment#onDestroy()");
        }
    }

    private void initSDK() {
        // Registers this fragment for every player event; it must run before initBgn so that
        // prepare, buffering and error callbacks for the first stream reach this fragment.
        try {
            Timber.d("-->PlayerFragment#initSDK()");
            BLog.d("-->PlayerFragment#initSDK()");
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
            Timber.d("<--PlayerFragment#initSDK()");
            BLog.d("<--PlayerFragment#initSDK()");
        }
    }

    private void adjustLayout() {
        // Replaces the control layout for the current device and orientation. It removes the
        // progress overlay and the old controls at child index 5, inflates the new controls,
        // adjusts the band and thumbnail positions, and re-adds the overlay last so it is drawn
        // above the controls. It then rebinds every field and listener and resets the fade state.
        try {
            Timber.d("-->PlayerFragment#adjustLayout()");
            BLog.d("-->PlayerFragment#adjustLayout()");
            parentView.removeView(progressBar);
            parentView.removeViewAt(5);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            if (isSmartPhone() && isPortrait()) {
            	BLog.d("isSmartPhone() && isPortrait()");
	            inflater.inflate(R.layout.view_module_vod_detail_sp_port, parentView);
	            RelativeLayout bandLayout = (RelativeLayout) parentView.getChildAt(5);
	            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bandLayout
	                    .getLayoutParams();
	            // In portrait the control block sits below the video box rather than over it.
	            lp.addRule(RelativeLayout.BELOW, R.id.videoSurfaceViewBox);
	            bandLayout.setLayoutParams(lp);
	            RelativeLayout.LayoutParams lpbandBox = (RelativeLayout.LayoutParams) thumbnailBox
	                    .getLayoutParams();
	            // The negative top margin lifts the thumbnail strip above the seek bar; at density
	            // 2.0, pxFromDp(-96) is (int)(-192 + 0.5) = -191.
	            lpbandBox.topMargin = pxFromDp(-96);
	            lpbandBox.leftMargin = pxFromDp(4);
	            thumbnailBox.setLayoutParams(lpbandBox);
            }
            if (isSmartPhone() && !isPortrait()) {
            	BLog.d("isSmartPhone() && !isPortrait()");
	            inflater.inflate(R.layout.view_module_vod_detail_sp_land, parentView);
	            RelativeLayout.LayoutParams lpbandBox = (RelativeLayout.LayoutParams) thumbnailBox
	                    .getLayoutParams();
	            lpbandBox.topMargin = pxFromDp(-160);
	            lpbandBox.leftMargin = pxFromDp(20);
	            thumbnailBox.setLayoutParams(lpbandBox);
            }
            if (!isSmartPhone() && isPortrait()) {
            	BLog.d("!isSmartPhone() && isPortrait()");
	            inflater.inflate(R.layout.view_module_vod_detail_tab_port, parentView);
	            RelativeLayout bandLayout = (RelativeLayout) parentView.getChildAt(5);
	            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bandLayout
	                    .getLayoutParams();
	            lp.addRule(RelativeLayout.BELOW, R.id.videoSurfaceViewBox);
	            bandLayout.setLayoutParams(lp);
	            RelativeLayout.LayoutParams lpbandBox = (RelativeLayout.LayoutParams) thumbnailBox
	                    .getLayoutParams();
	            lpbandBox.topMargin = pxFromDp(-96);
	            lpbandBox.leftMargin = pxFromDp(26);
	            thumbnailBox.setLayoutParams(lpbandBox);
            }
            if (!isSmartPhone() && !isPortrait()) {
            	BLog.d("!isSmartPhone() && !isPortrait()");
	            inflater.inflate(R.layout.view_module_vod_detail_tab_land, parentView);
	            RelativeLayout.LayoutParams lpbandBox = (RelativeLayout.LayoutParams) thumbnailBox
	                    .getLayoutParams();
	            lpbandBox.topMargin = pxFromDp(-160);
	            lpbandBox.leftMargin = pxFromDp(36);
	            thumbnailBox.setLayoutParams(lpbandBox);
            }
            parentView.addView(progressBar);
            findViews();
            setListeners();
            initPlayPause();
            initLockScreen();
            initPlayNextPrev();
            initBandInfo();
            initMovieTitle();
            initAnimationFlags();
            if (videoSurfaceView != null) {
                // When the player reports keys disabled, the band and seek controls stay off until
                // onKeyEnable unblocks them.
                if (!videoSurfaceView.isKeyEnable()) {
                    for (ToggleTextView band : bands) {
                        band.setEnabled(false);
                    }
                    thumbnailSeekBar.setEnabled(false);
                }
            }
        } finally {
            Timber.d("<--PlayerFragment#adjustLayout()");
            BLog.d("<--PlayerFragment#adjustLayout()");
        }
    }

    /**
     * Converts density-independent units to pixels by multiplying by the display density, adding
     * 0.5 and truncating; for positive values this rounds to the nearest pixel, so 10 dp at
     * density 1.35 gives 13.5 + 0.5 = 14.
     */
    int pxFromDp(double dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5);
    }

    private void initPlayPause() {
        // Selected means playing; the toggle is matched to the player's actual state after each
        // layout rebuild.
        try {
            Timber.d("-->PlayerFragment#initPlayPause()");
            BLog.d("-->PlayerFragment#initPlayPause()");
            if (videoSurfaceView != null && playPause != null) {
                if (videoSurfaceView.isPlaying()) {
                    playPause.setSelected(true);
                } else {
                    playPause.setSelected(false);
                }
            }
        } finally {
            Timber.d("<--PlayerFragment#initPlayPause()");
            BLog.d("<--PlayerFragment#initPlayPause()");
        }
    }

    private void initLockScreen() {
        // Contains only trace logging.
        try {
            Timber.d("-->PlayerFragment#initLockScreen()");
            BLog.d("-->PlayerFragment#initLockScreen()");
        } finally {
            Timber.d("<--PlayerFragment#initLockScreen()");
            BLog.d("<--PlayerFragment#initLockScreen()");
        }
    }

    private void initMovieTitle() {
        try {
            Timber.d("-->PlayerActivity#initMovieTitle()");
            BLog.d("-->PlayerActivity#initMovieTitle()");
            // Shows series and title on two lines, so "Series" and "Ep 3" become "Series\nEp 3";
            // nothing changes when init data is missing or the title is empty.
            if (rtn != null && !TextUtils.isEmpty(rtn.getTitle_str())) {
                String series = rtn.getSeries_str();
                String title = rtn.getTitle_str();
                movieTitle.setText(String.format("%s\n%s", series, title));
            }
        } finally {
            Timber.d("<--PlayerActivity#initMovieTitle()");
            BLog.d("<--PlayerActivity#initMovieTitle()");
        }
    }

    private void initPlayNextPrev() {
        // Decides which previous/next controls are live. Landscape uses playPrev and playNext
        // inside the bar, while portrait uses the overlay icons, whose enabled flag is what
        // movieOptionFadeIn and movieOptionFadeOut check before showing them. A direction with no
        // item, or any contentsType other than 1, is hidden and loses its click listener.
        try {
            Timber.d("-->PlayerFragment#initPlayNextPrev()");
            BLog.d("-->PlayerFragment#initPlayNextPrev()");
            if (contentsType != 1) {
                playPrev.setVisibility(View.GONE);
                playNext.setVisibility(View.GONE);
                playPrev.setOnClickListener(null);
                playNext.setOnClickListener(null);
                playPrevPortrait.setVisibility(View.GONE);
                playNextPortrait.setVisibility(View.GONE);
                playPrevPortrait.setOnClickListener(null);
                playNextPortrait.setOnClickListener(null);
                playPrevPortrait.setEnabled(false);
                playNextPortrait.setEnabled(false);
            } else {
                if (existPrev) {
                    if (isPortrait()) {
                        playPrev.setVisibility(View.GONE);
                        playPrev.setOnClickListener(null);
                        // In portrait the overlay icon is only made opaque and clickable here;
                        // movieOptionFadeIn sets its visibility.
                        playPrevPortrait.setAlpha(1);
                        playPrevPortrait.setOnClickListener(this);
                        playPrevPortrait.setEnabled(true);
                    } else {
                        playPrev.setVisibility(View.VISIBLE);
                        playPrev.setOnClickListener(this);
                        playPrevPortrait.setVisibility(View.GONE);
                        playPrevPortrait.setAlpha(0);
                        playPrevPortrait.setOnClickListener(null);
                        playPrevPortrait.setEnabled(false);
                    }
                } else {
                    playPrev.setVisibility(View.GONE);
                    playPrev.setOnClickListener(null);
                    playPrevPortrait.setVisibility(View.GONE);
                    playPrevPortrait.setAlpha(0);
                    playPrevPortrait.setOnClickListener(null);
                    playPrevPortrait.setEnabled(false);
                }
                if (existNext) {
                    if (isPortrait()) {
                        playNext.setVisibility(View.GONE);
                        playNext.setOnClickListener(null);
                        playNextPortrait.setAlpha(1);
                        playNextPortrait.setOnClickListener(this);
                        playNextPortrait.setEnabled(true);
                    } else {
                        playNext.setVisibility(View.VISIBLE);
                        playNext.setOnClickListener(this);
                        playNextPortrait.setVisibility(View.GONE);
                        playNextPortrait.setAlpha(0);
                        playNextPortrait.setOnClickListener(null);
                        playNextPortrait.setEnabled(false);
                    }
                } else {
                    playNext.setVisibility(View.GONE);
                    playNext.setOnClickListener(null);
                    playNextPortrait.setVisibility(View.GONE);
                    playNextPortrait.setAlpha(0);
                    playNextPortrait.setOnClickListener(null);
                    playNextPortrait.setEnabled(false);
                }
            }
            // The mini background for the upper bar is applied only in portrait; devices below API
            // 16 use the older setBackgroundDrawable call.
            if (isPortrait()) {
                LinearLayout playerUpper = (LinearLayout) view
                        .findViewById(R.id.playerUpper);
                if (playerUpper != null) {
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        playerUpper
                                .setBackgroundDrawable(getResources()
                                        .getDrawable(
                                                R.drawable.image_module_vod_detail_player_background_mini));
                    } else {
                        playerUpper
                                .setBackground(getResources()
                                        .getDrawable(
                                                R.drawable.image_module_vod_detail_player_background_mini));
                    }
                }
            }
        } finally {
            Timber.d("<--PlayerFragment#initPlayNextPrev()");
            BLog.d("<--PlayerFragment#initPlayNextPrev()");
        }
    }

    /**
     * Public entry for a new target area; updates the size and refits the surface at once.
     */
    public void changeScreenSize(int w, int h) {
        screenw = w;
        screenh = h;
        adjustSurfaceView();
    }

    private void adjustSurfaceView() {
        // Fits the video into screenw × screenh while keeping its aspect ratio, centering it
        // horizontally and, in landscape, vertically. For a 1708 × 1000 area and an 854 × 480
        // video, rw = 2.0 and rh ≈ 2.08, so 2.0 wins and the surface becomes 1708 × 960 with side
        // margins 0 and top and bottom margins 20. In portrait the top and bottom margins are
        // forced to 0, so the video sits at the top of its box.
        try {
            Timber.d("-->PlayerFragment#adjustSurfaceView()");
            BLog.d("-->PlayerFragment#adjustSurfaceView()");
            // 画面に収まる拡大率を決定する
            double rw = (double) screenw / width;
            double rh = (double) screenh / height;
            double rate;
            // Choosing the smaller ratio keeps both dimensions inside the target.
            if (rw > rh) {
                rate = rh;
            } else {
                rate = rw;
            }
            int svw = (int) (width * rate);
            int svh = (int) (height * rate);
            int margin_w = (screenw - svw) / 2;
            int margin_h = (screenh - svh) / 2;
            if (videoSurfaceView != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoSurfaceView
                        .getLayoutParams();
                params.width = svw;
                params.height = svh;
                params.leftMargin = margin_w;
                params.rightMargin = margin_w;
                if (!bIsPortrait) {
                    params.topMargin = margin_h;
                    params.bottomMargin = margin_h;
                } else {
                    params.topMargin = 0;
                    params.bottomMargin = 0;
                }
                videoSurfaceView.setLayoutParams(params);
            }

        } finally {
            Timber.d("<--PlayerFragment#adjustSurfaceView()");
            BLog.d("<--PlayerFragment#adjustSurfaceView()");
        }
    }

    private void initAnimationFlags() {
        // Drops the queued fade-outs for the combined portrait controls, bar, prev/next, menu and
        // bitrate list, and returns to the hidden landscape state; a queued title fade-out is left
        // in place.
        try {
            Timber.d("-->PlayerFragment#initAnimationFlags()");
            BLog.d("-->PlayerFragment#initAnimationFlags()");
            if (handler != null) {
                handler.removeCallbacks(movieOptionFadeOutRunnable);
                handler.removeCallbacks(playerLayoutFadeOutRunnable);
                handler.removeCallbacks(nextPrevMovieLayoutFadeOutRunnable);
                handler.removeCallbacks(menuLayoutFadeOutRunnable);
                handler.removeCallbacks(bitrateSettingLayoutFadeOutRunnable);
            }
            isAmimating = false;
            landScapeDisplayMode = 1;
        } finally {
            Timber.d("<--PlayerFragment#initAnimationFlags()");
            BLog.d("<--PlayerFragment#initAnimationFlags()");
        }
    }

    private void blockPlayer(boolean blocked) {
        // Enables or disables every interactive control together and shows the progress overlay
        // while blocked. onClick ignores taps in the player while that overlay is visible, so
        // blocking also stops click handling.
        try {
            Timber.d("-->PlayerFragment#blockPlayer(%b))", blocked);
            BLog.d("-->PlayerFragment#blockPlayer(%b))", blocked);
            for (ToggleTextView band : bands) {
                band.setEnabled(!blocked);
            }
            thumbnailSeekBar.setEnabled(!blocked);
            if (setting != null) {
                setting.setEnabled(!blocked);
            }
            if (subtitles != null) {
                for (RadioButton rb : subtitles) {
                    rb.setEnabled(!blocked);
                }
            }
            playPause.setEnabled(blocked ? false : true);
            progressBar.setVisibility(blocked ? View.VISIBLE : View.GONE);

        } finally {
            Timber.d("<--PlayerFragment#blockPlayer()");
            BLog.d("<--PlayerFragment#blockPlayer()");
        }
    }


	/**
	 * Single click handler for every view this fragment listens to. Outside VOD mode only the feed
	 * page's detail button and thumbnail are handled. In VOD mode taps are ignored while loading,
	 * a tap on the video toggles the controls, and other controls respond only while the player
	 * bar is visible; band entries are recognised by their Integer tags.
	 */
	@Override
	public void onClick(View v) {
		try {	Timber.d("-->PlayerFragment#onClick()");
				BLog.d("-->PlayerFragment#onClick()");
				if (!isVod) {

					switch (v.getId()) {
						// Opens the full VOD detail screen for the article's album and contents
						// ids.
						case R.id.fanfeed_detail_btn_category_detail:
							FanfeedDetailModel detailModel = commonAttachment.getDetailModel();
							Intent intent = new Intent(getActivity(), VodDetailCompatActivity.class);
							intent.putExtra(VodDetailCompatActivity.INTENT_ALBUM_CONTENTS_ID, detailModel.albumContentsId());
							intent.putExtra(VodDetailCompatActivity.INTENT_CONTENTS_ID, detailModel.contentsId());
							startActivity(intent);
							break;
						case R.id.vod_detail_player_thumb:
							// A tap before the playability check has answered does nothing; after
							// it, play() runs only for playable content.
							if(isRequestingPlayable) {
								return;
							}
							if(isPlayable){
								play();
							}
							break;
						default:
							break;
					}
				}
				else {
					// In portrait any tap cancels the queued auto-hide; the handlers below queue a
					// fresh one when needed.
					if (isPortrait()) {
						handler.removeCallbacks(movieOptionFadeOutRunnable);
						handler.removeCallbacks(movieTitleBoxFadeOutRunnable);
					}

					if (progressBar.getVisibility() == View.VISIBLE) {
						// 読込中は何もしない。
					}
					else {

						if (v == videoSurfaceView) {
							onVideoSurfaceViewClick();
						}
						else {
							// With the bar hidden, a tap on one of its hidden controls is ignored.
							if (playerLayout.getVisibility() == View.GONE) {
								return;
							}

							if ((v == playPause)) {
								if (playerLayout.getVisibility() == View.VISIBLE) {
									playPauseOnClick(v);

								}
								else {
									onVideoSurfaceViewClick();
								}
								return;
							}
							else if (contentsType == 1 &&
									(v == playPrev || v == playNext || v == playPrevPortrait || v == playNextPortrait)) {
								if (playerLayout.getVisibility() == View.VISIBLE) {
									playPrevNextClick(v);

								}
								else {
									onVideoSurfaceViewClick();
								}
							}
							// Prev/next taps reach this point too, because their branch does not
							// return; none of the checks below match those buttons.
							if (v == setting) {
								settingOnClick(v);
								return;
							}
							// Subtitle buttons are RadioButtons, and picking a different one moves
							// the highlight and switches the language. Their tags are Strings, so
							// they never match the Integer band tags checked below.
							if (v instanceof RadioButton) {
								if (v != selectedSubtitleButton) {
									allSubtitleOff();
									subtitleButtonSelect((RadioButton) v, true);
									setSubtitleLang((RadioButton) v);
								}
							}
							if (v == nonStopPlay) {
								nonStopPlayOnClick();
								return;
							}
							if (v == bitrateSetting) {
								bitrateSettingOnClick();

							}
							else if (v.getTag() != null && v.getTag().equals(0)){

								// The Auto band (tag Integer 0) switches to adaptive bitrate only
								// while the band list is open; otherwise the tap just toggles the
								// controls.
								if (bitrateSettingLayout.getVisibility() == View.VISIBLE) {
									bandOnOffClick(v);
								}
								else {
									onVideoSurfaceViewClick();
								}
							}
							else {
								//ビットレート解除、設定
								boolean result = false;
								// Any other view is compared against the band tags, and only when
								// init data exists, since bands are built from it.
								if (rtn != null) {
									for (ToggleTextView band : bands) {
										if (v.getTag() != null && v.getTag().equals(band.getTag())) {
											result = true;
											break;
										}
									}
								}
								// A view with no matching band tag is handled only if it is the
								// full-screen button.
								if (!result) {
									// fullscreen
									if (v == fullScreen) {
										fullScreenOnClick();
									}
								} else {
									if (bitrateSettingLayout.getVisibility() == View.VISIBLE) {
										bandClick(v);
									} else {
										onVideoSurfaceViewClick();
									}
								}
							}
						}
					}
				}
		}
		catch (Exception e) {
			e.printStackTrace();
			Timber.e("PlayerFragment#onClick()", e);
			BLog.e("PlayerFragment#onClick()", e);
		}
		finally {
			Timber.d("<--PlayerFragment#onClick()");
			BLog.d("<--PlayerFragment#onClick()");
		}
	}

	/**
	 * Portrait shows or hides the combined controls. Landscape moves the prev/next block below the
	 * title and lets dispatchAnimation advance the display mode.
	 */
	private void onVideoSurfaceViewClick() {
		try {	Timber.d("-->PlayerFragment#onVideoSurfaceViewClick()");
				BLog.d("-->PlayerFragment#onVideoSurfaceViewClick()");
				if (isPortrait()) {
					if (playerLayout.getVisibility() != View.VISIBLE) {
						if (!isAmimating) {
							movieOptionFadeIn();
						}
					}
					// This second check also sees a bar that movieOptionFadeIn has just made
					// visible, but isAmimating is then true, so a single tap never fades in and
					// out at once.
					if (playerLayout.getVisibility() == View.VISIBLE) {
						if (!isAmimating) {
							handler.removeCallbacks(movieOptionFadeOutRunnable);
							movieOptionFadeOut();
						}
					}
				}
				else {
					//Marginを動的に決める
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nextPrevMovieLayout.getLayoutParams();
					int topMargin = layoutParams.topMargin;

					// The title box height is used only once it has been laid out, that is, when
					// it is above 0.
					int height = movieTitleBox.getHeight();
					if (height > 0) {
						layoutParams.topMargin = height;
						nextPrevMovieLayout.setLayoutParams(layoutParams);
					}
					dispatchAnimation(1);
				}
		}
		catch (Exception e) {
			e.printStackTrace();
			Timber.e("PlayerFragment#onVideoSurfaceViewClick()", e);
			BLog.e("PlayerFragment#onVideoSurfaceViewClick()", e);
		}
		finally {
			Timber.d("<--PlayerFragment#onVideoSurfaceViewClick()");
			BLog.d("<--PlayerFragment#onVideoSurfaceViewClick()");
		}
	}

	/**
	 * The toggle's selected state means playing. Pausing is immediate: the putvl timer stops, the
	 * surface pauses, history is saved and the toggle flips. Resuming first requests fresh player
	 * parameters. Only a result code starting with "S" plays, restarts putvl if enabled and flips
	 * the toggle; any other result, exception or maintenance response calls purge() and shows a
	 * dialog.
	 */
	private void playPauseOnClick(View v) {
		try {	Timber.d("-->PlayerFragment#playPauseOnClick()");
				BLog.d("-->PlayerFragment#playPauseOnClick()");
				if (isPortrait()) {
					handler.removeCallbacks(movieOptionFadeOutRunnable);
					handler.removeCallbacks(movieTitleBoxFadeOutRunnable);
				}

				if (playPause.getSelected()) {
					if (putvlTimer != null) {
						putvlTimer.cancel();
						putvlTimer = null;
					}

					videoSurfaceView.pause();
					isPlaying = false;
					logHistory();
					playPause.toggle();
				}
				else {
					// Vod再生(Pause状態からの復帰も含む)
					PlayerParamRequestBean requestBean = new PlayerParamRequestBean();
					requestBean.setContents_id(contents_id);
					requestBean.setComposed_contents_id(album_contents_id);
					requestBean.setC(c);
					requestBean.setDevice_cd(device_cd);
					requestBean.setMovie_id(movie_id);

					PlayerParamTask paramTask = new PlayerParamTask();
					paramTask.setListener(new PlayerParamTaskListener() {
						@Override
						public void playerParamOnResponse(PlayerParamResponseBean responseBean) {
							try {	if (responseBean.getHead().getResultCode().startsWith("S")) {
										progressBar.setVisibility(View.GONE);
										videoSurfaceView.play();
										if (rtn.getVl_enable_f().equals("1")) {
											// The putvl timer is created only when none is
											// running, with the interval read in seconds, so "30"
											// schedules a report every 30000 ms starting at once.
											if (putvlTimer == null) {
												int vlIntercalSec = Integer.parseInt(rtn.getVl_interval_sec());
												putvlTimer = new Timer(true);
												putvlTimer.schedule(new PutvlTimerTask(), 0, vlIntercalSec * 1000);
											}
										}
										playPause.toggle();
									}
									else {
										purge();
										ModuleBaseActivity activity = (ModuleBaseActivity) getActivity();
										activity.showAlert(responseBean.getHead().getMessage());
									}
								}
								catch (Exception e) {
									e.printStackTrace();
								}
						}
	
						@Override
						public void playerParamOnException(Exception e) {
							try {
								purge();
								ModuleBaseActivity activity = (ModuleBaseActivity)getActivity();
								activity.showError(e);
							}
							catch (Exception ex) {
								ex.printStackTrace();
							}
						}
	
						@Override
						public void playerParamOnMentenance(BaseResponseBean baseResponseBean) {
							try {
								purge();
								ModuleBaseActivity activity = (ModuleBaseActivity) getActivity();
								activity.showMaintain(baseResponseBean);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});

					paramTask.execute(requestBean);
				}

				// Portrait controls auto-hide 5 s after the press.
				if (isPortrait()) {
					handler.postDelayed(movieOptionFadeOutRunnable, 5000);
				}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			Timber.d("<--PlayerFragment#playPauseOnClick()");
			BLog.d("<--PlayerFragment#playPauseOnClick()");
		}
	}

	/**
	 * Stores that the screen is locked and which orientation to keep (true for portrait), then
	 * requests that orientation; setContentView reads these preferences for VOD playback.
	 */
	private void lockSdreenOnClick(View v) {
		try {	Timber.d("-->PlayerFragment#lockScreenOnClick()");
				BLog.d("-->PlayerFragment#lockScreenOnClick()");
				com.brinoren.sfs.common.core.Preference.setLockScreen(true)
;
				if (isPortrait()) {
					com.brinoren.sfs.common.core.Preference.setLockScreenOrientation(true);
					getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
				else {
					com.brinoren.sfs.common.core.Preference.setLockScreenOrientation(false);
					getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}

				if (isPortrait()) {
					handler.postDelayed(movieOptionFadeOutRunnable, 5000);
				}
		}
		finally {
			Timber.d("<--PlayerFragment#lockScreenOnClick()");
			BLog.d("<--PlayerFragment#lockScreenOnClick()");
		}
	}

	/**
	 * Stops the current movie and hands the move to the host. Timers and broker are purged and the
	 * controls blocked first, the surface is stopped, and OnPlayerActionListener is told which
	 * direction was tapped. Thumbnail downloads for the old movie are purged at the end.
	 */
	private void playPrevNextClick(View v) {
		try {	Timber.d("-->PlayerFragment#playPrevNextClick()");
				BLog.d("-->PlayerFragment#playPrevNextClick()");				// 再生前に無効化
				// 読込中ダイアログ
				purge();
				blockPlayer(true);


				if (isPortrait()) {
					handler.removeCallbacks(movieOptionFadeOutRunnable);
				}

				// 動画を停止
				if(v != null) {
					videoSurfaceView.stop();
				}
				playPause.setSelected(false);

				// 次へ、または前へ
				if (v == playPrev) {
				}
				else if (v == playNext) {
				}
				else if (v == playPrevPortrait) {
				}
				else if (v == playNextPortrait) {
				}

				// Without a listener, or when contentsType is not 1, the movie stays stopped and
				// the controls stay blocked.
				if (contentsType == 1 && onPlayerActionListener != null) {
					if (v == playNext || v == playNextPortrait) {
						onPlayerActionListener.onPlayNext();
					}
					else if (v == playPrev || v == playPrevPortrait) {
						onPlayerActionListener.onPlayPrev();
					}
				}


				if (isPortrait()) {
					if (playerLayout.getVisibility() == View.VISIBLE) {
						handler.postDelayed(movieOptionFadeOutRunnable, 5000);
					}
				}
				if (thumbnailCacheManager != null) {
					thumbnailCacheManager.purge();
				}
		}
		finally {
			Timber.d("<--PlayerFragment#playPrevNextClick()");
			BLog.d("<--PlayerFragment#playPrevNextClick()");
		}
	}

	/**
	 * Portrait toggles the subtitle menu directly and restarts the 5 s auto-hide; landscape passes
	 * event 2 to dispatchAnimation.
	 */
	private void settingOnClick(View v) {
		if (isPortrait()) {
			if(menuLayout.getVisibility() == View.VISIBLE) {
				menuLayoutFadeOut();
			}
			else {
				menuLayoutFadeIn();
			}
			handler.postDelayed(movieOptionFadeOutRunnable, 5000);
		}
		else {
			dispatchAnimation(2);
		}
	}

	/**
	 * 現在時間に表示すべき字幕テキストを選ぶ
	 */
	private CaptionResponseBean.TextlineAttr searchCurrentSubtitle(int currentPositionMillSeconds) {
		// Finds the caption line covering the position by bisection over the active language's
		// lines, which are taken to be ordered by start time; a line matches only when the
		// position lies strictly between its start and end. With 8 lines it starts at index 4
		// between bounds 0 and 7, then moves to 2 when the position is at or before the start, or
		// to 5 otherwise. When the index reaches a bound, that line is returned without a final
		// time check, which setSubtitle then makes.
		if (subttlXmlBean == null || subttlXmlBean.getSubttlMap() == null) {
			return null;
		}

		if(TextUtils.isEmpty(activeSubtitleLang)) {
			return null;
		}

		// Converted to seconds to match floatFormat, so 62500 ms becomes 62.5.
		float currentPosition = (float)currentPositionMillSeconds / (float) 1000;
		// The display name is mapped to its language code, which keys the loaded line lists; a
		// language whose lines are not loaded yet gives null.
		List<CaptionResponseBean.TextlineAttr> textLineAttrs = subttlXmlBean.getSubttlMap().get(subtitleLangMap.get(activeSubtitleLang));
				
		if (textLineAttrs == null || textLineAttrs.size() == 0) {
			return null;
		}

		// 二分探索
		int pick = (int)Math.floor(textLineAttrs.size()/2);
		int prevPick = 0;
		int nextPick = textLineAttrs.size() - 1;
		CaptionResponseBean.TextlineAttr caption = textLineAttrs.get(textLineAttrs.size() / 2);

		do {
			// start<=しゅう<=endもちろんstartもendも含む
			if(floatFormat(caption.getStart()) < currentPosition && currentPosition < floatFormat(caption.getEnd())) {
				return caption;
			}
			int newPick;
			// 小さいほう
			if(currentPosition <= floatFormat(caption.getStart())) {
				newPick = (int)Math.floor(pick / 2);
				caption = textLineAttrs.get(newPick);
				nextPick = pick;
			}
			// おおきいほう
			else {
				if (!(floatFormat(caption.getEnd()) <= currentPosition)) {
					return null;
				}
				newPick = (int)Math.floor((nextPick - pick) / 2) + pick;
				caption = textLineAttrs.get(newPick);
				prevPick = pick;
			}
			pick = newPick;
		} while (pick != nextPick && pick != prevPick);

		return textLineAttrs.get(pick);
	}

	/**
	 * Converts an "HH:mm:ss.SSS" caption time to seconds, so "00:01:02.500" gives 0 + 60 + 2 + 0.5
	 * = 62.5. A string that does not parse is logged and yields 0. A new formatter is made on each
	 * call.
	 */
	private float floatFormat(String aTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS", Locale.JAPAN); //TODO 英語対応

		try {
			Date date = sdf.parse(aTime);

			// 日付けデータをCalendarにストック
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);

			float hourSeconds = calendar.get(Calendar.HOUR_OF_DAY);
			hourSeconds *= 60.0f * 60.0f;

			float minSeconds = calendar.get(Calendar.MINUTE);
			minSeconds *= 60.0f;

			float seconds = calendar.get(Calendar.SECOND);

			// ミリ秒は1000でdivide
			float mills = calendar.get(Calendar.MILLISECOND) / 1000.0f;

			float result = hourSeconds + minSeconds + seconds + mills;

			return result;
		}
		catch (ParseException e) {
			Timber.e("字幕表示時間の計算でエラーが発生しました。", e);
			BLog.e("字幕表示時間の計算でエラーが発生しました。", e);
		}

		return 0;
	}


	/**
	 * Updates the caption overlay on each progress tick. It searches for a new line only when none
	 * is cached or the position has left the cached line's range, and leaves the overlay as it is
	 * when nothing is found. Inside the range the text is set only when it changes; outside it the
	 * overlay is hidden and cleared. Non-empty text is shown with the line count the caption
	 * gives.
	 */
	private void setSubtitle() {

		if(TextUtils.isEmpty(activeSubtitleLang)) {
			return;
		}

		float currentSecond = videoSurfaceView.getCurrentPosition() / 1000.0f;

		// 字幕が未選択or表示時間外なので新しい字幕を探す
		if(	currentTextline == null ||
				currentSecond < floatFormat(currentTextline.getStart()) ||
				floatFormat(currentTextline.getEnd()) < currentSecond ) {
			CaptionResponseBean.TextlineAttr newTextLine = searchCurrentSubtitle(videoSurfaceView.getCurrentPosition());

			// みつからなければ、何もしない
			if(newTextLine == null) {
				return;
			}

			currentTextline = newTextLine;
		}

		float start = floatFormat(currentTextline.getStart());
		float end = floatFormat(currentTextline.getEnd());
		currentSecond = videoSurfaceView.getCurrentPosition() / 1000.0f;

		// 字幕表示中
		if (start <= currentSecond && currentSecond <= end) {
			if(outlineTextView.getText().equals(currentTextline.getTextline())) {
				return;
			}

			outlineTextView.setText(currentTextline.getTextline());
			Timber.d(
					"字幕表示 start【%S】current【%f】end【%s】\r\n【%s】",
					currentTextline.getStart(), currentSecond, currentTextline.getEnd(), currentTextline.getTextline());
			BLog.d(
					"字幕表示 start【%S】current【%f】end【%s】\r\n【%s】",
					currentTextline.getStart(), currentSecond, currentTextline.getEnd(), currentTextline.getTextline());
		}
		// 字幕消える
		else {
			subtitleLayout.setVisibility(View.GONE);
			outlineTextView.setText("");
		}

		if (currentTextline == null) {
			Timber.w("字幕情報がありません。");
			BLog.w("字幕情報がありません。");
			return;
		}

		if (TextUtils.isEmpty(outlineTextView.getText()) == false) {
			int makerCnt = this.currentTextline.getLineCnt();
			outlineTextView.setLines(makerCnt);
			subtitleLayout.setVisibility(View.VISIBLE);
		}
	}

    /**
     * マルチビットレートの設定解除イベントハンドラ
     */
    private void bandOnOffClick(View convertView){
        // Switches to adaptive bitrate. A tap is ignored when the stored bitrate is already 0,
        // since the Auto tag equals it. Otherwise it stores 0, tells the player to use automatic
        // bandwidth and highlights only the Auto entry. It then restarts the auto-hide in
        // portrait, or sends event 3, which restarts the landscape timers only in mode 3.
        if(convertView.getTag().equals(com.brinoren.sfs.common.core.Preference.getBitrate())) return;
        if(isPortrait())handler.removeCallbacks(movieOptionFadeOutRunnable);
        com.brinoren.sfs.common.core.Preference.setBitrate(0);
        videoSurfaceView.playAutoBandWidth();
        for(ToggleTextView toggleTextView : bands){
            if(toggleTextView.getTag().equals(0)){
                toggleTextView.setSelected(true);
            }else{
                toggleTextView.setSelected(false);
            }
        }
        if(isPortrait())handler.postDelayed(movieOptionFadeOutRunnable, 5000);
        else dispatchAnimation(3);
    }

    /**
     * マルチビットレートのイベントハンドラ
     */
    private void bandClick(View convertView){
        // Fixes the bitrate to the tapped band. A tap on the band already stored is ignored;
        // otherwise the controls are blocked until the player reports again, only the tapped entry
        // is selected, and its tag is parsed, stored and applied, so tag 1500 leads to
        // setBitrate(1500) and playManualBandWidth(1500).
        if(convertView.getTag().equals(com.brinoren.sfs.common.core.Preference.getBitrate())) return;
        blockPlayer(true);
        if(isPortrait())handler.removeCallbacks(movieOptionFadeOutRunnable);
        ToggleTextView band = (ToggleTextView) convertView;
        for(ToggleTextView b : bands){
            b.setSelected(false);
        }
        band.toggle();
        int bitrate = Integer.parseInt(band.getTag().toString());
        com.brinoren.sfs.common.core.Preference.setBitrate(bitrate);
        videoSurfaceView.playManualBandWidth(bitrate);
        if(isPortrait())handler.postDelayed(movieOptionFadeOutRunnable, 5000);
        else dispatchAnimation(3);
    }

    /**
     * 画質設定のイベントハンドラ
     */
    private void bitrateSettingOnClick(){
        // Portrait toggles the bitrate list and restarts the auto-hide; landscape sends event 4.
        if(isPortrait()){
            if(bitrateSettingLayout.getVisibility() == View.VISIBLE){
                bitrateSettingLayoutFadeOut();
            }else{
                bitrateSettingLayoutFadeIn();
            }
            handler.postDelayed(movieOptionFadeOutRunnable, 5000);
        }else dispatchAnimation(4);
    }

    /**
     * 連続再生のイベントハンドラ
     */
    private void nonStopPlayOnClick(){
        // Flips the non-stop toggle and stores it; complete() reads the toggle when a movie ends.
        // Portrait restarts the auto-hide, and landscape sends event 5, which restarts every hide
        // timer.
        if(nonStopPlay.getSelected()){
            nonStopPlay.setSelected(false);
            com.brinoren.sfs.common.core.Preference.setNonStopFlg(false);
        }else{
            nonStopPlay.setSelected(true);
            com.brinoren.sfs.common.core.Preference.setNonStopFlg(true);
        }
        if(isPortrait()){
            handler.removeCallbacks(movieOptionFadeOutRunnable);
            handler.postDelayed(movieOptionFadeOutRunnable, 5000);
        }else dispatchAnimation(5);
    }

    /**
     * フルスクリーンのイベントハンドラ
     */
    private void fullScreenOnClick(){
        // Requests the other orientation and stores it as the locked orientation (true for
        // portrait), matching what setContentView reads; the rotation itself arrives through
        // onConfigurationChanged.
        if(isPortrait()){
            com.brinoren.sfs.common.core.Preference.setLockScreenOrientation(false);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }else{
            com.brinoren.sfs.common.core.Preference.setLockScreenOrientation(true);

            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 動画を含むビューのイベントを処理する
     * @param eventCode 動画を含むビューに発生したイベント
     */
    private void dispatchAnimation(int eventCode){
        // Landscape control state machine over landScapeDisplayMode. Event 1, a tap: 1→2 fades in
        // bar, title and prev/next, 2→1 fades them out, and 3→2 fades out everything including
        // menu and bitrate list. Events 2 and 4, settings and bitrate: from 2 they open that panel
        // and go to 3; from 3 they close the open panel or swap panels and go to 2. Event 3
        // restarts four hide timers only in mode 3. Event 5 restarts all five and swaps 2 and 3.
        if(isAmimating)return;
        switch(eventCode){
            case 1:
                // 画面がタッチされた
                if(landScapeDisplayMode == 1){
                    Log.d("dispatchAnimation", "A");
                    // 動画ステータスバーがInvisible かつ上下アクションバーが非表示
                    isAmimating = true;
                    playerLayoutFadeIn();
                    movieTitleBoxFadeIn();
                    nextPrevMovieLayoutFadeIn();
                    landScapeDisplayMode = 2;
                }else if(landScapeDisplayMode == 2){
                    Log.d("dispatchAnimation", "B");
                    // 動画ステータスバーがVisible かつ上下アクションバーが表示
                    isAmimating = true;
                    playerLayoutFadeOut();
                    movieTitleBoxFadeOut();
                    nextPrevMovieLayoutFadeOut();
                    landScapeDisplayMode = 1;
                }else if(landScapeDisplayMode == 3){
                    Log.d("dispatchAnimation", "C");
                    // 動画ステータスバーがVisible かつ設定項目が表示
                    isAmimating = true;
                    playerLayoutFadeOut();
                    movieTitleBoxFadeOut();
                    nextPrevMovieLayoutFadeOut();
                    menuLayoutFadeOut();
                    bitrateSettingLayoutFadeOut();
                    landScapeDisplayMode = 2;
                }
                break;
            case 2:
                // 設定ボタンがクリックされた
                if(landScapeDisplayMode == 2){
                    Log.d("dispatchAnimation", "D");
                    isAmimating = true;
                    playerLayoutFadeIn();
                    movieTitleBoxFadeIn();
                    nextPrevMovieLayoutFadeOut();
                    menuLayoutFadeIn();
                    bitrateSettingLayoutFadeOut();
                    landScapeDisplayMode = 3;
                }else if(landScapeDisplayMode == 3){
                    Log.d("dispatchAnimation", "E");
                    isAmimating = true;
                    playerLayoutFadeIn();
                    movieTitleBoxFadeIn();
                    if(menuLayout.getVisibility() == View.VISIBLE){
                        nextPrevMovieLayoutFadeIn();
                        menuLayoutFadeOut();
                    }else{
                        menuLayoutFadeIn();
                        bitrateSettingLayoutFadeOut();
                    }
                    landScapeDisplayMode = 2;
                }
                break;
            case 3:
                // 動画ステータスバーの自動非表示
                if(landScapeDisplayMode == 3){
                    Log.d("dispatchAnimation", "F");
                    // This path starts no animation, so isAmimating is cleared here instead of in
                    // onAnimationEnd.
                    isAmimating = false;
                    handler.removeCallbacks(playerLayoutFadeOutRunnable);
                    handler.removeCallbacks(nextPrevMovieLayoutFadeOutRunnable);
                    handler.removeCallbacks(menuLayoutFadeOutRunnable);
                    handler.removeCallbacks(bitrateSettingLayoutFadeOutRunnable);
                    handler.postDelayed(playerLayoutFadeOutRunnable, 5000);
                    handler.postDelayed(nextPrevMovieLayoutFadeOutRunnable, 5000);
                    handler.postDelayed(menuLayoutFadeOutRunnable, 5000);
                    handler.postDelayed(bitrateSettingLayoutFadeOutRunnable, 5000);
                }
                break;
            case 4:
                // 画質設定ボタンがクリックされた
                if(landScapeDisplayMode == 2){
                    Log.d("dispatchAnimation", "G");
                    isAmimating = true;
                    playerLayoutFadeIn();
                    movieTitleBoxFadeIn();
                    nextPrevMovieLayoutFadeOut();
                    menuLayoutFadeOut();
                    bitrateSettingLayoutFadeIn();
                    landScapeDisplayMode = 3;
                }else if(landScapeDisplayMode == 3){
                    Log.d("dispatchAnimation", "H");
                    isAmimating = true;
                    playerLayoutFadeIn();
                    movieTitleBoxFadeIn();
                    if(bitrateSettingLayout.getVisibility() == View.VISIBLE){
                        nextPrevMovieLayoutFadeIn();
                        bitrateSettingLayoutFadeOut();
                    }else{
                        menuLayoutFadeOut();
                        bitrateSettingLayoutFadeIn();
                    }
                    landScapeDisplayMode = 2;
                }
                break;
            case 5:
                // 自動非表示時間を最初からカウントしなおす
                handler.removeCallbacks(movieTitleBoxFadeOutRunnable);
                handler.removeCallbacks(playerLayoutFadeOutRunnable);
                handler.removeCallbacks(nextPrevMovieLayoutFadeOutRunnable);
                handler.removeCallbacks(menuLayoutFadeOutRunnable);
                handler.removeCallbacks(bitrateSettingLayoutFadeOutRunnable);
                handler.postDelayed(movieTitleBoxFadeOutRunnable, 5000);
                handler.postDelayed(playerLayoutFadeOutRunnable, 5000);
                handler.postDelayed(nextPrevMovieLayoutFadeOutRunnable, 5000);
                handler.postDelayed(menuLayoutFadeOutRunnable, 5000);
                handler.postDelayed(bitrateSettingLayoutFadeOutRunnable, 5000);
                if(landScapeDisplayMode == 2){
                    Log.d("dispatchAnimation", "I");
                    landScapeDisplayMode = 3;
                }else if(landScapeDisplayMode == 3){
                    Log.d("dispatchAnimation", "J");
                    landScapeDisplayMode = 2;
                }
                break;
        }
    }

    /**
     * Portrait combined fade-in: the bar and any enabled overlay prev/next icons become visible
     * and animate in, while the bar buttons appear at once. When the animation ends,
     * onAnimationEnd runs visibleLayout and queues the 5 s auto-hide.
     */
    private void movieOptionFadeIn(){
        if(isAmimating)return;
        isAmimating = true;
        if(isPortrait()){
            playerLayout.setVisibility(View.VISIBLE);
            playerLayout.startAnimation(movieOptionFadeInAnimation);
            if(playPrevPortrait.isEnabled()){
                playPrevPortrait.setVisibility(View.VISIBLE);
                playPrevPortrait.startAnimation(movieOptionFadeInAnimation);
            }
            if(playNextPortrait.isEnabled()){
                playNextPortrait.setVisibility(View.VISIBLE);
                playNextPortrait.startAnimation(movieOptionFadeInAnimation);
            }
            playPause.setVisibility(View.VISIBLE);
            nonStopPlay.setVisibility(View.VISIBLE);
            bitrateSetting.setVisibility(View.VISIBLE);
            setting.setVisibility(subtitleVisibleState);
            fullScreen.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Portrait combined fade-out, skipped while paused or mid-fade. Views stay visible and are
     * only animated here; the block that onAnimationEnd posts hides them and runs goneLayout once
     * the animation ends.
     */
    private void movieOptionFadeOut(){
        if (isPaused)return;
        if(isAmimating)return;

        isAmimating = true;
        if(isPortrait()){
            playerLayout.setVisibility(View.VISIBLE);
            playerLayout.startAnimation(movieOptionFadeOutAnimation);

            if(menuLayout.getVisibility() == View.VISIBLE) {
                menuLayout.startAnimation(movieOptionFadeOutAnimation);
            }
            if(bitrateSettingLayout.getVisibility() == View.VISIBLE) {
                bitrateSettingLayout.startAnimation(movieOptionFadeOutAnimation);
            }

            thumbnailLayout.startAnimation(movieOptionFadeOutAnimation);

            if(playPrevPortrait.isEnabled()){
                playPrevPortrait.setVisibility(View.VISIBLE);
                playPrevPortrait.startAnimation(movieOptionFadeOutAnimation);
            }
            if(playNextPortrait.isEnabled()){
                playNextPortrait.setVisibility(View.VISIBLE);
                playNextPortrait.startAnimation(movieOptionFadeOutAnimation);
            }
        }
    }


    /**
     * Landscape bar fade-in, only from hidden. Any queued bar fade-out is replaced by a new one 5
     * s away, so only one is ever queued; the other landscape fade-ins follow the same pattern.
     */
    private void playerLayoutFadeIn(){
        if (isPaused)return;
        if(playerLayout.getVisibility() != View.VISIBLE){
            handler.removeCallbacks(playerLayoutFadeOutRunnable);
            playerLayout.setVisibility(View.VISIBLE);
            playerLayout.startAnimation(playerLayoutFadeInAnimation);
            handler.postDelayed(playerLayoutFadeOutRunnable, 5000);
        }
    }

    /**
     * Only starts the fade; onAnimationEnd hides the bar, thumbnails and panels and returns to
     * mode 1.
     */
    private void playerLayoutFadeOut(){
        if (isPaused)return;
        if(playerLayout.getVisibility() == View.VISIBLE){
            playerLayout.startAnimation(playerLayoutFadeOutAnimation);
            thumbnailLayout.startAnimation(playerLayoutFadeOutAnimation);
        }
    }

    /**
     * Same pattern as playerLayoutFadeIn for the prev/next block; when this fade-in ends,
     * onAnimationEnd restarts the bar, title and prev/next timers together.
     */
    private void nextPrevMovieLayoutFadeIn(){
        if (isPaused)return;
        if(nextPrevMovieLayout.getVisibility() != View.VISIBLE){
            handler.removeCallbacks(nextPrevMovieLayoutFadeOutRunnable);
            nextPrevMovieLayout.setVisibility(View.VISIBLE);
            nextPrevMovieLayout.startAnimation(nextPrevMovieLayoutFadeInAnimation);
            handler.postDelayed(nextPrevMovieLayoutFadeOutRunnable, 5000);
        }
    }

    private void nextPrevMovieLayoutFadeOut(){
        if (isPaused)return;
        if(nextPrevMovieLayout.getVisibility() == View.VISIBLE){
            nextPrevMovieLayout.startAnimation(nextPrevMovieLayoutFadeOutAnimation);
        }
    }

    /**
     * Opens the subtitle menu and marks the settings toggle. The menu and the bitrate list never
     * show together: an open bitrate list is hidden at once, without animation.
     */
    private void menuLayoutFadeIn(){
        if (isPaused)return;
        if(menuLayout.getVisibility() != View.VISIBLE){
            handler.removeCallbacks(menuLayoutFadeOutRunnable);
            menuLayout.setVisibility(View.VISIBLE);
            menuLayout.startAnimation(menuLayoutFadeInAnimation);
            handler.postDelayed(menuLayoutFadeOutRunnable, 5000);
            setting.setSelected(true);
            if(bitrateSettingLayout.getVisibility() == View.VISIBLE){
                bitrateSetting.setSelected(false);
                bitrateSettingLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Title fade-in with its own 5 s hide, replacing any queued title fade-out.
     */
    private void movieTitleBoxFadeIn(){
        if(movieTitleBox.getVisibility() != View.VISIBLE){
            handler.removeCallbacks(movieTitleBoxFadeOutRunnable);
            movieTitleBox.setVisibility(View.VISIBLE);
            movieTitleBox.startAnimation(movieTitleBoxFadeInAnimation);
            handler.postDelayed(movieTitleBoxFadeOutRunnable, 5000);
        }
    }

    /**
     * The settings toggle is unmarked even when the menu was already hidden.
     */
    private void menuLayoutFadeOut(){
        if (isPaused)return;
        if(menuLayout.getVisibility() == View.VISIBLE){
            menuLayout.startAnimation(menuLayoutFadeOutAnimation);
        }
        setting.setSelected(false);
    }

    /**
     * The title stays visible while it animates; in landscape onAnimationEnd hides it when the
     * fade finishes.
     */
    private void movieTitleBoxFadeOut(){
        if(movieTitleBox.getVisibility() == View.VISIBLE){
            movieTitleBox.setVisibility(View.VISIBLE);
            movieTitleBox.startAnimation(movieTitleBoxFadeOutAnimation);
        }
    }

    /**
     * Mirror of menuLayoutFadeIn: opening the bitrate list hides an open subtitle menu at once.
     */
    private void bitrateSettingLayoutFadeIn(){
        if (isPaused)return;
        if(bitrateSettingLayout.getVisibility() != View.VISIBLE){
            handler.removeCallbacks(bitrateSettingLayoutFadeOutRunnable);
            handler.postDelayed(bitrateSettingLayoutFadeOutRunnable, 5000);
            bitrateSettingLayout.setVisibility(View.VISIBLE);
            bitrateSettingLayout.startAnimation(bitrateSettingLayoutFadeInAnimation);
            bitrateSetting.setSelected(true);
            if(menuLayout.getVisibility() == View.VISIBLE){
                setting.setSelected(false);
                menuLayout.setVisibility(View.GONE);
            }
        }
    }

    private void bitrateSettingLayoutFadeOut(){
        if (isPaused)return;
        if(bitrateSettingLayout.getVisibility() == View.VISIBLE){
            bitrateSettingLayout.startAnimation(bitrateSettingLayoutFadeOutAnimation);
        }
        bitrateSetting.setSelected(false);
    }

    //■■■ここから下はSeekBarChangeListenerの実装■■■//
    @Override
    public void onProgressChanged(SeekBar thumbnailSeekBar, int progress, boolean fromUser) {
        // Handles user drags only: it shows the cached thumbnail and time for the dragged position
        // and moves the thumbnail box to follow the seek thumb. The box's left margin is the
        // thumb's left bound minus a per-device, per-orientation offset from dimens. Which of the
        // three frames shows depends on the seek percentage, which keeps the preview on screen
        // near the edges.
        if(fromUser){
            try {
                setThumbnailWithMiliSecond(progress);

                Rect bounds = this.thumbnailSeekBar.getSeekBarThumb().getBounds();
                Timber.d("thumb:%d thumb:%d", bounds.left, this.thumbnailSeekBar.getLeft() + bounds.left);
                BLog.d("thumb:%d thumb:%d", bounds.left, this.thumbnailSeekBar.getLeft() + bounds.left);

                ViewGroup.MarginLayoutParams marginParam = (ViewGroup.MarginLayoutParams)thumbnailLayout.getLayoutParams();
                if(isSmartPhone()){
                    if(isPortrait()){
                        int margin = (int)getResources().getDimension(R.dimen.player_seek_thumbnail_leftmargin_sp_port);
                        marginParam.leftMargin = bounds.left -  margin;
                    }else{
                        int margin = (int)getResources().getDimension(R.dimen.player_seek_thumbnail_leftmargin_sp);
                        marginParam.leftMargin = bounds.left -  margin;

                    }
                }else{
                    if(isPortrait()){
                        int margin = (int)getResources().getDimension(R.dimen.player_seek_thumbnail_leftmargin_tab_port);
                        marginParam.leftMargin = bounds.left -  margin;

                    }else{
                        int margin = (int)getResources().getDimension(R.dimen.player_seek_thumbnail_leftmargin_tab);
                        marginParam.leftMargin = bounds.left -  margin;

                    }
                }

                thumbnailLayout.setLayoutParams(marginParam);
                double percent = this.thumbnailSeekBar.getPercent();
                Timber.d("%f", percent);
                BLog.d("%f", percent);

                // Phones use the left frame below 5 %, the right frame above 85 % and the centre
                // frame otherwise, so 90 % shows only the right frame; tablets never use the right
                // frame.
                if(isSmartPhone()){
                    if (percent < 5 ){
                        thumbnailL.setVisibility(View.VISIBLE);
                        thumbnailC.setVisibility(View.GONE);
                        thumbnailR.setVisibility(View.GONE);
                    }else if(percent > 85){
                        thumbnailL.setVisibility(View.GONE);
                        thumbnailC.setVisibility(View.GONE);
                        thumbnailR.setVisibility(View.VISIBLE);
                    }else{
                        thumbnailL.setVisibility(View.GONE);
                        thumbnailC.setVisibility(View.VISIBLE);
                        thumbnailR.setVisibility(View.GONE);
                    }
                }else{
                    if (percent < 5 ){
                        thumbnailL.setVisibility(View.VISIBLE);
                        thumbnailC.setVisibility(View.GONE);
                        thumbnailR.setVisibility(View.GONE);
                    }else{
                        thumbnailL.setVisibility(View.GONE);
                        thumbnailC.setVisibility(View.VISIBLE);
                        thumbnailR.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Timber.e("PlayerFragment#onProgressChanged()", e);
                BLog.e("PlayerFragment#onProgressChanged()", e, new Object[0]);
            }
        }
    }

    // onStartTackingTouch
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Starts a seek drag only while the bar is visible. A zero-length alpha 1→1 animation with
        // fillAfter replaces any fade still applied to the thumbnail box so it stays opaque, and
        // all queued auto-hides are cancelled for the drag. trackingFlg keeps progress updates
        // from moving the bar.
        try {
            if (playerLayout.getVisibility() == View.VISIBLE) {
                thumbnailLayout.setVisibility(View.VISIBLE);
                AlphaAnimation animation = new AlphaAnimation(1F, 1F);
                animation.setDuration(0);
                animation.setFillAfter(true);
                thumbnailLayout.startAnimation(animation);
                if (isPortrait()) {
                    // 縦
                    handler.removeCallbacks(movieOptionFadeOutRunnable);
                } else {
                    // 横
                    handler.removeCallbacks(playerLayoutFadeOutRunnable);
                    handler.removeCallbacks(nextPrevMovieLayoutFadeOutRunnable);
                    handler.removeCallbacks(menuLayoutFadeOutRunnable);
                    handler.removeCallbacks(bitrateSettingLayoutFadeOutRunnable);
                }
                trackingFlg = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("PlayerFragment#onStartTrackingTouch()", e);
            BLog.e("PlayerFragment#onStartTrackingTouch()", e);
        }
    }

    //onStopTrackingTouch
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Hides the preview and, when the bar is visible, re-queues the auto-hides and asks for
        // fresh player parameters before seeking. Only a result code starting with "S" seeks to
        // the released progress in milliseconds, blocks the controls until buffering and plays;
        // other outcomes purge and show a dialog. A release while the bar is hidden performs no
        // seek.
        try {
            thumbnailLayout.setVisibility(View.GONE);
            if (playerLayout.getVisibility() == View.VISIBLE) {

                if (isPortrait()) {
                    // 縦
                    handler.postDelayed(movieOptionFadeOutRunnable, 5000);
                } else {
                    // 横
                    handler.postDelayed(playerLayoutFadeOutRunnable, 5000);
                    handler.postDelayed(nextPrevMovieLayoutFadeOutRunnable, 5000);
                    handler.postDelayed(menuLayoutFadeOutRunnable, 5000);
                    handler.postDelayed(bitrateSettingLayoutFadeOutRunnable, 5000);
                }

                //開始ミリ秒を取得する
                final int progress = seekBar.getProgress();

                final PlayerParamRequestBean requestBean = new PlayerParamRequestBean();
                requestBean.setContents_id(contents_id);
                requestBean.setComposed_contents_id(album_contents_id);
                requestBean.setC(c);
                requestBean.setDevice_cd(device_cd);
                requestBean.setMovie_id(movie_id);
                PlayerParamTask task = new PlayerParamTask();
                task.setListener(new PlayerParamTaskListener() {
                    @Override
                    public void playerParamOnResponse(PlayerParamResponseBean responseBean) {
                        try {
                            trackingFlg = false;
                            if (responseBean.getHead().getResultCode().startsWith("S")) {
                                videoSurfaceView.seekTo(progress);
                                blockPlayer(true);
                                videoSurfaceView.play();
                            } else {
                                purge();
                                ((ModuleBaseActivity)getActivity()).showAlert(responseBean.getHead().getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void playerParamOnException(Exception e) {
                        try {
                            trackingFlg = false;
                            purge();
                            ((ModuleBaseActivity)getActivity()).showError(e);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void playerParamOnMentenance(BaseResponseBean responseBean) {
                        try {
                            trackingFlg = false;
                            purge();
                            ((ModuleBaseActivity)getActivity()).showMaintain(responseBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                PlayerParamRequestBean[] requestBeans = {requestBean};
                // A task that is an AsyncTask is started through the instrumentation helper's
                // execute, and anything else through its own execute; the other requests in this
                // class use the same pattern.
                if (!(task instanceof AsyncTask)) {
                    task.execute(requestBeans);
                } else {
                    AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("PlayerFragment#onStopTrackingTouch()", e);
            BLog.e("PlayerFragment#onStopTrackingTouch()", e);
        }
    }

    // アニメーション終了後の処理（前後処理）
    @Override
    public void onAnimationEnd(Animation animation) {
        // Single end listener for all twelve animations, told apart by instance. While paused it
        // returns before clearing isAmimating, and onResume clears that flag itself. Portrait work
        // is posted to parentView, so view changes run after the animation callback returns;
        // landscape changes are applied directly.
        try {

            if (isPaused) {
                return;
            }

            isAmimating = false;

            if (isPortrait()) {
                // 縦
                if (animation == movieOptionFadeInAnimation) {
                    // When the portrait fade-in ends, the buttons are restored and both the
                    // controls and the title are queued to hide after 5 s.
                    parentView.post(new Runnable() {
                        public void run() {
                            visibleLayout();
                        }
                    });
                    // hide player playerLayout.
                    handler.postDelayed(movieOptionFadeOutRunnable, 5000);
                    handler.postDelayed(movieTitleBoxFadeOutRunnable, 5000);
                }
                if (animation == movieOptionFadeOutAnimation) {
                    parentView.post(new Runnable() {
                        public void run() {
                            playerLayout.setVisibility(View.GONE);
                            movieTitleBox.setVisibility(View.GONE);
                            menuLayout.setVisibility(View.GONE);
                            bitrateSettingLayout.setVisibility(View.GONE);
                            thumbnailLayout.setVisibility(View.GONE);
                            playPrevPortrait.setVisibility(View.GONE);
                            playNextPortrait.setVisibility(View.GONE);
                            if (bitrateSetting.getSelected()) {
                                bitrateSetting.setSelected(false);
                            }
                            if (setting.getSelected()) {
                                setting.setSelected(false);
                            }
                            goneLayout();
                        }
                    });
                }
                if (animation == menuLayoutFadeOutAnimation) {
                    parentView.post(new Runnable() {
                        public void run() {
                            menuLayout.setVisibility(View.GONE);
                        }
                    });
                }
                if (animation == bitrateSettingLayoutFadeOutAnimation) {
                    parentView.post(new Runnable() {
                        public void run() {
                            bitrateSettingLayout.setVisibility(View.GONE);
                        }
                    });
                }
            }

            if (!isPortrait()) {
                // 横
                if (animation == playerLayoutFadeOutAnimation) {
                    playerLayout.setVisibility(View.GONE);
                    thumbnailLayout.setVisibility(View.GONE);
                    menuLayout.setVisibility(View.GONE);
                    bitrateSettingLayout.setVisibility(View.GONE);
                    landScapeDisplayMode = 1;
                }
                if (animation == movieTitleBoxFadeOutAnimation) {
                    movieTitleBox.setVisibility(View.GONE);
                }
                // A landscape fade-in of the prev/next block restarts the hide timers for the bar,
                // title and prev/next together, so they vanish at the same time.
                if (animation == nextPrevMovieLayoutFadeInAnimation) {
                    handler.removeCallbacks(playerLayoutFadeOutRunnable);
                    handler.removeCallbacks(movieTitleBoxFadeOutRunnable);
                    handler.removeCallbacks(nextPrevMovieLayoutFadeOutRunnable);
                    handler.postDelayed(playerLayoutFadeOutRunnable, 5000);
                    handler.postDelayed(movieTitleBoxFadeOutRunnable, 5000);
                    handler.postDelayed(nextPrevMovieLayoutFadeOutRunnable, 5000);
                }
                if (animation == nextPrevMovieLayoutFadeOutAnimation) {
                    nextPrevMovieLayout.setVisibility(View.GONE);
                }
                // When the menu finishes fading in, the bitrate list is hidden and the timers for
                // the bar, title and menu are restarted.
                if (animation == menuLayoutFadeInAnimation) {
                    handler.removeCallbacks(playerLayoutFadeOutRunnable);
                    handler.removeCallbacks(movieTitleBoxFadeOutRunnable);
                    handler.removeCallbacks(nextPrevMovieLayoutFadeOutRunnable);
                    handler.removeCallbacks(menuLayoutFadeOutRunnable);
                    handler.postDelayed(playerLayoutFadeOutRunnable, 5000);
                    handler.postDelayed(movieTitleBoxFadeOutRunnable, 5000);
                    handler.postDelayed(menuLayoutFadeOutRunnable, 5000);

                    bitrateSettingLayout.setVisibility(View.GONE);
                }
                if (animation == menuLayoutFadeOutAnimation) {
                    menuLayout.setVisibility(View.GONE);
                }
                if (animation == bitrateSettingLayoutFadeInAnimation) {
                    handler.removeCallbacks(playerLayoutFadeOutRunnable);
                    handler.removeCallbacks(movieTitleBoxFadeOutRunnable);
                    handler.removeCallbacks(nextPrevMovieLayoutFadeOutRunnable);
                    handler.removeCallbacks(bitrateSettingLayoutFadeOutRunnable);
                    handler.postDelayed(playerLayoutFadeOutRunnable, 5000);
                    handler.postDelayed(movieTitleBoxFadeOutRunnable, 5000);
                    handler.postDelayed(bitrateSettingLayoutFadeOutRunnable, 5000);
                    menuLayout.setVisibility(View.GONE);
                }
                if (animation == bitrateSettingLayoutFadeOutAnimation) {
                    bitrateSettingLayout.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("PlayerFragment#onAnimationEnd()", e);
            BLog.e("PlayerFragment#onAnimationEnd()", e);
        }
    }

    // cancels every fade animation
    private void cancelAnimation() {
        if (movieOptionFadeInAnimation != null) {
            movieOptionFadeInAnimation.cancel();
        }
        if (movieOptionFadeOutAnimation != null) {
            movieOptionFadeOutAnimation.cancel();
        }
        if (movieTitleBoxFadeInAnimation != null) {
            movieTitleBoxFadeInAnimation.cancel();
        }
        if (movieTitleBoxFadeOutAnimation != null) {
            movieTitleBoxFadeOutAnimation.cancel();
        }
        if (playerLayoutFadeInAnimation != null) {
            playerLayoutFadeInAnimation.cancel();
        }
        if (playerLayoutFadeOutAnimation != null) {
            playerLayoutFadeOutAnimation.cancel();
        }
        if (nextPrevMovieLayoutFadeInAnimation != null) {
            nextPrevMovieLayoutFadeInAnimation.cancel();
        }
        if (nextPrevMovieLayoutFadeOutAnimation != null) {
            nextPrevMovieLayoutFadeOutAnimation.cancel();
        }
        if (menuLayoutFadeInAnimation != null) {
            menuLayoutFadeInAnimation.cancel();
        }
        if (menuLayoutFadeOutAnimation != null) {
            menuLayoutFadeOutAnimation.cancel();
        }
        if (bitrateSettingLayoutFadeInAnimation != null) {
            bitrateSettingLayoutFadeInAnimation.cancel();
        }
        if (bitrateSettingLayoutFadeOutAnimation != null) {
            bitrateSettingLayoutFadeOutAnimation.cancel();
        }

        isAmimating = false;
        // Also drops the queued fade-outs and returns landScapeDisplayMode to 1.
        initAnimationFlags();
    }

    /**
     * Starts the broker chain for a new stream. It does nothing while the player is stopped, stops
     * any putvl timer and forgets the previous init data. It then builds a new BgnBroker with this
     * fragment as listener for country code, init, sttmv, putvl, caption and subtitle-list
     * results; the chain continues in getCntryCdOnResponse.
     */
    private void initBgn() throws MalformedURLException {
        try {
            Timber.d("-->playerFragment#initBgn()");
            BLog.d("bch I/F initBgn");

            if (isStopPlayer) {
                return;
            }

            if (putvlTimer != null) {
                putvlTimer.cancel();
            }

            rtn = null;

            broker = new BgnBroker(getActivity().getApplicationContext(), "https://video-service.example/if/init.php");
            broker.setGetCntryCdTaskListener(this);
            broker.setInitTaskListener(this);
            broker.setSttmvTaskListener(this);
            broker.setPutvlTaskListener(this);
            broker.setGetCaptionTaskListener(this);
            broker.setGetSubttlListTaskListener(this);

            broker.getCntryCdProcess();
        } finally {
            Timber.d("<--playerFragment#initBgn()");
        }
    }

    /**
     * Requests the caption language list when the init data gives a caption URL; the answer
     * arrives in getCaptionTaskOnResponse, and an empty URL means the movie has no subtitles.
     */
    private void getSubttlLanguages() {
        try {
            Timber.d("-->playerFragment#getSubtlLanguages()");
            BLog.d("-----> start getSubttlLanguages()");
            String caption_url = rtn.getCaption_url();
            if (TextUtils.isEmpty(caption_url)) {
                Timber.d("字幕なし");
                BLog.d("字幕なし");
                return;
            }
            broker.getCaptionProcess(caption_url);
        } finally {
            Timber.d("<--playerFragment#getSubtlLanguages()");
            BLog.d("<----- end getSubttlLanguages()");
        }
    }

    /**
     * Requests the lines for one language code; they arrive in getSubttlListTaskOnResponse.
     */
    private void getSubttlList(String subttl_id) {
        try {
            Timber.d("-->playerFragment#getSubttlXml()");
            BLog.d("-----> start getSubttlXml()");
            broker.getSubttlListProcess(subttl_id);
        } finally {
            Timber.d("<--playerFragment#getSubttlXml()");
            BLog.d("<----- end getSubttlXml()");
        }
    }

    /**
     * Hands the stream to the player. The controls are blocked until prepared, the broker is told
     * playback starts, the title is set (and faded in for landscape), and the play URL is loaded
     * at continuePlayPos, so an earlier setStartSec(90) starts at 90000 ms. The first load uses
     * setPlayPath; once a stream has been prepared, changePlaylist is used and isPrepared is
     * cleared so that onPrepared sets it again.
     */
    private void startMovie() {
        try {
            Timber.d("-->playerFragment#startMovie()");

            blockPlayer(true);
            broker.startMovie();

            // The broker call has already happened; only the view work is skipped when the
            // fragment is no longer attached.
            if (getActivity() == null) {
                return;
            }

            // タイトルの設定
            initMovieTitle();

            // 横の場合はタイトルをフェードイン
            if (!isPortrait()) {
                movieTitleBoxFadeIn();
            }

            initPlayNextPrev();

            int resumePoint = continuePlayPos;
            String playUrl = rtn.getPlay_url();
            if (!isPrepared) {
                videoSurfaceView.setPlayPath(playUrl, resumePoint, false);
            } else {
                videoSurfaceView.changePlaylist(playUrl, resumePoint);
                isPrepared = false;
            }

            if (!setState) {
                isPlaying = true;
                setState = false;
            }
            notPlay = false;
        } finally {
            Timber.d("<--playerFragment#startMovie()");
        }
    }

    // for bgn
    @Override
    public void onKeyDisable(BgnExoPlayer bgnExoPlayer) {
        // The player reports its keys disabled; blockPlayer is posted to the handler so the view
        // changes run on the handler's thread.
        try {
            Timber.d("-->playerFragment#PacPlayer#onKeyDisable()");
            BLog.i("PacPlayer#onKeyDisable");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        blockPlayer(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Timber.e("PlayerFragment#PacPlayer#onKeyDiable#run()", e);
                        BLog.e("PlayerFragment#onKeyDiable#run()", e);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("PlayerFragment#PacPlayer#onKeyDisable()", e);
            BLog.e("PlayerFragment#onKeyDisable()", e);
        } finally {
            Timber.d("<--playerFragment#PacPlayer#onKeyDisable()");
        }
    }

    /**
     * One-shot task that onPrepared schedules for non-VOD movies with a nonzero duration. On the
     * handler it pauses the video, purges timers and broker, and calls completePlay to go back to
     * the waiting frame in portrait.
     */
    private class DurationTimerTask extends TimerTask {
        @Override
        public void run() {
            try {
                handler.post(new Runnable() {
                    public void run() {
                        try {
                            videoSurfaceView.pause();
                            purge();
                            completePlay();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ;
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                Timber.e("PlayerFragment#DurationTimerTask#run()", e);
                BLog.e("PlayerFragment#DurationTimerTask#run()", e);
            }
        }
    }

    /**
     *
     * @see dorlelio.co.jp.bgncustomplayer.listener.OnKeyEnableListener#onKeyEnable(dorlelio.co.jp.bgncustomplayer.BgnExoPlayer)
     */
    @Override
    public void onKeyEnable(BgnExoPlayer arg0) {
        // Re-enables the controls on the handler. If the host activity is paused at that moment,
        // the video is paused and the toggle shows paused, so playback does not go on while the
        // activity is paused.
        try {
            Timber.d("-->playerFragment#PacPlayer#onKeyEnable()");
            BLog.i("PacPlayer#onKeyEnable");
            handler.post(new Runnable() {
                public void run() {
                    try {

                        blockPlayer(false);

                        if (videoSurfaceView != null) {

                            if (isActivityPause()) {
                                videoSurfaceView.pause();
                                playPause.setSelected(false);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();


                        Timber.e("PlayerFragment#PacPlayer#onKeyEnable#run()", e);
                        BLog.e("PlayerFragment#onKeyEnable#run()", e);

                    }
                };
            });
        } catch (Exception e) {
            e.printStackTrace();

            Timber.e("PlayerFragment#PacPlayer#onKeyEnable()", e);
            BLog.e("PlayerFragment#onKeyEnable()", e);

        } finally {
            Timber.d("<--playerFragment#PacPlayer#onKeyEnable()");
        }
    }

    /**
     *
     * @see dorlelio.co.jp.bgncustomplayer.listener.OnBufferingUpdateListener#onBufferingUpdate(dorlelio.co.jp.bgncustomplayer.BgnExoPlayer,
     *      int)
     */
    @Override
    public void onBufferingUpdate(BgnExoPlayer arg0, int percent) {
        // After prepare, any percentage below 100 blocks the controls and shows the overlay, and
        // 100 releases them, so 60 blocks and 100 unblocks. Reports before onPrepared are ignored.
        Timber.d("playerFragment#PacPlayer#onBufferingUpdate percent:【%d】", percent);
        BLog.i("PacPlayer#onBufferingUpdate percent:【%d】", percent);
        if (isPrepared == true) {
            if (percent < 100) {
                blockPlayer(true);
            } else {
                blockPlayer(false);
            }
        }
    }

    /**
     *
     * @see dorlelio.co.jp.bgncustomplayer.listener.OnPreparedListener#onPrepared(dorlelio.co.jp.bgncustomplayer.BgnExoPlayer)
     */
    @Override
    public void onPrepared(BgnExoPlayer player) {
        // Runs when the stream is ready. It rebuilds the band list and checks the stored bitrate.
        // With isPlaying true and autoplay flag "1" it plays and starts the 250 ms progress poll,
        // putvl reports when enabled and, for non-VOD with a duration, the stop timer; with any
        // other flag nothing starts here. With isPlaying false it starts only the progress poll
        // and unblocks the controls. It then requests captions, prepares thumbnails, marks the
        // stream prepared and registers VOD history.
        try {
            Timber.d("-->playerFragment#PacPlayer#onPrepared()");
            BLog.i("PacPlayer#onPrepared");
            initBandInfo();

            setBandInfo();

            if (isPlaying) {
                String autoplay_flag = rtn.getAutoplay_flag();
                if (autoplay_flag != null && autoplay_flag.equals("1")) {
                    videoSurfaceView.play();
                    playPause.setSelected(true);
                    isPlaying = true;
                    if (progressTimer == null) {
                        progressTimer = new Timer(true);
                        progressTimer.schedule(new ProgressTimerTask(), 0, 250);
                    } else {
                        progressTimer.cancel();
                        progressTimer.purge();
                        // a cancelled Timer cannot schedule again
                        progressTimer = new Timer(true);
                        progressTimer.schedule(new ProgressTimerTask(), 0, 250);
                    }

                    if(rtn.getVl_enable_f().equals("1")){

                        int intervalSec = Integer.parseInt(rtn.getVl_interval_sec());
                        putvlTimer = new Timer(true);
                        // The interval is read in seconds, so "15" gives a report every 15000 ms
                        // starting at once.
                        putvlTimer.schedule(new PutvlTimerTask(), 0,
                                intervalSec * 1000);

                    }

                    if(!isVod && duration != 0){
                        if (durationTimer != null) {
                            durationTimer.cancel();
                        }
                        durationTimer = new Timer(true);
                        durationTimer.schedule(new DurationTimerTask(), duration);
                    }

                }
            } else {
                if (progressTimer == null) {
                    progressTimer = new Timer(true);
                    progressTimer.schedule(new ProgressTimerTask(), 0, 250);
                } else {
                    progressTimer.cancel();
                    progressTimer.purge();
                    progressTimer = new Timer(true);
                    progressTimer.schedule(new ProgressTimerTask(), 0, 250);
                }
                blockPlayer(false);
            }

            getSubttlLanguages();

            // A thumbnail map selects the large backgrounds with spinners; without one, the mini
            // backgrounds are used and the spinners hidden. thumbnailOn404 switches to the mini
            // set later if downloads fail.
            if (sqnscnsMap != null) {
                thumbnailBackgroundL.setImageResource(R.drawable.image_module_vod_detail_thumbnail_l);
                thumbnailBackgroundC.setImageResource(R.drawable.image_module_vod_detail_thumbnail_c);
                thumbnailBackgroundR.setImageResource(R.drawable.image_module_vod_detail_thumbnail_r);
                thumbnailProgressBarL.setVisibility(View.VISIBLE);
                thumbnailProgressBarC.setVisibility(View.VISIBLE);
                thumbnailProgressBarR.setVisibility(View.VISIBLE);
            } else {
                thumbnailBackgroundL.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_l);
                thumbnailBackgroundC.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_c);
                thumbnailBackgroundR.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_r);
                thumbnailProgressBarL.setVisibility(View.GONE);
                thumbnailProgressBarC.setVisibility(View.GONE);
                thumbnailProgressBarR.setVisibility(View.GONE);
            }

            // A new cache manager is made for each prepared stream and starts loading from
            // position 0; its results arrive in thumbnailOnResponse.
            thumbnailCacheManager = new ThumbnailCacheManager(sqnscnsMap, getActivity().getBaseContext());
            thumbnailCacheManager.setThumbnailCacheManagerListener(this);
            thumbnailCacheManager.getThumbnailsFromWeb(0);

            progressBar.setVisibility(View.GONE);
            // From here on buffering updates block and unblock the controls, and the next
            // startMovie uses changePlaylist.
            isPrepared = true;
            isAdjustSurfaceView = false;


            registMovieHistory();


        } catch (Exception e) {
            e.printStackTrace();

            Timber.e("PlayerFragment#PacPlayer#onPrepared()", e);
            BLog.e("PlayerFragment#onPrepared()", e);
            progressBar.setVisibility(View.GONE);
        } finally {
            Timber.d("<--playerFragment#PacPlayer#onPrepared()");
        }
    }

    /**
     * playing history register display user viewint limit setting
     */
    private void registMovieHistory(){
        // For VOD only, reports the view to the server with the album contents id and movie id. It
        // passes the returned viewing-limit info to the host only when the listener exists and
        // type, begin flag, day1 and day2 are all present; exceptions and maintenance responses
        // are only logged.
        try {
            Timber.d("-->playerFragment#registMovieHistory()");

            // vodじゃない場合（liveの場合）なにもしない
            if(!isVod)return;

            // リクエストBean生成
            RegistMovieHistoryRequestBean registMovieHistoryRequestBean = new RegistMovieHistoryRequestBean();
            registMovieHistoryRequestBean.setContents_id(album_contents_id);
            registMovieHistoryRequestBean.setMv_id(movie_id);

            // タスク生成
            RegistMovieHistoryTask task = new RegistMovieHistoryTask();
            task.setListener(new RegistMovieHistoryTaskListener() {
                @Override
                public void registMovieHistoryOnResponse(RegistMovieHistoryResponseBean responseBean) {
                    try {
                        Timber.d("playerFragment#registMovieHistoryOnResponse()");

                        // 視聴期限情報取得
                        if (responseBean.getData() != null && responseBean.getData().getViewing_limit_user_info() != null) {
                            if (onChangedLimitUserInfo != null) {
                                RegistMovieHistoryResponseBean.Viewing_limit_user_info info = responseBean.getData().getViewing_limit_user_info();

                                if(info.getType() == null || info.getBegin_view_flg() == null ||
                                        info.getDay1() == null || info.getDay2() == null){

                                    Timber.d("registMovieHistoryOnResponse: invalid response: type=%s, begin=%s, day1=%s, day2=%s",
                                            info.getType(), info.getBegin_view_flg(), info.getDay1(), info.getDay2());

                                    return;
                                }

                                onChangedLimitUserInfo.onChangedLimitUserInfo(info);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void registMovieHistoryOnException(Exception arg0) {
                    arg0.printStackTrace();
                    Timber.e("playerFragment#registMovieHistoryOnException()");
                }

                @Override
                public void registMovieHistoryOnMentenance(BaseResponseBean responseBean) {
                    Timber.d("playerFragment#registMovieHistoryOnMentenance()");
                }
            });

            // タスク実行
            RegistMovieHistoryRequestBean[] beans = {registMovieHistoryRequestBean};
            if (!(task instanceof AsyncTask)) {
                task.execute(beans);
            } else {
                AsyncTaskInstrumentation.execute((AsyncTask) task, beans);
            }
        } finally {
            Timber.d("<--playerFragment#registMovieHistory()");
        }
    }

    /**
     *
     * @see dorlelio.co.jp.bgncustomplayer.listener.OnDispStartListener#onDispStart(dorlelio.co.jp.bgncustomplayer.BgnExoPlayer)
     */
    @Override
    public void onDispStart(BgnExoPlayer arg0) {
        BLog.i("PacPlayer#onDispStart");
    }

    /**
     *
     * @see dorlelio.co.jp.bgncustomplayer.listener.OnVideoSizeChangedListener#onVideoSizeChanged(dorlelio.co.jp.bgncustomplayer.BgnExoPlayer,
     *      int, int)
     */
    @Override
    public void onVideoSizeChanged(BgnExoPlayer player, int w, int h) {
        // Records the real video size and refits the surface once per prepared stream; in
        // landscape the title is then queued to fade out after 5 s.
        try {
            Timber.d("-->playerFragment#PacPlayer#onVideoSizeChanged");
            Timber.d("playerFragment#PacPlayer#onVideoSizeChanged w:【%d】 h:【%d】", w,
                    h);
            BLog.i("PacPlayer#onVideoSizeChanged w:【%d】 h:【%d】", w, h);

            width = w;
            height = h;

            if (!isAdjustSurfaceView) {
                adjustSurfaceView();
                isAdjustSurfaceView = true;

                if (!isPortrait()) {
                    handler.postDelayed(movieTitleBoxFadeOutRunnable, 5000);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

            Timber.e("PlayerFragment#PacPlayer#onVideoSizeChanged()", e);
            BLog.e("PlayerFragment#onVideoSizeChanged()", e);

        } finally {
            Timber.d("<--playerFragment#PacPlayer#onVideoSizeChanged");
        }
    }

    /**
     *
     * @see dorlelio.co.jp.bgncustomplayer.listener.OnCompletionListener#onCompletion(dorlelio.co.jp.bgncustomplayer.BgnExoPlayer)
     */
    @Override
    public void onCompletion(BgnExoPlayer arg0) {
        try {
            Timber.d("-->playerFragment#PacPlayer#onCompletion()");
            BLog.i("PacPlayer#onCompletion");
            complete();
        } catch (Exception e) {
            e.printStackTrace();

            Timber.e("PlayerFragment#PacPlayer#onCompletion()", e);
            BLog.e("PlayerFragment#onCompletion()", e);

        } finally {
            Timber.d("<--playerFragment#PacPlayer#onCompletion()");
        }
    }

    /**
     * Handles the end of a movie. With non-stop selected and a next item playable, the host is
     * asked to play the next one and the completion steps are skipped; both orientations follow
     * the same rule. In every case thumbnail downloads and the progress timer stop. Otherwise the
     * seek bar, settings, subtitle buttons and play toggle are disabled on the handler, and
     * completePlay goes back to the waiting frame.
     */
    private void complete() {
        boolean isComplete = true;
        if (nonStopPlay.getSelected()) {
            if (isPortrait()) {
                Timber.d("isPortrait()");
                BLog.d("isPortrait()");
                if (isNextPlayable) {
                    Timber.d("playNextPortrait.getVisibility() == View.VISIBLE");
                    BLog.d("playNextPortrait.getVisibility() == View.VISIBLE");
                    onPlayerActionListener.onPlayNext();
                    isComplete = false;
                }
            } else {
                Timber.d("isLandScape");
                BLog.d("isLandScape");
                if (isNextPlayable) {
                    Timber.d("playNext.getVisibility() == View.VISIBLE");
                    BLog.d("playNext.getVisibility() == View.VISIBLE");
                    onPlayerActionListener.onPlayNext();
                    isComplete = false;
                }
            }
        }

        if (thumbnailCacheManager != null) {
            thumbnailCacheManager.purge();
        }

        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }

        if (isComplete) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        thumbnailSeekBar.setEnabled(false);
                        if (setting != null) {
                            setting.setEnabled(false);
                        }
                        if (subtitles != null) {
                            for (RadioButton rb : subtitles) {
                                rb.setEnabled(false);
                            }
                        }
                        playPause.setEnabled(false);
                    } catch (Exception e) {
                        e.printStackTrace();

                        Timber.e("PlayerFragment#PacPlayer#onCompletion#run()", e);
                        BLog.e("PlayerFragment#onCompletion#run()", e);
                    }
                };
            });

            completePlay();
        }
    }

    /**
     *
     * @see dorlelio.co.jp.bgncustomplayer.listener.OnSeekCompleteListener#onSeekComplete(dorlelio.co.jp.bgncustomplayer.BgnExoPlayer)
     */
    @Override
    public void onSeekComplete(BgnExoPlayer arg0) {
        // Hides the overlay and marks the toggle as playing once the player finishes seeking.
        try {
            Timber.d("-->playerFragment#PacPlayer#onSeekComplete()");
            BLog.i("PacPlayer#onSeekComplete");
            progressBar.setVisibility(View.GONE);
            playPause.setSelected(true);
        } catch (Exception e) {
            e.printStackTrace();

            Timber.e("PlayerFragment#PacPlayer#onSeekComplete()", e);
            BLog.e("PlayerFragment#onSeekComplete()", e);

        } finally {
            Timber.d("<--playerFragment#PacPlayer#onSeekComplete()");

        }
    }

    /**
     *
     * @see dorlelio.co.jp.bgncustomplayer.listener.OnInfoListener#onInfo(dorlelio.co.jp.bgncustomplayer.BgnExoPlayer,
     *      int, int)
     */
    @Override
    public boolean onInfo(BgnExoPlayer player, int what, int extra) {
        // Only logs; returning false leaves the event unhandled.
        Timber.d("playerFragment#PacPlayer#onInfo what:【%d】 extra:【%d】", what, extra);
        BLog.i("PacPlayer#onInfo what:【%d】 extra:【%d】", what, extra);
        return false;
    }

    /**
     *
     * @see dorlelio.co.jp.bgncustomplayer.listener.OnErrorListener#onError(dorlelio.co.jp.bgncustomplayer.BgnExoPlayer,
     *      int, int)
     */
    @Override
    public boolean onError(BgnExoPlayer player, int what, int extra) {
        // Builds a message from what and extra and shows it on the handler after purge(). For what
        // 1 the last if/else sets the text, so extra -1 gives the not-connected text plus "(1/-1)"
        // and any other extra, such as -404, gives "(1/-404)". For what 100 with extra 550 the
        // bad-line text is shown and true is returned; other extras give "(100/extra)". Any other
        // what uses the unknown-error text with "(what/extra)".
        try {
            Timber.d("-->playerFragment#PacPlayer#onError()");
            Timber.e("playerFragment#PacPlayer#onError what:【%d】 extra:【%d】", what,
                    extra);
            BLog.e("PacPlayer#onError what:【%d】 extra:【%d】", what, extra);
            progressBar.setVisibility(View.GONE);
            String msg = "";

            if (what == 1) {
                if (extra == -404) {
                    msg = getResources().getString(
                            R.string.live_pacplayer_not_connected_error);
                }
                if (extra == -3) {

                    msg = getResources().getString(
                            R.string.live_pacplayer_not_connected_error);
                }
                if (extra == -1) {
                    msg = getResources().getString(
                            R.string.live_pacplayer_not_connected_error)+ "(1/-1)";
                } else {
                    msg = getResources().getString(
                            R.string.live_pacplayer_not_connected_error)
                            + String.format("(1/%d)", extra);
                }

            } else if (what == 100) {
                if (extra == 550) {
                    msg = getResources().getString(
                            R.string.live_pacplayer_bad_line_state);
                    if (msg.length() > 0) {
                        final String msg2 = msg;
                        handler.post(new Runnable() {
                            public void run() {
                                try {
                                    purge();
                                    ((ModuleBaseActivity) getActivity())
                                            .showError(msg2, null);
                                } catch (Exception e) {
                                    e.printStackTrace();

                                    Timber.e("PlayerFragment#PacPlayer#onError#run()", e);
                                    BLog.e("PlayerFragment#onError#run()", e);

                                }
                            }
                        });
                    }

                    return true;
                } else {
                    msg = getResources().getString(
                            R.string.live_pacplayer_not_connected_error)
                            + String.format("(%d/%d)", what, extra);
                }
            } else {
                msg = getString(R.string.live_pacplayer_unknown_error)
                        + String.format("(%d/%d)", what, extra);
            }

            if (msg.length() > 0) {
                final String msg2 = msg;
                handler.post(new Runnable() {
                    public void run() {
                        try {
                            purge();
                            ((ModuleBaseActivity) getActivity()).showError(
                                    msg2, null);
                        } catch (Exception e) {
                            e.printStackTrace();


                            Timber.e("PlayerFragment#PacPlayer#onError#run()", e);
                            BLog.e("PlayerFragment#onError#run()", e);

                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();


            Timber.e("PlayerFragment#PacPlayer#onError()", e);
            BLog.e("PlayerFragment#PacPlayer#onError()", e);


        } finally {
            Timber.d("<--playerFragment#PacPlayer#onError()");
        }
        return false;

    }

	@Override
	public boolean onPlayerError(BgnExoPlayer bgnplayer, int type , String message) {
		// Type 0 while the player is still playing is treated as the end of the movie: complete()
		// runs, VOD history is removed, the position goes back to 0 and true is returned.
		// Otherwise the not-connected text with "(0/)", or the unknown-error text with the type
		// such as "(1)", is shown on the handler after purge(), through whichever base activity
		// class hosts the fragment.
		try {
			Timber.d("-->playerFragment#BgnExoPlayer#onPlayerError()");
			Timber.e("playerFragment#PacPlayer#onError type:【%d】 message:【%s】",type,message);
			progressBar.setVisibility(View.GONE);
			String errorMessage = "";

			if(type == 0) {
				if(bgnplayer.isPlaying()){
					complete();
					removeHistory();
					return true;
				}else {
					errorMessage = getResources().getString(R.string.live_pacplayer_not_connected_error) + String.format("(%d/)", type);
				}
			}else if(type == 1){
				errorMessage = getString(R.string.live_pacplayer_unknown_error) + String.format("(%d)", type);
			}else {
				errorMessage = getString(R.string.live_pacplayer_unknown_error) + String.format("(%d)", type);
			}


			if (errorMessage.length() > 0) {
				final String msg = errorMessage;
				handler.post(new Runnable() {
					@Override
					public void run() {
						try {
							purge();

							if (getActivity() instanceof ModuleBaseActivity) {
								((ModuleBaseActivity) getActivity()).showError(msg, null);
							} else if (getActivity() instanceof ModuleBaseCompatActivity) {
								((ModuleBaseCompatActivity) getActivity()).showError(msg, null);
							}

						} catch (Exception e) {
							e.printStackTrace();
							Timber.e("PlayerFragment#PacPlayer#onError#run()", e);
							BLog.e("PlayerFragment#onError#run()", e);
						}
					}
				});
			}

		} catch (Exception e) {
			e.printStackTrace();
			Timber.e("PlayerFragment#PacPlayer#onError()", e);
			BLog.e("PlayerFragment#PacPlayer#onError()", e);
		} finally {
			Timber.d("<--playerFragment#PacPlayer#onError()");
		}
		return false;

	}

	/**
	 * 画質情報設定
	 */
	private void setBandInfo() {

		// Checks the stored bitrate against the band list. With no player, or with no non-Auto
		// band at or below the stored value, Auto is selected and 0 is stored. When a band
		// qualifies nothing is selected here; updateBandInfo highlights it on the next progress
		// tick. Bands tagged [0, 3000, 1500, 800] with a stored 1000 find 800 at index 3.
		if (videoSurfaceView == null) {

			for (ToggleTextView item : bands) {
				if(item.getTag().equals(0)) {
					item.setSelected(true);
					break;
				}
			}

			com.brinoren.sfs.common.core.Preference.setBitrate(0);

			return;
		}

		int bitrate = com.brinoren.sfs.common.core.Preference.getBitrate();
		int pos = -1;

		for (int i = 0; i < bands.size(); i++) {
			int rate = Integer.parseInt(bands.get(i).getTag().toString());

			if (rate <= bitrate && rate != 0) {
				pos = i;
				break;
			}
		}

		if (pos == -1) {

			for (ToggleTextView item : bands) {
				if(item.getTag().equals(0)) {
					item.setSelected(true);
					break;
				}
			}

			com.brinoren.sfs.common.core.Preference.setBitrate(0);

			return;
		}

	}

	/**
	 * 画質情報を表示
	 */
	private void initBandInfo() {
		// Rebuilds the band list from the init labels and the player's ABR data; nothing changes
		// when init data is missing or getNumABR returns -1. The index is increased inside the
		// array access, so label i is tagged with entry i+1 divided by 1000. Labels [L0, L1] with
		// data [500000, 800000, 1500000] give tags 800 and 1500; the list is reversed to [1500,
		// 800] and Auto (tag 0) put first, giving [0, 1500, 800].
		int imax = videoSurfaceView.getNumABR();

		if (rtn == null || imax == -1) {
			return;
		}

		LayoutInflater inflater = LayoutInflater.from(getActivity());
		LinearLayout bandList = (LinearLayout)view.findViewById(R.id.bandList);
		bandList.removeAllViews();
		bands.clear();

		if (rtn.getBw_label().size() > 0) {
			/* サーバから帯域情報を取得出来た場合 */
			int arrDataABR[] = videoSurfaceView.getDataABR(imax);

			ToggleTextView textView;

			for (int i = 0; i < rtn.getBw_label().size(); ) {
				textView = (ToggleTextView) inflater.inflate(R.layout.view_module_vod_detail_band_item, null);
				textView.setText((CharSequence) rtn.getBw_label().get(i));
				textView.setTag(arrDataABR[++i] / 1000);

				bands.add(textView);
			}

			Collections.reverse(bands);

			textView = (ToggleTextView) inflater.inflate(R.layout.view_module_vod_detail_band_item, null);
			textView.setText(R.string.vod_detail_band_auto);
			textView.setTag(0);

			bands.add(0, textView);

			for (ToggleTextView item : bands) {
				setVisible(item, View.VISIBLE);
				setOnClickListener(item, this);

				bandList.addView(item);
			}

			bitrateSetting.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 現在の画質を画面表示
	 */
	private void updateBandInfo(VideoSurfaceView vplayer) {
		// Highlights the current band on each progress tick. With Auto stored (0), Auto is
		// selected and so is the first band at or below the player's current bitrate in thousands,
		// so 2000 with bands [0, 3000, 1500, 800] marks Auto and 1500. With a fixed value the
		// first band at or below it is selected, and other selections are not cleared in that
		// branch.
		if (vplayer == null) {
			return;
		}

		int bitrate = com.brinoren.sfs.common.core.Preference.getBitrate();

		if (bitrate == 0) {
			for (ToggleTextView item : bands) {
				if (item.getTag().equals(0)) {
					item.setSelected(true);
				} else {
					item.setSelected(false);
				}
			}

			int currentBitrate = vplayer.getVideoBitRate() / 1000;

			for (ToggleTextView item : bands) {
				int itemBitrate = Integer.parseInt(item.getTag().toString());

				if (itemBitrate <= currentBitrate && itemBitrate != 0) {
					item.setSelected(true);

					break;
				}
			}

		} else {
			for (ToggleTextView item : bands) {
				int itemBitrate = Integer.parseInt(item.getTag().toString());

				if (itemBitrate <= bitrate && itemBitrate != 0) {
                    item.setSelected(true);

					break;
				}
			}
		}
	}

	/**
	 * 背景設定（API 16 未満は旧メソッドを使用）
	 */
	private void setViewBackground(View view, int resId) {
		// setBackground exists from API 16; older versions need setBackgroundDrawable.
		if (Build.VERSION.SDK_INT < 16) {
			view.setBackgroundDrawable(ResourceHelper.getDrawable(getActivity(), resId));
		} else {
			view.setBackground(ResourceHelper.getDrawable(getActivity(), resId));
		}
	}

	/**
	 * 字幕ボタン選択UI
	 *
	 * @param view 字幕ボタン
	 * @param isSelected 選択有無
	 */
	private void subtitleButtonSelect(RadioButton view, boolean isSelected) {
		// Draws a subtitle button as selected or not and records the last selected one. A null
		// button is ignored, which onConfigurationChanged relies on before any captions have
		// loaded.
		if(view == null) {
			return;
		}

		if(isSelected) {
			setViewBackground(view, R.drawable.shape_module_vod_detail_player_subtitle_button_background);
			selectedSubtitleButton = view;

		}else {
			setViewBackground(view, R.drawable.shape_module_vod_detail_player_subtitle_button_off_background);
		}
	}

	/**
	 * 字幕全消し
	 */
	private void allSubtitleOff() {
		// Draws every subtitle button unselected without changing selectedSubtitleButton.
		if(subtitles != null) {
			for (RadioButton rb : subtitles) {
				subtitleButtonSelect(rb, false);
			}
		}
	}

	/**
	 * 字幕言語設定
	 */
	private void setSubtitleLang(RadioButton item) {
		// Switches captions to the tapped button: id 0 turns them off and hides the overlay, and
		// any other id uses the button text as the language. The cached line and on-screen text
		// are cleared so setSubtitle searches again, and the language's lines are requested unless
		// the caption bean already holds them under its code.
		if (item.getId() == 0) {// 字幕OFFの場合
			activeSubtitleLang = null;
			if (subtitleLayout != null) {
				subtitleLayout.setVisibility(View.GONE);
			}
		} else {
			activeSubtitleLang = item.getText().toString();
			if (subtitleLayout != null) {
				subtitleLayout.setVisibility(View.VISIBLE);
			}
		}
		currentTextline = null;
		outlineTextView.setText("");

		Timber.d("字幕表示【%s】", activeSubtitleLang);
		BLog.i("字幕表示【%s】", activeSubtitleLang);

		if (subttlXmlBean.getSubttlMap() != null && subttlXmlBean.getSubttlMap().containsKey(subtitleLangMap.get(activeSubtitleLang))) {
			Timber.d("ファイルから取得済み");
			BLog.i("ファイルから取得済み");
		} else {
			Timber.d("ファイルから未取得");
			BLog.i("ファイルから未取得");
			/* 字幕ファイル取得 */
			getSubttlList(subtitleLangMap.get(activeSubtitleLang));
		}
	}

	/**
	 * Movie情報を表示
	 *
	 * @param vplayer VideoSurFaceView
	 */
	private void updateMovieInfo(VideoSurfaceView vplayer) {
		// Updates the time labels and seek bar from the player's HLS mode. Mode 0 shows position
		// and duration, using playPos while paused, and moves the bar unless the user is dragging.
		// Mode 1 shows the live label and hides the bar; mode -1 shows placeholders and hides the
		// bar.
		if (vplayer == null) {
			return;
		}

		int hlsmode = vplayer.getHLSMode();
		switch (hlsmode) {
		case 0:
			int cPos;
			if (!vplayer.isPlaying()) {
				cPos = playPos;
			} else {
				cPos = vplayer.getCurrentPosition();
			}
			int dPos = vplayer.getDuration();
			int bufferedSize = vplayer.getBufferdSize();
			currentTime.setText(StringUtil.convertTimeString(cPos));
			endTime.setText(StringUtil.convertTimeString(dPos));
			thumbnailSeekBar.setVisibility(View.VISIBLE);
			thumbnailSeekBar.setMax(dPos);
			if (!trackingFlg) {
				thumbnailSeekBar.setProgress(cPos);
				thumbnailSeekBar.setBufferdSize(bufferedSize);
				Timber.d("%d/%d Bufferd:%d", cPos, dPos, bufferedSize);
				BLog.d("%d/%d Bufferd:%d", cPos, dPos, bufferedSize);
			}
			break;
		case 1:
			currentTime.setText("");
			endTime.setText(getResources().getString(R.string.player_update_movie_info_hls_mode_live));
			thumbnailSeekBar.setVisibility(View.GONE);
			break;
		case -1:
			currentTime.setText("-:--:--");
			endTime.setText("-:--:--");
			thumbnailSeekBar.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Formats milliseconds as mm:ss under an hour and h:mm:ss from an hour up; 65000 gives
	 * "01:05", and 3725000 gives 3725 s, 62 min and 1 h, so "1:02:05".
	 */
	private String convertTimeString(int msec) {
		int sec = msec / 1000;
		int min = sec / 60;
		int hour = min / 60;
		String timeString;

		if (hour == 0)
			timeString = String.format(Locale.JAPAN, "%02d:%02d", min % 60, sec % 60);
		else
			timeString = String.format(Locale.JAPAN, "%d:%02d:%02d", hour, min % 60, sec % 60);
		return timeString;
	}

	/**
	 * Puts the cached thumbnail for the position into all three frames, so whichever one
	 * onProgressChanged shows already has it, and writes the same time text to each.
	 */
	private void setThumbnailWithMiliSecond(int miliSecond) {
		Bitmap thumbnail = thumbnailCacheManager.getThumbnailFromCache(miliSecond);

		thumbmailImageC.setImageBitmap(thumbnail);
		thumbmailImageL.setImageBitmap(thumbnail);
		thumbmailImageR.setImageBitmap(thumbnail);
		String timeString = StringUtil.convertTimeString(miliSecond);
		thumbnailTimeC.setText(timeString);
		thumbnailTimeL.setText(timeString);
		thumbnailTimeR.setText(timeString);
	}

	/**
	 * When downloaded thumbnails arrive, the preview is refreshed for the bar's current position.
	 */
	@Override
	public void thumbnailOnResponse(ThumbnailResponseBean responseBean) {
		setThumbnailWithMiliSecond(thumbnailSeekBar.getProgress());
	}

	@Override
	public void thumbnailOnException(Exception exception) {
		Timber.w("thumbnailOnException", exception);
		BLog.w("thumbnailOnException", exception);
	}

	@Override
	public void thumbnailOn404() {
		// When a thumbnail set is missing, the strip switches to the mini backgrounds and hides
		// the spinners, as onPrepared does when there is no map.
		Timber.w("thumbnailOn404");
		BLog.w("thumbnailOn404");
		thumbnailBackgroundL.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_l);
		thumbnailBackgroundC.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_c);
		thumbnailBackgroundR.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_r);
		thumbnailProgressBarL.setVisibility(View.GONE);
		thumbnailProgressBarC.setVisibility(View.GONE);
		thumbnailProgressBarR.setVisibility(View.GONE);
    }

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Called by the host for key presses; a back press stops timers and the broker and is
		// reported as consumed, and any other key returns false.
		try {
			if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {

				purge();

				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Timber.e("PlayerFragment#onKeyDown()", e);
			BLog.e("PlayerFragment#onKeyDown()", e);
		}

		return false;
	}

	/**
	 * Common teardown: cancels and drops the progress and putvl timers, purges thumbnail
	 * downloads, clears caption data and the active language, hides the overlay, then purges the
	 * broker. Each step checks for null, so repeated calls do nothing more. The duration and
	 * completion timers are not touched here.
	 */
	private void purge() {
		if (progressTimer != null) {
			progressTimer.cancel();
			progressTimer.purge();
			progressTimer = null;
		}

		if (putvlTimer != null) {
			putvlTimer.cancel();
			putvlTimer.purge();
			putvlTimer = null;
		}

    if(thumbnailCacheManager != null) {
      thumbnailCacheManager.purge();
    }

		if(subttlXmlBean != null) {
			subttlXmlBean = null;
			activeSubtitleLang = null;
			subtitleLayout.setVisibility(View.GONE);
			outlineTextView.setText("");
		}

		if (broker != null) {
			broker.purge();
		}
	}

	@Override
	public void getCntryCdOnResponse(String c) {
		// Second step of the broker chain: the country value is stored in Preference and the init
		// request is sent with the stored S, A, D and that value; the answer comes to
		// initOnResponse.
		try {
			Timber.d("-->playerFragment#getCntryCdOnResponse()");
			Preference.setC(c);
			broker.initProcess(
					Preference.getS(),
					Preference.getA(),
					Preference.getD(),
					Preference.getC(),
					"1");

		} finally {
			Timber.d("<--playerFragment#getCntryCdOnResponse()");
		}
	}

	@Override
	public void getCntryCdOnException(Exception exception) {
		// A failed country lookup stops everything and shows an error titled with the step name.
		try {
			Timber.d("-->playerFragment#getCntryCdOnException()");
			BLog.d("-----> start PlayerFragment#getCntryCdOnException");
			purge();
			showErrorMessage("getCntryCd");

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Timber.d("<--playerFragment#getCntryCdOnException()");
			BLog.d("<----- end PlayerActivity#getCntryCdOnException");
		}
	}

	@Override
	public void initOnResponse(InitResponseBean initResponseBean) {
		// Success needs rcd "00" and an ssrcd of "00" or empty; then the payload is kept and
		// startMovie runs. Failures are checked in order, rcd first, and the failing code becomes
		// the title of the error text, so rcd "00" with ssrcd "12" shows "【12】init（ssrcd）".
		try {
			Timber.d("-->playerFragment#initOnResponse()");
			BLog.d("-----> start PlayerFragment#initOnResponse");

			if (initResponseBean.getRcd().equals("00")
					&& (initResponseBean.getRtn().getSsrcd().equals("00") ||
					TextUtils.isEmpty(initResponseBean.getRtn().getSsrcd()))) {
				rtn = initResponseBean.getRtn();
				startMovie();

			} else if (!initResponseBean.getRcd().equals("00")) {
				purge();
				showErrorMessage(initResponseBean.getRcd(),"init（rcd）");

			} else if (!initResponseBean.getRtn().getSsrcd().equals("00")) {
				purge();
				showErrorMessage(initResponseBean.getRtn().getSsrcd(), "init（ssrcd）");

			} else {
				purge();
				showErrorMessage(initResponseBean.getRcd(),"init");

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Timber.d("<--playerFragment#initOnResponse()");
			BLog.d("<----- end PlayerFragment#initOnResponse");
		}
	}

	@Override
	public void initOnException(Exception exception) {
		try {
			Timber.d("-->playerFragment#initOnException()");
			BLog.d("-----> start PlayerActivity#initOnException");
			purge();
			showErrorMessage("init");

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Timber.d("<--playerFragment#initOnException()");
			BLog.d("<----- end PlayerActivity#initOnException");
		}
	}

	@Override
	public void sttmvOnResponse(SttmvResponseBean sttmvResponseBean,boolean isStartMovie) {
		// Same success rule as init. On success a false isStartMovie runs startMovie again, while
		// true hides the overlay and plays directly; failures purge and show the code with a
		// resource label.
		try {
			Timber.d("-->playerFragment#sttmvOnResponse()");
			BLog.d("-----> start PlayerActivity#sttmvOnResponse");

			if (sttmvResponseBean.getRcd().equals("00")
					&& (sttmvResponseBean.getSsrcd().equals("00") ||
					TextUtils.isEmpty(sttmvResponseBean.getSsrcd()))) {

				if(!isStartMovie) {
					startMovie();
				}else {
					progressBar.setVisibility(View.GONE);
					videoSurfaceView.play();
				}

			} else if (!sttmvResponseBean.getRcd().equals("00")) {
				purge();
				showErrorMessage(sttmvResponseBean.getRcd(), getResources().getString((R.string.player_sttmv_response_rcd_success)));

			} else if (!sttmvResponseBean.getSsrcd().equals("00")) {
				purge();
				showErrorMessage(sttmvResponseBean.getSsrcd(),getResources().getString((R.string.player_sttmv_response_ssrcd_success)));

			} else {
				purge();
				showErrorMessage(sttmvResponseBean.getRcd(), getResources().getString((R.string.player_sttmv_response)));

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Timber.d("<--playerFragment#sttmvOnResponse()");
			BLog.d("<----- end PlayerActivity#sttmvOnResponse");
		}
	}

	@Override
	public void sttmvOnException(Exception exception) {
		try{
			Timber.d("-->playerFragment#sttmvOnException()");
			BLog.d("-----> start PlayerActivity#sttmvOnException");
			purge();
			showErrorMessage("sttmv");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Timber.d("<--playerFragment#sttmvOnException()");
			BLog.d("<----- end PlayerActivity#sttmvOnException");
		}
	}

	@Override
	public void failureLimitExceeded() {
		// The broker reports that its retry limit was reached; only purge() runs, with no dialog.
		purge();
	}

	@Override
	public void putvlOnException(Exception exception) {
		// Only logs; a failed report does not stop playback.
		try {
			Timber.d("-->playerFragment#putvlOnException()");
			BLog.d("-----> start PlayerActivity#putvlOnException");
			
		} finally {
			Timber.d("<--playerFragment#putvlOnException()");
			BLog.d("<----- end PlayerActivity#putvlOnException");
			
		}
	}

	@Override
	public void getCaptionTaskOnResponse (CaptionResponseBean bean) {
		// Stores the caption language list and prepares the subtitle menu. The line map is reset
		// to null, so each language's lines are fetched again when it is chosen. subtitleLangMap
		// pairs display names with codes by index over the code list, so the display list must be
		// at least as long. The settings button is then shown and the buttons rebuilt.
		try {
			Timber.d("-->playerFragment#getCaptionTaskOnResponse()");
			
			Timber.d("字幕言語取得成功");
			BLog.i("字幕言語取得成功");
			
			if(subttlXmlBean == null) {
				subttlXmlBean = new CaptionResponseBean();
				
			}
			
			subttlXmlBean.setDisplayCntryList(bean.getDisplayCntryList());
			subttlXmlBean.setCntryList(bean.getCntryList());
			subttlXmlBean.setSubttlMap(null);
			subttlXmlBean.setSubttlDoc     (bean.getSubttlDoc());
			
			subtitleLangMap = new HashMap<String, String>();
			
			List<String> displayCntryList = bean.getDisplayCntryList();
			
			List<String> cntryList = bean.getCntryList();
			
			for(int i = 0; i < cntryList.size(); i++) {
				subtitleLangMap.put(displayCntryList.get(i), cntryList.get(i));
				
			}

			if(setting != null) {
				setting.setVisibility(View.VISIBLE);
				subtitleVisibleState = 0;
				
			}
			
			this.settingSubtitleUI();
			
		} catch (Exception e) {
			e.printStackTrace();
			Timber.e("playerFragment#getCaptionTaskOnResponse()");
			
		} finally {
			Timber.d("<--playerFragment#getCaptionTaskOnResponse()");
			
		}
	}

	@Override
	public void getCaptionTaskOnException(Exception e) {
		Timber.e("字幕言語取得失敗");
		BLog.e("字幕言語取得失敗");
		Timber.e("字幕言語取得でエラー", e);
		BLog.e("字幕言語取得でエラー", e);
		
	}

	@Override
	public void getSubttlListTaskOnResponse(Map<String, List<CaptionResponseBean.TextlineAttr>> subttlBeanList) {
		Timber.i("字幕取得成功");
		BLog.i("字幕取得成功");
		
		ArrayList<String> storage = new ArrayList<String>(subttlBeanList.keySet());
		String key = storage.get(0);
		
		if(!TextUtils.isEmpty(activeSubtitleLang)) {
			
			subttlXmlBean.addSubttlMap(key, subttlBeanList.get(key));
			
		}
	}

	@Override
	public void getSubttlListTaskOnException(Exception e) {
		Timber.e("字幕取得失敗");
		BLog.e("字幕取得失敗");
		Timber.e("字幕取得でエラー", e);
		BLog.e("字幕取得でエラー", e);
		
	}

	private void showErrorMessage(String errorTitle, String message){
		// Prefixes the message with the code in brackets, so ("12", "init") gives "【12】init"; an
		// empty code leaves only the message.
		String text ="";
		
		if(TextUtils.isEmpty(errorTitle)){
			text = String.format("%s", message);
		}
		else{
			text = String.format("【%s】%s", errorTitle, message);
		}
		showErrorMessage(text);
	}

	private void showErrorMessage(String message){
		// Shows an alert only while the player is not stopped; a playing video is stopped, and
		// timers and broker are purged and the overlay hidden first.
		if(!isStopPlayer){
			if(videoSurfaceView != null) {
				if(videoSurfaceView.isPlaying()){
					videoSurfaceView.stop();
					
				}
				
			}
			
			this.purge();
			progressBar.setVisibility(View.GONE);
			
			((ModuleBaseActivity)getActivity()).showAlert(message);
		}
	}

	public boolean isPlay() {
		return videoSurfaceView.isPlaying();
	}

	public void setContinuePlayPos(int playPos){
		// Position in milliseconds that the next startMovie resumes from.
		continuePlayPos = playPos;
	}
	/**
	 * 動画の再生開始秒数を設定する
	 * @param startSec 秒
	 */
	public void setStartSec(int startSec) {
		// milliseconds
		continuePlayPos = startSec * 1000;
	}
	/**
	 * 動画の総再生秒数
	 * @param duration 秒
	 */
	public void setDuration(int duration) {
		// milliseconds
		this.duration = duration * 1000;
	}

	public void setIsVod() {
		isVod = true;
	}

	/**
	 * For VOD only, saves a history record with album and contents ids, the current stop position,
	 * the current time as end date, the thumbnail URL and, when init data exists, series and
	 * title, keyed by contents_id. Errors are printed, not thrown.
	 */
	private void logHistory(){
		if(!isVod){
			return;
		}

		try {
			VodHistoryManager hmanager = new VodHistoryManager();
			VodHistoryManager.HistoryData hd = hmanager.new HistoryData();
			hd.setAlbumContentsId(album_contents_id);
			hd.setContentsId(contents_id);
			SimpleDateFormat sdf  = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			hd.setEndDate(sdf.format(new Date()));

			hd.setStopPosition(videoSurfaceView.getCurrentPosition());
			hd.setThumbnailUrl(imageSmallUrl);

			if(rtn!=null){
				String series = rtn.getSeries_str();
				String title = rtn.getTitle_str();
				
				hd.setTitle(series);
				hd.setStoryTitle(title);
			}

			VodHistoryManager history = VodHistoryManager.getInstance();
			history.setContext(getActivity());
			history.setData(getActivity(), contents_id, hd);
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * For VOD only, deletes the history entry and seeks back to 0 so a replay starts from the
	 * beginning.
	 */
	private void removeHistory(){
		if(!isVod){
			return;
		}

		try {
			VodHistoryManager history = VodHistoryManager.getInstance();
			history.setContext(getActivity());
			history.removeData(contents_id);
		}
		catch (Exception e){
			e.printStackTrace();
		}
		if(videoSurfaceView!=null){
			videoSurfaceView.seekTo(0);
		}
	}

	public OnPlayerActionListener getOnPlayerActionListener() {
		return onPlayerActionListener;
	}

	public void setOnPlayerActionListener(OnPlayerActionListener onPlayerActionListener) {
		this.onPlayerActionListener = onPlayerActionListener;
	}

	public void setIsPaused(boolean isPaused) {
		this.isPaused = isPaused;
	}

	public boolean getIsPaused() {
		return isPaused;
	}
	/**
	 * PlayerFragmentの外部から動画の停止/再生の状態を保存させるために設定
	 * @param isPlaying
	 */
	public void setIsPlaying(boolean isPlaying) {
		this.isPlaying = isPlaying;
	}
	/**
	 * 動画の停止/再生の状態を返す
	 * @return isPlaying
	 */
	public boolean getIsPlaying() {
		return isPlaying;
	}

	public void setNotPlay(boolean notPlay) {
		this.notPlay = notPlay;
	}
	public boolean getNotPlay() {
		return notPlay;
	}

	public void setPlayPos(int pos) {
		this.playPos = pos;
	}
	public int getPlayPos(){
		return this.playPos;
	}

	/**
	 * Delegates to the base class flag that onKeyEnable checks.
	 */
	public void setIsActivityPause(boolean pause) {
		setActivityPause(pause);
	}

	public boolean getIsActivityPause() {
		return isActivityPause();
	}

	/*
	 *
	 * 動画読み込み時のプログレスバーを表示する
	 */
	public void setProgressBarVisibility(int visiblity){
		// Only the three View visibility constants are applied; other values are ignored.
		if(visiblity==View.VISIBLE||visiblity==View.INVISIBLE||visiblity==View.GONE) {
			if(progressBar != null) {
				progressBar.setVisibility(visiblity);
				
			}
			
		}

	}
	
	private boolean isPlayable() {
		Timber.d("isPlayable: %s", isPlayable);
		return isPlayable;
	}
	
	/**
	 * The play icon is visible only while isPlayable is true; INVISIBLE keeps its space in the
	 * layout.
	 */
	private void changePlayable() {
		playImageView.setVisibility(isPlayable() ? View.VISIBLE : View.INVISIBLE);
	}
	
	/*
	 * (非 Javadoc)
	 * @see com.brinoren.sfs.tenant.module.fanfeed.activity.attachment.FanfeedDetailCommonActivityFragmentAttachment.ICommonAttachmentListener#setupCustomDisplayView(android.view.ViewGroup, com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedDetailModel)
	 */
	@Override
	public void setupCustomDisplayView(ViewGroup parent, FanfeedDetailModel model) {
		// Loads the article thumbnail through imageLoader and routes taps on it to onClick's
		// thumbnail case; the play icon stays hidden until the playability check calls
		// changePlayable.
		CustomAnimationNetworkImageView videoImageView = (CustomAnimationNetworkImageView) view.findViewById(R.id.vod_detail_player_thumb);
		
		videoImageView.setImageUrl(model.thumbnail(), imageLoader);
        videoImageView.setOnClickListener(this);
        playImageView = (ImageView) view.findViewById(R.id.vod_detail_player_play);
        playImageView.setVisibility(View.INVISIBLE);
        
	}

	/*
	 * (非 Javadoc)
	 * @see com.brinoren.sfs.tenant.module.fanfeed.activity.attachment.FanfeedDetailCommonActivityFragmentAttachment.ICommonAttachmentListener#setupCustomTitleView(android.view.ViewGroup, com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedDetailModel)
	 */
	@Override
	public void setupCustomTitleView(ViewGroup parent, FanfeedDetailModel model) {
		// Fills the title area. When any of article title, episode title or scene text is
		// non-empty, only the article title is shown and the other two rows hidden. The detail
		// button, with the VOD-detail label, is shown only for OFFICIAL or USER_MOVIE feeds with
		// play info whose publication has not ended. videoFrame is kept for swapping with the
		// player view.
		MoviePlayInfoModel moviePlayInfoModel = model.moviePlayInfo();
		
		String scene_info = "";
		String title_text = "";
		String wa_title = "";
		
		if(moviePlayInfoModel != null){
			title_text = model.articleTitle();
			wa_title = moviePlayInfoModel.episodeTitle();
			scene_info = moviePlayInfoModel.startSecString();
		}
		Timber.d("setupCustomTitleView: %s, %s, %s"
				, title_text, wa_title, scene_info
		);
		
		if((title_text != null && !title_text.isEmpty()) 
				|| (wa_title != null && !wa_title.isEmpty()) 
				|| (scene_info != null && !scene_info.isEmpty())
		) {
			// title
			TextView title = (TextView) parent.findViewById(R.id.fanfeed_detail_vod_title);
			title.setText(title_text);
			
			parent.findViewById(R.id.fanfeed_detail_vod_wa_title).setVisibility(View.GONE);
			parent.findViewById(R.id.fanfeed_detail_vod_scene_info_layout).setVisibility(View.GONE);
			
			parent.findViewById(R.id.fanfeed_detail_title_layout).setVisibility(View.VISIBLE);
		}
		
		int detailId = commonAttachment.getDetailButtonId();
		detailButton = (Button)view.findViewById(detailId);
		
        if(detailButton != null) {
    		detailButton.setOnClickListener(this);
    		
    	}
        
		if(
				(model.feedType() == FeedType.OFFICIAL 
				|| model.feedType() == FeedType.USER_MOVIE)
				&& model.moviePlayInfo() != null
				&& !model.publishEndFlg()
		) {
			detailButton.setText(getResources().getString(R.string.fanfeed_detail_btn_show_vod_detail));
			
			detailButton.setOnClickListener(this);
			detailButton.setVisibility(View.VISIBLE);
			
		} else {
			detailButton.setVisibility(View.GONE);
			
		}
		
		videoFrame = (FrameLayout) view.findViewById(R.id.vod_detail_player_frame);
	}

	/*
	 * (非 Javadoc)
	 * @see com.brinoren.sfs.tenant.module.fanfeed.activity.attachment.FanfeedDetailCommonActivityFragmentAttachment.ICommonAttachmentListener#getSfsInappbillingModule()
	 */
	@Override
	public SfsInappbillingModule getSfsInappbillingModule() {
		// Returns the host's billing module only when the host is a FanfeedActivity, otherwise
		// null.
		SfsInappbillingModule billing = null;
		if (getActivity() instanceof FanfeedActivity) {
			billing = ((FanfeedActivity)getActivity()).getInAppBillingModule();
			
		}
		return billing;
	}

	/*
	 * (非 Javadoc)
	 * @see com.brinoren.sfs.tenant.module.fanfeed.fragment.FeedSpecialNewsPlayerBaseFragment#getIsPlayableAsync()
	 */
	@Override
	protected void getIsPlayableAsync() {
		// Sends an empty subscription-status request; the answer arrives in
		// subscriptionStatusInAppOnResponse.
		SubscriptionStatusInAppRequestBean params = new SubscriptionStatusInAppRequestBean();
		SubscriptionStatusInAppTask task = new SubscriptionStatusInAppTask();
		task.setListener(this);
		SubscriptionStatusInAppRequestBean[] paramsArray = {params};
		if (!(task instanceof AsyncTask)) {
			task.execute(paramsArray);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) task, paramsArray);
		}
	}

	/*
	 * (非 Javadoc)
	 * @see com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener#subscriptionStatusInAppOnResponse(com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean)
	 */
	@Override
	public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean bean) {
		// Decides whether to look for player parameters. Free content or a paid member (mbtc 1)
		// goes on to getFanfeedDetailPlayerParam while still attached; otherwise the play icon is
		// updated from the current isPlayable and the check is marked finished. A null response
		// keeps the previous member value.
		if (bean != null) {
			// mbtc : 1→有料会員
			isPaidMember = bean.getData().getMbtc();
			
		}
		
		final FanfeedDetailModel model = commonAttachment.getDetailModel();
		if ((model != null
					&& model.moviePlayInfo().freeFlag())
				|| isPaidMember == 1
		) {
			if (isAdded()) {
				getFanfeedDetailPlayerParam();
				
			}
			
		} else {
			//有料コンテンツかつ未課金の場合は再生ボタンの表示を更新する
			changePlayable();
			
			isRequestingPlayable = false;
			
		}
	}

	/* (non Javadoc)
	 * @see com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener#subscriptionStatusInAppOnException(java.lang.Exception)
	 */
	@Override
	public void subscriptionStatusInAppOnException(Exception e) {
    	// The error is shown only while attached, since getActivity returns null once the fragment
    	// is detached.
    	if (isAdded()) {
    		((ModuleBaseActivity)getActivity()).showError(e);
    		
    	}
    	
	}

	/* (non Javadoc)
	 * @see com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener#subscriptionStatusInAppOnMentenance(com.brinoren.sfs.libapi.bean.response.BaseResponseBean)
	 */
	@Override
	public void subscriptionStatusInAppOnMentenance(BaseResponseBean responseBean) {
    	if (isAdded()) {
    		((ModuleBaseActivity)getActivity()).showMaintain(responseBean);
    		
    	}
    	
	}
	
	/**
	 * movie play method which link movie_id(one to one)
	 */
	protected void play() {
		// Starts playback for the article's movie once. Ids, start seconds and duration come from
		// the detail model, so startSec 90 and duration 120 become 90000 and 120000 ms, then
		// basePlay fetches the country code. isRequesting stays true until completePlay.
		if (isRequesting) {
			return;
			
		}
		isRequesting = true;
		
		final FanfeedDetailModel model = commonAttachment.getDetailModel();
		final int albumContentsId = model.albumContentsId();
		final int contentsId = model.contentsId();
		final String movieId = model.moviePlayInfo().movieId();
		Timber.d("play: album_content_id=%d, contents_id=%d, movie_id=%s"
				, albumContentsId, contentsId, movieId
		);
		
		setParams(albumContentsId, contentsId, movieId);
		setStartSec(model.moviePlayInfo().startSec());
		setDuration(model.moviePlayInfo().duration());
		basePlay();
		
	}
	
	/**
	 * Goes back to the waiting frame in portrait and allows play() again.
	 */
	public void completePlay() {
		baseCompletePlay();
		isRequesting = false;
		
	}

	
	/**
	 * Playability check only: a separate broker fetches the country code, and
	 * getPlayerParam(String) asks for parameters without starting playback. A failed lookup shows
	 * an error toast.
	 */
	private void getFanfeedDetailPlayerParam() {
		com.evtato.core.Property.initialize(getActivity());
		
		BgnBroker broker = new BgnBroker(getActivity().getApplicationContext(), "http://bgnif.example/if/init.php");
		broker.setGetCntryCdTaskListener(new GetCntryCdTaskListener() {
			
			@Override
			public void getCntryCdOnResponse(String cntryId) {
				try {
					getPlayerParam(cntryId);
					
				} catch (Exception e) {
					e.printStackTrace();
					
				}
			}
			
			@Override
			public void getCntryCdOnException(Exception exception) {
				try {
					exception.printStackTrace();
					ToastManager.showErrToast(getActivity(), 1);							
				} catch (Exception e){
					e.printStackTrace();
					
				}
				
			}
			
		});
		broker.getCntryCdProcess();
		
	}
	
	private void getPlayerParam(String cntryId) {
		// Sends contents id, movie id, device code and country, without the album id. isPlayable
		// becomes true only when S, A and D are all non-empty, and any exception or maintenance
		// response makes it false. Every outcome ends the check and updates the play icon.
		final FanfeedDetailModel model = commonAttachment.getDetailModel();
		final int albumContentsId = model.albumContentsId();
		final int contentsId = model.contentsId();
		final String movieId = model.moviePlayInfo().movieId();
		Timber.d("play: album_content_id=%d, contents_id=%d, movie_id=%s"
					, albumContentsId, contentsId, movieId
					
		);
		PlayerParamRequestBean params = new PlayerParamRequestBean();
		params.setContents_id(contentsId);
		params.setMovie_id(movieId);
		
		params.setDevice_cd(device_cd);
		params.setC(cntryId);
		
		PlayerParamTask task = new PlayerParamTask();
		task.setListener(new PlayerParamTaskListener() {
			
			@Override
			public void playerParamOnResponse(PlayerParamResponseBean responseBean) {
				try {
					Timber.d("playerParamOnResponse");
					isRequestingPlayable = false;
					
					if (responseBean.getData() != null) {
						PlayerParamResponseBean.DataAttr data = responseBean.getData();
						
						isPlayable = ((data.getS() != null && !data.getS().isEmpty())
										&& ((data.getA() != null && !data.getA().isEmpty())
												&& ((data.getD() != null && !data.getD().isEmpty())))
										);
						
					} else {
						isPlayable = false;
						
					}
					
					changePlayable();
					
				} catch (Exception e) {
					e.printStackTrace();
					
				}
				
			}
			
			@Override
			public void playerParamOnException(Exception exception) {
				try {
					Timber.e(exception, "playerParamOnException");
					
					isRequestingPlayable = false;
					isPlayable = false;
					changePlayable();
					
				} catch (Exception e) {
					e.printStackTrace();
					
				}
				
			}
			
			@Override
			public void playerParamOnMentenance(BaseResponseBean responseBean) {
				try {
					Timber.d("playerParamOnMentenance");
					
					isRequestingPlayable = false;
					isPlayable = false;
					changePlayable();
					
				} catch (Exception e) {
					e.printStackTrace();
					
				}
				
			}
			
		});
		
		PlayerParamRequestBean[] paramsArray = {params};
		if (!(task instanceof AsyncTask)) {
			task.execute(paramsArray);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) task, paramsArray);
		}
		
	}
	
	protected int getVideoViewId() {
		return playerViewId;
		
	}
	protected void setVideoViewId(int viewId) {
		playerViewId = viewId;
	}
	protected void setVideoFrameId(int frameId) {
		playerFrameId = frameId;
	}

    protected void setParams(int album_contents_id, int contents_id, String movie_id) {
        this.contents_id = contents_id;
        this.album_contents_id = album_contents_id;
        this.movie_id = movie_id;
    }

    /**
     * Shows a progress dialog and fetches the country code with its own broker; the value is kept
     * in countryCode and getPlayerParam() continues. A failure hides the dialog and shows an error
     * toast.
     */
    protected void basePlay() {
        ((FanfeedActivity) getActivity()).showProgressDialog(getString(R.string.search_result_server_progress));
        com.evtato.core.Property.initialize(getActivity());
        BgnBroker broker = new BgnBroker(getActivity().getApplicationContext(),
                "http://player.example/if/init.php");

        broker.setGetCntryCdTaskListener(new GetCntryCdTaskListener() {

            @Override
            public void getCntryCdOnException(Exception e) {
                try {
                    e.printStackTrace();
                    ((FanfeedActivity) getActivity()).hideProgressDialog();
                    ToastManager.showErrToast(getActivity(), 1);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void getCntryCdOnResponse(String country_code) {
                try {
                    countryCode = country_code;
                    getPlayerParam();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        broker.getCntryCdProcess();
    }

    protected void getPlayerParam() {
        // Full request for playback parameters. A result code starting with "E" shows a toast and
        // goes back to the waiting frame; any other result stores S, A and D in fields and
        // Preference, keeps the thumbnail map, recomputes isPlayable and calls playInner. An
        // exception restores the waiting frame in portrait, maintenance shows the maintenance
        // screen, and both mark the content unplayable and end the check.
        PlayerParamRequestBean bean = new PlayerParamRequestBean();
        bean.setComposed_contents_id(album_contents_id);
        bean.setContents_id(contents_id);
        bean.setMovie_id(movie_id);
        bean.setDevice_cd(device_cd);
        bean.setC(countryCode);

        PlayerParamTask task = new PlayerParamTask();
        task.setListener(new PlayerParamTaskListener() {

            @Override
            public void playerParamOnException(Exception param) {
                try {
                    param.printStackTrace();
                    ((FanfeedActivity) getActivity()).hideProgressDialog();
                    setProgressBarVisibility(View.GONE);
                    parentView.setVisibility(View.GONE);
                    videoFrame.setVisibility(View.VISIBLE);
                    setOrientationPortrate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                isPlayable = false;
                changePlayable();
                isRequestingPlayable = false;
            }

            @Override
            public void playerParamOnMentenance(BaseResponseBean bean) {
                try {
                    ((FanfeedActivity) getActivity()).hideProgressDialog();
                    ((FanfeedActivity) getActivity()).showMaintain(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                isPlayable = false;
                changePlayable();
                isRequestingPlayable = false;
            }

            @Override
            public void playerParamOnResponse(PlayerParamResponseBean bean) {
                try {
                    ((FanfeedActivity) getActivity()).hideProgressDialog();
                    if (bean != null && bean.getHead() != null) {
                        if (bean.getHead().getResultCode().startsWith("E")) {
                            ToastManager.showErrToast(getActivity(), 1);
                            parentView.setVisibility(View.GONE);
                            videoFrame.setVisibility(View.VISIBLE);
                        } else {
                            if (bean != null && bean.getData() != null) {
                                PlayerParamResponseBean.DataAttr data = bean.getData();
                                playerS = data.getS();
                                playerA = data.getA();
                                playerD = data.getD();

                                Preference.inizialize(getActivity(), playerS, playerA, playerD);

                                sqnscnsMap = data.getSqnscns();
                                isPlayable = (data.getS() != null && !data.getS().isEmpty())
                                        && (data.getA() != null && !data.getA().isEmpty())
                                        && (data.getD() != null && !data.getD().isEmpty());
                            }
                            // playInner runs even when the response carries no data, using the
                            // parameters already stored.
                            playInner();
                        }
                        changePlayable();
                        isRequestingPlayable = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        PlayerParamRequestBean[] beans = new PlayerParamRequestBean[1];
        beans[0] = bean;
        if (!(task instanceof AsyncTask))
            task.execute(beans);
        else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, beans);
        }
    }

    protected Point getVideoFrameSize() {
        return getVideoFrameSize(playerFrameId);
    }

    /**
     * Reads the current configuration on each call; bIsPortrait is updated only in
     * onConfigurationChanged and drives adjustSurfaceView's vertical margins.
     */
    @Override
    protected boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Returns 0 × 0 when the frame is not found, and a frame that has not been laid out also
     * reports 0 width and height.
     */
    protected Point getVideoFrameSize(int id) {
        Point size = null;
        FrameLayout frame = (FrameLayout) view.findViewById(id);
        int w = frame == null ? 0 : frame.getWidth();
        int h = frame == null ? 0 : frame.getHeight();
        size = new Point(w, h);
        return size;
    }

    protected void setVideoFrameSize(int width, int height) {
        changeScreenSize(width, height);
    }

    protected void playInner() {
        // Sizes the video area from the measured frame, swaps the waiting frame for the player
        // view and runs onAfterCreate, printing rather than throwing any exception. A 1080 × 608
        // frame sets screenw and screenh to those values, and oldWidth and oldHeight only in
        // portrait.
        final Point videoFrameSize = getVideoFrameSize();
        portWidth = videoFrameSize.x;
        portHeight = videoFrameSize.y;
        if (isPortrait()) {
            oldWidth = portWidth;
            oldHeight = portHeight;
        }
        screenw = portWidth;
        screenh = portHeight;
        parentView.setVisibility(View.VISIBLE);
        videoFrame.setVisibility(View.INVISIBLE);
        try {
            onAfterCreate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void visibleWaitingPage() {
        // Runs on the UI thread whichever thread calls it, hiding the player view and showing the
        // waiting frame.
        FeedSpecialNewsPlayerFragment.this.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                parentView.setVisibility(View.GONE);
                videoFrame.setVisibility(View.VISIBLE);
            }
        });
    }

    public void baseCompletePlay() {
        // Forces portrait, then shows the waiting frame.
        setOrientationPortrate();
        visibleWaitingPage();
    }

    public void setOrientationPortrate() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void putvlOnResponse(final PutvlResponseBean response) {

    }

    /**
     * Periodic report scheduled from onPrepared or playPauseOnClick. Each run posts to the
     * handler, sends the current position to the broker and stores it in playPos; a
     * NotPreparationException shows its code and message through showErrorMessage, which also
     * purges.
     */
    private class PutvlTimerTask extends TimerTask {

        @Override
        public void run() {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    if (videoSurfaceView != null) {
                        try {
                            broker.putvlProcess(videoSurfaceView.getCurrentPosition());
                            playPos = videoSurfaceView.getCurrentPosition();
                        } catch (NotPreparationException e) {
                            BLog.e(e.getMessage(), e);
                            try {
                                showErrorMessage(e.getErrCd(), e.getErrMsg());
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Runs every 250 ms once onResume or onPrepared schedules it; each run posts one UI update of
     * the time labels, band highlight and caption overlay.
     */
    private class ProgressTimerTask extends TimerTask {

        @Override
        public void run() {
            try {

                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            updateMovieInfo(videoSurfaceView);
                            updateBandInfo(videoSurfaceView);

                            setSubtitle();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Timber.e("PlayerFragment#ProgressTimerTask#run#run()", e);
                            BLog.e("PlayerFragment#ProgressTimerTask#run#run()", e);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                Timber.e("PlayerFragment#ProgressTimerTask#run()", e);
                BLog.e("PlayerFragment#ProgressTimerTask#run()", e);
            }
        }

    }

    /**
     * 再生終了を遅延させる。
     */
    public class CompletionTimerTask extends TimerTask {
        /**
         * Counts the remaining time itself instead of asking the player: it captures position and
         * duration when created and adds 250 ms per run. With cur 59500 and end 60000 the runs
         * show 59500, then 59750, and the third finds 60000 ≥ 60000 and completes. Inside the
         * posted runnable, cancel() is this TimerTask's cancel, while purge() is the fragment's.
         */
        private int cur;
        private int end;

        public CompletionTimerTask(VideoSurfaceView view) {
            this.cur = view.getCurrentPosition();
            this.end = view.getDuration();
        }

        @Override
        public void run() {
            handler.post(new Runnable() {

                @Override
                public void run() {

                    try {
                        // At the end the task cancels itself, clears completionTimer and finishes
                        // playback.
                        if (cur >= end) {
                            try {
                                cancel();
                                purge();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Timber.e("PlayerFragment#CompletionTimerTask#run()", e);
                                BLog.e("PlayerFragment#CompletionTimerTask#run()", e);
                            } finally {
                                completionTimer = null;
                                purge();
                                completePlay();
                            }
                        } else {
                            currentTime.setText(StringUtil.convertTimeString(cur));
                            endTime.setText(StringUtil.convertTimeString(end));
                            if (!trackingFlg) {
                                thumbnailSeekBar.setProgress(cur);
                            }
                            cur += 250;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Timber.e("PlayerFragment#CompletionTimerTask#run()", e);
                        BLog.e("PlayerFragment#CompletionTimerTask#run()", e);
                    }
                }
            });
        }
    }

    @Override
    protected void getData() {

        // Loads the article named in the arguments as an OFFICIAL feed item, with isRequesting
        // blocking play() until an answer arrives. A response with data is mapped into a detail
        // model, stored in this fragment's extras and bound through the attachment's create,
        // post-create and resume steps, and then the playability check starts; other outcomes are
        // only logged.
        int articleNo = getArguments().getInt(ARG_PARAM_ARTICLE_NO);
        final String defaultNickname = getString(R.string.fanfeed_owner_nickname);

        isRequesting = true;
        RequestHelper.requestFCTFeedDetail(articleNo, FeedType.OFFICIAL, new FCTFeedDetailTaskListener() {
            @Override
            public void FCTFeedDetailOnException(Exception e) {
                Timber.e(e, "FCTFeedDetailOnException");

                isRequesting = false;
            }

            @Override
            public void FCTFeedDetailOnMentenance(BaseResponseBean baseResponseBean) {
                Timber.d("FCTFeedDetailOnMentenance");

                isRequesting = false;
            }

            @Override
            public void FCTFeedDetailOnResponse(FCTFeedDetailResponseBean response) {
                try {
                    isRequesting = false;
                    if (response.getData() != null) {
                        FanfeedDetailModel
                                detailModel = FanfeedDetailModelMapper.transform(articleNo, defaultNickname, response.getData());
                        Timber.d("FCTFeedDetailOnResponse: detailModel=%s", detailModel);

                        FanfeedDetailCommonActivityFragmentAttachment.putExtra(me, detailModel);
                        commonAttachment.bindOnCreate(me, null);
                        commonAttachment.onPostCreate(null);
                        commonAttachment.onResume();

                        getIsPlayableAsync();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onAnimationStart(Animation arg0) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Releases the surface and marks the player stopped, so initBgn and showErrorMessage do
     * nothing until initPlayer runs.
     */
    public void stopPlayer() {
        videoSurfaceView.surfaceDestroyed(null);
        isStopPlayer = true;
    }

    /**
     * Acts only when stopped: it clears the flag and runs onAfterCreate, which now gets past
     * initBgn's stopped check and starts the broker chain.
     */
    public void initPlayer() {
        if (isStopPlayer) {
            isStopPlayer = false;
            try {
                onAfterCreate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isStopPlayer() {
        return isStopPlayer;
    }

    /**
     * Layout the attachment inflates for the display area; setupCustomDisplayView then fills it.
     */
    @Override
    public int getCustomDisplayViewLayoutResourceId() {
        return R.layout.view_module_fanfeed_detail_vod_display;
    }

    @Override
    public int getCustomTitleViewLayoutResourceId() {
        return R.layout.view_module_fanfeed_detail_vod_title;
    }

    /**
     * All three link-text questions answer true for this fragment.
     */
    @Override
    public boolean isShowInternalLinkText() {
        return true;
    }

    @Override
    public boolean isShowExternalLinkText(FanfeedDetailModel detailModel) {
        return true;
    }

    @Override
    public boolean isShowAnyLinkText() {
        return true;
    }

}
