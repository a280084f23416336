/*
 * Gson fills this class from a live item's detail JSON, reading each property from the key named
 * in its SerializedName annotation. schedule_list and product map into the nested types below, and
 * no value is converted or checked.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class LiveDetailResponseModel(
    @SerializedName("content_id") val contentId: Int,
    @SerializedName("episode_id") val episodeId: Int,
    @SerializedName("status") val status: Int,
    @SerializedName("delivery_date") val deliveryDate: String,
    @SerializedName("delivery_start_seconds") val deliveryStartSeconds: Long,
    @SerializedName("delivery_end_seconds") val deliveryEndSeconds: Long,
    @SerializedName("thumbnail_url") val thumbnailUrl: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("schedule_list") val scheduleList: List<Schedule>,
    @SerializedName("content_title") val contentTitle: String,
    @SerializedName("free_flag") val freeFlag: Boolean?,
    @SerializedName("purchased_flag") val purchasedFlag: Boolean,
    @SerializedName("product_start_date") val productStartDate: String?,
    @SerializedName("product_end_date") val productEndDate: String?,
    @SerializedName("product") val product: Product?,
    ) {
    /**
     * One schedule_list entry: a thumbnail, a delivery date kept as a raw string, and a title,
     * with no id.
     */
    data class Schedule(
        @SerializedName("thumbnail_url") val thumbnailUrl : String,
        @SerializedName("delivery_date") val deliveryDate : String,
        @SerializedName("title") val title : String
    )

    /**
     * Read only when the product key is present; when it is missing, product stays null and
     * callers must handle that.
     */
    data class Product(
        @SerializedName("product_id") val productId: Int,
        @SerializedName("product_code") val productCode: String,
        @SerializedName("price") val price: Int,
        @SerializedName("expiration_date") val expirationDate: String
    )
}
