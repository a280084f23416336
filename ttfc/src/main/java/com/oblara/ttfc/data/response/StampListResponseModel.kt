/*
 * Carries the stamps of one group: stampGroupId names the group, and each stamp maps id and
 * thumbnail_url.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class StampListResponseModel(
    val stampGroupId: Int,
    val stampList: List<Stamp>
) {
    data class Stamp(
        @SerializedName("id")
        val stampId: Int,
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String
    )
}
