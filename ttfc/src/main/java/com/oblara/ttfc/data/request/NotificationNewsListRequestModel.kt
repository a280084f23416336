/*
 * Carries two integers, serialized by Gson under the keys number and page.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class NotificationNewsListRequestModel (
        @SerializedName("number") val number: Int,
        @SerializedName("page") val page: Int
)
