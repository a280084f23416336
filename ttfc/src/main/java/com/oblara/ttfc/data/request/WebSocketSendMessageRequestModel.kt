/*
 * Gson WebSocket send message: a type string wraps a connection id and the message text.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class WebSocketSendMessageRequestModel(
    @SerializedName("type")
    val type: String,
    @SerializedName("data")
    val data: Data,
) {
    /**
     * Gson writes these fields under the data key of the outer message.
     */
    data class Data(
        @SerializedName("connection_id")
        val connectionId: String,
        @SerializedName("message")
        val message: String,
    )
}
