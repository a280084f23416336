package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

/**
 * コラム用 一覧リクエストモデル
 * */
data class ColumnListRequestModel(
    @SerializedName("column_category_id")
    val columnListCategoryId: Int,
    @SerializedName("number")
    val number: Int,
    @SerializedName("page")
    val page: Int,
)
