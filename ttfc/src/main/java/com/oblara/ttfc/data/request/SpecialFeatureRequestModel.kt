/*
 * Holds only the number and page values for a special feature query.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class SpecialFeatureRequestModel(
    @SerializedName("number") val number: Int,
    @SerializedName("page") val page: Int
)
