/*
 * Gson request body sending one integer under the JSON key id.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class CampaignPrepareRequestModel(
    @SerializedName("id")
    val id: Int,
)
