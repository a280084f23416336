/*
 * Paged messagecard list request; memberId is a nullable Long, and fullDisclosureFlag is written
 * under the key full_disclosure_flag.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class MessagecardListRequestModel (

    /** メンバーID。  */
    @SerializedName("member_id")
    val memberId: Long?,

    @SerializedName("number")
    val number: Int,

    @SerializedName("page")
    val page: Int,

    @SerializedName("full_disclosure_flag")
    val fullDisclosureFlag: Boolean

)
