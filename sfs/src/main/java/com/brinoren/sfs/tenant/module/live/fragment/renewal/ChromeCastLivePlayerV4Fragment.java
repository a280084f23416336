/*
 * Drives a Chromecast session for a scheduled live or pseudo-live program from inside a parent
 * live-detail fragment. On creation it reads the arguments bundle and the parent's play data, then
 * sizes the player to the passed screen dimensions. livePlay then builds a LiveRequest and loads
 * it on the receiver, unless the receiver already plays the same contents id. After loading, a
 * main-thread Handler loop runs a monitor every second: it derives server time from the stored
 * base server and device times, ends playback once the delivery window closes or the receiver
 * reports it finished, keeps pseudo-live playback within 30 seconds of the schedule, and
 * periodically refreshes an emergency ticker. Remote status and progress callbacks, registered
 * between onResume and onPause, keep the time labels and seek bar in step, and finishPlayer
 * reports the outcome to the parent fragment.
 */
package com.brinoren.sfs.tenant.module.live.fragment.renewal;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brinoren.chromecast_sender_sdk_android.ChromeCastManager;
import com.brinoren.chromecast_sender_sdk_android.DataModels.LiveRequest;
import com.brinoren.chromecast_sender_sdk_android.cast.exceptions.NoConnectionException;
import com.brinoren.chromecast_sender_sdk_android.cast.exceptions.TransientNetworkDisconnectionException;
import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.libapi.bean.request.renewal.GetLiveEmergencyMessageRequestBean;
import com.brinoren.sfs.libapi.bean.response.LiveParamV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetLiveEmergencyMessageResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetLiveEmergencyMessageTaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetLiveEmergencyMessageTask;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;
import com.brinoren.sfs.tenant.module.base.renewal.fragment.LivePlayerBaseCompatFragment;
import com.brinoren.sfs.tenant.module.base.view.UrlImageView;
import com.brinoren.sfs.tenant.module.music.service.SFSMusicPlayerService;
import com.brinoren.sfs.tenant.module.vod.helper.NPFHelper;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailSeekBar;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

import timber.log.Timber;

/**
 * Registered as the click listener of parentView in instantiateControlViews; its onClick only
 * logs.
 */
public class ChromeCastLivePlayerV4Fragment extends LivePlayerBaseV4Fragment implements View.OnClickListener {

    /**
     * Milliseconds per second; the bundle's delivery, base and timestamp values are seconds, so
     * they are multiplied by this before being compared with Date values, and convertTimeString
     * divides by it.
     */
    private static final int MILLISECOND = 1000;
    /**
     * Seconds per minute and minutes per hour, used by convertTimeString to split a second count
     * into hours, minutes and seconds.
     */
    private static final int DECIMAL_60 = 60;

    /**
     * Number of monitor ticks between emergency message refreshes; at one tick per second this is
     * roughly ten seconds, on top of the fetch made when monitoring starts.
     */
    private final int emergencyCount = 10;

    private View view;
    //コントロールViews
    RelativeLayout controlBase;
    private RelativeLayout parentView;
    private TextView castingTitleView;
    // 動画の再生時間
    private TextView mCurrentPlayTime;
    // 動画のトータル時間
    private TextView mTotalTime;
    private ThumbnailSeekBar timeSeekBar;
    private LinearLayout progressBar;
    private UrlImageView startImage;
    private RelativeLayout startImageBox;
    private FrameLayout emergencyLayout;
    private TextView emergencyTextView;
    /**
     * Last emergency text shown; a new response changes the ticker's visibility only when its text
     * differs from this value.
     */
    private String bkEmergencyText = "";

    /**
     * Player width and height from the bundle, applied to parentView, baseView and startImageBox;
     * a missing key yields 0.
     */
    int screenw;
    int screenh;
    private String endImageUrl;
    private String thumbImageUrl;
    /**
     * Daemon timer created only while waiting for a future start time; PlayCountDownTimerTask
     * cancels and clears it when it fires.
     */
    private Timer playCountDownTimer;
    /**
     * Play data taken from the parent fragment; its play URL, playlog key and live type feed
     * livePlay and both LiveRequest builders.
     */
    private LiveParamV2ResponseBean.DataAttr DataAttrV2;
    private String liveTitle;
    private Integer contentsId;
    private Integer memberLebel;
    /**
     * Delivery window and clock bases, all in seconds, read only when the parent is a
     * LivePlayerBaseCompatFragment; with any other parent they remain null.
     */
    private Long deliveryStartDateNum;
    private Long deliveryEndDateNum;
    private Long timestamp;
    /**
     * baseServerTime and baseDeviceTime are a pair of readings; the monitors add the device time
     * elapsed since baseDeviceTime to baseServerTime to estimate the current server time.
     */
    private Long baseServerTime;
    private Long baseDeviceTime;
    /**
     * Live contents id sent in the emergency message request; -1, the default when the key is
     * absent, turns those requests off.
     */
    private int mLiveContentsID;
    /**
     * Tick counter shared by both monitor loops; each loop resets it to 0 when it triggers an
     * emergency fetch.
     */
    private int emergencyCounter = 0;

