/*
 * Gson WebSocket connect message: a type string wraps a nested payload of content, episode,
 * session, platform, device and language values.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class WebSocketConnectRequestModel(
    @SerializedName("type")
    val type: String,
    @SerializedName("data")
    val data: Data,
) {
    /**
     * Each payload field is written under its snake_case key inside the outer data object.
     */
    data class Data(
        @SerializedName("content_id")
        val contentId: Int,
        @SerializedName("episode_id")
        val episodeId: Int,
        @SerializedName("session_id")
        val sessionId: String,
        @SerializedName("platform")
        val platform: Int,
        @SerializedName("device_id")
        val deviceId: String,
        @SerializedName("language")
        val language: String,
    )
}
