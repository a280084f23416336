package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

// レスポンスの親モデル
data class TopPostListResponseModel(
    @SerializedName("representative_post") val representativePost: RepresentativePost?,
    @SerializedName("official_post_category_id") val officialPostCategoryId: List<Int>,
    @SerializedName("official_post_category_name") val officialPostCategoryName: List<String>,
    @SerializedName("official_post") val officialPost: OfficialPostParent,
    @SerializedName("user_post_category_id") val userPostCategoryId: List<Int>,
    @SerializedName("user_post_category_name") val userPostCategoryName: List<String>,
    @SerializedName("user_post_list") val userPostList: List<UserPost>
) {

    // オフィシャル投稿のモデル
    data class OfficialPost(
        @SerializedName("id") val postId: Int,
        @SerializedName("thumbnail_url") val thumbnailUrl: String,
        @SerializedName("delivery_date") val deliveryDate: String,
        @SerializedName("label") val label: String?,
        @SerializedName("title") val title: String,
        @SerializedName("text") val text: String?,
        @SerializedName("free_flag") val freeFlag: Boolean?
    )

    // オフィシャル投稿リストの親のモデル
    data class OfficialPostParent(
        @SerializedName("see_more_flag") val seeMoreFlag: Boolean,
        @SerializedName("official_post_list") val officialPostList: List<OfficialPost>
    )

    // 代表投稿のモデル
    data class RepresentativePost(
        @SerializedName("id") val postId: Int,
        @SerializedName("thumbnail_url") val thumbnailUrl: String,
        @SerializedName("new_arrivals_flag") val newArrivalsFlag: Boolean
    )

    // ユーザー投稿のモデル
    data class UserPost(
        @SerializedName("id") val postId: Int,
        @SerializedName("thumbnail_url") val thumbnailUrl: String?,
        @SerializedName("delivery_date") val deliveryDate: String,
        @SerializedName("post_name") val postName: String,
        @SerializedName("text") val text: String,
        @SerializedName("new_arrivals_flag") val newArrivalsFlag: Boolean
    )
}
