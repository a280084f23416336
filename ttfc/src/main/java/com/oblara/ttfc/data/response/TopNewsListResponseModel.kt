/*
 * Gson fills these nested data classes from a top-news JSON payload: one optional representative
 * item plus a list of titled blocks, each holding its news entries.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class TopNewsListResponseModel(
    @SerializedName("representative_news")
    val representativeNews: RepresentativeNews?,
    @SerializedName("news_block_list")
    val newsBlockList: List<NewsParent>
) {
    /**
     * The featured item kept apart from the blocks; it is null when the payload omits it.
     */
    data class RepresentativeNews(
        @SerializedName("id")
        val newsId: Int,
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String,
        @SerializedName("new_arrivals_flag")
        val newArrivalsFlag: Boolean
    )

    /**
     * One titled group of news entries, with its flags and category ids taken straight from the
     * payload.
     */
    data class NewsParent(
        @SerializedName("small_category_id_list")
        val smallCategoryIdList: List<Int>,
        @SerializedName("title")
        val title: String,
        @SerializedName("see_more_flag")
        val seeMoreFlag: Boolean,
        @SerializedName("news_list")
        val newsList: List<News>
    )

    /**
     * Only label and freeFlag may be null; deliveryDate stays an unparsed string.
     */
    data class News(
        @SerializedName("id")
        val newsId: Int,
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("delivery_date")
        val deliveryDate: String,
        @SerializedName("label")
        val label: String?,
        @SerializedName("free_flag")
        val freeFlag: Boolean?
    )
}
