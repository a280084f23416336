/*
 * Row taps and favorite icon taps both pass the FavoriteProductionItemViewModel, so either action
 * gets the item directly.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.FavoriteProductionItemViewModel

interface IFavoriteProduction {
    fun onFavoriteProductionClicked(item: FavoriteProductionItemViewModel)
    fun onFavoriteIconClicked(item: FavoriteProductionItemViewModel)
}
