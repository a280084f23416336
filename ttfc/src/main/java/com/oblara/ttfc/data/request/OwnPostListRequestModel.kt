/*
 * Gathers parameters for listing posts, serialized by Gson under snake_case keys; number, page and
 * type are required, while episodeId, order and productionId may be null.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class OwnPostListRequestModel (
        @SerializedName("episode_id") val episodeId: Int?,
        @SerializedName("number") val number: Int,
        @SerializedName("page") val page: Int,
        @SerializedName("type") val type: Int,
        @SerializedName("order") val order: Int?,
        @SerializedName("production_id") val productionId: Int?
)
