/*
 * Connects the app's player to a Google Cast receiver through one shared singleton. It tracks the
 * active CastSession, loads HLS media with subtitle tracks onto the receiver, keeps the playback
 * position in seconds, skips opening and ending ranges automatically, and chains to the next
 * episode when one finishes. Call initChromeCastManager first, then addCastListener; only after
 * onSessionStarted or onSessionResumed stores a session can loadRemoteMedia reach the receiver.
 * contentId, episodeId, contentType and totalTime describe what is loaded, are reported to the
 * listener on episode change and session end, and are reset to -1 and 0 when the session ends.
 */
package com.oblara.ttfc.util

import android.content.Context
import android.net.Uri
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.data.api.ChromecastPlaylogKeyChromecastApi
import com.oblara.ttfc.data.api.EpisodeDetailChromecastApi
import com.oblara.ttfc.data.api.VideoPlayParamsChromecastApi
import com.oblara.ttfc.data.request.ChromecastPlaylogKeyRequestModel
import com.oblara.ttfc.data.request.EpisodeDetailRequestModel
import com.oblara.ttfc.data.request.VideoPlayParamsRequestModel
import com.oblara.ttfc.ui.viewmodel.VideoSettingViewModel
import com.oblara.ttfc.ui.viewmodel.items.VideoPlayParamsItemViewModel
import com.google.android.gms.cast.MediaError
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.framework.media.RemoteMediaClient.ProgressListener
import com.google.android.gms.common.images.WebImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * One object for the whole process, so every caller shares one session, one listener and one set
 * of playback fields; it registers itself as media callback, session listener and progress
 * listener.
 */
