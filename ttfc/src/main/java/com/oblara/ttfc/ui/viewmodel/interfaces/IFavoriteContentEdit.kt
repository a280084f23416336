/*
 * Swipe, cancel and delete callbacks, all without arguments.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IFavoriteContentEdit {
    fun onEventListSwiped()
    fun onCancelClicked()
    fun onDeleteButtonClicked()
}
