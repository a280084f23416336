/*
 * Describes a top special features JSON body that Gson parses into nested data classes. It holds
 * an optional representative content item and a list of feature blocks, and each block has its own
 * see-more flag and content list. Content has the same fields as a recommendation entry.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class TopSpecialFeatureListResponseModel(
    @SerializedName("representative_content") val representativeContent: RepresentativeContent?,
    @SerializedName("special_feature_block_list") val specialFeatureBlockList: List<SpecialFeature>,
) {
    data class RepresentativeContent(
        @SerializedName("id") val contentId: Int,
        @SerializedName("thumbnail_url") val thumbnailUrl: String,
        @SerializedName("new_arrivals_flag") val newArrivalsFlag: Boolean,
    )

    data class SpecialFeature(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("see_more_flag") val seeMoreFlag: Boolean,
        @SerializedName("content_list") val contentList: List<Content>,
    )

    data class Content(
        @SerializedName("id") val contentId: Int,
        @SerializedName("content_type") val contentType: Int,
        @SerializedName("thumbnail_url") val thumbnailUrl: String,
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String,
        @SerializedName("free_flag") val freeFlag: Boolean?
    )
}
