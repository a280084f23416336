/*
 * Prepares one episode for download on a worker thread before the media itself is fetched. run()
 * creates the episode folder and then calls the server in sequence: the download-begin API
 * followed by the video play-parameter API for video, or only the audio play-parameter API
 * otherwise. It then saves display images and copies the response fields into the DownloadEntity,
 * stored with status WAIT. The responses are kept in nullable fields that the request methods fill
 * and run() reads afterwards, so the requests must finish first. Every exit path records a final
 * status and posts PrepareThreadEnd on EventBus.
 */
package com.oblara.ttfc.data.database

import android.content.Context

import com.oblara.ttfc.ContentType
import com.oblara.ttfc.data.api.AudioPlayParamDownloadApi
import com.oblara.ttfc.data.api.DownloadBeginApi
import com.oblara.ttfc.data.api.VideoPlayParamsDownloadApi
import com.oblara.ttfc.data.database.dao.DownloadDao
import com.oblara.ttfc.data.database.entity.DownloadEntity
import com.oblara.ttfc.data.database.entity.DownloadSubtitle
import com.oblara.ttfc.data.request.AudioPlayParamsRequestModel
import com.oblara.ttfc.data.request.DownloadBeginRequestModel
import com.oblara.ttfc.data.request.VideoPlayParamsRequestModel
import com.oblara.ttfc.data.response.AudioPlayParamsResponseModel
import com.oblara.ttfc.data.response.DownloadBeginResponseModel
import com.oblara.ttfc.data.response.VideoPlayParamsResponseModel
import com.oblara.ttfc.util.Logger

import java.io.File

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * ダウンロード準備スレッド
 */
