/*
 * Describes a post to save: nullable id and text, required draft and spoiler flags, and lists of
 * nested Appended and Tag entries.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class PostRequestModel (
        @SerializedName("id") val id: Int?,
        @SerializedName("draft_flag") val draftFlag: Boolean,
        @SerializedName("text") val text: String?,
        @SerializedName("spoiler_flag") val spoilerFlag: Boolean,
        @SerializedName("appended_list") val appendedList: List<Appended>,
        @SerializedName("tag_list") val tagList: List<Tag>
)
{
    /**
     * An Appended entry requires an id and a type; contentType may be null.
     */
    data class Appended(
            @SerializedName("id") val id: Int,
            @SerializedName("type") val type: Int,
            @SerializedName("content_type") val contentType: Int?
    )
    /**
     * A Tag may lack an id but always needs a title.
     */
    data class Tag(
            @SerializedName("id") val id: Int?,
            @SerializedName("title") val title: String
    )
}
