/*
 * Maps, via Gson, a campaign-prepare reply to a title and URL.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class CampaignPrepareResponseModel(
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String
)
