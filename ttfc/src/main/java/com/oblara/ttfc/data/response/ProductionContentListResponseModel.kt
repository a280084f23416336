/*
 * Holds one production's JSON response as read by Gson: the production's id, thumbnail, title,
 * counts and favorite flag, plus a nested list of its content entries. Each property is filled
 * from the key named in its @SerializedName, so renaming a property does not change the key it
 * reads. The favorite and post counts are typed as strings, not numbers.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * 作品コンテンツリストレスポンスモデル
 */
data class ProductionContentListResponseModel(
    /** 作品ID */
    @SerializedName("production_id") val productionId: Int,

    /** サムネイルURL */
    @SerializedName("thumbnail_url") val thumbnailUrl: String,

    /** タイトル */
    @SerializedName("title") val title: String,

    /** お気に入り数 */
    @SerializedName("favorite_count") val favoriteCount: String,

    /** 投稿数 */
    @SerializedName("post_count") val postCount: String,

    /** お気に入りフラグ */
    @SerializedName("favorite_flag") val favoriteFlag: Boolean,

    /** 作品コンテンツリスト */
    @SerializedName("content_list") val contentList: List<Content>,
) {
    /**
     * One entry of content_list. Only contentId, contentType and favoriteFlag are declared
     * non-null; all other fields, including freeFlag, are nullable for entries that lack them. The
     * JSON key title is read into contentTitle.
     */
    data class Content(
        /** コンテンツID */
        @SerializedName("content_id") val contentId: Int,

        /** コンテンツ種別 */
        @SerializedName("content_type") val contentType: Int,

        /** サムネイルURL */
        @SerializedName("thumbnail_url") val thumbnailUrl: String?,

        /** 配信日 */
        @SerializedName("delivery_date") val deliveryDate: String?,

        /** ジャンルアイコンURL */
        @SerializedName("genre_icon_url") val genreIconUrl: String?,

        /** ジャンルラベル */
        @SerializedName("genre_label") val genreLabel: String?,

        /** コンテンツラベル */
        @SerializedName("content_label") val contentLabel: String?,

        /** コンテンツタイトル */
        @SerializedName("title") val contentTitle: String?,

        /** 説明 */
        @SerializedName("description") val description: String?,

        /** お気に入りフラグ */
        @SerializedName("favorite_flag") val favoriteFlag: Boolean,

        /** 新着件数 */
        @SerializedName("new_arrivals_count") val newArrivalsCount: String?,

        /** 無料フラグ */
        @SerializedName("free_flag") val freeFlag: Boolean?,
    )
}
