/*
 * Wraps a list of purchase records decoded by Gson, each keeping its price and dates as the
 * strings the response sends.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * This property has no SerializedName, so its JSON key follows Gson's naming policy, which by
 * default is the property name itself.
 */
data class PurchaseHistoryListResponseModel(
    val purchaseHistoryList : List<PurchaseHistory>
){
    /**
     * One purchase record. The Kotlin name productName is bound to the JSON key name.
     */
    data class PurchaseHistory(
        // コンテンツ種別
        @SerializedName("content_type")
        val contentType: Int,
        // 作品ID
        @SerializedName("content_id")
        val contentId: Int?,
        // エピソードID
        @SerializedName("episode_id")
        val episodeId: Int?,
        // 商品名
        @SerializedName("name")
        val productName: String,
        // 価格
        @SerializedName("price")
        val price: String,
        // 購入日
        @SerializedName("purchase_date")
        val purchaseDate: String,
        // 配信開始期限
        @SerializedName("start_deadline")
        val startDeadLine: String?,
        // 有効期限
        @SerializedName("expiration_date")
        val expirationDate: String?
    )
}
