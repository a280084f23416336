/*
 * Comparator that orders Amazon IAP receipts by purchaseDate, latest first, because o2 is compared
 * before o1.
 */
package com.oblara.ttfc.ui.activity

import com.amazon.device.iap.model.Receipt

private object PurchaseUpdatesNewestFirst : Comparator<Receipt> {
    override fun compare(o1: Receipt, o2: Receipt) = compareValues(o2.purchaseDate, o1.purchaseDate)
}
