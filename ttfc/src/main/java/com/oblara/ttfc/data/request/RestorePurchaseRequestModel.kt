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
     * One entry of the receipts list; productCode and receipt are required, only termSku may be
     * null.
     */
    data class Receipt(
        @SerializedName("product_code")
        val productCode: String,
        @SerializedName("term_sku")
        val termSku: String?,
        @SerializedName("receipt")
        val receipt: String
    )
}
