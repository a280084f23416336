/*
 * Holds an id and a type, which Gson writes under "id" and "type".
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class RegistLikeRequestModel(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: Int
)