object ChromeCastManager : RemoteMediaClient.Callback(), SessionManagerListener<CastSession>,
    ProgressListener {

    /**
     * Replaced on each initChromeCastManager call; all calls to it are skipped while it is null.
     */
    private var listener: ChromeCastListener? = null
    /**
     * Null until a session starts or resumes, and cleared when that same session ends; every
     * receiver call goes through it with ?. and does nothing while it is null.
     */
    private var castSession: CastSession? = null
    /**
     * Stays null if getSharedInstance throws, which makes addCastListener and removeCastListener
     * do nothing.
     */
    private var castContext: CastContext? = null

    /**
     * -1 in contentId, episodeId and contentType means nothing is loaded; loadRemoteMedia compares
     * episodeId and contentType against -1 to decide whether to report the previous episode.
     */
    var contentId: Int = -1
    var episodeId: Int = -1
    var contentType: Int = -1
    var totalTime: Long = 0
    /**
     * Seconds, not milliseconds: onProgressUpdated stores progressMs / 1000, and the skip times
     * are compared against this value.
     */
    private var currentPosition: Long = 0
    /**
     * Set while a next-episode fetch is running, so repeated finished-status updates do not start
     * parallel fetches and loads.
     */
    private var episodeSwitchingFlag = false
    private var skipInfoItem: VideoPlayParamsItemViewModel.SkipInfoItem? = null

    interface ChromeCastListener {
        fun onStartCast()
        fun onSendViewingStatus(
            contentType: Int,
            contentId: Int,
            episodeId: Int,
            position: Long,
            totalTime: Long
        )
        fun onEndCast()
    }

    private val castStateListener = CastStateListener { state ->
        Logger.d("CastState: state=$state")
    }

    /**
     * Must run before addCastListener. If getSharedInstance throws, the error is only logged and
     * the listener is still stored.
     */
    fun initChromeCastManager(context: Context, listener: ChromeCastListener) {
        this.listener = listener
        try {
            castContext = CastContext.getSharedInstance(context)
        } catch (e: Exception) {
            Logger.e("initChromeCastManager: message=${e.message}")
        }
    }

    /**
     * Registers this object for CastSession events; pair each call with removeCastListener so the
     * singleton is not registered twice.
     */
    fun addCastListener() {
        castContext?.addCastStateListener(castStateListener)
        castContext?.sessionManager?.addSessionManagerListener(this, CastSession::class.java)
    }

    fun removeCastListener() {
        castContext?.removeCastStateListener(castStateListener)
        castContext?.sessionManager?.removeSessionManagerListener(this, CastSession::class.java)
    }

    fun isConnected(): Boolean {
        return castSession?.isConnected == true
    }

    /**
     * Loads one episode onto the receiver. Subtitles become text tracks, and the saved subtitle
     * language picks the active one. playlogKey travels as custom data, and the playback rate
     * comes from the saved speed. The object re-registers itself for status and progress events on
     * the current client.
     */
    fun loadRemoteMedia(
        position: Long,
        autoPlay: Boolean,
        title: String,
        subtitle: String,
        thumbnailUrl: String,
        url: String,
        contentId: Int,
        episodeId: Int,
        contentType: Int,
        playlogKey: String?,
        subtitles: List<VideoPlayParamsItemViewModel.SubtitleItem>? = null,
        skipInfoItem: VideoPlayParamsItemViewModel.SkipInfoItem? = null,
        totalTime: Long? = null
    ) {
        Logger.d("loadRemoteMedia episodeId=$episodeId")
        // 新しい話に遷移する場合
        if (this.episodeId != -1 && this.episodeId != episodeId && this.contentType == ContentType.VIDEO.ordinal) {
            listener?.onSendViewingStatus(
                this.contentType,
                this.contentId,
                this.episodeId,
                currentPosition,
                this.totalTime
            )
        }

        this.contentId = contentId
        this.episodeId = episodeId
        this.contentType = contentType
        // A missing total time is stored as 0.
        this.totalTime = totalTime ?: 0
        this.skipInfoItem = skipInfoItem

        // With org.json, putting a null value removes the key, so a null playlogKey sends an empty
        // object.
        val jsonData = JSONObject().apply {
            put("playlog_key", playlogKey)
        }

        // Track IDs start at 1, so 0 can mean that no subtitle matched the saved language.
        var selectedTrackId = 0
        val mediaTrackList = mutableListOf<MediaTrack>()
        // For subtitles [ja, en] the IDs are 1 and 2; if the saved setting is "en",
        // selectedTrackId becomes 2. If several entries share a code, the last one wins.
        subtitles?.forEachIndexed { index, subtitle ->
            val mediaTrack = MediaTrack.Builder((index + 1).toLong(), MediaTrack.TYPE_TEXT)
                .setName(subtitle.languageName)
                .setContentType("text/vtt")
                .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                .setContentId(subtitle.url)
                .setLanguage(subtitle.languageCode)
                .build()
            mediaTrackList.add(mediaTrack)

            // 設定の言語コードと一致している場合、SelectedTrackIdを変更する
            if (SharedPreferencesManager.currentSubtitleSetting == subtitle.languageCode) {
                selectedTrackId = index + 1
            }
        }

        // Title and subtitle go into movie metadata with the thumbnail as the only image.
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
            putString(MediaMetadata.KEY_TITLE, title)
            putString(MediaMetadata.KEY_SUBTITLE, subtitle)
            addImage(WebImage(Uri.parse(thumbnailUrl)))
        }

        // The URL is sent as the content ID; an empty track list is sent as null rather than as an
        // empty list.
        val mediaInfo = MediaInfo.Builder(url)
            .setContentType("video/m3u8")
            .setMetadata(movieMetadata)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setMediaTracks(if (mediaTrackList.isEmpty()) null else mediaTrackList)

        val remoteMediaClient = castSession?.remoteMediaClient
        // Unregistering before registering keeps callbacks from stacking when episodes load one
        // after another; progress is requested every 1000 ms.
        remoteMediaClient?.unregisterCallback(this)
        remoteMediaClient?.registerCallback(this)
        remoteMediaClient?.removeProgressListener(this)
        remoteMediaClient?.addProgressListener(this, 1000)

        // Does nothing when there is no session; the start position is passed through unchanged.
        remoteMediaClient?.load(
            MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo.build())
                .setActiveTrackIds(if (selectedTrackId != 0) longArrayOf(selectedTrackId.toLong()) else null)
                .setAutoplay(autoPlay)
                .setCurrentTime(position)
                .setCustomData(jsonData)
                .setPlaybackRate(SharedPreferencesManager.playbackSpeed.toDouble())
                .build()
        )
    }

    /**
     * Ignores sessions other than the stored one. It notifies onEndCast, reports the last video
     * position, then resets the fields to their empty sentinels so the next load does not report a
     * stale episode.
     */
    override fun onSessionEnded(session: CastSession, error: Int) {
        Logger.d("onSessionEnded")
        if (session == castSession) {
            castSession = null
            listener?.onEndCast()
            if (contentType == ContentType.VIDEO.ordinal) {
                listener?.onSendViewingStatus(
                    contentType,
                    contentId,
                    episodeId,
                    currentPosition,
                    this.totalTime
                )
            }
            contentId = -1
            episodeId = -1
            contentType = -1
            totalTime = 0
        }
    }

    override fun onSessionResumeFailed(session: CastSession, error: Int) {
        // Nothing to do here.
    }

    /**
     * A resumed session is treated the same as a newly started one.
     */
    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
        Logger.d("onSessionResumed")
        castSession = session
        listener?.onStartCast()
    }

    override fun onSessionResuming(session: CastSession, sessionId: String) {
        // Nothing to do here.
    }

    override fun onSessionStartFailed(session: CastSession, error: Int) {
        // Nothing to do here.
    }

    override fun onSessionStarted(session: CastSession, sessionId: String) {
        Logger.d("onSessionStarted")
        castSession = session
        listener?.onStartCast()
    }

    override fun onSessionStarting(session: CastSession) {
        // Nothing to do here.
    }

    override fun onSessionEnding(session: CastSession) {
        // Nothing to do here.
    }

    override fun onSessionSuspended(session: CastSession, reason: Int) {
        // Nothing to do here.
    }

    /**
     * Sends each receiver media error to tracking, keyed by type and reason; a null type or reason
     * becomes an empty string.
     */
    override fun onMediaError(mediaError: MediaError) {
        // TrackingLog MediaError
        TrackingLogManager.track(
            "MediaError/${mediaError.type}/${mediaError.reason}",
            "MediaError",
            listOf(mediaError.type ?: "", mediaError.reason ?: "")
        )
    }

    /**
     * Chains to the next episode. This happens only for video with continuous play on, once the
     * receiver is idle because playback finished.
     */
    override fun onStatusUpdated() {
        Logger.d("onStatusUpdated idleReason=${castSession?.remoteMediaClient?.idleReason}")
        Logger.d("onStatusUpdated playerState=${castSession?.remoteMediaClient?.playerState}")
        // 動画コンテンツの視聴中、視聴完了かつ連続再生がオンの場合
        if (contentType == ContentType.VIDEO.ordinal && SharedPreferencesManager.isContinuousPlay) {
            if (castSession?.remoteMediaClient?.idleReason == MediaStatus.IDLE_REASON_FINISHED && castSession?.remoteMediaClient?.playerState == MediaStatus.PLAYER_STATE_IDLE) {
                // Status updates can arrive several times for one finish; the flag lets only the
                // first start a fetch.
                if (episodeSwitchingFlag) return
                episodeSwitchingFlag = true
                // Three requests run in order on a background dispatcher: episode detail for the
                // next ID, play params and a play-log key for that ID. A null responseModel at any
                // step ends the chain without loading anything.
                CoroutineScope(Dispatchers.Default).launch {
                    try {
                        // 次のエピソードID取得
                        val episodeDetailChromecastApi = EpisodeDetailChromecastApi(
                            EpisodeDetailRequestModel(
                                episodeId,
                                contentType,
                                1,
                                1
                            )
                        )
                        episodeDetailChromecastApi.run()
                        val episodeDetailResponseModel = episodeDetailChromecastApi.responseModel
                        if (episodeDetailResponseModel != null) {
                            // エピソード動画再生情報補完
                            val videoPlayParamsChromecastApi = VideoPlayParamsChromecastApi(
                                VideoPlayParamsRequestModel(
                                    episodeDetailResponseModel.nextEpisodeId,
                                    false
                                )
                            )
                            videoPlayParamsChromecastApi.run()
                            val videoPlayParamsResponseModel = videoPlayParamsChromecastApi.responseModel
                            if (videoPlayParamsResponseModel != null) {
                                // 再生ログ
                                val chromecastPlaylogKeyChromecastApi =
                                    ChromecastPlaylogKeyChromecastApi(
                                        ChromecastPlaylogKeyRequestModel(
                                            contentType,
                                            episodeDetailResponseModel.nextEpisodeId
                                        )
                                    )
                                chromecastPlaylogKeyChromecastApi.run()
                                val episodePlaylogKeyResponseModel =
                                    chromecastPlaylogKeyChromecastApi.responseModel
                                if (episodePlaylogKeyResponseModel != null) {
                                    val subtitleList =
                                        mutableListOf<VideoPlayParamsItemViewModel.SubtitleItem>()
                                    videoPlayParamsResponseModel.playInfo.subtitles.forEach {
                                        subtitleList.add(
                                            VideoPlayParamsItemViewModel.SubtitleItem(
                                                it.languageName,
                                                it.languageCode,
                                                it.url
                                            )
                                        )
                                    }
                                    // Missing skip times become 0; a range of 0 to 0 never
                                    // triggers a skip, because start <= position < end cannot
                                    // hold.
                                    val skipInfoItem = VideoPlayParamsItemViewModel.SkipInfoItem(
                                        videoPlayParamsResponseModel.playInfo.skipinfo.openingStartTime
                                            ?: 0,
                                        videoPlayParamsResponseModel.playInfo.skipinfo.openingEndTime
                                            ?: 0,
                                        videoPlayParamsResponseModel.playInfo.skipinfo.endingStartTime
                                            ?: 0,
                                        videoPlayParamsResponseModel.playInfo.skipinfo.endingEndTime
                                            ?: 0
                                    )

                                    // Cleared here, just before the next episode is loaded, and
                                    // also in finally below when the fetch ends without a load.
                                    episodeSwitchingFlag = false
                                    // The load is posted to the main thread because the Cast
                                    // framework's RemoteMediaClient is used from there. It starts
                                    // at 0 with autoplay, so loadRemoteMedia reports the finished
                                    // episode before switching.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        loadRemoteMedia(
                                            0,
                                            true,
                                            videoPlayParamsResponseModel.episodeTitle,
                                            videoPlayParamsResponseModel.contentTitle,
                                            episodeDetailResponseModel.thumbnailUrl,
                                            videoPlayParamsResponseModel.playInfo.playparam.url,
                                            videoPlayParamsResponseModel.contentId,
                                            episodeDetailResponseModel.nextEpisodeId,
                                            ContentType.VIDEO.ordinal,
                                            episodePlaylogKeyResponseModel.playlogKey ?: "",
                                            subtitleList,
                                            skipInfoItem,
                                            videoPlayParamsResponseModel.playInfo.playparam.totalTime
                                        )
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Failures are only logged; playback stays on the finished episode.
                        Logger.d("onStatusUpdated: ex=${e.message}")
                    } finally {
                        // Runs on every path, including null responses and exceptions, so a failed
                        // fetch does not block later finish events.
                        episodeSwitchingFlag = false
                    }
                }
            }
        }
    }

    /**
     * Called about once a second for the registered client; it updates the stored position and
     * applies automatic skipping.
     */
    override fun onProgressUpdated(progressMs: Long, durationMs: Long) {
        Logger.d("onProgressUpdated progressMs=$progressMs durationMs=$durationMs")
        currentPosition = progressMs / 1000

        // スキップ処理を確認
        val skipInfoItem = skipInfoItem
        // Uses a local copy of skipInfoItem so the smart cast holds; skipping runs only when the
        // saved skip setting is AUTO.
        if (skipInfoItem != null && SharedPreferencesManager.skipSetting == VideoSettingViewModel.SkipDefine.AUTO.id) {
            // OP範囲であればOP終了時間に進める
            if (skipInfoItem.openingStartTime <= currentPosition && currentPosition < skipInfoItem.openingEndTime) {
                val options = MediaSeekOptions.Builder()
                    .setPosition(skipInfoItem.openingEndTime * 1000.toLong())
                    .build()
                castSession?.remoteMediaClient?.seek(options)
            }
            // ED範囲であればED終了時間に進める
            if (skipInfoItem.endingStartTime <= currentPosition && currentPosition < skipInfoItem.endingEndTime) {
                val options = MediaSeekOptions.Builder()
                    .setPosition(skipInfoItem.endingEndTime * 1000.toLong())
                    .build()
                castSession?.remoteMediaClient?.seek(options)
            }
        }
    }
}
