/*
 * Plays a VOD or live stream inside a parent fragment. It reads playback parameters from its
 * arguments and from the parent, builds a surface view and a controls layout chosen by device type
 * and orientation, and starts the stream in onAfterCreate (initSDK, adjustSurfaceView,
 * adjustLayout, initNPF, startMovie). Player callbacks drive the state from there: onPrepared
 * starts a 250 ms tick that updates time labels, bitrate highlight and subtitle line, plus a timer
 * that reports the position periodically. Taps go through onClick; in portrait a tap fades one
 * overlay, and in landscape it steps a three-state machine in dispatchAnimation, with delayed
 * Runnables on one shared Handler hiding controls after five seconds. purge stops both timers, the
 * thumbnail cache and the caption state, and runs on pause, on errors, on the back key and after a
 * failed seek check.
 */
package com.brinoren.sfs.tenant.module.vod.fragment.renewal;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import androidx.fragment.app.Fragment;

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

import com.evtato.bean.response.CaptionResponseBean;
import com.evtato.core.Preference;
import com.brinoren.sfs.libapi.bean.request.PlayerParamRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistMovieHistoryRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PlayerParamResponseBean;
import com.brinoren.sfs.libapi.bean.response.PlayerParamV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistMovieHistoryResponseBean;
import com.brinoren.sfs.libapi.bean.response.domain.IViewing_limit_user_info;
import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.libapi.task.PlayerParamTask;
import com.brinoren.sfs.libapi.task.RegistMovieHistoryTask;
import com.brinoren.sfs.libapi.task.listener.PlayerParamTaskListener;
import com.brinoren.sfs.libapi.task.listener.RegistMovieHistoryTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.activity.PlayerBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.renewal.fragment.PlayerBaseCompatFragment;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FanfeedDetailPhotoDisplayPageVodFragment;
import com.brinoren.sfs.tenant.module.music.service.SFSMusicPlayerService;
import com.brinoren.sfs.tenant.module.vod.bean.response.ThumbnailResponseBean;
import com.brinoren.sfs.tenant.module.vod.helper.NPFHelper;
import com.brinoren.sfs.tenant.module.vod.helper.NPFNotPreparationException;
import com.brinoren.sfs.tenant.module.vod.helper.response.NPFCaptionResponseBean;
import com.brinoren.sfs.tenant.module.vod.helper.response.NPFPutvlResponseBean;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFGetCaptionTaskListener;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFGetSubttlListTaskListener;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFPutvlTaskListener;
import com.brinoren.sfs.tenant.module.vod.manager.ThumbnailCacheManager;
import com.brinoren.sfs.tenant.module.vod.manager.VodHistoryManager;
import com.brinoren.sfs.tenant.module.vod.manager.listener.ThumbnailCacheManagerListener;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.brinoren.sfs.tenant.module.vod.widget.OutlineTextView;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailImageView;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailSeekBar;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleTextView;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

/**
 * Implements the click, animation, seek-bar and player callback interfaces itself, so every
 * listener registered in setContentView, setListeners, initSDK, initBandInfo and initNPF routes
 * back to a method of this fragment. setContentView, findViews, setListeners and onAfterCreate are
 * overrides called by the superclass chain.
 */
