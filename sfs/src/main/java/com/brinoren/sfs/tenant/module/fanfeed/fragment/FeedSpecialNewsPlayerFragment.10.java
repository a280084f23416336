package com.brinoren.sfs.tenant.module.fanfeed.fragment;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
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
import com.evtato.bean.response.PutvlResponseBean;
import com.evtato.core.Preference;
import com.evtato.sdk.broker.BgnBroker;
import com.evtato.sdk.broker.listener.BgnBrokerListener;
import com.evtato.sdk.broker.listener.GetCntryCdTaskListener;
import com.evtato.sdk.exception.NotPreparationException;
import com.brinoren.sfs.libapi.bean.request.PlayerParamRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTFeedDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.PlayerParamResponseBean;
import com.brinoren.sfs.libapi.bean.response.domain.IViewing_limit_user_info;
import com.brinoren.sfs.libapi.task.PlayerParamTask;
import com.brinoren.sfs.libapi.task.listener.FCTFeedDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.PlayerParamTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.fanfeed.activity.FanfeedActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.attachment.FanfeedDetailCommonActivityFragmentAttachment;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;
import com.brinoren.sfs.tenant.module.fanfeed.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.fanfeed.mapper.FanfeedDetailModelMapper;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedDetailModel;
import com.brinoren.sfs.tenant.module.vod.manager.listener.ThumbnailCacheManagerListener;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailSeekBar;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public class FeedSpecialNewsPlayerFragment extends FeedSpecialNewsPlayerBaseFragment implements
        Animation.AnimationListener,
        SeekBar.OnSeekBarChangeListener,
        OnInfoListener,
        OnDispStartListener,
        OnErrorListener,
        OnPlayerErrorListener,
        OnPreparedListener,
        OnCompletionListener,
        OnSeekCompleteListener,
        OnVideoSizeChangedListener,
        OnKeyEnableListener,
        OnBufferingUpdateListener,
        View.OnClickListener,
        BgnBrokerListener,
        ThumbnailCacheManagerListener,
        FanfeedDetailCommonActivityFragmentAttachment.ICommonAttachmentListener,
        SubscriptionStatusInAppTaskListener {

    protected int portWidth;
    protected int portHeight;
    protected int oldWidth;
    protected int oldHeight;
    int screenw;
    int screenh;
    public Map<String, PlayerParamResponseBean.Sqnscn_url> sqnscnsMap;
    private Handler handler;
    private VideoSurfaceView videoSurfaceView;
    private FrameLayout videoFrame;
    private TextView currentTime;
    private TextView endTime;
    private ThumbnailSeekBar thumbnailSeekBar;
    private int playPos;
    private int device_cd;
    protected String playerS, playerA, playerD;
    private String movie_id;
    private int contents_id;
    private int album_contents_id;
    private BgnBroker broker;
    private Timer completionTimer;
    private FeedSpecialNewsPlayerFragment me;
    private String countryCode;

    private RelativeLayout parentView;
    private final FanfeedDetailCommonActivityFragmentAttachment commonAttachment;
    private boolean isRequesting;
    private boolean isStopPlayer;
    /**
     * Prefixed with the class name so the key does not collide with other entries in the arguments
     * bundle.
     */
    private static final String ARG_PARAM_ARTICLE_NO = FeedSpecialNewsPlayerFragment.class.getName() + ".article_no";

    /**
     * The argument order is album id, contents id, movie id. It differs from the field declaration
     * order.
     */
    protected void setParams(int album_contents_id, int contents_id, String movie_id) {
        this.contents_id = contents_id;
        this.album_contents_id = album_contents_id;
        this.movie_id = movie_id;
    }

    protected void basePlay() {
        ((FanfeedActivity) getActivity()).showProgressDialog(getString(R.string.search_result_server_progress));
        // Property must be initialised before the BgnBroker is created and used.
        com.evtato.core.Property.initialize(getActivity());
        BgnBroker broker = new BgnBroker(getActivity().getApplicationContext(),
                "http://player.example/if/init.php");

        // Playback parameters are requested only after the country code arrives, because the
        // request carries it as c.
        broker.setGetCntryCdTaskListener(new GetCntryCdTaskListener() {

            @Override
            public void getCntryCdOnException(Exception e) {
                try {
                    e.printStackTrace();
                    ((FanfeedActivity) getActivity()).hideProgressDialog();
                    // A failed country lookup hides the dialog and shows an error toast. Player
                    // parameters are never requested in that case.
                    ToastManager.showErrToast(getActivity(), 1);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void getCntryCdOnResponse(String country_code) {
                try {
                    countryCode = country_code;
                    getPlayerParam();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        broker.getCntryCdProcess();
    }

    protected void getPlayerParam() {
        PlayerParamRequestBean bean = new PlayerParamRequestBean();
        bean.setComposed_contents_id(album_contents_id);
        bean.setContents_id(contents_id);
        bean.setMovie_id(movie_id);
        bean.setDevice_cd(device_cd);
        bean.setC(countryCode);

        PlayerParamTask task = new PlayerParamTask();
        task.setListener(new PlayerParamTaskListener() {

            @Override
            public void playerParamOnException(Exception param) {
                try {
                    param.printStackTrace();
                    ((FanfeedActivity) getActivity()).hideProgressDialog();
                    setProgressBarVisibility(View.GONE);
                    parentView.setVisibility(View.GONE);
                    videoFrame.setVisibility(View.VISIBLE);
                    setOrientationPortrate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // These flags are reset outside the try, so they change even if the UI calls above
                // throw.
                isPlayable = false;
                changePlayable();
                isRequestingPlayable = false;
            }

            @Override
            public void playerParamOnMentenance(BaseResponseBean bean) {
                try {
                    ((FanfeedActivity) getActivity()).hideProgressDialog();
                    ((FanfeedActivity) getActivity()).showMaintain(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                isPlayable = false;
                changePlayable();
                isRequestingPlayable = false;
            }

            @Override
            public void playerParamOnResponse(PlayerParamResponseBean bean) {
                try {
                    ((FanfeedActivity) getActivity()).hideProgressDialog();
                    if (bean != null && bean.getHead() != null) {
                        // A result code starting with "E" is treated as an error. The player stays
                        // hidden, the waiting frame is shown, and playInner is not called.
                        if (bean.getHead().getResultCode().startsWith("E")) {
                            ToastManager.showErrToast(getActivity(), 1);
                            parentView.setVisibility(View.GONE);
                            videoFrame.setVisibility(View.VISIBLE);
                        } else {
                            if (bean != null && bean.getData() != null) {
                                PlayerParamResponseBean.DataAttr data = bean.getData();
                                playerS = data.getS();
                                playerA = data.getA();
                                playerD = data.getD();

                                // The S, A and D values are stored through Preference before
                                // playback starts.
                                Preference.inizialize(getActivity(), playerS, playerA, playerD);

                                sqnscnsMap = data.getSqnscns();
                                // Playable only when S, A and D are all non-null and non-empty.
                                isPlayable = (data.getS() != null && !data.getS().isEmpty())
                                        && (data.getA() != null && !data.getA().isEmpty())
                                        && (data.getD() != null && !data.getD().isEmpty());
                            }
                            // Runs whenever the result code is not an error, even if data is null
                            // or isPlayable is false.
                            playInner();
                        }
                        changePlayable();
                        isRequestingPlayable = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        PlayerParamRequestBean[] beans = new PlayerParamRequestBean[1];
        beans[0] = bean;
        // If the task is an AsyncTask, it is started through the New Relic instrumentation
        // wrapper. Otherwise it is executed directly. Both paths pass a one-element array.
        if (!(task instanceof AsyncTask))
            task.execute(beans);
        else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, beans);
        }
    }

    protected Point getVideoFrameSize() {
        return getVideoFrameSize(playerFrameId);
    }

    @Override
    protected boolean isPortrait() {
        // Reads the current configuration, so the result follows the actual screen orientation and
        // not the requested one.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    protected Point getVideoFrameSize(int id) {
        Point size = null;
        FrameLayout frame = (FrameLayout) view.findViewById(id);
        // A missing frame yields a size of 0 x 0 instead of failing.
        int w = frame == null ? 0 : frame.getWidth();
        int h = frame == null ? 0 : frame.getHeight();
        size = new Point(w, h);
        return size;
    }

    protected void setVideoFrameSize(int width, int height) {
        changeScreenSize(width, height);
    }

    protected void playInner() {
        final Point videoFrameSize = getVideoFrameSize();
        portWidth = videoFrameSize.x;
        portHeight = videoFrameSize.y;
        // oldWidth and oldHeight are updated only in portrait, so they always hold a portrait
        // frame size.
        if (isPortrait()) {
            oldWidth = portWidth;
            oldHeight = portHeight;
        }
        screenw = portWidth;
        screenh = portHeight;
        // The player view is shown and the waiting frame is hidden before onAfterCreate runs.
        parentView.setVisibility(View.VISIBLE);
        videoFrame.setVisibility(View.INVISIBLE);
        try {
            // Exceptions from onAfterCreate are printed and swallowed, so the visibility change
            // above stays in place.
            onAfterCreate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void visibleWaitingPage() {
        // Posted through runOnUiThread so this can be called from a non-UI thread, such as a timer
        // callback.
        FeedSpecialNewsPlayerFragment.this.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                parentView.setVisibility(View.GONE);
                videoFrame.setVisibility(View.VISIBLE);
            }
        });
    }

    public void baseCompletePlay() {
        // Playback completion returns the screen to portrait and then shows the waiting frame.
        setOrientationPortrate();
        visibleWaitingPage();
    }

    public void setOrientationPortrate() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void putvlOnResponse(final PutvlResponseBean response) {

    }

    private class PutvlTimerTask extends TimerTask {

        @Override
        public void run() {
            // Posted to handler because TimerTask.run runs on the Timer's thread, not the thread
            // handler is bound to.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    if (videoSurfaceView != null) {
                        try {
                            // Reports the current position to the broker and keeps it in playPos.
                            // If the player is not prepared, an error message is shown instead.
                            broker.putvlProcess(videoSurfaceView.getCurrentPosition());
                            playPos = videoSurfaceView.getCurrentPosition();
                        } catch (NotPreparationException e) {
                            BLog.e(e.getMessage(), e);
                            try {
                                showErrorMessage(e.getErrCd(), e.getErrMsg());
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }

    // 再生完了を検出
    private class DurationTimerTask extends TimerTask {

        @Override
        public void run() {
            try {
                // The outer try only covers posting the Runnable. Failures inside the Runnable are
                // caught by its own try.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // Pauses before completePlay so the video does not keep running past the
                        // detected end.
                        try {
                            videoSurfaceView.pause();
                            purge();
                            completePlay();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                Timber.e("PlayerFragment#DurationTimerTask#run()", e);
                BLog.e("PlayerFragment#DurationTimerTask#run()", e);
            }
        }
    }

    private class ProgressTimerTask extends TimerTask {

        @Override
        public void run() {
            try {

                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // A failure here is logged and swallowed, so a single bad update does not
                        // throw out of the Runnable.
                        try {
                            updateMovieInfo(videoSurfaceView);
                            updateBandInfo(videoSurfaceView);

                            setSubtitle();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Timber.e("PlayerFragment#ProgressTimerTask#run#run()", e);
                            BLog.e("PlayerFragment#ProgressTimerTask#run#run()", e);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                Timber.e("PlayerFragment#ProgressTimerTask#run()", e);
                BLog.e("PlayerFragment#ProgressTimerTask#run()", e);
            }
        }

    }

    /**
     * 再生終了を遅延させる。
     */
    public class CompletionTimerTask extends TimerTask {
        private int cur;
        private int end;

        public CompletionTimerTask(VideoSurfaceView view) {
            this.cur = view.getCurrentPosition();
            this.end = view.getDuration();
        }

        @Override
        public void run() {
            // TimerTask.run executes on the Timer's thread, so view updates are posted to handler.
            handler.post(new Runnable() {

                @Override
                public void run() {

                    try {
                        // Only the position and duration read at construction are used. After
                        // that, cur grows by 250 on each run and the player is never read again.
                        // For example, with cur 9500 and end 10000, two runs show 9500 and then
                        // 9750, and the third run reaches 10000 and completes.
                        if (cur >= end) {
                            try {
                                // This cancel() belongs to the enclosing CompletionTimerTask, so
                                // this task stops repeating on its timer.
                                cancel();
                                purge();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Timber.e("PlayerFragment#CompletionTimerTask#run()", e);
                                BLog.e("PlayerFragment#CompletionTimerTask#run()", e);
                            } finally {
                                // Placed in finally so that clearing the timer field and finishing
                                // playback still happen if cancelling throws.
                                completionTimer = null;
                                purge();
                                completePlay();
                            }
                        } else {
                            currentTime.setText(StringUtil.convertTimeString(cur));
                            endTime.setText(StringUtil.convertTimeString(end));
                            // While the seek bar is being dragged, its position is not
                            // overwritten, so the user's drag is not moved under them.
                            if (!trackingFlg) {
                                thumbnailSeekBar.setProgress(cur);
                            }
                            // Advances the displayed position by 250 per run instead of reading it
                            // from the player.
                            cur += 250;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Timber.e("PlayerFragment#CompletionTimerTask#run()", e);
                        BLog.e("PlayerFragment#CompletionTimerTask#run()", e);
                    }
                }
            });
        }
    }

    @Override
    protected void getData() {

        // Bundle.getInt returns 0 when the argument is absent.
        int articleNo = getArguments().getInt(ARG_PARAM_ARTICLE_NO);
        final String defaultNickname = getString(R.string.fanfeed_owner_nickname);

        // Stays true until one of the three callbacks below clears it.
        isRequesting = true;
        RequestHelper.requestFCTFeedDetail(articleNo, FeedType.OFFICIAL, new FCTFeedDetailTaskListener() {
            @Override
            public void FCTFeedDetailOnException(Exception e) {
                Timber.e(e, "FCTFeedDetailOnException");

                isRequesting = false;
            }

            @Override
            public void FCTFeedDetailOnMentenance(BaseResponseBean baseResponseBean) {
                Timber.d("FCTFeedDetailOnMentenance");

                isRequesting = false;
            }

            @Override
            public void FCTFeedDetailOnResponse(FCTFeedDetailResponseBean response) {
                try {
                    isRequesting = false;
                    // With null data nothing is bound and the playability check is never started.
                    if (response.getData() != null) {
                        FanfeedDetailModel
                                detailModel = FanfeedDetailModelMapper.transform(articleNo, defaultNickname, response.getData());
                        Timber.d("FCTFeedDetailOnResponse: detailModel=%s", detailModel);

                        // The detail model is put as an extra before the attachment's lifecycle
                        // calls, which run in create, post-create, resume order.
                        FanfeedDetailCommonActivityFragmentAttachment.putExtra(me, detailModel);
                        commonAttachment.bindOnCreate(me, null);
                        commonAttachment.onPostCreate(null);
                        commonAttachment.onResume();

                        // Playability is checked only after the detail view has been bound.
                        getIsPlayableAsync();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onAnimationStart(Animation arg0) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    private boolean trackingFlg;
    private boolean isPlayable;
    private boolean isRequestingPlayable;
    private int playerFrameId;

    public void stopPlayer() {
        // The surface teardown is triggered directly with a null holder. isStopPlayer then marks
        // the player for rebuilding by initPlayer.
        videoSurfaceView.surfaceDestroyed(null);
        isStopPlayer = true;
    }

    public void initPlayer() {
        // Rebuilds the player only after stopPlayer. The flag is cleared even if onAfterCreate
        // throws.
        if (isStopPlayer) {
            try {
                onAfterCreate();
            } catch (Exception e) {
                e.printStackTrace();
            }
            isStopPlayer = false;
        }
    }

    public boolean isStopPlayer() {
        return isStopPlayer;
    }

    @Override
    public int getCustomDisplayViewLayoutResourceId() {
        return R.layout.view_module_fanfeed_detail_vod_display;
    }

    @Override
    public int getCustomTitleViewLayoutResourceId() {
        return R.layout.view_module_fanfeed_detail_vod_title;
    }

    @Override
    public boolean isShowInternalLinkText() {
        return true;
    }

    @Override
    public boolean isShowExternalLinkText(FanfeedDetailModel detailModel) {
        return true;
    }

    @Override
    public boolean isShowAnyLinkText() {
        return true;
    }

    public interface OnChangedLimitUserInfo {
        void onChangedLimitUserInfo(IViewing_limit_user_info limit_user_info);
    }

    private OnChangedLimitUserInfo onChangedLimitUserInfo;

    public interface OnPlayerActionListener {
        void onPlayPrev();

        void onPlayNext();

    }
}
