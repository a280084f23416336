/*
 * Asks for one page of a special feature's content list, where seriesId, favoriteFlag and order
 * are nullable and the rest are required.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class SpecialFeatureContentListRequestModel(
    @SerializedName("special_feature_id") val specialFeatureId: Int,
    @SerializedName("number") val number: Int,
    @SerializedName("page") val page: Int,
    @SerializedName("series_id") val seriesId: String?,
    @SerializedName("favorite_flag") val favoriteFlag: Boolean?,
    @SerializedName("order") val order: Int?
)
