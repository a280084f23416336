/*
 * Gson request body asking for one page of a list tied to an id and type, with a page size and
 * page number.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class ContentsUserListRequestModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("content_type")
    val contentType: Int?, // 1:ドラマ、2:ラジオ　※type＝2の場合に実行
    @SerializedName("number")
    val number: Int, // 1ページあたりの表示件数
    @SerializedName("page")
    val page: Int // ページ番号
)
