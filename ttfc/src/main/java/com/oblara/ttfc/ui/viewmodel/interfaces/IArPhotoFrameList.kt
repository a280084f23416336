/*
 * Button callbacks plus onFrameSelected, which identifies the frame by list position only.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IArPhotoFrameList {
    fun onCloseButtonClicked()
    fun onCancelButtonClicked()
    fun onSaveButtonClicked()
    fun onCameraChangeButtonClicked()
    fun onFrameSelected(position: Int)
}
