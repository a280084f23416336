/*
 * Parses the download sync reply into enable, disable and delete lists of episodes, using Gson's
 * snake_case key mappings.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * DL同期APIの返却データのモデル
 * */
data class AudioDownloadSyncResponseModel(
    @SerializedName("enable_list") val enableList: List<Episode>,
    @SerializedName("disable_list") val disableList: List<Episode>,
    @SerializedName("delete_list") val deleteList: List<Episode>
) {
    /**
     * Pairs a content ID with an episode ID.
     */
    data class Episode(
        @SerializedName("content_id") val contentId: Int,
        @SerializedName("episode_id") val episodeId: Int
    )
}
