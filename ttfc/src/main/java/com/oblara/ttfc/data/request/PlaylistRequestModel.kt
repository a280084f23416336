/*
 * Carries the required number and page integers under matching Gson keys.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class PlaylistRequestModel (
        @SerializedName("number") val number: Int,
        @SerializedName("page") val page: Int
)
