/*
 * Holds a parsed chat listing: a list of chat entries plus post and participant totals.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class ChatResponseModel(
    @SerializedName("chat_list")
    val chatList: List<Chat>,
    @SerializedName("post_count")
    val postCount: String,
    @SerializedName("participants_count")
    val participantsCount: String,
) {
    /**
     * One posted message with its author's id, icon and name; postDate stays an unparsed string,
     * and officialFlag is a plain boolean.
     */
    data class Chat(
        @SerializedName("chat_id")
        val chatId: Int,
        @SerializedName("member_id")
        val memberId: Int,
        @SerializedName("user_icon_url")
        val userIconUrl: String,
        @SerializedName("user_name")
        val userName: String,
        @SerializedName("post_date")
        val postDate: String,
        @SerializedName("text")
        val text: String,
        @SerializedName("official_flag")
        val officialFlag: Boolean,
    )
}
