/*
 * Gson maps a playlist detail: playlist header fields and a track list, each track keyed by
 * content and episode ids.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * trackCount arrives as a String, so numeric use needs parsing.
 */
data class PlaylistDetailResponseModel(

    @SerializedName("thumbnail_url")
    val thumbnailUrl: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("track_count")
    val trackCount: String,

    @SerializedName("track_list")
    val trackList: List<Track>

){

    /**
     * Only thumbnailUrl may be null; deliveryDate stays an unparsed string and playbackStatus a
     * raw integer code.
     */
    data class Track(

        @SerializedName("content_id")
        val contentId: Int,

        @SerializedName("episode_id")
        val episodeId: Int,

        @SerializedName("thumbnail_url")
        val thumbnailUrl: String?,

        @SerializedName("title")
        val title: String,

        @SerializedName("delivery_date")
        val deliveryDate: String,

        @SerializedName("playback_status")
        val playbackStatus: Int,

        @SerializedName("download_enable_flag")
        val downloadEnableFlag: Boolean
    )
}
