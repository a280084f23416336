package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

/**
 * 作品 話一覧取得：リクエストモデル
 * */
data class ContentEpisodeListRequestModel(
    @SerializedName("content_id")
    val contentId: Int,
    /** 作品の種類 */
    @SerializedName("content_type")
    val contentType: Int,
)
