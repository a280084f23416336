/*
 * Models inquiry types read by Gson: a list of types, each with an id, name, fixed phrase,
 * optional description and titled links.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

data class InquiryTypeResponseModel(
    val inquiryTypeList: List<InquiryType>
) {
    data class InquiryType(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("fixed_phrase")
        val fixedPhrase: String,
        @SerializedName("description")
        val description: String?,
        @SerializedName("link_list")
        val linkList: List<InquiryLinkItem>
    ) {
        data class InquiryLinkItem(
            @SerializedName("title")
            val title: String,
            @SerializedName("url")
            val url: String
        )
    }
}
