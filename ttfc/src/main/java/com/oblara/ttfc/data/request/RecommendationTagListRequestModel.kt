/*
 * Holds number and page integers, serialized under the keys number and page.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class RecommendationTagListRequestModel(
    @field:SerializedName("number")
    val number: Int,
    @field:SerializedName("page")
    val page: Int
)
