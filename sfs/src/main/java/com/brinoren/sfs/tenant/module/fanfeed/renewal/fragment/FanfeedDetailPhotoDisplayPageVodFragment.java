/*
 * Plays one attached VOD movie through the player inherited from PlayerBaseCompatFragment and
 * shows a downloaded thumbnail on the page. onCreate reads the arguments and hands the contents
 * info to the base class. onCreateView inflates the page, names the player view, fills ids and
 * flags, loads the thumbnail, starts playback at once when isAutoPlay is set, and sends a tracking
 * event. Playback always goes through getPlayerParams, reached from a thumbnail tap, getDispData
 * or auto play; it rebuilds the parameters, hides the player frame and calls play. completePlay
 * undoes this.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.libapi.bean.renewal.data.attachment_contents_info;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean;
import com.brinoren.sfs.libapi.net.BitmapRequestHelper;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.module.base.renewal.fragment.PlayerBaseCompatFragment;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

/**
 * VOD 再生用
 */
public class FanfeedDetailPhotoDisplayPageVodFragment extends PlayerBaseCompatFragment {
    public static String FRAGMENT_TAG = FanfeedDetailPhotoDisplayPageVodFragment.class.getSimpleName();

    private static final String ARG_PARAM_CONTENTS_INFO = FanfeedDetailPhotoDisplayPageVodFragment.class.getName() + ".contents_info";
    private static final String ARG_PARAM_IMAGE_URL = FanfeedDetailPhotoDisplayPageVodFragment.class.getName() + ".image_url";
    private static final String ARG_PARAM_IS_AUTO_PLAY = FanfeedDetailPhotoDisplayPageVodFragment.class.getName() + ".is_auto_play";

    private attachment_contents_info contentsInfo;
    private String                   imageUrl;
    private boolean                  isAutoPlay = false;

    private View        rootView;
    private ImageView   thumbnail;
    private Bitmap      thumbnailBitmap = null;

    /**
     * Built fresh by each initCollectionVod call and passed to setDataAttr before play.
     */
    private MovieDetailResponseBean.Episode_list_info episodeListInfo;

    /**
     * These ids are copied from contentsInfo by initCollectionVod, and the tracking event and
     * setParams read them only after it has run.
     */
    private int contents_id;
    private int album_contents_id;
    private String movie_id;

    public FanfeedDetailPhotoDisplayPageVodFragment() {
        // Required empty public constructor
    }

