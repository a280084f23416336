/*
 * Maps a Gson-parsed membership offer with a monthly and a yearly Product, an optional banner URL
 * and a required URL.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class NewMemberRegistrationResponseModel(
    @SerializedName("product_month")
    val productMonth: Product,
    @SerializedName("product_year")
    val productYear: Product,
    @SerializedName("banner_url")
    val bannerUrl: String?,
    @SerializedName("url")
    val url: String
){
    /**
     * Used for both productMonth and productYear; only termSku is nullable, and price is an
     * integer.
     */
    data class Product(
        @SerializedName("product_code")
        val productCode: String,
        @SerializedName("term_sku")
        val termSku: String?,
        @SerializedName("price")
        val price: Int
    )
}
