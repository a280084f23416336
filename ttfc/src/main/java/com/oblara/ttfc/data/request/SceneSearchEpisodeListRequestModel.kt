/*
 * Gson request body selecting scene-search episodes by production and category.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

/**
 * Only memberId is nullable.
 */
data class SceneSearchEpisodeListRequestModel(
    @SerializedName("production_id")
    val productionId: Int,
    @SerializedName("category_id")
    val categoryId: Int,
    @SerializedName("member_id")
    val memberId: Long?
)
