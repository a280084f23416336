/*
 * Receives a tapped purchase history row as its PurchaseHistoryItem, so the implementer gets that
 * row's data.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import com.oblara.ttfc.ui.viewmodel.items.PurchaseHistoryItemViewModel.PurchaseHistoryItem

interface IPurchaseHistory {
    /**
     * 支払い履歴がクリックされた
     * @param item PurchaseHistoryItem
     */
    fun onPurchaseHistoryClicked(item: PurchaseHistoryItem)
}
