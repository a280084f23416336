/*
 * Gson request body for an in-app purchase. The product code and receipt are required strings,
 * while the product id, content type, Amazon user id and term SKU may be null.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class AppPurchaseRequestModel(
        @SerializedName("product_id")
        val productId: Int?,
        @SerializedName("content_type")
        val contentType: Int?,
        @SerializedName("product_code")
        val productCode: String,
        @SerializedName("receipt")
        val receipt: String,
        @SerializedName("amazon_user_id")
        val amazonUserId: String?,
        @SerializedName("term_sku")
        val termSku: String?
)
