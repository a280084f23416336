package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

/**
 * コメント用 いいね一覧リクエストモデル
 * */
data class CommentLikeListRequestModel(
    @SerializedName("number")
    val number: Int,
    @SerializedName("page")
    val page: Int,
)
