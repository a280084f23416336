package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * Content and episode id pairs, sorted into three lists: enable, disable and delete.
 */
data class DownloadSyncResponseModel(
    @SerializedName("enable_list")
    val enableList: List<Episode>,
    @SerializedName("disable_list")
    val disableList: List<Episode>,
    @SerializedName("delete_list")
    val deleteList: List<Episode>,
) {
    /**
     * An entry is identified by both ids together.
     */
    data class Episode(
        @SerializedName("content_id")
        val contentId: Int,
        @SerializedName("episode_id")
        val episodeId: Int,
    )
}
