/*
 * Request body carrying one Long user id, serialized by Gson as "id".
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class DeleteBlockRequestModel(
    @SerializedName("id")
    val id: Long // ブロックするユーザーID
)
