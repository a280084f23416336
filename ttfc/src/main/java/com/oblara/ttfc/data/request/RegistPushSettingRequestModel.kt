/*
 * Holds one setting for each push notification category, which Gson writes under snake_case keys.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

/**
 * Only officialNews is an Int, so "official_news" goes out as a number, while every other key is
 * true or false.
 */
data class RegistPushSettingRequestModel(
    @SerializedName("official_news") val officialNews: Int,
    @SerializedName("important_message") val importantMessage: Boolean,
    @SerializedName("like") val like: Boolean,
    @SerializedName("comment") val comment: Boolean,
    @SerializedName("comment_reply") val commentReply: Boolean,
    @SerializedName("icon_acquisition") val iconAcquisition: Boolean,
    @SerializedName("badge_acquisition") val badgeAcquisition: Boolean,
    @SerializedName("messagecard_acquisition") val messagecardAcquisition: Boolean,
    @SerializedName("background_acquisition") val backgroundAcquisition: Boolean
)
