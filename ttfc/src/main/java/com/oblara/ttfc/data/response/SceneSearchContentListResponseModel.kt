/*
 * Describes one production and its scene-searchable contents. The three outer fields have no
 * SerializedName, so Gson reads them under their camelCase names.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * 場面（シーン）検索コンテンツ一覧のレスポンス構造体
 */
data class SceneSearchContentListResponseModel (
    val productionId: Int,
    val productionTitle: String,
    val sceneSearchContentList: List<SceneSearchContent>,
) {
    /**
     * Describes one list entry, read from snake_case JSON keys.
     */
    data class SceneSearchContent(
        @SerializedName("production_id")
        val productionId: Int,

        @SerializedName("category_id")
        val categoryId: Int,

        @SerializedName("content_type")
        val contentType: Int,

        @SerializedName("genre_name")
        val genreName: String,
    )
}
