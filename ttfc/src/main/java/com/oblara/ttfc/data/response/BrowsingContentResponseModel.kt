/*
 * Maps one browsing-content item from a JSON reply via Gson. Every field is nullable, so callers
 * must handle any key that is absent.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class BrowsingContentResponseModel(
    @SerializedName("content_id")
    val contentId: Int?,
    @SerializedName("episode_id")
    val episodeId: Int?,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,
    @SerializedName("content_title")
    val contentTitle: String?,
    @SerializedName("episode_title")
    val episodeTitle: String?,
    @SerializedName("free_flag")
    val freeFlag: Boolean?,
)
