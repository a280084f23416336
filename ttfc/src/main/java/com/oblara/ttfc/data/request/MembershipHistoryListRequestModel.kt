/*
 * Paging-only request body; Gson writes number and page under identically named JSON keys.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class MembershipHistoryListRequestModel (

    @SerializedName("number")
    val number: Int,

    @SerializedName("page")
    val page: Int

)
