/*
 * Runs audio playback as a foreground media service. It builds an ExoPlayer for the episode held
 * in AudioManager.audioParams, links the player to a MediaSessionCompat through
 * MediaSessionConnector, and shows a PlayerNotificationManager notification. AudioManager is the
 * shared hub in both directions: onCreate registers this service as AudioManager.serviceInterface
 * so other code can play, seek or release, and player callbacks write isPlaying and playWhenReady
 * back to AudioManager and post events through it. Playback controls act only once onStartCommand
 * or initExoPlayer has built a player; before that, exoPlayer is null and the calls do nothing.
 * When a track ends, the repeat type decides whether it seeks to zero, loads the next episode or
 * stops.
 */
package com.oblara.ttfc.ui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat

import androidx.core.app.NotificationCompat
import androidx.media.MediaBrowserServiceCompat

import com.oblara.ttfc.data.response.AudioPlayParamsResponseModel
import com.oblara.ttfc.util.AudioManager
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.NpfLogManager
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.TrackingLogManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ui.PlayerNotificationManager

class MediaPlaybackService : MediaBrowserServiceCompat(), AudioManager.MediaPlaybackServiceInterface {
    companion object {
        /** サービスからフォアグランドサービスを利用するのに必要 */
        private const val NOTIFICATION_ID = 202309
        /** サービスからフォアグランドサービスを利用するのに必要 */
        private const val CHANNEL_ID = "TTFC_NOTIFICATION_CHANNEL_ID"
        /** サービスからフォアグランドサービスを利用するのに必要 */
        private const val CHANNEL_NAME = "ロック画面のメディアコントロール"
        /** メディアセッションのタグ */
        private const val TAG = "TTFC_MEDIA_SESSION_TAG"
    }

    /** メディアセッション */
    private var mediaSession: MediaSessionCompat? = null
    /** メディアセッションのコネクタ */
    private var mediaSessionConnector: MediaSessionConnector? = null
    /** ExoPlayer */
    private var exoPlayer: ExoPlayer? = null
    /** PlayerNotificationManager */
    private var playerNotificationManager: PlayerNotificationManager? = null

    /** 再生しているか */
    private var isPlaying = false
    /** public再生しているかのget */
    fun isPlaying(): Boolean {
        return isPlaying
    }
    /** private再生しているかのset、セット後AudioManagerに値を送る */
    private fun setPlaying(value: Boolean) {
        isPlaying = value
        // Keeps AudioManager.isPlaying equal to the service's own flag, so every change must go
        // through this setter rather than the field.
        AudioManager.isPlaying = isPlaying
    }
    /** playWhenReady */
    private var playWhenReady = true
    /** playWhenReadyのset、セット後AudioManagerに値を送る */
    private fun setPlayWhenReady(value: Boolean) {
        playWhenReady = value
        AudioManager.playWhenReady = value
    }
    /** playbackState */
    private var playbackState = Player.STATE_IDLE

