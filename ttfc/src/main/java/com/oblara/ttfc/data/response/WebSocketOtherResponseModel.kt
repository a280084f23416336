/*
 * Maps a further WebSocket message kind for Gson: a type string plus data holding a date string,
 * the connect_count and message_count integers, and an urgent_message string.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class WebSocketOtherResponseModel(
    @SerializedName("type") val type: String,
    @SerializedName("data") val data: Data,
) {
    data class Data(
        @SerializedName("date") val date: String,
        @SerializedName("connect_count") val connectCount: Int,
        @SerializedName("message_count") val messageCount: Int,
        @SerializedName("urgent_message") val urgentMessage: String,
    )
}
