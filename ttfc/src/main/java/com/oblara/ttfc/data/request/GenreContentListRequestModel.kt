/*
 * Gson request body in which categoryId, number and page are non-null and the other fields may be
 * null.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

/**
 * seriesId is typed as a String, unlike the Int categoryId.
 */
data class GenreContentListRequestModel(
    @SerializedName("category_id")
	val categoryId: Int,
    @SerializedName("number")
	val number: Int,
    @SerializedName("page")
	val page: Int,
    @SerializedName("series_id")
	val seriesId: String?,
    @SerializedName("favorite_flag")
	val favoriteFlag: Boolean?,
    @SerializedName("order")
	val order: Int?
)
