/*
 * Gson builds this model from the JSON body through the SerializedName keys, so properties can be
 * renamed but the keys must match the server.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * トップ画面のキャンペーン情報レスポンス
 *
 */
data class TopCampaignListResponseModel(
    @SerializedName("representative_campaign")
    val representativeCampaign: RepresentativeCampaign?,
    @SerializedName("campaign_list")
    val campaignList: List<Campaign>
) {
    /**
     * The parent field is nullable, so a missing or null representative_campaign leaves it null.
     */
    data class RepresentativeCampaign(
        @SerializedName("id")
        val id: Int,
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String,
        @SerializedName("new_arrivals_flag")
        val newArrivalsFlag: Boolean
    )

    /**
     * dueDate stays an unparsed string that may be null.
     */
    data class Campaign(
        @SerializedName("id")
        val id: Int,
        @SerializedName("type")
        val type: Int,
        @SerializedName("due_date")
        val dueDate: String?,
        @SerializedName("title")
        val title: String,
        @SerializedName("internal_flag")
        val internalFlag: Boolean
    )
}
