/*
 * Holds an id, an article type, a report type and a reason string, which Gson writes under
 * snake_case keys.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class ReportRequestModel(
    @SerializedName("id") val id: Int,
    @SerializedName("article_type") val articleType: Int,
    @SerializedName("report_type") val reportType: Int,
    @SerializedName("reason") val reason: String
)
