/*
 * Zero-argument callable that starts manager.queryPurchaseHistoryAsync for the stored MainActivity
 * each time it is invoked.
 */
package com.oblara.ttfc.ui.activity

import com.oblara.ttfc.util.BillingManager

private class QueryPurchaseHistoryAction(
    private val manager: BillingManager,
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        manager.queryPurchaseHistoryAsync(activity)
    }
}
