package com.oblara.ttfc.ui.activity

import org.json.JSONObject

/**
 * The fields read from a Play Billing purchase-history record's original JSON.
 */
@Suppress("ClassName")
class onPurchaseHistoryResponseParams(json: String) {
    val purchaseTime: Long = JSONObject(json).optLong("purchaseTime")
}
