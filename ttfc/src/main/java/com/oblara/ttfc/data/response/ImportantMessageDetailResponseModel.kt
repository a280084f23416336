/*
 * Models the detail of one important message decoded from JSON, including its date, body text and
 * clip state.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key id fills newsId. linkUrl and linkLabel are nullable, so a message may carry no link
 * or button label.
 */
data class ImportantMessageDetailResponseModel(
    @SerializedName("id") val newsId: Int,            // NewsID
    @SerializedName("thumbnail_url") val thumbnailUrl : String,// サムネイル画像
    @SerializedName("delivery_date") val deliveryDate : String,     // お知らせ日付
    @SerializedName("title") val title: String,        // Newsタイトル
    @SerializedName("clip_flag") val clipFlag: Boolean,    // スクラップフラグ
    @SerializedName("text") val text: String,          // Newsテキスト
    @SerializedName("link_url") val linkUrl : String?,   // Newsリンク
    @SerializedName("link_label") val linkLabel : String?,// ボタンラベル
)
