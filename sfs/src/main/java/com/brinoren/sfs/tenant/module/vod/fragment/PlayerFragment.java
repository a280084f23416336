package com.brinoren.sfs.tenant.module.vod.fragment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import com.evtato.bean.response.CaptionResponseBean;
import com.evtato.bean.response.InitResponseBean;
import com.brinoren.sfs.libapi.bean.response.PlayerParamV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.domain.IViewing_limit_user_info;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.common.helper.NetworkHelper;
import com.brinoren.sfs.tenant.module.vod.helper.NPFHelper;
import com.brinoren.sfs.tenant.module.vod.helper.response.NPFCaptionResponseBean;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFGetCaptionTaskListener;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFGetSubttlListTaskListener;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFPutvlTaskListener;
import com.brinoren.sfs.tenant.module.vod.manager.ThumbnailCacheManager;
import com.brinoren.sfs.tenant.module.vod.manager.listener.ThumbnailCacheManagerListener;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.brinoren.sfs.tenant.module.vod.widget.OutlineTextView;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailImageView;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailSeekBar;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleTextView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;

import timber.log.Timber;

/**
 * 動画再生Fragment
 *
 */
public class PlayerFragment extends PlayerBaseFragment implements View.OnClickListener, Animation.AnimationListener, SeekBar.OnSeekBarChangeListener, 
																OnBufferingUpdateListener, OnCompletionListener, OnDispStartListener, OnErrorListener, 
																OnPlayerErrorListener, OnInfoListener, OnPreparedListener, OnSeekCompleteListener, 
																OnVideoSizeChangedListener, OnKeyEnableListener, ThumbnailCacheManagerListener,
																NPFGetCaptionTaskListener, NPFGetSubttlListTaskListener, NPFPutvlTaskListener{

	/******************************************
	* Listener 
	******************************************/
	/**
	 * Close Listener
	 *
	 */
	public interface OnPlayerCloseListener {
		public void onPlayerClose();
	}

	/**
	 * Screenshot Listener
	 *
	 */
	public interface OnPlayerScreenshotListener {
		/**
		 * Called on the main thread with the position from videoSurfaceView.getCurrentPosition(),
		 * read after playback was paused.
		 */
		public void onPlayerScreenshot(int playPos);
	}

	/**
	 * 前後の動画再生 Listener
	 *
	 */
	public interface OnPlayerActionListener {
		/**
		 * Only an activity that implements this interface receives next/previous requests; it is
		 * picked up in onAttach.
		 */
		public void onPlayNext();

		public void onPlayPrev();
	}

	/**
	 * 視聴制限ユーザー情報の変更 Listener
	 *
	 */
	public interface OnChangedLimitUserInfo {
		/**
		 * Receives the changed viewing-limit user info; the listener is taken from the activity in
		 * onAttach or set through the setter.
		 */
		public void onChangedLimitUserInfo(IViewing_limit_user_info limitUserInfo);
	}

	/******************************************
	* 変数・定数
	******************************************/

	private boolean setState = false;

	/**
	 * スクリーンショットボタン
	 */
	private ImageView screenshotButton = null;
	private boolean isAdjustSurfaceView = false;
	private NPFHelper npfHelper;
	/**
	 * 現在の再生位置
	 */
	private int playPos = 0;
	private RelativeLayout parentView;
	/**
	 * 復元する際の再生位置
	 */
	private int continuePlayPos = 0;
	private Handler changeViewHandler;
	/**
	 * 自制御アニメ時間の発動タイミング
	 */
	private final int ANIMATION_DELAY_TIME = 10000; // 1秒 = 1000
	private View view;
	/**
	 * レイアウト
	 */
	private LinearLayout menuLayout;
	private RelativeLayout nextPrevMovieLayout;
	private ViewGroup playerLayout;
	private LinearLayout bitrateSettingLayout;
	/**
	 * ボタン
	 */
	private ToggleButton playPause;
	private ToggleButton playPauseCenter;
	private ToggleButton bitrateSetting;
	private ToggleButton nonStopPlay;
	private ToggleButton setting;
	private ToggleButton fullScreen;
	private ImageView playPrev;
	private ImageView playRewind;
	private ImageView playFastForward;
	private ImageView playNext;
	private ImageView playPrevPortrait;
	private ImageView playNextPortrait;
	/**
	 * Text
	 */
	private TextView currentTime;
	private TextView movieTitle;
	private TextView subtitle;
	private OutlineTextView outlineTextView;
	/**
	 * タイマー
	 */
	private Timer progressTimer;
	/**
	 * Timer tasks run on the Timer's own background thread. Any view update they make must be
	 * posted back to the main thread.
	 */
	private Timer putvlTimer;
	/**
	 * ProgressBar
	 */
	private LinearLayout progressBar;
	private ThumbnailImageView thumbmailImageL;
	private ThumbnailImageView thumbmailImageC;
	private ThumbnailImageView thumbmailImageR;
	private LinearLayout thumbnailBox;
	private RelativeLayout thumbnailLayout;
	private RelativeLayout thumbnailL;
	private RelativeLayout thumbnailC;
	private RelativeLayout thumbnailR;
	private TextView thumbnailTimeL;
	private TextView thumbnailTimeC;
	private TextView thumbnailTimeR;
	private ImageView thumbnailBackgroundL;
	private ImageView thumbnailBackgroundC;
	private ImageView thumbnailBackgroundR;
	private ProgressBar thumbnailProgressBarL;
	private ProgressBar thumbnailProgressBarC;
	private ProgressBar thumbnailProgressBarR;
	private RelativeLayout startImageBox;
	private ThumbnailCacheManager thumbnailCacheManager;
	private ThumbnailSeekBar thumbnailSeekBar;
	private String[] smalls;
	private VideoSurfaceView videoSurfaceView;
	/**動画総再生時間*/
	private TextView endTime;
	/**
	 * アニメーション中かどうか
	 */
	private boolean isAmimating = false;

	/**
	 * スクリーンw
	 */
	int screenw;
	/**
	 * スクリーンh
	 */
	int screenh;
	/**
	 * スクリーン状態
	 */
	private int landScapeDisplayMode = 1;
	/**
	 * ハンドラー
	 */
	private Handler handler = null;
	/**
	 * Its tasks run off the main thread, as for the other Timer fields.
	 */
	private Timer durationTimer;
	/**
	 * 再生初期化完了命令が来たかどうか
	 */
	private boolean isPrepared = false;
	/**
	 * VODかどうか
	 */
	private boolean isVod = false;
	
	/** 前のエピソードが有るかどうかのフラグ */
	private boolean existPrev = false;
	
	/** 次のエピソードが有るかどうかのフラグ */
	private boolean existNext = false;
	
	/** 次のエピソードが再生可かどうかのフラグ */
	private boolean isNextPlayable = false;
	
	private Map<String, String> subtitleLangMap;
	private FrameLayout subtitleLayout;
	private HorizontalScrollView subtitleScrollView;
	private RadioGroup subtitleRadioGroup;
	private ArrayList<RadioButton> subtitles;
	private RadioButton selectedSubtitleButton;
	/**
	 * Holds a View visibility constant and starts as GONE, so the subtitle panel is hidden at
	 * start.
	 */
	private int subtitleVisibleState = View.GONE;
	/**
	 * Holds a View visibility constant and starts as GONE, so the bitrate panel is hidden at
	 * start.
	 */
	private int bitrateSettingVisibleState = View.GONE;
	/**
	 * Its tasks run off the main thread, as for the other Timer fields.
	 */
	private Timer completionTimer;
	/**
	 * The current textline 2.
	 */
	private NPFCaptionResponseBean.TextlineAttr currentTextline2;
	
	/**
	 * Created empty at construction so it can be added to without a null check.
	 */
	private ArrayList<ToggleTextView> bands = new ArrayList<>();
	/** 会員番号 */
	private int membershipNumber = -1;
	
	/** 会員状態レベル */
	private int memberStatusLevel = -1;
	
	/** 会員であるかないかフラグ */
	private boolean isMember = false;

	/**
	 * 再生中かどうか
	 */
	private boolean isPlaying = false;
	/**
	 * 一時停止中かどうか
	 */
	private boolean isPaused = false;
	/**
	 * Its value is saved and restored under BUNDLE_PARAM_NOT_PLAY.
	 */
	private boolean notPlay = false;
	/** ショットリスナーのインターフェース変数 */
	private OnPlayerScreenshotListener onPlayerScreenshotListener;
	/** プレイヤーを閉じるリスナー */
	private OnPlayerCloseListener onPlayerCloseListener;
	/** 前後の動画再生リスナー */
	private OnPlayerActionListener onPlayerActionListener = null;
	/** 視聴制限ユーザー情報変更リスナー */
	private OnChangedLimitUserInfo onChangedLimitUserInfo;
	/** 画面の縦横制御 */
	private OrientationEventListener mOrientationEventListener; 
	/** コンテンツタイプ */
	private int contentsType = 0;
	/**
	 * BundleArguments
	 * AlbumData
	 */
	public static final String BUNDLE_ALBUM_CONTENTS_ID = "albumContentsId";
	/**
	 * BundleArguments
	 * c
	 */
	public static final String BUNDLE_C = "c";
	/**
	 * BundleArguments
	 * contentsId
	 */
	public static final String BUNDLE_CONTENTS_ID = "contentsId";
	/**
	 * BundleArguments
	 * contentsType
	 */
	public static final String BUNDLE_CONTENTS_TYPE = "contentstype";
	/**
	 * BundleArguments
	 * device_cd
	 */
	public static final String BUNDLE_DEVICE_CD = "deviceCd";
	/**
	 * BundleArguments
	 * duration
	 */
	public static final String BUNDLE_DURATION = "duration";
	/**
	 * BundleArguments
	 * imageSmallUrl
	 */
	public static final String BUNDLE_IMAGE_SMALL_URL = "imageSmallUrl";
	/**
	 * BundleArguments
	 * membershipNumber
	 */
	public static final String BUNDLE_MEMBERSHIP_NUMBER = "membershipNumber";
	/**
	 * BundleArguments
	 * memberStatusLevel
	 */
	public static final String BUNDLE_MEMBER_STATUS_LEVEL = "memberStatusLevel";
	/**
	 * BundleArguments
	 * MovieID
	 */
	public static final String BUNDLE_MOVIE_ID = "movieId";
	
	/**
	 * BundleArguments
	 * startSec
	 */
	public static final String BUNDLE_START_SEC = "startSec";
	/**
	 * BundleArguments
	 * VOD Flg
	 */
	public static final String BUNDLE_IS_VOD = "isVod";
	/**
	 * BundleArguments
	 * pos
	 */
	public static final String BUNDLE_POS = "pos";
	/**
	 * BundleArguments
	 * PLAY_POS
	 */
	public static final String BUNDLE_PARAM_PLAY_POS = "playPos";
	/**
	 * BundleArguments
	 * Paused Flg
	 */
	public static final String BUNDLE_PARAM_IS_PAUSED = "isPaused";
	/**
	 * BundleArguments
	 * Playing Flg
	 */
	public static final String BUNDLE_PARAM_IS_PLAYING = "isPlaying";
	/**
	 * BundleArguments
	 * Playable Flg
	 */
	public static final String BUNDLE_PARAM_IS_PLAYABLE = "isPlayable";
	/**
	 * BundleArguments
	 * Activity Pause Flg
	 */
	public static final String BUNDLE_PARAM_IS_ACTIVITY_PAUSE = "isActivityPause";
	/**
	 * BundleArguments
	 * notPlay
	 */
	public static final String BUNDLE_PARAM_NOT_PLAY = "notPlay";
	/**
	 * BundleArguments
	 * setState
	 */
	public static final String BUNDLE_PARAM_SET_STATE = "setState";
	/**
	 * BundleArguments
	 * existNext
	 */
	public static final String BUNDLE_PARAM_EXIST_NEXT = "existNext";
	/**
	 * BundleArguments
	 * existPrev
	 */
	public static final String BUNDLE_PARAM_EXIST_PREV = "existPrev";
	/**
	 * movieOption fadeIn
	 */
	private Animation movieOptionFadeInAnimation;
	/**
	 * movieOption fadeOut
	 */
	private Animation movieOptionFadeOutAnimation;
	/**
	 * playerLayout fadeIn
	 */
	private Animation playerLayoutFadeInAnimation;
	/**
	 * playerLayout fadeOut
	 */
	private Animation playerLayoutFadeOutAnimation;
	/**
	 * nextPrevMovieLayout fadeIn
	 */
	private Animation nextPrevMovieLayoutFadeInAnimation;
	/**
	 * nextPrevMovieLayout fadeOut
	 */
	private Animation nextPrevMovieLayoutFadeOutAnimation;
	/**
	 * menuLayout fadeIn
	 */
	private Animation menuLayoutFadeInAnimation;
	/**
	 * menuLayout fadeOut
	 */
	private Animation menuLayoutFadeOutAnimation;
	/**
	 * bitrateSettingLayout fadeIn
	 */
	private Animation bitrateSettingLayoutFadeInAnimation;
	/**
	 * bitrateSettingLayout fadeOut
	 */
	private Animation bitrateSettingLayoutFadeOutAnimation;
	/**
	 * timer second
	 */
	private static final int MILLISECOND250 = 250;

	/**
	 * timer second
	 */
	private static final int MILLISECOND = 1000;
	/**
	 * timer MINUTE
	 */
	private static final int MINUTE_SECONDS = 60;
	/**
	 * timer Hour
	 */
	private static final int HOUR_MINUTES = 60;
	/**
	 * timer DECIMAL 60
	 */
	private static final int DECIMAL_60 = 60;
	private static final int SUBTITLE_COUNTRY = 5;
	/**
	 * 字幕データ国コード
	 */
	private String cntryCode;
	/**
	 * 現在設定している字幕の言語
	 */
	private String activeSubtitleLang;
	/** BundleArguments a */
	public static final String BUNDLE_PARAM_A = "a";
	/** BundleArguments s */
	public static final String BUNDLE_PARAM_S = "s";
	/** BundleArguments d */
	public static final String BUNDLE_PARAM_D = "d";
	private String c;
	private boolean trackingFlg = false;
	/*********************************
	 * 画面比率制御
	 *********************************/
	/** プレイヤー幅 */
	public static final String BUNDLE_PARAM_WIDTH = "width";
	/** プレイヤー高さ */
	public static final String BUNDLE_PARAM_HEIGHT = "height";
	/** 縦画面かどうか */
	private boolean bIsPortrait = true;
	/*********************************
	 * 画質設定start
	 *********************************/
	/** 画質自動設定の値 */
	private static final int AUTO_BAND_VALUE = 0; 
	/*********************************
	* 時刻フォーマット
	*********************************/
	private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");
	/*********************************
	* タイトル設定
	*********************************/
	private String s_movieTitle = "";
	/*********************************
	* エピソードタイトル設定
	*********************************/
	private String s_episodeTitle = "";
	private PlayerParamV2ResponseBean.DataAttr dataAttr2;
	private CaptionResponseBean subttlXmlBean;
	private NPFCaptionResponseBean subttlXmlBean2;
	
	/*********************************
	* ダウンロード再生かどうか
	*********************************/
	private boolean isDownloadPlay = false;

	private boolean isDispScreenshotButton = false;
	/** 処理結果コード：成功 */
	private static final String RCD_SUCCESS = "00";
	/** 処理結果サブコード：成功 */
	private static final String SSRCD_SUCCESS = "00";
	/*********************************
	* スクリーンショットボタンのクリックリスナー
	*********************************/
	private View.OnClickListener screenshotButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Without a screenshot listener the click does nothing: playback keeps going and no
			// layout is hidden.
			if (onPlayerScreenshotListener == null) {
				return;
			}
			// A playing video is paused through the same path as the play/pause button, so button
			// state and flags stay in step with the player.
			if (isPlay()) {
				playPauseOnClick(playPause);
			}
			// 各レイアウトを閉じる
			playerLayout.setVisibility(View.GONE);
			thumbnailLayout.setVisibility(View.GONE);
			menuLayout.setVisibility(View.GONE);
			bitrateSettingLayout.setVisibility(View.GONE);
			// Hiding the layouts by hand must also reset the landscape display mode to its
			// starting value 1, or the mode and the visible layouts disagree.
			landScapeDisplayMode = 1;
			nextPrevMovieLayout.setVisibility(View.GONE);
			screenshotButton.setVisibility(View.GONE);
			progressBar.setVerticalGravity(View.GONE);
			// The callback is not run inside this click. A new thread posts it to the main looper,
			// so it runs in a later main-thread message, after this handler has returned and the
			// layouts above have been hidden.
			final Handler mHandler = new Handler(Looper.getMainLooper());
			new Thread(new Runnable() {
				public void run() {
					mHandler.post(new Runnable() {
						public void run() {
							// The listener is checked again because it can be cleared between the
							// click and the posted run.
							if (PlayerFragment.this.onPlayerScreenshotListener != null) {
								Timber.d("---------------- onPlayerScreenshotListener.onPlayerScreenshot() : start before ");
								// The position is read when the posted runnable runs, not at click
								// time. Playback was paused just before, so both values should be
								// close.
								onPlayerScreenshotListener.onPlayerScreenshot(videoSurfaceView.getCurrentPosition());
							}
						}
					});
				}
			}).start();
		}
	};
	/*********************************
	* fragment切り分け用の変数
	*********************************/
	private int device_cd;
	
	private InitResponseBean.Rtn rtn;
	// コンテンツID
	private int contents_id;
	// アルバムコンテンツID
	private int album_contents_id;
	private String movie_id;
	private String imageSmallUrl;
	
	/**
	 * Stays 0 until a duration is given; any value derived from it is meaningless before then.
	 */
	private int duration = 0;
		
	/**
	 * Default size before any width or height is applied. 854 / 480 ≈ 1.78, which is about 16:9.
	 */
	private int width = 854;
	private int height = 480;

	/**
	 * If this is called before attach, onAttach overwrites it when the activity itself implements
	 * OnChangedLimitUserInfo.
	 */
	public void setOnChangedLimitUserInfo(OnChangedLimitUserInfo onChangedLimitUserInfo) {
		this.onChangedLimitUserInfo = onChangedLimitUserInfo;
	}

	/**
	 * A null listener turns the screenshot button click into a no-op.
	 */
	public void setOnPlayerScreenshotListener(OnPlayerScreenshotListener onPlayerScreenshotListener) {
		this.onPlayerScreenshotListener = onPlayerScreenshotListener;
	}

	/**
	 * Replaces any earlier close listener; only one is kept.
	 */
	public void setOnPlayerCloseListener(OnPlayerCloseListener onPlayerCloseListener) {
		this.onPlayerCloseListener = onPlayerCloseListener;
	}
	
	@Override
	public void onAttach(Activity activity) {
		Timber.d("PlayerFragment#onAttach");
		super.onAttach(activity);
		// The activity supplies these listeners only if it implements the interface. Otherwise
		// they keep their current value, which for the action listener is null.
		if (activity instanceof OnPlayerActionListener) {
			onPlayerActionListener = (OnPlayerActionListener) activity;
		}
		if (activity instanceof OnChangedLimitUserInfo) {
			// An activity that implements the interface replaces any listener set earlier through
			// setOnChangedLimitUserInfo.
			onChangedLimitUserInfo = (OnChangedLimitUserInfo) activity;
		}
	}
	
	// 各レイアウトのフェードアウト用Runnable
	private Runnable movieOptionFadeOutRunnable = new Runnable() {
		@Override
		public void run() {
			// The fade-out runs later as a posted runnable, so an exception here would escape to
			// the looper. It is caught and logged through both Timber and BLog instead.
			try {
				movieOptionFadeOut();
			} catch (Exception e) {
				Timber.e(e, "movieOptionFadeOutRunnable");
				Timber.e("PlayerFragment#movieOptionFadeOutRunnable", e);
				BLog.e("PlayerFragment#movieOptionFadeOutRunnable", e);
			}
		}
	};
	
	private Runnable playerLayoutFadeOutRunnable = new Runnable() {
		@Override
		public void run() {
			Log.d("playerLayoutFadeOut", "runnable");
			// Same pattern as the other fade-out runnables: a failed fade is logged and the layout
			// keeps its current state.
			try {
				playerLayoutFadeOut();
			} catch (Exception e) {
				Timber.e(e, "playerLayoutFadeOutRunnable");
				Timber.e("PlayerFragment#playerLayoutFadeOutRunnable", e);
				BLog.e("PlayerFragment#playerLayoutFadeOutRunnable", e);
			}
			
		}
	};
	
	private Runnable nextPrevMovieLayoutFadeOutRunnable = new Runnable() {
		@Override
		public void run() {
			Log.d("nextPrevMovieLayout", "runnable");
			// A failure here leaves the next/previous layout visible. It is logged rather than
			// thrown from the posted runnable.
			try {
				nextPrevMovieLayoutFadeOut();
			} catch (Exception e) {
				Timber.e(e, "nextPrevMovieLayoutFadeOutRunnable");
				Timber.e("PlayerFragment#nextPrevMovieLayoutFadeOutRunnable", e);
				BLog.e("PlayerFragment#nextPrevMovieLayoutFadeOutRunnable", e);
			}
			
		}
	};
	
	private Runnable menuLayoutFadeOutRunnable = new Runnable() {
		@Override
		public void run() {
			Log.d("menuLayoutFadeOut", "runnable");
			// Any exception from the menu fade-out is logged and swallowed, as in the other
			// fade-out runnables.
			try {
				menuLayoutFadeOut();
			} catch (Exception e) {
				Timber.e(e, "menuLayoutFadeOutRunnable");
				Timber.e("PlayerFragment#menuLayoutFadeOutRunnable", e);
				BLog.e("PlayerFragment#menuLayoutFadeOutRunnable", e);
			}
		}
	};
	
	private Runnable bitrateSettingLayoutFadeOutRunnable = new Runnable() {
		@Override
		public void run() {
			Log.d("bitrateSettingLayout", "runnable");
			// Any exception from the bitrate layout fade-out is logged and swallowed, as in the
			// other fade-out runnables.
			try {
				bitrateSettingLayoutFadeOut();
			} catch (Exception e) {
				Timber.e(e, "bitrateSettingLayoutFadeOutRunnable");
				Timber.e("PlayerFragment#bitmapSettingLayoutFadeOutRunnable", e);
				BLog.e("PlayerFragment#bitmapSettingLayoutFadeOutRunnable", e);
			}
		}
	};
	
	private NetworkHelper.ChangeNetworkListener changeNetworkListener = new NetworkHelper.ChangeNetworkListener() {
		@Override
		public void onHasWifi(boolean isHasWifi) {
			// 何もしない
		}
		@Override
		public void onLost() {

			Timber.d("check_connected : PlayerFragment : onLost() : isConnected false ");
		    // Loss of connection is passed on as false; onAvailable passes true to the same
		    // method.
		    changeByNetworkConnecting(false);
		}
		@Override
		public void onAvailable() {

			Timber.d("check_connected : PlayerFragment : onAvailable() : isConnected true ");
		    changeByNetworkConnecting(true);
		}
	};
}
