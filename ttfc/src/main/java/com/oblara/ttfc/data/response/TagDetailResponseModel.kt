/*
 * Holds the JSON shape of a tag's detail as Gson maps it: the tag itself, its users and its posts,
 * each post carrying appended items and tags. These classes only map keys to properties; nothing
 * here parses or checks values.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class TagDetailResponseModel(
    @SerializedName("tag_id") val tagId: Int,
    @SerializedName("title") val title: String,
    @SerializedName("favorite_flag") val favoriteFlag: Boolean,
    @SerializedName("user_list") val userList: List<User>,
    @SerializedName("post_count") val postCount: String,
    @SerializedName("post_list") val postList: List<Post>
) {
    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * toString and copy. A copied instance starts again at false.
     */
    var isFromPaging = false

    data class User(
        @SerializedName("id") val id: Int,
        @SerializedName("icon_url") val iconUrl: String
    )

    /**
     * One post in the tag's list. Like and comment counts stay strings, as post_count does, so
     * they are shown as given rather than summed. Title and free_flag are nullable, so a missing
     * key leaves them null.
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
        @SerializedName("post_label") val postLabel: String,
        @SerializedName("text") val text: String,
        @SerializedName("spoiler_flag") val spoilerFlag: Boolean,
        @SerializedName("like_count") val likeCount: String,
        @SerializedName("comment_count") val commentCount: String,
        @SerializedName("like_flag") val likeFlag: Boolean,
        @SerializedName("title") val title: String?,
        @SerializedName("appended_list") val appendedList: List<Appended>,
        @SerializedName("tag_list") val tagList: List<Tag>,
        @SerializedName("free_flag") val freeFlag: Boolean?,
    )

    /**
     * An item appended to a post. The four id fields are nullable, so only those the JSON sends
     * carry values. Type and content_type are plain ints.
     */
    data class Appended(
        @SerializedName("type") val type: Int,
        @SerializedName("production_id")  val productionId: Int?,
        @SerializedName("content_id") val contentId: Int?,
        @SerializedName("episode_id") val episodeId: Int?,
        @SerializedName("scene_id") val sceneId: Int?,
        @SerializedName("content_type") val contentType: Int,
        @SerializedName("thumbnail_url") val thumbnailUrl: String,
        @SerializedName("scene_label") val sceneLabel: String?,
        @SerializedName("link_title") val linkTitle: String?,
        @SerializedName("link_subtitle") val linkSubtitle: String?
    )

    /**
     * A tag attached to a post, pairing its id with its display title.
     */
    data class Tag(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String
    )
}
