package com.brinoren.sfs.tenant.module.vod.fragment;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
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
import com.brinoren.sfs.common.core.renewal.Preference;
import com.brinoren.sfs.libapi.bean.response.PlayerParamV2ResponseBean;
import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.base.activity.PlayerBaseCompatActivity;
import com.brinoren.sfs.tenant.module.vod.helper.response.NPFCaptionResponseBean;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFGetCaptionTaskListener;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFGetSubttlListTaskListener;
import com.brinoren.sfs.tenant.module.vod.helper.task.listener.NPFPutvlTaskListener;
import com.brinoren.sfs.tenant.module.vod.manager.listener.ThumbnailCacheManagerListener;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.brinoren.sfs.tenant.module.vod.widget.OutlineTextView;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailImageView;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailSeekBar;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * Player fragment that drives BgnExoPlayer and its controls, thumbnails and subtitles. It is also
 * the listener for player events, animations, the seek bar and the caption, subtitle-list and
 * putvl tasks.
 */
public class PlayerFragment extends PlayerBaseFragment implements View.OnClickListener, Animation.AnimationListener, SeekBar.OnSeekBarChangeListener, OnBufferingUpdateListener, OnCompletionListener, OnDispStartListener, OnErrorListener, OnPlayerErrorListener, OnInfoListener, OnPreparedListener, OnSeekCompleteListener, OnVideoSizeChangedListener, OnKeyEnableListener, ThumbnailCacheManagerListener, NPFGetCaptionTaskListener, NPFGetSubttlListTaskListener, NPFPutvlTaskListener {

    private View view;
    private RelativeLayout startImageBox;

    int screenw;
    int screenh;

    private FrameLayout subtitleLayout;
    private HorizontalScrollView subtitleScrollView;
    private RadioGroup subtitleRadioGroup;
    private ArrayList<RadioButton> subtitles;
    private OutlineTextView outlineTextView;
    private String activeSubtitleLang;

    private RelativeLayout parentView;
    private ViewGroup playerLayout;
    private LinearLayout menuLayout;
    private RelativeLayout nextPrevMovieLayout;

    private LinearLayout bitrateSettingLayout;
    private LinearLayout progressBar;
    private VideoSurfaceView videoSurfaceView;
    private ToggleButton playPause;
    private ToggleButton playPauseCenter;
    private ToggleButton setting;
    private ToggleButton bitrateSetting;
    private ToggleButton fullScreen;
    private ToggleButton nonStopPlay;
    private ThumbnailSeekBar thumbnailSeekBar;
    private TextView currentTime;
    private TextView endTime;
    private ImageView playPrev;
    private ImageView playNext;
    private ImageView playFastForward;
    private ImageView playRewind;
    private ImageView playPrevPortrait;
    private ImageView playNextPortrait;

    // サムネイル関連
    private LinearLayout thumbnailBox;
    private RelativeLayout thumbnailLayout;

    private RelativeLayout thumbnailL;
    private RelativeLayout thumbnailC;
    private RelativeLayout thumbnailR;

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

    private ImageView screenshotButton;
    private View.OnClickListener screenshotButtonClickListener;

    private TextView movieTitle;

    private int landScapeDisplayMode;

    private OnPlayerCloseListener onPlayerCloseListener;

    private OrientationEventListener mOrientationEventListener;

    private Animation movieOptionFadeInAnimation;
    private Animation movieOptionFadeOutAnimation;
    private Animation playerLayoutFadeInAnimation;
    private Animation playerLayoutFadeOutAnimation;
    private Animation nextPrevMovieLayoutFadeInAnimation;
    private Animation nextPrevMovieLayoutFadeOutAnimation;
    private Animation menuLayoutFadeInAnimation;
    private Animation menuLayoutFadeOutAnimation;
    private Animation bitrateSettingLayoutFadeInAnimation;
    private Animation bitrateSettingLayoutFadeOutAnimation;

    private Handler handler;

    private boolean isAmimating;
    private boolean isVod;
    private String movie_id;
    private int album_contents_id;
    private int contents_id;
    private String c;
    private int device_cd;
    private PlayerParamV2ResponseBean.DataAttr dataAttr2;
    private boolean existPrev;
    private boolean existNext;
    private boolean isNextPlayable;
    private int membershipNumber;
    private int memberStatusLevel;
    private int contentsType;
    private boolean isMember;

