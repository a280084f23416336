/*
 * Describes the JSON body of a favorite-content list for Gson. Gson maps each snake_case key named
 * in @SerializedName onto a Kotlin property, and each element of the list becomes a nested
 * Content.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * The total is kept as a String, so callers that need a number must parse it themselves.
 */
data class FavoriteContentListResponseModel(
    @SerializedName("total_number") val totalNumber: String,
    @SerializedName("content_list") val contentList: List<Content>
) {
    /**
     * Genre icon, genre label, content label, content title and production title are nullable; the
     * other properties are declared non-null, and the new-arrivals count is also a String.
     */
    data class Content(
        @SerializedName("content_id") val contentId: Int,
        @SerializedName("content_type") val contentType: Int,
        @SerializedName("thumbnail_url") val thumbnailUrl: String,
        @SerializedName("delivery_date") val deliveryDate: String,
        @SerializedName("genre_icon_url") val genreIconUrl: String?,
        @SerializedName("genre_label") val genreLabel: String?,
        @SerializedName("content_label") val contentLabel: String?,
        @SerializedName("content_title") val contentTitle: String?,
        @SerializedName("description") val description: String,
        @SerializedName("production_title") val productionTitle: String?,
        @SerializedName("favorite_flag") val favoriteFlag: Boolean,
        @SerializedName("new_arrivals_count") val newArrivalsCount: String,
    )
}
