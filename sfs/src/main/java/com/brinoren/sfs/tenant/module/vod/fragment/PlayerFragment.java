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
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import dorlelio.co.jp.bgncustomplayer.BgnExoPlayer;
import com.brinoren.sfs.common.core.renewal.Preference;
import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.base.activity.PlayerBaseCompatActivity;
import android.content.res.Configuration;
import android.os.RemoteException;
import android.view.WindowManager;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.music.service.SFSMusicPlayerService;
import java.util.TimerTask;
import android.os.Build;
import com.brinoren.sfs.libapi.bean.request.PlayerParamV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.task.PlayerParamV2Task;
import com.brinoren.sfs.libapi.task.listener.PlayerParamV2TaskListener;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.vod.helper.NPFNotPreparationException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import android.graphics.Rect;
import android.view.animation.AlphaAnimation;
import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.RegistContentsViewingHistoryRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistMovieHistoryRequestBean;
import com.brinoren.sfs.libapi.bean.response.RegistContentsViewingHistoryResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistMovieHistoryResponseBean;
import com.brinoren.sfs.libapi.task.RegistContentsViewingHistoryTask;
import com.brinoren.sfs.libapi.task.RegistMovieHistoryTask;
import com.brinoren.sfs.libapi.task.listener.RegistContentsViewingHistoryTaskListener;
import com.brinoren.sfs.libapi.task.listener.RegistMovieHistoryTaskListener;
import com.brinoren.sfs.tenant.common.database.entity.RegistContentsViewingHistoryEntity;
import com.brinoren.sfs.tenant.module.base.activity.PlayerBaseActivity;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import java.util.Arrays;
import java.util.Collections;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import com.brinoren.sfs.tenant.module.vod.bean.response.ThumbnailResponseBean;
import com.brinoren.sfs.tenant.module.vod.helper.response.NPFPutvlResponseBean;
import com.brinoren.sfs.tenant.module.vod.manager.VodHistoryManager;
import java.util.HashMap;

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
		/**
		 * Called by the close button in the control panel; findViews calls this listener directly
		 * from the button's click handler, so it must be set before that button can be tapped.
		 */
		public void onPlayerClose();
	}

	/**
	 * Screenshot Listener
	 *
	 */
	public interface OnPlayerScreenshotListener {
		/**
		 * Receives the playback position in milliseconds, read from the surface view after the
		 * player has been paused and every overlay hidden.
		 */
		public void onPlayerScreenshot(int playPos);
	}

	/**
	 * 前後の動画再生 Listener
	 *
	 */
	public interface OnPlayerActionListener {
		/**
		 * Invoked by both next buttons, and by complete() when continuous play is selected and a
		 * next episode exists.
		 */
		public void onPlayNext();

		/**
		 * Invoked by both previous buttons through playPrevNextClick; the fragment stops its own
		 * video before calling it.
		 */
		public void onPlayPrev();
	}

	/**
	 * 視聴制限ユーザー情報の変更 Listener
	 *
	 */
	public interface OnChangedLimitUserInfo {
		/**
		 * Called from the movie-history response, and only when type, begin flag, day1 and day2
		 * are all non-null; onAttach fills it from the activity when the activity implements it.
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
	/**
	 * Set by the first onVideoSizeChanged, which refits the surface once; onPrepared clears it, so
	 * the next size report after a prepare refits again.
	 */
	private boolean isAdjustSurfaceView = false;
	/**
	 * Created in initNPF, or lazily in getSubttlLanguages if still null. It starts the session,
	 * fetches caption languages and lines, and sends the periodic putvl report; purge releases it.
	 */
	private NPFHelper npfHelper;
	/**
	 * 現在の再生位置
	 */
	private int playPos = 0;
	/**
	 * Root RelativeLayout of the inflated view. Its child at index 5 is the control panel that
	 * adjustLayout removes and re-inflates for each device class and orientation.
	 */
	private RelativeLayout parentView;
	/**
	 * 復元する際の再生位置
	 */
	private int continuePlayPos = 0;
	/**
	 * Posts screenshot-button visibility changes from the network callbacks. It is created in
	 * onAfterCreate and set to null by purge.
	 */
	private Handler changeViewHandler;
	/**
	 * 自制御アニメ時間の発動タイミング
	 */
	private final int ANIMATION_DELAY_TIME = 10000; // 1秒 = 1000
	/**
	 * Inflated root returned from setContentView; every findViewById goes through it, so views in
	 * a panel inflated later into parentView are found too.
	 */
	private View view;
	/**
	 * レイアウト
	 */
	private LinearLayout menuLayout;
	/**
	 * Landscape overlay holding the prev/next controls; dispatchAnimation fades it together with
	 * playerLayout.
	 */
	private RelativeLayout nextPrevMovieLayout;
	/**
	 * Main control bar. Its visibility gates most clicks in onClick and decides whether a portrait
	 * tap fades the controls in or out.
	 */
	private ViewGroup playerLayout;
	/**
	 * Holds bandList, the quality items built by initBandInfo; opening it hides menuLayout, and
	 * opening menuLayout hides it.
	 */
	private LinearLayout bitrateSettingLayout;
	/**
	 * ボタン
	 */
	private ToggleButton playPause;
	/**
	 * Second play/pause toggle, kept in the same selected state as playPause; adjustLayout hides
	 * it whenever the landscape panel is inflated.
	 */
	private ToggleButton playPauseCenter;
	/**
	 * Opens the quality list; initBandInfo makes it visible only when rendition info exists, and
	 * records that in bitrateSettingVisibleState.
	 */
	private ToggleButton bitrateSetting;
	/**
	 * Continuous-play toggle. complete() reads its selected state, not the stored preference, to
	 * decide whether to ask for the next episode.
	 */
	private ToggleButton nonStopPlay;
	/**
	 * Subtitle menu button; it is hidden until caption languages arrive, and its selected state
	 * mirrors whether menuLayout is open.
	 */
	private ToggleButton setting;
	/**
	 * Requests the opposite orientation when tapped; see fullScreenOnClick.
	 */
	private ToggleButton fullScreen;
	/**
	 * Landscape previous/next buttons. The two Portrait fields are their portrait counterparts,
	 * and initPlayNextPrev gives a listener only to the pair that matches the current orientation.
	 */
	private ImageView playPrev;
	/**
	 * Seek 10 seconds back or forward; initPlayNextPrev shows them and attaches the listener for
	 * every contents type.
	 */
	private ImageView playRewind;
	private ImageView playFastForward;
	private ImageView playNext;
	private ImageView playPrevPortrait;
	private ImageView playNextPortrait;
	/**
	 * Text
	 */
	private TextView currentTime;
	/**
	 * Shows the movie title and the episode title on two lines; initMovieTitle sets it.
	 */
	private TextView movieTitle;
	private TextView subtitle;
	/**
	 * Draws the current caption line. setSubtitle compares its text with the found line so that
	 * the same text is not set again four times a second.
	 */
	private OutlineTextView outlineTextView;
	/**
	 * タイマー
	 */
	private Timer progressTimer;
	/**
	 * Runs PutvlTimerTask. It starts when playback starts or resumes and is cancelled on pause, on
	 * purge and in initNPF.
	 */
	private Timer putvlTimer;
	/**
	 * ProgressBar
	 */
	private LinearLayout progressBar;
	/**
	 * Three preview frames: L, C and R keep the preview inside the screen near the left edge, in
	 * the middle or near the right edge of the seek bar. onProgressChanged shows exactly one of
	 * them.
	 */
	private ThumbnailImageView thumbmailImageL;
	private ThumbnailImageView thumbmailImageC;
	private ThumbnailImageView thumbmailImageR;
	private LinearLayout thumbnailBox;
	/**
	 * Container for the preview frames. While the user drags, its left margin follows the seek
	 * thumb, and it is shown only during the drag.
	 */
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
	/**
	 * Loads and caches preview bitmaps for the URLs in smalls. onPrepared creates a new one each
	 * time; complete, prev/next and purge call its purge.
	 */
	private ThumbnailCacheManager thumbnailCacheManager;
	/**
	 * Seek bar whose maximum is set to the duration in ms on every progress tick, so its progress
	 * value is a position in ms.
	 */
	private ThumbnailSeekBar thumbnailSeekBar;
	/**
	 * Image URL list handed to ThumbnailCacheManager, copied from the hosting
	 * PlayerBaseCompatActivity in setContentView.
	 */
	private String[] smalls;
	/**
	 * The player view. It owns the BgnExoPlayer callbacks registered in initSDK, and every
	 * position and duration here comes from it in ms.
	 */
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
	 * One-shot timer that ends non-VOD playback after duration ms. purge does not touch it;
	 * onDestroy cancels it.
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
	
	/**
	 * Maps each displayed language name to the label id that keys the fetched caption lists.
	 * getNPFCaptionTaskOnResponse builds it pairwise by index.
	 */
	private Map<String, String> subtitleLangMap;
	private FrameLayout subtitleLayout;
	private HorizontalScrollView subtitleScrollView;
	private RadioGroup subtitleRadioGroup;
	/**
	 * Subtitle radio buttons in display order. Index 0 has id 0 and means off; the display
	 * languages follow with ids 1, 2, ... in the same order.
	 */
	private ArrayList<RadioButton> subtitles;
	/**
	 * Button currently drawn as selected. Only subtitleButtonSelect(button, true) updates it, and
	 * onConfigurationChanged re-highlights it after a rebuild.
	 */
	private RadioButton selectedSubtitleButton;
	/**
	 * Visibility that the subtitle button gets back when the controls reappear; it becomes VISIBLE
	 * once caption languages arrive.
	 */
	private int subtitleVisibleState = View.GONE;
	/**
	 * Visibility that the quality button gets back when the controls reappear; initBandInfo sets
	 * it from the presence of rendition info.
	 */
	private int bitrateSettingVisibleState = View.GONE;
	private Timer completionTimer;
	/**
	 * The current textline 2.
	 */
	private NPFCaptionResponseBean.TextlineAttr currentTextline2;
	
	/**
	 * Quality toggles. Index 0 is Auto with tag 0; one item per rendition follows, in reverse of
	 * the player's order, each tagged with its bitrate in kbps (bps / 1000).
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
	 * Set true in onResume and false at the end of startMovie; getNotPlay exposes it so the host
	 * can save it into the Bundle.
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
	/**
	 * True while the user drags the seek bar, and until a streamed seek's parameter check answers.
	 * While it is set, updateMovieInfo leaves the bar's progress alone so the timer does not fight
	 * the finger.
	 */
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
	/**
	 * Play parameters: the stream URL, the subtitle DFXP info and the rendition info. They are
	 * taken from the hosting activity, and initNPF retries if they were not set at creation.
	 */
	private PlayerParamV2ResponseBean.DataAttr dataAttr2;
	private CaptionResponseBean subttlXmlBean;
	/**
	 * Caption state: the display and code language lists plus a map from label id to text lines,
	 * filled as each language is fetched. It is null until the caption response arrives and again
	 * after purge.
	 */
	private NPFCaptionResponseBean subttlXmlBean2;
	
	/*********************************
	* ダウンロード再生かどうか
	*********************************/
	private boolean isDownloadPlay = false;

	/**
	 * The screenshot button shows only when this and isMember are both true. It starts true when
	 * downloads are disabled; when they are enabled, network changes switch it on and off.
	 */
	private boolean isDispScreenshotButton = false;
	/** 処理結果コード：成功 */
	private static final String RCD_SUCCESS = "00";
	/** 処理結果サブコード：成功 */
	private static final String SSRCD_SUCCESS = "00";
	/*********************************
	* スクリーンショットボタンのクリックリスナー
	*********************************/
	private View.OnClickListener screenshotButtonClickListener = new View.OnClickListener() {
		// Takes a screenshot of the paused picture: pauses if playing, hides every overlay, then
		// hands the position to the listener.
		@Override
		public void onClick(View v) {
			// Without a listener the click does nothing, so playback is not paused and the
			// overlays stay as they are.
			if (onPlayerScreenshotListener == null) {
				return;
			}
			// Pauses through the play/pause handler, so the putvl timer is stopped and the history
			// entry is logged before the capture.
			if (isPlay()) {
				playPauseOnClick(playPause);
			}
			// 各レイアウトを閉じる
			playerLayout.setVisibility(View.GONE);
			// Every overlay is hidden so that the captured frame shows only the picture. Mode 1 is
			// the landscape state with the controls hidden.
			thumbnailLayout.setVisibility(View.GONE);
			menuLayout.setVisibility(View.GONE);
			bitrateSettingLayout.setVisibility(View.GONE);
			landScapeDisplayMode = 1;
			nextPrevMovieLayout.setVisibility(View.GONE);
			screenshotButton.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			// The listener call is posted to the main looper from a short-lived thread, so it runs
			// in a later main-thread message than the visibility changes above.
			final Handler mHandler = new Handler(Looper.getMainLooper());
			new Thread(new Runnable() {
				public void run() {
					mHandler.post(new Runnable() {
						public void run() {
							// The listener is checked again because it can be cleared between the
							// click and the posted run.
							if (PlayerFragment.this.onPlayerScreenshotListener != null) {
								Timber.d("---------------- onPlayerScreenshotListener.onPlayerScreenshot() : start before ");
								// The position is read at run time, in ms, from the paused surface
								// view.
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
	/**
	 * Movie id sent with album_contents_id when movie history is registered after onPrepared.
	 */
	private String movie_id;
	/**
	 * Stored as the thumbnail URL of the history entry by logHistory; it is an empty string when
	 * the argument is missing.
	 */
	private String imageSmallUrl;
	
	/**
	 * Forced-stop time in ms for non-VOD playback; setDuration multiplies seconds by 1000, and 0
	 * means no forced stop.
	 */
	private int duration = 0;
		
	/**
	 * Video size used for aspect fitting. It starts at 854x480 until onVideoSizeChanged reports
	 * the real size.
	 */
	private int width = 854;
	private int height = 480;

	public void setOnChangedLimitUserInfo(OnChangedLimitUserInfo onChangedLimitUserInfo) {
		this.onChangedLimitUserInfo = onChangedLimitUserInfo;
	}

	public void setOnPlayerScreenshotListener(OnPlayerScreenshotListener onPlayerScreenshotListener) {
		this.onPlayerScreenshotListener = onPlayerScreenshotListener;
	}

	/**
	 * The close handler calls this listener without a check, so set it before the panel is shown.
	 */
	public void setOnPlayerCloseListener(OnPlayerCloseListener onPlayerCloseListener) {
		this.onPlayerCloseListener = onPlayerCloseListener;
	}
	
	/**
	 * Takes the prev/next and viewing-limit callbacks from the activity when the activity
	 * implements them. The interface check decides, so a limit listener set earlier through the
	 * setter is replaced only by an implementing activity.
	 */
	@Override
	public void onAttach(Activity activity) {
		Timber.d("PlayerFragment#onAttach");
		super.onAttach(activity);
		if (activity instanceof OnPlayerActionListener) {
			onPlayerActionListener = (OnPlayerActionListener) activity;
		}
		if (activity instanceof OnChangedLimitUserInfo) {
			onChangedLimitUserInfo = (OnChangedLimitUserInfo) activity;
		}
	}
	
	// 各レイアウトのフェードアウト用Runnable
	private Runnable movieOptionFadeOutRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				// The portrait controls fade out 10 s after most interactions. Each interaction
				// removes this single Runnable from handler before posting it again, which is how
				// the fade is postponed.
				movieOptionFadeOut();
			} catch (Exception e) {
				Timber.e(e, "movieOptionFadeOutRunnable");
				Timber.e("PlayerFragment#movieOptionFadeOutRunnable", e);
				BLog.e("PlayerFragment#movieOptionFadeOutRunnable", e);
			}
		}
	};
	
	/**
	 * Landscape counterpart. The four *FadeOutRunnable objects are posted and cancelled as a set
	 * by dispatchAnimation, onAnimationEnd and the seek-bar listeners; removal works by object
	 * identity.
	 */
	private Runnable playerLayoutFadeOutRunnable = new Runnable() {
		@Override
		public void run() {
			Log.d("playerLayoutFadeOut", "runnable");
			try {
				playerLayoutFadeOut();
			} catch (Exception e) {
				Timber.e(e, "playerLayoutFadeOutRunnable");
				Timber.e("PlayerFragment#playerLayoutFadeOutRunnable", e);
				BLog.e("PlayerFragment#playerLayoutFadeOutRunnable", e);
			}
			
		}
	};
	
	/**
	 * Hides the landscape prev/next overlay when its 10 s delay expires.
	 */
	private Runnable nextPrevMovieLayoutFadeOutRunnable = new Runnable() {
		@Override
		public void run() {
			Log.d("nextPrevMovieLayout", "runnable");
			try {
				nextPrevMovieLayoutFadeOut();
			} catch (Exception e) {
				Timber.e(e, "nextPrevMovieLayoutFadeOutRunnable");
				Timber.e("PlayerFragment#nextPrevMovieLayoutFadeOutRunnable", e);
				BLog.e("PlayerFragment#nextPrevMovieLayoutFadeOutRunnable", e);
			}
			
		}
	};
	
	/**
	 * Closes the subtitle menu when its 10 s delay expires; menuLayoutFadeOut also deselects the
	 * settings button.
	 */
	private Runnable menuLayoutFadeOutRunnable = new Runnable() {
		@Override
		public void run() {
			Log.d("menuLayoutFadeOut", "runnable");
			try {
				menuLayoutFadeOut();
			} catch (Exception e) {
				Timber.e(e, "menuLayoutFadeOutRunnable");
				Timber.e("PlayerFragment#menuLayoutFadeOutRunnable", e);
				BLog.e("PlayerFragment#menuLayoutFadeOutRunnable", e);
			}
		}
	};
	
	/**
	 * Closes the quality list when its 10 s delay expires.
	 */
	private Runnable bitrateSettingLayoutFadeOutRunnable = new Runnable() {
		@Override
		public void run() {
			Log.d("bitrateSettingLayout", "runnable");
			try {
				bitrateSettingLayoutFadeOut();
			} catch (Exception e) {
				Timber.e(e, "bitrateSettingLayoutFadeOutRunnable");
				Timber.e("PlayerFragment#bitmapSettingLayoutFadeOutRunnable", e);
				BLog.e("PlayerFragment#bitmapSettingLayoutFadeOutRunnable", e);
			}
		}
	};
	
	/**
	 * Registered in onAfterCreate and removed in purge. Only loss and regain of connectivity are
	 * acted on, and both drive the screenshot button.
	 */
	private NetworkHelper.ChangeNetworkListener changeNetworkListener = new NetworkHelper.ChangeNetworkListener() {
		@Override
		public void onHasWifi(boolean isHasWifi) {
			// 何もしない
		}
		@Override
		public void onLost() {

			Timber.d("check_connected : PlayerFragment : onLost() : isConnected false ");
		    changeByNetworkConnecting(false);
		}
		@Override
		public void onAvailable() {

			Timber.d("check_connected : PlayerFragment : onAvailable() : isConnected true ");
		    changeByNetworkConnecting(true);
		}
	};



    /**
     * Runs before findViews. It reads the launch arguments, inflates the root and the initial
     * landscape panel, and loads the animations. The finally block sets the lock-screen preference
     * even if inflation throws.
     */
    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {
            Timber.d("-->PlayerFragment#setContentView()");
            BLog.d("-->PlayerFragment#setContentView()");

            // Initialises the player library with the application context, the API domain and a
            // raw resource before the surface view is created.
            BgnExoPlayer.setInit(getActivity().getApplicationContext(), Property.getSfsApiDomain(), R.raw.app);

            // パラメータ
            Bundle arguments = getArguments();
            // Screen size in px used by adjustSurfaceView to fit the video; missing keys read as
            // 0.
            screenw = arguments.getInt("width");
            screenh = arguments.getInt("height");
            // The assignment both stores and tests the VOD flag. VOD reads content ids and the
            // resume position; otherwise the start second and the forced-stop duration are read.
            if ((isVod = arguments.getBoolean("isVod"))) {
                // Resume position in ms; startMovie passes it to the player.
                setContinuePlayPos(arguments.getInt("pos"));
                album_contents_id = arguments.getInt("albumContentsId", 0);
                contents_id = arguments.getInt("contentsId", 0);
                movie_id = arguments.getString("movieId");
                // The device code defaults to 3 when absent.
                device_cd = arguments.getInt("deviceCd", 3);
                c = arguments.getString("c");
                imageSmallUrl = arguments.getString("imageSmallUrl", "");
                // The thumbnail list, play parameters, titles and download flag come from the
                // activity rather than the Bundle. With another host type they keep their
                // defaults, and initNPF tries the activity again for dataAttr2.
                if (getActivity() instanceof PlayerBaseCompatActivity) {
                    smalls = ((PlayerBaseCompatActivity) getActivity()).smalls;
                    dataAttr2 = ((PlayerBaseCompatActivity) getActivity()).dataAttr2;
                    s_movieTitle = ((PlayerBaseCompatActivity) getActivity()).movieTitle;
                    s_episodeTitle = ((PlayerBaseCompatActivity) getActivity()).episodeTitle;
                    isDownloadPlay = ((PlayerBaseCompatActivity) getActivity()).isDownloadPlay;
                }
                // 前後の動画情報
                existPrev = arguments.getBoolean("existPrev");
                existNext = arguments.getBoolean("existNext");
                isNextPlayable = arguments.getBoolean("isPlayable");
                membershipNumber = arguments.getInt("membershipNumber");
                memberStatusLevel = arguments.getInt("memberStatusLevel");
                // The user counts as a member when both numbers are positive. For example, 0 and 2
                // is not a member, unless this is a downloaded play and the last stored member
                // status is positive.
                if (membershipNumber > 0 && memberStatusLevel > 0) {
                    isMember = true;
                } else {
                    if (isDownloadPlay && Preference.getVodDownloadLastAccessMemberStatus() > 0) {
                        isMember = true;
                    }
                }
                // With downloads disabled, the screenshot button is allowed from the start;
                // otherwise changeByNetworkConnecting decides it.
                if (!Preference.getVodDownloadEnabled()) isDispScreenshotButton = true;
            } else {
                // The setters convert seconds to ms: startSec 30 resumes at 30000 ms, and duration
                // 600 stops after 600000 ms.
                setStartSec(arguments.getInt("startSec"));
                setDuration(arguments.getInt("duration"));
            }

            // Set to 1 here and not changed elsewhere, so the prev/next branches that test
            // contentsType == 1 are the ones that run.
            contentsType = 1;
            // Restores the playback flags and position saved by the host. When they are absent,
            // startMovie sets isPlaying so playback starts on prepare.
            if (setState = arguments.getBoolean("setState", false)) {
                setIsPaused(arguments.getBoolean("isPaused"));
                setIsPlaying(arguments.getBoolean("isPlaying"));
                setNotPlay(arguments.getBoolean("notPlay"));
                setPlayPos(arguments.getInt("playPos"));
                setIsActivityPause(arguments.getBoolean("isActivityPause"));
            }

            // UI
            view = inflater.inflate(R.layout.fragment_module_vod_detail_player, container, false);

            parentView = view.findViewById(R.id.parentView);
            // Fully transparent background, so only the video and the controls draw.
            parentView.setBackgroundColor(Color.argb(0, 0, 0, 0));

            progressBar = view.findViewById(R.id.progressBar);

            videoSurfaceView = view.findViewById(R.id.videoSurfaceView);
            // The view is initialised before any listener or play path is set in initSDK and
            // startMovie.
            videoSurfaceView.init();

            startImageBox = view.findViewById(R.id.startImageBox);
            // The start image is kept hidden during playback.
            startImageBox.setVisibility(View.GONE);

            subtitleLayout = view.findViewById(R.id.subtitleLayout);
            outlineTextView = view.findViewById(R.id.outlineTextView);

            // アニメーションリソースの読み込み
            movieOptionFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
            movieOptionFadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            playerLayoutFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
            playerLayoutFadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            nextPrevMovieLayoutFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
            nextPrevMovieLayoutFadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            menuLayoutFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
            menuLayoutFadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            bitrateSettingLayoutFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
            bitrateSettingLayoutFadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);

            // Handler
            handler = new Handler();

            // 各イベントを設定する
            setOnClickListener(videoSurfaceView, this);
            movieOptionFadeInAnimation.setAnimationListener(this);
            movieOptionFadeOutAnimation.setAnimationListener(this);
            playerLayoutFadeInAnimation.setAnimationListener(this);
            playerLayoutFadeOutAnimation.setAnimationListener(this);
            nextPrevMovieLayoutFadeInAnimation.setAnimationListener(this);
            nextPrevMovieLayoutFadeOutAnimation.setAnimationListener(this);
            menuLayoutFadeInAnimation.setAnimationListener(this);
            menuLayoutFadeOutAnimation.setAnimationListener(this);
            bitrateSettingLayoutFadeInAnimation.setAnimationListener(this);
            bitrateSettingLayoutFadeOutAnimation.setAnimationListener(this);

            // UI を設定する
            LayoutInflater landInflater = LayoutInflater.from(getActivity());
            // The landscape panel is appended as the last child of parentView; adjustLayout relies
            // on it sitting at index 5 when it swaps panels.
            if (isSmartPhone())
                // SP
                landInflater.inflate(R.layout.view_module_vod_detail_sp_land, parentView);
            else
                // TAB
                landInflater.inflate(R.layout.view_module_vod_detail_tab_land, parentView);

        } finally {
            BLog.d("<--PlayerFragment#setContentView()");
            Timber.d("<--PlayerFragment#setContentView");
            // Runs in the finally block, so the preference is set even when the setup above
            // throws.
            com.brinoren.sfs.common.core.Preference.setLockScreen(true);
        }

        // While auto-rotate is on, it flips only between the two landscape orientations when the
        // device is turned over; a portrait request is left alone.
        mOrientationEventListener = new OrientationEventListener(getActivity()) {
            @Override
            public void onOrientationChanged(int orientation) {
                try {
                    if (Settings.System.getInt(getActivity().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1) {
                        // Rounds the sensor angle to the nearest quarter turn. 100 becomes (145 /
                        // 90) * 90 = 90, 300 becomes 270, and 350 becomes 360, which matches
                        // neither case.
                        orientation = (orientation + 45) / 90 * 90;
                        if (orientation == 270) {
                            if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                                // リバースランドスケープ→ランドスケープ
                                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            }
                        } else if (orientation == 90) {
                            if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                                // ランドスケープ→リバースランドスケープ
                                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                            }
                        }
                    }

                } catch (Exception e) {
                }
            }
        };

        // This view becomes the fragment's root; findViews searches it.
        return view;
    }

    /**
     * Looks up the controls in the panel now attached. adjustLayout calls it again after every
     * panel swap, so the references always point at current views.
     */
    @Override
    protected void findViews() {
        try {
            Timber.d("-->PlayerFramgment#findViews()");
            BLog.d("-->PlayerFragment#findViews()");

            playerLayout = view.findViewById(R.id.playerLayout);
            menuLayout = view.findViewById(R.id.menuLayout);
            bitrateSettingLayout = view.findViewById(R.id.bitrateSettingLayout);
            nextPrevMovieLayout = view.findViewById(R.id.nextPrevMovie);
            playPause = view.findViewById(R.id.playPause);
            playPauseCenter = view.findViewById(R.id.playPauseCenter);
            setting = view.findViewById(R.id.settings);
            bitrateSetting = view.findViewById(R.id.bitrate);
            fullScreen = view.findViewById(R.id.fullScreen);
            nonStopPlay = view.findViewById(R.id.nonStop);
            thumbnailSeekBar = view.findViewById(R.id.seekBar);
            currentTime = view.findViewById(R.id.currentTime);
            endTime = view.findViewById(R.id.endTime);
            playPrev = view.findViewById(R.id.playPrev);
            playNext = view.findViewById(R.id.playNext);
            playRewind = view.findViewById(R.id.player_rewind);
            playFastForward = view.findViewById(R.id.player_fast_forward);
            playPrevPortrait = view.findViewById(R.id.player_prev_story);
            playNextPortrait = view.findViewById(R.id.player_next_story);

            // Prev/next and seek buttons start hidden; initPlayNextPrev shows the ones that apply.
            setVisible(playPrev, View.GONE);
            setVisible(playNext, View.GONE);
            setVisible(playRewind, View.GONE);
            setVisible(playFastForward, View.GONE);
            setVisible(playPrevPortrait, View.GONE);
            setVisible(playNextPortrait, View.GONE);

            // サムネイル
            thumbnailBox = view.findViewById(R.id.thumbnailBox);
            thumbnailLayout = view.findViewById(R.id.thumbnailLayout);
            thumbnailL = view.findViewById(R.id.thumbnailL);
            thumbnailC = view.findViewById(R.id.thumbnailC);
            thumbnailR = view.findViewById(R.id.thumbnailR);
            thumbnailBackgroundL = view.findViewById(R.id.thumbnailBackgroundL);
            thumbnailBackgroundC = view.findViewById(R.id.thumbnailBackgroundC);
            thumbnailBackgroundR = view.findViewById(R.id.thumbnailBackgroundR);
            thumbnailProgressBarL = view.findViewById(R.id.thumbnailProgressBarL);
            thumbnailProgressBarC = view.findViewById(R.id.thumbnailProgressBarC);
            thumbnailProgressBarR = view.findViewById(R.id.thumbnailProgressBarR);
            thumbmailImageL = view.findViewById(R.id.thumbnailImageL);
            thumbmailImageC = view.findViewById(R.id.thumbnailImageC);
            thumbmailImageR = view.findViewById(R.id.thumbnailImageR);
            thumbnailTimeL = view.findViewById(R.id.thumbnailTimeL);
            thumbnailTimeC = view.findViewById(R.id.thumbnailTimeC);
            thumbnailTimeR = view.findViewById(R.id.thumbnailTimeR);

            // スクリーンショットボタン
            screenshotButton = view.findViewById(R.id.player_screenshot_button);
            // Some panels lack the screenshot button, so every use of it checks for null.
            if (screenshotButton != null) {
                screenshotButton.setOnClickListener(screenshotButtonClickListener);
                screenshotButton.setVisibility(View.GONE);
            }

            View closeButton = view.findViewById(R.id.vod_close);
            if (closeButton != null) {
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Calls the listener directly; it must have been set through
                        // setOnPlayerCloseListener.
                        onPlayerCloseListener.onPlayerClose();
                    }
                });
            }

            movieTitle = view.findViewById(R.id.movieTitle);

            // Continuous play is switched on and saved on each lookup, so every panel swap turns
            // it back on; the read below then returns true.
            nonStopPlay.setSelected(true);
            com.brinoren.sfs.common.core.Preference.setNonStopFlg(true);

            // When caption data is already loaded, the subtitle chooser is rebuilt in the new
            // panel; otherwise the settings button stays hidden until captions arrive.
            if (subttlXmlBean2 != null) {
                settingSubtitleUI();
            } else {
                if (setting != null) setting.setVisibility(View.GONE);
            }

            if (nonStopPlay != null)
                nonStopPlay.setSelected(com.brinoren.sfs.common.core.Preference.getNonStopFlg());

            // A fresh panel has nothing animating, and the landscape state starts at mode 1.
            isAmimating = false;
            landScapeDisplayMode = 1;

        } finally {
            Timber.d("<--PlayerFramgment#findViews()");
            BLog.d("<--PlayerFragment#findViews()");
        }
    }

    /**
     * Builds the subtitle chooser: an off button with id 0, then one radio button per display
     * language with ids 1, 2, .... The buttons sit in a LinearLayout inside the RadioGroup, and
     * the selection shown to the user comes from the backgrounds drawn by subtitleButtonSelect.
     */
    private void settingSubtitleUI() {
        try {
            Timber.d("-->PlayerFragment#settingSubtitleUI()");

            subtitleScrollView = view.findViewById(R.id.subtitleList);

            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.setGravity(Gravity.RIGHT);

            subtitleRadioGroup = new RadioGroup(getActivity());
            subtitleRadioGroup.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            subtitleRadioGroup.setOrientation(LinearLayout.HORIZONTAL);

            subtitles = new ArrayList<>();

            // 字幕なし設定をリストの最初に追加
            RadioButton subtitlesOff = new RadioButton(getActivity());
            subtitlesOff.setId(0);// RadioButton 設定
            // Every button has a fixed size of 300 x 200 px.
            subtitlesOff.setLayoutParams(new LinearLayout.LayoutParams(300, 200));// RadioButton 設定
            subtitlesOff.setButtonDrawable(ResourceHelper.getDrawable(getActivity(), R.drawable.shape_module_vod_detail_player_subtitle_button));
            subtitlesOff.setText(getActivity().getResources().getString(R.string.movie_detail_player_subtitle_off));// RadioButton 設定
            // The tag holds the visible text; click handling works from the button instance and
            // its id.
            subtitlesOff.setTag(getActivity().getResources().getString(R.string.movie_detail_player_subtitle_off));// RadioButton 設定
            subtitlesOff.setTextColor(getActivity().getResources().getColor(R.color.movie_player_subtitle_button_text_color));// RadioButton 設定
            subtitlesOff.setGravity(Gravity.CENTER);// RadioButton 設定
            subtitlesOff.setOnClickListener(this);// RadioButton 設定
            linearLayout.addView(subtitlesOff);// RadioGroup,LinearLayout,RadipButton の階層構造を設定
            subtitles.add(subtitlesOff);// リストに追加

            // Ids continue from 1 in display order, so a button's id equals its index in
            // subtitles.
            int i = 1;
            for (String subtitle : subttlXmlBean2.getDisplayCntryList()) {
                RadioButton subtitleButton = new RadioButton(getActivity());
                subtitleButton.setId(i++);
                subtitleButton.setLayoutParams(new LinearLayout.LayoutParams(300, 200));// RadioButton 設定
                subtitleButton.setButtonDrawable(ResourceHelper.getDrawable(getActivity(), R.drawable.shape_module_vod_detail_player_subtitle_button));
                subtitleButton.setText(subtitle);
                subtitleButton.setTag(subtitle);// RadioButton 設定
                subtitleButton.setTextColor(getActivity().getResources().getColor(R.color.movie_player_subtitle_button_text_color));// RadioButton 設定
                subtitleButton.setGravity(Gravity.CENTER);// RadioButton 設定
                subtitleButton.setOnClickListener(this);// RadioButton 設定
                linearLayout.addView(subtitleButton);// RadioGroup,LinearLayout,RadipButton の階層構造を設定
                subtitles.add(subtitleButton);// リストに追加
                // With a language active, only the button whose text equals it is drawn selected;
                // for example, an active language matching the third entry highlights only id 3.
                if (!TextUtils.isEmpty(activeSubtitleLang)) {
                    subtitleButtonSelect(subtitleButton, activeSubtitleLang.equals(subtitle));
                } else {
                    subtitleButtonSelect(subtitleButton, false);
                    // i has already been incremented, so i - 1 is the id of this button.
                    subtitleRadioGroup.check(i - 1);
                }
            }

            // With no active language, the off button is drawn selected and checked, overriding
            // the checks made in the loop.
            if (TextUtils.isEmpty(activeSubtitleLang)) {
                subtitleButtonSelect(subtitlesOff, true);
                subtitleRadioGroup.check(0);
            }

            // The group goes inside the scroll view from the current panel, so this has to run
            // after findViews.
            subtitleRadioGroup.addView(linearLayout);
            subtitleScrollView.addView(subtitleRadioGroup);

        } finally {
            Timber.d("<--PlayerFragment#settingSubtitleUI()");
        }
    }

    /**
     * Attaches this fragment as click and seek listener. Prev/next, seek and band listeners are
     * attached elsewhere, when those items are shown or built.
     */
    @Override
    protected void setListeners() {
        try {
            Timber.d("-->PlayerFragment#setListeners()");
            BLog.d("-->PlayerFragment#setListeners()");

            // UI に動作を付加する
            setOnClickListener(playPause, this);
            setOnClickListener(playPauseCenter, this);
            setOnClickListener(setting, this);
            setOnClickListener(bitrateSetting, this);
            setOnClickListener(fullScreen, this);
            setOnClickListener(nonStopPlay, this);
            setOnSeekBarChangeListener(thumbnailSeekBar, this);

        } finally {
            Timber.d("<--PlayerFragment#setListeners()");
            BLog.d("<--PlayerFragment#setListeners()");
        }
    }


    /**
     * 再生情報を定期的に更新するTimerTask
     */
    private class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            try {
                // Runs every 250 ms on the Timer thread and hands the work to the main handler,
                // which updates the time labels and seek bar, the quality highlight and the
                // caption line.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            // Order: times and progress first, then the band highlight, then the
                            // caption for the current position.
                            updateMovieInfo(videoSurfaceView);
                            updateBandInfo(videoSurfaceView);
                            setSubtitle();
                        } catch (Exception e) {
                            Timber.e(e, "");
                            Timber.e("PlayerFragment#ProgressTimerTask#run#run()", e);
                            BLog.e("PlayerFragment#ProgressTimerTask#run#run()", e);
                        }
                    }
                });
            } catch (Exception e) {
                Timber.e(e, "");
                Timber.e("PlayerFragment#ProgressTimerTask#run()", e);
                BLog.e("PlayerFragment#ProgressTimerTask#run()", e);
            }
        }

    }

    /**
     * Viewがnullでなければ表示状態を設定する
     */
    private void setSelected(ToggleButton button, boolean selected) {
        if (button != null) {
            button.setSelected(selected);
        }
    }

    private void setEnabled(ToggleButton button, boolean enabled) {
        if (button != null) {
            button.setEnabled(enabled);
        }
    }

    private void setImageResource(ImageView view, int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    /**
     * Null-tolerant visibility setter, because some panels lack some of the controls.
     */
    private void setVisible(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * UIコントロールを表示する
     */
    protected void visibleLayout() {
        // Restores the portrait controls after a fade-in ends. The subtitle and quality buttons
        // return to their saved visibility states instead of becoming visible unconditionally.
        try {
            Timber.d("-->PlayerFragment#visibleLayout()");
            BLog.d("-->PlayerFragment#visibleLayout()");

            setVisible(thumbnailProgressBarL, View.VISIBLE);
            setVisible(thumbnailProgressBarC, View.VISIBLE);
            setVisible(thumbnailProgressBarR, View.VISIBLE);
            setVisible(playPause, View.VISIBLE);
            setVisible(playPauseCenter, View.VISIBLE);
            setVisible(thumbnailSeekBar, View.VISIBLE);
            setVisible(nonStopPlay, View.VISIBLE);

            //画質/ビットレート選択ボタン
            setVisible(bitrateSetting, bitrateSettingVisibleState);

            //字幕選択ボタン
            if (null != subtitleLangMap) {
                // The subtitle button appears only once caption languages are known, and it is
                // deselected so that its menu starts closed.
                setVisible(setting, subtitleVisibleState);
                //選択状態ならば解除する
                if (setting.getSelected()) {
                    setting.setSelected(false);
                }
            }
            setVisible(fullScreen, View.VISIBLE);
            // The screenshot button needs both membership and the display flag.
            if (null != screenshotButton && isMember && isDispScreenshotButton) {
                screenshotButton.setVisibility(View.VISIBLE);
            }

            // Rebuilding the bands and the prev/next state here brings them back after goneLayout
            // hid them.
            initBandInfo();

            initPlayNextPrev();

        } finally {
            Timber.d("<--PlayerFragment#visibleLayout()");
            BLog.d("<--PlayerFragment#visibleLayout()");
        }
    }

    /**
     * UIコントロールを非表示にする
     */
    protected void goneLayout() {
        // Hides every portrait control after a fade-out. The settings button becomes INVISIBLE
        // rather than GONE, so it keeps its space in the layout; every band is hidden too.
        try {
            Timber.d("-->PlayerFragment#goneLayout()");
            BLog.d("-->PlayerFragment#goneLayout()");

            setVisible(thumbnailLayout, View.GONE);
            setVisible(menuLayout, View.GONE);

            setVisible(thumbnailProgressBarL, View.GONE);
            setVisible(thumbnailProgressBarC, View.GONE);
            setVisible(thumbnailProgressBarR, View.GONE);
            setVisible(playPause, View.GONE);
            setVisible(playPauseCenter, View.GONE);
            setVisible(thumbnailSeekBar, View.GONE);
            setVisible(nonStopPlay, View.GONE);
            setVisible(bitrateSetting, View.GONE);
            setVisible(setting, View.INVISIBLE);
            setVisible(fullScreen, View.GONE);
            setVisible(playPrev, View.GONE);
            setVisible(playNext, View.GONE);
            setVisible(playRewind, View.GONE);
            setVisible(playFastForward, View.GONE);

            setVisible(playPrev, View.GONE);
            setVisible(playNext, View.GONE);
            setVisible(playPrevPortrait, View.GONE);
            setVisible(playNextPortrait, View.GONE);
            for (ToggleTextView band : bands) {
                setVisible(band, View.GONE);
            }
            if (null != screenshotButton) {
                screenshotButton.setVisibility(View.GONE);
            }
        } finally {
            Timber.d("<--PlayerFragment#goneLayout()");
            BLog.d("<--PlayerFragment#goneLayout()");
        }
    }

    @Override
    public void onAfterCreate() throws Exception {
        // The order matters. Player listeners are attached before the movie starts, the surface is
        // sized and the panel built before startMovie blocks the controls, and initNPF creates the
        // helper that startMovie uses.
        try {
            Timber.d("-->PlayerFragment#onAfterCreate()");
            BLog.d("-->PlayerFragment#onAfterCreate()");
            initSDK();
            adjustSurfaceView();
            adjustLayout();

            initNPF();
            startMovie();
            NetworkHelper.addChangeNetworkListener(changeNetworkListener);
            changeViewHandler = new Handler();
            // Applies the current connection state right away instead of waiting for a network
            // callback.
            changeByNetworkConnecting(NetworkHelper.isNetworkConnected());

            //先に音楽を止める。
            try {
                // Pauses background music through the navigation activity's music service when the
                // service reports playing (1). Failures here are only printed and do not stop the
                // video from starting.
                TenantApplication app = (TenantApplication) getActivity().getApplicationContext();
                if (app != null) {
                    GlobalNaviActivity globlNavi = app.getGlobalNaviInstance();
                    if (globlNavi != null) {
                        IMusicBinderService mMusicService = globlNavi.getMusicService();
                        try {
                            if (mMusicService.isPlaying() == 1) {
                                SFSMusicPlayerService
                                        .musicPauseStartCommand(getActivity().getApplicationContext());
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            Timber.d("<--PlayerFragment#onAfterCreate()");
            BLog.d("<--PlayerFragment#onAfterCreate()");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Handles rotation in place: the surface is refitted and the panel swapped, then the
        // subtitle highlight is restored, because rebuilt buttons start unselected.
        try {
            Log.d("Research", "StopAndRotate:onConfigurationChanged()");
            Timber.d("-->PlayerFragment#onConfigurationChanged()");
            BLog.d("-->PlayerFragment#onConfigurationChanged()");
            super.onConfigurationChanged(newConfig);

            // Orientation comes from the new configuration.
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                bIsPortrait = true;
            } else {
                bIsPortrait = false;
            }

            adjustSurfaceView();
            adjustLayout();

            // Draws every subtitle button as off, then re-highlights the remembered one.
            allSubtitleOff();
            subtitleButtonSelect(selectedSubtitleButton, true);

            // When a subtitle button was selected, the settings button is made visible again in
            // the new panel.
            if (null != selectedSubtitleButton) {
                setting.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            Timber.e(e, "onConfigurationChanged");
            Timber.e("PlayerFragment#onConfigurationChanged", e);
            BLog.e("PlayerFragment#onConfigurationChanged", e);
        } finally {
            Timber.d("<--PlayerFragment#onConfigurationChanged()");
            BLog.d("<--PlayerFragment#onConfigurationChanged()");
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, the first one included. The branches below act only when a
        // position was recorded or onPause set isPaused.
        try {
            Log.d("Research", "StopAndRotate:onResume()");
            Timber.d("-->PlayerFragment#onResume()");
            BLog.d("-->PlayerFragment#onResume()");
            super.onResume();

            // Set on every resume; startMovie clears it again.
            notPlay = true;

            // スリープしないようにする
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // playPos stays 0 until progress has been recorded, so nothing in this block runs on a
            // first start.
            if (0 != playPos) {
                // With the surface enabled, playback is paused and the progress timer restarted.
                // With it disabled, the stream is restarted in the foreground from the URL at
                // playPos.
                if (videoSurfaceView.isEnabled()) {
                    isPlaying = false;
                    if (null != videoSurfaceView && videoSurfaceView.isPlaying()) {
                        videoSurfaceView.pause();
                        setSelected(playPause, false);
                        setSelected(playPauseCenter, false);
                        Log.d("Research", "StopAndRotate:playPos = 0");
                    }
                    // A cancelled Timer cannot take new tasks, so both branches end with a new
                    // instance.
                    if (progressTimer == null) {
                        progressTimer = new Timer(true);
                        progressTimer.schedule(new PlayerFragment.ProgressTimerTask(), 0, 250);
                    } else {
                        progressTimer.cancel();
                        progressTimer.purge();
                        // キャンセル済みのTimerには登録できないため作り直す
                        progressTimer = new Timer(true);
                        progressTimer.schedule(new PlayerFragment.ProgressTimerTask(), 0, 250);
                    }
                } else {
                    String url = PlayerFragment.this.dataAttr2.getPlayparam().getUrl();

                    if (null != url) {
                        videoSurfaceView.foregroundStart(url, playPos);
                    }
                }
            }
            // onPause set isPaused. Clearing it re-enables the fade methods, which do nothing
            // while it is true.
            if (isPaused) {
                isPaused = false;
                // When playback was not running, the controls are unblocked in a later main-thread
                // message.
                if (!isPlaying) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                initLockScreen();
                                updateBandInfo(videoSurfaceView);
                                blockPlayer(false);
                            } catch (Exception e) {
                                Timber.e(e, "run");
                                Timber.e("PlayerFragment#onResume#run#run()", e);
                                BLog.e("PlayerFragment#onResume#run#run()", e);
                            }
                        }
                    });
                }
                // Portrait controls left visible at pause time fade out at once; the pending
                // delayed fade is dropped first.
                if (isPortrait() && playerLayout.getVisibility() == View.VISIBLE) {
                    isAmimating = false;
                    handler.removeCallbacks(movieOptionFadeOutRunnable);
                    movieOptionFadeOut();
                }
            }
        } catch (Exception e) {
            Timber.e(e, "");
            Timber.e("PlayerFragment#onResume()", e);
            BLog.e("PlayerFragment#onResume()", e);
        } finally {
            Timber.d("<--PlayerFragment#onResume()");
            BLog.d("<--PlayerFragment#onResume()");
        }
        // Orientation sensing runs only between onResume and onPause.
        if (null != mOrientationEventListener) {
            mOrientationEventListener.enable();
        }
    }

    @Override
    public void onPause() {

        // Pausing a playing video records isPlaying = true and logs the stop position. The method
        // always ends with purge, so no timer or network listener outlives the visible state.
        try {
            Timber.d("-->PlayerFragment#onPause()");
            BLog.d("-->PlayerFragment#onPause()");
            super.onPause();
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // Only a playing video is paused here, and only then is the history written.
            if (null != videoSurfaceView && videoSurfaceView.isPlaying()) {
                videoSurfaceView.pause();
                setSelected(playPause, false);
                setSelected(playPauseCenter, false);
                // Records that playback was running when the fragment was paused.
                isPlaying = true;
                //ログの送信
                logHistory();
            }
            if (null != videoSurfaceView) {
                Log.d("Research", "StopAndRotate:playPos=" + playPos);
                Timber.d("playPos:【%d】", playPos);
                BLog.d("playPos:【%d】", playPos);
            }
        } catch (Exception e) {
            Timber.e(e, "");
            Timber.e("PlayerFragment#onPause()", e);
            BLog.e("PlayerFragment#onPause()", e);
        } finally {
            // Set in the finally block so it holds even if pausing threw; the fade methods and
            // onAnimationEnd ignore events while it is true.
            isPaused = true;
            // Releases the timers, caption data, helper and network listener.
            purge();
            Timber.d("<--PlayerFragment#onPause()");
            BLog.d("<--PlayerFragment#onPause()");
        }
        // Matches the enable call in onResume.
        if (null != mOrientationEventListener) {
            mOrientationEventListener.disable();
        }
    }

    @Override
    public void onDestroy() {

        // Cancels animations and timers. durationTimer is cancelled here because purge does not
        // touch it.
        try {
            Timber.d("-->PlayerFragment#onDestroy()");
            BLog.d("-->PlayerFragment#onDestroy()");
            super.onDestroy();

            // Clears the animation flags and the pending fade-outs before resources are released.
            this.cancelAnimation();
            this.purge();
            if (durationTimer != null) {
                durationTimer.cancel();
                durationTimer = null;
            }

        } catch (Exception e) {
            Timber.e(e, "");
            Timber.e("PlayerFragment#onDestroy()", e);
            BLog.e("PlayerFragment#onDestroy()", e);
        } finally {
            Timber.d("<--PlayerFragment#onDestroy()");
            BLog.d("<--PlayerFragment#onDestroy()");
        }
    }

    /**
     * プレーヤーSDKを初期化
     */
    private void initSDK() {
        try {
            Timber.d("-->PlayerFragment#initSDK()");
            BLog.d("-->PlayerFragment#initSDK()");

            // Registers this fragment for every player event handled below.
            videoSurfaceView.setOnBufferingUpdateListener(this);
            videoSurfaceView.setOnCompletionListener(this);
            videoSurfaceView.setOnDispStartListener(this);
            videoSurfaceView.setOnErrorListener(this);
            videoSurfaceView.setOnPlayerErrorListener(this);
            videoSurfaceView.setOnInfoListener(this);
            videoSurfaceView.setOnPreparedListener(this);
            videoSurfaceView.setOnSeekCompleteListener(this);
            videoSurfaceView.setOnVideoSizeChangedListener(this);
            //キーイベント取得フラグのリスナ
            videoSurfaceView.setOnKeyEnabledListener(this);

        } finally {
            Timber.d("<--PlayerFragment#initSDK()");
            BLog.d("<--PlayerFragment#initSDK()");
        }
    }

    /**
     * 画面向きに応じてUIを調整する
     * 静的リソースの切替も行う
     */

    private void adjustLayout() {
        // Replaces the control panel at child index 5 with the one for the device class and
        // orientation, then re-finds the views and re-applies state. The progress overlay is taken
        // out first and added back last, so it draws on top and the panel stays at index 5.
        try {
            Timber.d("-->PlayerFragment#adjustLayout()");
            BLog.d("-->PlayerFragment#adjustLayout()");

            // 画面向きによる処理

            parentView.removeView(progressBar);


            // Phone in portrait: the panel is placed below the video instead of over it.
            if (isSmartPhone() && isPortrait()) {
                BLog.d("isSmartPhone() && isPortrait()");

                // Removes the current panel at index 5; the portrait panel inflated next is
                // appended and lands at index 5 again.
                parentView.removeViewAt(5);
                LayoutInflater.from(getActivity()).inflate(R.layout.view_module_vod_detail_sp_port, parentView);
                RelativeLayout v = (RelativeLayout) parentView.getChildAt(5);
                RelativeLayout.LayoutParams v_params = (RelativeLayout.LayoutParams) v.getLayoutParams();
                // Positions the portrait panel below the video box.
                v_params.addRule(RelativeLayout.BELOW, R.id.videoSurfaceViewBox);
                v.setLayoutParams(v_params);


                RelativeLayout.LayoutParams thumbnailBox_params = (RelativeLayout.LayoutParams) thumbnailBox.getLayoutParams();
                // Lifts the preview thumbnails above the seek bar by 96 dp; they are shifted 4 dp
                // right on phones and 26 dp on tablets.
                thumbnailBox_params.topMargin = pxFromDp(-96);
                thumbnailBox_params.leftMargin = pxFromDp(4);
                thumbnailBox.setLayoutParams(thumbnailBox_params);


            }
            if (isSmartPhone() && !isPortrait()) {
                BLog.d("isSmartPhone() && !isPortrait()");
                // back from portrait: the landscape panel (as onCreateView adds it, its controls hidden) in place of the
                // portrait one, and the centre play/pause that goes with the controls hidden too
                parentView.removeViewAt(5);
                LayoutInflater.from(getActivity()).inflate(R.layout.view_module_vod_detail_sp_land, parentView);
                setVisible(playPauseCenter, View.GONE);
            }
            // Tablet in portrait: same as the phone branch, with the tablet panel and a 26 dp left
            // shift.
            if (!isSmartPhone() && isPortrait()) {
                BLog.d("!isSmartPhone() && isPortrait()");

                parentView.removeViewAt(5);
                LayoutInflater.from(getActivity()).inflate(R.layout.view_module_vod_detail_tab_port, parentView);
                RelativeLayout v = (RelativeLayout) parentView.getChildAt(5);
                RelativeLayout.LayoutParams v_params = (RelativeLayout.LayoutParams) v.getLayoutParams();
                v_params.addRule(RelativeLayout.BELOW, R.id.videoSurfaceViewBox);
                v.setLayoutParams(v_params);


                RelativeLayout.LayoutParams thumbnailBox_params = (RelativeLayout.LayoutParams) thumbnailBox.getLayoutParams();
                thumbnailBox_params.topMargin = pxFromDp(-96);
                thumbnailBox_params.leftMargin = pxFromDp(26);
                thumbnailBox.setLayoutParams(thumbnailBox_params);

            }
            // Tablet in landscape: the tablet landscape panel, with the centre play/pause hidden.
            if (!isSmartPhone() && !isPortrait()) {
                BLog.d("!isSmartPhone() && !isPortrait()");
                parentView.removeViewAt(5);
                LayoutInflater.from(getActivity()).inflate(R.layout.view_module_vod_detail_tab_land, parentView);
                setVisible(playPauseCenter, View.GONE);
            }

            // Added back as the last child so it draws above the panel.
            parentView.addView(progressBar);

            // Landscape clears the top alignment and margin; portrait aligns to the top with a 25
            // dp margin.
            if (!isPortrait()) {
                RelativeLayout.LayoutParams progressBar_params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
                progressBar_params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                progressBar_params.topMargin = 0;
                progressBar.setLayoutParams(progressBar_params);
            } else {
                RelativeLayout.LayoutParams progressBar_params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
                progressBar_params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
                int margin = RenewalUtil.convertDpToPx(getActivity().getApplicationContext(), 25);
                progressBar_params.topMargin = margin;
                progressBar.setLayoutParams(progressBar_params);
            }

            // The panel was replaced, so the views and listeners are looked up again and every
            // piece of UI state is re-applied.
            findViews();
            setListeners();
            initPlayPause();
            initLockScreen();
            initPlayNextPrev();
            initBandInfo();
            this.initMovieTitle();

            // Pending fades belonged to the old views, so they are dropped, and the mode returns
            // to 1.
            initAnimationFlags();

            // While the player has keys disabled, the quality items and the seek bar stay disabled
            // in the new panel as well.
            if (videoSurfaceView != null && !videoSurfaceView.isKeyEnable()) {
                for (ToggleTextView band : bands) {
                    band.setEnabled(false);
                }
                thumbnailSeekBar.setEnabled(false);
            }
        } finally {
            Timber.d("<--PlayerFragment#adjustLayout()");
            BLog.d("<--PlayerFragment#adjustLayout()");
        }
    }

    /**
     * Converts dp to px with rounding. At density 3.0, 4 dp gives (int)(12 + 0.5) = 12, and -96 dp
     * gives (int)(-288 + 0.5) = -287, because the cast truncates toward zero.
     */
    int pxFromDp(final double dp) {
        return (int) (dp * this.getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * 再生一時停止ボタンの初期化
     */
    private void initPlayPause() {
        try {
            Timber.d("-->PlayerFragment#initPlayPause()");
            BLog.d("-->PlayerFragment#initPlayPause()");

            // Panels without the toggles are skipped.
            if (videoSurfaceView == null || playPause == null || playPauseCenter == null) {
                return;
            }

            // Selected means playing; both toggles follow the player.
            if (videoSurfaceView.isPlaying()) {
                playPause.setSelected(true);
                playPauseCenter.setSelected(true);
            } else {
                playPause.setSelected(false);
                playPauseCenter.setSelected(false);
            }
        } finally {
            Timber.d("<--PlayerFragment#initPlayPause()");
            BLog.d("<--PlayerFragment#initPlayPause()");
        }
    }

    /**
     * ロック画面の初期化（ログ出力のみ）
     */
    private void initLockScreen() {
        try {
            Timber.d("-->PlayerFragment#initLockScreen()");
            BLog.d("-->PlayerFragment#initLockScreen()");
        } finally {
            Timber.d("<--PlayerFragment#initLockScreen()");
            BLog.d("<--PlayerFragment#initLockScreen()");
        }
    }

    /**
     * 映画名を描画する
     */
    private void initMovieTitle() {
        try {
            Timber.d("-->PlayerActivity#initMovieTitle()");
            BLog.d("-->PlayerActivity#initMovieTitle()");

            // The title is shown only when play parameters with a URL exist; the titles themselves
            // come from the activity and may be empty.
            if (null == dataAttr2 || TextUtils.isEmpty(dataAttr2.getPlayparam().getUrl())) {
                return;
            }

            String movieName = this.s_movieTitle;
            String descp = this.s_episodeTitle;
            if (null != movieTitle) {
                // Movie title on the first line, episode title on the second.
                movieTitle.setText(String.format("%s\n%s", movieName, descp));
            }
        } finally {
            Timber.d("<--PlayerActivity#initMovieTitle()");
            BLog.d("<--PlayerActivity#initMovieTitle()");
        }
    }

    private void initPlayNextPrev() {
        // Each neighbour has two buttons, and only the one for the current orientation gets a
        // listener. The other is hidden and disabled; the fade routines use isEnabled to decide
        // whether to animate the portrait one.
        try {
            Timber.d("-->PlayerFragment#initPlayNextPrev()");
            BLog.d("-->PlayerFragment#initPlayNextPrev()");

            // contentsType is 1 (see setContentView), so this branch does not run.
            if (contentsType != 1) {
                playPrev.setVisibility(View.GONE);
                playNext.setVisibility(View.GONE);
                playPrev.setOnClickListener(null);
                playNext.setOnClickListener(null);

                playPrevPortrait.setVisibility(View.GONE);
                playNextPortrait.setVisibility(View.GONE);
                playPrevPortrait.setOnClickListener(null);
                playNextPortrait.setOnClickListener(null);
                playPrevPortrait.setEnabled(false);
                playNextPortrait.setEnabled(false);

            } else {
                if (existPrev) {
                    // Portrait: the portrait button becomes opaque and enabled, and
                    // movieOptionFadeIn shows it. Its visibility is left to the fades.
                    if (isPortrait()) {
                        playPrev.setVisibility(View.GONE);
                        playPrev.setOnClickListener(null);

                        playPrevPortrait.setAlpha(1f);
                        playPrevPortrait.setOnClickListener(this);
                        playPrevPortrait.setEnabled(true);

                    } else {
                        playPrev.setVisibility(View.VISIBLE);
                        playPrev.setOnClickListener(this);

                        playPrevPortrait.setVisibility(View.GONE);
                        // Alpha 0 and disabled, so the portrait fades skip this button.
                        playPrevPortrait.setAlpha(0.0f);
                        playPrevPortrait.setOnClickListener(null);
                        playPrevPortrait.setEnabled(false);
                    }

                } else {
                    playPrev.setVisibility(View.GONE);
                    playPrev.setOnClickListener(null);

                    playPrevPortrait.setVisibility(View.GONE);
                    playPrevPortrait.setAlpha(0.0f);
                    playPrevPortrait.setOnClickListener(null);
                    playPrevPortrait.setEnabled(false);
                }

                if (existNext) {
                    if (isPortrait()) {
                        playNext.setVisibility(View.GONE);
                        playNext.setOnClickListener(null);

                        playNextPortrait.setAlpha(1f);
                        playNextPortrait.setOnClickListener(this);
                        playNextPortrait.setEnabled(true);

                    } else {
                        playNext.setVisibility(View.VISIBLE);
                        playNext.setOnClickListener(this);

                        playNextPortrait.setVisibility(View.GONE);
                        playNextPortrait.setAlpha(0.0f);
                        playNextPortrait.setOnClickListener(null);
                        playNextPortrait.setEnabled(false);
                    }

                } else {
                    playNext.setVisibility(View.GONE);
                    playNext.setOnClickListener(null);

                    playNextPortrait.setVisibility(View.GONE);
                    playNextPortrait.setAlpha(0.0f);
                    playNextPortrait.setOnClickListener(null);
                    playNextPortrait.setEnabled(false);
                }
            }

            // The 10 s seek buttons are shown and wired for every contents type.
            setVisible(playRewind, View.VISIBLE);
            setVisible(playFastForward, View.VISIBLE);
            setOnClickListener(playRewind, this);
            setOnClickListener(playFastForward, this);

            // Portrait uses the smaller background behind the upper row.
            if (isPortrait()) {
                LinearLayout playerUpper = (LinearLayout) view.findViewById(R.id.playerUpper);
                if (playerUpper != null) {
                    // Older platforms need the deprecated setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        playerUpper.setBackgroundDrawable(getResources().getDrawable(R.drawable.image_module_vod_detail_player_background_mini));
                    } else {
                        playerUpper.setBackground(getResources().getDrawable(R.drawable.image_module_vod_detail_player_background_mini));
                    }
                }
            }

        } finally {
            Timber.d("<--PlayerFragment#initPlayNextPrev()");
            BLog.d("<--PlayerFragment#initPlayNextPrev()");
        }
    }

    /**
     * 画面サイズを変更
     *
     * @param screenw
     * @param screenh
     */
    public void changeScreenSize(int screenw, int screenh) {
        // New screen size from the host; only the surface is refitted, not the panel.
        this.screenw = screenw;
        this.screenh = screenh;

        adjustSurfaceView();
    }

    private void adjustSurfaceView() {
        try {
            // Fits width x height into screenw x screenh keeping the aspect ratio, and centres it
            // with margins. Screen 1600x1000 and video 800x450 give ratios 2.0 and 2.22; the
            // smaller, 2.0, scales the video to 1600x900, with a side margin of 0 and a vertical
            // margin of 50.
            Timber.d("-->PlayerFragment#adjustSurfaceView()");
            BLog.d("-->PlayerFragment#adjustSurfaceView()");

            double widthRatio = (double) screenw / width;
            double heightRatio = (double) screenh / height;

            // The empty branch keeps widthRatio; otherwise the height ratio replaces it, so both
            // sides are scaled by the smaller ratio.
            if (widthRatio <= heightRatio) {
            } else {
                widthRatio = heightRatio;
            }

            int lp_w = (int) (width * widthRatio);
            int lp_h = (int) (height * widthRatio);
            int marginw = (screenw - lp_w) / 2;
            int marginh = (screenh - lp_h) / 2;

            // When the parent is already laid out wider than the video, the horizontal centring
            // uses the smaller of the parent width and screenw.
            if (parentView != null && parentView.getWidth() > lp_w) {
                marginw = (((parentView.getWidth() < screenw) ? parentView.getWidth() : screenw) - lp_w) / 2;
                Timber.d("adjustSurfaceView1: marginw = %d, marginh = %d", marginw, marginh);
            }

            // Same for the height; the margin is measured against the smaller of the parent height
            // and screenh.
            if (parentView != null && parentView.getHeight() > lp_h) {
                marginh = (((parentView.getHeight() < screenh) ? parentView.getHeight() : screenh) - lp_h) / 2;
                Timber.d("adjustSurfaceView2: marginw = %d, marginh = %d", marginw, marginh);
            }

            if (videoSurfaceView != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoSurfaceView.getLayoutParams();
                params.width = lp_w;
                params.height = lp_h;
                params.leftMargin = marginw;
                params.rightMargin = marginw;
                // Vertical margins apply only in landscape; in portrait the video sits at the top
                // of its box.
                if (!isPortrait()) {
                    params.topMargin = marginh;
                    params.bottomMargin = marginh;
                } else {
                    params.topMargin = 0;
                    params.bottomMargin = 0;
                }

                videoSurfaceView.setLayoutParams(params);
                // the subtitle line, at the box's bottom: upright at the picture's, sideways on the picture above the
                // controls' row that a tap brings over the screen's bottom
                playerLayout.measure(0, 0);
                ((RelativeLayout.LayoutParams) outlineTextView.getLayoutParams()).bottomMargin = isPortrait() ? 0 : Math.max(params.bottomMargin, playerLayout.getMeasuredHeight());
            }

        } finally {
            Timber.d("<--PlayerFragment#adjustSurfaceView()");
            BLog.d("<--PlayerFragment#adjustSurfaceView()");
        }
    }

    /**
     * アニメーション関連フラグ初期処理
     */
    private void initAnimationFlags() {
        try {
            // Cancels every pending fade-out and returns to landscape mode 1 (controls hidden)
            // with no animation running.
            Timber.d("-->PlayerFragment#initAnimationFlags()");
            BLog.d("-->PlayerFragment#initAnimationFlags()");

            /* Handlerに登録されているRunableを削除 */
            handler.removeCallbacks(movieOptionFadeOutRunnable);
            handler.removeCallbacks(playerLayoutFadeOutRunnable);
            handler.removeCallbacks(nextPrevMovieLayoutFadeOutRunnable);
            handler.removeCallbacks(menuLayoutFadeOutRunnable);
            handler.removeCallbacks(bitrateSettingLayoutFadeOutRunnable);

            /* アニメーション中判断フラグ初期化 */
            isAmimating = false;

            /* 横画面表示モード初期化 */
            landScapeDisplayMode = 1;

        } finally {
            Timber.d("<--PlayerFragment#initAnimationFlags()");
            BLog.d("<--PlayerFragment#initAnimationFlags()");
        }
    }

    /**
     * プレイヤーのブロック処理
     */
    private void blockPlayer(boolean block1) {
        // true disables every interactive control and shows the loading overlay; false reverses
        // both. onClick treats the visible overlay as a lock and ignores taps while it shows.
        try {
            Timber.d("-->PlayerFragment#blockPlayer(%b))", block1);
            BLog.d("-->PlayerFragment#blockPlayer(%b))", block1);

            for (ToggleTextView view : bands) {
                view.setEnabled(!block1);
            }

            if (thumbnailSeekBar != null) {
                thumbnailSeekBar.setEnabled(!block1);
            }

            if (setting != null) {
                setting.setEnabled(!block1);
            }

            if (subtitles != null) {
                for (RadioButton radioButton : subtitles) {
                    radioButton.setEnabled(!block1);
                }
            }

            if (playPause != null) {
                playPause.setEnabled(!block1);
            }

            if (playPauseCenter != null) {
                playPauseCenter.setEnabled(!block1);
            }

            // The overlay's visibility doubles as the lock flag read by onClick.
            if (progressBar != null) {
                progressBar.setVisibility(block1 ? View.VISIBLE : View.GONE);
            }

        } finally {
            Timber.d("<--PlayerFragment#blockPlayer()");
            BLog.d("<--PlayerFragment#blockPlayer()");
        }
    }

    /**
     * OnClick イベントリスナ ボタンorタッチされた時に実行される。
     */
    @Override
    public void onClick(View v) {
        // One handler for every control, dispatched by identity. Non-VOD playback only toggles
        // play/pause. For VOD, taps are dropped while the overlay shows, and most controls act
        // only while playerLayout is visible.
        try {
            Timber.d("-->PlayerFragment#onClick()");
            BLog.d("-->PlayerFragment#onClick()");

            // Non-VOD: any tap toggles play and pause directly, with no parameter check and no
            // overlay.
            if (!isVod) {
                if (videoSurfaceView != null) {
                    if (isPlay()) {
                        videoSurfaceView.pause();
                    } else {
                        videoSurfaceView.play();
                    }
                }
                return;
            }

            /* 縦画面の場合 */
            if (isPortrait()) {
                /* プレイヤーオプションのフェードアウト予約を解除 */
                handler.removeCallbacks(movieOptionFadeOutRunnable);
            }

            /* プレイヤーロック */
            if (progressBar.getVisibility() == View.VISIBLE) {
                return;
            }

            if (v == playRewind) {
                /* 10秒前へ巻き戻し */
                if (videoSurfaceView != null) {
                    // Seeks back 10 s, clamped at 0: at 4500 ms, 4500 - 10000 = -5500, which
                    // becomes 0.
                    int current = videoSurfaceView.getCurrentPosition();
                    current -= 10 * 1000;
                    if (current < 0) {
                        current = 0;
                    }
                    videoSurfaceView.seekTo(current);
                }

                return;

            } else if (v == playFastForward) {
                /* 10秒先へ早送り */
                if (videoSurfaceView != null) {
                    // Seeks forward 10 s only when the target is before the end. At 95000 of
                    // 100000 ms the target 105000 is past the end, so nothing happens.
                    int current = videoSurfaceView.getCurrentPosition();
                    int duration = videoSurfaceView.getDuration();
                    current += 10 * 1000;
                    if (current < duration) {
                        videoSurfaceView.seekTo(current);
                    }
                }

                return;
            }

            // Taps on the video toggle the controls whatever their state.
            if (v == videoSurfaceView) {
                onVideoSurfaceViewClick();
                return;
            }

            // The remaining controls live in playerLayout; while it is hidden, the tap is ignored.
            if (playerLayout.getVisibility() == View.GONE) {
                return;
            }

            // The visibility test repeats the one above, so the play/pause branch is the one
            // taken.
            if (v == playPause || v == playPauseCenter) {
                if (playerLayout.getVisibility() == View.VISIBLE) {
                    /* 再生・一時停止 */
                    playPauseOnClick(v);

                } else {
                    onVideoSurfaceViewClick();
                }
                return;

            } else if (this.contentsType == 1 && ( v == playPrev || v == playNext || v == playPrevPortrait || v == playNextPortrait)) {
                if (playerLayout.getVisibility() == View.VISIBLE) {
                    /* 前/次の動画を再生 */
                    playPrevNextClick(v);

                } else {
                    onVideoSurfaceViewClick();
                }
            }

            if (v == setting) {
                /* テロップ設定 */
                settingOnClick(v);
                return;
            }

            // A tap on a subtitle button other than the selected one switches language; tapping
            // the current one again does nothing.
            if ((v instanceof RadioButton) && v != selectedSubtitleButton) {
                /* テロップ表示/非表示設定 */
                allSubtitleOff();
                subtitleButtonSelect((RadioButton) v, true);
                setSubtitleLang((RadioButton) v);
            }

            // The continuous-play toggle also restarts the fade timers.
            if (v == nonStopPlay) {
                /* 連続再生 */
                nonStopPlayOnClick();
                return;
            }

            if (v == bitrateSetting) {
                /* ビットレート切り替え設定 */
                bitrateSettingOnClick();
                return;
            }

            // Tag 0 identifies the Auto quality item; it acts only while the quality list is open.
            if (v.getTag() != null && v.getTag().equals(0)) {
                if (bitrateSettingLayout.getVisibility() == View.VISIBLE) {
                    /* バンド選択OnOFF */
                    bandOnOffClick(v);
                } else {
                    onVideoSurfaceViewClick();
                }
                return;
            }

            // Other bands are recognised by tag equality with an item in bands; a view tagged 1500
            // matches the band tagged 1500.
            boolean isBand = false;
            if (dataAttr2 != null) {
                for (ToggleTextView band : bands) {
                    if (v.getTag() != null && v.getTag().equals(band.getTag())) {
                        isBand = true;
                        break;
                    }
                }
            }
            if (isBand) {
                if (bitrateSettingLayout.getVisibility() == View.VISIBLE) {
                    /* バンド選択 */
                    bandClick(v);
                } else {
                    onVideoSurfaceViewClick();
                }
                return;
            }

            // The full-screen toggle is the last case, after every other control has been tried.
            if (v == fullScreen) {
                /* フルスクリーン[全画面/小画面] */
                fullScreenOnClick();
            }

        } catch (Exception e) {
            Timber.e(e, "");
            Timber.e("PlayerFragment#onClick()", e);
            BLog.e("PlayerFragment#onClick()", e);

        } finally {
            Timber.d("<--PlayerFragment#onClick()");
            BLog.d("<--PlayerFragment#onClick()");
        }
    }

    /**
     * OnClick イベントリスナ VideoSurfaceView函数
     */
    private void onVideoSurfaceViewClick() {
        try {
            // Portrait: toggles the controls with the movieOption fades unless an animation is
            // running. Landscape: passes target 1 to dispatchAnimation, which moves between the
            // modes.
            Timber.d("-->PlayerFragment#onVideoSurfaceViewClick()");
            BLog.d("-->PlayerFragment#onVideoSurfaceViewClick()");

            /* 縦画面の場合 */
            if (isPortrait()) {

                /* プレイヤーオプションフェードイン */
                if (playerLayout.getVisibility() != View.VISIBLE && !isAmimating) {
                    movieOptionFadeIn();
                }

                /* プレイヤーオプションフェードアウト */
                if (playerLayout.getVisibility() == View.VISIBLE && !isAmimating) {
                    handler.removeCallbacks(movieOptionFadeOutRunnable);
                    movieOptionFadeOut();
                }
               /* 横画面の場合 */
            } else {
                // The margin is read but not used further.
                int topMargin = ((RelativeLayout.LayoutParams) nextPrevMovieLayout.getLayoutParams()).topMargin;
                dispatchAnimation(1);
            }

        } catch (Exception e) {
            Timber.e(e, "");
            Timber.e("PlayerFragment#onVideoSurfaceViewClick()", e);
            BLog.e("PlayerFragment#onVideoSurfaceViewClick()", e);

        } finally {
            Timber.d("<--PlayerFragment#onVideoSurfaceViewClick()");
            BLog.d("<--PlayerFragment#onVideoSurfaceViewClick()");
        }
    }

    /**
     * OnClick イベントリスナ playPause / playPauseCenter函数
     */
    private void playPauseOnClick(View v) {
        try {
            // A selected toggle means playing. Pausing stops putvl, pauses and logs history.
            // Resuming streamed content first requests play parameters again and plays only on an
            // S result; downloaded content plays at once.
            Timber.d("-->PlayerFragment#playPauseOnClick()");
            BLog.d("-->PlayerFragment#playPauseOnClick()");

            /* 縦画面の場合 */
            if (isPortrait()) {
                /* プレイヤーオプションのフェードアウト予約を解除 */
                handler.removeCallbacks(movieOptionFadeOutRunnable);
            }

            if (playPause == null || playPauseCenter == null) {
                return;
            }

            // Either toggle counts, since both are kept in the same state.
            if (playPause.getSelected() || playPauseCenter.getSelected()) {
                if (putvlTimer != null) {
                    putvlTimer.cancel();
                    putvlTimer = null;
                }

                videoSurfaceView.pause();
                isPlaying = false;
                // The stop position is written to history at every manual pause.
                logHistory();

                setSelected(playPause, false);
                setSelected(playPauseCenter, false);

            } else {
                // Set before the asynchronous check finishes, so isPlaying is already true while
                // the request is pending.
                isPlaying = true;

                if (!isDownloadPlay) {
                    /* 再生パラメータ取得V２Task */
                    PlayerParamV2RequestBean requestBean = new PlayerParamV2RequestBean();
                    // The request identifies the album, the content and the device code.
                    requestBean.setComposed_contents_id(album_contents_id);
                    requestBean.setContents_id(contents_id);
                    requestBean.setDevice_cd(NPFHelper.getDeviceCd());

                    PlayerParamV2Task task = new PlayerParamV2Task();
                    task.setListener(new PlayerParamV2TaskListener() {
                        @Override
                        public void playerParamV2OnResponse(PlayerParamV2ResponseBean responseBean) {
                            // Result codes starting with S mean success. Anything else releases
                            // the player and shows the server's message.
                            if (responseBean.getHead().getResultCode().startsWith("S")) {
                                progressBar.setVisibility(View.GONE);
                                videoSurfaceView.play();
                                // Reports every 30 s, starting at once. A timer is created only
                                // when none exists, so repeated plays do not stack timers.
                                if (putvlTimer == null) {
                                    putvlTimer = new Timer(true);
                                    putvlTimer.schedule(new PutvlTimerTask(), 0, 30 * 1000);
                                }

                                setSelected(playPause, true);
                                setSelected(playPauseCenter, true);

                            } else {
                                /* プレイヤーアンロック */
                                purge();

                                ((ModuleBaseCompatActivity) getActivity()).showAlert(responseBean.getHead().getMessage());
                            }
                        }

                        // A failed request releases the player and shows the exception through the
                        // activity.
                        @Override
                        public void playerParamV2OnException(Exception e) {
                            /* プレイヤーアンロック */
                            purge();

                            ((ModuleBaseCompatActivity) getActivity()).showError(e);
                        }

                        // A maintenance answer releases the player and shows the maintenance
                        // screen.
                        @Override
                        public void playerParamV2OnMentenance(BaseResponseBean responseBean) {
                            /* プレイヤーアンロック */
                            purge();

                            ((ModuleBaseCompatActivity) getActivity()).showMaintain(responseBean);
                        }
                    });
                    // The toggles are selected only in the response handler, after the check
                    // succeeds.
                    task.execute(requestBean);

                } else {
                    // Downloaded playback skips the parameter check and plays at once.
                    progressBar.setVisibility(View.GONE);
                    videoSurfaceView.play();
                    if (putvlTimer == null) {
                        putvlTimer = new Timer(true);
                        putvlTimer.schedule(new PutvlTimerTask(), 0, 30 * 1000);
                    }

                    setSelected(playPause, true);
                    setSelected(playPauseCenter, true);
                }
            }

            /* 縦画面の場合 */
            if (isPortrait()) {
                /* プレイヤーオプションのフェードアウトを予約 */
                handler.postDelayed(movieOptionFadeOutRunnable, 10 * 1000L);
            }

        } finally {
            Timber.d("<--PlayerFragment#playPauseOnClick()");
            BLog.d("<--PlayerFragment#playPauseOnClick()");
        }
    }

    private class PutvlTimerTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer thread and does the work on the main handler: it sends the current
            // position through NPFHelper and records it in playPos. If the helper is not ready,
            // playback stops with an error alert.
            handler.post(new Runnable() {
                public void run() {
                    if (videoSurfaceView != null) {
                        try {
                            npfHelper.putvlProcess(videoSurfaceView.getCurrentPosition());
                            playPos = videoSurfaceView.getCurrentPosition();
                        } catch (NPFNotPreparationException e) {
                            BLog.e(e.getMessage(), e);
                            // Stops playback, releases resources and shows the code and message.
                            showErrorMessage(e.getErrCd(), e.getErrMsg());
                        }
                        playPos = videoSurfaceView.getCurrentPosition();
                    }
                }
            });
        }
    }

    /**
     * OnClick イベントリスナ 画面ロック函数
     */
    private void lockSdreenOnClick(View v) {
        // Pins the requested orientation to the current one and stores which one it was in the
        // preference, then restarts the portrait fade.
        try {
            Timber.d("-->PlayerFragment#lockScreenOnClick()");
            BLog.d("-->PlayerFragment#lockScreenOnClick()");

            com.brinoren.sfs.common.core.Preference.setLockScreen(true);
            if (isPortrait()) {
                com.brinoren.sfs.common.core.Preference.setLockScreenOrientation(true);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                com.brinoren.sfs.common.core.Preference.setLockScreenOrientation(false);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            /* 縦画面の場合 */
            if (isPortrait()) {
                /* プレイヤーオプションのフェードアウトを予約 */
                handler.postDelayed(movieOptionFadeOutRunnable, 10 * 1000L);
            }

        } finally {
            Timber.d("<--PlayerFragment#lockScreenOnClick()");
            BLog.d("<--PlayerFragment#lockScreenOnClick()");
        }
    }

  // method =====================================================================

  /**
   * 前・次の動画再生ボタンを押下した時の処理を行います。
   *
   * @param v ビュー
   */
  private void playPrevNextClick(View v) {
    try{
      // Stops the current video and locks the controls, then asks the listener for the neighbour.
      // The controls stay blocked when this returns, until a later player callback unblocks them.
      Timber.d("-->PlayerFragment#playPrevNextClick()");
      BLog.d("-->PlayerFragment#playPrevNextClick()");

      // purge comes first, so the timers and the helper stop and no report is sent for the old
      // video.
      purge();

      blockPlayer(true);

      if (isPortrait()) {
        handler.removeCallbacks(movieOptionFadeOutRunnable);
      }

      // Clicks always pass a view, so the old stream is stopped here.
      if (v != null) {
        videoSurfaceView.stop();
      }

      setSelected(playPause, false);
      setSelected(playPauseCenter, false);

      ImageView targetPrev = (v != null) ? playPrev : null;
      ImageView targetNext = (v != null) ? playNext : null;

      if (contentsType == 1) {
        if (onPlayerActionListener != null) {
          // Either next button leads to onPlayNext, and either previous button to onPlayPrev.
          if (v == playNext || v == playNextPortrait) {
            onPlayerActionListener.onPlayNext();
          } else if (v == playPrev || v == playPrevPortrait) {
            onPlayerActionListener.onPlayPrev();
          }
        }
      }

      // If the portrait controls are still visible, they fade 10 s later.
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
    // Portrait toggles the menu directly and re-arms the 10 s fade; landscape goes through the
    // mode machine with target 2.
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

    // Finds the caption line for position (ms) in the active language by halving an index range
    // between minIndex and maxIndex. It returns null when caption data, a language or the list is
    // missing. When the range empties, it returns the last examined line, and setSubtitle checks
    // that line against the time before showing it.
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
    // Display name to label id to list of lines; the list exists only after that language has been
    // fetched.
    List<NPFCaptionResponseBean.TextlineAttr> subtitleList =
      (subttlXmlBean2.getSubttlMap().get(subtitleLangMap.get(activeSubtitleLang)));

    if (subtitleList == null || subtitleList.size() == 0) {
      return null;
    }

    // The search starts in the middle: a list of 7 lines starts at index 3.
    int findPositionFloor = (int) Math.floor(subtitleList.size() / 2);

    int minIndex = 0;
    int maxIndex = subtitleList.size() - 1;

    NPFCaptionResponseBean.TextlineAttr subtitle = subtitleList.get(subtitleList.size() / 2);

    // current時間がstartとendの間にあるかどうかが判定の基本となる
    do {
      // A hit needs start < t < end strictly.
      if (floatFormat(subtitle.getStart()) < currentTextTime) {
        if (currentTextTime < floatFormat(subtitle.getEnd())) {
          return subtitle;
        }
      }

      // At or before this line's start the search continues in the lower half; at or after its
      // end, in the upper half.
      if (currentTextTime <= floatFormat(subtitle.getStart())) {
        // 前半の中央へ移動
        maxIndex = findPositionFloor - 1;
      } else {
        if (floatFormat(subtitle.getEnd()) <= currentTextTime) {
          // 後半の中央へ移動
          minIndex = findPositionFloor + 1;
        } else {
          return null;
        }
      }

      // これ以上絞り込めない場合は探索を終える
      if (maxIndex < minIndex) {
        break;
      }

      // 現在の位置
      int current = (minIndex + maxIndex) / 2;
      subtitle = subtitleList.get(current);
      findPositionFloor = current;
    } while (minIndex <= maxIndex);

    return subtitleList.get(findPositionFloor);
  }

  private float floatFormat(String time) {
    // Converts an HH:mm:ss.SSS caption time to seconds: 00:01:23.500 gives 0 * 3600 + 1 * 60 + 23
    // + 0.5 = 83.5. Text that cannot be parsed gives 0.
    float startTimeFloat = 0.0f;
    Calendar startCalender;
    // A new formatter is built on each call; this method runs several times per 250 ms tick.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.JAPAN);
    Date startTimeDate = null;
    try {
      startTimeDate = simpleDateFormat.parse(time);
      startCalender = Calendar.getInstance();
      startCalender.setTime(startTimeDate);
      startTimeFloat += (float) startCalender.get(Calendar.HOUR_OF_DAY) * 60 * 60;
      startTimeFloat += (float) startCalender.get(Calendar.MINUTE) * 60;
      startTimeFloat += (float) startCalender.get(Calendar.SECOND);
      startTimeFloat += (float) startCalender.get(Calendar.MILLISECOND) / 1000;
    } catch (ParseException e) {
      Timber.e("字幕表示時間の計算でエラーが発生しました。", e);
      BLog.e("字幕表示時間の計算でエラーが発生しました。", e);
      return 0;
    }
    return startTimeFloat;
  }

  /**
   * 字幕をセットします。
   */
  private void setSubtitle() {
    // Called every 250 ms. It keeps the cached line while the time lies inside it, and searches
    // only when the time has moved before its start or past its end. It then shows the line if the
    // time falls within it, or hides the caption area. With no language chosen it returns at once,
    // without clearing anything.
    if (TextUtils.isEmpty(activeSubtitleLang)) {
      return;
    }

    // 再生時間取得しテキスト検索
    float currentTextTime = (float) videoSurfaceView.getCurrentPosition() / 1000f;

    // 現在の字幕が再生位置から外れている場合のみ検索する
    if (currentTextline2 != null) {
      // Time before the cached line: the video was sought backwards.
      if (currentTextTime < floatFormat(currentTextline2.getStart())) {
        NPFCaptionResponseBean.TextlineAttr textline = searchCurrentSubtitle(videoSurfaceView.getCurrentPosition());
        // When the search finds nothing, the previous line and the display stay as they are.
        if (textline == null) {
          return;
        }
        currentTextline2 = textline;
      } else {
        // Time past the cached line's end: the next line, or a gap.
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

    // The position is read again after the search.
    currentTextTime = (float) videoSurfaceView.getCurrentPosition() / 1000f;

    if (floatFormat(currentTextline2.getStart()) <= currentTextTime &&
      currentTextTime <= floatFormat(currentTextline2.getEnd())) {

      // When the same text is already shown, nothing is set.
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
      // The time lies outside the line, between captions, so the area is hidden and emptied.
      subtitleLayout.setVisibility(View.GONE);
      outlineTextView.setText("");
    }

    if (currentTextline2 == null) {
      Timber.w("字幕情報がありません。");
      BLog.w("字幕情報がありません。");
      return;
    }

    // The caption's line count sets the view's height before the area is shown.
    if (TextUtils.isEmpty(outlineTextView.getText())) {
      // 表示する必要がない
    } else {
      outlineTextView.setLines(currentTextline2.getLineCnt());
      subtitleLayout.setVisibility(View.VISIBLE);
    }
  }

  private void bandOnOffClick(View v) {
    // Switches to automatic quality by storing bitrate 0 and putting the player in automatic mode.
    // Tag and stored value are compared as boxed Integers, so a tap while 0 is already stored does
    // nothing.
    if (v.getTag().equals(com.brinoren.sfs.common.core.Preference.getBitrate())) {
      return;
    }

    if (isPortrait()) {
      handler.removeCallbacks(movieOptionFadeOutRunnable);
    }
    com.brinoren.sfs.common.core.Preference.setBitrate(0);
    videoSurfaceView.playAutoBandWidth();

    // Only the Auto item (tag 0) is left selected.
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
      // Landscape: target 3 in mode 3 restarts the four 10 s fades.
      dispatchAnimation(3);
    }
  }

  private void bandClick(View v) {
    // Manual quality: highlights only the tapped band, stores its kbps tag and asks the player for
    // that rate. A band that is already stored is ignored.
    if (v.getTag().equals(com.brinoren.sfs.common.core.Preference.getBitrate())) {
      return;
    }

    // The controls stay blocked until a later player callback calls blockPlayer(false).
    blockPlayer(true);

    if (isPortrait()) {
      handler.removeCallbacks(movieOptionFadeOutRunnable);
    }
    ToggleTextView band = (ToggleTextView) v;

    for (ToggleTextView ToggleTextView : bands) {
      ToggleTextView.setSelected(false);
    }
    // Every band is cleared first, so toggle() leaves only this one selected.
    band.toggle();

    // The tag holds kbps, such as 1500 for a 1500000 bps rendition; the same value is stored and
    // passed to the player.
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
    // Portrait toggles the quality list directly and re-arms the 10 s fade; landscape uses target
    // 4.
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
    // Flips the toggle and stores it; complete() reads the toggle itself.
    if (nonStopPlay.getSelected()) {
      nonStopPlay.setSelected(false);
      com.brinoren.sfs.common.core.Preference.setNonStopFlg(false);
    } else {
      nonStopPlay.setSelected(true);
      com.brinoren.sfs.common.core.Preference.setNonStopFlg(true);
    }

    // Portrait postpones the fade by removing the pending Runnable and posting it again.
    if (isPortrait()) {
      handler.removeCallbacks(movieOptionFadeOutRunnable);
      handler.postDelayed(movieOptionFadeOutRunnable, 10000L);
    } else {
      dispatchAnimation(5);
    }
  }

  private void fullScreenOnClick() {
    // Requests the opposite orientation. The lock flag stored is false when going to landscape and
    // true when going to portrait.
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
    // Landscape mode machine. Mode 1 is controls hidden, 2 is bar and prev/next shown, 3 is a menu
    // (subtitle or quality) open. Targets: 1 video tap, 2 subtitle button, 3 band picked, 4
    // quality button, 5 continuous play. Calls are ignored while an animation runs; onAnimationEnd
    // clears the flag.
    if (isAmimating) {
      return;
    }

    switch (target) {
      case 1:
        // A tap in mode 1 fades in and moves to 2; a second tap fades out and moves to 1.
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
        // The subtitle button in mode 2 opens the menu in place of the prev/next overlay and moves
        // to 3.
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
          // In mode 3 the subtitle button closes the menu if it is open, or switches to the menu
          // from the quality list; either way the mode goes back to 2.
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
        // Mode 3 only: picking a band keeps the menu up and restarts the four 10 s timers.
        if (landScapeDisplayMode == 3) {
          android.util.Log.d("dispatchAnimation", "F");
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
        // The quality button in mode 2 opens the list, closes the menu and the prev/next overlay,
        // and moves to 3.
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
          // In mode 3 the quality button closes the list if it is open, or switches to it from the
          // menu.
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
        // Continuous play flips between modes 2 and 3 with no animation, and the four 10 s
        // fade-outs are restarted in every mode.
        if (landScapeDisplayMode == 2) {
          android.util.Log.d("dispatchAnimation", "I");
          landScapeDisplayMode = 3;
        } else if (landScapeDisplayMode == 3) {
          android.util.Log.d("dispatchAnimation", "J");
          landScapeDisplayMode = 2;
        }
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
    // The flag is raised before the orientation check; onAnimationEnd lowers it.
    if (isAmimating) {
      return;
    }
    isAmimating = true;

    // Portrait only: shows the bar and the enabled neighbour buttons with the shared fade-in;
    // visibleLayout runs when it ends.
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
      // Quality and subtitle buttons return to their saved visibility, not to VISIBLE.
      bitrateSetting.setVisibility(bitrateSettingVisibleState);
      setting.setVisibility(subtitleVisibleState);
      fullScreen.setVisibility(View.VISIBLE);
    }
  }

  /**
   * コントローラーをフェードアウトします。
   */
  private void movieOptionFadeOut() {
    // Nothing happens while paused, nor while another fade runs.
    if (isPaused) {
      // 一時停止中は何もしない
      return;
    }
    if(isAmimating) {
      return;
    }
    isAmimating = true;

    // Views are made visible so that the fade-out plays. onAnimationEnd hides them and calls
    // goneLayout afterwards.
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
      // The preview thumbnails fade with the bar.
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
    // Landscape bar: shown with a fade and hidden by playerLayoutFadeOutRunnable 10 s later. The
    // earlier Runnable is removed first, so only one is pending.
    if (isPaused) {
      // 一時停止中は何もしない
      return;
    }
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

    // Only the animation starts here; onAnimationEnd hides the views and resets to mode 1.
    if (playerLayout.getVisibility() == View.VISIBLE) {
      playerLayout.startAnimation(playerLayoutFadeOutAnimation);
      thumbnailLayout.startAnimation(playerLayoutFadeOutAnimation);
    }
  }

    private void nextPrevMovieLayoutFadeIn() {
        // Same pattern for the prev/next overlay, with the screenshot button fading alongside it
        // for members.
        if (this.isPaused) {
            return;
        }
        if (this.nextPrevMovieLayout.getVisibility() != View.VISIBLE) {
            this.handler.removeCallbacks(this.nextPrevMovieLayoutFadeOutRunnable);

            this.nextPrevMovieLayout.setVisibility(View.VISIBLE);
            this.nextPrevMovieLayout.startAnimation(this.nextPrevMovieLayoutFadeInAnimation);
            if (screenshotButton != null) {
                if (this.isMember && this.isDispScreenshotButton) {
                    screenshotButton.setVisibility(View.VISIBLE);
                    screenshotButton.startAnimation(this.nextPrevMovieLayoutFadeInAnimation);
                }
            }
            this.handler.postDelayed(this.nextPrevMovieLayoutFadeOutRunnable, 10 * 1000);
        }
    }

    private void nextPrevMovieLayoutFadeOut() {
        // The screenshot button is set visible so it can fade with the overlay; onAnimationEnd
        // hides both.
        if (this.isPaused) {
            return;
        }
        if (this.nextPrevMovieLayout.getVisibility() == View.VISIBLE) {
            this.nextPrevMovieLayout.startAnimation(this.nextPrevMovieLayoutFadeOutAnimation);
            if (screenshotButton != null) {
                if (this.isMember && this.isDispScreenshotButton) {
                    screenshotButton.setVisibility(View.VISIBLE);
                    screenshotButton.startAnimation(this.nextPrevMovieLayoutFadeOutAnimation);
                }
            }
        }
    }

    private void menuLayoutFadeIn() {
        // Opens the subtitle menu and closes the quality list at once, with no animation, so only
        // one of them is visible.
        if (this.isPaused) {
            return;
        }
        if (menuLayout.getVisibility() != View.VISIBLE) {
            this.handler.removeCallbacks(this.menuLayoutFadeOutRunnable);

            this.menuLayout.setVisibility(View.VISIBLE);
            this.menuLayout.startAnimation(menuLayoutFadeInAnimation);
            this.handler.postDelayed(this.menuLayoutFadeOutRunnable, 10 * 1000);

            this.setting.setSelected(true);
            if (this.bitrateSettingLayout.getVisibility() == View.VISIBLE) {
                this.bitrateSetting.setSelected(false);
                this.bitrateSettingLayout.setVisibility(View.GONE);
            }
        }
    }

    private void menuLayoutFadeOut() {
        // The settings button is deselected even when the menu was already hidden.
        if (this.isPaused) {
            return;
        }
        if (menuLayout.getVisibility() == View.VISIBLE) {
            this.menuLayout.startAnimation(menuLayoutFadeOutAnimation);
        }
        this.setting.setSelected(false);
    }

    private void bitrateSettingLayoutFadeIn() {
        // Opens the quality list and closes the menu at once, mirroring menuLayoutFadeIn.
        if (this.isPaused) {
            return;
        }
        if (this.bitrateSettingLayout.getVisibility() != View.VISIBLE) {
            this.handler.removeCallbacks(this.bitrateSettingLayoutFadeOutRunnable);
            this.handler.postDelayed(this.bitrateSettingLayoutFadeOutRunnable, 10 * 1000);

            this.bitrateSettingLayout.setVisibility(View.VISIBLE);
            this.bitrateSettingLayout.startAnimation(bitrateSettingLayoutFadeInAnimation);

            this.bitrateSetting.setSelected(true);
            if (this.menuLayout.getVisibility() == View.VISIBLE) {
                this.setting.setSelected(false);
                this.menuLayout.setVisibility(View.GONE);
            }
        }
    }

    private void bitrateSettingLayoutFadeOut() {
        // The quality button is deselected even when the list was already hidden.
        if (this.isPaused) {
            return;
        }
        if (this.bitrateSettingLayout.getVisibility() == View.VISIBLE) {
            this.bitrateSettingLayout.startAnimation(bitrateSettingLayoutFadeOutAnimation);
        }
        this.bitrateSetting.setSelected(false);
    }

    // ////////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // シークバーに対してのリスナー
    //
    // ////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Only drags by the user move the preview. Its bitmap and time follow the progress in ms,
        // and its left margin tracks the thumb's left edge minus an offset for the device and
        // orientation.
        if (fromUser) {
            try {
                setThumbnailWithMiliSecond(progress);

                Rect r = thumbnailSeekBar.getSeekBarThumb().getBounds();
                Timber.d("thumb:%d thumb:%d", r.left, thumbnailSeekBar.getLeft() + r.left);
                BLog.d("thumb:%d thumb:%d", r.left, thumbnailSeekBar.getLeft() + r.left);

                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)
                        thumbnailLayout.getLayoutParams();

                if (isSmartPhone()) {
                    if (isPortrait()) {
                        int margin = (int) getResources()
                                .getDimension(R.dimen.player_seek_thumbnail_leftmargin_sp_port);
                        // The thumb's left bound is relative to the seek bar, less a portrait
                        // offset from dimensions.
                        mlp.leftMargin = r.left - margin;
                    } else {
                        // Landscape uses the landscape dimension less 15 dp, for phones and
                        // tablets alike.
                        int margin = (int) getResources()
                                .getDimension(R.dimen.player_seek_thumbnail_leftmargin_sp)
                                - RenewalUtil.convertDpToPx(
                                getActivity().getApplicationContext(), 15);
                        mlp.leftMargin = r.left - margin;
                    }
                } else {
                    if (isPortrait()) {
                        int margin = (int) getResources()
                                .getDimension(R.dimen.player_seek_thumbnail_leftmargin_tab_port);
                        mlp.leftMargin = r.left - margin;
                    } else {
                        int margin = (int) getResources()
                                .getDimension(R.dimen.player_seek_thumbnail_leftmargin_sp)
                                - RenewalUtil.convertDpToPx(
                                getActivity().getApplicationContext(), 15);
                        mlp.leftMargin = r.left - margin;
                    }
                }
                thumbnailLayout.setLayoutParams(mlp);

                // そのときの位置を取得
                double percent = thumbnailSeekBar.getPercent();
                Timber.d("%f", percent);
                BLog.d("%f", percent);
                if (isSmartPhone()) {
                    if (percent < 5.0) {
                        thumbnailL.setVisibility(View.VISIBLE);
                        thumbnailC.setVisibility(View.GONE);
                        thumbnailR.setVisibility(View.GONE);
                    } else if (percent > 85.0) {
                        thumbnailL.setVisibility(View.GONE);
                        thumbnailC.setVisibility(View.GONE);
                        thumbnailR.setVisibility(View.VISIBLE);
                    } else {
                        thumbnailL.setVisibility(View.GONE);
                        thumbnailC.setVisibility(View.VISIBLE);
                        thumbnailR.setVisibility(View.GONE);
                    }
                } else {
                    if (percent < 5.0) {
                        thumbnailL.setVisibility(View.VISIBLE);
                        thumbnailC.setVisibility(View.GONE);
                        thumbnailR.setVisibility(View.GONE);
                    } else {
                        thumbnailL.setVisibility(View.GONE);
                        thumbnailC.setVisibility(View.VISIBLE);
                        thumbnailR.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                Timber.e(e, "");
                Timber.e("PlayerFragment#onProgressChanged()", e);
                BLog.e("PlayerFragment#onProgressChanged()", e);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // While dragging, the preview is shown and held on screen by a zero-length fill-after
        // animation, and the pending fade-outs are cancelled so the controls stay up.
        try {
            if (this.playerLayout.getVisibility() == View.VISIBLE) {
                this.thumbnailLayout.setVisibility(View.VISIBLE);

                // 明示的に表示したままにする
                AlphaAnimation anim = new AlphaAnimation(1.0f, 1.0f);
                anim.setDuration(0);
                anim.setFillAfter(true);
                this.thumbnailLayout.startAnimation(anim);

                // Portrait has one fade to cancel, landscape four.
                if (this.isPortrait()) {
                    this.handler.removeCallbacks(this.movieOptionFadeOutRunnable);
                } else {
                    this.handler.removeCallbacks(this.playerLayoutFadeOutRunnable);
                    this.handler.removeCallbacks(this.nextPrevMovieLayoutFadeOutRunnable);
                    this.handler.removeCallbacks(this.menuLayoutFadeOutRunnable);
                    this.handler.removeCallbacks(this.bitrateSettingLayoutFadeOutRunnable);
                }
                // From here, updateMovieInfo stops moving the bar.
                trackingFlg = true;
            }
        } catch (Exception e) {
            Timber.e(e, "");
            Timber.e("PlayerFragment#onStartTrackingTouch()", e);
            BLog.e("PlayerFragment#onStartTrackingTouch()", e);
        }
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // 選択された時間にシークする
        final int progress;
        try {
            this.thumbnailLayout.setVisibility(View.GONE);

            if (this.playerLayout.getVisibility() == View.VISIBLE) {
                if (this.isPortrait()) {
                    this.handler.postDelayed(this.movieOptionFadeOutRunnable, 10 * 1000);
                } else {
                    this.handler.postDelayed(this.playerLayoutFadeOutRunnable, 10 * 1000);
                    this.handler.postDelayed(this.nextPrevMovieLayoutFadeOutRunnable, 10 * 1000);
                    this.handler.postDelayed(this.menuLayoutFadeOutRunnable, 10 * 1000);
                    this.handler.postDelayed(this.bitrateSettingLayoutFadeOutRunnable, 10 * 1000);
                }

                // Progress is in ms because the bar's maximum is the duration.
                progress = seekBar.getProgress();
                if (!this.isDownloadPlay) {
                    final PlayerParamV2RequestBean reqBean = new PlayerParamV2RequestBean();
                    reqBean.setComposed_contents_id(album_contents_id);
                    reqBean.setContents_id(contents_id);
                    reqBean.setDevice_cd(NPFHelper.getDeviceCd());
                    final PlayerParamV2Task task = new PlayerParamV2Task();
                    task.setListener(new PlayerParamV2TaskListener() {

                        @Override
                        public void playerParamV2OnResponse(PlayerParamV2ResponseBean resBody) {

                            // Each outcome clears the flag, so the progress timer resumes moving
                            // the bar.
                            trackingFlg = false;

                            final String resultCode = resBody.getHead().getResultCode();
                            if (resultCode.startsWith("S")) {
                                // The seek runs on success only. The controls stay blocked until a
                                // later player callback; onSeekComplete hides the overlay.
                                videoSurfaceView.seekTo(progress);
                                blockPlayer(true);
                            } else {
                                purge();
                                ((ModuleBaseCompatActivity) getActivity()).showAlert(resBody.getHead().getMessage());
                            }
                        }

                        @Override
                        public void playerParamV2OnException(Exception e) {

                            trackingFlg = false;

                            purge();
                            ((ModuleBaseCompatActivity) getActivity()).showError(e);
                        }

                        @Override
                        public void playerParamV2OnMentenance(BaseResponseBean resBody) {

                            trackingFlg = false;

                            purge();
                            ((ModuleBaseCompatActivity) getActivity()).showMaintain(resBody);
                        }

                    });
                    task.execute(reqBean);
                } else {
                    // Downloaded content seeks at once, with no parameter check.
                    trackingFlg = false;
                    videoSurfaceView.seekTo(progress);
                    blockPlayer(true);
                }
            }
        } catch (Exception e) {
            Timber.e(e, "");
            Timber.e("PlayerFragment#onStopTrackingTouch()", e);
            BLog.e("PlayerFragment#onStopTrackingTouch()", e);
        }

    }

    // //////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // アニメーションリスナー
    //
    // //////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onAnimationEnd(Animation animation) {
        // The place where every fade finishes. While paused it does nothing. Otherwise it clears
        // isAmimating, then hides views or re-arms the next 10 s fades, depending on which
        // Animation instance ended and the current orientation.
        try {
            if (this.isPaused) {
                return;
            }

            this.isAmimating = false;
            if (isPortrait()) {
                if (animation == movieOptionFadeInAnimation) {
                    // Portrait work is posted to parentView, so it runs after this callback has
                    // returned.
                    parentView.post(new Runnable() {

                        @Override
                        public void run() {
                            visibleLayout();
                        }
                    });
                    // Controls that have faded in hide again 10 s later unless an interaction
                    // postpones it.
                    this.handler.postDelayed(this.movieOptionFadeOutRunnable, 10 * 1000);
                }
                if (animation == movieOptionFadeOutAnimation) {
                    // After the fade-out, every portrait overlay is hidden and both menu buttons
                    // are deselected before goneLayout.
                    parentView.post(new Runnable() {

                        @Override
                        public void run() {
                            playerLayout.setVisibility(View.GONE);
                            menuLayout.setVisibility(View.GONE);
                            bitrateSettingLayout.setVisibility(View.GONE);
                            thumbnailLayout.setVisibility(View.GONE);
                            playPrevPortrait.setVisibility(View.GONE);
                            playNextPortrait.setVisibility(View.GONE);
                            if (PlayerFragment.this.screenshotButton != null) {
                                PlayerFragment.this.screenshotButton.setVisibility(View.GONE);
                            }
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
                // A closed menu or list is removed from layout only once its fade has finished.
                if (animation == menuLayoutFadeOutAnimation) {
                    this.parentView.post(new Runnable() {
                        @Override
                        public void run() {
                            menuLayout.setVisibility(View.GONE);
                        }
                    });
                }
                if (animation == bitrateSettingLayoutFadeOutAnimation) {
                    this.parentView.post(new Runnable() {
                        @Override
                        public void run() {
                            bitrateSettingLayout.setVisibility(View.GONE);
                        }
                    });
                }
            }
            // Landscape: the end of the bar's fade-out closes everything and returns to mode 1. A
            // fade-in ending restarts its own 10 s timer and the bar's.
            if (!isPortrait()) {
                if (animation == playerLayoutFadeOutAnimation) {
                    this.playerLayout.setVisibility(View.GONE);
                    this.thumbnailLayout.setVisibility(View.GONE);
                    this.menuLayout.setVisibility(View.GONE);
                    this.bitrateSettingLayout.setVisibility(View.GONE);
                    this.landScapeDisplayMode = 1;
                }
                if (animation == nextPrevMovieLayoutFadeInAnimation) {
                    this.handler.removeCallbacks(this.playerLayoutFadeOutRunnable);
                    this.handler.removeCallbacks(this.nextPrevMovieLayoutFadeOutRunnable);
                    this.handler.postDelayed(this.playerLayoutFadeOutRunnable,
                            10 * 1000);
                    this.handler.postDelayed(this.nextPrevMovieLayoutFadeOutRunnable,
                            10 * 1000);
                }
                if (animation == nextPrevMovieLayoutFadeOutAnimation) {
                    this.nextPrevMovieLayout.setVisibility(View.GONE);
                    if (screenshotButton != null) {
                        this.screenshotButton.setVisibility(View.GONE);
                    }
                }
                if (animation == menuLayoutFadeInAnimation) {
                    this.handler.removeCallbacks(this.playerLayoutFadeOutRunnable);
                    this.handler.removeCallbacks(this.nextPrevMovieLayoutFadeOutRunnable);
                    this.handler.removeCallbacks(this.menuLayoutFadeOutRunnable);
                    this.handler.postDelayed(this.playerLayoutFadeOutRunnable,
                            10 * 1000);
                    this.handler.postDelayed(this.menuLayoutFadeOutRunnable,
                            10 * 1000);

                    // The end of the menu's fade-in hides the quality list.
                    this.bitrateSettingLayout.setVisibility(View.GONE);
                }
                if (animation == menuLayoutFadeOutAnimation) {
                    this.menuLayout.setVisibility(View.GONE);
                }
                if (animation == bitrateSettingLayoutFadeInAnimation) {
                    this.handler.removeCallbacks(this.playerLayoutFadeOutRunnable);
                    this.handler.removeCallbacks(this.nextPrevMovieLayoutFadeOutRunnable);
                    this.handler.removeCallbacks(this.bitrateSettingLayoutFadeOutRunnable);
                    this.handler.postDelayed(this.playerLayoutFadeOutRunnable,
                            10 * 1000);
                    this.handler.postDelayed(this.bitrateSettingLayoutFadeOutRunnable,
                            10 * 1000);

                    // The end of the quality list's fade-in hides the menu.
                    this.menuLayout.setVisibility(View.GONE);
                }
                if (animation == bitrateSettingLayoutFadeOutAnimation) {
                    this.bitrateSettingLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Timber.e(e, "");
            Timber.e("PlayerFragment#onAnimationEnd()", e);
            BLog.e("PlayerFragment#onAnimationEnd()", e);
        }
    }

    /**
     * 再生画面アニメーションのキャンセル
     */
    private void cancelAnimation() {
        // Cancels every fade and then clears the flag, the pending Runnables and the landscape
        // mode.
        this.movieOptionFadeInAnimation.cancel();
        this.movieOptionFadeOutAnimation.cancel();
        this.playerLayoutFadeInAnimation.cancel();
        this.playerLayoutFadeOutAnimation.cancel();
        this.nextPrevMovieLayoutFadeInAnimation.cancel();
        this.nextPrevMovieLayoutFadeOutAnimation.cancel();
        this.menuLayoutFadeInAnimation.cancel();
        this.menuLayoutFadeOutAnimation.cancel();
        this.bitrateSettingLayoutFadeInAnimation.cancel();
        this.bitrateSettingLayoutFadeOutAnimation.cancel();
        this.isAmimating = false;
        // アニメーションフラグをリセット
        initAnimationFlags();
    }

    private void initNPF() {
        // Creates the helper with the play parameters and the download flag, and makes this
        // fragment its caption and putvl listener. Any old putvl timer is cancelled first.
        try {
            Timber.d("-->playerFragment#initNPF()");
            if (putvlTimer != null) {
                putvlTimer.cancel();
            }

            if (dataAttr2 == null) {
                if (getActivity() instanceof PlayerBaseCompatActivity) {
                    // アクティビティが保持しているDataAttr2を使用する
                    dataAttr2 = ((PlayerBaseCompatActivity) getActivity()).dataAttr2;
                }
            }

            // onAfterCreate calls this before startMovie, which uses the helper.
            this.npfHelper = new NPFHelper(getActivity().getApplicationContext(), this.dataAttr2, isDownloadPlay);
            this.npfHelper.setGetNPFCaptionTaskListener(this);
            this.npfHelper.setGetNPFSubttlListTaskListener(this);
            this.npfHelper.setNpfPutvlTaskListener(this);
        } finally {
            Timber.d("<--playerFragment#initNPF()");
        }
    }

    private void getSubttlLanguages() {
        // Requests the caption language list only when a DFXP URL is set; the answer arrives in
        // getNPFCaptionTaskOnResponse.
        try {
            Timber.d("-->playerFragment#getSubtlLanguages()");
            BLog.d("-----> start getSubttlLanguages()");

            if (this.dataAttr2 == null) {
                return;
            }
            if (this.dataAttr2.getSubtitle() == null) {
                return;
            }
            if (this.dataAttr2.getSubtitle().getDfxp() == null) {
                return;
            }
            if (TextUtils.isEmpty(this.dataAttr2.getSubtitle().getDfxp().getUrl())) {
                Timber.d("字幕なし");
                BLog.d("字幕なし");
                return;
            }

            if (npfHelper == null) {
                // Fallback helper built without the download flag.
                npfHelper = new NPFHelper(getActivity().getApplicationContext(), this.dataAttr2);
            }

            npfHelper.getCaptionProcess();
        } finally {
            Timber.d("<--playerFragment#getSubtlLanguages()");
            BLog.d("<----- end getSubttlLanguages()");
        }
    }

    private class DurationTimerTask extends TimerTask{

        @Override
        public void run() {
            try {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        videoSurfaceView.pause();
                        purge();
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
     * 字幕リストを取得する
     */
    private void getSubttlList(String labelId) {
        // Requests the lines for one label id; they arrive in getNPFSubttlListTaskOnResponse.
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
     * Locks the controls, starts the helper's session and loads the URL at continuePlayPos. A call
     * after a prepare switches playlists in place instead. The controls unlock in onPrepared or in
     * a player callback.
     */
    private void startMovie() {

        try {
            Timber.d("-->playerFragment#startMovie()");

            blockPlayer(true);

            npfHelper.startMovie();

            // When the fragment is already detached, only the helper has been started.
            if (getActivity() == null) {
                return;
            }

            // 画面タイトル名設定
            initMovieTitle();

            // で次のボタンあれば設定する
            initPlayNextPrev();

            // プレイヤーの初期化
            int continuePlayPos = this.continuePlayPos;
            // The URL comes from the play parameters; they must be set by now.
            String url = dataAttr2.getPlayparam().getUrl();
            // The first load uses setPlayPath. Once prepared, changePlaylist reuses the player,
            // and isPrepared is cleared until the next onPrepared.
            if (isPrepared == false) {
                videoSurfaceView.setPlayPath(url, continuePlayPos, false);
            } else {
                // プレイリスト切替
                videoSurfaceView.changePlaylist(url, continuePlayPos);
                isPrepared = false;
            }

            // With no restored state, isPlaying is set so that onPrepared starts playback.
            if (this.setState == false) {
                // 再生する
                isPlaying = true;
                this.setState = false;
            }
            // Clears the flag that onResume set.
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
        // The player disallows input, so the controls are blocked on the main thread.
        try {
            Timber.d("-->playerFragment#PacPlayer#onKeyDisable()");
            BLog.i("PacPlayer#onKeyDisable");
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
        // Unblocks the controls on the main thread. If the activity came back from the background,
        // the video is kept paused and the toggles show paused.
        try {
            Timber.d("-->playerFragment#PacPlayer#onKeyEnable()");
            BLog.i("PacPlayer#onKeyEnable");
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
        // After preparation, buffering below 100 % locks the controls and 100 unlocks them: 60
        // shows the overlay, 100 hides it. Before onPrepared the values are only logged.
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

        // Runs once the media is ready. It builds the quality items, plays or unlocks depending on
        // isPlaying, starts the 250 ms progress timer and the putvl timer, fetches caption
        // languages and thumbnails, and registers viewing history.
        try {
            Timber.d("-->playerFragment#PacPlayer#onPrepared()");
            BLog.i("PacPlayer#onPrepared");

            //帯情報設定開始
            initBandInfo();
            //帯情報設定確認
            setBandInfo();

            // Playing: both toggles are selected and the progress timer is restarted.
            if (isPlaying) {

                videoSurfaceView.play();
                setSelected(playPause,true);
                setSelected(playPauseCenter,true);
                isPlaying = true;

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

                // The putvl period comes from NPFHelper in seconds and is converted to ms below.
                int interval = NPFHelper.VL_INTERVAL_SEC;
                // VL_INTERVAL_SEC秒ごとにputVl通信
                putvlTimer = new Timer(true);
                putvlTimer.schedule(new PutvlTimerTask(), 0, interval * 1000);

                // VOD以外は時間経ったら強制的に終了する
                if(isVod == false && duration != 0){
                    durationTimer = new Timer(true);
                    durationTimer.schedule(new DurationTimerTask(), duration);
                }

            } else {
                // Not playing: the timer still refreshes the display, and the controls unlock.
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

            // With play parameters, the full preview frames and spinners are used; without, the
            // mini frames and no spinners.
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

            // A new cache on each prepare, loading from the first thumbnail.
            thumbnailCacheManager = new ThumbnailCacheManager(smalls, getActivity().getBaseContext());
            thumbnailCacheManager.setThumbnailCacheManagerListener(this);
            thumbnailCacheManager.getThumbnailsFromWeb(0);

            setVisible(progressBar,View.GONE);

            // From here, buffering callbacks drive blockPlayer, and the next startMovie uses
            // changePlaylist.
            isPrepared = true;
            this.isAdjustSurfaceView = false;
            registMovieHistory();

            // Downloaded playback reports the viewing online when a connection exists, and stores
            // a row in the local database otherwise.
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

    private void  registMovieHistory() {
        // VOD only: registers the movie id with the album id. A response carrying complete
        // viewing-limit info is passed to the listener.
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
                        // All four fields must be present; otherwise the response is only logged.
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
            // Executed through the instrumentation helper when the task is an AsyncTask, and
            // directly otherwise.
            if (!(task instanceof AsyncTask)) {
                task.execute(beans);
            } else {
                AsyncTaskInstrumentation.execute((AsyncTask) task, beans);
            }

        }finally {
            Timber.d("<--playerFragment#registMovieHistory()");
        }
    }

    private void sendRegistContentsViewingHistory() {
        // Builds the request from a download entity and converts its viewing time from ms to
        // seconds: 123456789000 ms becomes 123456789. The outcome is only logged.
        Timber.d("sendRegistContentsViewingHistory() start !! ");

        //RegistContentsViewingHistoryEntityのセット
        RegistContentsViewingHistoryEntity entity = RegistContentsViewingHistoryEntity.getVodDownloadEntity(album_contents_id, contents_id);

        //リクエストパラメータをセット
        RegistContentsViewingHistoryRequestBean requestBean = new RegistContentsViewingHistoryRequestBean();

        requestBean.setComposed_contents_id(entity.composed_contents_id);
        requestBean.setContents_id(entity.contents_id);
        requestBean.setContents_kind(entity.contents_kind);
        requestBean.setDownload(entity.download);
        requestBean.setViewing_datetime((int)(entity.viewing_datetime / 1000));

        //視聴履歴登録リクエストタスク
        RegistContentsViewingHistoryTask sendTask = new RegistContentsViewingHistoryTask();
        //リスナーのセット
        sendTask.setListener(new RegistContentsViewingHistoryTaskListener() {
            @Override
            public void RegistContentsViewingHistoryOnResponse(RegistContentsViewingHistoryResponseBean bean) {
                Timber.d("sendRegistContentsViewingHistory() : RegistContentsViewingHistoryOnResponse() start !! ");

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

        // Stores the video size. The surface is refitted once until onPrepared clears the flag;
        // later reports only update the stored size.
        try {
            Timber.d("-->playerFragment#PacPlayer#onVideoSizeChanged");
            Timber.d("playerFragment#PacPlayer#onVideoSizeChanged w:【%d】 h:【%d】", width, height);
            BLog.i("PacPlayer#onVideoSizeChanged w:【%d】 h:【%d】", width, height);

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
        // The end of the media goes to complete(); its exceptions are logged here.
        try {
            Timber.d("-->playerFragment#PacPlayer#onCompletion()");
            BLog.i("PacPlayer#onCompletion");
            complete();
        } catch (Exception e) {
            Timber.e(e, "");
            Timber.e("PlayerFragment#PacPlayer#onCompletion()", e);
            BLog.e("PlayerFragment#onCompletion()", e);
        } finally {
            Timber.d("<--playerFragment#PacPlayer#onCompletion()");
        }
    }

	private void complete(){
		// Ends playback. With continuous play selected and a next episode, it asks for the next
		// one. Otherwise it disables seeking, subtitles and play, and tells the host activity that
		// playback completed. The progress timer and the thumbnail cache stop in both cases.
		boolean isNext = false;
		
		// The portrait and landscape branches do the same thing.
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
			thumbnailCacheManager.purge();
		}

		// タイマーを終了する
		if (progressTimer != null) {
			progressTimer.cancel();
			progressTimer = null;
		}

		// ネクストが存在しない場合は操作を無効化する
		if (!isNext) {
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
		// Hides the overlay and syncs the toggles with the player; the controls stay locked until
		// a later callback unblocks them.
		try {
			Timber.d("-->playerFragment#PacPlayer#onSeekComplete()");
			BLog.i("PacPlayer#onSeekComplete");
			progressBar.setVisibility(View.GONE);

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
		// Only logged; returning false leaves handling to the player.
		Timber.d("playerFragment#PacPlayer#onInfo what:【%d】 extra:【%d】", arg1, arg2);
		BLog.i("PacPlayer#onInfo what:【%d】 extra:【%d】", arg1, arg2);

		return false;
	}

	@Override
	public boolean onError(BgnExoPlayer bgnExoPlayer, final int arg1, final int arg2) {
		// Builds a message from the error codes and shows it after releasing the player. Code
		// 100/550 shows the line-state message and returns true; every other path returns false.
		try {
			Timber.d("-->playerFragment#PacPlayer#onError()");
			Timber.e("playerFragment#PacPlayer#onError what:【%d】 extra:【%d】", arg1, arg2);
			BLog.e("PacPlayer#onError what:【%d】 extra:【%d】", arg1, arg2);
			progressBar.setVisibility(View.GONE);

			String message = "";

			// For code 1, the message becomes the base text followed by (1/extra): extra -3 gives
			// (1/-3), and -1 gives (1/-1).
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
				// Line-state error: released and shown separately, and reported as handled.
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
				// Any other code: the unknown-error text with both codes appended.
				message = getString(R.string.live_pacplayer_unknown_error)
						+ String.format(Locale.JAPAN, "(%d/%d)", arg1, arg2);
			}

			// The dialog is shown in a later main-thread message, after purge.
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
		// A type 0 error close to the end (under 3000 ms left while playing) counts as finishing:
		// complete() runs, the history entry is removed and true is returned. For example, 598500
		// of 600000 ms leaves 1500.
		try {
			Timber.d("-->playerFragment#PacPlayer#onError()");
			Timber.e(String.format("playerFragment#PacPlayer#onError error_type:【%d】 message:【%s】", error_type, message));
			progressBar.setVisibility(View.GONE);

			// The incoming message is only logged; the text shown is built from string resources.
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
					// Downloaded content gets a source-error message; streamed content gets the
					// connection error with the type.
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

							// Both activity base types are handled for showing the dialog.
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
		// Checks the stored bitrate against the bands. With no player, or when no non-auto band is
		// at or below the stored value, Auto is selected and 0 is stored. Bands are scanned in
		// list order: Auto,3000,1500,800 with stored 2000 matches 1500, and stored 500 matches
		// none.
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
		for (int i=0; i<bands.size(); i++) {
			// The tag is an Integer kbps; parsing it from text gives an int to compare.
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
		// -1 from the player means it has no rate data; nothing is changed.
		int cntABR = videoSurfaceView.getNumABR();
		if (dataAttr2 == null || cntABR == -1) {
			return;
		}

		// Without rendition info, the quality button is hidden, and it stays hidden when controls
		// reappear.
		if (dataAttr2.getRenditioninfo() == null) {
			bitrateSetting.setVisibility(View.GONE);
			bitrateSettingVisibleState = View.GONE;
			return;
		}

		LayoutInflater inflater = LayoutInflater.from(getActivity());
		LinearLayout bandList = (LinearLayout) view.findViewById(R.id.bandList);
		// Old items are removed, so the repeated calls from adjustLayout, visibleLayout and
		// onPrepared do not duplicate them.
		bandList.removeAllViews();
		bands.clear();

		int cnt = dataAttr2.getRenditioninfo().length;
		if (0 < cnt) {
			// Each rendition i gets its name and the tag bitRates[1 + i] / 1000; index 0 of the
			// array is skipped. Rates 800000, 1500000 and 3000000 at indices 1 to 3 give tags 800,
			// 1500 and 3000.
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
			band.setTag(0);
			bands.add(0, band);

			// Every item gets this fragment as listener and goes into bandList in the same order.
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
		// In automatic mode it highlights Auto plus the band matching the rate the player is
		// using: the first band in order whose kbps is at or below it. Playing at 2000000 bps
		// gives 2000, which matches 1500 in Auto,3000,1500,800. In manual mode it selects the
		// first band at or below the stored rate.
		if (videoSurfaceView == null) {
			return;
		}

		int selectedBitrate = com.brinoren.sfs.common.core.Preference.getBitrate();
		int newPosition = -1;
		if (selectedBitrate == 0) {

			for (ToggleTextView band : bands) {
				if (band.getTag().equals(0)) {
					band.setSelected(true);
				} else {
					band.setSelected(false);
				}
			}

			// The player's rate is in bps and is divided by 1000 to compare with the kbps tags.
			int newBitrate = videoSurfaceView.getVideoBitRate() / 1000;
			for (int i=0; i<bands.size(); i++) {
				int bitrate = Integer.parseInt(bands.get(i).getTag().toString());
				if (bitrate <= newBitrate && bitrate != 0) {
					newPosition = i;
					break;
				}
			}

			// Below every band, only Auto stays highlighted.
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
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			// Older platforms need the deprecated setBackgroundDrawable.
			v.setBackgroundDrawable(ResourceHelper.getDrawable(getActivity(), drawable));
		} else {
			v.setBackground(ResourceHelper.getDrawable(getActivity(), drawable));
		}
	}

	private void subtitleButtonSelect(RadioButton button, boolean isSelect) {
		// Selection is shown by background only. Only the true branch updates
		// selectedSubtitleButton, so deselecting a button keeps the reference.
		if (button == null) {
			return;
		}

		if(isSelect) {
			setViewBackground(button, R.drawable.shape_module_vod_detail_player_subtitle_button_background);
			selectedSubtitleButton = button;
			return;
		}

		setViewBackground(button, R.drawable.shape_module_vod_detail_player_subtitle_button_off_background);
	}

	private void allSubtitleOff() {
		// Draws every subtitle button with the off background.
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
			// the line shown stays no longer: setSubtitle leaves it alone while no language is chosen
			outlineTextView.setText("");

		} else {
			// The displayed text is the key into subtitleLangMap.
			activeSubtitleLang = button.getText().toString();

			if (subtitleLayout != null) {
				subtitleLayout.setVisibility(View.VISIBLE);
			}
		}
		// The cached line belonged to the previous language, so setSubtitle must search afresh.
		currentTextline2 = null;
		outlineTextView.setText("");

		Timber.d("字幕表示【%s】", activeSubtitleLang);
		BLog.i("字幕表示【%s】", activeSubtitleLang);

		// Lines are requested only for a label id that is not yet in the map.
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
		// HLS mode -1 shows placeholders and no bar, 0 is on-demand with times and seek bar, and 1
		// is live with a live label and no bar.
		if (videoSurfaceView == null) {
			return;
		}

		int hlsMode = videoSurfaceView.getHLSMode();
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
			// While playing, the player position is shown; otherwise the value saved in playPos.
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
			// The maximum is set to the duration in ms on every tick, so progress equals position.
			thumbnailSeekBar.setMax(movieDuration);

			// During a drag the bar is left to the finger; the time label still updates.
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

    private String convertTimeString(int time) {
        // Formats ms: 83500 gives 01:23, and 3723000 gives 1:02:03, because hours appear only when
        // non-zero.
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

        // The same bitmap and time go to all three frames; onProgressChanged decides which one is
        // visible.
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
        // When a thumbnail arrives, the preview at the current progress is redrawn.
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
        // Falls back to the mini frames and hides the spinners.
        Timber.w("thumbnailOn404");
        BLog.w("thumbnailOn404");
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
        // A back key press releases resources and consumes the event. Fragments do not receive key
        // events themselves, so the host has to forward them to this method.
        try {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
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
        // Releases per-video resources: both timers, the thumbnail cache, the caption data and
        // display, the helper's session and the network listener. It can run repeatedly, because
        // each piece is null-checked or set to null.
        Timber.d("purge : start ");
        try {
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
            // Caption data is dropped, so the next language response rebuilds it.
            if (subttlXmlBean2 != null) {
                subttlXmlBean2 = null;
                activeSubtitleLang = null;
                subtitleLayout.setVisibility(View.GONE);
                outlineTextView.setText("");

            }
            if (npfHelper != null) {
                npfHelper.purge();
            }

            // Network changes are ignored from here until onAfterCreate registers again.
            NetworkHelper.removeChangeNetworkListener(changeNetworkListener);

            changeViewHandler = null;
        } catch (Exception e) {
            Timber.e(e, "");
        } finally {
            Timber.d("purge : end ");
        }
    }

    /**
     * ネットワーク接続変化時のスクリーンショットボタンの表示切替えを行う。
     *
     * @param connected 接続中かどうか
     */
    private void changeByNetworkConnecting(boolean connected) {
        // Acts only when downloads are enabled. Regaining connectivity shows the screenshot button
        // for members; losing it hides the button and clears the display flag.
        Timber.d("check_connected : changeByNetworkConnecting() start !! : isConnected = " + connected);

        // Before the fragment is attached, the change is not applied.
        if (!isAdded()) {
            return;
        }

        if (!Preference.getVodDownloadEnabled()) {
            return;
        }
        if (connected) {
            Timber.d("check_connected : changeByNetworkConnecting() : isDispScreenshotButton = " + isDispScreenshotButton);
            if (!isDispScreenshotButton) {
                if (isMember) {
                    isDispScreenshotButton = true;
                    if (screenshotButton != null) {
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
        // Copies the language lists and resets the fetched lines. Then it builds the display-name
        // to label-id map pairwise by index, shows the subtitle button and builds the chooser.
        try {
            Timber.d("-->playerFragment#getNPFCaptionTaskOnResponse()");
            // SUCCESS
            Timber.d("字幕言語取得成功");
            BLog.i("字幕言語取得成功");
            if (subttlXmlBean2 == null) {
                subttlXmlBean2 = new NPFCaptionResponseBean();
            }

            subttlXmlBean2.setDisplayCntryList(npfCaptionResponseBean.getDisplayCntryList());
            subttlXmlBean2.setCntryList(npfCaptionResponseBean.getCntryList());

            // Fetched lines are discarded; each language is loaded the first time it is selected.
            subttlXmlBean2.setSubttlMap(null);
            subttlXmlBean2.setSubttlDoc(npfCaptionResponseBean.getSubttlDoc());
            subtitleLangMap = new HashMap<String, String>();
            List<String> displayCntryList = npfCaptionResponseBean.getDisplayCntryList();
            List<String> cntryList = npfCaptionResponseBean.getCntryList();

            // The loop runs over cntryList, so the display list must be at least as long.
            for (int i = 0; i < cntryList.size(); i++) {
                subtitleLangMap.put(displayCntryList.get(i), cntryList.get(i));
            }

            if (setting != null) {
                setting.setVisibility(View.VISIBLE);
                subtitleVisibleState = View.VISIBLE;
            }

            // The chooser is added to the current panel's scroll view.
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

        String key = fileNames.get(0);
        // 選択中の字幕言語がない場合には反映しない
        if (TextUtils.isEmpty(activeSubtitleLang)) {
            return;
        }
        // Stored under the label id, where searchCurrentSubtitle and setSubtitleLang look it up.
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
        // After too many failed sends, the whole player is released.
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
        // Prefixes the code in brackets when one exists: code E1 with text x gives 【E1】x.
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
        // Stops a playing video, releases resources and hides the overlay before the alert
        // appears.
        if (videoSurfaceView != null) {
            if (videoSurfaceView.isPlaying()) {
                videoSurfaceView.stop();
            }
        }
        purge();
        progressBar.setVisibility(View.GONE);
        ModuleBaseCompatActivity compatActivity = (ModuleBaseCompatActivity) getActivity();
        compatActivity.showAlert(errorMessage);
    }


    public boolean isPlay() {
        // Reads the player directly, not the isPlaying flag.
        return videoSurfaceView.isPlaying();
    }

    public void setContinuePlayPos(int continuePlayPos) {
        this.continuePlayPos = continuePlayPos;
    }

    public void setStartSec(int startSec) {
        // Seconds to ms: 90 gives 90000.
        continuePlayPos = startSec * 1000;
    }

    public void setDuration(int videoDuration) {
        // Seconds to ms; 0 disables the forced stop in onPrepared.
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
        // Delegates to the base class flag that onKeyEnable checks.
        setActivityPause(isActivityPause);
    }

    public boolean getIsActivityPause() {
        return isActivityPause();
    }

    public void setProgressBarVisibility(int visibility) {
        // Accepts only the three visibility constants; any other value is ignored.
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
        // Returns an empty string when there are no play parameters.
        if (dataAttr2 == null) {
            return "";
        }
        return dataAttr2.getPlayparam().getUrl();
    }

    private void logHistory() {
        // VOD only: records the stop position with the current time and the titles. A position at
        // or past the end, such as 600000 of 600000 ms, is stored as 0. The titles are stored only
        // when both are non-empty.
        if (!isVod) {
            return;
        }
        try {
            VodHistoryManager vodHistoryManager = new VodHistoryManager();
            VodHistoryManager.HistoryData historyData = vodHistoryManager.new HistoryData();

            historyData.setAlbumContentsId(album_contents_id);
            historyData.setContentsId(contents_id);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            String s_date = sdf.format(new Date());
            historyData.setEndDate(s_date);

            if (videoSurfaceView.getDuration() <= videoSurfaceView.getCurrentPosition()) {
                historyData.setStopPosition(0);
            } else {
                historyData.setStopPosition(videoSurfaceView.getCurrentPosition());
            }

            historyData.setThumbnailUrl(imageSmallUrl);

            String title = s_movieTitle;
            String subTitle = s_episodeTitle;
            if (title != null && title.length() > 0) {
                if (subTitle != null && subTitle.length() > 0) {

                    historyData.setTitle(title);
                    historyData.setStoryTitle(subTitle);
                }
            }
            // The data goes through the shared manager instance, keyed by content id.
            VodHistoryManager akamaiVodHistoryManager = VodHistoryManager.getInstance();
            akamaiVodHistoryManager.setContext(getActivity());

            akamaiVodHistoryManager.setData(getActivity(), contents_id, historyData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeHistory() {
        // VOD only: deletes the saved entry for this content and rewinds the player to 0.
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

        if (videoSurfaceView != null) {
            videoSurfaceView.seekTo(0);
        }
    }
}
