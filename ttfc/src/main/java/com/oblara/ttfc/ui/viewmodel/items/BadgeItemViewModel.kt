/*
 * Sealed Parcelable model whose one subtype holds a badge's display data and flags.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class BadgeItemViewModel : Parcelable {
    @Parcelize
    data class BadgeItem(
        val id: Int,
        val thumbnailUrl: String,
        val title: String,
        val selectedFlag: Boolean,
        val newArrivalsFlag: Boolean,
        val description: String
    ) : BadgeItemViewModel()
}
