/*
 * Shows one user-posted movie in a VideoView laid over a thumbnail image, and a tap on the video
 * or its frame toggles pause and play. onCreate reads the arguments packed by createInstance.
 * onCreateView inflates the page, wires the player through initCollectionVod and starts a
 * background thumbnail download. Playback starts only from the prepared callback and only while
 * isAutoPlay is set; a thumbnail tap, getDispData or a later onResume raises the flag, and the
 * callback clears it. onPause saves the position in resumeTime, so the next prepared callback
 * seeks there before starting. When a movie ends, keyMaskFlag blocks taps for 200 ms while the
 * view is hidden and rewound, and the thumbnail shows again.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.libapi.bean.renewal.data.attachment_contents_info;
import com.brinoren.sfs.libapi.net.BitmapRequestHelper;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

public class FanfeedDetailPhotoDisplayPageUserMovieFragment extends BaseV4Fragment {
    public static String FRAGMENT_TAG = FanfeedDetailPhotoDisplayPageUserMovieFragment.class.getSimpleName();

    /**
     * Argument keys are prefixed with the fully qualified class name so they do not clash with
     * other keys in the same Bundle.
     */
    private static final String ARG_PARAM_CONTENTS_INFO = FanfeedDetailPhotoDisplayPageUserMovieFragment.class.getName() + ".contents_info";
    private static final String ARG_PARAM_IMAGE_URL = FanfeedDetailPhotoDisplayPageUserMovieFragment.class.getName() + ".image_url";
    private static final String ARG_PARAM_IS_AUTO_PLAY = FanfeedDetailPhotoDisplayPageUserMovieFragment.class.getName() + ".is_auto_play";

    private attachment_contents_info contentsInfo;
    private String imageUrl;
    /**
     * Read by the prepared callback: when true the movie is started, or seeked and then started,
     * and the callback resets it to false.
     */
    private boolean isAutoPlay = false;

    private VideoView mVideoView = null;

    private View                rootView;
    private ImageView           thumbnail;
    private Bitmap              thumbnailBitmap = null;

    /**
     * True from onCreateView until the first auto play passes the prepared callback; while it is
     * true, onResume does not turn auto play back on.
     */
    private boolean isFirstPlayFlag = false;
    /**
     * Playback position saved by onPause; -1 means none. The prepared callback seeks to it once
     * and then resets it to -1.
     */
    private int     resumeTime      = -1;
    /**
     * Set while a finished movie is being hidden and rewound; taps on the video, the base view and
     * the thumbnail are ignored until the 200 ms delay has run.
     */
    private boolean keyMaskFlag     = false;

    public FanfeedDetailPhotoDisplayPageUserMovieFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments go into a Bundle rather than fields, so a recreated fragment gets them back in
     * onCreate.
     */
    public static FanfeedDetailPhotoDisplayPageUserMovieFragment createInstance(attachment_contents_info contentsInfo, String imageUrl, boolean isAutoPlay) {
        FanfeedDetailPhotoDisplayPageUserMovieFragment fragment = new FanfeedDetailPhotoDisplayPageUserMovieFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_CONTENTS_INFO, contentsInfo);
        args.putString(ARG_PARAM_IMAGE_URL, imageUrl);
        args.putBoolean(ARG_PARAM_IS_AUTO_PLAY, isAutoPlay);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any failure here is only logged, leaving the fields at their defaults: null info, null
        // URL and no auto play.
        try{
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                contentsInfo = (attachment_contents_info) getArguments().getSerializable(ARG_PARAM_CONTENTS_INFO);
                imageUrl = getArguments().getString(ARG_PARAM_IMAGE_URL);
                isAutoPlay = getArguments().getBoolean(ARG_PARAM_IS_AUTO_PLAY);
            }
        }catch (Exception e){
            Timber.e(e, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView");
        // Each new view counts as a first play again, so onResume will not force auto play until
        // the prepared callback has run once.
        isFirstPlayFlag = true;
        // A newly inflated view gets its own player, so any player from a previous view is dropped.
        this.mVideoView = null;
            try{
            super.onCreateView(inflater, container, savedInstanceState);

            rootView = inflater.inflate(R.layout.fragment_module_fanfeed_detail_photo_display_page_user_movie, container, false);

            // Without contents info no player is set up and mVideoView stays null, but the
            // thumbnail is still loaded.
            if (contentsInfo != null) {
                initCollectionVod();
            }

            settingThumbnail();

        } catch (Exception e) {
            Timber.e(e, "onCreateView");
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.mVideoView != null){
            this.mVideoView.setVisibility(View.VISIBLE);
        }

        // After the first play, returning to the page turns auto play on, so the next prepared
        // callback resumes the movie at the position onPause saved.
        if(isFirstPlayFlag == false){
            this.isAutoPlay = true;
        }
    }

    @Override
    public void onPause(){
        super.onPause();

        if (this.mVideoView != null){
            // The position is saved even when the movie is not playing, so a paused movie also
            // resumes from where it stood.
            this.resumeTime = this.mVideoView.getCurrentPosition();

            // 停止処理
            if(this.mVideoView.isPlaying() && this.mVideoView.canPause()){
                this.mVideoView.pause();
            }
        }
    }

    public void initCollectionVod() {
        // The orientation lock is set before the URL check, so it applies even when there is no
        // movie to play.
        Preference.setLockScreenOrientation(true);

        if(contentsInfo.getMovie_url() == null){
            return;
        }

        // 再生準備
        if (this.mVideoView != null) {
            this.mVideoView.setVideoURI(Uri.parse(contentsInfo.getMovie_url()));
            setVideoViewLayout();
            return;
        }

        this.mVideoView = rootView.findViewById(R.id.user_movie_player_view);

        // VideoView サイズ設定
        setVideoViewLayout();

        // URL設定
        this.mVideoView.setVideoURI(Uri.parse(contentsInfo.getMovie_url()));

        // メディア再生準備完了リスナーを登録
        this.mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // 自動再生
                if(FanfeedDetailPhotoDisplayPageUserMovieFragment.this.isAutoPlay){

                    if (mp != null) {

                        // 動画再生位置が指定されている場合
                        if (resumeTime > -1){
                            mp.setOnSeekCompleteListener(seekCompleteListener);
                            mp.seekTo(resumeTime);
                            resumeTime = -1;
                        } else {
                            // 動画が再生されたのでログを出力
                            sendTrackingLog();

                            // サムネイル非表示
                            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                thumbnail.setVisibility(View.INVISIBLE);
                            }
                            mp.start();
                        }

                        isFirstPlayFlag = false;
                    }
                    // Cleared even when mp is null, so one raise of the flag allows at most one
                    // automatic start.
                    isAutoPlay = false;
                }
            }
        });

        // ビデオ再生情報（バッファリング等）リスナー登録
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {

                    if(what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START){
                        // サムネイル非表示
                        thumbnail.setVisibility(View.INVISIBLE);
                    }
                    return false;
                }
            });
        }

        // 動画再生完了リスナー登録
        this.mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Masking taps first keeps a tap during the 200 ms delay from restarting the movie
                // before it is rewound.
                keyMaskFlag = true;

                // サムネイル表示
                thumbnail.setVisibility(View.VISIBLE);

                // 少し遅らせて VideoView を非表示にし、先頭へ戻す
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The null check covers the view being dropped by a new onCreateView
                        // before the delay runs.
                        if(mVideoView != null){
                            mVideoView.setVisibility(View.INVISIBLE);
                            mVideoView.seekTo(1);
                        }
                        keyMaskFlag = false;
                    }
                }, 200);
            }
        });

        // エラーリスナー登録
        this.mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int i, int i1) {

                Timber.d("onError start i :: " + i + " i1 :: " + i1);

                // Returning false does not mark the error as handled, so VideoView's own error
                // handling still runs after the log.
                return false;
            }
        });

        // ビデオ表示エリアをタッチリスナー
        this.mVideoView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch is consumed, masked or not, so it does not reach the views behind;
                // toggling happens only on ACTION_UP, once per tap.
                if (keyMaskFlag) {
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    videoViewPausePlay();
                }
                return true;
            }
        });

        // ベースビューのタップで再生/一時停止を切り替える
        final FrameLayout playerFragmentBaseView = rootView.findViewById(R.id.user_movie_player_base_view);
        playerFragmentBaseView.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.COL_BLACK));
        playerFragmentBaseView.setFocusableInTouchMode(true);
        playerFragmentBaseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!keyMaskFlag) {
                    videoViewPausePlay();
                } else {
                    return;
                }
            }
        });
    }

    /**
     * Sizes the player as a 16:9 box: movies wider than tall take the display width, all others,
     * square included, take the display height as width. On a 1080x1920 display a landscape movie
     * gets 1080x603, because 1080/16 truncates to 67, and a portrait one gets 1920x1080.
     */
    private void setVideoViewLayout() {

        final Point point = RenewalUtil.getDisplaySize((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE), getActivity());
        FrameLayout.LayoutParams params;

        // VideoView レイアウト設定
        if (contentsInfo.getMovie_width() > contentsInfo.getMovie_height()) {
            // 横長動画の場合、画面幅に合わせる
            params = new FrameLayout.LayoutParams(point.x, (point.x / 16) * 9);
        } else {
            // 縦長動画の場合、画面高さに合わせる
            params = new FrameLayout.LayoutParams(point.y, (point.y / 16) * 9);
        }
        params.gravity = Gravity.CENTER;
        this.mVideoView.setLayoutParams(params);

        // レイアウト設定
        final FrameLayout v = (FrameLayout) rootView.findViewById(R.id.user_movie_player_base_view);
        v.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.COL_BLACK));
        // The base frame keeps the player's height but uses the full display width, and the player
        // is centered inside it.
        params = new FrameLayout.LayoutParams(point.x, params.height);
        params.gravity = Gravity.CENTER;
        v.setLayoutParams(params);
    }

    /**
     * A playing movie pauses only if the player allows it; a movie that is not playing starts from
     * its current position.
     */
    private void videoViewPausePlay() {
        if (this.mVideoView != null) {
            if (this.mVideoView.isPlaying()) {
                if (this.mVideoView.canPause()) {
                    this.mVideoView.pause();
                }

            }else {
                this.mVideoView.start();
            }
        }
    }

    /**
     * The fetch runs on a worker thread and the result is applied on the UI thread when it
     * arrives. On failure the bitmap stays null and the thumbnail is shown without a new image.
     */
    private void settingThumbnail() {
        thumbnail = (ImageView) rootView.findViewById(R.id.user_movie_player_thumb);
        thumbnail.setOnClickListener(this.thumbnailClickListener);
        try {
            // Captured in a local so the posted update targets the view this call found, even if a
            // later onCreateView replaces the thumbnail field.
            final ImageView thumbView = thumbnail;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        thumbnailBitmap = BitmapRequestHelper.getBitmapFromUri(imageUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                        BLog.e(getClass().getName(), e);
                    }
                    // Copied to a final local so the UI runnable uses the result of this fetch.
                    final Bitmap bitmap = thumbnailBitmap;
                    thumbView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (bitmap != null) {
                                    thumbView.setImageBitmap(bitmap);

                                    // 幅高さが4:3の場合、PlayerRegion(16:9)に合わせて表示する
                                    float ratio = ((float) bitmap.getHeight() / (float) bitmap.getWidth());
                                    // Only near-4:3 images, with height/width between 0.74 and
                                    // 0.76, are resized: width becomes 3/4 and height 9/16 of the
                                    // screen width. On a 1080 px wide screen a 640x480 thumbnail
                                    // is shown at 810x607.
                                    if (0.74f < ratio && ratio < 0.76f) {
                                        // サムネイルを PlayerRegion サイズに合わせる
                                        Point point = RenewalUtil.getScreenSize(getActivity().getWindowManager());
                                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) thumbView.getLayoutParams();
                                        layoutParams.height = (int) ((float) point.x * 0.5625f);
                                        layoutParams.width = (int) ((float) point.x * 0.75f);
                                        thumbView.setLayoutParams(layoutParams);

                                        Timber.d("thumnail resize width = %d, height = %d ", layoutParams.width, layoutParams.height);
                                    }
                                }
                            } catch (Exception e) {
                                Timber.e(e, "");
                            }
                        }
                    });
                }
            });

            // Visibility is set right after the thread starts, so the thumbnail is shown before
            // the downloaded image arrives.
            thread.start();

            // サムネイル表示
            thumbnail.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            Timber.e(e, "");
        }

    }

    /**
     * A tap only raises isAutoPlay and shows the video view; the start itself is left to the
     * prepared callback.
     */
    private View.OnClickListener thumbnailClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // キーマスク処理中は何もしない
            if (keyMaskFlag) {
                return;
            }

            // 自動再生フラグを立てる
            isAutoPlay = true;

            if (mVideoView != null){
                mVideoView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Starts playback once the seek to a saved position completes; below API 17 it first hides the
     * thumbnail, as onPrepared does.
     */
    private MediaPlayer.OnSeekCompleteListener seekCompleteListener = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            if (mp != null) {
                // サムネイル非表示
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    thumbnail.setVisibility(View.INVISIBLE);
                }
                mp.start();
            }
        }
    };

    @Override
    public void getDispData() {

        // Nothing happens before the fragment is attached, because the setup needs its view and
        // activity.
        if(!isAdded()){
            return;
        }

        initCollectionVod();

        // Raised after the URL is set; the prepared callback reads the flag later, so the movie
        // being prepared from that URL still auto-plays.
        this.isAutoPlay = true;
        if (this.mVideoView != null){
            this.mVideoView.setVisibility(View.VISIBLE);
        }
    }

    public void completePlay() {
        if (this.mVideoView != null){
            // Releases the player, while the view stays assigned to mVideoView.
            this.mVideoView.stopPlayback();
        }
    }

    /**
     * Sends one tracking event whose parameter list holds only the movie URL.
     */
    private void sendTrackingLog() {
        // トラッキングログ送信
        TrackingManager.sharedInstance().track(String.format("添付ユーザー投稿動画再生")
                , "添付ユーザー投稿動画再生"
                , new ArrayList<>(Arrays.asList(contentsInfo.getMovie_url()))
        );
    }
}
