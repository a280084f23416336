/*
 * Handles dismissal of a genre icon popup, by the close button or an outside tap.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IGenreIcon {
    /**
     * 閉じるボタンがクリックされた
     */
    fun onCloseButtonClicked()

    /**
     * ポップアップ外領域がクリックされた
     */
    fun onOutSideClicked()
}
