/*
 * Gson mapping of a response that carries one integer under the JSON key count.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class NotificationCountResponseModel(
    @SerializedName("count")
    val count: Int,
)
