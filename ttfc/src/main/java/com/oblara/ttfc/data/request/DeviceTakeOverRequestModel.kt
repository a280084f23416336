/*
 * Request body carrying one device id string under the JSON key "device_id".
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class DeviceTakeOverRequestModel(
    @SerializedName("device_id")
    val deviceId: String
)
