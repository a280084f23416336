/*
 * Holds a production id, number and page values and three optional values, mapped to JSON keys by
 * SerializedName; with Gson's default settings, null fields are left out of the output.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class ProductionContentListRequestModel(

    @field:SerializedName("production_id")
    val productionId: Int,
    @field:SerializedName("number")
    val number: Int,
    @field:SerializedName("page")
    val page: Int,
    @field:SerializedName("favorite_flag")
    val favoriteFlag: Boolean?,
    @field:SerializedName("order")
    val order: Int?,
    @field:SerializedName("category_id")
    val categoryId: String?,
)
