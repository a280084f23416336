/*
 * Models two parcelable kinds of live entry: a ticker item with an id and title, and a fuller item
 * that adds a thumbnail URL.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Because the type is sealed, a when over it can cover both cases without an else branch.
 */
sealed class LiveItemViewModel : Parcelable {
    @Parcelize
    data class LiveTickerItem(
        val liveId: Int,
        val liveTitle: String
    ) : LiveItemViewModel()

    @Parcelize
    data class LiveItem(
        val liveId: Int,
        val liveTitle: String,
        val thumbnailUrl: String
    ) : LiveItemViewModel()
}
