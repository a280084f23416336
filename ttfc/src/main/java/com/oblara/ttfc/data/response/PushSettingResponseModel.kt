/*
 * Holds a user's push-notification preferences as read from JSON by Gson, with one field per
 * notification kind, each bound to its snake_case key.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * official_news is read as an Int while every other toggle is a Boolean, so a JSON true or false
 * there would fail to parse.
 */
class PushSettingResponseModel(
    @SerializedName("official_news")
    val officialNews: Int,
    @SerializedName("important_message")
    val importantMessage: Boolean,
    @SerializedName("like")
    val like: Boolean,
    @SerializedName("comment")
    val comment: Boolean,
    @SerializedName("comment_reply")
    val commentReply: Boolean,
    @SerializedName("icon_acquisition")
    val iconAcquisition: Boolean,
    @SerializedName("badge_acquisition")
    val badgeAcquisition: Boolean,
    @SerializedName("messagecard_acquisition")
    val messagecardAcquisition: Boolean,
    @SerializedName("background_acquisition")
    val backgroundAcquisition: Boolean,
)
