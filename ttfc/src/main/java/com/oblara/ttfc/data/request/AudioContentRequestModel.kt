/*
 * Gson request body asking for a page of audio content.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class AudioContentRequestModel(
        @SerializedName("number")
        val number: Int,
        @SerializedName("page")
        val page: Int
)
