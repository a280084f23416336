/*
 * Gson maps a JSON object holding a "type" string and a "data" array onto this class, turning each
 * array element into one Data entry.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * data is nullable, so a JSON null or a missing array yields null rather than an empty list.
 */
data class WebSocketReceiveInitializeMessageResponseModel(
    @SerializedName("type") val type: String,
    @SerializedName("data") val data: List<Data>?
) {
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
