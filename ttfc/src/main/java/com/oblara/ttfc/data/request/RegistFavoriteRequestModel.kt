/*
 * Holds an id, an integer type and an optional content type under snake_case JSON keys.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class RegistFavoriteRequestModel(
    @field:SerializedName("id")val id: Long,
    @field:SerializedName("type")val type: Int,
    @field:SerializedName("content_type")val contentType: Int?
)
