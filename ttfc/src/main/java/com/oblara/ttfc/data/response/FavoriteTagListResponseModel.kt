package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class FavoriteTagListResponseModel(
    val favoriteTagList: List<FavoriteTag>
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
