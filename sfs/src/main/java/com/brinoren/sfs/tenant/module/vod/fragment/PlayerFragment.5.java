package com.brinoren.sfs.tenant.module.vod.fragment;

import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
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
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.module.vod.helper.response.NPFCaptionResponseBean;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFGetCaptionTaskListener;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFGetSubttlListTaskListener;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFPutvlTaskListener;
import com.brinoren.sfs.tenant.module.vod.manager.ThumbnailCacheManager;
import com.brinoren.sfs.tenant.module.vod.manager.listener.ThumbnailCacheManagerListener;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.brinoren.sfs.tenant.module.vod.widget.OutlineTextView;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class PlayerFragment extends PlayerBaseFragment implements
  View.OnClickListener,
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

  // member =====================================================================

  private Handler handler;

  /**
   * Value 1 enables the prev/next callbacks to the listener.
   */
  private int contentsType;

  private OnPlayerActionListener onPlayerActionListener;

  private boolean isAmimating;

  private NPFCaptionResponseBean subttlXmlBean2;

  private ArrayList<ToggleTextView> bands;

  /**
   * Maps the active subtitle language to the key of the caption map.
   */
  private Map<String, String> subtitleLangMap;

  private String activeSubtitleLang;
  // 現在の字幕
  private NPFCaptionResponseBean.TextlineAttr currentTextline2;

  private int bitrateSettingVisibleState;
  private int subtitleVisibleState;
  private ThumbnailCacheManager thumbnailCacheManager;
  private int landScapeDisplayMode;

  // 会員
  private boolean isMember;

  // ウィジット
  private VideoSurfaceView videoSurfaceView;

  private ViewGroup playerLayout;
  private RelativeLayout thumbnailLayout;
  private ImageView playNext;
  private ImageView playPrev;
  private ImageView playNextPortrait;
  private ImageView playPrevPortrait;
  private ImageView screenshotButton;
  private boolean isDispScreenshotButton;
  private ToggleButton playPause;
  private ToggleButton playPauseCenter;
  private ToggleButton setting;
  private ToggleButton bitrateSetting;
  private ToggleButton nonStopPlay;
  private ToggleButton fullScreen;
  private LinearLayout bitrateSettingLayout;
  private LinearLayout menuLayout;
  private FrameLayout subtitleLayout;
  private OutlineTextView outlineTextView;

  // アニメーション
  private Animation movieOptionFadeInAnimation;
  private Animation movieOptionFadeOutAnimation;
  private Animation playerLayoutFadeInAnimation;
  private Animation playerLayoutFadeOutAnimation;

  // Runnable
  private Runnable movieOptionFadeOutRunnable;
  private Runnable playerLayoutFadeOutRunnable;
  private Runnable nextPrevMovieLayoutFadeOutRunnable;
  private Runnable menuLayoutFadeOutRunnable;
  private Runnable bitrateSettingLayoutFadeOutRunnable;

  /**
   * When set, the fade-out methods and playerLayoutFadeIn return early.
   */
  private boolean isPaused;

  // method =====================================================================

  /**
   * 前・次の動画再生ボタンを押下した時の処理を行います。
   *
   * @param v ビュー
   */
  private void playPrevNextClick(View v) {
    try{
      Timber.d("-->PlayerFragment#playPrevNextClick()");
      BLog.d("-->PlayerFragment#playPrevNextClick()");

      // The current player is blocked before the listener is asked to switch videos.
      purge();

      blockPlayer(true);

      if (isPortrait()) {
        handler.removeCallbacks(movieOptionFadeOutRunnable);
      }

      // A null view means the call did not come from a button. The video is then not stopped, and
      // neither listener callback can match.
      if (v != null) {
        videoSurfaceView.stop();
      }

      setSelected(playPause, false);
      setSelected(playPauseCenter, false);

      ImageView targetPrev = (v != null) ? playPrev : null;
      ImageView targetNext = (v != null) ? playNext : null;

      // Only content type 1 forwards prev/next to the listener.
      if (contentsType == 1) {
        if (onPlayerActionListener != null) {
          if (v == playNext || v == playNextPortrait) {
            onPlayerActionListener.onPlayNext();
          } else if (v == playPrev || v == playPrevPortrait) {
            onPlayerActionListener.onPlayPrev();
          }
        }
      }

      // The 10-second auto-hide is re-armed only while the controls are visible in portrait.
      if (isPortrait()) {
        if (playerLayout.getVisibility() == View.VISIBLE) {
          handler.postDelayed(movieOptionFadeOutRunnable, 10000L);
        }
      }

      if (thumbnailCacheManager != null) {
        thumbnailCacheManager.purge();
      }

    }finally{
      Timber.d("<--PlayerFragment#playPrevNextClick()");
      BLog.d("<--PlayerFragment#playPrevNextClick()");
    }

  }

  /**
   * 設定ボタン押下時処理
   *
   * @param v ビュー
   */
  private void settingOnClick(View v) {
    // In portrait the menu is toggled directly and hides again after 10 seconds. Landscape goes
    // through the landscape display mode.
    if (isPortrait()) {
      if (menuLayout.getVisibility() == View.VISIBLE) {
        menuLayoutFadeOut();
      } else {
        menuLayoutFadeIn();
      }

      handler.postDelayed(movieOptionFadeOutRunnable, 10000L);
    } else {
      dispatchAnimation(2);
    }
  }

  /**
   * 現在の字幕を検索します。
   *
   * @param position 現在の再生時間
   * @return テキスト
   */
  private NPFCaptionResponseBean.TextlineAttr searchCurrentSubtitle(int position) {

    if (subttlXmlBean2 != null) {
      if (subttlXmlBean2.getSubttlMap() == null) {
        return null;
      }
    } else {
      return null;
    }

    if (TextUtils.isEmpty(activeSubtitleLang)) {
      return null;
    }

    // 二分探索で検索
    float currentTextTime = (float) position / 1000f;
    // subtitleLangMap turns the active language into the key used by the caption map. A language
    // with no entry gives a null list, and the method returns null.
    List<NPFCaptionResponseBean.TextlineAttr> subtitleList =
      (subttlXmlBean2.getSubttlMap().get(subtitleLangMap.get(activeSubtitleLang)));

    if (subtitleList == null || subtitleList.size() == 0) {
      return null;
    }

    // The search assumes subtitleList is sorted by start time. It starts at the middle index and
    // halves towards the earlier or later part until it finds a line whose span holds the
    // position.
    int findPositionFloor = (int) Math.floor(subtitleList.size() / 2);

    int minIndex = 0;
    int maxIndex = subtitleList.size() - 1;

    NPFCaptionResponseBean.TextlineAttr subtitle = subtitleList.get(subtitleList.size() / 2);

    // current時間がstartとendの間にあるかどうかが判定の基本となる
    do {
      // A hit needs start < position < end with both bounds strict, so a position exactly on a
      // start or end time is not matched here.
      if (floatFormat(subtitle.getStart()) < currentTextTime) {
        if (currentTextTime < floatFormat(subtitle.getEnd())) {
          return subtitle;
        }
      }

      // 現在の位置
      int current;
      if (currentTextTime <= floatFormat(subtitle.getStart())) {
        // 前半の中央へ移動
        current = (int) Math.floor(findPositionFloor / 2);
        subtitle = subtitleList.get(current);
        maxIndex = findPositionFloor;
      } else {
        if (floatFormat(subtitle.getEnd()) <= currentTextTime) {
          // 後半の中央へ移動
          current = (int) Math.floor((maxIndex - findPositionFloor) / 2) + findPositionFloor;
          subtitle = subtitleList.get(current);
          minIndex = findPositionFloor;
        } else {
          return null;
        }
      }

      // 末尾でこれ以上絞り込めない場合は探索を終える
      if (current == findPositionFloor && current + 1 >= subtitleList.size()) {
        break;
      }

      findPositionFloor = current;
    } while (findPositionFloor != maxIndex && findPositionFloor != minIndex
      || findPositionFloor + 1 >= subtitleList.size());

    return subtitleList.get(findPositionFloor);
  }

  /**
   * Converts an "HH:mm:ss.SSS" time into seconds. For example, "00:01:23.500" gives 3600*0 + 60*1
   * + 23 + 0.5 = 83.5.
   */
  private float floatFormat(String time) {
    float startTimeFloat = 0.0f;
    Calendar startCalender;
    // A new formatter is built on each call because SimpleDateFormat is not thread-safe, so no
    // instance is shared.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.JAPAN);
    Date startTimeDate = null;
    try {
      startTimeDate = simpleDateFormat.parse(time);
      // Calendar and the parser both use the default time zone, so the hour read back matches the
      // hour that was parsed.
      startCalender = Calendar.getInstance();
      startCalender.setTime(startTimeDate);
      startTimeFloat += (float) startCalender.get(Calendar.HOUR_OF_DAY) * 60 * 60;
      startTimeFloat += (float) startCalender.get(Calendar.MINUTE) * 60;
      startTimeFloat += (float) startCalender.get(Calendar.SECOND);
      startTimeFloat += (float) startCalender.get(Calendar.MILLISECOND) / 1000;
    } catch (ParseException e) {
      Timber.e("字幕表示時間の計算でエラーが発生しました。", e);
      BLog.e("字幕表示時間の計算でエラーが発生しました。", e);
      // A text that cannot be parsed counts as 0 seconds, which places that subtitle boundary at
      // the start of the video.
      return 0;
    }
    return startTimeFloat;
  }

  /**
   * 字幕をセットします。
   */
  private void setSubtitle() {
    if (TextUtils.isEmpty(activeSubtitleLang)) {
      return;
    }

    // 再生時間取得しテキスト検索
    float currentTextTime = (float) videoSurfaceView.getCurrentPosition() / 1000f;

    // 現在の字幕が再生位置から外れている場合のみ検索する
    if (currentTextline2 != null) {
      if (currentTextTime < floatFormat(currentTextline2.getStart())) {
        NPFCaptionResponseBean.TextlineAttr textline = searchCurrentSubtitle(videoSurfaceView.getCurrentPosition());
        // If no line is found, the previous line and its text stay as they are.
        if (textline == null) {
          return;
        }
        currentTextline2 = textline;
      } else {
        if (floatFormat(currentTextline2.getEnd()) < currentTextTime) {
          NPFCaptionResponseBean.TextlineAttr textline = searchCurrentSubtitle(videoSurfaceView.getCurrentPosition());
          if (textline == null) {
            return;
          }
          currentTextline2 = textline;
        }
      }
    } else {
      NPFCaptionResponseBean.TextlineAttr textline = searchCurrentSubtitle(videoSurfaceView.getCurrentPosition());
      if (textline == null) {
        return;
      }
      currentTextline2 = textline;
    }

    // The position is read again after the search, and the display check below uses this newer
    // value.
    currentTextTime = (float) videoSurfaceView.getCurrentPosition() / 1000f;

    // Both bounds are inclusive here, unlike the strict check used in the search.
    if (floatFormat(currentTextline2.getStart()) <= currentTextTime &&
      currentTextTime <= floatFormat(currentTextline2.getEnd())) {

      // Setting the same text again is skipped so the view is not redrawn on every tick.
      if (outlineTextView.getText().equals(currentTextline2.getTextline())) {
        return;
      }

      outlineTextView.setText(currentTextline2.getTextline());
      Timber.d("字幕表示 start【%S】current【%f】end【%s】\r\n【%s】",
        currentTextline2.getStart(),
        currentTextTime,
        currentTextline2.getEnd(),
        currentTextline2.getTextline()
      );

      BLog.d("字幕表示 start【%S】current【%f】end【%s】\r\n【%s】",
        currentTextline2.getStart(),
        currentTextTime,
        currentTextline2.getEnd(),
        currentTextline2.getTextline()
      );
    } else {
      // Outside the line's span the subtitle area is hidden and its text cleared. An empty text
      // keeps it hidden below.
      subtitleLayout.setVisibility(View.GONE);
      outlineTextView.setText("");
    }

    if (currentTextline2 == null) {
      Timber.w("字幕情報がありません。");
      BLog.w("字幕情報がありません。");
      return;
    }

    if (TextUtils.isEmpty(outlineTextView.getText())) {
      // 表示する必要がない
    } else {
      // The view's line count follows the line count stored in the caption data.
      outlineTextView.setLines(currentTextline2.getLineCnt());
      subtitleLayout.setVisibility(View.VISIBLE);
    }
  }

  private void bandOnOffClick(View v) {
    // A click on the band that is already stored does nothing.
    if (v.getTag().equals(com.brinoren.sfs.common.core.Preference.getBitrate())) {
      return;
    }

    if (isPortrait()) {
      handler.removeCallbacks(movieOptionFadeOutRunnable);
    }
    // Bitrate 0 means automatic, and the band tagged 0 is the one marked selected.
    com.brinoren.sfs.common.core.Preference.setBitrate(0);
    videoSurfaceView.playAutoBandWidth();

    for (ToggleTextView band : bands) {
      if (band.getTag().equals(0)) {
        band.setSelected(true);
      } else {
        band.setSelected(false);
      }
    }

    if (isPortrait()) {
      handler.postDelayed(movieOptionFadeOutRunnable, 10000L);
    } else {
      dispatchAnimation(3);
    }
  }

  private void bandClick(View v) {
    if (v.getTag().equals(com.brinoren.sfs.common.core.Preference.getBitrate())) {
      return;
    }

    blockPlayer(true);

    if (isPortrait()) {
      handler.removeCallbacks(movieOptionFadeOutRunnable);
    }
    ToggleTextView band = (ToggleTextView) v;

    // All bands are cleared first so only the clicked one can end up selected.
    for (ToggleTextView ToggleTextView : bands) {
      ToggleTextView.setSelected(false);
    }
    band.toggle();

    // The tag must hold an integer text, otherwise parseInt throws before anything is stored.
    int bandWidth = Integer.parseInt(band.getTag().toString());
    com.brinoren.sfs.common.core.Preference.setBitrate(bandWidth);
    videoSurfaceView.playManualBandWidth(bandWidth);

    if (isPortrait()) {
      handler.postDelayed(movieOptionFadeOutRunnable, 10000L);
    } else {
      dispatchAnimation(3);
    }
  }

  private void bitrateSettingOnClick() {
    if (isPortrait()) {
      if (bitrateSettingLayout.getVisibility() == View.VISIBLE) {
        bitrateSettingLayoutFadeOut();
      } else {
        bitrateSettingLayoutFadeIn();
      }

      handler.postDelayed(movieOptionFadeOutRunnable, 10000L);

    } else {
      dispatchAnimation(4);
    }
  }

  private void nonStopPlayOnClick() {
    // The button state and the stored flag are flipped together so they stay in step.
    if (nonStopPlay.getSelected()) {
      nonStopPlay.setSelected(false);
      com.brinoren.sfs.common.core.Preference.setNonStopFlg(false);
    } else {
      nonStopPlay.setSelected(true);
      com.brinoren.sfs.common.core.Preference.setNonStopFlg(true);
    }

    // The old timer is removed before posting so only one auto-hide is pending.
    if (isPortrait()) {
      handler.removeCallbacks(movieOptionFadeOutRunnable);
      handler.postDelayed(movieOptionFadeOutRunnable, 10000L);
    } else {
      dispatchAnimation(5);
    }
  }

  private void fullScreenOnClick() {
    // Going to landscape unlocks the orientation, and going back to portrait locks it.
    if (isPortrait()) {
      com.brinoren.sfs.common.core.Preference.setLockScreenOrientation(false);
      getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    } else {
      com.brinoren.sfs.common.core.Preference.setLockScreenOrientation(true);
      getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
  }

  /**
   * 操作中の場合は何もしない
   * そうでない場合引数のtargetに応えたアニメーションをさせる
   *
   * @param target アニメーションの種類
   */
  private void dispatchAnimation(int target) {
    // While an animation is running, every request is dropped, not queued. Targets 3 and 5 never
    // set the flag themselves.
    if (isAmimating) {
      return;
    }

    // Target 1 is a tap on the player, 2 the settings button, 3 a bitrate choice, 4 the bitrate
    // settings button and 5 the non-stop toggle. landScapeDisplayMode only takes the values 1, 2
    // and 3, and only the transitions below change it.
    switch (target) {
      case 1:
        if (landScapeDisplayMode == 1) {
          android.util.Log.d("dispatchAnimation", "A");
          isAmimating = true;
          playerLayoutFadeIn();
          nextPrevMovieLayoutFadeIn();
          landScapeDisplayMode = 2;
        } else if (landScapeDisplayMode == 2) {
          android.util.Log.d("dispatchAnimation", "B");
          isAmimating = true;
          playerLayoutFadeOut();
          nextPrevMovieLayoutFadeOut();
          landScapeDisplayMode = 1;
        }
        else if (landScapeDisplayMode == 3) {
          android.util.Log.d("dispatchAnimation", "C");
          isAmimating = true;
          playerLayoutFadeOut();
          nextPrevMovieLayoutFadeOut();
          menuLayoutFadeOut();
          bitrateSettingLayoutFadeOut();
          landScapeDisplayMode = 2;
        }
        break;
      case 2:
        if (landScapeDisplayMode == 2) {
          android.util.Log.d("dispatchAnimation", "D");
          isAmimating = true;
          playerLayoutFadeIn();
          nextPrevMovieLayoutFadeOut();
          menuLayoutFadeIn();
          bitrateSettingLayoutFadeOut();
          landScapeDisplayMode = 3;
        } else if (landScapeDisplayMode == 3) {
          android.util.Log.d("dispatchAnimation", "E");
          isAmimating = true;
          playerLayoutFadeIn();
          if (menuLayout.getVisibility() == View.VISIBLE) {
            nextPrevMovieLayoutFadeIn();
            menuLayoutFadeOut();
          } else {
            menuLayoutFadeIn();
            bitrateSettingLayoutFadeOut();
          }
          landScapeDisplayMode = 2;
        }
        break;
      case 3:
        if (landScapeDisplayMode == 3) {
          android.util.Log.d("dispatchAnimation", "F");
          // Pending fade-outs are removed before re-posting so each runnable is queued at most
          // once. The controls then hide 10 seconds after the last choice.
          handler.removeCallbacks(playerLayoutFadeOutRunnable);
          handler.removeCallbacks(nextPrevMovieLayoutFadeOutRunnable);
          handler.removeCallbacks(menuLayoutFadeOutRunnable);
          handler.removeCallbacks(bitrateSettingLayoutFadeOutRunnable);
          handler.postDelayed(playerLayoutFadeOutRunnable, 10000L);
          handler.postDelayed(nextPrevMovieLayoutFadeOutRunnable, 10000L);
          handler.postDelayed(menuLayoutFadeOutRunnable, 10000L);
          handler.postDelayed(bitrateSettingLayoutFadeOutRunnable, 10000L);
        }
        break;
      case 4:
        if (landScapeDisplayMode == 2) {
          android.util.Log.d("dispatchAnimation", "G");
          isAmimating = true;
          playerLayoutFadeIn();
          nextPrevMovieLayoutFadeOut();
          menuLayoutFadeOut();
          bitrateSettingLayoutFadeIn();
          landScapeDisplayMode = 3;
        } else if (landScapeDisplayMode == 3) {
          android.util.Log.d("dispatchAnimation", "H");
          isAmimating = true;
          playerLayoutFadeIn();
          if (bitrateSettingLayout.getVisibility() == View.VISIBLE) {
            nextPrevMovieLayoutFadeIn();
            bitrateSettingLayoutFadeOut();
          } else {
            menuLayoutFadeOut();
            bitrateSettingLayoutFadeIn();
          }
          landScapeDisplayMode = 2;
        }
        break;
      case 5:
        if (landScapeDisplayMode == 2) {
          android.util.Log.d("dispatchAnimation", "I");
          landScapeDisplayMode = 3;
        } else if (landScapeDisplayMode == 3) {
          android.util.Log.d("dispatchAnimation", "J");
          landScapeDisplayMode = 2;
        }
        // Unlike the other targets, the timers are restarted here whatever the mode was.
        handler.removeCallbacks(playerLayoutFadeOutRunnable);
        handler.removeCallbacks(nextPrevMovieLayoutFadeOutRunnable);
        handler.removeCallbacks(menuLayoutFadeOutRunnable);
        handler.removeCallbacks(bitrateSettingLayoutFadeOutRunnable);
        handler.postDelayed(playerLayoutFadeOutRunnable, 10000L);
        handler.postDelayed(nextPrevMovieLayoutFadeOutRunnable, 10000L);
        handler.postDelayed(menuLayoutFadeOutRunnable, 10000L);
        handler.postDelayed(bitrateSettingLayoutFadeOutRunnable, 10000L);
        break;
    }
  }

  /**
   * コントローラーをフェードインします。
   */
  private void movieOptionFadeIn() {
    if (isAmimating) {
      return;
    }
    isAmimating = true;

    if (isPortrait()) {
      // 縦画面のコントロール表示
      playerLayout.setVisibility(View.VISIBLE);
      playerLayout.startAnimation(movieOptionFadeInAnimation);
      if (playPrevPortrait.isEnabled()) {
        playPrevPortrait.setVisibility(View.VISIBLE);
        playPrevPortrait.startAnimation(movieOptionFadeInAnimation);
      }
      if (playNextPortrait.isEnabled()) {
        playNextPortrait.setVisibility(View.VISIBLE);
        playNextPortrait.startAnimation(movieOptionFadeInAnimation);
      }

      if (screenshotButton != null && isMember && isDispScreenshotButton) {
        screenshotButton.setVisibility(View.VISIBLE);
        screenshotButton.startAnimation(movieOptionFadeInAnimation);
      }

      playPause.setVisibility(View.VISIBLE);
      nonStopPlay.setVisibility(View.VISIBLE);
      // These hold View visibility constants, so bitrate and subtitle buttons keep the visibility
      // chosen elsewhere.
      bitrateSetting.setVisibility(bitrateSettingVisibleState);
      setting.setVisibility(subtitleVisibleState);
      fullScreen.setVisibility(View.VISIBLE);
    }
  }

  /**
   * コントローラーをフェードアウトします。
   */
  private void movieOptionFadeOut() {
    // While paused, the controls stay on screen.
    if (isPaused) {
      // 一時停止中は何もしない
      return;
    }
    if(isAmimating) {
      return;
    }
    isAmimating = true;

    if (isPortrait()) {
      // ここの処理は縦画面用のみ
      playerLayout.setVisibility(View.VISIBLE);
      playerLayout.startAnimation(movieOptionFadeOutAnimation);
      if (menuLayout.getVisibility() == View.VISIBLE) {
        menuLayout.startAnimation(movieOptionFadeOutAnimation);
      }
      if (bitrateSettingLayout.getVisibility() == View.VISIBLE) {
        bitrateSettingLayout.startAnimation(movieOptionFadeOutAnimation);
      }
      thumbnailLayout.startAnimation(movieOptionFadeOutAnimation);

      if (playPrevPortrait.isEnabled()) {
        playPrevPortrait.setVisibility(View.VISIBLE);
        playPrevPortrait.startAnimation(movieOptionFadeOutAnimation);
      }
      if (playNextPortrait.isEnabled()) {
        playNextPortrait.setVisibility(View.VISIBLE);
        playNextPortrait.startAnimation(movieOptionFadeOutAnimation);
      }

      if (screenshotButton != null && isMember && isDispScreenshotButton) {
        screenshotButton.setVisibility(View.VISIBLE);
        screenshotButton.startAnimation(movieOptionFadeOutAnimation);
      }
    }
  }

  /**
   * プレイヤーレイアウトをフェードインします。
   * 非表示の場合のみ動作します。
   */
  private void playerLayoutFadeIn() {
    if (isPaused) {
      // 一時停止中は何もしない
      return;
    }
    // This runs only when the layout is hidden, and it restarts the 10-second hide timer.
    if (playerLayout.getVisibility() != View.VISIBLE) {
      handler.removeCallbacks(playerLayoutFadeOutRunnable);
      playerLayout.setVisibility(View.VISIBLE);
      playerLayout.startAnimation(playerLayoutFadeInAnimation);

      handler.postDelayed(playerLayoutFadeOutRunnable, 10000L);
    }
  }

  /**
   * プレイヤーレイアウトをフェードアウトします。
   * 表示中の場合のみ動作します。
   */
  private void playerLayoutFadeOut() {
    if (isPaused) {
      // 一時停止中は何もしない
      return;
    }

    // Only a visible layout is faded out, and the thumbnails fade with it.
    if (playerLayout.getVisibility() == View.VISIBLE) {
      playerLayout.startAnimation(playerLayoutFadeOutAnimation);
      thumbnailLayout.startAnimation(playerLayoutFadeOutAnimation);
    }
  }

}
