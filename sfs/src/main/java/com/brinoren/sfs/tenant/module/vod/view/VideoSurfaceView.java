/*
 * A SurfaceView that owns at most one BgnExoPlayer, plays a stream path on its own surface, and
 * passes the player's events on to listeners the caller sets. init() registers the view for
 * surface callbacks. surfaceCreated stores the holder, and setPlayPath then builds the player
 * through initPlayer, binds it to the holder, picks a capped or uncapped data source from
 * Preference.getBitrate() and starts an asynchronous prepare. surfaceDestroyed tears the player
 * down through endPhase. foregroundStart arms a flag so that the next surfaceCreated restarts at a
 * stored path and position. Most query methods return a fixed fallback such as 0, -1, null or
 * "n/a" while no player exists.
 */
package com.brinoren.sfs.tenant.module.vod.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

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

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.libcommon.util.BLog;

/**
 * Implements every player listener so that one instance can register itself on the player for all
 * events. Each event is then forwarded to the matching field below, and a null field drops the
 * event or answers false.
 */
public class VideoSurfaceView extends SurfaceView implements
        SurfaceHolder.Callback,
        OnBufferingUpdateListener,
        OnCompletionListener,
        OnErrorListener,
        OnPlayerErrorListener,
        OnInfoListener,
        OnPreparedListener,
        OnSeekCompleteListener,
        OnVideoSizeChangedListener,
        OnDispStartListener,
        OnKeyEnableListener {
    //----------------------------------
    // 定数定義
    //----------------------------------
    private static final int BITRATE_BUFFER = 1;                         // BIT_RATE用バッファ

    //----------------------------------
    // 変数定義
    //----------------------------------
    private Context       context         = null;
    /**
     * Null whenever no usable player exists: before the first successful initPlayer, after a
     * failed one, and after endPhase. isEnabled and almost every method below test this field
     * first.
     */
    private BgnExoPlayer        pPlayer         = null;                 // プレイヤー
    /**
     * Last requested path; initPlayer refuses to build a player until this and pHolder are both
     * non-null.
     */
    private String                pPath           = null;                           // プレイヤーパス
    /**
     * Set by init() from getHolder() and again by surfaceCreated; setPlayPath does nothing beyond
     * storing the path while this is null.
     */
    private SurfaceHolder         pHolder         = null;                         // サーフェースホルダー
    private OnBufferingUpdateListener onBufferingUpdateListener = null;   // バッファリング変化ハンドル
    /**
     * Wall-clock milliseconds taken right after the latest prepareAsync call; stays 0 until the
     * first prepare and is only read through getPrepareStartTime.
     */
    private long prepareStartTime = 0;

    private OnCompletionListener      onCompletionListener      = null;   // 再生完了ハンドル
    private OnErrorListener           onErrorListener           = null;   // エラーハンドル
    private OnPlayerErrorListener onPlayerErrorListener = null;           // プレイヤーエラー通知ハンドル
    private OnInfoListener            onInfoListener            = null;   // 情報更新ハンドル
    private OnPreparedListener        onPreparedListener        = null;   // 準備完了ハンドル
    private OnSeekCompleteListener    onSeekCompleteListener    = null;   // シーク完了ハンドル
    private OnVideoSizeChangedListener    onVideoSizeChangedListener    = null;   // ビデオサイズ変更ハンドル
    private OnDispStartListener       onDispStartListener       = null;   // 表示開始ハンドラ
    private OnKeyEnableListener onKeyEnabledListener = null;           // キーハンドラ

    // 「バックグラウンド復帰再生対応」フラグ
    private boolean foregroundStartFlag = false;

    // 「バックグラウンド復帰再生対応」再生パス保持変数
    private String foregroundStartPath;

    // 「バックグラウンド復帰再生対応」再生ポジション保持変数
    private int foregroundStartPos;


    //---------------------------------------------------------------
    // コンストラクタ
    //---------------------------------------------------------------
    public VideoSurfaceView(Context context ) {
        super(context);
        this.context = context;
    }
    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
    public VideoSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Overrides the View meaning: the result reflects only whether a player instance exists, not
     * the view's enabled state set through setEnabled.
     */
    @Override
    public boolean isEnabled(){
        return pPlayer != null;
    }

    /**
     * Without a holder the path is only stored. With one, the player is built if needed, bound to
     * the surface, given the source, and prepared asynchronously; playback itself begins only when
     * play() calls start.
     */
    public void setPlayPath( String path ){
        pPath = path;
        if (pHolder != null) {
            initPlayer();
            // initPlayer leaves pPlayer null when construction or player init fails, so this early
            // return skips the source setup entirely.
            if( pPlayer == null ){ return; }
            pPlayer.setDisplay(pHolder);

            // A preference of 0 means no cap. Otherwise the cap is the preference times 1000 plus
            // BITRATE_BUFFER; for example 1500 gives 1500 * 1000 + 1 = 1500001.
            if (Preference.getBitrate() == 0) {
                pPlayer.setDataSource(pPath, false);
            } else {
                pPlayer.setDataSource(pPath, true, Preference.getBitrate() * 1000 + BITRATE_BUFFER);
            }
            pPlayer.setScreenOnWhilePlaying(true);
            pPlayer.prepareAsync();
            prepareStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Position-aware variant. It runs init() first, so it also works on a view whose init was
     * never called. isUsedBitrate true forces the uncapped source whatever the preference says.
     */
    public void setPlayPath( String path ,int startPosition, boolean isUsedBitrate) {
        try {
            BLog.d("-->VideoSurfaceView#setPlayPath");
            // init() also calls initPlayer, but at that moment pPath still holds the previous
            // path, so a player may already be built here; the later initPlayer call then reuses
            // it.
            init();

            pPath = path;
            if( pHolder != null ){
                initPlayer();
                if( pPlayer == null ){ return; }
                pPlayer.setDisplay(pHolder);

                // The uncapped branch passes false with -1 as the cap. For example, preference
                // 2000 with isUsedBitrate false gives the capped source with 2000001; with
                // isUsedBitrate true it gives the uncapped one.
                if( Preference.getBitrate() == 0 || isUsedBitrate ){
                    pPlayer.setDataSource(pPath, false, -1, startPosition );
                }else{
                    pPlayer.setDataSource(pPath, true, Preference.getBitrate() * 1000 + BITRATE_BUFFER, startPosition );
                }

                pPlayer.setScreenOnWhilePlaying(true);
                pPlayer.prepareAsync();
                prepareStartTime = System.currentTimeMillis();
            }
        }
        finally{
            BLog.d("<--VideoSurfaceView#setPlayPath");
        }
    }

    //---------------------------------------------------------------
    // 初期化
    //---------------------------------------------------------------
    public void init(){
        // addCallback(this) is what routes surfaceCreated and surfaceDestroyed to this view; each
        // call to init adds the callback again.
        pHolder = getHolder();
        pHolder.addCallback(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();

        // The view draws nothing of its own, so onDraw is skipped and the surface content comes
        // only from the player.
        setWillNotDraw(true);

        // Builds the player only if a path and holder are already present; otherwise initPlayer's
        // guard returns at once.
        initPlayer();

        requestLayout();
        invalidate();
    }

    //---------------------------------------------------------------
    // 初期化
    //---------------------------------------------------------------
    public void initPlayer(){
        try {
            BLog.d("-->VideoSurfaceView#initPlayer");
            // Both the path and the holder are preconditions; a missing one makes this a silent
            // no-op.
            if( pPath == null || pHolder == null ){ return; }

            // すでに初期化されている場合、初期化しない
            if( pPlayer != null ){ return; }

            try {
                // The player's own version string is passed as its user agent parameter before
                // init is called.
                pPlayer = new BgnExoPlayer(context);
                pPlayer.setUserAgentParam(BgnExoPlayer.getPlayerVersion());
                int res = pPlayer.init("player.example");
                // A non-zero result releases the player and leaves pPlayer null, so a later call
                // can build it again.
                if( res != 0 ) {
                    BLog.d("VideoSurfaceView#initPlayer init result " + res);
                    releaseFailedPlayer();
                    return;
                }

                // イベント設定
                pPlayer.setOnBufferingUpdateListener(this);
                // Registers this view for all ten event types so the forwarding methods below
                // receive them; endPhase clears the same ten before dropping the player.
                pPlayer.setOnCompletionListener(this);
                pPlayer.setOnErrorListener(this);
                pPlayer.setOnPlayerErrorListener(this);
                pPlayer.setOnInfoListener(this);
                pPlayer.setOnPreparedListener(this);
                pPlayer.setOnVideoSizeChangedListener(this);
                pPlayer.setOnSeekCompleteListener(this);
                pPlayer.setOnDispStartListener(this);
                pPlayer.setOnKeyEnableListener(this);
            }catch(Exception e){
                // Any exception during construction, init or listener registration releases the
                // half-built player, so pPlayer never holds a partly set up instance.
                BLog.d("VideoSurfaceView#initPlayer failed " + e);
                releaseFailedPlayer();
            }
        }
        finally{
            BLog.d("<--VideoSurfaceView#initPlayer");
        }
    }

    /**
     * Releases and forgets a player whose setup failed. Exceptions from release are logged and
     * swallowed, and pPlayer is set to null in every case.
     */
    private void releaseFailedPlayer(){
        if( pPlayer != null ){
            try {
                pPlayer.release();
            }catch(Exception e){
                BLog.d("VideoSurfaceView#releaseFailedPlayer failed " + e);
            }
        }
        pPlayer = null;
    }

    //---------------------------------------------------------------
    // プレイリスト変更
    //---------------------------------------------------------------
    public boolean changePlaylist( String listpath ){
        // Returns the player's own result, or false when no player exists. The cap follows the
        // same preference rule as setPlayPath: 0 means uncapped, otherwise preference * 1000 +
        // BITRATE_BUFFER.
        if( pPlayer != null ) {
            if( Preference.getBitrate() == 0 ){
                return pPlayer.changePlayList(listpath);
            }else {
                return pPlayer.changePlayList(listpath, true, Preference.getBitrate() * 1000 + BITRATE_BUFFER);
            }
        }
        return false;
    }
    /**
     * Same as the overload above but also passes a start position; the uncapped branch spells out
     * false and -1 explicitly.
     */
    public boolean changePlaylist( String listpath, int startPosition ) {
        if( pPlayer != null ) {
            if( Preference.getBitrate() == 0 ){
                return pPlayer.changePlayList(listpath, false, -1, startPosition);
            }else {
                return pPlayer.changePlayList(listpath, true, Preference.getBitrate() * 1000 + BITRATE_BUFFER, startPosition);
            }
        }
        return false;
    }

    //---------------------------------------------------------------
    // サーフェイス生成通知
    //---------------------------------------------------------------
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            BLog.d("-->VideoSurfaceView#surfaceCreated");
            // Storing the holder alone starts nothing; only a pending foregroundStart triggers
            // playback from here.
            pHolder = holder;

            // バックグラウンド復帰時は保持しているパスと位置で再生を再開する
            if (foregroundStartFlag) {
                // Restarts with isUsedBitrate false, so the preference cap applies. The flag is
                // cleared afterwards so a later surface recreation does not restart on its own.
                this.setPlayPath(foregroundStartPath, foregroundStartPos, false);
                foregroundStartFlag = false;
            }
        }
        finally {
            BLog.d("<--VideoSurfaceView#surfaceCreated");
        }
    }

    //---------------------------------------------------------------
    // サーフェイス変更通知
    //---------------------------------------------------------------
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {	/** do nothing */ }

    //---------------------------------------------------------------
    // サーフェイス破棄通知
    //---------------------------------------------------------------
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            BLog.d("-->VideoSurfaceView#surfaceDestroyed");
            // Losing the surface always releases the player; resuming later needs foregroundStart
            // before the surface is created again.
            endPhase();
        }
        finally {
            BLog.d("<--VideoSurfaceView#surfaceDestroyed");
        }
    }

    //---------------------------------------------------------------
    // プレイヤー系ハンドラのgettersetter
    //---------------------------------------------------------------
    public OnBufferingUpdateListener getOnBufferingUpdateListener() {
        // Getters and setters only swap the field. The forwarding methods read it on each event,
        // so a new listener applies from the next event and null silences that event type.
        return onBufferingUpdateListener;
    }

    public void setOnBufferingUpdateListener(
            OnBufferingUpdateListener onBufferingUpdateListener) {
        this.onBufferingUpdateListener = onBufferingUpdateListener;
    }

    public OnCompletionListener getOnCompletionListener() {
        return onCompletionListener;
    }

    public void setOnCompletionListener(OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    public OnErrorListener getOnErrorListener() {
        return onErrorListener;
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public OnPlayerErrorListener getOnPlayerErrorListener() {
        return onPlayerErrorListener;
    }

    public void setOnPlayerErrorListener( OnPlayerErrorListener onPlayerErrorListener) {
        this.onPlayerErrorListener = onPlayerErrorListener;
    }

    public OnInfoListener getOnInfoListener() {
        return onInfoListener;
    }
    public void setOnInfoListener(OnInfoListener onInfoListener) {
        this.onInfoListener = onInfoListener;
    }

    public OnPreparedListener getOnPreparedListener() {
        return onPreparedListener;
    }


    public void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        this.onPreparedListener = onPreparedListener;
    }

    public OnSeekCompleteListener getOnSeekCompleteListener() {
        return onSeekCompleteListener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener onSeekCompleteListener) {
        this.onSeekCompleteListener = onSeekCompleteListener;
    }

    public OnVideoSizeChangedListener getOnVideoSizeChangedListener() {
        return onVideoSizeChangedListener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener onVideoSizeChangedListener) {
        this.onVideoSizeChangedListener = onVideoSizeChangedListener;
    }

    public OnDispStartListener getOnDispStartListener() {
        return onDispStartListener;
    }

    public void setOnDispStartListener(OnDispStartListener onDispStartListener) {
        this.onDispStartListener = onDispStartListener;
    }

    public OnKeyEnableListener getOnKeyEnabledListener() {
        return onKeyEnabledListener;
    }

    public void setOnKeyEnabledListener(OnKeyEnableListener onKeyEnabledListener) {
        this.onKeyEnabledListener = onKeyEnabledListener;
    }

    //---------------------------------------------------------------
    // プレイヤーハンドラ中継
    //---------------------------------------------------------------
    @Override
    public void onVideoSizeChanged(BgnExoPlayer mp, int width, int height) {
        // Each forwarding method checks its own field at call time; none of them touch pPlayer.
        if( onVideoSizeChangedListener != null ) {
            onVideoSizeChangedListener.onVideoSizeChanged(mp, width, height);
        }
    }

    @Override
    public void onSeekComplete(BgnExoPlayer mp) {
        if( onSeekCompleteListener != null ) {
            onSeekCompleteListener.onSeekComplete(mp);
        }

    }

    @Override
    public void onPrepared(BgnExoPlayer mp) {
        if( onPreparedListener != null ) {
            onPreparedListener.onPrepared(mp);
        }
    }

    @Override
    public boolean onInfo(BgnExoPlayer mp, int what, int extra) {
        if( onInfoListener != null ) {
            // For the boolean callbacks, the listener's answer goes back to the player unchanged,
            // and false is returned when no listener is set.
            return onInfoListener.onInfo(mp, what, extra);
        }
        return false;
    }

    @Override
    public boolean onError( BgnExoPlayer mp, int what, int extra ) {
        if( onErrorListener != null ) {
            return onErrorListener.onError(mp, what, extra);
        }
        return false;
    }

    @Override
    public boolean onPlayerError( BgnExoPlayer mp, int what, String extra ) {
        if( onPlayerErrorListener != null ) {
            return onPlayerErrorListener.onPlayerError(mp, what, extra);
        }
        return false;
    }

    @Override
    public void onCompletion(BgnExoPlayer mp) {
        if( onCompletionListener != null ) {
            onCompletionListener.onCompletion(mp);
        }
    }

    @Override
    public void onBufferingUpdate(BgnExoPlayer mp, int percent) {
        if( onBufferingUpdateListener != null ) {
            onBufferingUpdateListener.onBufferingUpdate(mp, percent);
        }
    }


    @Override
    public void onDispStart(BgnExoPlayer mp) {
        if( onDispStartListener != null ) {
            onDispStartListener.onDispStart(mp);
        }
    }
    @Override
    public void onKeyEnable(BgnExoPlayer mp) {
        if( onKeyEnabledListener != null ) {
            onKeyEnabledListener.onKeyEnable(mp);
        }
    }

    @Override
    public void onKeyDisable(BgnExoPlayer mp) {
        // Key enable and key disable events share one listener field, which receives both calls.
        if( onKeyEnabledListener != null ) {
            onKeyEnabledListener.onKeyDisable(mp);
        }
    }

    //---------------------------------------------------------------
    // 再生中判定
    //---------------------------------------------------------------
    public boolean isPlaying(){
        // Reports false rather than failing when no player exists.
        if( pPlayer == null ){ return false; }
        if( pPlayer.isPlaying()){ return true;}
        return false;
    }

    //---------------------------------------------------------------
    // 再生
    //---------------------------------------------------------------
    public final void play(){
        // Calls start without checking whether preparation has finished; callers usually wait for
        // onPrepared.
        if( pPlayer == null ){ return; }
        pPlayer.start();
    }

    //---------------------------------------------------------------
    // 一時停止
    //---------------------------------------------------------------
    public void pause(){
        if( pPlayer == null ){ return; }
        // Pause is sent only while the player reports playing, so pausing an idle or already
        // paused player does nothing.
        if( pPlayer.isPlaying() ){
            pPlayer.pause();
        }
    }

    //---------------------------------------------------------------
    // 停止
    //---------------------------------------------------------------
    public void stop(){
        if( pPlayer == null ){ return; }
        // Like pause, stop is skipped unless the player is playing; endPhase, by contrast, stops
        // unconditionally.
        if( pPlayer.isPlaying() ){
            pPlayer.stop();
        }
    }

    //---------------------------------------------------------------
    // 再生モード取得
    //---------------------------------------------------------------
    public int getHLSMode(){
        // -1 marks the no-player case; getVideoData reads 0 as VOD and 1 as LIVE.
        if( pPlayer == null ){ return -1; }
        return pPlayer.getHLSMode();
    }

    //---------------------------------------------------------------
    // 現在位置取得
    //---------------------------------------------------------------
    public int getCurrentPosition(){
        // Position falls back to 0 without a player, while getDuration falls back to -1.
        if( pPlayer == null ){ return 0; }
        return pPlayer.getCurrentPosition();
    }
    public long getPositionInWindowMsWithTimeline() {
        if( pPlayer == null ){ return 0; }
        return pPlayer.getPositionInWindowMsWithTimeline();
    }


    //---------------------------------------------------------------
    // 再生時間取得
    //---------------------------------------------------------------
    public final int getDuration(){
        if( pPlayer == null ){ return -1; }
        return pPlayer.getDuration();
    }

    //---------------------------------------------------------------
    // シーク
    //---------------------------------------------------------------
    public void seekTo ( int msec ){
        if( pPlayer != null ){
            pPlayer.seekTo(msec);
        }
    }

    //---------------------------------------------------------------
    // 終了処理
    //---------------------------------------------------------------
    public void endPhase(){
        // Order: stop, release, clear all ten listener registrations, then drop the reference so
        // isEnabled turns false and the next initPlayer can build a new player. Calling it with no
        // player does nothing.
        if( pPlayer != null )
        {
            pPlayer.stop();
            pPlayer.release();
            pPlayer.setOnBufferingUpdateListener(null);
            pPlayer.setOnCompletionListener(null);
            pPlayer.setOnErrorListener(null);
            pPlayer.setOnPlayerErrorListener(null);
            pPlayer.setOnInfoListener(null);
            pPlayer.setOnPreparedListener(null);
            pPlayer.setOnVideoSizeChangedListener(null);
            pPlayer.setOnSeekCompleteListener(null);
            pPlayer.setOnDispStartListener(null);
            pPlayer.setOnKeyEnableListener(null);
            pPlayer = null;
        }
    }

    //---------------------------------------------------------------
    // ビデオ横幅取得
    //---------------------------------------------------------------
    public int getVideoWidth(){
        if( pPlayer == null ){ return 0; }
        return pPlayer.getVideoWidth();
    }

    //---------------------------------------------------------------
    // ビデオ高さ取得
    //---------------------------------------------------------------
    public int getVideoHeight(){
        if( pPlayer == null ){ return 0; }
        return pPlayer.getVideoHeight();
    }

    //---------------------------------------------------------------
    // ビデオレベル取得
    //---------------------------------------------------------------
    public String getVideoLevel(){
        // Returns the player's level as text, or "n/a" without a player.
        if( pPlayer == null ){ return "n/a"; }
        return String.valueOf(pPlayer.getVideoLevel());
    }
    //---------------------------------------------------------------
    // ビデオプロファイル取得
    //---------------------------------------------------------------
    public String getVideoProfile(){
        // The profile number indexes this table, so 0 gives "n/a" and 3 gives "HighProfile". A
        // value outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        String [] profileinfo = {"n/a","BaseProfile","MainProfile","HighProfile"};
        if( pPlayer == null ){ return "n/a"; }
        return profileinfo[pPlayer.getVideoProfile()];
    }
    //---------------------------------------------------------------
    // ビットレート
    //---------------------------------------------------------------
    public int getVideoBitRate(){
        if( pPlayer == null ){ return 0; }
        return pPlayer.getVideoBitRate();
    }
    public String getVideoData(){
        // Builds a short debug summary, or an empty string without a player.
        StringBuffer str = new StringBuffer(0);

        if( pPlayer != null ){
            str.append("w ::" + pPlayer.getVideoWidth() + "   ");
            str.append("h ::" + pPlayer.getVideoHeight() + "\n");
            str.append("BitRate ::" + pPlayer.getVideoBitRate() + "  " );
            int hlsMode = pPlayer.getHLSMode();
            // The mode label is appended only for 0 or 1. For example, width 1280, height 720 and
            // mode 0 gives "w ::1280   h ::720", a newline, then "BitRate ::<rate>  VOD"; any
            // other mode leaves the label off.
            if ( hlsMode == 0 ) {
                str.append("VOD");
            } else if  ( hlsMode == 1 ) {
                str.append("LIVE");
            }
        }

        return str.toString();
    }
    //---------------------------------------------------------------
    // ABR情報
    //---------------------------------------------------------------
    public int getNumABR(){
        // -1 means no player, not zero entries.
        if( pPlayer != null ){
            return pPlayer.getNumABR();
        }
        return -1;
    }
    /**
     * Returns the player's array for entry num, or null without a player.
     */
    public int[] getDataABR(int num){
        if( pPlayer != null ){
            return pPlayer.getDataABR(num);
        }
        return null;
    }
    public void changeABR(int num){
        if( pPlayer != null ){
            // Measures how long changeABR blocks and prints it to standard output rather than
            // through BLog.
            long st = System.currentTimeMillis();
            pPlayer.changeABR(num);
            System.out.println("VideoSurfaceView changeABR end time ::" + (System.currentTimeMillis()-st) );
        }
    }

    public void setABSMode(boolean isAbs) {
        if( pPlayer != null ){
            pPlayer.setABSMode(isAbs);
        }
    }

    /**
     * -1 without a player; otherwise whatever mode value the player reports.
     */
    public int getABSMode() {
        if( pPlayer != null ){
            return pPlayer.getABSMode();
        }
        return -1;

    }

    public void playManualBandWidth(int peakRate) {
        if( pPlayer != null ) {
            // Uses the same scaling as the bitrate cap: peakRate 800 becomes 800 * 1000 + 1 =
            // 800001.
            pPlayer.changeABRBandWidth(peakRate * 1000 + 1);
        }
    }

    /**
     * Its only action is setABSMode(false); it does nothing when no player exists.
     */
    public void playAutoBandWidth() {
        setABSMode(false);
    }

    /**
     * type is passed through unchanged; the result is 0 without a player.
     */
    public long getTotalRecieveSize(int type) {
        if( pPlayer == null ){ return 0; }
        return pPlayer.getTotalReceiveSize(type);
    }

    public long getPrepareStartTime(){
        return prepareStartTime;
    }

    /**
     * Answers true when no player exists, so callers treat keys as enabled before the player is
     * built and after endPhase.
     */
    public boolean isKeyEnable(){
        if (pPlayer != null){
            return pPlayer.isKeyEnable();
        }else{
            return true;
        }
    }

    /**
     * Only stores the path, position and flag; the restart happens at the next surfaceCreated
     * through setPlayPath. The method always returns true.
     */
    public boolean foregroundStart( String path ,int startPosition ) {
        foregroundStartFlag = true;
        foregroundStartPath = path;
        foregroundStartPos = startPosition;
        return true;
    }

    /**
     * Reads the player's buffer time position, or 0 without a player.
     */
    public int getBufferdSize() {
        if( pPlayer == null ){ return 0; }
        return pPlayer.getBufferTimePosition();
    }

    public void startPrepareTimer(int startCount, int interval) {
    }
}
