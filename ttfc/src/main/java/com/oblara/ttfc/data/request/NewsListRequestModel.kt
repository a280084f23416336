/*
 * Paged news list request with the same filter fields as NewsDetailRequestModel; the three id
 * filters are Strings rather than Ints, and every filter except favoriteFlag may be null.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class NewsListRequestModel (

    @SerializedName("number")
    val number: Int,

    @SerializedName("page")
    val page: Int,

    @SerializedName("favorite_flag")
    val favoriteFlag: Boolean,

    @SerializedName("category_id")
    val categoryId: String?,

    @SerializedName("small_category_id")
    val smallCategoryId: String?,

    @SerializedName("tag_id")
    val tagId: String?,

    @SerializedName("keyword")
    val keyword: String?

)