    /**
     * Argument keys the caller fills in; string keys are read with getString and numeric ones with
     * getInt or getLong, so a missing numeric key reads as 0, except
     * BUNDLE_PARAM_LIVE_CONTENTS_ID, which defaults to -1.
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
    public static final String BUNDLE_PARAM_THUMB_IMAGE_URL = "thumbimage";
    public static final String BUNDLE_PARAM_TICKET = "ticket";
    public static final String BUNDLE_PARAM_WIDTH = "width";
    public static final String BUNDLE_PARAM_HEIGHT = "height";
    public static final String BUNDLE_PARAM_TITLE = "livetitle";
    public static final String BUNDLE_PARAM_MEMBER_LEVEL = "memberlevel";

    public static final String BUNDLE_PARAM_CONTENTS_ID = "contents_id";
    public static final String BUNDLE_PARAM_LIVE_CONTENTS_ID = "live_contents_id";
    public static final String BUNDLE_PARAM_DELIVERY_START_DATE = "delivery_start_date";
    public static final String BUNDLE_PARAM_DELIVERY_END_DATE = "delivery_end_date";
    public static final String BUNDLE_PARAM_TIMESTAMP = "timestamp";
    public static final String BUNDLE_PARAM_BASE_SERVER_DATE = "base_server_date";
    public static final String BUNDLE_PARAM_BASE_DEVICE_DATE = "base_device_date";

    /**
     * Host values copied into every LiveRequest built here, as liveApiHost and domeApiHost.
     */
    protected static final String CHROME_LIVEAPI_HOST = "http://live-api.example/";
    protected static final String CHROME_DOMEAPI_HOST = "http://dome-api.example/";

    /**
     * Set to BEFORE or END by timeNowV2 when the stored timestamp falls outside the delivery
     * window.
     */
    private State state = State.NONE;
    /**
     * handler carries timer callbacks back to the main thread; playMonitoringHandler runs the
     * once-per-second monitor loops and has its callbacks removed in finishPlayer and onDestroy.
     */
    private Handler handler = null;
    private Handler playMonitoringHandler = null;

    private enum State{
        NONE,
        BEFORE,
        CASTING,
        END
    }

    /**
     * The runnables are kept as fields so the monitor can repost the same instance and
     * removeCallbacksAndMessages can drop it.
     */
    private final Runnable playMonitoringPseudoLiveRunnable = new Runnable() {
        @Override
        public void run() {
            playMonitoringPseudoLive();
        }
    };

    private final Runnable playMonitoringLiveRunnable = new Runnable() {
        @Override
        public void run() {
            playMonitoringLive();
        }
    };

