/*
 * Plays HLS streams by wrapping an ExoPlayer SimpleExoPlayer behind the callback-style
 * BGNPlayerClass API. A caller runs init() to build the player and track selector, then
 * setDataSource() to build a CustomHlsMediaSource, then prepareAsync() to seek and prepare, then
 * start() to request playback. ExoPlayer events arrive through playerEventListener,
 * simpleExoVideoListener and adaptiveMediaEventListener. They update the inner
 * BgnPlayerStateManager (preparing, seeking, buffering, key enable, bitrate, HLS mode) and call
 * the private dispatch methods, which forward to whichever listeners are registered. release()
 * stores a resume window and position that the next prepareAsync() plays from, while reset() drops
 * the player, source and selector together.
 */
package dorlelio.co.jp.bgncustomplayer;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;

import dorlelio.co.jp.bgncustomplayer.custom.BgnTrackSelector;
import dorlelio.co.jp.bgncustomplayer.custom.CustomHlsMediaSource;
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

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * Each instance owns at most one SimpleExoPlayer at a time; nearly every public method returns a
 * sentinel or logs and returns when that player is null.
 */
public class BgnExoPlayer extends BGNPlayerClass{

    /**
     * Returned unchanged by getPlayerVersion().
     */
    private static final String PLAYER_VERSION_STIRNG = "1.1.0";
    private static final String DEBUG_TAG = "BGNExoPlayer DEBUG";
    private static final String ERROR_TAG = "BGNExoPlayer ERROR";
    /**
     * Handed from the static setInit to the next no-argument constructor, which takes it and
     * clears it, so only one instance receives each stored context.
     */
    private static Context initContext;

    public static final int ERROR_TYPE_SOURCE = 0;
    public static final int ERROR_TYPE_RENDER = 1;
    public static final int ERROR_TYPE_UNEXPECTED = 2;
    /**
     * Info code sent through onInfo when the first video bitrate becomes known; see
     * setLastVideoBitrate.
     */
    public static final int MEDIA_NETWORK_INFO_BANDWIDTH = 703;

    /**
     * getHLSMode() returns -1, the same value as HLS_MODE_UNAVAILABLE, until onPrepared has stored
     * VOD or LIVE.
     */
    private static final int HLS_MODE_UNAVAILABLE = -1;
    private static final int HLS_MODE_VOD = 0;
    private static final int HLS_MODE_LIVE = 1;

    /**
     * Accepts its argument and stores nothing.
     */
    public static void setContentCode(String contentsCode){}
    public static void setInit(String contentsCode, Resources res){}
    /**
     * Only the context is kept; targetHost and appVerCords are not stored here.
     */
    public static void setInit(Context context, String targetHost, int appVerCords){
        initContext =  context;
    }

    private Context context = null;

    /**
     * Takes the context left by setInit, if any; without one, context stays null and setDataSource
     * cannot read resources.
     */
    public BgnExoPlayer(){
        if(initContext != null){
            context = initContext;
            initContext = null;
        }
    }
    public BgnExoPlayer(Context context){
        this.context = context;
    }

    /**
     * Read in onPrepared to choose between a bandwidth preference, ABS mode on, or ABS mode off.
     */
    private boolean isManual;
    /**
     * Integer.MIN_VALUE means no preferred bandwidth, and then onPrepared turns ABS mode on for
     * manual mode instead.
     */
    private int preferInitialBandWidth;
    /**
     * Integer.MIN_VALUE means no start position; prepareAsync and onPrepared both test for it.
     */
    private int preferSeekTime;
    private String targetHost;
    private String usParamString;


    @Override
    public void setUserAgentParam(String appVersion){
        // For example, appVersion "2.0" gives "BGNPlayerSDK/2.0+", which setDataSource puts before
        // the ExoPlayer user agent. Call this before the first setDataSource, because the user
        // agent is built once and cached in userAgent.
        usParamString = "BGNPlayerSDK/"+appVersion+"+";
    }
    @Override
    public long getCurrentPositionLongValue(){
        // Long.MIN_VALUE stands for "no player", so callers can tell it from a real position.
        if(player == null)return Long.MIN_VALUE ;

        return player.getCurrentPosition();
    }
    @Override
    @Deprecated
    public int getCurrentPosition() {
        if(player == null)return Integer.MIN_VALUE ;

        long currentPosition = player.getCurrentPosition();
        // The long is narrowed only when it fits. For example, 3,000,000,000 ms is above
        // Integer.MAX_VALUE (2,147,483,647), so the method logs and returns Integer.MIN_VALUE.
        boolean isPossibleValue =  Integer.MIN_VALUE <= currentPosition && currentPosition <=Integer.MAX_VALUE ;
        if(isPossibleValue){
            return (int)currentPosition;
        }

        Log.e(ERROR_TAG, "currentPosition is exceed Integer value range");
        return Integer.MIN_VALUE;
    }
    @Override
    public long getDurationLongValue(){
        if(player == null)return Long.MIN_VALUE ;
        return player.getDuration();
    }

