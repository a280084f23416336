package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

/**
 * The keyword typed so far; search_maybe answers with suggested keywords.
 */
data class SearchMaybeRequestModel(
    @SerializedName("keyword") val keyword: String
)
