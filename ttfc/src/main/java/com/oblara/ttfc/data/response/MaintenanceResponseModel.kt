package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * Body of an HTTP 503 answer: the maintenance notice shown as a dialog.
 */
data class MaintenanceResponseModel(
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?
)
