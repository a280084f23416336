/*
 * Gson request body with integer content_type and episode_id, both required and non-null.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class ChromecastPlaylogKeyRequestModel(
    @SerializedName("content_type")
    val contentType: Int,

    @SerializedName("episode_id")
    val episodeId: Int,
)
