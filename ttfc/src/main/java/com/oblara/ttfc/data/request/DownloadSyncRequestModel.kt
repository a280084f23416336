/*
 * Request body holding a list of content and episode id pairs, sent under the "episode_list" key.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class DownloadSyncRequestModel(
    @SerializedName("episode_list") val episodeList: List<Episode>
) {
    /**
     * One list entry, in which both ids are required integers.
     */
    data class Episode(
        @SerializedName("content_id") val contentId: Int,
        @SerializedName("episode_id") val episodeId: Int,
    )
}
