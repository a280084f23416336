/*
 * Plays one scheduled live program in a screen. It chains network requests, then drives the video
 * surface and its control overlay. setContentView loads the arguments into the live Preference.
 * onAfterCreate registers the player callbacks, sizes the surface, rebuilds the overlay and calls
 * scheduleProgram. Each task callback starts the next step: optional ticketing, a server time
 * check and uid issue, then a replay (type "1") or live (type "2") stream URL handed to the
 * surface. Once prepared, background timers post progress updates, pings, ticket checks and
 * watermark moves to the handler. Errors, completion, pause and the back key cancel those timers
 * through purgeTimer.
 */
package com.brinoren.sfs.tenant.module.live.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.base.view.UrlImageView;
import com.brinoren.sfs.tenant.module.live.activity.LiveDetailActivity;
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

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

/**
 * Acts as the listener for its own views, both fade animations, every player callback and every
 * request task. All results therefore arrive as calls on this one object and share its fields.
 */
public class LivePlayerFragment extends LivePlayerBaseFragment implements
        View.OnClickListener, Animation.AnimationListener, OnBufferingUpdateListener,
        OnCompletionListener, OnDispStartListener, OnErrorListener, OnPlayerErrorListener, OnInfoListener,
        OnPreparedListener, OnSeekCompleteListener, OnVideoSizeChangedListener, OnKeyEnableListener,
        ScheduleProgramTaskListener, TimeNowTaskListener, HdsRsmTaskListener,
        HdsLiveTaskListener, PingUidTaskListener, PingInTaskListener,
        TicketingTaskListener, TicketValidateTaskListener {

    /** 再⽣操作エリアを自動で隠すまでの時間 */
    private final int ANIMATION_DELAY_TIME = 5000;
    /** アニメーション中か */
    private boolean isAnimating = false;

    /**
     * Created in setContentView and bound to the looper of the thread that ran it. Timer tasks and
     * player callbacks post their view changes here, and the auto-hide runnable is queued on it.
     */
    private Handler handler = null;

    /**
     * 再生状態
     */
    private enum State {
        /**
         * NONE while requests are in flight, BEFORE while counting down to the start time, PLAYING
         * from onPrepared, and END after completion, a schedule end or an end-type error. Taps
         * toggle the controls only in PLAYING.
         */
        NONE, BEFORE, PLAYING, END
    }

    private State state = State.NONE;

    public static final int LIVE_END_TYPE_PLAY_END = 0;
    public static final int LIVE_END_TYPE_DETAIL_END = 1;
    public static final int LIVE_END_TYPE_SCHEDULE_END = 2;

    /**
     * Converts the second-based times and intervals from the schedule and time APIs into the
     * milliseconds that Timer and the surface take; for example, a 60-second ping becomes 60000
     * ms.
     */
    private static final int MILLISECOND = 1000;
    private static final int DECIMAL_60 = 60;

    /*---------------------------------------------------------------
     引数パラメータ
      ---------------------------------------------------------------*/
    public static final String BUNDLE_PARAM_TENANTID = "tenantid";
    /**
     * Argument keys are read once in setContentView. All are read as strings except mbtc, width
     * and height, which the caller must store as ints; a missing int reads as 0.
     */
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
     * Size of the area the video is fitted into. adjustSurfaceView reads these, and
     * changeScreenSize can replace them later.
     */
    public static final String BUNDLE_PARAM_WIDTH = "width";
    public static final String BUNDLE_PARAM_HEIGHT = "height";

    /**
     * Follows the configuration orientation reported to onConfigurationChanged. adjustSurfaceView
     * uses it to decide whether vertical centring margins apply.
     */
    private boolean bIsPortrait = true;

    /*---------------------------------------------------------------
     開始・終了画像
      ---------------------------------------------------------------*/
    private String endImageUrl;
    /**
     * Box holding the start, end or error image shown in place of the video. adjustSurfaceView
     * gives it the same size and margins as the surface so the image lines up with the video.
     */
    private RelativeLayout startImageBox;
    private UrlImageView startImage;

    /**
     * 親レイアウト
     */
    private RelativeLayout parentView;
    /**
     * Loading spinner. adjustLayout takes it out and appends it again as the last child, so it
     * draws above the newly inflated overlay.
     */
    private LinearLayout progressBar;

    /**
     * 前回のuid
     */
    int uid;

    /**
     * uid.1
     */
    private TextView uid1;

    /**
     * uid.2
     */
    private TextView uid2;

    /**
     * uid.3
     */
    private TextView uid3;

    /**
     * uid.4
     */
    private TextView uid4;

    /**
     * 画面サイズ
     */
    int screenw, screenh;

    /**
     * LivePlayer関連
     */
    private VideoSurfaceView videoSurfaceView;

    /**
     * Root view passed to setContentView. findViews looks up the overlay controls in it again
     * after every overlay rebuild.
     */
    private View view;

    /*---------------------------------------------------------------
     イベントタイマー
      ---------------------------------------------------------------*/
    private Timer progressTimer;
    /**
     * Each timer is replaced rather than reused, because a cancelled Timer cannot schedule new
     * tasks. purgeTimer cancels all six.
     */
    private Timer playCountDownTimer;
    private Timer viewLimitTimer;
    private Timer pingTimer;
    private Timer domeTimer;
    private Timer uidTimer;

    /*---------------------------------------------------------------
レスポンス
 ---------------------------------------------------------------*/
    private ScheduleProgramResponseBean scheduleProgramResponseBean;
    /**
     * Kept because hdsRsmOnResponse computes the replay seek offset from this timestamp.
     */
    private TimeNowResponseBean timeNowResponseBean;
    /**
     * Holds the uid that pingIn sends with every ping.
     */
    private PingUidResponseBean pingUidResponseBean;

    /*---------------------------------------------------------------
    レイアウト（共通）
     ---------------------------------------------------------------*/
    private LinearLayout playerLayout;
    private ToggleButton fullScreen;

    private TextView currentTime;
    private TextView endTime;
    /**
     * updateMovieInfo fills this every 250 ms, but findViews hides it.
     */
    private TextView bitrate;
    private TextView timeBar;

    /**
     * Set by the first onPrepared, so timer setup runs once per program. onCompletion shows the
     * end screen only when it is set, and resetLivePlayer clears it.
     */
    private boolean isPrepared = false;

    /**
     * Both fades report to this fragment, and onAnimationEnd tells them apart by identity.
     */
    private Animation playerLayoutFadeInAnimation;
    private Animation playerLayoutFadeOutAnimation;

    /*---------------------------------------------------------------
     * フラグ
     ---------------------------------------------------------------*/
    private boolean isAdjustSurfaceView = false;

    /**
     * Must run before the other setup steps. It initializes the player library, loads the
     * arguments into the live Preference that the request builders read, finds the fixed views,
     * and creates the handler and fade animations that later methods use directly.
     */
    @Override
    protected void setContentView(View view) {

        // Kept for findViews, which runs after this method returns and again after every overlay
        // rebuild.
        this.view = view;

        try {
            BLog.d("-->LivePlayerFragment#setContentView()");

            // Initializes the player library with the application context, the API domain and a
            // raw resource, before any surface plays.
            BgnExoPlayer.setInit(getActivity().getApplicationContext(), Property.getSfsApiDomain(), R.raw.app);

            Bundle bundle = getArguments();

            String tenantid = bundle.getString(BUNDLE_PARAM_TENANTID);
            String bchid = bundle.getString(BUNDLE_PARAM_BCHID);
            String livecode = bundle.getString(BUNDLE_PARAM_LIVECODE);
            // mbtc arrives as an int and is stored as its decimal string, so a missing key becomes
            // "0".
            String mbtc = new Integer(bundle.getInt(BUNDLE_PARAM_MBTC)).toString();
            String delay = bundle.getString(BUNDLE_PARAM_DELAY);
            String liveapi = bundle.getString(BUNDLE_PARAM_LIVEAPI);
            String domeapi = bundle.getString(BUNDLE_PARAM_DOMEAPI);
            String soonimage = bundle.getString(BUNDLE_PARAM_SOONIMAGE);
            String endimage = bundle.getString(BUNDLE_PARAM_ENDIMAGE);
            String ticket = bundle.getString(BUNDLE_PARAM_TICKET);

            /*
             * 環境変数の設定
             */
            Preference.inizialize(getActivity().getBaseContext(), tenantid, bchid, livecode, mbtc, delay, liveapi,
                    domeapi, soonimage, endimage, ticket);

            screenw = bundle.getInt(BUNDLE_PARAM_WIDTH);
            screenh = bundle.getInt(BUNDLE_PARAM_HEIGHT);
            endImageUrl = endimage;

            parentView = (RelativeLayout) view.findViewById(R.id.live_parentView);
            progressBar = (LinearLayout) view.findViewById(R.id.live_progressBar);
            videoSurfaceView = (VideoSurfaceView) view.findViewById(R.id.videoSurfaceView);
            videoSurfaceView.init();
            startImageBox = (RelativeLayout) view.findViewById(R.id.startImageBox);
            startImage = (UrlImageView) view.findViewById(R.id.startImage);
            uid1 = (TextView) view.findViewById(R.id.uid1);
            uid2 = (TextView) view.findViewById(R.id.uid2);
            uid3 = (TextView) view.findViewById(R.id.uid3);
            uid4 = (TextView) view.findViewById(R.id.uid4);

            playerLayoutFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
            playerLayoutFadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            handler = new Handler();
            // Taps anywhere on the parent go to onClick, which toggles the controls.
            setOnClickListener(parentView, this);
            playerLayoutFadeInAnimation.setAnimationListener(this);
            playerLayoutFadeOutAnimation.setAnimationListener(this);

            com.brinoren.sfs.common.core.Preference.setLockScreen(true);

        } finally {
            BLog.d("<--LivePlayerFragment#setContentView()");
        }
    }

    /**
     * Runs again from adjustLayout after each overlay is inflated. The controls live in that
     * overlay, so references from the previous build point at removed views.
     */
    @Override
    protected void findViews() {

        try {
            BLog.d("-->LivePlayerFragment#findViews()");
            playerLayout = (LinearLayout) view.findViewById(R.id.playerLayout);

            fullScreen = (ToggleButton) view.findViewById(R.id.fullScreen);
            bitrate = (TextView) view.findViewById(R.id.bitrate);
            currentTime = (TextView) view.findViewById(R.id.currentTime);
            timeBar = (TextView) view.findViewById(R.id.time_bar);
            endTime = (TextView) view.findViewById(R.id.endTime);

            if (bitrate != null) {
                // The bitrate text is still updated every 250 ms while it stays hidden.
                bitrate.setVisibility(View.GONE);
            }

            if (fullScreen != null) {
                com.brinoren.sfs.common.core.Preference.setLockScreen(true);
            }

            // Resets the animation flag, since any animation on the replaced overlay is gone with
            // it.
            isAnimating = false;
        } finally {
            BLog.d("<--LivePlayerFragment#findViews()");
        }
    }

    @Override
    protected void setListeners() {

        try {
            BLog.d("-->LivePlayerFragment#setListeners()");
            // Rebinds the full-screen toggle each time, because findViews may have found a new
            // instance in the new overlay.
            setOnClickListener(fullScreen, this);

        } finally {
            BLog.d("<--LivePlayerFragment#setListeners()");
        }
    }

    /**
     * Order matters. Callbacks are registered before any request can lead to playback. The surface
     * is sized with the default 854x480 until the real size arrives. The overlay is built before
     * callbacks touch its views, and only then does the request chain start.
     */
    @Override
    protected void onAfterCreate() throws Exception {

        try {
            BLog.d("-->LivePlayerFragment#onAfterCreate()");
            initSDK();
            adjustSurfaceView();
            adjustLayout();
            scheduleProgram();

            //再生音楽停止
            SFSMusicPlayerService.musicStopCommand(getActivity().getApplicationContext());

        } finally {
            BLog.d("<--LivePlayerFragment#onAfterCreate()");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        try {
            BLog.d("-->LivePlayerFragment#onConfigurationChanged()");
            super.onConfigurationChanged(config);
            // Only portrait counts as portrait here; landscape and undefined orientations both
            // clear the flag.
            if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
                bIsPortrait = true;
            } else {
                bIsPortrait = false;
            }

            // Refits the surface under the new margin rule, then rebuilds the overlay with the
            // layout for the new orientation.
            adjustSurfaceView();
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

            // スリープ防止
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        } finally {
            BLog.d("<--LivePlayerFragment#onResume()");
        }
    }

    @Override
    public void onPause() {
        try {
            BLog.d("-->LivePlayerFragment#onPause()");
            super.onPause();

            // Timers are cancelled only when the video is playing. A paused or not-yet-prepared
            // player keeps its timers, for example a pending start countdown.
            if (videoSurfaceView != null) {
                if (videoSurfaceView.isPlaying()) {
                    videoSurfaceView.pause();
                    purgeTimer();
                }
            }

            // スリープ設定
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        } finally {
            BLog.d("<--LivePlayerFragment#onPause()");
        }
    }

    @Override
    public void onDestroy() {
        try {
            Timber.d("-->LivePlayerFragment#onDestroy()");
            BLog.d("-->LivePlayerFragment#onDestroy()");
            super.onDestroy();
            // Any exception from these cleanup calls is caught and logged so destruction
            // continues. One example is a null animation field when setContentView never ran.
            cancelAnimation();
            purgeTimer();
        } catch (Exception e) {
            Timber.d( "LivePlayerFragment#onDestroy()", e);
            BLog.d("LivePlayerFragment#onDestroy()", e);
        } finally {
            Timber.d("<--LivePlayerFragment#onDestroy()");
            BLog.d("<--LivePlayerFragment#onDestroy()");
        }
    }

    /**
     * Registers this fragment for every player callback. resetLivePlayer calls it again with the
     * same listener.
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
     * Replaces the overlay with the layout for the current device class and orientation. The
     * spinner is removed first, the old overlay is removed from child index 3, and the new one is
     * inflated and appended, which puts it at index 3 again. The spinner is then appended after
     * it. Portrait layouts are pinned below the video box.
     */
    private void adjustLayout() {
        try {
            BLog.d("-->LivePlayerFragment#adjustLayout()");

            // コントローラーを除去
            parentView.removeView(progressBar);
            // Index 3 must hold the previously inflated overlay. Removing the spinner first keeps
            // that index stable.
            parentView.removeViewAt(3);

            LayoutInflater inflater = LayoutInflater.from(getActivity());

            //スマホ縦
            if (isSmartPhone() && isPortrait()) {
                BLog.d("isSmartPhone() && isPortrait()");
                // Viewを追加
                inflater.inflate(R.layout.view_module_live_detail_sp_port_live,
                        parentView);
                // The freshly inflated overlay lands at index 3 because three children remain
                // ahead of it. Its layout rule places it below the video box.
                RelativeLayout layout = (RelativeLayout) parentView.getChildAt(3);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout
                        .getLayoutParams();
                params.addRule(RelativeLayout.BELOW, R.id.videoSurfaceViewBox);
                layout.setLayoutParams(params);
            }

            //スマホ横
            if (isSmartPhone() && !isPortrait()) {
                BLog.d("isSmartPhone() && !isPortrait()");
                // Viewを追加
                inflater.inflate(R.layout.view_module_live_detail_sp_land_live,
                        parentView);
            }

            //タブ縦
            if (!isSmartPhone() && isPortrait()) {
                BLog.d("!isSmartPhone() && isPortrait()");
                // Viewを追加
                inflater.inflate(R.layout.view_module_live_detail_tab_port_live,
                        parentView);
                RelativeLayout layout = (RelativeLayout) parentView.getChildAt(3);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout
                        .getLayoutParams();
                params.addRule(RelativeLayout.BELOW, R.id.videoSurfaceViewBox);
                layout.setLayoutParams(params);
            }

            //タブ横
            if (!isSmartPhone() && !isPortrait()) {
                BLog.d("!isSmartPhone() && !isPortrait()");
                // Viewを追加
                inflater.inflate(R.layout.view_module_live_detail_tab_land_live,
                        parentView);
            }

            // The overlay's tab words, Buy ticket and comments are the contents tab's live page's; this page has its own.
            for (int id : new int[]{R.id.live_detail_tab_detail_textView, R.id.live_detail_tab_comment_textView, R.id.live_detail_buy_area, R.id.live_detail_buy,
                    R.id.live_detail_wrap_detail_layout, R.id.live_detail_wrap_comment_layout, R.id.live_detail_comment_webView}) {
                // Lookups search only inside the overlay, and a missing id is skipped. Each part
                // is removed through its own parent because it may be nested below the overlay
                // root.
                View part = parentView.getChildAt(3).findViewById(id);
                if (part != null) ((ViewGroup) part.getParent()).removeView(part);
            }

            // コントローラーを追加
            parentView.addView(progressBar);

            // Must follow the inflate, since the controls these methods bind come from the new
            // overlay.
            findViews();
            setListeners();

            initFullScreen();

            // Clears any queued auto-hide, leftover animations and raised uid3/uid4 margins from
            // before the rebuild.
            initAnimationFlags();

            // The time display shows for type "1" only (as onPrepared shows it); the overlay shows it from the start.
            currentTime.setVisibility(View.GONE);
            timeBar.setVisibility(View.GONE);
            endTime.setVisibility(View.GONE);
            // On the first build the schedule has not arrived yet, so the time views stay hidden
            // until onPrepared. On later rebuilds the stored schedule type decides at once.
            if (scheduleProgramResponseBean != null) {
                if (scheduleProgramResponseBean.getType().equals("1")) {
                    currentTime.setVisibility(View.VISIBLE);
                    timeBar.setVisibility(View.VISIBLE);
                    endTime.setVisibility(View.VISIBLE);
                }
            }

        } finally {
            BLog.d("<--LivePlayerFragment#adjustLayout()");
        }
    }

    /**
     * dpをピクセルに変換
     *
     * @param dp dp
     * @return ピクセル数
     */
    int pxFromDp(final double dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating. For example, 30 dp at
        // density 2.625 gives 78.75 + 0.5 = 79.25, so 79 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * 全画面制御の初期設定
     */
    private void initFullScreen() {
        try {
            BLog.d("-->LivePlayerFragment#initFullScreen()");
        } finally {
            BLog.d("<--LivePlayerFragment#initFullScreen()");
        }
    }

    /**
     * アニメフラグの初期設定
     */
    private void initAnimationFlags() {

        try {
            BLog.d("-->LivePlayerFragment#initAnimationFlags()");
            // Drops a queued fade-out so it cannot hide the controls of the new overlay later.
            handler.removeCallbacks(playerLayoutFadeOutRunnable);
            playerLayout.clearAnimation();

            uid3.clearAnimation();
            uid4.clearAnimation();
            // Landscape fade-in raises uid3 and uid4 by 30 dp; this sets both bottom margins back
            // to zero.
            ViewGroup.MarginLayoutParams mlp4 = (ViewGroup.MarginLayoutParams) uid3.getLayoutParams();
            mlp4.bottomMargin = 0;
            uid3.setLayoutParams(mlp4);
            ViewGroup.MarginLayoutParams mlp5 = (ViewGroup.MarginLayoutParams) uid4.getLayoutParams();
            mlp5.bottomMargin = 0;
            uid4.setLayoutParams(mlp5);

            isAnimating = false;
        } finally {
            BLog.d("<--LivePlayerFragment#initAnimationFlags()");
        }
    }

    /**
     * 再⽣操作エリアをフェードイン
     */
    private void playerLayoutFadeIn() {
        try {
            BLog.d("-->LivePlayerFragment#playerLayoutFadeIn()");
            // Does nothing if the controls are already visible. Visibility is set before the fade
            // starts so the animation is drawn. Any queued auto-hide is dropped, and
            // onAnimationEnd queues a new one.
            if (playerLayout.getVisibility() != View.VISIBLE) {
                handler.removeCallbacks(playerLayoutFadeOutRunnable);
                playerLayout.setVisibility(View.VISIBLE);
                playerLayout.startAnimation(playerLayoutFadeInAnimation);
                // In landscape, uid3 and uid4 are raised 30 dp while the controls are shown.
                // playerLayoutFadeOut and initAnimationFlags lower them again.
                if (!isPortrait()) {
                    ViewGroup.MarginLayoutParams mlp4 = (ViewGroup.MarginLayoutParams) uid3.getLayoutParams();
                    mlp4.bottomMargin = pxFromDp(30.0);
                    uid3.setLayoutParams(mlp4);
                    ViewGroup.MarginLayoutParams mlp5 = (ViewGroup.MarginLayoutParams) uid4.getLayoutParams();
                    mlp5.bottomMargin = pxFromDp(30.0);
                    uid4.setLayoutParams(mlp5);
                }
            }
        } finally {
            BLog.d("<--LivePlayerFragment#playerLayoutFadeIn()");
        }
    }

    /**
     * 再⽣操作エリアをフェードアウト
     */
    private void playerLayoutFadeOut() {
        try {
            BLog.d("-->LivePlayerFragment#playerLayoutFadeOut()");
            // The view stays VISIBLE during the fade. onAnimationEnd sets it to GONE when the
            // fade-out finishes.
            if (playerLayout.getVisibility() == View.VISIBLE) {
                playerLayout.startAnimation(playerLayoutFadeOutAnimation);
                if (!isPortrait()) {
                    ViewGroup.MarginLayoutParams mlp4 = (ViewGroup.MarginLayoutParams) uid3.getLayoutParams();
                    mlp4.bottomMargin = 0;
                    uid3.setLayoutParams(mlp4);
                    ViewGroup.MarginLayoutParams mlp5 = (ViewGroup.MarginLayoutParams) uid4.getLayoutParams();
                    mlp5.bottomMargin = 0;
                    uid4.setLayoutParams(mlp5);
                }
            }
        } finally {
            BLog.d("<--LivePlayerFragment#playerLayoutFadeOut()");
        }
    }

    /**
     * Queued by onAnimationEnd after a fade-in, to hide the controls after ANIMATION_DELAY_TIME.
     * It is removed whenever the controls are toggled or rebuilt.
     */
    private Runnable playerLayoutFadeOutRunnable = new Runnable() {
        @Override
        public void run() {
            playerLayoutFadeOut();
        }
    };

    /**
     * 画面サイズの変更
     *
     * @param w 幅
     * @param h 高さ
     */
    public void changeScreenSize(int w, int h) {

        // Only the surface is refitted here; the overlay keeps its current layout.
        this.screenw = w;
        this.screenh = h;
        adjustSurfaceView();
    }

    /**
     * 画面サイズの調整
     */
    private void adjustSurfaceView() {
        // Scales the video to fit inside screenw x screenh while keeping its aspect ratio, using
        // the smaller of the two scale factors. Example: an 854x480 video in a 1708x1200 landscape
        // area gives ratios 2 and 2.5. Scale 2 yields 1708x960, with horizontal margins of 0 and
        // vertical margins of (1200 - 960) / 2 = 120.
        try {
            BLog.d("-->LivePlayerFragment#adjustSurfaceView()");
            double ratioW = (double) screenw / (double) width;
            double ratioH = (double) screenh / (double) height;
            double ratio = (ratioW > ratioH) ? ratioH : ratioW;

            int displayWidth = (int) ((double) width * ratio);
            int displayHeight = (int) ((double) height * ratio);
            // As their use below shows, displayMarginTop holds the horizontal centring margin and
            // displayMarginLeft the vertical one.
            int displayMarginTop = (screenw - displayWidth) / 2;
            int displayMarginLeft = (screenh - displayHeight) / 2;

            if (videoSurfaceView != null) {
                // ビデオのサーフェスのサイズを計算
                RelativeLayout.LayoutParams videoLp = (RelativeLayout.LayoutParams) videoSurfaceView
                        .getLayoutParams();
                videoLp.width = displayWidth;
                videoLp.height = displayHeight;
                videoLp.leftMargin = displayMarginTop;
                videoLp.rightMargin = displayMarginTop;
                // Vertical centring applies only in landscape. In portrait the video sits at the
                // top of its box with no top or bottom margin.
                if (!bIsPortrait) {
                    videoLp.topMargin = displayMarginLeft;
                    videoLp.bottomMargin = displayMarginLeft;
                } else {
                    videoLp.topMargin = 0;
                    videoLp.bottomMargin = 0;

                }
                videoSurfaceView.setLayoutParams(videoLp);
            }

            // The start image box gets the same size and margins, so the placeholder image covers
            // exactly where the video plays.
            if (startImage != null) {
                RelativeLayout.LayoutParams imgLp = (RelativeLayout.LayoutParams) startImageBox
                        .getLayoutParams();
                imgLp.width = displayWidth;
                imgLp.height = displayHeight;
                imgLp.leftMargin = displayMarginTop;
                imgLp.rightMargin = displayMarginTop;
                if (!bIsPortrait) {
                    imgLp.topMargin = displayMarginLeft;
                    imgLp.bottomMargin = displayMarginLeft;
                } else {
                    imgLp.topMargin = 0;
                    imgLp.bottomMargin = 0;

                }
                startImageBox.setLayoutParams(imgLp);
            }
        } finally {
            BLog.d("<--LivePlayerFragment#adjustSurfaceView()");
        }
    }

    @Override
    public void onClick(View v) {
        try {
            BLog.d("-->LivePlayerFragment#onClick()");
            // Taps on the background toggle the controls only while playing. Fading in also
            // requires that no animation is flagged. In every other case the queued auto-hide is
            // dropped and the controls fade out at once, which does nothing if they are already
            // hidden.
            if (v == parentView && state == State.PLAYING) {
                if (playerLayout.getVisibility() != View.VISIBLE && !isAnimating) {
                    playerLayoutFadeIn();
                } else {
                    handler.removeCallbacks(playerLayoutFadeOutRunnable);
                    playerLayoutFadeOut();
                }
            }

            if (v == fullScreen) {
               fullScreenOnClick(v);
            }

        } finally {
            BLog.d("<--LivePlayerFragment#onClick()");
        }
    }

    /**
     * フルスクリーン押下
     *
     * @param v
     */
    private void fullScreenOnClick(View v) {
        // Switches the requested orientation between landscape and portrait. The orientation-lock
        // flag in the common Preference is cleared for landscape full screen and set again when
        // going back to portrait.
        if (isPortrait()) {
            // フルスクリーン
            com.brinoren.sfs.common.core.Preference.setLockScreenOrientation(false);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            // フルスクリーン解除
            com.brinoren.sfs.common.core.Preference.setLockScreenOrientation(true);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /*---------------------------------------------------------------
     * 番組関連
     ---------------------------------------------------------------*/

    /**
     * 番組取得API
     */
    private void scheduleProgram() {

        try {
            BLog.d("-->LivePlayerFragment#scheduleProgram()");
            // Starts or restarts the request chain. State goes back to NONE, and the spinner
            // replaces the start image while the response is pending.
            state = State.NONE;
            progressBar.setVisibility(View.VISIBLE);
            startImageBox.setVisibility(View.GONE);
            ScheduleProgramRequestBean bean = new ScheduleProgramRequestBean();
            bean.setCode(Preference.getLiveCode());

            String ticketStr = Preference.getTicket();

            // A non-empty ticket sends the real bchid; with no ticket, null or empty, the request
            // uses "0". scheduleProgramOnResponse makes the same test when deciding whether to run
            // ticketing.
            if (ticketStr != null && ticketStr.length() > 0) {
                bean.setBchid(Preference.getBchID());
            } else {
                bean.setBchid("0");
            }

            ScheduleProgramTask task = new ScheduleProgramTask();
            task.setListener(this);
            task.execute(bean);
        } finally {
            BLog.d("<--LivePlayerFragment#scheduleProgram()");
        }
    }

    @Override
    public void scheduleProgramOnResponse(ScheduleProgramResponseBean bean) {

        try {
            BLog.d("-->LivePlayerFragment#scheduleProgramOnResponse()");
            // A null response or one carrying an error ends the chain here, with only the image
            // box left visible.
            if (bean != null && bean.getError() == null) {

                scheduleProgramResponseBean = bean;
                String wm = bean.getWatermark();
                // All four labels get the same watermark text; updateUid later shows exactly one
                // of them.
                uid1.setText(wm);
                uid2.setText(wm);
                uid3.setText(wm);
                uid4.setText(wm);

                String ticketStr = Preference.getTicket();

                // Ticket holders must obtain a token through ticketing before timeNow runs;
                // everyone else goes straight to timeNow.
                if (ticketStr != null && ticketStr.length() > 0) {
                    ticketing();
                } else {
                    timeNow();
                }
            } else {
                /*
                 * 表示要素はエラー関係のみに
                 */
                playerLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                startImageBox.setVisibility(View.VISIBLE);
            }
        } finally {
            BLog.d("<--LivePlayerFragment#scheduleProgramOnResponse()");
        }
    }

    @Override
    public void scheduleProgramOnException(Exception ex) {

        BLog.w("scheduleProgramOnException", ex);

        showErrorMessage(ex);
    }

    /*---------------------------------------------------------------
     チケット関連
    ---------------------------------------------------------------*/

    /**
     * チケッティングAPI
     */
    private void ticketing() {

        try {
            BLog.d("-->LivePlayerFragment#ticketing()");
            // Needs scheduleProgramResponseBean, because the pid comes from it.
            state = State.NONE;
            progressBar.setVisibility(View.VISIBLE);
            startImageBox.setVisibility(View.GONE);

            TicketingRequestBean bean = new TicketingRequestBean();
            // The user id is the tenant id and bchid joined as strings; for example, tenant "12"
            // and bchid "345" give "12345".
            bean.setUserid(Preference.getTenantId() + Preference.getBchID());
            bean.setPid(scheduleProgramResponseBean.getPid());
            bean.setTicket(Preference.getTicket());

            TicketingTask task = new TicketingTask();
            task.setListener(this);
            task.execute(bean);
        } finally {
            BLog.d("<--LivePlayerFragment#ticketing()");
        }
    }

    @Override
    public void ticketingOnResponse(TicketingResponseBean bean) {

        // The status is matched regardless of case, so "OK" and "ok" both pass. The token is saved
        // for later ticketValidate calls before the chain continues with timeNow.
        if (bean.getStatus().toLowerCase().equals("ok")) {
            Preference.setToken(bean.getToken());
            timeNow();
        } else  {
            // Falls back to the generic ticketing error text. When the response carries a reason,
            // the text becomes message(code); for example, message "Expired" with code "T1" gives
            // "Expired(T1)".
            String reasonErrorMsg = getResources().getString(R.string.live_api_error_ticketing);
            if (bean.getReason() != null) {
                String code = bean.getReason().getCode();
                reasonErrorMsg = String.format("%s(%s)",
                        bean.getReason().getMessage(), code);
            }
            showError(reasonErrorMsg);
        }
    }

    @Override
    public void ticketingOnException(Exception ex) {
        BLog.d("-->LivePlayerFragment#ticketingOnException()");
        BLog.w("ticketingOnException", ex);
        showError(ex);
        showErrorMessage(ex);
    }

    /*---------------------------------------------------------------
     時間関連
    ---------------------------------------------------------------*/

    /**
     * 現在時刻取得API
     */
    private void timeNow() {

        try {
            BLog.d("-->LivePlayerFragment#timeNow()");
            // Fetches the server time, which timeNowOnResponse compares against the schedule
            // window.
            TimeNowRequestBean bean = new TimeNowRequestBean();
            TimeNowTask task = new TimeNowTask();
            task.setListener(this);
            task.execute(bean);
        } finally {
            BLog.d("<--LivePlayerFragment#timeNow()");
        }
    }

    @Override
    public void timeNowOnResponse(TimeNowResponseBean bean) {

        try {
            BLog.d("-->LivePlayerFragment#timeNowOnResponse()");
            if (bean != null && bean.getError() == null) {

                timeNowResponseBean = bean;

                // Type "1" is a scheduled window whose times are whole seconds parsed with
                // Integer.parseInt. A non-numeric value throws NumberFormatException out of this
                // callback. The window includes both its start and its end.
                if (scheduleProgramResponseBean.getType().equals("1")) {
                    int nowTime = Integer.parseInt(timeNowResponseBean.getTimestamp());
                    int startTime = Integer.parseInt(scheduleProgramResponseBean.getStart_time());
                    int endTime = Integer.parseInt(scheduleProgramResponseBean.getEnd_time());
                    if (startTime <= nowTime && nowTime <= endTime) {
                        //現在放送中
                        pingUid();
                    } else if (startTime > nowTime) {
                        // Before the start, the start image is shown and a one-shot countdown is
                        // armed. Example: start 1000 and now 940 give timeLimit 60.
                        // PlayCountDownTimerTask then fires after 60000 ms and reruns
                        // scheduleProgram, which repeats the whole chain with a fresh server time.
                        state = State.BEFORE;
                        //放送開始前
                        try {
                            // Image load failures are swallowed so the box still appears.
                            startImage.setUrlImage(scheduleProgramResponseBean.getStart_img_url());
                        } catch (Exception ex) {
                        }
                        startImageBox.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        int timeLimit = (int) startTime - nowTime;
                        //ビデオの再生準備
                        playCountDownTimer = new Timer(true);
                        playCountDownTimer.schedule(new PlayCountDownTimerTask(), MILLISECOND * (long) timeLimit);
                        BLog.d("-->LivePlayerFragment#timeNowOnResponse() PlayCountDownTimerTask :" + timeLimit);
                    } else if (endTime < nowTime) {
                        //終了
                        state = State.END;
                        // After the end, the end image and the out-of-hours message with both
                        // times are shown, and the spinner is hidden.
                        try {
                            startImage.setUrlImage(Preference.getEndImage());
                            showScheduleEndMessage(nowTime, endTime);
                        } catch (Exception ex) {
                        }
                        startImageBox.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                }

                // Type "2" is live and goes to pingUid without any time check. Any other type
                // stops the chain here with the spinner still showing.
                if (scheduleProgramResponseBean.getType().equals("2")) {
                    pingUid();
                }

            } else  {
                // bean may be null on this path, so the error argument is guarded.
                showError(getResources().getString(R.string.live_api_error_timenow), bean != null ? bean.getError() : null);
            }
        } finally {
            BLog.d("<--LivePlayerFragment#timeNowOnResponse()");
        }
    }

    @Override
    public void timeNowOnException(Exception ex) {
        BLog.w("timeNowOnException", ex);
        showErrorMessage(ex);
    }

    /*---------------------------------------------------------------
     * 再生種別
     ---------------------------------------------------------------*/

    /**
     * UIDの発行API
     */
    private void pingUid() {

        try {
            BLog.d("-->LivePlayerFragment#pingUid()");
            PingUidRequestBean bean = new PingUidRequestBean();
            PingUidTask task = new PingUidTask();
            task.setListener(this);
            task.execute(bean);
        } finally {
            BLog.d("<--LivePlayerFragment#pingUid()");
        }
    }

    @Override
    public void pingUidOnResponse(PingUidResponseBean bean) {

        try {
            BLog.d("-->LivePlayerFragment#pingUidOnResponse()");
            if (bean != null && bean.getError() == null) {
                pingUidResponseBean = bean;
                if (scheduleProgramResponseBean.getType().equals("1")) {
                    //RSm再生準備
                    hdsRsm();
                }
                if (scheduleProgramResponseBean.getType().equals("2")) {
                    //Live再生準備
                    hdsLive();
                }
            } else  {
                showError(getResources().getString(R.string.live_api_error_pingUid), bean.getError());
            }
        } finally {
            BLog.d("<--LivePlayerFragment#pingUidOnResponse()");
        }
    }

    @Override
    public void pingUidOnException(Exception ex) {
        BLog.w("pingUidOnException", ex);
        showErrorMessage(ex);
    }

    /*---------------------------------------------------------------
     * RSM
     ---------------------------------------------------------------*/

    /**
     * ライブ再生(RSm)
     */
    private void hdsRsm() {

        try {
            BLog.d("-->LivePlayerFragment#hdsRsm()");
            HdsRsmRequestBean bean = new HdsRsmRequestBean();
            // The replay request is built entirely from schedule fields.
            bean.setRsmCode(scheduleProgramResponseBean.getTtlrsm_c());
            bean.setRsmSq(scheduleProgramResponseBean.getStryrsm_sq());
            bean.setTarget(scheduleProgramResponseBean.getTarget());
            HdsRsmTask task = new HdsRsmTask();
            task.setListener(this);
            task.execute(bean);
        } finally {
            BLog.d("<--LivePlayerFragment#hdsRsm()");
        }
    }

    @Override
    public void hdsRsmOnResponse(HdsRsmResponseBean bean) {

        try {
            BLog.d("-->LivePlayerFragment#hdsRsmOnResponse()");
            if (bean != null && bean.getError() == null) {
                // The seek offset is the time already elapsed in the window. It is taken from the
                // timestamp stored by timeNowOnResponse, not a new clock reading. Example: start
                // 1000 and now 1090 give 90 s, so the stream opens at 90000 ms.
                int startTime = Integer.parseInt(scheduleProgramResponseBean.getStart_time());
                int nowTime = Integer.parseInt(timeNowResponseBean.getTimestamp());
                int seekTime = nowTime - startTime;

                BLog.d("hdsRsmOnResponse:【%s】", bean.getHls());
                videoSurfaceView.setPlayPath(bean.getHls(), seekTime * MILLISECOND, true);
            } else  {
                showError(getResources().getString(R.string.live_api_error_hdsRsm), bean.getError());
            }
        } finally {
            BLog.d("<--LivePlayerFragment#hdsRsmOnResponse()");
        }
    }

    @Override
    public void hdsRsmOnException(Exception ex) {
        BLog.w("hdsRsmOnException", ex);
        showErrorMessage(ex);
    }

    /*---------------------------------------------------------------
     * Live
     ---------------------------------------------------------------*/

    /**
     * ライブ再生(Live)
     */
    private void hdsLive() {

        try {
            BLog.d("-->LivePlayerFragment#hdsLive()");
            HdsLiveRequestBean bean = new HdsLiveRequestBean();
            bean.setStream(scheduleProgramResponseBean.getStream());
            bean.setTarget(scheduleProgramResponseBean.getTarget());
            HdsLiveTask task = new HdsLiveTask();
            task.setListener(this);
            task.execute(bean);
        } finally {
            BLog.d("<--LivePlayerFragment#hdsLive()");
        }
    }

    @Override
    public void hdsLiveOnResponse(HdsLiveResponseBean bean) {

        try {
            BLog.d("-->LivePlayerFragment#hdsLiveOnResponse()");
            if (bean != null && bean.getError() == null) {

                BLog.d("hdsLiveOnResponse:【%s】", bean.getHls());
                // The live URL arrives percent-encoded and is decoded before use; for example,
                // "%2F" becomes "/". Every Java platform must support UTF-8, so the catch branch
                // that leaves an empty path is not expected to run.
                String decodeHls = "";
                try {
                    decodeHls = URLDecoder.decode(bean.getHls(), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                videoSurfaceView.setPlayPath(decodeHls);
            } else {
                showError(getResources().getString(R.string.live_api_error_hdsLive), bean.getError());
            }
        } finally {
            BLog.d("<--LivePlayerFragment#hdsLiveOnResponse()");
        }
    }

    @Override
    public void hdsLiveOnException(Exception ex) {
        BLog.w("hdsLiveOnException", ex);
        showErrorMessage(ex);
    }

    /*---------------------------------------------------------------
     * Ping
     ---------------------------------------------------------------*/

    /**
     * Ping送信API
     */
    private void pingIn() {

        try {
            BLog.d("-->LivePlayerFragment#pingIn()");
            PingInRequestBean bean = new PingInRequestBean();
            // Uses both the schedule and the uid response. It is reached only from PingTimerTask,
            // which onPrepared starts after both have been stored.
            bean.setPid(scheduleProgramResponseBean.getPid());
            bean.setUid(pingUidResponseBean.getUid());

            PingInTask task = new PingInTask();
            task.setListener(this);
            task.execute(bean);
        } finally {
            BLog.d("<--LivePlayerFragment#pingIn()");
        }
    }

    /**
     * Ping results are only logged; neither a response nor a failure affects playback.
     */
    @Override
    public void pingInOnResponse(PingInResponseBean bean) {
        BLog.d("LivePlayerFragment#pingInOnResponse()");
    }

    @Override
    public void pingInOnException(Exception ex) {
        BLog.w("pingInOnException", ex);
    }

    /*---------------------------------------------------------------
     * チケット
     ---------------------------------------------------------------*/

    /**
     * チケット確認API
     */
    private void ticketValidate() {

        try {
            BLog.d("-->LivePlayerFragment#ticketValidate()");
            TicketValidateRequestBean bean = new TicketValidateRequestBean();
            // The token is the one saved by ticketingOnResponse.
            bean.setPid(scheduleProgramResponseBean.getPid());
            bean.setToken(Preference.getToken());

            TicketValidateTask task = new TicketValidateTask();
            task.setListener(this);
            task.execute(bean);
        } finally {
            BLog.d("<--LivePlayerFragment#ticketValidate()");
        }
    }

    @Override
    public void ticketValidateOnResponse(TicketValidateResponseBean bean) {

        try {
            BLog.d("-->LivePlayerFragment#ticketValidateOnResponse()");
            if (bean != null && bean.getError() == null) {

                // Only an "invalid" status, in any case, stops playback and cancels every timer,
                // which also ends further dome checks. Any other status leaves playback running.
                if (bean.getStatus().toLowerCase().equals("invalid")) {
                    videoSurfaceView.stop();
                    purgeTimer();
                    showError(getResources().getString(R.string.live_api_error_ticketValidate_invalid));
                }
            } else {
                showError(getResources().getString(R.string.live_api_error_ticketValidate_error), bean.getError());
            }
        } finally {
            BLog.d("<--LivePlayerFragment#ticketValidateOnResponse()");
        }
    }

    @Override
    public void ticketValidateOnException(Exception ex) {
        BLog.w("ticketValidateOnException", ex);
        showErrorMessage(ex);
    }

    @Override
    public void onKeyDisable(final BgnExoPlayer player) {
        BLog.i("PacPlayer#onKeyDisable");
        // Shows the spinner while the player reports keys unavailable. The change is posted to the
        // handler so it runs on the looper that created it.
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
        // Hides the spinner again once keys are available, through the same handler.
        handler.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /*---------------------------------------------------------------
     * イベントハンドラ
     ---------------------------------------------------------------*/
    private int width = 854;
    /**
     * Video size used by adjustSurfaceView. It starts at 854x480 until onVideoSizeChanged reports
     * the real size.
     */
    private int height = 480;

    @Override
    public void onVideoSizeChanged(BgnExoPlayer player, int width, int height) {

        BLog.i("PacPlayer#onVideoSizeChanged w:【%d】 h:【%d】", width, height);

        this.width = width;
        this.height = height;
        // Only the first size report refits the surface. Later reports just store the size until
        // onPrepared clears the flag, after which the next report refits once more.
        if (!isAdjustSurfaceView) {
            adjustSurfaceView();
            isAdjustSurfaceView = true;
        }
    }

    @Override
    public void onSeekComplete(BgnExoPlayer player) {
        BLog.i("PacPlayer#onSeekComplete");
    }

    @Override
    public void onPrepared(BgnExoPlayer player) {

        BLog.i("PacPlayer#onPrepared");

        // Every prepare sets PLAYING and starts playback. The timer setup below runs only on the
        // first prepare of a program.
        state = State.PLAYING;
        videoSurfaceView.play();

        if (!isPrepared) {

            // Refreshes the time and bitrate text every 250 ms. The null check prevents a second
            // timer, and purgeTimer nulls this field so a later program can create a new one.
            if (progressTimer == null) {
                progressTimer = new Timer(true);
                progressTimer.schedule(new ProgressTimerTask(), 0, 250);
            }

            if (scheduleProgramResponseBean.getType().equals("1")) {
                currentTime.setVisibility(View.VISIBLE);
                timeBar.setVisibility(View.VISIBLE);
                endTime.setVisibility(View.VISIBLE);
            }
 /*
     * Delay
     */
            int delay = new Integer(Preference.getDelay()).intValue();
            // A random jitter of 0 to delay-1 seconds is added to the first ping and the first
            // dome ping; nextInt needs a positive bound, hence the check. Example: delay 10
            // drawing 7 with ping 60 sends the first ping after 67000 ms, and PingTimerTask then
            // repeats every 60000 ms without jitter. A non-numeric delay makes new Integer throw
            // NumberFormatException.
            int rand = 0;
            if (delay > 0) {
                rand = new Random().nextInt(delay);
            }

     /*
      * ping
      */
            Integer ping = scheduleProgramResponseBean.getPing();
            // A missing or non-positive ping interval disables pings entirely.
            if (ping != null && ping.intValue() > 0) {
                pingTimer = new Timer(true);
                pingTimer.schedule(new PingTimerTask(),
                        (ping.intValue() + rand) * MILLISECOND);
            }

     /*
       * dome ping
       */
            Integer dome_ping = scheduleProgramResponseBean.getDome_ping();
            // Dome pings run ticketValidate on the same pattern; a missing or non-positive
            // interval disables them.
            if (dome_ping != null && dome_ping.intValue() > 0) {
                domeTimer = new Timer(true);
                domeTimer.schedule(new DomeTimerTask(),
                        (dome_ping.intValue() + rand) * MILLISECOND);
            }
     /*
       * watermark
       */
            String wm = scheduleProgramResponseBean.getWatermark();
            // The watermark is shown only when present and not "0". updateUid places it at once,
            // the timer's first run at delay 0 posts another move right after, and further moves
            // follow every 300000 ms (5 minutes).
            if (wm != null && wm.length() > 0 && !wm.equals("0")
                    ) {
                updateUid();
                uidTimer = new Timer(true);
                uidTimer.schedule(new UidTimerTask(), 0, 5 * 60 * MILLISECOND);
            }
        }

        // Hidden after every prepare, whether first or not.
        progressBar.setVisibility(View.GONE);

        isPrepared = true;
        // Lets the next size report refit the surface.
        isAdjustSurfaceView = false;
    }

    @Override
    public boolean onInfo(BgnExoPlayer player, int what, int extra) {
        BLog.i("PacPlayer#onInfo");

        return false;
    }

    @Override
    public void onDispStart(BgnExoPlayer player) {
        BLog.i("PacPlayer#onDispStart");
    }

    @Override
    public boolean onError(BgnExoPlayer player, int what, int extra) {
        BLog.e("PacPlayer#onError what:【%d】 extra:【%d】", what, extra);
        String message = "";
        // Connection errors (what 1) end with a "(1/extra)" suffix. The -3 and -404 checks set the
        // same base text, which the if/else below then overwrites; for example, extra -404 gives
        // "(1/-404)". Extra -600 is handled as the end of the broadcast and returns early.
        if (what == 1) {
            // 接続
            if (extra == -3) {
                message = getResources().getString(R.string.live_pacplayer_not_connected_error);
            }
            if (extra == -404) {
                // 接続できませんでした(ファイルが存在しない)
                message = getResources().getString(R.string.live_pacplayer_not_connected_error);
            }
            if (extra == -600) {
                // End of broadcast: the end image and an alert are shown and true is returned. The
                // timers keep running because purgeTimer is not reached.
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
            if (extra == -1) {
                message = getResources().getString(R.string.live_pacplayer_not_connected_error) + "(1/-1)";
            } else {
                message = getResources().getString(R.string.live_pacplayer_not_connected_error) + String.format("(1/%d)", extra);
            }
        } else if (what == 100) {
            // Extra 550 only posts the bad-line message and returns true, leaving the timers
            // running. Other what 100 codes get "(100/extra)".
            if (extra == 550) {
                // 不穏な回線状態
                String tempStr = getResources().getString(R.string.live_pacplayer_bad_line_state);
                if (tempStr.length() > 0) {
                    final String msg = tempStr;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showError(msg);
                        }
                    });
                }
                return true;
            } else {
                message = getResources().getString(R.string.live_pacplayer_not_connected_error) + String.format("(%d/%d)", what, extra);
            }
        } else {
            // Any other what gets the unknown-error text with "(what/extra)".
            message = getString(R.string.live_pacplayer_unknown_error) + String.format("(%d/%d)", what, extra);
        }

        // The message is posted so showError runs on the handler's looper. All timers then stop
        // and false is returned.
        if (message.length() > 0) {
            final String msg = message;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showError(msg);
                }
            });
        }
        purgeTimer();
        return false;
    }

    @Override
    public boolean onPlayerError(BgnExoPlayer player, int what, String msg) {
        String message = "";
        // A what 0 error while the player still reports playing is treated as the end of the
        // broadcast, like onError's -600 case.
        if (what == 0) {
            if (player.isPlaying()) {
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

            message = getResources().getString(R.string.live_pacplayer_not_connected_error) + String.format("(%d)", what);

            //通信の状態を確認
            ConnectivityManager cm = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            // Once playback has stopped, connectivity decides. With no network, or none connected,
            // the bad-line message is shown and true is returned without stopping timers. With a
            // network, the "(0)" not-connected message is posted and the timers stop.
            NetworkInfo info = cm.getActiveNetworkInfo();
            if( info == null || !info.isConnected() ){
                // 不穏な回線状態
                String tempStr = getResources().getString(R.string.live_pacplayer_bad_line_state);
                if (tempStr.length() > 0) {
                    final String msg2 = tempStr;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showError(msg2);
                        }
                    });
                }
                return true;
            }

        } else {
            // Other codes get the unknown-error text with "(what)".
            message = getString(R.string.live_pacplayer_unknown_error) + String.format("(%d)", what);
        }

        if (message.length() > 0) {
            final String msg2 = message;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showError(msg2);
                }
            });
        }
        purgeTimer();
        return false;
    }

    @Override
    public void onCompletion(BgnExoPlayer player) {

        BLog.i("PacPlayer#onCompletion");

        // Stops all timers first. The end screen is shown only if playback was ever prepared, so a
        // completion before onPrepared only sets END.
        state = State.END;
        purgeTimer();

        if (isPrepared) {

            // Type "1" also hides the full-screen toggle and the time display; type "2" shows only
            // the end image and message.
            if ((scheduleProgramResponseBean.getType().equals("1"))) {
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
            if ((scheduleProgramResponseBean.getType().equals("2"))) {
                try {
                    startImage.setUrlImage(Preference.getEndImage());
                    showLiveEndMessage();
                } catch (Exception e) {
                    BLog.w("getBitmapFromUri", e);
                }
                startImageBox.setVisibility(View.VISIBLE);
            }

            if (playerLayout != null ) {
                playerLayout.setVisibility(View.GONE);
            }


            // The host activity is notified only when it is a LiveDetailActivity.
            if (getActivity() instanceof LiveDetailActivity) {
                ((LiveDetailActivity) getActivity()).completePlay();
            }

        }
    }

    @Override
    public void onBufferingUpdate(BgnExoPlayer player, int percent) {
        BLog.i("PacPlayer#onBufferingUpdate percent:【%d】", percent);
        // Before the first prepare this callback leaves the spinner alone. Afterwards, any percent
        // below 100 shows it and 100 hides it.
        if (isPrepared) {
            if (percent < 100) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /*---------------------------------------------------------------
     イベントハンドラ
      ---------------------------------------------------------------*/

    /**
     * 動画情報の更新
     *
     * @param player プレイヤー
     */
    private void updateMovieInfo(VideoSurfaceView player) {

        if (player == null) {
            return;
        }

        // Mode 0 shows position and duration for replays but placeholders for type "2". Modes 1
        // and -1 always show placeholders, and any other mode leaves the text unchanged.
        int hlsMode = player.getHLSMode();

        switch (hlsMode) {
            case 0:
                if (scheduleProgramResponseBean.getType().equals("2")) {
                    currentTime.setText("--:--");
                    endTime.setText("--:--");
                } else {
                    int curr = player.getCurrentPosition();
                    int total = player.getDuration();
                    currentTime.setText(StringUtil.convertTimeString(curr));
                    endTime.setText(StringUtil.convertTimeString(total));
                }
                break;

            case 1:
            case -1:
                currentTime.setText("--:--");
                endTime.setText("--:--");
                break;

            default:
                break;
        }

        // The bitrate is shown as whole kbps in every mode; for example, 1500 gives "1500 kbps".
        int bps = player.getVideoBitRate();
        bitrate.setText(String.format("%d kbps", bps));
    }

    private String convertTimeString(int msec) {

        int sec = msec / 1000;
        int minute = sec / 60;
        int hour = minute / 60;
        String result = "";
        if (hour == 0) {
            result = String.format("%02d:%02d", minute % 60, sec % 60);
        } else {
            result = String.format("%d:%02d:%02d", hour, minute % 60, sec % 60);
        }
        return result;
    }

    /*---------------------------------------------------------------
     * UID
     ---------------------------------------------------------------*/

    /**
     * UIDの更新
     */
    private void updateUid() {

        // Picks one of four positions at random, rejecting the one shown last, and shows only that
        // label. uid starts at 0, so the first pick is always accepted; later calls need 4/3 draws
        // on average.
        Random rand = new Random();

        while (true) {
            // 前回と異なる位置が出るまで選び直す
            int n = rand.nextInt(4) + 1;

            // A case returns only when the pick differs from the last one. A repeat breaks out of
            // the switch, and the loop draws again.
            switch (n) {
                case 1:
                    if (uid != n) {
                        uid1.setVisibility(View.VISIBLE);
                        uid2.setVisibility(View.GONE);
                        uid3.setVisibility(View.GONE);
                        uid4.setVisibility(View.GONE);
                        uid = n;
                        return;
                    }
                    break;
                case 2:
                    if (uid != n) {
                        uid1.setVisibility(View.GONE);
                        uid2.setVisibility(View.VISIBLE);
                        uid3.setVisibility(View.GONE);
                        uid4.setVisibility(View.GONE);
                        uid = n;
                        return;
                    }
                    break;
                case 3:
                    if (uid != n) {
                        uid1.setVisibility(View.GONE);
                        uid2.setVisibility(View.GONE);
                        uid3.setVisibility(View.VISIBLE);
                        uid4.setVisibility(View.GONE);
                        uid = n;
                        return;
                    }
                    break;
                case 4:
                    if (uid != n) {
                        uid1.setVisibility(View.GONE);
                        uid2.setVisibility(View.GONE);
                        uid3.setVisibility(View.GONE);
                        uid4.setVisibility(View.VISIBLE);
                        uid = n;
                        return;
                    }
                    break;
            }
        }
    }

    /*---------------------------------------------------------------
     * ユーティリティ
     ---------------------------------------------------------------*/
    /**
     * タイマーの解放
     */
    private void purgeTimer() {

        // Only progressTimer is nulled, because onPrepared creates it only when the field is null.
        // The other timers are replaced with new instances wherever they are rescheduled, since a
        // cancelled Timer cannot accept new tasks.
        purgeTimer(progressTimer);
        progressTimer = null;
        purgeTimer(playCountDownTimer);
        purgeTimer(viewLimitTimer);
        purgeTimer(pingTimer);
        purgeTimer(domeTimer);
        purgeTimer(uidTimer);
    }

    /**
     * タイマーの解放
     */
    private void purgeTimer(Timer timer) {
        if (timer != null) {
            // purge drops cancelled tasks from the queue, and cancel stops the timer thread once
            // any running task returns. A null timer is ignored.
            timer.purge();
            timer.cancel();
        }
    }
    /**
     * プログレスタスク
     *
     */
    private class ProgressTimerTask extends TimerTask {

        /**
         * Runs on the timer's background thread and posts the update to the handler so the views
         * change on its looper. Exceptions are swallowed, because an uncaught one would terminate
         * the Timer.
         */
        @Override
        public void run() {
            try {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateMovieInfo(videoSurfaceView);
                    }
                });
            } catch (final Exception e) {
            }
        }
    }

    /**
     * 再生カウントタイマースレッド設定
     */
    private class PlayCountDownTimerTask extends TimerTask {

        /**
         * One-shot: it cancels and forgets its own timer, then restarts the whole chain from
         * scheduleProgram on the handler's looper.
         */
        @Override
        public void run() {
            try {
                playCountDownTimer.cancel();
                playCountDownTimer = null;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        scheduleProgram();
                    }
                });
            } catch (final Exception e) {

            } finally {
                BLog.i("PacPlayer#PlayCountDownTimerTask finally.");
            }
        }
    }

    /**
     * 再生視聴可能期限設定
     *
     */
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
            } catch (final Exception e) {
            }
        }
    }

    /**
     * DomePing
     */
    private class DomeTimerTask extends TimerTask {

        /**
         * Validates the ticket only while the video is playing, then swaps in a new one-shot timer
         * for the next check after dome_ping seconds, without the first-run jitter. If the video
         * is not playing when it fires, nothing is rescheduled and dome checks stop.
         */
        @Override
        public void run() {
            try {
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (videoSurfaceView != null) {
                            if (videoSurfaceView.isPlaying()) {
                                ticketValidate();
                                // Cancelling the timer from inside its own task is allowed, and
                                // the current run still finishes. The replacement goes into the
                                // same field, so purgeTimer reaches the latest one.
                                domeTimer.cancel();
                                domeTimer.purge();

                                Integer dome_ping = scheduleProgramResponseBean.getDome_ping();
                                if (dome_ping != null && dome_ping.intValue() > 0) {
                                    domeTimer = new Timer(true);
                                    domeTimer.schedule(new DomeTimerTask(),
                                            dome_ping.intValue() * MILLISECOND);
                                }
                            }
                        }
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * UID表示位置の切替
     */
    private class UidTimerTask extends TimerTask {

        /**
         * Posts the watermark move to the handler, so the label change runs on the handler's
         * looper instead of the timer thread.
         */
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
            }
        }
    }

    /**
     * Ping
     */
    private class PingTimerTask extends TimerTask {

        /**
         * Sends a ping only while the video is playing, then installs a fresh one-shot timer for
         * the next ping after ping seconds. If the video is not playing when it fires, pings stop.
         */
        @Override
        public void run() {
            try {
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (videoSurfaceView != null) {
                            if (videoSurfaceView.isPlaying()) {

                                pingIn();
                                pingTimer.cancel();
                                pingTimer.purge();

                                Integer ping = scheduleProgramResponseBean.getPing();
                                if (ping != null && ping.intValue() > 0) {
                                    pingTimer = new Timer(true);
                                    pingTimer.schedule(new PingTimerTask(),
                                            ping.intValue() * MILLISECOND);
                                }
                            }
                        }
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // A starting fade cancels any queued auto-hide, so only the one queued by the latest
        // fade-in can run.
        handler.removeCallbacks(playerLayoutFadeOutRunnable);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        isAnimating = false;
        if (animation == playerLayoutFadeInAnimation) {
            // A finished fade-in queues the auto-hide, and a finished fade-out sets GONE, because
            // the animation only changes how the view is drawn.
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

    /**
     * エラー時の表示更新
     *
     * @param error
     */
    private void showError(final String error) {
        // Hides the spinner, and for type "1" programs the time display; the schedule must already
        // be stored.
        progressBar.setVisibility(View.GONE);

        if (scheduleProgramResponseBean.getType().equals("1")) {
            currentTime.setVisibility(View.GONE);
            timeBar.setVisibility(View.GONE);
            endTime.setVisibility(View.GONE);
        }
    }

    private void showError(String errorMsg, BaseResponseBean.ErrorAttr error) {
        progressBar.setVisibility(View.GONE);

        // Unlike the String and Exception overloads, this one also handles a missing schedule.
        if (scheduleProgramResponseBean != null) {
            if (scheduleProgramResponseBean.getType().equals("1")) {
                currentTime.setVisibility(View.GONE);
                timeBar.setVisibility(View.GONE);
                endTime.setVisibility(View.GONE);
            }
        }
    }

    private void showError(Exception ex) {
        progressBar.setVisibility(View.GONE);

        if (scheduleProgramResponseBean.getType().equals("1")) {
            currentTime.setVisibility(View.GONE);
            timeBar.setVisibility(View.GONE);
            endTime.setVisibility(View.GONE);
        }
    }

    /**
     * アニメーションを⽌めて初期化する
     */
    private void cancelAnimation() {
        // Cancels both fades, then resets the queued auto-hide, the animations and the uid3/uid4
        // margins through initAnimationFlags.
        playerLayoutFadeInAnimation.cancel();
        playerLayoutFadeOutAnimation.cancel();
        isAnimating = false;
        initAnimationFlags();
    }

    //キー動作設定
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only a back-key down event, after stopping all timers. A back-key up and every
        // other key fall through to false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 戻るキーが押された時
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    //タイマーの解放
                    purgeTimer();
                    return true;
                }
        }
        return false;
    }

    /**
     * Restarts the player with the same steps and order as onAfterCreate, after pausing playback
     * and stopping timers. Clearing isPrepared makes the next onPrepared set up the timers again.
     */
    public void resetLivePlayer() {
        // 現在再生中であれば一時停止する
        if (videoSurfaceView != null && videoSurfaceView.isEnabled() && videoSurfaceView.isPlaying()) {
            videoSurfaceView.pause();
        }
        purgeTimer();
        isPrepared = false;
        initSDK();
        adjustSurfaceView();
        adjustLayout();
        scheduleProgram();
    }

    /**
     * ライブ終了メッセージ表示
     */
    private void showLiveEndMessage() {
        showAlertMessage(getString(R.string.live_detail_play_finished));
    }

    /**
     * 放送時間外のメッセージ表示
     */
    private void showScheduleEndMessage(int requestTime, int endTime) {
        String endMsg = "";
        // With the common no-live-time-display flag at 1 the suffix is just "(2)". Otherwise both
        // times are appended; for example, end 2000 and request 2100 give "(2:2000,2100)".
        if (com.brinoren.sfs.common.core.Preference.getNo_live_time_display() == 1) {
            // do nothing.
        } else {
            endMsg = ":" + endTime + "," + requestTime;
        }
        showAlertMessage(getString(R.string.live_detail_delivery_finished) + "(" + 2 + endMsg + ")");
    }

    /**
     * アラート表示
     *
     * @param message アラートメッセージ
     */
    private void showAlertMessage(String message) {
        // The alert goes to whichever of the two base activity types hosts the fragment; any other
        // host shows nothing.
        if (getActivity() instanceof ModuleBaseActivity) {
            ((ModuleBaseActivity) getActivity()).showAlert(message);
        } else if (getActivity() instanceof ModuleBaseCompatActivity) {
            ((ModuleBaseCompatActivity) getActivity()).showAlert(message);
        }
    }

    private void showErrorMessage(Exception ex) {
        // Exceptions are routed the same way as in showAlertMessage, so any other host shows
        // nothing.
        if (getActivity() instanceof ModuleBaseActivity) {
            ((ModuleBaseActivity) getActivity()).showError(ex);
        } else if (getActivity() instanceof ModuleBaseCompatActivity) {
            ((ModuleBaseCompatActivity) getActivity()).showError(ex);
        }
    }
}
