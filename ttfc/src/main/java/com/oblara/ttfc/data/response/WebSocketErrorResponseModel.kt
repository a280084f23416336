/*
 * Maps a WebSocket error message for Gson: a type string plus a data object holding date and
 * message strings.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class WebSocketErrorResponseModel(
    @SerializedName("type") val type: String,
    @SerializedName("data") val data: Data,
) {
    data class Data(
        @SerializedName("date") val date: String,
        @SerializedName("message") val message: String,
    )
}
