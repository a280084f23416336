/*
 * Close, cancel and confirm callbacks, none carrying the chosen values.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface ICategoryGenreSearch {
    fun onCloseButtonClicked()
    fun onCancelButtonClicked()
    fun onConfirmButtonClicked()
}
