/*
 * Drives a remote-control screen for a video that plays on a Cast receiver, while the phone shows
 * only controls, a seek bar with preview thumbnails and a subtitle menu. After the layout is
 * inflated, the fragment either attaches to media the receiver is already playing, or runs a
 * broker chain: a country-code request, then an init request, then loading a MediaInfo built from
 * the init result onto the receiver. Receiver status updates refresh the play/pause button and the
 * time labels, and progress reports move the seek bar while the thumbnail bubble is hidden.
 * Caption languages come back through the broker and become a row of radio buttons, and each pick
 * is sent to the receiver as a subtitle request. The init result, the broker and the
 * isMediaInfoPlaying flag are shared across these callbacks, and the flag decides whether an init
 * answer loads media or only refreshes subtitles.
 */
package com.brinoren.sfs.tenant.module.vod.fragment.renewal;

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
import androidx.fragment.app.Fragment;

import com.evtato.bean.response.CaptionResponseBean;
import com.evtato.bean.response.InitResponseBean;
import com.evtato.bean.response.PutvlResponseBean;
import com.evtato.bean.response.SttmvResponseBean;
import com.evtato.core.Property;
import com.evtato.sdk.broker.BgnBroker;
import com.evtato.sdk.broker.listener.BgnBrokerListener;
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
import com.brinoren.sfs.libapi.bean.response.PlayerParamResponseBean;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.base.activity.PlayerBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.manager.ToastManager;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.music.service.SFSMusicPlayerService;
import com.brinoren.sfs.tenant.module.vod.bean.response.ThumbnailResponseBean;
import com.brinoren.sfs.tenant.module.vod.manager.ThumbnailCacheManager;
import com.brinoren.sfs.tenant.module.vod.manager.VodHistoryManager;
import com.brinoren.sfs.tenant.module.vod.manager.listener.ThumbnailCacheManagerListener;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailImageView;
import com.brinoren.sfs.tenant.module.vod.widget.ThumbnailSeekBar;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.RemoteMediaPlayer;

import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Receives three kinds of callbacks: broker answers through BgnBrokerListener, receiver messages
 * through CustomMessageCallback (getSubttlStatuCallback), and thumbnail download results through
 * ThumbnailCacheManagerListener.
 */
