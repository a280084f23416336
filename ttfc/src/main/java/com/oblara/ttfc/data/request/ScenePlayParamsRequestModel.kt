/*
 * Gson request body naming a scene and its official flag in snake_case keys.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class ScenePlayParamsRequestModel(
    @SerializedName("scene_id")
    val sceneId: Int,
    @SerializedName("official_flag")
    val officialFlag: Boolean,
)
