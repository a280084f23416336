/*
 * Gson request body pairing a non-null newsId with a Boolean pushFlag, sent as news_id and
 * push_flag.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class ImportantMessageDetailRequestModel(
    @SerializedName("news_id")
    val newsId: Int,
    @SerializedName("push_flag")
    val pushFlag: Boolean
)
