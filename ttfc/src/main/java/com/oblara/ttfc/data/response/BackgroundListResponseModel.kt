/*
 * Maps a Gson-parsed list of backgrounds; totalNumber is the response's own string, not derived
 * from backgroundList's size.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class BackgroundListResponseModel(
    @SerializedName("total_number")
    val totalNumber: String,
    @SerializedName("background_list")
    val backgroundList: List<Background>,
) {
  /**
   * Each entry's fields are taken as given from the JSON.
   */
  data class Background(
      @SerializedName("background_id")
      val backgroundId: Int,
      @SerializedName("background_title")
      val backgroundTitle: String,
      @SerializedName("background_url")
      val backgroundUrl: String,
      @SerializedName("selecting_flag")
      val selectingFlag: Boolean,
  )
}
