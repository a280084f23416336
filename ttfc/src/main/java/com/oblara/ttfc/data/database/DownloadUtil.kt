/*
 * Manages offline downloads of video and audio episodes. It builds download, cancel and pause
 * requests and posts them as events on the default EventBus. It keeps rows in DownloadDatabase in
 * step with the episode directories on internal storage or a removable SD card, and turns stored
 * rows into content and episode list items with formatted sizes. The listing methods read rows by
 * status, keep those whose episode directory exists, then pass them to checkDownloadData, which
 * sets DISABLE on expired entity objects. Deletion sets delFlg on each row before it removes files
 * and rows one entity at a time.
 */
package com.oblara.ttfc.data.database

import android.content.Context
import android.os.Environment
import android.os.Looper
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.database.dao.DownloadDao
import com.oblara.ttfc.data.database.entity.DownloadAllEntity
import com.oblara.ttfc.data.database.entity.DownloadEntity
import com.oblara.ttfc.data.request.AudioDownloadSyncRequestModel
import com.oblara.ttfc.data.request.DownloadSyncRequestModel
import com.oblara.ttfc.ui.viewmodel.items.DownloadItemViewModel
import com.oblara.ttfc.util.Keys
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.NetworkChecker
import com.oblara.ttfc.util.PreferenceUtils
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.TrackingLogManager
import java.io.File
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.spec.MGF1ParameterSpec
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import kotlin.math.pow
import org.greenrobot.eventbus.EventBus

/**
 * Holds no state apart from the cached KeyStore. All database access goes through
 * DownloadDatabase.getInstance(), and a null instance makes most methods do nothing or return an
 * empty result.
 */
object DownloadUtil {
    /**
     * Results of checkFileExistInternalAndExternal. Internal storage is checked first, so an
     * episode present in both places reports INTERNAL.
     */
    const val CHECK_FILE_EXIST_NONE = 0
    const val CHECK_FILE_EXIST_INTERNAL = 1
    const val CHECK_FILE_EXIST_EXTERNAL = 2

    const val FLAG_OFF = 0
    const val FLAG_ON = 1

    // Android KeyStore
    private const val keyProvider = "AndroidKeyStore"
    /**
     * The single key entry that getKeyStore creates and that both cipher getters read.
     */
    private const val alias = "jp.co.toei.TokusatsuFanClub"
    /**
     * Transformation passed to Cipher.getInstance by both cipher getters, which also pass the same
     * explicit OAEPParameterSpec.
     */
    private const val algorithm = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"

    // 容量計算用
    private val BYTE_UNITS = listOf("B", "KB", "MB", "GB", "TB")
    /**
     * Formats with thousands grouping and at most one fraction digit, so 1.5 stays 1.5 and 2.86
     * becomes 2.9.
     */
    private const val PATTERN = "#,##0.#"
    /**
     * Step between units. fileSizeFormat takes the integer part of log base 1024 of the size as
     * the index into BYTE_UNITS.
     */
    private const val UNIT = 1024.0
    /**
     * Returned by fileSizeFormat for zero or negative sizes instead of a byte count.
     */
    private const val NO_SIZE = "0KB"

    /**
     * Return codes of checkVodDownloadExist with arguments. NOT_DATA means there is no COMPLETE
     * row; NOT_FILE means a COMPLETE row exists but its episode directory does not.
     */
    const val CHECK_VOD_DOWNLOAD_PLAYABLE = 0  // 再生可能
    const val CHECK_VOD_DOWNLOAD_NOT_DATA = 1        // ダウンロードデータなし
    const val CHECK_VOD_DOWNLOAD_NOT_FILE = 2        // ファイル不整合

    /**
     * Returned by the three image URL getters when nothing is found; a getFilePath result equal to
     * it is skipped as well.
     */
    private const val noImageUrl = ""

