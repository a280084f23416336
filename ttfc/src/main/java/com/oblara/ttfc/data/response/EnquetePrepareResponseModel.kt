/*
 * Holds a title and URL that Gson fills from the matching JSON keys.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class EnquetePrepareResponseModel(
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String
)
