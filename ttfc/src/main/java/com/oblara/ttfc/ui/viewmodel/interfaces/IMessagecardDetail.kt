/*
 * Receives the close tap and the tool visibility toggle for a message card detail view.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IMessagecardDetail {
    /**
     * 閉じるボタンがクリックされた
     */
    fun onCloseButtonClicked()

    /**
     * ツールの表示・非表示を切り替える
     */
    fun changeToolVisibility()
}
