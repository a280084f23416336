/*
 * Models a genre icon list decoded from JSON, with one Icon per genre holding its image, its name
 * and its selection and new-arrival flags.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * iconList has no SerializedName, so its JSON key comes from the field name itself.
 */
data class IconListResponseModel(
    val iconList: List<IconListResponseModel.Icon>
) {
    data class Icon(
        @SerializedName("id") val id: Int,                    // ジャンルID
        @SerializedName("thumbnail_url") val thumbnailUrl: String,  // Genreの画像
        @SerializedName("title") val title: String,                // Genreの名前
        @SerializedName("selected_flag") val selectedFlag: Boolean,    // 選択済みフラグ
        @SerializedName("new_arrivals_flag") val newArrivalsFlag:Boolean,    //new_arrivalsフラグ true:新着あり false:新着なし
    )
}
