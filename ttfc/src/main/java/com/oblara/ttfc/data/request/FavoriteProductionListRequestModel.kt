/*
 * Request body that shares the number, page, order and member_id keys with the favorite content
 * request, but has nullable period_id and updating_flag in place of the category and series ids.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class FavoriteProductionListRequestModel(
    @SerializedName("number") val number: Int,
    @SerializedName("page") val page: Int,
    @SerializedName("order") val order: Int?,
    @SerializedName("period_id") val periodId: String?,
    @SerializedName("updating_flag") val updatingFlag: Boolean?,
    @SerializedName("member_id") val memberId: Long?
)
