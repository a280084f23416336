/*
 * Seven no-argument callbacks, so paging and resizing rely on state the implementer keeps.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IAppendedDialog {
    fun onCloseButtonClicked()
    fun onNextButtonClicked()
    fun onPreviousButtonClicked()
    fun onMinimizeButtonClicked()
    fun onFullSizeButtonClicked()
    fun onInformationClicked()
    fun onScreenClicked()
}
