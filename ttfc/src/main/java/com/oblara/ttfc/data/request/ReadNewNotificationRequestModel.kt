/*
 * Holds one integer type value under the JSON key type.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class ReadNewNotificationRequestModel(
    @field:SerializedName("type")
    val type: Int
)
