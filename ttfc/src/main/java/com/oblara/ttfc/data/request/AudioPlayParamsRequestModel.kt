/*
 * Gson request body for one episode's audio play parameters, flagged when it is for a download.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class AudioPlayParamsRequestModel(
        @SerializedName("episode_id")
        val episodeId: Int,
        @SerializedName("download_flag")
        val downloadFlag: Boolean
)
