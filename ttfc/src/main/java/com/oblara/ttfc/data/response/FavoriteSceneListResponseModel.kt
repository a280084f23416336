/*
 * Maps the JSON reply listing favorite scenes: Gson fills each property from the key in its
 * SerializedName annotation, and each nested Scene ties its own id to a content id and an episode
 * id.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * totalNumber is a String, not a number, so it must be parsed before any arithmetic.
 */
data class FavoriteSceneListResponseModel(
    @SerializedName("total_number")
    val totalNumber: String,
    @SerializedName("scene_list")
    val sceneList: List<Scene>
) {
    /**
     * Only startTime and productionTitle are declared nullable, so those two are the fields
     * callers must null-check.
     */
    data class Scene(
        @SerializedName("id")
        val id: Int,
        @SerializedName("content_id")
        val contentId: Int,
        @SerializedName("episode_id")
        val episodeId: Int,
        @SerializedName("content_type")
        val contentType: Int,
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String,
        @SerializedName("content_title")
        val contentTitle: String,
        @SerializedName("episode_title")
        val episodeTitle: String,
        @SerializedName("start_time")
        val startTime: Int?,
        @SerializedName("label")
        val label: String,
        @SerializedName("favorite_flag")
        val favoriteFlag: Boolean,
        @SerializedName("selecting_flag")
        val selectingFlag: Boolean,
        @SerializedName("production_title")
        val productionTitle: String?
    )
}
