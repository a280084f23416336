/*
 * Queues downloads requested over EventBus and runs at most one thread at a time from each of two
 * queues: a prepare queue and a download queue. Both queues are keyed by "episodeId_contentType".
 * A RequestDownload stores the entity and queues one thread in each map. Each queue starts its
 * earliest unstarted entry only when no entry in it counts as running. End, cancel, error, delete,
 * pause and restart events update or delete rows in the database, drop keys from both maps, start
 * the next entry and post a matching End event. Events arrive only between onBind and onUnbind,
 * while the service is registered with the default EventBus.
 */
package com.oblara.ttfc.data.database

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Messenger
import com.oblara.ttfc.data.database.entity.DownloadEntity
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.NetworkChecker
import com.oblara.ttfc.util.SharedPreferencesManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * This is a bound service that schedules downloads from EventBus events. Both queues are
 * companion-level, so they are shared by every instance, and entries start in insertion order.
 * Every read or change of them, by the handlers below or on the download and prepare threads,
 * holds the companion object's lock, so the handlers also run one at a time.
 */
class DownloadService : Service() {
    /**
     * Both maps keep insertion order, so the scans in startThread and startPrepareThread pick the
     * earliest queued key first. Storing a key that is already present keeps its old position.
     * Being companion-level, the maps and their threads outlive any one service instance, and the
     * handlers lock this companion object.
     */
    companion object {
        // 準備スレッドのキュー（キーは "episodeId_contentType"）
        val prepareThreadList = LinkedHashMap<String, DownloadThread>()
        // ダウンロードスレッドのキュー（キーは "episodeId_contentType"）
        val threadList = LinkedHashMap<String, DownloadThread>()
    }

    /**
     * Created in onBind around handler; its binder is what bound clients hold, and binding is also
     * what keeps the EventBus subscription active.
     */
    private var mServiceMessenger: Messenger? = null
    // DownloadServiceのハンドラ
    private val handler: Handler = Handler()

    override fun onCreate() {
        Logger.d("DownloadService : onCreate() start !! ")

        super.onCreate()
    }

    override fun onDestroy() {
        Logger.d("DownloadService : onDestroy() start !! ")
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        Logger.d("DownloadService : onBind() start !! ")

        // Registering the same subscriber twice makes EventBus throw, so repeated binds check
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mServiceMessenger = Messenger(handler)
        return mServiceMessenger!!.binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Logger.d("DownloadService : onUnbind() start !! ")

        // Only the subscription ends here: threads already queued or running in the companion maps
        // are left as they are.
        EventBus.getDefault().unregister(this)
        return super.onUnbind(intent)
    }

    /**
     * The prepare entry is added before the download entry. Any exception from either call is
     * logged and turned into a ThreadEndCancelDelete for the entity, so the cancel handler removes
     * its keys and stored data.
     */
    @Subscribe
    fun onEventRequestDownload(dlEvent: DownloadEvent.RequestDownload): Unit = synchronized(DownloadService) {
        Logger.d("DownloadService : onEventRequestDownload() start !! ")

        // クラッシュ対策
        try {
            addNewPrepareThread(dlEvent.entity)
            addNewDownloadThread(dlEvent.entity)
        } catch (e : Exception) {
            Logger.e(e, "onEventRequestDownload")
            // 例外発生の為、ダウンロード中断メッセージを送信
            EventBus.getDefault().post(DownloadEvent.ThreadEndCancelDelete(dlEvent.entity))
        }
    }

