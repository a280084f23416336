package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

/**
 * シーン検索コンテンツ一覧取得のリクエストモデル
 */
data class SceneSearchContentListRequestModel(
    @SerializedName("production_id")
    val productionId: Int,
    @SerializedName("member_id")
    val memberId: Long?,
)
