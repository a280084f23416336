/*
 * Gson maps a playlist listing: a header thumbnail and description, then entries of id, name and
 * optional thumbnail.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class PlaylistResponseModel(

    @SerializedName("thumbnail_url")
    val thumbnailUrl: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("playlist")
    val playlist: List<Playlist>
){

    /**
     * Only the entry thumbnail is nullable; the header thumbnailUrl is not.
     */
    data class Playlist(
        @SerializedName("id")
        val id: Int,

        @SerializedName("thumbnail_url")
        val thumbnailUrl: String?,

        @SerializedName("name")
        val name: String
    )
}
