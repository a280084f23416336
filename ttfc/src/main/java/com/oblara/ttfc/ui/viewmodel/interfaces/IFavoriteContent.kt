/*
 * Row taps and favorite icon taps both pass the FavoriteContentItemViewModel.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.FavoriteContentItemViewModel

interface IFavoriteContent {
    fun onFavoriteContentClicked(item: FavoriteContentItemViewModel)
    fun onFavoriteIconClicked(item: FavoriteContentItemViewModel)
}
