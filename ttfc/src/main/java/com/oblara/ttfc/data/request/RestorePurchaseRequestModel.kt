package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

/**
 * 購読状態復帰APIリクエストモデル
 */
data class RestorePurchaseRequestModel(
    @SerializedName("receipts")
    val receipts: List<Receipt>,
    @SerializedName("amazon_user_id")
    val amazonUserId: String?
) {

    /**
     * One entry of the receipts list; productId and purchaseToken are required, only type may be
     * null.
     */
    data class Receipt(
        @SerializedName("product_code")
        val productId: String,
        @SerializedName("term_sku")
        val type: String?,
        @SerializedName("receipt")
        val purchaseToken: String
    )
}