    /**
     * Returns without inserting or notifying when either map holds a thread for the key that is
     * not TERMINATED, including one still NEW and waiting. A repeated request for a queued episode
     * is therefore ignored. For episode 12 with contentType 3 the key is "12_3".
     */
    private fun addNewPrepareThread(downloadEntity: DownloadEntity) {
        Logger.d("DownloadService : addNewPrepareThread() start !! ")

        val key = "${downloadEntity.episodeId}_${downloadEntity.contentType}"

        if (null != threadList[key] && threadList[key]?.state != Thread.State.TERMINATED) {
            return
        }

        if (null != prepareThreadList[key] && prepareThreadList[key]?.state != Thread.State.TERMINATED) {
            return
        }

        val context = applicationContext

        // ダウンロードされてないか整合性チェック
        val thread = DownloadPrepareThread(downloadEntity, context, false, true)

        val database = DownloadDatabase.instance
        database!!.downloadDao().insert(downloadEntity)

        // 状態プログレス通知
        DownloadDatabase.instance?.let {
            if (null != it.downloadDao()) {
                // A new entity is built with only these five fields, so NoticeProgress listeners
                // get a separate object rather than the instance the threads hold.
                val dlEntity = DownloadEntity()
                dlEntity.contentId = downloadEntity.contentId
                dlEntity.contentType = downloadEntity.contentType
                dlEntity.episodeId = downloadEntity.episodeId
                dlEntity.downloadStatus = downloadEntity.downloadStatus
                dlEntity.downloadProgress = downloadEntity.downloadProgress

                EventBus.getDefault().post(DownloadEvent.NoticeProgress(dlEntity))
            }
        }

        // A TERMINATED entry under the same key is replaced in place and keeps its original queue
        // position.
        prepareThreadList[key] = thread
        startPrepareThread()
    }

    /**
     * Checks only threadList. If addNewPrepareThread returned early because of a live prepare
     * thread, a download thread is still queued here when the download entry is absent or
     * TERMINATED.
     */
    private fun addNewDownloadThread(downloadEntity: DownloadEntity) {
        Logger.d("DownloadService : addNewDownloadThread() start !! ")

        val key = "${downloadEntity.episodeId}_${downloadEntity.contentType}"

        // 既に既存のスレッドが存在して、かつTERMINATED以外(NEW, RUNNABLE, BLOCKED, WAITING, TIMED_WAITING)の場合はスレッドの終了を待つ
        if (null != threadList[key]) {
            if (threadList[key]?.state != Thread.State.TERMINATED) {
                return
            }
        }


        val context = applicationContext

        // 本ダウンロードスレッドを追加
        val thread = DownloadThread(downloadEntity, context, false, true)
        threadList[key] = thread

        // false means a normal request: the new entry starts only when no other download counts as
        // running.
        startThread(false)
    }

    /**
     * Starts at most one download thread per call. Running means started (not NEW), not paused and
     * not cancelled. The candidate is the first NEW entry in insertion order, whatever its pause
     * or cancel flags. With nextStart false the candidate starts only when nothing is running;
     * with true it starts regardless. Example: A RUNNABLE, B NEW, C NEW: a normal call starts
     * nothing, and a nextStart call starts B. Exceptions, such as starting a thread twice, are
     * only logged.
     */
    private fun startThread(nextStart: Boolean) {
        Logger.d("DownloadService : startThread() start !! : nextStart = $nextStart ")

        try {
            // An empty map skips the cleanup as well as the scan.
            if (threadList.size > 0) {
                // TERMINATED のスレッドを除外, pause以外
                terminateThread()

                // 空いてたら次のキューデータからダウンロード 順番は入れた順にダウンロードとする
                var nextStartEpisodeId = ""
                var isDownloading = false
                val ite = threadList.keys.iterator()
                while (ite.hasNext()) {
                    val key = ite.next()

                    // A cancelled or paused thread that is still alive does not count as running,
                    // so it does not hold back the next entry.
                    threadList[key].let {
                        if (it != null) {
                            Logger.d ("DownloadService : startThread() : key = " + key + ", it.state = " + it.state + " it.isPause = " + it.isPause + " it.isCancel = " + it.isCancel)

                            // A thread counts as running only if it has started and is neither
                            // paused nor cancelled. Only a thread not yet started can be picked as the next entry.
                            if (it.state != Thread.State.NEW && !it.isPause && !it.isCancel) {
                                isDownloading = true
                            } else {
                                if (nextStartEpisodeId == "" && it.state == Thread.State.NEW) {
                                    nextStartEpisodeId = key
                                }
                            }
                        }
                    }
                }

                // Only the requirement that nothing else is running differs between the two
                // branches. Both start the same candidate.
                if (!nextStart) {
                    // 通常リクエストでは、ダウンロード中データが１つもない場合、キューデータの一番最初のデータからダウンロード開始
                    if (!isDownloading && nextStartEpisodeId != "") {
                        threadList[nextStartEpisodeId].let {
                            it?.start()

                            Logger.d("DownloadService : startThread() : nextStartEpisodeId = " + nextStartEpisodeId + " ")
                        }
                    }
                } else {
                    // 次のスレッドを開始リクエスト来た場合は、キューに存在だけ判断して即次を開始させる
                    if (nextStartEpisodeId != "") {
                        threadList[nextStartEpisodeId].let {
                            it?.start()

                            Logger.d("DownloadService : startThread() : nextStartEpisodeId = " + nextStartEpisodeId + " ")
                        }
                    }
                }
            }
        }
        catch (e : Exception) {
            Logger.d ("DownloadService : startThread() : ex = " + e.message + " ")
        }
    }

