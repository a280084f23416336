/*
 * Holds the Gson-mapped reply for one episode: content and episode ids and titles, the next
 * episode's fields, book layout info, the page list and a play-log key. The three next-episode
 * fields are nullable, so callers must handle their absence.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class BookPlayParamsResponseModel (
    @SerializedName("content_id")
    val contentId: Int,
    @SerializedName("content_type")
    val contentType: Int,
    @SerializedName("content_title")
    val contentTitle: String,
    @SerializedName("episode_id")
    val episodeId: Int,
    @SerializedName("episode_title")
    val episodeTitle: String,
    @SerializedName("next_episode_id")
    val nextEpisodeId: Int?,
    @SerializedName("next_episode_title")
    val nextEpisodeTitle: String?,
    @SerializedName("next_thumbnail_url")
    val nextThumbnailUrl: String?,
    @SerializedName("bookinfo")
    val bookinfo: Bookinfo,
    @SerializedName("pageinfo")
    val pageinfoList: List<Pageinfo>,
    @SerializedName("playlog")
    val playlog: Playlog
) {
    /**
     * favoriteFlag is the only var in these classes, so a page's favorite state can change in
     * place after parsing.
     */
    data class Pageinfo(
        @SerializedName("id")
        val id: Int,
        @SerializedName("url")
        val url: String,
        @SerializedName("favorite_flag")
        var favoriteFlag: Boolean
    )

    /**
     * currentPageNumber is nullable, so readers need a fallback when no current page is given.
     */
    data class Bookinfo(
        @SerializedName("spread_direction")
        val spreadDirection: Int,
        @SerializedName("total_page_number")
        val totalPageNumber: Int,
        @SerializedName("current_page_number")
        val currentPageNumber: Int?
    )

    data class Playlog(
        @SerializedName("key")
        val key: String
    )
}
