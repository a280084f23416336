/*
 * Describes one episode as Gson decodes it from JSON: ids linking it to its content and to the
 * previous and next episodes, display text, flags for favorite, billing and download, and age
 * limits.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class EpisodeDetailResponseModel(
    @SerializedName("content_id") val contentId: Int,
    @SerializedName("episode_id") val episodeId: Int,
    @SerializedName("previous_episode_id") val previousEpisodeId: Int,
    @SerializedName("next_episode_id") val nextEpisodeId: Int,

    @SerializedName("publication_end_date") val publicationEndDate: String?,
    @SerializedName("thumbnail_url") val thumbnailUrl: String,
    @SerializedName("production_title") val productionTitle: String,
    @SerializedName("content_title") val contentTitle: String,
    @SerializedName("episode_title") val episodeTitle: String,
    @SerializedName("favorite_flag") val favoriteFlag: Boolean,
    @SerializedName("favorite_count") val favoriteCount: String,
    @SerializedName("post_count") val postCount: String,
    @SerializedName("description") val description: String,
    @SerializedName("episode_number") val episodeNumber: Int,
    @SerializedName("billing_flag") val billingFlag: Boolean,
    @SerializedName("download_enable_flag") val downloadEnableFlag: Boolean,
    @SerializedName("age_limit") val ageLimit: String?,
    @SerializedName("original_age_limit") val originalAgeLimit: String?

)
