/*
 * Gson model of a send-comment reply: a comment id and an optional stamp id.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class SendCommentResponseModel(
    @SerializedName("comment_id") val commentId: Int,
    @SerializedName("stamp_id") val stampId: Int?
)
