package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * Devices registered for downloads, each given as a device number and a registration date string.
 */
data class DownloadDeviceListResponseModel(
    val downloadDeviceList: List<DownloadDevice>
) {
    data class DownloadDevice(
        @SerializedName("device_number")
        val deviceNumber: String,
        @SerializedName("regist_date")
        val registDate: String,
    )
}
