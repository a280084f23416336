package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * The online store URL to open in the browser.
 */
data class OnlineStorePrepareResponseModel(
    @SerializedName("url") val url: String
)
