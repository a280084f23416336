/*
 * Gson request body with an optional memberId and non-null number and page, sent under snake_case
 * keys.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class FavoriteTagListRequestModel(
    @SerializedName("member_id")
    val memberId: Long?,
    @SerializedName("number")
	val number: Int,
    @SerializedName("page")
	val page: Int,
)
