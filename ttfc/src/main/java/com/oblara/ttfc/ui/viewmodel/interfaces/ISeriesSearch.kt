/*
 * Close, cancel and confirm callbacks for the series search view.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface ISeriesSearch {
    fun onCloseButtonClicked()
    fun onCancelButtonClicked()
    fun onConfirmButtonClicked()
}
