/*
 * Swipe, delete, edit and cancel callbacks, none taking arguments.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IDownloadContentDetail {
    fun onEventListSwiped()
    fun onDeleteButtonClicked()
    fun onEditButtonClicked()
    fun onCancelButtonClicked()
}
