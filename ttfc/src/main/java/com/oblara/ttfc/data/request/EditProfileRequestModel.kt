/*
 * Request body for editing a profile, in which every field is nullable. With Gson's default
 * settings a null field is left out of the JSON, so only the values that are set get sent.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class EditProfileRequestModel(
    @SerializedName("name") val name: String?,
    @SerializedName("background_type") val backgroundType: Int?,
    @SerializedName("background_id") val backgroundId: Int?,
    @SerializedName("icon_id") val iconId: Int?,
    @SerializedName("badge_id") val badgeId: Int?,
    @SerializedName("base64") val base64: String?,
    @SerializedName("self_introduction") val selfIntroduction: String?,
    @SerializedName("favorite_production_flag") val favoriteProductionFlag: Boolean?,
    @SerializedName("gender") val gender: Int?,
    @SerializedName("birthday") val birthday: String?,
    @SerializedName("prefectures") val prefectures: String?,
)
