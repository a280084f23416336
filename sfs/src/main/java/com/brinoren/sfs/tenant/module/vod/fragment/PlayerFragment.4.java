package com.brinoren.sfs.tenant.module.vod.fragment;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.brinoren.sfs.tenant.module.vod.helper.NPFHelper;
import com.brinoren.sfs.tenant.module.vod.helper.NPFNotPreparationException;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFGetCaptionTaskListener;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFGetSubttlListTaskListener;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFPutvlTaskListener;
import com.brinoren.sfs.tenant.module.vod.manager.listener.ThumbnailCacheManagerListener;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailSeekBar;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleTextView;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public class PlayerFragment extends PlayerBaseFragment implements View.OnClickListener, Animation.AnimationListener, SeekBar.OnSeekBarChangeListener, OnBufferingUpdateListener, OnCompletionListener, OnDispStartListener, OnErrorListener, OnPlayerErrorListener, OnInfoListener, OnPreparedListener, OnSeekCompleteListener, OnVideoSizeChangedListener, OnKeyEnableListener, ThumbnailCacheManagerListener, NPFGetCaptionTaskListener, NPFGetSubttlListTaskListener, NPFPutvlTaskListener {

    private RadioButton selectedSubtitleButton;
    private PlayerParamV2ResponseBean.DataAttr dataAttr2;
    private Timer putvlTimer;

    private int contents_id;
    private int album_contents_id;

    private ToggleButton bitrateSetting;
    private LinearLayout bitrateSettingLayout;
    private ToggleButton fullScreen;
    private RelativeLayout nextPrevMovieLayout;
    private ToggleButton nonStopPlay;
    private RelativeLayout parentView;
    private ImageView playFastForward;
    private ImageView playNext;
    private ImageView playNextPortrait;
    private ToggleButton playPause;
    private ToggleButton playPauseCenter;
    private ImageView playPrev;
    private ImageView playPrevPortrait;
    private ImageView playRewind;
    private ViewGroup playerLayout;
    private LinearLayout progressBar;
    private ToggleButton setting;
    private ArrayList<RadioButton> subtitles;
    private ThumbnailSeekBar thumbnailSeekBar;
    private VideoSurfaceView videoSurfaceView;
    private View view;
    private Handler handler;
    private ArrayList<ToggleTextView> bands;
    private int duration;
    private boolean isVod;
    private boolean existPrev;
    private boolean existNext;
    private boolean isPlaying;
    private int contentsType;
    private boolean isDownloadPlay;
    private int width;
    private int height;
    private Runnable movieOptionFadeOutRunnable;
    private Runnable playerLayoutFadeOutRunnable;
    private Runnable nextPrevMovieLayoutFadeOutRunnable;
    private Runnable menuLayoutFadeOutRunnable;
    private Runnable bitrateSettingLayoutFadeOutRunnable;

    /**
     * Prev and next are offered only when contentsType is 1. Portrait uses the portrait buttons
     * and landscape the regular ones. The unused variant always has its listener removed, and the
     * portrait one is also disabled and made transparent, so a hidden button cannot fire. Rewind
     * and fast-forward are always shown.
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
                        playPrevPortrait.setAlpha(0.0f);
                        playPrevPortrait.setOnClickListener(null);
                        playPrevPortrait.setEnabled(false);
                    }

                } else {
                    playPrev.setVisibility(View.GONE);
                    playPrev.setOnClickListener(null);

                    playPrevPortrait.setVisibility(View.GONE);
                    playPrevPortrait.setAlpha(0.0f);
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
                        playNextPortrait.setAlpha(0.0f);
                        playNextPortrait.setOnClickListener(null);
                        playNextPortrait.setEnabled(false);
                    }

                } else {
                    playNext.setVisibility(View.GONE);
                    playNext.setOnClickListener(null);

                    playNextPortrait.setVisibility(View.GONE);
                    playNextPortrait.setAlpha(0.0f);
                    playNextPortrait.setOnClickListener(null);
                    playNextPortrait.setEnabled(false);
                }
            }

            setVisible(playRewind, View.VISIBLE);
            setVisible(playFastForward, View.VISIBLE);
            setOnClickListener(playRewind, this);
            setOnClickListener(playFastForward, this);

            if (isPortrait()) {
                LinearLayout playerUpper = (LinearLayout) view.findViewById(R.id.playerUpper);
                if (playerUpper != null) {
                    // setBackground exists only from API 16, so older devices use
                    // setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT < 16) {
                        playerUpper.setBackgroundDrawable(getResources().getDrawable(R.drawable.image_module_vod_detail_player_background_mini));
                    } else {
                        playerUpper.setBackground(getResources().getDrawable(R.drawable.image_module_vod_detail_player_background_mini));
                    }
                }
            }

        } finally {
            Timber.d("<--PlayerFragment#initPlayNextPrev()");
            BLog.d("<--PlayerFragment#initPlayNextPrev()");
        }
    }

    int screenw;
    int screenh;

    /**
     * 画面サイズを変更
     *
     * @param screenw
     * @param screenh
     */
    public void changeScreenSize(int screenw, int screenh) {
        this.screenw = screenw;
        this.screenh = screenh;

        adjustSurfaceView();
    }

    private void adjustSurfaceView() {
        try {
            Timber.d("-->PlayerFragment#adjustSurfaceView()");
            BLog.d("-->PlayerFragment#adjustSurfaceView()");

            // Scale the video (width x height) to fit the screen with its aspect ratio kept. For a
            // 1280x720 video on a 1080x1920 screen, widthRatio is 0.84375 and heightRatio is about
            // 2.67. The width ratio is kept, giving 1080x607 (607.5 truncated), with marginw 0 and
            // marginh (1920 - 607) / 2 = 656. The video width and height must be nonzero before
            // this runs, or the double ratio becomes infinite or NaN.
            double widthRatio = (double) screenw / width;
            double heightRatio = (double) screenh / height;

            // The empty branch keeps widthRatio when it is already the smaller ratio. Either way
            // widthRatio ends up as the single scale factor for both axes.
            if (widthRatio <= heightRatio) {
            } else {
                widthRatio = heightRatio;
            }

            int lp_w = (int) (width * widthRatio);
            int lp_h = (int) (height * widthRatio);
            int marginw = (screenw - lp_w) / 2;
            int marginh = (screenh - lp_h) / 2;

            // When the parent is wider than the scaled video, center it within the narrower of the
            // parent and the screen rather than within the screen alone.
            if (parentView != null && parentView.getWidth() > lp_w) {
                marginw = (((parentView.getWidth() < screenw) ? parentView.getWidth() : screenw) - lp_w) / 2;
                Timber.d("adjustSurfaceView1: marginw = %d, marginh = %d", marginw, marginh);
            }

            if (parentView != null && parentView.getHeight() > lp_h) {
                marginh = (((parentView.getHeight() < screenh) ? parentView.getHeight() : screenh) - lp_h) / 2;
                Timber.d("adjustSurfaceView2: marginw = %d, marginh = %d", marginw, marginh);
            }

            if (videoSurfaceView != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoSurfaceView.getLayoutParams();
                params.width = lp_w;
                params.height = lp_h;
                params.leftMargin = marginw;
                params.rightMargin = marginw;
                // In landscape the video is centered vertically. In portrait it sits at the top
                // with no vertical margin.
                if (!isPortrait()) {
                    params.topMargin = marginh;
                    params.bottomMargin = marginh;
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

    private boolean isAmimating;
    private int landScapeDisplayMode;

    /**
     * アニメーション関連フラグ初期処理
     */
    private void initAnimationFlags() {
        // Pending fade-out runnables are removed first so that none fires after the flags are
        // reset.
        try {
            Timber.d("-->PlayerFragment#initAnimationFlags()");
            BLog.d("-->PlayerFragment#initAnimationFlags()");

            /* Handlerに登録されているRunableを削除 */
            handler.removeCallbacks(movieOptionFadeOutRunnable);
            handler.removeCallbacks(playerLayoutFadeOutRunnable);
            handler.removeCallbacks(nextPrevMovieLayoutFadeOutRunnable);
            handler.removeCallbacks(menuLayoutFadeOutRunnable);
            handler.removeCallbacks(bitrateSettingLayoutFadeOutRunnable);

            /* アニメーション中判断フラグ初期化 */
            isAmimating = false;

            /* 横画面表示モード初期化 */
            landScapeDisplayMode = 1;

        } finally {
            Timber.d("<--PlayerFragment#initAnimationFlags()");
            BLog.d("<--PlayerFragment#initAnimationFlags()");
        }
    }

    /**
     * プレイヤーのブロック処理
     */
    private void blockPlayer(boolean block1) {
        // The progress bar shown here doubles as the lock flag. onClick returns early while it is
        // visible, so every blockPlayer(true) needs a matching blockPlayer(false). bands is
        // iterated without a null check, so it must be set before this is called.
        try {
            Timber.d("-->PlayerFragment#blockPlayer(%b))", block1);
            BLog.d("-->PlayerFragment#blockPlayer(%b))", block1);

            for (ToggleTextView view : bands) {
                view.setEnabled(!block1);
            }

            if (thumbnailSeekBar != null) {
                thumbnailSeekBar.setEnabled(!block1);
            }

            if (setting != null) {
                setting.setEnabled(!block1);
            }

            if (subtitles != null) {
                for (RadioButton radioButton : subtitles) {
                    radioButton.setEnabled(!block1);
                }
            }

            if (playPause != null) {
                playPause.setEnabled(!block1);
            }

            if (playPauseCenter != null) {
                playPauseCenter.setEnabled(!block1);
            }

            if (progressBar != null) {
                progressBar.setVisibility(block1 ? View.VISIBLE : View.GONE);
            }

        } finally {
            Timber.d("<--PlayerFragment#blockPlayer()");
            BLog.d("<--PlayerFragment#blockPlayer()");
        }
    }

    /**
     * OnClick イベントリスナ ボタンorタッチされた時に実行される。
     */
    @Override
    public void onClick(View v) {
        try {
            Timber.d("-->PlayerFragment#onClick()");
            BLog.d("-->PlayerFragment#onClick()");

            // For non-VOD content, any click only toggles play and pause. None of the handling
            // below applies.
            if (!isVod) {
                if (videoSurfaceView != null) {
                    if (isPlay()) {
                        videoSurfaceView.pause();
                    } else {
                        videoSurfaceView.play();
                    }
                }
                return;
            }

            /* 縦画面の場合 */
            if (isPortrait()) {
                /* プレイヤーオプションのフェードアウト予約を解除 */
                handler.removeCallbacks(movieOptionFadeOutRunnable);
            }

            /* プレイヤーロック */
            if (progressBar.getVisibility() == View.VISIBLE) {
                // While the player is blocked, every click below this point is ignored.
                return;
            }

            if (v == playRewind) {
                /* 10秒前へ巻き戻し */
                if (videoSurfaceView != null) {
                    int current = videoSurfaceView.getCurrentPosition();
                    // Rewind is clamped at the start. From 4000 ms it seeks to 0.
                    current -= 10 * 1000;
                    if (current < 0) {
                        current = 0;
                    }
                    videoSurfaceView.seekTo(current);
                }

                return;

            } else if (v == playFastForward) {
                /* 10秒先へ早送り */
                if (videoSurfaceView != null) {
                    int current = videoSurfaceView.getCurrentPosition();
                    int duration = videoSurfaceView.getDuration();
                    current += 10 * 1000;
                    // A forward skip that would reach or pass the end is dropped, not clamped. At
                    // 55 s of a 60 s video nothing happens. The local duration hides the field of
                    // the same name.
                    if (current < duration) {
                        videoSurfaceView.seekTo(current);
                    }
                }

                return;
            }

            if (v == videoSurfaceView) {
                onVideoSurfaceViewClick();
                return;
            }

            // With the controls hidden, the buttons below are ignored. Only the surface view,
            // rewind and fast-forward react.
            if (playerLayout.getVisibility() == View.GONE) {
                return;
            }

            if (v == playPause || v == playPauseCenter) {
                if (playerLayout.getVisibility() == View.VISIBLE) {
                    /* 再生・一時停止 */
                    playPauseOnClick(v);

                } else {
                    onVideoSurfaceViewClick();
                }
                return;

            } else if (this.contentsType == 1 && ( v == playPrev || v == playNext || v == playPrevPortrait || v == playNextPortrait)) {
                // Prev and next are handled only for contentsType 1. initPlayNextPrev removes
                // their listeners for other types.
                if (playerLayout.getVisibility() == View.VISIBLE) {
                    /* 前/次の動画を再生 */
                    playPrevNextClick(v);

                } else {
                    onVideoSurfaceViewClick();
                }
            }

            if (v == setting) {
                /* テロップ設定 */
                settingOnClick(v);
                return;
            }

            // Clicking the already selected subtitle does nothing. Otherwise all subtitles are
            // cleared before the new one is selected and its language applied.
            if ((v instanceof RadioButton) && v != selectedSubtitleButton) {
                /* テロップ表示/非表示設定 */
                allSubtitleOff();
                subtitleButtonSelect((RadioButton) v, true);
                setSubtitleLang((RadioButton) v);
            }

            if (v == nonStopPlay) {
                /* 連続再生 */
                nonStopPlayOnClick();
                return;
            }

            if (v == bitrateSetting) {
                /* ビットレート切り替え設定 */
                bitrateSettingOnClick();
                return;
            }

            // equals(0) compares against an Integer 0. A tag of another type, such as a Long or
            // the string "0", does not match and falls through to the band search.
            if (v.getTag() != null && v.getTag().equals(0)) {
                if (bitrateSettingLayout.getVisibility() == View.VISIBLE) {
                    /* バンド選択OnOFF */
                    bandOnOffClick(v);
                } else {
                    onVideoSurfaceViewClick();
                }
                return;
            }

            boolean isBand = false;
            // With no dataAttr2, no view is treated as a band, so band clicks fall through to the
            // full-screen check.
            if (dataAttr2 != null) {
                for (ToggleTextView band : bands) {
                    if (v.getTag() != null && v.getTag().equals(band.getTag())) {
                        isBand = true;
                        break;
                    }
                }
            }
            if (isBand) {
                if (bitrateSettingLayout.getVisibility() == View.VISIBLE) {
                    /* バンド選択 */
                    bandClick(v);
                } else {
                    onVideoSurfaceViewClick();
                }
                return;
            }

            if (v == fullScreen) {
                /* フルスクリーン[全画面/小画面] */
                fullScreenOnClick();
            }

        } catch (Exception e) {
            Timber.e(e, "");
            Timber.e("PlayerFragment#onClick()", e);
            BLog.e("PlayerFragment#onClick()", e);

        } finally {
            Timber.d("<--PlayerFragment#onClick()");
            BLog.d("<--PlayerFragment#onClick()");
        }
    }

    /**
     * OnClick イベントリスナ VideoSurfaceView函数
     */
    private void onVideoSurfaceViewClick() {
        try {
            Timber.d("-->PlayerFragment#onVideoSurfaceViewClick()");
            BLog.d("-->PlayerFragment#onVideoSurfaceViewClick()");

            /* 縦画面の場合 */
            if (isPortrait()) {

                /* プレイヤーオプションフェードイン */
                if (playerLayout.getVisibility() != View.VISIBLE && !isAmimating) {
                    movieOptionFadeIn();
                }

                /* プレイヤーオプションフェードアウト */
                if (playerLayout.getVisibility() == View.VISIBLE && !isAmimating) {
                    // The isAmimating check keeps a tap from starting a second fade while one is
                    // running.
                    handler.removeCallbacks(movieOptionFadeOutRunnable);
                    movieOptionFadeOut();
                }
               /* 横画面の場合 */
            } else {
                int topMargin = ((RelativeLayout.LayoutParams) nextPrevMovieLayout.getLayoutParams()).topMargin;
                // In landscape a tap is handed to dispatchAnimation(1) instead of toggling the
                // player options directly.
                dispatchAnimation(1);
            }

        } catch (Exception e) {
            Timber.e(e, "");
            Timber.e("PlayerFragment#onVideoSurfaceViewClick()", e);
            BLog.e("PlayerFragment#onVideoSurfaceViewClick()", e);

        } finally {
            Timber.d("<--PlayerFragment#onVideoSurfaceViewClick()");
            BLog.d("<--PlayerFragment#onVideoSurfaceViewClick()");
        }
    }

    /**
     * OnClick イベントリスナ playPause / playPauseCenter函数
     */
    private void playPauseOnClick(View v) {
        try {
            Timber.d("-->PlayerFragment#playPauseOnClick()");
            BLog.d("-->PlayerFragment#playPauseOnClick()");

            /* 縦画面の場合 */
            if (isPortrait()) {
                /* プレイヤーオプションのフェードアウト予約を解除 */
                handler.removeCallbacks(movieOptionFadeOutRunnable);
            }

            if (playPause == null || playPauseCenter == null) {
                return;
            }

            // Either button being selected means playback is running. Pausing stops the periodic
            // putvl report before logging history, then clears both buttons so they stay in step.
            if (playPause.getSelected() || playPauseCenter.getSelected()) {
                if (putvlTimer != null) {
                    putvlTimer.cancel();
                    putvlTimer = null;
                }

                // The surface view is used without a null check here, so it must exist whenever
                // the play and pause buttons are set.
                videoSurfaceView.pause();
                isPlaying = false;
                logHistory();

                setSelected(playPause, false);
                setSelected(playPauseCenter, false);

            } else {
                // isPlaying is set before the server answers, so on streamed play it is already
                // true while the parameter request is in flight or fails.
                isPlaying = true;

                // Downloaded content starts at once. Streamed content first fetches the V2 player
                // parameters and starts only on a successful reply.
                if (!isDownloadPlay) {
                    /* 再生パラメータ取得V２Task */
                    PlayerParamV2RequestBean requestBean = new PlayerParamV2RequestBean();
                    requestBean.setComposed_contents_id(album_contents_id);
                    requestBean.setContents_id(contents_id);
                    requestBean.setDevice_cd(NPFHelper.getDeviceCd());

                    PlayerParamV2Task task = new PlayerParamV2Task();
                    task.setListener(new PlayerParamV2TaskListener() {
                        @Override
                        public void playerParamV2OnResponse(PlayerParamV2ResponseBean responseBean) {
                            // A result code starting with "S" counts as success. Any other code
                            // shows the server message. These callbacks cast getActivity(), so the
                            // fragment must be hosted in a ModuleBaseCompatActivity.
                            if (responseBean.getHead().getResultCode().startsWith("S")) {
                                progressBar.setVisibility(View.GONE);
                                videoSurfaceView.play();
                                if (putvlTimer == null) {
                                    // Only one timer may exist. The null check keeps a repeated
                                    // play from starting a second one. The timer is a daemon, runs
                                    // the task immediately and then every 30 seconds, and is
                                    // cancelled and nulled when playback pauses.
                                    putvlTimer = new Timer(true);
                                    putvlTimer.schedule(new PutvlTimerTask(), 0, 30 * 1000);
                                }

                                setSelected(playPause, true);
                                setSelected(playPauseCenter, true);

                            } else {
                                /* プレイヤーアンロック */
                                purge();

                                ((ModuleBaseCompatActivity) getActivity()).showAlert(responseBean.getHead().getMessage());
                            }
                        }

                        @Override
                        public void playerParamV2OnException(Exception e) {
                            /* プレイヤーアンロック */
                            purge();

                            ((ModuleBaseCompatActivity) getActivity()).showError(e);
                        }

                        @Override
                        public void playerParamV2OnMentenance(BaseResponseBean responseBean) {
                            /* プレイヤーアンロック */
                            purge();

                            ((ModuleBaseCompatActivity) getActivity()).showMaintain(responseBean);
                        }
                    });
                    task.execute(requestBean);

                } else {
                    // The progress bar is hidden on play so that the click lock in onClick is
                    // released.
                    progressBar.setVisibility(View.GONE);
                    videoSurfaceView.play();
                    if (putvlTimer == null) {
                        putvlTimer = new Timer(true);
                        putvlTimer.schedule(new PutvlTimerTask(), 0, 30 * 1000);
                    }

                    setSelected(playPause, true);
                    setSelected(playPauseCenter, true);
                }
            }

            /* 縦画面の場合 */
            if (isPortrait()) {
                /* プレイヤーオプションのフェードアウトを予約 */
                handler.postDelayed(movieOptionFadeOutRunnable, 10 * 1000L);
            }

        } finally {
            Timber.d("<--PlayerFragment#playPauseOnClick()");
            BLog.d("<--PlayerFragment#playPauseOnClick()");
        }
    }

    /**
     * run() executes on the Timer thread. It posts to the handler so that the surface view is read
     * and putvlProcess is called on the handler's thread. playPos is updated whether or not
     * putvlProcess throws.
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
                            BLog.e(e.getMessage(), e);
                            showErrorMessage(e.getErrCd(), e.getErrMsg());
                        }
                        playPos = videoSurfaceView.getCurrentPosition();
                    }
                }
            });
        }
    }

    /**
     * OnClick イベントリスナ 画面ロック函数
     */
    private void lockSdreenOnClick(View v) {
        try {
            Timber.d("-->PlayerFragment#lockScreenOnClick()");
            BLog.d("-->PlayerFragment#lockScreenOnClick()");

            // The lock keeps the orientation current at the time of the click and records which
            // one it was in Preference.
            com.brinoren.sfs.common.core.Preference.setLockScreen(true);
            if (isPortrait()) {
                com.brinoren.sfs.common.core.Preference.setLockScreenOrientation(true);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                com.brinoren.sfs.common.core.Preference.setLockScreenOrientation(false);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            /* 縦画面の場合 */
            if (isPortrait()) {
                /* プレイヤーオプションのフェードアウトを予約 */
                handler.postDelayed(movieOptionFadeOutRunnable, 10 * 1000L);
            }

        } finally {
            Timber.d("<--PlayerFragment#lockScreenOnClick()");
            BLog.d("<--PlayerFragment#lockScreenOnClick()");
        }
    }

}
