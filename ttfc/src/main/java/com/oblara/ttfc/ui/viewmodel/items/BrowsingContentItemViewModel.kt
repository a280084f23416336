/*
 * Sealed Parcelable model whose one subtype holds an episode's ids, thumbnail, titles and free
 * flag.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class BrowsingContentItemViewModel : Parcelable {
    /**
     * The annotation still applies across the blank line.
     */
    @Parcelize

    data class BrowsingContentItem(
        val contentId: Int,
        val episodeId: Int,
        val thumbnailUrl: String,
        val contentTitle: String,
        val episodeTitle: String,
        val freeFlag: Boolean
    ) : BrowsingContentItemViewModel()
}
