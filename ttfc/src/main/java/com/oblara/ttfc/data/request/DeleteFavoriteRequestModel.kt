/*
 * Request body with a JSON array "deletes", where each Target entry carries an id, a type and a
 * content type that may be null.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class DeleteFavoriteRequestModel(
    @SerializedName("deletes")
    val deletes: List<Target>
) {
    data class Target(
        @SerializedName("id")
        val id: Long, //番組ID（ドラマIDorラジオID）
        @SerializedName("type")
        val type: Int, //1:番組、2:ワンタイム
        @SerializedName("content_type")
        val contentType: Int? //ワンタイム:1 ※type＝2の場合に必須
    )
}
