/*
 * Holds number and page integers, written to JSON under identical key names.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class RecommendationUserListRequestModel(
    @field:SerializedName("number")
    val number: Int,
    @field:SerializedName("page")
    val page: Int
)
