/*
 * Request body carrying an episode id, a content type and the two paging values, number and page,
 * all of which are required integers.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class EpisodeDetailRequestModel(
    @SerializedName("episode_id") val episodeId: Int,
    @SerializedName("content_type") val contentType: Int,
    @SerializedName("number") val number: Int,
    @SerializedName("page") val page: Int,
)
