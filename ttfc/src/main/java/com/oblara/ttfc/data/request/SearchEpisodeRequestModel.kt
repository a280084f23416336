package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

/**
 * エピソード検索APIリクエストモデル
 */
data class SearchEpisodeRequestModel(
    @SerializedName("keyword")
    val keyword: String,
    @SerializedName("category_id")
    val categoryId: String?,
    @SerializedName("favorite_flag")
    val favoriteFlag: Boolean?,
    @SerializedName("production_id")
    val productionId: Int,
    @SerializedName("content_type")
    val contentType: Int,
    @SerializedName("content_id")
    val contentId: Int
)
