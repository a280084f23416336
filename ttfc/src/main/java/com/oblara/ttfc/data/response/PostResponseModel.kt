/*
 * Holds the single draftFlag value read from a post response.
 */
package com.oblara.ttfc.data.response

data class PostResponseModel(
    val draftFlag: Boolean,
)
