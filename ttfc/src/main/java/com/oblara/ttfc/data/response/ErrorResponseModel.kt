package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * Error body of a failed API call ({code, message}); also built for transport failures with
 * code "network_error".
 */
data class ErrorResponseModel(
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?
)
