/*
 * Collects filters for a post listing: number and page are required, while the favorite flag,
 * keyword, category, tag and member filters are nullable.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class PostListRequestModel (
        @SerializedName("number") val number: Int,
        @SerializedName("page") val page: Int,
        @SerializedName("favorite_flag") val favoriteFlag : Boolean?,
        @SerializedName("keyword") val keyword: String?,
        @SerializedName("category_id") val categoryId: String?,
        @SerializedName("tag_id") val tagId: String?,
        @SerializedName("member_id") val memberId: Long?
)