    /**
     * Unlike startThread, eligibility here also depends on the entity's downloadStatus, read from
     * the entity each thread holds at scan time. A started entry counts as running unless its
     * status is WAIT or ERROR. The candidate must be NEW and have a status other than WAIT or
     * ERROR. There is no nextStart variant: a prepare thread starts only when none counts as
     * running.
     */
    private fun startPrepareThread() {
        Logger.d("DownloadService : startPrepareThread() start !!")

        try {
            if (prepareThreadList.size > 0) {
                // TERMINATED のスレッドを除外, pause以外
                terminateThread()

                // 空いてたら次のキューデータからダウンロード 順番は入れた順にダウンロードとする
                var nextStartEpisodeId = ""
                var isDownloading = false
                val ite = prepareThreadList.keys.iterator()
                while (ite.hasNext()) {
                    val key = ite.next()

                    prepareThreadList[key].let {
                        if (it != null) {
                            // WAIT・ERROR状態のデータは実行中とも次の開始対象ともみなさない
                            val status = it.downloadEntity.downloadStatus
                            Logger.d ("DownloadService : startPrepareThread() : key = " + key + ", it.state = " + it.state + " it.downloadStatus = " + DownloadStatus.getStatus(status))

                            if (it.state != Thread.State.NEW && status != DownloadStatus.WAIT.type && status != DownloadStatus.ERROR.type) {
                                isDownloading = true
                            } else {
                                if (nextStartEpisodeId == "" && status != DownloadStatus.WAIT.type && status != DownloadStatus.ERROR.type) {
                                    nextStartEpisodeId = key
                                }
                            }
                        }
                    }
                }

                // 実行中の準備スレッドが無い場合のみ開始する
                if (!isDownloading && nextStartEpisodeId != "") {
                    prepareThreadList[nextStartEpisodeId].let {
                        it?.start()

                        Logger.d("DownloadService : startPrepareThread() : nextStartEpisodeId = " + nextStartEpisodeId + " ")
                    }
                }
            }
        }
        catch (e : Exception) {
            Logger.d ("DownloadService : startPrepareThread() : ex = " + e.message + " ")
        }
    }

    /**
     * Keys are collected first and removed after the scan, because removing from the map while
     * iterating its key set would throw ConcurrentModificationException. TERMINATED threads marked
     * paused are kept, so their key stays queued and addNewDownloadThread can replace them in
     * place.
     */
    private fun terminateThread() {
        Logger.d("DownloadService : terminateThread() start !! : threadList.size = " + threadList.size + " ")

        // TERMINATED のスレッドを除外
        val deleteKeyList = ArrayList<String>()
        for (key in threadList.keys) {
            val thread = threadList[key]
            if (thread != null && thread.state == Thread.State.TERMINATED && !thread.isPause) {
                deleteKeyList.add(key)
            }
        }

        for (key in deleteKeyList) {
            threadList.remove(key)
            prepareThreadList.remove(key)
            Logger.d("DownloadService : terminateThread() : terminate key = " + key + " ")
        }
    }

    /**
     * Only advances the prepare queue. The finished entry stays in prepareThreadList.
     */
    @Subscribe
    fun onEventPrepareThreadEnd(dlEvent: DownloadEvent.PrepareThreadEnd): Unit = synchronized(DownloadService) {
        Logger.d("DownloadService : onEventPrepareThreadEnd() start !! : episodeId = " + dlEvent.entity.episodeId)

        startPrepareThread()
    }

