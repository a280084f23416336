package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * The same fields and keys as DownloadBeginResponseModel, but as a data class, so it gets value
 * equality and copy.
 */
data class DownloadRefreshResponseModel(
    @SerializedName("member_limit_date")
    val memberLimitDate: String?,
    @SerializedName("content_id")
    val contentId: Int,
    @SerializedName("episode_id")
    val episodeId: Int,
    @SerializedName("download_limit")
    val downloadLimit: Long,
    @SerializedName("expiration_date")
    val expirationDate: Long?
)
