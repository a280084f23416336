package com.brinoren.sfs.tenant.module.vod.fragment;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.brinoren.sfs.common.core.renewal.Preference;
import com.brinoren.sfs.libapi.bean.response.PlayerParamV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.domain.IViewing_limit_user_info;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.NetworkHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.activity.PlayerBaseActivity;
import com.brinoren.sfs.tenant.module.base.activity.PlayerBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.vod.bean.response.ThumbnailResponseBean;
import com.brinoren.sfs.tenant.module.vod.helper.NPFHelper;
import com.brinoren.sfs.tenant.module.vod.helper.NPFNotPreparationException;
import com.brinoren.sfs.tenant.module.vod.helper.response.NPFCaptionResponseBean;
import com.brinoren.sfs.tenant.module.vod.helper.response.NPFPutvlResponseBean;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFGetCaptionTaskListener;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFGetSubttlListTaskListener;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFPutvlTaskListener;
import com.brinoren.sfs.tenant.module.vod.manager.ThumbnailCacheManager;
import com.brinoren.sfs.tenant.module.vod.manager.VodHistoryManager;
import com.brinoren.sfs.tenant.module.vod.manager.listener.ThumbnailCacheManagerListener;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.brinoren.sfs.tenant.module.vod.widget.OutlineTextView;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailImageView;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailSeekBar;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

/**
 * プレイヤー画面のフラグメントです。
 */
