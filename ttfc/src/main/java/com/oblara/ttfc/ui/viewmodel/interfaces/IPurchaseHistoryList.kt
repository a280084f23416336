/*
 * Receives list swipes from the purchase history list.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IPurchaseHistoryList {
    /**
     * リストをスワイプした
     */
    fun onEventListSwiped()
}
