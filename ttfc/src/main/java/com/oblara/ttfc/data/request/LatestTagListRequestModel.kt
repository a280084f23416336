/*
 * Paged latest-tag list request; Gson serializes each property under its annotated key, and
 * keyword may be null.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class LatestTagListRequestModel (

    @SerializedName("number")
    val number: Int,

    @SerializedName("page")
    val page: Int,

    @SerializedName("keyword")
    val keyword: String?,

    @SerializedName("general_flag")
    val generalFlag: Boolean

)
