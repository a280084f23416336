/*
 * Gson request body for a paged activity list, sent as number and page.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class ActivityListRequestModel(
        @SerializedName("number")
        val number: Int,
        @SerializedName("page")
        val page: Int
)
