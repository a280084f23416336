/*
 * Models scene-search productions grouped by series name, each group listing productions by id and
 * title.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class SceneSearchProductionListResponseModel(
    val sceneSearchProductionList: List<SceneSearchProduction>
) {
    /**
     * Declared in the body, so data-class equals, hashCode, toString and copy ignore it; it stays
     * 0 until assigned.
     */
    var seriesId: Int = 0
    data class SceneSearchProduction(
        @SerializedName("series_name")
        val seriesName: String,
        @SerializedName("production_list")
        val productionList: List<Production>
    )

    data class Production(
        @SerializedName("id")
        val id: Int,
        @SerializedName("title")
        val title: String,
    )
}
