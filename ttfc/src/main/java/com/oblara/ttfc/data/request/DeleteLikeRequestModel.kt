/*
 * Request body pairing an Int id with an Int type, serialized as "id" and "type".
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class DeleteLikeRequestModel(
    @SerializedName("id")
    val id: Int, //番組ID（ドラマIDorラジオID）
    @SerializedName("type")
    val type: Int //1:番組、2:ワンタイム
)
