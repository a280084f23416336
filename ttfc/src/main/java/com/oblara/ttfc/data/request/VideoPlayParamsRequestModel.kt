/*
 * Gson request body that names one episode and carries a download flag with the request for play
 * parameters.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class VideoPlayParamsRequestModel(
    @SerializedName("episode_id")
    val episodeId: Int,
    @SerializedName("download_flag")
    val downloadFlag: Boolean
)
