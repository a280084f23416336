/*
 * Request body holding a JSON array "viewing_histories", where each entry pairs an id with a
 * content type.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class DeleteViewingHistoryRequestModel(
    @SerializedName("viewing_histories")
    val viewingHistories: List<ViewingHistories>
) {
    /**
     * contentType is non-null here, so every entry always sends content_type.
     */
    data class ViewingHistories(
        @SerializedName("id")
        val id: Int, //番組ID（ドラマ、もしくはラジオ）
        @SerializedName("content_type") // 1:ドラマ、2:ラジオ
        val contentType: Int
    )
}
