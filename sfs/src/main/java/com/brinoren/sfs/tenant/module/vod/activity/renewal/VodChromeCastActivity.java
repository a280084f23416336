package com.brinoren.sfs.tenant.module.vod.activity.renewal;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.brinoren.chromecast_sender_sdk_android.ChromeCastManager;
import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.libapi.bean.response.MovieDetailResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.module.base.activity.PlayerBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.vod.manager.VodHistoryManager;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import timber.log.Timber;

/**
 * <ul>
 * <li>映画のアクティビティクラス</li>
 * </ul>
 *
 */
public class VodChromeCastActivity extends PlayerBaseCompatActivity {
    public final static String ARG_PARAM_MOVIE_INFO_CONTENTS_ID = "ARG_PARAM_MOVIE_INFO_CONTENTS_ID";
    public final static String ARG_PARAM_EPISODE_LIST_INFO = "ARG_PARAM_EPISODE_LIST_INFO";
    public final static String ARG_PARAM_MOVIE_TITLE = "ARG_PARAM_MOVIE_TITLE";
    public final static String ARG_PARAM_POSITION = "ARG_PARAM_POSITION";

    private ChromeCastManager mCastManager;

    private int movie_info_contents_id = -1;
    private MovieDetailResponseBean.Episode_list_info[] episode_list_infoArray;
    private int episode_list_infoPos = -1;
    private Boolean isProcessingNextPlay = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getSupportActionBar().hide();

            // Immersive sticky mode exists from API 19. Older versions fall back to the plain
            // fullscreen window flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                final View decor = getWindow().getDecorView();
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                decor.setOnSystemUiVisibilityChangeListener(
                        new View.OnSystemUiVisibilityChangeListener() {
                            @Override
                            public void onSystemUiVisibilityChange(int visibility) {
                                // The flags are reapplied on every visibility change, so the
                                // screen returns to fullscreen whenever the system bars are shown.
                                decor.setSystemUiVisibility(
                                        View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                            }
                        });
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            setContentView(R.layout.activity_module_vod_chrome_cast);

            Intent i = getIntent();

            // -1 is the "not given" value for both the contents id and the position.
            this.movie_info_contents_id = i.getIntExtra(ARG_PARAM_MOVIE_INFO_CONTENTS_ID, -1);
            this.episode_list_infoArray = (MovieDetailResponseBean.Episode_list_info[]) RenewalUtil.deSerialize(i.getByteArrayExtra(ARG_PARAM_EPISODE_LIST_INFO));
            this.episode_list_infoPos = i.getIntExtra(ARG_PARAM_POSITION, -1);

            Timber.d(" ---------------- movie_info_contents_id = %d, episode_list_infoArray.length = %d, episode_list_infoPos = %d ",
                    this.movie_info_contents_id, this.episode_list_infoArray.length, this.episode_list_infoPos);

            /// X ボタンリスナー設定
            findViewById(R.id.close_button_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            mCastManager = ChromeCastManager.getInstance();
            mCastManager.castInit(this);

            movieTitle = i.getStringExtra(ARG_PARAM_MOVIE_TITLE);


            startMovieChromeCast(this.episode_list_infoPos);
        } catch (Exception e) {
            // Any failure during setup is only logged, and the activity stays open.
            Timber.e(e, "");
        }
    }

