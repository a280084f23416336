/*
 * Maps a viewing-history list response for Gson. An outer wrapper holds a list of entries, and
 * each entry maps the snake_case JSON keys onto camelCase properties through @SerializedName.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class ViewingHistoryListResponseModel(
    val viewingHistoryList: List<ViewingHistory>,
) {
    /**
     * Only the thumbnail and genre-icon URLs and the genre and content labels are declared
     * nullable. The ids, type, flag, status, titles and date are typed non-null.
     */
    data class ViewingHistory(
        @SerializedName("viewing_history_id") val viewingHistoryId: Int,
        @SerializedName("production_id") val productionId: Int,
        @SerializedName("content_id") val contentId: Int,
        @SerializedName("episode_id") val episodeId: Int,
        @SerializedName("content_type") val contentType: Int,
        @SerializedName("thumbnail_url") val thumbnailUrl: String?,
        @SerializedName("genre_icon_url") val genreIconUrl: String?,
        @SerializedName("genre_label") val genreLabel: String?,
        @SerializedName("content_label") val contentLabel: String?,
        @SerializedName("content_title") val contentTitle: String,
        @SerializedName("episode_title") val episodeTitle: String,
        @SerializedName("favorite_flag") val favoriteFlag: Boolean,
        @SerializedName("playback_status") val playbackStatus: Int,
        @SerializedName("viewing_date") val viewingDate: String,
    )
}
