/*
 * Receives close, cancel and confirm taps from the post search screen.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IPostSearch {
    /**
     * 閉じるボタンがクリックされた
     */
    fun onCloseButtonClicked()

    /**
     * 取り消しボタンがクリックされた
     */
    fun onCancelButtonClicked()

    /**
     * 確定ボタンがクリックされた
     */
    fun onConfirmButtonClicked()
}
