/*
 * Gson request body of number, page and clipFlag, all non-null, with clipFlag written under the
 * key clip_flag.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class ImportantMessageListRequestModel(
    @SerializedName("number")
	val number: Int,
    @SerializedName("page")
	val page: Int,
    @SerializedName("clip_flag")
	val clipFlag: Boolean
)
