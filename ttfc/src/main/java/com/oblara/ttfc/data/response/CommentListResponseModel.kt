/*
 * Parsed response for the comment list, wrapping one Comment per item; only the nested Comment
 * properties carry @SerializedName keys for Gson.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * コメント一覧取得
 */

data class CommentListResponseModel(
    val commentList: List<Comment>
) {
    /**
     * One comment. stampUrl is the only nullable property, and replyCount and postDate are held as
     * strings, so callers must parse them before counting or comparing.
     */
    data class Comment(
        @SerializedName("comment_id")
        val commentId: Int,
        @SerializedName("member_id")
        val memberId: Int,
        @SerializedName("user_name")
        val userName: String,
        @SerializedName("user_icon_url")
        val userIconUrl: String,
        @SerializedName("myself_flag")
        val myselfFlag: Boolean,
        @SerializedName("post_date")
        val postDate: String,
        @SerializedName("text")
        val text: String,
        @SerializedName("stamp_url")
        val stampUrl: String?,
        @SerializedName("reply_count")
        val replyCount: String,
        @SerializedName("delete_flag")
        val deleteFlag: Boolean
    )
}
