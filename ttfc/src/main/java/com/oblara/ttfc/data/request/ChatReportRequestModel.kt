/*
 * Gson request body pairing a string message_id with a Long member_id and text.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class ChatReportRequestModel(
    @SerializedName("message_id")
    val messageId: String,

    @SerializedName("member_id")
    val memberId: Long,

    @SerializedName("text")
    val text: String,
)
