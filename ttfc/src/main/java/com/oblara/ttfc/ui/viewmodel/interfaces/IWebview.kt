package com.oblara.ttfc.ui.viewmodel.interfaces

/**
 * A single close button callback for the web view screen.
 */
interface IWebview {
    fun onCloseButtonClicked()
}
