/*
 * Maps the live playback response that Gson reads from JSON, with the stream URL, current time and
 * live flag, a playlog key, and subtitle tracks. Each field is bound by its SerializedName key, so
 * renaming a Kotlin property leaves the mapping unchanged.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * The only top-level key is play_info. In it, subtitles and current_time are nullable, so code
 * that reads them must handle null as well as an empty list.
 */
data class LivePlayParamsResponseModel(
    /** プレイ情報 */
    @SerializedName("play_info")
    val playInfo: PlayInfo,
) {
    /** プレイ情報 */
    data class PlayInfo(
        /** play_parameters */
        @SerializedName("playparam")
        val playparam: PlayParam,
        /** play_log_path型 */
        @SerializedName("playlog")
        val playLog: PlayLog,
        /** 字幕 subtitles型 */
        @SerializedName("subtitles")
        val subtitles: List<Subtitle>?,
    )

    /** play_parameters型 */
    data class PlayParam(
        /** 動画 URL */
        @SerializedName("url")
        val url: String,
        /** 現在時刻 */
        @SerializedName("current_time")
        val currentTime: Long?,
        /** ライブフラグ */
        @SerializedName("live_flag")
        val liveFlag: Boolean,
    )

    /** play_log_path型 */
    data class PlayLog(
        /** パラメータ */
        @SerializedName("key")
        val key: String,
    )

    /** subtitles型 */
    data class Subtitle(
        /** 言語 */
        @SerializedName("language_name")
        val languageName: String,
        /** 言語コード */
        @SerializedName("language_code")
        val languageCode: String,
        /** URL */
        @SerializedName("url")
        val url: String,
    )
}
