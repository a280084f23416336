/*
 * A plain class rather than a data class, so it has no generated equals or copy; Gson still
 * serializes both ids.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

class DownloadBeginRequestModel(
    @SerializedName("content_id")
    val contentId: Int, // コンテンツID
    @SerializedName("episode_id")
    val episodeId: Int // エピソードID
)
