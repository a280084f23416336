/*
 * Paged like-user list request keyed by an Int id and type, serialized by Gson under the annotated
 * JSON keys.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class LikeUserListRequestModel (

    @SerializedName("id")
    val id: Int,

    @SerializedName("type")
    val type: Int,

    /** 1ページの件数。  */
    @SerializedName("number")
    val number: Int,

    /** ページ番号。  */
    @SerializedName("page")
    val page: Int

)
