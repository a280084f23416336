/*
 * Gson request body holding the number and page integers, both required.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class CampaignListRequestModel(
    @SerializedName("number")
    val number: Int,

    @SerializedName("page")
    val page: Int,
)
