/*
 * Holds past search entries as a single list of plain strings.
 */
package com.oblara.ttfc.data.response

data class SearchHistoryListResponseModel(
    val historyList: List<String>
)
