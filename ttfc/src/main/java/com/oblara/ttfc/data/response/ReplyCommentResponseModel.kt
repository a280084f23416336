/*
 * Gson-mapped list of comments, each with author details, text, optional stamp image, reply count
 * and a deletion flag.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class ReplyCommentResponseModel(
    val commentList: List<Comment>,
) {
    /**
     * Each field maps a snake_case JSON key, and stampUrl is the only nullable one.
     */
    data class Comment(
        @SerializedName("comment_id") val commentId: Int,
        @SerializedName("member_id") val memberId: Int,
        @SerializedName("user_name") val userName: String,
        @SerializedName("user_icon_url") val userIconUrl: String,
        @SerializedName("myself_flag") val myselfFlag: Boolean,
        @SerializedName("post_date") val postDate: String,
        @SerializedName("text") val text: String,
        @SerializedName("stamp_url") val stampUrl: String?,
        @SerializedName("reply_count") val replyCount: Int,
        @SerializedName("delete_flag") val deleteFlag: Boolean,
    )
}
