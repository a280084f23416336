/*
 * A single callback for the top button on the completion view.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IRegistMembershipInheritingPasswordCompletion {
    fun onTopButtonClicked()
}
