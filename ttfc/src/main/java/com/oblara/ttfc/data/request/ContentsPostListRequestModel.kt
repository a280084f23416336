package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

/**
 * 投稿一覧 用 リクエストモデル
 * */
data class ContentsPostListRequestModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("content_type")
    val contentType: Int?,
    @SerializedName("number")
    val number: Int,
    @SerializedName("page")
    val page: Int,
)
