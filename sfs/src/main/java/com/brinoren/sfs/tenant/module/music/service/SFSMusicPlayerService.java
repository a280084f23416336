/*
 * Plays a list of music tracks as a bound Android service that remote clients drive through the
 * binder stub, with start intents for stop and pause/resume. A play request builds a
 * PlaylistManager and runs MusicTrackInfoTask to resolve the chosen track. A local file URI goes
 * straight to playTrack, while a remote track first gets a streaming URL from DownloadURLTask.
 * Once the player is prepared, onPrepared takes audio focus, starts playback, broadcasts
 * MUSIC_PREPARE and starts a 100 ms progress timer. The isProcessing flag makes new requests
 * return early while a track is being resolved, and track completion advances through playNext
 * under the repeat rules.
 */
package com.brinoren.sfs.tenant.module.music.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;
import android.widget.Toast;

import com.brinoren.sfs.libapi.bean.request.DownloadURLRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.DownloadURLResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicPlaylistDetailResponseBean;
import com.brinoren.sfs.libapi.task.DownloadURLTask;
import com.brinoren.sfs.libapi.task.listener.DownloadURLTaskListener;
import com.brinoren.sfs.libapi.task.listener.MusicPlaylistDetailTaskListener;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.music.playlist.data.MetaData;
import com.brinoren.sfs.tenant.module.music.playlist.data.MusicMetaData;
import com.brinoren.sfs.tenant.module.music.playlist.manager.PlaylistManager;
import com.brinoren.sfs.tenant.module.music.service.task.MusicTrackInfoTask;
import com.brinoren.sfs.tenant.module.music.service.task.listener.MusicMetaBeanListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jp.co.dorlelio.GundamFanClub.module.base.service.IMusicCallbackListener;

import timber.log.Timber;

/**
 * MusicPlayerService
 */
