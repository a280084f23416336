/*
 * Passes the tapped FavoriteEpisodeItemViewModel to the implementer.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.FavoriteEpisodeItemViewModel

interface IFavoriteEpisode {
    fun onFavoriteEpisodeClicked(item: FavoriteEpisodeItemViewModel)
}
