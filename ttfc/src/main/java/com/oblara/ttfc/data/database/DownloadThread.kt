/*
 * Runs one download job on its own thread. For video, it reads an HLS master playlist and keeps
 * one variant plus any subtitle playlists. It then downloads their segments on parallel worker
 * threads, rewrites the playlists to point at a localhost server, and fetches captions and
 * thumbnails; other content types are fetched as a single file. Status, progress and errors are
 * written to the download database and posted as DownloadEvent objects on EventBus. Pause, cancel
 * and per-file completion or error arrive as EventBus events on other threads and only set flags
 * or counters that run() polls between steps, stopping early through SuspendThrowable.
 */
package com.oblara.ttfc.data.database

import android.content.Context
import com.oblara.ttfc.ContentType
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.DownloadNotificationApi
import com.oblara.ttfc.data.database.entity.DownloadEntity
import com.oblara.ttfc.data.database.entity.DownloadSubtitle
import com.oblara.ttfc.data.request.DownloadNotificationRequestModel
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.URL
import java.nio.charset.Charset
import java.util.Collections
import javax.crypto.Cipher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * isSendResponse gates two things here: the pause and cancel check at the start of each
 * downloadFile attempt, and the WAIT to DURING switch in retryVariableRelease. downloadEntity is a
 * var because run() swaps in a fresh database copy after a prepare step.
 */
@Suppress("DEPRECATION")
open class DownloadThread(var downloadEntity: DownloadEntity, val context: Context, val allowedNotWifiOnly: Boolean, val isSendResponse: Boolean) : Thread() {

    /**
     * Paths are built from DownloadUtil.getFilesDirPath, so the same episode lands in internal or
     * external storage depending on isExternal. DOWNLOAD_DIR is also part of the localhost
     * playback URLs, so the disk layout and the URL layout stay aligned.
     */
    companion object {
        private const val DOWNLOAD_MASTER_FILENAME = "master.m3u8"
        private const val DOWNLOAD_LOCAL_M3U8_FORMAT_STRING = "local_%s"
        private const val DOWNLOAD_KEY_FILENAME = "index.key"
        private const val OLD_DOWNLOAD_DIR = "downloadedmovie"
        const val DOWNLOAD_DIR = "ttfc_downloadedmovie"
        /**
         * DOWNLOAD_DIR_FORMAT_STRING takes a base path and a subfolder name. DOWNLOAD_DIR_FORMAT
         * takes a base path, content type and episode id, giving base/ttfc_downloadedmovie/1-42
         * for type 1 and episode 42.
         */
        const val DOWNLOAD_DIR_FORMAT_STRING = "%s/" + DOWNLOAD_DIR + "/%s"
        const val DOWNLOAD_DIR_FORMAT = "%s/" + DOWNLOAD_DIR + "/%d-%d"
        const val OLD_DOWNLOAD_DIR_FORMAT = "%s/" + OLD_DOWNLOAD_DIR
        private const val DOWNLOAD_DIR_MOVIEFILES = "moviefiles"
        private const val DOWNLOAD_DIR_CAPTION = "caption"
        private const val DOWNLOAD_DIR_THUMBNAILSET = "thumbnailset"
        const val DOWNLOAD_DIR_CONTENTS = "contents"
        const val DOWNLOAD_DIR_DISPIMAGE = "dispimage"
        const val DOWNLOAD_DIR_GENRE_ICON = "genre"
        private const val M3U8_TAG_EXTM3U = "#EXTM3U"
        private const val M3U8_TAG_EXT_X_STREAM_INF = "#EXT-X-STREAM-INF:"
        private const val M3U8_TAG_EXTINF = "#EXTINF"
        private const val M3U8_TAG_EXT_X_MEDIA = "#EXT-X-MEDIA:TYPE=SUBTITLES"
        private const val M3U8_TAG_EXT_X_KEY = "#EXT-X-KEY"
        private const val M3U8_PARAM_BANDWIDTH = "BANDWIDTH"
        private const val M3U8_PARAM_URI = "URI"

        /**
         * Connect timeout in milliseconds, 30 seconds; it is applied only as connectTimeout on
         * each connection.
         */
        private const val HTTP_TIMEOUT = 30 * 1000
        const val LOCAL_PLAY_URL_PROTCOL = "http://"
        const val LOCAL_PLAY_URL_LOCALDOMAI = "localhost"
        const val LOCAL_PLAY_URL_PORT = "10080"

        /**
         * Returns the episode root, base/ttfc_downloadedmovie/1-42 for contentType 1 and episodeId
         * 42. run() writes master.m3u8 here and creates moviefiles, caption and thumbnailset
         * beneath it. It uses the application context, unlike the two helpers below.
         */
        fun makeVodDownloadDir(context: Context, contentType: Int, episodeId: Int, isExternal: Boolean): String {
            return String.format(
                DOWNLOAD_DIR_FORMAT,
                DownloadUtil.getFilesDirPath(context.applicationContext, isExternal),
                contentType,
                episodeId
            )
        }

        /**
         * Returns base/ttfc_downloadedmovie/contents/<type>-<id>, a folder keyed by content type
         * and content id rather than by episode.
         */
        fun makeContentDir(context: Context, contentType: Int, contentId: Int, isExternal: Boolean): String {
            return String.format(
                "%s/%d-%d",
                String.format(
                    DOWNLOAD_DIR_FORMAT_STRING,
                    DownloadUtil.getFilesDirPath(context, isExternal),
                    DOWNLOAD_DIR_CONTENTS
                ),
                contentType,
                contentId
            )
        }

        /**
         * Same shape as makeContentDir but under the genre folder:
         * base/ttfc_downloadedmovie/genre/<type>-<id>.
         */
        fun makeGenreDir(context: Context, contentType: Int, contentId: Int, isExternal: Boolean): String {
            return String.format(
                "%s/%d-%d",
                String.format(
                    DOWNLOAD_DIR_FORMAT_STRING,
                    DownloadUtil.getFilesDirPath(context, isExternal),
                    DOWNLOAD_DIR_GENRE_ICON
                ),
                contentType,
                contentId
            )
        }
    }

