/*
 * Acts as the app-wide audio playback coordinator. loadEpisode resolves play parameters either
 * from a download record built offline or through an API request, and the result arrives in
 * onAudioPlayParamResult, which is also an EventBus subscriber. That method stores the parameters,
 * announces them, and either re-creates the player through serviceInterface or starts
 * MediaPlaybackService and connects a MediaBrowser. Playback commands and positions all go through
 * serviceInterface, while state flows outward to the UI as Event objects on the default EventBus.
 * activity must be assigned before showBufferingErrorDialog, onAudioPlayParamResult or the browser
 * connection callback runs.
 */
package com.oblara.ttfc.util

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.content.ContextCompat
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.AudioPlayParamsApi
import com.oblara.ttfc.data.database.DownloadUtil
import com.oblara.ttfc.data.response.AudioPlayParamsResponseModel
import com.oblara.ttfc.ui.MediaPlaybackService
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.fragment.CommonDialogFragment
import com.google.android.exoplayer2.Player
import java.math.RoundingMode
import java.text.DecimalFormat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object AudioManager : Player.Listener, AudioPlayParamsApi.OnResultEvent {

    /**
     * Holds a lambda, so each activity() call returns whatever activity the lambda yields at that
     * moment; reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var activity: () -> Activity
    /**
     * While null, forceChangePlayWhenReady, playOrPause, seekTo and the service-stopping step of
     * release do nothing, getCurrentTime reports 0, and onAudioPlayParamResult starts the service
     * instead of re-initialising the player.
     */
    var serviceInterface: MediaPlaybackServiceInterface? = null

    /** オーディオメタデータ **/
    var repeatType: RepeatType = RepeatType.OFF
    var isPlaying: Boolean = false
    /**
     * Combined with isPlaying when announcing new parameters: the event reports playing only when
     * both flags are true.
     */
    var playWhenReady: Boolean = false // 一時停止する前の再生状態
    /**
     * Written only by onAudioPlayParamResult; release reads it for the viewing report but leaves
     * it set.
     */
    var audioParams: AudioPlayParamsResponseModel? = null
        private set
    /**
     * Set only when loadEpisode finds a download record, and read only while isDownload is true.
     */
    private var movieUrl: String = "" // ダウンロード用URL
    private var playLogKey: String = "" // ダウンロード視聴ログ用key
    /** 各画面でのオーディオ共通プロパティ **/
    var playlistId: Int? = null
    var episodeId: Int = 0
    /**
     * Source order for toggleShuffleEpisodeList; release replaces it with a fresh empty list.
     */
    var episodeIdList: ArrayList<Int> = arrayListOf()
    var isPlayingShuffle: Boolean = false
        private set
    /**
     * When shuffling, the current episode is always first; it is empty while shuffle is off.
     */
    private var shuffledEpisodeIdList: ArrayList<Int> = arrayListOf()
    var isVisibleMiniPlayer: Boolean = false
    /**
     * Decides whether onAudioPlayParamResult swaps in the local URL and play log, and is sent as
     * downloadFlag in the viewing report.
     */
    var isDownload: Boolean = false
        private set

    /**
     * Created on the main looper by initUpdateSeekBarRunnable and set to null by clearHandler.
     */
    private var handler: Handler? = null
    private var updateSeekBarRunnable: Runnable? = null

    private var mediaBrowser: MediaBrowserCompat? = null
    /**
     * Once connected, binds a controller to the activity current at that moment and registers
     * controllerCallback on it.
     */
    private val connectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            super.onConnected()
            Logger.d("MediaBrowserCompat.connectionCallback: onConnected")
            mediaBrowser?.also { browser ->
                val mediaController = MediaControllerCompat(activity(), browser.sessionToken)
                MediaControllerCompat.setMediaController(activity(), mediaController)
                mediaController.registerCallback(controllerCallback)
            }
        }
    }
    /**
     * Every override only logs; no state here reacts to session changes.
     */
    private val controllerCallback = object : MediaControllerCompat.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            super.onMetadataChanged(metadata)
            Logger.d("controllerCallback: onMetadataChanged = $metadata")
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            super.onPlaybackStateChanged(state)
            Logger.d("controllerCallback: onPlaybackStateChanged")
        }

        override fun onSessionEvent(event: String?, extras: Bundle?) {
            super.onSessionEvent(event, extras)
            Logger.d("controllerCallback: onSessionEvent = $event")
        }
    }

    /**
     * The as? cast means no dialog appears when the current activity is not a MainActivity; the
     * null argument leaves the dialog with only a positive button.
     */
    fun showBufferingErrorDialog() {
        (activity() as? MainActivity)?.apply {
            CommonDialogFragment.getInstance(
                getString(R.string.common_error_dialog_title),
                getString(R.string.audio_buffering_message),
                null,
                getString(R.string.common_error_dialog_positive_button)
            ).also { showDialogFragment(it, DialogTags.AUDIO_BUFFERING) }
        }
    }

    /**
     * Order matters: the old player and seek-bar ticker are torn down before new parameters are
     * requested, so no tick reads the previous episode.
     */
    fun loadEpisode(context: Context, episodeId: Int) {
        this.episodeId = episodeId
        // 再読み込み時などに、前の動画のExoPlayerを破棄する
        serviceInterface?.releaseExoPlayer()
        clearHandler()

        val download = DownloadUtil.getDownloadEpisode(
            context = context,
            contentType = ContentType.AUDIO.ordinal,
            episodeId = episodeId
        )
        // A downloaded episode that is online still goes to the API; for example, the response
        // keeps server titles but onAudioPlayParamResult replaces its URL with movieUrl.
        if (download != null) {
            isDownload = true
            movieUrl = download.movieUrl
            playLogKey = download.playLog

            if (NetworkChecker.isNetworkConnected()) {
                ApiManager.requestAudioPlayParams(episodeId, downloadFlag = false)
            } else {
                // オフライン時はダウンロード情報から再生パラメータを組み立てる
                val playLog = AudioPlayParamsResponseModel.PlayLog(download.playLog)
                // Only the download's own URL, total time and play log are known offline; the
                // other numeric field is zero.
                val audioInfo = AudioPlayParamsResponseModel.AudioInfo(
                    download.movieUrl,
                    download.totalTime,
                    0L,
                    playLog
                )
                // Called directly rather than posted, so offline results are handled synchronously
                // on the caller's thread before loadEpisode returns.
                onAudioPlayParamResult(
                    AudioPlayParamsResponseModel(
                        download.contentId,
                        download.contentType,
                        download.episodeId,
                        "",
                        download.contentTitle,
                        download.episodeTitle,
                        "",
                        download.genreLabel,
                        download.contentLabel,
                        false,
                        false,
                        audioInfo,
                        0L,
                        0L,
                        ""
                    )
                )
            }
        } else {
            isDownload = false
            ApiManager.requestAudioPlayParams(episodeId, downloadFlag = false)
        }
    }

    /**
     * Reached through EventBus only after registerEventBus has registered this object; it is
     * delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onAudioPlayParamResult(result: AudioPlayParamsResponseModel) {
        // copy keeps every server field and overrides only the URL and play log with the values
        // from the download record.
        audioParams = if (isDownload) result.copy(
            audioInfo = result.audioInfo.copy(
                url = movieUrl,
                playlog = AudioPlayParamsResponseModel.PlayLog(playLogKey)
            )
        ) else result
        postEvent(Event.ChangedAudioPlayParamsEvent(
            isPlaying = isPlaying && playWhenReady,
            audioPlayParams = result
        ))
        // If the service is already connected, its player is rebuilt; otherwise starting the
        // service also connects the MediaBrowser.
        serviceInterface?.also { it.initExoPlayer() }
            ?: startService(context = activity())

        // Builds a fresh handler and runnable for each result but does not start ticking;
        // runUpdateSeekBarRunnable does that.
        initUpdateSeekBarRunnable()
    }

    private fun startService(context: Context) {
        val intent = Intent(context, MediaPlaybackService::class.java)
        // From Android O a service started this way must promote itself to the foreground soon
        // after, or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
        connectMediaBrowser(context)
    }

    private fun connectMediaBrowser(context: Context) {
        mediaBrowser = MediaBrowserCompat(
            context,
            ComponentName(context, MediaPlaybackService::class.java),
            connectionCallback,
            null
        ).also { it.connect() }
    }

    /**
     * Reports progress first, while audioParams and the player position are still available, then
     * clears playlist state; audioParams, isDownload and isPlayingShuffle keep their values. The
     * mini player is hidden before FinishedAudioPlayerEvent is posted.
     */
    fun release(isSendViewingStatus: Boolean = true) {
        if (isSendViewingStatus) {
            audioParams?.also { params ->
                ApiManager.requestSendViewingStatus(
                    contentType = params.contentType,
                    contentId = params.contentId,
                    episodeId = params.episodeId,
                    currentTime = getCurrentTime(),
                    viewedPercentage = getViewingPercentage(),
                    downloadFlag = isDownload
                )
            }
        }
        playlistId = null
        episodeId = 0
        episodeIdList = arrayListOf()
        shuffledEpisodeIdList = arrayListOf()
        serviceInterface?.stopService()
        mediaBrowser?.disconnect()
        mediaBrowser = null
        isVisibleMiniPlayer = false
        postEvent(Event.ToggleIsVisibleMiniAudioPlayerEvent(false))
        postEvent(Event.FinishedAudioPlayerEvent)
    }

    fun forceChangePlayWhenReady() {
        serviceInterface?.forceChangePlayWhenReady()
    }

    fun playOrPause() {
        serviceInterface?.playOrPause()
    }

    fun seekTo(toPositionMs: Int) {
        serviceInterface?.seekTo(toPositionMs.toLong())
    }

    /**
     * Divides whole seconds by totalTime and rounds up. For example, 61 over 120 gives 50.83,
     * which becomes 51, and 0.1 becomes 1. It returns 0 without parameters or when the total is 0.
     */
    fun getViewingPercentage(): Int {
        val currentTime = getCurrentTime().toLong()
        return audioParams?.audioInfo?.totalTime?.let {
            if (it == 0L) return@let 0 // ZERO_DIVISION_ERROR予防
            val viewingRate = ((currentTime.toFloat() / it.toFloat()) * 100)
            val format = DecimalFormat("#").apply {
                roundingMode = RoundingMode.CEILING // 切り上げ
            }
            format.format(viewingRate).toInt()
        } ?: 0
    }

    /**
     * Integer division truncates: a position of 61999 ms gives 61.
     */
    fun getCurrentTime(): Int = ((serviceInterface?.getCurrentPosition() ?: 0L) / 1000L).toInt()

    fun getCurrentEpisodeIdList(): ArrayList<Int> = if (isPlayingShuffle) shuffledEpisodeIdList else episodeIdList

    /**
     * All occurrences of the current id are removed before shuffling, and the id is prepended even
     * if the list never contained it. For example, [3,5,7] with current 5 gives 5 followed by 3
     * and 7 in random order.
     */
    fun toggleShuffleEpisodeList(isShuffle: Boolean) {
        shuffledEpisodeIdList = if (isShuffle) {
            val exceptCurrent = episodeIdList.filter { it != episodeId }
            (arrayListOf(episodeId) + exceptCurrent.shuffled()) as ArrayList<Int>
        } else arrayListOf()
        postEvent(Event.ChangedShuffleFlagEvent(isShuffle))
        isPlayingShuffle = isShuffle
    }

    private fun initUpdateSeekBarRunnable() {
        handler = Handler(Looper.getMainLooper())
        // Reposts itself every 1000 ms even while serviceInterface is null, and sends the raw
        // millisecond position, not seconds.
        updateSeekBarRunnable = object : Runnable {
            override fun run() {
                serviceInterface?.also { service ->
                    service.getCurrentPosition().also {
                        postEvent(Event.UpdateSeekBarEvent((it.toInt())))
                    }
                }
                handler?.postDelayed(this, 1000L)
            }
        }
    }

    /**
     * The first tick runs immediately on the calling thread; each call starts another
     * self-repeating chain, so two calls give two ticks per second until stopped.
     */
    fun runUpdateSeekBarRunnable() {
        updateSeekBarRunnable?.run()
    }

    /**
     * Removes every pending post of the runnable but keeps it, so runUpdateSeekBarRunnable can
     * resume ticking.
     */
    fun stopUpdateSeekBarRunnable() {
        updateSeekBarRunnable?.let { handler?.removeCallbacks(it) }
    }

    /**
     * Also drops the objects, so runUpdateSeekBarRunnable does nothing until the next
     * onAudioPlayParamResult.
     */
    fun clearHandler() {
        updateSeekBarRunnable?.also { r -> handler?.removeCallbacks(r) }
        handler = null
        updateSeekBarRunnable = null
    }

    /** 音量 **/
    fun getAudioVolume(context: Context): Int {
        // Returns the music stream's current volume index, which lies between 0 and
        // getAudioMaxVolume.
        return getSystemAudioManager(context).getStreamVolume(android.media.AudioManager.STREAM_MUSIC)
    }

    fun getAudioMaxVolume(context: Context): Int {
        return getSystemAudioManager(context).getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC)
    }

    fun setAudioVolume(context: Context, newVolume: Int) {
        // A flags value of 0 changes the volume without showing the system volume UI.
        getSystemAudioManager(context).setStreamVolume(android.media.AudioManager.STREAM_MUSIC, newVolume, 0)
    }

    private fun getSystemAudioManager(context: Context): android.media.AudioManager {
        // The cast throws if the system service lookup returns null.
        return ContextCompat.getSystemService(context, android.media.AudioManager::class.java) as android.media.AudioManager
    }

    class VolumeChangedReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            // Handles the system volume broadcast by action string; missing extras default to 0,
            // so unmatched stream types are ignored.
            if (intent.action != null && intent.action == "android.media.VOLUME_CHANGED_ACTION") {
                val newVolume = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 0)
                val streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", 0)
                if (streamType == android.media.AudioManager.STREAM_MUSIC) {
                    postEvent(Event.VolumeChangedEvent(newVolume))
                }
            }
        }
    }

    /** EventBus **/
    fun registerEventBus() {
        // The guard is needed because EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun unregisterEventBus() = EventBus.getDefault().unregister(this)

    fun postEvent(event: Event) = EventBus.getDefault().post(event)

    /**
     * Every handler body is empty, so an object registered with this listener receives each event
     * type on the main thread and ignores it.
     */
    fun interfaceDelegateMethods(): AudioManagerListener {
        return object : AudioManagerListener {
            @Subscribe(threadMode = ThreadMode.MAIN)
            override fun onChangedAudioPlayParams(event: Event.ChangedAudioPlayParamsEvent) {}
            @Subscribe(threadMode = ThreadMode.MAIN)
            override fun onChangedShuffleFlag(event: Event.ChangedShuffleFlagEvent) {}
            @Subscribe(threadMode = ThreadMode.MAIN)
            override fun onFinishedAudioPlayer(event: Event.FinishedAudioPlayerEvent) {}
            @Subscribe(threadMode = ThreadMode.MAIN)
            override fun onToggleIsVisibleMiniAudioPlayer(event: Event.ToggleIsVisibleMiniAudioPlayerEvent) {}
            @Subscribe(threadMode = ThreadMode.MAIN)
            override fun onUpdateSeekBar(event: Event.UpdateSeekBarEvent) {}
            @Subscribe(threadMode = ThreadMode.MAIN)
            override fun onIsPlayingChanged(event: Event.IsPlayingChangedEvent) {}
            @Subscribe(threadMode = ThreadMode.MAIN)
            override fun onVolumeChanged(event: Event.VolumeChangedEvent) {}
        }
    }

    /**
     * Every event here is posted on the default EventBus through postEvent.
     */
    sealed class Event {
        data class ChangedAudioPlayParamsEvent(
            val isPlaying: Boolean,
            val audioPlayParams: AudioPlayParamsResponseModel
        ) : Event()
        data class ChangedShuffleFlagEvent(val flag: Boolean) : Event()
        object FinishedAudioPlayerEvent: Event()
        data class ToggleIsVisibleMiniAudioPlayerEvent(val isVisible: Boolean) : Event()
        /**
         * Carries the player position in milliseconds, as read by the seek-bar runnable.
         */
        data class UpdateSeekBarEvent(val newProgress: Int) : Event()
        data class IsPlayingChangedEvent(val isPlaying: Boolean) : Event()
        data class VolumeChangedEvent(val newVolume: Int) : Event()
    }

    /**
     * Implemented by the playback service; the methods above forward their commands here.
     */
    interface MediaPlaybackServiceInterface {

        /** MediaPlaybackServiceInterface **/
        fun  initExoPlayer()
        fun releaseExoPlayer()
        fun stopService()

        /** ExoPlayerX **/
        fun forceChangePlayWhenReady() // 強制的に再生状態にする
        /**
         * Returns milliseconds, since getCurrentTime divides it by 1000 to get seconds.
         */
        fun getCurrentPosition(): Long
        fun playOrPause()
        fun seekTo(position: Long)
    }

    interface AudioManagerListener {
        fun onChangedAudioPlayParams(event: Event.ChangedAudioPlayParamsEvent)
        fun onChangedShuffleFlag(event: Event.ChangedShuffleFlagEvent)
        fun onFinishedAudioPlayer(event: Event.FinishedAudioPlayerEvent)
        fun onToggleIsVisibleMiniAudioPlayer(event: Event.ToggleIsVisibleMiniAudioPlayerEvent)
        fun onUpdateSeekBar(event: Event.UpdateSeekBarEvent)
        fun onIsPlayingChanged(event: Event.IsPlayingChangedEvent)
        fun onVolumeChanged(event: Event.VolumeChangedEvent)
    }

    enum class RepeatType {
        OFF,
        REPEAT_ONE_SONG,
        REPEAT_ALL
    }

}
