/*
 * Sort, search and swipe callbacks, matching the set in IFavoriteContentList.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IFavoriteProductionList {
    fun onSortClicked()
    fun onSearchClicked()
    fun onEventListSwiped()
}
