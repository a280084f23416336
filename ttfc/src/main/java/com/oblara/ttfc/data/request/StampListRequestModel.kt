/*
 * Holds one stamp group id, which Gson maps to the key group_id.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class StampListRequestModel(
    @SerializedName("group_id")
    val stampGroupId: Int
)
