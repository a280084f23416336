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

public class FeedSpecialNewsPlayerFragment extends FeedSpecialNewsPlayerBaseFragment implements
        View.OnClickListener, Animation.AnimationListener, SeekBar.OnSeekBarChangeListener,
        OnBufferingUpdateListener, OnCompletionListener, OnDispStartListener, OnErrorListener,
        OnPlayerErrorListener, OnInfoListener, OnPreparedListener, OnSeekCompleteListener,
        OnVideoSizeChangedListener, OnKeyEnableListener, BgnBrokerListener,
        ThumbnailCacheManagerListener,
        FanfeedDetailCommonActivityFragmentAttachment.ICommonAttachmentListener,
        SubscriptionStatusInAppTaskListener {

    /**
     * Result codes are compared as the two-character string "00", not as a number, so "0" does not
     * match.
     */
    private static final String RCD_SUCCESS = "00";

    private static final String SSRCD_SUCCESS = "00";
    private static final int SUBTITLE_COUNTRY = 5;
    /**
     * Conversion factors for time values. For example, 3725000 ms / 1000 = 3725 s; 3725 / 60 = 62
     * min remainder 5 s; 62 / 60 = 1 h remainder 2 min, giving 1:02:05.
     */
    private static final int MINUTE_SECONDS = 60;
    private static final int DECIMAL_60 = 60;
    private static final int HOUR_MINUTES = 60;
    private static final int MILLISECOND = 1000;
    private static final int AUTO_BAND_VALUE = 0;

    private static final int MILLISECOND250 = 250;

    /**
     * The keys are prefixed with the fully qualified class name so they cannot collide with other
     * entries in the same arguments Bundle.
     */
    private static final String ARG_PARAM_FEED_LIST_TYPE = FeedSpecialNewsPlayerFragment.class.getName() + ".feed_list_type";
    private static final String ARG_PARAM_TAB_NM = FeedSpecialNewsPlayerFragment.class.getName() + ".tab_nm";
    private static final String ARG_PARAM_ARTICLE_NO = FeedSpecialNewsPlayerFragment.class.getName() + ".article_no";

    private final int ANIMATION_DELAY_TIME = 5000;
    private boolean isAmimating = false;

    int screenw;
    int screenh;


    private int landScapeDisplayMode = 1;
    private TextView movieTitle;
    private OutlineTextView outlineTextView;
    private Button detailButton;
    private ToggleButton setting;

    private LinearLayout menuLayout;
    private ToggleButton bitrateSetting;
    private ToggleButton fullScreen;

    private Handler handler = null;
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

    private boolean isAdjustSurfaceView = false;

    /**
     * Starts as View.GONE, so subtitles stay hidden until this is set to another visibility.
     */
    private int subtitleVisibleState = View.GONE;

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

    private CaptionResponseBean subttlXmlBean;

    private InitResponseBean.Rtn rtn;

    private String c;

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
    private Map<String, String> subtitleLangMap;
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
     * Holds this instance so anonymous inner classes can refer to the fragment. It is set in
     * onAttach.
     */
    private FeedSpecialNewsPlayerFragment me;
    private OnPlayerActionListener onPlayerActionListener = null;
    private OnChangedLimitUserInfo onChangedLimitUserInfo;

    private boolean bIsPortrait = true;

    /**
     * SimpleDateFormat is not thread-safe. The Timer fields run their tasks on their own threads,
     * so this instance must not be used from two threads at once.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");
    /**
     * Created once per fragment instance and kept for its whole lifetime, since the field is
     * final.
     */
    private final FanfeedDetailCommonActivityFragmentAttachment commonAttachment =
            new FanfeedDetailCommonActivityFragmentAttachment();
    protected ImageLoader.ImageCache imageCache = new NoImageCache();
    protected ImageLoader imageLoader;
    protected RequestQueue requestQueue;
    private boolean isRequesting = false;
    private boolean isRequestingPlayable = true;
    private boolean isPlayable = false;

    protected boolean isSaved = false;
    protected boolean setState = false;

    protected boolean isNonStopPlay = false;
    protected boolean existPrev = false;
    protected boolean existNext = false;
    protected boolean isNextPlayable = false;

    protected String playerA;
    protected String playerD;
    protected String playerS;
    protected int portWidth;
    protected int portHeight;

    /**
     * -1 is the value of View.NO_ID, so it stands for no id assigned yet.
     */
    private int playerFrameId = -1;

    private int playerViewId = -1;

    /**
     * A fragment tag is looked up by exact string, so changing it stops lookups from finding a
     * fragment added under the old tag.
     */
    private final String FRAGMENT_TAG_PLAYER = "vodPlayer";

    private int continuePlayPos = 0; // 動画の前回再生位置

    private int startSec = 0;
    private int duration = 0;

    private boolean isVod = false;

    private int device_cd = 3;

    public Map<String, PlayerParamResponseBean.Sqnscn_url> sqnscnsMap;

    protected int oldHeight = 0;
    protected int oldWidth = 0;

    private Timer progressTimer;
    private Timer completionTimer;
    private Timer durationTimer;

    private boolean isPlaying;
    private boolean notPlay;
    private boolean isPaused;
    private boolean isActivityPause;

    /**
     * Implemented by the host activity to step to the next or previous item. It is only used when
     * the activity implements it.
     */
    public interface OnPlayerActionListener {
        void onPlayNext();

        void onPlayPrev();
    }

    /**
     * Implemented by the host activity to receive updated viewing-limit user info. It is only used
     * when the activity implements it.
     */
    public interface OnChangedLimitUserInfo {
        void onChangedLimitUserInfo(IViewing_limit_user_info userInfo);
    }

    /**
     * The default size is 854 x 480, a ratio of about 1.78, close to 16:9 (1.777...).
     */
    private int width = 854;
    private int height = 480;

    /**
     * These keys name values in a saved Bundle. Renaming one means values saved under the old key
     * are no longer found on restore.
     */
    public static final String BUNDLE_PARAM_IS_PLAYING = "isPlaying";
    public static final String BUNDLE_PARAM_IS_PAUSED = "isPaused";
    public static final String BUNDLE_PARAM_PLAY_POS = "playPos";
    public static final String BUNDLE_PARAM_EXIST_PREV = "existPrev";
    public static final String BUNDLE_PARAM_EXIST_NEXT = "existNext";
    public static final String BUNDLE_PARAM_SET_STATE = "setState";
    /**
     * The short keys "a", "s" and "d" go with the playerA, playerS and playerD fields. They must
     * stay distinct from every other key in this block.
     */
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
     * Builds the fragment through setArguments, so the category, tab name and article number are
     * kept when the system recreates the fragment.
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

    @Override
    public void onAttach(Activity activity) {
        Timber.d("PlayerFragment#onAttach");
        super.onAttach(activity);
        me = this;
        // The host activity is only checked for these interfaces. One that implements neither
        // leaves both listeners null, so every call through them must check for null first.
        if (activity instanceof OnPlayerActionListener) {
            onPlayerActionListener = (OnPlayerActionListener) activity;
        }
        if (activity instanceof OnChangedLimitUserInfo) {
            onChangedLimitUserInfo = (OnChangedLimitUserInfo) activity;
        }

        // The module from SfsModuleManager is cast straight to SfsInappbillingModule. It is
        // started here, on attach, so it is ready before any view or billing callback runs.
        inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
        // getActivity() returns the activity just attached by super.onAttach, so this call has to
        // stay after it.
        inappbillingModule.onCreate(getActivity());

        TenantApplication application = (TenantApplication) getActivity()
                .getApplication();
        // The RequestQueue is shared through TenantApplication. Only the ImageLoader is created
        // per fragment, and it pairs that queue with this instance's imageCache.
        requestQueue = application.getRequestQueue();
        imageLoader = new ImageLoader(requestQueue, imageCache);

        // The layout and frame ids are passed to the base class on every attach, before any view
        // is created.
        setVideoViewId(R.id.fanfeed_detail_extra_layout);
        setVideoFrameId(R.id.vod_detail_player_frame);
    }

    private ToggleButton nonStopPlay;
    private LinearLayout movieTitleBox;

    // Delayed tasks that fade out each part of the player controls
    private Runnable movieOptionFadeOutRunnable = new Runnable() {
        @Override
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
    /**
     * Unlike the other fade-out tasks, this one has no try/catch, so an exception from
     * movieTitleBoxFadeOut is not caught here.
     */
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

    private int isPaidMember = 0;

    private boolean trackingFlg = false;

    private boolean isStopPlayer = true;

}
