/*
 * Models recommended users parsed by Gson, carrying profile text, icon, favorite state and a
 * profile-transition flag.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class RecommendationUserListResponseModel(
    val recommendationUserList: List<RecommendationUser>,
) {
    /**
     * The id is a Long, unlike the Int ids of tags and content, so values beyond Int range still
     * parse.
     */
    data class RecommendationUser(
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
        val profileTransitionFlag: Boolean,
    )
}
