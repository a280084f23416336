/*
 * Parcelable row model for one favourite tag. postCount is held as display text, not as a number.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FavoriteTagItemViewModel : Parcelable {
    @Parcelize
    data class FavoriteTagItem(
        val id: Int,
        val title: String,
        val postCount: String,
        val favoriteFlag: Boolean
    ) : FavoriteTagItemViewModel()
}
