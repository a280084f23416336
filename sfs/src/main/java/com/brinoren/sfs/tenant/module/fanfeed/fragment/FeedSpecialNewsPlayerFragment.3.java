package com.brinoren.sfs.tenant.module.fanfeed.fragment;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.evtato.bean.response.InitResponseBean;
import com.evtato.sdk.broker.listener.BgnBrokerListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.fanfeed.activity.attachment.FanfeedDetailCommonActivityFragmentAttachment;
import com.brinoren.sfs.tenant.module.vod.manager.listener.ThumbnailCacheManagerListener;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailSeekBar;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleTextView;
import java.util.ArrayList;
import java.util.Timer;

import timber.log.Timber;

public class FeedSpecialNewsPlayerFragment extends FeedSpecialNewsPlayerBaseFragment implements View.OnClickListener, Animation.AnimationListener, SeekBar.OnSeekBarChangeListener, OnBufferingUpdateListener, OnCompletionListener, OnDispStartListener, OnErrorListener, OnPlayerErrorListener, OnInfoListener, OnPreparedListener, OnSeekCompleteListener, OnVideoSizeChangedListener, OnKeyEnableListener, BgnBrokerListener, ThumbnailCacheManagerListener, FanfeedDetailCommonActivityFragmentAttachment.ICommonAttachmentListener, SubscriptionStatusInAppTaskListener {

    private RelativeLayout parentView;
    private ImageView playPrev;
    private ImageView playPrevPortrait;
    private ToggleButton playPause;
    private ImageView playNext;
    private ImageView playNextPortrait;
    private VideoSurfaceView videoSurfaceView;
    private ThumbnailSeekBar thumbnailSeekBar;
    private ToggleButton setting;
    private LinearLayout playerLayout;
    private LinearLayout progressBar;
    private LinearLayout movieTitleBox;
    private LinearLayout thumbnailBox;
    
    private Animation movieTitleBoxFadeOutAnimation;
    private Animation movieTitleBoxFadeInAnimation;
    
    private TextView movieTitle;
    private ArrayList<ToggleTextView> bands;
    private ArrayList<RadioButton> subtitles;
    private RadioButton selectedSubtitleButton;
    private boolean isAmimating;
    private int landScapeDisplayMode;
    // プレイヤーオプション表示フェードアウト用ハンドラー
    private Handler handler;
    private Timer progressTimer;
    int screenw;
    int screenh;
    // コンテンツ情報
    private InitResponseBean.Rtn rtn;
    // 再生中フラグ
    private boolean isPlaying;
    private boolean bIsPortrait;
    private int playPos;
    // メイン画面一時停止フラグ
    private boolean isPaused;
    protected boolean existPrev;
    protected boolean existNext;
    private boolean notPlay;
    private int width;
    private int height;
    