public class PlayerV4Fragment
        extends PlayerBaseV4Fragment
        implements
        View.OnClickListener,
        Animation.AnimationListener,
        SeekBar.OnSeekBarChangeListener,
        OnBufferingUpdateListener,
        OnCompletionListener,
        OnDispStartListener,
        OnErrorListener,
        OnPlayerErrorListener,
        OnInfoListener,
        OnPreparedListener,
        OnSeekCompleteListener,
        OnVideoSizeChangedListener,
        OnKeyEnableListener,
        ThumbnailCacheManagerListener,
        NPFGetCaptionTaskListener,
        NPFGetSubttlListTaskListener,
        NPFPutvlTaskListener {
    private final static int HOUR_MINUTES           = 60; // 1時間60分
    private final static int MINUTE_SECONDS         = 60; // 1分60秒
    private final static int MILLISECOND            = 1000; // 1秒1000ミリ秒
    private final static int DECIMAL_60             = 60; // 60進数
    /**
     * Tag of the automatic bitrate button and the stored bitrate preference meaning automatic. The
     * band loops skip tag 0 when looking for a concrete rate, so a rendition whose rate divides
     * down to 0 (under 1000) would be treated like the auto button.
     */
    private static final int AUTO_BAND_VALUE        = 0;
    private final static int SUBTITLE_COUNTRY       = 5;

    private static final String RCD_SUCCESS         = "00";
    private static final String SSRCD_SUCCESS       = "00";
    /**
     * Argument keys read in setContentView. BUNDLE_START_SEC is read only for live content;
     * BUNDLE_POS, the ids, the titles and the neighbour flags are read only for VOD.
     */
    public final static String BUNDLE_CONTENTS_TYPE = "contentstype";
    public final static String BUNDLE_POS           = "pos";
    public final static String BUNDLE_IS_VOD        = "isVod";
    public final static String BUNDLE_START_SEC     = "startSec";
    public final static String BUNDLE_DEVICE_CD     = "deviceCd";
    public final static String BUNDLE_ALBUM_CONTENTS_ID = "albumContentsId";
    public final static String BUNDLE_CONTENTS_ID   = "contentsId";
    public final static String BUNDLE_MOVIE_ID      = "movieId";
    public final static String BUNDLE_DATAATTR      = "dataAttr";
    public final static String BUNDLE_C             = "c";
    public final static String BUNDLE_DURATION      = "duration";
    public final static String BUNDLE_IMAGE_SMALL_URL = "imageSmallUrl";
    /**
     * Keys for a saved player state. They are read only when BUNDLE_PARAM_SET_STATE is true, and
     * they pair with the getters and setters at the end of the class.
     */
    public static final String BUNDLE_PARAM_IS_PAUSED = "isPaused";
    public static final String BUNDLE_PARAM_IS_PLAYING = "isPlaying";
    public static final String BUNDLE_PARAM_NOT_PLAY = "notPlay";
    public static final String BUNDLE_PARAM_PLAY_POS = "playPos";
    public static final String BUNDLE_PARAM_IS_ACTIVITY_PAUSE = "isActivityPause";
    public static final String BUNDLE_PARAM_SET_STATE = "setState";
    public static final String BUNDLE_PARAM_IS_COLLECTION_PLAYER = "isCollectionPlayer";
    public static final String BUNDLE_PARAM_EXIST_PREV = "existPrev";
    public static final String BUNDLE_PARAM_EXIST_NEXT = "existNext";
    public final static String BUNDLE_PARAM_IS_PLAYABLE = "isPlayable";
    public static final String BUNDLE_PARAM_COLLECTION_PLAY_END_POS = "collectionPlayEndPos";
    public static final String BUNDLE_PARAM_MOVIE_TITLE = "movieTitle";
    public static final String BUNDLE_PARAM_MOVIE_COMPOSED_TITLE = "composedTitle";
    /**
     * The values under these three keys go unchanged into Preference.inizialize before any layout
     * is inflated.
     */
    public static final String BUNDLE_PARAM_S = "s";
    public static final String BUNDLE_PARAM_A = "a";
    public static final String BUNDLE_PARAM_D = "d";
    /**
     * Screen size in pixels that adjustSurfaceView fits the video into, until changeScreenSize
     * supplies a new one.
     */
    public static final String BUNDLE_PARAM_WIDTH = "width";
    public static final String BUNDLE_PARAM_HEIGHT = "height";

    /**
     * Delay in milliseconds before each auto-hide Runnable runs. Every postDelayed of a fade-out
     * uses it except the one in onVideoSizeChanged, which passes the literal 5000.
     */
    private final int ANIMATION_DELAY_TIME = 5000;

    /**
     * True when the arguments carried a saved state. startMovie then keeps the restored isPlaying
     * instead of forcing playback on.
     */
    private boolean setState = false;
    /**
     * Guards against overlapping overlay fades. It is set when a fade starts in movieOptionFadeIn,
     * movieOptionFadeOut or dispatchAnimation, and cleared in onAnimationEnd, initAnimationFlags
     * and cancelAnimation. While it is true, taps on the video do not toggle the overlay.
     */
    private boolean isAmimating = false;
    /**
     * Landscape overlay state for dispatchAnimation. 1 means nothing shown, 2 means controls,
     * title and previous/next row shown, and 3 is entered when the subtitle menu or bitrate list
     * fades in, or through the ORIENTATION flip. onAnimationEnd sets it back to 1 when the
     * controls fade out.
     */
    private int landScapeDisplayMode = 1;

    // for resume state
    private boolean isPaused;
    /**
     * Whether playback should run once the player is prepared or resumed. onPrepared starts the
     * video when it is true, onPause sets it true after pausing a running video, and a user pause
     * clears it.
     */
    private boolean isPlaying;
    /**
     * Set true on resume and false after startMovie hands the stream to the player. It is exposed
     * through getNotPlay and setNotPlay for the saved state.
     */
    private boolean notPlay;
    /**
     * Last known position in milliseconds. PutvlTimerTask refreshes it from the player,
     * updateMovieInfo shows it while paused, and onResume restarts or pauses from it when it is
     * not 0.
     */
    private int playPos;

    /**
     * Taken from the parent fragment in setContentView when the parent implements the interface.
     * Previous/next requests and viewing-limit changes go out through these.
     */
    private OnPlayerActionListener playerActionListener;
    private OnChangedLimitUserInfo onChangedLimitUserInfo;

    private RelativeLayout parentView;
    private RelativeLayout startImageBox;
    private LinearLayout movieTitleBox;
    private LinearLayout playerLayout;
    private LinearLayout menuLayout;
    private LinearLayout bitrateSettingLayout;
    private RelativeLayout nextPrevMovieLayout;
    /**
     * Blocking spinner overlay. Its visibility doubles as the input gate: onClick drops every VOD
     * tap while it is VISIBLE, and blockPlayer shows it whenever the controls are disabled.
     */
    private LinearLayout progressBar;
    /**
     * thumbnailBox gets its margins from adjustLayout for each device type and orientation.
     * thumbnailLayout inside it follows the seek thumb in onProgressChanged and shows one of the
     * L, C and R previews.
     */
    private LinearLayout thumbnailBox;
    private RelativeLayout thumbnailLayout;
    private FrameLayout subtitleLayout;

    /**
     * Each animation instance belongs to one overlay, so onAnimationEnd can tell by identity which
     * fade finished. That is why fade_in and fade_out are loaded separately for every pair instead
     * of being shared.
     */
    private Animation movieOptionFadeInAnimation;
    private Animation movieOptionFadeOutAnimation;
    private Animation movieTitleBoxFadeInAnimation;
    private Animation movieTitleBoxFadeOutAnimation;
    private Animation playerLayoutFadeInAnimation;
    private Animation playerLayoutFadeOutAnimation;
    private Animation nextPrevMovieLayoutFadeInAnimation;
    private Animation nextPrevMovieLayoutFadeOutAnimation;
    private Animation menuLayoutFadeInAnimation;
    private Animation menuLayoutFadeOutAnimation;
    private Animation bitrateSettingLayoutFadeInAnimation;
    private Animation bitrateSettingLayoutFadeOutAnimation;

    private View view;
    private VideoSurfaceView videoSurfaceView;
    private ThumbnailSeekBar thumbnailSeekBar;
    /**
     * All three preview images receive the same bitmap; the L, C and R variants differ only in
     * anchoring and background.
     */
    private ThumbnailImageView thumbmailImageL;
    private ThumbnailImageView thumbmailImageC;
    private ThumbnailImageView thumbmailImageR;
    private ImageView thumbnailBackgroundL;
    private ImageView thumbnailBackgroundC;
    private ImageView thumbnailBackgroundR;
    private RelativeLayout thumbnailL;
    private RelativeLayout thumbnailC;
    private RelativeLayout thumbnailR;
    private ProgressBar thumbnailProgressBarL;
    private ProgressBar thumbnailProgressBarC;
    private ProgressBar thumbnailProgressBarR;
    private TextView movieTitle;
    private TextView currentTime;
    private TextView endTime;
    private TextView thumbnailTimeL;
    private TextView thumbnailTimeC;
    private TextView thumbnailTimeR;
    private ToggleButton playPause;
    private ImageView playPrev;
    private ImageView playNext;
    private ImageView playPrevPortrait;
    private ImageView playNextPortrait;
    private ToggleButton setting;
    private ToggleButton nonStopPlay;
    private ToggleButton bitrateSetting;
    private ToggleButton fullScreen;
    private TextView subtitle;
    private HorizontalScrollView subtitleScrollView;
    private RadioGroup subtitleRadioGroup;
    private RadioButton selectedSubtitleButton;
    private OutlineTextView outlineTextView;

    /**
     * After initBandInfo, index 0 is the automatic button (tag 0), followed by the renditions in
     * reverse order of the rendition list, each tagged with its rate divided by 1000. The
     * selection loops in setBandInfo and updateBandInfo take the first match in this order.
     */
    private ArrayList<ToggleTextView> bands = new ArrayList<>();
    /**
     * Built by settingSubtitleUI. Index 0 is the off button with id 0, then comes one button per
     * display language with ids 1, 2 and so on.
     */
    private ArrayList<RadioButton> subtitles;

    /**
     * Start position in milliseconds handed to the player in startMovie. VOD takes BUNDLE_POS as
     * it is; live multiplies BUNDLE_START_SEC by 1000, so 30 s becomes 30000.
     */
    private int continuePlayPos = 0;
    /**
     * Stored in milliseconds: setDuration multiplies its argument, so 90 becomes 90000.
     */
    private int duration = 0;
    private int album_contents_id;
    private int contents_id;
    private int device_cd;
    private String c;
    private String movie_id;
    private String imageSmallUrl;
    /**
     * Thumbnail source list copied from the parent fragment and handed to ThumbnailCacheManager in
     * onPrepared.
     */
    private String[] smalls;
    /**
     * Created in setContentView and shared by every posted and delayed Runnable. Timer tasks and
     * player callbacks post through it so that view changes run on the thread that created it.
     */
    private Handler handler = null;
    /**
     * Daemon Timer ticking every 250 ms; each tick posts updateMovieInfo, updateBandInfo and
     * setSubtitle. It is always replaced rather than reused, because a cancelled java.util.Timer
     * cannot schedule again.
     */
    private Timer progressTimer;
    /**
     * Set in onPrepared. startMovie uses it to choose changePlaylist over setPlayPath and then
     * clears it, and onBufferingUpdate blocks the controls only while it is true.
     */
    private boolean isPrepared = false;
    /**
     * Lets onVideoSizeChanged refit the surface once per preparation; onPrepared clears it.
     */
    private boolean isAdjustSurfaceView = false;
    private boolean existPrev = false;
    private boolean existNext = false;
    private boolean isNextPlayable = false;
    /**
     * When false, onClick only toggles play and pause, and viewing history is neither saved nor
     * registered.
     */
    private boolean isVod = false;  //VODかLIVEかの判断(true:VOD)
    /**
     * Set to 1 in setContentView; the value 1 enables the previous/next handling in
     * initPlayNextPrev, onClick and playPrevNextClick.
     */
    private int contentsType;
    private boolean isCollectionPlayer = false;
    /**
     * Position in milliseconds after which updateMovieInfo ends playback; only values above 0 take
     * effect. The VOD path reads it with Bundle.getLong, which gives 0 when the key is absent, so
     * the -1 default survives only for live content.
     */
    private long collectionPlayEndPos = -1;

    /**
     * Visibility the subtitle menu button gets when the controls reappear. It becomes VISIBLE only
     * after the caption language list arrives.
     */
    private int subtitleVisibleState = View.GONE;

    /**
     * Orientation as seen by adjustSurfaceView only. It starts true and changes only in
     * onConfigurationChanged, while every other orientation check calls isPortrait().
     */
    private boolean bIsPortrait = true;
    private NPFHelper npfHelper;
    /**
     * Subtitle line last chosen by setSubtitle. It is kept while the position stays inside its
     * start and end, so the search runs only when the line changes. It is reset to null when the
     * language changes.
     */
    private NPFCaptionResponseBean.TextlineAttr currentTextline;
    private String s_movieTitle = "";
    private String s_episodeTitle = "";
    /**
     * Display name of the chosen subtitle language, which is the text of its button. Null or empty
     * means off, and searchCurrentSubtitle and setSubtitle then do nothing.
     */
    private String activeSubtitleLang;
    /**
     * Caption data: the language lists from getNPFCaptionTaskOnResponse, plus per-language line
     * lists added as they load, keyed by language code. purge sets it to null.
     */
    private NPFCaptionResponseBean subttlXmlBean2;
    /**
     * Maps each display name to its language code by list position, for example
     * displayCntryList[1] to cntryList[1]. The code is the key into the loaded line lists.
     */
    private Map<String, String> subtitleLangMap;
    /**
     * Playback attributes from the parent fragment: stream URL, rendition list and subtitle
     * source. startMovie, initMovieTitle, initBandInfo and the caption helper all read it.
     */
    private PlayerParamV2ResponseBean.DataAttr dataAttr2;
    private NPFCaptionResponseBean.TextlineAttr currentTextline2;

    private Timer completionTimer;
    /**
     * Daemon Timer that posts PutvlTimerTask to report the position through npfHelper. It is
     * cancelled on a user pause and in purge.
     */
    private Timer putvlTimer;
    private String cntryCode;

    /**
     * Created anew in onPrepared for each preparation. setThumbnailWithMiliSecond reads from it,
     * so seek previews depend on onPrepared having run.
     */
    private ThumbnailCacheManager thumbnailCacheManager;

    // video size
    private int width = 854;
    /**
     * Video size used by adjustSurfaceView until onVideoSizeChanged reports the real one; 854 by
     * 480 is a ratio of about 1.78 for the first layout.
     */
    private int height = 480;

    /**
     * Display size fed from the arguments or from changeScreenSize; these two fields are the only
     * screen-size inputs adjustSurfaceView uses.
     */
    int screenw;   //スクリーンサイズ
    int screenh;

    public PlayerV4Fragment() {
        super();
    }

    @Override
    public void onAttach(Activity activity) {
        Timber.d("PlayerFragment#onAttach");
        super.onAttach(activity);
    }

    /**
     * Builds the fragment's view before findViews and setListeners run. It initialises the player
     * library, picks up the parent's callbacks, reads the arguments, requests an orientation,
     * inflates the base layout and then inflates one controls layout into parentView. The finally
     * block always stores the lock-screen preference as true, so every later build follows the
     * saved orientation flag rather than the device's.
     */
    @Override
    protected View setContentView() {
        try {
            Timber.d("-->PlayerFragment#setContentView()");
            BLog.d("-->PlayerFragment#setContentView()");

            // The player library is initialised with the application context, the API domain and
            // the R.raw.app resource before any surface view is created or initialised.
            BgnExoPlayer.setInit(getActivity().getApplicationContext(), Property.getSfsApiDomain(), R.raw.app);

            // Parent callbacks are optional; a parent that implements neither interface leaves
            // both listeners null. playPrevNextClick and registMovieHistory check for null before
            // calling them.
            Fragment playerParent = getParentFragment();
            if (playerParent instanceof PlayerV4Fragment.OnPlayerActionListener) {
                playerActionListener = (PlayerV4Fragment.OnPlayerActionListener)playerParent;
            }

            if (playerParent instanceof PlayerV4Fragment.OnChangedLimitUserInfo) {
                onChangedLimitUserInfo = (PlayerV4Fragment.OnChangedLimitUserInfo)playerParent;
            }

            Bundle bundle = getArguments();
            String id       = bundle.getString(BUNDLE_PARAM_S);
            String platform = bundle.getString(BUNDLE_PARAM_A);
            String signKey  = bundle.getString(BUNDLE_PARAM_D);
            // screenw and screenh come only from these arguments here. A missing key gives 0,
            // which makes adjustSurfaceView's scale factor 0 and the surface 0 by 0 until
            // changeScreenSize runs.
            screenw = bundle.getInt(BUNDLE_PARAM_WIDTH);
            screenh = bundle.getInt(BUNDLE_PARAM_HEIGHT);

            isVod       = bundle.getBoolean(BUNDLE_IS_VOD);
            // VOD reads position, ids, neighbour flags and titles, and borrows smalls and
            // dataAttr2 from whichever known parent type hosts it. Live content only needs a start
            // second and a duration.
            if(isVod) {
                int pos = bundle.getInt(BUNDLE_POS);
                setContinuePlayPos(pos);
                int duration = bundle.getInt(BUNDLE_DURATION);
                setDuration(duration);
                album_contents_id = bundle.getInt(BUNDLE_ALBUM_CONTENTS_ID, 0); //アルバム・商品ID
                contents_id = bundle.getInt(BUNDLE_CONTENTS_ID, 0);
                movie_id    = bundle.getString(BUNDLE_MOVIE_ID);
                device_cd   = bundle.getInt(BUNDLE_DEVICE_CD, 3);
                c           = bundle.getString(BUNDLE_C);
                imageSmallUrl    = bundle.getString(BUNDLE_IMAGE_SMALL_URL, ""); //画像URL
                existPrev = bundle.getBoolean(BUNDLE_PARAM_EXIST_PREV);
                existNext = bundle.getBoolean(BUNDLE_PARAM_EXIST_NEXT);
                isNextPlayable = bundle.getBoolean(BUNDLE_PARAM_IS_PLAYABLE);
                isCollectionPlayer = bundle.getBoolean(BUNDLE_PARAM_IS_COLLECTION_PLAYER);
                collectionPlayEndPos = bundle.getLong(BUNDLE_PARAM_COLLECTION_PLAY_END_POS);
                s_movieTitle = bundle.getString(BUNDLE_PARAM_MOVIE_TITLE);
                s_episodeTitle = bundle.getString(BUNDLE_PARAM_MOVIE_COMPOSED_TITLE);
                // Only these two parent types supply smalls and dataAttr2; any other parent leaves
                // both null. startMovie reads dataAttr2's stream URL directly, so playback needs
                // one of these hosts.
                if (playerParent instanceof FanfeedDetailPhotoDisplayPageVodFragment) {
                    FanfeedDetailPhotoDisplayPageVodFragment f =
                        (FanfeedDetailPhotoDisplayPageVodFragment)playerParent;
                    smalls = f.smalls;
                    dataAttr2 = f.dataAttr2;
                } else if (playerParent instanceof PlayerBaseCompatFragment) {
                    PlayerBaseCompatFragment f = (PlayerBaseCompatFragment)playerParent;
                    smalls = f.smalls;
                    dataAttr2 = f.dataAttr2;
                }
            } else {
                int startSec = bundle.getInt(BUNDLE_START_SEC);
                setStartSec(startSec);
                int duration = bundle.getInt(BUNDLE_DURATION);
                setDuration(duration);
            }
            // The only assignment of contentsType; every later check for 1 therefore takes the
            // previous/next path.
            contentsType = 1;

            // A saved state overrides the defaults only when the host passed
            // BUNDLE_PARAM_SET_STATE as true; the activity pause flag is kept by the superclass
            // through setIsActivityPause.
            setState = bundle.getBoolean(BUNDLE_PARAM_SET_STATE, false);
            if (setState) {
                setIsPaused(bundle.getBoolean(BUNDLE_PARAM_IS_PAUSED));
                setIsPlaying(bundle.getBoolean(BUNDLE_PARAM_IS_PLAYING));
                setNotPlay(bundle.getBoolean(BUNDLE_PARAM_NOT_PLAY));
                setPlayPos(bundle.getInt(BUNDLE_PARAM_PLAY_POS));
                setIsActivityPause(bundle.getBoolean(BUNDLE_PARAM_IS_ACTIVITY_PAUSE));
            }

            // Preference must be initialised with the three argument values before the layouts and
            // tasks below use it.
            Preference.inizialize(getActivity(), id, platform, signKey);

            // The collection player uses its own base layout; both layouts must provide the same
            // view ids that the lookups below expect.
            if (isCollectionPlayer) {
                view = getActivity().getLayoutInflater().inflate(R.layout.fragment_module_collection_vod_player, null);
            } else {
                view = getActivity().getLayoutInflater().inflate(R.layout.fragment_module_vod_detail_player_renewal, null);
            }

            // For VOD with the lock preference off, the activity may rotate freely. With it on,
            // the saved orientation flag picks portrait when true and landscape when false. Live
            // content is always portrait. An IllegalStateException from the request is swallowed
            // so the build continues.
            try {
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
            } catch (IllegalStateException e) {
                // ignore.
            }

            parentView = (RelativeLayout)view.findViewById(R.id.parentView);

            // Color.argb with alpha 0 gives a fully transparent background, so whatever sits
            // behind the player fragment shows through the parent view.
            int nColor = Color.argb(0, 0, 0, 0);
            parentView.setBackgroundColor(nColor);

            progressBar = (LinearLayout)view.findViewById(R.id.progressBar);

            videoSurfaceView = (VideoSurfaceView)view.findViewById(R.id.videoSurfaceView);
            // init must run before initSDK registers listeners on the surface view in
            // onAfterCreate.
            videoSurfaceView.init();

            startImageBox = (RelativeLayout)view.findViewById(R.id.startImageBox);
            startImageBox.setVisibility(View.GONE);
            movieTitleBox = (LinearLayout)view.findViewById(R.id.movieTitleBox);
            movieTitle = (TextView) view.findViewById(R.id.movieTitle);

            thumbnailBox        = (LinearLayout)view.findViewById(R.id.thumbnailBox);
            thumbnailLayout     = (RelativeLayout)view.findViewById(R.id.thumbnailLayout);
            thumbnailL          = (RelativeLayout) view.findViewById(R.id.thumbnailL);
            thumbnailC          = (RelativeLayout) view.findViewById(R.id.thumbnailC);
            thumbnailR          = (RelativeLayout) view.findViewById(R.id.thumbnailR);

            thumbnailBackgroundL  = (ImageView)view.findViewById(R.id.thumbnailBackgroundL);
            thumbnailBackgroundC  = (ImageView)view.findViewById(R.id.thumbnailBackgroundC);
            thumbnailBackgroundR  = (ImageView)view.findViewById(R.id.thumbnailBackgroundR);
            thumbnailProgressBarL = (ProgressBar)view.findViewById(R.id.thumbnailProgressBarL);
            thumbnailProgressBarC = (ProgressBar)view.findViewById(R.id.thumbnailProgressBarC);
            thumbnailProgressBarR = (ProgressBar)view.findViewById(R.id.thumbnailProgressBarR);
            thumbmailImageL     = (ThumbnailImageView)view.findViewById(R.id.thumbnailImageL);
            thumbmailImageC     = (ThumbnailImageView)view.findViewById(R.id.thumbnailImageC);
            thumbmailImageR     = (ThumbnailImageView)view.findViewById(R.id.thumbnailImageR);
            thumbnailTimeL      = (TextView)view.findViewById(R.id.thumbnailTimeL);
            thumbnailTimeC      = (TextView)view.findViewById(R.id.thumbnailTimeC);
            thumbnailTimeR      = (TextView)view.findViewById(R.id.thumbnailTimeR);

            subtitleLayout = (FrameLayout) view.findViewById(R.id.subtitleLayout);
            outlineTextView = (OutlineTextView) view.findViewById(R.id.outlineTextView);


            // Fade resources are loaded once per view build; the listeners below are set on every
            // one of them, so each fade end reaches onAnimationEnd.
            movieOptionFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
            movieOptionFadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            movieTitleBoxFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
            movieTitleBoxFadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);

            playerLayoutFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
            playerLayoutFadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            nextPrevMovieLayoutFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
            nextPrevMovieLayoutFadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            menuLayoutFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
            menuLayoutFadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            bitrateSettingLayoutFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
            bitrateSettingLayoutFadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);

            // Every Runnable in this class goes through this Handler, so it must exist before any
            // timer or player callback fires.
            handler = new Handler();
            // The video surface itself is clickable; onClick tells it apart from the controls by
            // reference and sends it to onVideoSurfaceViewClick.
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

            // The first controls layout goes into parentView here. adjustLayout later removes it
            // by child index and inflates again, so parentView's child order matters. The locked
            // branch requests the orientation a second time before choosing the layout.
            final LayoutInflater inflater = LayoutInflater.from(getActivity());
            if (com.brinoren.sfs.common.core.Preference.getLockScreen() && isVod) {
                try {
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
                } catch (IllegalStateException e) {
                    // ignore.
                }
            } else {
                // Without a lock, the four mutually exclusive checks pick exactly one layout from
                // device type and current orientation.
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
            // Always runs, even after an exception. From now on getLockScreen() is true, so later
            // builds take the branch driven by the orientation flag that fullScreenOnClick saves.
            com.brinoren.sfs.common.core.Preference.setLockScreen(true);
        }

        return view;
    }

    /**
     * Looks up the controls in the layout most recently inflated into parentView. It must run
     * after every inflation, because the previous controls were removed. Any exception is logged
     * and swallowed, which can leave later fields unassigned.
     */
    @Override
    protected void findViews() {
        try {
            Timber.d("-->PlayerFramgment#findViews()");
            BLog.d("-->PlayerFragment#findViews()");
            playerLayout        = (LinearLayout)view.findViewById(R.id.playerLayout);
            menuLayout          = (LinearLayout)view.findViewById(R.id.menuLayout);
            bitrateSettingLayout = (LinearLayout)view.findViewById(R.id.bitrateSettingLayout);
            nextPrevMovieLayout = (RelativeLayout)view.findViewById(R.id.nextPrevMovie);
            playPause           = (ToggleButton)view.findViewById(R.id.playPause);
            setting             = (ToggleButton)view.findViewById(R.id.settings);
            bitrateSetting      = (ToggleButton)view.findViewById(R.id.bitrate);
            fullScreen          = (ToggleButton)view.findViewById(R.id.fullScreen);
            nonStopPlay         = (ToggleButton)view.findViewById(R.id.nonStop);
            thumbnailSeekBar    = (ThumbnailSeekBar)view.findViewById(R.id.seekBar);
            currentTime         = (TextView)view.findViewById(R.id.currentTime);
            endTime             = (TextView)view.findViewById(R.id.endTime);
            playPrev            = (ImageView)view.findViewById(R.id.playPrev);
            playNext            = (ImageView)view.findViewById(R.id.playNext);

            playPrevPortrait    = (ImageView) view.findViewById(R.id.player_prev_story);
            playNextPortrait    = (ImageView) view.findViewById(R.id.player_next_story);

            // Both arrow pairs start hidden; initPlayNextPrev then decides from existPrev,
            // existNext and orientation which pair to show.
            if (playPrev != null) {
                playPrev.setVisibility(View.GONE);
            }
            if (playNext != null) {
                playNext.setVisibility(View.GONE);
            }
            playPrevPortrait.setVisibility(View.GONE);
            playNextPortrait.setVisibility(View.GONE);

            // The subtitle menu button appears only once caption languages are known. On a
            // re-inflation after they arrived, the language buttons are rebuilt into the new
            // layout.
            if (subttlXmlBean2 != null) {
                settingSubtitleUI();
            } else {
                if (setting != null) {
                    setting.setVisibility(View.GONE);
                }
            }

            // The bitrate button stays INVISIBLE, keeping its space, until initBandInfo finds
            // renditions and makes it VISIBLE.
            if (bitrateSetting != null) {
                bitrateSetting.setVisibility(View.INVISIBLE);
            }

            if (nonStopPlay != null) {
                // The non-stop toggle shows the persisted flag, so the choice carries over between
                // videos and layouts.
                nonStopPlay.setSelected(com.brinoren.sfs.common.core.Preference.getNonStopFlg());
            }

            // for animation setup.
            isAmimating = false;
            // A fresh layout starts with no overlay shown, so the landscape state goes back to 1.
            landScapeDisplayMode = 1;
        } catch (Exception e) {
            Timber.e("PlayerFramgment#findViews()", e);
        } finally {
            Timber.d("<--PlayerFramgment#findViews()");
            BLog.d("<--PlayerFragment#findViews()");
        }
    }

    /**
     * Rebuilds the subtitle language row inside subtitleScrollView: an off button plus one button
     * per display language, each wired to onClick. Button ids double as positions, so id 0 always
     * means off, and setSubtitleLang relies on that. The highlighted button is the one whose text
     * matches activeSubtitleLang, or the off button when none is active.
     */
    private void settingSubtitleUI() {
        try {
            Timber.d("-->PlayerFragment#settingSubtitleUI()");
            subtitleScrollView = (HorizontalScrollView) view.findViewById(R.id.subtitleList);

            // The buttons go into an inner LinearLayout aligned right, which becomes the
            // RadioGroup's only child. The group's check calls mark ids, while the visible choice
            // comes from subtitleButtonSelect's backgrounds.
            LinearLayout radioGroupParentLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams paramsOfRadioParent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            radioGroupParentLayout.setLayoutParams(paramsOfRadioParent);
            radioGroupParentLayout.setGravity(Gravity.RIGHT);

            subtitleRadioGroup = new RadioGroup(getActivity());
            LinearLayout.LayoutParams paramsOfRadioGroup = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            subtitleRadioGroup.setLayoutParams(paramsOfRadioGroup);
            subtitleRadioGroup.setOrientation(LinearLayout.HORIZONTAL);

            subtitles = new ArrayList<>();

            int nButtonIndex = 0;

            RadioButton offButton = new RadioButton(getActivity());
            offButton.setId(nButtonIndex++);
            // Button size is given in raw pixels, 300 wide by 200 high, not in dp, so it does not
            // scale with density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(300, 200);
            offButton.setLayoutParams(params);
            offButton.setButtonDrawable(ResourceHelper.getDrawable(getActivity(), R.drawable.shape_module_vod_detail_player_subtitle_button));
            offButton.setText(getActivity().getResources().getString(R.string.movie_detail_player_subtitle_off));
            offButton.setTag(getActivity().getResources().getString(R.string.movie_detail_player_subtitle_off));
            offButton.setTextColor(getActivity().getResources().getColor(R.color.Renewal_movie_player_subtitle_button_text_color));
            offButton.setGravity(Gravity.CENTER);
            offButton.setOnClickListener(this);
            radioGroupParentLayout.addView(offButton);
            subtitles.add(offButton);

            Iterator<String> iterator = subttlXmlBean2.getDisplayCntryList().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                RadioButton subtitleButton = new RadioButton(getActivity());
                subtitleButton.setId(nButtonIndex++);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(300, 200);
                subtitleButton.setLayoutParams(params2);
                subtitleButton.setButtonDrawable(ResourceHelper.getDrawable(getActivity(), R.drawable.shape_module_vod_detail_player_subtitle_button));
                subtitleButton.setText(key);
                subtitleButton.setTag(key);
                subtitleButton.setTextColor(getActivity().getResources().getColor(R.color.Renewal_movie_player_subtitle_button_text_color));
                subtitleButton.setGravity(Gravity.CENTER);
                subtitleButton.setOnClickListener(this);
                radioGroupParentLayout.addView(subtitleButton);
                subtitles.add(subtitleButton);

                // With a language active, only the button whose text equals it is highlighted.
                // With none active, every language button is unhighlighted, and the check(0) after
                // the loop leaves the off button as the group's checked id.
                if (!TextUtils.isEmpty(activeSubtitleLang)) {
                    if (activeSubtitleLang.equals(key)) {
                        subtitleButtonSelect(subtitleButton, true);
                    } else {
                        subtitleButtonSelect(subtitleButton, false);
                    }
                } else {
                    subtitleButtonSelect(subtitleButton, false);
                    subtitleRadioGroup.check(nButtonIndex - 1);
                }
            }

            if (TextUtils.isEmpty(activeSubtitleLang)) {
                subtitleButtonSelect(offButton, true);
                subtitleRadioGroup.check(0);
            }

            subtitleRadioGroup.addView(radioGroupParentLayout);

            // HorizontalScrollView accepts only one direct child, so a list left by an earlier
            // call on the same inflated layout is removed first.
            subtitleScrollView.removeAllViews();
            subtitleScrollView.addView(subtitleRadioGroup);
        } finally {
            Timber.d("<--PlayerFragment#settingSubtitleUI()");
        }
    }

    /**
     * Wires the control buttons and the seek bar back to this fragment. It runs after every
     * findViews in adjustLayout, because the views are new each time. The band buttons are wired
     * in initBandInfo and the arrows in initPlayNextPrev.
     */
    @Override
    protected void setListeners() {
        try {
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
     * Tolerates null, so callers can hide or show views that a given controls layout lacks.
     */
    private void setVisible(View v, int visible) {
        if (v != null) {
            v.setVisibility(visible);
        }
    }

    /**
     * Runs after the portrait fade-in ends. It shows the seek bar, play button and menu buttons,
     * gives the subtitle button its stored visibility and unselects it, then rebuilds the band
     * list and the arrows. initBandInfo recreates the band views, so a list opened earlier comes
     * back with fresh buttons.
     */
    protected void visibleLayout() {
        try {
            Timber.d("-->PlayerFragment#visibleLayout()");
            BLog.d("-->PlayerFragment#visibleLayout()");

            setVisible(thumbnailProgressBarL, View.VISIBLE);
            setVisible(thumbnailProgressBarC, View.VISIBLE);
            setVisible(thumbnailProgressBarR, View.VISIBLE);
            setVisible(playPause, View.VISIBLE);
            setVisible(thumbnailSeekBar, View.VISIBLE);
            setVisible(nonStopPlay, View.VISIBLE);
            setVisible(bitrateSetting, View.VISIBLE);
            // The subtitle button takes subtitleVisibleState only after languages are mapped;
            // before that it keeps the GONE that findViews set.
            if (subtitleLangMap != null) {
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
     * Counterpart run after the portrait fade-out ends. It hides every control so the next tap
     * starts from a clean state. The subtitle button becomes INVISIBLE rather than GONE, unlike
     * the others.
     */
    protected void goneLayout() {
        try {
            Timber.d("-->PlayerFragment#goneLayout()");
            BLog.d("-->PlayerFragment#goneLayout()");

            setVisible(thumbnailLayout, View.GONE);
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
            setVisible(playNextPortrait, View.GONE);

            for (ToggleTextView bandBox : bands) {
                setVisible(bandBox, View.GONE);
            }
        } finally {
            Timber.d("<--PlayerFragment#goneLayout()");
            BLog.d("<--PlayerFragment#goneLayout()");
        }
    }

    /**
     * Starts playback once the view exists, and the order matters. Listeners are registered before
     * startMovie so onPrepared reaches this fragment. The surface is sized and the controls
     * inflated before they are read. initNPF creates npfHelper, which startMovie calls. A
     * background music service that reports playing is then paused with a start command.
     */
    @Override
    public void onAfterCreate() throws Exception {
        try {
            Timber.d("-->PlayerFragment#onAfterCreate()");
            BLog.d("-->PlayerFragment#onAfterCreate()");
            initSDK();
            adjustSurfaceView();
            adjustLayout();
            initNPF();       //字幕関係の初期化
            startMovie();    //動画再生の開始

            // pause the music player if it is playing
            try {
                // Any failure in this block, including a null service reference, is only printed;
                // video playback goes on.
                TenantApplication tapp = (TenantApplication)getActivity().getApplicationContext();
                if (tapp != null) {
                    GlobalNaviActivity gnActivity = tapp.getGlobalNaviInstance();
                    if (gnActivity != null) {
                        IMusicBinderService service = gnActivity.getMusicService();
                        try {
                            int playing = service.isPlaying();
                            if (playing == 1) {
                                SFSMusicPlayerService.musicPauseStartCommand(getActivity().getApplicationContext());
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            Timber.d("<--PlayerFragment#onAfterCreate()");
            BLog.d("<--PlayerFragment#onAfterCreate()");
        }
    }

    /**
     * Handles rotation in place. It records the orientation for adjustSurfaceView, refits the
     * surface, swaps the controls layout and restores the subtitle highlight on the rebuilt
     * buttons. Any exception is logged and swallowed.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            Log.d("Research", "StopAndRotate:onConfigurationChanged()");
            Timber.d("-->PlayerFragment#onConfigurationChanged()");
            BLog.d("-->PlayerFragment#onConfigurationChanged()");
            super.onConfigurationChanged(newConfig);

            // Check the orientation
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                bIsPortrait = true;
            }
            else {
                bIsPortrait = false;
            }

            adjustSurfaceView();
            adjustLayout();

            // hide the title box when rotated to portrait while it is displayed.
            if (isPortrait() && (movieTitleBox.getVisibility() == View.VISIBLE)) {
                movieTitleBoxFadeOutAnimation.cancel();
                movieTitleBoxFadeInAnimation.cancel();
                movieTitleBox.setVisibility(View.GONE);
            } else {
                if (!isPortrait()) {
                    movieTitleBox.setVisibility(View.INVISIBLE);
                }
            }

            // findViews has rebuilt the language buttons with a highlight from activeSubtitleLang.
            // This clears them all, re-highlights selectedSubtitleButton, and shows the menu
            // button when one exists.
            allSubtitleOff();
            subtitleButtonSelect(selectedSubtitleButton, true);
            if (selectedSubtitleButton != null) {
                setting.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("PlayerFragment#onConfigurationChanged", e);
            BLog.e("PlayerFragment#onConfigurationChanged", e, new Object[0]);
        } finally {
            Timber.d("<--PlayerFragment#onConfigurationChanged()");
            BLog.d("<--PlayerFragment#onConfigurationChanged()");
        }
    }

    /**
     * Keeps the screen on while the player is shown and restores playback after a pause. With a
     * saved playPos, a disabled surface restarts the stream at that position, while an enabled one
     * is paused and gets a new progress timer. If onPause ran before, the controls are unblocked
     * on the next main-loop turn and any visible overlay starts fading.
     */
    @Override
    public void onResume() {
        try {
            Log.d("Research", "StopAndRotate:onResume()");
            Timber.d("-->PlayerFragment#onResume()");
            BLog.d("-->PlayerFragment#onResume()");
            super.onResume();
            // Marks that the stream has not been handed over again yet; startMovie sets it back to
            // false.
            notPlay = true;

            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            if (playPos != 0) {
                if (!videoSurfaceView.isEnabled()) {
                    // restart the stream from the last position.
                    String streamPath = dataAttr2.getPlayparam().getUrl();
                    if (streamPath != null) {
                        videoSurfaceView.foregroundStart(streamPath, playPos);
                    }
                } else {
                    isPlaying = false;
                    if (videoSurfaceView != null) {
                        if (videoSurfaceView.isPlaying()) {
                            videoSurfaceView.pause();
                            playPause.setSelected(false);
                            Log.d("Research", "StopAndRotate:playPos = 0");
                        }
                    }

                    // cancel and purge drop the old tick before a new daemon timer starts at 250
                    // ms, so only one tick stream updates the UI.
                    if (progressTimer == null) {
                        progressTimer = new Timer(true);
                        progressTimer.schedule(new ProgressTimerTask(), 0, 250);      //ステータス更新用Timer
                    } else {
                        progressTimer.cancel();
                        progressTimer.purge();

                        progressTimer = new Timer(true);
                        progressTimer.schedule(new ProgressTimerTask(), 0, 250);      //ステータス更新用Timer
                    }
                }
            }

            // isPaused blocks every fade method, so it is cleared first to let the fades below
            // run.
            if (isPaused) {
                isPaused = false;

                // When playback is not to resume, the controls are unlocked on the next main-loop
                // turn instead of waiting for a player callback.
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
                                Timber.e("PlayerFragment#onResume#run#run()", e);
                                BLog.e("PlayerFragment#onResume#run#run()", e, new Object[0]);
                            }
                        }
                    });
                }

                if (isPortrait()) {
                    if (playerLayout.getVisibility() == View.VISIBLE) {
                        // isAmimating is forced false because onAnimationEnd returns early while
                        // paused and may have left it set.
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
            BLog.e("PlayerFragment#onResume()", e, new Object[0]);
        } finally {
            Timber.d("<--PlayerFragment#onResume()");
            BLog.d("<--PlayerFragment#onResume()");
        }
    }

    /**
     * Stops playback and the timers whenever the fragment leaves the foreground. A running video
     * is paused, isPlaying is set so it can be resumed later, and the stop position is saved to
     * history. The finally block marks isPaused and runs purge even if pausing threw, which also
     * drops the loaded captions.
     */
    @Override
    public void onPause() {
        try {
            Timber.d("-->PlayerFragment#onPause()");
            BLog.d("-->PlayerFragment#onPause()");
            super.onPause();

            if (getActivity() != null) {
                Window window = getActivity().getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            if (videoSurfaceView != null) {
                if (videoSurfaceView.isPlaying()) {
                    videoSurfaceView.pause();
                    playPause.setSelected(false);
                    // Records that the video was running, so onPrepared or a restored state can
                    // start it again.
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
            BLog.e("PlayerFragment#onPause()", e, new Object[0]);
        } finally {
            isPaused = true;
            purge();
            Timber.d("<--PlayerFragment#onPause()");
            BLog.d("<--PlayerFragment#onPause()");
        }
    }

    /**
     * Repeats the onPause teardown, then cancels every overlay animation and pending fade Runnable
     * through cancelAnimation.
     */
    @Override
    public void onDestroy() {
        try {
            Timber.d("-->PlayerFragment#onDestroy()");
            BLog.d("-->PlayerFragment#onDestroy()");
            super.onDestroy();
            onPause();
            cancelAnimation();
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("PlayerFragment#onDestroy()", e);
            BLog.e("PlayerFragment#onDestroy()", e, new Object[0]);
        } finally {
            Timber.d("<--PlayerFragment#onDestroy()");
            BLog.d("<--PlayerFragment#onDestroy()");
        }
    }

    /**
     * Routes every player event to this fragment. It must run before startMovie, since the first
     * events follow setPlayPath.
     */
    private void initSDK() {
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

    /**
     * Replaces the controls layout in parentView for the current device type and orientation, then
     * reads, wires and initialises the new controls. The spinner is taken out first and added back
     * last, so it stays the last child and is drawn above the controls. The child at index 5 is
     * treated as the controls layout, both for removal and, in portrait, for reading the new one.
     */
    private void adjustLayout() {
        try {
            Timber.d("-->PlayerFragment#adjustLayout()");
            BLog.d("-->PlayerFragment#adjustLayout()");
            parentView.removeView(progressBar);

            if (parentView.getChildCount() > 5) {
                parentView.removeViewAt(5);
            }
            final LayoutInflater inflater = LayoutInflater.from(getActivity());

            if (isSmartPhone() && isPortrait()) {
                BLog.d("isSmartPhone() && isPortrait()");

                inflater.inflate(R.layout.view_module_vod_detail_sp_port, parentView);

                RelativeLayout infoBox = (RelativeLayout) parentView.getChildAt(5);
                RelativeLayout.LayoutParams infoBoxParams = (RelativeLayout.LayoutParams)infoBox.getLayoutParams();
                // In portrait the controls sit below the video box instead of over it.
                infoBoxParams.addRule(RelativeLayout.BELOW, R.id.videoSurfaceViewBox);
                infoBox.setLayoutParams(infoBoxParams);

                // pxFromDp turns the dp offsets into pixels. At density 2.0, -96 dp gives
                // (int)(-191.5), which is -191, and 4 dp gives 8, because the cast drops the
                // fraction toward zero.
                RelativeLayout.LayoutParams thumbnailParams = (RelativeLayout.LayoutParams)thumbnailBox.getLayoutParams();
                thumbnailParams.topMargin = pxFromDp(-96);
                thumbnailParams.leftMargin = pxFromDp(4.0);
                thumbnailBox.setLayoutParams(thumbnailParams);
            }
            if (isSmartPhone() && !isPortrait()) {
                BLog.d("isSmartPhone() && !isPortrait()");

                inflater.inflate(R.layout.view_module_vod_detail_sp_land, parentView);

                RelativeLayout.LayoutParams thumbnailParams = (RelativeLayout.LayoutParams)thumbnailBox.getLayoutParams();
                thumbnailParams.topMargin = pxFromDp(-160.0);
                thumbnailParams.leftMargin = pxFromDp(20.0);
                thumbnailBox.setLayoutParams(thumbnailParams);
            }
            if (!isSmartPhone() && isPortrait()) {
                BLog.d("!isSmartPhone() && isPortrait()");

                inflater.inflate(R.layout.view_module_vod_detail_tab_port, parentView);

                RelativeLayout infoBox = (RelativeLayout) parentView.getChildAt(5);
                RelativeLayout.LayoutParams infoBoxParams = (RelativeLayout.LayoutParams)infoBox.getLayoutParams();
                infoBoxParams.addRule(RelativeLayout.BELOW, R.id.videoSurfaceViewBox);
                infoBox.setLayoutParams(infoBoxParams);

                RelativeLayout.LayoutParams thumbnailParams = (RelativeLayout.LayoutParams)thumbnailBox.getLayoutParams();
                thumbnailParams.topMargin = pxFromDp(-96);
                thumbnailParams.leftMargin = pxFromDp(26.0);
                thumbnailBox.setLayoutParams(thumbnailParams);
            }
            if (!isSmartPhone() && !isPortrait()) {
                BLog.d("!isSmartPhone() && !isPortrait()");

                inflater.inflate(R.layout.view_module_vod_detail_tab_land, parentView);

                RelativeLayout.LayoutParams thumbnailParams = (RelativeLayout.LayoutParams)thumbnailBox.getLayoutParams();
                thumbnailParams.topMargin = pxFromDp(-160.0);
                thumbnailParams.leftMargin = pxFromDp(36.0);
                thumbnailBox.setLayoutParams(thumbnailParams);
            }

            parentView.addView(progressBar);

            // findViews and setListeners must follow the inflation; the init calls then bring the
            // new views up to date with the player state.
            findViews();
            setListeners();

            initPlayPause();
            initLockScreen();
            initPlayNextPrev();
            initBandInfo();
            initMovieTitle();
            initAnimationFlags();

            // While the player reports its keys disabled, the new band buttons and seek bar start
            // disabled too, matching what onKeyDisable did to the old ones.
            if (videoSurfaceView != null) {
                if (!videoSurfaceView.isKeyEnable()) {
                    for(ToggleTextView toggle : bands) {
                        toggle.setEnabled(false);
                    }
                    thumbnailSeekBar.setEnabled(false);
                }
            }
        } catch (Exception e) {
            Timber.e("PlayerFragment#adjustLayout()", e);
        } finally {
            Timber.d("<--PlayerFragment#adjustLayout()");
            BLog.d("<--PlayerFragment#adjustLayout()");
        }
    }

    protected Point getScreenSize(WindowManager wm) {
        // Real display size, which may include areas such as system bars, as measured by
        // RenewalUtil.
        return RenewalUtil.getDisplayRealSize(wm);
    }

    /**
     * Rounds dp times display density by adding 0.5 before the int cast. That rounds half up for
     * positive values: 4 dp at density 2.625 is 10.5, plus 0.5 gives 11. Negative values move
     * toward zero instead.
     */
    int pxFromDp(double dp) {
        return (int)(dp * this.getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * The play button's selected state mirrors playing; playPauseOnClick and onCompletion read it
     * back as the playing flag.
     */
    private void initPlayPause() {
        try {
            Timber.d("-->PlayerFragment#initPlayPause()");
            BLog.d("-->PlayerFragment#initPlayPause()");
            if(videoSurfaceView != null && playPause != null){
                if(videoSurfaceView.isPlaying()){
                    playPause.setSelected(true);
                }
                else{
                    playPause.setSelected(false);
                }
            }
        } finally {
            Timber.d("<--PlayerFragment#initPlayPause()");
            BLog.d("<--PlayerFragment#initPlayPause()");
        }
    }

    /**
     * Only logs entry and exit; onResume and adjustLayout call it at the point where lock-screen
     * handling happens.
     */
    private void initLockScreen() {
        try {
            Timber.d("-->PlayerFragment#initLockScreen()");
            BLog.d("-->PlayerFragment#initLockScreen()");
        } finally {
            Timber.d("<--PlayerFragment#initLockScreen()");
            BLog.d("<--PlayerFragment#initLockScreen()");
        }
    }

    /**
     * Shows the movie title and the episode title on two lines, but only when dataAttr2 has a
     * non-empty stream URL. String.format prints a null title as the text null.
     */
    private void initMovieTitle() {
        try {
            Timber.d("-->PlayerActivity#initMovieTitle()");
            BLog.d("-->PlayerActivity#initMovieTitle()");
            if (dataAttr2 != null) {
                if (!TextUtils.isEmpty(dataAttr2.getPlayparam().getUrl())) {
                    String movieTitle = s_movieTitle;
                    String storyTitle = s_episodeTitle;
                    this.movieTitle.setText(String.format("%s\n%s", movieTitle, storyTitle));
                }
            }
        } finally {
            Timber.d("<--PlayerActivity#initMovieTitle()");
            BLog.d("<--PlayerActivity#initMovieTitle()");
        }
    }

    /**
     * Shows at most one arrow per direction. In portrait the overlay arrows stay GONE here but
     * become enabled and opaque, so movieOptionFadeIn can show them; in landscape the row arrows
     * become VISIBLE. The enabled state of a portrait arrow is the marker that the portrait fade
     * methods check before animating it.
     */
    private void initPlayNextPrev() {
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
                        playPrevPortrait.setAlpha(1f);
                        playPrevPortrait.setOnClickListener(this);
                        playPrevPortrait.setEnabled(true);
                    } else {
                        playPrev.setVisibility(View.VISIBLE);
                        playPrev.setOnClickListener(this);
                        playPrevPortrait.setVisibility(View.GONE);
                        playPrevPortrait.setAlpha(0f);
                        playPrevPortrait.setOnClickListener(null);
                        playPrevPortrait.setEnabled(false);
                    }
                } else {
                    playPrev.setVisibility(View.GONE);
                    playPrev.setOnClickListener(null);
                    playPrevPortrait.setVisibility(View.GONE);
                    playPrevPortrait.setAlpha(0f);
                    playPrevPortrait.setOnClickListener(null);
                    playPrevPortrait.setEnabled(false);
                }
                if (existNext) {
                    if (isPortrait()) {
                        playNext.setVisibility(View.GONE);
                        playNext.setOnClickListener(null);
                        playNextPortrait.setAlpha(1f);
                        playNextPortrait.setOnClickListener(this);
                        playNextPortrait.setEnabled(true);
                    } else {
                        playNext.setVisibility(View.VISIBLE);
                        playNext.setOnClickListener(this);
                        playNextPortrait.setVisibility(View.GONE);
                        playNextPortrait.setAlpha(0f);
                        playNextPortrait.setOnClickListener(null);
                        playNextPortrait.setEnabled(false);
                    }
                } else {
                    playNext.setVisibility(View.GONE);
                    playNext.setOnClickListener(null);
                    playNextPortrait.setVisibility(View.GONE);
                    playNextPortrait.setAlpha(0f);
                    playNextPortrait.setOnClickListener(null);
                    playNextPortrait.setEnabled(false);
                }
            }

            // In portrait the upper control strip gets the mini background; setBackgroundDrawable
            // is the pre-API-16 form of setBackground.
            if (isPortrait()) {
                LinearLayout playerUpperLayout = (LinearLayout) view.findViewById(R.id.playerUpper);
                if (playerUpperLayout != null) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        playerUpperLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.image_module_vod_detail_player_background_mini));
                    } else {
                        playerUpperLayout.setBackground(getResources().getDrawable(R.drawable.image_module_vod_detail_player_background_mini));
                    }
                }
            }

        } finally {
            Timber.d("<--PlayerFragment#initPlayNextPrev()");
            BLog.d("<--PlayerFragment#initPlayNextPrev()");
        }
    }

    /**
     * Updates screen size for switching screen size
     * @param screenw : width of screen
     * @param screenh : height of screen
     */
    public void changeScreenSize(int screenw, int screenh) {
        this.screenw = screenw;  // display width (for example, 1280 or 1920)
        this.screenh = screenh;  // display height (for example, 720 or 1080)
        adjustSurfaceView();
    }

    /**
     * Fits the video inside screenw by screenh while keeping its aspect ratio. The smaller of the
     * two scale factors is used for both axes, and the leftover space becomes equal margins.
     * Example: 640x360 on a 1080x1920 portrait screen gives factors 1.6875 and 5.33, so the
     * surface is 1080x607 with left margin 0. In landscape, 640x480 on 1920x1080 scales by 2.25 to
     * 1440x1080, with 240 px on each side.
     */
    private void adjustSurfaceView() {
        try {
            Timber.d("-->PlayerFragment#adjustSurfaceView()");
            BLog.d("-->PlayerFragment#adjustSurfaceView()");

            Timber.d("---------------- screenw = %d, screenh = %d ", screenw, screenh);

            //VideoViewを動画ピッタリにセット！
            double wrate = screenw / (double)width;  //Display幅から実際の動画のwrateを算出
            double hrate = screenh / (double)height; //Display高さから実際の動画のhrateを算出
            if(wrate > hrate){      //wrate, hrateの数値が小さい方を基準にVideoViewをリサイズ
                wrate = hrate;
            }

            //ビデオViewを動画フルサイズにリサイズ！
            int playWndWidth = (int) ( width  * wrate);
            int playWndHeight = (int)(height * wrate);

            int playWndLeft = (screenw - playWndWidth ) / 2;   //映像ピッタリに表示された幅をもとに算出
            int playWndTop = (screenh - playWndHeight) / 2;   //映像ピッタリに表示された高さをもとに算出

            if(videoSurfaceView != null) {
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams)videoSurfaceView.getLayoutParams();
                p.width  = playWndWidth;
                p.height = playWndHeight;

                p.leftMargin   = playWndLeft;
                p.rightMargin  = playWndLeft;

                // Vertical centring applies in landscape only; in portrait the surface sits at the
                // top of its box with no vertical margins.
                if(!bIsPortrait){
                    p.topMargin    = playWndTop;
                    p.bottomMargin = playWndTop;
                } else {
                    p.topMargin    = 0;
                    p.bottomMargin = 0;
                }
                Timber.d("---------------- p.width = %d, p.height = %d ", p.width, p.height);
                Timber.d("---------------- p.leftMargin = %d, p.rightMargin = %d ", p.leftMargin, p.rightMargin);
                Timber.d("---------------- p.topMargin = %d, p.bottomMargin = %d ", p.topMargin, p.bottomMargin);
                // After the surface params are set, the controls row is measured with 0 specs,
                // meaning unconstrained, to size the subtitle margin. In landscape, a 0 gap and a
                // 120 px row give a bottom margin of 120.
                videoSurfaceView.setLayoutParams(p);
                // the subtitle line, at the box's bottom: upright at the picture's, sideways on the picture above the
                // controls' row that a tap brings over the screen's bottom
                playerLayout.measure(0, 0);
                ((RelativeLayout.LayoutParams) outlineTextView.getLayoutParams()).bottomMargin = bIsPortrait ? 0 : Math.max(p.bottomMargin, playerLayout.getMeasuredHeight());
            }
        } finally {
            Timber.d("<--PlayerFragment#adjustSurfaceView()");
            BLog.d("<--PlayerFragment#adjustSurfaceView()");
        }
    }

    /**
     * Drops the pending auto-hide Runnables except the title box one, and resets the overlay state
     * to nothing shown. Used after each new controls layout and by cancelAnimation.
     */
    private void initAnimationFlags() {
        try {
            Timber.d("-->PlayerFragment#initAnimationFlags()");
            BLog.d("-->PlayerFragment#initAnimationFlags()");
            handler.removeCallbacks(movieOptionFadeOutRunnable);
            handler.removeCallbacks(playerLayoutFadeOutRunnable);
            handler.removeCallbacks(nextPrevMovieLayoutFadeOutRunnable);
            handler.removeCallbacks(menuLayoutFadeOutRunnable);
            handler.removeCallbacks(bitrateSettingLayoutFadeOutRunnable);

            isAmimating = false;
            landScapeDisplayMode = 1;
        } finally {
            Timber.d("<--PlayerFragment#initAnimationFlags()");
            BLog.d("<--PlayerFragment#initAnimationFlags()");
        }
    }

    /**
     * Disables or enables every interactive control as one unit and shows the spinner while
     * blocked. Since onClick ignores taps while the spinner is VISIBLE, blocking also stops
     * overlay toggling. It is called with true before loading and seeking, and with false from the
     * buffering, key-enable and prepared paths.
     */
    private void blockPlayer(boolean isBlocked) {
        try {
            Timber.d("-->PlayerFragment#blockPlayer(%b))", isBlocked);
            BLog.d("-->PlayerFragment#blockPlayer(%b))", isBlocked);

            for(ToggleTextView band : bands) {
                band.setEnabled(!isBlocked);
            }
            thumbnailSeekBar.setEnabled(!isBlocked);
            if (setting != null) {
                setting.setEnabled(!isBlocked);
            }
            if (subtitles != null) {
                for (RadioButton button : subtitles) {
                    button.setEnabled(!isBlocked);
                }
            }
            playPause.setEnabled(!isBlocked);
            progressBar.setVisibility((isBlocked ? View.VISIBLE : View.GONE));
        } finally {
            Timber.d("<--PlayerFragment#blockPlayer()");
            BLog.d("<--PlayerFragment#blockPlayer()");
        }
    }

    /**
     * Each auto-hide Runnable is a single field instance, so handler.removeCallbacks can cancel
     * exactly the pending one before it is posted again.
     */
    private Runnable movieOptionFadeOutRunnable = new Runnable() {
        public void run() {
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
        public void run() {
            Log.d("movieTitleBoxFadeOut", "runnable");
            movieTitleBoxFadeOut();
        }
    };

    private Runnable bitrateSettingLayoutFadeOutRunnable = new Runnable() {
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
     * Central tap dispatcher for the video surface, the control buttons, the subtitle buttons and
     * the band buttons. Live content only toggles play and pause. For VOD, taps are dropped while
     * the spinner shows, a tap on the video toggles the overlay, and other controls respond only
     * while the controls layout is not GONE.
     */
    @Override
    public void onClick(View v) {
        try {
        Timber.d("-->PlayerFragment#onClick()");
        BLog.d("-->PlayerFragment#onClick()");

        if (!isVod) {   //LIVEの場合
            if (videoSurfaceView != null) {
                if (isPlay()) {
                    videoSurfaceView.pause();
                } else {
                    videoSurfaceView.play();
                }
            }
            return;
        }

        // In portrait any tap restarts the hide countdown: the pending hides are removed here, and
        // the handlers below post them again where needed.
        if (isPortrait()) {
            handler.removeCallbacks(movieOptionFadeOutRunnable);
            handler.removeCallbacks(movieTitleBoxFadeOutRunnable);
        }

        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }

        if(v == videoSurfaceView){
            onVideoSurfaceViewClick();
            return;
        }
        // Past this point only controls react. With playerLayout INVISIBLE, the play, arrow and
        // band branches below treat the tap like a tap on the video.
        if(playerLayout.getVisibility() == View.GONE) {
            return;
        }

        if (v == playPause) {
            if (playerLayout.getVisibility() == View.VISIBLE) {
                playPauseOnClick(v);
            } else {
                onVideoSurfaceViewClick();
            }
        } else if (contentsType == 1
            && (v == playPrev || v == playNext || v == playPrevPortrait || v == playNextPortrait)) {
            if (playerLayout.getVisibility() == View.VISIBLE) {
                playPrevNextClick(v);
            } else {
                onVideoSurfaceViewClick();
            }
        } else if (v == setting) {
            settingOnClick(v);
        } else if (v instanceof RadioButton) {
            if (v != selectedSubtitleButton) {
                allSubtitleOff();
                subtitleButtonSelect((RadioButton) v, true);
                setSubtitleLang((RadioButton) v);
            }
        } else if (v == nonStopPlay) {
            nonStopPlayOnClick();
        } else if (v == bitrateSetting) {
            bitrateSettingOnClick();
        } else {
            // Band buttons have no fields of their own, so they are recognised by tag equality
            // with an entry of bands. A band tap applies only while the bitrate list is open;
            // views that match no band fall through to the fullScreen check.
            boolean found = false;
            if (dataAttr2 != null) {
                for (ToggleTextView bar : bands) {
                    if (v.getTag() != null && v.getTag().equals(bar.getTag())) {
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                if (v == fullScreen) {
                    fullScreenOnClick();
                }
            } else if(bitrateSettingLayout.getVisibility() == View.VISIBLE){
                bandClick(v);
            } else {
                onVideoSurfaceViewClick();
            }
        }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("PlayerFragment#onClick()", e);
            BLog.e("PlayerFragment#onClick()", e, new Object[0]);
        } finally {
            Timber.d("<--PlayerFragment#onClick()");
            BLog.d("<--PlayerFragment#onClick()");
        }
    }

    /**
     * In the collection player upright a tap on the video toggles play and pause, and no overlay is shown.
     */
    private void onVideoSurfaceViewClick() {
        try {
            Timber.d("-->PlayerFragment#onVideoSurfaceViewClick() : isDispPlayerLayout = "+isCollectionPlayer);
            BLog.d("-->PlayerFragment#onVideoSurfaceViewClick() : isDispPlayerLayout = "+isCollectionPlayer);

            if (isCollectionPlayer && isPortrait()) {
                playPauseOnClick(playPause);
                return;
            }
            // Two separate checks: after movieOptionFadeIn sets isAmimating, the second check
            // fails, so one tap either shows or hides the overlay, never both.
            if (isPortrait()) {
                if ((playerLayout.getVisibility() != View.VISIBLE) && !isAmimating) {
                    movieOptionFadeIn();
                }
                if ((playerLayout.getVisibility() == View.VISIBLE) && !isAmimating) {
                    handler.removeCallbacks(movieOptionFadeOutRunnable);
                    movieOptionFadeOut();
                }
            } else {
                // In landscape the previous/next row is pushed below the title box's current
                // height before the state machine fades the overlays. A height of 0, before the
                // first layout pass, keeps the old margin.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)nextPrevMovieLayout.getLayoutParams();
                int layoutParamsMargin = params.topMargin;
                int movieTitleBoxLayoutHeight = movieTitleBox.getHeight();
                if (movieTitleBoxLayoutHeight > 0) {
                    params.topMargin = movieTitleBoxLayoutHeight;
                    nextPrevMovieLayout.setLayoutParams(params);
                }
                dispatchAnimation(CALL_BY_SURFACE_VIEW);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("PlayerFragment#onVideoSurfaceViewClick()", e);
            BLog.e("PlayerFragment#onVideoSurfaceViewClick()", e, new Object[0]);
        } finally {
            Timber.d("<--PlayerFragment#onVideoSurfaceViewClick()");
            BLog.d("<--PlayerFragment#onVideoSurfaceViewClick()");
        }
    }

    /**
     * Toggles playback by the button's selected state, which mirrors playing. Pausing stops the
     * position reports and saves history. Playing hides the spinner and restarts the report timer
     * every 30000 ms, with the first report at once. In portrait outside the collection player,
     * the overlay is set to hide 5 s later.
     */
    private void playPauseOnClick(View v) {
        try {
            Timber.d("-->PlayerFragment#playPauseOnClick()");
            BLog.d("-->PlayerFragment#playPauseOnClick()");

            if (isPortrait()) {
                handler.removeCallbacks(movieOptionFadeOutRunnable);
                handler.removeCallbacks(movieTitleBoxFadeOutRunnable);
            }

            if(playPause.getSelected()){    //再生中を示す
                if (putvlTimer != null) {
                    putvlTimer.cancel();
                    putvlTimer = null;
                }
                videoSurfaceView.pause();
                isPlaying = false;
                logHistory();
                playPause.toggle();
            } else {
                progressBar.setVisibility(ProgressBar.GONE);
                videoSurfaceView.play();

                if (putvlTimer != null) {
                    putvlTimer.cancel();
                }
                putvlTimer = new Timer(true);
                putvlTimer.schedule(new PutvlTimerTask(),
                        0, 30000);

                playPause.toggle();
            }
            if (isPortrait() && !isCollectionPlayer) {
                handler.postDelayed(movieOptionFadeOutRunnable, ANIMATION_DELAY_TIME);
            }
        } finally {
            Timber.d("<--PlayerFragment#playPauseOnClick()");
            BLog.d("<--PlayerFragment#playPauseOnClick()");
        }
    }

    /**
     * Stops the current video and asks the parent for the neighbour. Timers and caches are purged
     * and the controls blocked first, so no tick or report touches the old stream while the parent
     * loads the next one. Unblocking waits for the next preparation's callbacks.
     */
    private void playPrevNextClick(View v) {
        try {
            Timber.d("-->PlayerFragment#playPrevNextClick()");
            BLog.d("-->PlayerFragment#playPrevNextClick()");

            purge();
            blockPlayer(true);

            if (isPortrait()) {
                handler.removeCallbacks(movieOptionFadeOutRunnable);
            }

            if (v != null) {
                videoSurfaceView.stop();
            }
            playPause.setSelected(false);

            // The button reference decides the direction; both the landscape and the portrait
            // arrow of a side lead to the same call.
            if (contentsType == 1) {
                if (playerActionListener != null) {
                    if (v == playNext || v == playNextPortrait) {
                        playerActionListener.onPlayNext();
                    } else if (v == playPrev || v == playPrevPortrait) {
                        playerActionListener.onPlayPrev();
                    }
                }
            }
            if (isPortrait() && playerLayout.getVisibility() == View.VISIBLE) {
                handler.postDelayed(movieOptionFadeOutRunnable, ANIMATION_DELAY_TIME);
            }
            if (thumbnailCacheManager != null) {
                thumbnailCacheManager.purge();
            }

        } finally {
            Timber.d("<--PlayerFragment#playPrevNextClick()");
            BLog.d("<--PlayerFragment#playPrevNextClick()");
        }
    }

    /**
     * In portrait the subtitle panel toggles directly and the overlay is set to hide after 5 s; in
     * landscape the state machine decides which panels fade.
     */
    private void settingOnClick(View v) {
        if (isPortrait()) {
            if (menuLayout.getVisibility() == View.VISIBLE) {
                menuLayoutFadeOut();
            } else {
                menuLayoutFadeIn();
            }
            handler.postDelayed(movieOptionFadeOutRunnable, ANIMATION_DELAY_TIME);
        } else {
            dispatchAnimation(SUBTITLE_BUTTON);
        }
    }

    private NPFCaptionResponseBean.TextlineAttr searchCurrentSubtitle(int currentPoint) {
        if (subttlXmlBean2 == null) {
            return null;
        }
        if (subttlXmlBean2.getSubttlMap() == null) {
            return null;
        }
        if (TextUtils.isEmpty(activeSubtitleLang)) {
            return null;
        }
        float current = (float)currentPoint / (float)MILLISECOND;
        List<NPFCaptionResponseBean.TextlineAttr> list
            = subttlXmlBean2.getSubttlMap().get(subtitleLangMap.get(activeSubtitleLang));
        if (list == null || list.size() == 0) {
            return null;
        }

        int max = list.size() - 1;
        int min = 0;

        int current_index = (int)Math.floor(list.size()/2);
        NPFCaptionResponseBean.TextlineAttr current_textline = list.get(list.size() / 2);
        do {
            // 表示時間内
            if (floatFormat(current_textline.getStart()) < current && current < floatFormat(current_textline.getEnd())) {
                return current_textline;
            }
            // 表示開始前
            if (current <= floatFormat(current_textline.getStart())) {
                max = current_index;
                current_index = (int)Math.floor(current_index / 2);
                current_textline = list.get(current_index);
            }
            // 時間を超えてる
            else if (floatFormat(current_textline.getEnd()) <= current) {
                min = current_index;
                current_index = (int)Math.floor((max - min) / 2) + current_index;
                current_textline = list.get(current_index);
            }
            else {
                return null;
            }

            // search range is exhausted
            if (current_index == max || current_index == min) {
                return list.get(current_index);
            }
        } while(true);
    }

    /**
     * Converts an HH:mm:ss.SSS caption time to seconds; 00:01:05.250 gives 0 + 60 + 5 + 0.25 =
     * 65.25. Parsing and the Calendar both use the default time zone, so the hour field matches
     * the text. A string that does not parse is logged and gives 0.
     */
    private float floatFormat(String text) {
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss.SSS", Locale.JAPAN);
        try {
            Date date = df.parse(text);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            float hour   = calendar.get(Calendar.HOUR_OF_DAY) * 60.0f * 60.0f;
            float minute = calendar.get(Calendar.MINUTE) * 60.0f;
            float second = calendar.get(Calendar.SECOND);
            float ms     = (float)calendar.get(Calendar.MILLISECOND);
            return hour + minute + second + (ms / 1000);
        } catch (ParseException e) {
            Timber.e("字幕表示時間の計算でエラーが発生しました。", e);
            BLog.e("字幕表示時間の計算でエラーが発生しました。", e, new Object[0]);
        }
        return 0.0f;
    }

    /**
     * Runs on every progress tick. It keeps the current line while the position is inside it,
     * otherwise searches for a new one, then shows that line's text or clears and hides the
     * subtitle box. setText is skipped when the text is unchanged, so a line spanning many ticks
     * is set once. currentMS holds seconds, since the position is divided by 1000.
     */
    private void setSubtitle() {
        // if subtitles are OFF, NO further handling.
        if (TextUtils.isEmpty(activeSubtitleLang)) {
            return;
        }
        float currentMS = (float)videoSurfaceView.getCurrentPosition() / MILLISECOND;
        if ((currentTextline == null)
                || (currentMS < floatFormat(currentTextline.getStart()))
                || (floatFormat(currentTextline.getEnd()) < currentMS))
        {
            // Switch the playing subtitle.
            NPFCaptionResponseBean.TextlineAttr textline = searchCurrentSubtitle(videoSurfaceView.getCurrentPosition());
            // With no line found, the previous text and box stay as they are until a search
            // succeeds.
            if (textline == null) {
                return;
            } else {
                currentTextline = textline;
            }
        }

        float current = (float)videoSurfaceView.getCurrentPosition() / MILLISECOND;
        if (floatFormat(currentTextline.getStart()) <= current && current <= floatFormat(currentTextline.getEnd())) {
            if (outlineTextView.getText().equals(currentTextline.getTextline())) {
                return;
            }
            outlineTextView.setText(currentTextline.getTextline());
            Timber.d("字幕表示 start【%S】current【%f】end【%s】\r\n【%s】",
                    currentTextline.getStart(), current, currentTextline.getEnd(), currentTextline.getTextline());
            BLog.d("字幕表示 start【%S】current【%f】end【%s】\r\n【%s】",
                    currentTextline.getStart(), current, currentTextline.getEnd(), currentTextline.getTextline());
        } else {
            subtitleLayout.setVisibility(View.GONE);
            outlineTextView.setText("");
        }

        if (currentTextline == null) {
            Timber.w("字幕情報がありません。");
            BLog.w("字幕情報がありません。");
            return;
        }

        // The box takes the line count of the current line and is shown only when there is text to
        // show.
        if (!TextUtils.isEmpty(outlineTextView.getText())) {
            outlineTextView.setLines(currentTextline.getLineCnt());
            subtitleLayout.setVisibility(View.VISIBLE);
        }
    }

    private void bandOnOffClick(View v) {
        if (v.getTag().equals(com.brinoren.sfs.common.core.Preference.getBitrate())) {
            return;
        }
        if (isPortrait()) {
            handler.removeCallbacks(movieOptionFadeOutRunnable);
        }
        com.brinoren.sfs.common.core.Preference.setBitrate(AUTO_BAND_VALUE);
        videoSurfaceView.playAutoBandWidth();
        for(ToggleTextView bar : bands) {
            if(bar.getTag().equals(AUTO_BAND_VALUE)) {
                bar.setSelected(true);
            }
            else {
                bar.setSelected(false);
            }
        }
        if (isPortrait()) {
            handler.postDelayed(movieOptionFadeOutRunnable, ANIMATION_DELAY_TIME);
        } else {
            dispatchAnimation(BITRATE);
        }
    }

    /**
     * Manual bitrate choice. A tap on the band already stored is ignored. Otherwise the controls
     * are blocked until the player reports again, only the tapped band stays selected, the rate is
     * saved and the player switches to it.
     */
    private void bandClick(View v) {
        if (v.getTag().equals(com.brinoren.sfs.common.core.Preference.getBitrate())) {
            return;
        }
        blockPlayer(true);
        if (isPortrait()) {
            handler.removeCallbacks(movieOptionFadeOutRunnable);
        }
        ToggleTextView b = (ToggleTextView)v;
        for(ToggleTextView bar : bands) {
            bar.setSelected(false);
        }
        b.toggle();

        // The tag is the rate divided by 1000, for example 1500 for a 1500000 rendition; it is
        // stored as the preference and passed to playManualBandWidth unchanged.
        int br = Integer.parseInt(b.getTag().toString());
        com.brinoren.sfs.common.core.Preference.setBitrate(br);
        videoSurfaceView.playManualBandWidth(br);
        if (isPortrait()) {
            handler.postDelayed(movieOptionFadeOutRunnable, ANIMATION_DELAY_TIME);
        } else {
            dispatchAnimation(BITRATE);
        }
    }

    /**
     * In portrait the bitrate list toggles directly and the overlay is set to hide after 5 s; in
     * landscape the state machine decides which panels fade.
     */
    private void bitrateSettingOnClick() {
        if (isPortrait()) {
            if (bitrateSettingLayout.getVisibility() == View.VISIBLE) {
                bitrateSettingLayoutFadeOut();
            } else {
                bitrateSettingLayoutFadeIn();
            }
            handler.postDelayed(movieOptionFadeOutRunnable, ANIMATION_DELAY_TIME);
        } else {
            dispatchAnimation(BITRATE_BUTTON);
        }
    }

    /**
     * Flips the non-stop flag and persists it. onCompletion reads the button's selected state to
     * decide whether to ask for the next video.
     */
    private void nonStopPlayOnClick() {
        if (nonStopPlay.getSelected()) {
            nonStopPlay.setSelected(false);
            com.brinoren.sfs.common.core.Preference.setNonStopFlg(false);
        } else {
            nonStopPlay.setSelected(true);
            com.brinoren.sfs.common.core.Preference.setNonStopFlg(true);
        }
        if (isPortrait()) {
            handler.removeCallbacks(movieOptionFadeOutRunnable);
            handler.postDelayed(movieOptionFadeOutRunnable, ANIMATION_DELAY_TIME);
        } else {
            // ORIENTATION here only restarts the landscape auto-hide timers and flips the overlay
            // state between 2 and 3.
            dispatchAnimation(ORIENTATION);
        }
    }

    /**
     * Flips the orientation and stores it as the preference, with true meaning portrait, matching
     * how setContentView reads it. The global navigation bar is hidden in landscape and shown in
     * portrait.
     */
    private void fullScreenOnClick() {
        if (isPortrait()) {
            com.brinoren.sfs.common.core.Preference.setLockScreenOrientation(false);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            View globalNaviLayout = getActivity().findViewById(R.id.globalnavi_layout);
            globalNaviLayout.setVisibility(View.GONE);
        } else {
            com.brinoren.sfs.common.core.Preference.setLockScreenOrientation(true);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            View globalNaviLayout = getActivity().findViewById(R.id.globalnavi_layout);
            globalNaviLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Triggers for dispatchAnimation: a tap on the video, the subtitle menu button, a band choice,
     * the bitrate button, and the non-stop toggle.
     */
    private final static int CALL_BY_SURFACE_VIEW      = 1;
    private final static int SUBTITLE_BUTTON   = 2;
    private final static int BITRATE           = 3;
    private final static int BITRATE_BUTTON    = 4;
    private final static int ORIENTATION       = 5;

    /**
     * Landscape overlay state machine keyed by landScapeDisplayMode and the trigger. From 1, a
     * video tap fades in controls, title and previous/next row (state 2). From 2 it fades them out
     * (state 1). From 3 it fades everything out including panels (state 2, then 1 when the
     * controls fade ends). From 2, the subtitle or bitrate button opens its panel and hides the
     * row (state 3); from 3 the same button closes or swaps panels (state 2). Ignored while a fade
     * runs.
     */
    private void dispatchAnimation(int type) {
        if (isAmimating) {
            return;
        }
        // showing player layouts.
        if (landScapeDisplayMode == 1 && type == CALL_BY_SURFACE_VIEW) {
            Log.d("dispatchAnimation", "A");
            isAmimating = true;
            playerLayoutFadeIn();
            movieTitleBoxFadeIn();
            nextPrevMovieLayoutFadeIn();
            landScapeDisplayMode = 2;
        } else if (landScapeDisplayMode == 2 && type == CALL_BY_SURFACE_VIEW) {
            Log.d("dispatchAnimation", "B");
            isAmimating = true;
            playerLayoutFadeOut();
            movieTitleBoxFadeOut();
            nextPrevMovieLayoutFadeOut();
            landScapeDisplayMode = 1;
        } else if (landScapeDisplayMode == 3 && type == CALL_BY_SURFACE_VIEW) {
            Log.d("dispatchAnimation", "C");
            isAmimating = true;
            playerLayoutFadeOut();
            movieTitleBoxFadeOut();
            nextPrevMovieLayoutFadeOut();
            menuLayoutFadeOut();
            bitrateSettingLayoutFadeOut();
            landScapeDisplayMode = 2;
        } else if (landScapeDisplayMode == 2 && type == SUBTITLE_BUTTON) {
            Log.d("dispatchAnimation", "D");
            isAmimating = true;
            playerLayoutFadeIn();
            movieTitleBoxFadeIn();
            nextPrevMovieLayoutFadeOut();
            menuLayoutFadeIn();
            bitrateSettingLayoutFadeOut();
            landScapeDisplayMode = 3;
        } else if (landScapeDisplayMode == 3 && type == SUBTITLE_BUTTON) {
            Log.d("dispatchAnimation", "E");
            isAmimating = true;
            playerLayoutFadeIn();
            movieTitleBoxFadeIn();
            if (menuLayout.getVisibility() == View.VISIBLE) {
                nextPrevMovieLayoutFadeIn();
                menuLayoutFadeOut();
            } else {
                menuLayoutFadeIn();
                bitrateSettingLayoutFadeOut();
            }
            landScapeDisplayMode = 2;
        } else if (landScapeDisplayMode == 3 && type == BITRATE) {
            Log.d("dispatchAnimation", "F");
            isAmimating = false;
            handler.removeCallbacks(playerLayoutFadeOutRunnable);
            handler.removeCallbacks(nextPrevMovieLayoutFadeOutRunnable);
            handler.removeCallbacks(menuLayoutFadeOutRunnable);
            handler.removeCallbacks(bitrateSettingLayoutFadeOutRunnable);

            handler.postDelayed(playerLayoutFadeOutRunnable, ANIMATION_DELAY_TIME);
            handler.postDelayed(nextPrevMovieLayoutFadeOutRunnable, ANIMATION_DELAY_TIME);
            handler.postDelayed(menuLayoutFadeOutRunnable, ANIMATION_DELAY_TIME);
            handler.postDelayed(bitrateSettingLayoutFadeOutRunnable, ANIMATION_DELAY_TIME);
        } else if (landScapeDisplayMode == 2 && type == BITRATE_BUTTON) {
            Log.d("dispatchAnimation", "G");
            isAmimating = true;
            playerLayoutFadeIn();
            movieTitleBoxFadeIn();
            nextPrevMovieLayoutFadeOut();
            menuLayoutFadeOut();
            bitrateSettingLayoutFadeIn();
            landScapeDisplayMode = 3;
        } else if (landScapeDisplayMode == 3 && type == BITRATE_BUTTON) {
            Log.d("dispatchAnimation", "H");
            isAmimating = true;
            playerLayoutFadeIn();
            movieTitleBoxFadeIn();
            if (bitrateSettingLayout.getVisibility() == View.VISIBLE) {
                nextPrevMovieLayoutFadeIn();
                bitrateSettingLayoutFadeOut();
            } else {
                menuLayoutFadeOut();
                bitrateSettingLayoutFadeIn();
            }
            landScapeDisplayMode = 2;
        }

        // Checked after the state cases and independently of them; with the state at 1 only the
        // timers are rearmed.
        if (type == ORIENTATION) {
            handler.removeCallbacks(movieTitleBoxFadeOutRunnable);
            handler.removeCallbacks(playerLayoutFadeOutRunnable);
            handler.removeCallbacks(nextPrevMovieLayoutFadeOutRunnable);
            handler.removeCallbacks(menuLayoutFadeOutRunnable);
            handler.removeCallbacks(bitrateSettingLayoutFadeOutRunnable);

            handler.postDelayed(movieTitleBoxFadeOutRunnable, ANIMATION_DELAY_TIME);
            handler.postDelayed(playerLayoutFadeOutRunnable, ANIMATION_DELAY_TIME);
            handler.postDelayed(nextPrevMovieLayoutFadeOutRunnable, ANIMATION_DELAY_TIME);
            handler.postDelayed(menuLayoutFadeOutRunnable, ANIMATION_DELAY_TIME);
            handler.postDelayed(bitrateSettingLayoutFadeOutRunnable, ANIMATION_DELAY_TIME);

            if (landScapeDisplayMode == 2) {
                Log.d("dispatchAnimation", "I");
                landScapeDisplayMode = 3;
            } else if (landScapeDisplayMode == 3) {
                Log.d("dispatchAnimation", "J");
                landScapeDisplayMode = 2;
            }
        }
    }

    /**
     * Shows the portrait overlay: makes the controls and the enabled portrait arrows VISIBLE and
     * starts one shared fade-in. onAnimationEnd then runs visibleLayout and arms both hide
     * Runnables. The subtitle button takes subtitleVisibleState, so it stays hidden until
     * languages arrive.
     */
    private void movieOptionFadeIn() {
        if (isAmimating) {
            return;
        }
        isAmimating = true;
        if (isPortrait()) {
            playerLayout.setVisibility(View.VISIBLE);
            playerLayout.startAnimation(movieOptionFadeInAnimation);
            if (playPrevPortrait.isEnabled()) {
                playPrevPortrait.setVisibility(View.VISIBLE);
                playPrevPortrait.startAnimation(movieOptionFadeInAnimation);
            }
            if (playNextPortrait.isEnabled()) {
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
     * Hides the portrait overlay: fades the controls, any open panel, the thumbnails and the
     * enabled arrows with one shared animation. The views are kept VISIBLE so the fade is drawn;
     * their GONE states are applied in onAnimationEnd through goneLayout. Skipped while paused or
     * while another fade runs.
     */
    private void movieOptionFadeOut() {
        if (isPaused) {
            return;
        }
        if (isAmimating) {
            return;
        }
        isAmimating = true;
        if (isPortrait()) {
            playerLayout.setVisibility(View.VISIBLE);
            playerLayout.startAnimation(movieOptionFadeOutAnimation);
            if (menuLayout.getVisibility() == View.VISIBLE) {
                menuLayout.startAnimation(movieOptionFadeOutAnimation);
            }
            if (bitrateSettingLayout.getVisibility() == View.VISIBLE) {
                bitrateSettingLayout.startAnimation(movieOptionFadeOutAnimation);
            }
            thumbnailLayout.startAnimation(movieOptionFadeOutAnimation);
            if (playPrevPortrait.isEnabled()) {
                playPrevPortrait.setVisibility(View.VISIBLE);
                playPrevPortrait.startAnimation(movieOptionFadeOutAnimation);
            }
            if (playNextPortrait.isEnabled()) {
                playNextPortrait.setVisibility(View.VISIBLE);
                playNextPortrait.startAnimation(movieOptionFadeOutAnimation);
            }
        }
    }

    /**
     * Shows the landscape controls and replaces any pending hide with a fresh one 5 s out; it does
     * nothing when they are already visible. Like the other fade methods except the title box
     * pair, it does nothing while paused.
     */
    private void playerLayoutFadeIn() {
        if (isPaused) {
            return;
        }
        if (playerLayout.getVisibility() != View.VISIBLE) {
            handler.removeCallbacks(playerLayoutFadeOutRunnable);
            playerLayout.setVisibility(View.VISIBLE);
            playerLayout.startAnimation(playerLayoutFadeInAnimation);
            handler.postDelayed(playerLayoutFadeOutRunnable, ANIMATION_DELAY_TIME);
        }
    }

    /**
     * Starts the fade only; onAnimationEnd sets the views GONE and returns the state to 1.
     */
    private void playerLayoutFadeOut() {
        if (isPaused) {
            return;
        }
        if (playerLayout.getVisibility() == View.VISIBLE) {
            playerLayout.startAnimation(playerLayoutFadeOutAnimation);
            thumbnailLayout.startAnimation(playerLayoutFadeOutAnimation);
        }
    }

    /**
     * Same pattern as playerLayoutFadeIn for the previous/next row: the pending hide is replaced,
     * and the view shows only if it was not already VISIBLE.
     */
    private void nextPrevMovieLayoutFadeIn() {
        if (isPaused) {
            return;
        }
        if (nextPrevMovieLayout.getVisibility() != View.VISIBLE) {
            handler.removeCallbacks(nextPrevMovieLayoutFadeOutRunnable);
            nextPrevMovieLayout.setVisibility(View.VISIBLE);
            nextPrevMovieLayout.startAnimation(nextPrevMovieLayoutFadeInAnimation);
            handler.postDelayed(nextPrevMovieLayoutFadeOutRunnable, ANIMATION_DELAY_TIME);
        }
    }

    private void nextPrevMovieLayoutFadeOut() {
        if (isPaused) {
            return;
        }
        if (nextPrevMovieLayout.getVisibility() == View.VISIBLE) {
            nextPrevMovieLayout.startAnimation(nextPrevMovieLayoutFadeOutAnimation);
        }
    }

    /**
     * Opens the subtitle panel and marks its button. An open bitrate list is closed at once, so
     * only one panel shows; bitrateSettingLayoutFadeIn mirrors this the other way round.
     */
    private void menuLayoutFadeIn() {
        if (isPaused) {
            return;
        }
        if (menuLayout.getVisibility() != View.VISIBLE) {
            handler.removeCallbacks(menuLayoutFadeOutRunnable);
            menuLayout.setVisibility(View.VISIBLE);
            menuLayout.startAnimation(menuLayoutFadeInAnimation);
            handler.postDelayed(menuLayoutFadeOutRunnable, ANIMATION_DELAY_TIME);
            setting.setSelected(true);
            if (bitrateSettingLayout.getVisibility() == View.VISIBLE) {
                bitrateSetting.setSelected(false);
                bitrateSettingLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Not gated by isPaused, unlike most fade methods; it acts only when the box is not already
     * VISIBLE.
     */
    private void movieTitleBoxFadeIn() {
        if (movieTitleBox.getVisibility() != View.VISIBLE) {
            handler.removeCallbacks(movieTitleBoxFadeOutRunnable);
            movieTitleBox.setVisibility(View.VISIBLE);
            movieTitleBox.startAnimation(movieTitleBoxFadeInAnimation);
            handler.postDelayed(movieTitleBoxFadeOutRunnable, ANIMATION_DELAY_TIME);
        }
    }

    /**
     * Unmarks the menu button even when the panel is already hidden, so the button state can be
     * reset without checking the panel.
     */
    private void menuLayoutFadeOut() {
        if (isPaused) {
            return;
        }
        if (menuLayout.getVisibility() == View.VISIBLE) {
            menuLayout.startAnimation(menuLayoutFadeOutAnimation);
        }
        setting.setSelected(false);
    }

    private void movieTitleBoxFadeOut() {
        if (movieTitleBox.getVisibility() == View.VISIBLE) {
            movieTitleBox.setVisibility(View.VISIBLE);
            movieTitleBox.startAnimation(movieTitleBoxFadeOutAnimation);
        }
    }

    private void bitrateSettingLayoutFadeIn() {
        if (isPaused) {
            return;
        }
        if (bitrateSettingLayout.getVisibility() != View.VISIBLE) {
            handler.removeCallbacks(bitrateSettingLayoutFadeOutRunnable);
            handler.postDelayed(bitrateSettingLayoutFadeOutRunnable, ANIMATION_DELAY_TIME);
            bitrateSettingLayout.setVisibility(View.VISIBLE);
            bitrateSettingLayout.startAnimation(bitrateSettingLayoutFadeInAnimation);
            bitrateSetting.setSelected(true);
            if (menuLayout.getVisibility() == View.VISIBLE) {
                setting.setSelected(false);
                menuLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The button is unmarked at once; the list itself goes GONE when its fade ends in
     * onAnimationEnd.
     */
    private void bitrateSettingLayoutFadeOut() {
        if (isPaused) {
            return;
        }
        if (bitrateSettingLayout.getVisibility() == View.VISIBLE) {
            bitrateSettingLayout.startAnimation(bitrateSettingLayoutFadeOutAnimation);
        }
        bitrateSetting.setSelected(false);
    }

    /**
     * Updates the seek previews while the user drags; programmatic progress changes from the tick
     * are skipped by the fromUser check. Any exception, for example before thumbnails exist, is
     * logged and swallowed.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {

            try {
                setThumbnailWithMiliSecond(progress);

            // The preview box follows the thumb: its left margin is the thumb's left bound minus a
            // padding from dimens that depends on device type and orientation.
            Rect backUpRect = thumbnailSeekBar.getSeekBarThumb().getBounds();
            Timber.d("thumb:%d thumb:%d", backUpRect.left, thumbnailSeekBar.getLeft() + backUpRect.left);
            BLog.d("thumb:%d thumb:%d", backUpRect.left, thumbnailSeekBar.getLeft() + backUpRect.left);

            ViewGroup.MarginLayoutParams thumbnailLayoutLayoutParams = (ViewGroup.MarginLayoutParams)thumbnailLayout.getLayoutParams();

            if(isSmartPhone()){
                if(isPortrait()){
                    int padding =  (int)getResources().getDimension(R.dimen.player_seek_thumbnail_leftmargin_sp_port);
                    thumbnailLayoutLayoutParams.leftMargin = backUpRect.left - padding;
                }
                else{
                    int padding =  (int)getResources().getDimension(R.dimen.player_seek_thumbnail_leftmargin_sp);
                    thumbnailLayoutLayoutParams.leftMargin = backUpRect.left - padding;
                }
            }
            else{
                if(isPortrait()){
                    int padding =  (int)getResources().getDimension(R.dimen.player_seek_thumbnail_leftmargin_tab_port);
                    thumbnailLayoutLayoutParams.leftMargin = backUpRect.left - padding;
                }
                else{
                    int padding =  (int)getResources().getDimension(R.dimen.player_seek_thumbnail_leftmargin_tab);
                    thumbnailLayoutLayoutParams.leftMargin = backUpRect.left - padding;
                }
            }
            thumbnailLayout.setLayoutParams(thumbnailLayoutLayoutParams);

            double percent = thumbnailSeekBar.getPercent();
            Timber.d("%f", percent);
            BLog.d("%f", percent);

            // Preview variant by position: the left-anchored one near the start; on phones, the
            // right-anchored one above 85 percent; otherwise the centred one. Tablets never use
            // the right one, so 90 percent shows R on a phone and C on a tablet.
            if(isSmartPhone()) {
                if (percent < 5) {
                    thumbnailL.setVisibility(View.VISIBLE);
                    thumbnailC.setVisibility(View.GONE);
                    thumbnailR.setVisibility(View.GONE);
                } else if (percent > 85) {
                    thumbnailL.setVisibility(View.GONE);
                    thumbnailC.setVisibility(View.GONE);
                    thumbnailR.setVisibility(View.VISIBLE);
                } else {
                    thumbnailL.setVisibility(View.GONE);
                    thumbnailC.setVisibility(View.VISIBLE);
                    thumbnailR.setVisibility(View.GONE);
                }
            } else {
                if (percent < 5) {
                    thumbnailL.setVisibility(View.VISIBLE);
                    thumbnailC.setVisibility(View.GONE);
                    thumbnailR.setVisibility(View.GONE);
                } else {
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

    /**
     * True from the start of a drag until the player-parameter check after it answers. While it is
     * set, updateMovieInfo leaves the seek bar's progress alone, so the bar does not jump back
     * under the finger.
     */
    private boolean trackingFlg = false;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Starts a drag only while the controls are visible. It shows the previews and stops every
        // pending hide so the overlay stays up while dragging.
        try {
            if (playerLayout.getVisibility() != View.VISIBLE) {
                return;
            }

            thumbnailLayout.setVisibility(View.VISIBLE);
            // A zero-length alpha animation from 1 to 1 with fillAfter replaces any fade still
            // running on the preview box and holds it fully opaque.
            AlphaAnimation animation = new AlphaAnimation(1.0f, 1.0f);
            animation.setDuration(0);
            animation.setFillAfter(true);
            thumbnailLayout.startAnimation(animation);

            if (isPortrait()) {
                handler.removeCallbacks(movieOptionFadeOutRunnable);
            } else {
                handler.removeCallbacks(playerLayoutFadeOutRunnable);
                handler.removeCallbacks(nextPrevMovieLayoutFadeOutRunnable);
                handler.removeCallbacks(menuLayoutFadeOutRunnable);
                handler.removeCallbacks(bitrateSettingLayoutFadeOutRunnable);
            }
            trackingFlg = true;
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("PlayerFragment#onStartTrackingTouch()", e);
            BLog.e("PlayerFragment#onStartTrackingTouch()", e, new Object[0]);
        }
    }

    /**
     * Hides the previews, rearms the auto-hide, then asks the server for player parameters before
     * seeking. Only a result code starting with S seeks to the dropped position and resumes, with
     * the controls blocked until a later callback opens them. Otherwise timers stop and the
     * activity shows the alert, error or maintenance screen.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        try {
            thumbnailLayout.setVisibility(View.GONE);
            if (playerLayout.getVisibility() == View.VISIBLE) {
                if (isPortrait()) {
                    handler.postDelayed(movieOptionFadeOutRunnable, ANIMATION_DELAY_TIME);
                } else {
                    handler.postDelayed(playerLayoutFadeOutRunnable, ANIMATION_DELAY_TIME);
                    handler.postDelayed(nextPrevMovieLayoutFadeOutRunnable, ANIMATION_DELAY_TIME);
                    handler.postDelayed(menuLayoutFadeOutRunnable, ANIMATION_DELAY_TIME);
                    handler.postDelayed(bitrateSettingLayoutFadeOutRunnable, ANIMATION_DELAY_TIME);
                }

                // The dropped position is captured in a final local for use by the listener when
                // the answer arrives.
                final int progress = seekBar.getProgress();

                PlayerParamRequestBean prbean = new PlayerParamRequestBean();//プレイヤーパラメータ取得
                prbean.setContents_id(contents_id);
                prbean.setComposed_contents_id(album_contents_id);
                prbean.setC(c);
                prbean.setDevice_cd(device_cd);
                prbean.setMovie_id(movie_id);

                PlayerParamTask pt = new PlayerParamTask();
                pt.setListener(new PlayerParamTaskListener() {

                    @Override
                    public void playerParamOnResponse(PlayerParamResponseBean bean) {
                        trackingFlg = false;
                        if (bean.getHead().getResultCode().startsWith("S")) {
                            videoSurfaceView.seekTo(progress);
                            blockPlayer(true);
                            videoSurfaceView.play();
                        } else {
                            purge();
                            ((ModuleBaseCompatActivity) getActivity()).showAlert(bean.getHead().getMessage());
                        }
                    }

                    @Override
                    public void playerParamOnException(Exception e) {
                        trackingFlg = false;
                        purge();
                        ((ModuleBaseCompatActivity) getActivity()).showError(e);
                    }

                    @Override
                    public void playerParamOnMentenance(BaseResponseBean bean) {
                        trackingFlg = false;
                        purge();
                        ((ModuleBaseCompatActivity) getActivity()).showMaintain(bean);
                    }
                });
                // A task that is an AsyncTask is started through the instrumentation helper's
                // execute; any other is started through its own execute.
                if (!(pt instanceof AsyncTask)) {
                    pt.execute(prbean);
                } else {
                    AsyncTaskInstrumentation.execute(pt, prbean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("PlayerFragment#onStopTrackingTouch()", e);
            BLog.e("PlayerFragment#onStopTrackingTouch()", e, new Object[0]);
        }
    }

    /**
     * All three preview variants get the same bitmap and time text, so whichever one
     * onProgressChanged shows is up to date.
     */
    private void setThumbnailWithMiliSecond(int miliSec){
        Bitmap thumbImage = thumbnailCacheManager.getThumbnailFromCache(miliSec);
        thumbmailImageC.setImageBitmap(thumbImage);
        thumbmailImageL.setImageBitmap(thumbImage);
        thumbmailImageR.setImageBitmap(thumbImage);

        String time = StringUtil.convertTimeString(miliSec);
        thumbnailTimeC.setText(time);
        thumbnailTimeL.setText(time);
        thumbnailTimeR.setText(time);
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    /**
     * Applies the end state of whichever fade finished, recognised by animation identity. It
     * returns early while paused, before clearing isAmimating. Portrait work is posted to
     * parentView, so the visibility changes run after the callback. In landscape, fade-ins rearm
     * the hide timers and fade-outs set their views GONE.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            if (isPaused) {
                return;
            }

            isAmimating = false;

            if (isPortrait()) {

                if (animation == movieOptionFadeInAnimation) {
                    parentView.post(new Runnable() {
                        public void run() {
                            visibleLayout();
                        }
                    });

                    // The hide timers start only when the fade-in ends, so the overlay stays for 5
                    // s after becoming fully visible.
                    handler.postDelayed(movieOptionFadeOutRunnable, ANIMATION_DELAY_TIME);
                    handler.postDelayed(movieTitleBoxFadeOutRunnable, ANIMATION_DELAY_TIME);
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

            if (isPortrait() == false) {
                if (animation == playerLayoutFadeOutAnimation) {
                    playerLayout.setVisibility(View.GONE);
                    thumbnailLayout.setVisibility(View.GONE);
                    menuLayout.setVisibility(View.GONE);
                    bitrateSettingLayout.setVisibility(View.GONE);
                    // Returning to 1 here completes dispatchAnimation's case C, which set 2 while
                    // everything faded out.
                    landScapeDisplayMode = 1;
                }
                if (animation == movieTitleBoxFadeOutAnimation) {
                    movieTitleBox.setVisibility(View.GONE);
                }
                // A landscape fade-in that completes rearms the hides of every layout shown with
                // it, so they all leave together 5 s later.
                if (animation == nextPrevMovieLayoutFadeInAnimation) {
                    handler.removeCallbacks(playerLayoutFadeOutRunnable);
                    handler.removeCallbacks(movieTitleBoxFadeOutRunnable);
                    handler.removeCallbacks(nextPrevMovieLayoutFadeOutRunnable);
                    handler.postDelayed(playerLayoutFadeOutRunnable, ANIMATION_DELAY_TIME);
                    handler.postDelayed(movieTitleBoxFadeOutRunnable, ANIMATION_DELAY_TIME);
                    handler.postDelayed(nextPrevMovieLayoutFadeOutRunnable, ANIMATION_DELAY_TIME);
                }
                if (animation == nextPrevMovieLayoutFadeOutAnimation) {
                    nextPrevMovieLayout.setVisibility(View.GONE);
                }
                if (animation == menuLayoutFadeInAnimation) {
                    handler.removeCallbacks(playerLayoutFadeOutRunnable);
                    handler.removeCallbacks(movieTitleBoxFadeOutRunnable);
                    handler.removeCallbacks(nextPrevMovieLayoutFadeOutRunnable);
                    handler.removeCallbacks(menuLayoutFadeOutRunnable);
                    handler.postDelayed(playerLayoutFadeOutRunnable, ANIMATION_DELAY_TIME);
                    handler.postDelayed(movieTitleBoxFadeOutRunnable, ANIMATION_DELAY_TIME);
                    handler.postDelayed(menuLayoutFadeOutRunnable, ANIMATION_DELAY_TIME);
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
                    handler.postDelayed(playerLayoutFadeOutRunnable, ANIMATION_DELAY_TIME);
                    handler.postDelayed(movieTitleBoxFadeOutRunnable, ANIMATION_DELAY_TIME);
                    handler.postDelayed(bitrateSettingLayoutFadeOutRunnable, ANIMATION_DELAY_TIME);
                    menuLayout.setVisibility(View.GONE);
                }
                if (animation == bitrateSettingLayoutFadeOutAnimation) {
                    bitrateSettingLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("PlayerFragment#onAnimationEnd()", e);
            BLog.e("PlayerFragment#onAnimationEnd()", e, new Object[0]);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    /**
     * Stops every overlay animation, then clears the busy flag and pending hides through
     * initAnimationFlags, so no fade end or timer touches the views afterwards.
     */
    private void cancelAnimation() {
        movieOptionFadeInAnimation.cancel();
        movieOptionFadeOutAnimation.cancel();
        movieTitleBoxFadeInAnimation.cancel();
        movieTitleBoxFadeOutAnimation.cancel();
        playerLayoutFadeInAnimation.cancel();
        playerLayoutFadeOutAnimation.cancel();
        nextPrevMovieLayoutFadeInAnimation.cancel();
        nextPrevMovieLayoutFadeOutAnimation.cancel();
        menuLayoutFadeInAnimation.cancel();
        menuLayoutFadeOutAnimation.cancel();
        bitrateSettingLayoutFadeInAnimation.cancel();
        bitrateSettingLayoutFadeOutAnimation.cancel();
        isAmimating = false;
        initAnimationFlags();
    }

    /********************************************
     *
     * 字幕表示用メソッド
     *
     *********************************************/
    private void initNPF() {
        // Creates the caption and position-report helper for dataAttr2 and makes this fragment its
        // listener for all three callbacks. A running report timer is cancelled first.
        try {
            Timber.d("-->playerFragment#initNPF()");
            if (putvlTimer != null) {
                putvlTimer.cancel();
            }

            npfHelper = new NPFHelper(getActivity().getApplicationContext(), dataAttr2);
            npfHelper.setGetNPFCaptionTaskListener(this);
            npfHelper.setGetNPFSubttlListTaskListener(this);
            npfHelper.setNpfPutvlTaskListener(this);
        } finally {
            Timber.d("<--playerFragment#initNPF()");
        }
    }

    /**
     * Requests the caption language list, but only when dataAttr2 names a non-empty DFXP subtitle
     * URL. The answer arrives in getNPFCaptionTaskOnResponse or getNPFCaptionTaskOnException.
     */
    private void getSubttlLanguages() {
        try {
            Timber.d("-->playerFragment#getSubtlLanguages()");
            BLog.d("-----> start getSubttlLanguages()");
            if (dataAttr2 == null) {
                return;
            }
            if (dataAttr2.getSubtitle() == null) {
                return;
            }
            if (dataAttr2.getSubtitle().getDfxp() == null) {
                return;
            }

            if (TextUtils.isEmpty(dataAttr2.getSubtitle().getDfxp().getUrl())) {
                Timber.d("字幕なし");
                BLog.d("字幕なし");
                return;
            }

            if (npfHelper == null) {
                npfHelper = new NPFHelper(getActivity().getApplicationContext(), dataAttr2);
            }
            npfHelper.getCaptionProcess();
        } finally {
            Timber.d("<--playerFragment#getSubtlLanguages()");
            BLog.d("<----- end getSubttlLanguages()");
        }
    }

    /**
     * Requests the lines of one language code; they arrive in getNPFSubttlListTaskOnResponse.
     */
    private void getSubttlList(String lang_cd) {
        try {
            Timber.d("-->playerFragment#getSubttlXml()");
            BLog.d("-----> start getSubttlXml()");
            npfHelper.getNPFSubttlListProcess(lang_cd);
        } finally {
            Timber.d("<--playerFragment#getSubttlXml()");
            BLog.d("<----- end getSubttlXml()");
        }
    }

    /**
     * Hands the stream to the player with the controls blocked until preparation. npfHelper must
     * already exist, which initNPF guarantees in onAfterCreate. The title and arrows are set up
     * before the stream starts, and the title box is shown in landscape.
     */
    private void startMovie() {
        try {
            Timber.d("-->playerFragment#startMovie()");

            blockPlayer(true);
            npfHelper.startMovie();

            if (getActivity() == null) {
                return;
            }

            initMovieTitle();
            if (!isPortrait()) {
                movieTitleBoxFadeIn();
            }

            initPlayNextPrev();

            // The first call hands the stream to the player. After an earlier preparation the
            // playlist is swapped instead, and isPrepared stays cleared until onPrepared sets it
            // again.
            int startPos = continuePlayPos;
            String streamPath = dataAttr2.getPlayparam().getUrl();
            if (!isPrepared) {
                videoSurfaceView.setPlayPath(streamPath, startPos, false);
            } else {
                videoSurfaceView.changePlaylist(streamPath, startPos);
                isPrepared = false;
            }
            // Without a restored state, playback is requested so that onPrepared starts the video;
            // with one, the restored isPlaying decides.
            if (!setState) {
                isPlaying = true;
                setState = false;
            }
            notPlay = false;
        } finally {
            Timber.d("<--playerFragment#startMovie()");
        }
    }

    /**
     * Player callback; blocking the controls is posted to the handler so the views change on its
     * thread.
     */
    @Override
    public void onKeyDisable(BgnExoPlayer mp) {
        try {
        Timber.d("-->playerFragment#PacPlayer#onKeyDisable()");
        BLog.i("PacPlayer#onKeyDisable");

        handler.post(new Runnable() {
            public void run() {
                try {
                    blockPlayer(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e("PlayerFragment#PacPlayer#onKeyDiable#run()", e);
                    BLog.e("PlayerFragment#onKeyDiable#run()", e, new Object[0]);
                }
            }
        });
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("PlayerFragment#PacPlayer#onKeyDisable()", e);
            BLog.e("PlayerFragment#onKeyDisable()", e, new Object[0]);
        } finally {
            Timber.d("<--playerFragment#PacPlayer#onKeyDisable()");
        }
    }

    /**
     * Player callback that reopens the controls on the handler's thread. If the activity is paused
     * meanwhile, the video is paused again and shown as paused.
     */
    @Override
    public void onKeyEnable(BgnExoPlayer mp) {
        try {
        Timber.d("-->playerFragment#PacPlayer#onKeyEnable()");
        BLog.i("PacPlayer#onKeyEnable");

        handler.post(new Runnable() {
            public void run() {
                try {
                    blockPlayer(false);

                    // keep the player paused while the activity is paused
                    if (videoSurfaceView != null && isActivityPause()) {
                        videoSurfaceView.pause();
                        playPause.setSelected(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e("PlayerFragment#PacPlayer#onKeyEnable#run()", e);
                    BLog.e("PlayerFragment#onKeyEnable#run()", e, new Object[0]);
                }
            }
        });
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("PlayerFragment#PacPlayer#onKeyEnable()", e);
            BLog.e("PlayerFragment#onKeyEnable()", e, new Object[0]);
        } finally {
            Timber.d("<--playerFragment#PacPlayer#onKeyEnable()");
        }
    }

    /**
     * After preparation, updates below 100 percent block the controls with the spinner and 100
     * reopens them. Before the first onPrepared the updates are ignored, since startMovie already
     * blocked.
     */
    @Override
    public void onBufferingUpdate(BgnExoPlayer mp, int percent) {
        Timber.d("playerFragment#PacPlayer#onBufferingUpdate percent:【%d】", percent);
        BLog.i("PacPlayer#onBufferingUpdate percent:【%d】", percent);

        if (isPrepared) {
            if (percent < 100) {
                blockPlayer(true);
            } else {
                blockPlayer(false);
            }
        }
    }

    /**
     * Runs when the stream is ready. It builds the band list, starts the tick and, if playback is
     * wanted, plays and starts the position reports. Otherwise only the tick starts and the
     * controls open. Outside the collection player it also requests subtitles and thumbnails, then
     * marks the fragment prepared and registers the viewing.
     */
    @Override
    public void onPrepared(BgnExoPlayer mp) {
        try {
            Timber.d("-->playerFragment#PacPlayer#onPrepared()");
            BLog.i("PacPlayer#onPrepared");

            initBandInfo();
            setBandInfo();

            // When playing, the controls are not unblocked here; onBufferingUpdate or onKeyEnable
            // opens them.
            if (isPlaying) {
                videoSurfaceView.play();
                playPause.setSelected(true);
                isPlaying = true;

                if (progressTimer == null) {
                    progressTimer = new Timer(true);    //ステータス更新用Timer
                    progressTimer.schedule(new ProgressTimerTask(), 0, 250);      //ステータス更新用Timer
                } else {
                    progressTimer.cancel();
                    progressTimer.purge();
                    progressTimer = new Timer(true);
                    progressTimer.schedule(new ProgressTimerTask(), 0, 250);      //ステータス更新用Timer
                }

                // The report interval is VL_INTERVAL_SEC from the helper in milliseconds, so a
                // value of 30 gives 30000 ms, with the first report at once.
                int interval = (NPFHelper.VL_INTERVAL_SEC) * 1000;
                putvlTimer = new Timer(true);
                putvlTimer.schedule(new PutvlTimerTask(), 0, interval);
            } else {
                if (progressTimer == null) {
                    progressTimer = new Timer(true);    //ステータス更新用Timer
                    progressTimer.schedule(new ProgressTimerTask(), 0, 250);      //ステータス更新用Timer
                } else {
                    progressTimer.cancel();
                    progressTimer.purge();
                    progressTimer = new Timer(true);
                    progressTimer.schedule(new ProgressTimerTask(), 0, 250);      //ステータス更新用Timer
                }
                blockPlayer(false);
            }
            if (!isCollectionPlayer) {
                getSubttlLanguages();
            }

            // With playback attributes the full-size preview frames and loading spinners are used;
            // without them, the mini frames with no spinners.
            if (dataAttr2 != null) {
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
            // Thumbnailファイルのロードを開始
            thumbnailCacheManager = new ThumbnailCacheManager(smalls, getActivity().getBaseContext());

            // A new cache manager replaces any previous one on each preparation. Loading from the
            // web is called with 0 and only outside the collection player; results arrive in
            // thumbnailOnResponse, thumbnailOnException and thumbnailOn404.
            thumbnailCacheManager.setThumbnailCacheManagerListener(this);
            if (!isCollectionPlayer) {
                thumbnailCacheManager.getThumbnailsFromWeb(0);
            }

            progressBar.setVisibility(View.GONE);

            // Preparation is recorded last, and isAdjustSurfaceView is cleared so the next size
            // report refits the surface; the viewing is then registered with the server.
            isPrepared = true;
            isAdjustSurfaceView = false;
            registMovieHistory();
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("PlayerFragment#PacPlayer#onPrepared()", e);
            BLog.e("PlayerFragment#onPrepared()", e, new Object[0]);
            // On any failure the spinner is still hidden, so the screen does not stay in the
            // loading state.
            progressBar.setVisibility(View.GONE);
        } finally {
            Timber.d("<--playerFragment#PacPlayer#onPrepared()");
        }
    }

    /**
     * Registers the viewing with the server, for VOD only, sending album_contents_id as the
     * contents id together with movie_id. A response with limit info whose four fields are all
     * present goes to the parent's OnChangedLimitUserInfo; an incomplete one is only logged.
     * Failures and maintenance answers are only logged.
     */
    private void registMovieHistory() {
        try {
            Timber.d("-->playerFragment#registMovieHistory()");
            if (!isVod) {
                return;
            }
            RegistMovieHistoryRequestBean request = new RegistMovieHistoryRequestBean();
            request.setContents_id(album_contents_id);
            request.setMv_id(movie_id);

            RegistMovieHistoryTask task = new RegistMovieHistoryTask();
            task.setListener(new RegistMovieHistoryTaskListener() {
                public void registMovieHistoryOnResponse(RegistMovieHistoryResponseBean bean) {
                    Timber.d("playerFragment#registMovieHistoryOnResponse()");

                    if (bean.getData() != null && bean.getData().getViewing_limit_user_info() != null
                        && onChangedLimitUserInfo != null) {
                        RegistMovieHistoryResponseBean.Viewing_limit_user_info info = bean.getData().getViewing_limit_user_info();
                        if (info.getType() == null || info.getBegin_view_flg() == null
                            || info.getDay1() == null || info.getDay2() == null) {
                            Timber.d("registMovieHistoryOnResponse: invalid response: type=%s, begin=%s, day1=%s, day2=%s",
                                info.getType(), info.getBegin_view_flg(), info.getDay1(), info.getDay2());
                            return;
                        }
                        onChangedLimitUserInfo.onChangedLimitUserInfo(info);
                    }
                }

                public void registMovieHistoryOnException(Exception e) {
                    e.printStackTrace();
                    Timber.e("playerFragment#registMovieHistoryOnException()");
                }

                public void registMovieHistoryOnMentenance(BaseResponseBean bean) {
                    Timber.d("playerFragment#registMovieHistoryOnMentenance()");
                }
            });
            if (!(task instanceof AsyncTask)) {
                task.execute(request);
            } else {
                AsyncTaskInstrumentation.execute(task, request);
            }
        } finally {
            Timber.d("<--playerFragment#registMovieHistory()");
        }
    }

    @Override
    public void onDispStart(BgnExoPlayer mp) {
        BLog.i("PacPlayer#onDispStart");
    }

    /**
     * Stores the reported size and refits the surface once per preparation; later reports only
     * update width and height for the next adjustSurfaceView. In landscape the title box is set to
     * hide 5000 ms after the first fit.
     */
    @Override
    public void onVideoSizeChanged(BgnExoPlayer mp, int width, int height) {
        try {
            Timber.d("-->playerFragment#PacPlayer#onVideoSizeChanged");
            Timber.d("playerFragment#PacPlayer#onVideoSizeChanged w:【%d】 h:【%d】", width, height);
            BLog.i("PacPlayer#onVideoSizeChanged w:【%d】 h:【%d】", width, height);

            this.width =  width;
            this.height = height;

            if (!isAdjustSurfaceView) {
                adjustSurfaceView();
                isAdjustSurfaceView = true;
                if (isPortrait() == false) {
                    handler.postDelayed(movieTitleBoxFadeOutRunnable, 5000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("PlayerFragment#PacPlayer#onVideoSizeChanged()", e);
            BLog.e("PlayerFragment#onVideoSizeChanged()", e, new Object[0]);
        } finally {
            Timber.d("<--playerFragment#PacPlayer#onVideoSizeChanged");
        }
    }

    /**
     * Handles the end of the stream. With non-stop on and a next video, the parent is asked for
     * it. In every case the thumbnail downloads and the tick stop. Without an automatic next, the
     * controls are disabled and completion goes to the hosting activity, or else to the parent
     * fragment.
     */
    @Override
    public void onCompletion(BgnExoPlayer mp) {
        try {
            Timber.d("-->playerFragment#PacPlayer#onCompletion()");
            BLog.i("PacPlayer#onCompletion");

            boolean autoPlayed = false;
            if (nonStopPlay.getSelected()) {
                if (isPortrait()) {
                    Timber.d("isPortrait");
                    BLog.d("isPortrait");
                    if (!existNext) {
                        autoPlayed = false;
                    } else {
                        playerActionListener.onPlayNext();
                        autoPlayed = true;
                    }
                } else {
                    Timber.d("isLandScape");
                    BLog.d("isLandScape");
                    if (!existNext) {
                        autoPlayed = false;
                    } else {
                        playerActionListener.onPlayNext();
                        autoPlayed = true;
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

            // Without a next video, the seek bar, subtitle controls and play button are disabled,
            // while the band buttons are left as they are.
            if (!autoPlayed) {
                handler.post(new Runnable() {
                    public void run() {
                        try {
                            thumbnailSeekBar.setEnabled(false);
                            if (setting != null) {
                                setting.setEnabled(false);
                            }
                            if (subtitles != null) {
                                for (RadioButton button : subtitles) {
                                    button.setEnabled(false);
                                }
                            }
                            playPause.setEnabled(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Timber.e("PlayerFragment#PacPlayer#onCompletion#run()", e);
                            BLog.e("PlayerFragment#onCompletion#run()", e, new Object[0]);
                        }
                    }
                });
                if (getActivity() instanceof PlayerBaseCompatActivity) {
                    ((PlayerBaseCompatActivity)getActivity()).completePlay();
                } else if (getParentFragment() instanceof PlayerBaseCompatFragment) {
                    ((PlayerBaseCompatFragment)getParentFragment()).completePlay();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("PlayerFragment#PacPlayer#onCompletion()", e);
            BLog.e("PlayerFragment#onCompletion()", e, new Object[0]);
        } finally {
            Timber.d("<--playerFragment#PacPlayer#onCompletion()");
        }
    }

    /**
     * Hides the spinner and shows the playing state once the player has reached the sought
     * position.
     */
    @Override
    public void onSeekComplete(BgnExoPlayer mp) {
        try {
            Timber.d("-->playerFragment#PacPlayer#onSeekComplete()");
            BLog.i("PacPlayer#onSeekComplete");

            progressBar.setVisibility(View.GONE);
            playPause.setSelected(true);
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("PlayerFragment#PacPlayer#onSeekComplete()", e);
            BLog.e("PlayerFragment#onSeekComplete()", e, new Object[0]);
        } finally {
            Timber.d("<--playerFragment#PacPlayer#onSeekComplete()");
        }
    }

    /**
     * Only logs the info pair and reports it as not handled by returning false.
     */
    @Override
    public boolean onInfo(BgnExoPlayer mp, int what, int extra) {
        Timber.d("playerFragment#PacPlayer#onInfo what:【%d】 extra:【%d】", what, extra);
        BLog.i("PacPlayer#onInfo what:【%d】 extra:【%d】", what, extra);
        return false;
    }

    /**
     * Builds a message from the error code pair, then purges and shows it on the handler's thread.
     * For what 1 the suffix is (1/-1) when extra is -1, otherwise (1/extra), so extra -3 gives
     * (1/-3). For what 100 with extra 550, a separate message is shown and true returned. Other
     * what 100 codes get (100/extra), and any other what gets the unknown-error text with
     * (what/extra). Those paths return false.
     */
    @Override
    public boolean onError(BgnExoPlayer mp, int what, final int extra) {
        try {
        Timber.d("-->playerFragment#PacPlayer#onError()");
        Timber.e("playerFragment#PacPlayer#onError what:【%d】 extra:【%d】", what, extra);
        BLog.e("PacPlayer#onError what:【%d】 extra:【%d】", what, extra);
        progressBar.setVisibility(ProgressBar.GONE);

        String msg = "";
        if (what == 1) {
            if (extra == -404) {
                msg = getResources().getString(R.string.live_pacplayer_not_connected_error);
            }
            if (extra == -3) {
                msg = getResources().getString(R.string.live_pacplayer_not_connected_error);
            }
            if (extra == -1) {
                msg = getResources().getString(R.string.live_pacplayer_not_connected_error) + "(1/-1)";
            } else {
                msg = getResources().getString(R.string.live_pacplayer_not_connected_error) + String.format(Locale.JAPAN, "(1/%d)", extra);
            }
        // 回線品質が悪い場合
        } else if (what == 100) {
            if(extra == 550) {
                msg = getResources().getString(R.string.live_pacplayer_bad_line_state);
                if (msg.length() > 0) {
                    final String badLineMsg = msg;
                    handler.post(new Runnable() {
                        public void run() {
                            try {
                                purge();
                                ((ModuleBaseCompatActivity) getActivity()).showError(badLineMsg, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Timber.e("PlayerFragment#PacPlayer#onError#run()", e);
                                BLog.e("PlayerFragment#onError#run()", e, new Object[0]);
                            }
                        }
                    });
                }
                return true;
            }
            msg = getResources().getString(R.string.live_pacplayer_not_connected_error) + String.format(Locale.JAPAN, "(%d/%d)", what, extra);
        } else {
            msg = getString(R.string.live_pacplayer_unknown_error) + String.format(Locale.JAPAN, "(%d/%d)", what, extra);
        }

        if (msg.length() > 0) {
            final String errorMsg = msg;
            handler.post(new Runnable() {
                public void run() {
                    try {
                        purge();
                        ((ModuleBaseCompatActivity) getActivity()).showError(errorMsg, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Timber.e("PlayerFragment#PacPlayer#onError#run()", e);
                        BLog.e("PlayerFragment#onError#run()", e, new Object[0]);
                    }
                }
            });
        }
    } catch (Exception e) {
        e.printStackTrace();
        Timber.e("PlayerFragment#PacPlayer#onError()", e);
        BLog.e("PlayerFragment#PacPlayer#onError()", e, new Object[0]);
    } finally {
        Timber.d("<--playerFragment#PacPlayer#onError()");
    }
        return false;
    }

    /**
     * Same scheme with one code. Type 0 while the player is playing gives the separate message and
     * returns true; type 0 otherwise gets the not-connected text with (0); every other type gets
     * the unknown-error text with (type) and returns false.
     */
    @Override
    public boolean onPlayerError(BgnExoPlayer mp, int what, String error) {
        try {
            Timber.d("-->playerFragment#PacPlayer#onError()");
            Timber.e("playerFragment#PacPlayer#onError error_type:【%d】 message:【%s】", what, error);
            progressBar.setVisibility(ProgressBar.GONE);

            String msg = "";
            if (what == 0) {
                if (mp.isPlaying()) {
                    msg = getResources().getString(R.string.live_pacplayer_bad_line_state);
                    if (msg.length() > 0) {
                        final String badLineMsg = msg;
                        handler.post(new Runnable() {
                            public void run() {
                                try {
                                    purge();
                                    ((ModuleBaseCompatActivity) getActivity()).showError(badLineMsg, null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Timber.e("PlayerFragment#PacPlayer#onError#run()", e);
                                    BLog.e("PlayerFragment#onError#run()", e, new Object[0]);
                                }
                            }
                        });
                    }
                    return true;
                }
                msg = getResources().getString(R.string.live_pacplayer_not_connected_error) + String.format(Locale.JAPAN, "(%d)", what);
            } else if (what == 1) {
                msg = getString(R.string.live_pacplayer_unknown_error) + String.format(Locale.JAPAN, "(%d)", what);
            } else {
                msg = getString(R.string.live_pacplayer_unknown_error) + String.format(Locale.JAPAN, "(%d)", what);
            }

            if (msg.length() > 0) {
                final String errorMsg = msg;
                handler.post(new Runnable() {
                    public void run() {
                        try {
                            purge();
                            ((ModuleBaseCompatActivity) getActivity()).showError(errorMsg, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Timber.e("PlayerFragment#PacPlayer#onError#run()", e);
                            BLog.e("PlayerFragment#onError#run()", e, new Object[0]);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("PlayerFragment#PacPlayer#onError()", e);
            BLog.e("PlayerFragment#PacPlayer#onError()", e, new Object[0]);
        } finally {
            Timber.d("<--playerFragment#PacPlayer#onError()");
        }
        return false;
    }

    /**
     * Checks the stored bitrate against the current band list after it is built. Without a
     * surface, auto is selected and stored.
     */
    private void setBandInfo() {
        if (videoSurfaceView == null) {
            for (ToggleTextView bar : bands) {
                if (bar.getTag().equals(AUTO_BAND_VALUE)) {
                    bar.setSelected(true);
                    break;
                }
            }
            com.brinoren.sfs.common.core.Preference.setBitrate(AUTO_BAND_VALUE);
            return;
        }
        int cur_bitrate = com.brinoren.sfs.common.core.Preference.getBitrate();
        int i = 0;
        // Walks bands in list order for the first non-auto band whose rate is at or below the
        // stored one. Only when none qualifies is auto selected and stored. Bands 0, 3000, 1500,
        // 800 with a stored 500 match nothing, so 0 is stored; a stored 2000 matches 1500 and
        // nothing changes here.
        for (i = 0; i <bands.size(); i++) {
            int bar = Integer.parseInt(bands.get(i).getTag().toString());
            if (bar > cur_bitrate || bar == AUTO_BAND_VALUE) {
                continue;
            } else {
                break;
            }
        }
        // no band matches the saved bitrate
        if (i == bands.size()) {
            for (ToggleTextView bar : bands) {
                if (bar.getTag().equals(AUTO_BAND_VALUE)) {
                    bar.setSelected(true);
                    break;
                }
            }
            com.brinoren.sfs.common.core.Preference.setBitrate(AUTO_BAND_VALUE);
        }
    }

    /**
     * Rebuilds the band buttons from dataAttr2's renditions and the player's rate table when the
     * player's band count is not -1. Rendition i is labelled with its name and tagged with entry i
     * + 1 of the rate table divided by 1000. The list is then reversed and the automatic button
     * put first. The old buttons are removed from bandList first, so repeated calls do not stack.
     */
    private void initBandInfo() {
        int nb = videoSurfaceView.getNumABR();

        if (dataAttr2 != null && nb != -1) {
            final LayoutInflater inflater = LayoutInflater.from(getActivity());
            LinearLayout list = (LinearLayout) view.findViewById(R.id.bandList);
            list.removeAllViews();
            bands.clear();

            int info_len = dataAttr2.getRenditioninfo().length;
            if (info_len > 0) {
                int[] abr = videoSurfaceView.getDataABR(nb);
                for (int i = 0; i < info_len; i++) {
                    ToggleTextView fp = (ToggleTextView) inflater.inflate(R.layout.view_module_vod_detail_band_item, null);
                    fp.setText(dataAttr2.getRenditioninfo()[i].getName());
                    fp.setTag(abr[i + 1] / 1000);
                    bands.add(fp);
                }

                Collections.reverse(bands);
                ToggleTextView autoButton;
                autoButton = (ToggleTextView) inflater.inflate(R.layout.view_module_vod_detail_band_item, null);
                autoButton.setText(R.string.vod_detail_band_auto);
                autoButton.setTag(AUTO_BAND_VALUE);
                bands.add(0, autoButton);

                for (ToggleTextView bandinfo : bands) {
                    setVisible(bandinfo, View.VISIBLE);
                    setOnClickListener(bandinfo, this);
                    list.addView(bandinfo);
                }
                bitrateSetting.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Keeps the highlight in step with the stored preference on each tick. In auto mode the auto
     * button stays highlighted and the first band at or under the measured rate is highlighted
     * too: 2000000 bps gives 2000, skipping 3000 and highlighting 1500 next to auto. In manual
     * mode the first band at or under the stored rate is highlighted without clearing the others.
     */
    private void updateBandInfo(VideoSurfaceView player) {
        if (player == null) {
            return;
        }
        int bitrate = com.brinoren.sfs.common.core.Preference.getBitrate();
        if (bitrate == AUTO_BAND_VALUE) {
            for (ToggleTextView bar : bands) {
                if (bar.getTag().equals(AUTO_BAND_VALUE)) {
                    bar.setSelected(true);
                }
                else {
                    bar.setSelected(false);
                }
            }

            int vbr = player.getVideoBitRate() / 1000;
            for (ToggleTextView bar : bands) {
                int b = Integer.parseInt(bar.getTag().toString());
                if(b > vbr || b == 0) {
                    continue;
                }
                else {
                    bar.setSelected(true);
                    break;
                }
            }
        }
        else {
            for (ToggleTextView bar : bands) {
                int b = Integer.parseInt(bar.getTag().toString());
                if (b > bitrate || b == 0) {
                    continue;
                } else {
                    bar.setSelected(true);
                    break;
                }
            }
        }
    }

    /**
     * setBackgroundDrawable is the pre-API-16 form of setBackground; both take the drawable from
     * ResourceHelper.
     */
    private void setViewBackground(View v, int resId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            v.setBackgroundDrawable(ResourceHelper.getDrawable(getActivity(), resId));
        } else {
            v.setBackground(ResourceHelper.getDrawable(getActivity(), resId));
        }
    }

    /**
     * Marks a button by its background, not by the radio state. Selecting also records the button
     * as selectedSubtitleButton, which onClick uses to ignore repeated taps. A null button is
     * ignored.
     */
    private void subtitleButtonSelect(RadioButton button, boolean isSelected) {
        if (button == null) {
            return;
        }
        if (isSelected) {
            setViewBackground(button, R.drawable.shape_module_vod_detail_player_subtitle_button_background);
            selectedSubtitleButton = button;
        } else {
            setViewBackground(button, R.drawable.shape_module_vod_detail_player_subtitle_button_off_background);
        }
    }

    private void allSubtitleOff() {
        if (subtitles != null) {
            for (RadioButton button : subtitles) {
                subtitleButtonSelect(button, false);
            }
        }
    }

    /**
     * Switches the active language by button. Id 0 turns subtitles off; any other button makes its
     * text the active display name. The current line is dropped so the next tick searches again,
     * and when the lines for the mapped code are not loaded yet they are requested.
     */
    private void setSubtitleLang(RadioButton button) {
        // id 0 is the "off" button
        if (button.getId() == 0) {
            activeSubtitleLang = null;
            if (subtitleLayout != null) {
                subtitleLayout.setVisibility(View.GONE);
            }
            // the line shown stays no longer: setSubtitle leaves it alone while no language is chosen
            outlineTextView.setText("");
        } else {
            activeSubtitleLang = button.getText().toString();
            if (subtitleLayout != null) {
                subtitleLayout.setVisibility(View.VISIBLE);
            }
        }
        currentTextline = null;
        outlineTextView.setText("");
        Timber.d("字幕表示【%s】", activeSubtitleLang);
        BLog.i("字幕表示【%s】", activeSubtitleLang);
        if (subttlXmlBean2.getSubttlMap() != null
                && subttlXmlBean2.getSubttlMap().containsKey(subtitleLangMap.get(activeSubtitleLang))) {
            Timber.d("ファイルから取得済み");
            BLog.i("ファイルから取得済み");
        } else {
            Timber.d("ファイルから未取得");
            BLog.i("ファイルから未取得");
            getSubttlList(subtitleLangMap.get(activeSubtitleLang));
        }
    }

    /**
     * Runs on the timer's own thread and only posts, so the three UI updates run on the handler's
     * thread in the order position, band, subtitle.
     */
    private class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            try {
                handler.post(new Runnable() {
                    public void run() {
                        try {
                            updateMovieInfo(videoSurfaceView);
                            updateBandInfo(videoSurfaceView);
                            setSubtitle();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Timber.e("PlayerFragment#ProgressTimerTask#run#run()", e);
                            BLog.e("PlayerFragment#ProgressTimerTask#run#run()", e, new Object[0]);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                Timber.e("PlayerFragment#ProgressTimerTask#run()", e);
                BLog.e("PlayerFragment#ProgressTimerTask#run()", e, new Object[0]);
            }
        }
    }

    /**
     * Reports the current position through npfHelper and records it in playPos, on the handler's
     * thread. A report refused with NPFNotPreparationException stops playback, purges and shows
     * the code and message as an alert.
     */
    private class PutvlTimerTask extends TimerTask {
        @Override
        public void run() {
            handler.post(new Runnable() {
                public void run() {
                    if (videoSurfaceView != null) {
                        try {
                            npfHelper.putvlProcess(videoSurfaceView.getCurrentPosition());
                            playPos = videoSurfaceView.getCurrentPosition();
                        } catch (NPFNotPreparationException e) {
                            BLog.e(e.getMessage(), e, new Object[0]);
                            showErrorMessage(e.getErrCd(), e.getErrMsg());
                            return;
                        }
                    }
                }
            });
        }
    }

    /**
     * Refreshes the time labels and seek bar according to the player's mode. -1 shows dashes and
     * hides the bar, 1 shows a fixed label and hides the bar, and 0 shows position and duration.
     * While paused, the position comes from playPos, the last reported one, rather than from the
     * player.
     */
    private void updateMovieInfo(VideoSurfaceView player) {
        if (player == null) {
            return;
        }
        int hlsmode = player.getHLSMode();
        if (hlsmode == -1) {
            currentTime.setText("-:--:--");
            endTime.setText("-:--:--");
            thumbnailSeekBar.setVisibility(ThumbnailSeekBar.GONE);
        } else if (hlsmode == 1) {
            currentTime.setText("");
            endTime.setText(getResources().getString(R.string.player_update_movie_info_hls_mode_live));
            thumbnailSeekBar.setVisibility(ThumbnailSeekBar.GONE);
        } else if (hlsmode == 0) {
            int cur = 0;
            if (!player.isPlaying()) {
                cur = playPos;
            }
            else {
                cur = player.getCurrentPosition();
            }
            int end = player.getDuration();
            int bufferd = player.getBufferdSize();

            // 現在の再生位置が設定した終了時間を過ぎた場合
            // 再生を終了する
            if (collectionPlayEndPos > 0) {
                Timber.d(" cur = %d, collectionPlayEndPos = %d ", cur, collectionPlayEndPos);
                // Passing collectionPlayEndPos pauses, purges and reports completion to the
                // activity or parent fragment; an end of 60000 ends playback on the first tick
                // past 60 s.
                if (cur > collectionPlayEndPos) {
                    Timber.d(" collectionPlayEndPos over ! movie end start !! ");
                    player.pause();
                    purge();
                    if (getActivity() instanceof PlayerBaseCompatActivity) {
                        ((PlayerBaseCompatActivity) getActivity()).completePlay();
                    } else if (getParentFragment() instanceof PlayerBaseCompatFragment) {
                        ((PlayerBaseCompatFragment) getParentFragment()).completePlay();
                    }
                    return;
                }
            }
            currentTime.setText(StringUtil.convertTimeString(cur));
            endTime.setText(StringUtil.convertTimeString(end));
            thumbnailSeekBar.setVisibility(ThumbnailSeekBar.VISIBLE);
            // The bar's maximum follows the duration on every tick; progress and buffered size are
            // left alone during a drag.
            thumbnailSeekBar.setMax(end);
            if (!trackingFlg) {
                thumbnailSeekBar.setProgress(cur);
                thumbnailSeekBar.setBufferdSize(bufferd);
                Timber.d("updateMovieInfo() : cur/end = %d/%d, Bufferd:%d", cur ,end , bufferd);
                BLog.d("%d/%d Bufferd:%d", cur ,end , bufferd);
            }
        }
    }

    /**
     * A finished download redraws the preview for the current seek position, so an open preview
     * fills in without another drag.
     */
    @Override
    public void thumbnailOnResponse(ThumbnailResponseBean bean) {
        setThumbnailWithMiliSecond(thumbnailSeekBar.getProgress());
    }

    @Override
    public void thumbnailOnException(Exception e) {
        Timber.w("thumbnailOnException", e);
        BLog.w("thumbnailOnException", e, new Object[0]);
    }

    /**
     * No thumbnails on the server: the mini frames replace the full ones and the loading spinners
     * are hidden.
     */
    @Override
    public void thumbnailOn404() {
        Timber.w("thumbnailOn404");
        BLog.w("thumbnailOn404");

        thumbnailBackgroundL.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_l);
        thumbnailBackgroundC.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_c);
        thumbnailBackgroundR.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_r);

        thumbnailProgressBarL.setVisibility(View.GONE);
        thumbnailProgressBarC.setVisibility(View.GONE);
        thumbnailProgressBarR.setVisibility(View.GONE);
    }

    /**
     * Not an override; it is called by whatever forwards key events to this fragment. A back press
     * purges the timers and captions and returns true, marking the key as consumed. Any other key
     * returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                purge();
                return true;
            }
        }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("PlayerFragment#onKeyDown()", e);
            BLog.e("PlayerFragment#onKeyDown()", e, new Object[0]);
        }
        return false;
    }

    /**
     * Stops everything that outlives a single preparation: both timers, the thumbnail downloads,
     * the loaded captions with the active language and shown line, and the helper's own work. Each
     * step is null-checked and a failure is only logged, so purge can run from any state and more
     * than once.
     */
    private void purge() {
        Timber.d("purge : start ");
        try {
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
        if (thumbnailCacheManager != null) {
            thumbnailCacheManager.purge();
        }
        if (subttlXmlBean2 != null) {
            subttlXmlBean2 = null;
            activeSubtitleLang = null;
            subtitleLayout.setVisibility(View.GONE);
            outlineTextView.setText("");
        }
        if (npfHelper != null) {
            npfHelper.purge();
        }
        } catch (Exception e) {
            Timber.e(e, "purge");
        } finally {
            Timber.d("purge : end ");
        }
    }

    /**
     * Stores the language lists, drops any loaded lines, pairs display names with codes by index,
     * shows the subtitle button and rebuilds the language row. The pairing loop runs over
     * cntryList's length, so displayCntryList must be at least as long.
     */
    @Override
    public void getNPFCaptionTaskOnResponse(NPFCaptionResponseBean bean) {
        try {
            Timber.d("-->playerFragment#getNPFCaptionTaskOnResponse()");
            Timber.d("字幕言語取得成功");
            BLog.i("字幕言語取得成功");

            if (subttlXmlBean2 == null) {
                subttlXmlBean2 = new NPFCaptionResponseBean();
            }

            subttlXmlBean2.setDisplayCntryList(bean.getDisplayCntryList());
            subttlXmlBean2.setCntryList(bean.getCntryList());
            subttlXmlBean2.setSubttlMap(null);
            subttlXmlBean2.setSubttlDoc(bean.getSubttlDoc());

            subtitleLangMap = new HashMap<>();
            List<String> displayCntryList = bean.getDisplayCntryList();
            List<String> CntryList = bean.getCntryList();
            for (int i=0; i<CntryList.size(); i++) {
                subtitleLangMap.put(displayCntryList.get(i), CntryList.get(i));
            }

            if (setting != null) {
                setting.setVisibility(View.VISIBLE);
                subtitleVisibleState = View.VISIBLE;
            }
            settingSubtitleUI();
        } catch (Exception e) {
            Timber.e(e, "getNPFCaptionTaskOnResponse");
            Timber.e("playerFragment#getNPFCaptionTaskOnResponse()");
        } finally {
            Timber.d("<--playerFragment#getNPFCaptionTaskOnResponse()");
        }
    }

    @Override
    public void getNPFCaptionTaskOnException(Exception e) {
        Timber.e("字幕言語取得失敗");
        BLog.e("字幕言語取得失敗");
        Timber.e("字幕言語取得でエラー", e);
        BLog.e("字幕言語取得でエラー", e, new Object[0]);
    }

    /**
     * Stores the lines under the first key the returned map yields, unless subtitles were turned
     * off while the request ran.
     */
    @Override
    public void getNPFSubttlListTaskOnResponse(Map<String, List<NPFCaptionResponseBean.TextlineAttr>> textlines) {
        Timber.i("字幕取得成功");
        BLog.i("字幕取得成功");
        List<String> langs = new ArrayList<>(textlines.keySet());
        String lang = langs.get(0);

        if (TextUtils.isEmpty(activeSubtitleLang)) {
            return;
        }
        subttlXmlBean2.addSubttlMap(lang, textlines.get(lang));
    }

    @Override
    public void getNPFSubttlListTaskOnException(Exception e) {
        Timber.e("字幕取得失敗");
        BLog.e("字幕取得失敗");
        Timber.e("字幕取得でエラー", e);
        BLog.e("字幕取得でエラー", e, new Object[0]);
    }

    /**
     * The helper gave up after repeated failures, so all timers and caption state are stopped.
     */
    @Override
    public void npfFailureLimitExceeded() {
        purge();
    }

    @Override
    public void npfPutvlOnResponse(NPFPutvlResponseBean bean) {
        // nothing to do.
    }

    @Override
    public void npfPutvlOnException(Exception e) {
        try {
            Timber.d("-->playerFragment#npfPutvlOnException()");
            BLog.d("-----> start PlayerActivity#npfPutvlOnException");
        } finally {
            Timber.d("<--playerFragment#npfPutvlOnException()");
            BLog.d("<----- end PlayerActivity#npfPutvlOnException");
        }
    }

    /**
     * エラーコードとエラーメッセージをアラートで表示する
     *
     * @param errCd エラーコード
     * @param errMsg エラーMessage
     */
    private void showErrorMessage(String errCd, String errMsg) {
        // Puts the code in 【】 before the message when a code is present; code E1 with message
        // failed gives 【E1】failed, and an empty code gives the message alone.
        String errortxt;

        if (TextUtils.isEmpty(errCd)) {
            errortxt = String.format("%s", errMsg);
        }
        else {
            errortxt = String.format("【%s】%s", errCd, errMsg);
        }
        showErrorMessage(errortxt);
    }

    /**
     * Stops a playing video, purges, hides the spinner and shows the text through the hosting
     * activity, which must be a ModuleBaseCompatActivity.
     */
    private void showErrorMessage(String errortxt) {
        if(videoSurfaceView != null && videoSurfaceView.isPlaying()) {
            videoSurfaceView.stop();
        }
        purge();

        progressBar.setVisibility(ProgressBar.GONE);
        ((ModuleBaseCompatActivity)getActivity()).showAlert(errortxt);
    }

    /**
     * 再生中かどうかの取得
     */
    public boolean isPlay() {
        // Used by onClick for live content to choose between pause and play.
        return videoSurfaceView.isPlaying();
    }

    public boolean isPrepared() {
        return isPrepared;
    }

    /**
     * 再生位置の設定
     */
    public void setContinuePlayPos(int continuePlayPos){
        // Takes milliseconds as given, unlike setStartSec, which converts from seconds.
        this.continuePlayPos = continuePlayPos;
    }

    public void setStartSec(int startSec){
        // Seconds to milliseconds: 45 becomes 45000.
        this.continuePlayPos = startSec*1000;
    }

    public void setDuration(int duration){
        this.duration = duration*1000;
    }

    public void setIsVod(){
        this.isVod = true;
    }

    /**
     * 再生状態：有り、視聴履歴の保存
     */
    private void logHistory(){
        if(!isVod ){ //LIVE判定
            return;
        }

        try {
            // HistoryData is an inner class, so creating it needs an enclosing VodHistoryManager
            // instance.
            VodHistoryManager.HistoryData historyData = new VodHistoryManager().new HistoryData();
            String dateFormat = "yyyy/MM/dd HH:mm:ss";
            String nowlogDate = new SimpleDateFormat(dateFormat).format(new Date());

            historyData.setAlbumContentsId(album_contents_id);
            historyData.setContentsId(contents_id);
            historyData.setEndDate(nowlogDate);  //視聴終了時刻
            historyData.setStopPosition(videoSurfaceView.getCurrentPosition());
            historyData.setThumbnailUrl(imageSmallUrl);
            if (s_movieTitle != null && s_movieTitle.length() > 0 && (s_episodeTitle != null && s_episodeTitle.length() > 0)) {
                String movieTitle = s_movieTitle;
                String storyTitle = s_episodeTitle;

                historyData.setTitle(movieTitle);
                historyData.setStoryTitle(storyTitle);
            }

            VodHistoryManager vhManager = VodHistoryManager.getInstance();
            vhManager.setContext(getActivity());

            // The record is keyed by contents_id, so a later save for the same contents replaces
            // or updates it under that key.
            vhManager.setData(getActivity(), contents_id, historyData);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the hosting parent to load the neighbouring video; called from the arrow
     * buttons and from non-stop completion.
     */
    public interface OnPlayerActionListener {
        public void onPlayPrev();
        public void onPlayNext();
    }

    public OnPlayerActionListener getOnPlayerActionListener() {
        return playerActionListener;
    }

    public void setOnPlayerActionListener(OnPlayerActionListener onPlayerActionListener) {
        // Replaces the listener picked up from the parent in setContentView.
        this.playerActionListener = onPlayerActionListener;
    }

    /**
     * Set for surface view resume
     * @param isPaused to set paused state
     */
    public void setIsPaused(boolean isPaused) {
        this.isPaused = isPaused;
    }

    /**
     * Get for surface view resume
     * @return paused state.
     */
    public boolean getIsPaused() {
        return isPaused;
    }

    /**
     * These getters and setters carry the resume state out to the host and back in through the
     * BUNDLE_PARAM keys when setState is true.
     */
    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public boolean getIsPlaying() {
        return isPlaying;
    }

    public void setNotPlay(boolean notPlay) {
        this.notPlay = notPlay;
    }

    public boolean getNotPlay() {
        return notPlay;
    }

    public void setPlayPos(int playPos) {
        this.playPos = playPos;
    }

    public int getPlayPos() {
        return playPos;
    }

    public void setIsActivityPause(boolean isActivityPause) {
        // The activity pause state is kept by the superclass; onKeyEnable reads it to keep the
        // video paused.
        this.setActivityPause(isActivityPause);
    }

    public boolean getIsActivityPause() {
        return isActivityPause();
    }

    /**
     * Accepts only VISIBLE, GONE or INVISIBLE; any other value, or a view not built yet, is
     * ignored.
     */
    public void setProgressBarVisibility(int visibility) {
        if (visibility == View.VISIBLE || visibility == View.GONE || visibility == View.INVISIBLE) {
            if (progressBar != null) {
                progressBar.setVisibility(visibility);
            }
        }
    }

    /**
     * Receives viewing-limit info from registMovieHistory, and only when all four of its checked
     * fields are present.
     */
    public interface OnChangedLimitUserInfo {
        void onChangedLimitUserInfo(IViewing_limit_user_info data);
    }

}
