/*
 * Gson request body listing audio episodes to sync. Each entry pairs a content id with an episode
 * id, and the list is non-null but may be empty.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class AudioDownloadSyncRequestModel(
        @SerializedName("episode_list")
        val episodeList: List<Episode>
) {
        data class Episode(
                @SerializedName("content_id")
                val contentId: Int,
                @SerializedName("episode_id")
                val episodeId: Int
        )
}
