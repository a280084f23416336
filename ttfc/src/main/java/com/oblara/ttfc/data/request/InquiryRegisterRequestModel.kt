/*
 * Gson request body in which mailaddress, id and text may be null, while osVer and deviceName must
 * always be given.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class InquiryRegisterRequestModel(
    @SerializedName("mailaddress")
	val mailaddress: String?,
    @SerializedName("id")
	val id: Int?,
    @SerializedName("text")
	val text: String?,
    @SerializedName("os_ver")
	val osVer: String,
    @SerializedName("device_name")
    val deviceName: String
)
