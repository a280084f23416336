/*
 * Passes the tapped FavoriteTagItemViewModel.FavoriteTagItem to the implementer.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.FavoriteTagItemViewModel

interface IFavoriteTag {
    fun onFavoriteTagClicked(item: FavoriteTagItemViewModel.FavoriteTagItem)
}
