/*
 * Holds a special-feature list reply. Gson fills each SpecialFeature and its Content items from
 * the snake_case JSON keys named in @SerializedName. The outer model pairs that list with the
 * optional request it answers.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName
import com.oblara.ttfc.data.request.SpecialFeatureRequestModel

data class SpecialFeatureListResponseModel(
    val specialFeatureList: List<SpecialFeature>,
    // The request this list answers, so that a list screen takes the reply to its latest request
    // alone.
    val request: SpecialFeatureRequestModel? = null
) {
    /**
     * One named feature, whose contentList keeps its items in reply order.
     */
    data class SpecialFeature(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("content_list")
        val contentList: List<Content>
    )

    /**
     * freeFlag alone is nullable, so a missing or null free_flag stays null rather than false.
     */
    data class Content(
        @SerializedName("id")
        val contentId: Int,
        @SerializedName("content_type")
        val contentType: Int,
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("free_flag")
        val freeFlag: Boolean?
    )
}
