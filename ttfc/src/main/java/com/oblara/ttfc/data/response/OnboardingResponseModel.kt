/*
 * Gson mapping of an onboarding response: a list of strings under the JSON key first_time.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class OnboardingResponseModel(
    @SerializedName("first_time")
    val firstTime: List<String>
)