    /**
     * Retry state read by the do-while loops in getM3U8List and downloadFile. retryVariableRelease
     * clears both after each success or before a suspend.
     */
    private var retryStartTime: Long = 0L
    private var isRetrying: Boolean = false

    /**
     * Playlists to fetch, filled by getM3U8List: subtitle playlist URLs first, in master order,
     * then the chosen video variant last. The later steps download, parse and rewrite each entry
     * by its URL file name.
     */
    var m3u8UrlList: MutableList<String> = mutableListOf()

    /**
     * Episode root from makeVodDownloadDir; it is empty until run() sets it, so the master file,
     * caption and thumbnail steps depend on that order.
     */
    var downloadDir = ""
    /**
     * Message sent with ThreadEndError. The worker-error handler only fills it while it is still
     * empty, keeping the first worker message. The IOException mapping in downloadFile and
     * getM3U8List overwrites it.
     */
    var errorMessage = ""
    /**
     * Makes run()'s error handler store ERROR_FILE_WRITE_ERROR instead of ERROR. While set, worker
     * errors do not end the segment wait loop.
     */
    var isFileWriteError = false
    private var isRetryFailed = false

    /**
     * dlProgressMax is the number of units expected and dlProgress the number finished;
     * downloadProgress turns them into a percent.
     */
    private var dlProgressMax = 0f
    private var dlProgress = 0f

    private var downloadFileList = mutableListOf<String>()
    /**
     * Path of the file being written, so a failed attempt can delete the partial file; it is
     * cleared after a complete write.
     */
    private var downloadDuringFile = ""

    /**
     * Set by EventBus handlers on other threads and polled between steps; each poll that sees one
     * throws SuspendThrowable. run() checks cancel before pause, so cancel wins when both are set.
     */
    var isPause = false
    var isCancel = false

    /**
     * Segment workers keyed by file name; the linked map's insertion order decides start order. A
     * repeated file name replaces the earlier worker, so the size counts distinct names.
     */
    private val downloadFileThreadList = linkedMapOf<String, DownloadFileThread>()
    private var isDownloadFileError = false
    @Volatile private var completeCount = 0