    /** ※exoPlayer.addListener(exoPlayerCallback) にわたす、PlayerListener */
    private val exoPlayerCallback = object : Player.Listener {
        // Fired by ExoPlayer and also called directly from this class, in the idle-after-buffering
        // branch and in loadNextTrack, to force the not-playing path.
        override fun onIsPlayingChanged(playing: Boolean) {
            setPlaying(playing)
            if (playing) {
                AudioManager.runUpdateSeekBarRunnable()
                // getCurrentAudio throws if AudioManager.audioParams is null, so a playing player
                // without params ends here with an exception.
                NpfLogManager.npfLogSendStart(
                    exoPlayer,
                    getCurrentAudio().audioInfo.playlog.key,
                    AudioManager.isDownload,
                )
            } else {
                AudioManager.stopUpdateSeekBarRunnable()
            }
            // Posts the field value just stored by setPlaying, which equals the playing argument.
            postEvent(AudioManager.Event.IsPlayingChangedEvent(isPlaying))
        }

        override fun onPlayWhenReadyChanged(ready: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(ready, reason)
            setPlayWhenReady(ready)
        }

        override fun onPlaybackStateChanged(state: Int) {
            super.onPlaybackStateChanged(state)
            val player = exoPlayer
            // Read before the assignment at the end of this method, so the idle branch can tell
            // what state the player left. For example, READY to IDLE shows the dialog, while ENDED
            // to IDLE does not.
            val previousState = playbackState
            // The ready branch only logs; the ended branch reacts only while playWhenReady is
            // still true.
            if (state == Player.STATE_READY && playWhenReady && (player?.isPlaying == true)) {
                Logger.d("再生")
            } else if (state == Player.STATE_ENDED && playWhenReady) {
                Logger.d("終了")
                if (AudioManager.repeatType == AudioManager.RepeatType.REPEAT_ONE_SONG) {
                    seekTo(0)
                } else {
                    loadNextTrack()
                }
            }else if (state == Player.STATE_IDLE && (previousState == Player.STATE_BUFFERING || previousState == Player.STATE_READY)) {
                // バッファリング・エラーダイアログ
                onIsPlayingChanged(false)
                AudioManager.showBufferingErrorDialog()
            }
            // Stored last so the checks above compare against the previous state.
            playbackState = state
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Lets AudioManager reach this service; onDestroy clears the reference again.
        AudioManager.serviceInterface = this
    }

    override fun onDestroy() {
        super.onDestroy()
        AudioManager.serviceInterface = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A later start command reuses the existing session instead of creating another one.
        val mediaSession = this.mediaSession ?: MediaSessionCompat(applicationContext, TAG)
        // Each start command reuses the existing session and builds a new player. setupExoPlayer
        // releases the previous player first.
        if (sessionToken == null) {
            // MediaBrowserServiceCompat accepts the session token only once and throws if it is
            // set again, hence the null check.
            sessionToken = mediaSession.sessionToken
        }
        this.mediaSession = mediaSession

        // プレイヤー生成しUI アップデートを開始
        setupExoPlayer()

        // メディアセッションのコネクタ
        // Connects MediaSession to ExoPlayer.
        mediaSessionConnector = (mediaSessionConnector ?: MediaSessionConnector(this.mediaSession!!)).apply {
            this.setPlayer(exoPlayer)
        }
        // フォアグランドサービスの通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Placeholder notification on CHANNEL_ID, which setupExoPlayer has already created. It
            // shares NOTIFICATION_ID with the PlayerNotificationManager notification.
            val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID).build()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13以上
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            } else {
                startForeground(NOTIFICATION_ID, notification)
            }
        }
        // The system will not recreate the service after killing it; playback restarts only
        // through a new start command.
        return START_NOT_STICKY
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? {
        // Returning null refuses every MediaBrowser client connection; the session is reached
        // through its token instead.
        return null
    }

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
    }

    /** イベント通知 */
    private fun postEvent(event: AudioManager.Event) {
        AudioManager.postEvent(event)
    }

    // ここからexoPlayer設定処理
    private fun setupExoPlayer() {
        // 開始位置設定から再生開始なら0を、繰越し時間再生ならユーザーの保存時間を使用する
        var playPosition: Long = 0
        // Example: with resume enabled and a saved currentTime of 95 seconds, playback starts at
        // 95000 ms. If the episode was played to the end, it starts at 0.
        val playFromStart = SharedPreferencesManager.isAudioPlayFromStart
        if (!playFromStart) {
            // ユーザーの保存時間を使用する
            val startTime = getCurrentAudio().audioInfo.currentTime
            val isAllPlayed = getCurrentAudio().audioInfo.isAudioAllPlayed()
            if (!isAllPlayed) {
                // 最後まで再生済みでない場合
                // CurrentTime はミリ秒ではなく秒単位で取得できるので1000かける
                playPosition = startTime * 1000
            }
        }
        // exoPlayer生成
        clearExoPlayer()
        // The previous player was released just above, which also sends the NPF end log.
        val exoPlayer = ExoPlayer.Builder(applicationContext).build()
        exoPlayer.addListener(exoPlayerCallback)
        exoPlayer.setMediaItem(MediaItem.fromUri(getCurrentAudio().audioInfo.url))
        exoPlayer.seekTo(playPosition)
        // ここでfalseが設定されることもある
        exoPlayer.playWhenReady = playWhenReady
        // The seek and playWhenReady must be set before prepare so the first load starts at the
        // chosen position.
        exoPlayer.prepare()
        this.exoPlayer = exoPlayer
        mediaSessionConnector?.setPlayer(exoPlayer)
        // ログ
        val audioParams = AudioManager.audioParams
        TrackingLogManager.track(
            pageId = "音楽再生/${audioParams?.contentId}/${audioParams?.contentTitle}/${audioParams?.episodeId}/${audioParams?.episodeTitle}",
            pageCategory = "音楽再生",
            tagList = listOf(audioParams?.contentId.toString(), audioParams?.contentTitle ?: "", audioParams?.episodeId.toString(), audioParams?.episodeTitle ?: ""),
        )
        mediaSession?.isActive = true
        // Sets only the field and AudioManager's copy to true; the player keeps the value it was
        // given above until its listener reports a change.
        setPlayWhenReady(true)
        createNotificationChannel()
        // Detaches the old notification manager from its player before it is replaced, so only one
        // manager drives the notification.
        playerNotificationManager?.setPlayer(null)
        playerNotificationManager = PlayerNotificationManager.Builder(this, NOTIFICATION_ID, CHANNEL_ID)
            .setMediaDescriptionAdapter(DescriptionAdapter())
            .build()
        playerNotificationManager?.setPlayer(exoPlayer)
        // ミニプレイヤーを表示
        AudioManager.isVisibleMiniPlayer = true
        postEvent(AudioManager.Event.ToggleIsVisibleMiniAudioPlayerEvent(true))
    }

    private fun createNotificationChannel() {
        // 通知チャンネル作成
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every setup; creating a channel with an existing ID does not add a
            // duplicate.
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            // Register the channel with the system
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * 現在再生中のオーディオデータを取得。NULLでない想定
     */
    private fun getCurrentAudio(): AudioPlayParamsResponseModel {
        // Every caller depends on AudioManager.audioParams being set before playback, setup or
        // notification updates.
        return AudioManager.audioParams ?: throw NullPointerException("AudioManager.audioParams が null")
    }

    /** 次の曲へ */
    private fun loadNextTrack() {
        // 次の曲を再生
        val currentEpisodeIdIndex = AudioManager.getCurrentEpisodeIdList().indexOf(AudioManager.episodeId)
        val nextEpisodeId = AudioManager.getCurrentEpisodeIdList().getOrNull(currentEpisodeIdIndex + 1)
        if (nextEpisodeId != null) {
            AudioManager.loadEpisode(applicationContext, nextEpisodeId)
        } else {
            // 再生すべき曲がない場合
            if (AudioManager.repeatType == AudioManager.RepeatType.OFF) {
                // リピートしない
                exoPlayerCallback.onIsPlayingChanged(false)
            } else {
                // リピートする：最初の曲から読み込み直す
                clearExoPlayer()
                AudioManager.clearHandler()
                AudioManager.loadEpisode(applicationContext, AudioManager.getCurrentEpisodeIdList().first())
            }
        }
    }

    private fun clearExoPlayer() {
        // Acts only when a player exists, so the NPF end log is sent once per player.
        exoPlayer?.let {
            it.release()
            exoPlayer = null
            NpfLogManager.npfLogSendEnd()
        }
    }

    override fun initExoPlayer() {
        setupExoPlayer()
    }

    override fun releaseExoPlayer() {
        clearExoPlayer()
    }

    override fun forceChangePlayWhenReady() {
        // Changes only the stored flag and AudioManager's copy; the player itself is not touched.
        setPlayWhenReady(true)
    }

    override fun playOrPause() {
        // When paused, an ended track restarts at 0 and an idle player, for example after the
        // buffering error path, is prepared again before play.
        if (isPlaying) {
            exoPlayer?.pause()
        } else {
            if (playbackState == Player.STATE_ENDED) {
                seekTo(0)
            }
            if (playbackState == Player.STATE_IDLE) {
                exoPlayer?.prepare()
            }
            exoPlayer?.play()
        }
    }

    override fun seekTo(position: Long) {
        exoPlayer?.seekTo(position)
    }

    override fun getCurrentPosition(): Long {
        // Returns 0 when there is no player.
        return exoPlayer?.currentPosition ?: 0
    }

    override fun stopService() {
        // 後処理
        this.mediaSession?.release()
        this.mediaSession = null
        this.mediaSessionConnector?.mediaSession?.release()
        this.mediaSessionConnector = null
        this.playerNotificationManager?.setPlayer(null)
        this.playerNotificationManager = null
        clearExoPlayer()
        AudioManager.clearHandler()
        stopSelf()
    }

    /**
     * Description Adapter
     */
    private inner class DescriptionAdapter : PlayerNotificationManager.MediaDescriptionAdapter {
        /**
         * Supplies the notification title from episodeTitle and its text from contentTitle, with
         * an empty string when that is null; there is no tap intent and no large icon.
         */
        override fun getCurrentContentTitle(player: Player): CharSequence {
            return getCurrentAudio().episodeTitle
        }

        override fun getCurrentContentText(player: Player): CharSequence? {
            return getCurrentAudio().contentTitle ?: ""
        }

        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            return null
        }

        override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
            // 大アイコンは使用しない
            return null
        }

    }

}
