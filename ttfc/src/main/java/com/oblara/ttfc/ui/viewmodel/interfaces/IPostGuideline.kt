/*
 * Receives the close button tap of the post guideline screen.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IPostGuideline {
    /**
     * 閉じるボタンがクリックされた
     */
    fun onCloseButtonClicked()
}
