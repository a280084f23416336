/*
 * Holds the fields of a comment, with text and stampId nullable, each mapped by Gson to the
 * snake_case key in its @SerializedName.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class SendCommentRequestModel(
    @SerializedName("id") val id: Int,
    @SerializedName("article_type") val articleType: Int,
    @SerializedName("comment_type") val commentType: Int,
    @SerializedName("text") val text: String?,
    @SerializedName("stamp_id") val stampId: Int?
)
