package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName
import com.oblara.ttfc.data.request.FavoriteTagListRequestModel

data class FavoriteTagListResponseModel(
    val favoriteTagList: List<FavoriteTag>,
    // The request this list answers, so that a list screen takes the reply to its latest request
    // alone.
    val request: FavoriteTagListRequestModel? = null
) {
    /**
     * postCount is text, not a number.
     */
    data class FavoriteTag(
        @SerializedName("id")
        val id: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("post_count")
        val postCount: String,
        @SerializedName("favorite_flag")
        val favoriteFlag: Boolean
    )
}
