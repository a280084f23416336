/*
 * Gson-mapped result holding a new scene's id and thumbnail URL.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class RegistSceneResponseModel(
    @SerializedName("scene_id") val sceneId: Int,
    @SerializedName("thumbnail_url") val thumbnailUrl: String,
)
