/*
 * Gson request body for a page of badges, where memberId may be null, unlike number and page.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class BadgeListRequestModel(
        @SerializedName("member_id")
        val memberId: Long?,
        @SerializedName("number")
        val number: Int,
        @SerializedName("page")
        val page: Int
)
