/*
 * Wraps one password string, which Gson writes under the key "password".
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class RegistMembershipInheritingPasswordRequestModel(
    @SerializedName("password") val password: String
)
