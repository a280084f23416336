/*
 * Sealed Parcelable model whose one subtype holds a member's id, icon URL and name.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class BlockItemViewModel : Parcelable {
    @Parcelize
    data class BlockItem(
        val memberId: Int,
        val userIconUrl: String,
        val userName: String
    ) : BlockItemViewModel()
}
