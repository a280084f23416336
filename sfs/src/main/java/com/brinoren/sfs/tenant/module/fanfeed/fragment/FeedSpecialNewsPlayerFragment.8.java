package com.brinoren.sfs.tenant.module.fanfeed.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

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
import com.evtato.bean.response.CaptionResponseBean;
import com.evtato.bean.response.InitResponseBean;
import com.evtato.bean.response.SttmvResponseBean;
import com.evtato.core.Preference;
import com.evtato.sdk.broker.BgnBroker;
import com.evtato.sdk.broker.listener.BgnBrokerListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.fanfeed.activity.attachment.FanfeedDetailCommonActivityFragmentAttachment;
import com.brinoren.sfs.tenant.module.vod.bean.response.ThumbnailResponseBean;
import com.brinoren.sfs.tenant.module.vod.manager.ThumbnailCacheManager;
import com.brinoren.sfs.tenant.module.vod.manager.listener.ThumbnailCacheManagerListener;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.brinoren.sfs.tenant.module.vod.widget.OutlineTextView;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailImageView;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailSeekBar;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleTextView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import timber.log.Timber;

/**
 * This fragment plays a special news video and keeps its controls in step with the player. These
 * controls are the seek bar with thumbnail previews, the quality bands and the subtitles. It also
 * reacts to player and broker callbacks.
 */
