/*
 * Maps a JSON play-parameters response through Gson annotations into content and episode metadata,
 * access flags, limits, and a nested AudioInfo holding the stream url, timing and a PlayLog key.
 * Gson fills fields by reflection, so a non-null Kotlin type does not by itself stop a missing key
 * from arriving as null.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class AudioPlayParamsResponseModel(
    @SerializedName("content_id")
    val contentId: Int,
    @SerializedName("content_type")
    val contentType: Int,
    @SerializedName("episode_id")
    val episodeId: Int,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String,
    @SerializedName("content_title")
    val contentTitle: String?,
    @SerializedName("episode_title")
    val episodeTitle: String,
    @SerializedName("genre_icon_url")
    val genreIconUrl: String?,
    @SerializedName("genre_label")
    val genreLabel: String?,
    @SerializedName("content_label")
    val contentLabel: String?,
    @SerializedName("favorite_flag")
    val favoriteFlag: Boolean,
    @SerializedName("billing_flag")
    val billingFlag: Boolean,
    @SerializedName("audio_info")
    val audioInfo: AudioInfo,
    @SerializedName("download_limit")
    val downloadLimit: Long,
    @SerializedName("expiration_date")
    val expirationDate: Long?,
    @SerializedName("member_limit_date")
    val memberLimitDate: String?,
) {
  data class AudioInfo(
      @SerializedName("url")
      val url: String,
      @SerializedName("total_time")
      val totalTime: Long,
      @SerializedName("current_time")
      val currentTime: Long,
      @SerializedName("playlog")
      val playlog: PlayLog,
  ) {
      /**
       * True only on exact equality: totalTime 300 with currentTime 300 gives true, while
       * currentTime 299 or 301 gives false.
       */
      fun isAudioAllPlayed(): Boolean {
          return totalTime == currentTime
      }
  }

  /**
   * Holds the single key string read from the "playlog" object.
   */
  data class PlayLog(
      @SerializedName("key")
      val key: String,
  )
}
