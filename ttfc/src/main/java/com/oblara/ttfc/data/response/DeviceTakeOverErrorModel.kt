package com.oblara.ttfc.data.response

/**
 * Carries a single error code string, which may be null.
 */
data class DeviceTakeOverErrorModel(
    val code: String?,
)