public class FeedSpecialNewsPlayerFragment extends FeedSpecialNewsPlayerBaseFragment
		implements View.OnClickListener, Animation.AnimationListener, SeekBar.OnSeekBarChangeListener,
		OnBufferingUpdateListener, OnCompletionListener, OnDispStartListener, OnErrorListener,
		OnPlayerErrorListener, OnInfoListener, OnPreparedListener, OnSeekCompleteListener, OnVideoSizeChangedListener,
		OnKeyEnableListener, BgnBrokerListener, ThumbnailCacheManagerListener,
		FanfeedDetailCommonActivityFragmentAttachment.ICommonAttachmentListener, SubscriptionStatusInAppTaskListener {

	private BgnBroker broker;

	private InitResponseBean.Rtn rtn;

	private ToggleButton bitrateSetting;
	private boolean isPlaying;

	private Timer progressTimer;
	private Timer putvlTimer;

	/* サムネ表示関連 */
	private ThumbnailCacheManager thumbnailCacheManager;
	private ThumbnailSeekBar thumbnailSeekBar;
	private TextView currentTime;
	private TextView endTime;
	private ThumbnailImageView thumbmailImageL;
	private ThumbnailImageView thumbmailImageC;
	private ThumbnailImageView thumbmailImageR;
	private ProgressBar thumbnailProgressBarL;
	private ProgressBar thumbnailProgressBarC;
	private ProgressBar thumbnailProgressBarR;
	private ImageView thumbnailBackgroundL;
	private ImageView thumbnailBackgroundC;
	private ImageView thumbnailBackgroundR;
	private TextView thumbnailTimeL;
	private TextView thumbnailTimeC;
	private TextView thumbnailTimeR;

	private LinearLayout progressBar;
	private VideoSurfaceView videoSurfaceView;
	/**
	 * Position shown while playback is paused.
	 */
	private int playPos;
	private int duration;

	private Handler handler;
	private ArrayList<ToggleTextView> bands;
	/**
	 * While set, updateMovieInfo leaves the seek bar progress alone.
	 */
	private boolean trackingFlg;

	/* 字幕表示部分関連 */
	private ArrayList<RadioButton> subtitles;
	private Map<String,String> subtitleLangMap;
	private RadioButton selectedSubtitleButton;
	private String activeSubtitleLang;
	private FrameLayout subtitleLayout;
	private OutlineTextView outlineTextView;
	private CaptionResponseBean subttlXmlBean;

	@Override
	public boolean onPlayerError(BgnExoPlayer bgnplayer, int type , String message) {
		try {
			Timber.d("-->playerFragment#BgnExoPlayer#onPlayerError()");
			Timber.e("playerFragment#PacPlayer#onError type:【%d】 message:【%s】",type,message);
			progressBar.setVisibility(View.GONE);
			String errorMessage = "";

			// Type 0 while the player is still playing is treated as the end of the stream rather
			// than as a failure. It completes playback, drops the history and reports the error as
			// handled.
			if(type == 0) {
				if(bgnplayer.isPlaying()){
					complete();
					removeHistory();
					return true;
				}else {
					errorMessage = getResources().getString(R.string.live_pacplayer_not_connected_error) + String.format("(%d/)", type);
				}
			}else if(type == 1){
				errorMessage = getString(R.string.live_pacplayer_unknown_error) + String.format("(%d)", type);
			}else {
				errorMessage = getString(R.string.live_pacplayer_unknown_error) + String.format("(%d)", type);
			}


			if (errorMessage.length() > 0) {
				final String msg = errorMessage;
				// Purging and the error dialog are posted to the handler rather than run inside
				// the player callback.
				handler.post(new Runnable() {
					@Override
					public void run() {
						try {
							purge();

							if (getActivity() instanceof ModuleBaseActivity) {
								((ModuleBaseActivity) getActivity()).showError(msg, null);
							} else if (getActivity() instanceof ModuleBaseCompatActivity) {
								((ModuleBaseCompatActivity) getActivity()).showError(msg, null);
							}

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
		return false;

	}

	/**
	 * 画質情報設定
	 */
	private void setBandInfo() {

		// With no player there is no band list to match against, so the preference is reset to
		// auto.
		if (videoSurfaceView == null) {

			for (ToggleTextView item : bands) {
				if(item.getTag().equals(0)) {
					item.setSelected(true);
					break;
				}
			}

			com.brinoren.sfs.common.core.Preference.setBitrate(0);

			return;
		}

		int bitrate = com.brinoren.sfs.common.core.Preference.getBitrate();
		int pos = -1;

		for (int i = 0; i < bands.size(); i++) {
			int rate = Integer.parseInt(bands.get(i).getTag().toString());

			// Tag 0 is the auto entry, so it never counts as a concrete rate match.
			if (rate <= bitrate && rate != 0) {
				pos = i;
				break;
			}
		}

		// No entry fits the stored rate, so the selection and the preference both fall back to
		// auto.
		if (pos == -1) {

			for (ToggleTextView item : bands) {
				if(item.getTag().equals(0)) {
					item.setSelected(true);
					break;
				}
			}

			com.brinoren.sfs.common.core.Preference.setBitrate(0);

			return;
		}

	}

	/**
	 * 画質情報を表示
	 */
	private void initBandInfo() {
		int imax = videoSurfaceView.getNumABR();

		// rtn stays null until initOnResponse succeeds, and a count of -1 means the player has no
		// ABR data. Either way the band list is left untouched.
		if (rtn == null || imax == -1) {
			return;
		}

		LayoutInflater inflater = LayoutInflater.from(getActivity());
		LinearLayout bandList = (LinearLayout)view.findViewById(R.id.bandList);
		bandList.removeAllViews();
		bands.clear();

		// The list is rebuilt and the bitrate setting shown only when the server sent labels.
		// Otherwise the setting keeps its current visibility.
		if (rtn.getBw_label().size() > 0) {
			/* サーバから帯域情報を取得出来た場合 */
			int arrDataABR[] = videoSurfaceView.getDataABR(imax);

			ToggleTextView textView;

			// Each label at index i is paired with arrDataABR[i + 1], because the index is bumped
			// inside the tag expression, so entry 0 of the ABR array is never read and the array
			// needs at least labels + 1 entries. Tags hold kbps, e.g. 1500000 becomes 1500.
			for (int i = 0; i < rtn.getBw_label().size(); ) {
				textView = (ToggleTextView) inflater.inflate(R.layout.view_module_vod_detail_band_item, null);
				textView.setText((CharSequence) rtn.getBw_label().get(i));
				textView.setTag(arrDataABR[++i] / 1000);

				bands.add(textView);
			}

			// The selection loops take the first entry whose rate is at or below a target, so this
			// order decides which entry wins. The auto entry is then put first with tag 0.
			Collections.reverse(bands);

			textView = (ToggleTextView) inflater.inflate(R.layout.view_module_vod_detail_band_item, null);
			textView.setText(R.string.vod_detail_band_auto);
			textView.setTag(0);

			bands.add(0, textView);

			for (ToggleTextView item : bands) {
				setVisible(item, View.VISIBLE);
				setOnClickListener(item, this);

				bandList.addView(item);
			}

			bitrateSetting.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 現在の画質を画面表示
	 */
	private void updateBandInfo(VideoSurfaceView vplayer) {
		if (vplayer == null) {
			return;
		}

		int bitrate = com.brinoren.sfs.common.core.Preference.getBitrate();

		// A stored bitrate of 0 means auto. The auto entry is selected, and the entry matching the
		// rate actually being played is highlighted as well.
		if (bitrate == 0) {
			for (ToggleTextView item : bands) {
				if (item.getTag().equals(0)) {
					item.setSelected(true);
				} else {
					item.setSelected(false);
				}
			}

			// The player reports bps and tags are kbps, e.g. 1234567 becomes 1234, which
			// highlights the first entry at or below 1234 next to the auto entry.
			int currentBitrate = vplayer.getVideoBitRate() / 1000;

			for (ToggleTextView item : bands) {
				int itemBitrate = Integer.parseInt(item.getTag().toString());

				if (itemBitrate <= currentBitrate && itemBitrate != 0) {
					item.setSelected(true);

					break;
				}
			}

		} else {
			for (ToggleTextView item : bands) {
				int itemBitrate = Integer.parseInt(item.getTag().toString());

				if (itemBitrate <= bitrate && itemBitrate != 0) {
                    item.setSelected(true);

					break;
				}
			}
		}
	}

	/**
	 * 背景設定（API 16 未満は旧メソッドを使用）
	 */
	private void setViewBackground(View view, int resId) {
		if (Build.VERSION.SDK_INT < 16) {
			view.setBackgroundDrawable(ResourceHelper.getDrawable(getActivity(), resId));
		} else {
			view.setBackground(ResourceHelper.getDrawable(getActivity(), resId));
		}
	}

	/**
	 * 字幕ボタン選択UI
	 *
	 * @param view 字幕ボタン
	 * @param isSelected 選択有無
	 */
	private void subtitleButtonSelect(RadioButton view, boolean isSelected) {
		if(view == null) {
			return;
		}

		if(isSelected) {
			setViewBackground(view, R.drawable.shape_module_vod_detail_player_subtitle_button_background);
			// Selecting a button records it, and deselecting does not clear the record.
			selectedSubtitleButton = view;

		}else {
			setViewBackground(view, R.drawable.shape_module_vod_detail_player_subtitle_button_off_background);
		}
	}

	/**
	 * 字幕全消し
	 */
	private void allSubtitleOff() {
		if(subtitles != null) {
			for (RadioButton rb : subtitles) {
				subtitleButtonSelect(rb, false);
			}
		}
	}

	/**
	 * 字幕言語設定
	 */
	private void setSubtitleLang(RadioButton item) {
		// A button id of 0 is the subtitles-off choice.
		if (item.getId() == 0) {// 字幕OFFの場合
			activeSubtitleLang = null;
			if (subtitleLayout != null) {
				subtitleLayout.setVisibility(View.GONE);
			}
		} else {
			activeSubtitleLang = item.getText().toString();
			if (subtitleLayout != null) {
				subtitleLayout.setVisibility(View.VISIBLE);
			}
		}

		Timber.d("字幕表示【%s】", activeSubtitleLang);
		BLog.i("字幕表示【%s】", activeSubtitleLang);

		// subttlXmlBean must be non-null here, and purge clears it. When subtitles are turned off
		// the lookup key is null, so the fetch branch runs with whatever the map holds for null.
		if (subttlXmlBean.getSubttlMap() != null && subttlXmlBean.getSubttlMap().containsKey(subtitleLangMap.get(activeSubtitleLang))) {
			Timber.d("ファイルから取得済み");
			BLog.i("ファイルから取得済み");
		} else {
			Timber.d("ファイルから未取得");
			BLog.i("ファイルから未取得");
			/* 字幕ファイル取得 */
			getSubttlList(subtitleLangMap.get(activeSubtitleLang));
		}
	}

	/**
	 * Movie情報を表示
	 *
	 * @param vplayer VideoSurFaceView
	 */
	private void updateMovieInfo(VideoSurfaceView vplayer) {
		if (vplayer == null) {
			return;
		}

		int hlsmode = vplayer.getHLSMode();
		switch (hlsmode) {
		case 0:
			int cPos;
			// While paused, the stored playPos is shown instead of asking the player for its
			// position.
			if (!vplayer.isPlaying()) {
				cPos = playPos;
			} else {
				cPos = vplayer.getCurrentPosition();
			}
			int dPos = vplayer.getDuration();
			int bufferedSize = vplayer.getBufferdSize();
			currentTime.setText(StringUtil.convertTimeString(cPos));
			endTime.setText(StringUtil.convertTimeString(dPos));
			thumbnailSeekBar.setVisibility(View.VISIBLE);
			thumbnailSeekBar.setMax(dPos);
			// While the user drags the seek bar, progress is not overwritten, so the thumb stays
			// where the user holds it.
			if (!trackingFlg) {
				thumbnailSeekBar.setProgress(cPos);
				thumbnailSeekBar.setBufferdSize(bufferedSize);
				Timber.d("%d/%d Bufferd:%d", cPos, dPos, bufferedSize);
				BLog.d("%d/%d Bufferd:%d", cPos, dPos, bufferedSize);
			}
			break;
		// Mode 1 is live, which has no duration to seek in, so the seek bar is hidden.
		case 1:
			currentTime.setText("");
			endTime.setText(getResources().getString(R.string.player_update_movie_info_hls_mode_live));
			thumbnailSeekBar.setVisibility(View.GONE);
			break;
		// Mode -1 shows placeholders.
		case -1:
			currentTime.setText("-:--:--");
			endTime.setText("-:--:--");
			thumbnailSeekBar.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * For example, 125000 ms gives "02:05" and 3725000 ms gives "1:02:05". Hours are only shown
	 * when they are non-zero.
	 */
	private String convertTimeString(int msec) {
		int sec = msec / 1000;
		int min = sec / 60;
		int hour = min / 60;
		String timeString;

		if (hour == 0)
			timeString = String.format(Locale.JAPAN, "%02d:%02d", min % 60, sec % 60);
		else
			timeString = String.format(Locale.JAPAN, "%d:%02d:%02d", hour, min % 60, sec % 60);
		return timeString;
	}

	private void setThumbnailWithMiliSecond(int miliSecond) {
		// The same cached frame and time are shown in all three preview slots.
		Bitmap thumbnail = thumbnailCacheManager.getThumbnailFromCache(miliSecond);

		thumbmailImageC.setImageBitmap(thumbnail);
		thumbmailImageL.setImageBitmap(thumbnail);
		thumbmailImageR.setImageBitmap(thumbnail);
		String timeString = StringUtil.convertTimeString(miliSecond);
		thumbnailTimeC.setText(timeString);
		thumbnailTimeL.setText(timeString);
		thumbnailTimeR.setText(timeString);
	}

	@Override
	public void thumbnailOnResponse(ThumbnailResponseBean responseBean) {
		// The seek bar's current progress is used rather than anything in the response, so the
		// thumbnail matches where the thumb is now.
		setThumbnailWithMiliSecond(thumbnailSeekBar.getProgress());
	}

	@Override
	public void thumbnailOnException(Exception exception) {
		Timber.w("thumbnailOnException", exception);
		BLog.w("thumbnailOnException", exception);
	}

	@Override
	public void thumbnailOn404() {
		Timber.w("thumbnailOn404");
		BLog.w("thumbnailOn404");
		thumbnailBackgroundL.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_l);
		thumbnailBackgroundC.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_c);
		thumbnailBackgroundR.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_r);
		thumbnailProgressBarL.setVisibility(View.GONE);
		thumbnailProgressBarC.setVisibility(View.GONE);
		thumbnailProgressBarR.setVisibility(View.GONE);
    }

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		try {
			// Only the key-down half of Back is handled, so playback is purged once per press.
			if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {

				purge();

				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Timber.e("PlayerFragment#onKeyDown()", e);
			BLog.e("PlayerFragment#onKeyDown()", e);
		}

		return false;
	}

	private void purge() {
		if (progressTimer != null) {
			// A cancelled java.util.Timer cannot be reused, so the field is nulled and a new timer
			// must be created before the next start.
			progressTimer.cancel();
			progressTimer.purge();
			progressTimer = null;
		}

		if (putvlTimer != null) {
			putvlTimer.cancel();
			putvlTimer.purge();
			putvlTimer = null;
		}

    if(thumbnailCacheManager != null) {
      thumbnailCacheManager.purge();
    }

		// subtitleLayout and outlineTextView are expected to exist whenever a subtitle bean has
		// been loaded.
		if(subttlXmlBean != null) {
			subttlXmlBean = null;
			activeSubtitleLang = null;
			subtitleLayout.setVisibility(View.GONE);
			outlineTextView.setText("");
		}

		if (broker != null) {
			broker.purge();
		}
	}

	@Override
	public void getCntryCdOnResponse(String c) {
		try {
			Timber.d("-->playerFragment#getCntryCdOnResponse()");
			// The country code is stored before initProcess, which reads it back from Preference.
			Preference.setC(c);
			broker.initProcess(
					Preference.getS(),
					Preference.getA(),
					Preference.getD(),
					Preference.getC(),
					"1");

		} finally {
			Timber.d("<--playerFragment#getCntryCdOnResponse()");
		}
	}

	@Override
	public void getCntryCdOnException(Exception exception) {
		try {
			Timber.d("-->playerFragment#getCntryCdOnException()");
			BLog.d("-----> start PlayerFragment#getCntryCdOnException");
			purge();
			showErrorMessage("getCntryCd");

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Timber.d("<--playerFragment#getCntryCdOnException()");
			BLog.d("<----- end PlayerActivity#getCntryCdOnException");
		}
	}

	@Override
	public void initOnResponse(InitResponseBean initResponseBean) {
		try {
			Timber.d("-->playerFragment#initOnResponse()");
			BLog.d("-----> start PlayerFragment#initOnResponse");

			// Success needs rcd "00" together with ssrcd "00" or an empty ssrcd. The failing code
			// is passed to the error message.
			if (initResponseBean.getRcd().equals("00")
					&& (initResponseBean.getRtn().getSsrcd().equals("00") ||
					TextUtils.isEmpty(initResponseBean.getRtn().getSsrcd()))) {
				rtn = initResponseBean.getRtn();
				startMovie();

			} else if (!initResponseBean.getRcd().equals("00")) {
				purge();
				showErrorMessage(initResponseBean.getRcd(),"init（rcd）");

			} else if (!initResponseBean.getRtn().getSsrcd().equals("00")) {
				purge();
				showErrorMessage(initResponseBean.getRtn().getSsrcd(), "init（ssrcd）");

			} else {
				purge();
				showErrorMessage(initResponseBean.getRcd(),"init");

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Timber.d("<--playerFragment#initOnResponse()");
			BLog.d("<----- end PlayerFragment#initOnResponse");
		}
	}

	@Override
	public void initOnException(Exception exception) {
		try {
			Timber.d("-->playerFragment#initOnException()");
			BLog.d("-----> start PlayerActivity#initOnException");
			purge();
			showErrorMessage("init");

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Timber.d("<--playerFragment#initOnException()");
			BLog.d("<----- end PlayerActivity#initOnException");
		}
	}

	@Override
	public void sttmvOnResponse(SttmvResponseBean sttmvResponseBean,boolean isStartMovie) {
		try {
			Timber.d("-->playerFragment#sttmvOnResponse()");
			BLog.d("-----> start PlayerActivity#sttmvOnResponse");

			if (sttmvResponseBean.getRcd().equals("00")
					&& (sttmvResponseBean.getSsrcd().equals("00") ||
					TextUtils.isEmpty(sttmvResponseBean.getSsrcd()))) {

				// When the movie is already started, only the spinner is hidden and playback
				// resumes. Otherwise the full start runs.
				if(!isStartMovie) {
					startMovie();
				}else {
					progressBar.setVisibility(View.GONE);
					videoSurfaceView.play();
				}

			} else if (!sttmvResponseBean.getRcd().equals("00")) {
				purge();
				showErrorMessage(sttmvResponseBean.getRcd(), getResources().getString((R.string.player_sttmv_response_rcd_success)));

			} else if (!sttmvResponseBean.getSsrcd().equals("00")) {
				purge();
				showErrorMessage(sttmvResponseBean.getSsrcd(),getResources().getString((R.string.player_sttmv_response_ssrcd_success)));

			} else {
				purge();
				showErrorMessage(sttmvResponseBean.getRcd(), getResources().getString((R.string.player_sttmv_response)));

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Timber.d("<--playerFragment#sttmvOnResponse()");
			BLog.d("<----- end PlayerActivity#sttmvOnResponse");
		}
	}

}
