/*
 * Models a favorite-production list response for Gson. It pairs a total kept as a String with
 * entries parsed into the nested Production type.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class FavoriteProductionListResponseModel(
    @SerializedName("total_number") val totalNumber: String,
    @SerializedName("production_list") val productionList: List<Production>
) {
    /**
     * Each production holds a list of genre icon URLs rather than a single one, and its
     * new-arrivals count is a String.
     */
    data class Production(
        @SerializedName("production_id") val productionId: Int,
        @SerializedName("thumbnail_url") val thumbnailUrl: String,
        @SerializedName("title") val title: String,
        @SerializedName("genre_icon_url_list") val genreIconUrlList: List<String>,
        @SerializedName("favorite_flag") val favoriteFlag: Boolean,
        @SerializedName("new_arrivals_count") val newArrivalsCount: String
    )
}
