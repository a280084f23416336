package com.brinoren.sfs.tenant.module.vod.fragment;

import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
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
import com.brinoren.sfs.libapi.bean.request.PlayerParamV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PlayerParamV2ResponseBean;
import com.brinoren.sfs.libapi.task.PlayerParamV2Task;
import com.brinoren.sfs.libapi.task.listener.PlayerParamV2TaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.activity.PlayerBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.vod.helper.NPFHelper;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFGetCaptionTaskListener;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFGetSubttlListTaskListener;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFPutvlTaskListener;
import com.brinoren.sfs.tenant.module.vod.manager.listener.ThumbnailCacheManagerListener;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailSeekBar;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;
import java.util.Timer;

import timber.log.Timber;

/**
 * Playback screen fragment: handles seek bar drags with a thumbnail preview, fade-in and auto-hide
 * of the overlay panels, and caption loading through NPFHelper.
 */
public class PlayerFragment extends PlayerBaseFragment
        implements View.OnClickListener
        , Animation.AnimationListener
        , SeekBar.OnSeekBarChangeListener
        , OnBufferingUpdateListener
        , OnCompletionListener
        , OnDispStartListener
        , OnErrorListener
        , OnPlayerErrorListener
        , OnInfoListener
        , OnPreparedListener
        , OnSeekCompleteListener
        , OnVideoSizeChangedListener
        , OnKeyEnableListener
        , ThumbnailCacheManagerListener
        , NPFGetCaptionTaskListener
        , NPFGetSubttlListTaskListener
        , NPFPutvlTaskListener {

    private int album_contents_id;
    private int contents_id;
    private VideoSurfaceView videoSurfaceView;
    private Handler handler;
    private RelativeLayout parentView;
    private ViewGroup playerLayout;
    private RelativeLayout nextPrevMovieLayout;
    private LinearLayout menuLayout;
    private LinearLayout bitrateSettingLayout;
    private ToggleButton bitrateSetting;
    private ToggleButton setting;
    private ImageView playPrevPortrait;
    private ImageView playNextPortrait;
    private ImageView screenshotButton;
    private RelativeLayout thumbnailLayout;
    private boolean isAmimating;
    private Animation movieOptionFadeInAnimation;
    private Animation movieOptionFadeOutAnimation;
    private Animation playerLayoutFadeInAnimation;
    private Animation playerLayoutFadeOutAnimation;
    private Animation nextPrevMovieLayoutFadeInAnimation;
    private Animation nextPrevMovieLayoutFadeOutAnimation;
    private Animation menuLayoutFadeInAnimation;
    private Animation menuLayoutFadeOutAnimation;
    private Animation bitrateSettingLayoutFadeInAnimation;
    private Animation bitrateSettingLayoutFadeOutAnimation;
    private boolean isMember;
    private boolean isPaused;
    private int landScapeDisplayMode; // 横画面の表示状態
    private RelativeLayout thumbnailL;
    private RelativeLayout thumbnailC;
    private RelativeLayout thumbnailR;
    private boolean isDispScreenshotButton;
    private ThumbnailSeekBar thumbnailSeekBar;
    /**
     * Set when a drag starts over visible controls; cleared when the seek request gets a reply, or
     * directly for download playback.
     */
    private boolean trackingFlg;
    private Timer putvlTimer;
    /**
     * Filled from the hosting activity in initNPF() when not already set.
     */
    private PlayerParamV2ResponseBean.DataAttr dataAttr2;
    private NPFHelper npfHelper;
    /**
     * When true, seeking skips the server check and the helper is told playback is local.
     */
    private boolean isDownloadPlay;
    private Runnable movieOptionFadeOutRunnable;
    private Runnable playerLayoutFadeOutRunnable;
    private Runnable nextPrevMovieLayoutFadeOutRunnable;
    private Runnable menuLayoutFadeOutRunnable;
    private Runnable bitrateSettingLayoutFadeOutRunnable;

    private void nextPrevMovieLayoutFadeIn() {
        // All fade methods do nothing while paused, so panels keep their current state.
        if (this.isPaused) {
            return;
        }
        if (this.nextPrevMovieLayout.getVisibility() != View.VISIBLE) {
            // Drops any pending fade-out before posting a new one, so repeated calls never stack
            // timers.
            this.handler.removeCallbacks(this.nextPrevMovieLayoutFadeOutRunnable);

            this.nextPrevMovieLayout.setVisibility(View.VISIBLE);
            this.nextPrevMovieLayout.startAnimation(this.nextPrevMovieLayoutFadeInAnimation);
            if (screenshotButton != null) {
                if (this.isMember && this.isDispScreenshotButton) {
                    screenshotButton.setVisibility(View.VISIBLE);
                    screenshotButton.startAnimation(this.nextPrevMovieLayoutFadeInAnimation);
                }
            }
            // Auto-hide fires 10 seconds after the fade-in starts.
            this.handler.postDelayed(this.nextPrevMovieLayoutFadeOutRunnable, 10 * 1000);
        }
    }

    private void nextPrevMovieLayoutFadeOut() {
        if (this.isPaused) {
            return;
        }
        if (this.nextPrevMovieLayout.getVisibility() == View.VISIBLE) {
            // Only starts the animation. In landscape the layout becomes GONE in onAnimationEnd
            // when this animation ends.
            this.nextPrevMovieLayout.startAnimation(this.nextPrevMovieLayoutFadeOutAnimation);
            if (screenshotButton != null) {
                if (this.isMember && this.isDispScreenshotButton) {
                    // The button is made visible so the fade-out can play on it. It is hidden in
                    // onAnimationEnd together with the layout in landscape.
                    screenshotButton.setVisibility(View.VISIBLE);
                    screenshotButton.startAnimation(this.nextPrevMovieLayoutFadeOutAnimation);
                }
            }
        }
    }

    private void menuLayoutFadeIn() {
        if (this.isPaused) {
            return;
        }
        if (menuLayout.getVisibility() != View.VISIBLE) {
            this.handler.removeCallbacks(this.menuLayoutFadeOutRunnable);

            this.menuLayout.setVisibility(View.VISIBLE);
            this.menuLayout.startAnimation(menuLayoutFadeInAnimation);
            this.handler.postDelayed(this.menuLayoutFadeOutRunnable, 10 * 1000);

            this.setting.setSelected(true);
            // Opening the menu closes the bitrate panel at once, without animation, and clears its
            // selected state.
            if (this.bitrateSettingLayout.getVisibility() == View.VISIBLE) {
                this.bitrateSetting.setSelected(false);
                this.bitrateSettingLayout.setVisibility(View.GONE);
            }
        }
    }

    private void menuLayoutFadeOut() {
        if (this.isPaused) {
            return;
        }
        if (menuLayout.getVisibility() == View.VISIBLE) {
            this.menuLayout.startAnimation(menuLayoutFadeOutAnimation);
        }
        // The button is deselected even when the menu was already hidden.
        this.setting.setSelected(false);
    }

    private void bitrateSettingLayoutFadeIn() {
        if (this.isPaused) {
            return;
        }
        if (this.bitrateSettingLayout.getVisibility() != View.VISIBLE) {
            this.handler.removeCallbacks(this.bitrateSettingLayoutFadeOutRunnable);
            this.handler.postDelayed(this.bitrateSettingLayoutFadeOutRunnable, 10 * 1000);

            this.bitrateSettingLayout.setVisibility(View.VISIBLE);
            this.bitrateSettingLayout.startAnimation(bitrateSettingLayoutFadeInAnimation);

            this.bitrateSetting.setSelected(true);
            // Opening the bitrate panel closes the menu the same way.
            if (this.menuLayout.getVisibility() == View.VISIBLE) {
                this.setting.setSelected(false);
                this.menuLayout.setVisibility(View.GONE);
            }
        }
    }

    private void bitrateSettingLayoutFadeOut() {
        if (this.isPaused) {
            return;
        }
        if (this.bitrateSettingLayout.getVisibility() == View.VISIBLE) {
            this.bitrateSettingLayout.startAnimation(bitrateSettingLayoutFadeOutAnimation);
        }
        this.bitrateSetting.setSelected(false);
    }

    // ////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // シークバーに対してのリスナー
    //
    // ////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Only user drags move the preview; progress set by playback updates leaves it alone.
        if (fromUser) {
            try {
                // Seek bar progress is in milliseconds: the same value drives the preview
                // thumbnail here and seekTo() on release.
                setThumbnailWithMiliSecond(progress);

                Rect r = thumbnailSeekBar.getSeekBarThumb().getBounds();
                Timber.d("thumb:%d thumb:%d", r.left, thumbnailSeekBar.getLeft() + r.left);
                BLog.d("thumb:%d thumb:%d", r.left, thumbnailSeekBar.getLeft() + r.left);

                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)
                        thumbnailLayout.getLayoutParams();

                if (isSmartPhone()) {
                    if (isPortrait()) {
                        int margin = (int) getResources()
                                .getDimension(R.dimen.player_seek_thumbnail_leftmargin_sp_port);
                        // Lines the preview's left edge up with the thumb's left edge, moved left
                        // by a per-layout margin.
                        mlp.leftMargin = r.left - margin;
                    } else {
                        // In landscape the dimen margin is reduced by 15dp, so the preview sits
                        // 15dp further right than the dimen alone would place it.
                        int margin = (int) getResources()
                                .getDimension(R.dimen.player_seek_thumbnail_leftmargin_sp)
                                - RenewalUtil.convertDpToPx(
                                getActivity().getApplicationContext(), 15);
                        mlp.leftMargin = r.left - margin;
                    }
                } else {
                    if (isPortrait()) {
                        int margin = (int) getResources()
                                .getDimension(R.dimen.player_seek_thumbnail_leftmargin_tab_port);
                        mlp.leftMargin = r.left - margin;
                    } else {
                        int margin = (int) getResources()
                                .getDimension(R.dimen.player_seek_thumbnail_leftmargin_sp)
                                - RenewalUtil.convertDpToPx(
                                getActivity().getApplicationContext(), 15);
                        mlp.leftMargin = r.left - margin;
                    }
                }
                thumbnailLayout.setLayoutParams(mlp);

                // そのときの位置を取得
                double percent = thumbnailSeekBar.getPercent();
                Timber.d("%f", percent);
                BLog.d("%f", percent);
                // The preview variant depends on where the thumb sits. On phones, below 5.0 uses
                // the left variant, above 85.0 the right one, else the centre one; e.g. 3.0 gives
                // L, 90.0 gives R. Tablets have no right variant, so 90.0 gives C there.
                if (isSmartPhone()) {
                    if (percent < 5.0) {
                        thumbnailL.setVisibility(View.VISIBLE);
                        thumbnailC.setVisibility(View.GONE);
                        thumbnailR.setVisibility(View.GONE);
                    } else if (percent > 85.0) {
                        thumbnailL.setVisibility(View.GONE);
                        thumbnailC.setVisibility(View.GONE);
                        thumbnailR.setVisibility(View.VISIBLE);
                    } else {
                        thumbnailL.setVisibility(View.GONE);
                        thumbnailC.setVisibility(View.VISIBLE);
                        thumbnailR.setVisibility(View.GONE);
                    }
                } else {
                    if (percent < 5.0) {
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
                Timber.e(e, "");
                Timber.e("PlayerFragment#onProgressChanged()", e);
                BLog.e("PlayerFragment#onProgressChanged()", e);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        try {
            // Dragging over hidden controls shows no preview and leaves trackingFlg unchanged.
            if (this.playerLayout.getVisibility() == View.VISIBLE) {
                this.thumbnailLayout.setVisibility(View.VISIBLE);

                // 明示的に表示したままにする
                AlphaAnimation anim = new AlphaAnimation(1.0f, 1.0f);
                anim.setDuration(0);
                anim.setFillAfter(true);
                this.thumbnailLayout.startAnimation(anim);

                // Cancels the pending auto-hide while dragging. Portrait uses one runnable for all
                // controls and landscape uses one per panel. onStopTrackingTouch re-posts the same
                // set.
                if (this.isPortrait()) {
                    this.handler.removeCallbacks(this.movieOptionFadeOutRunnable);
                } else {
                    this.handler.removeCallbacks(this.playerLayoutFadeOutRunnable);
                    this.handler.removeCallbacks(this.nextPrevMovieLayoutFadeOutRunnable);
                    this.handler.removeCallbacks(this.menuLayoutFadeOutRunnable);
                    this.handler.removeCallbacks(this.bitrateSettingLayoutFadeOutRunnable);
                }
                trackingFlg = true;
            }
        } catch (Exception e) {
            Timber.e(e, "");
            Timber.e("PlayerFragment#onStartTrackingTouch()", e);
            BLog.e("PlayerFragment#onStartTrackingTouch()", e);
        }
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // 選択された時間にシークする
        final int progress;
        try {
            // The preview is hidden on release whether or not the controls are visible.
            this.thumbnailLayout.setVisibility(View.GONE);

            if (this.playerLayout.getVisibility() == View.VISIBLE) {
                if (this.isPortrait()) {
                    // Re-arms the 10-second auto-hide cancelled in onStartTrackingTouch.
                    this.handler.postDelayed(this.movieOptionFadeOutRunnable, 10 * 1000);
                } else {
                    this.handler.postDelayed(this.playerLayoutFadeOutRunnable, 10 * 1000);
                    this.handler.postDelayed(this.nextPrevMovieLayoutFadeOutRunnable, 10 * 1000);
                    this.handler.postDelayed(this.menuLayoutFadeOutRunnable, 10 * 1000);
                    this.handler.postDelayed(this.bitrateSettingLayoutFadeOutRunnable, 10 * 1000);
                }

                // The position is read when the finger lifts and captured as final, so the
                // asynchronous reply seeks to that value even if the bar moves meanwhile. It is
                // read only while the controls are visible; otherwise no seek is made.
                progress = seekBar.getProgress();
                // Streamed playback asks the server for player parameters again before seeking,
                // and the seek happens only if that call succeeds; download playback seeks at once
                // with no network call.
                if (!this.isDownloadPlay) {
                    final PlayerParamV2RequestBean reqBean = new PlayerParamV2RequestBean();
                    reqBean.setComposed_contents_id(album_contents_id);
                    reqBean.setContents_id(contents_id);
                    reqBean.setDevice_cd(NPFHelper.getDeviceCd());
                    final PlayerParamV2Task task = new PlayerParamV2Task();
                    task.setListener(new PlayerParamV2TaskListener() {

                        @Override
                        public void playerParamV2OnResponse(PlayerParamV2ResponseBean resBody) {

                            // trackingFlg is cleared first on every outcome (success, error,
                            // exception, maintenance), so it never stays set after a server reply.
                            trackingFlg = false;

                            final String resultCode = resBody.getHead().getResultCode();
                            // Any result code starting with "S" counts as success; every other
                            // code stops playback through purge() and shows the server's message
                            // instead of seeking.
                            if (resultCode.startsWith("S")) {
                                videoSurfaceView.seekTo(progress);
                                blockPlayer(true);
                            } else {
                                purge();
                                ((ModuleBaseCompatActivity) getActivity()).showAlert(resBody.getHead().getMessage());
                            }
                        }

                        @Override
                        public void playerParamV2OnException(Exception e) {

                            trackingFlg = false;

                            purge();
                            ((ModuleBaseCompatActivity) getActivity()).showError(e);
                        }

                        @Override
                        public void playerParamV2OnMentenance(BaseResponseBean resBody) {

                            trackingFlg = false;

                            purge();
                            ((ModuleBaseCompatActivity) getActivity()).showMaintain(resBody);
                        }

                    });
                    task.execute(reqBean);
                } else {
                    trackingFlg = false;
                    videoSurfaceView.seekTo(progress);
                    blockPlayer(true);
                }
            }
        } catch (Exception e) {
            Timber.e(e, "");
            Timber.e("PlayerFragment#onStopTrackingTouch()", e);
            BLog.e("PlayerFragment#onStopTrackingTouch()", e);
        }

    }

    // //////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // アニメーションリスナー
    //
    // //////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            // While paused nothing here runs: isAmimating is not reset, no layout is hidden and no
            // timer is posted.
            if (this.isPaused) {
                return;
            }

            this.isAmimating = false;
            if (isPortrait()) {
                if (animation == movieOptionFadeInAnimation) {
                    // Portrait visibility changes are posted to parentView, so they run after this
                    // callback returns rather than inside it. Landscape changes below are applied
                    // directly.
                    parentView.post(new Runnable() {

                        @Override
                        public void run() {
                            visibleLayout();
                        }
                    });
                    // After the portrait controls finish fading in, they hide again after 10
                    // seconds.
                    this.handler.postDelayed(this.movieOptionFadeOutRunnable, 10 * 1000);
                }
                if (animation == movieOptionFadeOutAnimation) {
                    parentView.post(new Runnable() {

                        @Override
                        public void run() {
                            playerLayout.setVisibility(View.GONE);
                            menuLayout.setVisibility(View.GONE);
                            bitrateSettingLayout.setVisibility(View.GONE);
                            thumbnailLayout.setVisibility(View.GONE);
                            playPrevPortrait.setVisibility(View.GONE);
                            playNextPortrait.setVisibility(View.GONE);
                            if (PlayerFragment.this.screenshotButton != null) {
                                PlayerFragment.this.screenshotButton.setVisibility(View.GONE);
                            }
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
                    this.parentView.post(new Runnable() {
                        @Override
                        public void run() {
                            menuLayout.setVisibility(View.GONE);
                        }
                    });
                }
                if (animation == bitrateSettingLayoutFadeOutAnimation) {
                    this.parentView.post(new Runnable() {
                        @Override
                        public void run() {
                            bitrateSettingLayout.setVisibility(View.GONE);
                        }
                    });
                }
            }
            if (!isPortrait()) {
                if (animation == playerLayoutFadeOutAnimation) {
                    this.playerLayout.setVisibility(View.GONE);
                    this.thumbnailLayout.setVisibility(View.GONE);
                    this.menuLayout.setVisibility(View.GONE);
                    this.bitrateSettingLayout.setVisibility(View.GONE);
                    this.landScapeDisplayMode = 1;
                }
                if (animation == nextPrevMovieLayoutFadeInAnimation) {
                    // Restarts the auto-hide timers so the 10 seconds count from the end of the
                    // fade-in, not its start. Removing first keeps only one pending copy of each.
                    this.handler.removeCallbacks(this.playerLayoutFadeOutRunnable);
                    this.handler.removeCallbacks(this.nextPrevMovieLayoutFadeOutRunnable);
                    this.handler.postDelayed(this.playerLayoutFadeOutRunnable,
                            10 * 1000);
                    this.handler.postDelayed(this.nextPrevMovieLayoutFadeOutRunnable,
                            10 * 1000);
                }
                if (animation == nextPrevMovieLayoutFadeOutAnimation) {
                    this.nextPrevMovieLayout.setVisibility(View.GONE);
                    if (screenshotButton != null) {
                        this.screenshotButton.setVisibility(View.GONE);
                    }
                }
                if (animation == menuLayoutFadeInAnimation) {
                    this.handler.removeCallbacks(this.playerLayoutFadeOutRunnable);
                    this.handler.removeCallbacks(this.nextPrevMovieLayoutFadeOutRunnable);
                    this.handler.removeCallbacks(this.menuLayoutFadeOutRunnable);
                    this.handler.postDelayed(this.playerLayoutFadeOutRunnable,
                            10 * 1000);
                    this.handler.postDelayed(this.menuLayoutFadeOutRunnable,
                            10 * 1000);

                    // Menu and bitrate panels are exclusive: once the menu has faded in, the
                    // bitrate panel is hidden without animation.
                    this.bitrateSettingLayout.setVisibility(View.GONE);
                }
                if (animation == menuLayoutFadeOutAnimation) {
                    this.menuLayout.setVisibility(View.GONE);
                }
                if (animation == bitrateSettingLayoutFadeInAnimation) {
                    this.handler.removeCallbacks(this.playerLayoutFadeOutRunnable);
                    this.handler.removeCallbacks(this.nextPrevMovieLayoutFadeOutRunnable);
                    this.handler.removeCallbacks(this.bitrateSettingLayoutFadeOutRunnable);
                    this.handler.postDelayed(this.playerLayoutFadeOutRunnable,
                            10 * 1000);
                    this.handler.postDelayed(this.bitrateSettingLayoutFadeOutRunnable,
                            10 * 1000);

                    // Mirror of the menu case: showing the bitrate panel hides the menu.
                    this.menuLayout.setVisibility(View.GONE);
                }
                if (animation == bitrateSettingLayoutFadeOutAnimation) {
                    this.bitrateSettingLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Timber.e(e, "");
            Timber.e("PlayerFragment#onAnimationEnd()", e);
            BLog.e("PlayerFragment#onAnimationEnd()", e);
        }
    }

    /**
     * 再生画面アニメーションのキャンセル
     */
    private void cancelAnimation() {
        // Cancels every fade animation so none of their end handlers keep hiding or re-arming
        // controls, then resets the animation state.
        this.movieOptionFadeInAnimation.cancel();
        this.movieOptionFadeOutAnimation.cancel();
        this.playerLayoutFadeInAnimation.cancel();
        this.playerLayoutFadeOutAnimation.cancel();
        this.nextPrevMovieLayoutFadeInAnimation.cancel();
        this.nextPrevMovieLayoutFadeOutAnimation.cancel();
        this.menuLayoutFadeInAnimation.cancel();
        this.menuLayoutFadeOutAnimation.cancel();
        this.bitrateSettingLayoutFadeInAnimation.cancel();
        this.bitrateSettingLayoutFadeOutAnimation.cancel();
        this.isAmimating = false;
        // アニメーションフラグをリセット
        initAnimationFlags();
    }

    private void initNPF() {
        try {
            Timber.d("-->playerFragment#initNPF()");
            // Stops the previous view-log timer before a new helper is built. A cancelled Timer
            // cannot be scheduled again.
            if (putvlTimer != null) {
                putvlTimer.cancel();
            }

            // Falls back to the activity's copy only when the fragment has none; dataAttr2 stays
            // null if the activity is not a PlayerBaseCompatActivity.
            if (dataAttr2 == null) {
                if (getActivity() instanceof PlayerBaseCompatActivity) {
                    // アクティビティが保持しているDataAttr2を使用する
                    dataAttr2 = ((PlayerBaseCompatActivity) getActivity()).dataAttr2;
                }
            }

            // Each call replaces the helper. The listeners are registered on the new instance
            // only.
            this.npfHelper = new NPFHelper(getActivity().getApplicationContext(), this.dataAttr2, isDownloadPlay);
            this.npfHelper.setGetNPFCaptionTaskListener(this);
            this.npfHelper.setGetNPFSubttlListTaskListener(this);
            this.npfHelper.setNpfPutvlTaskListener(this);
        } finally {
            Timber.d("<--playerFragment#initNPF()");
        }
    }

    private void getSubttlLanguages() {
        try {
            Timber.d("-->playerFragment#getSubtlLanguages()");
            BLog.d("-----> start getSubttlLanguages()");

            // Captions are requested only when the whole chain down to a non-empty DFXP URL
            // exists; any missing level returns quietly.
            if (this.dataAttr2 == null) {
                return;
            }
            if (this.dataAttr2.getSubtitle() == null) {
                return;
            }
            if (this.dataAttr2.getSubtitle().getDfxp() == null) {
                return;
            }
            if (TextUtils.isEmpty(this.dataAttr2.getSubtitle().getDfxp().getUrl())) {
                Timber.d("字幕なし");
                BLog.d("字幕なし");
                return;
            }

            if (npfHelper == null) {
                // A helper created here omits isDownloadPlay and has no listeners attached, unlike
                // the one from initNPF().
                npfHelper = new NPFHelper(getActivity().getApplicationContext(), this.dataAttr2);
            }

            npfHelper.getCaptionProcess();
        } finally {
            // Runs on every early return as well, so start and end logs always pair.
            Timber.d("<--playerFragment#getSubtlLanguages()");
            BLog.d("<----- end getSubttlLanguages()");
        }
    }
}
