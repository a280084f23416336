/*
 * Pairs a Long id with a password for the inheriting prepare call.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class MembershipInheritingPrepareRequestModel (

    @SerializedName("id")
    val id: Long,

    @SerializedName("password")
    val password: String

)
