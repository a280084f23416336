/*
 * Swipe, cancel and delete callbacks, matching the set in IFavoriteContentEdit.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IFavoriteProductionEdit {
    fun onEventListSwiped()
    fun onCancelClicked()
    fun onDeleteButtonClicked()
}
