package com.oblara.ttfc.util

import android.os.Handler
import android.os.Looper
import com.oblara.ttfc.data.database.LogDatabase
import com.oblara.ttfc.data.database.entity.NPFLogEntity
import com.google.android.exoplayer2.Player

/**
 * NPF play log: while a video or audio plays, one entry every [INTERVAL_MS] and one at the end,
 * each with the entry number of this play (c), the playback position in ms (p), the time in Unix
 * seconds (k) and the play-log key from the play params. Entries of downloaded plays, or made
 * offline, are kept in LogDatabase (tb_npf_log) and LogSendThread sends them later.
 */
object NpfLogManager {

    private const val INTERVAL_MS = 60_000L

    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private var player: Player? = null
    private var playLogKey = ""
    private var isDownload = false
    private var count = 0

    private val tick = object : Runnable {
        override fun run() {
            record()
            handler.postDelayed(this, INTERVAL_MS)
        }
    }

    /** Starts (or, for the same key, resumes) the log of a play. Called on the main thread. */
    fun npfLogSendStart(player: Player?, playLogKey: String, isDownload: Boolean) {
        if (playLogKey != this.playLogKey) {
            count = 0
        }
        this.player = player
        this.playLogKey = playLogKey
        this.isDownload = isDownload
        handler.removeCallbacks(tick)
        tick.run()
    }

    /** Sends the last entry of the running play and stops the log (none runs while count is 0). */
    fun npfLogSendEnd() {
        if (count == 0) {
            return
        }
        handler.removeCallbacks(tick)
        record()
        player = null
        playLogKey = ""
        count = 0
    }

    /**
     * Sends one entry to the play-log collector. The collector is an outside service that this build
     * cannot reach, so the entry goes to the app log.
     */
    fun sendLog(c: Int, p: Long, k: Long, key: String) {
        Logger.i("npf log: c=$c p=$p k=$k key=$key")
    }

    private fun record() {
        count++
        val position = player?.currentPosition ?: 0L
        val time = System.currentTimeMillis() / 1000L
        val online = NetworkChecker.isNetworkConnected()
        val dao = LogDatabase.instance?.npfLogDao()
        if ((isDownload || !online) && dao != null) {
            dao.insert(NPFLogEntity().also {
                it.c = count
                it.p = position
                it.k = time
                it.key = playLogKey
            })
        } else {
            sendLog(count, position, time, playLogKey)
        }
    }
}
