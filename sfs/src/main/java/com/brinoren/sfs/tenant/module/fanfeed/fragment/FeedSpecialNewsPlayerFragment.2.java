package com.brinoren.sfs.tenant.module.fanfeed.fragment;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.evtato.core.Preference;
import com.evtato.sdk.broker.listener.BgnBrokerListener;
import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.fanfeed.activity.attachment.FanfeedDetailCommonActivityFragmentAttachment;
import com.brinoren.sfs.tenant.module.music.service.SFSMusicPlayerService;
import com.brinoren.sfs.tenant.module.vod.manager.listener.ThumbnailCacheManagerListener;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.brinoren.sfs.tenant.module.vod.widget.OutlineTextView;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailImageView;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailSeekBar;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleTextView;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import timber.log.Timber;

/**
 * Video player fragment for a special-news feed item. It registers itself as the listener for its
 * own clicks, animations and seek bar, and for the player, broker, thumbnail and subscription
 * callbacks. setContentView, findViews and setListeners fill the view fields in that order, so
 * later steps rely on the earlier ones.
 */
public class FeedSpecialNewsPlayerFragment extends FeedSpecialNewsPlayerBaseFragment implements View.OnClickListener,
		Animation.AnimationListener, SeekBar.OnSeekBarChangeListener, OnBufferingUpdateListener, OnCompletionListener,
		OnDispStartListener, OnErrorListener, OnPlayerErrorListener, OnInfoListener, OnPreparedListener,
		OnSeekCompleteListener, OnVideoSizeChangedListener, OnKeyEnableListener, BgnBrokerListener,
		ThumbnailCacheManagerListener, FanfeedDetailCommonActivityFragmentAttachment.ICommonAttachmentListener,
		SubscriptionStatusInAppTaskListener {

	/** プレイヤー初期化用パラメータ（S） */
	protected String playerS;
	/** プレイヤー初期化用パラメータ（A） */
	protected String playerA;
	/** プレイヤー初期化用パラメータ（D） */
	protected String playerD;
	/** ビデオ再生画面（サーフェイス） */
	private VideoSurfaceView videoSurfaceView;
	/** ビデオ再生画面（親ビュー） */
	private RelativeLayout parentView;
	/** ビデオ再生画面（再生開始までのローディングプログレスバー） */
	private LinearLayout progressBar;
	/** ビデオ再生画面（スタート画像） */
	private RelativeLayout startImageBox;
	/** ビデオ再生画面（タイトル） */
	private LinearLayout movieTitleBox;
	/** ビデオ再生画面（タイトルテキスト） */
	private TextView movieTitle;
	/** ビデオ再生画面（サムネイル領域） */
	private LinearLayout thumbnailBox;
	/** ビデオ再生画面（プレイヤーレイアウト） */
	private LinearLayout playerLayout;
	/** ビデオ再生画面（プレイヤーコントローメニュー） */
	private LinearLayout menuLayout;
	/** ビデオ再生画面（ビットレート設定レイアウト） */
	private LinearLayout bitrateSettingLayout;
	/** ビデオ再生画面（次へ前へ　リレイアウト） */
	private RelativeLayout nextPrevMovieLayout;
	/** ビデオ再生画面（再生/一時停止） */
	private ToggleButton playPause;
	/** ビデオ再生画面（設定） */
	private ToggleButton setting;
	/** ビデオ再生画面（ビットレート） */
	private ToggleButton bitrateSetting;
	/** ビデオ再生画面（フルスクリーン） */
	private ToggleButton fullScreen;
	/** ビデオ再生画面（連続再生） */
	private ToggleButton nonStopPlay;
	/** ビデオ再生画面（シークバー） */
	private ThumbnailSeekBar thumbnailSeekBar;
	/** ビデオ再生画面（カレントタイムテキスト） */
	private TextView currentTime;
	/** ビデオ再生画面（エンドタイムテキスト） */
	private TextView endTime;
	/** ビデオ再生画面（プレイヤー左下）用プログレスバー */
	private ProgressBar thumbnailProgressBarL;
	/** ビデオ再生画面（プレイヤー中央下）用プログレスバー */
	private ProgressBar thumbnailProgressBarC;
	/** ビデオ再生画面（プレイヤー右下）用プログレスバー */
	private ProgressBar thumbnailProgressBarR;
	/** ビデオ再生画面（next前へ） */
	private ImageView playPrev;
	/** ビデオ再生画面（next次へ） */
	private ImageView playNext;
	/** ビデオ再生画面（Portrait next前へ） */
	private ImageView playPrevPortrait;
	/** ビデオ再生画面（Portrait next次へ） */
	private ImageView playNextPortrait;
	/** ビデオ再生画面（ローディング（サムネイル）領域） */
	private RelativeLayout thumbnailLayout;
	/** ビデオ再生画面（ローディング（サムネイル）領域左） */
	private RelativeLayout thumbnailL;
	/** ビデオ再生画面（ローディング（サムネイル）領域中央） */
	private RelativeLayout thumbnailC;
	/** ビデオ再生画面（ローディング（サムネイル）領域右） */
	private RelativeLayout thumbnailR;
	/** ビデオ再生画面（ローディング（サムネイル）左の背景画像） */
	private ImageView thumbnailBackgroundL;
	/** ビデオ再生画面（ローディング（サムネイル）中央の背景画像） */
	private ImageView thumbnailBackgroundC;
	/** ビデオ再生画面（ローディング（サムネイル）右の背景画像） */
	private ImageView thumbnailBackgroundR;
	/** ビデオ再生画面（ローディング（サムネイル）左のビュー） */
	private ThumbnailImageView thumbmailImageL;
	/** ビデオ再生画面（ローディング（サムネイル）中央のビュー） */
	private ThumbnailImageView thumbmailImageC;
	/** ビデオ再生画面（ローディング（サムネイル）右のビュー） */
	private ThumbnailImageView thumbmailImageR;
	/** ビデオ再生画面（ローディング（サムネイル）左の再生時間テキスト） */
	private TextView thumbnailTimeL;
	/** ビデオ再生画面（ローディング（サムネイル）中央の再生時間テキスト） */
	private TextView thumbnailTimeC;
	/** ビデオ再生画面（ローディング（サムネイル）右の再生時間テキスト） */
	private TextView thumbnailTimeR;
	/** ビデオ再生画面（字幕表示レイアウト） */
	private FrameLayout subtitleLayout;
	/** ビデオ再生画面（アウトラインテキスト表示） */
	private OutlineTextView outlineTextView;
	/** ビデオ再生画面（ムービーオプション用アニメーションリソース） */
	private Animation movieOptionFadeInAnimation, movieOptionFadeOutAnimation;
	/** ビデオ再生画面（プレイヤー用アニメーションリソース） */
	private Animation playerLayoutFadeInAnimation, playerLayoutFadeOutAnimation;
	/** ビデオ再生画面（ビットレート設定のアニメーションリソース） */
	private Animation bitrateSettingLayoutFadeInAnimation, bitrateSettingLayoutFadeOutAnimation;
	/** ビデオ再生画面（プレイヤー メニュー用アニメーションリソース） */
	private Animation menuLayoutFadeInAnimation, menuLayoutFadeOutAnimation;
	/** ビデオ再生画面（次へ前へ アニメーションリソース） */
	private Animation nextPrevMovieLayoutFadeInAnimation, nextPrevMovieLayoutFadeOutAnimation;
	/** ビデオ再生画面（movieTitle アニメーションリソース）*/
	private Animation movieTitleBoxFadeInAnimation, movieTitleBoxFadeOutAnimation;

	/** アニメーション中フラグ */
	private boolean isAmimating;
	/** ランドスケープ表示モード */
	private int landScapeDisplayMode;
	/**
	 * Created in setContentView without a Looper argument, so it posts to the thread that built
	 * the view.
	 */
	private android.os.Handler handler;

	/** 任意字幕リスト */
	private HorizontalScrollView subtitleScrollView;
	/** 字幕 */
	private RadioGroup subtitleRadioGroup;
	/** 言語対応 */
	private Map<String, String> subtitleLangMap;
	/** 字幕ボタンリスト */
	private ArrayList<RadioButton> subtitles;
	/** 字幕XML */
	private CaptionResponseBean subttlXmlBean;
	/** 字幕設定ボタンの表示状態 */
	private int subtitleVisibleState;
	/** 選択字幕 */
	private String activeSubtitleLang;
	/** 帯部リスト */
	private ArrayList<ToggleTextView> bands;

	/** コンテンツ種別 */
	private int contentsType;
	/** VODかLiveのフラグ（true：VOD, false：Live） */
	private boolean isVod;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setContentView(View view) {
		// The finally block always sets the lock-screen preference to true, even if setup throws.
		// So the value read below applies only to this call, and later calls see the screen as
		// locked.
		try {
			Timber.d("-->PlayerFragment#setContentView()");
			BLog.d("-->PlayerFragment#setContentView()");

			BgnExoPlayer.setInit(getActivity().getApplicationContext(), Property.getSfsApiDomain(), R.raw.app);
			contentsType = 1;

			Preference.inizialize(getActivity(), playerS, playerA, playerD);

			// VOD follows the lock preference: unlocked rotates freely, and locked with
			// getLockScreenOriantation() true means portrait, otherwise landscape. Live is always
			// portrait.
			if (isVod) {
				if (!com.brinoren.sfs.common.core.Preference.getLockScreen()) {
					getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
				} else {
					if (com.brinoren.sfs.common.core.Preference.getLockScreenOriantation()) {
						getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					} else {
						getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					}
				}
			} else {
				getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
			parentView = (RelativeLayout) view.findViewById(R.id.parentView);
			// Alpha 0 makes the background fully transparent. The view also starts GONE and must
			// be shown elsewhere.
			parentView.setBackgroundColor(Color.argb(0, 0, 0, 0));
			parentView.setVisibility(View.GONE);
			progressBar = (LinearLayout) view.findViewById(R.id.progressBar);
			videoSurfaceView = (VideoSurfaceView) view.findViewById(R.id.videoSurfaceView);
			videoSurfaceView.init();
			startImageBox = (RelativeLayout) view.findViewById(R.id.startImageBox);
			startImageBox.setVisibility(View.GONE);
			movieTitleBox = (LinearLayout) view.findViewById(R.id.movieTitleBox);
			movieTitle = (TextView) view.findViewById(R.id.movieTitle);
			thumbnailBox = (LinearLayout) view.findViewById(R.id.thumbnailBox);
			// サムネイル
			this.thumbnailLayout = (RelativeLayout) view.findViewById(R.id.thumbnailLayout);
			this.thumbnailL = (RelativeLayout) view.findViewById(R.id.thumbnailL);
			this.thumbnailC = (RelativeLayout) view.findViewById(R.id.thumbnailC);
			this.thumbnailR = (RelativeLayout) view.findViewById(R.id.thumbnailR);
			this.thumbnailBackgroundL = (ImageView) view.findViewById(R.id.thumbnailBackgroundL);
			this.thumbnailBackgroundC = (ImageView) view.findViewById(R.id.thumbnailBackgroundC);
			this.thumbnailBackgroundR = (ImageView) view.findViewById(R.id.thumbnailBackgroundR);
			this.thumbnailProgressBarL = (ProgressBar) view.findViewById(R.id.thumbnailProgressBarL);
			this.thumbnailProgressBarC = (ProgressBar) view.findViewById(R.id.thumbnailProgressBarC);
			this.thumbnailProgressBarR = (ProgressBar) view.findViewById(R.id.thumbnailProgressBarR);
			this.thumbmailImageL = (ThumbnailImageView) view.findViewById(R.id.thumbnailImageL);
			this.thumbmailImageC = (ThumbnailImageView) view.findViewById(R.id.thumbnailImageC);
			this.thumbmailImageR = (ThumbnailImageView) view.findViewById(R.id.thumbnailImageR);
			this.thumbnailTimeL = (TextView) view.findViewById(R.id.thumbnailTimeL);
			this.thumbnailTimeC = (TextView) view.findViewById(R.id.thumbnailTimeC);
			this.thumbnailTimeR = (TextView) view.findViewById(R.id.thumbnailTimeR);

			subtitleLayout = (FrameLayout) view.findViewById(R.id.subtitleLayout);
			outlineTextView = (OutlineTextView) view.findViewById(R.id.outlineTextView);

			// Each layout gets its own Animation instance, although they share two resources. An
			// Animation keeps its own running state, and all of them report to this one listener,
			// so sharing one would make their starts and ends interfere.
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
			movieTitleBoxFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
			movieTitleBoxFadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);

			handler = new android.os.Handler();

			// Only the surface is wired here. The control buttons come from the layout inflated
			// below and are wired in setListeners.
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
			movieTitleBoxFadeInAnimation.setAnimationListener(this);
			movieTitleBoxFadeOutAnimation.setAnimationListener(this);

			LayoutInflater inflater = LayoutInflater.from(getActivity());

			// Reads the same preference as above; it cannot have changed in between because it is
			// written only in the finally block. When locked, the layout follows the locked
			// orientation directly, because a requested orientation is applied asynchronously.
			if (com.brinoren.sfs.common.core.Preference.getLockScreen() && isVod) {

				if (com.brinoren.sfs.common.core.Preference.getLockScreenOriantation()) {
					getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					if (isSmartPhone()) {
						inflater.inflate(R.layout.view_module_vod_detail_sp_port, parentView);
					} else {
						inflater.inflate(R.layout.view_module_vod_detail_tab_port, parentView);
					}
				} else {
					getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					if (isSmartPhone()) {
						inflater.inflate(R.layout.view_module_vod_detail_sp_land, parentView);
					} else {
						inflater.inflate(R.layout.view_module_vod_detail_tab_land, parentView);
					}
				}
			} else {
				// Each of the four device/orientation combinations matches exactly one condition,
				// so exactly one layout is inflated into parentView.
				if (isSmartPhone() && isPortrait()) {
					inflater.inflate(R.layout.view_module_vod_detail_sp_port, parentView);
				}
				if (isSmartPhone() && !isPortrait()) {
					inflater.inflate(R.layout.view_module_vod_detail_sp_land, parentView);
				}
				if (!isSmartPhone() && isPortrait()) {
					inflater.inflate(R.layout.view_module_vod_detail_tab_port, parentView);
				}
				if (!isSmartPhone() && !isPortrait()) {
					inflater.inflate(R.layout.view_module_vod_detail_tab_land, parentView);
				}
			}
		} finally {
			BLog.d("<--PlayerFragment#setContentView()");
			Timber.d("<--PlayerFragment#setContentView");
			// Runs on both success and failure, so the next call always takes the locked branch
			// for VOD.
			com.brinoren.sfs.common.core.Preference.setLockScreen(true);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void findViews() {
		try {
			Timber.d("-->PlayerFramgment#findViews()");
			BLog.d("-->PlayerFragment#findViews()");

			// Reads from the layout inflated in setContentView, which must run first.
			this.playerLayout = (LinearLayout) view.findViewById(R.id.playerLayout);
			this.menuLayout = (LinearLayout) view.findViewById(R.id.menuLayout);
			this.bitrateSettingLayout = (LinearLayout) view.findViewById(R.id.bitrateSettingLayout);
			this.nextPrevMovieLayout = (RelativeLayout) view.findViewById(R.id.nextPrevMovie);
			this.playPause = (ToggleButton) view.findViewById(R.id.playPause);
			this.setting = (ToggleButton) view.findViewById(R.id.settings);
			this.bitrateSetting = (ToggleButton) view.findViewById(R.id.bitrate);
			this.fullScreen = (ToggleButton) view.findViewById(R.id.fullScreen);
			this.nonStopPlay = (ToggleButton) view.findViewById(R.id.nonStop);
			this.thumbnailSeekBar = (ThumbnailSeekBar) view.findViewById(R.id.seekBar);
			this.currentTime = (TextView) view.findViewById(R.id.currentTime);
			this.endTime = (TextView) view.findViewById(R.id.endTime);
			this.playPrev = (ImageView) view.findViewById(R.id.playPrev);
			this.playNext = (ImageView) view.findViewById(R.id.playNext);
			playPrevPortrait = (ImageView) view.findViewById(R.id.player_prev_story);
			playNextPortrait = (ImageView) view.findViewById(R.id.player_next_story);

			// playPrev, playNext and the portrait pair are used without a null check. Every
			// inflated layout must therefore contain these ids. setting, bitrateSetting and
			// nonStopPlay may be absent and are checked.
			this.playPrev.setVisibility(View.GONE);
			this.playNext.setVisibility(View.GONE);

			playPrevPortrait.setVisibility(View.GONE);
			playNextPortrait.setVisibility(View.GONE);

			// The subtitle list is built only when caption data exists. Otherwise the settings
			// toggle is removed from the layout.
			if (subttlXmlBean != null) {
				settingSubtitleUI();
			}else{
				if (this.setting != null) {
					this.setting.setVisibility(View.GONE);
				}
			}

			if (this.bitrateSetting != null) {
				// INVISIBLE keeps the bitrate button's space, so the toolbar layout does not
				// shift.
				this.bitrateSetting.setVisibility(View.INVISIBLE);
			}
			if (this.nonStopPlay != null) {
				this.nonStopPlay.setSelected(com.brinoren.sfs.common.core.Preference.getNonStopFlg());
			}

			isAmimating = false;
			landScapeDisplayMode = 1;
		} finally {
			Timber.d("<--PlayerFramgment#findViews()");
			BLog.d("<--PlayerFragment#findViews()");
		}
	}

	/**
	 * Builds an "off" button followed by one button per language in getDisplayCntryList(). Ids run
	 * from 0 in that order. Example: two languages give off = 0, first = 1, second = 2. An empty
	 * list leaves only the off button. It adds to subtitleScrollView, which accepts a single
	 * child, so this may run only once per inflated view.
	 */
	private void settingSubtitleUI() {
		try {
			Timber.d("-->PlayerFragment#settingSubtitleUI()");
			subtitleScrollView = (HorizontalScrollView) view.findViewById(R.id.subtitleList);

			// The buttons sit inside this LinearLayout, not directly in the RadioGroup. The group
			// therefore does not uncheck siblings when one is tapped, and selection is applied
			// through subtitleButtonSelect instead.
			LinearLayout subtitleLayout = new LinearLayout(getActivity());
			subtitleLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			subtitleLayout.setGravity(Gravity.RIGHT);

			subtitleRadioGroup = new RadioGroup(getActivity());
			subtitleRadioGroup.setLayoutParams(
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
			);
			subtitleRadioGroup.setOrientation(LinearLayout.HORIZONTAL);

			subtitles = new ArrayList<>();

			int i = 0;
			RadioButton button;
			button = new RadioButton(getActivity());
			button.setId(i++);
			// Sizes are in pixels, 300 wide and 200 high, for every subtitle button.
			button.setLayoutParams(new LinearLayout.LayoutParams(300, 200));
			button.setButtonDrawable(ResourceHelper.getDrawable(getActivity(), R.drawable.shape_module_vod_detail_player_subtitle_button));  // set btn image select list
			button.setText(getActivity().getResources().getString(R.string.movie_detail_player_subtitle_off));
			// The tag is the value that identifies the choice. For the off button it is the
			// localized "off" label; for languages it is the language name.
			button.setTag(getActivity().getResources().getString(R.string.movie_detail_player_subtitle_off));
			button.setTextColor(getActivity().getResources().getColor(R.color.movie_player_subtitle_button_text_color));
			button.setGravity(Gravity.CENTER);
			button.setOnClickListener(this);
			subtitleLayout.addView(button);
			subtitles.add(button);

			Iterator<String> iterator = subttlXmlBean.getDisplayCntryList().iterator();

			while (iterator.hasNext()) {
				String subtitleLangName = iterator.next();
				RadioButton subtitleButton = new RadioButton(getActivity());
				subtitleButton.setId(i++);
				subtitleButton.setLayoutParams(new LinearLayout.LayoutParams(300, 200));
				subtitleButton.setButtonDrawable(ResourceHelper.getDrawable(getActivity(), R.drawable.shape_module_vod_detail_player_subtitle_button));  // set btn image select list
				subtitleButton.setText(subtitleLangName);
				subtitleButton.setTag(subtitleLangName);
				subtitleButton.setTextColor(getActivity().getResources().getColor(R.color.movie_player_subtitle_button_text_color));
				subtitleButton.setGravity(Gravity.CENTER);
				subtitleButton.setOnClickListener(this);
				subtitleLayout.addView(subtitleButton);
				subtitles.add(subtitleButton);
				// When a language is active, only the button with an exactly equal name is marked.
				// If no name matches, no button is marked, including the off button.
				if (!TextUtils.isEmpty(activeSubtitleLang)) {
					subtitleButtonSelect(subtitleButton, activeSubtitleLang.equals(subtitleLangName));
				} else {
					subtitleButtonSelect(subtitleButton, false);
					// With no active language, each pass checks the newest id. The check(0) after
					// the loop overrides this, so the off button ends up checked.
					subtitleRadioGroup.check(i - 1);
				}
			}
			// The off button is marked only when no language is active.
			if (TextUtils.isEmpty(activeSubtitleLang)) {
				subtitleButtonSelect(button, true);
				subtitleRadioGroup.check(0);
			}
			subtitleRadioGroup.addView(subtitleLayout);

			subtitleScrollView.addView(subtitleRadioGroup);
		} finally {
			Timber.d("<--PlayerFragment#settingSubtitleUI()");
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setListeners() {
		try {
			Timber.d("-->PlayerFragment#setListeners()");
			BLog.d("-->PlayerFragment#setListeners()");
			setOnClickListener(playPause, this);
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
	 * 表示状態を設定する
	 *
	 * @param view       ビュー
	 * @param visibilile 表示状態
	 */
	private void setVisible(View view, int visibilile) {
		// Null-safe because not every inflated layout contains every control.
		if (view != null) {
			view.setVisibility(visibilile);
		}
	}

	/**
	 * ビデオ再生画面（プレイヤーコントローラー表示すべきレイアウトを表示する）
	 */
	protected void visibleLayout() {
		try {
			Timber.d("-->PlayerFragment#visibleLayout()");
			BLog.d("-->PlayerFragment#visibleLayout()");
			setVisible(thumbnailProgressBarL, View.VISIBLE);
			setVisible(thumbnailProgressBarC, View.VISIBLE);
			setVisible(thumbnailProgressBarR, View.VISIBLE);

			setVisible(playPause, View.VISIBLE);
			setVisible(thumbnailSeekBar, View.VISIBLE);
			setVisible(nonStopPlay, View.VISIBLE);
			setVisible(bitrateSetting, View.VISIBLE);
			// 字幕設定は条件つき
			if (subtitleLangMap != null) {
				// The subtitle toggle keeps the visibility stored in subtitleVisibleState and is
				// shown only when a language map exists. In that case setting must be non-null,
				// because getSelected() is called on it without a check.
				setVisible(setting, subtitleVisibleState);
				// Clears the toggle's selected state so controls reappear with the subtitle menu
				// closed.
				if (setting.getSelected()) {
					setting.setSelected(false);
				}
			}
			setVisible(fullScreen, View.VISIBLE);
			// Band and next/previous state are recomputed each time the controls are shown.
			initBandInfo();
			initPlayNextPrev();
		} finally {
			Timber.d("<--PlayerFragment#visibleLayout()");
			BLog.d("<--PlayerFragment#visibleLayout()");
		}
	}

	/**
	 * ビデオ再生画面（プレイヤーコントローラー隠すべきレイアウトを隠す）
	 */
	protected void goneLayout() {
		try {
			Timber.d("-->PlayerFragment#goneLayout()");
			BLog.d("-->PlayerFragment#goneLayout()");
			setVisible(thumbnailLayout, View.GONE);//サムネイル画像
			setVisible(movieTitleBox, View.GONE);
			setVisible(menuLayout, View.GONE);
			setVisible(thumbnailProgressBarL, View.GONE);
			setVisible(thumbnailProgressBarC, View.GONE);
			setVisible(thumbnailProgressBarR, View.GONE);
			setVisible(playPause, View.GONE);
			setVisible(thumbnailSeekBar, View.GONE);
			setVisible(nonStopPlay, View.GONE);
			setVisible(bitrateSetting, View.GONE);
			// INVISIBLE rather than GONE, so the subtitle toggle keeps its space while hidden.
			setVisible(setting, View.INVISIBLE);
			setVisible(fullScreen, View.GONE);
			// The two calls below repeat these; hiding twice has no further effect.
			setVisible(playPrev, View.GONE);
			setVisible(playNext, View.GONE);
			setVisible(playPrev, View.GONE);
			setVisible(playNext, View.GONE);

			setVisible(playPrevPortrait, View.GONE);
			setVisible(playNextPortrait,  View.GONE);

			// bands is iterated without a null check, so it must be assigned before the controls
			// are hidden.
			for (ToggleTextView titleTextView : bands) {
				setVisible(titleTextView, View.GONE);
			}
		} finally {
			Timber.d("<--PlayerFragment#goneLayout()");
			BLog.d("<--PlayerFragment#goneLayout()");
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onAfterCreate() throws Exception {
		try {
			Timber.d("-->PlayerFragment#onAfterCreate()");
			BLog.d("-->PlayerFragment#onAfterCreate()");
			// The SDK is initialized before the surface and layout are sized and before initBgn.
			// Music playback is stopped last so it does not overlap the video.
			initSDK();
			adjustSurfaceView();
			adjustLayout();
			initBgn();
			SFSMusicPlayerService.musicStopCommand(getActivity().getApplicationContext());
		} finally {
			Timber.d("<--PlayerFragment#onAfterCreate()");
			BLog.d("<--PlayerFragment#onAfterCreate()");
		}
	}

}
