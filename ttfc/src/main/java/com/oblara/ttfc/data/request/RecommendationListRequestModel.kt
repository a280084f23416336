/*
 * Holds number and page values under JSON keys with the same names.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class RecommendationListRequestModel(
    @field:SerializedName("number")
    val number: Int,
    @field:SerializedName("page")
    val page: Int
)
