package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

/**
 * カテゴリー一覧用：リクエストモデル
 * */
data class CategoryListRequestModel(
    // カテゴリーの種類
    @SerializedName("type")
    val type: Int,
)
