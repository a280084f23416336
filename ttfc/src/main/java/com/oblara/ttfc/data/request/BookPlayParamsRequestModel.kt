/*
 * Gson request body naming one episode by its integer episode_id.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class BookPlayParamsRequestModel (
    @SerializedName("episode_id")
    val episodeId: Int,
)
