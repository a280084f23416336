/*
 * Maps the JSON detail of a single post onto Kotlin values through Gson, with each @SerializedName
 * giving the snake_case key that Gson reads into the property. The top-level model holds the
 * post's author data, flags, date, counts and text. It nests lists of Body blocks, Appended items
 * and Tag entries, and each Body carries its own Image list. Properties declared nullable are the
 * ones whose keys may come back null.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * likeCount and commentCount are held as strings rather than numbers, so any arithmetic on them
 * needs parsing first; memberId is a nullable Long while postId is a non-null Int.
 */
data class PostDetailResponseModel(
    @SerializedName("post_id")
    val postId: Int,
    @SerializedName("member_id")
    val memberId: Long?,
    @SerializedName("user_name")
    val userName: String,
    @SerializedName("user_icon_url")
    val userIconUrl: String,
    @SerializedName("official_flag")
    val officialFlag: Boolean,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,
    @SerializedName("draft_flag")
    val draftFlag: Boolean,
    @SerializedName("myself_flag")
    val myselfFlag: Boolean,
    @SerializedName("post_date")
    val postDate: String,
    @SerializedName("post_label")
    val postLabel: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("body")
    val body: List<Body>?,
    @SerializedName("spoiler_flag")
    val spoilerFlag: Boolean,
    @SerializedName("like_count")
    val likeCount: String,
    @SerializedName("comment_count")
    val commentCount: String,
    @SerializedName("like_flag")
    val likeFlag: Boolean,
    @SerializedName("title")
    val title: String?,
    @SerializedName("appended_list")
    val appendedList: List<Appended>,
    @SerializedName("tag_list")
    val tagList: List<Tag>
) {
    /**
     * One class covers every content block; only type, displayOrder and imageList are declared
     * non-null, so readers must null-check the text, scene, image and link fields.
     */
    data class Body(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("type")
        val type: Int,
        @SerializedName("display_order")
        val displayOrder: Int,
        @SerializedName("text")
        val text: String?,
        @SerializedName("image_list")
        val imageList: List<Image>,
        @SerializedName("scene_id")
        val sceneId: Int?,
        @SerializedName("scene_label")
        val sceneLabel: String?,
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String?,
        @SerializedName("image_url")
        val imageUrl: String?,
        @SerializedName("link_label")
        val linkLabel: String?,
        @SerializedName("link_url")
        val linkUrl: String?,
    )

    /**
     * An entry of a Body's imageList, where displayOrder sets its place in that list and both URLs
     * are required while caption is optional.
     */
    data class Image(
        @SerializedName("display_order")
        val displayOrder: Int,
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String,
        @SerializedName("image_url")
        val imageUrl: String,
        @SerializedName("caption")
        val caption: String?
    )

    /**
     * An item of the post's appendedList; the production, content, episode and scene ids are each
     * nullable, while type, contentType and thumbnailUrl are required.
     */
    data class Appended(
        @SerializedName("type")
        val type: Int,
        @SerializedName("production_id")
        val productionId: Int?,
        @SerializedName("content_id")
        val contentId: Int?,
        @SerializedName("episode_id")
        val episodeId: Int?,
        @SerializedName("scene_id")
        val sceneId: Int?,
        @SerializedName("content_type")
        val contentType: Int,
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String,
        @SerializedName("scene_label")
        val sceneLabel: String?,
        @SerializedName("link_title")
        val linkTitle: String?,
        @SerializedName("link_subtitle")
        val linkSubtitle: String?
    )

    /**
     * An entry of tagList, with a required id and a title that may be null.
     */
    data class Tag(
        @SerializedName("id")
        val id: Int,
        @SerializedName("title")
        val title: String?
    )
}
