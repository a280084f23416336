/*
 * Maps a Gson-parsed response that groups productions by series: the outer list holds each Series,
 * and each Series pairs a series_name with its own list of Production entries, each with an id and
 * a title.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class MyPostSearchProductionListResponseModel(
    val productionList: List<Series>
){
    data class Series(
        @SerializedName("series_name")
        val seriesName: String,
        @SerializedName("production_list")
        val productionList: List<Production>
    )

    data class Production(
        @SerializedName("id")
        val id: Int,
        @SerializedName("title")
        val title: String
    )
}
