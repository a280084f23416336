package com.oblara.ttfc.ui.viewmodel.interfaces

/**
 * A single callback for the confirm button of this password confirmation view.
 */
interface InputMembershipInheritingPasswordConfirmationPassword {
    fun onConfirmButtonClicked()
}
