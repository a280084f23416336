/*
 * Holds one value read from playlog_key; it is nullable, so an absent key leaves null.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class ChromecastPlaylogKeyResponseModel(
    @SerializedName("playlog_key")
    val playlogKey: String?,
)
