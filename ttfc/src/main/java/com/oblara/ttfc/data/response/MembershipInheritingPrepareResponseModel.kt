/*
 * Holds the id and name returned when preparing membership inheritance.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class MembershipInheritingPrepareResponseModel(
    //id

    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String,
)
