/*
 * Callbacks raised by the edit text, the mask view and the setting button of this view.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IRegistMembershipInheritingPassword {
    fun onEditTextClicked()
    fun onMaskViewClicked()
    fun onSettingButtonClicked()
}
