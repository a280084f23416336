/*
 * Five no-argument list callbacks covering back, edit, delete, cancel and swipe.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IDownloadContentList {
    fun onEventListSwiped()
    fun onBackButtonClicked()
    fun onEditButtonClicked()
    fun onDeleteButtonClicked()
    fun onCancelButtonClicked()
}
