package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName
import com.oblara.ttfc.data.request.BadgeListRequestModel

/**
 * No SerializedName on badgeList, so Gson reads it only from the JSON key "badgeList".
 */
data class BadgeListResponseModel (
    val badgeList: List<Badge>,
    // The request this list answers, so that the badge list screen takes the reply to its latest
    // request alone.
    val request: BadgeListRequestModel? = null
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
