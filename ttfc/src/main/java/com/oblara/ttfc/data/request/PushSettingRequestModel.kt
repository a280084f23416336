/*
 * Holds nine settings under snake_case JSON keys: one integer and eight booleans.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is required by the constructor, so each instance carries all nine values at once;
 * officialNews is the only Int and the rest are Boolean.
 */
data class PushSettingRequestModel(
    @field:SerializedName("official_news") val officialNews: Int,
    @field:SerializedName("important_message") val importantMessage: Boolean,
    @field:SerializedName("like") val like: Boolean,
    @field:SerializedName("comment") val comment: Boolean,
    @field:SerializedName("comment_reply") val commentReply: Boolean,
    @field:SerializedName("icon_acquisition") val iconAcquisition: Boolean,
    @field:SerializedName("badge_acquisition") val badgeAcquisition: Boolean,
    @field:SerializedName("messagecard_acquisition") val messagecardAcquisition: Boolean,
    @field:SerializedName("background_acquisition") val backgroundAcquisition: Boolean
)
