package com.brinoren.sfs.tenant.module.fanfeed.fragment;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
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
import com.evtato.sdk.broker.listener.BgnBrokerListener;
import com.brinoren.sfs.libapi.bean.request.RegistMovieHistoryRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PlayerParamResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistMovieHistoryResponseBean;
import com.brinoren.sfs.libapi.task.RegistMovieHistoryTask;
import com.brinoren.sfs.libapi.task.listener.RegistMovieHistoryTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.attachment.FanfeedDetailCommonActivityFragmentAttachment;
import com.brinoren.sfs.tenant.module.vod.manager.ThumbnailCacheManager;
import com.brinoren.sfs.tenant.module.vod.manager.listener.ThumbnailCacheManagerListener;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailSeekBar;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public class FeedSpecialNewsPlayerFragment extends FeedSpecialNewsPlayerBaseFragment
        implements View.OnClickListener, Animation.AnimationListener,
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
        BgnBrokerListener,
        ThumbnailCacheManagerListener,
        FanfeedDetailCommonActivityFragmentAttachment.ICommonAttachmentListener,
        SubscriptionStatusInAppTaskListener
{

    private String movie_id;
    private int album_contents_id;

    protected boolean isNextPlayable = false;

    private boolean isPrepared;

    private boolean isActivityPause;

    private VideoSurfaceView videoSurfaceView;

    private boolean isPlaying;

    public Map<String, PlayerParamResponseBean.Sqnscn_url> sqnscnsMap;

    private LinearLayout progressBar;
    private ThumbnailSeekBar thumbnailSeekBar;
    private ImageView thumbnailBackgroundL;
    private ImageView thumbnailBackgroundC;
    private ImageView thumbnailBackgroundR;
    private ProgressBar thumbnailProgressBarL;
    private ProgressBar thumbnailProgressBarC;
    private ProgressBar thumbnailProgressBarR;

    private ToggleButton playPause;
    private ToggleButton setting;
    private ToggleButton nonStopPlay;

    private ArrayList<RadioButton> subtitles;

    private Timer progressTimer;

    private Timer putvlTimer;

    private ThumbnailCacheManager thumbnailCacheManager;

    private int width;
    private int height;

    private boolean isAdjustSurfaceView;

    private int duration; // continuous playback duration

    private boolean isVod;

    private Handler handler;

    private OnChangedLimitUserInfo onChangedLimitUserInfo;

    private OnPlayerActionListener onPlayerActionListener;

    private Runnable movieTitleBoxFadeOutRunnable;

    private Timer durationTimer;

    /**
     * One-shot task for a live stream with a play-time cap. It runs on the Timer's own thread, so
     * it only posts work to the handler, and the pause, purge and completePlay calls all run on
     * the handler's thread.
     */
    private class DurationTimerTask extends TimerTask {
        @Override
        public void run() {
            try {
                // Only a failure to post is caught below. Exceptions inside the posted Runnable
                // are caught and printed there.
                handler.post(new Runnable() {
                    public void run() {
                        try {
                            videoSurfaceView.pause();
                            purge();
                            completePlay();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ;
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                Timber.e("PlayerFragment#DurationTimerTask#run()", e);
                BLog.e("PlayerFragment#DurationTimerTask#run()", e);
            }
        }
    }
    ;

    private InitResponseBean.Rtn rtn;

    /**
     *
     * @see dorlelio.co.jp.bgncustomplayer.listener.OnKeyEnableListener#onKeyEnable(dorlelio.co.jp.bgncustomplayer.BgnExoPlayer)
     */
    @Override
    public void onKeyEnable(BgnExoPlayer arg0) {
        try {
            Timber.d("-->playerFragment#PacPlayer#onKeyEnable()");
            BLog.i("PacPlayer#onKeyEnable");
            handler.post(new Runnable() {
                public void run() {
                    try {

                        // Key-enable unblocks the controls first. If the activity is already
                        // paused, playback is then paused right away and the button shows the
                        // paused state, so it doesn't keep playing in the background.
                        blockPlayer(false);

                        if (videoSurfaceView != null) {

                            if (isActivityPause()) {
                                videoSurfaceView.pause();
                                playPause.setSelected(false);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();


                        Timber.e("PlayerFragment#PacPlayer#onKeyEnable#run()", e);
                        BLog.e("PlayerFragment#onKeyEnable#run()", e);

                    }
                };
            });
        } catch (Exception e) {
            e.printStackTrace();

            Timber.e("PlayerFragment#PacPlayer#onKeyEnable()", e);
            BLog.e("PlayerFragment#onKeyEnable()", e);

        } finally {
            Timber.d("<--playerFragment#PacPlayer#onKeyEnable()");
        }
    }

    ;

    /**
     *
     * @see dorlelio.co.jp.bgncustomplayer.listener.OnBufferingUpdateListener#onBufferingUpdate(dorlelio.co.jp.bgncustomplayer.BgnExoPlayer,
     *      int)
     */
    @Override
    public void onBufferingUpdate(BgnExoPlayer arg0, int percent) {
        Timber.d("playerFragment#PacPlayer#onBufferingUpdate percent:【%d】", percent);
        BLog.i("PacPlayer#onBufferingUpdate percent:【%d】", percent);
        // Buffering updates are ignored until onPrepared has finished and set isPrepared. After
        // that, anything below 100 percent blocks the controls and 100 unblocks them.
        if (isPrepared == true) {
            if (percent < 100) {
                blockPlayer(true);
            } else {
                blockPlayer(false);
            }
        }
    }

    ;

    /**
     *
     * @see dorlelio.co.jp.bgncustomplayer.listener.OnPreparedListener#onPrepared(dorlelio.co.jp.bgncustomplayer.BgnExoPlayer)
     */
    @Override
    public void onPrepared(BgnExoPlayer player) {
        try {
            Timber.d("-->playerFragment#PacPlayer#onPrepared()");
            BLog.i("PacPlayer#onPrepared");
            initBandInfo();

            setBandInfo();

            // Playback starts here only when isPlaying is already true and the autoplay flag is
            // exactly "1". A null or any other value leaves the player prepared but not playing.
            // rtn must be set before preparation completes.
            if (isPlaying) {
                String autoplay_flag = rtn.getAutoplay_flag();
                if (autoplay_flag != null && autoplay_flag.equals("1")) {
                    videoSurfaceView.play();
                    playPause.setSelected(true);
                    isPlaying = true;
                    if (progressTimer == null) {
                        progressTimer = new Timer(true);
                        // A daemon Timer, so it never keeps the process alive. A period of 250 ms
                        // gives four progress updates a second.
                        progressTimer.schedule(new ProgressTimerTask(), 0, 250);
                    } else {
                        progressTimer.cancel();
                        progressTimer.purge();
                        // a cancelled Timer cannot schedule again
                        progressTimer = new Timer(true);
                        progressTimer.schedule(new ProgressTimerTask(), 0, 250);
                    }

                    // The vl flag must be non-null on this path. Any exception from here to the
                    // end of the try jumps to the catch, which skips thumbnails, isPrepared and
                    // the history call.
                    if(rtn.getVl_enable_f().equals("1")){

                        // The interval is in seconds and the Timer takes milliseconds, so "30"
                        // becomes a 30000 ms period. Text that isn't a number throws
                        // NumberFormatException. Zero or a negative value makes Timer.schedule
                        // throw IllegalArgumentException.
                        int intervalSec = Integer.parseInt(rtn.getVl_interval_sec());
                        putvlTimer = new Timer(true);
                        putvlTimer.schedule(new PutvlTimerTask(), 0,
                                intervalSec * 1000);

                    }

                    // Live streams only, and only when a duration is set. The value is used as a
                    // delay in milliseconds, so 60000 stops playback after one minute through
                    // DurationTimerTask.
                    if(!isVod && duration != 0){
                        durationTimer = new Timer(true);
                        durationTimer.schedule(new DurationTimerTask(), duration);
                    }

                }
            } else {
                // This is the non-autoplay path. Progress polling still starts and the controls
                // are unblocked, but play() is not called.
                if (progressTimer == null) {
                    progressTimer = new Timer(true);
                    progressTimer.schedule(new ProgressTimerTask(), 0, 250);
                } else {
                    progressTimer.cancel();
                    progressTimer.purge();
                    progressTimer = new Timer(true);
                    progressTimer.schedule(new ProgressTimerTask(), 0, 250);
                }
                blockPlayer(false);
            }

            getSubttlLanguages();

            // With no scene map, the mini backgrounds are used and the thumbnail spinners are
            // hidden. The cache manager below is still built with that null map.
            if (sqnscnsMap != null) {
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

            thumbnailCacheManager = new ThumbnailCacheManager(sqnscnsMap, getActivity().getBaseContext());
            thumbnailCacheManager.setThumbnailCacheManagerListener(this);
            thumbnailCacheManager.getThumbnailsFromWeb(0);

            progressBar.setVisibility(View.GONE);
            // Set only after every step above has succeeded. If any step threw, buffering updates
            // keep being ignored.
            isPrepared = true;
            // Cleared so the next onVideoSizeChanged lays out the surface again for this stream.
            isAdjustSurfaceView = false;


            // Runs last, after the UI is ready. It returns at once for live streams.
            registMovieHistory();


        } catch (Exception e) {
            e.printStackTrace();

            Timber.e("PlayerFragment#PacPlayer#onPrepared()", e);
            BLog.e("PlayerFragment#onPrepared()", e);
            progressBar.setVisibility(View.GONE);
        } finally {
            Timber.d("<--playerFragment#PacPlayer#onPrepared()");
        }
    }

    /**
     * playing history register display user viewint limit setting
     */
    private void registMovieHistory(){
        try {
            Timber.d("-->playerFragment#registMovieHistory()");

            // vodじゃない場合（liveの場合）なにもしない
            if(!isVod)return;

            // リクエストBean生成
            RegistMovieHistoryRequestBean registMovieHistoryRequestBean = new RegistMovieHistoryRequestBean();
            registMovieHistoryRequestBean.setContents_id(album_contents_id);
            registMovieHistoryRequestBean.setMv_id(movie_id);

            // タスク生成
            RegistMovieHistoryTask task = new RegistMovieHistoryTask();
            task.setListener(new RegistMovieHistoryTaskListener() {
                @Override
                public void registMovieHistoryOnResponse(RegistMovieHistoryResponseBean responseBean) {
                    try {
                        Timber.d("playerFragment#registMovieHistoryOnResponse()");

                        // 視聴期限情報取得
                        if (responseBean.getData() != null && responseBean.getData().getViewing_limit_user_info() != null) {
                            if (onChangedLimitUserInfo != null) {
                                RegistMovieHistoryResponseBean.Viewing_limit_user_info info = responseBean.getData().getViewing_limit_user_info();

                                // All four fields are required. If any one is null, the info is
                                // logged and dropped, and the listener is not called.
                                if(info.getType() == null || info.getBegin_view_flg() == null ||
                                        info.getDay1() == null || info.getDay2() == null){

                                    Timber.d("registMovieHistoryOnResponse: invalid response: type=%s, begin=%s, day1=%s, day2=%s",
                                            info.getType(), info.getBegin_view_flg(), info.getDay1(), info.getDay2());

                                    return;
                                }

                                onChangedLimitUserInfo.onChangedLimitUserInfo(info);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void registMovieHistoryOnException(Exception arg0) {
                    arg0.printStackTrace();
                    Timber.e("playerFragment#registMovieHistoryOnException()");
                }

                @Override
                public void registMovieHistoryOnMentenance(BaseResponseBean responseBean) {
                    Timber.d("playerFragment#registMovieHistoryOnMentenance()");
                }
            });

            // タスク実行
            RegistMovieHistoryRequestBean[] beans = {registMovieHistoryRequestBean};
            // If the task is an AsyncTask, it is started through the instrumentation wrapper so
            // the call is traced. Otherwise it is executed directly. Both paths pass the same
            // one-element array.
            if (!(task instanceof AsyncTask)) {
                task.execute(beans);
            } else {
                AsyncTaskInstrumentation.execute((AsyncTask) task, beans);
            }
        } finally {
            Timber.d("<--playerFragment#registMovieHistory()");
        }
    }

    /**
     *
     * @see dorlelio.co.jp.bgncustomplayer.listener.OnDispStartListener#onDispStart(dorlelio.co.jp.bgncustomplayer.BgnExoPlayer)
     */
    @Override
    public void onDispStart(BgnExoPlayer arg0) {
        BLog.i("PacPlayer#onDispStart");
    };

    /**
     *
     * @see dorlelio.co.jp.bgncustomplayer.listener.OnVideoSizeChangedListener#onVideoSizeChanged(dorlelio.co.jp.bgncustomplayer.BgnExoPlayer,
     *      int, int)
     */
    @Override
    public void onVideoSizeChanged(BgnExoPlayer player, int w, int h) {
        try {
            Timber.d("-->playerFragment#PacPlayer#onVideoSizeChanged");
            Timber.d("playerFragment#PacPlayer#onVideoSizeChanged w:【%d】 h:【%d】", w,
                    h);
            BLog.i("PacPlayer#onVideoSizeChanged w:【%d】 h:【%d】", w, h);

            width = w;
            height = h;

            // The surface is adjusted once per preparation. Later size changes only record width
            // and height.
            if (!isAdjustSurfaceView) {
                adjustSurfaceView();
                isAdjustSurfaceView = true;

                if (!isPortrait()) {
                    // In landscape, the title box fades out 5000 ms after the first size report.
                    handler.postDelayed(movieTitleBoxFadeOutRunnable, 5000);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

            Timber.e("PlayerFragment#PacPlayer#onVideoSizeChanged()", e);
            BLog.e("PlayerFragment#onVideoSizeChanged()", e);

        } finally {
            Timber.d("<--playerFragment#PacPlayer#onVideoSizeChanged");
        }
    }

    ;

    /**
     *
     * @see dorlelio.co.jp.bgncustomplayer.listener.OnCompletionListener#onCompletion(dorlelio.co.jp.bgncustomplayer.BgnExoPlayer)
     */
    @Override
    public void onCompletion(BgnExoPlayer arg0) {
        try {
            Timber.d("-->playerFragment#PacPlayer#onCompletion()");
            BLog.i("PacPlayer#onCompletion");
            complete();
        } catch (Exception e) {
            e.printStackTrace();

            Timber.e("PlayerFragment#PacPlayer#onCompletion()", e);
            BLog.e("PlayerFragment#onCompletion()", e);

        } finally {
            Timber.d("<--playerFragment#PacPlayer#onCompletion()");
        }
    }

    ;

    /**
     * Called when the stream ends. If continuous play is on and a next item is playable, it hands
     * off to onPlayNext and skips the completion UI. Both orientation branches do the same thing
     * and differ only in what they log.
     */
    private void complete() {
        boolean isComplete = true;
        if (nonStopPlay.getSelected()) {
            if (isPortrait()) {
                Timber.d("isPortrait()");
                BLog.d("isPortrait()");
                if (isNextPlayable) {
                    Timber.d("playNextPortrait.getVisibility() == View.VISIBLE");
                    BLog.d("playNextPortrait.getVisibility() == View.VISIBLE");
                    onPlayerActionListener.onPlayNext();
                    isComplete = false;
                }
            } else {
                Timber.d("isLandScape");
                BLog.d("isLandScape");
                if (isNextPlayable) {
                    Timber.d("playNext.getVisibility() == View.VISIBLE");
                    BLog.d("playNext.getVisibility() == View.VISIBLE");
                    onPlayerActionListener.onPlayNext();
                    isComplete = false;
                }
            }
        }

        // These run whether or not the next item starts. The progress timer is nulled after cancel
        // so that onPrepared builds a new Timer.
        if (thumbnailCacheManager != null) {
            thumbnailCacheManager.purge();
        }

        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }

        if (isComplete) {
            // The views are disabled on the handler's thread. completePlay below is called
            // directly, so it runs before the posted Runnable.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        thumbnailSeekBar.setEnabled(false);
                        if (setting != null) {
                            setting.setEnabled(false);
                        }
                        if (subtitles != null) {
                            for (RadioButton rb : subtitles) {
                                rb.setEnabled(false);
                            }
                        }
                        playPause.setEnabled(false);
                    } catch (Exception e) {
                        e.printStackTrace();

                        Timber.e("PlayerFragment#PacPlayer#onCompletion#run()", e);
                        BLog.e("PlayerFragment#onCompletion#run()", e);
                    }
                };
            });

            completePlay();
        }
    }

    /**
     *
     * @see dorlelio.co.jp.bgncustomplayer.listener.OnSeekCompleteListener#onSeekComplete(dorlelio.co.jp.bgncustomplayer.BgnExoPlayer)
     */
    @Override
    public void onSeekComplete(BgnExoPlayer arg0) {
        try {
            Timber.d("-->playerFragment#PacPlayer#onSeekComplete()");
            BLog.i("PacPlayer#onSeekComplete");
            progressBar.setVisibility(View.GONE);
            playPause.setSelected(true);
        } catch (Exception e) {
            e.printStackTrace();

            Timber.e("PlayerFragment#PacPlayer#onSeekComplete()", e);
            BLog.e("PlayerFragment#onSeekComplete()", e);

        } finally {
            Timber.d("<--playerFragment#PacPlayer#onSeekComplete()");

        }
    }

    ;

    /**
     *
     * @see dorlelio.co.jp.bgncustomplayer.listener.OnInfoListener#onInfo(dorlelio.co.jp.bgncustomplayer.BgnExoPlayer,
     *      int, int)
     */
    @Override
    public boolean onInfo(BgnExoPlayer player, int what, int extra) {
        Timber.d("playerFragment#PacPlayer#onInfo what:【%d】 extra:【%d】", what, extra);
        BLog.i("PacPlayer#onInfo what:【%d】 extra:【%d】", what, extra);
        return false;
    }

    ;

    /**
     *
     * @see dorlelio.co.jp.bgncustomplayer.listener.OnErrorListener#onError(dorlelio.co.jp.bgncustomplayer.BgnExoPlayer,
     *      int, int)
     */
    @Override
    public boolean onError(BgnExoPlayer player, int what, int extra) {
        try {
            Timber.d("-->playerFragment#PacPlayer#onError()");
            Timber.e("playerFragment#PacPlayer#onError what:【%d】 extra:【%d】", what,
                    extra);
            BLog.e("PacPlayer#onError what:【%d】 extra:【%d】", what, extra);
            progressBar.setVisibility(View.GONE);
            String msg = "";

            // For what 1 the message always ends with the code pair, for example extra -3 gives
            // "(1/-3)" and extra -1 gives "(1/-1)".
            if (what == 1) {
                if (extra == -404) {
                    msg = getResources().getString(
                            R.string.live_pacplayer_not_connected_error);
                }
                if (extra == -3) {

                    msg = getResources().getString(
                            R.string.live_pacplayer_not_connected_error);
                }
                if (extra == -1) {
                    msg = getResources().getString(
                            R.string.live_pacplayer_not_connected_error)+ "(1/-1)";
                } else {
                    msg = getResources().getString(
                            R.string.live_pacplayer_not_connected_error)
                            + String.format("(1/%d)", extra);
                }

            } else if (what == 100) {
                // Bad line state (100/550) is the only case that returns true, which reports the
                // error as handled. The message is shown without a code suffix.
                if (extra == 550) {
                    msg = getResources().getString(
                            R.string.live_pacplayer_bad_line_state);
                    // The message is only shown if the resource string is non-empty.
                    if (msg.length() > 0) {
                        final String msg2 = msg;
                        handler.post(new Runnable() {
                            public void run() {
                                try {
                                    // Purge comes before showError so the player is released
                                    // before the error is shown.
                                    purge();
                                    ((ModuleBaseActivity) getActivity())
                                            .showError(msg2, null);
                                } catch (Exception e) {
                                    e.printStackTrace();

                                    Timber.e("PlayerFragment#PacPlayer#onError#run()", e);
                                    BLog.e("PlayerFragment#onError#run()", e);

                                }
                            }
                        });
                    }

                    // Returning here skips the shared posting block below, so the error is shown
                    // only once.
                    return true;
                } else {
                    msg = getResources().getString(
                            R.string.live_pacplayer_not_connected_error)
                            + String.format("(%d/%d)", what, extra);
                }
            } else {
                // Any other what value uses the unknown-error text plus the pair, for example
                // "(2/5)".
                msg = getString(R.string.live_pacplayer_unknown_error)
                        + String.format("(%d/%d)", what, extra);
            }

            // Shared path for every case except 100/550. It purges, then shows the message through
            // the hosting ModuleBaseActivity, which the cast requires.
            if (msg.length() > 0) {
                final String msg2 = msg;
                handler.post(new Runnable() {
                    public void run() {
                        try {
                            purge();
                            ((ModuleBaseActivity) getActivity()).showError(
                                    msg2, null);
                        } catch (Exception e) {
                            e.printStackTrace();


                            Timber.e("PlayerFragment#PacPlayer#onError#run()", e);
                            BLog.e("PlayerFragment#onError#run()", e);

                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();


            Timber.e("PlayerFragment#PacPlayer#onError()", e);
            BLog.e("PlayerFragment#PacPlayer#onError()", e);


        } finally {
            Timber.d("<--playerFragment#PacPlayer#onError()");
        }
        // Every path except 100/550 returns false, even after an error has been posted.
        return false;

    }

    ;

}
