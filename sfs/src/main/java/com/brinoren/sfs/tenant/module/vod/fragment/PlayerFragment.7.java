package com.brinoren.sfs.tenant.module.vod.fragment;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.brinoren.sfs.libapi.bean.request.RegistContentsViewingHistoryRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistMovieHistoryRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PlayerParamV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistContentsViewingHistoryResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistMovieHistoryResponseBean;
import com.brinoren.sfs.libapi.task.RegistContentsViewingHistoryTask;
import com.brinoren.sfs.libapi.task.RegistMovieHistoryTask;
import com.brinoren.sfs.libapi.task.listener.RegistContentsViewingHistoryTaskListener;
import com.brinoren.sfs.libapi.task.listener.RegistMovieHistoryTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.database.entity.RegistContentsViewingHistoryEntity;
import com.brinoren.sfs.tenant.common.helper.NetworkHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.activity.PlayerBaseActivity;
import com.brinoren.sfs.tenant.module.base.activity.PlayerBaseCompatActivity;
import com.brinoren.sfs.tenant.module.vod.helper.NPFHelper;
import com.brinoren.sfs.tenant.module.vod.helper.NPFNotPreparationException;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFGetCaptionTaskListener;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFGetSubttlListTaskListener;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFPutvlTaskListener;
import com.brinoren.sfs.tenant.module.vod.manager.ThumbnailCacheManager;
import com.brinoren.sfs.tenant.module.vod.manager.listener.ThumbnailCacheManagerListener;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public class PlayerFragment extends PlayerBaseFragment implements View.OnClickListener, Animation.AnimationListener, SeekBar.OnSeekBarChangeListener, OnBufferingUpdateListener, OnCompletionListener, OnDispStartListener, OnErrorListener, OnPlayerErrorListener, OnInfoListener, OnPreparedListener, OnSeekCompleteListener, OnVideoSizeChangedListener, OnKeyEnableListener, ThumbnailCacheManagerListener, NPFGetCaptionTaskListener, NPFGetSubttlListTaskListener, NPFPutvlTaskListener {

    /**
     * When true, startMovie leaves isPlaying unchanged, so onPrepared does not start playback.
     */
    private boolean setState = false;

    // movie data.
    private boolean isVod;
    private int contents_id;
    private int album_contents_id;
    private String movie_id;
    private boolean isDownloadPlay;
    private OnChangedLimitUserInfo onChangedLimitUserInfo;

    // band data.
    private String[] smalls;
    private VideoSurfaceView videoSurfaceView;

    private Handler handler;

    /**
     * Set at the end of onPrepared and cleared when startMovie switches playlists. While it is
     * false, buffering updates do not change the control block.
     */
    private boolean isPrepared;
    /**
     * Reset in onPrepared so that only the first size change after each prepare resizes the
     * surface.
     */
    private boolean isAdjustSurfaceView;
    private boolean isPlaying;

    private Timer progressTimer;
    private Timer durationTimer;

    /**
     * The start position handed to the player when a movie is loaded or the playlist is switched.
     */
    private int continuePlayPos;
    /**
     * Delay in milliseconds before non-VOD playback is forced to end. A value of 0 means no forced
     * end.
     */
    private int duration;

    private NPFHelper npfHelper;

    private ToggleButton playPause;
    private ToggleButton playPauseCenter;

    private ImageView thumbnailBackgroundL;
    private ProgressBar thumbnailProgressBarL;
    private ImageView thumbnailBackgroundC;
    private ProgressBar thumbnailProgressBarC;
    private ImageView thumbnailBackgroundR;
    private ProgressBar thumbnailProgressBarR;
    private ThumbnailCacheManager thumbnailCacheManager;

    // 停止開始用
    private boolean notPlay;
    private PlayerParamV2ResponseBean.DataAttr dataAttr2;

    private LinearLayout progressBar;

    private Timer putvlTimer;

    private int width;
    private int height;

    /**
     * Runs on the Timer thread and posts its work to handler, so the player and npfHelper are
     * touched only on the handler's thread. It reports the current position every VL_INTERVAL_SEC
     * seconds.
     */
    private class PutvlTimerTask extends TimerTask{

        @Override
        public void run() {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    if (videoSurfaceView != null) {
                        try {
                            npfHelper.putvlProcess(videoSurfaceView.getCurrentPosition());
                            playPos = videoSurfaceView.getCurrentPosition();
                        } catch (NPFNotPreparationException e) {
                            // A report that the player is not ready is logged and shown to the
                            // user with its error code and message. The timer keeps running.
                            BLog.e(e.getMessage(), e);
                            showErrorMessage(e.getErrCd(),e.getErrMsg());
                        }
                        // playPos is updated even when the report failed.
                        playPos = videoSurfaceView.getCurrentPosition();
                    }
                }
            });
        }
    }

    /**
     * A one-shot timer that ends non-VOD playback once duration milliseconds have passed since
     * onPrepared scheduled it.
     */
    private class DurationTimerTask extends TimerTask{

        @Override
        public void run() {
            try {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        videoSurfaceView.pause();
                        purge();
                        // The hosting activity must be a PlayerBaseCompatActivity or a
                        // PlayerBaseActivity. Any other type fails the cast in the else branch.
                        if (getActivity() instanceof PlayerBaseCompatActivity) {
                            ((PlayerBaseCompatActivity)getActivity()).completePlay();
                        }else {
                            ((PlayerBaseActivity)getActivity()).completePlay();
                        }
                    }
                });
            }catch (Exception e){
                Timber.e(e, "");
                Timber.e("PlayerFragment#DurationTimerTask#run()", e);
                BLog.e("PlayerFragment#DurationTimerTask#run()", e);
            }
        }
    }

    /**
     * Refreshes the movie info, band info and subtitle every 250 ms.
     */
    private class ProgressTimerTask extends TimerTask {

        @Override
        public void run() {
            try {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // This inner catch is needed because the runnable throws on the handler's
                        // thread. The outer try only covers the call to post.
                        try {
                            updateMovieInfo(videoSurfaceView);
                            updateBandInfo(videoSurfaceView);
                            setSubtitle();
                        }catch (Exception e){
                            Timber.e(e, "");
                            Timber.e("PlayerFragment#ProgressTimerTask#run#run()", e);
                            BLog.e("PlayerFragment#ProgressTimerTask#run#run()", e);
                        }
                    }
                });
            }catch (Exception e){
                Timber.e(e, "");
                Timber.e("PlayerFragment#ProgressTimerTask#run()", e);
                BLog.e("PlayerFragment#ProgressTimerTask#run()", e);
            }
        }
    }

    /**
     * 字幕リストを取得する
     */
    private void getSubttlList(String labelId) {
        // The end log in finally is written even if the request throws.
        try {
            Timber.d("-->playerFragment#getSubttlXml()");
            BLog.d("-----> start getSubttlXml()");
            this.npfHelper.getNPFSubttlListProcess(labelId);
        } finally {
            Timber.d("<--playerFragment#getSubttlXml()");
            BLog.d("<----- end getSubttlXml()");
        }
    }


    /**
     * Controls stay blocked from here until onKeyEnable or a full buffer unblocks them. dataAttr2
     * must already be set, because its play URL is read without a null check.
     */
    private void startMovie() {

        try {
            Timber.d("-->playerFragment#startMovie()");

            blockPlayer(true);

            npfHelper.startMovie();

            // If the fragment is detached by now, npfHelper has still started, but no title,
            // buttons or player are set up.
            if (getActivity() == null) {
                return;
            }

            // 画面タイトル名設定
            initMovieTitle();

            // で次のボタンあれば設定する
            initPlayNextPrev();

            // プレイヤーの初期化
            int continuePlayPos = this.continuePlayPos;
            String url = dataAttr2.getPlayparam().getUrl();
            // The first load sets the path. Later loads switch the playlist and clear isPrepared,
            // so onPrepared runs its full setup again for the new stream.
            if (isPrepared == false) {
                videoSurfaceView.setPlayPath(url, continuePlayPos, false);
            } else {
                // プレイリスト切替
                videoSurfaceView.changePlaylist(url, continuePlayPos);
                isPrepared = false;
            }

            // isPlaying is read by onPrepared to decide whether to start playing at once.
            if (this.setState == false) {
                // 再生する
                isPlaying = true;
                this.setState = false;
            }
            notPlay = false;

        } finally {
            Timber.d("<--playerFragment#startMovie()");
        }

    }


    /**
     * play,pauseボタンを押下非活性にするモードに変更
     */
    @Override
    public void onKeyDisable(BgnExoPlayer mediaPlayer) {
        try {
            Timber.d("-->playerFragment#PacPlayer#onKeyDisable()");
            BLog.i("PacPlayer#onKeyDisable");
            // Posted to handler so that the control change runs on the handler's thread, not on
            // the player's calling thread.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    try {
                        blockPlayer(true);

                    }catch (Exception e){
                        Timber.e(e, "");
                        Timber.e("PlayerFragment#PacPlayer#onKeyDiable#run()", e);
                        BLog.e("PlayerFragment#onKeyDiable#run()", e);
                    }
                }
            });
        }catch (Exception e){
            Timber.e(e, "");
            Timber.e("PlayerFragment#PacPlayer#onKeyDisable()", e);
            BLog.e("PlayerFragment#onKeyDisable()", e);
        } finally {
            Timber.d("<--playerFragment#PacPlayer#onKeyDisable()");
        }
    }

    /**
     * play,pauseボタンを押下活性にするモードに変更
     *
     */
    @Override
    public void onKeyEnable(BgnExoPlayer player) {
        try {
            Timber.d("-->playerFragment#PacPlayer#onKeyEnable()");
            BLog.i("PacPlayer#onKeyEnable");
            // Posted to handler for the same reason as onKeyDisable.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    try {
                        blockPlayer(false);

                        if (videoSurfaceView == null) {
                            return;
                        }

                        // バックグラウンドから帰ってきた場合は、再生させない。
                        if (isActivityPause()) {
                            videoSurfaceView.pause();
                            setSelected(playPause,false);
                            setSelected(playPauseCenter,false);
                        }
                    }catch (Exception e){
                        Timber.e(e, "");
                        Timber.e("PlayerFragment#PacPlayer#onKeyEnable#run()", e);
                        BLog.e("PlayerFragment#onKeyEnable#run()", e);
                    }
                }
            });
        }catch (Exception e){
            Timber.e(e, "");
            Timber.e("PlayerFragment#PacPlayer#onKeyEnable()", e);
            BLog.e("PlayerFragment#onKeyEnable()", e);
        } finally {
            Timber.d("<--playerFragment#PacPlayer#onKeyEnable()");
        }
    }


    /**
     * バッファリング状況に応じてプレイヤー操作の可否を切り替える
     */
    @Override
    public void onBufferingUpdate(BgnExoPlayer mp, int percent) {
        // Only applies after onPrepared. Any value below 100 keeps the controls blocked: 99 blocks
        // them and 100 unblocks them.
        Timber.d("playerFragment#PacPlayer#onBufferingUpdate percent:【%d】", percent);
        BLog.i("PacPlayer#onBufferingUpdate percent:【%d】", percent);
        if (this.isPrepared == true) {

            if (percent < 100) {
                blockPlayer(true);
            } else {
                blockPlayer(false);
            }
        }
    }


    @Override
    public void onPrepared(BgnExoPlayer mediaPlayer) {

        try {
            Timber.d("-->playerFragment#PacPlayer#onPrepared()");
            BLog.i("PacPlayer#onPrepared");

            //帯情報設定開始
            initBandInfo();
            //帯情報設定確認
            setBandInfo();

            if (isPlaying) {

                // Both the small and the centre play toggle are shown as selected, so they stay in
                // step.
                videoSurfaceView.play();
                setSelected(playPause,true);
                setSelected(playPauseCenter,true);
                isPlaying = true;

                // The progress timer is daemon-backed and starts at once with a 250 ms period.
                if (progressTimer == null) {
                    progressTimer = new Timer(true);
                    progressTimer.schedule(new ProgressTimerTask(), 0, 250);
                } else {
                    progressTimer.cancel();
                    progressTimer.purge();
                    // キャンセル済みのTimerには登録できないため作り直す
                    progressTimer = new Timer(true);
                    progressTimer.schedule(new ProgressTimerTask(), 0, 250);
                }

                int interval = NPFHelper.VL_INTERVAL_SEC;
                // VL_INTERVAL_SEC秒ごとにputVl通信
                putvlTimer = new Timer(true);
                // The period is in milliseconds. A VL_INTERVAL_SEC of 10 gives a report every
                // 10000 ms, and the first report goes out immediately.
                putvlTimer.schedule(new PutvlTimerTask(), 0, interval * 1000);

                // VOD以外は時間経ったら強制的に終了する
                if(isVod == false && duration != 0){
                    durationTimer = new Timer(true);
                    durationTimer.schedule(new DurationTimerTask(), duration);
                }

            } else {
                // When paused, progress updates still run and the controls are released, but the
                // putvl and duration timers are not started.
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

            // 字幕言語取得
            this.getSubttlLanguages();

            // Without play parameters, the mini thumbnail frames are used and their loading
            // spinners are hidden.
            if(dataAttr2 != null) {
                setImageResource(thumbnailBackgroundL, R.drawable.image_module_vod_detail_thumbnail_l);
                setImageResource(thumbnailBackgroundC, R.drawable.image_module_vod_detail_thumbnail_c);
                setImageResource(thumbnailBackgroundR, R.drawable.image_module_vod_detail_thumbnail_r);

                setVisible(thumbnailProgressBarL,View.VISIBLE);
                setVisible(thumbnailProgressBarC,View.VISIBLE);
                setVisible(thumbnailProgressBarR,View.VISIBLE);

            }else {

                setImageResource(thumbnailBackgroundL, R.drawable.image_module_vod_detail_thumbnail_mini_l);
                setImageResource(thumbnailBackgroundC, R.drawable.image_module_vod_detail_thumbnail_mini_c);
                setImageResource(thumbnailBackgroundR, R.drawable.image_module_vod_detail_thumbnail_mini_r);

                setVisible(thumbnailProgressBarL,View.GONE);
                setVisible(thumbnailProgressBarC,View.GONE);
                setVisible(thumbnailProgressBarR,View.GONE);

            }

            // A new cache manager is built on every prepare and starts loading from index 0. This
            // needs the fragment to still be attached.
            thumbnailCacheManager = new ThumbnailCacheManager(smalls, getActivity().getBaseContext());
            thumbnailCacheManager.setThumbnailCacheManagerListener(this);
            thumbnailCacheManager.getThumbnailsFromWeb(0);

            setVisible(progressBar,View.GONE);

            // isPrepared is set only after setup, so buffering updates start gating the controls
            // from this point.
            isPrepared = true;
            this.isAdjustSurfaceView = false;
            registMovieHistory();

            // A downloaded playback is sent to the server when online. When offline it is stored
            // in the local database instead.
            if (isDownloadPlay) {
                if(NetworkHelper.isNetworkConnected()){
                    sendRegistContentsViewingHistory();
                }else{
                    insertVodDownloadHistory();
                }
            }
        } catch (Exception e) {
            Timber.e(e, "onPrepared");
            Timber.e("PlayerFragment#PacPlayer#onPrepared()", e);
            BLog.e("PlayerFragment#onPrepared()", e);
            ((ModuleBaseCompatActivity)getActivity()).showError(e);
            progressBar.setVisibility(View.GONE);
        } finally {
            Timber.d("<--playerFragment#PacPlayer#onPrepared()");
        }
    }

    /**
     * Registers movie history for VOD only. Errors and maintenance replies are only logged.
     */
    private void  registMovieHistory() {
        try {
            Timber.d("-->playerFragment#registMovieHistory()");

            if(isVod == false){
                return;
            }

            RegistMovieHistoryRequestBean bean = new RegistMovieHistoryRequestBean();

            bean.setContents_id(album_contents_id);
            bean.setMv_id(movie_id);

            RegistMovieHistoryTask task = new RegistMovieHistoryTask();
            task.setListener(new RegistMovieHistoryTaskListener() {

                @Override
                public void registMovieHistoryOnResponse(
                        RegistMovieHistoryResponseBean bean) {

                    Timber.d("playerFragment#registMovieHistoryOnResponse()");

                    // viewing_limit_user_infoが返却された場合は変更を通知する
                    if (bean.getData() != null && bean.getData().getViewing_limit_user_info() != null && onChangedLimitUserInfo != null) {
                        RegistMovieHistoryResponseBean.Viewing_limit_user_info viewingLimitUserInfo = bean.getData().getViewing_limit_user_info();
                        if (viewingLimitUserInfo.getType() != null && viewingLimitUserInfo.getBegin_view_flg() != null && viewingLimitUserInfo.getDay1() != null && viewingLimitUserInfo.getDay2() != null) {
                            onChangedLimitUserInfo.onChangedLimitUserInfo(viewingLimitUserInfo);
                        } else {
                            Timber.d("registMovieHistoryOnResponse: invalid response: type=%s, begin=%s, day1=%s, day2=%s", viewingLimitUserInfo.getType(), viewingLimitUserInfo.getBegin_view_flg(), viewingLimitUserInfo.getDay1(), viewingLimitUserInfo.getDay2());
                        }
                    }
                }

                @Override
                public void registMovieHistoryOnException(Exception e) {
                    Timber.e(e, "registMovieHistoryOnException");

                    Timber.e("playerFragment#registMovieHistoryOnException()");
                }

                @Override
                public void registMovieHistoryOnMentenance(
                        BaseResponseBean bean) {
                    Timber.d("playerFragment#registMovieHistoryOnMentenance()");
                }
            });

            RegistMovieHistoryRequestBean[] beans = {bean};
            // An AsyncTask is started through the New Relic instrumentation wrapper. Anything else
            // is executed directly.
            if (!(task instanceof AsyncTask)) {
                task.execute(beans);
            } else {
                AsyncTaskInstrumentation.execute((AsyncTask) task, beans);
            }

        }finally {
            Timber.d("<--playerFragment#registMovieHistory()");
        }
    }

    /**
     * Sends one viewing record built from album_contents_id and contents_id. Failures and non-S
     * result codes are not retried or stored.
     */
    private void sendRegistContentsViewingHistory() {
        Timber.d("sendRegistContentsViewingHistory() start !! ");

        //RegistContentsViewingHistoryEntityのセット
        RegistContentsViewingHistoryEntity entity = RegistContentsViewingHistoryEntity.getVodDownloadEntity(album_contents_id, contents_id);

        //リクエストパラメータをセット
        RegistContentsViewingHistoryRequestBean requestBean = new RegistContentsViewingHistoryRequestBean();

        requestBean.setComposed_contents_id(entity.composed_contents_id);
        requestBean.setContents_id(entity.contents_id);
        requestBean.setContents_kind(entity.contents_kind);
        requestBean.setDownload(entity.download);
        // Converts milliseconds to whole seconds for the int field. For example, 1500000 ms
        // becomes 1500.
        requestBean.setViewing_datetime((int)(entity.viewing_datetime / 1000));

        //視聴履歴登録リクエストタスク
        RegistContentsViewingHistoryTask sendTask = new RegistContentsViewingHistoryTask();
        //リスナーのセット
        sendTask.setListener(new RegistContentsViewingHistoryTaskListener() {
            @Override
            public void RegistContentsViewingHistoryOnResponse(RegistContentsViewingHistoryResponseBean bean) {
                Timber.d("sendRegistContentsViewingHistory() : RegistContentsViewingHistoryOnResponse() start !! ");

                // Only result codes starting with "S" count as success, and that result is only
                // logged.
                if (bean != null && bean.getHead() != null && bean.getHead().getResultCode() != null && bean.getHead().getResultCode().startsWith("S")) {
                    //成功した場合（ステータスコード:Sxxx）
                    Timber.d("sendRegistContentsViewingHistory() : RegistContentsViewingHistoryOnResponse() success. ");
                }
            }

            @Override
            public void RegistContentsViewingHistoryOnException(Exception e) {
                Timber.e(e, "RegistContentsViewingHistoryOnException");
                return;
            }

            @Override
            public void RegistContentsViewingHistoryOnMentenance(BaseResponseBean bean) {
                Timber.d("sendRegistContentsViewingHistory() : RegistContentsViewingHistoryOnMentenance() start !! ");
            }
        });

        RegistContentsViewingHistoryRequestBean[] requestBeans = {requestBean};
        if (!(sendTask instanceof AsyncTask)) {
            sendTask.execute(requestBeans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) sendTask, requestBeans);
        }
    }

    /**
     * The database insert runs on its own thread, so it never blocks the caller. Any exception is
     * caught there, so a failed insert only logs.
     */
    private void insertVodDownloadHistory() {

        //視聴履歴登録スレッドのセット
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                Timber.d("insertVodDownloadHistory() : Thread.run() start !! ");
                try {
                    //RegistContentsViewingHistoryEntityのセット
                    RegistContentsViewingHistoryEntity entity = RegistContentsViewingHistoryEntity.getVodDownloadEntity(album_contents_id, contents_id);

                    //RegistContentsViewingHistoryEntityのINSERT
                    TenantApplication.sfsDb.registContentsViewingHistoryDao().insert(entity);

                } catch (Exception e) {
                    Timber.e(e, "insertVodDownloadHistory");
                }
            }
        });

        thread.start();
    }

    @Override
    public void onDispStart(BgnExoPlayer player) {

        BLog.i("PacPlayer#onDispStart");
    }


    @Override
    public void onVideoSizeChanged(BgnExoPlayer player, int width, int height) {

        try {
            Timber.d("-->playerFragment#PacPlayer#onVideoSizeChanged");
            Timber.d("playerFragment#PacPlayer#onVideoSizeChanged w:【%d】 h:【%d】", width, height);
            BLog.i("PacPlayer#onVideoSizeChanged w:【%d】 h:【%d】", width, height);

            // The size is always stored, but the surface is adjusted only once per prepare.
            this.width = width;
            this.height = height;

            if (isAdjustSurfaceView == false) {

                adjustSurfaceView();
                isAdjustSurfaceView = true;
            }
        } catch (Exception e) {
            Timber.e(e, "");
            Timber.e("PlayerFragment#PacPlayer#onVideoSizeChanged()", e);
            BLog.e("PlayerFragment#onVideoSizeChanged()", e);
        } finally {
            Timber.d("<--playerFragment#PacPlayer#onVideoSizeChanged");
        }
    }

    @Override
    public void onCompletion(BgnExoPlayer mediaPlayer) {
        try {
            Timber.d("-->playerFragment#PacPlayer#onCompletion()");
            BLog.i("PacPlayer#onCompletion");
            // Errors from complete() are logged here and are not passed back to the player.
            complete();
        } catch (Exception e) {
            Timber.e(e, "");
            Timber.e("PlayerFragment#PacPlayer#onCompletion()", e);
            BLog.e("PlayerFragment#onCompletion()", e);
        } finally {
            Timber.d("<--playerFragment#PacPlayer#onCompletion()");
        }
    }
}
