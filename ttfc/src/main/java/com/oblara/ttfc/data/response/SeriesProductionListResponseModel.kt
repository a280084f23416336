package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName
import com.oblara.ttfc.data.request.SeriesProductionListRequestModel

/**
 * Without a SerializedName, the list is read from the JSON key spelled exactly
 * seriesProductionList.
 */
data class SeriesProductionListResponseModel(
    val seriesProductionList: List<SeriesProduction>,
    // The request this list answers, so that a list screen takes the reply to its latest request
    // alone.
    val request: SeriesProductionListRequestModel? = null
) {

    /**
     * new_arrivals_count is kept as a String, not a number.
     */
    data class SeriesProduction (

        @SerializedName("production_id")
        val productionId: Int,
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("genre_icon_url_list")
        val genreIconUrlList: List<String>,
        @SerializedName("favorite_flag")
        val favoriteFlag: Boolean,
        @SerializedName("new_arrivals_count")
        val newArrivalsCount: String

    )

}
