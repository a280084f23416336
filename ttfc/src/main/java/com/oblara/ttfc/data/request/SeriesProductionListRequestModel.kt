/*
 * Describes one page of a series production list query, with paging, ordering and two boolean
 * flags, serialized by Gson under the annotated keys.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class SeriesProductionListRequestModel(
    @SerializedName("series_id") val seriesId: Int,
    @SerializedName("number") val number: Int,
    @SerializedName("page") val page: Int,
    @SerializedName("order") val order: Int,
    @SerializedName("period_id") val periodIdList: String?,
    @SerializedName("updating_flag") val updatingFlag: Boolean,
    @SerializedName("favorite_flag") val favoriteFlag: Boolean
)
