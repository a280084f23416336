/*
 * Holds the paging fields and an optional member id for a member's post list request, serialized
 * by Gson under snake_case keys.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class UserPostListRequestModel(
    @SerializedName("member_id")
    val memberId: Long?,
    @SerializedName("number")
    val number: Int,
    @SerializedName("page")
    val page: Int,
)
