/*
 * Maps a WebSocket message for Gson: a type string alongside a data object that carries the
 * connection_id string.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class WebSocketConnectedResponseModel(
    @SerializedName("type") val type: String,
    @SerializedName("data") val data: Data,
) {
    data class Data(
        @SerializedName("connection_id") val connectionId: String,
    )
}
