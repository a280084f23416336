/*
 * Plays a scheduled or live program on a Cast receiver through ChromeCastManager and mirrors its
 * progress in local views. On creation it stores the Bundle arguments in Preference, sizes the
 * layout, registers a progress watcher and a cast consumer, and starts a chain of asynchronous API
 * tasks. Each response callback caches its bean in a field and starts the next call:
 * scheduleProgram, then ticketing when a ticket is set, then timeNow, then pingUid, then hdsRsm
 * for type "1" or hdsLive for type "2", which builds a LiveRequest and loads it on the receiver.
 * For type "1" the server time decides between playing now, waiting on a timer that restarts the
 * chain at start time, or showing the end image. Callbacks that report errors hide the progress
 * container, exception callbacks pass the exception to the host activity, and onDestroy
 * unregisters both listeners.
 */
package com.brinoren.sfs.tenant.module.live.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brinoren.chromecast_sender_sdk_android.ChromeCastManager;
import com.brinoren.chromecast_sender_sdk_android.DataModels.LiveRequest;
import com.brinoren.chromecast_sender_sdk_android.cast.callbacks.VideoCastConsumer;
import com.brinoren.chromecast_sender_sdk_android.cast.callbacks.VideoCastConsumerImpl;
import com.brinoren.chromecast_sender_sdk_android.cast.exceptions.NoConnectionException;
import com.brinoren.chromecast_sender_sdk_android.cast.exceptions.TransientNetworkDisconnectionException;
import com.brinoren.chromecast_sender_sdk_android.widgets.ProgressWatcher;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;
import com.brinoren.sfs.tenant.module.base.view.UrlImageView;
import com.brinoren.sfs.tenant.module.live.bean.request.HdsLiveRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.request.HdsRsmRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.request.PingUidRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.request.ScheduleProgramRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.request.TicketValidateRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.request.TicketingRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.request.TimeNowRequestBean;
import com.brinoren.sfs.tenant.module.live.bean.response.BaseResponseBean;
import com.brinoren.sfs.tenant.module.live.bean.response.HdsLiveResponseBean;
import com.brinoren.sfs.tenant.module.live.bean.response.HdsRsmResponseBean;
import com.brinoren.sfs.tenant.module.live.bean.response.PingUidResponseBean;
import com.brinoren.sfs.tenant.module.live.bean.response.ScheduleProgramResponseBean;
import com.brinoren.sfs.tenant.module.live.bean.response.TicketValidateResponseBean;
import com.brinoren.sfs.tenant.module.live.bean.response.TicketingResponseBean;
import com.brinoren.sfs.tenant.module.live.bean.response.TimeNowResponseBean;
import com.brinoren.sfs.tenant.module.live.core.Preference;
import com.brinoren.sfs.tenant.module.live.task.HdsLiveTask;
import com.brinoren.sfs.tenant.module.live.task.HdsRsmTask;
import com.brinoren.sfs.tenant.module.live.task.PingUidTask;
import com.brinoren.sfs.tenant.module.live.task.ScheduleProgramTask;
import com.brinoren.sfs.tenant.module.live.task.TicketValidateTask;
import com.brinoren.sfs.tenant.module.live.task.TicketingTask;
import com.brinoren.sfs.tenant.module.live.task.TimeNowTask;
import com.brinoren.sfs.tenant.module.live.task.listener.HdsLiveTaskListener;
import com.brinoren.sfs.tenant.module.live.task.listener.HdsRsmTaskListener;
import com.brinoren.sfs.tenant.module.live.task.listener.PingUidTaskListener;
import com.brinoren.sfs.tenant.module.live.task.listener.ScheduleProgramTaskListener;
import com.brinoren.sfs.tenant.module.live.task.listener.TicketValidateTaskListener;
import com.brinoren.sfs.tenant.module.live.task.listener.TicketingTaskListener;
import com.brinoren.sfs.tenant.module.live.task.listener.TimeNowTaskListener;
import com.brinoren.sfs.tenant.module.music.service.SFSMusicPlayerService;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailSeekBar;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

import timber.log.Timber;

/**
 * Implements one listener interface per API task, so every task reports its response or exception
 * back to this fragment on the callback methods below.
 */
