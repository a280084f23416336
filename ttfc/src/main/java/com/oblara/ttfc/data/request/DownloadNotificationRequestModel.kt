/*
 * Request body sending content_id and episode_id, the same JSON shape as
 * DownloadBeginRequestModel.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class DownloadNotificationRequestModel(
    @SerializedName("content_id")
    val contentId: Int, // コンテンツID
    @SerializedName("episode_id")
    val episodeId: Int // エピソードID
)
