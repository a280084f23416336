/*
 * Holds suggested search terms as a single list of plain strings.
 */
package com.oblara.ttfc.data.response

data class SearchMaybeResponseModel(
    val maybeList: List<String>
)
