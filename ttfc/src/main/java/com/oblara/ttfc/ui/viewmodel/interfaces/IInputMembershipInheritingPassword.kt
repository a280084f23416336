/*
 * Receives taps on the mask view, the text field and the inheriting button of the membership
 * inheriting password input screen.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IInputMembershipInheritingPassword {
    /**
     * マスクビューがクリックされた
     */
    fun onMaskViewClicked()

    /**
     * 編集テキストがクリックされた
     */
    fun onEditTextClicked()

    /**
     * 設定ボタンがクリックされた
     */
    fun onInheritingButtonClicked()
}