public class SFSMusicPlayerService extends Service implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnSeekCompleteListener,
        AudioManager.OnAudioFocusChangeListener,
        MusicPlaylistDetailTaskListener, MusicMetaBeanListener, DownloadURLTaskListener {

    /**
     * Event kinds passed to callBroadcast; the first five each map to one IMusicCallbackListener
     * method there.
     */
    public enum BROADCAST_MODE {
        MUSIC_PREPARE, MUSIC_PLAYEND, MUSIC_PAUSE, MUSIC_RESUME, MUSIC_NOTIFYPROGRESS, EXCEPTIONOCCURD, MAINTENANCE,
    }

    /**
     * Intent extra key read by onStartCommand; musicStopCommand puts the same literal, so the two
     * must stay equal.
     */
    private static final String REQUEST_TYPE_MUSIC_STOP =
            "REQUEST_TYPE_MUSIC_STOP";

    private static final String REQUEST_TYPE_MUSIC_PAUSE_START =
            "REQUEST_TYPE_MUSIC_PAUSE_START";

    /**
     * Repeat modes, cycled by changeRepeatState and consulted by playNext and playPrev at the ends
     * of the list.
     */
    public static final int REPEAT_NONE = 0;
    public static final int REPEAT_LIST = 1;
    public static final int REPEAT_TRACK = 2;

    /**
     * Shuffle state outlives a single playlist: sendTrackListDataAndRequestPlay reapplies it to
     * every new PlaylistManager.
     */
    public static final int SHUFFLE_OFF = 0;
    public static final int SHUFFLE_ON = 1;

    /**
     * Threshold for playPrev: past this position the current track restarts instead of moving
     * back.
     */
    private static final int PLAY_BEGINNING_MILLISECONDS = 4000; /** 4Sec */

    /**
     * メディアプレイヤー
     */
    private MediaPlayer _mp;
    /**
     * 再生リスト
     */
    private PlaylistManager playlistManager;

    /**
     * Application context set in onCreate; the AudioManager lookups and several toasts go through
     * it.
     */
    private Context _context;
    private int currentRepeatState = REPEAT_NONE;//リピート
    private int currentShuffleState = SHUFFLE_OFF;//シャッフル
    /**
     * True from the start of a play request until playTrack or an error callback clears it.
     * Meanwhile sendTrackListDataAndRequestPlay, playIndexOf, playNext and playPrev return without
     * doing anything.
     */
    private boolean isProcessing = false;

    /**
     * Static list, so every listener registered through addListener is shared by all instances;
     * RemoteCallbackList also drops listeners whose process has died.
     */
    private static RemoteCallbackList<IMusicCallbackListener> callbackList = new RemoteCallbackList<>();

    @Override
    public void onCreate() {
        // Only the context is captured here; the MediaPlayer is created lazily for each track by
        // initMediaPlayer.
        _context = getApplicationContext();
    }

    /**
     * トラックリスト送信・再生リクエスト
     * sendTrackListDataAndRequestPlay
     */
    private void sendTrackListDataAndRequestPlay(List<ParcelableSFSMusicMetaDataBean> arrayList, int specifiedIndex, int playlistId) {

        // load tracklist，and init playerlist use tracklist→start play
        ArrayList<MetaData> metaDataList = new ArrayList<>();

        // Each bean is wrapped with the playlist id before the busy check, so the list is built
        // even when the request is then dropped.
        for (ParcelableSFSMusicMetaDataBean bean : arrayList) {
            MusicMetaData musicMetaData = new MusicMetaData(bean);
            musicMetaData.setPlaylistId(playlistId);
            metaDataList.add(musicMetaData);
        }

        // A second request arriving while a track is still being resolved is discarded, not
        // queued.
        if (isProcessing) {
            return;
        }
        //処理中のマーク
        isProcessing = true;

        //playlistManagerをここで初期化

        if (playlistManager != null) {
            //すでに設定ずみのばあいは、プレイリストをクリーンアップする
            playlistManager.clearPlaylist();
            playlistManager = null;
        }

        // specifiedIndex becomes the starting position. The previous manager is cleared and
        // dropped first, so two playlists never coexist.
        playlistManager = new PlaylistManager(metaDataList, specifiedIndex);

        playlistManager.setPlaylist_id(playlistId);
        //再生リスト作成後にシャッフルの状態を確認


        if (getShuffleState() == SHUFFLE_ON) {
            playlistManager.setShufflePlaylist();
        }

        // The position is read after the shuffle step, so whatever position the manager holds at
        // that point is the one resolved.
        int index = playlistManager.getCurrentPosition();

        //再生を開始
        MusicMetaData currentMetaData = (MusicMetaData) playlistManager.getMetaDataFromSelectedItem(index);

        MusicTrackInfoTask musicTrackInfoTask
                = new MusicTrackInfoTask(getApplicationContext(),
                this,
                currentMetaData, playlistId,
                index);
        // Runs asynchronously. The result comes back in MusicTrackInfoTaskOnResponse or
        // MusicTrackInfoTaskOnError, carrying the same index.
        musicTrackInfoTask.execute("");

    } //end of sendTrackListDataAndRequestPlay

    @Override
    public void MusicTrackInfoTaskOnResponse(FileManager.MusicTrackInfo result, int index) {
        // The playlist position moves only once resolution succeeds, so a failed lookup leaves the
        // previous current track in place.
        playlistManager.setCurrentPosition(index);

        // currentContentsId and currentPlayType are read later by the tracking call in playTrack:
        // 2 for local content, 1 for streaming.
        currentContentsId = result.getTrackContentsId();

        if (result.isLocalContents()) {
            currentPlayType = 2;
            // ローカルメディア
            playTrack(result.getFileUri());
        } else {
            // Streaming tracks need a URL fetched by contents id; playback continues in
            // downloadURLOnResponse.
            currentPlayType = 1;
            //ストリーミング再生
            DownloadURLRequestBean requestBean = new DownloadURLRequestBean();
            requestBean.setContents_id(result.getTrackContentsId());

            DownloadURLTask downloadURLTask = new DownloadURLTask();
            downloadURLTask.setListener(this);
            downloadURLTask.execute(requestBean);
        }
    }

    @Override
    public void MusicTrackInfoTaskOnError(Exception e) {
        // Releases any player still held. closeMediaPlayerAndAudioFocus below then also drops
        // focus and broadcasts MUSIC_PLAYEND.
        if (_mp != null) {
            _mp.stop(); /** 停止 */
            _mp.release();
            _mp = null;
        }
        isProcessing = false;
        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

        closeMediaPlayerAndAudioFocus();
    }

    @Override
    public void downloadURLOnResponse(DownloadURLResponseBean bean) {
        // An empty URL only clears the busy flag, and the player is left as it was.
        if (!TextUtils.isEmpty(bean.getData().getUrl())) {
            playTrack(bean.getData().getUrl());
        } else {
            isProcessing = false;
        }
    }

    @Override
    public void downloadURLOnException(Exception e) {
        // A failed URL fetch ends playback entirely, including the MUSIC_PLAYEND broadcast.
        isProcessing = false;
        closeMediaPlayerAndAudioFocus();
    }

    @Override
    public void downloadURLOnMentenance(BaseResponseBean baseResponse) {
        // A maintenance response only clears the busy flag; no listener is told.
        isProcessing = false;
    }

    /**
     * Set by MusicTrackInfoTaskOnResponse just before playTrack uses them in the tracking string.
     */
    private int currentContentsId;
    private int currentPlayType;

    /**
     * 曲を再生
     */
    private void playTrack(String uri) {
        try {
            // The old player is fully released before a new one is built, so each track gets a
            // fresh MediaPlayer, while audio focus is kept between tracks.
            closeMediaPlayerWithoutAudioFocus();

            // Because the close above set the player to null, this always creates a new player
            // with the listeners attached.
            initMediaPlayer();
            _mp.setDataSource(uri);

            /** 再生準備 */
            // onPrepared will be called after prepared
            _mp.prepare();


            //トラッキング
            TrackingManager.sharedInstance().track(
                    String.format("音楽再生/%d/%s/%d", currentContentsId, "", currentPlayType),
                    "音楽再生",
                    new ArrayList<String>(Arrays.asList(String.valueOf(currentContentsId), String.valueOf(currentPlayType)))
            );

        } catch (IOException e) {
            // An IOException from setDataSource or prepare stops playback and broadcasts
            // MUSIC_PLAYEND.
            closeMediaPlayerAndAudioFocus();
        } finally {
            // The finally block clears the busy flag on both the success and the IOException path.
            isProcessing = false;
        }


    }

    /**
     * Request play a track using index
     */
    private void playIndexOf(int index) {
        // This method does not set isProcessing itself; it only declines to start while another
        // resolution is pending.
        if (isProcessing) {
            return;
        }

        // Before any sendTrackListDataAndRequestPlay there is no playlist, so index requests are
        // ignored.
        if (playlistManager == null) {
            return;
        }
        Timber.d(String.format("index %d", index));


        // The item is looked up by index now, but the manager's current position changes only when
        // the task responds.
        MusicMetaData data = (MusicMetaData) playlistManager.getMetaDataFromSelectedItem(index);
        MusicTrackInfoTask musicTrackInfoTask
                = new MusicTrackInfoTask(getApplicationContext(),
                this,
                data, playlistManager.getPlaylist_id(),
                index);
        musicTrackInfoTask.execute("");
    }

    /** 次の曲を再生 */
    private void playNext() {
        if (isProcessing) {
            return;
        }
        if (playlistManager == null) {
            return;
        }
        // Example: with 5 tracks and current index 3, index 4 is played next; at index 4 the
        // end-of-list rules below apply.
        int currentIndex = playlistManager.getCurrentPosition();
        int playlistsize = playlistManager.getPlaylistSize();

        // REPEAT_TRACK replays the current index whether the track ended by itself or the client
        // asked for next.
        if (currentRepeatState == REPEAT_TRACK) {
            //リピート１曲リピート
            playIndexOf(currentIndex);
            return;
        } else {
            if (currentIndex + 1 < playlistsize) {
                playIndexOf(currentIndex + 1);
            } else {
                // At the end of the list, REPEAT_NONE closes the player and broadcasts
                // MUSIC_PLAYEND, and REPEAT_LIST wraps to index 0.
                if (currentRepeatState == REPEAT_NONE) {
                    //現在の状態を判断して再生を抜けるのか確認
                    closeMediaPlayerAndAudioFocus();
                } else if (currentRepeatState == REPEAT_LIST) {
                    //リピートは全リスト
                    playIndexOf(0);
                }
			}
    	}
    }

    /** 前の曲を再生 */
    private void playPrev() {
        if (isProcessing) {
            return;
        }

        // A live player is required here because the restart decision below reads its playback
        // position.
        if (_mp == null) {
            return;
        }
        if (playlistManager == null) {
            return;
        }
        int currentIndex = playlistManager.getCurrentPosition();
        int playlistsize = playlistManager.getPlaylistSize();
        Timber.d(String.format("currentIndex %d playlistsize %d", currentIndex, playlistsize));
        // Example: at 5200 ms the current index is replayed; at 3000 ms the repeat rules and the
        // previous index are used.
        if (_mp.getCurrentPosition() >= PLAY_BEGINNING_MILLISECONDS) {
            playIndexOf(currentIndex);
            return;
        }

        if (currentRepeatState == REPEAT_TRACK) {
            //リピート１曲リピート
            playIndexOf(currentIndex);
            return;
        } else {
            // At index 0, REPEAT_LIST wraps to the last index (4 for a 5-track list), and
            // REPEAT_NONE ends playback.
            if (currentIndex > 0) {
                playIndexOf(currentIndex - 1);
            } else {
                if (currentRepeatState == REPEAT_NONE) {
                    //現在の状態を判断して再生を抜けるのか確認
                    closeMediaPlayerAndAudioFocus();
                } else if (currentRepeatState == REPEAT_LIST) {
                    //リピートは全リスト
                    playIndexOf(playlistsize - 1);
                }
			}
		}
    }

    /**
     * Pause or resume play track
     * <p>
     * if the player is not prepared, does nothing
     */
    private void pauseOrResume() {
        // With no player there is nothing to pause or resume, and no event is broadcast.
        if (_mp == null) {
            return;
        }
        // Any state other than playing, such as paused or prepared but not started, is treated as
        // resume.
        if (_mp.isPlaying()) {
            /**再生中*/
            _mp.pause();
            //callback
            callBroadcast(BROADCAST_MODE.MUSIC_PAUSE);
        } else {
            _mp.start();

            callBroadcast(BROADCAST_MODE.MUSIC_RESUME);
        }
    }

    private void seek(int ms) {
        if (_mp == null) {
            return;
        }

        // The seek target is in milliseconds. onSeekComplete does nothing, so no event follows the
        // seek.
        _mp.seekTo(ms);
    }

    private void finishMediaPlayer() {
        // Guarding on the player means an idle service does not send a MUSIC_PLAYEND broadcast.
        if (_mp == null) {
            return;
        }
        closeMediaPlayerAndAudioFocus();
    }

    private int changeRepeatState() {
        // Cycles NONE to LIST to TRACK and back to NONE; an unrecognised value is returned
        // unchanged.
        switch (currentRepeatState) {
            case SFSMusicPlayerService.REPEAT_NONE:
                currentRepeatState = SFSMusicPlayerService.REPEAT_LIST;
                break;
            case SFSMusicPlayerService.REPEAT_LIST:
                currentRepeatState = SFSMusicPlayerService.REPEAT_TRACK;
                break;
            case SFSMusicPlayerService.REPEAT_TRACK:
                currentRepeatState = SFSMusicPlayerService.REPEAT_NONE;
                break;
        }
        return currentRepeatState;
    }

    private int changeShuffleState() {
        switch (currentShuffleState) {
            case SFSMusicPlayerService.SHUFFLE_OFF:
                // Precondition: a playlist must already exist, since playlistManager is used here
                // without a null check.
                playlistManager.setShufflePlaylist();
                currentShuffleState = SFSMusicPlayerService.SHUFFLE_ON;
                break;
            case SFSMusicPlayerService.SHUFFLE_ON:
                playlistManager.setNormalPlaylist();
                currentShuffleState = SFSMusicPlayerService.SHUFFLE_OFF;
                break;
        }

        // The new state is returned so the client can update its display without a second call.
        return currentShuffleState;
    }

    private int getRepeatState() {
        return currentRepeatState;
    }

    private int getShuffleState() {
        return currentShuffleState;
    }

    // shuffle
    private void playShuffle(List<ParcelableSFSMusicMetaDataBean> list, int index, int display_type) {
        // Shuffle is set before the list is built so that the shuffle step inside
        // sendTrackListDataAndRequestPlay applies. display_type is passed on as the playlist id.
        currentShuffleState = SHUFFLE_ON;

        sendTrackListDataAndRequestPlay(list, index, display_type);
    }

    /**
     * Binder entry points for clients; each method delegates to the outer service and runs on a
     * binder thread, not the main thread.
     */
    private IMusicBinderService.Stub iMusicBinder = new IMusicBinderService.Stub() {

        @Override
        public void addListener(IMusicCallbackListener listener) throws RemoteException {
            // getRegisteredCallbackCount exists only from API 17, hence the version check around
            // the log.
            callbackList.register(listener);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // 以上の時はこのメソッドを使う
                Timber.d("MyDebug addListener count = %d", callbackList.getRegisteredCallbackCount());
            }
        }

        @Override
        public void removeListener(IMusicCallbackListener listener) throws RemoteException {
            // Unregistering a listener that was never registered has no effect on the list.
            callbackList.unregister(listener);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // 以上の時はこのメソッドを使う
                Timber.d("MyDebug removeListener count = %d", callbackList.getRegisteredCallbackCount());
            }
        }

        @Override
        public void sendTrackListDataAndRequestPlay(List<ParcelableSFSMusicMetaDataBean> metaDataList, int specifiedId, int playlistId) throws RemoteException {
            // The second argument is the starting index within the list, despite its name.
            SFSMusicPlayerService.this.sendTrackListDataAndRequestPlay(metaDataList, specifiedId, playlistId);
        }

        @Override
        public void playIndexOf(int index) throws RemoteException {
            SFSMusicPlayerService.this.playIndexOf(index);
        }

        @Override
        public void playNext() throws RemoteException {
            SFSMusicPlayerService.this.playNext();
        }

        @Override
        public void playPrev() throws RemoteException {
            SFSMusicPlayerService.this.playPrev();
        }

        @Override
        public void pauseOrResume() throws RemoteException {
            SFSMusicPlayerService.this.pauseOrResume();
        }

        @Override
        public void seek(int ms) throws RemoteException {
            SFSMusicPlayerService.this.seek(ms);
        }

        @Override
        public void finishMediaPlayer() throws RemoteException {
            SFSMusicPlayerService.this.finishMediaPlayer();
        }

        @Override
        public int changeRepeatState() throws RemoteException {
            return SFSMusicPlayerService.this.changeRepeatState();
        }

        @Override
        public int changeShuffleState() throws RemoteException {
            return SFSMusicPlayerService.this.changeShuffleState();
        }

        @Override
        public void playShuffle(List<ParcelableSFSMusicMetaDataBean> list, int index, int display_type) throws RemoteException {
            SFSMusicPlayerService.this.playShuffle(list, index, display_type);
        }

        @Override
        public void downloadAllTrack() throws RemoteException {
        }

        @Override
        public void downloadSelectedTrack() throws RemoteException {
        }

        @Override
        public int isPlaying() throws RemoteException {
            // Returns the service's 0/1/2 code: stopped, playing, or paused.
            return SFSMusicPlayerService.this.isPlaying();
        }

        @Override
        public int getRepeatState() throws RemoteException {
            return SFSMusicPlayerService.this.getRepeatState();
        }

        @Override
        public int getShuffleState() throws RemoteException {
            return SFSMusicPlayerService.this.getShuffleState();
        }

        @Override
        public ParcelableSFSMusicMetaDataBean getCurrentPlayData() throws RemoteException {
            // Null until the first play request has created a playlist.
            if (playlistManager == null) {
                return null;
            } else {
                MusicMetaData playdata = (MusicMetaData) playlistManager.getCurrentMetaData();
                // Converted back into the parcelable bean so it can cross the process boundary.
                return new ParcelableSFSMusicMetaDataBean(playdata);
            }
        }
    };


    /**
     * Synchronized because the progress timer thread, binder threads and the main thread all
     * broadcast, and a RemoteCallbackList allows only one beginBroadcast at a time.
     */
    private synchronized void callBroadcast(BROADCAST_MODE mode, Object... args) {
        // Without a playlist there is no current track to describe, so no event is sent at all.
        if (playlistManager == null) {
            return;
        }
        MusicMetaData currentMetaData = (MusicMetaData) playlistManager.getCurrentMetaData();

        ParcelableSFSMusicMetaDataBean ipcbean = new ParcelableSFSMusicMetaDataBean(currentMetaData);

        // A local copy keeps a concurrent release that nulls the field from causing a null
        // dereference between the check and the calls.
        MediaPlayer mp = _mp;
        if (mp != null) {
            //有無のチェック
            try {
                // A released or unprepared player throws IllegalStateException here, which is
                // caught so the event still goes out without position data.
                ipcbean.setPlayingTrackDuration(mp.getDuration());
                ipcbean.setPlayingTrackPosision(mp.getCurrentPosition());
            } catch (IllegalStateException e) {
                // プレイヤーが不正な状態の場合は再生位置を設定しない
            }
        }

        // beginBroadcast takes a snapshot of the listeners; the count and getBroadcastItem refer
        // to that snapshot.
        final int listenerCount = callbackList.beginBroadcast();
        try {
            for (int i = 0; i < listenerCount; i++) {
                // Each listener gets its own try, so one failing or dead client does not stop
                // delivery to the others.
                try {
                    if (mode == BROADCAST_MODE.MUSIC_PREPARE) {
                        //callback
                        //登録しているすべてのリスナーのメソッドをコール
                        callbackList.getBroadcastItem(i).musicPrepare(ipcbean);
                    }
                    if (mode == BROADCAST_MODE.MUSIC_PLAYEND) {
                        callbackList.getBroadcastItem(i).musicPlayEnd(ipcbean);
                    }
                    if (mode == BROADCAST_MODE.MUSIC_PAUSE) {
                        callbackList.getBroadcastItem(i).musicPause(ipcbean);
                    }
                    if (mode == BROADCAST_MODE.MUSIC_RESUME) {
                        callbackList.getBroadcastItem(i).musicResume(ipcbean);
                    }
                    if (mode == BROADCAST_MODE.MUSIC_NOTIFYPROGRESS) {
                        callbackList.getBroadcastItem(i).musicNotifyProgress(ipcbean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } finally {
            // finishBroadcast must always pair with beginBroadcast, or the next broadcast would
            // throw.
            callbackList.finishBroadcast();
        }
    }

    /**
     * 初期化MediaPlayer
     */
    private void initMediaPlayer() {
        // Listeners are attached only when a new player is created; an existing one is just reset.
        isProcessing = false;
        if (_mp == null) {
            _mp = new MediaPlayer();
            // register listener
            _mp.setOnPreparedListener(this);
            _mp.setOnBufferingUpdateListener(this);
            _mp.setOnCompletionListener(this);
            _mp.setOnSeekCompleteListener(this);
            _mp.setOnErrorListener(this);
        }
        // reset returns the player to the idle state that setDataSource requires.
        _mp.reset();
    }

    private void closeMediaPlayerWithoutAudioFocus() {
        // Used between tracks: unlike closeMediaPlayerAndAudioFocus, it keeps audio focus and
        // sends no MUSIC_PLAYEND.
        isProcessing = false;
        if (_mp != null) {
            _mp.stop(); /** 停止 */
            _mp.release();
            _mp = null;
        }
        finishNotifyProgress();
    }

    private void closeMediaPlayerAndAudioFocus() {
        isProcessing = false;
        if (_mp != null) {
            _mp.stop(); /** 停止 */
            _mp.release();
            _mp = null;
        }
        finishNotifyProgress();
        abandonAudioFocus();
        // The broadcast runs after the player is nulled, so the MUSIC_PLAYEND bean carries no
        // duration or position.
        callBroadcast(BROADCAST_MODE.MUSIC_PLAYEND);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false makes MediaPlayer call onCompletion after an error, so a failing track
        // leads on to playNext.
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The timer is stopped before advancing so no progress events report the finished track.
        finishNotifyProgress();

        playNext();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every client binds to the same stub instance and shares the same playback state.
        return iMusicBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning true makes later binds from clients go through onRebind.
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the player, abandons focus and tells listeners that playback ended.
        closeMediaPlayerAndAudioFocus();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (_mp != null) {
            // The result of the focus request is not checked; playback starts either way.
            getAudioFocus();
            _mp.start();

            // callback
            callBroadcast(BROADCAST_MODE.MUSIC_PREPARE);
            // Progress events start only after listeners have received MUSIC_PREPARE.
            startNotifyProgress();
        }

    }

    private int getAudioFocus() {
        AudioManager am =
                (AudioManager) _context
                        .getSystemService(Context.AUDIO_SERVICE);
        // Asks for permanent focus on the music stream; this service receives later changes in
        // onAudioFocusChange.
        return am.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);

    }

    //////////////////////////////////////////////////////////////
    // Audio Manager (AudioManager.OnAudioFocusChangeListener) ///
    //////////////////////////////////////////////////////////////
    private void abandonAudioFocus() {
        AudioManager am =
                (AudioManager) _context
                        .getSystemService(Context.AUDIO_SERVICE);
        // Abandoning focus stops further onAudioFocusChange calls to this listener.
        am.abandonAudioFocus(this);
    }

    /**
     * Music stream volume saved when focus loss allows ducking.
     */
    private int currentVolume;

    @Override
    public void onAudioFocusChange(int focusChange) {
        // A toast with the focus change code is shown on every change.
        Toast.makeText(_context, String.format("onAudioFocusChange %d", focusChange), Toast.LENGTH_SHORT).show();
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            //一時的に他のアプリの再生が始まる場合
            //mediaplayerのis playingがtrueの場合
            if (_mp != null) {
                if (_mp.isPlaying()) {
                    // A transient loss pauses without a MUSIC_PAUSE broadcast, so clients are not
                    // told.
                    _mp.pause();
                }
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            //再びこのアプリで再生が始まる、もしくは再生状態に戻る場合
            //以前再生状態が不可のときだけ
            if (_mp != null) {
                // Regaining focus resumes any player that is not playing, whatever the reason it
                // stopped.
                if (!_mp.isPlaying()) {
                    _mp.start();
                }
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            //完全に他のアプリにフォーカスが移った場合
            AudioManager am =
                    (AudioManager) _context
                            .getSystemService(Context.AUDIO_SERVICE);
            // On a permanent loss only focus is dropped; the player is neither paused nor released
            // here.
            am.abandonAudioFocus(this);

        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            // 現在の音量を保存
            AudioManager am = (AudioManager) this
                    .getSystemService(Context.AUDIO_SERVICE);

            // The volume is only recorded here; this branch does not lower the stream volume.
            currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            // 戻り処理
            AudioManager am = (AudioManager) this
                    .getSystemService(Context.AUDIO_SERVICE);
            am.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
        }
    }

    /*********************************************************************************************
     * ONRESPONCE
     ********************************************************************************************/
    @Override
    public void musicPlaylistDetailOnResponse(MusicPlaylistDetailResponseBean response) {
        // Error responses show the server's head message; an empty message is suppressed by
        // showToast.
        if (response.isError()) {
            showToast(response.getHead().getMessage());
        } else {
            response.getData().getPlaylist_info();

            if (playlistManager == null) {
                new ArrayList<MusicMetaData>();
            }
        }
    }

    @Override
    public void musicPlaylistDetailOnException(Exception exceptionReason) {

    }

    @Override
    public void musicPlaylistDetailOnMentenance(BaseResponseBean maintenance) {

    }

    private void showToast(String errorMessage) {
        // Null or empty messages produce no toast.
        if (errorMessage == null || errorMessage.isEmpty()) {
            return;
        }

        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * 0: 停止, 1: 再生中, 2: 一時停止
     */
    public int isPlaying() {

        // 0 when no player exists, 1 while playing, and 2 for any other live player state.
        if (_mp == null) {
            return 0;
        }
        return _mp.isPlaying() ? 1 : 2;
    }


    /**
     * Timer that drives MUSIC_NOTIFYPROGRESS; null whenever no track is active.
     */
    private Timer notifyProgressTimer;

    private void startNotifyProgress() {
        // Cancelling any earlier timer keeps a single 100 ms tick running across track changes.
        if (notifyProgressTimer != null) {
            notifyProgressTimer.cancel();
            notifyProgressTimer.purge();
        }

        // A daemon timer, so its thread does not keep the process alive; callBroadcast runs on
        // that thread.
        notifyProgressTimer = new Timer(true);

        //CHECKTHIS：callbackListが内部で、ARRAYで持っているので、リストための登録は不要。
        //列挙して各lisnerに通知する。
        TimerTask notifyProgressTimerTask = new TimerTask() {
            @Override
            public void run() {
                callBroadcast(BROADCAST_MODE.MUSIC_NOTIFYPROGRESS);
            }
        };
        // First tick after 100 ms, then every 100 ms: about ten progress events per second.
        notifyProgressTimer.schedule(notifyProgressTimerTask, 100, 100); //100ms interval
    }

    private void finishNotifyProgress() {
        if (notifyProgressTimer != null) {
            notifyProgressTimer.cancel();
            notifyProgressTimer.purge();
        }
        // Nulling the field lets startNotifyProgress and later calls treat the timer as absent.
        notifyProgressTimer = null;

    }

    //////////////////////////////////////////////////////////////
    // Receiver for Stop  /////////////////////////
    //////////////////////////////////////////////////////////////

    public static void musicStopCommand(Context ctx) {
        // Delivered to onStartCommand; the extra value 1 is what selects the stop path.
        Intent receiverIntent = new Intent(ctx, SFSMusicPlayerService.class);
        receiverIntent.putExtra("REQUEST_TYPE_MUSIC_STOP", 1);
        ctx.startService(receiverIntent);
    }

    public static void musicPauseStartCommand(Context ctx) {
        Intent receiverIntent = new Intent(ctx, SFSMusicPlayerService.class);
        // The same extra check selects the pause/resume path in onStartCommand.
        receiverIntent.putExtra("REQUEST_TYPE_MUSIC_PAUSE_START", 1);
        ctx.startService(receiverIntent);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //Intentのextraをもとに再生を停止、または一時停止・再開する
        if (intent != null && intent.getIntExtra(REQUEST_TYPE_MUSIC_STOP, 0) == 1) {
            //ここでmediaPlayerをとめるだけ。リソースのrelease
            isProcessing = false;
            // Same release steps as closeMediaPlayerAndAudioFocus, but without the MUSIC_PLAYEND
            // broadcast.
            if (_mp != null) {
                _mp.stop(); /** 停止 */
                _mp.release();
                _mp = null;
            }
            finishNotifyProgress();
            abandonAudioFocus();
        } else if (intent != null && intent.getIntExtra(REQUEST_TYPE_MUSIC_PAUSE_START, 0) == 1) {
            // Intent-driven pause/resume does broadcast MUSIC_PAUSE or MUSIC_RESUME to listeners.
            pauseOrResume();
        }

        // The system may restart the service after it is killed, without guaranteeing redelivery
        // of the intent; onStartCommand already handles a null intent.
        return START_STICKY_COMPATIBILITY;
    }

}
