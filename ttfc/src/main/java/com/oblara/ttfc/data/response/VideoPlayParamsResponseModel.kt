/*
 * Describes the JSON body of a video playback parameter response as nested immutable Kotlin data
 * classes that Gson fills field by field, with each @SerializedName mapping a JSON key onto a
 * camelCase property. The outer model holds content and episode metadata plus one PlayInfo.
 * PlayInfo groups the stream URL and times, the rendition list, the play log key, subtitles, skip
 * markers, the age rating and seekbar thumbnail data. No type adds behavior beyond what data
 * classes generate, so callers read the values directly.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * Only genreIconUrl, genreLabel and contentLabel are typed to allow null here; every other outer
 * field is declared non-null.
 */
data class VideoPlayParamsResponseModel(
    @SerializedName("content_id")
    val contentId: Int,

    @SerializedName("content_type")
    val contentType: Int,

    @SerializedName("content_title")
    val contentTitle: String,

    @SerializedName("content_thumbnail_url")
    val contentThumbnailUrl: String,

    @SerializedName("genre_icon_url")
    val genreIconUrl: String?,

    @SerializedName("genre_label")
    val genreLabel: String?,

    @SerializedName("content_label")
    val contentLabel: String?,

    @SerializedName("episode_title")
    val episodeTitle: String,

    @SerializedName("episode_thumbnail_url")
    val episodeThumbnailUrl: String,

    @SerializedName("play_info")
    val playInfo: PlayInfo
) {

    /**
     * The renditioninfo, subtitles and seekbar_thumbnail JSON arrays become lists of the nested
     * types below, in the same order as the JSON. The remaining keys each map to a single nested
     * object.
     */
    data class PlayInfo(
        @SerializedName("playparam")
        val playparam: PlayParam,

        @SerializedName("renditioninfo")
        val renditionInfo: List<RenditionInfo>,

        @SerializedName("playlog")
        val playlog: PlayLog,

        @SerializedName("subtitles")
        val subtitles: List<Subtitle>,

        @SerializedName("skipinfo")
        val skipinfo: SkipInfo,

        @SerializedName("age_limit")
        val ageLimit: AgeLimit,

        @SerializedName("seekbar_thumbnail_set_value")
        val seekbarThumbnailSetValue: SeekbarThumbnailSetValue,

        @SerializedName("seekbar_thumbnail")
        val seekbarThumbnail: List<SeekbarThumbnail>
    )

    data class PlayParam(
        @SerializedName("url")
        val url: String,

        @SerializedName("total_time")
        val totalTime: Long,

        @SerializedName("current_time")
        val currentTime: Long
    )

    data class RenditionInfo(
        @SerializedName("name")
        val name: String,

        @SerializedName("video_width")
        val videoWidth: Int,

        @SerializedName("video_height")
        val videoHeight: Int,

        @SerializedName("video_bitrate")
        val videoBitrate: Long
    )

    data class PlayLog(
        @SerializedName("key")
        val key: String
    )

    data class Subtitle(
        @SerializedName("language_name")
        val languageName: String,

        @SerializedName("language_code")
        val languageCode: String,

        @SerializedName("url")
        val url: String
    )

    /**
     * All four markers are nullable Longs, so each one may be absent independently of the others.
     */
    data class SkipInfo(
        @SerializedName("opening_start_time")
        val openingStartTime: Long?,

        @SerializedName("opening_end_time")
        val openingEndTime: Long?,

        @SerializedName("ending_start_time")
        val endingStartTime: Long?,

        @SerializedName("ending_end_time")
        val endingEndTime: Long?
    )

    /**
     * Only label is declared non-null; originalLabel and text may be null.
     */
    data class AgeLimit(
        @SerializedName("label")
        val label: String,

        @SerializedName("original_label")
        val originalLabel: String?,

        @SerializedName("text")
        val text: String?
    )

    data class SeekbarThumbnailSetValue(
        @SerializedName("horizontal_number")
        val horizontalNumber: Int,

        @SerializedName("vertical_number")
        val verticalNumber: Int,

        @SerializedName("thumbnail_width")
        val thumbnailWidth: Int,

        @SerializedName("thumbnail_height")
        val thumbnailHeight: Int,

        @SerializedName("display_interval")
        val displayInterval: Int
    )

    data class SeekbarThumbnail(
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String
    )
}