public class ChromeCastPlayerV4Fragment extends Fragment
        implements BgnBrokerListener, CustomMessageCallback,ThumbnailCacheManagerListener {

    // プレーヤーフラグメントパラメータ
    public static final String BUNDLE_PARAM_S = "s";
    /**
     * The s, a and d arguments are read in getParamsFromIntentBundle and passed unchanged to
     * initProcess together with the fetched country code.
     */
    public static final String BUNDLE_PARAM_A = "a";
    public static final String BUNDLE_PARAM_D = "d";

    // レシーバー側の既に再生済みのフラグ
    public static final String CHROME_BUNDLE_PARAM_ALREADY_PLAYING = "alreadyPlaying";

    // サムネイル画像
    public static final String CHROME_BUNDLE_PARAM_THUMB_URL = "thumbnailUrl";
    /**
     * Read with the generic Bundle.get and cast to Bitmap, then shown as the background image
     * behind the controls.
     */
    public static final String CHROME_BUNDLE_PARAM_THUMB_BITMAP = "thumbnailImage";

    /**
     * Copied into BGNRequest.movie_id when media is loaded from the init result.
     */
    public static final String BUNDLE_MOVIE_ID = "movieId";

    // ログ用に必要なパラメータ
    public static final String BUNDLE_ALBUM_CONTENTS_ID = "albumContentsId";
    /**
     * Stored as ints. They are turned into strings for the load request and are also used as the
     * history record's identity, with contentsId as the key passed to VodHistoryManager.setData.
     */
    public static final String BUNDLE_CONTENTS_ID = "contentsId";
    public static final String BUNDLE_IMAGE_SMALL_URL = "imageSmallUrl";

    /**
     * Start position handed to loadMediaWithMovieInfo in prepareRemoteMediaPlayer.
     */
    public static final String BUNDLE_POS = "pos";
    public static final String BUNDLE_DURATION = "duration";
    public static final String BUNDLE_START_SEC = "startSec";
    /**
     * Width and height in pixels that setContentView applies to parentView. A missing key reads as
     * 0 through Bundle.getInt.
     */
    public static final String BUNDLE_PARAM_WIDTH =  "width";
    public static final String BUNDLE_PARAM_HEIGHT =  "height";

    /**
     * Root of the inflated layout. settingSubtitleUI and the setOnClickListener and
     * setOnSeekBarChangeListener helpers look up child views in it, so it must be assigned before
     * any of them run.
     */
    private View view;

    /**
     * Used with MILLISECOND by convertTimeString to split seconds into hours, minutes and seconds.
     */
    private static final int DECIMAL_60 = 60;

    private static final int MILLISECOND = 1000;




    // 画面の非活性判定
    private boolean isActivityPause = false;

    // ChromeCast RemoteMediaPlayer
    private RemoteMediaPlayer mRemoteMediaPlayer = null;

    // Broker
    private BgnBroker mBroker = null;

    // 情報初期化APIClient結果
    private InitResponseBean.Rtn mInitResponseData = null;

    // メディア情報を再生しているかのフラグ
    private boolean isMediaInfoPlaying = false;

    // 字幕メニュー用
    private Handler handler = null;

    /**
     * Filled from the width and height arguments before setContentView sizes parentView with them.
     */
    private int mScreenWidth;
    private int mScreenHeight;

    private int mCastType;

    private RelativeLayout parentView;

    private ImageView thumbnailImageView;

    private ImageButton playPauseButton;

    /**
     * Its max is set to the media duration reported by ChromeCastManager, so progress values are
     * positions in milliseconds, the same unit that seekAndPlay and the thumbnail cache receive.
     */
    private ThumbnailSeekBar mSeekBar;

    /**
     * Written by updateMovieInfo and also by non-user progress changes. The seek listener skips
     * that second update while a drag is in progress.
     */
    private TextView mCurrentPlayTime;
    private TextView mTotalTime;



    /**
     * レシーバー側で再生済みのステータスなのかを判定する
     */
    private Boolean isAlreadyPlaying = false;


    /**
     * Repositioned once by adjustLayout right after the views are found.
     */
    private LinearLayout thumbnailBox;

    /**
     * Preview bubble shown while the user drags the seek bar. While it is visible,
     * mProgressWatcher stops moving the seek bar, so its GONE state is what re-enables progress
     * updates.
     */
    private RelativeLayout thumbnailLayout;
    /**
     * Left, centre and right variants of the bubble. onProgressChanged only ever shows the centre
     * one.
     */
    private RelativeLayout thumbnailL;
    private RelativeLayout thumbnailC;
    private RelativeLayout thumbnailR;

    /**
     * Set to the full-size frames when dataAttr is present, and to the "mini" frames when it is
     * absent or when the thumbnail server answers 404.
     */
    private ImageView thumbnailBackgroundL;
    private ImageView thumbnailBackgroundC;
    private ImageView thumbnailBackgroundR;

    /**
     * Visible only in the dataAttr case, that is while thumbnails may still arrive. The 404
     * callback hides them.
     */
    private ProgressBar thumbnailProgressBarL;
    private ProgressBar thumbnailProgressBarC;
    private ProgressBar thumbnailProgressBarR;

    /**
     * All three receive the same bitmap and time text in setThumbnailWithMiliSecond.
     */
    private ThumbnailImageView thumbmailImageL;
    private ThumbnailImageView thumbmailImageC;
    private ThumbnailImageView thumbmailImageR;

    private TextView thumbnailTimeL;
    private TextView thumbnailTimeC;
    private TextView thumbnailTimeR;
    /**
     * Given the "casting to <device>" text only if a cast connection exists when the view is
     * built.
     */
    private TextView castingTitleView;

    private String paramS = null;
    private String paramA = null;
    private String paramD = null;
    /**
     * Set by getCntryCdOnResponse and passed on to initProcess in the same call.
     */
    private String countryCode = null;
    private Bitmap mThumbImage = null;
    /**
     * When non-null, preferred over the init result's preimg_url as the thumbnail URL of the
     * loaded media.
     */
    private String mThumeImageUrl = null;

    /**
     * Taken from the host's sqnscnsMap only when the host is a PlayerBaseCompatActivity, so it
     * stays null for other hosts. It is handed to ThumbnailCacheManager and decides which
     * background frames and spinners the bubble uses.
     */
    private Map<String, PlayerParamResponseBean.Sqnscn_url>  dataAttr;

    /**
     * Playback position from the pos argument, used as the start position when loading media on
     * the receiver.
     */
    private int mContinuePlayPos = 0;


    /**
     * Its selected state mirrors the non-stop preference: it is read from Preference at setup and
     * written back on each click.
     */
    private ToggleButton mNonStopPlayButton;

    /**
     * 5000 ms: the time the subtitle menu stays up before menuLayoutFadeOutRunnable fades it out.
     */
    final private int ANIMATION_DELAY_TIME = 1000 * 5;   // 5sec



    /**
     * fadeOutAnimation is loaded in onAfterCreate and used only by seekBarThumbnailFadeout. The
     * two menu animations are loaded in setContentView and get their listeners there.
     */
    private Animation fadeOutAnimation;
    private Animation menuLayoutFadeInAnimation;
    private Animation menuLayoutFadeOutAnimation;

    /**
     * Either the receiver's own MediaInfo (already-playing path) or the one built from the init
     * result. getSubttlStatuCallback reads caption_url from its custom data.
     */
    private MediaInfo currentPlayingMetaData;



    /**
     * Registered in whichever retrieval path runs and removed in onDestroy. Between those points
     * it keeps the controls in step with the receiver.
     */
    VideoCastConsumer castConsumer = new VideoCastConsumerImpl() {

    	/**
    	 * ChromeCast側のステータス更新の際に呼ばれる。 再生、停止
    	 */
        @Override
        public void onRemoteMediaPlayerStatusUpdated(){
        	// The button is refreshed before the labels, and refreshing the button also saves
        	// history whenever the receiver reports a paused state.
        	controlPlayPauseComponent();
            updateMovieInfo();
        }

        @Override
        public void onDataMessageReceived(String message) {
            Timber.d("received message" + message);
            // Received text is handed to ChromeCastManager for parsing, with this fragment passed
            // as the CustomMessageCallback it can report back to.
            ChromeCastManager.getInstance().analyzeReceivedMessage(ChromeCastPlayerV4Fragment.this, message);
        }
    };

    /**
     * Toggles the receiver between playing and paused. When it is in neither state, a click does
     * nothing. The icon is not changed here; it changes when the resulting status update reaches
     * castConsumer. Connection failures are only printed.
     */
    View.OnClickListener playPauseClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        	Timber.d("playPause button on clicked");

        	try {
        		boolean isRemoteMediaPlaying =ChromeCastManager.getInstance().isRemoteMediaPlaying();
        		boolean isRemoteMediaPaused = ChromeCastManager.getInstance().isRemoteMediaPaused();

        		if (isRemoteMediaPlaying) {
        			ChromeCastManager.getInstance().pause();

        		}else if (isRemoteMediaPaused) {
        			ChromeCastManager.getInstance().play();
        		}
			} catch (NoConnectionException e) {
				e.printStackTrace();
			} catch (TransientNetworkDisconnectionException e) {
                e.printStackTrace();
			} catch (CastException e) {
                e.printStackTrace();
            }

        }
    };

    SeekBar.OnSeekBarChangeListener seekBarCHangeListener = new SeekBar.OnSeekBarChangeListener() {
        // True from touch-down until release. It keeps receiver-driven progress changes from
        // overwriting the current-time label during a drag.
        boolean isUserTracking = false;

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isUserTracking = true;
            thumbnailLayout.setVisibility(View.VISIBLE);

            // Starting a zero-length animation from 1.0 to 1.0 alpha, with fill-after, replaces
            // any fade-out still running on the bubble. This way the bubble is fully opaque as
            // soon as a new drag starts.
            AlphaAnimation animation = new AlphaAnimation(1.0f, 1.0f);
            animation.setDuration(0);
            animation.setFillAfter(true);
            thumbnailLayout.startAnimation(animation);
        }

        // ツマミが移動しているとき
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            // Only the user's own moves update the preview. Programmatic moves come from
            // mProgressWatcher and only refresh the label.
            if(fromUser) {
            	// サムネイル表示
            	setThumbnailWithMiliSecond(progress);

                Rect thumb = mSeekBar.getSeekBarThumb().getBounds();
                Timber.d("thumb:%d thumb:%d", thumb.left, mSeekBar.getLeft() + thumb.left);
                BLog.d("thumb:%d thumb:%d", thumb.left, mSeekBar.getLeft() + thumb.left);
                Timber.d("width :%d ", thumb.width());

                // サムネイルイメージの幅
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) thumbnailLayout.getLayoutParams();
                int layoutWidth = thumbnailLayout.getWidth();

                // Centres the bubble over the thumb, offset by the seek bar's left edge and 2 px.
                // Example: thumb.left 100, bubble width 160, thumb width 40, seek bar left 20
                // gives 100 - 80 + 20 + 20 + 2 = 62 px.
                params.leftMargin = thumb.left - (layoutWidth / 2) + (thumb.width() / 2) + mSeekBar.getLeft() + 2;

                thumbnailLayout.setLayoutParams(params);

                // The percentage is only logged.
                double percent = mSeekBar.getPercent();
                Timber.d("%f", percent);
                BLog.d("%f", percent);

                // Only the centre variant is shown while dragging.
                thumbnailL.setVisibility(View.GONE);
                thumbnailC.setVisibility(View.VISIBLE);
                thumbnailR.setVisibility(View.GONE);
            } else {
                if(!isUserTracking){
                    mCurrentPlayTime.setText(convertTimeString(progress));
                }
            }

        }

        // ツマミを離したとき
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Acts only after a drag started on this bar. It schedules the bubble fade-out 500 ms
            // later, then seeks the receiver to the released position in ms. Until the bubble is
            // GONE, mProgressWatcher leaves the thumb where the user dropped it.
            if(isUserTracking){
            	int progress = mSeekBar.getProgress();
                handler.postDelayed(seekBarThumbnailFadeout, 500);
                try {
					ChromeCastManager.getInstance().seekAndPlay(progress);
				} catch (NoConnectionException e) {
					e.printStackTrace();
				} catch (TransientNetworkDisconnectionException e) {
					e.printStackTrace();
				}
                // Cleared after the seek call even when it failed, because the exceptions are
                // caught above.
                isUserTracking = false;
            }
        }
    };

    /**
     * Looks up the cached frame for a position in ms and shows it, with its time text from
     * StringUtil, in all three bubble variants, so whichever variant is visible is current.
     */
    private void setThumbnailWithMiliSecond(int progress) {
        Bitmap thumbnail = thumbnailCacheManager.getThumbnailFromCache(progress);

        thumbmailImageC.setImageBitmap(thumbnail);
        thumbmailImageL.setImageBitmap(thumbnail);
        thumbmailImageR.setImageBitmap(thumbnail);

        String time = StringUtil.convertTimeString(progress);

        thumbnailTimeC.setText(time);
        thumbnailTimeL.setText(time);
        thumbnailTimeR.setText(time);

    }

    /**
     * Sets its end listener on each run, replacing the previous one, so every fade-out ends by
     * setting the bubble to GONE. That GONE state is the signal mProgressWatcher waits for.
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
            thumbnailLayout.startAnimation(fadeOutAnimation);
        }
    };

    ProgressWatcher mProgressWatcher = new ProgressWatcher() {
        @Override
        public void setProgress(int progress, int duration) {
            // Skips updates while the bubble is showing. The receiver's position therefore cannot
            // pull the thumb away during a drag or before the post-release fade finishes.
            if(mSeekBar != null && thumbnailLayout.getVisibility() == View.GONE) {
                mSeekBar.setProgress(progress);
            }
        }
    };





    /**
     * サムネイル画像を取得成功した際のコールバック
     * @param response
     */
	@Override
	public void thumbnailOnResponse(ThumbnailResponseBean response) {
		// Once a download completes, the preview for the seek bar's current position is redrawn,
		// so a frame that was missing when the drag began can appear.
		setThumbnailWithMiliSecond(mSeekBar.getProgress());
	}

	/**
	 * サムネイル画像の取得に失敗した際のコールバック
	 * @param exception
	 */
	@Override
	public void thumbnailOnException(Exception exception) {
		// Failures are only logged. Backgrounds and spinners stay as they were.
		Timber.w( "thumbnailOnException", exception);
		BLog.w("thumbnailOnException", exception);
	}

	/**
	 * HTTP:404が返却された際のコールバック
	 */
	@Override
	public void thumbnailOn404() {
		Timber.w("thumbnailOn404");
		BLog.w("thumbnailOn404");
		
		
		// Switches to the same mini frames and hidden spinners used when no dataAttr exists, so
		// the bubble no longer waits for images.
		thumbnailBackgroundL.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_l);
		thumbnailBackgroundC.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_c);
		thumbnailBackgroundR.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_r);
		
		thumbnailProgressBarL.setVisibility(View.GONE);
		thumbnailProgressBarC.setVisibility(View.GONE);
		thumbnailProgressBarR.setVisibility(View.GONE);
	}


    /**
     * Initialises Property from the activity and applies its log setting to BLog. Any failure is
     * logged and creation continues.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            Property.initialize(getActivity());
            BLog.setLogKind(Property.getLogOutput());
            BLog.d("--> PlayBaseFragment#onCreate");
        } catch (Exception e) {
            e.printStackTrace();
            BLog.e("PlayBaseFragment#onCreate", e);
        } finally {
            BLog.d("<-- PlayBaseFragment#onCreate");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // setContentView has to run first. It reads the arguments and finds every view that
        // adjustLayout (thumbnailBox) and onAfterCreate (thumbnail views, broker setup) use. Any
        // exception in these steps shows an error toast, but the view is still returned.
        view = inflater.inflate(R.layout.fragment_module_vod_detail_chrome_player, container, false);
        try {
        	setContentView(view);
        	adjustLayout();
            setListeners();
            onAfterCreate();
        } catch (Exception e) {
            BLog.e("PlayBaseFragment#onCreateView", e);
            ToastManager.showErrToast(getActivity(), 1);
        } finally {
            BLog.d("<-- PlayBaseFragment#onCreate");
        }

        return view;
    }

    /*
     * 画面が非活性になる際の動作
     */
    @Override
    public void onPause() {
        // Records the paused state for isActivityPause.
        super.onPause();

        // 非活性にする
        setActivityPause(true);
    }

    /*
     * 画面が復帰した時の動作
     */
    @Override
    public void onResume() {
        super.onResume();

        // 活性にする
        setActivityPause(false);
    }

    @Override
    public void onDestroy() {
    	// The pending runnables are removed first so that neither fade-out runs after destruction.
    	// The thumbnail cache is purged, and the cast consumer and progress watcher are
    	// unregistered so the receiver stops calling into this fragment.
    	handler.removeCallbacks(seekBarThumbnailFadeout);
    	handler.removeCallbacks(menuLayoutFadeOutRunnable);
    	// サムネイル画像一時キャッシュの削除
    	thumbnailCachePurge();
        super.onDestroy();
        ChromeCastManager.getInstance().removeVideoCastConsumer(castConsumer);
        ChromeCastManager.getInstance().removeProgressWatcher(mProgressWatcher);
        // The broker's answers still on their way no longer reach this destroyed fragment.
        if (mBroker != null) {
            mBroker.setGetCntryCdTaskListener(null);
            mBroker.setInitTaskListener(null);
            mBroker.setSttmvTaskListener(null);
            mBroker.setGetSubttlListTaskListener(null);
            mBroker.setGetCaptionTaskListener(null);
        }
        // Stops either menu animation still running.
        cancelAnimation();
    }

    protected boolean isActivityPause() {
        return isActivityPause;
    }

    protected void setActivityPause(boolean activityPause) {
        isActivityPause = activityPause;
    }

    /**
     * Resolves the id within the inflated root. An id that is not found leaves nothing wired,
     * because the overload below ignores null.
     */
    protected void setOnClickListener(int id, View.OnClickListener listener) {
        setOnClickListener(view.findViewById(id), listener);
    }

    protected void setOnClickListener(View target, View.OnClickListener listener) {
        if (target != null) {
            target.setOnClickListener(listener);
        }
    }

    /**
     * Same lookup as the click helper. The view found is cast to SeekBar before the null check.
     */
    protected void setOnSeekBarChangeListener(int id, SeekBar.OnSeekBarChangeListener listener) {
        setOnSeekBarChangeListener((SeekBar) view.findViewById(id), listener);
    }

    protected void setOnSeekBarChangeListener(SeekBar target, SeekBar.OnSeekBarChangeListener listener) {
        if (target != null) {
            target.setOnSeekBarChangeListener(listener);
        }
    }


    ///////////////////////////////////////////////////////////////////////////////
    // コントローラーの画面レイアウトを調整する
    ///////////////////////////////////////////////////////////////////////////////
    protected boolean isPortrait() {
        // Only ORIENTATION_PORTRAIT yields true. Square, undefined and landscape all report false.
        boolean isPortrait = false;

        switch (getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                isPortrait = true;
                break;
            case Configuration.ORIENTATION_SQUARE:
            case Configuration.ORIENTATION_UNDEFINED:
            case Configuration.ORIENTATION_LANDSCAPE:
                isPortrait = false;
                break;
        }

        return isPortrait;
    }

    // Activityにセットしているのと同じ処理
    protected void setContentView(final View v) {

        // Arguments are read before any view is set up because the sizes and the background bitmap
        // used below come from them.
        getParamsFromIntentBundle();

        // Locks the host activity to portrait while this screen is built.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        parentView = (RelativeLayout) v.findViewById(R.id.parentView);
        // A click listener makes parentView clickable, so it consumes taps on empty areas instead
        // of letting them reach views beneath it. The listener itself only logs.
        parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Timber.d("click hit");
            }
        });
        // Fully transparent background (alpha 0).
        parentView.setBackgroundColor(Color.argb(0, 0, 0, 0));

        RelativeLayout.LayoutParams parentViewLayoutParms = (RelativeLayout.LayoutParams) parentView.getLayoutParams();
        // Explicit pixel size and zero margins from the width and height arguments.
        parentViewLayoutParms.width = mScreenWidth;
        parentViewLayoutParms.height = mScreenHeight;
        parentViewLayoutParms.leftMargin = 0;
        parentViewLayoutParms.rightMargin = 0;
        parentViewLayoutParms.topMargin = 0;
        parentView.setLayoutParams(parentViewLayoutParms);


        // プレイヤー背景のイメージ
        thumbnailImageView = (ImageView) v.findViewById(R.id.chrome_player_back_img);
        // A null mThumbImage simply leaves the background image empty.
        thumbnailImageView.setImageBitmap(mThumbImage);
        thumbnailImageView.setVisibility(View.VISIBLE);

        // タイトルテキスト
        castingTitleView = (TextView) v.findViewById(R.id.casting_title_textview);
        // キャスティング中の表示
        if (ChromeCastManager.getInstance().isConnected()) {
            String castingTitleStr = getString(R.string.chrome_cast_casting,ChromeCastManager.getInstance().getDeviceName());
            castingTitleView.setText(castingTitleStr);
        }


        playPauseButton = (ImageButton) v.findViewById(R.id.chrome_play_pause_button);

        playPauseButton.setOnClickListener(playPauseClickListener);




        mSeekBar = (ThumbnailSeekBar) v.findViewById(R.id.chrome_cast_seekBar);
        mSeekBar.setOnSeekBarChangeListener(seekBarCHangeListener);


        // サムネイルボックス
        thumbnailBox = (LinearLayout) v.findViewById(R.id.thumbnailBox);

        // サムネイル
        thumbnailLayout = (RelativeLayout) v.findViewById(R.id.thumbnailLayout);
        thumbnailL = (RelativeLayout) v.findViewById(R.id.thumbnailL);
        thumbnailC = (RelativeLayout) v.findViewById(R.id.thumbnailC);
        thumbnailR = (RelativeLayout) v.findViewById(R.id.thumbnailR);

        thumbnailBackgroundL = (ImageView) v.findViewById(R.id.thumbnailBackgroundL);
        thumbnailBackgroundC = (ImageView) v.findViewById(R.id.thumbnailBackgroundC);
        thumbnailBackgroundR = (ImageView) v.findViewById(R.id.thumbnailBackgroundR);

        thumbnailProgressBarL = (ProgressBar) v.findViewById(R.id.thumbnailProgressBarL);
        thumbnailProgressBarC = (ProgressBar) v.findViewById(R.id.thumbnailProgressBarC);
        thumbnailProgressBarR = (ProgressBar) v.findViewById(R.id.thumbnailProgressBarR);


        thumbmailImageL = (ThumbnailImageView) v.findViewById(R.id.thumbnailImageL);
        thumbmailImageC = (ThumbnailImageView) v.findViewById(R.id.thumbnailImageC);
        thumbmailImageR = (ThumbnailImageView) v.findViewById(R.id.thumbnailImageR);

        thumbnailTimeL = (TextView) v.findViewById(R.id.thumbnailTimeL);
        thumbnailTimeC = (TextView) v.findViewById(R.id.thumbnailTimeC);
        thumbnailTimeR = (TextView) v.findViewById(R.id.thumbnailTimeR);


        mCurrentPlayTime = (TextView) v.findViewById(R.id.chrome_current_play_time);
        // The time labels start empty and are filled by the first updateMovieInfo.
        mCurrentPlayTime.setText("");
        mTotalTime = (TextView) v.findViewById(R.id.chrome_tola_time);
        mTotalTime.setText("");

        mSubtitleButton = (ToggleButton) v.findViewById(R.id.subttlSetting);
        // Hidden until caption languages arrive in getCaptionTaskOnResponse. Its click opens the
        // menu only after settingSubtitleUI has found subttlMenuLayout.
        mSubtitleButton.setVisibility(View.INVISIBLE);
        mSubtitleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(subttlMenuLayout != null)
                menuLayoutFadeIn();
            }
        });


        mNonStopPlayButton = (ToggleButton) v.findViewById(R.id.nonStopButton);




        mNonStopPlayButton.setVisibility(View.VISIBLE);
        mNonStopPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stores the opposite of the current look and then toggles it. For example, a
                // selected button stores false and becomes unselected.
                if (mNonStopPlayButton.getSelected()) {
                    Preference.setNonStopFlg(false);
                } else {
                    Preference.setNonStopFlg(true);
                }
                mNonStopPlayButton.toggle();
            }
        });
        // Restores the saved non-stop state when the view is built.
        Boolean onStopFlg = Preference.getNonStopFlg();
        mNonStopPlayButton.setSelected(onStopFlg);



        // Created during onCreateView on the UI thread, so the delayed runnables posted to it run
        // there too.
        handler = new Handler();

        menuLayoutFadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        menuLayoutFadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);

       // The fade-in listener does nothing. The fade-out listener hides the menu once its
       // animation ends.
       menuLayoutFadeInAnimation.setAnimationListener(subttlMenufadinAnimatonListener);
       menuLayoutFadeOutAnimation.setAnimationListener(subttlMenufadoutAnimatonListener);

    }

    /**
     * サムネイルボックスの位置を調整する
     */
    private void adjustLayout(){

        // Lifts the box 96 dp above its layout position and insets it 4 dp, converted with
        // pxFromDp.
        RelativeLayout.LayoutParams thumbnailBoxLayoutParams = (RelativeLayout.LayoutParams) thumbnailBox.getLayoutParams();
        thumbnailBoxLayoutParams.topMargin = pxFromDp(-96);
        thumbnailBoxLayoutParams.leftMargin = pxFromDp(4);
        thumbnailBox.setLayoutParams(thumbnailBoxLayoutParams);
    }

    int pxFromDp(final double dp) {
        // Rounds by adding 0.5 before the int cast, which truncates toward zero. At density 3.0, 4
        // dp gives 12.5 and then 12; -96 dp gives -287.5 and then -287.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5);
    }

    protected void getParamsFromIntentBundle(){
        // The fragment must be created with arguments; they are read without a null check. Absent
        // int and boolean keys read as 0 and false.
        Bundle bundle = getArguments();

        paramS = (bundle.getString(BUNDLE_PARAM_S));
        paramA = (bundle.getString(BUNDLE_PARAM_A));
        paramD =(bundle.getString(BUNDLE_PARAM_D));
        // A missing bitmap leaves mThumbImage null.
        mThumbImage = bundle.get(CHROME_BUNDLE_PARAM_THUMB_BITMAP) == null ? null : (Bitmap) bundle.get(CHROME_BUNDLE_PARAM_THUMB_BITMAP);

        mScreenHeight = bundle.getInt(BUNDLE_PARAM_HEIGHT);
        mScreenWidth = bundle.getInt(BUNDLE_PARAM_WIDTH);

        mThumeImageUrl = bundle.getString(CHROME_BUNDLE_PARAM_THUMB_URL);
        // A missing flag reads as false, which selects the API path in onAfterCreate.
        isAlreadyPlaying = bundle.getBoolean(CHROME_BUNDLE_PARAM_ALREADY_PLAYING);



        // 再生継続位置を取得
        mContinuePlayPos = bundle.getInt(BUNDLE_POS);

        // These ids and the image URL feed both the load request and the history record.
        movie_id = bundle.getString(BUNDLE_MOVIE_ID);
        albumContentsId = bundle.getInt(BUNDLE_ALBUM_CONTENTS_ID);
        contentsId = bundle.getInt(BUNDLE_CONTENTS_ID);
        imageSmallUrl = bundle.getString(BUNDLE_IMAGE_SMALL_URL);

        // For any other host, dataAttr stays null, so the bubble uses mini frames and no spinners.
        if (getActivity() instanceof PlayerBaseCompatActivity) {
    		// sqnscnsMap
			dataAttr = ((PlayerBaseCompatActivity) getActivity()).sqnscnsMap;
		}

    }


    /**
     * イベントリスナー設定
     *
     */
    protected void setListeners() {
        // Only logs entry and exit; the listeners are wired in setContentView.
        try {
            Timber.d("-->ChromeCastPlayerFragment#setListeners()");
           

        } finally {
            Timber.d("<--ChromeCastPlayerFragment#setListeners()");
        }
    }
    
    
    ///////////////////////////////////////////////////////////////////////////////
    // 以下は Android Cording : Activity における各種イベントハンドラ
    // における処理で構成されます。
    ///////////////////////////////////////////////////////////////////////////////

    /**
     * 動画再生初期化処理 処理概要： 初期化処理
     *
     * @throws Exception
     */
    public void onAfterCreate() throws Exception {
        try {
            Timber.d("-->PlayerFragment#onAfterCreate()");

            // Must be loaded before the first drag ends, because seekBarThumbnailFadeout uses it.
            fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
           
            // Chooses the path. When already playing, no init request is made up front, and
            // mBroker and mInitResponseData stay null until a subtitle status message arrives.
            if(isAlreadyPlaying) {
                retriveNeedInformationFromePlayingData();
            }else {
                retriveNeedInformationsFromApi();
            }
            
            // Sends a stop command to SFSMusicPlayerService once the cast path has been started.
            SFSMusicPlayerService.musicStopCommand(getActivity().getApplicationContext());
        } finally {
            Timber.d("<--PlayerFragment#onAfterCreate()");
        }
    }

    /**
     * Attaches to media the receiver already plays. It reads its MediaInfo, registers for updates,
     * refreshes the controls at once, and asks the receiver for its current subtitle state. The
     * reply to that request reaches getSubttlStatuCallback, which builds the broker.
     */
    private void retriveNeedInformationFromePlayingData() {
        try {
			currentPlayingMetaData = ChromeCastManager.getInstance()
					.getRemoteMediaInformation();

			ChromeCastManager.getInstance().addVideoCastConsumer(castConsumer);
			ChromeCastManager.getInstance().addProgressWatcher(mProgressWatcher);

			controlPlayPauseComponent();
			updateMovieInfo();
			// The reply to this request is what later starts the caption lookup for this path.
			ChromeCastManager.getInstance().sendCurrentSubttlStatusRequest();

			// The same frame and spinner choice as prepareRemoteMediaPlayer, driven by whether
			// dataAttr exists.
			if (dataAttr != null) {
				thumbnailBackgroundL
						.setImageResource(R.drawable.image_module_vod_detail_thumbnail_l);
				thumbnailBackgroundC
						.setImageResource(R.drawable.image_module_vod_detail_thumbnail_c);
				thumbnailBackgroundR
						.setImageResource(R.drawable.image_module_vod_detail_thumbnail_r);

				thumbnailProgressBarL.setVisibility(View.VISIBLE);
				thumbnailProgressBarC.setVisibility(View.VISIBLE);
				thumbnailProgressBarR.setVisibility(View.VISIBLE);
			} else {
				thumbnailBackgroundL
						.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_l);
				thumbnailBackgroundC
						.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_c);
				thumbnailBackgroundR
						.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_r);

				thumbnailProgressBarL.setVisibility(View.GONE);
				thumbnailProgressBarC.setVisibility(View.GONE);
				thumbnailProgressBarR.setVisibility(View.GONE);

			}

			// Starts downloading thumbnails from position 0. Results return through
			// thumbnailOnResponse, thumbnailOnException or thumbnailOn404.
			thumbnailCacheManager = new ThumbnailCacheManager(dataAttr,getActivity().getBaseContext());
			thumbnailCacheManager.setThumbnailCacheManagerListener(this);
			thumbnailCacheManager.getThumbnailsFromWeb(0);

        } catch (TransientNetworkDisconnectionException e) {
			e.printStackTrace();
		} catch (NoConnectionException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Starts the API chain. It clears any earlier init result, creates the broker, and registers
     * this fragment for all five broker answers. The chain continues in getCntryCdOnResponse and
     * then initOnResponse.
     */
    private void retriveNeedInformationsFromApi() throws MalformedURLException {
        try {
            Timber.d("-->playerFragment#initBgn()");

            mInitResponseData = null;

            mBroker = new BgnBroker(getActivity().getApplicationContext(), "http://api.example/if/init.php");

            mBroker.setGetCntryCdTaskListener(this);
            mBroker.setInitTaskListener(this);
            mBroker.setSttmvTaskListener(this);
            mBroker.setGetSubttlListTaskListener(this);
            mBroker.setGetCaptionTaskListener(this);
            mBroker.getCntryCdProcess();
        } finally {
            Timber.d("<--playerFragment#initBgn()");
        }
    }


    @Override
    public void getCntryCdOnResponse(String rtn) {
        try {
            Timber.d("-->ChromeCastPalyerFragment#getCntryCdOnResponse()" + paramS);
            // Keeps the country code and immediately starts the init request with the s, a and d
            // arguments.
            countryCode = rtn;
            mBroker.initProcess(paramS, paramA, paramD, countryCode, "1");

        } finally {
            Timber.d("<--ChromeCastPalyerFragment#getCntryCdOnResponse()");
        }
    }

    @Override
    public void getCntryCdOnException(Exception exception) {
        // The failure is only logged. No init request follows, so no media is loaded.
        try {
            Timber.d("-->ChromeCastPalyerFragment#getCntryCdOnException()");
        } finally {
            Timber.d("<--ChromeCastPalyerFragment#getCntryCdOnException()");
        }
    }

    @Override
	public void putvlOnResponse(PutvlResponseBean response) {
		
	}

	@Override
	public void putvlOnException(Exception exception) {
		
	}

	@Override
	public void failureLimitExceeded() {
		
	}

	@Override
	public void sttmvOnResponse(SttmvResponseBean response, boolean isOverStart) {
		
	}

	@Override
	public void sttmvOnException(Exception exception) {
		
	}

    @Override
    public void initOnResponse(InitResponseBean rtn) {
        try {
            Timber.d("-->ChromeCastPalyerFragment#initOnResponse()");
            // Accepted only when rcd is "00" and ssrcd is empty or "00". For example, rcd "00"
            // with ssrcd "" loads media, while rcd "00" with ssrcd "05" falls to the branch below
            // and loads nothing.
            if(rtn.getRcd().equals("00") && (TextUtils.isEmpty(rtn.getRtn().getSsrcd()) || rtn.getRtn().getSsrcd().equals("00"))) {
                // 情報を設定
                mInitResponseData = rtn.getRtn();
                // The flag is false on the first load, so media is loaded. It is true when
                // getSubttlLanguagesFromMediaInfo restarted the chain for media already on the
                // receiver; then only caption languages are fetched and the flag is cleared.
                if(!isMediaInfoPlaying){
                    // チェッキングプレイヤーの準備
                    prepareRemoteMediaPlayer();

                }else{
                    // 字幕の表示非表示だけ取得
                    isMediaInfoPlaying = false;
                    getSubttlLanguages();
                }
            }else if(rtn.getRcd().equals("00")){
                rtn.getRtn().getSsrcd().equals("00");
            }

        } finally {
            Timber.d("<--ChromeCastPalyerFragment#initOnResponse()");
        }
        
    }

    @Override
    public void initOnException(Exception exception) {
        // The failure is only logged; nothing is loaded.
        try {
            Timber.d("-->ChromeCastPalyerFragment#initOnException()");
        } finally {
            Timber.d("<--ChromeCastPalyerFragment#initOnException()");
        }

    }

    @Override
    public void getSubttlListTaskOnResponse(Map<String, List<CaptionResponseBean.TextlineAttr>> rtn) {

    }

    @Override
    public void getSubttlListTaskOnException(Exception exception) {

    }

    @Override
    public void getCaptionTaskOnResponse(CaptionResponseBean rtn) {
        // Copies the caption lists into subttlXmlBean and builds a display-name to code map,
        // pairing both lists by index. It marks the language matching temporarySubttlSetting as
        // active, then shows the subtitle button and builds the menu.
        try {
            Timber.d("-->playerFragment#getCaptionTaskOnResponse()");
            Timber.d("字幕言語取得成功");
            BLog.i("字幕言語取得成功");
            
            // The bean is created once and reused across later caption answers.
            if(subttlXmlBean == null){
                subttlXmlBean = new CaptionResponseBean();
            }
            
            subttlXmlBean.setDisplayCntryList(rtn.getDisplayCntryList());
            subttlXmlBean.setCntryList(rtn.getCntryList());
            subttlXmlBean.setSubttlMap(null);
            subttlXmlBean.setSubttlDoc(rtn.getSubttlDoc());

            subtitleLangMap = new HashMap<String, String>();
            List<String> displaySubtitleList = rtn.getDisplayCntryList();
            List<String> subtitleList = rtn.getCntryList();
            for(int i = 0; i < subtitleList.size(); i ++) {
                // Case-insensitive. With codes ["en","ja"], display names ["English","Japanese"]
                // and setting "EN", activeSubtitleLang becomes "English". A null setting never
                // matches, so the off button ends up selected.
                if(subtitleList.get(i).equalsIgnoreCase(temporarySubttlSetting)) {
                    Timber.d("現在、選択中の言語 : " + temporarySubttlSetting);
                    activeSubtitleLang = displaySubtitleList.get(i);
                }
                subtitleLangMap.put(displaySubtitleList.get(i), subtitleList.get(i));
            }

            if(mSubtitleButton != null) mSubtitleButton.setVisibility(View.VISIBLE);

            //字幕ＵＩを設定
            settingSubtitleUI();


        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("playerFragment#getCaptionTaskOnResponse()");
        } finally {
            Timber.d("<--playerFragment#getCaptionTaskOnResponse()");
        }
    }

    @Override
    public void getCaptionTaskOnException(Exception exception) {
        // Only logged. The subtitle button stays hidden.
        Timber.e("字幕言語取得失敗");
        BLog.e("字幕言語取得失敗");

        Timber.e("字幕言語取得でエラー", exception);
        BLog.e("字幕言語取得でエラー", exception);
    }


    /////////////////////////////////////////////////////////////////////////////////////////////
    /// Chromecast関連のメソッド
    /////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * RemoteMediaPlayerの準備
     */
    private void prepareRemoteMediaPlayer() {
        // Needs mInitResponseData set, which initOnResponse does just before calling it. It
        // requests caption languages, registers for receiver updates, starts thumbnail downloads,
        // and then loads media built from the init result.
        Timber.d("<--ChromeCastPalyerFragment#prepareRemoteMediaPlayer()");


        //set subttl languages
        getSubttlLanguages();



        ChromeCastManager.getInstance().addVideoCastConsumer(castConsumer);
        ChromeCastManager.getInstance().addProgressWatcher(mProgressWatcher);

        if(dataAttr != null) {
    		thumbnailBackgroundL.setImageResource(R.drawable.image_module_vod_detail_thumbnail_l);
    		thumbnailBackgroundC.setImageResource(R.drawable.image_module_vod_detail_thumbnail_c);
    		thumbnailBackgroundR.setImageResource(R.drawable.image_module_vod_detail_thumbnail_r);

    		thumbnailProgressBarL.setVisibility(View.VISIBLE);
    		thumbnailProgressBarC.setVisibility(View.VISIBLE);
    		thumbnailProgressBarR.setVisibility(View.VISIBLE);
    	}else {
    		thumbnailBackgroundL.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_l);
    		thumbnailBackgroundC.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_c);
    		thumbnailBackgroundR.setImageResource(R.drawable.image_module_vod_detail_thumbnail_mini_r);

    		thumbnailProgressBarL.setVisibility(View.GONE);
    		thumbnailProgressBarC.setVisibility(View.GONE);
    		thumbnailProgressBarR.setVisibility(View.GONE);

    	}


        // Starts thumbnail downloading from position 0, as in the already-playing path.
        thumbnailCacheManager = new ThumbnailCacheManager(dataAttr,getActivity().getBaseContext());
        thumbnailCacheManager.setThumbnailCacheManagerListener(this);
        thumbnailCacheManager.getThumbnailsFromWeb(0);



        BGNRequest request = new BGNRequest();
        // Copies the init result field by field into the request sent to the receiver.
        request.init_id = mInitResponseData.getInit_id();
        request.vl_url = mInitResponseData.getVl_url();
        request.vl_enable_f = mInitResponseData.getVl_enable_f();
        request.vl_interval_sec = mInitResponseData.getVl_interval_sec();
        request.vl_timeout_sec = mInitResponseData.getVl_timeout_sec();
        request.vl_errlimit_cnt = mInitResponseData.getVl_errlimit_cnt();
        request.caption_url = mInitResponseData.getCaption_url();
        request.copyright_str = mInitResponseData.getCopyright_str();
        request.series_str = mInitResponseData.getSeries_str();
        request.title_str = mInitResponseData.getTitle_str();
        request.preimg_url = mInitResponseData.getPreimg_url();
        request.autoplay_flag = mInitResponseData.getAutoplay_flag();

        request.movie_id = movie_id;
        // Int ids are turned into strings by concatenation with "".
        request.album_contents_id = "" + albumContentsId;
        request.contents_id = "" + contentsId;
        request.setTitle(mInitResponseData.getTitle_str());
        request.setVideoUrl(mInitResponseData.getPlay_url());
        request.setSubtitle(mInitResponseData.getSeries_str());

        // The thumbnail URL from the arguments wins. Without it, the init result's preview image
        // URL is used.
        if(mThumeImageUrl != null){
            request.setThumbImageURL(mThumeImageUrl);
        }else{
            request.setThumbImageURL(request.preimg_url);
        }


        MediaInfo mediaInfo = request.getPlayMediaInfo();
        // Kept so getSubttlStatuCallback can later read caption_url from this MediaInfo's custom
        // data.
        currentPlayingMetaData = mediaInfo;

        try {
			// Starts at mContinuePlayPos. Connection failures are logged and printed, and the
			// controls then stay in their initial state.
			ChromeCastManager.getInstance().loadMediaWithMovieInfo(
			        mediaInfo, true,mContinuePlayPos, albumContentsId, contentsId, imageSmallUrl, mInitResponseData.getTitle_str(),
                    mInitResponseData.getSeries_str());
		} catch (TransientNetworkDisconnectionException e) {
            Timber.d("!!!! TransientNetworkDisconnectionException ChromeCastPalyerFragment#prepareRemoteMediaPlayer()");
            e.printStackTrace();
        } catch (NoConnectionException e) {
            Timber.d("!!!! NoConnectionException ChromeCastPalyerFragment#prepareRemoteMediaPlayer()");
            e.printStackTrace();
        }
    }

    /**
     * 再生コンポーネントの制御
     */
    private void controlPlayPauseComponent(){

        // Maps the receiver state to the button: pause icon while playing, play icon while paused,
        // hidden otherwise. It runs on every status update, so a paused receiver re-saves history
        // each time an update arrives.
        boolean isPlaying = false;

        try {
            isPlaying = ChromeCastManager.getInstance().isRemoteMediaPlaying();
            boolean isPaused = ChromeCastManager.getInstance().isRemoteMediaPaused();

            if(isPlaying){
                // 再生中は一時停止ボタンを表示
                Timber.d("now playing.Dsisplay pause button image");
                playPauseButton.setImageResource(R.drawable.icon_module_vod_detail_normal_pause);
                playPauseButton.setVisibility(View.VISIBLE);
            }else if(isPaused){
                // 一時停止中は再生ボタンを表示
                Timber.d("now paused.Dsisplay play button image");
                playPauseButton.setImageResource(R.drawable.icon_module_vod_detail_normal_play);
                playPauseButton.setVisibility(View.VISIBLE);
                // Historyを保存する
                logHistory();
            }else{
                // Neither playing nor paused, so no control is offered.
                playPauseButton.setVisibility(View.INVISIBLE);
            }


        } catch (NoConnectionException e) {
            e.printStackTrace();
        } catch (TransientNetworkDisconnectionException e) {
            e.printStackTrace();
        }


    }



    /**
     * Shows the receiver's position and duration and sizes the seek bar to the duration. Both
     * values are Longs converted to Integers through their string form.
     */
    private void updateMovieInfo() {
        try {
            Long duration = ChromeCastManager.getInstance().getMediaDuration();
            Long currentPosition = ChromeCastManager.getInstance().getCurrentMediaPosition();

            Timber.d("media duration : " + duration + "  currentPosition : " + currentPosition);

            Integer remTime = new Integer(duration.toString());
            Integer current = new Integer(currentPosition.toString());

            String remainingTime = convertTimeString(remTime);
            String currentPlayTime = convertTimeString(current);


            mCurrentPlayTime.setText(currentPlayTime);
            // The total-time label receives the full duration.
            mTotalTime.setText(remainingTime);


            // The max is reset only when the duration differs, so repeated status updates leave it
            // unchanged.
            if(mSeekBar.getMax() != remTime) {
                mSeekBar.setMax(remTime);
            }

        } catch (NoConnectionException e) {
            e.printStackTrace();
        } catch (TransientNetworkDisconnectionException e) {
            e.printStackTrace();
        }


    }

    /**
     * Converts ms to whole seconds, then formats as mm:ss under one hour and as h:mm:ss otherwise.
     * For example, 125000 gives 125 s and then "02:05"; 3725000 gives 3725 s and then "1:02:05".
     */
    private String convertTimeString(Integer time) {
        Integer milisecond = time / MILLISECOND;
        if (((milisecond / DECIMAL_60) / DECIMAL_60) == 0) {

            return String.format(Locale.JAPAN, "%02d:%02d", (milisecond / DECIMAL_60) % DECIMAL_60, milisecond % DECIMAL_60);
        }

        return String.format(Locale.JAPAN, "%d:%02d:%02d", (milisecond / DECIMAL_60) / DECIMAL_60, (milisecond / DECIMAL_60) % DECIMAL_60, milisecond % DECIMAL_60);
    }

    /**
     * Saves a history record with the ids, the current time as end date, the receiver position in
     * ms as stop position, and the small image URL. Titles are added only once an init result
     * exists, so on the already-playing path they may be left unset.
     */
    private void logHistory(){

    	VodHistoryManager.HistoryData data;
        Long currentPosition = null;
        try {
            currentPosition = ChromeCastManager.getInstance().getCurrentMediaPosition();
            Timber.d("currentPosition : " + currentPosition);
            Integer current = new Integer(currentPosition.toString());

            // 履歴を保存する
            data = (new VodHistoryManager()).new HistoryData();
            data.setAlbumContentsId(albumContentsId);
            data.setContentsId(contentsId);
            // Formats the end date with the pattern below and the default locale.
            data.setEndDate(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            data.setStopPosition(current);
            data.setThumbnailUrl(imageSmallUrl);

            if(mInitResponseData != null){
                String title = mInitResponseData.getTitle_str();
                String storyTitle = mInitResponseData.getSeries_str();

                data.setTitle(title);
                data.setStoryTitle(storyTitle);
            }

            VodHistoryManager manager = (VodHistoryManager.getInstance());
            manager.setContext(getActivity());
            manager.setData(getActivity(), contentsId, data);

        } catch (NoConnectionException e) {
            e.printStackTrace();
        } catch (TransientNetworkDisconnectionException e) {
            e.printStackTrace();
        }

    }


	/**
	 * 字幕言語の取得
	 */
	private void getSubttlLanguages() {
	    // Needs mInitResponseData and mBroker. An empty caption URL ends it before any request, so
	    // the subtitle button stays hidden.
	    try {
	        Timber.d("-->playerFragment#getSubtlLanguages()");
	        BLog.d("-----> start getSubttlLanguages()");

            String subttlData = mInitResponseData.getCaption_url();

	        // 字幕URLがない場合は処理を抜ける
	        if(TextUtils.isEmpty(subttlData)) {
	        	Timber.d("字幕なし");
	        	BLog.d("字幕なし");
	        	return;
	        }
	        // 字幕言語の取得
	        mBroker.getCaptionProcess(subttlData);
	
	    } finally {
	        Timber.d("<--playerFragment#getSubtlLanguages()");
	        BLog.d("<----- end getSubttlLanguages()");
	    }
	}

    /**
     * Used when the receiver already plays. subttlUrl is only checked for emptiness, and the
     * caption URL actually used later comes from the fresh init result. It stores the receiver's
     * language code and sets isMediaInfoPlaying, then reruns the country-code and init chain so
     * initOnResponse only fetches captions.
     */
    private void getSubttlLanguagesFromMediaInfo(String subttlUrl , String selectedSubttl) {
        try {
            Timber.d("-->playerFragment#getSubtlLanguages()");
            BLog.d("-----> start getSubttlLanguages()");
            String subttlData =subttlUrl;

            // 字幕URLがない場合は処理を抜ける
            if(TextUtils.isEmpty(subttlData)) {
                Timber.d("字幕なし");
                BLog.d("字幕なし");
                return;
            }
            // Matched later in getCaptionTaskOnResponse to pick the active display name. Null
            // means subtitles are off.
            temporarySubttlSetting  = selectedSubttl;
            isMediaInfoPlaying = true;
            mBroker.getCntryCdProcess();

        } finally {
            Timber.d("<--playerFragment#getSubtlLanguages()");
            BLog.d("<----- end getSubttlLanguages()");
        }
    }







    //最初に言語一覧を取得
    //その後表示するときにサーバ側から字幕の表示非表示を取得してanimationをつける
        /////////////////////////////////////////////////////////////////////////////////////////
    //      字幕設定
    /////////////////////////////////////////////////////////////////////////////////////////

    private LinearLayout subttlMenuLayout;
    /**
     * The scroll view hosts the radio group that settingSubtitleUI creates.
     */
    private HorizontalScrollView subtitleScrollView;
    private RadioGroup subtitleRadioGroup;

    private ToggleButton mSubtitleButton;

    /**
     * Maps each display name shown on a button to the language code sent to the receiver.
     */
    private Map<String, String> subtitleLangMap;
    /**
     * Holds the latest caption lists. settingSubtitleUI builds one button per display name in it.
     */
    private CaptionResponseBean subttlXmlBean;

    /**
     * Every menu button, including off. allSubtitleOff resets them all.
     */
    private ArrayList<RadioButton> subtitles;
    /**
     * The button last given the selected background. A click on it again is ignored.
     */
    private RadioButton selectedSubtitleButton;

    private String temporarySubttlSetting;
    /**
     * Display name of the language currently on; null means off.
     */
    private String activeSubtitleLang;

    /**
     * 字幕メニューのボタンを生成する
     */
    private void settingSubtitleUI() {
        // Builds the menu row: an off button with id 0, then buttons with ids 1..n in display-list
        // order, all inside one LinearLayout placed in a new RadioGroup. The selected look is
        // carried by the backgrounds that subtitleButtonSelect sets.
        try {
            Timber.d("-->PlayerFragment#settingSubtitleUI()");

            subttlMenuLayout = (LinearLayout) view.findViewById(R.id.menuLayout);
            subtitleScrollView = (HorizontalScrollView) view.findViewById(R.id.subtitleList);

            LinearLayout linearLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            linearLayout.setLayoutParams(lp);
            linearLayout.setGravity(Gravity.RIGHT);

            // Subtitleのボタンを設定
            subtitleRadioGroup = new RadioGroup(getActivity());
            subtitleRadioGroup.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            subtitleRadioGroup.setOrientation(RadioGroup.HORIZONTAL);

            subtitles = new ArrayList<RadioButton>();

            RadioButton offButton = new RadioButton(getActivity());
            // Id 0 is what setSubtitleLang treats as the off choice.
            offButton.setId(0);
            // Fixed size in pixels, 300 by 200.
            offButton.setLayoutParams(new LinearLayout.LayoutParams(300, 200));
            offButton.setButtonDrawable(ResourceHelper.getDrawable(getActivity(), R.drawable.shape_module_vod_detail_player_subtitle_button));
            offButton.setText(getActivity().getResources().getString(R.string.movie_detail_player_subtitle_off));
            offButton.setTag(getActivity().getResources().getString(R.string.movie_detail_player_subtitle_off));
            offButton.setTextColor(getActivity().getResources().getColor(R.color.Renewal_movie_player_subtitle_button_text_color));
            offButton.setGravity(Gravity.CENTER);
            offButton.setOnClickListener(setSubttlButtonClickListener);
            setViewBackground(offButton, R.drawable.shape_module_vod_detail_player_subtitle_button_off_background);
            linearLayout.addView(offButton);
            subtitles.add(offButton);

            int index = 1;
            for (String c : subttlXmlBean.getDisplayCntryList()) {
                RadioButton button = new RadioButton(getActivity());

                button.setId(index);
                button.setLayoutParams(new LinearLayout.LayoutParams(300, 200));
                button.setButtonDrawable(ResourceHelper.getDrawable(getActivity(),R.drawable.shape_module_vod_detail_player_subtitle_button));
                button.setText(c);
                button.setTag(c);
                button.setTextColor(getActivity().getResources().getColor(R.color.Renewal_movie_player_subtitle_button_text_color));
                button.setGravity(Gravity.CENTER);
                button.setOnClickListener(setSubttlButtonClickListener);
                setViewBackground(offButton, R.drawable.shape_module_vod_detail_player_subtitle_button_off_background);
                linearLayout.addView(button);
                subtitles.add(button);

                // With an active language, only its button gets the selected background and
                // becomes selectedSubtitleButton. For example, active "English" selects only the
                // "English" button.
                if (!TextUtils.isEmpty(activeSubtitleLang)) {
                    subtitleButtonSelect(button, activeSubtitleLang.equals(c));
                } else {

                    subtitleButtonSelect(button, false);
                    subtitleRadioGroup.check(index);
                }
                index ++;
            }

            // Without an active language, the off button gets the selected look instead.
            if (TextUtils.isEmpty(activeSubtitleLang)) {
                subtitleButtonSelect(offButton, true);
                subtitleRadioGroup.check(0);
            }

            // The group is nested into the scroll view only after all buttons exist.
            subtitleRadioGroup.addView(linearLayout);
            subtitleScrollView.addView(subtitleRadioGroup);
        } finally {
            Timber.d("<--PlayerFragment#settingSubtitleUI()");
        }
    }

    /**
     * 動的にドロワブルのタイプによって、バックグラウンドを設定する<br>
     * 16以上でないとべつのメソッドを利用しなければならない
     * @param view
     * @param resId
     */
    @SuppressWarnings("deprecation")
    private void setViewBackground(View view, int resId) {
        // Below API 16 the deprecated setBackgroundDrawable is used, because setBackground exists
        // only from API 16.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN ) {  // API 16未満はこのメソッドを呼ぶ
            view.setBackgroundDrawable(ResourceHelper.getDrawable(getActivity(), resId));
        } else {                                                    // API 16からはこちらのメソッドを呼ぶ
            view.setBackground(ResourceHelper.getDrawable(getActivity(), resId));
        }
    }

    /**
     * 字幕ボタンを選択した際の表示処理
     * @param button
     */
    private void subtitleButtonSelect(RadioButton button, boolean flag) {
        // Null buttons are ignored. Only a true flag records the button as selected; false just
        // restores the off background and leaves selectedSubtitleButton unchanged.
        if (button == null) {
            return ;
        }

        if (flag) {
            setViewBackground(button, R.drawable.shape_module_vod_detail_player_subtitle_button_background);
            selectedSubtitleButton = button;
        } else {
            setViewBackground(button, R.drawable.shape_module_vod_detail_player_subtitle_button_off_background);
        }
    }

    /**
     * 字幕メニュー項目の表示非表示をすべて表示からはずす
     */
    private void allSubtitleOff() {
        // Does nothing before the menu has been built.
        if (subtitles != null) {
            for (RadioButton b : subtitles) {
                subtitleButtonSelect(b, false);
            }
        }
    }

    /**
     * 字幕の言語設定のリスナー
     */
    View.OnClickListener setSubttlButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignores clicks on the button already selected. Otherwise it clears every highlight,
            // highlights the clicked button, and sends the choice to the receiver.
            if ((v instanceof RadioButton) && (v != selectedSubtitleButton)) {
                allSubtitleOff();
                subtitleButtonSelect((RadioButton) v, true);

                setSubtitleLang((RadioButton) v);
            }
        }
    };

    /**
     * 字幕のメニュー操作
     * @param button
     */
    private void setSubtitleLang(RadioButton button) {
        SubttlRequest request = new SubttlRequest();

        // Id 0 sends a hide request. Any other id sends the language code mapped from the button
        // text, along with the caption URL from the init result. For example, "English" sends "en"
        // if the map pairs them.
        if (button.getId() == 0) {
            activeSubtitleLang = null;
            request.dataType = SubttlRequest.DATA_TYPE_BGN;
            request.isDispaly = false;

            // The subtitle button's selected look tracks whether subtitles are on.
            mSubtitleButton.setSelected(false);

        } else {
            activeSubtitleLang = button.getText().toString();
            mSubtitleButton.setSelected(true);

            request.dataType = SubttlRequest.DATA_TYPE_BGN;
            request.isDispaly = true;
            request.selectedLang = subtitleLangMap.get(activeSubtitleLang);

            // 字幕URL取得
            request.subttlData= mInitResponseData.getCaption_url();
        }



        ChromeCastManager.getInstance().sendSubttlRequest(request);

        Timber.d("字幕表示【%s】", activeSubtitleLang);
        BLog.i("字幕表示【%s】", activeSubtitleLang);
    }

    Animation.AnimationListener subttlMenufadinAnimatonListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }
        
        @Override
        public void onAnimationRepeat(Animation animation) {
            
        }
        @Override
        public void onAnimationEnd(Animation animation) {
        }
    };

    Animation.AnimationListener subttlMenufadoutAnimatonListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            
        }
        @Override
        public void onAnimationRepeat(Animation animation) {
            
        }
        @Override
        public void onAnimationEnd(Animation animation) {
            // Hiding is posted to parentView's queue, so it runs after the animation callback
            // returns rather than inside it.
            parentView.post(new Runnable() {
                @Override
                public void run() {
                    subttlMenuLayout.setVisibility(View.GONE);
                }
            });
        }
    };

    /**
     * Fades the menu out automatically ANIMATION_DELAY_TIME after it opens. Errors are only
     * logged.
     */
    private Runnable menuLayoutFadeOutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("menuLayoutFadeOut", "runnable");
            try {
                menuLayoutFadeOut();
            } catch (Exception e) {
                e.printStackTrace();
                Timber.e("PlayerFragment#menuLayoutFadeOutRunnable", e);
                BLog.e("PlayerFragment#menuLayoutFadeOutRunnable", e);
            }
        }
    };

    /**
     * Acts only when the menu is not yet visible. It cancels any pending auto-close, shows the
     * menu with the fade-in, and schedules the close 5 s later. A tap while the menu is open
     * therefore does not extend the timer.
     */
    private void menuLayoutFadeIn() {
        if (subttlMenuLayout.getVisibility() != View.VISIBLE) {
            handler.removeCallbacks(menuLayoutFadeOutRunnable);
            subttlMenuLayout.setVisibility(View.VISIBLE);
            subttlMenuLayout.startAnimation(menuLayoutFadeInAnimation);
            handler.postDelayed(menuLayoutFadeOutRunnable, ANIMATION_DELAY_TIME);
            mSubtitleButton.setSelected(true);
        }
    }

    /**
     * The menu becomes GONE when the fade-out ends, through its listener. The subtitle button is
     * deselected even if the menu was not visible.
     */
    private void menuLayoutFadeOut() {
        if (subttlMenuLayout.getVisibility() == View.VISIBLE) {
            subttlMenuLayout.startAnimation(menuLayoutFadeOutAnimation);
        }
        mSubtitleButton.setSelected(false);
    }

    private void cancelAnimation() {
        menuLayoutFadeInAnimation.cancel();
        menuLayoutFadeOutAnimation.cancel();
    }

	@Override
	public void getSubttlStatuCallback(JSONObject jsonObject) {
		try {


		    int subStatus = jsonObject.getInt("isDisplay");

            if(mBroker == null){
                mBroker = new BgnBroker(getActivity().getApplicationContext(), "http://api.example/if/init.php");
                mBroker.setGetCntryCdTaskListener(this);
                mBroker.setInitTaskListener(this);
                mBroker.setSttmvTaskListener(this);
                mBroker.setGetSubttlListTaskListener(this);
                mBroker.setGetCaptionTaskListener(this);
            }


            // Taken from the MediaInfo kept in currentPlayingMetaData, which must be set before
            // this message arrives.
            String url = currentPlayingMetaData.getCustomData().getString("caption_url");

		    if(url == null){
		        return;
            }

			if(subStatus == 1) {
			    //subttlOn({"lang":"da"})
                getSubttlLanguagesFromMediaInfo(url ,jsonObject.getString("lang"));
			}else {
                //subttlOff
                getSubttlLanguagesFromMediaInfo(url,null);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

  //ThumbnailCacheManager
    private ThumbnailCacheManager thumbnailCacheManager;

    /**
     * Clears the temporary thumbnail cache if one was created.
     */
    private void thumbnailCachePurge() {
        if(thumbnailCacheManager != null){
            thumbnailCacheManager.purge();
        }
    }

    // 再生・履歴保存用のコンテンツ情報
    private String movie_id;
    /**
     * Filled in getParamsFromIntentBundle and used both for the load request and for the history
     * record.
     */
    private int albumContentsId;
    private int contentsId;
    private String imageSmallUrl;
}