public class ChromeCastLivePlayerFragment extends LivePlayerBaseFragment
        implements
        View.OnClickListener,
        ScheduleProgramTaskListener,
        TimeNowTaskListener,
        HdsRsmTaskListener,
        HdsLiveTaskListener,
        PingUidTaskListener,
        TicketingTaskListener,
        TicketValidateTaskListener {

    /**
     * Root of the inflated layout; every findViewById in instantiateControlViews searches under
     * it.
     */
    private View view;                                                  //Viewオブジェクト
    /**
     * Control area that is hidden once the receiver reports the program has finished.
     */
    RelativeLayout controlBase;         //動画のControlView
    /**
     * Box holding startImage; it shows the start image, the thumbnail or the end image, depending
     * on how far the call chain got.
     */
    private RelativeLayout startImageBox;
    private UrlImageView startImage;
    private RelativeLayout parentView;
    /**
     * Holds the container found by R.id.chrome_seekbar_container; ticketing shows it, and every
     * showError overload and the scheduleProgram failure branch hide it.
     */
    private LinearLayout progressBar;
    /**
     * Keys read by getBundleParameters; MBTC, WIDTH, HEIGHT, CONTENTS_ID and MEMBER_LEVEL are read
     * with getInt, the rest with getString, so callers must store them with matching types.
     */
    public static final String BUNDLE_PARAM_TENANTID = "tenantid";            //Bundleキー値
    public static final String BUNDLE_PARAM_BCHID = "bchid";               //Bundleキー値
    public static final String BUNDLE_PARAM_LIVECODE = "livecode";            //Bundleキー値
    public static final String BUNDLE_PARAM_MBTC = "mbtc";               //Bundleキー値
    public static final String BUNDLE_PARAM_DELAY = "delay";               //Bundleキー値
    public static final String BUNDLE_PARAM_LIVEAPI = "liveapi";             //Bundleキー値
    public static final String BUNDLE_PARAM_DOMEAPI = "domeapi";             //Bundleキー値
    public static final String BUNDLE_PARAM_SOONIMAGE = "soonimage";           //Bundleキー値
    public static final String BUNDLE_PARAM_ENDIMAGE = "endimage";            //Bundleキー値
    /**
     * A non-empty ticket under this key switches the chain to the ticketing path and to
     * payment_type 1 in hdsLiveOnResponse.
     */
    public static final String BUNDLE_PARAM_TICKET = "ticket";              //Bundleキー値
    /**
     * Width and height are given to parentView's layout params in setContentView.
     */
    public static final String BUNDLE_PARAM_WIDTH = "width";               //Bundleキー値
    public static final String BUNDLE_PARAM_HEIGHT = "height";              //Bundleキー値

    public static final String BUNDLE_PARAM_THUMB_IMAGE_URL = "thumbimage";     //Bundleキー値
    public static final String BUNDLE_PARAM_TITLE = "livetitle";     //Bundleキー値
    public static final String BUNDLE_PARAM_MEMBER_LEVEL = "memberlevel";     //Bundleキー値
    public static final String BUNDLE_PARAM_CONTENTS_ID = "contents_id";     //Bundleキー値

    /**
     * Converts the APIs' second-based timestamps to milliseconds for Timer delays and Cast start
     * positions.
     */
    private static final int MILLISECOND = 1000;
    private static final int DECIMAL_60 = 60;

    /**
     * Host values copied into every LiveRequest sent to the receiver.
     */
    protected static final String CHROME_DOMEAPI_HOST = "http://dome-api.example/";

    protected static final String CHROME_LIVEAPI_HOST = "http://live-api.example/";

    private String endImageUrl;
    /**
     * Created only when a type "1" program has not started yet; cancelled either by its own task
     * when it fires or by onDestroy.
     */
    private Timer playCountDownTimer;
    /**
     * Program phase; scheduleProgram and ticketing reset it to NONE, and timeNowOnResponse sets
     * BEFORE or END.
     */
    private State state = State.NONE;
    /**
     * Created in instantiateControlViews on the thread that builds the view, so
     * PlayCountDownTimerTask can post its work back to that thread.
     */
    private Handler handler = null;
    private String thumbImageUrl;
    private String liveTitle;
    /**
     * Filled with Bundle.getInt, which yields 0 when the key is absent; both values are copied
     * into each LiveRequest.
     */
    private Integer memberLebel;
    private Integer contentsId;

    /**
     * Cached responses that later steps read without null checks, so the chain must run in order:
     * scheduleProgram before ticketing, timeNow and the hds calls, and timeNow and pingUid before
     * hdsRsmOnResponse.
     */
    private ScheduleProgramResponseBean scheduleProgramResponseBean;
    private TimeNowResponseBean timeNowResponseBean;
    private PingUidResponseBean pingUidResponseBean;

    /**
     * Registered in onAfterCreate; moves the seek bar to the receiver's position, while the seek
     * bar's maximum is set separately in updateMovieInfo.
     */
    ProgressWatcher mProgressWatcher = new ProgressWatcher() {

        @Override
        public void setProgress(int progress, int duration) {
            if (null != timeSeekBar) {
                timeSeekBar.setProgress(progress);
            }
        }
    };

    private Timer progressTimer;
    private TextView mCurrentPlayTime;
    private TextView mTotalTime;
    /**
     * Seek bar whose progress and maximum are in milliseconds; it is disabled, so only the watcher
     * moves it.
     */
    private ThumbnailSeekBar timeSeekBar;
    private TextView castingTitleView;
    /**
     * Pixel size from the Bundle, applied to parentView; if the keys are missing, getInt returns 0
     * and the view gets zero size.
     */
    int screenw;
    int screenh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework adds the returned view to the
        // container.
        view = inflater.inflate(R.layout.fragment_module_live_detail_chrome_player, container, false);
        // Any setup failure is logged and shown as toast error 1, and the view is still returned,
        // so the screen appears even if the API chain never started.
        try {
            setContentView(view);

            // リスナを定義
            setListeners();

            // 最終初期化
            onAfterCreate();
        } catch (Exception e) {
            BLog.e("PlayBaseFragment#onCreateView", e);
            ToastManager.showErrToast(getActivity(), 1);
        } finally {
            BLog.d("<-- PlayBaseFragment#onCreate");
        }

        return view;
    }


    @Override
    protected void setContentView(View view) {
        // Stored again so that this method also works when a caller passes a view other than the
        // inflated one.
        this.view = view;
        try {
            BLog.d("-->ChromeCastLivePlayerFragment#setContentView()");

            // 引数・サービスを取得
            getBundleParameters();

            // コントロールビュー・ビューコントローラ初期化
            instantiateControlViews();
            // The cast needs parentView's parent to be a RelativeLayout; the Bundle size fills the
            // view with no left, right or top margin.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) parentView.getLayoutParams();
            lp.width = screenw;
            lp.height = screenh;
            lp.leftMargin = 0;
            lp.rightMargin = 0;
            lp.topMargin = 0;
            parentView.setLayoutParams(lp);
            // Sets the lock-screen flag in the common core Preference, a different class from the
            // live module's Preference used elsewhere here.
            com.brinoren.sfs.common.core.Preference.setLockScreen(true);
        } finally {
            BLog.d("<--ChromeCastLivePlayerFragment#setContentView()");
        }

    }

    /**
     * Changes only the height of parentView; it needs setContentView to have run first, so that
     * parentView is set.
     */
    public void changePlayerControllerHeight(int value) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) parentView.getLayoutParams();
        lp.height = value;
        parentView.setLayoutParams(lp);
    }

    //=====================================================================================================
    //Fragmentイベント
    //=====================================================================================================

    @Override
    public void onResume() {
        try {
            BLog.d("-->LivePlayerFragment#onResume()");
            // Keeps the screen awake while the fragment is resumed; onPause clears the same flag.
            super.onResume();

            // スリープ無効化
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

            // スリープ有効化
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


            // Copied to a local variable before cancelling, and the field is then nulled, so a
            // later check sees no pending countdown.
            Timer countDownTimer = playCountDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                playCountDownTimer = null;
            }
            // Unregisters both listeners so that ChromeCastManager stops calling into views of a
            // destroyed fragment.
            ChromeCastManager.getInstance().removeProgressWatcher(mProgressWatcher);
            ChromeCastManager.getInstance().removeVideoCastConsumer(castConsumer);
            super.onDestroy();

        } catch (Exception e) {
            Timber.d("LivePlayerFragment#onDestroy()", e);
            BLog.d("LivePlayerFragment#onDestroy()", e);
        } finally {
            Timber.d("<--LivePlayerFragment#onDestroy()");
            BLog.d("<--LivePlayerFragment#onDestroy()");
        }
    }

    /**
     * Restarts the whole chain from scheduleProgram, which resets state to NONE.
     */
    public void resetLivePlayer() {
        // 番組情報取得
        scheduleProgram();

    }

    //----------------------------------------------------------------
    // 初期化処理メソッド
    //----------------------------------------------------------------

    /**
     * 引数データを取得する。
     */
    private void getBundleParameters() {
        // 画面引数を取得
        Bundle bundle = getArguments();
        // getString returns null for missing keys, and these values go straight into
        // Preference.inizialize.
        String tenantid = bundle.getString(BUNDLE_PARAM_TENANTID);
        String bchid = bundle.getString(BUNDLE_PARAM_BCHID);
        String livecode = bundle.getString(BUNDLE_PARAM_LIVECODE);
        // MBTC is stored as an int and passed on as text, for example 5 becomes "5".
        String mbtc = Integer.toString(bundle.getInt(BUNDLE_PARAM_MBTC));
        String delay = bundle.getString(BUNDLE_PARAM_DELAY);
        String liveapi = bundle.getString(BUNDLE_PARAM_LIVEAPI);
        String domeapi = bundle.getString(BUNDLE_PARAM_DOMEAPI);
        String soonimage = bundle.getString(BUNDLE_PARAM_SOONIMAGE);
        String endimage = bundle.getString(BUNDLE_PARAM_ENDIMAGE);
        String ticket = bundle.getString(BUNDLE_PARAM_TICKET);
        // Stores the arguments that the API methods read later through Preference getters such as
        // getLiveCode, getBchID, getTicket and getEndImage; it must run before scheduleProgram.
        Preference.inizialize(getActivity().getBaseContext(), tenantid, bchid, livecode, mbtc, delay, liveapi, domeapi, soonimage, endimage, ticket);

        screenw = bundle.getInt(BUNDLE_PARAM_WIDTH);
        screenh = bundle.getInt(BUNDLE_PARAM_HEIGHT);
        // Kept in a field, while the END branch and the cast consumer read the end image from
        // Preference.getEndImage.
        endImageUrl = endimage;
        thumbImageUrl = bundle.getString(BUNDLE_PARAM_THUMB_IMAGE_URL);
        liveTitle = bundle.getString(BUNDLE_PARAM_TITLE);
        contentsId = bundle.getInt(BUNDLE_PARAM_CONTENTS_ID);

        memberLebel = bundle.getInt(BUNDLE_PARAM_MEMBER_LEVEL);


    }

    /**
     * 各種ビューを取得し初期化を行う。
     */
    private void instantiateControlViews() {
        // All lookups depend on the IDs in fragment_module_live_detail_chrome_player; a missing ID
        // leaves the field null, and later calls on it throw.
        parentView = (RelativeLayout) view.findViewById(R.id.parentView);
        controlBase = (RelativeLayout) view.findViewById(R.id.chrome_control_base);
        startImageBox = (RelativeLayout) view.findViewById(R.id.chrome_startImageBox);
        startImage = (UrlImageView) view.findViewById(R.id.chrome_startImage);
        progressBar = (LinearLayout) view.findViewById(R.id.chrome_seekbar_container);

        // シークバー
        timeSeekBar = (ThumbnailSeekBar) view.findViewById(R.id.chrome_cast_seekBar);
        // Disabled so the user cannot drag the position; it only reflects the receiver's progress.
        timeSeekBar.setEnabled(false);
        mCurrentPlayTime = (TextView) view.findViewById(R.id.chrome_current_play_time);
        mTotalTime = (TextView) view.findViewById(R.id.chrome_tola_time);

        castingTitleView = (TextView) view.findViewById(R.id.casting_title_textview);


        // The "casting to device" title is filled only if a Cast session already exists when the
        // views are created; otherwise the layout's own text stays.
        if (ChromeCastManager.getInstance().isConnected()) {
            String template = getString(R.string.chrome_cast_casting, ChromeCastManager.getInstance().getDeviceName());
            castingTitleView.setText(template);
        }

        // Must be created here on the main thread, because PlayCountDownTimerTask posts through it
        // from the Timer's thread.
        handler = new Handler();

        // イベントを定義

        setOnClickListener(parentView, this);               //親View

    }

    /**
     * Views are looked up in instantiateControlViews, so this override only logs entry and exit.
     */
    @Override
    protected void findViews() {
        try {
            BLog.d("-->LivePlayerFragment#findViews()");
        } finally {
            BLog.d("<--LivePlayerFragment#findViews()");
        }
    }

    /**
     * ビューのイベントを初期化する。
     */
    @Override
    protected void setListeners() {
        try {
            BLog.d("-->LivePlayerFragment#setListeners()");
        } finally {
            BLog.d("<--LivePlayerFragment#setListeners()");
        }
    }

    /**
     * 画面特有処理を行う。
     */
    @Override
    protected void onAfterCreate() throws Exception {
        try {
            BLog.d("-->LivePlayerFragment#onAfterCreate()");


            // プログレスバー
            ChromeCastManager.getInstance().addProgressWatcher(mProgressWatcher);
            timeSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
            ChromeCastManager.getInstance().addVideoCastConsumer(castConsumer);

            // 番組情報取得
            scheduleProgram();

            // Stops the app's music service so its audio does not play alongside the cast program.
            SFSMusicPlayerService.musicStopCommand(getActivity().getApplicationContext());
        } finally {
            BLog.d("<--LivePlayerFragment#onAfterCreate()");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            BLog.d("-->LivePlayerFragment#onConfigurationChanged()");
            super.onConfigurationChanged(newConfig);
            int newOrientation = newConfig.orientation;
        } finally {
            BLog.d("<--LivePlayerFragment#onConfigurationChanged()");
        }
    }

    //----------------------------------------------------------------
    //Json通信メソッド
    //----------------------------------------------------------------

    /**
     * scheduleProgram API を呼び出す。
     */
    private void scheduleProgram() {
        try {
            BLog.d("-->LivePlayerFragment#scheduleProgram()");


            // Each new run of the chain starts from NONE, including runs started by the countdown
            // timer and resetLivePlayer.
            state = State.NONE;

            ScheduleProgramRequestBean requestBean = new ScheduleProgramRequestBean();
            requestBean.setCode(Preference.getLiveCode());

            // bchid is sent only for ticketed access; without a ticket the request carries "0",
            // for example ticket "" with bchid "42" sends "0".
            String ticket = Preference.getTicket();
            if (ticket != null && ticket.length() > 0) {
                requestBean.setBchid(Preference.getBchID());
            } else {
                requestBean.setBchid("0");
            }

            ScheduleProgramTask task = new ScheduleProgramTask();
            task.setListener(this);
            // Runs asynchronously; the result arrives in scheduleProgramOnResponse or
            // scheduleProgramOnException.
            task.execute(requestBean);
        } finally {
            BLog.d("<--LivePlayerFragment#scheduleProgram()");
        }
    }

    /**
     * scheduleProgram API の結果を取得する。
     */
    @Override
    public void scheduleProgramOnResponse(ScheduleProgramResponseBean responseBean) {
        try {
            BLog.d("-->LivePlayerFragment#scheduleProgramOnResponse()");

            // Caches the bean for all later steps; on a null or error response the progress
            // container is hidden and the start image box is shown instead.
            if (responseBean != null && responseBean.getError() == null) {
                scheduleProgramResponseBean = responseBean;

                // TODO:透かし表示
                String watermark = scheduleProgramResponseBean.getWatermark();

                // A non-empty ticket needs a token from ticketing before the time check; otherwise
                // the chain goes straight to timeNow.
                String ticket = Preference.getTicket();
                if (ticket != null && ticket.length() > 0) {
                    // チケット認証
                    ticketing();
                } else {
                    // 時刻取得
                    timeNow();
                }

            } else {
                progressBar.setVisibility(View.GONE);
                startImageBox.setVisibility(View.VISIBLE);
            }
        } finally {
            BLog.d("<--LivePlayerFragment#scheduleProgramOnResponse()");
        }
    }

    @Override
    public void scheduleProgramOnException(Exception e) {
        BLog.w("scheduleProgramOnException", e);
        ((ModuleBaseActivity) getActivity()).showError(e);
    }

    /**
     * ticketing API を呼び出す。
     */
    private void ticketing() {
        try {
            BLog.d("-->LivePlayerFragment#ticketing()");

            // Shows the progress container and hides the start image while the ticket request is
            // in flight.
            state = State.NONE;

            progressBar.setVisibility(View.VISIBLE);
            startImageBox.setVisibility(View.GONE);

            TicketingRequestBean requestBean = new TicketingRequestBean();
            // The user id is the tenant id followed directly by the bchid, for example "t1" and
            // "42" give "t142".
            requestBean.setUserid(Preference.getTenantId() + Preference.getBchID());
            requestBean.setPid(scheduleProgramResponseBean.getPid());
            requestBean.setTicket(Preference.getTicket());

            TicketingTask task = new TicketingTask();
            task.setListener(this);
            task.execute(requestBean);
        } finally {
            BLog.d("<--LivePlayerFragment#ticketing()");
        }
    }

    /**
     * ticketing API の結果を取得する。
     */
    @Override
    public void ticketingOnResponse(TicketingResponseBean responseBean) {
        // Accepts "ok" in any letter case; the stored token is later read by hdsRsmOnResponse to
        // choose payment_type and by ticketValidate.
        if (responseBean.getStatus().toLowerCase().equals("ok")) {
            Preference.setToken(responseBean.getToken());

            // 時刻取得
            timeNow();
        } else {
            // Uses the server's reason when present, formatted as message(code), for example
            // "Expired(E01)"; otherwise it falls back to the generic ticketing string.
            String errorMessage = getResources().getString(R.string.live_api_error_ticketing);

            if (responseBean.getReason() != null) {
                String code = responseBean.getReason().getCode();
                errorMessage = String.format("%s(%s)", responseBean.getReason().getMessage(), code);
            }
            showError(errorMessage);
        }
    }

    @Override
    public void ticketingOnException(Exception e) {
        BLog.d("-->LivePlayerFragment#ticketingOnException()");
        BLog.w("ticketingOnException", e);
        // Hides the progress container, then lets the host activity show the exception.
        showError(e);
        ((ModuleBaseActivity) getActivity()).showError(e);
    }

    /**
     * timeNow API を呼び出す。
     */
    private void timeNow() {
        try {
            BLog.d("-->LivePlayerFragment#timeNow()");

            // Sent with no fields; the response supplies the server timestamp used for the time
            // window and the start position.
            TimeNowRequestBean requestBean = new TimeNowRequestBean();

            TimeNowTask task = new TimeNowTask();
            task.setListener(this);
            task.execute(requestBean);
        } finally {
            BLog.d("<--LivePlayerFragment#timeNow()");
        }
    }

    /**
     * timeNow API の結果を取得する。
     */
    @Override
    public void timeNowOnResponse(TimeNowResponseBean responseBean) {
        try {
            BLog.d("-->LivePlayerFragment#timeNowOnResponse()");

            if (responseBean != null && responseBean.getError() == null) {

                timeNowResponseBean = responseBean;

                // Type "1" is checked against the program's start and end times; the type "2"
                // check below runs independently, and any other type starts no further call.
                if (scheduleProgramResponseBean.getType().equals("1")) {
                    // VOD

                    // 番組稼動チェック
                    int nowTime = Integer.parseInt(timeNowResponseBean.getTimestamp());
                    int startTime = Integer.parseInt(scheduleProgramResponseBean.getStart_time());
                    int endTime = Integer.parseInt(scheduleProgramResponseBean.getEnd_time());
                    // The window includes both ends: with start 1000 and end 2000, now 1500 plays,
                    // now 900 waits (BEFORE) and now 2100 shows the end image (END).
                    if (startTime <= nowTime && nowTime <= endTime) {
                        // 稼働中

                        // uid 取得
                        pingUid();

                    } else if (startTime > nowTime) {
                        // まだ
                        state = State.BEFORE;
                        try {
                            // A failure to load the image is ignored, so the countdown is still
                            // scheduled.
                            startImage.setUrlImage(scheduleProgramResponseBean.getStart_img_url());
                        } catch (Exception e) {
                            // 画像の取得に失敗しても処理を続行する
                        }

                        startImageBox.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);

                        // 開始時刻に番組情報を再取得するタイマーを起動
                        int playTiming = startTime - nowTime;

                        // A daemon timer, so it does not keep the process alive; the long cast in
                        // the delay keeps the multiplication from overflowing int.
                        playCountDownTimer = new Timer(true);
                        playCountDownTimer.schedule(new PlayCountDownTimerTask(), playTiming * (long) MILLISECOND);
                        BLog.d("-->LivePlayerFragment#timeNowOnResponse() PlayCountDownTimerTask :" + playTiming);

                    } else if (endTime < nowTime) {
                        // もう終わっている

                        state = State.END;

                        try {
                            startImage.setUrlImage(Preference.getEndImage());
                        } catch (Exception e) {
                            // 画像の取得に失敗しても処理を続行する
                        }
                        startImageBox.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);

                    }
                }

                // Type "2" (live) hides the time labels and seek bar and goes to pingUid without
                // any time-window check.
                if (scheduleProgramResponseBean.getType().equals("2")) {
                    // LIVE
                    mCurrentPlayTime.setVisibility(View.INVISIBLE);
                    mTotalTime.setVisibility(View.INVISIBLE);
                    timeSeekBar.setVisibility(View.INVISIBLE);


                    // uid 取得
                    pingUid();
                }

            } else {
                // Passes null for the error when the response itself is null, so the error
                // argument can be absent.
                showError(getResources().getString(R.string.live_api_error_timenow), responseBean != null ? responseBean.getError() : null);
            }

        } finally {
            BLog.d("<--LivePlayerFragment#timeNowOnResponse()");
        }
    }

    @Override
    public void timeNowOnException(Exception e) {
        BLog.w("timeNowOnException", e);
        ((ModuleBaseActivity) getActivity()).showError(e);
    }

    /**
     * pingUid API を呼び出す。
     */
    private void pingUid() {
        try {
            BLog.d("-->LivePlayerFragment#pingUid()");

            // Sent with no fields; the response supplies the uid that is copied into
            // LiveRequest.uid.
            PingUidRequestBean requestBean = new PingUidRequestBean();

            PingUidTask task = new PingUidTask();
            task.setListener(this);
            task.execute(requestBean);
        } finally {
            BLog.d("<--LivePlayerFragment#pingUid()");
        }
    }

    /**
     * pingUid API　の結果を取得する。
     */
    @Override
    public void pingUidOnResponse(PingUidResponseBean responseBean) {
        try {
            BLog.d("-->LivePlayerFragment#pingUidOnResponse()");

            if (responseBean != null && responseBean.getError() == null) {

                pingUidResponseBean = responseBean;

                // Chooses the stream lookup by program type: hdsRsm for "1", hdsLive for "2".
                if (scheduleProgramResponseBean.getType().equals("1")) {
                    hdsRsm();
                }

                if (scheduleProgramResponseBean.getType().equals("2")) {
                    hdsLive();
                }

            } else {
                showError(getResources().getString(R.string.live_api_error_pingUid), responseBean != null ? responseBean.getError() : null);
            }

        } finally {
            BLog.d("<--LivePlayerFragment#pingUidOnResponse()");
        }
    }

    @Override
    public void pingUidOnException(Exception e) {
        BLog.w("pingUidOnException", e);
        ((ModuleBaseActivity) getActivity()).showError(e);
    }

    /**
     * hdsRsm API を呼び出す。
     */
    private void hdsRsm() {
        try {
            BLog.d("-->LivePlayerFragment#hdsRsm()");

            HdsRsmRequestBean requestBean = new HdsRsmRequestBean();

            // Resource code, sequence and target come from the cached scheduleProgram response, so
            // that response must already be stored.
            requestBean.setRsmCode(scheduleProgramResponseBean.getTtlrsm_c());
            requestBean.setRsmSq(scheduleProgramResponseBean.getStryrsm_sq());
            requestBean.setTarget(scheduleProgramResponseBean.getTarget());

            HdsRsmTask task = new HdsRsmTask();
            task.setListener(this);
            task.execute(requestBean);
        } finally {
            BLog.d("<--LivePlayerFragment#hdsRsm()");
        }
    }

    /**
     * Returns true only when the receiver is playing media whose customData "pid" equals the given
     * pid; if the receiver is not playing, a Cast connection exception occurs or customData has no
     * "pid", the result is false.
     */
    private Boolean isSamePlayingProgram(String pid) {
        Boolean result = false;
        try {
            if (ChromeCastManager.getInstance().isRemoteMediaPlaying()) {

                String remotePid = ChromeCastManager.getInstance().getRemoteMediaInformation().getCustomData().getString("pid");

                if (remotePid.equals(pid)) {
                    result = true;
                }

            } else {
                result = false;
            }
        } catch (TransientNetworkDisconnectionException e) {
            e.printStackTrace();
            result = false;
        } catch (NoConnectionException e) {
            e.printStackTrace();
            result = false;
        } catch (JSONException e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }


    /**
     * hdsRsm API の結果を取得する。
     */
    @Override
    public void hdsRsmOnResponse(HdsRsmResponseBean responseBean) {
        try {
            BLog.d("-->LivePlayerFragment#hdsRsmOnResponse()");

            if (responseBean != null && responseBean.getError() == null) {

                // When the receiver already plays this program, nothing is reloaded, so playback
                // continues; only the time labels and seek bar maximum are refreshed.
                if (isSamePlayingProgram(scheduleProgramResponseBean.getPid())) {
                    // chromecastで再生している番組が同じ場合は、何も処理をしない。ただし、情報だけ更新する
                    updateMovieInfo();
                } else {

                    int scheduleStartTime = Integer.parseInt(scheduleProgramResponseBean.getStart_time());
                    int nowTime = Integer.parseInt(timeNowResponseBean.getTimestamp());

                    // Start offset in ms, so the receiver joins at the elapsed point, for example
                    // now 1500 and start 1000 give 500000.
                    int position = (nowTime - scheduleStartTime) * MILLISECOND;
                    BLog.d("hdsRsmOnResponse:【%s】", responseBean.getHls());

                    LiveRequest liveRequest = new LiveRequest();

                    // live_type is 1 here and 0 in hdsLiveOnResponse, which tells the receiver's
                    // LiveRequest the two program kinds apart.
                    liveRequest.live_type = 1;
                    liveRequest.start_time = Integer.parseInt(scheduleProgramResponseBean.getStart_time());                         //番組開始時間(epoch時間)
                    liveRequest.end_time = Integer.parseInt(scheduleProgramResponseBean.getEnd_time());                         //番組終了時間(epoch時間)
                    liveRequest.uid = pingUidResponseBean.getUid();                    //pingUidで取得したID
                    liveRequest.pid = scheduleProgramResponseBean.getPid();                  //scheduleProgramで取得したID
                    liveRequest.hls = responseBean.getHls();                //パブリッシュポイントURL
                    liveRequest.ping = scheduleProgramResponseBean.getPing();                //PingURL
                    // Chosen by the token saved in ticketingOnResponse; payment_type 1 also sends
                    // the dome ping, pid and token from the schedule response.
                    String ticket = Preference.getToken();
                    if (ticket != null && ticket.length() > 0) {
                        liveRequest.payment_type = 1;
                        liveRequest.dome_ping = scheduleProgramResponseBean.getDome_ping();
                        liveRequest.dome_pid = scheduleProgramResponseBean.getDome_pid();
                        liveRequest.dome_token = scheduleProgramResponseBean.getDome_token();
                    } else {
                        liveRequest.payment_type = 0;
                    }

                    liveRequest.liveTitle = liveTitle;
                    liveRequest.memberLevel = memberLebel;
                    liveRequest.contents_id = contentsId;
                    liveRequest.image_url = thumbImageUrl;

                    liveRequest.liveApiHost = CHROME_LIVEAPI_HOST;
                    liveRequest.domeApiHost = CHROME_DOMEAPI_HOST;

                    liveRequest.setThumbImageURL(thumbImageUrl);
                    liveRequest.setTitle(liveTitle);
                    liveRequest.setSubtitle("");
                    // The HLS URL from hdsRsm is used unchanged as the video URL.
                    liveRequest.setVideoUrl(liveRequest.hls);
                    MediaInfo mediaInfo = liveRequest.getPlayMediaInfo();
                    try {
                        // Autoplay starts at the computed position; on success the thumbnail is
                        // shown in the start box, while Cast connection failures are only logged
                        // and leave the screen as it was.
                        ChromeCastManager.getInstance().loadMedia(mediaInfo, true, position);
                        startImage.setUrlImage(thumbImageUrl);
                        startImageBox.setVisibility(View.VISIBLE);

                    } catch (TransientNetworkDisconnectionException e) {
                        Timber.d("!!!! TransientNetworkDisconnectionException ChromeCastPalyerFragment#prepareRemoteMediaPlayer()");
                        e.printStackTrace();
                    } catch (NoConnectionException e) {
                        Timber.d("!!!! NoConnectionException ChromeCastPalyerFragment#prepareRemoteMediaPlayer()");
                        e.printStackTrace();
                    }
                }
            } else {
                showError(getResources().getString(R.string.live_api_error_hdsRsm), responseBean != null ? responseBean.getError() : null);
            }

        } finally {
            BLog.d("<--LivePlayerFragment#hdsRsmOnResponse()");
        }
    }

    @Override
    public void hdsRsmOnException(Exception e) {
        BLog.w("hdsRsmOnException", e);
        ((ModuleBaseActivity) getActivity()).showError(e);
    }

    /**
     * hdsLive API を呼び出す。
     */
    private void hdsLive() {
        try {
            BLog.d("-->LivePlayerFragment#hdsLive()");

            HdsLiveRequestBean requestBean = new HdsLiveRequestBean();

            requestBean.setStream(scheduleProgramResponseBean.getStream());
            requestBean.setTarget(scheduleProgramResponseBean.getTarget());

            HdsLiveTask task = new HdsLiveTask();
            task.setListener(this);
            task.execute(requestBean);
        } finally {
            BLog.d("<--LivePlayerFragment#hdsLive()");
        }
    }

    /**
     * hdsLive API の結果を取得する。
     */
    @Override
    public void hdsLiveOnResponse(HdsLiveResponseBean responseBean) {
        try {
            BLog.d("-->LivePlayerFragment#hdsLiveOnResponse()");

            if (responseBean != null && responseBean.getError() == null) {

                BLog.d("hdsLiveOnResponse:【%s】", responseBean.getHls());

                // The HLS URL arrives URL-encoded; if the decode throws, the URL stays "" and is
                // still sent.
                String url = "";
                try {
                    url = URLDecoder.decode(responseBean.getHls(), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                LiveRequest liveRequest = new LiveRequest();

                liveRequest.live_type = 0;
                liveRequest.start_time = Integer.parseInt(scheduleProgramResponseBean.getStart_time());                         //番組開始時間(epoch時間)
                liveRequest.end_time = Integer.parseInt(scheduleProgramResponseBean.getEnd_time());                         //番組終了時間(epoch時間)
                liveRequest.uid = pingUidResponseBean.getUid();                    //pingUidで取得したID
                liveRequest.pid = scheduleProgramResponseBean.getPid();                  //scheduleProgramで取得したID
                liveRequest.hls = url;                //パブリッシュポイントURL
                liveRequest.ping = scheduleProgramResponseBean.getPing();                //PingURL


                // Payment type here depends on the ticket passed in the Bundle, and type 1 adds
                // the dome fields from the schedule response.
                String ticket = Preference.getTicket();
                if (ticket != null && ticket.length() > 0) {
                    liveRequest.payment_type = 1;
                    liveRequest.dome_ping = scheduleProgramResponseBean.getDome_ping();
                    liveRequest.dome_pid = scheduleProgramResponseBean.getDome_pid();
                    liveRequest.dome_token = scheduleProgramResponseBean.getDome_token();
                } else {
                    liveRequest.payment_type = 0;
                }
                liveRequest.liveTitle = liveTitle;
                liveRequest.memberLevel = memberLebel;
                liveRequest.contents_id = contentsId;
                liveRequest.image_url = thumbImageUrl;

                liveRequest.liveApiHost = CHROME_LIVEAPI_HOST;
                liveRequest.domeApiHost = CHROME_DOMEAPI_HOST;


                liveRequest.setThumbImageURL(thumbImageUrl);
                liveRequest.setTitle(liveTitle);
                liveRequest.setSubtitle("");
                liveRequest.setVideoUrl(liveRequest.hls);
                // Marks the media as a live stream, and loading starts at position 0 rather than
                // at an elapsed offset.
                liveRequest.setStreamType(MediaInfo.STREAM_TYPE_LIVE);
                MediaInfo mediaInfo = liveRequest.getPlayMediaInfo();
                try {
                    ChromeCastManager.getInstance().loadMedia(mediaInfo, true, 0);
                    startImage.setUrlImage(thumbImageUrl);
                    startImageBox.setVisibility(View.VISIBLE);

                } catch (TransientNetworkDisconnectionException e) {
                    Timber.d("!!!! TransientNetworkDisconnectionException ChromeCastPalyerFragment#prepareRemoteMediaPlayer()");
                    e.printStackTrace();
                } catch (NoConnectionException e) {
                    Timber.d("!!!! NoConnectionException ChromeCastPalyerFragment#prepareRemoteMediaPlayer()");
                    e.printStackTrace();
                }
            } else {
                showError(getResources().getString(R.string.live_api_error_hdsLive), responseBean != null ? responseBean.getError() : null);
            }

        } finally {
            BLog.d("<--LivePlayerFragment#hdsLiveOnResponse()");
        }
    }

    @Override
    public void hdsLiveOnException(Exception e) {
        BLog.w("hdsLiveOnException", e);
        ((ModuleBaseActivity) getActivity()).showError(e);
    }

    /**
     * ticketValidate API を呼び出す。
     */
    private void ticketValidate() {
        try {
            BLog.d("-->LivePlayerFragment#ticketValidate()");

            TicketValidateRequestBean requestBean = new TicketValidateRequestBean();

            // Checks the stored token against the current program's pid; the result arrives in
            // ticketValidateOnResponse.
            requestBean.setPid(scheduleProgramResponseBean.getPid());
            requestBean.setToken(Preference.getToken());

            TicketValidateTask task = new TicketValidateTask();
            task.setListener(this);
            task.execute(requestBean);
        } finally {
            BLog.d("<--LivePlayerFragment#ticketValidate()");
        }
    }

    /**
     * ticketValidate API の結果を取得する。
     */
    @Override
    public void ticketValidateOnResponse(TicketValidateResponseBean responseBean) {
        try {
            BLog.d("-->LivePlayerFragment#ticketValidateOnResponse()");

            if (responseBean != null && responseBean.getError() == null) {
                // A successful response whose status is "invalid" in any letter case hides the
                // progress container; any other status changes nothing.
                if (responseBean.getStatus().toLowerCase().equals("invalid")) {
                    showError(getResources().getString(R.string.live_api_error_ticketValidate_invalid));
                }
            } else {
                showError(getResources().getString(R.string.live_api_error_ticketValidate_error), responseBean != null ? responseBean.getError() : null);
            }

        } finally {
            BLog.d("<--LivePlayerFragment#ticketValidateOnResponse()");
        }
    }

    @Override
    public void ticketValidateOnException(Exception e) {
        BLog.w("ticketValidateOnException", e);
        ((ModuleBaseActivity) getActivity()).showError(e);
    }

    /**
     * エラー時にプログレスバーを非表示にする。
     *
     * @param message エラーメッセージ
     */
    private void showError(String message) {
        // All three showError overloads do the same thing: hide the progress container.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * エラー時にプログレスバーを非表示にする。
     *
     * @param message エラーメッセージ
     */
    private void showError(String message, BaseResponseBean.ErrorAttr error) {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * エラー時にプログレスバーを非表示にする。
     *
     * @param e 例外
     */
    private void showError(Exception e) {
        progressBar.setVisibility(View.GONE);
    }

    //----------------------------------------------------------------
    //Viewイベントリスナー
    //----------------------------------------------------------------

    @Override
    public void onClick(View v) {
        // Receives clicks on parentView and only logs entry and exit.
        try {
            BLog.d("-->LivePlayerFragment#onClick()");

        } finally {
            BLog.d("<--LivePlayerFragment#onClick()");
        }
    }

    /**
     * Reads the receiver's duration and position in ms, formats both for the labels and matches
     * the seek bar's maximum to the duration; Cast connection failures are logged and leave the
     * views unchanged.
     */
    private void updateMovieInfo() {
        try {
            Long duration = ChromeCastManager.getInstance().getMediaDuration();
            Long currentPosition = ChromeCastManager.getInstance().getCurrentMediaPosition();

            Timber.d("media duration : " + duration + "  currentPosition : " + currentPosition);

            // Converts Long to Integer by way of the decimal string, because the seek bar and
            // convertTimeString take int values.
            Integer durationInt = new Integer(duration.toString());
            Integer currentPositionInt = new Integer(currentPosition.toString());

            String durationTimeString = convertTimeString(durationInt);
            String currentTimeString = convertTimeString(currentPositionInt);

            mCurrentPlayTime.setText(currentTimeString);
            mTotalTime.setText(durationTimeString);


            // Sets the maximum only when it changed, so repeated status updates do not reset the
            // seek bar range.
            if (timeSeekBar.getMax() != durationInt) {
                timeSeekBar.setMax(durationInt);
            }
        } catch (NoConnectionException e) {
            e.printStackTrace();
        } catch (TransientNetworkDisconnectionException e) {
            e.printStackTrace();
        }


    }


    /**
     * Formats milliseconds as mm:ss under one hour and as h:mm:ss from one hour up, for example
     * 75000 gives "01:15" and 3723000 gives "1:02:03"; the fixed locale keeps the digit format the
     * same on every device.
     */
    private String convertTimeString(Integer milliSeconds) {
        String string = "";

        Integer seconds = milliSeconds / 1000;
        if (seconds / 60 / 60 == 0) {
            string = String.format(Locale.JAPAN, "%02d:%02d", ((seconds / 60) % 60), seconds % 60);
        } else {
            string = String.format(Locale.JAPAN, "%d:%02d:%02d", (seconds / 60) / 60, (seconds / 60) % 60, seconds % 60);
        }

        return string;
    }


    /**
     * Runs once on the Timer thread at program start; it cancels and clears its own timer, then
     * posts scheduleProgram to the main thread, so the chain runs again and now passes the time
     * check.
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
                        //メインスレッド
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
     * Updates the current-time label on every progress change, including changes made by
     * mProgressWatcher; the touch-tracking callbacks are empty because the seek bar is disabled.
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        boolean isUserTracking = false;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            mCurrentPlayTime.setText(convertTimeString(progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * 番組の状態。
     */
    private enum State {
        NONE,
        BEFORE,
        CASTING,
        END
    }

    /**
     * Registered in onAfterCreate and removed in onDestroy; reacts to receiver status changes.
     */
    VideoCastConsumer castConsumer = new VideoCastConsumerImpl() {

        @Override
        public void onRemoteMediaPlayerStatusUpdated() {

            // 再生情報を更新し、番組が終了していれば終了画像を表示する
            updateMovieInfo();
            // Player state and idle reason are read from the same RemoteMediaPlayer media status.
            int playerState = ChromeCastManager.getInstance().getRemoteMediaPlayer().getMediaStatus().getPlayerState();
            int idleReason = ChromeCastManager.getInstance().getRemoteMediaPlayer().getMediaStatus().getIdleReason();

            // Only an idle player whose reason is FINISHED counts as the end of the program; then
            // the end image is shown and the controls and progress container are hidden, while
            // other idle reasons leave the screen as it is.
            if (playerState == MediaStatus.PLAYER_STATE_IDLE && idleReason == MediaStatus.IDLE_REASON_FINISHED) {
                try {
                    startImage.setUrlImage(com.brinoren.sfs.tenant.module.live.core.Preference.getEndImage());
                } catch (Exception e) {
                    // 画像の取得に失敗しても処理を続行する
                }

                startImageBox.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                controlBase.setVisibility(View.GONE);
            }
        }

        @Override
        public void onRemoteMediaPlayerMetadataUpdated() {
            // Metadata changes are only passed to the base implementation.
            super.onRemoteMediaPlayerMetadataUpdated();
        }

    };
}
