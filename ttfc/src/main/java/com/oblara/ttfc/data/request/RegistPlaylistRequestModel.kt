/*
 * Holds a playlist name and track id list, plus a nullable playlist id and base64 string, keyed
 * for Gson.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class RegistPlaylistRequestModel(
    @SerializedName("playlist_id") val playlistId: Int?,
    @SerializedName("base64") val base64: String?,
    @SerializedName("name") val name: String,
    @SerializedName("track_list") val trackList: List<Int>
)
