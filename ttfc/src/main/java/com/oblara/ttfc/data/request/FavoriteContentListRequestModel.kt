/*
 * Request body in which number and page are required, while order, the string category and series
 * ids and the Long member id may each be null.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class FavoriteContentListRequestModel(
    @SerializedName("number") val number: Int,
    @SerializedName("page") val page: Int,
    @SerializedName("order") val order: Int?,
    @SerializedName("category_id") val categoryId: String?,
    @SerializedName("series_id") val seriesId: String?,
    @SerializedName("member_id") val memberId: Long?
    )
