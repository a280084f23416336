/*
 * Holds an episode id, a base64 string and start and end times, all non-null and keyed for Gson.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class RegistSceneRequestModel(
    @SerializedName("episode_id") val episodeId: Int,
    @SerializedName("base64") val base64: String,
    @SerializedName("start_time") val startTime: Int,
    @SerializedName("end_time") val endTime: Int
)
