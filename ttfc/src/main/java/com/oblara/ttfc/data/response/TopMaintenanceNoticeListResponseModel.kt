/*
 * Gson maps one category's JSON here: news_list fills maintenanceNoticeList, and each entry's id
 * fills newsId.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class TopMaintenanceNoticeListResponseModel(
    @SerializedName("category_id")
    val categoryId: Int,
    @SerializedName("category_name")
    val categoryName: String,
    @SerializedName("news_list")
    val maintenanceNoticeList: List<MaintenanceNotice>
) {
    /**
     * A missing free_flag leaves freeFlag null rather than false, and deliveryDate stays a raw
     * string.
     */
    data class MaintenanceNotice(
        @SerializedName("id")
        val newsId: Int,
        @SerializedName("delivery_date")
        val deliveryDate: String,
        @SerializedName("category_name")
        val categoryName: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("free_flag")
        val freeFlag: Boolean?
    )
}
