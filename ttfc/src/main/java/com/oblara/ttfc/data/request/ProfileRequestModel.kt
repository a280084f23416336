/*
 * Wraps one optional member id under the JSON key member_id.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class ProfileRequestModel(@field:SerializedName("member_id") val memberId: Long?)