    // コンテンツ区分
    private int contentsType;
    private Runnable movieOptionFadeOutRunnable;
    private Runnable playerLayoutFadeOutRunnable;
    private Runnable nextPrevMovieLayoutFadeOutRunnable;
    private Runnable menuLayoutFadeOutRunnable;
    // ムービータイトルのフェードアウトを実行するランナブル
    private Runnable movieTitleBoxFadeOutRunnable;
    private Runnable bitrateSettingLayoutFadeOutRunnable;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            Log.d("Research",
                    "StopAndRotate:onConfigurationChanged()");
            Timber.d("-->PlayerFragment#onConfigurationChanged()");
            BLog.d("-->PlayerFragment#onConfigurationChanged()");
            super.onConfigurationChanged(newConfig);
            // bIsPortrait must be updated before adjustSurfaceView, which reads it to choose the
            // vertical margins.
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                bIsPortrait = true;
            } else {
                bIsPortrait = false;
            }
            adjustSurfaceView();
            adjustLayout();
            // In portrait the title box is removed from the layout. Both animations are cancelled
            // first so a running fade cannot show it again.
            if (isPortrait() && movieTitleBox.getVisibility() == View.VISIBLE) {
                movieTitleBoxFadeOutAnimation.cancel();
                movieTitleBoxFadeInAnimation.cancel();
                movieTitleBox.setVisibility(View.GONE);
            } else if (!isPortrait()) {
                // In landscape the title keeps its space but starts hidden.
                movieTitleBox.setVisibility(View.INVISIBLE);
            }
            // The layout was rebuilt, so every subtitle button is cleared and the previously
            // selected one is selected again.
            allSubtitleOff();
            subtitleButtonSelect(selectedSubtitleButton, true);
            // The settings button is shown only when a subtitle selection exists.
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
        try {
            Log.d("Research",
                    "StopAndRotate:onResume()");
            Timber.d("-->PlayerFragment#onResume()");
            BLog.d("-->PlayerFragment#onResume()");
            super.onResume();
            notPlay = true;
            // Paired with clearFlags in onPause: the screen stays on only while this fragment is
            // resumed.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Only when resuming with a non-zero position: playback is held paused and isPlaying
            // is cleared, and the progress updates restart.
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
                    // A daemon timer that runs ProgressTimerTask at once and then every 250 ms.
                    progressTimer = new Timer(true);
                    progressTimer.schedule(new ProgressTimerTask(), 0,
                            250L);
                } else {
                    // The old timer is cancelled so two progress tasks never run together.
                    progressTimer.cancel();
                    progressTimer.purge();
                    // a cancelled Timer cannot be scheduled again
                    progressTimer = new Timer(true);
                    progressTimer.schedule(new ProgressTimerTask(), 0,
                            250L);
                }
            }
            // isPaused is set only in onPause, so this block runs only when returning from a
            // pause.
            if (isPaused) {
                isPaused = false;
                // When nothing was playing, the controls are unblocked via the handler, after the
                // current resume pass has finished.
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
                // The pending delayed fade is dropped and the fade is started now, so the controls
                // (portrait) or the title (landscape) do not stay on screen after returning.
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
        try {
            Timber.d("-->PlayerFragment#onPause()");
            BLog.d("-->PlayerFragment#onPause()");
            super.onPause();
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (videoSurfaceView != null) {
                if (videoSurfaceView != null && videoSurfaceView.isPlaying()) {
                    videoSurfaceView.pause();
                    playPause.setSelected(false);
                    // isPlaying records that playback was running when the fragment paused.
                    // onResume reads it to decide whether to unblock the controls.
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
            // Set in finally so the resume logic sees the pause even if pausing the player threw.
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
        try {
            Timber.d("-->PlayerFragment#onDestroy()");
            BLog.d("-->PlayerFragment#onDestroy()");
            super.onDestroy();
            cancelAnimation();
            purge();
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("PlayerFragment#onDestroy()", e);
            BLog.e("PlayerFragment#onDestroy()", e);
        } finally {
            Timber.d("<--PlayerFragment#onDestroy()");
            BLog.d("<--PlayerFragment#onDestroy()");
        }
    }

    /**
     * Routes every player event to this fragment. There is no catch, so a failure here reaches the
     * caller.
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

    private void adjustLayout() {
        try {
            Timber.d("-->PlayerFragment#adjustLayout()");
            BLog.d("-->PlayerFragment#adjustLayout()");
            parentView.removeView(progressBar);
            // The progress bar is taken out first so that index 5 counts only the other children.
            // Index 5 must hold the orientation-specific layout, and the freshly inflated one is
            // appended at the end and then read back with getChildAt(5). This works only while
            // exactly five children precede it; any change to the parent's child list breaks the
            // casts below.
            parentView.removeViewAt(5);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            if (isSmartPhone() && isPortrait()) {
            	BLog.d("isSmartPhone() && isPortrait()");
	            inflater.inflate(R.layout.view_module_vod_detail_sp_port, parentView);
	            RelativeLayout bandLayout = (RelativeLayout) parentView.getChildAt(5);
	            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bandLayout
	                    .getLayoutParams();
	            lp.addRule(RelativeLayout.BELOW, R.id.videoSurfaceViewBox);
	            bandLayout.setLayoutParams(lp);
	            RelativeLayout.LayoutParams lpbandBox = (RelativeLayout.LayoutParams) thumbnailBox
	                    .getLayoutParams();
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
            // The progress bar is re-added last so it stays the final child and draws over the
            // newly inflated layout.
            parentView.addView(progressBar);
            // These calls run after the inflation so they work on the newly inflated views, not on
            // the layout just removed.
            findViews();
            setListeners();
            initPlayPause();
            initLockScreen();
            initPlayNextPrev();
            initBandInfo();
            initMovieTitle();
            initAnimationFlags();
            // The new controls start out enabled. If the player reports its keys disabled, bands
            // and the seek bar are switched off again here.
            if (videoSurfaceView != null) {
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
     * The added 0.5 rounds positive results to the nearest pixel. Negative dp values truncate
     * toward zero: at density 2.0, -96 dp gives -191.5, which becomes -191.
     */
    int pxFromDp(double dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5);
    }

    private void initPlayPause() {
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
            // The title is set only when a title string is present. The series goes on the first
            // line and the title on the second.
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
        try {
            Timber.d("-->PlayerFragment#initPlayNextPrev()");
            BLog.d("-->PlayerFragment#initPlayNextPrev()");
            // Previous and next buttons exist only for contents type 1. For any other type all
            // four are hidden, detached and disabled.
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
                // Landscape uses playPrev and playNext, and portrait uses the Portrait variants.
                // For each direction at most one of the pair is clickable at a time.
                if (existPrev) {
                    if (isPortrait()) {
                        playPrev.setVisibility(View.GONE);
                        playPrev.setOnClickListener(null);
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
            if (isPortrait()) {
                LinearLayout playerUpper = (LinearLayout) view
                        .findViewById(R.id.playerUpper);
                if (playerUpper != null) {
                    // setBackground exists only from Jelly Bean (API 16). Older devices need
                    // setBackgroundDrawable.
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
     * Stores the new available size and refits the video surface to it right away.
     */
    public void changeScreenSize(int w, int h) {
        screenw = w;
        screenh = h;
        adjustSurfaceView();
    }

    /**
     * Scales the video to fit the screen while keeping its aspect ratio, centring it with equal
     * margins. Expects width and height (video size) and screenw and screenh to be set and
     * non-zero.
     */
    private void adjustSurfaceView() {
        try {
            Timber.d("-->PlayerFragment#adjustSurfaceView()");
            BLog.d("-->PlayerFragment#adjustSurfaceView()");
            // 画面に収まる拡大率を決定する
            double rw = (double) screenw / width;
            double rh = (double) screenh / height;
            double rate;
            // The smaller ratio wins so the whole frame fits. For example, a 1080x1920 screen with
            // 1280x720 video gives rw 0.84375 and rh 2.67, so rate 0.84375, a 1080x607 surface and
            // a 656 px top margin in landscape.
            if (rw > rh) {
                rate = rh;
            } else {
                rate = rw;
            }
            int svw = (int) (width * rate);
            int svh = (int) (height * rate);
            // Integer division drops an odd leftover pixel, so the two margins together can be one
            // pixel short of the free space.
            int margin_w = (screenw - svw) / 2;
            int margin_h = (screenh - svh) / 2;
            if (videoSurfaceView != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoSurfaceView
                        .getLayoutParams();
                params.width = svw;
                params.height = svh;
                params.leftMargin = margin_w;
                params.rightMargin = margin_w;
                // In portrait the video sits at the top with no vertical margins, and the band
                // layout is placed below its box. In landscape it is centred vertically.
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

    /**
     * Drops pending fade callbacks and resets the animation state after the layout is rebuilt, so
     * callbacks queued for old views do not run.
     */
    private void initAnimationFlags() {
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

    /**
     * Blocking disables every interactive control and shows the progress bar, and unblocking
     * reverses both. Setting and subtitles may be null, but bands, the seek bar, playPause and
     * progressBar must already be bound.
     */
    private void blockPlayer(boolean blocked) {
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
}
