/*
 * Wraps an existing BillingClientLifecycle for the purchase flow. It forwards purchase launch,
 * price lookup and purchase notification straight to that client. It also relays purchase outcomes
 * to SfsInappbillingModule.OnProductPurchaseListener on the main thread. When the listener is
 * null, these outcome notifications are dropped.
 */
package com.brinoren.sfs.tenant.module.inappbilling.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;

import java.util.List;

import timber.log.Timber;

public class InappPurchaseFlowController {

    private Handler mainHandler;
    private BillingClientLifecycle billingClientLifecycle;
    private SfsInappbillingModule.OnProductPurchaseListener onProductPurchaseListener;

    public InappPurchaseFlowController(BillingClientLifecycle billingClientLifecycle, SfsInappbillingModule.OnProductPurchaseListener onProductPurchaseListener){
        Timber.d("InappPurchaseFlowController: billingClientLifecycle=%s, onProductPurchaseListener=%s", billingClientLifecycle,onProductPurchaseListener);

        // Bound to the main looper, so the notify methods deliver on the UI thread whatever thread
        // calls them.
        mainHandler = new Handler(Looper.getMainLooper());
        this.billingClientLifecycle = billingClientLifecycle;
        this.onProductPurchaseListener = onProductPurchaseListener;
    }

    public void launchInappPurchaseFlow(final Activity activity, final int requestCode, SkuDetails skuDetails){
        Timber.d("launchInappPurchaseFlow: %s, sku=%s", billingClientLifecycle, skuDetails.getSku());
        // requestCode and skuDetails are passed through unchanged to beginProductPurchase.
        billingClientLifecycle.beginProductPurchase(activity, requestCode, skuDetails);
    }

    public void getInappProductPriceAsync(final String productId, final OnGetPriceListener onGetPriceListener){
        // The listener is checked up front because the lookup result is delivered only through it.
        if (onGetPriceListener == null) {
            throw new IllegalArgumentException("OnGetPriceListener must not be null.");
        }
        BillingClientLifecycle.GetSkuDetailsCallback getSkuDetailsCallback = new BillingClientLifecycle.GetSkuDetailsCallback() {
            @Override
            public void done(List<SkuDetails> skuDetailsList) {
                // A null or empty lookup result is only logged. The listener is never called, so
                // the caller gets no callback for an unknown product.
                if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                    Timber.w("getInappProductPriceAsync: skuDetails is null: %s", productId);
                } else {
                    // Only the first SkuDetails in the list is passed on.
                    onGetPriceListener.onGetPriceOnMainThread(skuDetailsList.get(0));
                }
            }
        };
        billingClientLifecycle.queryInAppSkuDetails(productId, getSkuDetailsCallback);
    }

    public void tryNotifyProductPurchase(int requestCode, String productId, Purchase purchase, BillingClientLifecycle.OnPurchaseFinishedListener onPurchaseFinishedListener){
        billingClientLifecycle.tryNotifyPurchaseProduct(requestCode, productId, purchase, onPurchaseFinishedListener);
    }

    public void notifyOnPurchaseSucceeded(final Activity inappPurchaseFlowActivity) {
        Timber.d("notifyOnPurchaseSucceeded: %s",onProductPurchaseListener);
        //noinspection Convert2Lambda
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The null check runs at delivery time, inside the posted task.
                if (onProductPurchaseListener!= null) {
                    onProductPurchaseListener.onPurchaseSucceeded(inappPurchaseFlowActivity);
                }
            }
        });
    }

    public void notifyOnPurchaseCanceled(final Activity inappPurchaseFlowActivity) {
        Timber.d("notifyOnPurchaseCanceled");
        //noinspection Convert2Lambda
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onProductPurchaseListener!= null) {
                    onProductPurchaseListener.onPurchaseCanceled(inappPurchaseFlowActivity);
                }
            }
        });
    }

    public void notifyOnPurchaseFailed(final Activity inappPurchaseFlowActivity) {
        Timber.d("notifyOnPurchaseFailed");
        //noinspection Convert2Lambda
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onProductPurchaseListener!= null) {
                    onProductPurchaseListener.onPurchaseFailed(inappPurchaseFlowActivity);
                }
            }
        });
    }

    /**
     * Callback for getInappProductPriceAsync, called only when at least one SkuDetails is found.
     */
    public interface OnGetPriceListener {
        void onGetPriceOnMainThread(SkuDetails skuDetails);
    }
}
