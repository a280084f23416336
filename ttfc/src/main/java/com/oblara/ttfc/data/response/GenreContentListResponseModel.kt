/*
 * Describes a genre page's JSON payload as Gson decodes it: a header with a thumbnail, a title and
 * an optional description, then the genre's content entries. Each property is bound to its JSON
 * key by SerializedName, so a property can be renamed without changing the key it reads.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class GenreContentListResponseModel(
    @SerializedName("thumbnail_url") val thumbnailUrl: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("content_list") val contentList: List<GenreContentListResponseModel.Content>
) {
    /**
     * One content entry. The JSON key title fills contentTitle, and newArrivalsCount arrives as
     * text rather than a number. freeFlag may be null, while favoriteFlag may not.
     */
    data class Content(
        @SerializedName("content_id") val contentId: Int,        // コンテンツID
        @SerializedName("content_type") val contentType: Int,    // コンテンツタイプ
        @SerializedName("thumbnail_url") val thumbnailUrl: String,  // コンテンツ画像
        @SerializedName("delivery_date") val deliveryDate: String?, // 開始日時
        @SerializedName("genre_icon_url") val genreIconUrl: String?, // ジャンルアイコン画像(先頭)
        @SerializedName("genre_label") val genreLabel: String?,  // ジャンルラベル(先頭)
        @SerializedName("content_label") val contentLabel: String?,  // コンテンツラベル(先頭)
        @SerializedName("title") val contentTitle: String,        // コンテンツタイトル
        @SerializedName("description") val description: String?,  // コンテンツ説明
        @SerializedName("favorite_flag") val favoriteFlag: Boolean,    // お気に入りフラグ
        @SerializedName("new_arrivals_count") val newArrivalsCount: String?, // 新着配信カウント
        @SerializedName("free_flag") val freeFlag: Boolean?     // 無料フラグ
    )
}
