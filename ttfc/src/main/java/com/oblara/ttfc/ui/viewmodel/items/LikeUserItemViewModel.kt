/*
 * Holds one user's display data as the only case of a parcelable sealed type, so list items can be
 * written to a Parcel and restored.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LikeUserItemViewModel : Parcelable {
    @Parcelize
    data class LikeUserItem(
        val id: Long,
        val name: String,
        val iconUrl: String,
        val selfIntroduction: String,
        val favoriteFlag: Boolean,
        val profileTransitionFlag: Boolean
    ) : LikeUserItemViewModel()
}
