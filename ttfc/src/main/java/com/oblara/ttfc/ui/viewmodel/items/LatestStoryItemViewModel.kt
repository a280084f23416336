/*
 * Defines a parcelable sealed type whose one case holds the display data for a single episode, so
 * list items can be saved to a Parcel and restored.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LatestStoryItemViewModel : Parcelable {
    @Parcelize
    data class LatestStoryItem(
        val contentId: Int,
        val episodeId: Int,
        val thumbnailUrl: String,
        val contentTitle: String,
        val episodeTitle: String,
        val onAirDate: String,
        val freeFlag: Boolean?
    ) : LatestStoryItemViewModel()
}