    /**
     * Records one finished episode in the aggregate downloadAll row. finishDownloadCount is raised
     * by one but never past allDownloadCount. The row is updated, then deleted once both counts
     * match. Example: all 3, finish 2 becomes 3, is saved and then deleted. The finished download
     * entry leaves threadList only if its thread is already TERMINATED when startThread's cleanup
     * runs.
     */
    @Subscribe
    fun onEventThreadEndDownload(dlEvent: DownloadEvent.ThreadEndDownload): Unit = synchronized(DownloadService) {
        Logger.d("DownloadService : onEventThreadEndDownload() start !! : episodeId = " + dlEvent.entity.episodeId)

        // When playlistId is -1 the row is looked up by contentId; otherwise contentId -1 is used
        // together with the playlist id.
        val contentId = if (dlEvent.entity.playlistId == -1) dlEvent.entity.contentId else -1

        val database = DownloadDatabase.instance
        var downloadAll = database!!.downloadAllDao().findByPrimaryKey(dlEvent.entity.contentType, contentId, dlEvent.entity.playlistId)
        if (downloadAll != null) {
            if (downloadAll.finishDownloadCount + 1 <= downloadAll.allDownloadCount) {
                downloadAll.finishDownloadCount = downloadAll.finishDownloadCount + 1
            }
            database.downloadAllDao().update(downloadAll)

            if (downloadAll.finishDownloadCount == downloadAll.allDownloadCount) {
                // 全ダウンロードが完了した
                DownloadDatabase.instance!!.downloadAllDao().delete(downloadAll.contentType, downloadAll.contentId, downloadAll.playlistId)
            }
        } else {
            // 事前で挿入される為、Nullは無視する
            downloadAll = null
        }

        // リソースダウンロードが完了したとしても、ここでは完了ステータスに移行しない

        // 次のスレッドを開始させる
        startThread(true)

        // Posted after the next thread was started. It carries the same entity plus the aggregate
        // row, which may already be deleted from the database, or null when no row was found.
        EventBus.getDefault().post(DownloadEvent.EndDownload(dlEvent.entity, downloadAll))
    }

    /**
     * Drops the whole aggregate row rather than counting down. It deletes stored data for this
     * single episode and removes the key from both maps, then starts the next download with the
     * normal rule.
     */
    @Subscribe
    fun onEventThreadEndCancelDelete(dlEvent: DownloadEvent.ThreadEndCancelDelete): Unit = synchronized(DownloadService) {
        Logger.d("DownloadService : onEventThreadEndCancelDelete() start !! ")

        val contentId = if (dlEvent.entity.playlistId == -1) dlEvent.entity.contentId else -1

        val database = DownloadDatabase.instance
        val downloadAll = database!!.downloadAllDao().findByPrimaryKey(dlEvent.entity.contentType, contentId, dlEvent.entity.playlistId)
        if (downloadAll != null) {
            database.downloadAllDao().delete(downloadAll.contentType, downloadAll.contentId, downloadAll.playlistId)
        }

        val deleteList = ArrayList<Int>()
        deleteList.add(dlEvent.entity.episodeId)

        DownloadUtil.deleteDownloadData(applicationContext, dlEvent.entity.contentType, deleteList)

        val key = "${dlEvent.entity.episodeId}_${dlEvent.entity.contentType}"
        // Removed before startThread so the cancelled entry can neither count as running nor be
        // picked as the candidate.
        threadList.remove(key)
        prepareThreadList.remove(key)

        // 次のスレッドを開始させる
        startThread(false)

        EventBus.getDefault().post(DownloadEvent.EndCancelDelete(dlEvent.entity))
    }