    override fun run() {

        Logger.d("DownloadThread : run() start !! : entity.episodeId = ${downloadEntity.episodeId}")

        var isThreadEnd = false
        var isNoRetryError = false
        try {
            // Registration must come before any step because pause, cancel and per-file events
            // arrive through EventBus; the finally block unregisters on every exit path.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }

            var dao = DownloadDatabase.instance!!.downloadDao()

            // A PREPARE job first waits for its prepare thread, stored in
            // DownloadService.prepareThreadList under episodeId_contentType, for example 42_1.
            // Each pass sleeps one second. The loop ends when the entry is missing, which is a
            // stop with no retry, or when its thread has terminated.
            if (downloadEntity.downloadStatus == DownloadStatus.PREPARE.type) {
                isThreadEnd = false
                while (!isThreadEnd) {
                    var keyString = "${downloadEntity.episodeId}_${downloadEntity.contentType}"

                    // Each access to the shared list takes the DownloadService lock, so the
                    // lookup, the second read and the remove are separate locked steps.
                    if (synchronized(DownloadService) { DownloadService.prepareThreadList[keyString] } == null) {
                        isNoRetryError = true
                        isThreadEnd = true
                    } else {
                        var thread = synchronized(DownloadService) { DownloadService.prepareThreadList[keyString] }
                        if (thread?.state == State.TERMINATED) {
                            Logger.d("thread.state == State.TERMINATED !! ")
                            synchronized(DownloadService) { DownloadService.prepareThreadList.remove(keyString) }

                            // The prepare step leaves its result in the database, so the entity is
                            // reloaded. Only WAIT or DURING lets the download go on; any other
                            // status, or a missing row, is treated as a stop.
                            var entity = dao.findByPrimaryKey(downloadEntity.contentType , downloadEntity.episodeId)
                            if (entity == null) {
                                isNoRetryError = true
                            } else {
                                downloadEntity = entity
                                if (downloadEntity.downloadStatus == DownloadStatus.WAIT.type || downloadEntity.downloadStatus == DownloadStatus.DURING.type) {
                                } else {
                                    isNoRetryError = true
                                }
                                Logger.d("downloadEntity.download_status = ${downloadEntity.downloadStatus} ")
                            }

                            isThreadEnd = true
                        }
                    }

                    Thread.sleep(1 * 1000)
                }
                // Stop without retry. A CANCEL status goes to the suspend path, and a stored
                // file-write status sets isFileWriteError. Any stored error message is carried
                // over before a plain Exception sends the job to the error handler.
                if (isNoRetryError) {
                    Logger.d("thread end. : isThreadEnd = ${isThreadEnd} ")

                    if (downloadEntity.downloadStatus == DownloadStatus.CANCEL.type) {
                        throw SuspendThrowable()
                    }
                    if (downloadEntity.downloadStatus == DownloadStatus.ERROR_FILE_WRITE_ERROR.type) {
                        this@DownloadThread.isFileWriteError = true
                        errorMessage = ""
                    }
                    if (downloadEntity.errorMessage.isNotBlank()) {
                        errorMessage = downloadEntity.errorMessage
                    }

                    throw Exception()
                }
            }

            // Pause and cancel are checked between steps; none of these checks interrupts a step
            // that is already running.
            if (isPause || isCancel) {
                throw SuspendThrowable()
            }

            val isWifiOnly = downloadEntity.wifiOnly == 1
            val isDownloadDirExternal = downloadEntity.external == 1
            // The directory follows the entity's external flag; with external set to 1 it is the
            // external base plus ttfc_downloadedmovie/1-42.
            downloadDir = makeVodDownloadDir(context, downloadEntity.contentType, downloadEntity.episodeId, isDownloadDirExternal)

            val downloadDirectory = File(downloadDir)
            if (!downloadDirectory.exists()) {
                downloadDirectory.mkdirs()
            }

            if (isPause || isCancel) {
                throw SuspendThrowable()
            }

            // The row may have been deleted during the wait. A missing row ends in the error path
            // instead of writing a DURING status for it.
            if (dao.findByPrimaryKey(downloadEntity.contentType, downloadEntity.episodeId) == null) {
                throw Exception()
            }
            downloadEntity.downloadStatus = DownloadStatus.DURING.type
            // Starting progress is 3 for video and 50 for other types. downloadProgress never
            // lowers the stored value, so video progress only moves once the computed share passes
            // 3 percent.
            downloadEntity.downloadProgress = if (downloadEntity.contentType == ContentType.VIDEO.ordinal) 3 else 50
            dao.update(downloadEntity)
            EventBus.getDefault().post(DownloadEvent.DuringDownload(downloadEntity))

            val dirMovieFiles = String.format("%s/%s", downloadDir, DOWNLOAD_DIR_MOVIEFILES)

            if (isPause || isCancel) {
                throw SuspendThrowable()
            }

            // The video steps must run in this order. getM3U8List fills m3u8UrlList, downloadM3U8
            // fetches those playlists, and downloadFileFromM3U8 parses them for segments and the
            // key. changeLocalUrlM3U8 comes last because it replaces the originals with local_
            // copies and deletes them.
            if (downloadEntity.contentType == ContentType.VIDEO.ordinal) {
                getM3U8List()
                downloadM3U8(dirMovieFiles, isWifiOnly)

                if (isPause || isCancel) {
                    throw SuspendThrowable()
                }

                downloadFileFromM3U8(dirMovieFiles, isWifiOnly)

                changeLocalUrlM3U8(dirMovieFiles)

                if (isPause || isCancel) {
                    throw SuspendThrowable()
                }

                getCaptionFile(isWifiOnly)

                if (isPause || isCancel) {
                    throw SuspendThrowable()
                }

                getThumbnailsFile(isWifiOnly)

                if (isPause || isCancel) {
                    throw SuspendThrowable()
                }

                // The completion notice is sent before the COMPLETE status is set. If it throws,
                // run() records an error even though the files are on disk.
                requestDownloadNotification()

                downloadEntity.downloadStatus = DownloadStatus.COMPLETE.type
                downloadEntity.movieUrl = changeLocalServerUrl(DOWNLOAD_MASTER_FILENAME, null)
                downloadEntity.fileSizeByte = DownloadUtil.getDirectoryAllSize(File(downloadDir))
                downloadEntity.downloadDate = DownloadUtil.getLocalDateTime()
                downloadEntity.downloadDateUnix = (System.currentTimeMillis() / 1000)
                downloadEntity.subtitles = downloadEntity.subtitles.map { downloadSubtitle ->
                    DownloadSubtitle(downloadSubtitle.languageName, downloadSubtitle.languageCode, "file://$downloadDir/${DOWNLOAD_DIR_CAPTION}/${getFilenameInUrl(downloadSubtitle.url)}")
                }
                downloadEntity.thumbnailList = downloadEntity.thumbnailList.map { thumbnailUrl ->
                    "file://$downloadDir/${DOWNLOAD_DIR_THUMBNAILSET}/${getFilenameInUrl(thumbnailUrl)}"
                }
            } else {
                dlProgressMax = 2f
                var downloadFilename = getFilenameInUrl(downloadEntity.movieUrl)
                downloadFile(isWifiOnly, downloadEntity.movieUrl, dirMovieFiles, downloadFilename)
                downloadEntity.downloadStatus = DownloadStatus.COMPLETE.type
                downloadEntity.movieUrl = "file://$dirMovieFiles/$downloadFilename"
                downloadEntity.fileSizeByte = DownloadUtil.getDirectoryAllSize(File(downloadDir))
                downloadEntity.downloadDate = DownloadUtil.getLocalDateTime()
                downloadEntity.downloadDateUnix = (System.currentTimeMillis() / 1000)
            }

            // Single write of the final entity; ThreadEndDownload then tells listeners the job has
            // finished.
            dao.update(downloadEntity)

            EventBus.getDefault().post(DownloadEvent.ThreadEndDownload(downloadEntity))
        } catch (ste: SuspendThrowable) {
            Logger.d("catch SuspendThrowable !!!! --------------------------------")
            // Cancel takes precedence. The cancel path only posts ThreadEndCancelDelete, while
            // pause also stores PAUSE in the database before posting.
            if (isCancel) {
                EventBus.getDefault().post(DownloadEvent.ThreadEndCancelDelete(downloadEntity))
            } else if (isPause) {
                downloadEntity.downloadStatus = DownloadStatus.PAUSE.type
                DownloadDatabase.instance?.downloadDao()?.update(downloadEntity)
                EventBus.getDefault().post(DownloadEvent.PauseDownload(downloadEntity))
            }
        } catch (e: Exception) {
            Logger.e(e, "DownloadThread : catch Exception : isFileWriteError = ${isFileWriteError} ")

            // Status and zero progress are saved only if the database instance exists;
            // ThreadEndError is posted either way, with errorMessage as collected so far.
            DownloadDatabase.instance?.downloadDao()?.let { dao ->
                downloadEntity.downloadStatus = if (isFileWriteError) DownloadStatus.ERROR_FILE_WRITE_ERROR.type else DownloadStatus.ERROR.type
                downloadEntity.downloadProgress = 0
                dao.update(downloadEntity)
            }
            EventBus.getDefault().post(DownloadEvent.ThreadEndError(downloadEntity, errorMessage))
        } finally {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Each post reaches every registered DownloadThread. Only a thread whose episodeId and
     * contentType both match the event's entity sets its flag.
     */
    @Subscribe
    fun onEventThreadCancel(dlEvent: DownloadEvent.ThreadCancel) {
        Logger.d("onEventThreadCancel() start !! entity.episodeId = ${downloadEntity.episodeId}, dlEvent.entity.episodeId = ${dlEvent.entity.episodeId} ")
        if (downloadEntity.episodeId == dlEvent.entity.episodeId) {
            if (downloadEntity.contentType == dlEvent.entity.contentType) {
                isCancel = true
            }
        }
    }

    /**
     * Same matching rule as cancel. The flag takes effect at the next poll.
     */
    @Subscribe
    fun onEventThreadPause(dlEvent: DownloadEvent.ThreadPause) {
        Logger.d("onEventThreadPause() start !! entity.episodeId = ${downloadEntity.episodeId}, dlEvent.entity.episodeId = ${dlEvent.entity.episodeId} ")
        if (downloadEntity.episodeId == dlEvent.entity.episodeId) {
            if (downloadEntity.contentType == dlEvent.entity.contentType) {
                isPause = true
            }
        }
    }

    /**
     * Reads the remote master playlist at movieUrl and keeps its header line, every subtitle
     * playlist and one video variant chosen by quality. It writes a reduced master.m3u8 into
     * downloadDir whose URLs point at the local server. SuspendThrowable is not caught by the
     * inner catch, so it leaves the loop at once.
     */
    private fun getM3U8List() {
        Logger.d("getM3U8List() start !! ")

        var tergetException: Exception? = null
        do {
            try {
                if (isPause || isCancel) {
                    retryVariableRelease(false)
                    throw SuspendThrowable()
                }

                val connection = URL(downloadEntity.movieUrl).openConnection()
                connection.connectTimeout = HTTP_TIMEOUT

                val variantUrlByBandwidth = mutableMapOf<Int, String>()
                val streamInfByBandwidth = mutableMapOf<Int, String>()
                val keyHeaderList = mutableListOf<Int>()
                val captionUrlHeaderList = mutableListOf<String>()

                var headerList = ""
                // Bandwidth of the last STREAM-INF line still waiting for its URI line; -1 means
                // none is pending.
                var tmpBanderWidth = -1

                BufferedReader(InputStreamReader(connection.inputStream, Charset.forName("UTF-8"))).use {
                    it.forEachLine { line ->
                        if (line.startsWith(M3U8_TAG_EXTM3U)) {
                            headerList = line
                        } else if (line.startsWith(M3U8_TAG_EXT_X_STREAM_INF)) {
                            val paramStr = line.substring(M3U8_TAG_EXT_X_STREAM_INF.length)
                            // Only the first BANDWIDTH parameter is used.
                            for (param in paramStr.split(",")) {
                                if (param.startsWith(M3U8_PARAM_BANDWIDTH)) {
                                    val subParam = param.split("=")
                                    if (subParam.size > 1) {
                                        // toInt throws on a non-numeric value, which the catch
                                        // below records as the step's failure.
                                        tmpBanderWidth = subParam[1].toInt()
                                        variantUrlByBandwidth[tmpBanderWidth] = ""
                                    }
                                    break
                                }
                            }
                            // Stored even when no BANDWIDTH was found; the key is then whatever
                            // tmpBanderWidth held, normally -1.
                            streamInfByBandwidth[tmpBanderWidth] = "$line"
                        } else if (line.startsWith(M3U8_TAG_EXT_X_MEDIA)) {
                            val paramStr = line.substring(M3U8_TAG_EXT_X_MEDIA.length)
                            paramStr.split(",").forEach { param ->
                                if (param.startsWith(M3U8_PARAM_URI)) {
                                    val subParam = param.split("=").map { it.trim('"') }
                                    if (subParam.size > 1) {
                                        Logger.d("getM3U8List: captionUrl = " + subParam[1])
                                        m3u8UrlList.add(subParam[1])
                                        val filename = getFilenameInUrl(subParam[1])
                                        val localFilename = String.format(DOWNLOAD_LOCAL_M3U8_FORMAT_STRING, filename)
                                        val localUrl = changeLocalServerUrl(subParam[1].replace(filename, localFilename))
                                        captionUrlHeaderList.add(localUrl)
                                    }
                                }
                            }
                        } else if (tmpBanderWidth > 0) {
                            // The first line after a STREAM-INF with a positive bandwidth is taken
                            // as that variant's URI, and the pending bandwidth is then cleared.
                            variantUrlByBandwidth[tmpBanderWidth] = line
                            keyHeaderList.add(tmpBanderWidth)
                            tmpBanderWidth = -1
                        }
                    }
                }
                // A master with no usable variant fails the step.
                if (keyHeaderList.size < 1) {
                    throw Exception()
                }

                // Highest bandwidth first, so quality index 0 means the best variant.
                Collections.sort(keyHeaderList, Collections.reverseOrder())
                keyHeaderList.forEach { key ->
                    Logger.d(" BANDWIDTH = %d ", key)
                    Logger.d(" URL = %s ", variantUrlByBandwidth[key])
                }
                captionUrlHeaderList.forEach { key ->
                    Logger.d(" CAPTION HEADER = %s ", key)
                }

                // Picks the bandwidth at the selected quality index, or the last one if the index is out of range.
                val quality = SharedPreferencesManager.downloadImageQuality
                // With bandwidths 5000000, 2000000 and 800000 after sorting, quality 1 picks
                // 2000000. Quality 7 runs past the end and keeps 800000.
                var bandwidthKey = -1
                for ((index, i) in keyHeaderList.withIndex()) {
                    bandwidthKey = i
                    if (quality == index) {
                        break
                    }
                }

                // Writes the header, then each local subtitle playlist URL on its own line, then
                // the chosen STREAM-INF line and the local_ URL of its variant. Only this variant
                // appears in the local master.
                BufferedWriter(OutputStreamWriter(FileOutputStream(File(downloadDir, DOWNLOAD_MASTER_FILENAME)), Charset.forName("UTF-8"))).use { writer ->
                    writer.write(headerList)
                    captionUrlHeaderList.forEach {
                        Logger.d("getM3U8List: $it")
                        writer.newLine()
                        writer.write(it)
                    }
                    streamInfByBandwidth[bandwidthKey]?.let {
                        Logger.d("getM3U8List: $it")
                        writer.newLine()
                        writer.write(it)
                    }

                    variantUrlByBandwidth[bandwidthKey]?.let {
                        Logger.d("getM3U8List: $it")
                        writer.newLine()
                        val filename = getFilenameInUrl(it)
                        val localFilename = String.format(DOWNLOAD_LOCAL_M3U8_FORMAT_STRING, filename)
                        val localUrl = changeLocalServerUrl(it.replace(filename, localFilename))
                        writer.write(localUrl)
                    }
                }

                // bandwidthKey always comes from keyHeaderList. Every entry in that list has a URL
                // in variantUrlByBandwidth. The chosen variant is added after the subtitle playlists.
                m3u8UrlList.add(variantUrlByBandwidth[bandwidthKey]!!)

                m3u8UrlList.forEach { key ->
                    Logger.d(" M3U8 URL = %s ", key)
                }

                tergetException = null
                retryVariableRelease(true)
                Logger.d("getM3U8List() : download complete ! ")
            } catch (e: Exception) {
                tergetException = e
                Logger.e(e, "getM3U8List() : catch Exception !!")
            }
        } while (isRetrying)

        // Only the last attempt's failure counts. Every IOException, from the network or the disk,
        // marks a file-write error. Its message picks the user text: no such file on external
        // storage gives the card-missing text, ENOSPC the capacity text, and anything else the
        // write-error text.
        if (tergetException != null) {
            Logger.d("getM3U8List() : download failed. ")

            if (tergetException is IOException) {
                this@DownloadThread.isFileWriteError = true
                if (tergetException.message != null && tergetException.message!!.contains("No such file or directory") &&
                    downloadEntity.external == 1 ) {
                    errorMessage = context.getString(R.string.download_error_sdcard_not_inserted)
                } else if (tergetException.message != null && tergetException.message!!.contains("ENOSPC")) {
                    errorMessage = context.getString(R.string.download_error_capacity_shortage)
                } else {
                    errorMessage = context.getString(R.string.download_error_file_write_error)
                }
            }
            throw tergetException
        }
    }

    /**
     * Fetches each playlist in m3u8UrlList into moviefiles under its URL file name. Any old copy
     * is deleted first because downloadFile skips existing files, so playlists are always fresh
     * while segments can be reused.
     */
    private fun downloadM3U8(dirMovieFiles: String, isWifiOnly: Boolean) {
        Logger.d("downloadM3U8() start")

        this.m3u8UrlList.forEach { url ->
            val filename = getFilenameInUrl(url)

            if (fileExist(dirMovieFiles, filename)) {
                File(dirMovieFiles, filename).delete()
            }

            downloadFile(isWifiOnly, url, dirMovieFiles, filename)
        }
    }

    /**
     * Scans every downloaded playlist for segment lines (https with .ts? or .vtt) and an EXT-X-KEY
     * URI. It fetches the key encrypted as index.key, downloads all segments on DownloadFileThread
     * workers and blocks until each worker has reported completion.
     */
    private fun downloadFileFromM3U8(dirMovieFiles: String, isWifiOnly: Boolean): Boolean {
        Logger.d("downloadFileFromM3U8() start !! ")

        var keyUrl = ""
        var fileUrlList = mutableListOf<String>()

        this.m3u8UrlList.forEach { url ->
            val filename = getFilenameInUrl(url)
            keyUrl = ""

            BufferedReader(InputStreamReader(FileInputStream(File(dirMovieFiles, filename)), Charset.forName("UTF-8"))).use {
                it.forEachLine { line ->
                    if (line.startsWith(M3U8_TAG_EXT_X_KEY)) {
                        keyUrl = line.substring(line.lastIndexOf("URI=") + "URI=".length).removePrefix("\"").substringBefore("\"")
                        return@forEachLine
                    }
                    if (line.startsWith("https") && line.contains(".ts?")) {
                        fileUrlList.add(line)
                    } else if (line.startsWith("https") && line.contains(".vtt")) {
                        fileUrlList.add(line)
                    }
                }
            }

            Logger.d("downloadFileFromM3U8() : %s/%s ", dirMovieFiles, DOWNLOAD_KEY_FILENAME)

            // The key always goes to index.key. Once that file exists, downloadFile returns early,
            // so a key named in a later playlist is not fetched.
            if (keyUrl.isNotEmpty()) {
                if (!downloadFile(isWifiOnly, keyUrl, dirMovieFiles, DOWNLOAD_KEY_FILENAME, true)) {
                    //  キーファイルのダウンロード失敗時はファイルダウンロードを行わない.
                    return false
                }
            }
        }

        // No segment lines in any playlist is treated as a failure.
        if (fileUrlList.size < 1) {
            throw Exception()
        }

        if (isPause || isCancel) {
            throw SuspendThrowable()
        }

        //   プログレス計算ように率追.
        dlProgressMax = (fileUrlList.size + downloadEntity.thumbnailList.size) + downloadEntity.subtitles.size.toFloat()

        // The progress total set above counts segments, thumbnails and subtitles. For 100
        // segments, 20 thumbnails and 2 subtitles it is 122, so each finished unit adds about 0.82
        // percent.
        for (downloadFileUrl in fileUrlList) {
            val filename = getFilenameInUrl(downloadFileUrl)
            // Workers are created here but not started; startDownloadFileThread starts at most
            // five at a time.
            val downloadThread = DownloadFileThread(this@DownloadThread.context, downloadEntity, isWifiOnly, downloadFileUrl, dirMovieFiles, filename, false)

            downloadFileThreadList.put(filename, downloadThread)
        }

        startDownloadFileThread()

        // Loops without sleeping, polling the suspend flags, the worker-error flag and
        // completeCount until every queued worker has reported. A worker error ends the loop only
        // while isFileWriteError is false.
        while (true) {
            if (isPause || isCancel) {
                throw SuspendThrowable()
            }
            //   スレッドでエラー発生した場合は
            if (this.isDownloadFileError && !this.isFileWriteError) {
                throw Exception()
            }
            Logger.d("ファイルダウンロード中 completeCount=${completeCount} downloadFileThreadList.size=${downloadFileThreadList.size}")
            //   ダウンロードが完了しました.
            if (downloadFileThreadList.size <= completeCount) {
                break
            }
        }

        return true
    }

    /**
     * Runs on the posting worker's thread. The object lock serialises the progress update, the
     * counter and thread starts across workers, and each completion frees a slot for the next
     * waiting worker.
     */
    @Subscribe
    @Synchronized
    fun onEventFileDownloadComplete(dlEvent: DownloadEvent.FileDownloadComplete) {
        downloadProgress()
        completeCount++
        Logger.d("onEventFileDownloadComplete: downloadFileThreadList.size=${downloadFileThreadList.size}")
        Logger.d("onEventFileDownloadComplete: completeCount=${completeCount}")

        startDownloadFileThread()
    }

    /**
     * Only flags the failure for the wait loop and keeps the first non-empty worker message as
     * errorMessage.
     */
    @Subscribe
    fun onEventFileDownloadError(dlEvent: DownloadEvent.FileDownloadError) {
        Logger.d("onEventFileDownloadError errorMessage = ${dlEvent.entity.errorMessage}")
        this.isDownloadFileError = true
        if (this.errorMessage.length == 0 && dlEvent.entity.errorMessage.length > 0) {
            this.errorMessage = dlEvent.entity.errorMessage
        }
    }

    // Starts waiting file threads while fewer than 5 are running.
    @Synchronized
    private fun startDownloadFileThread() {
        // A worker counts as running only while its state is RUNNABLE; finished workers are
        // TERMINATED and drop out. With 3 RUNNABLE workers, the loop starts the next 2 NEW ones in
        // insertion order and returns.
        val runnableThreadList = downloadFileThreadList.filter { it.value.state == State.RUNNABLE }

        Logger.d("startDownloadFileThread: runnableThreadList.size=${runnableThreadList.size}")

        var nowThreadCount = 0
        downloadFileThreadList.keys.forEach {
            // This return leaves startDownloadFileThread itself, because forEach is an inline
            // function.
            if (runnableThreadList.size + nowThreadCount >= 5) return
            if (downloadFileThreadList[it]?.state == State.NEW) {
                downloadFileThreadList[it]?.start()
                nowThreadCount++
            }
        }
    }
    /**
     * Adds one finished unit and publishes a percent; nothing happens until dlProgressMax is set.
     * With a maximum of 122, the first three units give under 3 percent and are dropped against
     * the starting value of 3. The fourth gives 3.27, which is stored as 3.
     */
    private fun downloadProgress() {
        if (dlProgressMax < 1f) {
            return
        }

        dlProgress += 1.toFloat()
        var progress: Float = (dlProgress / dlProgressMax) * 100

        //   SQLに保存されたダウンロードプログレスより端末に保持する値が現在大きい場合のみプログレス表記.
        if (progress < downloadEntity.downloadProgress) {
            return
        }

        Logger.d("downloadProgress: progress=${progress}")

        if (progress > 100f) {
            progress = 100f
        }

        downloadEntity.downloadProgress = progress.toInt()

        DownloadDatabase.instance?.downloadDao()?.let { dao ->
            //   ステータスを指定しないで更新します.
            dao.updateProgress(downloadEntity.downloadProgress, downloadEntity.contentType, downloadEntity.episodeId)

            // NoticeProgress gets a separate DownloadEntity with only the ids, status and progress
            // set, not the instance this thread keeps changing.
            var entity = DownloadEntity().apply {
                this.contentId = downloadEntity.contentId
                this.contentType = downloadEntity.contentType
                this.episodeId = downloadEntity.episodeId
                this.downloadStatus = downloadEntity.downloadStatus
                this.downloadProgress = downloadEntity.downloadProgress
            }
            EventBus.getDefault().post(DownloadEvent.NoticeProgress(entity))
        }
}

    /**
     * For each playlist, writes local_<name> in moviefiles with key, .ts and .vtt URLs replaced by
     * local server URLs and other lines copied, then deletes the original. The local master
     * written earlier already points at these local_ names.
     */
    private fun changeLocalUrlM3U8(dirMovieFiles: String) {
        Logger.d("changeLocalUrlM3U8() start !! ")

        this.m3u8UrlList.forEach { url ->
            val inputFilename = getFilenameInUrl(url)
            val inputFile = File(dirMovieFiles, inputFilename)
            val reader = BufferedReader(InputStreamReader(FileInputStream(inputFile), Charset.forName("UTF-8")))

            val outputFilename = String.format(DOWNLOAD_LOCAL_M3U8_FORMAT_STRING, inputFilename)
            val outputFile = File(dirMovieFiles, outputFilename)
            // If the output cannot be opened, the already open reader is closed before rethrowing,
            // because the use blocks below would not run.
            val writer = try {
                BufferedWriter(OutputStreamWriter(FileOutputStream(outputFile), Charset.forName("UTF-8")))
            } catch (e: Exception) {
                reader.close()
                throw e
            }

            writer.use { writer ->
                reader.use { reader ->
                    var index = 0
                    reader.forEachLine { line ->
                        var newLine = line
                        if (line.startsWith(M3U8_TAG_EXT_X_KEY)) {
                            // The key line is rebuilt from its text up to and including URI=,
                            // followed by the quoted local URL for the key's file name.
                            val firstIndex = line.lastIndexOf("URI=") + "URI=".length
                            var keyUrl = line.substring(firstIndex).removePrefix("\"").substringBefore("\"")
                            val firstParam = line.substring(0, firstIndex)
                            newLine = String.format("%s\"%s\"", firstParam, changeLocalServerUrl(keyUrl))
                            Logger.d("changeLocalUrlIndexM3U8() : key url = %s", newLine)
                        } else if (line.startsWith("https") && line.contains(".ts?")) {
                            newLine = changeLocalServerUrl(line)
                            Logger.d("changeLocalUrlIndexM3U8() : ts url = %s", newLine)
                        } else if (line.startsWith("https") && line.contains(".vtt")) {
                            newLine = changeLocalServerUrl(line)
                            Logger.d("changeLocalUrlIndexM3U8() : vtt url = %s", newLine)
                        }
                        // Lines are joined with newlines, and no newline follows the last one.
                        if (index != 0) {
                            writer.newLine()
                        }
                        writer.write(newLine)
                        index++
                    }
                }
            }

            inputFile.delete()
        }
    }

    private fun changeLocalServerUrl(targetUrl: String): String {
        return changeLocalServerUrl(targetUrl, DOWNLOAD_DIR_MOVIEFILES)
    }

    fun changeLocalServerUrl(targetUrl: String?, fileLevelUpDir: String?): String {
        targetUrl ?: return ""
        var filename = getFilenameInUrl(targetUrl)
        var localUrl = ""
        val url = String.format("%s:%s", "$LOCAL_PLAY_URL_PROTCOL$LOCAL_PLAY_URL_LOCALDOMAI", LOCAL_PLAY_URL_PORT)
        // Formatting DOWNLOAD_DIR_FORMAT with an empty base gives a path starting at
        // /ttfc_downloadedmovie, matching the layout on disk below the files directory.
        val episodeDirPath = String.format(DOWNLOAD_DIR_FORMAT, "", downloadEntity.contentType, downloadEntity.episodeId)
        if (fileLevelUpDir != null) {
            localUrl = String.format("%s%s/%s/%s", url, episodeDirPath, fileLevelUpDir, filename)
        } else {
            localUrl = String.format("%s%s/%s", url, episodeDirPath, filename)
        }

        return localUrl
    }

    fun downloadFile(isWifiOnly: Boolean, strUrl: String?, writeDir: String, writeFilename: String): Boolean {
        return downloadFile(isWifiOnly, strUrl, writeDir, writeFilename, false)
    }

    /**
     * Streams one URL into writeDir/writeFilename, optionally encrypting, and returns true;
     * failures are thrown rather than returned. An existing file counts as already downloaded, so
     * a restarted job skips finished files.
     */
    fun downloadFile(isWifiOnly: Boolean, strUrl: String?, writeDir: String, writeFilename: String, isEncrypt: Boolean): Boolean {
        Logger.d("downloadFile() start !! : strUrl = $strUrl writeDir = $writeDir, writeFilename = $writeFilename")

        if (fileExist(writeDir, writeFilename)) {
            Logger.d("downloadFile() fileExist")
            return true
        }

        var tergetException: Exception? = null
        do {
            try {
                // Only jobs with isSendResponse check pause and cancel at each attempt.
                if (isSendResponse && (isPause || isCancel)) {
                    retryVariableRelease(false)
                    throw SuspendThrowable()
                }

                val connection = URL(strUrl).openConnection()
                connection.connectTimeout = HTTP_TIMEOUT
                var inputStream = connection.inputStream

                var dstFile = File(writeDir)

                if (!dstFile.exists()) {
                    dstFile.mkdirs()
                }

                val outputFile = File(dstFile, writeFilename)

                var outputStream: FileOutputStream
                var cipher: Cipher? = null

                // If the file cannot be created or opened, the connection stream is closed before
                // the error is rethrown.
                try {
                    outputFile.createNewFile()
                    outputStream = FileOutputStream(outputFile)
                } catch (e: Exception) {
                    inputStream.close()
                    throw e
                }

                // Recorded before writing so the catch below can remove a half-written file.
                this.downloadDuringFile = outputFile.path

                // The cipher comes from DownloadUtil using the key store. Without a key store it
                // stays null, and the copy fails before any byte is read.
                if (isEncrypt) {
                    DownloadUtil.getKeyStore()?.let {
                        cipher = DownloadUtil.getEncryptCipher(it)
                    }
                }

                outputStream.use {
                    inputStream.use {
                        if (isEncrypt && cipher == null) {
                            throw Exception()
                        }
                        val buf = ByteArray(1024)
                        var len: Int
                        do {
                            len = inputStream.read(buf)
                            // read returns -1 at end of stream; a 0 is also treated as the end.
                            if (len < 1) {
                                break
                            }
                            if (isEncrypt) {
                                // The cipher was checked before the first read.
                                if (cipher != null) {
                                    // Each chunk of up to 1024 bytes goes through its own doFinal
                                    // call, so the file is a series of separately finalised
                                    // pieces, not one cipher stream.
                                    outputStream.write(cipher!!.doFinal(buf.copyOf(len)))
                                }
                            } else {
                                outputStream.write(buf, 0, len)
                            }
                        } while (len > 0)
                    }
                }

                this.downloadDuringFile = ""
                tergetException = null
                retryVariableRelease(true)
                Logger.d("downloadFile() : download complete ! ")
            } catch (e: Exception) {
                tergetException = e

                Logger.e(e, "downloadFile() : catch Exception !!")

                //  途中ダウンロードファイルは削除実行.
                if (!this.downloadDuringFile.isBlank()) {
                    val duringFile = File(this.downloadDuringFile)
                    if (duringFile.exists()) {
                        duringFile.delete()
                    }
                }
            }
        } while (isRetrying)

        // Same mapping of IOException messages to user text as in getM3U8List.
        if (tergetException != null) {
            Logger.d("downloadFile() : download failed. ")

            if (tergetException is IOException) {
                this@DownloadThread.isFileWriteError = true

                if (tergetException.message != null && tergetException.message!!.contains("No such file or directory") &&
                    downloadEntity.external == 1) {
                    errorMessage = context.getString(R.string.download_error_sdcard_not_inserted)
                } else if (tergetException.message != null && tergetException.message!!.contains("ENOSPC")) {
                    errorMessage = context.getString(R.string.download_error_capacity_shortage)
                } else {
                    errorMessage = context.getString(R.string.download_error_file_write_error)
                }
            }
            throw tergetException
        }

        return true
    }

    private fun fileExist(dir: String, filename: String): Boolean {
        val file = File(dir, filename)
        return file.exists()
    }

    fun getFilenameInUrl(url: String): String {
        var filename = url.split("?")[0]
        var filenameArr = filename.split("/")
        filename = filenameArr[filenameArr.size - 1]

        return filename
    }

    /**
     * Clears the retry state. With isCallbackDuring true and isSendResponse set, a job still
     * marked WAIT is moved to DURING in the database and announced. Errors in that step are only
     * logged, so they cannot fail a finished transfer.
     */
    private fun retryVariableRelease(isCallbackDuring: Boolean) {
        Logger.d("retryVariableRelease() start !! ")
        retryStartTime = 0L
        isRetrying = false

        if (isSendResponse && isCallbackDuring) {
            try {
                if (downloadEntity.downloadStatus == DownloadStatus.WAIT.type) {
                    DownloadDatabase.instance?.downloadDao()?.let {
                        downloadEntity.downloadStatus = DownloadStatus.DURING.type
                        it.update(downloadEntity)
                    }
                    EventBus.getDefault().post(DownloadEvent.DuringDownload(downloadEntity))
                }
            } catch (e: Exception) {
                Logger.e(e, "checkDownloadRetry")
            }
        }
    }

    /**
     * Saves each subtitle file into the caption folder under its URL file name, one at a time on
     * this thread. Each file adds one progress unit after the suspend check.
     */
    private fun getCaptionFile(isWifiOnly: Boolean) {
        var captionDir = "$downloadDir/$DOWNLOAD_DIR_CAPTION"
        var captionDirFile = File(captionDir)

        if (!captionDirFile.exists()) {
            captionDirFile.mkdirs()
        }

        downloadEntity.subtitles.forEach {
            var filename = getFilenameInUrl(it.url)
            downloadFile(isWifiOnly, it.url, captionDir, filename)
            if (isPause || isCancel) {
                throw SuspendThrowable()
            }
            downloadProgress()
        }
    }

    /**
     * Same pattern for thumbnails, saved into thumbnailset. These units were counted in
     * dlProgressMax, so together with captions they bring progress toward 100.
     */
    private fun getThumbnailsFile(isWifiOnly: Boolean) {
        val dir = "$downloadDir/$DOWNLOAD_DIR_THUMBNAILSET"
        var dirFile = File(dir)

        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }

        downloadEntity.thumbnailList.forEach {
            downloadFile(isWifiOnly, it, dir, getFilenameInUrl(it))
            if (isPause || isCancel) {
                throw SuspendThrowable()
            }
            downloadProgress()
        }
    }

    //  ダウンロード完了通信.
    private fun requestDownloadNotification() {
        Logger.d("requestDownloadNotification() start !! ")

        // Runs the API call synchronously on this thread. A failed call with a result code becomes
        // ErrorResponseException, whose fixed message becomes errorMessage. Any other failure is
        // rethrown with errorMessage unchanged, so run() records an error either way.
        var downloadNotificationRequestModel = DownloadNotificationRequestModel(downloadEntity.contentId, downloadEntity.episodeId)

        try {
            val downloadNotificationApi = DownloadNotificationApi(downloadNotificationRequestModel)
            downloadNotificationApi.run()

            if (downloadNotificationApi.isError) {
                if (downloadNotificationApi.errorResultCode != null) {
                    throw ErrorResponseException("エラーが発生しました。")
                }
                throw Exception()
            }
        } catch (e: Exception) {
            Logger.e(e, "requestDownloadNotification() : catch Exception !!")
            if (e is ErrorResponseException) {
                errorMessage = e.message
            }
            throw e
        }
    }

    /**
     * Holds a non-null message, so it can be copied straight into errorMessage.
     */
    class ErrorResponseException(override val message: String) : Exception()
    /**
     * Extends Throwable rather than Exception, so the catch (e: Exception) blocks in the helpers
     * and in run() skip it; only run()'s SuspendThrowable handler sees it.
     */
    class SuspendThrowable : Throwable() {}
}
