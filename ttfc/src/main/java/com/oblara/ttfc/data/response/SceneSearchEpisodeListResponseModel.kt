/*
 * Models a scene-search response for one production: its metadata plus its episodes, each with an
 * id, content type and title.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class SceneSearchEpisodeListResponseModel(
    val productionId: Int,
    val productionTitle: String,
    val categoryId: Int,
    val contentType: Int,
    val genreName: String,
    val sceneSearchEpisodeList: List<SceneSearchEpisode>
) {
    /**
     * Only these nested fields set snake_case JSON keys explicitly; the outer fields' keys follow
     * the Gson naming policy in use.
     */
    data class SceneSearchEpisode(
        @SerializedName("episode_id")
        val episodeId: Int,
        @SerializedName("content_type")
        val contentType: Int,
        @SerializedName("title")
        val title: String,
    )
}
