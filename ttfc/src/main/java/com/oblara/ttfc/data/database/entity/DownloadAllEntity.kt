/*
 * Room row summarising the download of a whole content or playlist. It counts how many items are
 * queued and how many have finished, and derives a percentage and a DownloadStatus from those two
 * counts instead of storing them.
 */
package com.oblara.ttfc.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.oblara.ttfc.data.database.DownloadStatus

/**
 * ダウンロード状態 Entity
 */
@Entity(tableName = "tb_download_all", primaryKeys = ["content_type", "content_id", "playlist_id"])
class DownloadAllEntity {
    @ColumnInfo(name = "content_type")
    var contentType: Int = -1

    @ColumnInfo(name = "content_id")
    var contentId: Int = -1

    @ColumnInfo(name = "all_download_count")
    var allDownloadCount: Int = 0

    @ColumnInfo(name = "finish_download_count")
    var finishDownloadCount: Int = 0

    @ColumnInfo(name = "playlist_id")
    var playlistId: Int = -1

    @ColumnInfo(name = "createdate")
    var createDate: String = ""

    /**
     * Truncates toward zero. For example, 3 of 8 finished gives 0.375 × 100 = 37.5, which becomes
     * 37. Equal counts give exactly 100, and a total of zero gives 0 without dividing.
     */
    fun getProgress(): Int {
        return if (allDownloadCount > 0) {
            if (finishDownloadCount == allDownloadCount) {
                100
            } else {
                ((finishDownloadCount.toFloat() / allDownloadCount.toFloat()) * 100).toInt()
            }
        } else {
            0
        }
    }

    /**
     * A total of zero means nothing is queued and gives ENABLE. Otherwise the row is COMPLETE only
     * when progress is 100, and DURING below that; for example, 7 of 8 gives 87, which is DURING.
     */
    fun getDownloadStatus(): DownloadStatus {
        return if (allDownloadCount > 0) {
            if (getProgress() == 100) {
                DownloadStatus.COMPLETE
            } else {
                DownloadStatus.DURING
            }
        } else {
            DownloadStatus.ENABLE
        }
    }
}