public class PlayerFragment extends PlayerBaseFragment
        implements View.OnClickListener,
        Animation.AnimationListener,
        SeekBar.OnSeekBarChangeListener,
        OnBufferingUpdateListener, OnCompletionListener,
        OnDispStartListener, OnErrorListener, OnPlayerErrorListener, OnInfoListener,
        OnPreparedListener, OnSeekCompleteListener,
        OnVideoSizeChangedListener, OnKeyEnableListener,
        ThumbnailCacheManagerListener, NPFGetCaptionTaskListener, NPFGetSubttlListTaskListener,
        NPFPutvlTaskListener {

    /**
     * 視聴制限情報の変更を通知するリスナー
     */
    public static interface OnChangedLimitUserInfo {
        /**
         * 視聴制限通知イベント
         *
         * @param limitUserInfo 視聴制限情報
         */
        void onChangedLimitUserInfo(IViewing_limit_user_info limitUserInfo);
    }

    private Handler handler; //ハンドラ

    private Timer progressTimer; //コンテンツ時間表示用タイマー
    private int playPos; //再生位置

    private Timer putvlTimer; //NPF送信用タイマー

    private NPFHelper npfHelper; //NPF利用ヘルパー

    //サムネイル用
    private ThumbnailCacheManager thumbnailCacheManager; //サムネイル表示モジュール
    private int album_contents_id; //アルバムコンテンツID
    private int contents_id; //コンテンツID

    /**
     * 再生制御ボタンの表示状態を反転させるハンドラです。
     */
    private Handler changeViewHandler;

    private NPFCaptionResponseBean subttlXmlBean2; //字幕XMLベース
    /**
     * Keys are display names and values the matching entries of cntryList.
     */
    private Map<String, String> subtitleLangMap; // 表示名と言語名を保持

    /**
     * 字幕レイヤー表示状態保持
     */
    private int subtitleVisibleState = View.VISIBLE;
    /**
     * Milliseconds, set by setDuration() from seconds.
     */
    private int duration;

    private boolean isPlaying;
    private boolean isVod;

    private String activeSubtitleLang;
    private OnChangedLimitUserInfo onChangedLimitUserInfo;

    private boolean notPlay;
    private boolean isPaused;
    /**
     * Milliseconds; setStartSec() converts from seconds.
     */
    private int continuePlayPos;

    private PlayerParamV2ResponseBean.DataAttr dataAttr2;
    private String s_movieTitle, s_episodeTitle;



    private VideoSurfaceView videoSurfaceView;
    private FrameLayout subtitleLayout;
    private OutlineTextView outlineTextView;
    private LinearLayout progressBar;
    private ToggleButton setting;

    /**
     * プレイヤーに紐付くリスナーです。プレイヤーに対するイベントは上位にこのリスナーを通して通知されます。
     */
    private OnPlayerActionListener onPlayerActionListener;

    public interface OnPlayerActionListener {
        public void onPlayPrev();

        public void onPlayNext();
    }

    /**
     * プレイヤーを閉じるリスナーです。
     */
    public interface OnPlayerCloseListener {
        public void onPlayerClose();
    }

    public interface OnPlayerScreenshotListener {
        public void onPlayerScreenshot(int contentId);
    }

    // サムネイル
    private ImageView thumbnailBackgroundL;
    private ImageView thumbnailBackgroundC;
    private ImageView thumbnailBackgroundR;
    private ProgressBar thumbnailProgressBarL;
    private ProgressBar thumbnailProgressBarC;
    private ProgressBar thumbnailProgressBarR;
    private ThumbnailImageView thumbmailImageL;
    private ThumbnailImageView thumbmailImageC;
    private ThumbnailImageView thumbmailImageR;
    private TextView thumbnailTimeL;
    private TextView thumbnailTimeC;
    private TextView thumbnailTimeR;
    private ThumbnailSeekBar thumbnailSeekBar;

    /**
     * Converts milliseconds to "mm:ss", or "h:mm:ss" once an hour is reached. Sub-second parts are
     * dropped by integer division. Examples: 65,000 gives "01:05"; 3,725,000 gives second 3725,
     * minute 62, hour 1, so "1:02:05".
     */
    private String convertTimeString(int time) {
        int second = time / 1000;
        int minute = second / 60;
        int hour = minute / 60;

        if (hour == 0) {
            return String.format(Locale.JAPAN, "%02d:%02d", minute % 60, second % 60);
        } else {
            return String.format(Locale.JAPAN, "%d:%02d:%02d", hour, minute % 60, second % 60);
        }
    }

    /**
     * サムネイルをシークバーの指定位置に応じて指定されたミリ秒数に応じて表示します。
     *
     * @param miliSeconds 表示位置（ミリ秒）
     */
    private void setThumbnailWithMiliSecond(int miliSeconds) {

        // The same bitmap and time text go to all three positions. Each view is null-checked
        // because not every layout has all of them.
        Bitmap thumbnail = thumbnailCacheManager.getThumbnailFromCache(miliSeconds);

        if (thumbmailImageC != null) {
            thumbmailImageC.setImageBitmap(thumbnail);
        }
        if (thumbmailImageL != null) {
            thumbmailImageL.setImageBitmap(thumbnail);
        }
        if (thumbmailImageR != null) {
            thumbmailImageR.setImageBitmap(thumbnail);
        }

        String timeString = StringUtil.convertTimeString(miliSeconds);

        if (thumbnailTimeC != null) {
            thumbnailTimeC.setText(timeString);
        }
        if (thumbnailTimeL != null) {
            thumbnailTimeL.setText(timeString);
        }
        if (thumbnailTimeR != null) {
            thumbnailTimeR.setText(timeString);
        }
    }

    /**
     * サムネイル表示リクエストに対する正常応答時コールバック
     */
    @Override
    public void thumbnailOnResponse(ThumbnailResponseBean thumbnailResponseBean) {
        // Redraws for the seek bar's current position, since the user may have moved it while the
        // request was pending.
        setThumbnailWithMiliSecond(thumbnailSeekBar.getProgress());
    }

    /**
     * サムネイル表示リクエストに対する異常応答時コールバック
     */
    @Override
    public void thumbnailOnException(Exception e) {
        Timber.w("thumbnailOnException", e);
        BLog.w("thumbnailOnException", e, new Object[0]);
    }

    /**
     * コンテンツが見つからない場合のコールバック
     */
    @Override
    public void thumbnailOn404() {
        Timber.w("thumbnailOn404");
        BLog.w("thumbnailOn404");
        // With no thumbnails available, static background images replace them and the loading
        // spinners are hidden.
        setImageResource(thumbnailBackgroundL, R.drawable.image_module_vod_detail_thumbnail_mini_l);
        setImageResource(thumbnailBackgroundC, R.drawable.image_module_vod_detail_thumbnail_mini_c);
        setImageResource(thumbnailBackgroundR, R.drawable.image_module_vod_detail_thumbnail_mini_r);
        setVisible(thumbnailProgressBarL, View.GONE);
        setVisible(thumbnailProgressBarC, View.GONE);
        setVisible(thumbnailProgressBarR, View.GONE);
    }

    /**
     * 画面のキー操作を検出します。backキーの押下時はプレイヤーのリソースを解放します。
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Only ACTION_DOWN of the back key is consumed. Any other key or action
                    // returns false, so the host handles it.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        purge();
                        return true;
                    }
            }
        } catch (Exception e) {
            Timber.e(e, "");
            Timber.e("PlayerFragment#onKeyDown()", e);
            BLog.e("PlayerFragment#onKeyDown()", e, new Object[0]);
        }
        return false;
    }

    /**
     * プレイヤーのリソースを解放します。
     */
    private void purge() {
        Timber.d("purge : start ");
        try {
            // Each timer is cancelled, purged and then nulled. The null check makes purge() safe
            // to call more than once, which happens from back key, error, failure limit and the
            // duration timer.
            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer.purge();
                progressTimer = null;
            }
            if (putvlTimer != null) {
                putvlTimer.cancel();
                putvlTimer.purge();
                putvlTimer = null;
            }
            if (thumbnailCacheManager != null) {
                // サムネイルの解放処理を呼び出す
                thumbnailCacheManager.purge();
            }
            // Subtitle state and views are reset only when caption data was loaded.
            if (subttlXmlBean2 != null) {
                subttlXmlBean2 = null;
                activeSubtitleLang = null;
                subtitleLayout.setVisibility(View.GONE);
                outlineTextView.setText("");

            }
            if (npfHelper != null) {
                npfHelper.purge();
            }

            // Unregistering here stops further network callbacks after the player is released.
            NetworkHelper.removeChangeNetworkListener(changeNetworkListener);

            changeViewHandler = null;
        } catch (Exception e) {
            Timber.e(e, "");
        } finally {
            Timber.d("purge : end ");
        }
    }

    private boolean isDispScreenshotButton = false;
    private boolean isMember = false;
    private ImageView screenshotButton;
    private NetworkHelper.ChangeNetworkListener changeNetworkListener;

    /**
     * ネットワーク接続変化時のスクリーンショットボタンの表示切替えを行う。
     *
     * @param connected 接続中かどうか
     */
    private void changeByNetworkConnecting(boolean connected) {
        Timber.d("check_connected : changeByNetworkConnecting() start !! : isConnected = " + connected);

        // The callback can arrive after the fragment is detached; then nothing is changed.
        if (!isAdded()) {
            return;
        }

        // With VOD download disabled, the screenshot button is never toggled by connectivity.
        if (!Preference.getVodDownloadEnabled()) {
            return;
        }
        if (connected) {
            Timber.d("check_connected : changeByNetworkConnecting() : isDispScreenshotButton = " + isDispScreenshotButton);
            // The flag keeps repeated "connected" events from posting the same show again. The
            // button appears only for members.
            if (!isDispScreenshotButton) {
                if (isMember) {
                    isDispScreenshotButton = true;
                    if (screenshotButton != null) {
                        // The visibility change is posted, so it runs on the handler's thread
                        // rather than the caller's.
                        changeViewHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                screenshotButton.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            }
        } else {
            // The flag is cleared on disconnect so the next connect can show the button again.
            isDispScreenshotButton = false;
            if (screenshotButton != null) {
                changeViewHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        screenshotButton.setVisibility(View.GONE);
                    }
                });
            }
        }
    }


    /**
     * NPFCaptionListリクエストに対する正常応答時コールバック
     */
    @Override
    public void getNPFCaptionTaskOnResponse(NPFCaptionResponseBean npfCaptionResponseBean) {
        try {
            Timber.d("-->playerFragment#getNPFCaptionTaskOnResponse()");
            // SUCCESS
            Timber.d("字幕言語取得成功");
            BLog.i("字幕言語取得成功");
            if (subttlXmlBean2 == null) {
                subttlXmlBean2 = new NPFCaptionResponseBean();
            }

            subttlXmlBean2.setDisplayCntryList(npfCaptionResponseBean.getDisplayCntryList());
            subttlXmlBean2.setCntryList(npfCaptionResponseBean.getDisplayCntryList());

            // Clearing the map drops subtitle lines loaded for the previous caption list.
            subttlXmlBean2.setSubttlMap(null);
            subttlXmlBean2.setSubttlDoc(npfCaptionResponseBean.getSubttlDoc());
            subtitleLangMap = new HashMap<String, String>();
            List<String> displayCntryList = npfCaptionResponseBean.getDisplayCntryList();
            List<String> cntryList = npfCaptionResponseBean.getCntryList();

            // Pairs the lists by index, so the display list needs at least as many entries as
            // cntryList. A shorter one throws. The catch below then logs it, leaving the map
            // partly filled and the setting button unchanged.
            for (int i = 0; i < cntryList.size(); i++) {
                subtitleLangMap.put(displayCntryList.get(i), cntryList.get(i));
            }

            if (setting != null) {
                setting.setVisibility(View.VISIBLE);
                subtitleVisibleState = View.VISIBLE;
            }

            settingSubtitleUI();
        } catch (Exception e) {
            Timber.e(e, "getNPFCaptionTaskOnResponse");
            Timber.e("playerFragment#getNPFCaptionTaskOnResponse()");
        } finally {
            Timber.d("<--playerFragment#getNPFCaptionTaskOnResponse()");
        }
    }

    /**
     * NPFCaptionListリクエストに対する異常応答時コールバック
     */
    @Override
    public void getNPFCaptionTaskOnException(Exception e) {
        // FAILED
        Timber.e("字幕言語取得失敗");
        BLog.e("字幕言語取得失敗");
        Timber.e("字幕言語取得でエラー", e);
        BLog.e("字幕言語取得でエラー", e, new Object[0]);
    }

    /**
     * 字幕取得のレスポンス返却
     */
    @Override
    public void getNPFSubttlListTaskOnResponse(Map<String, List<NPFCaptionResponseBean.TextlineAttr>> map) {

        // SUCCESS
        Timber.i("字幕取得成功");
        BLog.i("字幕取得成功");

        // 字幕の取得成功時には言語毎にマップを格納していく
        List<String> fileNames = new ArrayList<String>(map.keySet());

        // Only the first key of the returned map is used. An empty map throws here.
        String key = fileNames.get(0);
        // 選択中の字幕言語がない場合には反映しない
        if (TextUtils.isEmpty(activeSubtitleLang)) {
            return;
        }
        // Relies on subttlXmlBean2 having been created by the caption response.
        subttlXmlBean2.addSubttlMap(key, map.get(key));

    }

    /**
     * 字幕取得の異常応答時コールバック
     */
    @Override
    public void getNPFSubttlListTaskOnException(Exception e) {
        // FAILED
        Timber.e("字幕取得失敗");
        BLog.e("字幕取得失敗");
        Timber.e("字幕取得でエラー", e);
        BLog.e("字幕取得でエラー", e, new Object[0]);
    }

    /**
     * NPF送信の失敗回数が上限を超えた場合にリソースを解放します。
     */
    @Override
    public void npfFailureLimitExceeded() {
        // Once NPF reporting has failed too often, all player resources are released.
        purge();
    }

    /**
     * NPFPutvlTask の onException の場合
     */
    @Override
    public void npfPutvlOnException(Exception e) {
        try {
            Timber.d("-->playerFragment#npfPutvlOnException()");
            BLog.d("-----> start PlayerActivity#npfPutvlOnException");
        } finally {
            Timber.d("<--playerFragment#npfPutvlOnException()");
            BLog.d("<----- end PlayerActivity#npfPutvlOnException");
        }
    }


    /**
     * 再生中にエラーが発生した際にアラートを表示します。
     *
     * @param errorCode    アラートに表示するエラーコードです。
     * @param errorMessage アラートのメッセージです。
     */
    private void showErrorMessage(String errorCode, String errorMessage) {
        // With no code the message is shown as is. Otherwise it is prefixed, e.g. code "E01" and
        // message "x" give "【E01】x".
        if (TextUtils.isEmpty(errorCode)) {
            errorMessage = String.format("%s", errorMessage);
        } else {
            errorMessage = String.format("【%s】%s", errorCode, errorMessage);
        }
        showErrorMessage(errorMessage);
    }

    /**
     * 再生中にエラーが発生した際に再生を停止してアラートを表示します。
     *
     * @param errorMessage エラーメッセージ
     */
    private void showErrorMessage(String errorMessage) {
        // Playback is stopped before purge() so nothing keeps running behind the alert.
        if (videoSurfaceView != null) {
            if (videoSurfaceView.isPlaying()) {
                videoSurfaceView.stop();
            }
        }
        purge();
        progressBar.setVisibility(View.GONE);
        // The host activity must be a ModuleBaseCompatActivity, or this cast throws.
        ModuleBaseCompatActivity compatActivity = (ModuleBaseCompatActivity) getActivity();
        compatActivity.showAlert(errorMessage);
    }


    public boolean isPlay() {
        return videoSurfaceView.isPlaying();
    }

    public void setContinuePlayPos(int continuePlayPos) {
        this.continuePlayPos = continuePlayPos;
    }

    /**
     * Seconds become milliseconds, e.g. 90 becomes 90,000. setContinuePlayPos takes milliseconds
     * directly.
     */
    public void setStartSec(int startSec) {
        continuePlayPos = startSec * 1000;
    }

    public void setDuration(int videoDuration) {
        // Seconds become milliseconds, matching the unit of continuePlayPos.
        duration = videoDuration * 1000;
    }

    public void setIsVod() {
        this.isVod = true;
    }

    @Override
    public void npfPutvlOnResponse(NPFPutvlResponseBean npfPutvlResponseBean) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }



    /**
     * 再生情報と字幕の更新
     */
    private class ProgressTimerTask extends TimerTask {

        @Override
        public void run() {
            try {
                // TimerTask runs on the Timer's own thread. Posting moves the view and subtitle
                // updates onto the handler's thread.
                handler.post(new Runnable() {
                    public void run() {
                        try {
                            updateMovieInfo(videoSurfaceView);
                            updateBandInfo(videoSurfaceView);
                            setSubtitle();
                        } catch (Exception e) {
                            Timber.e(e, "");
                            Timber.e("PlayerFragment#ProgressTimerTask#run#run()", e);
                            BLog.e("PlayerFragment#ProgressTimerTask#run#run()", e, new Object[0]);
                        }
                    }
                });
            } catch (Exception e) {
                Timber.e(e, "");
                Timber.e("PlayerFragment#ProgressTimerTask#run()", e);
                BLog.e("PlayerFragment#ProgressTimerTask#run()", e, new Object[0]);
            }
        }
    }

    /**
     * NPF送信で利用
     */
    private class PutvlTimerTask extends TimerTask {

        @Override
        public void run() {
            handler.post(new Runnable() {
                public void run() {
                    if (videoSurfaceView != null) {
                        try {
                            // Reports the current position. On failure showErrorMessage() purges,
                            // which cancels this timer.
                            npfHelper.putvlProcess(videoSurfaceView.getCurrentPosition());
                            playPos = videoSurfaceView.getCurrentPosition();
                        } catch (NPFNotPreparationException e) {
                            BLog.e(e.getMessage(), e, new Object[0]);
                            showErrorMessage(e.getErrCd(), e.getErrMsg());
                        }
                        // playPos is updated even when the report failed.
                        playPos = videoSurfaceView.getCurrentPosition();
                    }
                }
            });
        }
    }

    private class DurationTimerTask extends TimerTask {

        @Override
        public void run() {

            try {

                handler.post(new Runnable() {
                    public void run() {

                        // Order matters: pause, then release timers and helpers, then tell the
                        // activity playback completed.
                        videoSurfaceView.pause();
                        purge();
                        // Any host that is not a PlayerBaseCompatActivity is assumed to be a
                        // PlayerBaseActivity.
                        if (getActivity() instanceof PlayerBaseCompatActivity) {
                            ((PlayerBaseCompatActivity) getActivity()).completePlay();
                        } else {
                            ((PlayerBaseActivity) getActivity()).completePlay();
                        }
                    }
                });

            } catch (Exception e) {
                Timber.e(e, "");
                Timber.e("PlayerFragment#DurationTimerTask#run()", e);
                BLog.e("PlayerFragment#DurationTimerTask#run()", e, new Object[0]);
            }
        }
    }

    public OnPlayerActionListener getOnPlayerActionListener() {
        return onPlayerActionListener;
    }

    public void setOnPlayerActionListener(OnPlayerActionListener onPlayerActionListener) {
        this.onPlayerActionListener = onPlayerActionListener;
    }

    public void setIsPaused(boolean isPaused) {
        this.isPaused = isPaused;
    }

    public boolean getIsPaused() {
        return isPaused;
    }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public boolean getIsPlaying() {
        return isPlaying;
    }

    public void setNotPlay(boolean notPlay) {
        this.notPlay = notPlay;
    }

    public boolean getNotPlay() {
        return notPlay;
    }

    public void setPlayPos(int playPos) {
        this.playPos = playPos;
    }

    public int getPlayPos() {
        return playPos;
    }



    public void setIsActivityPause(boolean isActivityPause) {
        setActivityPause(isActivityPause);
    }

    public boolean getIsActivityPause() {
        return isActivityPause();
    }

    public void setProgressBarVisibility(int visibility) {
        // Only the three View visibility constants are applied. Any other value is ignored.
        switch (visibility) {
            case View.VISIBLE:
            case View.GONE:
            case View.INVISIBLE:
                if (progressBar != null) {
                    progressBar.setVisibility(visibility);
                }
                break;
        }
    }

    public String getMovieUrl() {
        // Returns an empty string, never null, before player parameters are set.
        if (dataAttr2 == null) {
            return "";
        }
        return dataAttr2.getPlayparam().getUrl();
    }

    private String imageSmallUrl;

    private void logHistory() {
        if (!isVod) {
            return;
        }
        try {
            VodHistoryManager vodHistoryManager = new VodHistoryManager();
            VodHistoryManager.HistoryData historyData = vodHistoryManager.new HistoryData();

            historyData.setAlbumContentsId(album_contents_id);
            historyData.setContentsId(contents_id);

            // The pattern has no locale argument, so the device default locale is used for the
            // digits.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            String s_date = sdf.format(new Date());
            historyData.setEndDate(s_date);

            // A position at or past the end is stored as 0, so a fully watched item resumes from
            // the start rather than at its end.
            if (videoSurfaceView.getDuration() <= videoSurfaceView.getCurrentPosition()) {
                historyData.setStopPosition(0);
            } else {
                historyData.setStopPosition(videoSurfaceView.getCurrentPosition());
            }

            historyData.setThumbnailUrl(imageSmallUrl);

            String title = s_movieTitle;
            String subTitle = s_episodeTitle;
            // Title and story title are stored only when both are non-empty. If either is missing,
            // neither is set.
            if (title != null && title.length() > 0) {
                if (subTitle != null && subTitle.length() > 0) {

                    historyData.setTitle(title);
                    historyData.setStoryTitle(subTitle);
                }
            }
            VodHistoryManager akamaiVodHistoryManager = VodHistoryManager.getInstance();
            akamaiVodHistoryManager.setContext(getActivity());

            akamaiVodHistoryManager.setData(getActivity(), contents_id, historyData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeHistory() {
        if (!isVod) {
            return;
        }
        try {
            VodHistoryManager akamaiVodHistoryManager = VodHistoryManager.getInstance();
            akamaiVodHistoryManager.setContext(getActivity());
            akamaiVodHistoryManager.removeData(contents_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This seek sits outside the try, so it still runs when removing the history entry throws.
        if (videoSurfaceView != null) {
            videoSurfaceView.seekTo(0);
        }
    }

}
