/*
 * Groups a failed purchase's product code and receipt with optional error details.
 */
package com.oblara.ttfc.data.response

data class AppPurchaseErrorModel(
    val errorCode: String?,
    val productId: Int?,
    val contentType: Int?,
    val productCode: String,
    val receipt: String
)
