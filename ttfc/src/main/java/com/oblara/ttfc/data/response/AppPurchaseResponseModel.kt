/*
 * Pairs a purchased product's id, held as a string, with its receipt.
 */
package com.oblara.ttfc.data.response

data class AppPurchaseResponseModel(
    val productId: String,
    val receipt: String
)
