/*
 * Decodes a list of AR photo frames, each carrying frame, logo and button image URLs, display
 * texts and a new-arrival flag.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * frameList has no SerializedName, so Gson matches it by property name.
 */
data class ArPhotoFrameListResponseModel(
    val frameList: List<Frame>
) {
    data class Frame(
        @SerializedName("id")
        val id: Int,
        @SerializedName("frame_url")
        val frameUrl: String,
        @SerializedName("logo_url")
        val logoUrl: String,
        @SerializedName("button_url")
        val buttonUrl: String,
        @SerializedName("promotional_text")
        val promotionalText: String,
        @SerializedName("copyright")
        val copyright: String,
        @SerializedName("new_arrivals_flag")
        val newArrivalsFlag: Boolean
    )
}