    public ChromeCastLivePlayerV4Fragment() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialises the shared cast manager with the hosting activity before any view or media
        // call uses it.
        ChromeCastManager.getInstance().castInit(getActivity());
    }
    /**
     *  Create ChromeCast layout
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_module_live_detail_chrome_player, container, false);

        // setContentView, setListeners and onAfterCreate run in this order because onAfterCreate
        // needs the views and play data set up by setContentView; any exception from them is
        // logged and shown as an error toast, and the inflated view is still returned.
        try {
            this.setContentView(view);
            this.setListeners();
            this.onAfterCreate();

        } catch (final Exception e) {
            BLog.e("PlayBaseFragment#onCreateView", e);
            ToastManager.showErrToast(getActivity(), 1);
        } finally {
            BLog.d("<-- PlayBaseFragment#onCreate");
        }
        return view;
    }

    /**
     * Viewの初期設定
     */
    @Override
    protected void setContentView(View view) {
        this.view = view;
        try{
            BLog.d("-->ChromeCastLivePlayerV4Fragment#setContentView()");
            // Parameters are read first so that screenw and screenh are set before parentView is
            // resized below.
            getBundleParameters();
            instantiateControlViews();

            //画面サイズ変更
            final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) parentView.getLayoutParams();
            // Resizes the player container to the bundle dimensions with no left, right or top
            // margin.
            lp.width = screenw;
            lp.height = screenh;
            lp.leftMargin = 0;
            lp.rightMargin = 0;
            lp.topMargin = 0;
            parentView.setLayoutParams(lp);
            // Sets the shared lock-screen preference to true while this player is shown.
            Preference.setLockScreen(true);

        }finally {
            BLog.d(String.format("<--ChromeCastLivePlayerV4Fragment#setContentView()"));
        }
    }


    /**
     * Lets the parent change only the container height after creation; setContentView must have
     * run first so that parentView is not null.
     */
    public void changePlayerControllerHeight(int height) {
        //コントローラーの高さ調整
        final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) parentView.getLayoutParams();
        lp.height = height;
        parentView.setLayoutParams(lp);
    }

    @Override
    public void onResume() {
        try{
            BLog.d("-->LivePlayerFragment#onResume()");
            super.onResume();
            // Keeps the screen awake while the fragment is resumed; onPause clears the flag.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Status and progress listeners are registered only while resumed, so the labels and
            // seek bar stop updating in the background; onPause removes the same instances.
            ChromeCastManager.getInstance().registerRemoteMediaCallback(remoteMediaCallback);
            ChromeCastManager.getInstance().addProgressListener(progressListener);
        } finally {
            BLog.d("<--LivePlayerFragment#onResume()");
        }
    }

    @Override
    public void onPause() {
        try{
            BLog.d("-->LivePlayerFragment#onPause()");
            super.onPause();
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            ChromeCastManager.getInstance().unregisterRemoteMediaCallback(remoteMediaCallback);
            ChromeCastManager.getInstance().removeProgressListener(progressListener);
        } finally {
            BLog.d("<--LivePlayerFragment#onPause()");
        }
    }

    @Override
    public void onDestroy() {
        try {
            Timber.d("-->ChromeCastLivePlayerV4Fragment#onDestroy()");
            BLog.d("-->LivePlayerFragment#onDestroy()");

            // removeCallbacksAndMessages
            if (playMonitoringHandler != null) {
                // Drops any pending monitor runnable so the loop cannot touch this fragment's
                // views after it is destroyed.
                playMonitoringHandler.removeCallbacksAndMessages(null);
            }
            super.onDestroy();
        }catch (Exception e){
            Timber.d("ChromeCastLivePlayerV4Fragment#onDestroy()", e);
            BLog.d("LivePlayerFragment#onDestroy()", e);
        } finally {
            Timber.d("<--ChromeCastLivePlayerV4Fragment#onDestroy()");
            BLog.d("<--LivePlayerFragment#onDestroy()");
        }
    }

    /**
     * Reads the arguments bundle, passes the live module settings to that module's Preference
     * through inizialize, and keeps the values this fragment needs; getArguments must return a
     * bundle, or the first getString throws.
     */
    private void getBundleParameters(){
        final Bundle bundle = this.getArguments();

        final String tenantid = bundle.getString(BUNDLE_PARAM_TENANTID);
        final String bchid = bundle.getString(BUNDLE_PARAM_BCHID);
        final String livecode = bundle.getString(BUNDLE_PARAM_LIVECODE);
        // The membership value arrives as an int and is stored as its decimal string, so a missing
        // key becomes "0".
        final String mbtc = Integer.toString(bundle.getInt(BUNDLE_PARAM_MBTC));
        final String delay = bundle.getString(BUNDLE_PARAM_DELAY);
        final String liveapi = bundle.getString(BUNDLE_PARAM_LIVEAPI);
        final String domeapi = bundle.getString(BUNDLE_PARAM_DOMEAPI);
        final String soonimage = bundle.getString(BUNDLE_PARAM_SOONIMAGE);
        final String endimage = bundle.getString(BUNDLE_PARAM_ENDIMAGE);
        final String ticket = bundle.getString(BUNDLE_PARAM_TICKET);

        com.brinoren.sfs.tenant.module.live.core.Preference.inizialize(getActivity().getBaseContext(), tenantid, bchid, livecode, mbtc, delay, liveapi, domeapi, soonimage, endimage, ticket);

        screenw = bundle.getInt(BUNDLE_PARAM_WIDTH);
        screenh = bundle.getInt(BUNDLE_PARAM_HEIGHT);
        endImageUrl = endimage;
        thumbImageUrl = bundle.getString(BUNDLE_PARAM_THUMB_IMAGE_URL);
        liveTitle = bundle.getString(BUNDLE_PARAM_TITLE);
        contentsId = bundle.getInt(BUNDLE_PARAM_CONTENTS_ID);
        memberLebel = bundle.getInt(BUNDLE_PARAM_MEMBER_LEVEL);
        // The default -1 marks that no live contents id was given; getLiveEmergencyMessageData
        // then returns at once.
        mLiveContentsID = bundle.getInt(BUNDLE_PARAM_LIVE_CONTENTS_ID, -1);
        // Play data and the schedule come only from a parent of this type; with any other parent,
        // the unboxing in livePlay throws inside onAfterCreate and onCreateView shows the error
        // toast.
        if(this.getParentFragment() instanceof LivePlayerBaseCompatFragment){
            DataAttrV2 = ((LivePlayerBaseCompatFragment)this.getParentFragment()).getDataAttrV2();
            deliveryStartDateNum = bundle.getLong(BUNDLE_PARAM_DELIVERY_START_DATE);
            deliveryEndDateNum = bundle.getLong(BUNDLE_PARAM_DELIVERY_END_DATE);
            timestamp = bundle.getLong(BUNDLE_PARAM_TIMESTAMP);
            baseServerTime = bundle.getLong(BUNDLE_PARAM_BASE_SERVER_DATE);
            baseDeviceTime = bundle.getLong(BUNDLE_PARAM_BASE_DEVICE_DATE);
        }
    }

    /**
     * View取得
     */
    private void instantiateControlViews() {
        // Looks up every view used later and resets the ticker and the finish guard, so it must
        // run before onAfterCreate and the monitors.
        parentView = (RelativeLayout) view.findViewById(R.id.parentView);
        controlBase = (RelativeLayout)view.findViewById(R.id.chrome_control_base);
        startImageBox = (RelativeLayout)view.findViewById(R.id.chrome_startImageBox);
        startImage = (UrlImageView)view.findViewById(R.id.chrome_startImage);
        progressBar = (LinearLayout) view.findViewById(R.id.chrome_seekbar_container);
        timeSeekBar = (ThumbnailSeekBar) view.findViewById(R.id.chrome_cast_seekBar);
        // The seek bar is display only; it follows remote progress, but the user cannot drag it.
        timeSeekBar.setEnabled(false);
        mCurrentPlayTime = (TextView) view.findViewById(R.id.chrome_current_play_time);
        mTotalTime = (TextView) view.findViewById(R.id.chrome_tola_time);
        castingTitleView = (TextView) view.findViewById(R.id.casting_title_textview);
        // The casting caption is filled in only when a device is already connected; otherwise the
        // layout's default text remains.
        if (ChromeCastManager.getInstance().isConnected()) {
            String titleText = getString(R.string.chrome_cast_casting, ChromeCastManager.getInstance().getDeviceName());
            castingTitleView.setText(titleText);
        }

        emergencyLayout = (FrameLayout) view.findViewById(R.id.live_detail_emergency_info_area);
        emergencyTextView = (TextView)view.findViewById(R.id.live_detail_emergency_text);
        emergencyTextView.setText("");
        emergencyLayout.setVisibility(View.GONE);
        bkEmergencyText = "";

        // Clears the re-entry guard of finishPlayer for a fresh view.
        finishPlayerFlag = false ;

        // Created here on the main thread so that PlayCountDownTimerTask can post timeNowV2 back
        // to it.
        handler = new Handler();
        setOnClickListener(parentView, this);
    }

    /**
     * Gives baseView and startImageBox new layout params of exactly screenw by screenh, replacing
     * any rules or margins set for them in the layout file.
     */
    private void adjustImageView(){
        RelativeLayout baseView = (RelativeLayout)view.findViewById(R.id.baseView);
        RelativeLayout.LayoutParams apLayoutParams = new RelativeLayout.LayoutParams(screenw, screenh) ;
        baseView.setLayoutParams(apLayoutParams);

        RelativeLayout.LayoutParams sibLayoutParams = new RelativeLayout.LayoutParams(screenw, screenh) ;
        startImageBox.setLayoutParams(sibLayoutParams);
    }

    @Override
    protected void findViews() {
        try {
            BLog.d("-->LivePlayerFragment#findViews()");
        } finally {
            BLog.d("<--LivePlayerFragment#findViews()");
        }
    }

    @Override
    protected void setListeners() {
        try {
            BLog.d("-->LivePlayerFragment#setListeners()");
        } finally {
            BLog.d("<--LivePlayerFragment#setListeners()");
        }
    }

    @Override
    protected void onAfterCreate() throws Exception {
        try {
            BLog.d("-->LivePlayerFragment#onAfterCreate()");
            // The listener is attached before livePlay so that seek bar progress updates the
            // current-time label as soon as remote progress arrives.
            timeSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
            adjustImageView();
            // Starts casting straight away without the schedule check in timeNowV2; the monitor
            // loop then ends playback if the server time is outside the window.
            livePlay();
            // Stops the app's own music player service so it does not play alongside the cast.
            SFSMusicPlayerService.musicStopCommand(this.getActivity().getApplicationContext());
        } finally {
            BLog.d("<--LivePlayerFragment#onAfterCreate()");
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        try {
            BLog.d("-->LivePlayerFragment#onConfigurationChanged()");
            super.onConfigurationChanged(newConfig);
            final int orientation = newConfig.orientation;

        } finally {
            BLog.d("<--LivePlayerFragment#onConfigurationChanged()");
        }
    }

    /**
     * Chooses what to show from the stored timestamp and delivery window; live_type "1" is
     * scheduled playback, "2" plays at once with the time controls hidden, and any other value
     * does nothing.
     */
    private void timeNowV2(){
        try {
            String live_type = DataAttrV2.getLive_type().toString();
            if (live_type.equals("1")) {
                long now = timestamp;
                long startTime = deliveryStartDateNum;
                long endTime = deliveryEndDateNum;
                // The window is inclusive: a now equal to the start or the end still plays.
                if (startTime <= now && now <= endTime) {
                    //配信時間内
                    livePlay();

                } else if (startTime > now) {
                    //START前
                    state = State.BEFORE;

                    //開始画像表示
                    try {
                        String soonImage = com.brinoren.sfs.tenant.module.live.core.Preference.getSoonImage();
                        startImage.setUrlImage(soonImage);
                    }catch (Exception e){}

                    startImageBox.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    //START時刻にライブ再生を実行
                    long playInterval = startTime - now;
                    // A daemon timer thread, so a pending countdown does not keep the process
                    // alive.
                    playCountDownTimer = new Timer(true);
                    playCountDownTimer.schedule(new PlayCountDownTimerTask(), playInterval * MILLISECOND);
                    BLog.d("-->LivePlayerFragment#timeNowOnResponse() PlayCountDownTimerTask :" + playInterval);

                } else if (endTime < now) {
                    //時間切れ
                    state = State.END;

                    //終了画像表示
                    try {
                        String endImage = com.brinoren.sfs.tenant.module.live.core.Preference.getEndImage();
                        startImage.setUrlImage(endImage);
                    }catch (Exception e){}

                    startImageBox.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
            if(live_type.equals("2")) {
                mCurrentPlayTime.setVisibility(View.INVISIBLE);
                mTotalTime.setVisibility(View.INVISIBLE);
                timeSeekBar.setVisibility(View.INVISIBLE);
                // Type "2" is not 1, so livePlay sends it through hdsLiveV2.
                livePlay();
            }

        } finally {
            BLog.d("<--LivePlayerFragment#timeNow()");
        }

    }

    /***
     * chromecastで再生中のメディアが同じコンテンツか判定
     * @return 同じコンテンツならtrue
     */
    private Boolean isSamePlayingPrograｍV2() {
        // Reads contents_id from the custom data of the media the receiver is playing and compares
        // it with this fragment's contents id; when nothing is playing or any call throws, the
        // result is false and the caller loads the media anew.
        Boolean flag = false;
        try {
            if (ChromeCastManager.getInstance().isRemoteMediaPlaying()) {
                int idNum = ChromeCastManager.getInstance().getRemoteMediaInformation().getCustomData().getInt("contents_id");
                // contentsId is unboxed here, so the comparison is by value.
                flag = (contentsId == idNum);
            }

        } catch (TransientNetworkDisconnectionException e) {
            e.printStackTrace();
        } catch (NoConnectionException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Loads pseudo-live playback so the receiver joins at the point the schedule has reached, then
     * starts the pseudo-live monitor.
     */
    private void hdsRsmV2() {
        long time = 0;
        // Server time in whole seconds is baseServerTime plus the device milliseconds elapsed
        // since baseDeviceTime, truncated by the division; for example, baseDevice 1000,
        // baseServer 1060 and a device clock of 1030000 ms give 30000 ms elapsed and a now of
        // 1090, so a start of 1000 gives a time of 90 seconds.
        long oldTime = ((new Date().getTime()) - (baseDeviceTime * 1000));
        long now = (((baseServerTime * 1000) + oldTime) / 1000);
        time = (now - deliveryStartDateNum);
        BLog.d("hdsRsmV2:【%s】", DataAttrV2.getPlayparam().getUrl());
        LiveRequest liveRequest = new LiveRequest();
        // 疑似ライブ
        liveRequest.live_type = 1;
        liveRequest.start_time = deliveryStartDateNum;
        liveRequest.end_time = deliveryEndDateNum;
        liveRequest.hls = DataAttrV2.getPlayparam().getUrl();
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

        // Viewing-log settings for the receiver: the endpoint, the interval, timeout and error
        // limit from NPFHelper, and the playlog key from the play data.
        liveRequest.vl_url = "https://loghouse.example/production/npfvlogput";
        liveRequest.vl_interval_sec = NPFHelper.VL_INTERVAL_SEC.toString();
        liveRequest.vl_timeout_sec = NPFHelper.VL_TIMEOUT_SEC.toString();
        liveRequest.vl_errlimit_cnt = NPFHelper.VL_ERRLIMIT_CNT.toString();
        liveRequest.setPlaylog_key(DataAttrV2.getPlaylog().getKey());

        // Built after all fields are set, so the MediaInfo carries the values assigned above.
        MediaInfo mediaInfo = liveRequest.getPlayMediaInfo();

        try {
            // MediaInfo情報を取得し、Casting
            if (!isSamePlayingPrograｍV2()) {
                // The seek position is time in milliseconds, 90 seconds giving 90000; a value past
                // the int range makes parseInt throw, the generic catch logs it and nothing is
                // loaded, though the monitor still starts.
                String param = String.format("%d", (time * 1000));
                int seekPosition = Integer.parseInt(param);
                Timber.d("hdsRsmV2: time = %d", seekPosition);
                // Autoplay is on and no active track ids are passed.
                ChromeCastManager.getInstance().loadMedia(
                        mediaInfo ,
                        true,
                        seekPosition,
                        new long[0]
                );
            }else{
                Timber.d("hdsRsmV2 same title :: ");
            }
            //開始画像表示
            startImage.setUrlImage(thumbImageUrl);
            startImageBox.setVisibility(View.VISIBLE);

        } catch (TransientNetworkDisconnectionException e) {
            Timber.d("!!!! TransientNetworkDisconnectionException ChromeCastPalyerFragment#prepareRemoteMediaPlayer()");
            e.printStackTrace();
        } catch (NoConnectionException e) {
            Timber.d("!!!! NoConnectionException ChromeCastPalyerFragment#prepareRemoteMediaPlayer()");
            e.printStackTrace();
        } catch (Exception e){
            Timber.d("ChromeCastLivePlayerV4Fragment hdsRsmV2 Exception e :: "+e);
        }
        // Called after the try, so monitoring starts whether or not loading succeeded.
        makePlayMonitorTimerPseudoLive();
    }

    /**
     * Loads a true live stream from position 0, marked STREAM_TYPE_LIVE, unless the same contents
     * id is already playing, then starts the live monitor.
     */
    private void hdsLiveV2(){
        Timber.d("hdsLiveV2:【%s】", DataAttrV2.getPlayparam().getUrl());
        LiveRequest liveRequest = new LiveRequest();
        // ライブ
        liveRequest.live_type = 0;
        liveRequest.start_time = deliveryStartDateNum;
        liveRequest.end_time = deliveryEndDateNum;
        liveRequest.hls = DataAttrV2.getPlayparam().getUrl();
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
        liveRequest.setStreamType(MediaInfo.STREAM_TYPE_LIVE);

        liveRequest.vl_url = "https://loghouse.example/production/npfvlogput";
        liveRequest.vl_interval_sec = NPFHelper.VL_INTERVAL_SEC.toString();
        liveRequest.vl_timeout_sec = NPFHelper.VL_TIMEOUT_SEC.toString();
        liveRequest.vl_errlimit_cnt = NPFHelper.VL_ERRLIMIT_CNT.toString();
        liveRequest.setPlaylog_key(DataAttrV2.getPlaylog().getKey());

        MediaInfo mediaInfo = liveRequest.getPlayMediaInfo();

        try {
            // MediaInfo情報を取得し、Casting
            if (!isSamePlayingPrograｍV2()) {
                ChromeCastManager.getInstance().loadMedia(
                        mediaInfo ,
                        true,
                        0,
                        new long[0]
                );
            }else{
                Timber.d("hdsLiveV2 same title :: ");
            }
            //開始画像表示
            startImage.setUrlImage(thumbImageUrl);
            startImageBox.setVisibility(View.VISIBLE);
        } catch (TransientNetworkDisconnectionException e) {
            Timber.d("!!!! TransientNetworkDisconnectionException ChromeCastPalyerFragment#prepareRemoteMediaPlayer()");
            e.printStackTrace();
        } catch (NoConnectionException e) {
            Timber.d("!!!! NoConnectionException ChromeCastPalyerFragment#prepareRemoteMediaPlayer()");
            e.printStackTrace();
        } catch (Exception e){
            Timber.d("!!!! NoConnectionException ChromeCastPalyerFragment#prepareRemoteMediaPlayer()");
        }
        // Called after the try, so the live monitor starts whether or not loading succeeded.
        makePlayMonitorTimerLive();
    }

    /**
     * Fetches the emergency message once, creates the monitor handler on first use, and posts the
     * pseudo-live runnable to run at once; each call posts one more self-reposting chain.
     */
    private void makePlayMonitorTimerPseudoLive() {
        //緊急テロップ館
        getLiveEmergencyMessageData();

        // playMonitorTimer
        if (playMonitoringHandler == null) {
            playMonitoringHandler = new Handler();
            playMonitoringHandler.post(playMonitoringPseudoLiveRunnable);
        } else {
            playMonitoringHandler.post(playMonitoringPseudoLiveRunnable);
        }
    }

    /**
     * One tick of the pseudo-live monitor: it ends the player outside the delivery window,
     * refreshes the ticker every tenth tick, pulls playback back to the schedule when it drifts
     * more than 30 seconds, and reposts itself one second later unless the receiver reports it
     * finished.
     */
    private void playMonitoringPseudoLive() {

        try {
            long now = new Date().getTime();

            // Estimated server time in milliseconds: device now, minus baseDeviceTime, plus
            // baseServerTime, with both bases converted from seconds.
            long time = now - (baseDeviceTime * 1_000);
            long nowTime = time + (baseServerTime * 1_000);

            Date endTime = new Date(deliveryEndDateNum * MILLISECOND);
            Date nowDate = new Date(nowTime);

            // A server time at or past the end counts as finished, so the end second itself ends
            // playback.
            boolean isFinished = (nowDate.compareTo(endTime) >= 0);
            if (isFinished) {
                Timber.d("playMonitoringPseudoLive over time end :: ");
                // The end alert is shown only while a device is connected; finishPlayer runs in
                // both cases.
                if (ChromeCastManager.getInstance().isConnected()) {
                    showLiveEndMessage();
                    finishPlayer(false);
                } else {
                    finishPlayer(false);
                }
                return;
            }

            Date deliveryStartDate = new Date( (deliveryStartDateNum * MILLISECOND));
            boolean isPlayTime = (nowDate.compareTo(deliveryStartDate) >= 0);
            // Before the start, the player is finished without an alert.
            if (!isPlayTime) {
                Timber.d("playMonitoringPseudoLive before deliveryStartDate end :: ");
                finishPlayer(false);
                return;
            }

            // The counter is incremented before the check, so from a fresh counter the fetch
            // happens on the tenth tick, and the count then restarts from 0.
            emergencyCounter++;
            if (emergencyCounter >= emergencyCount) {
                getLiveEmergencyMessageData();
                emergencyCounter = 0;
            }

            int playerState = ChromeCastManager.getInstance().getPlaybackStatus();
            Timber.d("playMonitoringPseudoLive playerState :: " + playerState);
            int idleReason = ChromeCastManager.getInstance().getIdleReason();
            Timber.d("playMonitoringPseudoLive idleReason :: " + idleReason);

            // Paused and buffering count as playing for the drift check.
            boolean playingFlag = (playerState == MediaStatus.PLAYER_STATE_PLAYING ||
                    playerState == MediaStatus.PLAYER_STATE_PAUSED ||
                    playerState == MediaStatus.PLAYER_STATE_BUFFERING);

            //Playing
            if (playingFlag) {
                long current_date_time = nowDate.getTime();
                long deliveryStartDateTime = deliveryStartDateNum * MILLISECOND;
                // The expected position is server time minus the start, in milliseconds; for a
                // start of 1000 and a server time of 1090000 ms it is 90000.
                long now_position = current_date_time - deliveryStartDateTime;
                long currentPosition = ChromeCastManager.getInstance().getCurrentMediaPosition();
                Timber.d("playMonitoringPseudoLive currentPosition :: " + currentPosition + " now :: " + now_position);

                // 再生位置が本来の位置から30秒以上ずれていたら補正
                int interval_second = 30;
                long interval = interval_second * 1000;
                // Corrects only when the gap is strictly over 30000 ms in either direction; a
                // receiver at 50000 against an expected 90000 is 40000 behind and is moved to
                // 90000, while a gap of exactly 30000 is left alone.
                if ((currentPosition + interval) < now_position || (now_position + interval) < currentPosition) {
                    Timber.d("playMonitoringPseudoLive over " + interval_second + " sec :: ");
                    // The cast manager's play is given the target position in milliseconds, cast
                    // to int.
                    ChromeCastManager.getInstance().play((int) now_position);
                }
            }

            // Only an idle receiver whose media ran to its end stops the loop here; any other
            // state, including idle for another reason, keeps polling.
            if (playerState == MediaStatus.PLAYER_STATE_IDLE && idleReason == MediaStatus.IDLE_REASON_FINISHED) {
                Timber.d("playMonitoringPseudoLive PLAYER_STATE_IDLE  IDLE_REASON_FINISHED :: " + ChromeCastManager.getInstance().isConnected());
                if (ChromeCastManager.getInstance().isConnected()) {
                    showLiveEndMessage();
                    finishPlayer(false);
                } else {
                    finishPlayer(false);
                }
            } else {
                // Reposting with a one-second delay is what keeps the loop alive; finishPlayer and
                // onDestroy remove the pending post.
                if (playMonitoringHandler != null) {
                    playMonitoringHandler.postDelayed(playMonitoringPseudoLiveRunnable, 1_000);
                }
            }

        } catch (TransientNetworkDisconnectionException te) {
            Timber.d("playMonitoringPseudoLive TransientNetworkDisconnectionException te :: " + te);
            if (playMonitoringHandler != null) {
                playMonitoringHandler.postDelayed(playMonitoringPseudoLiveRunnable, 1_000);
            }

        } catch (Exception e) {
            Timber.d("playMonitoringPseudoLive Exception e :: " + e);
            if (ChromeCastManager.getInstance().isConnected()) {
                finishPlayer(false);
            } else {
                finishPlayer(false);
            }
        }
    }

    /**
     * Same start-up as the pseudo-live version, but it posts the live runnable.
     */
    private void makePlayMonitorTimerLive() {
        //緊急テロップ館
        getLiveEmergencyMessageData();

        // playMonitorTimer
        if (playMonitoringHandler == null) {
            playMonitoringHandler = new Handler();
            playMonitoringHandler.post(playMonitoringLiveRunnable);
        } else {
            playMonitoringHandler.post(playMonitoringLiveRunnable);
        }
    }

    /**
     * One tick of the live monitor: the same window checks as pseudo-live, no drift correction,
     * and a repost every second until the receiver reports finished.
     */
    private void playMonitoringLive() {

        // The clock and window checks sit outside the try, so an exception thrown there is not
        // caught by this method.
        long now = new Date().getTime();
        long time = now - (baseDeviceTime * 1_000);
        long nowTime = time + (baseServerTime * 1_000);

        Date endTime = new Date(deliveryEndDateNum * MILLISECOND);
        Date nowDate = new Date(nowTime);

        boolean isFinished = (nowDate.compareTo(endTime) >= 0);
        if (isFinished) {
            if (ChromeCastManager.getInstance().isConnected()) {
                showLiveEndMessage();
                finishPlayer(false);
            } else {
                finishPlayer(false);
            }
            return;
        }

        Date deliveryStartDate = new Date( (deliveryStartDateNum * MILLISECOND));
        boolean isPlayTime = (nowDate.compareTo(deliveryStartDate) >= 0);
        if (!isPlayTime) {
            finishPlayer(false);
            return;
        }

        // The counter is checked before it is incremented, so from a fresh counter the fetch
        // happens on the eleventh tick, and the count then restarts at 0; the counter is shared
        // with the pseudo-live loop.
        if (emergencyCounter >= emergencyCount) {
            getLiveEmergencyMessageData();
            emergencyCounter = 0;
        } else {
            emergencyCounter++;
        }

        try {
            int playerState = ChromeCastManager.getInstance().getPlaybackStatus();
            Timber.d("playMonitoringLive playerState :: " + playerState);
            int idleReason = ChromeCastManager.getInstance().getIdleReason();
            Timber.d("playMonitoringLive idleReason :: " + idleReason);

            if (playerState == MediaStatus.PLAYER_STATE_IDLE && idleReason == MediaStatus.IDLE_REASON_FINISHED) {
                Timber.d("playMonitoringLive PLAYER_STATE_IDLE  IDLE_REASON_FINISHED :: ");
                if (ChromeCastManager.getInstance().isConnected()) {
                    showLiveEndMessage();
                    finishPlayer(false);
                } else {
                    finishPlayer(false);
                }
            } else {
                if (playMonitoringHandler != null) {
                    playMonitoringHandler.postDelayed(playMonitoringLiveRunnable, 1_000);
                }
            }

        } catch (Exception e) {
            Timber.d("playMonitoringLive Exception e :: " + e);
            if (ChromeCastManager.getInstance().isConnected()) {
                finishPlayer(false);
            } else {
                finishPlayer(false);
            }
        }
    }

    /**
     * Casts the host to ModuleBaseCompatActivity; a host of any other type makes the cast throw
     * ClassCastException.
     */
    private void showLiveEndMessage(){
        ModuleBaseCompatActivity activity = (ModuleBaseCompatActivity)getActivity();
        activity.showAlert(getString(R.string.live_detail_play_finished));
    }

    private boolean finishPlayerFlag = false ;

    /**
     * Stops the monitor loop and reports failure or completion to the parent, which is cast to
     * LiveDetailCompatFragment; every call in this file passes false, so the completion path is
     * the one taken.
     */
    private void finishPlayer(boolean isError) {
        Timber.d("finishPlayer start isError :: " +  isError + " finishPlayerFlag :: " + finishPlayerFlag);
        // 2重起動チェック
        if (finishPlayerFlag) return;
        finishPlayerFlag = true;
        // removeCallbacksAndMessages
        if (playMonitoringHandler != null) {
            // The pending runnable is removed before the parent is called, which ends the
            // once-per-second loop.
            playMonitoringHandler.removeCallbacksAndMessages(null);
        }
        if (isError) {
            ((LiveDetailCompatFragment) getParentFragment()).livePlayFailureForChromecast();
        } else {
            ((LiveDetailCompatFragment) getParentFragment()).completePlayForChromecast();
        }
        finishPlayerFlag =false;
    }

    @Override
    public void onClick(View v) {
        try {
            BLog.d("-->LivePlayerFragment#onClick()");
        } finally {
            BLog.d("<--LivePlayerFragment#onClick()");
        }
    }

    /**
     * Runs on the daemon timer thread, so it only cancels the timer and hands timeNowV2 to the
     * main-thread handler, where the views can be touched.
     */
    private class PlayCountDownTimerTask extends TimerTask {
        @Override
        public void run() {
            try {
                // Cancelling the timer from its own task stops further scheduling, and the field
                // is cleared so it no longer holds the finished timer.
                playCountDownTimer.cancel();
                playCountDownTimer = null;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        timeNowV2();
                    }
                });

            } catch (Exception e) {

            }finally {
                BLog.i("PacPlayer#PlayCountDownTimerTask finally.");
            }
        }
    }

    /**
     * ChromeCastのSeekバー更新の処理
     */
    RemoteMediaClient.ProgressListener progressListener = new RemoteMediaClient.ProgressListener() {
        @Override
        public void onProgressUpdated(final long l, final long l1) {
            if (null != timeSeekBar) {
                timeSeekBar.setProgress((int) l);
            }
        }
    };

    /**
     * Every receiver status change refreshes the time labels and the seek bar range.
     */
    private RemoteMediaClient.Callback remoteMediaCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            Timber.d("ChromeCastLivePlayerV4Fragment onRemoteMediaPlayerStatusUpdated :: ");
            updateMovieInfo();
        }
    };

    /**
     * Converts duration and position from Long to Integer through their strings, so values beyond
     * the int range throw and the update is skipped; the seek bar maximum is reset only when the
     * duration has changed.
     */
    private void updateMovieInfo() {
        try {
            Long totalTime = ChromeCastManager.getInstance().getMediaDuration();
            Long currentPosition = ChromeCastManager.getInstance().getCurrentMediaPosition();
            Timber.d("media duration : " + totalTime + "  currentPosition : " + currentPosition);

            Integer duration = new Integer(totalTime.toString());
            Integer position = new Integer(currentPosition.toString());
            String totalTimeStr = convertTimeString(duration);
            String currentTimeStr = convertTimeString(position);
            mCurrentPlayTime.setText(currentTimeStr);
            mTotalTime.setText(totalTimeStr);
            if (timeSeekBar.getMax() != duration) {
                timeSeekBar.setMax(duration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats milliseconds as MM:SS, or as H:MM:SS once an hour is reached; 125000 gives 02:05,
     * and 3725000 gives 1:02:05, since the second count is 3725, split into hour 1, minute 2 and
     * second 5.
     */
    private String convertTimeString(final Integer duration) {
        int second = duration / MILLISECOND;
        Integer hour = second / DECIMAL_60 / DECIMAL_60;
        String time;
        if (hour == 0) {
            time = String.format(Locale.JAPAN, "%02d:%02d", (second / 60) % 60, second % 60);
        } else {
            time = String.format(Locale.JAPAN, "%d:%02d:%02d", hour, (second / 60) % 60, second % 60);
        }
        return time;
    }

    /**
     * seek bar change listner
     */
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        boolean isUserTracking = false;

        @Override
        public void onProgressChanged(final SeekBar seekBar, final int i, final boolean b) {
            // Also fires for progress set by progressListener, so the current-time label follows
            // the receiver.
            mCurrentPlayTime.setText(convertTimeString(i));
        }

        @Override
        public void onStartTrackingTouch(final SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(final SeekBar seekBar) {

        }
    };

    /**
     * Live type 1 means pseudo-live through hdsRsmV2, and every other value goes to hdsLiveV2; a
     * null DataAttrV2 or live type throws here.
     */
    void livePlay(){
        if(DataAttrV2.getLive_type() == 1){
            hdsRsmV2();
        }else{
            hdsLiveV2();
        }
    }

    /**
     * 緊急テロップ表示
     */
    public void getLiveEmergencyMessageData() {
        // Requests the current emergency message for mLiveContentsID and updates the ticker from
        // the listener; with the id at -1, nothing is sent.
        Timber.d("getLiveEmergencyMessageData start mLiveContentsID :: " + mLiveContentsID);
        if (mLiveContentsID == -1) {
            return ;
        }

        GetLiveEmergencyMessageRequestBean requestBean = new GetLiveEmergencyMessageRequestBean();
        requestBean.setContents_id(mLiveContentsID);

        GetLiveEmergencyMessageTask task = new GetLiveEmergencyMessageTask();
        task.set_listener(new GetLiveEmergencyMessageTaskListener() {
            @Override
            public void GetLiveEmergencyMessageOnResponse(GetLiveEmergencyMessageResponseBean response) {
                try {
                    String emergencyMessage = "";
                    // A null response or message is treated as an empty message, which hides the
                    // ticker.
                    if (response != null && response.getLive_emergency_message() != null) {
                        emergencyMessage = response.getLive_emergency_message();
                    }
                    Timber.d("GetLiveEmergencyMessageOnResponse emergencyMessage :: " + emergencyMessage);

                    emergencyTextView.setText(emergencyMessage);
                    // Visibility changes only when the text differs from the last one: after a
                    // previous "A", an empty text hides the area and a text "B" shows it, while an
                    // unchanged text leaves visibility as it is.
                    if ( !bkEmergencyText.equals(emergencyTextView.getText().toString()) ) {
                        if (emergencyTextView.getText().length() > 0 ) {
                            emergencyLayout.setVisibility(View.VISIBLE);
                        }else{
                            emergencyLayout.setVisibility(View.GONE);
                        }
                    }
                    bkEmergencyText = emergencyTextView.getText().toString();

                } catch (Exception e) {
                    Timber.e(e,"GetLiveEmergencyMessageOnResponse");
                    emergencyLayout.setVisibility(View.GONE);
                    emergencyTextView.setText("");
                    bkEmergencyText = "";
                }
            }

            @Override
            public void GetLiveEmergencyMessageOnException(Exception e) {
                // A failed request resets the ticker the same way as a failed response.
                Timber.e(e,"GetLiveEmergencyMessageOnException");
                emergencyLayout.setVisibility(View.GONE);
                emergencyTextView.setText("");
                bkEmergencyText = "";
            }
        });
        // The listener is set before execute so that the result reaches it.
        task.execute(requestBean);
    }

}
