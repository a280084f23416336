/*
 * Sort, search, thumbnail change and swipe callbacks, all without arguments.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IFavoriteSceneList {
    fun onSortClicked()
    fun onSearchClicked()
    fun onThumbnailChangeButtonClicked()
    fun onEventListSwiped()
}
