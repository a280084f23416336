/*
 * Same Long id and password shape as the prepare request, sent as JSON.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class MembershipInheritingRequestModel (

    @SerializedName("id")
    val id: Long,

    @SerializedName("password")
    val password: String

)
