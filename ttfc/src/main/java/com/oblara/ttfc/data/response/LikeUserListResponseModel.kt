/*
 * Lists users who liked something, as read by Gson, each with an id, name, icon URL, optional
 * self-introduction and two flags.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class LikeUserListResponseModel(
    val likeUserList: List<LikeUser>
) {
    data class LikeUser(
        @SerializedName("id")
        val id: Long,
        @SerializedName("name")
        val name: String,
        @SerializedName("icon_url")
        val iconUrl: String,
        @SerializedName("self_introduction")
        val selfIntroduction: String?,
        @SerializedName("favorite_flag")
        val favoriteFlag: Boolean,
        @SerializedName("profile_transition_flag")
        val profileTransitionFlag: Boolean
    )
}
