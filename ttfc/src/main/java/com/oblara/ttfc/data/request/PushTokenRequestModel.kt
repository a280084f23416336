package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

/**
 * The push registration token (Firebase or ADM) sent to push_token.
 */
data class PushTokenRequestModel(
    @SerializedName("token") val token: String
)
