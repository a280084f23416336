/*
 * Identifies one post by a required integer id and type for Gson.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class PostDetailRequestModel (
        @SerializedName("id") val id: Int,
        @SerializedName("type") val type: Int
)
