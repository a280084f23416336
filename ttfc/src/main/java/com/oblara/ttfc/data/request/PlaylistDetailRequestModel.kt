/*
 * Pairs a required playlist id with an integer order for Gson serialization.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class PlaylistDetailRequestModel (
        @SerializedName("playlist_id") val playlistId : Int,
        @SerializedName("order") val order: Int
)