    /**
     * Cleans up like the cancel handler: the aggregate row goes, this episode's data is deleted,
     * and the key leaves both maps. On a file write error every other queued download is also
     * dropped, and neither queue is advanced. Otherwise both queues try to start their next entry.
     */
    @Subscribe
    fun onEventThreadEndError(dlEvent: DownloadEvent.ThreadEndError): Unit = synchronized(DownloadService) {
        Logger.d("DownloadService : onEventThreadEndError() start !! : episodeId = " + dlEvent.entity.episodeId)

        val contentId = if (dlEvent.entity.playlistId == -1) dlEvent.entity.contentId else -1

        val database = DownloadDatabase.instance
        val downloadAll = database!!.downloadAllDao().findByPrimaryKey(dlEvent.entity.contentType, contentId, dlEvent.entity.playlistId)
        if (downloadAll != null) {
            database.downloadAllDao().delete(downloadAll.contentType, downloadAll.contentId, downloadAll.playlistId)
        }

        val deleteList = ArrayList<Int>()
        deleteList.add(dlEvent.entity.episodeId)

        DownloadUtil.deleteDownloadData(applicationContext, dlEvent.entity.contentType, deleteList)

        val key = "${dlEvent.entity.episodeId}_${dlEvent.entity.contentType}"
        // Read before the removal below, which discards the thread. A missing entry gives null,
        // which the true == check treats as no write error.
        val isFileWriteError = threadList[key]?.isFileWriteError
        threadList.remove(key)
        prepareThreadList.remove(key)

        // ファイル書き込みエラーの場合は、残りのダウンロードも全て中断する
        if (true == isFileWriteError) {
            // For each remaining entry, the data is deleted, EndCancelDelete is posted, and the
            // key is collected. Keys are removed after the loop so the map is not changed while
            // being iterated. The threads themselves are not stopped or flagged here.
            val validKeyList = ArrayList<String>()
            val ite = threadList.entries.iterator()
            while (ite.hasNext()) {
                val mapItem = ite.next()

                val contentType = mapItem.value.downloadEntity.contentType
                val episodeId = mapItem.value.downloadEntity.episodeId

                val delList = ArrayList<Int>()
                delList.add(episodeId)

                DownloadUtil.deleteDownloadData(applicationContext, contentType, delList)

                validKeyList.add("${episodeId}_${contentType}")

                EventBus.getDefault().post(DownloadEvent.EndCancelDelete(mapItem.value.downloadEntity))
            }

            for (validKey in validKeyList) {
                threadList.remove(validKey)
                prepareThreadList.remove(validKey)
            }
        }
        else {
            // 次のスレッドを開始させる
            startPrepareThread()
            startThread(false)
        }

        // エンティティにエラーメッセージが無い場合は、イベントのエラーメッセージを設定する
        if ((dlEvent.entity.errorMessage.length == 0) && dlEvent.errorMessage.length > 0){
            dlEvent.entity.errorMessage = dlEvent.errorMessage
        }
        EventBus.getDefault().post(DownloadEvent.EndError(dlEvent.entity))
    }

    /**
     * Does nothing when no row exists for the episode. For a live thread it only posts
     * ThreadCancel and leaves the maps unchanged. A NEW entry is not alive, so it goes down the
     * second path.
     */
    @Subscribe
    fun onEventRequestDelete(dlEvent: DownloadEvent.RequestDelete): Unit = synchronized(DownloadService) {
        Logger.d("DownloadService : onEventRequestDelete() start !! ")

        val database = DownloadDatabase.instance
        val downloadEntity = database!!.downloadDao().findByPrimaryKey(dlEvent.entity.contentType, dlEvent.entity.episodeId)
        if (downloadEntity == null) {
            return
        }

        val key = "${dlEvent.entity.episodeId}_${dlEvent.entity.contentType}"

        if (null != threadList[key] && threadList[key]!!.isAlive) {
            // キャンセルメッセージを送信し、ダウンロード中断
            EventBus.getDefault().post(DownloadEvent.ThreadCancel(dlEvent.entity))

            return
        }

        // スレッドが動いていない場合は、キャンセル扱いにして削除完了処理へ
        Thread {
            // Only the map read holds the lock; the isCancel flag is set after it is released.
            synchronized(DownloadService) { threadList[key] }.let {
                if (it != null) {
                    it.isCancel = true
                }
            }
            EventBus.getDefault().post(DownloadEvent.ThreadEndCancelDelete(dlEvent.entity))
        }.start()
    }

