/*
 * Room row holding one downloaded episode, keyed by content type and episode id. It carries the
 * state, progress, media and seekbar-thumbnail metadata, and size and timing data needed to list
 * and play the download. contentId and playlistId group episodes for the DownloadDao lookups, and
 * delFlg hides rows from most of those queries.
 */
package com.oblara.ttfc.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * ダウンロード状態 Entity
 */
@Entity(tableName = "tb_download", primaryKeys = ["content_type", "episode_id"])
class DownloadEntity {
    /**
     * Together with episodeId this forms the primary key, so each content type can hold at most
     * one row per episode.
     */
    @ColumnInfo(name = "content_type")
    var contentType: Int = -1

    @ColumnInfo(name = "episode_id")
    var episodeId: Int = -1

    /**
     * Stores a DownloadStatus.type code; the default of 0 is DISABLE, and DownloadStatus.getStatus
     * converts the code back.
     */
    @ColumnInfo(name = "download_status")
    var downloadStatus: Int = 0

    /**
     * Written directly by DownloadDao.updateProgress without loading the whole row.
     */
    @ColumnInfo(name = "download_progress")
    var downloadProgress: Int = 0

    @ColumnInfo(name = "movie_url")
    var movieUrl: String = ""

    @ColumnInfo(name = "content_title")
    var contentTitle: String = ""

    @ColumnInfo(name = "episode_title")
    var episodeTitle: String = ""

    @ColumnInfo(name = "age_limit")
    var ageLimit: String = ""

    @ColumnInfo(name = "original_age_limit")
    var originalAgeLimit: String = ""

    @ColumnInfo(name = "age_limit_text")
    var ageLimitText: String = ""

    /**
     * Room can keep these list columns only through a type converter, since it has no built-in
     * mapping for lists.
     */
    @ColumnInfo(name = "thumbnail_list")
    var thumbnailList: List<String> = emptyList()

    @ColumnInfo(name = "subtitles")
    var subtitles: List<DownloadSubtitle> = emptyList()

    @ColumnInfo(name = "total_time")
    var totalTime: Long = 0

    @ColumnInfo(name = "opening_start_time")
    var openingStartTime: Long = 0

    @ColumnInfo(name = "opening_end_time")
    var openingEndTime: Long = 0

    @ColumnInfo(name = "ending_start_time")
    var endingStartTime: Long = 0

    @ColumnInfo(name = "ending_end_time")
    var endingEndTime: Long = 0

    /**
     * Summed per external value by DownloadDao.sumFileSize.
     */
    @ColumnInfo(name = "file_size_byte")
    var fileSizeByte: Long = 0

    @ColumnInfo(name = "genre_label")
    var genreLabel: String = ""

    @ColumnInfo(name = "content_label")
    var contentLabel: String = ""

    @ColumnInfo(name = "download_date_unix")
    var downloadDateUnix: Long = 0

    @ColumnInfo(name = "downloaddate")
    var downloadDate: String = ""

    /**
     * The grouping value that sumFileSize filters on.
     */
    @ColumnInfo(name = "external")
    var external: Int = 0

    /**
     * Most DownloadDao reads keep only rows where this is 0, so any other value hides the episode
     * without deleting it.
     */
    @ColumnInfo(name = "delflg")
    var delFlg: Int = 0

    /**
     * Defaults to 1 for a new row.
     */
    @ColumnInfo(name = "wifi_only")
    var wifiOnly: Int = 1

    /**
     * Defaults to -1. DownloadDao.findByContentId uses it, together with contentType, to list all
     * episodes of one content.
     */
    @ColumnInfo(name = "content_id")
    var contentId: Int = -1

    /**
     * Defaults to -1. DownloadDao.findByPlaylistId uses it to list a playlist's episodes.
     */
    @ColumnInfo(name = "playlist_id")
    var playlistId: Int = -1

    @ColumnInfo(name = "download_limit")
    var downloadLimit: Long = 0

    @ColumnInfo(name = "seekbar_thumbnail_width")
    var seekbarThumbnailWidth: Int = 0

    @ColumnInfo(name = "seekbar_thumbnail_height")
    var seekbarThumbnailHeight: Int = 0

    @ColumnInfo(name = "seekbar_thumbnail_horizontal_number")
    var seekbarThumbnailHorizontalNumber: Int = 0

    @ColumnInfo(name = "seekbar_thumbnail_vertical_number")
    var seekbarThumbnailVerticalNumber: Int = 0

    @ColumnInfo(name = "seekbar_thumbnail_display_interval")
    var seekbarThumbnailDisplayInterval: Int = 0

    @ColumnInfo(name = "playlog")
    var playLog: String = ""

    @ColumnInfo(name = "createdate")
    var createDate: String = ""

    @ColumnInfo(name = "member_limit_date")
    var memberLimitDate: String = ""

    @ColumnInfo(name = "error_message")
    var errorMessage: String = ""
}
