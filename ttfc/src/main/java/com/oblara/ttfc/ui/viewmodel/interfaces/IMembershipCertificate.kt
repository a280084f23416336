/*
 * Receives the close button tap of the membership certificate screen.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IMembershipCertificate {
    /**
     * 閉じるボタンがクリックされた
     */
    fun onCloseButtonClicked()
}
