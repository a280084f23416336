/*
 * Gson reads liveList from a key spelled exactly liveList because it has no SerializedName, while
 * each Live maps its own keys.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class LiveListResponseModel(
    val liveList : List<Live>
) {
    data class Live(
        @SerializedName("id") val liveId : Int,
        @SerializedName("title") val liveTitle : String,
        @SerializedName("thumbnail_url") val thumbnailUrl : String
    )
}
