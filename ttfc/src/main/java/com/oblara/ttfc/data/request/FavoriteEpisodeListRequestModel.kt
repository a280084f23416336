/*
 * Request body made of only the two required paging integers, number and page.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class FavoriteEpisodeListRequestModel(
    @SerializedName("number") val number: Int,
    @SerializedName("page") val page: Int,
)
