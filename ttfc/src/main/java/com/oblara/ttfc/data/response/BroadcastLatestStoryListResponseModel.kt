/*
 * Maps, via Gson, the reply that lists the latest broadcast episodes. Each entry holds content and
 * episode ids, a thumbnail, titles, an air-date string and an optional free flag.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * The list has no SerializedName, so Gson matches it by the property name itself.
 */
data class BroadcastLatestStoryListResponseModel(
    val broadcastLatestStoryList: List<BroadcastLatestStory>
) {
    data class BroadcastLatestStory(
        @SerializedName("content_id")
        val contentId: Int,
        @SerializedName("episode_id")
        val episodeId: Int,
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String,
        @SerializedName("content_title")
        val contentTitle: String,
        @SerializedName("episode_title")
        val episodeTitle: String,
        @SerializedName("on_air_date")
        val onAirDate: String,
        @SerializedName("free_flag")
        val freeFlag: Boolean?
    )
}
