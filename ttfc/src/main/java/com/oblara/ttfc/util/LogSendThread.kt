/*
 * Drains locally queued logs on a background thread: first the npf log table, then the tracking
 * logs, both from LogDatabase, then the pending viewing-status records from
 * ViewingStatusLogDatabase. Each row is passed to its send call and deleted right after, so a row
 * leaves its store only when its call returns without throwing. One lock shared by all instances
 * lets only one drain run at a time.
 */
package com.oblara.ttfc.util

import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.database.LogDatabase
import com.oblara.ttfc.data.database.ViewingStatusLogDatabase

/**
 * LogSendThread
 */

class LogSendThread : Thread() {

    companion object {
        /** ロックオブジェクト */
        private val lockObj = Any()
    }

    override fun run() {

        Logger.d("LogSendThread run() start !! ")

        synchronized(lockObj){
            try {
                //npf
                val npfDBinitialize = LogDatabase.getInstance()!!
                val npfLogDao = npfDBinitialize.npfLogDao()
                val npfLogList = npfLogDao.findAll()

                var npfCnt = 0
                // Null entities are skipped and not counted, so npfCnt counts only rows that were
                // sent and then deleted.
                npfLogList?.apply {
                    for (entity in this) {
                        entity?.apply {
                            NpfLogManager.sendLog(this.c, this.p, this.k, this.key)
                            npfLogDao.delete(this.uid)
                            npfCnt++
                        }
                    }
                }
                Logger.d("LogSendThread run() : NpfLog send count = ${npfCnt} ")

                //トラッキングログ
                val logDBInitialize = LogDatabase.getInstance()!!

                val trackingLogDao = logDBInitialize.trackingLogDao()
                val trackingLogList = trackingLogDao.findAll()
                trackingLogList?.apply {
                    for (entity in this) {
                        entity?.apply {
                            TrackingLogManager.sendLoghouse(detail, summary, param)
                            trackingLogDao.delete(this.uid)
                        }
                    }
                }

                //視聴状況ログ
                val viewingStatusDBInitialize = ViewingStatusLogDatabase.getInstance()!!
                val sendViewingStatusDao = viewingStatusDBInitialize.sendViewingStatusDao()
                val viewingStatusLogList = sendViewingStatusDao.findAll()
                viewingStatusLogList?.apply {
                    for (entity in this) {

                        entity?.apply {
                            ApiManager.requestSendViewingStatus(
                                this.contentType,
                                this.contentId,
                                this.episodeId,
                                this.currentTime.toInt(),
                                this.viewedPercentage,
                                true
                            )
                            // Unlike the two stores above, these rows are removed by content type
                            // and episode instead of by uid.
                            sendViewingStatusDao.delete(this.contentType, this.episodeId)
                        }
                    }
                }
            }catch (e: Exception){
                // Any exception ends the whole drain at that point, so rows not yet deleted stay
                // queued for the next run, including every row in the stores after the failing
                // one.
                Logger.e(e, "LogSendThread run()")
            }
        }
        Logger.d("LogSendThread run() end !! ")
    }
}
