/*
 * Parcelable row models for a download list: content groups, single episodes and devices, sealed
 * so that code handling a mixed list can match every case. Each row carries a mutable isChecked
 * flag for selection, while its other fields are fixed at construction.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.annotation.SuppressLint
import android.os.Parcelable
import com.oblara.ttfc.R
import com.oblara.ttfc.data.database.DownloadStatus
import kotlinx.parcelize.Parcelize

sealed class DownloadItemViewModel : Parcelable {

    @SuppressLint("ParcelCreator")
    @Parcelize
    data class ContentItem(
        val contentId: Int,
        val contentType: Int,
        val thumbnailUrl: String,
        val genreIconUrl: String,
        val genreLabel: String,
        val contentLabel: String,
        val contentTitle: String,
        val totalNumber: Int,
        val totalSize: Long,
        val totalFormattedSize: String,
        val episodeIdList: List<Int>,
        var isChecked: Boolean
    ) : DownloadItemViewModel()

    @SuppressLint("ParcelCreator")
    @Parcelize
    data class EpisodeItem(
        val episodeId: Int,
        val contentId: Int,
        val contentType: Int,
        val thumbnailUrl: String,
        val filePath: String,
        val title: String,
        val size: Long,
        val formattedSize: String,
        val downloadStatus: DownloadStatus,
        val downloadProgress: Int,
        var isChecked: Boolean
    ) : DownloadItemViewModel() {
        /**
         * Returns a drawable resource id chosen only from downloadStatus and, for PREPARE,
         * downloadProgress; any status not named below gets the error icon.
         */
        fun getDownloadButtonIcon(): Int {
            return when (downloadStatus) {
                DownloadStatus.ENABLE -> R.drawable.icon_download_off
                // A PREPARE episode at progress 0 shows standby like WAIT, but at progress 5 it
                // already shows the progress icon.
                DownloadStatus.PREPARE ->
                    if (downloadProgress == 0) R.drawable.icon_download_standby
                    else R.drawable.icon_download_progress
                DownloadStatus.WAIT, DownloadStatus.PAUSE -> R.drawable.icon_download_standby
                DownloadStatus.DURING -> R.drawable.icon_download_progress
                DownloadStatus.COMPLETE -> R.drawable.icon_download_complete
                else -> R.drawable.icon_download_error
            }
        }
    }

    /**
     * Device rows hold only text and selection.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    data class DeviceItem(
        val deviceNumber: String,
        val registDate: String,
        var isChecked: Boolean
    ) : DownloadItemViewModel()
}
