package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * The token drawn as the membership certificate QR code.
 */
data class QrcodeTokenResponseModel(
    @SerializedName("token") val token: String
)
