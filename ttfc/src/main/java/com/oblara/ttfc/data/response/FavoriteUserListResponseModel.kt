/*
 * Maps a favorite-user list: Gson matches each FavoriteUser property to the JSON key in its
 * SerializedName, and only selfIntroduction may be null.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class FavoriteUserListResponseModel(
    val favoriteUserList: List<FavoriteUser>
) {
    /**
     * Ids are Long here, unlike the Int ids of scenes and tags.
     */
    data class FavoriteUser(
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
