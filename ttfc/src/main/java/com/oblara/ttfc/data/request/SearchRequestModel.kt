package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

/**
 * 検索機能APIリクエストモデル
 */
data class SearchRequestModel(
    @SerializedName("number")
    val number: Int,
    @SerializedName("page")
    val page: Int,
    @SerializedName("order")
    val order: Int,
    @SerializedName("keyword")
    val keyword: String,
    @SerializedName("category_id")
    val categoryId: String?,
    @SerializedName("favorite_flag")
    val favoriteFlag: Boolean?,
    @SerializedName("episode_exclusion_flag")
    val episodeExclusionFlag: Boolean,
    @SerializedName("column_exclusion_flag")
    val columnExclusionFlag: Boolean
)
