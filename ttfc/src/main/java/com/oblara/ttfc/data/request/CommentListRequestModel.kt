package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

/**
 * コメント用 一覧リクエストモデル
 * */
data class CommentListRequestModel(
    // コンテンツのID
    @SerializedName("id")
    val id: Int,
    // コンテンツの種類
    @SerializedName("type")
    val type: Int,
    @SerializedName("number")
    val number: Int,
    @SerializedName("page")
    val page: Int,
)
