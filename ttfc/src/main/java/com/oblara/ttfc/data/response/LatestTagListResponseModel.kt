/*
 * Models recent tags read by Gson, each with an id, a title and a post count kept as a string.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class LatestTagListResponseModel(
    val isBySearch: Boolean = false,
    val tagList: List<Tag>
) {
    data class Tag(
        @SerializedName("id")
        val tagId: Int,
        @SerializedName("title")
        val tagTitle: String,
        @SerializedName("post_count")
        val postCount: String
    )
}
