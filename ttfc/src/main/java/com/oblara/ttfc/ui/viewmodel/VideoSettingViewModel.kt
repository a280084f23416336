package com.oblara.ttfc.ui.viewmodel

/**
 * 0.2 to 2.0 in 0.05 steps gives (2.0 - 0.2) / 0.05 = 36 steps, matching MAX_INDEX.
 */
private const val MIN_VALUE = 0.2f
private const val MAX_VALUE = 2.0f
private const val STEP = 0.05f
internal const val MAX_INDEX = 36
