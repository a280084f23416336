/*
 * Carries the users in a tag-favorite reply, with Gson filling each TagFavoriteUser from the
 * snake_case keys.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class TagFavoriteUserListResponseModel(
    val tagFavoriteUserList: List<TagFavoriteUser>,
) {
    /**
     * id is read as Long. selfIntroduction alone is nullable, so a missing self_introduction stays
     * null.
     */
    data class TagFavoriteUser(
        @SerializedName("id")
        val id: Long,
        @SerializedName("name")
        val name: String,
        @SerializedName("icon_url")
        val iconUrl:String,
        @SerializedName("self_introduction")
        val selfIntroduction: String?,
        @SerializedName("favorite_flag")
        val favoriteFlag: Boolean,
        @SerializedName("profile_transition_flag")
        val profileTransitionFlag: Boolean,
    )
}
