/*
 * Gson model of a search reply: a "maybe" list and a search_result list, each field bound to its
 * JSON key by @SerializedName, plus a keyword field kept outside the constructor.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class SearchResponseModel(
    @SerializedName("maybe") val maybe: List<Maybe>,
    @SerializedName("search_result") val search_result: List<SearchResult>,
) {
    /**
     * A body property, so the data class's equals, hashCode, toString and copy ignore it; being a
     * var, it can be set after the object is built.
     */
    var searchKeyword: String = ""
    /**
     * One search_result row; only id, type, contentType, title, favoriteFlag, genreIconUrlList and
     * newArrivalsCount have non-null types, and the rest may be null.
     */
    data class SearchResult(
        @SerializedName("id") val id: Int,
        @SerializedName("production_id") val productionId: Int?,
        @SerializedName("content_id") val contentId: Int?,
        @SerializedName("type") val type: Int,
        @SerializedName("content_type") val contentType: Int,
        @SerializedName("thumbnail_url") val thumbnailUrl: String?,
        @SerializedName("title") val title: String,
        @SerializedName("favorite_flag") val favoriteFlag: Boolean,
        @SerializedName("description") val description: String?,
        @SerializedName("delivery_date") val deliveryDate: String?,
        @SerializedName("genre_icon_url_list") val genreIconUrlList: List<String>,
        @SerializedName("new_arrivals_count") val newArrivalsCount: Int,
        @SerializedName("genre_icon_url") val genreIconUrl: String?,
        @SerializedName("genre_label") val genreLabel: String?,
        @SerializedName("content_label") val contentLabel: String?,
        @SerializedName("playback_status") val playbackStatus: Int?,
        @SerializedName("free_flag") val freeFlag: Boolean?,
    )

    /**
     * One "maybe" entry; unlike SearchResult, every field here has a non-null type, including
     * productionId.
     */
    data class Maybe(
        @SerializedName("production_id") val productionId: Int,
        @SerializedName("thumbnail_url") val thumbnailUrl: String,
        @SerializedName("title") val title: String,
        @SerializedName("genre_icon_url_list") val genreIconUrlList: List<String>,
        @SerializedName("favorite_flag") val favoriteFlag: Boolean,
        @SerializedName("suggestion_list") val suggestionList: List<String>,
    )
}