    /**
     * Does nothing when no row exists. Only a live thread is sent ThreadPause, and the entry stays
     * in both maps so it keeps its key and queue position.
     */
    @Subscribe
    fun onEventRequestPause(dlEvent: DownloadEvent.RequestPause): Unit = synchronized(DownloadService) {
        Logger.d("DownloadService : onEventRequestPause() start !! ")

        val database = DownloadDatabase.instance
        val downloadEntity = database!!.downloadDao().findByPrimaryKey(dlEvent.entity.contentType, dlEvent.entity.episodeId)
        if (downloadEntity == null) {
            return
        }

        val key = "${dlEvent.entity.episodeId}_${dlEvent.entity.contentType}"
        if (null != threadList[key] && threadList[key]!!.isAlive) {
            // ポーズメッセージを送信し、ダウンロード中断
            EventBus.getDefault().post(DownloadEvent.ThreadPause(dlEvent.entity))
        }

        // pause ではリストから削除せず、次の予約ダウンロードを走らせる
        startThread(true)
    }

    /**
     * Re-queues interrupted work from the database: DURING entities first, then WAIT and PREPARE,
     * so DURING ones take earlier positions for new keys. An entity whose wifiOnly setting
     * NetworkChecker.enableWifiDownload rejects is saved with PAUSE status instead. Keys that
     * already have a live thread are skipped inside the add methods.
     */
    @Subscribe
    fun onEventRequestRestart(dlEvent: DownloadEvent.RequestRestart): Unit = synchronized(DownloadService) {
        Logger.d("DownloadService : onEventRequestRestart() start !! ")

        try {

            val entityList = ArrayList<DownloadEntity>()

            val database = DownloadDatabase.instance
            val downloadDao = database!!.downloadDao()

            var pause = false

            // リスタート実行中のデータ再度追加
            var downloadEntityList = downloadDao.findByDownloadStatus(DownloadStatus.DURING.type)
            downloadEntityList?.let {
                val ite = it.iterator()
                while (ite.hasNext()) {
                    val downloadEntity = ite.next()

                    // Queries return null-tolerant lists; a null result skips the whole block.
                    if (!NetworkChecker.enableWifiDownload(downloadEntity.wifiOnly))
                    {
                        // ステータスを強制的にPAUSEへ変更
                        downloadDao.update(downloadEntity.apply { downloadStatus = DownloadStatus.PAUSE.ordinal })
                        pause = true
                    }
                    else {
                        entityList.add(downloadEntity)
                    }
                }

                Logger.d("onEventRequestRestart() : status = DURING, entityList.size = " + it.size)
            }

            var targetList = ArrayList<Int>()
            targetList.add(DownloadStatus.WAIT.type)
            targetList.add(DownloadStatus.PREPARE.type)

            // リスタート実行中のデータ再度追加
            downloadEntityList = downloadDao.findByDownloadStatus(targetList)
            downloadEntityList?.let {
                val ite = it.iterator()
                while (ite.hasNext()) {
                    val downloadEntity = ite.next()

                    if (!NetworkChecker.enableWifiDownload(downloadEntity.wifiOnly))
                    {
                        // ステータスを強制的にPAUSEへ変更
                        downloadDao.update(downloadEntity.apply { downloadStatus = DownloadStatus.PAUSE.ordinal })
                        pause = true
                    }
                    else {
                        entityList.add(downloadEntity)
                    }
                }

                Logger.d("onEventRequestRestart() : status = WAIT and PREPARE, entityList.size = " + it.size)
            }

            val ite = entityList.iterator()
            while (ite.hasNext()) {
                val downloadEntity = ite.next()

                // Only PREPARE entities get a prepare thread again; every accepted entity gets a
                // download thread.
                if (downloadEntity.downloadStatus == DownloadStatus.PREPARE.type) {
                    addNewPrepareThread(downloadEntity)
                }

                addNewDownloadThread(downloadEntity)
            }

            if (!pause) {
                // Set only when no entity had to be forced to PAUSE. An exception part-way is
                // logged, and entries already queued stay queued.
                SharedPreferencesManager.downloadRestarted = true
            }
        } catch(e : Exception) {
            Logger.e(e, "onEventRequestRestart")
        }
    }
}
