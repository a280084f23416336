/*
 * Models recommended tags parsed by Gson, each with id, title, count and favorite state.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class RecommendationTagListResponseModel(
    val recommendationTagList: List<RecommendationTag>,
) {
    /**
     * postCount is a String, so the count is kept as text rather than a number.
     */
    data class RecommendationTag(
        @SerializedName("id")
        val id: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("post_count")
        val postCount: String,
        @SerializedName("favorite_flag")
        val favoriteFlag: Boolean,
    )
}
