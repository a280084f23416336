/*
 * Runs the phone-side control screen for a video cast to a Chromecast receiver. It reads its
 * arguments and the host player activity's data, then either attaches to media already playing on
 * the receiver or loads new media with metadata. Once attached, the cast manager's consumer and
 * progress watcher drive the play/pause button, time labels and seek bar. Seeks, play/pause taps
 * and subtitle choices go back through the same manager. A thumbnail cache feeds preview frames
 * shown above the seek bar while dragging, and a subtitle menu built from the language list hides
 * itself five seconds after opening.
 */
package com.brinoren.sfs.tenant.module.vod.fragment;

import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.volley.toolbox.NetworkImageView;
import com.evtato.core.Property;
import com.brinoren.chromecast_sender_sdk_android.ChromeCastManager;
import com.brinoren.chromecast_sender_sdk_android.CustomMessageCallback;
import com.brinoren.chromecast_sender_sdk_android.DataModels.BGNRequest;
import com.brinoren.chromecast_sender_sdk_android.DataModels.SubttlRequest;
import com.brinoren.chromecast_sender_sdk_android.cast.callbacks.VideoCastConsumer;
import com.brinoren.chromecast_sender_sdk_android.cast.callbacks.VideoCastConsumerImpl;
import com.brinoren.chromecast_sender_sdk_android.cast.exceptions.CastException;
import com.brinoren.chromecast_sender_sdk_android.cast.exceptions.NoConnectionException;
import com.brinoren.chromecast_sender_sdk_android.cast.exceptions.TransientNetworkDisconnectionException;
import com.brinoren.chromecast_sender_sdk_android.widgets.ProgressWatcher;
import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.libapi.bean.response.PlayParamBaseDataAttr;
import com.brinoren.sfs.libapi.bean.response.PlayerParamV2ResponseBean;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.module.base.activity.PlayerBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.music.service.SFSMusicPlayerService;
import com.brinoren.sfs.tenant.module.vod.bean.response.ThumbnailResponseBean;
import com.brinoren.sfs.tenant.module.vod.helper.NPFHelper;
import com.brinoren.sfs.tenant.module.vod.manager.ThumbnailCacheManager;
import com.brinoren.sfs.tenant.module.vod.manager.VodHistoryManager;
import com.brinoren.sfs.tenant.module.vod.manager.listener.ThumbnailCacheManagerListener;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailImageView;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailSeekBar;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.RemoteMediaPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 *
 * Chromecast用VODプレイヤーFragment
 *
 */
public class ChromeCastPlayerFragment extends Fragment implements CustomMessageCallback , ThumbnailCacheManagerListener {

    /**
     * Argument key for a boolean. When true, onAfterCreate attaches to the media already on the
     * receiver instead of loading new media; when the key is absent, Bundle.getBoolean yields
     * false and new media is loaded.
     */
    public static final String CHROME_BUNDLE_PARAM_ALREADY_PLAYING = "alreadyPlaying";
    /**
     * Argument key whose value is read as a Bitmap into mThumbImage.
     */
    public static final String CHROME_BUNDLE_PARAM_THUMB_BITMAP = "thumbnailImage";
    /**
     * Argument key for the background image URL. The URL is shown in thumbnailImageView and, when
     * not null, is also put into the cast metadata as the thumbnail image.
     */
    public static final String CHROME_BUNDLE_PARAM_THUMB_URL = "thumbnailUrl";

    /** バックグランドフラグ */
    private boolean isActivityPause = false;

    /**
     * Root of the inflated layout. setContentView, the id-based listener helpers and
     * settingSubtitleUI all look up child views through it, so it must be set before any of them
     * run.
     */
    private View view;
    private RelativeLayout parentView;
    private RelativeLayout thumbnailLayout;
    private NetworkImageView thumbnailImageView;
    private ImageButton playPauseButton;
    /**
     * Seek bar whose max and progress are in milliseconds. updateMovieInfo sets the max from the
     * media duration and mProgressWatcher sets the progress. When a drag ends, the progress is
     * passed to seekAndPlay.
     */
    private ThumbnailSeekBar mSeekBar;
    private TextView mCurrentPlayTime;
    private TextView mTotalTime;

    /**
     * Subtitle menu toggle. It starts INVISIBLE and is shown only when getSubttlLanguagesV2 finds
     * a subtitle URL. Its selected state goes on when the menu opens or a language is chosen, and
     * off when the menu hides or subtitles are turned off.
     */
    private ToggleButton mSubtitleButton;
    /**
     * Non-stop play toggle. Each click writes the opposite of its current selected state to
     * Preference before toggling it.
     */
    private ToggleButton mNonStopPlayButton;

    /**
     * Divisors used by convertTimeString: milliseconds per second, and seconds per minute or
     * minutes per hour.
     */
    private static final int MILLISECOND = 1000;
    private static final int DECIMAL_60 = 60;

    /**
     * Container of the seek bar and time labels. controlPlayPauseComponent hides it whenever the
     * receiver is neither playing nor paused.
     */
    private ViewGroup seekbarLayout;

    /** タイトル */
    private TextView movieTitleTv;
    /**
     * Series and episode titles. They stay empty strings unless the host activity is a
     * PlayerBaseCompatActivity, in which case they are copied from it and may then be null. They
     * feed the cast metadata, history and tracking.
     */
    private String s_movieTitle = "";
    private String s_episodeTitle = "";
    /** キャスト中のデバイス表示 */
    private TextView castingTitleView;

    private RemoteMediaPlayer mRemoteMediaPlayer = null;

    /**
     * Set by getSubttlLanguagesFromMediaInfoV2 so that the next retriveNeedInformationsFromApiV2
     * call rebuilds only the subtitle UI instead of loading media again. That call resets it to
     * false.
     */
    private boolean isMediaInfoPlaying = false;

    /**
     * Label of the subtitle language in use; null or empty means subtitles are off. It is also the
     * key into subtitleLangMap when a language request is sent.
     */
    private String activeSubtitleLang;
    private LinearLayout subttlMenuLayout;
    private HorizontalScrollView subtitleScrollView;
    private RadioGroup subtitleRadioGroup;
    /**
     * All subtitle buttons in display order: the off button first, then one per language.
     */
    private ArrayList<RadioButton> subtitles;
    /**
     * Button currently drawn as selected. Clicks on it are ignored by
     * setSubttlButtonClickListener, so choosing the same language twice sends nothing.
     */
    private RadioButton selectedSubtitleButton;
    /**
     * Maps each language button's label to its language id. With duplicate labels the later
     * entry's id overwrites the earlier one.
     */
    private Map<String, String> subtitleLangMap;

    /**
     * Created in setContentView and used for the delayed menu hide and the thumbnail fade.
     * onDestroy calls it without a null check, so setContentView must have run.
     */
    private Handler handler = null;
    private Animation menuLayoutFadeInAnimation;
    private Animation menuLayoutFadeOutAnimation;
    /**
     * Delay in milliseconds between showing the subtitle menu and its automatic hide.
     */
    private final int ANIMATION_DELAY_TIME = 5 * 1000; // 5秒

    /**
     * Play parameters taken from the host activity. They provide the video URL, the play-log key
     * and the subtitle data, and sendMetaDataV2mediaInfo dereferences them without a null check.
     */
    private PlayerParamV2ResponseBean.DataAttr dataAttr2;

    /**
     * Whether the receiver is already playing this content, read from the arguments. It selects
     * the attach path or the load path in onAfterCreate.
     */
    private Boolean isAlreadyPlaying = false;

    /**
     * Box holding the preview thumbnails. adjustLayout shifts it up and right from its layout
     * position.
     */
    private LinearLayout thumbnailBox;

