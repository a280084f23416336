/*
 * Maps, via Gson, the campaign list reply: an optional representative campaign, plus campaigns
 * that each carry a type, title, optional due date, and applied and internal flags.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * representativeCampaign is nullable, so callers must handle a reply without one.
 */
data class CampaignListResponseModel(
    @SerializedName("representative_campaign")
    val representativeCampaign: RepresentativeCampaign?,
    @SerializedName("campaign_list")
    val campaignList: List<Campaign>
) {
    data class RepresentativeCampaign(
        @SerializedName("id")
        val id: Int,
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String,
        @SerializedName("new_arrivals_flag")
        val newArrivalsFlag: Boolean
    )

    data class Campaign(
        @SerializedName("id")
        val id: Int,
        @SerializedName("type")
        val type: Int,
        @SerializedName("due_date")
        val dueDate: String?,
        @SerializedName("title")
        val title: String,
        @SerializedName("applied_flag")
        val appliedFlag: Boolean,
        @SerializedName("internal_flag")
        val internalFlag: Boolean,
    )
}
