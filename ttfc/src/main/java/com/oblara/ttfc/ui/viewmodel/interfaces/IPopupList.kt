/*
 * Receives a tap on a popup in a popup list; no item is passed.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IPopupList {
    /**
     * ポップアップがクリックされた
     */
    fun onPopupClicked()
}
