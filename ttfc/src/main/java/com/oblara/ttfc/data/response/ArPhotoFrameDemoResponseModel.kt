/*
 * Decodes an AR photo frame demo: an image URL and its zoom settings.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class ArPhotoFrameDemoResponseModel(
    @SerializedName("zoom_settings")
    val zoomSettings: ZoomSettings,
    @SerializedName("image_url")
    val imageUrl: String
) {
    /**
     * Zoom values are kept as decoded, with no ordering enforced between them.
     */
    data class ZoomSettings(
        @SerializedName("default")
        val default: Float,
        @SerializedName("min")
        val min: Float,
        @SerializedName("max")
        val max: Float
    )
}