    public static FanfeedDetailPhotoDisplayPageVodFragment createInstance(attachment_contents_info contentsInfo, String imageUrl, boolean isAutoPlay) {
        FanfeedDetailPhotoDisplayPageVodFragment fragment = new FanfeedDetailPhotoDisplayPageVodFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_CONTENTS_INFO, contentsInfo);
        args.putString(ARG_PARAM_IMAGE_URL, imageUrl);
        args.putBoolean(ARG_PARAM_IS_AUTO_PLAY, isAutoPlay);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try{
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                contentsInfo = (attachment_contents_info) getArguments().getSerializable(ARG_PARAM_CONTENTS_INFO);
                imageUrl = getArguments().getString(ARG_PARAM_IMAGE_URL);
                isAutoPlay = getArguments().getBoolean(ARG_PARAM_IS_AUTO_PLAY);

                // super.setContentsInfo
                super.setContentsInfo(contentsInfo);
            }
        }catch (Exception e){
            Timber.e(e, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView");
        try{

            super.onCreateView(inflater, container, savedInstanceState);

            rootView = inflater.inflate(R.layout.fragment_module_fanfeed_detail_photo_display_page_vod, container, false);
            // Full screen: sideways the picture fills the page as laid out, as the VOD page's fills its
            // frame (it kept its upright size); upright it takes its 16:9 size again
            rootView.addOnLayoutChangeListener((page, l, t, r, b, oldL, oldT, oldR, oldB) -> {
                // Only a real size change triggers a resize. It is posted so it runs after the
                // current layout pass, and the isAdded check skips it if the fragment was detached
                // in the meantime.
                if (r - l != oldR - oldL || b - t != oldB - oldT) page.post(() -> {
                    if (isAdded()) setVideoFrameSize(isPortrait() ? oldWidth : page.getWidth(), isPortrait() ? oldHeight : page.getHeight());
                });
            });

            // PlayerBaseCompatFragment -- setVideoViewId, setVideoFrameId
            setVideoViewId(R.id.vod_detail_player_view);
            // The video view and the video frame are given the same view id.
            setVideoFrameId(R.id.vod_detail_player_view);

            FrameLayout detailPlayerView = (FrameLayout) rootView.findViewById(R.id.vod_detail_player_view);
            FrameLayout.LayoutParams param = (FrameLayout.LayoutParams)detailPlayerView.getLayoutParams();

            // Ids, positions and flags are filled here, before the thumbnail and the tracking
            // event below use them.
            initCollectionVod();
            settingThumbnail();

            // With auto play set, playback starts right away through the same path a thumbnail tap
            // uses. The tracking event that follows replaces null titles with empty strings, and
            // String.valueOf turns a null movie_id into the text null.
            if(this.isAutoPlay){
                getPlayerParams();
            }

            // トラッキングログ送信
            TrackingManager.sharedInstance().track(String.format("添付動画再生/%s/%s/%s/%s/%s", String.valueOf(album_contents_id), String.valueOf(contents_id), String.valueOf(movie_id), (contentsInfo.getComposed_title() != null ? contentsInfo.getComposed_title(): ""), (contentsInfo.getTitle() != null ? contentsInfo.getTitle() : "")),"添付動画再生", new ArrayList<>(Arrays.asList(String.valueOf(album_contents_id), String.valueOf(contents_id), String.valueOf(movie_id))));
        } catch (Exception e) {
            Timber.e(e, "onCreateView");
        }
        return rootView;
    }

    /**
     * Resets the page for one play: ids from contentsInfo, start and end positions, flags for a
     * single movie with no previous or next, a fresh episode info, and no player.
     */
    public void initCollectionVod() {

        // コンテンツ情報取得
        this.contents_id = contentsInfo.getContents_id();
        this.album_contents_id = contentsInfo.getComposed_contents_id();
        this.movie_id = contentsInfo.getMovie_id();
        int duration = contentsInfo.getDuration();
        setDuration(duration);
        int continuePlayPos = contentsInfo.getStart_position() * 1000;
        setContinuePlayPos(continuePlayPos);

        // 各種フラグ
        existPrev  = false;
        existNext  = false;
        isNextPlayable = false;
        isCollectionPlayer = true;

        // Both values are scaled by 1000 while setDuration gets the raw duration. Start position
        // 30 and duration 60 give a continue position of 30000 and an end position of 90000.
        collectionPlayEndPos = continuePlayPos + (duration * 1000);

        episodeListInfo = new MovieDetailResponseBean.Episode_list_info();
        episodeListInfo.setContents_id(this.contents_id);
        episodeListInfo.setMovie_id(this.movie_id);

        episodeListInfo.setDuration(duration);

        // Any running player is paused and removed, so every call leaves no player behind and
        // getPlayerParams always starts from none.
        if (playerFragment != null && playerFragment.isPlay()){
            playerFragment.onPause();
        }
        removePlayer();
    }

    private void settingThumbnail() {
        thumbnail = (ImageView) rootView.findViewById(R.id.vod_detail_player_thumb);
        thumbnail.setOnClickListener(this.thumbnailClickListener);
        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Written on the worker thread and read back through the field on the UI
                        // thread.
                        thumbnailBitmap = BitmapRequestHelper.getBitmapFromUri(imageUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                        BLog.e(getClass().getName(), e);
                    }
                    // The result is applied on the UI thread, so the caller does not wait for the
                    // download.
                    thumbnail.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (thumbnailBitmap != null) {
                                    thumbnail.setImageBitmap(thumbnailBitmap);

                                    // 幅高さが4:3の場合、PlayerRegion(16:9)に合わせて表示する
                                    float ratio = ((float) thumbnailBitmap.getHeight() / (float) thumbnailBitmap.getWidth());
                                    // Same near-4:3 rule as the user movie page: on a 720 px wide
                                    // screen a 1600x1200 image is shown at 540x405.
                                    if (0.74f < ratio && ratio < 0.76f) {
                                        // サムネイルを PlayerRegion サイズに合わせる
                                        Point point = getScreenSize(getActivity().getWindowManager());
                                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) thumbnail.getLayoutParams();
                                        layoutParams.height = (int) ((float) point.x * 0.5625f);
                                        layoutParams.width = (int) ((float) point.x * 0.75f);
                                        thumbnail.setLayoutParams(layoutParams);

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

            thread.start();

            // サムネイル表示
            thumbnail.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            Timber.e(e, "");
        }

    }

    /**
     * Errors from a tap are only logged, so a failed start does not crash the click.
     */
    private View.OnClickListener thumbnailClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            try {
                getPlayerParams();

            } catch (Exception e) {
                Timber.e(e, "");
            }
        }
    };

    /**
     * Order matters: initCollectionVod refreshes the ids and episode info and removes any old
     * player before setParams and setDataAttr read them. The frame is hidden, and play is called
     * last.
     */
    private void getPlayerParams() {
        if(!isAdded()){
            return;
        }

        initCollectionVod();

        setParams(album_contents_id, contents_id, movie_id);
        setIsVod();

        setDataAttr(this.episodeListInfo);

        // 動画再生中は、画面回転を無効にするフラグ
        Preference.setLockScreenOrientation(true);

        // player frame 不可視化
        rootView.findViewById(R.id.vod_detail_player_frame).setVisibility(View.INVISIBLE);

        play();

    }

    @Override
     public void getDispData() {

        if(!isAdded()){
            return;
        }

        getPlayerParams();
    }

    /**
     * Undoes getPlayerParams: the screen goes back to portrait, the player is paused and removed,
     * and the frame that getPlayerParams hid is shown again.
     */
    @Override
    public void completePlay() {
        // 縦表示に戻す
        setOrientationPortrate();

        if (playerFragment != null){
            Timber.d(" ---------------- playerOnPause() : playerFragment.onPause() run. ");
            playerFragment.onPause();
        }

        removePlayer();

        // player frame 可視化
        rootView.findViewById(R.id.vod_detail_player_frame).setVisibility(View.VISIBLE);
    }
}
