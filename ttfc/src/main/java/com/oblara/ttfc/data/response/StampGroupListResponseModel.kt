/*
 * Carries the stamp groups of a reply, with Gson reading each group's id and thumbnail_url keys.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class StampGroupListResponseModel(
    val stampGroupList: List<StampGroup>
) {
    data class StampGroup(
        @SerializedName("id")
        val stampGroupId: Int,
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String
    )
}
