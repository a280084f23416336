package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * Error body of restore_purchase.
 */
data class RestorePurchaseErrorModel(
    @SerializedName("code") val code: String,
    @SerializedName("message") val message: String?
)
