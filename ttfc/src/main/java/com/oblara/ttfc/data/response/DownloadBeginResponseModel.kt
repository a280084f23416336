/*
 * Download start data mapped from snake_case keys: content and episode ids, a download limit, and
 * nullable dates.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * A plain class, so no equals or copy is generated.
 */
class DownloadBeginResponseModel(
    @SerializedName("member_limit_date")
    val memberLimitDate: String?,
    @SerializedName("content_id")
    val contentId: Int,
    @SerializedName("episode_id")
    val episodeId: Int,
    @SerializedName("download_limit")
    val downloadLimit: Long,
    @SerializedName("expiration_date")
    val expirationDate: Long?,
)