    /**
     * Left, right and centre preview panels. All three get the same bitmap and time, but only the
     * centre panel is made visible during a drag.
     */
    private RelativeLayout thumbnailL;
    private RelativeLayout thumbnailR;
    private RelativeLayout thumbnailC;

    /**
     * Panel backgrounds. They switch between the normal and "mini" drawables depending on whether
     * a thumbnail list exists or the server answered 404.
     */
    private ImageView thumbnailBackgroundL;
    private ImageView thumbnailBackgroundR;
    private ImageView thumbnailBackgroundC;

    /**
     * Spinners shown while thumbnails load; they are hidden when there is no thumbnail list or on
     * a 404.
     */
    private ProgressBar thumbnailProgressBarL;
    private ProgressBar thumbnailProgressBarR;
    private ProgressBar thumbnailProgressBarC;

    private TextView thumbnailTimeL;
    private TextView thumbnailTimeR;
    private TextView thumbnailTimeC;

    private ThumbnailImageView thumbmailImageL;
    private ThumbnailImageView thumbmailImageR;
    private ThumbnailImageView thumbmailImageC;

    /**
     * Cache created in the attach or load path from smalls. It reports back through the
     * ThumbnailCacheManagerListener methods and is purged in onDestroy.
     */
    private ThumbnailCacheManager thumbnailCacheManager;

    /**
     * MediaInfo last read from the receiver or built for loading. getSubttlStatuCallback reads
     * caption_url from its custom data, so it must be set before a subtitle status reply arrives.
     */
    private MediaInfo currentPlayingMetaData;



    //////////////
    // params
    ////////
    private String sParam = null;
    /**
     * Thumbnail source list taken from the host activity. Null or empty selects the mini
     * backgrounds with no spinners.
     */
    private String smalls[];
    private String aParam = null;
    private String dParam = null;
    private String cParam = null;
    /**
     * Width and height given to parentView's layout params. They are -1 until the arguments are
     * read, and 0 if the argument keys are missing.
     */
    private int mScreenWidth = -1;
    private int mScreenHeight = -1;

    private int mCastType = -1;

    /**
     * Start position passed to loadMediaWithMovieInfo when new media is loaded; 0 if the argument
     * is missing.
     */
    private int mContinuePlayPos = 0;

    /**
     * Language id or label reported by the receiver. settingSubtitleUI uses it to preselect a
     * language when none is active yet.
     */
    private String temporarySubttlSetting;

    /**
     * Fade used to hide the thumbnail layout after a drag; it is loaded in onAfterCreate.
     */
    private Animation fadeOutAnimation;

    /**
     * Argument keys read by getParamsFromIntentBundle.
     */
    public static final String BUNDLE_PARAM_S = "s";
    public static final String BUNDLE_PARAM_A = "a";
    public static final String BUNDLE_PARAM_D = "d";
    public static final String BUNDLE_PARAM_WIDTH = "width";
    public static final String BUNDLE_PARAM_HEIGHT = "height";
    public static final String BUNDLE_POS = "pos";

    /**
     * Argument keys for the content identifiers and the small image URL used by history and
     * tracking.
     */
    public static final String BUNDLE_MOVIE_ID = "movieId";
    public static final String BUNDLE_ALBUM_CONTENTS_ID = "albumContentsId";
    public static final String BUNDLE_CONTENTS_ID = "contentsId";
    public static final String BUNDLE_IMAGE_SMALL_URL = "imageSmallUrl";
    public static final String BUNDLE_START_SEC = "startSec";
    public static final String BUNDLE_DURATION = "duration";

    private Bitmap mThumbImage = null;

    /**
     * Background image URL from the arguments; when set, it is also sent as the cast thumbnail.
     */
    private String mThumeImageUrl = null;

    /**
     * Identifiers sent in the cast metadata and used for the history record and subtitle tracking.
     * The numeric ones default to 0 when missing.
     */
    private String movie_id = null;
    private int albumContentsId = 0;
    private int contentsId = 0;
    private String imageSmallUrl = null;

    /**
     * Shows the cached frame for a position in milliseconds on all three panels, whatever the
     * cache returns for that position. The same time label goes on each panel.
     */
    private void setThumbnailWithMiliSecond(int miliSecond){
        Bitmap coveredBitmap = thumbnailCacheManager.getThumbnailFromCache(miliSecond);
        thumbmailImageC.setImageBitmap(coveredBitmap);
        thumbmailImageL.setImageBitmap(coveredBitmap);
        thumbmailImageR.setImageBitmap(coveredBitmap);

        String str = StringUtil.convertTimeString(miliSecond);

        thumbnailTimeC.setText(str);
        thumbnailTimeL.setText(str);
        thumbnailTimeR.setText(str);

    }

    /**
     * Called when thumbnail data arrives. It refreshes the preview for the seek bar's current
     * position, so a drag that began before loading finished gets its image.
     */
    @Override
    public void thumbnailOnResponse(ThumbnailResponseBean thumbnailResponseBean) {
            setThumbnailWithMiliSecond(mSeekBar.getProgress());
    }

    @Override
    public void thumbnailOnException(Exception exception) {
        // Load failures are only logged; the panels keep their current backgrounds and spinners.
        Timber.w("thumbnailOnException", exception);
        BLog.w("thumbnailOnException", exception);
    }

    /**
     * Handles a 404 for the thumbnail data. It switches to the same mini backgrounds and hidden
     * spinners used when no thumbnail list exists.
     */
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

    //////////////////////////////////////////////////////////////////////////////
    // Activity event zone
    /////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Initialises Property and chooses the log output before anything logs through BLog. Any
        // exception is logged and swallowed, so creation continues with whatever state was
        // reached.
        super.onCreate(savedInstanceState);

