/*
 * Models an episode search response as data classes for Gson: an outer wrapper holds the result
 * list, and each nested Episode binds its properties to snake_case JSON keys through
 * SerializedName.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * With no SerializedName on it, Gson binds this list to the JSON key spelled exactly as the
 * property name, episodeList.
 */
data class SearchEpisodeResponseModel(
    val episodeList: List<Episode>
) {
    /**
     * One search result. Properties typed nullable may be absent or null in the JSON; the others,
     * including genreIconUrlList, are declared non-null.
     */
    data class Episode(
        @SerializedName("id")
        val id: Int,
        @SerializedName("production_id")
        val productionId: Int?,
        @SerializedName("content_id")
        val contentId: Int?,
        @SerializedName("type")
        val type: Int,
        @SerializedName("content_type")
        val contentType: Int,
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String?,
        @SerializedName("title")
        val title: String,
        @SerializedName("favorite_flag")
        val favoriteFlag: Boolean,
        @SerializedName("description")
        val description: String?,
        @SerializedName("delivery_date")
        val deliveryDate: String?,
        @SerializedName("genre_icon_url_list")
        val genreIconUrlList: List<String>,
        @SerializedName("new_arrivals_count")
        val newArrivalsCount: Int,
        @SerializedName("genre_icon_url")
        val genreIconUrl: String?,
        @SerializedName("genre_label")
        val genreLabel: String?,
        @SerializedName("content_label")
        val contentLabel: String?,
        @SerializedName("playback_status")
        val playbackStatus: Int?,
        @SerializedName("free_flag")
        val freeFlag: Boolean?
    )
}
