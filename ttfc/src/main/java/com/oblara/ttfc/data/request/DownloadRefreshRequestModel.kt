/*
 * Request body with content_id and episode_id, the same two fields as the other download requests.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class DownloadRefreshRequestModel(
    @SerializedName("content_id")
    val contentId: Int,
    @SerializedName("episode_id")
    val episodeId: Int
)
