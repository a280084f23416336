/*
 * Names a tag by tagId and adds number and page values, each under its annotated key.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class TagDetailRequestModel(
    @SerializedName("tag_id") val tagId: Int,
    @SerializedName("number") val number: Int,
    @SerializedName("page") val page: Int
)
