/*
 * Lists a user's membership history: the service, join date and continuation days, all kept as raw
 * strings.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * With no SerializedName here, Gson matches the JSON key membershipHistoryList exactly.
 */
data class MembershipHistoryListResponseModel(
    val membershipHistoryList: List<MembershipHistory>,
) {
    /**
     * continuationDays may be null.
     */
    data class MembershipHistory(
        //サービス

        @SerializedName("service")
        val service: String,
        //入会日

        @SerializedName("join_date")
        val joinDate: String,
        //継続日数

        @SerializedName("continuation_days")
        val continuationDays: String?
    )
}
