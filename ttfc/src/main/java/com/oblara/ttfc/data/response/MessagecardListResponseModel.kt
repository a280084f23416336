/*
 * Maps a list of message cards, each with an integer id, thumbnail URL, link URL and optional
 * title.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * With no SerializedName, Gson reads this list from the key messagecardList as written.
 */
data class MessagecardListResponseModel(
    val messagecardList: List<Messagecard>,
) {
    /**
     * A null title must be handled by whoever displays the card.
     */
    data class Messagecard(
        // ID

        @SerializedName("id")
        val id: Int,
        // サムネイルURL

        @SerializedName("thumbnail_url")
        val thumbnailUrl: String,
        // URL

        @SerializedName("url")
        val url: String,
        //  タイトル

        @SerializedName("title")
        val title: String?
    )
}
