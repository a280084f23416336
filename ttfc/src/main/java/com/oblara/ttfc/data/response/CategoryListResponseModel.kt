/*
 * Holds a parsed category list; each entry maps the JSON keys id, name and icon_url onto renamed
 * properties.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class CategoryListResponseModel(
    val categoryList: List<Category>
) {
    data class Category(
        @SerializedName("id")
        val categoryId: Int,
        @SerializedName("name")
        val categoryName: String,
        @SerializedName("icon_url")
        val iconUrl: String,
    )
}
