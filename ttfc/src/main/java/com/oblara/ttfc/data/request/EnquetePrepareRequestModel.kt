/*
 * Request body that carries a single required integer "id".
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class EnquetePrepareRequestModel(
    @SerializedName("id") val id: Int
)
