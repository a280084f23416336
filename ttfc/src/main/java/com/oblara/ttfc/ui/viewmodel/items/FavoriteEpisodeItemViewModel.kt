package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FavoriteEpisodeItemViewModel : Parcelable {
    /** A favourite episode offered for quoting; isSelected marks it as chosen. */
    @Parcelize
    data class QuoteFavoriteEpisodeItem(
        val episodeId: Int,
        val contentType: Int,
        val thumbnailUrl: String,
        val productionTitle: String,
        val contentTitle: String,
        val episodeTitle: String,
        val deliveryDate: String,
        val isSelected: Boolean
    ) : FavoriteEpisodeItemViewModel()
}
