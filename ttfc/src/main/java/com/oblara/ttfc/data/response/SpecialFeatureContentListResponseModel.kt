/*
 * Models the JSON reply for a special feature: an optional header thumbnail, a title and its list
 * of content entries, all read by Gson through their SerializedName keys. Because request is
 * marked @Transient, Gson neither reads nor writes it, so it stays null unless code sets it after
 * parsing.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName
import com.oblara.ttfc.data.request.SpecialFeatureContentListRequestModel

/**
 * 特集コンテンツ一覧レスポンスモデル
 *
 */
data class SpecialFeatureContentListResponseModel(
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("content_list")
    val contentList: List<Content>,
    // The request this list answers (set by SpecialFeatureContentListApi, not read from the JSON),
    // so that a list screen takes the reply to its latest request alone.
    @Transient
    val request: SpecialFeatureContentListRequestModel? = null
) {

    /**
     * One entry of content_list. Its genre icon, genre label, content label and free flag may be
     * absent and then arrive as null. Gson does not check Kotlin nullability, so a missing
     * non-null field can also arrive as null.
     */
    data class Content(
        @SerializedName("content_id")
        val contentId: Int,
        @SerializedName("content_type")
        val contentType: Int,
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String,
        @SerializedName("delivery_date")
        val deliveryDate: String,
        @SerializedName("genre_icon_url")
        val genreIconUrl: String?,
        @SerializedName("genre_label")
        val genreLabel: String?,
        @SerializedName("content_label")
        val contentLabel: String?,
        @SerializedName("title")
        val contentTitle: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("favorite_flag")
        val favoriteFlag: Boolean,
        @SerializedName("new_arrivals_count")
        val newArrivalsCount: String,
        @SerializedName("free_flag")
        val freeFlag: Boolean?
    )
}
