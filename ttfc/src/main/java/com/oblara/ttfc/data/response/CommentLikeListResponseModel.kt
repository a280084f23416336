/*
 * Parsed response for the comment-like list. Gson fills each property from the JSON key in its
 * @SerializedName, giving the new-arrival total and one CommentLike per element of
 * comment_like_list.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * コメントいいね一覧取得
 */

data class CommentLikeListResponseModel(
    @SerializedName("new_arrivals_total_number")
    val newArrivalsTotalNumber: Int,
    @SerializedName("comment_like_list")
    val commentLikeList: List<CommentLike>
) {
    /**
     * One like entry. The date is kept as the raw JSON string, and the three flags come in as JSON
     * booleans.
     */
    data class CommentLike(
        @SerializedName("post_id")
        val postId: Int,
        @SerializedName("icon_url")
        val iconUrl: String,
        @SerializedName("date")
        val date: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("new_arrivals_flag")
        val newArrivalsFlag: Boolean,
        @SerializedName("official_flag")
        val officialFlag: Boolean,
        @SerializedName("news_flag")
        val newsFlag: Boolean,
    )
}
