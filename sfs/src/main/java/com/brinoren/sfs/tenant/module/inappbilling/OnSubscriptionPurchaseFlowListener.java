package com.brinoren.sfs.tenant.module.inappbilling;

/**
 * 定期購読のインターフェース定義
 */
public interface OnSubscriptionPurchaseFlowListener {
    /**
     * 購入成功を通知する
     * @param sku 購入した定期購読プランの商品情報
     */
    void onPurchaseFlowSucceeded(String sku);

    /**
     * 購入フローの失敗を通知する
     */
    void onPurchaseFlowFailed();

    /**
     * 購入フローの失敗を通知する
     */
    void onFailedFlowCalledInterface(String receiptStr);

    /**
     * 購入フローのキャンセルを通知する
     */
    void onPurchaseFlowCanceled();
}