    private NPFCaptionResponseBean subttlXmlBean2;

    private String[] smalls;
    private String imageSmallUrl;
    private String s_movieTitle;
    private String s_episodeTitle;
    private boolean isDownloadPlay;
    private boolean isDispScreenshotButton;

    /**
     * True when the arguments carried saved playback state.
     */
    private boolean setState = false;



    /**
     * Reads the launch arguments, inflates the player and control layouts, loads the animations
     * and prepares the orientation listener. Returns the root view that findViews and
     * settingSubtitleUI search.
     */
    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {
            Timber.d("-->PlayerFragment#setContentView()");
            BLog.d("-->PlayerFragment#setContentView()");

            // Initialises the player library before any view or player use. It runs on every call
            // to setContentView.
            BgnExoPlayer.setInit(getActivity().getApplicationContext(), Property.getSfsApiDomain(), R.raw.app);

            // パラメータ
            Bundle arguments = getArguments();
            // getArguments() must not be null, so the fragment has to be created with an argument
            // Bundle.
            screenw = arguments.getInt("width");
            screenh = arguments.getInt("height");
            // Assigns and tests isVod in one step. VOD playback resumes from pos, while other
            // playback takes startSec and duration instead.
            if ((isVod = arguments.getBoolean("isVod"))) {
                setContinuePlayPos(arguments.getInt("pos"));
                album_contents_id = arguments.getInt("albumContentsId", 0);
                contents_id = arguments.getInt("contentsId", 0);
                movie_id = arguments.getString("movieId");
                device_cd = arguments.getInt("deviceCd", 3);
                c = arguments.getString("c");
                imageSmallUrl = arguments.getString("imageSmallUrl", "");
                // These values come from the host activity, and only when it is a
                // PlayerBaseCompatActivity. Under any other host they stay null or false.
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
                // Member only when both the membership number and the status level are positive.
                // During download play, a positive stored last-access status also counts. Nothing
                // here sets isMember to false.
                if (membershipNumber > 0 && memberStatusLevel > 0) {
                    isMember = true;
                } else {
                    if (isDownloadPlay && Preference.getVodDownloadLastAccessMemberStatus() > 0) {
                        isMember = true;
                    }
                }
                // The flag is raised only when VOD download is disabled. The button itself still
                // starts hidden in findViews.
                if (!Preference.getVodDownloadEnabled()) isDispScreenshotButton = true;
            } else {
                setStartSec(arguments.getInt("startSec"));
                setDuration(arguments.getInt("duration"));
            }

            contentsType = 1;
            // Assigns and tests setState in one step. Saved playback state is restored only when
            // the caller passed setState, which defaults to false.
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
            // Makes the root background fully transparent.
            parentView.setBackgroundColor(Color.argb(0, 0, 0, 0));

            progressBar = view.findViewById(R.id.progressBar);

            videoSurfaceView = view.findViewById(R.id.videoSurfaceView);
            videoSurfaceView.init();

            startImageBox = view.findViewById(R.id.startImageBox);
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
            // Inflating with parentView as root attaches the control layout, so findViews can
            // locate its views through view.
            if (isSmartPhone())
                // SP
                landInflater.inflate(R.layout.view_module_vod_detail_sp_land, parentView);
            else
                // TAB
                landInflater.inflate(R.layout.view_module_vod_detail_tab_land, parentView);

        } finally {
            BLog.d("<--PlayerFragment#setContentView()");
            Timber.d("<--PlayerFragment#setContentView");
            // Placed in finally so the lock-screen flag is set even when the setup above throws.
            com.brinoren.sfs.common.core.Preference.setLockScreen(true);
        }

