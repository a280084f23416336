package com.brinoren.sfs.tenant.module.fanfeed.fragment;

import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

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
import com.evtato.bean.response.InitResponseBean;
import com.evtato.sdk.broker.BgnBroker;
import com.evtato.sdk.broker.listener.BgnBrokerListener;
import com.brinoren.sfs.libapi.bean.request.PlayerParamRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PlayerParamResponseBean;
import com.brinoren.sfs.libapi.task.PlayerParamTask;
import com.brinoren.sfs.libapi.task.listener.PlayerParamTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.attachment.FanfeedDetailCommonActivityFragmentAttachment;
import com.brinoren.sfs.tenant.module.vod.manager.listener.ThumbnailCacheManagerListener;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.net.MalformedURLException;
import java.util.Timer;

import timber.log.Timber;

public class FeedSpecialNewsPlayerFragment extends FeedSpecialNewsPlayerBaseFragment implements View.OnClickListener,
        Animation.AnimationListener, SeekBar.OnSeekBarChangeListener,
        OnBufferingUpdateListener, OnCompletionListener,
        OnDispStartListener, OnErrorListener, OnPlayerErrorListener, OnInfoListener,
        OnPreparedListener, OnSeekCompleteListener, OnVideoSizeChangedListener, OnKeyEnableListener,
        BgnBrokerListener, ThumbnailCacheManagerListener,
        FanfeedDetailCommonActivityFragmentAttachment.ICommonAttachmentListener,
        SubscriptionStatusInAppTaskListener{

    private int landScapeDisplayMode = 0;

    private VideoSurfaceView videoSurfaceView;
    private ToggleButton bitrateSetting;
    private LinearLayout playerLayout;
    private RelativeLayout thumbnailLayout;
    private LinearLayout movieTitleBox;
    private RelativeLayout parentView;

    /**
     * Resume position passed to the player when a movie starts.
     */
    private int continuePlayPos = 0;
    // タイマー変数
    private Timer putvlTimer;
    /**
     * Runs the delayed auto-hide runnables; each layout's fade-out runnable is posted and removed
     * through it.
     */
    private Handler handler;

    private boolean isPaused = false;
    private boolean isAmimating = false;
    private boolean isPlaying = false;
    private boolean notPlay = false;

    // movieOptionFade
    private Animation movieOptionFadeInAnimation;
    private Animation movieOptionFadeOutAnimation;
    private Runnable movieOptionFadeOutRunnable;
    // playerLayoutFade
    private Animation playerLayoutFadeInAnimation;
    private Animation playerLayoutFadeOutAnimation;
    private Runnable playerLayoutFadeOutRunnable;
    // movieTitleFade
    private Animation movieTitleBoxFadeInAnimation;
    private Animation movieTitleBoxFadeOutAnimation;
    private Runnable movieTitleBoxFadeOutRunnable;
    // nextprev movie
    private ImageView playNextPortrait;
    private ImageView playPrevPortrait;
    private RelativeLayout nextPrevMovieLayout;
    private Animation nextPrevMovieLayoutFadeInAnimation;
    private Animation nextPrevMovieLayoutFadeOutAnimation;
    private Runnable nextPrevMovieLayoutFadeOutRunnable;
    // menuFade
    private LinearLayout menuLayout;
    private Animation menuLayoutFadeInAnimation;
    private Animation menuLayoutFadeOutAnimation;
    private Runnable menuLayoutFadeOutRunnable;
    // bitrate
    private LinearLayout bitrateSettingLayout;
    private Animation bitrateSettingLayoutFadeInAnimation;
    private Animation bitrateSettingLayoutFadeOutAnimation;
    private Runnable bitrateSettingLayoutFadeOutRunnable;
    // setting
    private ToggleButton setting;

    // for bch
    private InitResponseBean.Rtn rtn;
    private int device_cd;
    private int contents_id;
    private int album_contents_id;
    private String movie_id;
    private String c;

    private BgnBroker broker;

    private boolean trackingFlg;

    protected boolean setState = false;

    private boolean isPrepared = false;

    private boolean isStopPlayer = false;

    // onStartTackingTouch
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Pending hides are cancelled and trackingFlg set only when the controls are visible at
        // drag start.
        try {
            if (playerLayout.getVisibility() == View.VISIBLE) {
                thumbnailLayout.setVisibility(View.VISIBLE);
                // A zero-length alpha animation from 1 to 1 with fill-after pins the thumbnail
                // fully opaque at once, replacing any fade still applied to it while the user
                // drags.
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
        try {
            // Hidden on every release, even when the controls were not visible at drag start.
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
                            // trackingFlg is cleared in all three callbacks, so it stays true for
                            // the whole round trip of the request started on release.
                            trackingFlg = false;
                            if (responseBean.getHead().getResultCode().startsWith("S")) {
                                // The seek happens only after the player-parameter request
                                // succeeds, so the position the user dropped the thumb at is
                                // applied only if the result code starts with "S"; otherwise
                                // nothing seeks and playback is purged.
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
                // The task runs through AsyncTaskInstrumentation when it is an AsyncTask,
                // otherwise it executes directly.
                PlayerParamRequestBean[] requestBeans = {requestBean};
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
        try {

            // While paused an ending animation is ignored completely, including the isAmimating
            // reset, so no hide runnable is scheduled and no layout is changed.
            if (isPaused) {
                return;
            }

            isAmimating = false;

            if (isPortrait()) {
                // 縦
                if (animation == movieOptionFadeInAnimation) {
                    // In portrait, visibility changes are posted to parentView and run on a later
                    // pass of the UI loop; the landscape branch applies them directly.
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
                if (animation == nextPrevMovieLayoutFadeInAnimation) {
                    // Removing before posting leaves a single pending copy of each hide runnable,
                    // so opening this panel restarts the 5-second countdown instead of stacking
                    // another one.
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
                if (animation == menuLayoutFadeInAnimation) {
                    handler.removeCallbacks(playerLayoutFadeOutRunnable);
                    handler.removeCallbacks(movieTitleBoxFadeOutRunnable);
                    handler.removeCallbacks(nextPrevMovieLayoutFadeOutRunnable);
                    handler.removeCallbacks(menuLayoutFadeOutRunnable);
                    handler.postDelayed(playerLayoutFadeOutRunnable, 5000);
                    handler.postDelayed(movieTitleBoxFadeOutRunnable, 5000);
                    handler.postDelayed(menuLayoutFadeOutRunnable, 5000);

                    // The menu and bitrate panels are kept exclusive: the menu fading in hides the
                    // bitrate panel, and the bitrate panel fading in hides the menu.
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
        // Each check allows this to run before the animations are created. On a running animation
        // cancel() reports its end to the listener, so onAnimationEnd branches may run from here.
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

        // Cleared after all cancels so the flags end reset whatever the end callbacks did.
        isAmimating = false;
        initAnimationFlags();
    }

    private void initBgn() throws MalformedURLException {
        try {
            Timber.d("-->playerFragment#initBgn()");
            BLog.d("bch I/F initBgn");

            // Once the player is stopped, no new broker session is started.
            if (isStopPlayer) {
                return;
            }

            // The earlier timer is cancelled so its task does not keep running into the new
            // session.
            if (putvlTimer != null) {
                putvlTimer.cancel();
            }

            // Cleared so the previous init response is not used before a new one arrives.
            rtn = null;

            // A new broker is built on each call, with this fragment registered for every step's
            // callbacks.
            broker = new BgnBroker(getActivity().getApplicationContext(), "https://video-service.example/if/init.php");
            broker.setGetCntryCdTaskListener(this);
            broker.setInitTaskListener(this);
            broker.setSttmvTaskListener(this);
            broker.setPutvlTaskListener(this);
            broker.setGetCaptionTaskListener(this);
            broker.setGetSubttlListTaskListener(this);

            // Only the country-code step is started here.
            broker.getCntryCdProcess();
        } finally {
            Timber.d("<--playerFragment#initBgn()");
        }
    }

    private void getSubttlLanguages() {
        try {
            Timber.d("-->playerFragment#getSubtlLanguages()");
            BLog.d("-----> start getSubttlLanguages()");
            // rtn must already hold an init response; calling this while it is null throws.
            String caption_url = rtn.getCaption_url();
            // Null or empty caption URL means no subtitles, and no caption request is made.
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

    private void startMovie() {
        try {
            Timber.d("-->playerFragment#startMovie()");

            // The player is blocked and the broker told the movie started before the activity
            // check, so these two steps happen even when the fragment is detached.
            blockPlayer(true);
            broker.startMovie();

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

            // Playback resumes from continuePlayPos; with the initial 0 it starts from the
            // beginning.
            int resumePoint = continuePlayPos;
            String playUrl = rtn.getPlay_url();
            // First play sets the path with the resume position; once prepared, the playlist is
            // swapped in the existing player and isPrepared drops to false until the next prepare.
            if (!isPrepared) {
                videoSurfaceView.setPlayPath(playUrl, resumePoint, false);
            } else {
                videoSurfaceView.changePlaylist(playUrl, resumePoint);
                isPrepared = false;
            }

            // isPlaying is set here only when setState is false.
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
        try {
            Timber.d("-->playerFragment#PacPlayer#onKeyDisable()");
            BLog.i("PacPlayer#onKeyDisable");
            // The block is posted to the handler, so it runs on the handler's thread rather than
            // the one the player called back on.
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
}
