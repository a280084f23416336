/*
 * Carries one episode id, serialized by Gson as episode_id.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class LivePlayParamsRequestModel (

    @SerializedName("episode_id")
    val episodeId: Int

)
