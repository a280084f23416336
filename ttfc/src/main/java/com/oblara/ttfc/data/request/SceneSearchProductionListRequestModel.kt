package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

/**
 * シーン作品一覧取得APIのリクエストモデル
 */
data class SceneSearchProductionListRequestModel(
    @SerializedName("member_id")
    val memberId: Long?,
)