class DownloadPrepareThread(downloadEntity: DownloadEntity, context: Context, allowedNotWifiOnly: Boolean, isSendResponse: Boolean) :
    DownloadThread(downloadEntity, context, allowedNotWifiOnly, isSendResponse) {

    /**
     * Set only by requestDownloadBegin on the video path and read with !! afterwards in run(); it
     * stays null for audio.
     */
    private var downloadBeginModel: DownloadBeginResponseModel? = null
    /**
     * Filled by requestVideoPlayParam; audioPlayParamModel is the audio counterpart, so exactly
     * one of the two is used per run.
     */
    private var videoPlayParamModel: VideoPlayParamsResponseModel? = null
    private var audioPlayParamModel: AudioPlayParamsResponseModel? = null

    /**
     * Progress reported along the way is 1, then 3 for video or 50 for audio. Any exception is
     * converted into a stored status here rather than escaping the thread.
     */
    override fun run() {
        Logger.d("DownloadPrepareThread : run() start !! : entity.episodeId = ${downloadEntity.episodeId}")

        try {
            // greenrobot EventBus throws if the same subscriber is registered twice, so
            // registration is guarded.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }

            // external == 1 selects the user folder, and the same test is repeated in
            // getDisplayImageFile so both compute matching paths.
            val isUserFolder = downloadEntity.external == 1

            downloadDir = DownloadThread.makeVodDownloadDir(context,
                downloadEntity.contentType,
                downloadEntity.episodeId,
                isUserFolder)

            // フォルダ作成
            val f = File(downloadDir)
            if (!f.exists()) {
                f.mkdirs()
            }

            // Cancellation is only checked at these points, so a cancel issued during the network
            // requests is noticed after they return.
            if (isCancel) {
                throw SuspendThrowable()
            }

            updateDownloadProgress(1)


            // contentType is stored as an int and compared with the enum ordinal; every non-video
            // type takes the audio path.
            if (downloadEntity.contentType == ContentType.VIDEO.ordinal) {
                // The begin call must come first because its response supplies the download and
                // expiration limits used below.
                requestDownloadBegin()
                requestVideoPlayParam()

                updateDownloadProgress(3)

            } else {
                requestAudioPlayParam()

                updateDownloadProgress(50)

            }

            // A cancel here skips writing metadata; the SuspendThrowable handler marks the row
            // CANCEL instead.
            if (isCancel) {
                throw SuspendThrowable()
            }


            if (downloadEntity.contentType == ContentType.VIDEO.ordinal) {
                // Content thumbnail, genre icon and episode thumbnail map to the three target
                // folders in getDisplayImageFile, in this order.
                getDisplayImageFile(
                    downloadEntity.contentId,
                    videoPlayParamModel!!.contentThumbnailUrl,
                    videoPlayParamModel!!.genreIconUrl,
                    videoPlayParamModel!!.episodeThumbnailUrl
                )

                // getInstance()!! throws when no database exists; that lands in the generic catch
                // and sets ERROR.
                val dao: DownloadDao = DownloadDatabase.getInstance()!!.downloadDao()
                val playParam = videoPlayParamModel!!
                downloadEntity.contentTitle = playParam.contentTitle
                downloadEntity.episodeTitle = playParam.episodeTitle
                // Null optional labels are stored as empty strings, and null skip times become 0
                // further down.
                downloadEntity.genreLabel = playParam.genreLabel ?: ""
                downloadEntity.contentLabel = playParam.contentLabel ?: ""
                // WAIT is set before update() so the row leaves preparation in a state ready for
                // the actual transfer.
                downloadEntity.downloadStatus = DownloadStatus.WAIT.type
                downloadEntity.movieUrl = playParam.playInfo.playparam.url
                downloadEntity.totalTime = playParam.playInfo.playparam.totalTime
                downloadEntity.subtitles = playParam.playInfo.subtitles.map {
                    DownloadSubtitle(it.languageName, it.languageCode, it.url)
                }
                downloadEntity.thumbnailList = playParam.playInfo.seekbarThumbnail.map { it.thumbnailUrl }
                downloadEntity.playLog = playParam.playInfo.playlog.key
                downloadEntity.openingStartTime = playParam.playInfo.skipinfo.openingStartTime ?: 0L
                downloadEntity.openingEndTime = playParam.playInfo.skipinfo.openingEndTime ?: 0L
                downloadEntity.endingStartTime = playParam.playInfo.skipinfo.endingStartTime ?: 0L
                downloadEntity.endingEndTime = playParam.playInfo.skipinfo.endingEndTime ?: 0L
                downloadEntity.ageLimit = playParam.playInfo.ageLimit.label
                downloadEntity.originalAgeLimit = playParam.playInfo.ageLimit.originalLabel ?: ""
                downloadEntity.ageLimitText = playParam.playInfo.ageLimit.text ?: ""
                downloadEntity.seekbarThumbnailHorizontalNumber =
                    playParam.playInfo.seekbarThumbnailSetValue.horizontalNumber
                downloadEntity.seekbarThumbnailVerticalNumber =
                    playParam.playInfo.seekbarThumbnailSetValue.verticalNumber
                downloadEntity.seekbarThumbnailWidth = playParam.playInfo.seekbarThumbnailSetValue.thumbnailWidth
                downloadEntity.seekbarThumbnailHeight = playParam.playInfo.seekbarThumbnailSetValue.thumbnailHeight
                downloadEntity.seekbarThumbnailDisplayInterval =
                    playParam.playInfo.seekbarThumbnailSetValue.displayInterval

                // For video the limits come from the download-begin response; for audio they come
                // from the play-parameter response itself.
                val beginModel = downloadBeginModel!!
                downloadEntity.memberLimitDate = beginModel.memberLimitDate ?: ""
                // ダウンロード期限と視聴期限の遅い方を採用（ミリ秒→秒）
                val limit = if (beginModel.downloadLimit > (beginModel.expirationDate ?: 0L)) {
                    // The later of the two millisecond values wins, with a null expirationDate
                    // treated as 0. Example: downloadLimit 5000 and expirationDate 9000 give 9000,
                    // which is stored as 9 seconds. Equal values take the else branch, which gives
                    // the same result.
                    beginModel.downloadLimit
                } else {
                    beginModel.expirationDate ?: 0L
                }
                downloadEntity.downloadLimit = limit / 1000
                dao.update(downloadEntity)
            } else {
                // Audio has one thumbnail URL, so it is saved both to the content folder and as
                // the episode display image.
                getDisplayImageFile(
                    downloadEntity.contentId,
                    audioPlayParamModel!!.thumbnailUrl,
                    audioPlayParamModel!!.genreIconUrl,
                    audioPlayParamModel!!.thumbnailUrl
                )

                val dao: DownloadDao = DownloadDatabase.getInstance()!!.downloadDao()
                val playParam = audioPlayParamModel!!
                // Unlike video, the audio contentTitle can be null and falls back to an empty
                // string.
                downloadEntity.contentTitle = playParam.contentTitle ?: ""
                downloadEntity.episodeTitle = playParam.episodeTitle
                downloadEntity.genreLabel = playParam.genreLabel ?: ""
                downloadEntity.contentLabel = playParam.contentLabel ?: ""
                downloadEntity.downloadStatus = DownloadStatus.WAIT.type
                downloadEntity.movieUrl = playParam.audioInfo.url
                downloadEntity.totalTime = playParam.audioInfo.totalTime
                downloadEntity.playLog = playParam.audioInfo.playlog.key
                downloadEntity.memberLimitDate = playParam.memberLimitDate ?: ""
                // ダウンロード期限と視聴期限の遅い方を採用（ミリ秒→秒）
                val limit = if (playParam.downloadLimit > (playParam.expirationDate ?: 0L)) {
                    playParam.downloadLimit
                } else {
                    playParam.expirationDate ?: 0L
                }
                downloadEntity.downloadLimit = limit / 1000
                dao.update(downloadEntity)

            }
        } catch (e: SuspendThrowable) {
            Logger.d("catch SuspendThrowable !!!! --------------------------------")

            // Cancellation is handled apart from the generic handler so it is recorded as CANCEL,
            // not as an error.
            downloadEntity.downloadStatus = DownloadStatus.CANCEL.type
            // Safe calls here mean a missing database just skips the write instead of throwing out
            // of the handler.
            DownloadDatabase.getInstance()?.downloadDao()?.update(downloadEntity)
        } catch (e: Exception) {
            Logger.e(e, "DownloadPrepareThread : catch Exception : isFileWriteError = $isFileWriteError ")

            // The isFileWriteError flag from the base class picks the more specific write-error
            // status.
            if (isFileWriteError) {
                downloadEntity.downloadStatus = DownloadStatus.ERROR_FILE_WRITE_ERROR.type
            } else {
                downloadEntity.downloadStatus = DownloadStatus.ERROR.type
            }
            // errorMessage is filled from a server error response by the request methods; a blank
            // value leaves the entity's existing message untouched.
            if (errorMessage.isNotBlank()) {
                downloadEntity.errorMessage = errorMessage
            }

            DownloadDatabase.getInstance()?.downloadDao()?.update(downloadEntity)
        } finally {
            // Runs after success, cancellation and error alike, so listeners always get the entity
            // with its final status before the subscriber is unregistered.
            EventBus.getDefault().post(DownloadEvent.PrepareThreadEnd(downloadEntity))
            EventBus.getDefault().unregister(this)
            Logger.d("DownloadPrepareThread : run() end. : entity.episodeId = ${downloadEntity.episodeId}")
        }
    }


    /**
     * ダウンロード事前処理
     */
    private fun requestDownloadBegin() {
        Logger.d("requestDownloadBegin() start !! ")

        // The request is keyed by both content and episode IDs, while the play-parameter requests
        // use only the episode ID.
        val requestModel = DownloadBeginRequestModel(downloadEntity.contentId, downloadEntity.episodeId)

        try {

            val api = DownloadBeginApi(requestModel)
            api.run()
            // A failure carrying a result code becomes ErrorResponseException with the server
            // message; any other failure becomes a bare Exception with no message.
            if (api.isError) {
                if (api.errorResultCode != null) {
                    throw ErrorResponseException(api.errorMessage ?: "")
                }
                throw Exception()
            }

            downloadBeginModel = api.responseModel
        } catch (e: Exception) {
            Logger.e(e, "requestDownloadBegin() : catch Exception !!")
            if (e is ErrorResponseException) {
                // Only server error responses provide text for the entity's errorMessage; other
                // failures leave it as it was.
                errorMessage = e.message
            }

            // Rethrown so run()'s handler decides the stored status.
            throw e
        }
    }


    /**
     * 動画再生パラメータ取得
     */
    private fun requestVideoPlayParam() {
        Logger.d("requestVideoPlayParam() start !! ")


        val requestModel =
            VideoPlayParamsRequestModel(downloadEntity.episodeId, true)


        try {
            val api = VideoPlayParamsDownloadApi(requestModel)
            api.run()
            if (api.isError) {
                if (api.errorResultCode != null) {
                    throw ErrorResponseException(api.errorMessage ?: "")
                }
                throw Exception()
            }

            // Assigned only when isError is false, so run() can dereference it with !! after this
            // returns normally.
            videoPlayParamModel = api.responseModel

        } catch (e: Exception) {
            Logger.e(e, "requestPlayerParam() : catch Exception !!")
            if (e is ErrorResponseException) {
                errorMessage = e.message
            }

            throw e
        }
    }

    /**
     * 音声再生パラメータ取得
     */
    private fun requestAudioPlayParam() {
        Logger.d("requestAudioPlayParam() start !! ")


        val requestModel =
            AudioPlayParamsRequestModel(downloadEntity.episodeId, true)


        try {
            val api = AudioPlayParamDownloadApi(requestModel)
            api.run()
            if (api.isError) {
                if (api.errorResultCode != null) {
                    throw ErrorResponseException(api.errorMessage ?: "")
                }
                throw Exception()
            }

            // Same contract as the video request: the model is set on success and the method
            // throws otherwise.
            audioPlayParamModel = api.responseModel

        } catch (e: Exception) {
            Logger.e(e, "requestPlayerParam() : catch Exception !!")
            if (e is ErrorResponseException) {
                errorMessage = e.message
            }

            throw e
        }
    }


    /**
     * ディスプレイイメージ取得
     */
    private fun getDisplayImageFile(
        contentId: Int,
        contentThumbnailUrl: String?,
        genreIconUrl: String?,
        episodeThumbnailUrl: String?
    ) {
        Timber.d("getDisplayImageFile() start !! ")

        val contentType = downloadEntity.contentType
        val isWifiOnly = downloadEntity.wifiOnly == 1
        val isUserFolder = downloadEntity.external == 1

        // Index-aligned with urlList: 0 is the content folder, 1 is the genre folder, 2 is the
        // episode's display-image subfolder.
        val filePathList = arrayOf(
            DownloadThread.makeContentDir(context, contentType, contentId, isUserFolder),
            DownloadThread.makeGenreDir(context, contentType, contentId, isUserFolder),
            String.format("%s/%s",
                DownloadThread.makeVodDownloadDir(context, contentType, downloadEntity.episodeId, isUserFolder),
                DownloadThread.DOWNLOAD_DIR_DISPIMAGE))

        val urlList = arrayOf(contentThumbnailUrl, genreIconUrl, episodeThumbnailUrl)

        // 0..2 is inclusive, covering all three entries; null URLs are skipped so no directory or
        // file is made for them.
        for (i in 0..2) {
            if (urlList[i] != null) {
                val url = urlList[i]!!
                // The saved file keeps the name taken from the URL, so a later download of the
                // same URL targets the same path.
                val filename = getFilenameInUrl(url)

                val dstDir = File(filePathList[i])
                if (!dstDir.exists()) {
                    dstDir.mkdirs()
                }

                val dstFilePath = dstDir.path

                // The wifiOnly flag is passed through so the file transfer follows the entity's
                // network restriction.
                downloadFile(isWifiOnly, url, dstFilePath, filename)
            }
        }
    }

    /**
     * Writes and broadcasts progress only when the service's entry for this episode is in
     * TIMED_WAITING and no other registered thread is. Otherwise the value is not applied at all,
     * not even to the in-memory entity.
     */
    private fun updateDownloadProgress(progress: Int) {
        // The key has the form episodeId_contentType, for example "123_0" for episode 123 of
        // content type 0.
        val key = downloadEntity.episodeId.toString() + "_" + downloadEntity.contentType
        val thread = synchronized(DownloadService) { DownloadService.threadList[key] }

        var waitingCount = 0

        // The map is read under the DownloadService lock so the key set cannot change during
        // iteration; the entry under this thread's own key is excluded from the count.
        synchronized(DownloadService) {
            for (mapKey in DownloadService.threadList.keys) {
                if (key != mapKey) {
                    val thread = DownloadService.threadList[mapKey]

                    if (thread?.state == Thread.State.TIMED_WAITING) {
                        waitingCount++
                    }
                }
            }
        }

        Logger.d("updateDownloadProgress: episodeId=${downloadEntity.episodeId}")
        Logger.d("updateDownloadProgress: state=${thread?.state}")
        Logger.d("updateDownloadProgress: waitingCount=${waitingCount}")

        // Example: if this entry is TIMED_WAITING and one other entry is too, waitingCount is 1
        // and nothing is written.
        if (thread?.state == Thread.State.TIMED_WAITING && waitingCount == 0) {
            downloadEntity.downloadProgress = progress
            DownloadDatabase.getInstance()!!.downloadDao().updateProgress(
                downloadEntity.downloadProgress,
                downloadEntity.contentType,
                downloadEntity.episodeId)


            // A new entity carrying only the IDs, status and progress is posted, rather than the
            // worker's own object.
            val sendData = DownloadEntity()
            sendData.contentId = downloadEntity.contentId
            sendData.contentType = downloadEntity.contentType
            sendData.episodeId = downloadEntity.episodeId
            sendData.downloadStatus = downloadEntity.downloadStatus
            sendData.downloadProgress = downloadEntity.downloadProgress
            EventBus.getDefault().post(DownloadEvent.NoticeProgress(sendData))
        }
    }

}
