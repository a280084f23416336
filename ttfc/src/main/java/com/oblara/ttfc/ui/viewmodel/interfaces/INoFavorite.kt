/*
 * Receives the close button tap of the no-favorite screen.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface INoFavorite {
    /**
     * 閉じるボタンがクリックされた
     */
    fun onCloseButtonClicked()
}
