/*
 * Orders billing purchase history records newest first. Each record's purchaseTime is parsed from
 * its originalJson on every comparison, and the arguments are swapped to reverse the order. For
 * example, times 100 and 200 put 200 first.
 */
package com.oblara.ttfc.ui.activity

import com.android.billingclient.api.PurchaseHistoryRecord

private object PurchaseHistoryNewestFirst : Comparator<PurchaseHistoryRecord> {
    override fun compare(o1: PurchaseHistoryRecord, o2: PurchaseHistoryRecord): Int =
        compareValues(
            onPurchaseHistoryResponseParams(o2.originalJson).purchaseTime,
            onPurchaseHistoryResponseParams(o1.originalJson).purchaseTime,
        )
}
