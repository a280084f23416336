/*
 * Wraps a single live id, which Gson writes under the key "live_id".
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class RegistReadLiveRequestModel(
    @SerializedName("live_id") val liveId: Int
)
