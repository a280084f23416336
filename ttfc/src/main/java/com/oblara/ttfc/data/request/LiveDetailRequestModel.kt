/*
 * Carries one content id, sent by Gson under the key content_id.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class LiveDetailRequestModel (

    @SerializedName("content_id")
    val contentId: Int

)
