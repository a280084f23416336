/*
 * Holds an article id, a type and a comment id as Ints, which Gson writes under snake_case keys.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class ReplyCommentRequestModel(
    @SerializedName("article_id") val articleId: Int,
    @SerializedName("type") val type: Int,
    @SerializedName("comment_id") val commentId: Int
    )
