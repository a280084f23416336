/*
 * Receives the top button tap shown after the inheriting password has been set.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IMembershipInheritingPasswordCompletion {
    /**
     * トップボタンがクリックされた
     */
    fun onTopButtonClicked()
}
