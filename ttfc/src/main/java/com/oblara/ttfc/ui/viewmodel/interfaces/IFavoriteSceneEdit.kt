/*
 * Six no-argument callbacks for the edit screen, including thumbnail change.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IFavoriteSceneEdit {
    fun onEventListSwiped()
    fun onSortClicked()
    fun onSearchClicked()
    fun onEditCancelClicked()
    fun onDeleteButtonClicked()
    fun onThumbnailChangeButtonClicked()
}
