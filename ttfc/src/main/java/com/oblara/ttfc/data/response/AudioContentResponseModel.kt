/*
 * Holds audio content entries parsed by Gson; snake_case JSON keys map to the properties, and the
 * genre icon, genre label and content label can be null.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * Under Gson's default naming, this list is read from the key audioContentList.
 */
data class AudioContentResponseModel(val audioContentList: List<AudioContent>) {
    /**
     * 音声コンテンツ用データ
     * */
    data class AudioContent(
        @SerializedName("content_id") val contentId: Int,
        @SerializedName("thumbnail_url") val thumbnailUrl: String,
        @SerializedName("genre_icon_url") val genreIconUrl: String?,
        @SerializedName("genre_label") val genreLabel: String?,
        @SerializedName("content_label") val contentLabel: String?,
        @SerializedName("title") val title: String
    )
}
