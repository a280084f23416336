/*
 * Request body sending a list of Int ids under the singular key "post_id".
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class DeletePostRequestModel(
    @SerializedName("post_id")
    val postId: List<Int>
)
