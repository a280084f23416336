/*
 * Maps a Gson reply of block entries, renaming the JSON keys id, url and name to memberId,
 * userIconUrl and userName.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class BlockListResponseModel (
    val blockList: List<Block>
) {
    data class Block(
        @SerializedName("id")
        val memberId: Int,
        @SerializedName("url")
        val userIconUrl: String,
        @SerializedName("name")
        val userName: String
    )
}
