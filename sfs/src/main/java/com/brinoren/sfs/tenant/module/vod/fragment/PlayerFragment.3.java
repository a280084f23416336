package com.brinoren.sfs.tenant.module.vod.fragment;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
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
import com.brinoren.sfs.libapi.bean.response.PlayerParamV2ResponseBean;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.NetworkHelper;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.music.service.SFSMusicPlayerService;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFGetCaptionTaskListener;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFGetSubttlListTaskListener;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFPutvlTaskListener;
import com.brinoren.sfs.tenant.module.vod.manager.listener.ThumbnailCacheManagerListener;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailSeekBar;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleTextView;
import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

/**
 * プレーヤーフラグメント
 */
public class PlayerFragment extends PlayerBaseFragment implements View.OnClickListener,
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
        NPFPutvlTaskListener

{
    /**
     * Child index 5 of this layout is the detail panel that adjustLayout swaps per orientation and
     * device type.
     */
    private RelativeLayout parentView;
    private LinearLayout menuLayout;
    private RelativeLayout thumbnailLayout;
    private ViewGroup playerLayout;
    private View view;

    private ImageView playNext;
    private ImageView playPrev;
    private ImageView playNextPortrait;
    private ImageView playPrevPortrait;
    private ImageView playRewind;
    private ImageView playFastForward;

    private ToggleButton playPause;
    private ToggleButton playPauseCenter;
    private ToggleButton fullScreen;
    private ToggleButton setting;
    private ToggleButton nonStopPlay;
    private ToggleButton bitrateSetting;

    private ThumbnailSeekBar thumbnailSeekBar;
    private Timer progressTimer;

    private Handler handler;

    private ProgressBar thumbnailProgressBarL;
    private ProgressBar thumbnailProgressBarC;
    private ProgressBar thumbnailProgressBarR;

    private LinearLayout progressBar;
    private LinearLayout thumbnailBox;

    private VideoSurfaceView videoSurfaceView;
    private PlayerParamV2ResponseBean.DataAttr dataAttr2;
    private Map<String, String> subtitleLangMap;
    private OrientationEventListener mOrientationEventListener;
    private Runnable movieOptionFadeOutRunnable;

    // タイトル
    private TextView movieTitle;
    private String s_movieTitle;
    private String s_episodeTitle;

    private boolean isMember;

    // 縦向きフラグ
    private boolean bIsPortrait;

    private ImageView screenshotButton;

    private ArrayList<ToggleTextView> bands;

    private RadioButton selectedSubtitleButton;

    private Handler changeViewHandler;
    private boolean isAmimating = false;
    private int subtitleVisibleState;
    private int bitrateSettingVisibleState;
    private boolean isPaused;
    private boolean isPlaying;
    private boolean isDispScreenshotButton;

    /**
     * Resume position; 0 means nothing to restore.
     */
    private int playPos;

    // ネットワーク接続状態の変化を受け取るリスナ
    private NetworkHelper.ChangeNetworkListener changeNetworkListener;

    private boolean notPlay;


    /**
     * 再生情報を定期的に更新するTimerTask
     */
    private class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            try {
                // The TimerTask runs on the timer's own thread, so the view updates are posted to
                // handler rather than run here.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // An uncaught exception in a TimerTask ends the Timer thread for good.
                        // Both levels catch everything so that one failed update does not stop
                        // later ones.
                        try {

                            updateMovieInfo(videoSurfaceView);
                            updateBandInfo(videoSurfaceView);
                            setSubtitle();
                        } catch (Exception e) {
                            Timber.e(e, "");
                            Timber.e("PlayerFragment#ProgressTimerTask#run#run()", e);
                            BLog.e("PlayerFragment#ProgressTimerTask#run#run()", e);
                        }
                    }
                });
            } catch (Exception e) {
                Timber.e(e, "");
                Timber.e("PlayerFragment#ProgressTimerTask#run()", e);
                BLog.e("PlayerFragment#ProgressTimerTask#run()", e);
            }
        }

    }

    /**
     * Viewがnullでなければ表示状態を設定する
     */
    private void setVisible(View view, int visibility) {
        // Not every control exists in every layout variant, so a null view is skipped.
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * UIコントロールを表示する
     */
    protected void visibleLayout() {
        try {
            Timber.d("-->PlayerFragment#visibleLayout()");
            BLog.d("-->PlayerFragment#visibleLayout()");

            setVisible(thumbnailProgressBarL, View.VISIBLE);
            setVisible(thumbnailProgressBarC, View.VISIBLE);
            setVisible(thumbnailProgressBarR, View.VISIBLE);
            setVisible(playPause, View.VISIBLE);
            setVisible(playPauseCenter, View.VISIBLE);
            setVisible(thumbnailSeekBar, View.VISIBLE);
            setVisible(nonStopPlay, View.VISIBLE);

            //画質/ビットレート選択ボタン
            setVisible(bitrateSetting, bitrateSettingVisibleState);

            //字幕選択ボタン
            if (null != subtitleLangMap) {
                setVisible(setting, subtitleVisibleState);
                //選択状態ならば解除する
                if (setting.getSelected()) {
                    setting.setSelected(false);
                }
            }
            setVisible(fullScreen, View.VISIBLE);
            // The screenshot button appears only for members and only while isDispScreenshotButton
            // is set.
            if (null != screenshotButton && isMember && isDispScreenshotButton) {
                screenshotButton.setVisibility(View.VISIBLE);
            }

            initBandInfo();

            initPlayNextPrev();

        } finally {
            Timber.d("<--PlayerFragment#visibleLayout()");
            BLog.d("<--PlayerFragment#visibleLayout()");
        }
    }

    /**
     * UIコントロールを非表示にする
     */
    protected void goneLayout() {
        try {
            Timber.d("-->PlayerFragment#goneLayout()");
            BLog.d("-->PlayerFragment#goneLayout()");

            setVisible(thumbnailLayout, View.GONE);
            setVisible(menuLayout, View.GONE);

            setVisible(thumbnailProgressBarL, View.GONE);
            setVisible(thumbnailProgressBarC, View.GONE);
            setVisible(thumbnailProgressBarR, View.GONE);
            setVisible(playPause, View.GONE);
            setVisible(playPauseCenter, View.GONE);
            setVisible(thumbnailSeekBar, View.GONE);
            setVisible(nonStopPlay, View.GONE);
            setVisible(bitrateSetting, View.GONE);
            // INVISIBLE rather than GONE, so this button keeps its space in the layout.
            setVisible(setting, View.INVISIBLE);
            setVisible(fullScreen, View.GONE);
            setVisible(playPrev, View.GONE);
            setVisible(playNext, View.GONE);
            setVisible(playRewind, View.GONE);
            setVisible(playFastForward, View.GONE);

            setVisible(playPrev, View.GONE);
            setVisible(playNext, View.GONE);
            setVisible(playPrevPortrait, View.GONE);
            setVisible(playNextPortrait, View.GONE);
            // bands must be non-null here; unlike the single views, it is not null-checked.
            for (ToggleTextView band : bands) {
                setVisible(band, View.GONE);
            }
            if (null != screenshotButton) {
                screenshotButton.setVisibility(View.GONE);
            }
        } finally {
            Timber.d("<--PlayerFragment#goneLayout()");
            BLog.d("<--PlayerFragment#goneLayout()");
        }
    }

    @Override
    public void onAfterCreate() throws Exception {
        try {
            Timber.d("-->PlayerFragment#onAfterCreate()");
            BLog.d("-->PlayerFragment#onAfterCreate()");
            // Listeners are attached before startMovie so that no early player event is missed.
            initSDK();
            adjustSurfaceView();
            adjustLayout();

            initNPF();
            startMovie();
            // The listener reports changes only, so the current connection state is applied by
            // hand right after it is added.
            NetworkHelper.addChangeNetworkListener(changeNetworkListener);
            changeViewHandler = new Handler();
            changeByNetworkConnecting(NetworkHelper.isNetworkConnected());

            //先に音楽を止める。
            try {
                // Any failure while pausing the music is swallowed so it cannot abort the player
                // setup above.
                TenantApplication app = (TenantApplication) getActivity().getApplicationContext();
                if (app != null) {
                    GlobalNaviActivity globlNavi = app.getGlobalNaviInstance();
                    if (globlNavi != null) {
                        IMusicBinderService mMusicService = globlNavi.getMusicService();
                        try {
                            // The music service reports playing as the int 1, not a boolean.
                            if (mMusicService.isPlaying() == 1) {
                                SFSMusicPlayerService
                                        .musicPauseStartCommand(getActivity().getApplicationContext());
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

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            Log.d("Research", "StopAndRotate:onConfigurationChanged()");
            Timber.d("-->PlayerFragment#onConfigurationChanged()");
            BLog.d("-->PlayerFragment#onConfigurationChanged()");
            // Called first so the base class handles the new configuration before the layout is
            // rebuilt.
            super.onConfigurationChanged(newConfig);

            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                bIsPortrait = true;
            } else {
                bIsPortrait = false;
            }

            adjustSurfaceView();
            adjustLayout();

            // The layout was just re-inflated, so all subtitles are turned off and the remembered
            // selection is applied again.
            allSubtitleOff();
            subtitleButtonSelect(selectedSubtitleButton, true);

            // The subtitle button is shown again only when a subtitle was selected before the
            // rotation.
            if (null != selectedSubtitleButton) {
                setting.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            Timber.e(e, "onConfigurationChanged");
            Timber.e("PlayerFragment#onConfigurationChanged", e);
            BLog.e("PlayerFragment#onConfigurationChanged", e);
        } finally {
            Timber.d("<--PlayerFragment#onConfigurationChanged()");
            BLog.d("<--PlayerFragment#onConfigurationChanged()");
        }
    }

    @Override
    public void onResume() {
        try {
            Log.d("Research", "StopAndRotate:onResume()");
            Timber.d("-->PlayerFragment#onResume()");
            BLog.d("-->PlayerFragment#onResume()");
            super.onResume();

            notPlay = true;

            // スリープしないようにする
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // A playPos of 0 means there is no position to restore. Otherwise, if the view is
            // still enabled, the player is paused and the timer restarted. If not, playback
            // restarts from playPos.
            if (0 != playPos) {
                if (videoSurfaceView.isEnabled()) {
                    // isPlaying is cleared on this path so that the block under isPaused below
                    // runs its UI refresh.
                    isPlaying = false;
                    if (null != videoSurfaceView && videoSurfaceView.isPlaying()) {
                        videoSurfaceView.pause();
                        setSelected(playPause, false);
                        setSelected(playPauseCenter, false);
                        Log.d("Research", "StopAndRotate:playPos = 0");
                    }
                    if (progressTimer == null) {
                        // Daemon timer, so its thread does not keep the process alive. The task
                        // starts at once and repeats every 250 ms, which is four info updates per
                        // second.
                        progressTimer = new Timer(true);
                        progressTimer.schedule(new PlayerFragment.ProgressTimerTask(), 0, 250);
                    } else {
                        progressTimer.cancel();
                        progressTimer.purge();
                        // キャンセル済みのTimerには登録できないため作り直す
                        progressTimer = new Timer(true);
                        progressTimer.schedule(new PlayerFragment.ProgressTimerTask(), 0, 250);
                    }
                } else {
                    String url = PlayerFragment.this.dataAttr2.getPlayparam().getUrl();

                    if (null != url) {
                        videoSurfaceView.foregroundStart(url, playPos);
                    }
                }
            }
            // isPaused is set only in onPause's finally, so this runs once per pause/resume pair.
            if (isPaused) {
                isPaused = false;
                if (!isPlaying) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                initLockScreen();
                                updateBandInfo(videoSurfaceView);
                                blockPlayer(false);
                            } catch (Exception e) {
                                Timber.e(e, "run");
                                Timber.e("PlayerFragment#onResume#run#run()", e);
                                BLog.e("PlayerFragment#onResume#run#run()", e);
                            }
                        }
                    });
                }
                // The pending fade-out and the animation flag are reset before fading again. A
                // fade queued before the pause then cannot run a second time.
                if (isPortrait() && playerLayout.getVisibility() == View.VISIBLE) {
                    isAmimating = false;
                    handler.removeCallbacks(movieOptionFadeOutRunnable);
                    movieOptionFadeOut();
                }
            }
        } catch (Exception e) {
            Timber.e(e, "");
            Timber.e("PlayerFragment#onResume()", e);
            BLog.e("PlayerFragment#onResume()", e);
        } finally {
            Timber.d("<--PlayerFragment#onResume()");
            BLog.d("<--PlayerFragment#onResume()");
        }
        // This is outside the try, so the orientation listener is enabled even when the resume
        // steps above throw.
        if (null != mOrientationEventListener) {
            mOrientationEventListener.enable();
        }
    }

    @Override
    public void onPause() {

        try {
            Timber.d("-->PlayerFragment#onPause()");
            BLog.d("-->PlayerFragment#onPause()");
            super.onPause();
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            if (null != videoSurfaceView && videoSurfaceView.isPlaying()) {
                videoSurfaceView.pause();
                setSelected(playPause, false);
                setSelected(playPauseCenter, false);
                // Records that playback was running when the fragment paused. History is logged
                // only in that case.
                isPlaying = true;
                //ログの送信
                logHistory();
            }
            if (null != videoSurfaceView) {
                Log.d("Research", "StopAndRotate:playPos=" + playPos);
                Timber.d("playPos:【%d】", playPos);
                BLog.d("playPos:【%d】", playPos);
            }
        } catch (Exception e) {
            Timber.e(e, "");
            Timber.e("PlayerFragment#onPause()", e);
            BLog.e("PlayerFragment#onPause()", e);
        } finally {
            // Runs even when pausing throws, so the paused flag and the purge are never skipped.
            isPaused = true;
            purge();
            Timber.d("<--PlayerFragment#onPause()");
            BLog.d("<--PlayerFragment#onPause()");
        }
        // Outside the try for the same reason as in onResume; the listener stays off while paused.
        if (null != mOrientationEventListener) {
            mOrientationEventListener.disable();
        }
    }

    @Override
    public void onDestroy() {

        try {
            Timber.d("-->PlayerFragment#onDestroy()");
            BLog.d("-->PlayerFragment#onDestroy()");
            super.onDestroy();

            // The animation is cancelled before purging, after the base class has handled its own
            // teardown.
            this.cancelAnimation();
            this.purge();

        } catch (Exception e) {
            Timber.e(e, "");
            Timber.e("PlayerFragment#onDestroy()", e);
            BLog.e("PlayerFragment#onDestroy()", e);
        } finally {
            Timber.d("<--PlayerFragment#onDestroy()");
            BLog.d("<--PlayerFragment#onDestroy()");
        }
    }

    /**
     * プレーヤーSDKを初期化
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
            //キーイベント取得フラグのリスナ
            videoSurfaceView.setOnKeyEnabledListener(this);

        } finally {
            Timber.d("<--PlayerFragment#initSDK()");
            BLog.d("<--PlayerFragment#initSDK()");
        }
    }

    /**
     * 画面向きに応じてUIを調整する
     * 静的リソースの切替も行う
     */

    private void adjustLayout() {
        try {
            Timber.d("-->PlayerFragment#adjustLayout()");
            BLog.d("-->PlayerFragment#adjustLayout()");

            // 画面向きによる処理

            parentView.removeView(progressBar);


            if (isSmartPhone() && isPortrait()) {
                BLog.d("isSmartPhone() && isPortrait()");

                // Index 5 must be the orientation-specific detail panel. progressBar was removed
                // above so that this panel is the last child; inflating with parentView as root
                // appends the new panel, which then lands at the same index 5.
                parentView.removeViewAt(5);
                LayoutInflater.from(getActivity()).inflate(R.layout.view_module_vod_detail_sp_port, parentView);
                // This is the panel just inflated; it is anchored below the video box so it sits
                // under the player in portrait.
                RelativeLayout v = (RelativeLayout) parentView.getChildAt(5);
                RelativeLayout.LayoutParams v_params = (RelativeLayout.LayoutParams) v.getLayoutParams();
                v_params.addRule(RelativeLayout.BELOW, R.id.videoSurfaceViewBox);
                v.setLayoutParams(v_params);


                RelativeLayout.LayoutParams thumbnailBox_params = (RelativeLayout.LayoutParams) thumbnailBox.getLayoutParams();
                // The negative top margin lifts the thumbnail box up onto the bottom of the area
                // above it.
                thumbnailBox_params.topMargin = pxFromDp(-96);
                thumbnailBox_params.leftMargin = pxFromDp(4);
                thumbnailBox.setLayoutParams(thumbnailBox_params);


            }
            if (isSmartPhone() && !isPortrait()) {
                BLog.d("isSmartPhone() && !isPortrait()");
            }
            if (!isSmartPhone() && isPortrait()) {
                BLog.d("!isSmartPhone() && isPortrait()");

                parentView.removeViewAt(5);
                LayoutInflater.from(getActivity()).inflate(R.layout.view_module_vod_detail_tab_port, parentView);
                RelativeLayout v = (RelativeLayout) parentView.getChildAt(5);
                RelativeLayout.LayoutParams v_params = (RelativeLayout.LayoutParams) v.getLayoutParams();
                v_params.addRule(RelativeLayout.BELOW, R.id.videoSurfaceViewBox);
                v.setLayoutParams(v_params);


                RelativeLayout.LayoutParams thumbnailBox_params = (RelativeLayout.LayoutParams) thumbnailBox.getLayoutParams();
                thumbnailBox_params.topMargin = pxFromDp(-96);
                thumbnailBox_params.leftMargin = pxFromDp(26);
                thumbnailBox.setLayoutParams(thumbnailBox_params);

            }
            if (!isSmartPhone() && !isPortrait()) {
                BLog.d("!isSmartPhone() && !isPortrait()");
            }

            // progressBar is re-added last so it is drawn above every other child of parentView.
            parentView.addView(progressBar);

            if (!isPortrait()) {
                RelativeLayout.LayoutParams progressBar_params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
                // An anchor of 0 clears the rule; in landscape the bar is no longer pinned to the
                // top.
                progressBar_params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                progressBar_params.topMargin = 0;
                progressBar.setLayoutParams(progressBar_params);
            } else {
                RelativeLayout.LayoutParams progressBar_params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
                // A non-zero anchor turns the rule on for this parent-alignment verb.
                progressBar_params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
                // Portrait keeps a 25 dp gap from the top, e.g. 25 dp at density 2.0 gives 50 px.
                int margin = RenewalUtil.convertDpToPx(getActivity().getApplicationContext(), 25);
                progressBar_params.topMargin = margin;
                progressBar.setLayoutParams(progressBar_params);
            }

            // Views are re-bound after inflating, because the old references point at the panel
            // that was removed. The init calls below need these new references.
            findViews();
            setListeners();
            initPlayPause();
            initLockScreen();
            initPlayNextPrev();
            initBandInfo();
            this.initMovieTitle();

            initAnimationFlags();

            // The layout was just rebuilt, so the key-disabled state of the bands and the seek bar
            // has to be applied again.
            if (videoSurfaceView != null && !videoSurfaceView.isKeyEnable()) {
                for (ToggleTextView band : bands) {
                    band.setEnabled(false);
                }
                thumbnailSeekBar.setEnabled(false);
            }
        } finally {
            Timber.d("<--PlayerFragment#adjustLayout()");
            BLog.d("<--PlayerFragment#adjustLayout()");
        }
    }

    int pxFromDp(final double dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 4 dp at
        // density 2.625 gives 10.5 + 0.5 = 11 px.
        return (int) (dp * this.getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * 再生一時停止ボタンの初期化
     */
    private void initPlayPause() {
        try {
            Timber.d("-->PlayerFragment#initPlayPause()");
            BLog.d("-->PlayerFragment#initPlayPause()");

            // Returns without change when the views are not bound yet; after findViews this sets
            // both buttons from the player state.
            if (videoSurfaceView == null || playPause == null || playPauseCenter == null) {
                return;
            }

            if (videoSurfaceView.isPlaying()) {
                playPause.setSelected(true);
                playPauseCenter.setSelected(true);
            } else {
                playPause.setSelected(false);
                playPauseCenter.setSelected(false);
            }
        } finally {
            Timber.d("<--PlayerFragment#initPlayPause()");
            BLog.d("<--PlayerFragment#initPlayPause()");
        }
    }

    /**
     * ロック画面の初期化（ログ出力のみ）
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
     * 映画名を描画する
     */
    private void initMovieTitle() {
        try {
            Timber.d("-->PlayerActivity#initMovieTitle()");
            BLog.d("-->PlayerActivity#initMovieTitle()");

            // The title is drawn only when a play URL is present. getPlayparam() must not return
            // null here.
            if (null == dataAttr2 || TextUtils.isEmpty(dataAttr2.getPlayparam().getUrl())) {
                return;
            }

            String movieName = this.s_movieTitle;
            String descp = this.s_episodeTitle;
            if (null != movieTitle) {
                movieTitle.setText(String.format("%s\n%s", movieName, descp));
            }
        } finally {
            Timber.d("<--PlayerActivity#initMovieTitle()");
            BLog.d("<--PlayerActivity#initMovieTitle()");
        }
    }

}
