/*
 * Declares a single confirm callback with no arguments.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IArPhotoFrameCaution {
    fun onConfirmButtonClicked()
}