    /**
     * Called at the start of the visible lifetime.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are registered only while the activity is visible and are removed again in
        // onPause(), so callbacks never arrive for a paused activity.
        ChromeCastManager.getInstance().addSessionManagerListener(sessionManagerListener);
        ChromeCastManager.getInstance().registerRemoteMediaCallback(remoteMediaCallback);
    }

    /**
     * Called at the end of the visible lifetime.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ChromeCastManager.getInstance().removeSessionManagerListener(sessionManagerListener);
        ChromeCastManager.getInstance().unregisterRemoteMediaCallback(remoteMediaCallback);
    }

    private SessionManagerListener<CastSession> sessionManagerListener = new SessionManagerListener<CastSession>() {
        @Override
        public void onSessionStarting(CastSession castSession) {
        }

        @Override
        public void onSessionStarted(CastSession castSession, String sessionId) {
            invalidateOptionsMenu();
        }

        @Override
        public void onSessionStartFailed(CastSession castSession, int error) {
        }

        @Override
        public void onSessionEnding(CastSession castSession) {
        }

        @Override
        public void onSessionResumed(CastSession castSession, boolean wasSuspended) {
            invalidateOptionsMenu();
        }

        @Override
        public void onSessionResumeFailed(CastSession castSession, int error) {
        }

        @Override
        public void onSessionSuspended(CastSession castSession, int reason) {
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            invalidateOptionsMenu();
            // History is logged before the player is removed when the cast session ends.
            GlobalNaviActivity.logHistory(mCastManager,VodChromeCastActivity.this);
            removeChromePlayer();
        }

        @Override
        public void onSessionResuming(CastSession castSession, String s) {
        }
    };

    private RemoteMediaClient.Callback remoteMediaCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            Timber.d("onRemoteMediaPlayerStatusUpdated");

            try {
            	// The guard is cleared only once the receiver reports playback again, so the next
            	// finished episode can advance the queue once more.
            	if(ChromeCastManager.getInstance().isRemoteMediaPlaying() && isProcessingNextPlay){
            		isProcessingNextPlay = false;
            	}
                int state = ChromeCastManager.getInstance().getPlaybackStatus();
                int mediaQueueItemCount = ChromeCastManager.getInstance().getMediaQueueItemCount();
                // Only an idle player with an empty queue whose idle reason is FINISHED counts as
                // the end of an episode. Other idle reasons do not log end-of-playback or advance.
                if(state == MediaStatus.PLAYER_STATE_IDLE && mediaQueueItemCount == 0){
                	if(ChromeCastManager.getInstance().getIdleReason() == MediaStatus.IDLE_REASON_FINISHED){
            		    GlobalNaviActivity.logHistoryEndOfPlayback(mCastManager, VodChromeCastActivity.this);
            		    // A finished-idle status can arrive more than once before the next episode
            		    // starts. While the guard is set, only the end-of-playback log runs, so
            		    // next() is not called twice.
            		    if(isProcessingNextPlay){
            		        // duplicate nextplay
            		        return;
            		    }
            		    removeChromePlayer();
            		    if(Preference.getNonStopFlg()){
                            // The guard is set before next() so that status updates raised while
                            // the next episode loads see it.
                            isProcessingNextPlay = true;
                            next();
                        }
                	}
                }
            } catch (Exception e) {
                Timber.e(e, "NoConnectionException");
            }
        }


    };



    private void startMovieChromeCast(int position) {
        Timber.d("startMovie start : position = %d", position);
        try {

            // Positions outside the episode array are ignored without playing anything. This
            // covers the -1 default when no position extra was passed, and next() after the last
            // episode, so non-stop play simply ends there.
            if (position > this.episode_list_infoArray.length - 1 || 0 > position) {
                return;
            }

            // Stored before anything else reads the array, so next() and prepareParamsForChrome()
            // both use the episode now being played.
            this.episode_list_infoPos = position;

            super.isNextPlayable = false;

            int album_contents_id = this.movie_info_contents_id;
            int contents_id = this.episode_list_infoArray[this.episode_list_infoPos].getContents_id();
            String movie_id = this.episode_list_infoArray[this.episode_list_infoPos].getMovie_id();
            MovieDetailResponseBean.Episode_list_info episode_list_info = this.episode_list_infoArray[this.episode_list_infoPos];
            // ---------- 履歴からポジション設定
            try {
                VodHistoryManager vodHistoryManager = VodHistoryManager.getInstance();
                vodHistoryManager.setContext(this);
                VodHistoryManager.HistoryData historyData = vodHistoryManager.getDataForKey(contents_id);
                // Reset first so an episode without history starts at 0 instead of keeping the
                // previous episode's stop position.
                super.setContinuePlayPos(0);
                if (historyData != null) {
                    super.setContinuePlayPos(historyData.getStopPosition());
                }
            } catch (Exception e) {
                e.printStackTrace();
                super.setContinuePlayPos(0);
            }

            super.setParams(album_contents_id, contents_id, movie_id);
            super.setIsVod();
            super.setDataAttr(this.episode_list_infoArray[this.episode_list_infoPos]);
            super.setMovieTitle(movieTitle, episode_list_info.getEpisode_title());
            super.setVideoViewId(R.id.player_view);
            super.setVideoFrameId(R.id.player_view);
            sendAnalytics("動画" + "/" + album_contents_id + "/" + this.movie_info_contents_id + "/" + contents_id + "/" + (episode_list_info.getEpisode_title()) + "/再生");
            Timber.d(" -------- before super.play() : album_contents_id = %d, contents_id = %d, movie_id = %s ",
                    album_contents_id, contents_id, movie_id);
            isChromeCastConnnected = true;
            super.playV2();

        } catch (Exception e) {
            Timber.e(e, "startMovieChromeCast");
        }
    }

    @Override
	protected void prepareParamsForChrome(){
    	super.prepareParamsForChrome();
    	// The thumbnail is added after the base class has filled the bundle, and it is taken from
    	// the current episode index.
    	super.getBundleData().putString("thumbnailUrl", episode_list_infoArray[episode_list_infoPos].getImage_big_url());
    }

    private void next(){
        // Moves on by exactly one episode. Past the last index, startMovieChromeCast returns
        // without playing.
        startMovieChromeCast(this.episode_list_infoPos + 1);
    }
}
