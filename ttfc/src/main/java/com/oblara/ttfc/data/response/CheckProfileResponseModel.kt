/*
 * Holds one boolean read from the billing_possible_flag key.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class CheckProfileResponseModel(
    @SerializedName("billing_possible_flag")
    val billingPossibleFlag: Boolean,
)
