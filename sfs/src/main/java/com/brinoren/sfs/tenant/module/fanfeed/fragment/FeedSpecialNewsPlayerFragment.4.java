package com.brinoren.sfs.tenant.module.fanfeed.fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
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
import com.evtato.bean.response.CaptionResponseBean;
import com.evtato.bean.response.InitResponseBean;
import com.evtato.sdk.broker.listener.BgnBrokerListener;
import com.brinoren.sfs.libapi.bean.request.PlayerParamRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PlayerParamResponseBean;
import com.brinoren.sfs.libapi.task.PlayerParamTask;
import com.brinoren.sfs.libapi.task.listener.PlayerParamTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.attachment.FanfeedDetailCommonActivityFragmentAttachment;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedDetailModel;
import com.brinoren.sfs.tenant.module.vod.activity.VodDetailCompatActivity;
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
import java.util.Timer;

import timber.log.Timber;

public class FeedSpecialNewsPlayerFragment extends FeedSpecialNewsPlayerBaseFragment implements View.OnClickListener, Animation.AnimationListener, SeekBar.OnSeekBarChangeListener, OnBufferingUpdateListener, OnCompletionListener, OnDispStartListener, OnErrorListener, OnPlayerErrorListener, OnInfoListener, OnPreparedListener,
        OnSeekCompleteListener, OnVideoSizeChangedListener, OnKeyEnableListener, BgnBrokerListener, ThumbnailCacheManagerListener,
        FanfeedDetailCommonActivityFragmentAttachment.ICommonAttachmentListener, SubscriptionStatusInAppTaskListener {

	private OnPlayerActionListener		onPlayerActionListener;

	private LinearLayout				playerLayout;
	private LinearLayout				movieTitleBox;

	private ImageView					playPrev;
	private ImageView					playPrevPortrait;
	private ImageView					playNext;
	private ImageView					playNextPortrait;

	private RelativeLayout				nextPrevMovieLayout;
	private ToggleButton				playPause;
	
	private ToggleButton				nonStopPlay;
	
	private ToggleButton				bitrateSetting;
	private LinearLayout				bitrateSettingLayout;
	
	private FrameLayout				subtitleLayout;
	private OutlineTextView			outlineTextView;

	private int 						device_cd;
	private int 						album_contents_id;
	private int 						contents_id;
	private int							contentsType;
	private String						movie_id;
	private String						c;
	private boolean						isPlaying;
	private InitResponseBean.Rtn		rtn;
	private Timer						putvlTimer;
	private boolean						isAmimating;
	private boolean						isRequestingPlayable;
	private boolean 					isVod;


	private RadioButton					selectedSubtitleButton;
	
	private VideoSurfaceView			videoSurfaceView;
	private ToggleButton				setting;
	private LinearLayout				menuLayout;
	private LinearLayout				progressBar;
	private ToggleButton				fullScreen;
	private final FanfeedDetailCommonActivityFragmentAttachment commonAttachment;

	private ThumbnailCacheManager		thumbnailCacheManager;

	private CaptionResponseBean			subttlXmlBean;
	private CaptionResponseBean.TextlineAttr currentTextline;

	private Map<String, String>			subtitleLangMap;
	
	private String						activeSubtitleLang;


	private ArrayList<ToggleTextView>	bands;

	private boolean						isPlayable;
	private int height;

	private Handler handler;
	private Runnable movieOptionFadeOutRunnable;
	private Runnable movieTitleBoxFadeOutRunnable;


	/**
	 * With isVod false, only the category-detail and thumbnail buttons are handled. Otherwise the
	 * player controls are dispatched, and taps are ignored while loading.
	 */
	@Override
	public void onClick(View v) {
		try {	Timber.d("-->PlayerFragment#onClick()");
				BLog.d("-->PlayerFragment#onClick()");
				if (!isVod) {

					switch (v.getId()) {
						case R.id.fanfeed_detail_btn_category_detail:
							FanfeedDetailModel detailModel = commonAttachment.getDetailModel();
							Intent intent = new Intent(getActivity(), VodDetailCompatActivity.class);
							intent.putExtra(VodDetailCompatActivity.INTENT_ALBUM_CONTENTS_ID, detailModel.albumContentsId());
							intent.putExtra(VodDetailCompatActivity.INTENT_CONTENTS_ID, detailModel.contentsId());
							startActivity(intent);
							break;
						case R.id.vod_detail_player_thumb:
							// Ignores thumbnail taps while playability is still being requested.
							if(isRequestingPlayable) {
								return;
							}
							if(isPlayable){
								play();
							}
							break;
						default:
							break;
					}
				}
				else {
					// Cancels pending fade-outs so controls stay up during interaction.
					if (isPortrait()) {
						handler.removeCallbacks(movieOptionFadeOutRunnable);
						handler.removeCallbacks(movieTitleBoxFadeOutRunnable);
					}

					if (progressBar.getVisibility() == View.VISIBLE) {
						// 読込中は何もしない。
					}
					else {

						if (v == videoSurfaceView) {
							onVideoSurfaceViewClick();
						}
						else {
							// Controls hidden with GONE ignore taps. When they are only invisible,
							// the branches below reveal them instead of acting.
							if (playerLayout.getVisibility() == View.GONE) {
								return;
							}

							if ((v == playPause)) {
								if (playerLayout.getVisibility() == View.VISIBLE) {
									playPauseOnClick(v);

								}
								else {
									onVideoSurfaceViewClick();
								}
								return;
							}
							else if (contentsType == 1 &&
									(v == playPrev || v == playNext || v == playPrevPortrait || v == playNextPortrait)) {
								if (playerLayout.getVisibility() == View.VISIBLE) {
									playPrevNextClick(v);

								}
								else {
									onVideoSurfaceViewClick();
								}
							}
							if (v == setting) {
								settingOnClick(v);
								return;
							}
							if (v instanceof RadioButton) {
								if (v != selectedSubtitleButton) {
									allSubtitleOff();
									subtitleButtonSelect((RadioButton) v, true);
									setSubtitleLang((RadioButton) v);
								}
							}
							if (v == nonStopPlay) {
								nonStopPlayOnClick();
								return;
							}
							if (v == bitrateSetting) {
								bitrateSettingOnClick();

							}
							else if (v.getTag() != null && v.getTag().equals(0)){

								if (bitrateSettingLayout.getVisibility() == View.VISIBLE) {
									bandOnOffClick(v);
								}
								else {
									onVideoSurfaceViewClick();
								}
							}
							else {
								//ビットレート解除、設定
								boolean result = false;
								if (rtn != null) {
									for (ToggleTextView band : bands) {
										if (v.getTag() != null && v.getTag().equals(band.getTag())) {
											result = true;
											break;
										}
									}
								}
								if (!result) {
									// fullscreen
									if (v == fullScreen) {
										fullScreenOnClick();
									}
								} else {
									if (bitrateSettingLayout.getVisibility() == View.VISIBLE) {
										bandClick(v);
									} else {
										onVideoSurfaceViewClick();
									}
								}
							}
						}
					}
				}
		}
		catch (Exception e) {
			e.printStackTrace();
			Timber.e("PlayerFragment#onClick()", e);
			BLog.e("PlayerFragment#onClick()", e);
		}
		finally {
			Timber.d("<--PlayerFragment#onClick()");
			BLog.d("<--PlayerFragment#onClick()");
		}
	}

	/**
	 * Portrait toggles the controls with a fade. Landscape first moves the prev/next layout below
	 * the title box and then runs animation 1.
	 */
	private void onVideoSurfaceViewClick() {
		try {	Timber.d("-->PlayerFragment#onVideoSurfaceViewClick()");
				BLog.d("-->PlayerFragment#onVideoSurfaceViewClick()");
				if (isPortrait()) {
					if (playerLayout.getVisibility() != View.VISIBLE) {
						if (!isAmimating) {
							movieOptionFadeIn();
						}
					}
					if (playerLayout.getVisibility() == View.VISIBLE) {
						if (!isAmimating) {
							handler.removeCallbacks(movieOptionFadeOutRunnable);
							movieOptionFadeOut();
						}
					}
				}
				else {
					//Marginを動的に決める
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nextPrevMovieLayout.getLayoutParams();
					int topMargin = layoutParams.topMargin;

					int height = movieTitleBox.getHeight();
					// Height is 0 before layout, so the existing margin is kept then.
					if (height > 0) {
						layoutParams.topMargin = height;
						nextPrevMovieLayout.setLayoutParams(layoutParams);
					}
					dispatchAnimation(1);
				}
		}
		catch (Exception e) {
			e.printStackTrace();
			Timber.e("PlayerFragment#onVideoSurfaceViewClick()", e);
			BLog.e("PlayerFragment#onVideoSurfaceViewClick()", e);
		}
		finally {
			Timber.d("<--PlayerFragment#onVideoSurfaceViewClick()");
			BLog.d("<--PlayerFragment#onVideoSurfaceViewClick()");
		}
	}

	private void playPauseOnClick(View v) {
		try {	Timber.d("-->PlayerFragment#playPauseOnClick()");
				BLog.d("-->PlayerFragment#playPauseOnClick()");
				if (isPortrait()) {
					handler.removeCallbacks(movieOptionFadeOutRunnable);
					handler.removeCallbacks(movieTitleBoxFadeOutRunnable);
				}

				// Selected means playing. Pausing stops the periodic timer and records history
				// before the button is toggled back.
				if (playPause.getSelected()) {
					if (putvlTimer != null) {
						putvlTimer.cancel();
						putvlTimer = null;
					}

					videoSurfaceView.pause();
					isPlaying = false;
					logHistory();
					playPause.toggle();
				}
				else {
					// Vod再生(Pause状態からの復帰も含む)
					PlayerParamRequestBean requestBean = new PlayerParamRequestBean();
					requestBean.setContents_id(contents_id);
					requestBean.setComposed_contents_id(album_contents_id);
					requestBean.setC(c);
					requestBean.setDevice_cd(device_cd);
					requestBean.setMovie_id(movie_id);

					PlayerParamTask paramTask = new PlayerParamTask();
					paramTask.setListener(new PlayerParamTaskListener() {
						@Override
						public void playerParamOnResponse(PlayerParamResponseBean responseBean) {
							// A result code starting with "S" counts as success. Any other code
							// purges the player and shows the server message.
							try {	if (responseBean.getHead().getResultCode().startsWith("S")) {
										progressBar.setVisibility(View.GONE);
										videoSurfaceView.play();
										if (rtn.getVl_enable_f().equals("1")) {
											if (putvlTimer == null) {
												// The interval is in seconds, e.g. "30" gives a
												// 30000 ms period. The first run starts with no
												// delay. The timer is created only if none exists,
												// so repeated resumes do not stack timers.
												int vlIntercalSec = Integer.parseInt(rtn.getVl_interval_sec());
												putvlTimer = new Timer(true);
												putvlTimer.schedule(new PutvlTimerTask(), 0, vlIntercalSec * 1000);
											}
										}
										playPause.toggle();
									}
									else {
										purge();
										ModuleBaseActivity activity = (ModuleBaseActivity) getActivity();
										activity.showAlert(responseBean.getHead().getMessage());
									}
								}
								catch (Exception e) {
									e.printStackTrace();
								}
						}
	
						@Override
						public void playerParamOnException(Exception e) {
							try {
								purge();
								ModuleBaseActivity activity = (ModuleBaseActivity)getActivity();
								activity.showError(e);
							}
							catch (Exception ex) {
								ex.printStackTrace();
							}
						}
	
						@Override
						public void playerParamOnMentenance(BaseResponseBean baseResponseBean) {
							try {
								purge();
								ModuleBaseActivity activity = (ModuleBaseActivity) getActivity();
								activity.showMaintain(baseResponseBean);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});

					paramTask.execute(requestBean);
				}

				if (isPortrait()) {
					// In portrait, controls fade out 5 seconds after the tap. The pending
					// fade-outs were removed above so the delay restarts.
					handler.postDelayed(movieOptionFadeOutRunnable, 5000);
				}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			Timber.d("<--PlayerFragment#playPauseOnClick()");
			BLog.d("<--PlayerFragment#playPauseOnClick()");
		}
	}

	/**
	 * Saves the lock flag and the current orientation, then fixes the activity to that
	 * orientation.
	 */
	private void lockSdreenOnClick(View v) {
		try {	Timber.d("-->PlayerFragment#lockScreenOnClick()");
				BLog.d("-->PlayerFragment#lockScreenOnClick()");
				com.brinoren.sfs.common.core.Preference.setLockScreen(true)
;
				if (isPortrait()) {
					com.brinoren.sfs.common.core.Preference.setLockScreenOrientation(true);
					getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
				else {
					com.brinoren.sfs.common.core.Preference.setLockScreenOrientation(false);
					getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}

				if (isPortrait()) {
					handler.postDelayed(movieOptionFadeOutRunnable, 5000);
				}
		}
		finally {
			Timber.d("<--PlayerFragment#lockScreenOnClick()");
			BLog.d("<--PlayerFragment#lockScreenOnClick()");
		}
	}

	private void playPrevNextClick(View v) {
		try {	Timber.d("-->PlayerFragment#playPrevNextClick()");
				BLog.d("-->PlayerFragment#playPrevNextClick()");				// 再生前に無効化
				// 読込中ダイアログ
				purge();
				blockPlayer(true);


				if (isPortrait()) {
					handler.removeCallbacks(movieOptionFadeOutRunnable);
				}

				// 動画を停止
				if(v != null) {
					videoSurfaceView.stop();
				}
				// Unselected, so the next play tap requests parameters again.
				playPause.setSelected(false);

				// 次へ、または前へ
				if (v == playPrev) {
				}
				else if (v == playNext) {
				}
				else if (v == playPrevPortrait) {
				}
				else if (v == playNextPortrait) {
				}

				// Only contentsType 1 forwards next/previous to the listener. The empty branches
				// above have no effect.
				if (contentsType == 1 && onPlayerActionListener != null) {
					if (v == playNext || v == playNextPortrait) {
						onPlayerActionListener.onPlayNext();
					}
					else if (v == playPrev || v == playPrevPortrait) {
						onPlayerActionListener.onPlayPrev();
					}
				}


				if (isPortrait()) {
					if (playerLayout.getVisibility() == View.VISIBLE) {
						handler.postDelayed(movieOptionFadeOutRunnable, 5000);
					}
				}
				if (thumbnailCacheManager != null) {
					thumbnailCacheManager.purge();
				}
		}
		finally {
			Timber.d("<--PlayerFragment#playPrevNextClick()");
			BLog.d("<--PlayerFragment#playPrevNextClick()");
		}
	}

	/**
	 * Portrait toggles the menu and reschedules the fade-out. Landscape runs animation 2.
	 */
	private void settingOnClick(View v) {
		if (isPortrait()) {
			if(menuLayout.getVisibility() == View.VISIBLE) {
				menuLayoutFadeOut();
			}
			else {
				menuLayoutFadeIn();
			}
			handler.postDelayed(movieOptionFadeOutRunnable, 5000);
		}
		else {
			dispatchAnimation(2);
		}
	}

	/**
	 * 現在時間に表示すべき字幕テキストを選ぶ
	 */
	private CaptionResponseBean.TextlineAttr searchCurrentSubtitle(int currentPositionMillSeconds) {
		// Returns null when there is no caption data, no active language, or no lines for that
		// language.
		if (subttlXmlBean == null || subttlXmlBean.getSubttlMap() == null) {
			return null;
		}

		if(TextUtils.isEmpty(activeSubtitleLang)) {
			return null;
		}

		// Milliseconds to seconds, e.g. 83500 becomes 83.5, to compare with floatFormat values.
		float currentPosition = (float)currentPositionMillSeconds / (float) 1000;
		// The active language is first mapped through subtitleLangMap to the key used in the
		// caption map.
		List<CaptionResponseBean.TextlineAttr> textLineAttrs = subttlXmlBean.getSubttlMap().get(subtitleLangMap.get(activeSubtitleLang));
				
		if (textLineAttrs == null || textLineAttrs.size() == 0) {
			return null;
		}

		// 二分探索
		int pick = (int)Math.floor(textLineAttrs.size()/2);
		int prevPick = 0;
		int nextPick = textLineAttrs.size() - 1;
		CaptionResponseBean.TextlineAttr caption = textLineAttrs.get(textLineAttrs.size() / 2);

		do {
			// start<=しゅう<=endもちろんstartもendも含む
			if(floatFormat(caption.getStart()) < currentPosition && currentPosition < floatFormat(caption.getEnd())) {
				return caption;
			}
			int newPick;
			// 小さいほう
			if(currentPosition <= floatFormat(caption.getStart())) {
				newPick = (int)Math.floor(pick / 2);
				caption = textLineAttrs.get(newPick);
				nextPick = pick;
			}
			// おおきいほう
			else {
				if (!(floatFormat(caption.getEnd()) <= currentPosition)) {
					return null;
				}
				newPick = (int)Math.floor((nextPick - pick) / 2) + pick;
				caption = textLineAttrs.get(newPick);
				prevPick = pick;
			}
			pick = newPick;
		} while (pick != nextPick && pick != prevPick || pick + 1 >= textLineAttrs.size());

		return textLineAttrs.get(pick);
	}

	/**
	 * Converts a caption time in "HH:mm:ss.SSS" form to seconds, e.g. "00:01:23.450" gives 3600*0
	 * + 60*1 + 23 + 0.45 = 83.45. Returns 0 when the text cannot be parsed.
	 */
	private float floatFormat(String aTime) {
		// A new formatter is built on every call, so no SimpleDateFormat instance is shared
		// between calls.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS", Locale.JAPAN); //TODO 英語対応

		try {
			Date date = sdf.parse(aTime);

			// 日付けデータをCalendarにストック
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);

			float hourSeconds = calendar.get(Calendar.HOUR_OF_DAY);
			hourSeconds *= 60.0f * 60.0f;

			float minSeconds = calendar.get(Calendar.MINUTE);
			minSeconds *= 60.0f;

			float seconds = calendar.get(Calendar.SECOND);

			// ミリ秒は1000でdivide
			float mills = calendar.get(Calendar.MILLISECOND) / 1000.0f;

			float result = hourSeconds + minSeconds + seconds + mills;

			return result;
		}
		catch (ParseException e) {
			Timber.e("字幕表示時間の計算でエラーが発生しました。", e);
			BLog.e("字幕表示時間の計算でエラーが発生しました。", e);
		}

		return 0;
	}


	/**
	 * Reuses currentTextline while the playback position stays inside its range, and searches only
	 * when it falls outside.
	 */
	private void setSubtitle() {

		if(TextUtils.isEmpty(activeSubtitleLang)) {
			return;
		}

		float currentSecond = videoSurfaceView.getCurrentPosition() / 1000.0f;

		// 字幕が未選択or表示時間外なので新しい字幕を探す
		if(	currentTextline == null ||
				currentSecond < floatFormat(currentTextline.getStart()) ||
				floatFormat(currentTextline.getEnd()) < currentSecond ) {
			CaptionResponseBean.TextlineAttr newTextLine = searchCurrentSubtitle(videoSurfaceView.getCurrentPosition());

			// みつからなければ、何もしない
			if(newTextLine == null) {
				return;
			}

			currentTextline = newTextLine;
		}

		float start = floatFormat(currentTextline.getStart());
		float end = floatFormat(currentTextline.getEnd());
		// The position is read again because the search may have taken time.
		currentSecond = videoSurfaceView.getCurrentPosition() / 1000.0f;

		// 字幕表示中
		if (start <= currentSecond && currentSecond <= end) {
			// Skips setText when the same line is already shown, since this runs repeatedly during
			// playback.
			if(outlineTextView.getText().equals(currentTextline.getTextline())) {
				return;
			}

			outlineTextView.setText(currentTextline.getTextline());
			Timber.d(
					"字幕表示 start【%S】current【%f】end【%s】\r\n【%s】",
					currentTextline.getStart(), currentSecond, currentTextline.getEnd(), currentTextline.getTextline());
			BLog.d(
					"字幕表示 start【%S】current【%f】end【%s】\r\n【%s】",
					currentTextline.getStart(), currentSecond, currentTextline.getEnd(), currentTextline.getTextline());
		}
		// 字幕消える
		else {
			subtitleLayout.setVisibility(View.GONE);
			outlineTextView.setText("");
		}

		if (currentTextline == null) {
			Timber.w("字幕情報がありません。");
			BLog.w("字幕情報がありません。");
			return;
		}

		// The layout is shown only when there is text, with as many lines as the caption declares.
		if (TextUtils.isEmpty(outlineTextView.getText()) == false) {
			int makerCnt = this.currentTextline.getLineCnt();
			outlineTextView.setLines(makerCnt);
			subtitleLayout.setVisibility(View.VISIBLE);
		}
	}
}
