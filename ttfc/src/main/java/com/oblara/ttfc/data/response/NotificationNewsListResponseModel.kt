/*
 * Gson-mapped notification news response: a total of new arrivals plus a list of entries, each
 * carrying its own new-arrivals flag.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * newArrivalsTotalNumber is taken as sent; nothing here checks it against the flags in newsList.
 */
data class NotificationNewsListResponseModel(
    @SerializedName("new_arrivals_total_number")
    val newArrivalsTotalNumber: Int,
    @SerializedName("news_list")
    val newsList: List<NotificationNews>
) {
    /**
     * One notification entry; label and freeFlag are declared nullable, while the other fields are
     * not.
     */
    data class NotificationNews(
        @SerializedName("id")
        val newsId: Int,
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String,
        @SerializedName("delivery_date")
        val deliveryDate: String,
        @SerializedName("label")
        val label: String?,
        @SerializedName("title")
        val title: String,
        @SerializedName("new_arrivals_flag")
        val newArrivalsFlag: Boolean,
        @SerializedName("free_flag")
        val freeFlag: Boolean?,

    )
}
