/*
 * Sort, search and swipe callbacks, all without arguments.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IFavoriteContentList {
    fun onSortClicked()
    fun onSearchClicked()
    fun onEventListSwiped()
}
