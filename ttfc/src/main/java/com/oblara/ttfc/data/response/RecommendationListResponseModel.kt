/*
 * Models a list of recommended content items parsed by Gson, each with ids, display text, optional
 * labels and an optional free flag.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class RecommendationListResponseModel(
    val contentList: List<Content>,
) {
    /**
     * Gson sets fields without Kotlin's null checks, so a missing key can leave even thumbnailUrl
     * or contentTitle null at runtime.
     */
    data class Content(
        @SerializedName("content_id")
        val contentId: Int,
        @SerializedName("content_type")
        val contentType: Int,
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String,
        @SerializedName("genre_icon_url")
        val genreIconUrl: String?,
        @SerializedName("genre_label")
        val genreLabel: String?,
        @SerializedName("content_label")
        val contentLabel: String?,
        @SerializedName("title")
        val contentTitle: String, // title
        @SerializedName("description")
        val description: String?,
        @SerializedName("free_flag")
        val freeFlag: Boolean?,
    )
}
