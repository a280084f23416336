/*
 * Holds a list of activity records decoded from JSON, with Gson mapping each entry's snake_case
 * keys onto camelCase properties.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * activityList has no SerializedName, so it is matched by its own name.
 */
class ActivityListResponseModel(
    val activityList: List<Activity>
) {
    data class Activity(
        @SerializedName("id")
        val id: Int,
        @SerializedName("type")
        val type: Int,
        @SerializedName("icon_url")
        val iconUrl: String,
        @SerializedName("record_date")
        val recordData: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String?
    )
}