    @Override
    @Deprecated
    public int getDuration() {
        if(player == null)return Integer.MIN_VALUE ;

        long duration = player.getDuration();
        // An unknown duration is C.TIME_UNSET, far below Integer.MIN_VALUE, so live streams also
        // give Integer.MIN_VALUE here.
        boolean isPossibleValue =  Integer.MIN_VALUE <= duration && duration <=Integer.MAX_VALUE ;
        if(isPossibleValue){
            return (int)duration;
        } else {
            return Integer.MIN_VALUE;
        }
    }
    @Override
    public int getVideoHeight() {
        if(player == null){
            return Integer.MIN_VALUE;
        } else {
            // Filled in by simpleExoVideoListener and set back to 0 by reset(), so it reads 0
            // before the first size event.
            return videoHeight;
        }
    }
    @Override
    public int getVideoWidth() {
        if(player == null){
            return Integer.MIN_VALUE;
        } else {
            return videoWidth;
        }
    }
    @Override
    public boolean isPlaying() {
        if(player == null){
            return false;
        } else {
            // Reports requested playback (playWhenReady), which is also true while the player is
            // buffering.
            return player.getPlayWhenReady();
        }
    }
    @Override
    public void pause(){
        if(player == null){
            return ;
        }
        if(player.getPlayWhenReady()){
            player.setPlayWhenReady(false);
        }
    }
    @Override
    public void prepareAsync() {
        if (player == null) {
            Log.e(ERROR_TAG, "player is null. Check your process");
            return;
        }
        // A resume window stored by release() is played from; clearResumeSettings clears it on the
        // next READY state.
        if(hlsMediaSource != null) {
            // resumeWindow is only set by release(), so this branch runs only when the player is
            // being rebuilt after a release.
            boolean haveResumePosition = resumeWindow != C.INDEX_UNSET;
            if (haveResumePosition) {
                player.seekTo(resumeWindow, resumePosition);
                // resetPosition false keeps the window and position just sought, and resetState
                // false keeps the rest of the player state.
                player.prepare(hlsMediaSource, !haveResumePosition, false);
            } else {
                // On a fresh source, an explicit start time is sought before prepare. For example,
                // preferSeekTime 30000 gives resetPosition false, so playback begins at 30 s; a
                // value of 0 or the Integer.MIN_VALUE "unset" gives true and the default start.
                if (preferSeekTime != Integer.MIN_VALUE) {
                    player.seekTo(preferSeekTime);
                }
                // 2.14's prepare(source) drops that seek: the position is kept where a later start was asked for
                player.prepare(hlsMediaSource, preferSeekTime <= 0, true);
            }
        } else {
            Log.e(ERROR_TAG, "media source is null. Check your process");
        }
    }
    @Override
    public void release() {
        // Saves the play state, window and position for a later resume, then releases the
        // ExoPlayer instance and drops the reference. A second call finds no player.
        if(player == null){
            return ;
        }
        // shouldAutoPlay is only raised here, never lowered; clearResumeSettings is what resets
        // it.
        if(player.getPlayWhenReady()){
            shouldAutoPlay = true;
        }
        playPath = null;
        resumeWindow = player.getCurrentWindowIndex();
        // The stored position is clamped at 0, so a negative content position resumes from the
        // window start.
        resumePosition = Math.max(0, player.getContentPosition());
        player.release();
        player = null;
    }
    /**
     * Called on the first READY after a resume, so a later prepareAsync goes back to the
     * preferSeekTime path instead of replaying the old position.
     */
    private void clearResumeSettings(){
        resumeWindow = C.INDEX_UNSET;
        resumePosition= Long.MIN_VALUE ;
        shouldAutoPlay = false;
    }
    @Override
    public void reset(){
        // Stops only if playback was requested, then releases; after release() no player is left
        // to stop. Media source and track selector are dropped too, so init() and setDataSource()
        // must run again before the next use.
        if(player != null){
            if(player.getPlayWhenReady()){
                player.stop();
            }
            // Releasing frees the player's codecs and threads; the null assignment below makes the
            // later null checks see it as gone.
            player.release();
        }
        player = null;
        // Clearing the source makes prepareAsync log and return until setDataSource runs again.
        hlsMediaSource = null;
        videoHeight = 0;
        videoWidth = 0;
        trackSelector = null;
    }
    @Override
    public void seekTo(int msec) {
        if(player ==null ){
            Log.e(ERROR_TAG, "player is null. check your process");
            return ;
        } else {
            // Any resulting position discontinuity sets the seeking flag, so the next READY state
            // calls onSeekComplete.
            player.seekTo(msec);
        }
    }
    @Override
    public void seekTo(long msec) {
        if(player ==null ){
            Log.e(ERROR_TAG, "player is null. check your process");
            return ;
        } else {
            player.seekTo(msec);
        }
    }
    @Override
    public void setDataSource(String path) {
        // context must be non-null here, either from the Context constructor or from setInit
        // before the no-argument constructor.
        playPath = path;
        Uri playUri = Uri.parse(playPath);
        // The user agent is built from the app's "app_name" string resource only once per instance
        // and reused by later calls.
        if(userAgent == null){
            Resources res = context.getResources();
            CharSequence app_name = res.getText(res.getIdentifier("app_name", "string", context.getPackageName()));
            userAgent = usParamString + Util.getUserAgent(context, app_name.toString());
        }

        // The data source factory shares bandWidthMeter with the player built in init(), so
        // manifest and segment loads feed the same bandwidth estimate.
        DataSource.Factory manifestDataSourceFactory = new DefaultDataSourceFactory(context, userAgent, bandWidthMeter);
        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // a thread that has one, normally the main thread.
        Handler mainHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        // adaptiveMediaEventListener receives this source's load events; its onLoadCompleted is
        // what fills in the last video bitrate.
        hlsMediaSource = new CustomHlsMediaSource(playUri, manifestDataSourceFactory, mainHandler, adaptiveMediaEventListener);
        // Loads saved data for the source; backupMasuterPlayerListFile writes it later when VOD
        // content reaches READY, and getDataWidth and getDataHeigth read masterPlayListBackup.
        hlsMediaSource.loadBackupData(context);
    }
    @Override
    public void setDataSource(String path, boolean isManual) {
        this.isManual = isManual;
        // The two-argument form resets both preferences to "unset", so values from an earlier call
        // do not carry over.
        this.preferInitialBandWidth = Integer.MIN_VALUE;
        this.preferSeekTime = Integer.MIN_VALUE;
        setDataSource(path);
    }
    @Override
    public void setDataSource(String path, boolean isManual, int preferInitialBandWidth) {
        this.isManual = isManual;
        this.preferInitialBandWidth = preferInitialBandWidth;
        this.preferSeekTime = Integer.MIN_VALUE;
        setDataSource(path);
    }
    @Override
    public void setDataSource(String path, boolean isManual, int preferInitialBandWidth, int preferSeekTime) {
        this.isManual = isManual;
        this.preferInitialBandWidth = preferInitialBandWidth;
        this.preferSeekTime = preferSeekTime;
        setDataSource(path);
    }
    @Override
    public void setDisplay(SurfaceHolder sh) {
        if(player ==null ){
            Log.e(ERROR_TAG, "player is null. check your process");
            return ;
        } else {
            player.setVideoSurfaceHolder(sh);
        }
    }
    /**
     * Does nothing.
     */
    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }
    @Override
    public void start(){
        if( player ==null ){
            Log.e(ERROR_TAG,"player is null. check your process");
            return ;
        } else {
            player.setPlayWhenReady(true);
        }
    }
    @Override
    public void stop(){
        if( player ==null ){
            Log.e(ERROR_TAG,"player is null. check your process");
            return ;
        } else {
            player.stop();
        }
    }
    @Override
    public int init(String targetHost){
        // targetHost is stored even when the player already exists and the method returns early.
        this.targetHost = targetHost;
        try{
            // Calling init twice is harmless: the existing player is kept and 0 is returned.
            if(player != null){
                Log.d(DEBUG_TAG, "Already created.");
                return 0;
            }

            // Sets the process-wide default CookieHandler, which HttpURLConnection uses, to a
            // shared manager that accepts cookies only from the server that sent them.
            if (CookieHandler.getDefault() != DEFAULT_COOKIE_MANAGER) {
                CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER);
            }
            ExoTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
            // The selector is kept in a field because the ABR and track-query methods below call
            // it directly.
            trackSelector = new BgnTrackSelector(videoTrackSelectionFactory);
            LoadControl loadControl = new DefaultLoadControl();
            player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).setBandwidthMeter(bandWidthMeter).build();
            // The listeners must be attached before prepareAsync, or the first READY state would
            // never call onPrepared.
            player.addListener(playerEventListener);
            player.addVideoListener(simpleExoVideoListener);
        } catch (Exception e){
            // Any failure while building gives -1; the player field stays null, so later calls
            // take their null paths.
            return -1;
        }

        return 0;
    }
    @Override
    public boolean changePlayList(String path) {
        if(player == null){
            Log.e(ERROR_TAG, "player is null. check your process");
            return false;
        }
        // Playback is stopped only if it was requested; the current player is then reused with a
        // new source.
        if (player.getPlayWhenReady()){
            player.stop();
        }

        // isManual and the preference fields from the earlier setDataSource call stay in effect
        // unless one of the overloads below changes them.
        setDataSource(path);
        prepareAsync();
        return true;
    }
    @Override
    public boolean changePlayList(String path, boolean isManual, int preferInitialBandWidth) {
        // This overload leaves preferSeekTime as it was, so an earlier start position is applied
        // again to the new playlist.
        this.isManual = isManual;
        this.preferInitialBandWidth = preferInitialBandWidth;
        return changePlayList(path);
    }
    @Override
    public boolean changePlayList(String path, boolean isManual, int preferInitialBandWidth, int preferSeekTime) {
        this.isManual = isManual;
        this.preferInitialBandWidth = preferInitialBandWidth;
        this.preferSeekTime = preferSeekTime;
        return changePlayList(path);
    }
    @Override
    public int getVideoLevel() {
        if(player == null) {
            return -1;
        } else {
            // Returns a fixed 0 whenever a player exists.
            return 0;
        }
    }
    @Override
    public int getVideoProfile() {
        return 1;
    }
    @Override
    public int getVideoBitRate() {
        if( player == null || hlsMediaSource == null){
            return -1;
        } else {
            // Stays -1 until the first completed load reports a track format bitrate.
            return stateManager.getLastVideoBitrate();
        }
    }
    @Override
    public int getHLSMode() {
        if( player == null || hlsMediaSource == null || stateManager == null){
            return -1;
        } else {
            return stateManager.getHlsMode();
        }
    }
    @Override
    public long getTotalReceiveSize() {
        if( player == null || hlsMediaSource == null){
            return -1;
        } else {
            // The value is a difference of buffered positions in milliseconds, not a byte count.
            // For example, a buffered position of 50000 with a mark of 20000 gives 30000.
            return player.getBufferedPosition() - stateManager.getBufferedSizeCountPosition();
        }
    }
    @Override
    public long getTotalReceiveSize(int flag) {
        // Flag 1 moves the mark to the current buffered position, so the value returned right
        // after is about 0; any other flag leaves the mark unchanged.
        if(flag == 1){
            stateManager.setBufferedSizeCountPosition(player.getBufferedPosition());
        }
        return getTotalReceiveSize();
    }
    @Override
    public int[] getDataWidth(int ltsIndex) {
        // Slot 0 of the result holds ltsIndex and slots 1 to n hold widths in track order, so a
        // group of 3 formats gives an array of length 4.
        TrackGroupArray trackGroups = trackSelector.getCurrentVideoTrackGropus();
        TrackGroup trackGroup = trackGroups.get(ltsIndex);
        int[] width = new int[trackGroup.length+1];
        width[0] = ltsIndex;
        for (int i = 0; i < trackGroup.length; i++) {
            Format track = trackGroup.getFormat(i);
            width[i+1] = track.width;
            // A width the format leaves unknown (Format.NO_VALUE) is read from the backed-up
            // master playlist tag at the same index. For example, "RESOLUTION=1280x720,CODECS=..."
            // splits to "1280x720", which gives 1280; a tag without that attribute keeps the
            // negative value.
            if(track.width < 0) {
                String[] splitedStr = hlsMediaSource.masterPlayListBackup.tags.get(i).split("RESOLUTION=");
                if (splitedStr.length > 1) {
                    String[] widthHeight = splitedStr[1].split(",")[0].split("x");
                    if (widthHeight.length > 1) {
                        width[i+1] = Integer.parseInt(widthHeight[0]);
                    }
                }
            }
        }
        return  width;
    }
    @Override
    public int[] getDataHeigth(int ltsIndex) {
        TrackGroupArray trackGroups = trackSelector.getCurrentVideoTrackGropus();
        TrackGroup trackGroup = trackGroups.get(ltsIndex);
        int[] height = new int[trackGroup.length+1];
        height[0] = ltsIndex;
        for (int i = 0; i < trackGroup.length; i++) {
            Format track = trackGroup.getFormat(i);
            height[i+1] = track.height;
            // The same RESOLUTION parsing as getDataWidth, taking the second number, so "1280x720"
            // gives 720.
            if(track.height < 0) {
                String[] splitedStr = hlsMediaSource.masterPlayListBackup.tags.get(i).split("RESOLUTION=");
                if (splitedStr.length > 1) {
                    String[] widthHeight = splitedStr[1].split(",")[0].split("x");
                    if (widthHeight.length > 1) {
                        height[i+1] = Integer.parseInt(widthHeight[1]);
                    }
                }
            }
        }
        return  height;
    }
    @Override
    public int getNumABR() {
        // Finds the first video renderer and tells the selector about it before reading the
        // groups, so the groups returned belong to that renderer.
        int renderIdx = -1;
        for(
            int i = 0, renderCount = player.getRendererCount()
            ; i < renderCount
            ; i++
        ){
            if(player.getRendererType(i) == C.TRACK_TYPE_VIDEO){
                renderIdx = i;
                trackSelector.setVideoRenderIndex(renderIdx);
                break;
            }
        }
        TrackGroupArray trackGroups = trackSelector.getCurrentVideoTrackGropus();
        // Returns the highest group index, not the count: one group gives 0 and no groups gives
        // -1.
        return trackGroups.length-1;
    }
    @Override
    public int[] getDataABR(int index) {
        TrackGroupArray trackGroups = trackSelector.getCurrentVideoTrackGropus();
        TrackGroup trackGroup = trackGroups.get(index);
        int[] bandWidth = new int[trackGroup.length+1];
        bandWidth[0] = index;
        for (int i = 0; i < trackGroup.length; i++) {
            Format track = trackGroup.getFormat(i);
            // Each slot after the first holds Format.bitrate, which is Format.NO_VALUE (-1) when
            // the playlist gives no bitrate.
            bandWidth[i+1] = track.bitrate;
        }
        return  bandWidth;
    }
    @Override
    public void changeABR(int index) {
        // Defaults flag to 1, the branch that passes index to setAdaptiveVideoTrack.
        changeABR(index, 1);
    }
    @Override
    public void changeABR(int index, int flag) {
        // Flag 0 ignores index and only turns ABS mode off; any other flag passes index to the
        // selector.
        if(flag == 0){
            trackSelector.setABSMode(false);
        } else {
            trackSelector.setAdaptiveVideoTrack(index);
        }
    }
    @Override
    public void changeABRBandWidth(int bandWidth) {
        changeABRBandWidth(bandWidth, 1);
    }
    @Override
    public void changeABRBandWidth(int width, int flag) {
        if(flag == 0){
            trackSelector.setABSMode(false);
        } else {
            // The value, named width here, goes to setAdaptiveBitrate; onPrepared uses this path
            // with preferInitialBandWidth.
            trackSelector.setAdaptiveBitrate(width);
        }
    }
    @Override
    public void setABSMode(boolean mode) {
        if(mode){
            trackSelector.setABSMode(true);
        } else {
            trackSelector.setABSMode(false);
        }
    }
    @Override
    public int getABSMode() {
        // -1 means no player, source or selector; otherwise the selector's own mode value is
        // returned.
        if( player == null || hlsMediaSource == null || trackSelector == null){
            return -1;
        } else {
            return trackSelector.getABSMode();
        }
    }
    @Override
    public boolean isKeyEnable() {
        if(player == null){
            return false;
        }

        // The key flag is raised on each READY state and lowered when onTimelineChanged marks a
        // new preparation.
        if(stateManager != null){
            return stateManager.getKeyEnable();
        } else {
            return false;
        }
    }
    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        // Each setter replaces the previous listener; null is allowed, and every dispatch method
        // checks for it.
        this.onBufferdUpdateListener = listener;
    }
    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }
    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }
    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }
    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }
    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        this.onSeekCompleteListener = listener;
    }
    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        this.onVideoSizeChangedListener = listener;
    }
    @Override
    public void setOnDispStartListener(OnDispStartListener listener) {
        this.onDispStartListener = listener;
    }

    /**
     * Built once by setDataSource and kept across release and reset.
     */
    private String userAgent = null;
    private String playPath = null;
    /**
     * Non-null only between a successful init() and the next release() or reset().
     */
    private SimpleExoPlayer player = null;
    /**
     * Never replaced, so every player this instance builds, and every data source factory it
     * creates, share one bandwidth estimate.
     */
    private DefaultBandwidthMeter bandWidthMeter = new DefaultBandwidthMeter();
    private BgnTrackSelector trackSelector = null;
    /**
     * Long.MIN_VALUE after clearResumeSettings; only read while resumeWindow is set.
     */
    private long resumePosition;
    /**
     * C.INDEX_UNSET means no resume is pending; release() sets it and the next READY state clears
     * it.
     */
    private int resumeWindow =  C.INDEX_UNSET;
    private boolean shouldAutoPlay;
    private BgnPlayerStateManager stateManager = new BgnPlayerStateManager();
    /**
     * Holds flags written by the event listeners and read by the dispatch methods; some setters
     * also send info codes. The instance is created once per player object and is never reset by
     * release() or reset(), so its values carry over to later sources.
     */
    private class BgnPlayerStateManager{
        private boolean preparing =  false;
        private boolean seeking = false;
        private boolean buffering = false;
        private boolean keyEnable = false;
        private int lastVideoBitrate = -1;
        private int hlsMode = -1;
        private long bufferedSizeCountPosition = 0;

        public BgnPlayerStateManager(){}

        public void setPreparing(boolean state){
            preparing = state;
        }

        public boolean getPreparing(){
            return preparing;
        }

        public void setSeeking(boolean state){
            seeking = state;
        }
        public boolean getSeeking(){
            return seeking;
        }

        // Reports buffering start (701) / end (702) on state transitions
        public void setBuffering(boolean state){
            if(!buffering && state){
                // Codes go out only on a change of state, so repeated BUFFERING reports send 701
                // only once until READY brings 702.
                onInfo(701, 0);
            } else if (buffering && !state){
                onInfo(702, 0);
            }
            buffering = state;
        }
        public boolean getBuffering(){
            return buffering;
        }

        public void setKeyEnable(boolean keyEnable) {
            this.keyEnable = keyEnable;
        }
        public boolean getKeyEnable(){
            return keyEnable;
        }

        public void setLastVideoBitrate(int bitrate) {
            // Only the first known value sends info 703. For example, a first load at 800000 gives
            // onInfo(703, 800000), and later loads only update the field. A reported bitrate of -1
            // keeps the condition open for the next load.
            if(lastVideoBitrate == -1) {
                onInfo(MEDIA_NETWORK_INFO_BANDWIDTH, bitrate);
            }
            lastVideoBitrate = bitrate;
        }

        public int getLastVideoBitrate() {
            return lastVideoBitrate;
        }

        public void setHlsMode(int hlsMode) {
            this.hlsMode = hlsMode;
        }

        public int getHlsMode() {
            return hlsMode;
        }


        /**
         * The mark set by getTotalReceiveSize(1); 0 until then.
         */
        public long getBufferedSizeCountPosition(){
            return bufferedSizeCountPosition;
        }

        public void setBufferedSizeCountPosition(long position) {
            bufferedSizeCountPosition = position;
        }
    }

    /**
     * Package-visible so code in the same package can reach the source; null before setDataSource
     * and after reset().
     */
    CustomHlsMediaSource hlsMediaSource = null;

    private int videoWidth;
    private int videoHeight;
    private int unappliedRotationDegrees;
    private float pixelWidthHeightRatio;

    /**
     * Stored and returned as given; nothing else here reads it.
     */
    Bundle playerBundle = null;

    public void setPlayerBundle(Bundle bundle) {
        this.playerBundle = bundle;
    }
    public Bundle getPlayerBundle() {
        return playerBundle;
    }

    private OnBufferingUpdateListener onBufferdUpdateListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnPreparedListener onPreparedListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnDispStartListener onDispStartListener;
    private OnKeyEnableListener onKeyEnableListener;
    private OnPlayerErrorListener onPlayerErrorListener;

    /**
     * Static, so every instance installs the same manager, and init() compares against it to avoid
     * setting it twice.
     */
    private static final CookieManager DEFAULT_COOKIE_MANAGER;
    static {
        DEFAULT_COOKIE_MANAGER = new CookieManager();
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @Override
    public int getBufferTimePosition() {
        // Milliseconds buffered ahead of the playhead, cast to int.
        return (int) (player.getBufferedPosition() - player.getCurrentPosition());
    }

    @Override
    public long getBufferTimePositionWithLong() {
        return player.getBufferedPosition() - player.getCurrentPosition();
    }

    @Override
    public long getPositionInWindowMsWithTimeline() {
        if(player==null) return  Long.MIN_VALUE;
        long currentPosition = player.getCurrentPosition();
        // With an empty timeline the raw position is returned. Otherwise the period's offset from
        // the window start is subtracted; for example, a position of 120000 and an offset of
        // -3600000 give 3720000.
        Timeline currentTim = player.getCurrentTimeline();
        if (!currentTim.isEmpty()) {
            currentPosition -= currentTim.getPeriod(player.getCurrentPeriodIndex(), period).getPositionInWindowMs();
        }
        return currentPosition;
    }

    /**
     * Reused as the output object for each getPeriod call.
     */
    private Timeline.Period period = new Timeline.Period();

    private MediaSourceEventListener adaptiveMediaEventListener = new MediaSourceEventListener(){
        @Override
        public void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {

        }

        @Override
        public void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            // Loads without a track format are skipped. The bitrate of any completed load that has
            // a format is recorded, not only video loads.
            Format trackFormat = mediaLoadData.trackFormat;
            if (trackFormat != null) {
                stateManager.setLastVideoBitrate(trackFormat.bitrate);
            }
        }

        @Override
        public void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {

        }

        @Override
        public void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
            // Load errors are only logged here; the error callback comes from onPlayerError in the
            // player listener.
            Log.e(ERROR_TAG, "stacktrace start");
            error.printStackTrace();
            Log.e(ERROR_TAG, "stacktrace end");
        }

        @Override
        public void onUpstreamDiscarded(int i, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        }

        @Override
        public void onDownstreamFormatChanged(int i, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        }

    };
    private MediaSourceEventListener mediaSourceEventListener = new MediaSourceEventListener() {
        @Override
        public void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException e, boolean wasCanceled) {
            Log.e(ERROR_TAG,"DESC:"+e.getStackTrace() );
            onInfo(1,0);
        }
    };

    private Player.EventListener playerEventListener = new Player.EventListener() {
        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            // Marks a new preparation and disables keys, except for a live stream already READY.
            // Live playlist refreshes therefore do not fire onPrepared again. Before onPrepared,
            // getHLSMode is -1, so the first timeline always marks preparing.
            if(getHLSMode() != BgnExoPlayer.HLS_MODE_LIVE
                    || player.getPlaybackState() != Player.STATE_READY
            ){
                stateManager.setPreparing(true);
                setOnKeyEnabled(false);
            }
        }

        @Override
        public void onTracksChanged (TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {

        }

        @Override
        public void onLoadingChanged(boolean b) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // On READY the order is: clear any resume data, end buffering (which may send 702),
            // enable keys, then call either onPrepared or onSeekComplete, never both for one state
            // change.
            if( playbackState == SimpleExoPlayer.STATE_READY ){
                if(resumeWindow != C.INDEX_UNSET){
                    clearResumeSettings();
                }
                onBufferingUpdate(playbackState);
                setOnKeyEnabled(true);
                if(stateManager.getPreparing()){
                    // Only content with a known duration and a non-dynamic window, meaning VOD,
                    // gets its master playlist backed up.
                    if(player.getDuration() != C.TIME_UNSET && !player.isCurrentWindowDynamic()){
                        hlsMediaSource.backupMasuterPlayerListFile(context);
                    }
                    onPrepared();
                } else if (stateManager.getSeeking()) {
                    onSeekComplete();
                }
            } else if (playbackState == Player.STATE_BUFFERING){
                onBufferingUpdate(playbackState);
            } else if (playbackState == Player.STATE_ENDED){
                // Completion is reported only when playback was still requested on reaching the
                // end.
                if(playWhenReady){
                    onCompletion();
                }
            }
        }

        @Override
        public void onRepeatModeChanged(int i) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            Log.e(ERROR_TAG, "error:" + e);
            String errorMsg;
            // The message comes from the exception matching e.type, and that type goes to the
            // listener unchanged.
            if (e.type == ExoPlaybackException.TYPE_SOURCE) {
                errorMsg = e.getSourceException().getMessage();
            } else if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                errorMsg = e.getRendererException().getMessage();
            } else {
                errorMsg = e.getUnexpectedException().getMessage();
            }
            BgnExoPlayer.this.onPlayerError(e.type, errorMsg);
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            // Every discontinuity reason, not only user seeks, raises the seeking flag.
            stateManager.setSeeking(true);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }
    };
    private VideoListener simpleExoVideoListener = new VideoListener() {
        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            // Rotation and pixel ratio are stored together with the size so all four values come
            // from the same event.
            videoWidth = videoSize.width;
            videoHeight = videoSize.height;
            unappliedRotationDegrees = videoSize.unappliedRotationDegrees;
            pixelWidthHeightRatio = videoSize.pixelWidthHeightRatio;
            if(onVideoSizeChangedListener != null) {
                onVideoSizeChangedListener.onVideoSizeChanged(BgnExoPlayer.this, videoWidth, videoHeight);
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            if(onDispStartListener != null){
                onDispStartListener.onDispStart(BgnExoPlayer.this);
            }
            // Sent after onDispStart on each first rendered frame as info 3 with extra 1.
            onInfo(3, 1);
        }
    };

    private void onPrepared(){
        // Clearing the flag first means a later READY for the same source goes to the seeking
        // branch instead.
        stateManager.setPreparing(false);
        MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector.getCurrentMappedTrackInfo();
        for(
            int i = 0, length = trackInfo.getRendererCount();
            i < length;
            i++
        ){
            // Picks the first renderer that has track groups and is a video renderer; if none
            // matches, the selector keeps its earlier index.
            if (trackInfo.getTrackGroups(i).length != 0) {
                if(
                    player.getRendererType(i)
                    == C.TRACK_TYPE_VIDEO
                ){
                    trackSelector.setVideoRenderIndex(i);
                    break;
                }
            }
        }

        // Live means an unknown duration or a dynamic window, and it is reported with info code
        // 801.
        if(
            player.getDuration()==C.TIME_UNSET
            || player.isCurrentWindowDynamic()
        ){
            stateManager.setHlsMode(HLS_MODE_LIVE);
            onInfo(801,0);
        } else {
            stateManager.setHlsMode(HLS_MODE_VOD);
            // A start time at or past the end restarts from 0. For example, preferSeekTime 700000
            // with a duration of 600000 seeks to 0. The Integer.MIN_VALUE "unset" value never
            // passes this test.
            if(preferSeekTime >= player.getDuration()){
                player.seekTo(0);
            }
        }

        // Manual mode applies the preferred bandwidth through changeABRBandWidth with flag 1, or
        // turns ABS mode on when none was given; non-manual mode turns ABS mode off.
        if(isManual) {
            if(preferInitialBandWidth != Integer.MIN_VALUE) {
                changeABRBandWidth(preferInitialBandWidth);
            } else {
                setABSMode(true);
            }
        } else {
            setABSMode(false);
        }
        if(onPreparedListener != null){
            onPreparedListener.onPrepared(this);
        }
    }
    private void onSeekComplete(){
        stateManager.setSeeking(false);
        if(onSeekCompleteListener != null){
            onSeekCompleteListener.onSeekComplete(this);
        }
    }
    private void onCompletion(){
        if(onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }
    private void onBufferingUpdate(int playbackState){
        // BUFFERING always reports the buffered percentage. READY reports it only when leaving a
        // buffering period. Every other state just clears the flag. setBuffering sends 701 and 702
        // on the changes.
        if( playbackState == SimpleExoPlayer.STATE_BUFFERING ){
            stateManager.setBuffering(true);
            if(onBufferdUpdateListener != null) {
                onBufferdUpdateListener.onBufferingUpdate(this, player.getBufferedPercentage());
            }
        } else if ( playbackState == SimpleExoPlayer.STATE_READY) {
            if (stateManager.getBuffering() && onBufferdUpdateListener != null) {
                onBufferdUpdateListener.onBufferingUpdate(this, player.getBufferedPercentage());
            }
            stateManager.setBuffering(false);
        } else {
            stateManager.setBuffering(false);
        }
    }
    private void onPlayerError(int type, String playerError){
        if(onPlayerErrorListener != null){
            onPlayerErrorListener.onPlayerError(BgnExoPlayer.this, type, playerError);
        }
    }
    /**
     * The codes sent through here are 701, 702, 703, 801 and 3.
     */
    private void onInfo(int info, int extra){
        if(onInfoListener != null) {
            onInfoListener.onInfo(BgnExoPlayer.this, info, extra);
        }
    }
    /**
     * Stores the flag and calls the listener on every call, even when the value has not changed.
     */
    private void setOnKeyEnabled(boolean keyEnabled){
        stateManager.setKeyEnable(keyEnabled);
        if(onKeyEnableListener != null){
            if(keyEnabled) {
                this.onKeyEnableListener.onKeyEnable(this);
            } else {
                this.onKeyEnableListener.onKeyDisable(this);
            }
        }
    }
    @Override
    public void setOnKeyEnableListener(OnKeyEnableListener listener) {
        onKeyEnableListener = listener;
    }
    @Override
    public void setOnPlayerErrorListener(OnPlayerErrorListener listener) {
        onPlayerErrorListener  = listener;
    }

    /**
     * Static, so it can be read without creating a player.
     */
    public static String getPlayerVersion() {
        return PLAYER_VERSION_STIRNG;
    }
}
