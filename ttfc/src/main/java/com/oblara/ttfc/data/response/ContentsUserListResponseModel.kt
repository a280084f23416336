/*
 * Gson field mapping for a list of content users, where each entry pairs an id, name and icon URL
 * with two flags.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class ContentsUserListResponseModel(
    val contentsUserList: List<ContentsUser>
) {
    /**
     * Snake_case JSON keys map to camelCase properties; only selfIntroduction is nullable.
     */
    data class ContentsUser(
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
