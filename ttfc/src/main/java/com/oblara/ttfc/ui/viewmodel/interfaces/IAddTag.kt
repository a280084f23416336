/*
 * Four no-argument click callbacks, so implementers must act on state they already hold.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IAddTag {
    fun onCancelButtonClicked()
    fun onCompleteButtonClicked()
    fun onMaskViewClicked()
    fun onEditTextClicked()
}
