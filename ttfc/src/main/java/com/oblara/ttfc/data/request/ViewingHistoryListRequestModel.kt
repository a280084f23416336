/*
 * Holds the number and page fields for a viewing-history list request, serialized by Gson.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class ViewingHistoryListRequestModel(
    @SerializedName("number")
    val number: Int,
    @SerializedName("page")
    val page: Int
)
