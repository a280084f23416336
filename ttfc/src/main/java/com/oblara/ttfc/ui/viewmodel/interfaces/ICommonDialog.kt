/*
 * Positive and negative button callbacks for a dialog, with no arguments.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface ICommonDialog {
    fun onPositiveButtonClicked()
    fun onNegativeButtonClicked()
}
