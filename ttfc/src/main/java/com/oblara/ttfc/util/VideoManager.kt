/*
 * Keeps one ExoPlayer per scene id in a shared list, so a scene's player is built on first request
 * and reused after that. setVideoUrl loads media into an existing scene player and pauses the
 * other scenes' players. It also attaches a listener that sends a start log whenever playback
 * begins. When both times are given, it loops a time range by polling on the main looper. The
 * handler and runnable are shared across scenes, so each setVideoUrl or full release stops the
 * previous loop.
 */
package com.oblara.ttfc.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

object VideoManager {
    private val videoPlayerList: MutableList<VideoPlayer> = mutableListOf()
    private var handler: Handler? = null
    private var checkPositionRunnable: Runnable? = null

    /**
     * Builds a new player only when no entry for sceneId holds one; the new player starts as soon
     * as it has media, because playWhenReady is set before any item is loaded.
     */
    fun getExoPlayer(context: Context, sceneId: Int): ExoPlayer? {
        val videoPlayer: VideoPlayer
        val findVideoPlayer = videoPlayerList.find { it.sceneId == sceneId }
        if (findVideoPlayer?.player == null) {
            val exoPlayer = ExoPlayer.Builder(context).build()
            exoPlayer.playWhenReady = true
            exoPlayer.prepare()
            videoPlayer = VideoPlayer(sceneId, exoPlayer)
            videoPlayerList.add(videoPlayer)
        } else {
            videoPlayer = findVideoPlayer
        }
        return videoPlayer.player
    }

    fun setVideoUrl(sceneId: Int, url: String, startTime: Long?, endTime: Long?, playLogKey: String) {
        if (handler != null) {
            checkPositionRunnable?.let { handler!!.removeCallbacks(it) } ?: return
        }
        handler = null
        checkPositionRunnable = null
        // setVideoUrl never creates players, so getExoPlayer must run first for this scene or
        // every call below does nothing.
        val videoPlayer = videoPlayerList.find { it.sceneId == sceneId }
        videoPlayer?.player?.setMediaItem(MediaItem.fromUri(url))
        videoPlayer?.player?.play()
        // The listener of an earlier call for this scene goes, so a play sends one start log.
        videoPlayer?.playLogListener?.let { videoPlayer.player?.removeListener(it) }
        videoPlayer?.playLogListener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    NpfLogManager.npfLogSendStart(videoPlayer?.player, playLogKey, false)
                }
            }
        }.also { videoPlayer?.player?.addListener(it) }

        // Only one scene plays at a time: every other registered player is paused.
        for (item in videoPlayerList) {
            if (item.sceneId != sceneId) {
                item.player?.pause()
            }
        }
        if (startTime == null || endTime == null) {
            return
        }
        // Times arrive in seconds and ExoPlayer works in milliseconds, so startTime 5 seeks to
        // 5000.
        videoPlayer?.player?.seekTo(startTime * 1000)
        handler = Handler(Looper.getMainLooper())
        // Loops playback between startTime and endTime (in seconds), checking once a second
        checkPositionRunnable = object : Runnable {
            override fun run() {
                // With startTime 5 and endTime 10, a position of 10000 ms or more jumps back to
                // 5000; because the check runs once a second, playback can pass endTime by up to
                // about a second.
                val currentPosition = videoPlayer?.player?.currentPosition ?: 0
                if (currentPosition >= (endTime * 1000)) {
                    videoPlayer?.player?.seekTo(startTime * 1000)
                    videoPlayer?.player?.play()
                }
                handler?.postDelayed(this, 1000)
            }
        }
        // The first check runs at once on the calling thread, and later checks run on the main
        // looper.
        checkPositionRunnable?.run()
    }

    /**
     * A null sceneId matches no entry, so this call plays nothing.
     */
    fun play(sceneId: Int? = null) {
        var videoPlayer = videoPlayerList.find { it.sceneId == sceneId }
        videoPlayer?.player?.play()
    }

    fun pause(sceneId: Int? = null) {
        if (sceneId != null) {
            val videoPlayer = videoPlayerList.find { it.sceneId == sceneId }
            videoPlayer?.player?.pause()
        } else {
            for (videoPlayer in videoPlayerList) {
                videoPlayer.player?.pause()
            }
        }
    }

    /**
     * Releasing one scene leaves the shared loop running and sends no end log; releasing with no
     * id stops both.
     */
    fun release(sceneId: Int? = null) {
        if (sceneId != null) {
            val videoPlayer = videoPlayerList.find { it.sceneId == sceneId }
            videoPlayer?.player?.release()
            videoPlayer?.player = null
            videoPlayerList.removeIf { it.sceneId == sceneId }
        } else {
            for (videoPlayer in videoPlayerList) {
                videoPlayer.player?.release()
                videoPlayer.player = null
            }
            videoPlayerList.clear()
            if (handler != null) {
                checkPositionRunnable?.let { handler!!.removeCallbacks(it) } ?: return
            }
            handler = null
            checkPositionRunnable = null
            NpfLogManager.npfLogSendEnd()
        }
    }

    data class VideoPlayer(val sceneId: Int, var player: ExoPlayer?) {
        /** The play-log listener setVideoUrl added to player. */
        var playLogListener: Player.Listener? = null
    }
}
