/*
 * Gson maps a JSON object holding a "type" string and a single "data" object onto this class,
 * unlike the list-valued initialize model.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class WebSocketReceiveMessageResponseModel(
    @SerializedName("type") val type: String,
    @SerializedName("data") val data: Data
) {
    /**
     * The fields match the initialize model's entries, and the JSON key "id" is read into
     * messageId.
     */
    data class Data(
        @SerializedName("id") val messageId: String,
        @SerializedName("member_id") val memberId: Long,
        @SerializedName("nickname") val nickname: String,
        @SerializedName("admin_flag") val adminFlag: Int,
        @SerializedName("icon_url") val iconUrl: String,
        @SerializedName("date") val date: String,
        @SerializedName("message") val message: String,
    )
}