    /**
     * Removes any "downloadedmovie" directory under the internal files directory and under the
     * root of a removable SD card. The SD path is taken without the hash directory, so that folder
     * sits beside the directory from getExternalTopDir rather than inside it.
     */
    fun deleteOldDownloadedMovieDir(context: Context){
        val internalDirPath = getFilesDirPath(context, false)
        val internalDir = File(String.format("%s/downloadedmovie", internalDirPath))

        val externalDirPath = String.format("%s/downloadedmovie", getMountedSDCardPath(context, false))
        val externalDir = if (externalDirPath.isNotEmpty()) {
            File(externalDirPath)
        } else {
            null
        }

        // Errors are printed and not rethrown, so a failed cleanup never stops the caller.
        try {
            if (internalDir.exists()) {
                recursiveDeleteFiles(internalDir)
            }
            externalDir?.let {
                if (it.exists()) {
                    recursiveDeleteFiles(it)
                }
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    /**
     * SD カードPath の取得
     */
    private fun getMountedSDCardPath(context: Context, needHashDir: Boolean): String {
        // getExternalFilesDirs can hold null entries for unavailable storage, hence the null
        // check. Only the first volume that is both mounted and removable is used, so
        // non-removable storage is never returned.
        context.getExternalFilesDirs(null).forEach {
            if (it != null && Environment.getExternalStorageState(it) == Environment.MEDIA_MOUNTED
                            && Environment.isExternalStorageRemovable(it)) {
                var dir = ""
                // With needHashDir, the hash directory from getExternalTopDir is appended, giving
                // the volume's app files path, then "/", then a hex string.
                if (needHashDir) {
                    dir = getExternalTopDir(context)
                }
                return it.path + dir
            }
        }
        // Returned when no removable volume is mounted. getFilesDirPath passes this empty path on
        // unchanged for the external case.
        return ""
    }

    /**
     * Path の取得
     */
    fun getFilesDirPath(context: Context, isExternal: Boolean): String {
        var retPath = ""
        if (!isExternal) {
            retPath = context.applicationContext.filesDir.path
        } else {
            retPath = getMountedSDCardPath(context, true)
        }
        Logger.d("getFilesDirPath() : retPath = " + retPath)
        return retPath
    }

    // 保存先のハッシュディレクトリ取得
    fun getExternalTopDir(context: Context): String {
        if (SharedPreferencesManager.downloadExternalStorageTopDir.isBlank()) {
            val uuid = UUID.randomUUID()
            val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
            // BigInteger with signum 1 reads the digest bytes as a positive number, so no minus
            // sign appears. Leading zero bytes of the digest drop out of the hex text, down to a
            // minimum of four digits.
            SharedPreferencesManager.downloadExternalStorageTopDir = String.format("%04x", BigInteger(1, digest.digest(uuid.toString().toByteArray())))
            // The leading "/" lets getMountedSDCardPath append the value straight to a volume
            // path.
            SharedPreferencesManager.downloadExternalStorageTopDir = "/" + SharedPreferencesManager.downloadExternalStorageTopDir
            PreferenceUtils.setStringPreference(context, Keys.DOWNLOAD_EXTERNAL_STORAGE_TOP_DIR, value = SharedPreferencesManager.downloadExternalStorageTopDir)
        }
        Logger.d("getExternalTopDir() : dir = " + SharedPreferencesManager.downloadExternalStorageTopDir)
        return SharedPreferencesManager.downloadExternalStorageTopDir
    }

    // 再生不能データを更新します。
    fun disableDownloadData(context: Context, contentType: Int, disableDataList: List<Int>) {
        Logger.d("disableDownloadData() start !! : disableDataList.size = " + disableDataList.size)
        for(disableData in disableDataList){
            val downloadDatabase = DownloadDatabase.getInstance()
            downloadDatabase?.let {
                val downloadDao = it.downloadDao()
                downloadDao?.let {
                    val downloadEntity = downloadDao?.findByPrimaryKey(contentType, disableData)
                    downloadEntity?.let { entity ->
                        entity.downloadStatus = DownloadStatus.DISABLE.ordinal
                        downloadDao?.update(entity)
                    }
                }
            }
        }
    }

    // DB データ削除
    fun deleteDownloadData(context: Context, contentType: Int, deleteDataList: List<Int>) {
        Logger.d("deleteDownloadData() start !! : deleteDataList.size = " + deleteDataList.size)
        val deleteList = ArrayList<DownloadEntity>()
        for(deleteData in deleteDataList) {
            val downloadDatabase: DownloadDatabase? = DownloadDatabase.getInstance()
            downloadDatabase?.let { downloadDatabase ->
                val downloadDao = downloadDatabase.downloadDao()
                downloadDao?.let { downloadDao ->
                    downloadDao?.findByPrimaryKeyIncludingDelflg(contentType, deleteData)?.let { deleteEntity ->
                        if (deleteEntity.delFlg != 1) {
                            deleteEntity.delFlg = 1
                            downloadDao.update(deleteEntity)
                        }
                        deleteList.add(deleteEntity)
                    }
                }
            }
        }
        for(deleteEntity in deleteList){
            try {
                Logger.d("deleteDownloadData() : deleteEntity.episodeId = " + deleteEntity.episodeId + " ")
                // The row's external flag (1 for SD card) picks which storage the episode
                // directory path is built for.
                val external = deleteEntity.external == 1
                deleteDownloadData(context, deleteEntity.contentType, deleteEntity.contentId, deleteEntity.episodeId, external)
            } catch (e: Exception) {
                Logger.e(e, "delete download data and file")
            }
        }
    }

    // DB データ削除
    fun deleteDownloadData(context: Context, contentType: Int, contentId: Int) {
        Logger.d("deleteDownloadData() start !! : contentId = " + contentId)
        val deleteList = ArrayList<DownloadEntity>()
        val downloadDatabase = DownloadDatabase.getInstance()
        downloadDatabase?.let { downloadDatabase ->
            val downloadDao = downloadDatabase.downloadDao()
            downloadDao?.let { downloadDao ->
                downloadDao.findByContentId(contentType, contentId)?.let { deleteDataList ->
                    for (deleteData in deleteDataList){
                        if (deleteData.delFlg != 1) {
                            deleteData.delFlg = 1
                            downloadDao.update(deleteData)
                        }
                        deleteList.add(deleteData)
                    }
                }
            }
        }
        for(deleteEntity in deleteList){
            try {
                Logger.d("deleteDownloadData() : deleteEntity.episodeId = " + deleteEntity.episodeId + " ")
                val external = deleteEntity.external == 1
                deleteDownloadData(context, deleteEntity.contentType, deleteEntity.contentId, deleteEntity.episodeId, external)
            } catch (e: Exception) {
                Logger.e(e, "delete download data and file")
            }
        }
    }

    // DB データ削除
    fun deleteDownloadData(context: Context, contentType: Int, contentId: Int, episodeId: Int, isExternal: Boolean) {
        val downloadVodDir = DownloadThread.makeVodDownloadDir(context, contentType, episodeId, isExternal)
        val downloadDirVodDir: File = File(downloadVodDir)
        if (downloadDirVodDir.exists()) {
            recursiveDeleteFiles(downloadDirVodDir)
        }

        val downloadDatabase = DownloadDatabase.getInstance()
        downloadDatabase?.let { downloadDatabase ->
            downloadDatabase.downloadDao().delete(contentType, episodeId)

            // 同じコンテンツがないならフォルダも削除
            if (-1 != contentId){
                // The lookup runs after the row delete, so the removed episode no longer counts.
                // Deleting three episodes of one content one by one removes the content folder
                // only on the third call.
                val entities = downloadDatabase.downloadDao().findByContentId(contentType, contentId)
                if(entities.isNullOrEmpty()){
                    val contentDir = DownloadThread.makeContentDir(context, contentType, contentId, isExternal)
                    val dir: File = File(contentDir)
                    if (dir.exists()) {
                        recursiveDeleteFiles(dir)
                    }

                    val genreDir = DownloadThread.makeGenreDir(context, contentType, contentId, isExternal)
                    val gdir: File = File(genreDir)
                    if (gdir.exists()) {
                        recursiveDeleteFiles(gdir)
                    }
                }
            }
        }
    }

    /**
     * Clears every content that getAllDownloadContent lists, one content at a time. A content
     * whose rows were all dropped by that method's file check is not touched by this call.
     */
    fun deleteDownloadData(context: Context) {
        Logger.d("deleteDownloadData() start !!")
        getAllDownloadContent(context).also { list ->
            list.forEach { item ->
                Logger.d("deleteDownloadData() contentType = " + item.contentType + " contentId = " + item.contentId)
                deleteDownloadData(context, item.contentType, item.contentId)
            }
        }
    }

    /**
     * Restarts an episode's validity. A null memberLimitDate becomes an empty string, and the
     * larger of downloadLimit and expirationDate (null counts as 0) is stored divided by 1000. For
     * example, 172800000 with no expirationDate stores 172800, which checkDownloadData adds to
     * downloadDateUnix as seconds.
     */
    fun refreshDownloadData(contentType: Int, episodeId: Int, memberLimitDate: String?, downloadLimit: Long, expirationDate: Long?) {
        Logger.d("disableDownloadData() start !! : contentType = " + contentType + " episodeId = " + episodeId)
        val downloadDatabase = DownloadDatabase.getInstance()
        downloadDatabase?.let { downloadDatabase ->
            // ダウンロード日時リセット
            downloadDatabase.downloadDao().findByPrimaryKey(contentType, episodeId)?.let { downloadEntity ->
                downloadEntity.memberLimitDate = memberLimitDate ?: ""
                downloadEntity.downloadLimit = if (downloadLimit > (expirationDate ?: 0)) {
                    (downloadLimit / 1000)
                } else {
                    (expirationDate ?: 0) / 1000
                }
                // Both time fields are reset together. The Unix seconds below are what
                // checkDownloadData uses for the expiry math.
                downloadEntity.downloadDate = getLocalDateTime()
                downloadEntity.downloadDateUnix = (System.currentTimeMillis() / 1000)
                downloadDatabase.downloadDao().update(downloadEntity)
            }
        }
    }

    /**
     * ダウンロード状況を同期するリクエストを送ります。
     */
    fun requestDownloadSync() {
        val downloadDatabase = DownloadDatabase.getInstance()
        val findDownloadEpisode = downloadDatabase?.downloadDao()?.findByDownloadStatus(
            arrayListOf(
                DownloadStatus.DISABLE.type,
                DownloadStatus.DURING.type,
                DownloadStatus.COMPLETE.type,
                DownloadStatus.WAIT.type,
                DownloadStatus.CANCEL.type,
                DownloadStatus.PAUSE.type,
                DownloadStatus.ERROR.type
            )
        ) ?: listOf()

        val syncList: ArrayList<DownloadSyncRequestModel.Episode> = ArrayList()
        findDownloadEpisode.forEach {
            // contentType is compared with the ContentType ordinal, so rows hold the enum's
            // ordinal value.
            if (it.contentType == ContentType.VIDEO.ordinal) {
                syncList.add(DownloadSyncRequestModel.Episode(it.contentId, it.episodeId))
            }
        }
        ApiManager.requestDownloadSync(syncList)
    }

    /**
     * Audio counterpart of requestDownloadSync: the same status list, filtered to the AUDIO
     * ordinal and sent through the audio sync call.
     */
    fun requestAudioDownloadSync() {
        val downloadDatabase = DownloadDatabase.getInstance()
        val findDownloadEpisode = downloadDatabase?.downloadDao()?.findByDownloadStatus(
            arrayListOf(
                DownloadStatus.DISABLE.type,
                DownloadStatus.DURING.type,
                DownloadStatus.COMPLETE.type,
                DownloadStatus.WAIT.type,
                DownloadStatus.CANCEL.type,
                DownloadStatus.PAUSE.type,
                DownloadStatus.ERROR.type
            )
        ) ?: listOf()

        val syncList: ArrayList<AudioDownloadSyncRequestModel.Episode> = ArrayList()
        findDownloadEpisode.forEach {
            if (it.contentType == ContentType.AUDIO.ordinal) {
                syncList.add(AudioDownloadSyncRequestModel.Episode(it.contentId, it.episodeId))
            }
        }
        ApiManager.requestAudioDownloadSync(syncList)
    }

    /**
     * Deletes depth-first, removing children before their parent so each directory is empty when
     * its own delete runs. A delete that returns false is only tracked. A thrown error is tracked
     * and rethrown, and it is tracked again with each parent's path as it rises through the
     * recursion. A null or missing path does nothing.
     */
    fun recursiveDeleteFiles(rootDirectory: File?) {
        // Whether the call runs on the main thread, and the thread name, are captured once per
        // call and attached to every tracking event.
        val stackTrackCallChk = Looper.getMainLooper().getThread() == Thread.currentThread()
        val stackTrackCallSrc = Thread.currentThread().getName()
        rootDirectory?.let {
            try {
                if(!it.exists()){
                    return
                }
                if (it.isDirectory) {
                    val files = it.listFiles()
                    files?.let {
                        for (file in it) {
                            recursiveDeleteFiles(file)
                        }
                    }
                }
                TrackingLogManager.track("ダウンロードファイル削除時のクラッシュ調査/recursiveDeleteFiles/delete実行前",
                    "ダウンロードファイル削除時のクラッシュ調査",
                    listOf(stackTrackCallChk.toString(), stackTrackCallSrc, it.path))
                // The inner try separates a throwing delete from one that returns false, so
                // tracking shows which of the two happened.
                try {
                    if (!it.delete()) {
                        TrackingLogManager.track("ダウンロードファイル削除時のクラッシュ調査/recursiveDeleteFiles/delete失敗",
                            "ダウンロードファイル削除時のクラッシュ調査",
                            listOf(stackTrackCallChk.toString(), stackTrackCallSrc, it.path))
                    }
                } catch (e: Throwable) {
                    TrackingLogManager.track("ダウンロードファイル削除時のクラッシュ調査/recursiveDeleteFiles/delete例外",
                        "ダウンロードファイル削除時のクラッシュ調査",
                        listOf(stackTrackCallChk.toString(), stackTrackCallSrc, e::class.java.simpleName, e.message ?: "", it.path))
                    throw e
                }
            } catch (e: Throwable) {
                TrackingLogManager.track("ダウンロードファイル削除時のクラッシュ調査/recursiveDeleteFiles/関数例外",
                    "ダウンロードファイル削除時のクラッシュ調査",
                    listOf(stackTrackCallChk.toString(), stackTrackCallSrc, e::class.java.simpleName, e.message ?: "", rootDirectory?.path ?: ""))
                throw e
            }
        }
    }

    /**
     * Sums length() of the given file and of everything beneath it; directories also add their own
     * length(). A null or missing path gives 0. When listFiles returns null, the children are
     * skipped.
     */
    fun getDirectoryAllSize(rootDirectory: File?): Long {
        var fileTotalSize: Long = 0
        rootDirectory?.let {
            if (it.exists()) {
                if (it.isDirectory) {
                    val files = it.listFiles()
                    files?.let{
                        for (file in it) {
                            fileTotalSize += getDirectoryAllSize(file)
                        }
                    }
                }
                fileTotalSize += it.length()
            }
        }
        return fileTotalSize
    }

    /**
     * Locale.US keeps digits and separators independent of the device language. This string is
     * what createDate and downloadDate hold.
     */
    fun getLocalDateTime(): String {
         return SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(System.currentTimeMillis())
    }

    // 保存されているデータが存在するかチェックする
    fun checkVodDownloadExist(): Boolean {
        val downloadCompleteEntities = DownloadDatabase.getInstance()?.downloadDao()?.findByDownloadStatus(DownloadStatus.COMPLETE.type)
        return (downloadCompleteEntities != null && downloadCompleteEntities.isNotEmpty())
    }

    // 保存されているデータが存在するかチェックする
    fun checkVodDownloadExist(context: Context, contentType: Int, episodeId: Int): Int {
        Logger.d("checkVodDownloadExist() : start!! ")
        val downloadEntity = DownloadDatabase.getInstance()?.downloadDao()?.findByPrimaryKey(contentType, episodeId)
        if (downloadEntity != null && downloadEntity.downloadStatus == DownloadStatus.COMPLETE.type) {
            try {
                if(checkFileExistInternalAndExternal(context, contentType, episodeId) == CHECK_FILE_EXIST_NONE){
                    return CHECK_VOD_DOWNLOAD_NOT_FILE    // データ整合がとれていないデータ
                } else {
                    return CHECK_VOD_DOWNLOAD_PLAYABLE    // 再生可能
                }
            } catch (e : Exception) {
                Logger.e(e, "checkVodDownloadExist")
                return CHECK_VOD_DOWNLOAD_NOT_FILE    // データ整合がとれていないデータ
            }
        }
        return CHECK_VOD_DOWNLOAD_NOT_DATA    // ダウンロード完了していないデータ
    }

    // ダウンロードフォルダの存在チェック
    fun checkFileExistInternalAndExternal(context: Context, contentType: Int, episodeId: Int): Int {
        Logger.d("checkFileExistInternalAndExternal() : start!! ")
        try {
            val topDirInternalStr = DownloadThread.makeVodDownloadDir(context, contentType, episodeId, false)
            val dirInternal = File(topDirInternalStr)
            if (dirInternal.exists()) {
                return CHECK_FILE_EXIST_INTERNAL
            } else {
                val topDirExternalStr = DownloadThread.makeVodDownloadDir(context, contentType, episodeId,true)
                val dirExternal = File(topDirExternalStr)
                if (dirExternal.exists()) {
                    return CHECK_FILE_EXIST_EXTERNAL
                } else {
                    return CHECK_FILE_EXIST_NONE
                }
            }
        } catch (e : Exception) {
            Logger.e(e, "checkFileExistInternalAndExternal")
        }
        return CHECK_FILE_EXIST_NONE
    }

    // DL画像(タイトル用)サムネイルURL取得
    private fun getVodDownloadContentImageUrl(context: Context, contentType: Int, contentId: Int): String {
        try {
            arrayOf(false, true).forEach {
                val imageDir = DownloadThread.makeContentDir(context, contentType, contentId, it)
                val filePath = getFilePath(imageDir)
                if (filePath.isNotBlank() && filePath != noImageUrl) {
                    return filePath
                }
            }
        } catch (e : Exception) {
            Logger.e(e, "getVodDownloadDispImage")
        }
        return noImageUrl
    }

    // DL画像(dispimage)サムネイルURL取得
    fun getVodDownloadEpisodeImageUrl(context: Context, contentType: Int, episodeId: Int): String {
        try {
            arrayOf(false, true).forEach {
                val imageDir = """${DownloadThread.makeVodDownloadDir(context, contentType, episodeId, it)}/${DownloadThread.DOWNLOAD_DIR_DISPIMAGE}"""
                val filePath = getFilePath(imageDir)
                if (filePath.isNotBlank() && filePath != noImageUrl) {
                    return filePath
                }
            }
        } catch (e : Exception) {
            Logger.e(e, "getVodDownloadDispImage")
        }
        return noImageUrl
    }

    // DL Genreアイコン取得
    private fun getVodDownloadGenreIconImageUrl(context: Context, contentType: Int, contentId: Int): String {
        try {
            arrayOf(false, true).forEach {
                val imageDir = DownloadThread.makeGenreDir(context, contentType, contentId, it)
                val filePath = getFilePath(imageDir)
                if (filePath.isNotBlank() && filePath != noImageUrl) {
                    return filePath
                }
            }
        } catch (e : Exception) {
            Logger.e(e, "getVodDownloadDispImage")
        }
        return noImageUrl
    }

    private fun getFilePath(imageDir: String): String {
        val topDir = File(imageDir)
        if (topDir.exists()) {
            topDir?.listFiles()?.let {
                if (it.isNotEmpty()) {
                    val filePath = topDir.listFiles()?.get(0)?.path
                    filePath?.let {
                        if (it.isNotBlank()) {
                            // ダウンロード完了後DL先フォルダの画像を取得する
                            // DL先フォルダにファイルが存在する場合のみ、画像を取得する
                            return "file://" + (topDir.listFiles()?.get(0)?.path ?: "")
                        }
                    }
                }
            }
        }
        return ""
    }

    // ダウンロード
    fun requestDownload(contentId: Int, contentType: Int, episodeId: Int): DownloadEntity {
        val entity = DownloadEntity()
        entity.contentId = contentId
        entity.contentType = contentType
        entity.episodeId = episodeId
        entity.downloadStatus = DownloadStatus.PREPARE.type
        entity.external = if (SharedPreferencesManager.downloadStorageIsExternal) 1 else 0
        entity.wifiOnly = if (SharedPreferencesManager.downloadWifi) 1 else 0
        entity.createDate = getLocalDateTime()

        val requestDownload = DownloadEvent.RequestDownload(entity)
        EventBus.getDefault().post(requestDownload)

        return entity
    }

    /**
     * Records a batch. One DownloadAllEntity is inserted first, with finishDownloadCount 0 and
     * allDownloadCount equal to the number of ids. Then one RequestDownload is posted per id, and
     * a duplicated id is counted and posted each time.
     */
    fun requestAllDownload(contentId: Int, contentType: Int, playlistId: Int, episodeIdList: List<Int>) {
        val entity = DownloadAllEntity()
        entity.contentType = contentType
        entity.contentId = contentId
        entity.playlistId = playlistId
        entity.finishDownloadCount = 0
        entity.allDownloadCount = episodeIdList.size
        entity.createDate = getLocalDateTime()
        val downloadAllDatabase = DownloadDatabase.getInstance()
        downloadAllDatabase?.let { downloadAllDatabase->
            val downloadDao = downloadAllDatabase?.downloadAllDao()
            downloadDao?.let { downloadDao ->
                downloadDao?.insert(entity)
            }
        }
        for (episodeId in episodeIdList) {
            val entity = DownloadEntity()
            entity.contentId = contentId
            entity.contentType = contentType
            entity.episodeId = episodeId
            entity.downloadStatus = DownloadStatus.PREPARE.type
            entity.external = if (SharedPreferencesManager.downloadStorageIsExternal) 1 else 0
            entity.wifiOnly = if (SharedPreferencesManager.downloadWifi) 1 else 0
            entity.createDate = getLocalDateTime()

            val requestDownload = DownloadEvent.RequestDownload(entity)
            EventBus.getDefault().post(requestDownload)
        }
    }
    /**
     * Playlist variant. Map keys are episodeIds and values are contentIds, so one batch can span
     * several contents. The batch row uses contentId -1, and every episode entity carries the
     * playlistId that requestAllCancel(playlistId) looks up.
     */
    fun requestAllDownload(contentType: Int, playlistId: Int, episodeList: Map<Int, Int>) {
        val entity = DownloadAllEntity()
        entity.contentType = contentType
        entity.contentId = -1
        entity.playlistId = playlistId
        entity.finishDownloadCount = 0
        entity.allDownloadCount = episodeList.size
        entity.createDate = getLocalDateTime()
        val downloadAllDatabase = DownloadDatabase.getInstance()

        downloadAllDatabase?.let{
            downloadAllDatabase?.let { downloadAllDatabase->
                val downloadDao = downloadAllDatabase?.downloadAllDao()
                downloadDao?.let { downloadDao ->
                    downloadDao?.insert(entity)
                }
            }
        }
        episodeList.forEach {
            val entity = DownloadEntity()
            entity.contentId = it.value
            entity.contentType = contentType
            entity.episodeId = it.key
            entity.playlistId = playlistId
            entity.downloadStatus = DownloadStatus.PREPARE.type
            entity.external = if (SharedPreferencesManager.downloadStorageIsExternal) 1 else 0
            entity.wifiOnly = if (SharedPreferencesManager.downloadWifi) 1 else 0
            entity.createDate = getLocalDateTime()

            val requestDownload = DownloadEvent.RequestDownload(entity)
            EventBus.getDefault().post(requestDownload)
        }
    }

    /**
     * Posts RequestDelete only when a row exists for the key; an unknown episode is ignored.
     */
    fun requestCancel(contentType: Int, episodeId: Int) {
        val downloadDatabase = DownloadDatabase.getInstance()
        val downloadEntity = downloadDatabase?.downloadDao()?.findByPrimaryKey(contentType, episodeId)
        downloadEntity?.let {
            val requestDelete = DownloadEvent.RequestDelete(it)
            EventBus.getDefault().post(requestDelete)
        }
    }

    /**
     * Posts RequestDelete for each row of the content that is not COMPLETE, so finished downloads
     * are kept.
     */
    fun requestAllCancel(contentType: Int, contentId: Int) {
        val downloadDatabase = DownloadDatabase.getInstance()
        val downloadEntity = downloadDatabase?.downloadDao()?.findByContentId(contentType, contentId)
        downloadEntity?.let {
            it.forEach {
                if (it.downloadStatus != DownloadStatus.COMPLETE.type) {
                    val requestDelete = DownloadEvent.RequestDelete(it)
                    EventBus.getDefault().post(requestDelete)
                }
            }
        }
    }

    /**
     * Applies the same skip-COMPLETE rule to every row that carries the given playlistId.
     */
    fun requestAllCancel(playlistId: Int) {
        val downloadDatabase = DownloadDatabase.getInstance()
        val downloadEntity = downloadDatabase?.downloadDao()?.findByPlaylistId(playlistId)
        downloadEntity?.let {
            it.forEach {
                if (it.downloadStatus != DownloadStatus.COMPLETE.type) {
                    val requestDelete = DownloadEvent.RequestDelete(it)
                    EventBus.getDefault().post(requestDelete)
                }
            }
        }
    }

    /**
     * Posts RequestPause for an existing row and does nothing when the row is missing.
     */
    fun requestPause(contentType: Int, episodeId: Int) {
        val downloadDatabase = DownloadDatabase.getInstance()
        val downloadEntity = downloadDatabase?.downloadDao()?.findByPrimaryKey(contentType, episodeId)
        downloadEntity?.let {
            val requestPause = DownloadEvent.RequestPause(it)
            EventBus.getDefault().post(requestPause)
        }
    }

    /**
     * Creates a batch row when one new download completes a content's set. All of these must hold:
     * no batch row exists for the key, episodeId is in the list and has no row yet, and the list
     * size equals the stored rows plus one. For example, a list of 5 with 4 stored rows, 2 of them
     * COMPLETE, gives allDownloadCount 3.
     */
    fun addAllDownloadData(contentType: Int, contentId: Int, episodeId: Int, contentEpisodeIdlList: ArrayList<Int>) {
        Logger.d("addAllDownloadData() start !! : contentId = " + contentId + ", episodeId = " + episodeId + ", packEpisodeIdlList = " + contentEpisodeIdlList.size + " ")
        if(DownloadDatabase.getInstance()?.downloadAllDao()?.findByPrimaryKey(contentType, contentId, 0) != null){
            // 一括ダウンロードは作られているので何もしない
            return
        }
        // DBよりepisodeIdだけ取得
        val downloadedEpisodeMap: HashMap<Int, DownloadEntity?> = HashMap<Int, DownloadEntity?>()
        DownloadDatabase.getInstance()?.let { downloadDatabase ->
            downloadDatabase.downloadDao()?.findByContentId(contentType, contentId)?.let { entitiList ->
                for (downloadEntity in entitiList){
                    downloadedEpisodeMap.put(downloadEntity.episodeId, downloadEntity)
                }
            }
        }
        if(contentEpisodeIdlList.contains(episodeId)){
            if(downloadedEpisodeMap[episodeId] == null) {
                // downloadedEpisodeMap holds every stored row of the content, including ones not
                // in contentEpisodeIdlList, so such rows also count toward this size.
                if(contentEpisodeIdlList.size == downloadedEpisodeMap.size + 1){  // + 1は自分自身の分
                    val entity = DownloadAllEntity()
                    entity.contentType = contentType
                    entity.contentId = contentId
                    entity.createDate = getLocalDateTime()

                    // ダウンロード完了済みのものはカウントに入れない
                    var completeCount = 0
                    contentEpisodeIdlList?.forEach {
                        if(downloadedEpisodeMap[it] != null) {
                            if(downloadedEpisodeMap[it]?.downloadStatus == DownloadStatus.COMPLETE.type){
                                completeCount++
                            }
                        }
                    }
                    // Because episodeId has no row, at least one listed id is not counted as
                    // COMPLETE, so the difference is at least 1 here.
                    if(contentEpisodeIdlList.size - completeCount > 0) {
                        if(contentEpisodeIdlList.size > completeCount){
                            entity.allDownloadCount = contentEpisodeIdlList.size - completeCount
                        }
                    }
                    DownloadDatabase.getInstance()?.let { downloadDatabase ->
                        downloadDatabase.downloadAllDao()?.let{ downloadAllEntity ->
                            downloadAllEntity.insert(entity)
                        }
                    }
                }
            }
        }
    }

    // KeyStore
    private var keyStore: KeyStore? = null
    /**
     * Returns the cached KeyStore, creating it on first use. The Android KeyStore is loaded, and
     * when the alias is missing, an RSA key pair for decryption is generated with OAEP padding and
     * SHA-256 or SHA-512 digests. On any failure the cache is reset to null and null is returned,
     * so the next call tries again.
     */
    fun getKeyStore(): KeyStore? {
        keyStore?.let { return it }

        try {
            keyStore = KeyStore.getInstance(keyProvider).apply {
                // load(null) is how the Android KeyStore provider is initialised, since it takes
                // no stream or password.
                load(null)
                if (!containsAlias(alias)) {
                    // The provider stores the generated pair under the alias itself, so the
                    // already-loaded KeyStore sees it without another load.
                    KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, keyProvider).apply {
                        val purpose = KeyProperties.PURPOSE_DECRYPT
                        val parameterSpec = KeyGenParameterSpec.Builder(alias, purpose)
                            .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                            .build()
                        initialize(parameterSpec)
                        generateKeyPair()
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e(e, "getKeyStore")
            keyStore = null
        }

        return keyStore
    }

    /**
     * Uses the public key from the alias's certificate, so getKeyStore must have created the pair
     * first. Any failure, including a missing alias, is logged and returns null.
     */
    fun getEncryptCipher(keyStore: KeyStore): Cipher? {
        var cipher: Cipher? = null
        try {
            val publicKey = keyStore.getCertificate(alias).publicKey
            cipher = Cipher.getInstance(algorithm).apply {
                // SHA-256 is the main digest, with SHA-1 for MGF1 and the default label.
                // getDencryptCipher builds the identical spec, so its output matches this cipher's
                // input.
                val parameterSpec = OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
                init(Cipher.ENCRYPT_MODE, publicKey, parameterSpec);
            }
        } catch (e: Exception) {
            Logger.e(e, "getEncryptCipher")
        }

        return cipher
    }

    fun getDencryptCipher(keyStore: KeyStore): Cipher? {
        var cipher: Cipher? = null
        try {
            // The private key is only referenced through the Android KeyStore. A missing alias
            // fails the cast or init, which lands in the catch and returns null.
            val privateKey = keyStore.getKey(alias, null) as PrivateKey
            cipher = Cipher.getInstance(algorithm).apply {
                val parameterSpec = OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)
                init(Cipher.DECRYPT_MODE, privateKey, parameterSpec)
            }
        } catch (e: Exception) {
            Logger.e(e, "getDencryptCipher")
        }

        return cipher
    }

    /**
     * Builds one ContentItem per (contentId, contentType), sorted by contentId and then
     * contentType. Rows of every status, PREPARE included, are read, filtered by the file check
     * below, passed through checkDownloadData and then grouped. Labels and images come from each
     * group's first row, and playableCount is the group's row count regardless of status.
     */
    fun getAllDownloadContent(context: Context): List<DownloadItemViewModel.ContentItem> {
        // ダウンロードステータスに関係なく全件取得
        var downloadEpisodes = DownloadDatabase.getInstance()?.downloadDao()?.findByDownloadStatus(
            arrayListOf(
                DownloadStatus.DISABLE.type,
                DownloadStatus.DURING.type,
                DownloadStatus.WAIT.type,
                DownloadStatus.COMPLETE.type,
                DownloadStatus.PREPARE.type,
                DownloadStatus.CANCEL.type,
                DownloadStatus.PAUSE.type,
                DownloadStatus.ERROR.type
            )
        ) ?: listOf<DownloadEntity>()

        // ファイル存在チェック＆期限切れチェック
        var resultDownloadEpisodes = ArrayList<DownloadEntity>()
        // Once one row with an existing episode directory is found, every later row is kept
        // without a check, so only rows before that first hit can be dropped.
        var isNotOldItemAvairable = false
        for(episode in downloadEpisodes) {
            if(isNotOldItemAvairable) {
                resultDownloadEpisodes.add(episode)
            } else {
                if(checkFileExistInternalAndExternal(context, episode.contentType, episode.episodeId) != CHECK_FILE_EXIST_NONE){
                // ファイルが存在する場合のみ
                    resultDownloadEpisodes.add(episode)
                isNotOldItemAvairable = true
                }
            }
        }
        downloadEpisodes = resultDownloadEpisodes
        // ダウンロードエピソードの期限切れをチェック
        checkDownloadData(downloadEpisodes)

        val fileSizeList = ArrayList<DownloadItemViewModel.ContentItem>()
        downloadEpisodes.groupBy {
            Pair(it.contentId, it.contentType)
        }.forEach { (pair, entities) ->
            val contentId = entities[0].contentId
            val contentType = entities[0].contentType
            val contentImageUrl = getVodDownloadContentImageUrl(context, entities[0].contentType, entities[0].contentId)
            // ジャンルアイコンのURL取得
            val genreIconImageUrl = DownloadUtil.getVodDownloadGenreIconImageUrl(context, entities[0].contentType, entities[0].contentId)
            val genreLabel = entities[0].genreLabel
            val contentLabel = entities[0].contentLabel
            val contentTitle = entities[0].contentTitle
            val playableCount = entities.size
            // Adds the stored byte sizes of the group, e.g. rows of 1024 and 512 give 1536, which
            // is formatted as 1.5KB.
            val totalSize = entities.sumOf { it.fileSizeByte }
            // ファイルサイズのフォーマット変換
            val _totalSize = entities.sumOf { it.fileSizeByte }
            val totalSizeFormatted = fileSizeFormat(_totalSize)
            val episodeIdList = entities.map { it.episodeId }.toList()

            fileSizeList.add(
                DownloadItemViewModel.ContentItem(
                    contentId,
                    contentType,
                    contentImageUrl,        // コンテンツ画像URL
                    genreIconImageUrl,      // ジャンルアイコンURL
                    genreLabel,
                    contentLabel,
                    contentTitle,
                    playableCount, //itemCount
                    totalSize,
                    totalSizeFormatted,
                    episodeIdList,
                    false
                )
            )
        }
        // groupBy keeps first-seen key order; this sort makes the result independent of the order
        // the query returns.
        return fileSizeList.sortedWith(compareBy({ it.contentId }, { it.contentType }))
    }

    /**
     * Builds EpisodeItems for one content using the same status read, file filter and
     * checkDownloadData pass as getAllDownloadContent. A status value that getStatus does not map
     * becomes DISABLE.
     */
    fun getAllDownloadEpisode(context: Context, contentId: Int, contentType: Int): List<DownloadItemViewModel.EpisodeItem> {
        var downloadEpisodes
            = DownloadDatabase.getInstance()?.downloadDao()?.findByDownloadStatus(
            arrayListOf(
                DownloadStatus.DISABLE.type,
                DownloadStatus.DURING.type,
                DownloadStatus.WAIT.type,
                DownloadStatus.COMPLETE.type,
                DownloadStatus.PREPARE.type,
                DownloadStatus.CANCEL.type,
                DownloadStatus.PAUSE.type,
                DownloadStatus.ERROR.type
            )
        ) ?: listOf<DownloadEntity>()

        // ファイル存在チェック＆期限切れチェック
        var resultDownloadEpisodes = ArrayList<DownloadEntity>()
        var isNotOldItemAvairable = false
        for(episode in downloadEpisodes) {
            if(isNotOldItemAvairable) {
                resultDownloadEpisodes.add(episode)
            } else {
                if(checkFileExistInternalAndExternal(context, episode.contentType, episode.episodeId) != CHECK_FILE_EXIST_NONE){
                // ファイルが存在する場合のみ
                    resultDownloadEpisodes.add(episode)
                    isNotOldItemAvairable = true
                }
            }
        }
        downloadEpisodes = resultDownloadEpisodes
        checkDownloadData(downloadEpisodes)

        val fileSizeList = ArrayList<DownloadItemViewModel.EpisodeItem>()

        downloadEpisodes.filter {
            it.contentId == contentId
        }.filter {
            it.contentType == contentType
        }.forEach { downloadEntity->
            val episodeItem = DownloadItemViewModel.EpisodeItem(
                downloadEntity.episodeId,
                downloadEntity.contentId,
                downloadEntity.contentType,
                getVodDownloadEpisodeImageUrl(context, downloadEntity.contentType, downloadEntity.episodeId),
                downloadEntity.movieUrl,
                downloadEntity.episodeTitle,
                downloadEntity.fileSizeByte,
                DownloadUtil.fileSizeFormat(downloadEntity.fileSizeByte),
                DownloadStatus.getStatus(downloadEntity.downloadStatus) ?: DownloadStatus.DISABLE,
                downloadEntity.downloadProgress,
                false
            )

            // エピソード
            fileSizeList.add(episodeItem)
        }
        // ソートしなおし
        if(fileSizeList.size > 1) {
            // The episodeId order set here is what getPreviousEpisodeId and getNextEpisodeId use
            // for neighbours.
            fileSizeList.sortBy{
                it.episodeId
            }
        }

        return fileSizeList
    }

    /**
     * Returns the row only when its episode directory exists in either storage, and
     * checkDownloadData runs on it first, so the returned entity's status may already be DISABLE.
     * Null for a missing row or directory.
     */
    fun getDownloadEpisode(context: Context, contentType: Int, episodeId: Int): DownloadEntity? {
        val downloadEpisode
            = DownloadDatabase.getInstance()?.downloadDao()?.findByPrimaryKey(contentType, episodeId)

        var checkedDownloadEpisode: DownloadEntity? = null
        if(downloadEpisode != null){
            if(checkFileExistInternalAndExternal(context, contentType, episodeId) != CHECK_FILE_EXIST_NONE){
            // ファイルが存在する場合のみ
                checkDownloadData(listOf(downloadEpisode))
                checkedDownloadEpisode = downloadEpisode
            }
        }
        return checkedDownloadEpisode
    }

    /**
     * Returns the episodeId before the given one in getAllDownloadEpisode order, or 0 when it is
     * first or not listed. For example, ids [3, 5, 8] with 5 give 3.
     */
    fun getPreviousEpisodeId(context: Context, contentId: Int, contentType: Int, episodeId: Int): Int {
        // 全エピソードリスト
        val episodeList = getAllDownloadEpisode(context, contentId, contentType)
        // 再生中のindex
        val currentIndex = episodeList.indexOfFirst { it.episodeId == episodeId }
        // 前のエピソードがないなら0
        return when(currentIndex) {
            -1, 0 -> {
                0
            }
            else -> {
                episodeList[currentIndex - 1].episodeId
            }
        }
    }

    /**
     * With ids [3, 5, 8], 5 gives 8, and 8 or an unknown id gives 0. An empty list has lastIndex
     * -1, matching the not-found index, so it also gives 0.
     */
    fun getNextEpisodeId(context: Context, contentId: Int, contentType: Int, episodeId: Int): Int {
        // 全エピソードリスト
        val episodeList = getAllDownloadEpisode(context, contentId, contentType)

        // 再生中のindex
        val currentIndex = episodeList.indexOfFirst { it.episodeId == episodeId }

        // 次のエピソードがないなら0
        return when(currentIndex) {
            -1, episodeList.lastIndex -> {
                0
            }
            else -> {
                episodeList[currentIndex + 1].episodeId
            }
        }
    }

    // 容量計算
    fun fileSizeFormat(list: List<DownloadItemViewModel>): String {
        var totalSize = 0L
        for (it in list) {
            when (it) {
                is DownloadItemViewModel.ContentItem -> {
                    if (it.totalSize > 0) {
                        totalSize += it.totalSize
                    }
                }
                is DownloadItemViewModel.EpisodeItem -> {
                    if (it.size > 0) {
                        totalSize += it.size
                    }
                }
                else -> {
                    Logger.d("Unknown Item")
                }
            }
        }
        return fileSizeFormat(totalSize)
    }

    /**
     * Examples: 500 gives index 0 and "500B"; 1536 gives log1024 of about 1.06, index 1 and
     * "1.5KB"; 3,000,000 gives index 2 and 2.86, formatted "2.9MB".
     */
    private fun fileSizeFormat(size: Long): String {
        if (0 >= size) {
            return NO_SIZE
        }

        // The ratio of log10 values gives the log base 1024, since Math has no log with an
        // arbitrary base; toInt drops the fraction.
        val unitIndex = (Math.log10(size.toDouble()) / Math.log10(UNIT)).toInt()
        return DecimalFormat(PATTERN).run {
            format(size.toDouble() / UNIT.pow(unitIndex.toDouble())) + BYTE_UNITS[unitIndex]
        }
    }

    /**
     * Asks the DAO for the stored size total for the storage currently chosen in preferences (1
     * for SD card, 0 for internal). Returns 0 when the database is unavailable.
     */
    fun getDownloadSize(): Long {
        val downloadDao: DownloadDao? = DownloadDatabase.getInstance()?.downloadDao()
        downloadDao?.let {
            return it.sumFileSize(if (SharedPreferencesManager.downloadStorageIsExternal) 1 else 0)
        }
        return 0L
    }

    /**
     * Compares the entities against a reference time. Three whole-list rules can each disable
     * every entity and stop: the clock is behind the saved time, the offline period is over, or
     * the member limit has passed. Otherwise each entity is checked against the preference
     * download limit and its own limit.
     */
    private fun checkDownloadData(downloadEntityList: List<DownloadEntity>) {
        if (downloadEntityList.isNullOrEmpty()) {
            return
        }
        downloadEntityList.sortedBy { it -> it.downloadDateUnix }

        // When online, currentUnixTime equals preserveUnixTime, so the rollback and offline checks
        // below only act on the device clock used offline.
        val currentUnixTime = if(NetworkChecker.isNetworkConnected()){
            SharedPreferencesManager.unixTime.toLong()
        } else {
            (System.currentTimeMillis() / 1000)
        }

        val preserveUnixTime = SharedPreferencesManager.unixTime.toLong()
        // 時間が巻き戻っていないかチェック
        if(currentUnixTime < preserveUnixTime){
            // Reached when the device clock reads earlier than the saved time.
            Logger.d("時間が巻き戻っている")
            updateDisable(downloadEntityList)
            return
        }

        // オフライン保持期限チェック
        if(currentUnixTime > preserveUnixTime + SharedPreferencesManager.offlineLimit * 86400){
            // offlineLimit counts days; for example, a saved time of 1,000,000 with offlineLimit
            // 30 disables everything once the clock passes 3,592,000.
            Logger.d("オフライン保持期限チェック")
            updateDisable(downloadEntityList)
            return
        }

        // 会員有効期限チェック
        val memberLimitUnixTime = downloadEntityList.last().memberLimitDate.toLongOrNull()
        if(memberLimitUnixTime != null && currentUnixTime > memberLimitUnixTime){
            Logger.d("会員有効期限チェック")
            updateDisable(downloadEntityList)
            return
        }

        // 再生有効期限チェック
        for(downloadEntity in downloadEntityList){
            val downloadDate = downloadEntity.downloadDateUnix
            // The preference downloadLimit counts days; for example, downloadDateUnix 1,000,000
            // with 7 days expires after 1,604,800.
            val downloadLimit = downloadDate + SharedPreferencesManager.downloadLimit * 86400
            Logger.d("downloadDate=" + downloadDate)
            Logger.d("downloadLimit=" + downloadLimit)
            if (downloadDate != 0L && currentUnixTime > downloadLimit) {
                Logger.d("再生有効期限チェック(コンテンツ全体) episodeTitle=${downloadEntity.episodeTitle}")
                updateDisable(listOf(downloadEntity))
            }
            // The entity's own downloadLimit is already in seconds, as stored by
            // refreshDownloadData. Both checks skip rows whose downloadDateUnix is 0.
            val itemDownloadLimit = downloadDate + downloadEntity.downloadLimit
            Logger.d("downloadLimit=" + itemDownloadLimit)
            if (downloadDate != 0L && currentUnixTime > itemDownloadLimit) {
                Logger.d("再生有効期限チェック(コンテンツ単体) episodeTitle=${downloadEntity.episodeTitle}")
                updateDisable(listOf(downloadEntity))
            }
        }
    }

    /**
     * Sets DISABLE on the given entity objects; this method makes no DAO call.
     */
    private fun updateDisable(downloadEntityList: List<DownloadEntity>) {
        for(downloadEntity in downloadEntityList){
            downloadEntity.downloadStatus = DownloadStatus.DISABLE.type
        }
    }
}
