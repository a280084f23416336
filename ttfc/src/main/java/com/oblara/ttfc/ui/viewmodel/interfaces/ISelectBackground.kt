/*
 * Background selection callbacks, with separate swipe callbacks for the background list and the
 * favorite scene list.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface ISelectBackground {
    fun onEventBackgroundListSwiped()
    fun onSortClicked()
    fun onSelectBackgroundCancelButtonClicked()
    fun onSelectBackgroundSubmitButtonClicked()
    fun onEventFavoriteSceneListSwiped()
    fun onSearchBackgroundSceneListClicked()
    fun onTabClicked(position: Int)
}
