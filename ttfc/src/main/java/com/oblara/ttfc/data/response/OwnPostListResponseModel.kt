/*
 * Holds a post list response that Gson fills from JSON, matching each field to the key in its
 * SerializedName annotation. The outer model carries a total count and the list of posts. Each
 * Post nests its appended items and its tags as lists.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * totalNumber is typed as a String, so callers must parse it before doing arithmetic. It is read
 * as its own value and is not derived from postList.size.
 */
data class OwnPostListResponseModel(
    @SerializedName("total_number") val totalNumber: String,
    @SerializedName("post_list") val postList: List<Post>,
) {
    /**
     * likeCount and commentCount are also Strings. postLabel and title are the only nullable
     * fields in a post, so callers should treat only those two as optional.
     */
    data class Post(
        @SerializedName("post_id") val postId: Int,
        @SerializedName("member_id") val memberId: Long,
        @SerializedName("user_name") val userName: String,
        @SerializedName("user_icon_url") val userIconUrl: String,
        @SerializedName("official_flag") val officialFlag: Boolean,
        @SerializedName("draft_flag") val draftFlag: Boolean,
        @SerializedName("myself_flag") val myselfFlag: Boolean,
        @SerializedName("post_date") val postDate: String,
        @SerializedName("post_label") val postLabel: String?,
        @SerializedName("text") val text: String,
        @SerializedName("spoiler_flag") val spoilerFlag: Boolean,
        @SerializedName("like_count") val likeCount: String,
        @SerializedName("comment_count") val commentCount: String,
        @SerializedName("like_flag") val likeFlag: Boolean,
        @SerializedName("title") val title: String?,
        @SerializedName("appended_list") val appendedList: List<AppendedInfo>,
        @SerializedName("tag_list") val tagList: List<Tag>
    )

    /**
     * type and contentType are plain Ints whose meaning is not defined in this class. The four id
     * fields are nullable, so any subset of them may be present.
     */
    data class AppendedInfo(
        @SerializedName("type") val type: Int,
        @SerializedName("production_id") val productionId: Int?,
        @SerializedName("content_id") val contentId: Int?,
        @SerializedName("episode_id") val episodeId: Int?,
        @SerializedName("scene_id") val sceneId: Int?,
        @SerializedName("content_type") val contentType: Int,
        @SerializedName("thumbnail_url") val thumbnailUrl: String,
        @SerializedName("scene_label") val sceneLabel: String?,
        @SerializedName("link_title") val linkTitle: String,
        @SerializedName("link_subtitle") val linkSubtitle: String?
    )

    /**
     * A tag pairs a numeric id with its title text.
     */
    data class Tag(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String
    )
}
