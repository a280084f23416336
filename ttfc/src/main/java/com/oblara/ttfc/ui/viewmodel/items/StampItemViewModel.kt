/*
 * Parcelable row models for stamps, either a stamp group or a single stamp, each holding an id and
 * a thumbnail URL.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class StampItemViewModel: Parcelable {
    @Parcelize
    data class StampGroupItem(
        val stampGroupId: Int,
        val thumbnailUrl: String
    ) : StampItemViewModel()

    @Parcelize
    data class StampItem(
        val stampId: Int,
        val thumbnailUrl: String
    ) : StampItemViewModel()
}
