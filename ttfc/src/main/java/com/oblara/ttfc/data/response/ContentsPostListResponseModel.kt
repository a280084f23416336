/*
 * Gson maps a server reply listing content posts onto these nested data classes, with each JSON
 * key tied to its property by SerializedName. A ContentsPostListResponseModel holds the posts, and
 * each post holds its attached items as Appended entries and its tags as Tag entries.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName
import com.oblara.ttfc.data.request.ContentsPostListRequestModel

/**
 * Unlike the other fields, request carries no SerializedName, and it defaults to null when the
 * model is built without it.
 */
data class ContentsPostListResponseModel(
    val contentsPostList: List<ContentsPost>,
    // The request this list answers, so that a list screen takes the reply to its latest request
    // alone.
    val request: ContentsPostListRequestModel? = null
) {
    /**
     * One post in the list. likeCount and commentCount are kept as the strings sent, so any
     * arithmetic on them needs parsing first. freeFlag is nullable, so an absent value stays
     * distinct from false.
     */
    data class ContentsPost(
        @SerializedName("post_id")
        val postId: Int,
        @SerializedName("member_id")
        val memberId: Long,
        @SerializedName("user_name")
        val userName: String,
        @SerializedName("user_icon_url")
        val userIconUrl: String?,
        @SerializedName("official_flag")
        val officialFlag: Boolean,
        @SerializedName("draft_flag")
        val draftFlag: Boolean,
        @SerializedName("myself_flag")
        val myselfFlag: Boolean,
        @SerializedName("post_date")
        val postDate: String,
        @SerializedName("post_label")
        val postLabel: String?,
        @SerializedName("text")
        val text: String,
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
        val tagList: List<Tag>,
        @SerializedName("free_flag")
        val freeFlag: Boolean?

    )

    /**
     * One item attached to a post. Its four ids are nullable, so any of them may be absent on a
     * given item. thumbnailUrl is non-null, while the scene label and both link texts may be null.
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
     * A tag on a post, pairing its numeric id with its title.
     */
    data class Tag(
        @SerializedName("id")
        val id: Int,
        @SerializedName("title")
        val title: String
    )
}
