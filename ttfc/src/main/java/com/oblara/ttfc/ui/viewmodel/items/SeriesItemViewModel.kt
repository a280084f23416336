/*
 * Parcelable row models for series lists, as a closed set of three cases, so a Kotlin when over
 * SeriesItemViewModel needs no else branch.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SeriesItemViewModel: Parcelable {
    @Parcelize
    data class SeriesItem(
        val seriesId: Int,
        val thumbnailUrl: String,
        val seriesName: String
    ) : SeriesItemViewModel()

    @Parcelize
    data class SeriesSearchItem(
        val seriesId: Int,
        val seriesName: String,
        val isChecked: Boolean
    ) : SeriesItemViewModel()

    /**
     * Same fields as SeriesSearchItem but a separate class, so data-class equality never treats
     * the two as equal.
     */
    @Parcelize
    data class SeriesFavoriteSearchItem(
        val seriesId: Int,
        val seriesName: String,
        val isChecked: Boolean
    ) : SeriesItemViewModel()
}
