package com.brinoren.sfs.tenant.module.vod.fragment;

import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.brinoren.sfs.libapi.bean.response.PlayerParamV2ResponseBean;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.activity.PlayerBaseActivity;
import com.brinoren.sfs.tenant.module.base.activity.PlayerBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.vod.helper.response.NPFCaptionResponseBean;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFGetCaptionTaskListener;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFGetSubttlListTaskListener;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFPutvlTaskListener;
import com.brinoren.sfs.tenant.module.vod.manager.ThumbnailCacheManager;
import com.brinoren.sfs.tenant.module.vod.manager.listener.ThumbnailCacheManagerListener;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailSeekBar;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleTextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import timber.log.Timber;

/**
 * プレイヤー制御
 * 
 */
public class PlayerFragment extends PlayerBaseFragment implements View.OnClickListener,
		Animation.AnimationListener, SeekBar.OnSeekBarChangeListener,
		OnBufferingUpdateListener, OnCompletionListener,
		OnDispStartListener, OnErrorListener, OnPlayerErrorListener, OnInfoListener,
		OnPreparedListener, OnSeekCompleteListener, OnVideoSizeChangedListener,
		OnKeyEnableListener, ThumbnailCacheManagerListener, NPFGetCaptionTaskListener,
		NPFGetSubttlListTaskListener, NPFPutvlTaskListener
{
	private int duration;
	private int playPos;

	private PlayerParamV2ResponseBean.DataAttr dataAttr2;

	private String s_movieTitle;
	private String s_episodeTitle;

	/** 字幕リストのキー テロップ **/
	private Map<String, String> subtitleLangMap;

	private int bitrateSettingVisibleState;

	private int album_contents_id;
	private int contents_id;

	private ToggleButton bitrateSetting;
	private ToggleButton nonStopPlay;
	private ToggleButton playPause;
	private ToggleButton playPauseCenter;
	private ToggleButton setting;

	private TextView currentTime;
	private TextView endTime;
	private LinearLayout progressBar;
	private Timer progressTimer;
	private FrameLayout subtitleLayout;
	private ArrayList<RadioButton> subtitles;
	private ThumbnailCacheManager thumbnailCacheManager;
	private ThumbnailSeekBar thumbnailSeekBar;
	private VideoSurfaceView videoSurfaceView;
	private View view;
	private Handler handler;
	private ArrayList<ToggleTextView> bands;

	private boolean existNext;
	private boolean isPlaying;
	private OnPlayerActionListener onPlayerActionListener;
	private boolean isDownloadPlay;
	private boolean trackingFlg;

	/** SubttlXml Bean */
	private NPFCaptionResponseBean subttlXmlBean2;
	private String activeSubtitleLang;
	private RadioButton selectedSubtitleButton;

	private void complete(){
		boolean isNext = false;
		
		// The next video starts only when non-stop play is on and a next entry exists. Both
		// orientation branches behave the same.
		if(nonStopPlay.getSelected()){
			if (isPortrait()) {
				Timber.d("isPortrait");
				BLog.d("isPortrait");
				if (existNext) {
					isNext = true;
					onPlayerActionListener.onPlayNext();
				}
			} else {
				Timber.d("isLandScape");
				BLog.d("isLandScape");
				if (existNext) {
					isNext = true;
					onPlayerActionListener.onPlayNext();
				}
			}
		}

		// サムネイルのキャッシュをピュアする
		if (thumbnailCacheManager != null) {
			// The cache is purged and the timer stopped on every completion, whether or not the
			// next video starts.
			thumbnailCacheManager.purge();
		}

		// タイマーを終了する
		if (progressTimer != null) {
			progressTimer.cancel();
			progressTimer = null;
		}

		// ネクストが存在しない場合は操作を無効化する
		if (!isNext) {
			// Disabling is posted to the handler so that the views are touched on the handler's
			// thread, not inside the player callback.
			handler.post(new Runnable() {

				@Override
				public void run() {
					try {
						thumbnailSeekBar.setEnabled(false);
						
						if(setting!=null){
							setting.setEnabled(false);
						}

						// 字幕
						if (subtitles != null) {
							for (RadioButton subtitle : subtitles) {
								subtitle.setEnabled(false);
							}
						}

						// 再生・停止
						setEnabled(playPause, false);
						setEnabled(playPauseCenter, false);
						
						
					} catch (Exception e) {
						Timber.e(e, "");
						Timber.e("PlayerFragment#PacPlayer#onCompletion#run()", e);
						BLog.e("PlayerFragment#onCompletion#run()", e);
					}
				}
			});

			// 再生完了を画面に通知
			if (getActivity() instanceof PlayerBaseCompatActivity) {
				((PlayerBaseCompatActivity) getActivity()).completePlay();
			} else {
				((PlayerBaseActivity) getActivity()).completePlay();
			}
		}
	}


	@Override
	public void onSeekComplete(BgnExoPlayer mediaPlayer) {
		try {
			Timber.d("-->playerFragment#PacPlayer#onSeekComplete()");
			BLog.i("PacPlayer#onSeekComplete");
			progressBar.setVisibility(View.GONE);

			// The toggles follow the player's actual state after a seek, not the state before it.
			if (videoSurfaceView.isPlaying()) {
				setSelected(playPause, true);
				setSelected(playPauseCenter, true);
			} else {
				setSelected(playPause, false);
				setSelected(playPauseCenter, false);
			}

		} catch (Exception e) {
			Timber.e(e, "");
			Timber.e("PlayerFragment#PacPlayer#onSeekComplete()", e);
			BLog.e("PlayerFragment#onSeekComplete()", e);

		} finally {
			Timber.d("<--playerFragment#PacPlayer#onSeekComplete()");
		}
	}

	@Override
	public boolean onInfo(BgnExoPlayer heliosPlayer, final int arg1, final int arg2) {
		Timber.d("playerFragment#PacPlayer#onInfo what:【%d】 extra:【%d】", arg1, arg2);
		BLog.i("PacPlayer#onInfo what:【%d】 extra:【%d】", arg1, arg2);

		// Returning false reports the info event as not handled.
		return false;
	}

	@Override
	public boolean onError(BgnExoPlayer bgnExoPlayer, final int arg1, final int arg2) {
		try {
			Timber.d("-->playerFragment#PacPlayer#onError()");
			Timber.e("playerFragment#PacPlayer#onError what:【%d】 extra:【%d】", arg1, arg2);
			BLog.e("PacPlayer#onError what:【%d】 extra:【%d】", arg1, arg2);
			progressBar.setVisibility(View.GONE);

			String message = "";

			// For what 1, the final if/else always sets the message, so the result always carries
			// the code, e.g. extra -3 gives the not-connected text plus "(1/-3)".
			if (arg1 == 1) {
				if (arg2 == -404) {
					message = getResources().getString(R.string.live_pacplayer_not_connected_error);
				}

				if (arg2 == -3) {
					message = getResources().getString(R.string.live_pacplayer_not_connected_error);
				}

				if (arg2 == -1) {
					message = getResources().getString(R.string.live_pacplayer_not_connected_error)
							+ "(1/-1)";

				} else {
					message = getResources().getString(R.string.live_pacplayer_not_connected_error)
							+ String.format(Locale.JAPAN, "(1/%d)", arg2);
				}


			} else if (arg1 == 100) {
				// Line state 550 shows its own message and returns true. Every other path through
				// this method returns false, even when an error dialog is posted.
				if (arg2 == 550) {

					final String msg = getResources().getString(R.string.live_pacplayer_bad_line_state);
					if (msg.length() > 0) {
						handler.post(new Runnable() {

							@Override
							public void run() {
								try {
									purge();
									((ModuleBaseCompatActivity)getActivity()).showError(msg, null);
								} catch (Exception e) {
									Timber.e(e, "");
									Timber.e("PlayerFragment#PacPlayer#onError#run()", e);
									BLog.e("PlayerFragment#onError#run()", e);
								}
							}
						});
					}

					return true;

				} else {
					message = getResources().getString(R.string.live_pacplayer_not_connected_error)
							+ String.format(Locale.JAPAN, "(%d/%d)", arg1, arg2);
				}
			} else {
				message = getString(R.string.live_pacplayer_unknown_error)
						+ String.format(Locale.JAPAN, "(%d/%d)", arg1, arg2);
			}

			final String msg = message;
			if (msg.length() > 0) {
				handler.post(new Runnable() {

					@Override
					public void run() {
						try {
							purge();
							((ModuleBaseCompatActivity)getActivity()).showError(msg, null);
						} catch (Exception e) {
							Timber.e(e, "");
							Timber.e("PlayerFragment#PacPlayer#onError#run()", e);
							BLog.e("PlayerFragment#onError#run()", e);
						}
					}
				});
			}

		} catch (Exception e) {
			Timber.e(e, "");
			Timber.e("PlayerFragment#PacPlayer#onError()", e);
			BLog.e("PlayerFragment#PacPlayer#onError()", e);

		} finally {
			Timber.d("<--playerFragment#PacPlayer#onError()");
		}
		return false;
	}

	@Override
	public boolean onPlayerError(BgnExoPlayer heliosPlayer, int error_type, String message) {
		try {
			Timber.d("-->playerFragment#PacPlayer#onError()");
			Timber.e(String.format("playerFragment#PacPlayer#onError error_type:【%d】 message:【%s】", error_type, message));
			progressBar.setVisibility(View.GONE);

			// The incoming message parameter is replaced by a text built from error_type alone.
			message = "";

			if (error_type == 0) {
				// 終端3秒前以内に再生中のエラーは再生終了として扱う
				if(( videoSurfaceView.getDuration() - videoSurfaceView.getCurrentPosition() ) < 3000
				   && heliosPlayer.isPlaying()){

					complete();//次動画再生 停止

					//再生履歴を削除する
					removeHistory();

					return true;
				}else{
					if (isDownloadPlay) {
						message = getString(R.string.dialog_string_error_vod_download_source_error_message);
					} else {
						message = getString(R.string.live_pacplayer_not_connected_error)
								+ String.format(Locale.JAPAN, "(%d)", error_type);
					}
				}

			} else if (error_type == 1) {


				message = getString(R.string.live_pacplayer_unknown_error)
						+ String.format(Locale.JAPAN, "(%d)", error_type);
			} else {
				message = getString(R.string.live_pacplayer_unknown_error)
						+ String.format(Locale.JAPAN, "(%d)", error_type);
			}

			final String msg = message;
			if (msg.length() > 0) {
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
							Timber.e(e, "");
							Timber.e("PlayerFragment#PacPlayer#onError#run()", e);
							BLog.e("PlayerFragment#onError#run()", e);
						}
					}
				});
			}

		} catch (Exception e) {
			Timber.e(e, "");
			Timber.e("PlayerFragment#PacPlayer#onError()", e);
			BLog.e("PlayerFragment#PacPlayer#onError()", e);
		} finally {
			Timber.d("<--playerFragment#PacPlayer#onError()");
		}
		return false;
	}


	private void setBandInfo(){
		if (videoSurfaceView == null) {
			for (ToggleTextView band : bands) {
				if (band.getTag().equals(0)) {
					band.setSelected(true);
					break;
				}
			}
			com.brinoren.sfs.common.core.Preference.setBitrate(0);
			return;
		}

		int selectedBitrate = com.brinoren.sfs.common.core.Preference.getBitrate();
		int position = -1;
		// This relies on bands being descending after the auto entry. It picks the first band
		// whose bitrate does not exceed the saved preference, skipping auto (tag 0).
		for (int i=0; i<bands.size(); i++) {
			int bitrate = Integer.parseInt(bands.get(i).getTag().toString());
			if (bitrate <= selectedBitrate && bitrate != 0) {
				position = i;
				break;
			}
		}

		// 一覧にあるビットレートにない場合
		if (position == -1) {
			for (ToggleTextView band : bands) {
				if (band.getTag().equals(0)) {
					band.setSelected(true);
					break;
				}
			}
			com.brinoren.sfs.common.core.Preference.setBitrate(0);
			return;
		}
	}

	private void initBandInfo() {
		int cntABR = videoSurfaceView.getNumABR();
		// A count of -1 leaves the existing band list and button visibility untouched.
		if (dataAttr2 == null || cntABR == -1) {
			return;
		}

		if (dataAttr2.getRenditioninfo() == null) {
			bitrateSetting.setVisibility(View.GONE);
			bitrateSettingVisibleState = View.GONE;
			return;
		}

		LayoutInflater inflater = LayoutInflater.from(getActivity());
		LinearLayout bandList = (LinearLayout) view.findViewById(R.id.bandList);
		bandList.removeAllViews();
		bands.clear();

		int cnt = dataAttr2.getRenditioninfo().length;
		if (0 < cnt) {
			// Entry 0 of the ABR array is skipped, so rendition i pairs with bitRates[1 + i]. The
			// array must hold at least cnt + 1 values. Dividing by 1000 turns 1500000 into a tag
			// of 1500.
			int[] bitRates = videoSurfaceView.getDataABR(cntABR);

			// リスト生成
			for (int i = 0; i < cnt; i++) {
				ToggleTextView band = (ToggleTextView) inflater.inflate(R.layout.view_module_vod_detail_band_item, null);
				band.setText(dataAttr2.getRenditioninfo()[i].getName());
				band.setTag(bitRates[1 + i] / 1000);
				bands.add(band);
			}

			// ビットレートの降順で並び替えるのが仕様
			Collections.reverse(bands);

			//バンド自動の設定
			ToggleTextView band = (ToggleTextView) inflater.inflate(R.layout.view_module_vod_detail_band_item, null);
			band.setText(R.string.vod_detail_band_auto);
			// The tag is boxed as Integer 0, which is why getTag().equals(0) finds the auto band
			// elsewhere.
			band.setTag(0);
			bands.add(0, band);

			for (ToggleTextView b : bands) {
				this.setVisible(b, View.VISIBLE);
				this.setOnClickListener(b, this);
				bandList.addView(b);
			}
			bitrateSetting.setVisibility(View.VISIBLE);
			bitrateSettingVisibleState = View.VISIBLE;
		}

	}

	private void updateBandInfo(VideoSurfaceView videoSurfaceView) {
		if (videoSurfaceView == null) {
			return;
		}

		int selectedBitrate = com.brinoren.sfs.common.core.Preference.getBitrate();
		int newPosition = -1;
		// In auto mode the auto band stays selected. The band matching the stream's current
		// bitrate is highlighted alongside it.
		if (selectedBitrate == 0) {

			for (ToggleTextView band : bands) {
				if (band.getTag().equals(0)) {
					band.setSelected(true);
				} else {
					band.setSelected(false);
				}
			}

			// The player rate is scaled by 1000 to match the tag units set in initBandInfo.
			int newBitrate = videoSurfaceView.getVideoBitRate() / 1000;
			for (int i=0; i<bands.size(); i++) {
				int bitrate = Integer.parseInt(bands.get(i).getTag().toString());
				if (bitrate <= newBitrate && bitrate != 0) {
					newPosition = i;
					break;
				}
			}

			if (newPosition == -1) {
				return;
			}

			bands.get(newPosition).setSelected(true);
		} else {
			for (ToggleTextView band: bands) {
				int  bitrate = Integer.parseInt(band.getTag().toString());
				if ((bitrate <= selectedBitrate) && (bitrate != 0)) {
					band.setSelected(true);
					break;
				}
			}
		}
	}

	@SuppressWarnings("deprecation")
	private void setViewBackground(View v, int drawable) {
		//バージョンによるsetBackgroundを実行
		if (Build.VERSION.SDK_INT < 16) {
			v.setBackgroundDrawable(ResourceHelper.getDrawable(getActivity(), drawable));
		} else {
			v.setBackground(ResourceHelper.getDrawable(getActivity(), drawable));
		}
	}

	private void subtitleButtonSelect(RadioButton button, boolean isSelect) {
		if (button == null) {
			return;
		}

		if(isSelect) {
			setViewBackground(button, R.drawable.shape_module_vod_detail_player_subtitle_button_background);
			// Only selecting records the button. Deselecting changes the background but leaves
			// selectedSubtitleButton as it was.
			selectedSubtitleButton = button;
			return;
		}

		setViewBackground(button, R.drawable.shape_module_vod_detail_player_subtitle_button_off_background);
	}

	private void allSubtitleOff() {
		if (subtitles != null) {
			for (RadioButton subtitle : subtitles) {
				subtitleButtonSelect(subtitle, false);
			}
		}
	}

	private void setSubtitleLang(RadioButton button) {
		// ID 0 は字幕オフ
		if (button.getId() == 0) {
			activeSubtitleLang = null;

			if (subtitleLayout != null) {
				subtitleLayout.setVisibility(View.GONE);
			}

		} else {
			activeSubtitleLang = button.getText().toString();

			if (subtitleLayout != null) {
				subtitleLayout.setVisibility(View.VISIBLE);
			}
		}

		Timber.d("字幕表示【%s】", activeSubtitleLang);
		BLog.i("字幕表示【%s】", activeSubtitleLang);

		// The file is fetched only when captions for that language's key are not already in the
		// map.
		if (subttlXmlBean2.getSubttlMap() != null && subttlXmlBean2.getSubttlMap().containsKey(subtitleLangMap.get(activeSubtitleLang))) {
			Timber.d("ファイルから取得済み");
			BLog.i("ファイルから取得済み");

		} else {
			Timber.d("ファイルから未取得");
			BLog.i("ファイルから未取得");

			getSubttlList(subtitleLangMap.get(activeSubtitleLang));
		}

		//字幕利用トラッキング
		if (activeSubtitleLang != null && s_movieTitle != null && s_episodeTitle != null) {
			String action = String.format("字幕利用/%s/%s//%s/%s", String.valueOf(album_contents_id), String.valueOf(contents_id), s_movieTitle, s_episodeTitle);
			TrackingManager.sharedInstance().track(action, "字幕利用", new ArrayList<>(Arrays.asList(String.valueOf(album_contents_id), String.valueOf(contents_id), activeSubtitleLang)));
		}
	}

	private void updateMovieInfo(VideoSurfaceView videoSurfaceView) {
		if (videoSurfaceView == null) {
			return;
		}

		int hlsMode = videoSurfaceView.getHLSMode();
		// -1 shows placeholder times and hides the seek bar. 0 is on-demand with a seekable bar,
		// and 1 is live with no seek bar.
		if (hlsMode == -1) {
			currentTime.setText("-:--:--");
			endTime.setText("-:--:--");
			thumbnailSeekBar.setVisibility(View.GONE);

		} else if (hlsMode == 0) {
			// 停止中は最後の再生位置を保持する
			if (!isPlaying) {
				playPos = videoSurfaceView.getCurrentPosition();
			}

			int position;
			if (videoSurfaceView.isPlaying()) {
				position = videoSurfaceView.getCurrentPosition();
			} else {
				position = playPos;
			}

			int movieDuration = videoSurfaceView.getDuration();
			int bufferdSize = videoSurfaceView.getBufferdSize();

			currentTime.setText(StringUtil.convertTimeString(position));
			endTime.setText(StringUtil.convertTimeString(movieDuration));
			thumbnailSeekBar.setVisibility(View.VISIBLE);
			thumbnailSeekBar.setMax(movieDuration);

			// While the user drags the seek bar, progress is not overwritten, so the thumb does
			// not jump back mid-drag.
			if (!trackingFlg) {
				thumbnailSeekBar.setProgress(position);
				thumbnailSeekBar.setBufferdSize(bufferdSize);
				Timber.d("%d/%d Bufferd:%d", position, movieDuration, bufferdSize);
				BLog.d("%d/%d Bufferd:%d", position, movieDuration, bufferdSize);
			}

		} else if (hlsMode == 1) {
			// ライブ配信
			currentTime.setText("");
			endTime.setText(getResources().getString(R.string.player_update_movie_info_hls_mode_live));
			thumbnailSeekBar.setVisibility(View.GONE);
		}
	}
}
