/*
 * A no-argument swipe callback and a favorite button callback that receives the FavoriteTagItem.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.FavoriteTagItemViewModel

interface IFavoriteTagList {
    fun onEventListSwiped()
    fun onFavoriteButtonClicked(item: FavoriteTagItemViewModel.FavoriteTagItem)
}
