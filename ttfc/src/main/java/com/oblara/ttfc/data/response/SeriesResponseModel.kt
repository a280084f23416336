/*
 * Holds a list of series, each read by Gson from the JSON keys id, thumbnail_url and name.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class SeriesResponseModel(
    val seriesList: List<Series>
) {
    data class Series(
        @SerializedName("id")
        val id: Int,
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String,
        @SerializedName("name")
        val name: String
    )
}
