/*
 * Describes a top recommendations JSON body for Gson to parse: a see-more flag and a list of
 * recommendation entries, each mapped from snake_case keys onto camelCase properties.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class TopRecommendationListResponseModel(
    @SerializedName("see_more_flag") val seeMoreFlag: Boolean,
    @SerializedName("recommendation_list") val recommendationList: List<Recommendation>,
) {
    data class Recommendation(
        @SerializedName("id") val contentId: Int,
        @SerializedName("content_type") val contentType: Int,
        @SerializedName("thumbnail_url") val thumbnailUrl: String,
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String,
        @SerializedName("free_flag") val freeFlag: Boolean?
    )
}
