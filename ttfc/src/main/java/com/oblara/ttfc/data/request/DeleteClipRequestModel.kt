/*
 * Request body naming one news item by its Int id under "news_id".
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class DeleteClipRequestModel(
    @SerializedName("news_id")
    val newsId: Int
)
