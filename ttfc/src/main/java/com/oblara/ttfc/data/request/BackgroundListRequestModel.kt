/*
 * Gson request body for a paged background list.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class BackgroundListRequestModel(
        @SerializedName("number")
        val number: Int,
        @SerializedName("page")
        val page: Int
)
