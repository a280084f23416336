/*
 * Names one news item by its Int id and repeats the favorite, category, small category, tag and
 * keyword filters; every filter except the favorite flag is a nullable String.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class NewsDetailRequestModel (

    @SerializedName("news_id")
    val newsId: Int,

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
