/*
 * Wraps one nullable origin URL, serialized by Gson under the key origin_url.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class OnlineStorePrepareRequestModel (
        @SerializedName("origin_url") val originUrl: String?
)
