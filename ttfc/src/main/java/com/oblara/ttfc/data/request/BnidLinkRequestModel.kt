/*
 * Gson request body carrying a required code string and a nullable env.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class BnidLinkRequestModel (
    // BNIDから取得する認証コード
    @SerializedName("code")
    val code: String,
    @SerializedName("env")
    val env: String?,
)
