/*
 * Gson-mapped shape of a news list response: a single list of news entries, each read from
 * snake_case JSON keys.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * newsList has no SerializedName, so Gson matches it to a JSON key spelled exactly newsList.
 */
data class NewsListResponseModel(
    val newsList: List<News>
) {
    /**
     * One news entry; label and freeFlag are declared nullable, unlike every other field here.
     */
    data class News(
        @SerializedName("id")
        val newsId: Int,
        @SerializedName("big_thumbnail_url")
        val bigThumbnailUrl: String,
        @SerializedName("small_thumbnail_url")
        val smallThumbnailUrl: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("delivery_date")
        val deliveryDate: String,
        @SerializedName("label")
        val label: String?,
        @SerializedName("free_flag")
        val freeFlag: Boolean?,
    )
}