        // Built here but not enabled in this method; it only reacts after enable() is called on
        // it.
        mOrientationEventListener = new OrientationEventListener(getActivity()) {
            @Override
            public void onOrientationChanged(int orientation) {
                try {
                    // Rotation follows the sensor only while the system auto-rotate setting is on.
                    // Any exception, such as a missing setting, is swallowed and leaves the
                    // requested orientation as it is.
                    if (Settings.System.getInt(getActivity().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1) {
                        // Snaps the sensor angle to the nearest multiple of 90, e.g. 250 -> 295 /
                        // 90 = 3 -> 270, and 40 -> 0. Readings of 315 and above give 360, which
                        // matches neither branch below.
                        orientation = (orientation + 45) / 90 * 90;
                        // Only switches between the two landscape variants, and only when one of
                        // them is already requested. A portrait or unspecified request is never
                        // changed here.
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

        return view;
    }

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
            // The button starts hidden whatever isDispScreenshotButton holds.
            if (screenshotButton != null) {
                screenshotButton.setOnClickListener(screenshotButtonClickListener);
                screenshotButton.setVisibility(View.GONE);
            }

            View closeButton = view.findViewById(R.id.vod_close);
            if (closeButton != null) {
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onPlayerCloseListener must be set before the close button is tapped,
                        // because a null listener throws here.
                        onPlayerCloseListener.onPlayerClose();
                    }
                });
            }

            movieTitle = view.findViewById(R.id.movieTitle);

            // Continuous play is switched on, and the stored flag overwritten, every time the
            // views are bound.
            nonStopPlay.setSelected(true);
            com.brinoren.sfs.common.core.Preference.setNonStopFlg(true);

            // Subtitle choices are built only when caption data is already present. Otherwise the
            // settings button is hidden.
            if (subttlXmlBean2 != null) {
                settingSubtitleUI();
            } else {
                if (setting != null) setting.setVisibility(View.GONE);
            }

            if (nonStopPlay != null)
                nonStopPlay.setSelected(com.brinoren.sfs.common.core.Preference.getNonStopFlg());

            isAmimating = false;
            landScapeDisplayMode = 1;

        } finally {
            Timber.d("<--PlayerFramgment#findViews()");
            BLog.d("<--PlayerFragment#findViews()");
        }
    }

    /**
     * Builds the subtitle button row: an off button first, then one button per language from the
     * caption data.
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
            // Fixed 300 x 200 pixels, not scaled by screen density.
            subtitlesOff.setLayoutParams(new LinearLayout.LayoutParams(300, 200));// RadioButton 設定
            subtitlesOff.setButtonDrawable(ResourceHelper.getDrawable(getActivity(), R.drawable.shape_module_vod_detail_player_subtitle_button));
            subtitlesOff.setText(getActivity().getResources().getString(R.string.movie_detail_player_subtitle_off));// RadioButton 設定
            subtitlesOff.setTag(getActivity().getResources().getString(R.string.movie_detail_player_subtitle_off));// RadioButton 設定
            subtitlesOff.setTextColor(getActivity().getResources().getColor(R.color.movie_player_subtitle_button_text_color));// RadioButton 設定
            subtitlesOff.setGravity(Gravity.CENTER);// RadioButton 設定
            subtitlesOff.setOnClickListener(this);// RadioButton 設定
            // The buttons sit inside this LinearLayout rather than directly in the RadioGroup, so
            // the group does not uncheck the others when one is tapped. The visible selection
            // comes from subtitleButtonSelect.
            linearLayout.addView(subtitlesOff);// RadioGroup,LinearLayout,RadipButton の階層構造を設定
            subtitles.add(subtitlesOff);// リストに追加

            // Ids follow list order: the off button is 0 and languages are 1..n, so each id equals
            // the button's index in subtitles. With two languages the ids are 0, 1, 2.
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
                // Matching is by display text. If activeSubtitleLang names no listed language, no
                // button ends up selected, not even off.
                if (!TextUtils.isEmpty(activeSubtitleLang)) {
                    subtitleButtonSelect(subtitleButton, activeSubtitleLang.equals(subtitle));
                } else {
                    subtitleButtonSelect(subtitleButton, false);
                    // Each check here is overridden by check(0) after the loop, so with no active
                    // language the off button is the one left checked.
                    subtitleRadioGroup.check(i - 1);
                }
            }

            if (TextUtils.isEmpty(activeSubtitleLang)) {
                subtitleButtonSelect(subtitlesOff, true);
                subtitleRadioGroup.check(0);
            }

            // A HorizontalScrollView takes only one direct child, so this method may run only once
            // per inflated view. A second call throws IllegalStateException.
            subtitleRadioGroup.addView(linearLayout);
            subtitleScrollView.addView(subtitleRadioGroup);

        } finally {
            Timber.d("<--PlayerFragment#settingSubtitleUI()");
        }
    }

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



}
