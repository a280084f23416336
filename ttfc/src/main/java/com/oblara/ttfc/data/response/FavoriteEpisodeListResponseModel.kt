/*
 * Models a list of favorite episodes that Gson parses, with each list element becoming a nested
 * Content.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class FavoriteEpisodeListResponseModel(
    val episodeList: List<Content>
) {
    data class Content(
        @SerializedName("episode_id") val episodeId: Int,
        @SerializedName("content_type") val contentType: Int,
        @SerializedName("thumbnail_url") val thumbnailUrl: String?,
        @SerializedName("content_title") val contentTitle: String,
        @SerializedName("episode_title") val episodeTitle: String,
        @SerializedName("delivery_date") val deliveryDate: String,
        @SerializedName("production_title") val productionTitle: String?
    )
}