        // The logging configuration set here applies to the BLog calls made by every later method.
        try {
            // プロパティ初期化
            Property.initialize(getActivity());

            // 設定されているログ出力先判定
            BLog.setLogKind(Property.getLogOutput());

            BLog.d("--> PlayBaseFragment#onCreate");

        } catch (Exception ex) {
            Timber.e(ex, "onCreate");
            BLog.e("PlayBaseFragment#onCreate", ex);
        } finally {
            BLog.d("<-- PlayBaseFragment#onCreate");
        }
    }

    /**
     * Inflates the layout and builds the screen. Any exception from the setup steps shows an error
     * toast, and the inflated view is still returned, possibly half set up.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_module_vod_detail_chrome_player, container, false);
        // Order matters here. setContentView reads the arguments and binds every view.
        // adjustLayout needs thumbnailBox, and onAfterCreate needs the bound thumbnail views, seek
        // bar and buttons.
        try {
            // Content View の設定
            setContentView(view);

            // レイアウト調整
            adjustLayout();

            // 各種イベントリスナの設定
            setListeners();

            // ラッパー処理
            onAfterCreate();

        } catch (Exception ex) {

            Timber.e(ex, "onCreateView");
            BLog.e("PlayBaseFragment#onCreateView", ex);
            ToastManager.showErrToast(getActivity(), 1);
        } finally {
            BLog.d("<-- PlayBaseFragment#onCreate");
        }

        return view;
    }

    /**
     * Records that the fragment is paused; isActivityPause reports it.
     */
    @Override
    public void onPause() {
        super.onPause();
        // アクティビティを停止状態にする
        isActivityPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // アクティビティを再開状態にする
        isActivityPause = false;
    }

    /**
     * Removes pending runnables so they cannot touch views after destruction, then purges the
     * thumbnail cache. It unregisters the consumer and progress watcher so receiver updates stop
     * arriving, then cancels the menu animations.
     */
    @Override
    public void onDestroy() {

        // Both callbacks are queued on the same handler, so both must be removed before the views
        // go away.
        handler.removeCallbacks(seekBarThumbnailFadeout);
        handler.removeCallbacks(menuLayoutFadeOutRunnable);

        thumbnailCachePurge();
        super.onDestroy();
        // Without these removals the cast manager would keep calling this fragment's listeners
        // after it is destroyed.
        ChromeCastManager.getInstance().removeVideoCastConsumer(castConsumer);
        ChromeCastManager.getInstance().removeProgressWatcher(mProgressWatcher);

        cancelAnimation();
    }

    /**
     * Pause flag maintained by onPause and onResume.
     */
    protected boolean isActivityPause() {
        return isActivityPause;
    }

    protected void setActivityPause(boolean activityPause) {
        this.isActivityPause = activityPause;
    }

    /**
     * Looks up a child of the root view by id and attaches the listener; an unknown id is ignored.
     */
    protected void setOnClickListener(int layoutId, View.OnClickListener listener) {
        setOnClickListener(view.findViewById(layoutId), listener);
    }

    /**
     * A null view is ignored, so callers need not check that the id exists.
     */
    protected void setOnClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }


    /**
     * Same as the click helper, for seek bars; the found view must be a SeekBar or the cast fails.
     */
    protected void setOnSeekBarChangeListener(int layoutId, SeekBar.OnSeekBarChangeListener listener) {
        setOnSeekBarChangeListener((SeekBar)view.findViewById(layoutId), listener);
    }

    protected void setOnSeekBarChangeListener(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(listener);
        }
    }

    /**
     * True only when the current configuration's orientation is portrait.
     */
    protected boolean isPortrait() {
        return (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    /**
     * Reads the arguments, forces portrait, sizes the root to the given screen size and binds
     * every view. It wires the buttons and seek bar, resets the time labels and forces non-stop
     * play on. It also creates the handler and menu animations that later methods depend on.
     */
    protected void setContentView(View view) {

        // Runs first because the root size and the background image URL below come from the
        // arguments.
        getParamsFromIntentBundle();
        //画面をPORTRAITへ回転
        try {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (java.lang.IllegalStateException ise){
            //回転できない場合は無視する
        }


        // A click listener that only logs, so taps on empty space are consumed by this view.
        parentView = (RelativeLayout)view.findViewById(R.id.parentView);
        parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下位ビューへのクリックを止める
                Timber.d("click hit");
            }
        });

        // Fully transparent background.
        parentView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        //親ビューのサイズ設定
        RelativeLayout.LayoutParams params;
        // Width and height come from the arguments, and the left, right and top margins are
        // zeroed.
        params = (RelativeLayout.LayoutParams) parentView.getLayoutParams();

        params.width = mScreenWidth;
        params.height = mScreenHeight;
        params.leftMargin = 0;
        params.rightMargin = 0;
        params.topMargin = 0;

        parentView.setLayoutParams(params);


        //背景画像
        thumbnailImageView = (NetworkImageView)view.findViewById(R.id.chrome_player_back_img);
        // Loads the background image through the application's shared image loader; a null URL
        // leaves it to NetworkImageView.
        thumbnailImageView.setImageUrl(mThumeImageUrl, ((TenantApplication) getActivity().getApplication()).getImageLoader());
        //タイトルTextView
        movieTitleTv = (TextView)view.findViewById(R.id.casting_playing_title);
        castingTitleView = (TextView)view.findViewById(R.id.casting_title_textview);

        // The "casting to" label is filled only if the manager is connected when the view is
        // built; otherwise it keeps its layout text.
        if (ChromeCastManager.getInstance().isConnected()){
            String castingText = getString(R.string.chrome_cast_casting, ChromeCastManager.getInstance().getDeviceName());
            castingTitleView.setText(castingText);
        }


        //再生ボタンイメージ
        playPauseButton = (ImageButton)view.findViewById(R.id.chrome_play_pause_button);
        // Taps toggle remote playback; the icon is updated later by the status callback.
        playPauseButton.setOnClickListener(playPauseClickListener);
        //シークバー
        mSeekBar = (ThumbnailSeekBar)view.findViewById(R.id.chrome_cast_seekBar);

        // Drives the preview thumbnails and the seek request.
        mSeekBar.setOnSeekBarChangeListener(seekBarCHangeListener);

        seekbarLayout = (ViewGroup)view.findViewById(R.id.chrome_seekbar_container);

        ///////////////
        // thumbnail
        ///////

        thumbnailBox = (LinearLayout) view.findViewById(R.id.thumbnailBox);

        thumbnailLayout = (RelativeLayout) view.findViewById(R.id.thumbnailLayout);

        thumbnailL = (RelativeLayout) view.findViewById(R.id.thumbnailL);
        thumbnailC = (RelativeLayout) view.findViewById(R.id.thumbnailC);
        thumbnailR = (RelativeLayout) view.findViewById(R.id.thumbnailR);

        thumbnailBackgroundL = (ImageView) view.findViewById(R.id.thumbnailBackgroundL);
        thumbnailBackgroundC = (ImageView) view.findViewById(R.id.thumbnailBackgroundC);
        thumbnailBackgroundR = (ImageView) view.findViewById(R.id.thumbnailBackgroundR);

        thumbnailProgressBarL = (ProgressBar) view.findViewById(R.id.thumbnailProgressBarL);
        thumbnailProgressBarC = (ProgressBar) view.findViewById(R.id.thumbnailProgressBarC);
        thumbnailProgressBarR = (ProgressBar) view.findViewById(R.id.thumbnailProgressBarR);

        thumbmailImageL = (ThumbnailImageView) view.findViewById(R.id.thumbnailImageL);
        thumbmailImageC = (ThumbnailImageView) view.findViewById(R.id.thumbnailImageC);
        thumbmailImageR = (ThumbnailImageView) view.findViewById(R.id.thumbnailImageR);

        thumbnailTimeL = (TextView) view.findViewById(R.id.thumbnailTimeL);
        thumbnailTimeC = (TextView) view.findViewById(R.id.thumbnailTimeC);
        thumbnailTimeR = (TextView) view.findViewById(R.id.thumbnailTimeR);


        //再生日時テクスト
        mCurrentPlayTime = (TextView)view.findViewById(R.id.chrome_current_play_time);
        // Time labels start empty until the first updateMovieInfo.
        mCurrentPlayTime.setText("");
        mTotalTime = (TextView)view.findViewById(R.id.chrome_tola_time);
        mTotalTime.setText("");
        //字幕設定
        mSubtitleButton = (ToggleButton)view.findViewById(R.id.subttlSetting);

        // Hidden until subtitle data is confirmed to exist.
        mSubtitleButton.setVisibility(View.INVISIBLE);

        // Opens the menu only after settingSubtitleUI has built it; before that, clicks do
        // nothing.
        mSubtitleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subttlMenuLayout != null) {
                    menuLayoutFadeIn();
                }
            }
        });

        //連続再生
        mNonStopPlayButton = (ToggleButton)view.findViewById(R.id.nonStopButton);
        mNonStopPlayButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Stores false when the button was selected and true when it was not, then toggles
                // the button.
                if (Boolean.valueOf(mNonStopPlayButton.getSelected())) {
                    Preference.setNonStopFlg(false);
                } else {
                    Preference.setNonStopFlg(true);
                }
                mNonStopPlayButton.toggle();
            }
        });

        // Every time the view is built, non-stop play is forced on and stored, whatever preference
        // was saved before.
        Boolean nonStopFlg = true;
        mNonStopPlayButton.setSelected(nonStopFlg);
        Preference.setNonStopFlg(nonStopFlg);

        //アニメーション用
        handler = new Handler();

        // The fade-out listener sets the menu to GONE when the fade ends; the fade-in listener
        // does nothing.
        menuLayoutFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        menuLayoutFadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        menuLayoutFadeInAnimation.setAnimationListener(subttlMenufadinAnimatonListener);
        menuLayoutFadeOutAnimation.setAnimationListener(subttlMenufadoutAnimatonListener);
    }


    /**
     * Moves the thumbnail box 96 dp up and 4 dp right so the previews sit above the seek bar area.
     */
    private void adjustLayout() {

        // サムネイルボックス
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)thumbnailBox.getLayoutParams();
        // At density 2.0 this gives -96 × 2 + 0.5 = -191.5, which the int cast truncates to -191.
        layoutParams.topMargin =  pxFromDp(-96d);
        layoutParams.leftMargin = pxFromDp(4d);
        thumbnailBox.setLayoutParams(layoutParams);
    }

    /**
     * Converts dp to pixels by multiplying by the display density and adding 0.5 before
     * truncating. For example, 4 dp at density 1.5 gives 6.5, which becomes 6.
     */
    int pxFromDp(final double dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * Copies the arguments into fields; getArguments must not be null. Missing ints become 0 and
     * missing strings null. The thumbnail list, play parameters and titles are taken only when the
     * host activity is a PlayerBaseCompatActivity; otherwise smalls and dataAttr2 stay null and
     * the titles stay empty.
     */
    protected void getParamsFromIntentBundle() {

        Bundle bundle = getArguments();

        sParam  = bundle.getString(BUNDLE_PARAM_S );
        aParam  = bundle.getString(BUNDLE_PARAM_A );
        dParam  = bundle.getString(BUNDLE_PARAM_D );

        // Reads the bitmap through the untyped get, so a value of another type fails at the cast.
        mThumbImage = (Bitmap) bundle.get(CHROME_BUNDLE_PARAM_THUMB_BITMAP);
        mScreenHeight = bundle.getInt(BUNDLE_PARAM_HEIGHT);
        mScreenWidth= bundle.getInt(BUNDLE_PARAM_WIDTH);
        mThumeImageUrl = bundle.getString(CHROME_BUNDLE_PARAM_THUMB_URL);

        // A missing key yields false, which leads to the load path.
        isAlreadyPlaying = bundle.getBoolean(CHROME_BUNDLE_PARAM_ALREADY_PLAYING);
        mContinuePlayPos = bundle.getInt(BUNDLE_POS);

        movie_id = bundle.getString(BUNDLE_MOVIE_ID);
        albumContentsId = bundle.getInt(BUNDLE_ALBUM_CONTENTS_ID);
        contentsId = bundle.getInt(BUNDLE_CONTENTS_ID);
        imageSmallUrl = bundle.getString(BUNDLE_IMAGE_SMALL_URL);

        // Later code dereferences dataAttr2 on the load path, so that path relies on this branch
        // having run.
        if (getActivity() instanceof PlayerBaseCompatActivity){
            smalls = ((PlayerBaseCompatActivity) getActivity()).smalls;
            dataAttr2 = ((PlayerBaseCompatActivity) getActivity()).dataAttr2;
            s_movieTitle = ((PlayerBaseCompatActivity) getActivity()).movieTitle;
            s_episodeTitle = ((PlayerBaseCompatActivity) getActivity()).episodeTitle;
        }

    }

	/**
	 * Only logs entry and exit; all listeners are wired in setContentView.
	 */
	protected void setListeners() {

		try {
			Timber.d("-->ChromeCastPlayerFragment#setListeners()");

		} finally {
			Timber.d("<--ChromeCastPlayerFragment#setListeners()");
		}
	}
	///////////////
	// method(public)
    ////

    public void onAfterCreate() throws Exception {
        // Loads the thumbnail fade, then either attaches to the receiver's current media or loads
        // new media, and finally stops background music playback. Exceptions propagate to
        // onCreateView, which shows the error toast.
        try {
            Timber.d("-->PlayerFragment#onAfterCreate()");

            fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);

            // The flag from the arguments chooses attach or load; the non-attach branch goes
            // through the isMediaInfoPlaying check.
            if(isAlreadyPlaying){
                retriveNeedInformationFromePlayingDataV2();
            }else {
                retriveNeedInformationsFromApiV2();
            }

            //バックグランド再生停止
            SFSMusicPlayerService.musicStopCommand(getActivity().getApplicationContext());
        } finally {
            Timber.d("<--PlayerFragment#onAfterCreate()");
        }
    }



    //////////////////////////////////////////////////////////////////////////////
    // other methods

    private void retriveNeedInformationFromePlayingDataV2(){
        // Attach path. It reads the receiver's current MediaInfo, registers the consumer and
        // watcher, refreshes the buttons and times at once, and asks the receiver for its subtitle
        // status. The reply arrives as a data message that castConsumer forwards to the manager
        // with this fragment as callback, ending in getSubttlStatuCallback.
        try {
            currentPlayingMetaData = ChromeCastManager.getInstance().getRemoteMediaInformation();
            ChromeCastManager.getInstance().addVideoCastConsumer(castConsumer);
            ChromeCastManager.getInstance().addProgressWatcher(mProgressWatcher);

            controlPlayPauseComponent();
            updateMovieInfo();

            // The reply to this request is what later builds the subtitle menu on this path.
            ChromeCastManager.getInstance().sendCurrentSubttlStatusRequest();
            // Normal backgrounds with spinners when there is a thumbnail list, mini backgrounds
            // without spinners otherwise.
            if (smalls != null && smalls.length > 0){
                thumbnailBackgroundL.setImageResource(R.drawable.image_module_vod_detail_thumbnail_l);
                thumbnailBackgroundC.setImageResource(R.drawable.image_module_vod_detail_thumbnail_c);
                thumbnailBackgroundR.setImageResource(R.drawable.image_module_vod_detail_thumbnail_r);

                thumbnailProgressBarL.setVisibility(View.VISIBLE);
                thumbnailProgressBarC.setVisibility(View.VISIBLE);
                thumbnailProgressBarR.setVisibility(View.VISIBLE);
            } else {
                thumbnailBackgroundL.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_l);
                thumbnailBackgroundC.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_c);
                thumbnailBackgroundR.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_r);

                thumbnailProgressBarL.setVisibility(View.GONE);
                thumbnailProgressBarC.setVisibility(View.GONE);
                thumbnailProgressBarR.setVisibility(View.GONE);
            }

            // The cache is created and started even when smalls is null or empty.
            thumbnailCacheManager = new ThumbnailCacheManager(smalls, getActivity().getBaseContext());
            thumbnailCacheManager.setThumbnailCacheManagerListener(ChromeCastPlayerFragment.this);
            thumbnailCacheManager.getThumbnailsFromWeb(0);
        } catch (TransientNetworkDisconnectionException e) {
            Timber.e(e, "retriveNeedInformationFromePlayingData");
        } catch (NoConnectionException e) {
            Timber.e(e, "retriveNeedInformationFromePlayingData");
        }
    }

    /**
     * Has two roles. First, from onAfterCreate with the flag false, it loads new media. Later,
     * after getSubttlLanguagesFromMediaInfoV2 sets the flag, it only rebuilds the subtitle UI and
     * clears the flag so the next call loads again.
     */
    private void retriveNeedInformationsFromApiV2(){
        if(isMediaInfoPlaying == false){
            prepareRemoteMediaPlayerV2();
        }else{
            isMediaInfoPlaying = false;
            getSubttlLanguagesV2();
        }
    }

    /**
     * Load path. It builds the subtitle UI from dataAttr2 and registers the consumer and watcher.
     * It then sets the thumbnail look and starts the cache, shows the episode title and sends the
     * media with its metadata to the receiver.
     */
    private void prepareRemoteMediaPlayerV2(){
        Timber.d("<--ChromeCastPalyerFragment#prepareRemoteMediaPlayerV2()");
        getSubttlLanguagesV2();
        ChromeCastManager.getInstance().addVideoCastConsumer(castConsumer);
        ChromeCastManager.getInstance().addProgressWatcher(mProgressWatcher);

        // The same choice as on the attach path, written with the condition reversed.
        if (smalls == null || smalls.length <= 0) {
            thumbnailBackgroundL.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_l);
            thumbnailBackgroundC.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_c);
            thumbnailBackgroundR.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_r);

            thumbnailProgressBarL.setVisibility(View.GONE);
            thumbnailProgressBarC.setVisibility(View.GONE);
            thumbnailProgressBarR.setVisibility(View.GONE);

        } else {
            thumbnailBackgroundL.setImageResource(R.drawable.image_module_vod_detail_thumbnail_l);
            thumbnailBackgroundC.setImageResource(R.drawable.image_module_vod_detail_thumbnail_c);
            thumbnailBackgroundR.setImageResource(R.drawable.image_module_vod_detail_thumbnail_r);

            thumbnailProgressBarL.setVisibility(View.VISIBLE);
            thumbnailProgressBarC.setVisibility(View.VISIBLE);
            thumbnailProgressBarR.setVisibility(View.VISIBLE);
        }

        thumbnailCacheManager = new ThumbnailCacheManager(smalls, getActivity().getBaseContext());
        thumbnailCacheManager.setThumbnailCacheManagerListener(ChromeCastPlayerFragment.this);
        thumbnailCacheManager.getThumbnailsFromWeb(0);

        // Only the episode title is shown here; the series title goes to the receiver as the
        // subtitle.
        movieTitleTv.setText(s_episodeTitle);

        sendMetaDataV2mediaInfo();
    }

    /**
     * Builds the receiver request from the titles, ids and play parameters, keeps the resulting
     * MediaInfo in currentPlayingMetaData, and loads it with autoplay from mContinuePlayPos.
     * dataAttr2 and its play parameter and play log must be non-null. Connection failures are only
     * logged.
     */
    private void sendMetaDataV2mediaInfo() {
        BGNRequest chromeCastData = new BGNRequest();
        // Captions are not sent in the metadata; subtitles are switched later through
        // setSubtitleLang.
        chromeCastData.caption_url = "";
        chromeCastData.series_str = s_movieTitle;
        chromeCastData.title_str = s_episodeTitle;
        chromeCastData.autoplay_flag = "1";
        chromeCastData.movie_id = movie_id;
        // Numeric ids are sent as decimal strings; a missing id is sent as "0".
        chromeCastData.album_contents_id = albumContentsId + "";
        chromeCastData.contents_id = contentsId + "";
        chromeCastData.setTitle(s_episodeTitle);
        chromeCastData.setVideoUrl(dataAttr2.getPlayparam().getUrl());
        chromeCastData.setSubtitle(s_movieTitle);
        chromeCastData.vl_enable_f = "1";
        // Interval, timeout and error-limit values are copied from NPFHelper constants as strings.
        chromeCastData.vl_interval_sec = NPFHelper.VL_INTERVAL_SEC.toString();
        chromeCastData.vl_timeout_sec = NPFHelper.VL_TIMEOUT_SEC.toString();
        chromeCastData.vl_errlimit_cnt = NPFHelper.VL_ERRLIMIT_CNT.toString();
        chromeCastData.setPlaylog_key(dataAttr2.getPlaylog().getKey());
        chromeCastData.vl_url = "https://logs.example/production/npfvlogput";

        if(mThumeImageUrl != null){
            chromeCastData.setThumbImageURL(mThumeImageUrl);
        }

        // Stored before loading so that a later subtitle status reply can read caption_url from
        // its custom data.
        currentPlayingMetaData = chromeCastData.getPlayMediaInfo();
        try {
            ChromeCastManager.getInstance().loadMediaWithMovieInfo(currentPlayingMetaData, true, mContinuePlayPos, albumContentsId, contentsId, null , s_episodeTitle, s_movieTitle);
        } catch (TransientNetworkDisconnectionException e) {
            Timber.d("!!!! TransientNetworkDisconnectionException ChromeCastPalyerFragment#prepareRemoteMediaPlayerV2()");
            Timber.e(e, "prepareRemoteMediaPlayer");
        } catch (NoConnectionException e) {
            Timber.d("!!!! NoConnectionException ChromeCastPalyerFragment#prepareRemoteMediaPlayerV2()");
            Timber.e(e, "prepareRemoteMediaPlayer");
        }


    }



    /**
     * Maps the receiver state to the controls. Playing shows the pause icon, and paused shows the
     * play icon and writes a history record. Any other state hides both the button and the seek
     * bar. Because status updates call this repeatedly, a paused receiver can write history more
     * than once.
     */
    private void controlPlayPauseComponent() {
        try {
            boolean isPlay   = ChromeCastManager.getInstance().isRemoteMediaPlaying();
            boolean isPaused = ChromeCastManager.getInstance().isRemoteMediaPaused();
            if (isPlay) {
                Timber.d("now playing.Dsisplay pause button image");
                playPauseButton.setImageResource(R.drawable.icon_module_vod_detail_normal_pause);
                playPauseButton.setVisibility(View.VISIBLE);
                seekbarLayout.setVisibility(View.VISIBLE);

            } else if (isPaused) {
                Timber.d("now paused.Dsisplay play button image");
                playPauseButton.setImageResource(R.drawable.icon_module_vod_detail_normal_play);
                playPauseButton.setVisibility(View.VISIBLE);
                seekbarLayout.setVisibility(View.VISIBLE);
                // The pause point is saved as the resume position each time this branch runs.
                logHistory();
            }
            else{
                playPauseButton.setVisibility(View.INVISIBLE);
                seekbarLayout.setVisibility(View.INVISIBLE);
            }
        } catch (NoConnectionException e) {
            Timber.e(e, "controlPlayPauseComponent");
        } catch (TransientNetworkDisconnectionException e) {
            Timber.e(e, "controlPlayPauseComponent");
        }
    }

    /**
     * Reads the duration and position from the receiver, shows both as time strings and sets the
     * seek bar max to the duration. The Long values are converted through their decimal strings
     * into Integer, so a value past Integer.MAX_VALUE throws NumberFormatException, which these
     * catch clauses do not handle.
     */
    private void updateMovieInfo() {

        try {
            Long dura = ChromeCastManager.getInstance().getMediaDuration();
            Long pos = ChromeCastManager.getInstance().getCurrentMediaPosition();
            Timber.d("media duration : " + dura + "  currentPosition : " + pos);
            Integer duraMili = new Integer(dura.toString());
            Integer posMili = new Integer(pos.toString());
            String totalTimeStr = convertTimeString(duraMili);
            String currentTimeStr = convertTimeString(posMili);
            mCurrentPlayTime.setText(currentTimeStr);
            mTotalTime.setText(totalTimeStr);

            // The max is reset only when the duration differs from the current one.
            if(mSeekBar.getMax() != duraMili) {
                mSeekBar.setMax(duraMili);
            }

        } catch (NoConnectionException e) {
            Timber.e(e, "updateMovieInfo");
        } catch (TransientNetworkDisconnectionException e) {
            Timber.e(e, "updateMovieInfo");
        }

    }

    /**
     * ミリ秒を「時 : 分 : 秒」もしくは「分 : 秒」の文字列に変換する
     * 時間が0だった場合には出力しない
     */
    private String convertTimeString(Integer miliseconds) {
        // Integer division drops the remaining milliseconds, so 999 ms gives "00:00". For example,
        // 3,725,000 ms gives 3725 s, 1 hour, 2 minutes and 5 s, so "1:02:05"; 125,000 ms gives
        // "02:05". A null argument fails when unboxed.
        Integer sec = miliseconds / MILLISECOND;
        String str;
        if (sec / DECIMAL_60 / DECIMAL_60 != 0) {
            str = String.format(Locale.JAPAN, "%d:%02d:%02d",
                    sec / DECIMAL_60 / DECIMAL_60, sec / DECIMAL_60 % DECIMAL_60, sec % DECIMAL_60);
        } else {
            str = String.format(Locale.JAPAN, "%02d:%02d",
                    sec / DECIMAL_60 % DECIMAL_60, sec % DECIMAL_60);
        }
        return str;
    }

    /**
     * Builds a history record for this content: the current receiver position, the current time
     * formatted as year/month/day hour:minute:second, the ids and the small image URL. It stores
     * the record through the VodHistoryManager singleton, keyed by contentsId.
     */
    private void logHistory() {
        try {
            Long pos = ChromeCastManager.getInstance().getCurrentMediaPosition();
            Timber.d("currentPosition : " + pos);
            Integer posMili = new Integer(pos.toString());

            VodHistoryManager vodHistoryManager = new VodHistoryManager();
            VodHistoryManager.HistoryData historyData = vodHistoryManager.new HistoryData();

            historyData.setAlbumContentsId(albumContentsId);
            historyData.setContentsId(contentsId);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date date = new Date();

            historyData.setEndDate(dateFormat.format(date));
            historyData.setStopPosition(posMili);
            historyData.setThumbnailUrl(imageSmallUrl);

            // Titles are set only when both are non-null; otherwise the record carries no titles.
            boolean isTitleAndStryExists = s_episodeTitle != null & s_movieTitle != null;

            if (isTitleAndStryExists){

                String episodeTitle = s_episodeTitle;
                String movieTitle = s_movieTitle;
                historyData.setTitle(episodeTitle);
                historyData.setStoryTitle(movieTitle);
            }



            VodHistoryManager current = VodHistoryManager.getInstance();
            current.setContext(getActivity());
            current.setData(getActivity(), contentsId, historyData);
        } catch (NoConnectionException e) {
            Timber.e(e, "updateMovieInfo");
        } catch (TransientNetworkDisconnectionException e) {
            Timber.e(e, "updateMovieInfo");
        }
    }

    /**
     * Returns early when the play parameters, their subtitle, its DFXP entry or its URL is missing
     * or empty. Only when all exist does it show the subtitle button and build the menu.
     */
    private void getSubttlLanguagesV2(){
        try {
            Timber.d("-->playerFragment#getSubtlLanguages()");
            BLog.d("-----> start getSubttlLanguagesV2()");
            if(dataAttr2 == null) {
                return;
            }
            if(dataAttr2.getSubtitle() == null) {
                return;
            }
            if(dataAttr2.getSubtitle().getDfxp() == null) {
                return;
            }
            if(TextUtils.isEmpty(dataAttr2.getSubtitle().getDfxp().getUrl())){
                Timber.d("字幕なし");
                BLog.d("字幕なし");
                return;
            }

            if(mSubtitleButton != null) {
                mSubtitleButton.setVisibility(View.VISIBLE);
            }

            settingSubtitleUI();


        } finally {
            Timber.d("<--playerFragment#getSubtlLanguages()");
            BLog.d("<----- end getSubttlLanguagesV2()");
        }
    }

    /**
     * Handles the receiver's subtitle status. An empty caption URL ends here; otherwise it keeps
     * the reported language for preselection and re-enters retriveNeedInformationsFromApiV2 with
     * the flag set, so only the subtitle UI is built.
     */
    private void getSubttlLanguagesFromMediaInfoV2(String caption_url, String subttlSetting){
        try {
            Timber.d("-->playerFragment#getSubtlLanguages()");
            BLog.d("-----> start getSubttlLanguages()");

            if(TextUtils.isEmpty(caption_url)){
                Timber.d("字幕なし");
                BLog.d("字幕なし");
                return;
            }

            temporarySubttlSetting = subttlSetting;

            isMediaInfoPlaying = true;
            retriveNeedInformationsFromApiV2();


        } finally {
            Timber.d("<--playerFragment#getSubtlLanguages()");
            BLog.d("<----- end getSubttlLanguages()");
        }
    }

    /**
     * Builds the subtitle menu: an off button with id 0, then one button per language with ids 1,
     * 2, … in list order. For example, with languages A and B and "B" active, A gets id 1 drawn
     * off and B gets id 2 drawn selected. The selected look is carried by backgrounds set in
     * subtitleButtonSelect and tracked in selectedSubtitleButton.
     */
    private void settingSubtitleUI(){
        try {
            Timber.d("-->PlayerFragment#settingSubtitleUI()");
            subttlMenuLayout = (LinearLayout)view.findViewById(R.id.menuLayout);

            subtitleScrollView = (HorizontalScrollView)view.findViewById(R.id.subtitleList);
            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.setGravity(Gravity.RIGHT);


            //ボタンリスト初期化
            subtitleRadioGroup = new RadioGroup(getActivity());
            subtitleRadioGroup.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            subtitleRadioGroup.setOrientation(LinearLayout.HORIZONTAL);
            subtitles = new ArrayList<>();

            //字幕なしボタン
            RadioButton offSubtitleButton = new RadioButton(getActivity());
            offSubtitleButton.setId(0);
            offSubtitleButton.setLayoutParams(new LinearLayout.LayoutParams(300,200));
            offSubtitleButton.setButtonDrawable(ResourceHelper.getDrawable(getActivity(), R.drawable.shape_module_vod_detail_player_subtitle_button));
            offSubtitleButton.setText(getActivity().getResources().getString(R.string.movie_detail_player_subtitle_off));
            offSubtitleButton.setTag(getActivity().getResources().getString(R.string.movie_detail_player_subtitle_off));
            offSubtitleButton.setTextColor(getActivity().getResources().getColor(R.color.movie_player_subtitle_button_text_color));
            offSubtitleButton.setGravity(Gravity.CENTER);
            offSubtitleButton.setOnClickListener(setSubttlButtonClickListener);
            setViewBackground(offSubtitleButton, R.drawable.shape_module_vod_detail_player_subtitle_button_off_background);

            linearLayout.addView(offSubtitleButton);
            subtitles.add(offSubtitleButton);

            subtitleLangMap = new HashMap<>();
            //dfxpがnullの場合の処理は省いてます
            PlayParamBaseDataAttr.Subtitle.Dfxp.Langlist[] langlists = dataAttr2.getSubtitle().getDfxp().getLanglist();
            // Preselects only when nothing is active yet. A language matches by id or by label,
            // and when several match, the last one in the list wins.
            if (TextUtils.isEmpty(activeSubtitleLang) && temporarySubttlSetting != null) {
                for (PlayParamBaseDataAttr.Subtitle.Dfxp.Langlist l : langlists) {
                    if (temporarySubttlSetting.equals(l.getLangid()) || temporarySubttlSetting.equals(l.getLabel())) {
                        activeSubtitleLang = l.getLabel();
                    }
                }
            }
            int len = langlists.length;
            int nextButtonId = 1;
            for (int i=0; i<len; i++) {
                int thisIndex = nextButtonId;
                PlayParamBaseDataAttr.Subtitle.Dfxp.Langlist langlist = langlists[i];
                String label = langlist.getLabel();
                RadioButton subttlButton = new RadioButton(getActivity());
                // Post-increment: this button gets the current id and the next button gets one
                // more.
                subttlButton.setId(nextButtonId++);
                subttlButton.setLayoutParams(new LinearLayout.LayoutParams(300,200));
                subttlButton.setButtonDrawable(ResourceHelper.getDrawable(getActivity(), R.drawable.shape_module_vod_detail_player_subtitle_button));
                subttlButton.setText(label);
                subttlButton.setTag(label);
                subttlButton.setTextColor(getActivity().getResources().getColor(R.color.movie_player_subtitle_button_text_color));
                subttlButton.setGravity(Gravity.CENTER);
                subttlButton.setOnClickListener(setSubttlButtonClickListener);
                setViewBackground(offSubtitleButton, R.drawable.shape_module_vod_detail_player_subtitle_button_off_background);

                linearLayout.addView(subttlButton);
                subtitles.add(subttlButton);


                // With an active label only the button whose label equals it is drawn selected;
                // with none, every language button is drawn off.
                if(!TextUtils.isEmpty(activeSubtitleLang)){

                    subtitleButtonSelect(subttlButton, activeSubtitleLang.equals(label));

                }else {
                    subtitleButtonSelect(subttlButton, false);
                    subtitleRadioGroup.check(thisIndex);
                }

                // The label-to-id map is what setSubtitleLang uses to turn the chosen button back
                // into a language id.
                subtitleLangMap.put(label, langlist.getLangid());
            }

            // With no active language the off button is drawn selected and recorded as the current
            // selection.
            if (TextUtils.isEmpty(activeSubtitleLang)){

                subtitleButtonSelect(offSubtitleButton, true);
                subtitleRadioGroup.check(0);
            }

            // The buttons sit inside linearLayout, which is placed in the radio group and then in
            // the scroll view.
            subtitleRadioGroup.addView(linearLayout);
            subtitleScrollView.addView(subtitleRadioGroup);
        } finally {
            Timber.d("<--PlayerFragment#settingSubtitleUI()");
        }
    }

    /**
     * Uses setBackgroundDrawable below Jelly Bean and setBackground from it on, since
     * setBackground exists only from that API level.
     */
    private void setViewBackground(View view, int drawableResId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(ResourceHelper.getDrawable(getActivity(), drawableResId));
        } else {
            view.setBackground(ResourceHelper.getDrawable(getActivity(), drawableResId));
        }

    }


    /**
     * Draws a button as selected or not. Selecting also records it in selectedSubtitleButton;
     * deselecting leaves that field unchanged. A null button is ignored.
     */
    private void subtitleButtonSelect(RadioButton subtitleButton, boolean isSelect) {
        if (subtitleButton == null){
            return;
        }
        if (isSelect) {
            setViewBackground(subtitleButton, R.drawable.shape_module_vod_detail_player_subtitle_button_background);
            selectedSubtitleButton = subtitleButton;

        } else {
            setViewBackground(subtitleButton, R.drawable.shape_module_vod_detail_player_subtitle_button_off_background);
        }
    }

    /**
     * Draws every subtitle button as unselected; it does nothing before the menu is built.
     */
    private void allSubtitleOff() {
        if (subtitles != null) {
            for (RadioButton btn : subtitles) {
                subtitleButtonSelect(btn, false);
            }
        }
    }

    /**
     * Sends the subtitle choice to the receiver. Button id 0 turns subtitles off and clears
     * activeSubtitleLang. Any other id uses the button text as the label, looks up its language id
     * and sends the DFXP URL, which requires dataAttr2 to be non-null.
     */
    private void setSubtitleLang(RadioButton subtitleButton) {
        SubttlRequest sendData = new SubttlRequest();
        if (subtitleButton.getId() == 0) {
            //字幕オフの処理
            activeSubtitleLang = null;
            sendData.dataType = SubttlRequest.DATA_TYPE_BGN;
            sendData.isDispaly = false;
            mSubtitleButton.setSelected(false);
        } else {
            //ラベルを頼りに言語を取得
            activeSubtitleLang = subtitleButton.getText().toString();
            mSubtitleButton.setSelected(true);

            sendData.dataType = SubttlRequest.DATA_TYPE_BGN;
            sendData.isDispaly = true;
            sendData.selectedLang = subtitleLangMap.get(activeSubtitleLang);
            sendData.subttlData = dataAttr2.getSubtitle().getDfxp().getUrl();
        }
        ChromeCastManager.getInstance().sendSubttlRequest(sendData);

        // Tracking is sent only when a language is on and both titles are non-null. For album 12,
        // content 34, series "S" and episode "E", the link id is "字幕利用/12/34//S/E".
        if (activeSubtitleLang != null && s_movieTitle != null && s_episodeTitle != null) {
            // 字幕利用
            String str_album_id = String.valueOf(albumContentsId);
            String str_content_id = String.valueOf(contentsId);

            String link_id = String.format("字幕利用/%s/%s//%s/%s", str_album_id, str_content_id, s_movieTitle, s_episodeTitle);
            ArrayList<String> moduleParamList = new ArrayList<String>(Arrays.asList(str_album_id, str_content_id, activeSubtitleLang));
            TrackingManager.sharedInstance().track(link_id, "字幕利用", moduleParamList);

        }

        Timber.d("字幕表示【%s】", activeSubtitleLang);
        BLog.i("字幕表示【%s】", activeSubtitleLang);

    }

    /**
     * Starts the fade-in and schedules the automatic hide ANIMATION_DELAY_TIME later.
     */
    private void menuLayoutFadeInAnim(){
        subttlMenuLayout.startAnimation(menuLayoutFadeInAnimation);
        handler.postDelayed(menuLayoutFadeOutRunnable, ANIMATION_DELAY_TIME);
    }

    /**
     * The menu becomes GONE only when this fade ends, through subttlMenufadoutAnimatonListener.
     */
    private void menuLayoutFadeOutAnim(){
        subttlMenuLayout.startAnimation(menuLayoutFadeOutAnimation);
    }

    /**
     *
     * 字幕設定メニューの表示
     */
    private void menuLayoutFadeIn(){
        // Acts only when the menu is not visible. It removes any pending hide first, so a menu
        // reopened soon after closing still gets a full five seconds.
        if ((subttlMenuLayout.getVisibility() != View.VISIBLE)){

            // 字幕設定リセット
            handler.removeCallbacks(menuLayoutFadeOutRunnable);

            subttlMenuLayout.setVisibility(View.VISIBLE);
            menuLayoutFadeInAnim();
            mSubtitleButton.setSelected(true);
        }
    }


    /**
     * 字幕設定メニューの非表示
     * .
     */
    private void menuLayoutFadeOut(){
        // Fades out only a visible menu, but always clears the subtitle button's selected state.
        if (subttlMenuLayout.getVisibility() == View.VISIBLE)
        {
            menuLayoutFadeOutAnim();
        }
        mSubtitleButton.setSelected(false);
    }

    /**
     * Stops both menu fades; used during destruction.
     */
    private void cancelAnimation() {
        menuLayoutFadeInAnimation.cancel();
        menuLayoutFadeOutAnimation.cancel();
    }


    /**
     * Receives the receiver's subtitle status. isDisplay 1 passes the reported language and any
     * other value passes null. The caption URL comes from the custom data of
     * currentPlayingMetaData. A missing key raises JSONException, which is logged, and the status
     * is then ignored.
     */
    @Override
    public void getSubttlStatuCallback(JSONObject object) {

        try {
            int isDisplay = object.getInt("isDisplay");
            String caption_url = null;
            caption_url = currentPlayingMetaData.getCustomData().getString("caption_url");

            if (caption_url == null)
                return;

            if (isDisplay == 1){
                String language = object.getString("lang");
                getSubttlLanguagesFromMediaInfoV2(caption_url, language);
            }else{
                getSubttlLanguagesFromMediaInfoV2(caption_url, null);
            }
        } catch (JSONException e) {
            Timber.e(e, "updateMovieInfo");
        }
    }


    ///////////////
    // listener(CstomEvent)
    private void thumbnailCachePurge(){
        // Safe to call before the cache exists; it does nothing then.
        if(thumbnailCacheManager != null){
            thumbnailCacheManager.purge();
        }
    }

    /**
     * Receives cast events. Each status update refreshes the play/pause controls and times. Data
     * messages are handed to the manager with this fragment as the callback, so subtitle status
     * replies reach getSubttlStatuCallback.
     */
    VideoCastConsumer castConsumer = new VideoCastConsumerImpl() {



        @Override
        public void onRemoteMediaPlayerStatusUpdated() {
            controlPlayPauseComponent();
            updateMovieInfo();
        }

        @Override
        public void onDataMessageReceived(String message) {
            Timber.d("received message" + message);
            ChromeCastManager.getInstance().analyzeReceivedMessage(ChromeCastPlayerFragment.this, message);
        }

    };

    /**
     * Pauses when the receiver is playing and plays when it is paused; in any other state the tap
     * does nothing. The icon changes only when the resulting status update arrives.
     */
    View.OnClickListener playPauseClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Timber.d("playPause button on clicked");

            try {
                boolean isPlay   = ChromeCastManager.getInstance().isRemoteMediaPlaying();
                boolean isPaused = ChromeCastManager.getInstance().isRemoteMediaPaused();

                if(isPlay){
                    ChromeCastManager.getInstance().pause();
                }else if(isPaused){
                    ChromeCastManager.getInstance().play();
                }

            } catch (NoConnectionException e) {
                Timber.e(e, "playPauseClickListener");
            } catch (TransientNetworkDisconnectionException e) {
                Timber.e(e, "playPauseClickListener");
            } catch (CastException e){
                Timber.e(e, "playPauseClickListener");
            }
        }

    };

    /**
     * Handles dragging. During a user drag it moves the centre preview over the thumb. When the
     * drag ends it seeks the receiver and schedules the preview fade.
     */
    SeekBar.OnSeekBarChangeListener seekBarCHangeListener = new SeekBar.OnSeekBarChangeListener() {

        // True between touch start and touch stop. While it is set, progress changes not made by
        // the user do not overwrite the current time label.
        boolean isUserTracking = false;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {


                // Refreshes the preview image and time for the dragged position in milliseconds.
                setThumbnailWithMiliSecond(progress);

                Rect rect = mSeekBar.getSeekBarThumb().getBounds();
                Timber.d("thumb:%d thumb:%d", rect.left, mSeekBar.getLeft() + rect.left);
                BLog.d("thumb:%d thumb:%d", rect.left, mSeekBar.getLeft() + rect.left);
                Timber.d("width :%d ", rect.width());

                //サムネイルの位置を決める
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) thumbnailLayout.getLayoutParams();
                int width = thumbnailLayout.getWidth();
                // Centres the preview over the thumb. For example, with the thumb's left at 100, a
                // preview width of 200, a thumb width of 40 and the seek bar's left at 16, the
                // margin is 100 − 100 + 20 + 16 + 2 = 38.
                mlp.leftMargin = rect.left - (width / 2) + (rect.width() / 2) + mSeekBar.getLeft() + 2;
                thumbnailLayout.setLayoutParams(mlp);

                // The percentage is only logged.
                double percent = mSeekBar.getPercent();
                Timber.d("%f", percent);
                BLog.d("%f", percent);


                // Only the centre panel is shown during a drag.
                thumbnailL.setVisibility(View.GONE);
                thumbnailC.setVisibility(View.VISIBLE);
                thumbnailR.setVisibility(View.GONE);

            }
            else{
                if(isUserTracking == false){
                    // When the watcher moves the bar, the time label follows the receiver's
                    // progress.
                    mCurrentPlayTime.setText(convertTimeString(progress));
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Shows the preview and runs a zero-length alpha 1→1 animation with fill-after. This
            // replaces any running or retained fade-out, so the preview is fully opaque again.
            isUserTracking = true;

            thumbnailLayout.setVisibility(View.VISIBLE);

            AlphaAnimation starMedia = new AlphaAnimation(1, 1);
            starMedia.setDuration(0);
            starMedia.setFillAfter(true);

            thumbnailLayout.startAnimation(starMedia);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Only acts when a touch start was seen.
            if (isUserTracking) {
                // The progress value, in milliseconds like the rest of the seek bar, is what is
                // passed to seekAndPlay.
                Integer newSeekPointSec = mSeekBar.getProgress();

                //少し待たせる
                handler.postDelayed(seekBarThumbnailFadeout, 500);

                try {
                    ChromeCastManager.getInstance().seekAndPlay(newSeekPointSec);
                } catch (NoConnectionException e) {
                    Timber.e(e, "onStopTrackingTouch");
                } catch (TransientNetworkDisconnectionException e) {
                    Timber.e(e, "onStopTrackingTouch");
                }
                // Cleared even when the seek fails, so later progress updates can again update the
                // time label.
                isUserTracking = false;
            }
        }
    };

    /**
     * Fades out the preview and sets it to GONE at the end of the fade. Because mProgressWatcher
     * moves the bar only while the preview is GONE, remote progress resumes moving the thumb only
     * after this finishes.
     */
    private Runnable seekBarThumbnailFadeout = new Runnable() {
        @Override
        public void run() {
            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    thumbnailLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // フェードアウトアニメーション
            thumbnailLayout.startAnimation(fadeOutAnimation);
        }
    };

    /**
     * Copies receiver progress into the seek bar only while the preview is GONE. This keeps the
     * thumb where the user dragged it until the fade after a seek has ended.
     */
    ProgressWatcher mProgressWatcher = new ProgressWatcher() {
        @Override
        public void setProgress(int progress, int durationInMs) {
            if(mSeekBar != null && thumbnailLayout.getVisibility() == View.GONE) {
                mSeekBar.setProgress(progress);
            }
        }
    };

    /**
     * Ignores clicks on the already selected button. Otherwise it draws all buttons off, draws the
     * clicked one selected and sends the choice to the receiver.
     */
    View.OnClickListener setSubttlButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view instanceof RadioButton && view != selectedSubtitleButton) {
                allSubtitleOff();
                RadioButton subtitleButton = (RadioButton) view;
                subtitleButtonSelect(subtitleButton, true);
                setSubtitleLang(subtitleButton);
            }
        }
    };

    /**
     * The fade-in needs no end handling; the delayed hide is scheduled when it starts.
     */
    Animation.AnimationListener subttlMenufadinAnimatonListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation){

        }

        @Override
        public void onAnimationEnd(Animation animation){

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    Animation.AnimationListener subttlMenufadoutAnimatonListener = new Animation.AnimationListener()
    {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation)
        {
            // The hide is posted to the view's queue, so the menu becomes GONE after this
            // animation callback has returned.
            parentView.post(new Runnable() {

                @Override
                public void run()
                {
                    subttlMenuLayout.setVisibility(View.GONE);
                }

            });

        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

    };

    /**
     * Automatic menu hide queued by menuLayoutFadeInAnim. Any exception from menuLayoutFadeOut is
     * logged here instead of being thrown out of the handler callback.
     */
    private Runnable menuLayoutFadeOutRunnable=new Runnable()
    {
        @Override
        public void run()
        {
            Log.d("menuLayoutFadeOut",  "runnable");
            try {

                menuLayoutFadeOut();

            }catch (Exception e){
                Timber.e("PlayerFragment#menuLayoutFadeOutRunnable",e);
                BLog.e("PlayerFragment#menuLayoutFadeOutRunnable", e);
            }

        }
    };

}
