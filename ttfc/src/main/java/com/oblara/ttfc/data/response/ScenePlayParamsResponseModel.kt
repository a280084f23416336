/*
 * Models the scene playback parameters response. The series name and the series and production IDs
 * are nullable. sceneId has no SerializedName, so Gson reads it from the key "sceneId" itself, and
 * because it is a var it can be reassigned after parsing.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * 場面再生パラメータAPIのレスポンス
 */
data class ScenePlayParamsResponseModel(
    @SerializedName("series_name")
    val seriesName: String?,

    @SerializedName("content_title")
    val contentTitle: String,

    @SerializedName("episode_title")
    val episodeTitle: String,

    @SerializedName("series_id")
    val seriesId: Int?,

    @SerializedName("production_id")
    val productionId: Int?,

    @SerializedName("content_id")
    val contentId: Int,

    @SerializedName("episode_id")
    val episodeId: Int,

    @SerializedName("play_info")
    val playInfo: PlayInfo,

    var sceneId: Int,

) {
    /**
     * Pairs the "playparam" object with the "playlog" object.
     */
    data class PlayInfo(
        @SerializedName("playparam")
        val playParam: PlayParam,

        @SerializedName("playlog")
        val playLog: PlayLog,
    )

    /**
     * Holds the stream URL plus an optional clip position and start and end times, which stay null
     * when their keys are missing.
     */
    data class PlayParam(
        @SerializedName("url")
        val url: String,

        @SerializedName("clip_position")
        val clipPosition: String?,

        @SerializedName("start_time")
        val startTime: Long?,

        @SerializedName("end_time")
        val endTime: Long?
    )

    /**
     * Carries the key string from the "playlog" object.
     */
    data class PlayLog(
        @SerializedName("key")
        val key: String
    )
}
