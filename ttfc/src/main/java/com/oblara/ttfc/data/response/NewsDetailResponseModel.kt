/*
 * Gson maps a news-detail JSON response onto these data classes, with each SerializedName tying a
 * snake_case key to a camelCase property. The top-level model holds the ids of the previous and
 * next items, header fields, the like state, a list of body blocks and a list of tags. Body blocks
 * can each carry their own image list.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

 /**
  * likeCount and commentCount are typed as String, so they reach Kotlin as text, not numbers.
  */
 data class NewsDetailResponseModel(
    @SerializedName("previous_news_id") val previousNewsId: Int,
    @SerializedName("next_news_id") val nextNewsId: Int,
    @SerializedName("thumbnail_url") val thumbnailUrl: String,
    @SerializedName("delivery_date") val deliveryDate: String,
    @SerializedName("label") val label: String?,
    @SerializedName("title") val title: String,
    @SerializedName("like_count") val likeCount: String,
    @SerializedName("comment_count") val commentCount: String,
    @SerializedName("like_flag") val likeFlag: Boolean,
    @SerializedName("body") val body: List<Body>,
    @SerializedName("tag_list") val tagList: List<Tag>
) {
    /**
     * A single body block: type, displayOrder and imageList are declared non-null, while every
     * other field is nullable.
     */
    data class Body(
        @SerializedName("id") val id: Int?,
        @SerializedName("type") val type: Int,
        @SerializedName("display_order") val displayOrder: Int,
        @SerializedName("text") val text: String?,
        @SerializedName("image_list") val imageList: List<Image>,
        @SerializedName("scene_id") val sceneId: Int?,
        @SerializedName("scene_label") val sceneLabel: String?,
        @SerializedName("thumbnail_url") val thumbnailUrl: String?,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("link_label") val linkLabel: String?,
        @SerializedName("link_url") val linkUrl: String?
    )

    /**
     * caption is the only nullable field here, and displayOrder gives each image's position.
     */
    data class Image(
        @SerializedName("display_order") val displayOrder: Int,
        @SerializedName("thumbnail_url") val thumbnailUrl: String,
        @SerializedName("image_url") val imageUrl: String,
        @SerializedName("caption") val caption: String?
    )

    /**
     * The JSON keys id and title are renamed in Kotlin, so callers read tagId and tagTitle.
     */
    data class Tag(
        @SerializedName("id") val tagId: Int,
        @SerializedName("title") val tagTitle: String
    )

}
