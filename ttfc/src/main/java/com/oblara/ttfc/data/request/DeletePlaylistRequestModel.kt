/*
 * Request body sending a list of Int ids under the JSON key "id_list".
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class DeletePlaylistRequestModel(
    @SerializedName("id_list")
    val idList: List<Int>
)
