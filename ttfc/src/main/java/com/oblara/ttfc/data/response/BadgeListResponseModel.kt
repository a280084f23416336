package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * No SerializedName on badgeList, so Gson reads it only from the JSON key "badgeList".
 */
data class BadgeListResponseModel (
    val badgeList: List<Badge>
) {
    data class Badge(
        @SerializedName("id")
        val id: Int,
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("selected_flag")
        val selectedFlag: Boolean,
        @SerializedName("new_arrivals_flag")
        val newArrivalsFlag: Boolean,
        @SerializedName("description")
        val description: String
    )
}
