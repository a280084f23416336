/*
 * Gson request body holding only the non-null number and page values.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class FavoriteUserListRequestModel(
    @SerializedName("number")
	val number: Int,
    @SerializedName("page")
	val page: Int,
)
