/*
 * Carries playback progress for one episode: current time and viewed percentage. Gson uses the
 * annotated snake_case keys, so renaming a Kotlin property leaves the JSON unchanged.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class SendViewingStatusRequestModel(
    @SerializedName("content_type") val contentType: Int,
    @SerializedName("content_id") val contentId: Int,
    @SerializedName("episode_id") val episodeId: Int,
    @SerializedName("current_time") val currentTime: Int,
    @SerializedName("viewed_percentage") val viewedPercentage: Int,
    @SerializedName("download_flag") val downloadFlag: Boolean?
)
