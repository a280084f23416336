/*
 * Request body sending a list of device-number strings under "device_number".
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class DeleteDownloadDeviceRequestModel(
    @SerializedName("device_number")
    val deviceNumber: List<String>
)
