/*
 * Forwards billing work to a BillingClientLifecycle and reports purchase outcomes back to a
 * listener. Starting and stopping the client, querying product details, launching a new or
 * grade-change subscription purchase, and acknowledging a purchase are all passed straight to the
 * lifecycle object given at construction. The three notify methods do not run the listener
 * directly. They post it to a Handler on the main looper, so the listener runs on the UI thread
 * after the notify call has already returned. If the listener is null, the posted runnables do
 * nothing.
 */
package com.brinoren.sfs.tenant.module.inappbilling.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.activity.SubscriptionFlowActivity;

import java.util.List;

import timber.log.Timber;

/**
 *
 *
 * インアプリ購入機能を使うためのコントローラ。
 *
 */
public class SubscriptionFlowController {

    /**
     * Receives every billing call unchanged; it is dereferenced without a null check, so a null
     * lifecycle fails on the first delegated call.
     */
    private BillingClientLifecycle billingClientLifecycle;
    /**
     * May be null; each notify runnable reads this field when it runs, not when it is posted.
     */
    private SfsInappbillingModule.OnSubscriptionPurchaseListener onSubscriptionPurchaseListener;
    /**
     * Bound to the main looper so listener callbacks reach the UI thread whichever thread calls a
     * notify method.
     */
    private Handler mainHandler;

    /**
     * SubscriptionFlowControllerを生成する。
     * @param billingClientLifecycle 課金クライアント
     * @param onSubscriptionPurchaseListener イベントリスナ
     */
    public SubscriptionFlowController(BillingClientLifecycle billingClientLifecycle,
                                      SfsInappbillingModule.OnSubscriptionPurchaseListener onSubscriptionPurchaseListener) {
        Timber.d(
                "SubscriptionFlowController: iabWrapper=%s, onSubscriptionPurchaseListener=%s",
                billingClientLifecycle,
                onSubscriptionPurchaseListener
        );

        // Uses the main looper rather than the calling thread's looper, so the constructor works
        // from a thread that has no looper.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.billingClientLifecycle = billingClientLifecycle;
        this.onSubscriptionPurchaseListener = onSubscriptionPurchaseListener;
    }

    /**
     * 課金クライアントを開始する。
     *
     * @param listener 開始確認のリスナー
     */
    public void start(final BillingClientLifecycle.StartCheckListener listener) {
        // The listener is handed to the lifecycle object, which decides when and how to report
        // that the client is ready.
        billingClientLifecycle.start(listener);
    }

    /**
     * 課金クライアントを停止する。
     *
     */
    public void stop() {
        billingClientLifecycle.stop();
    }

    /**
     * 購入フローを開始する。
     *
     * @param activity -- Parent activity.
     * @param skuDetails SkuDetailsオブジェクト（製品詳細情報）
     */
    public void launchSubscriptionPurchaseFlow(final Activity activity, final SkuDetails skuDetails) {
        Timber.d("launchSubscriptionPurchaseFlow");
        // The activity and product details go straight to the lifecycle object; the outcome comes
        // back later through the notify methods, not through a return value.
        billingClientLifecycle.launchSubscriptionPurchaseFlow(activity, skuDetails);
    }

    /**
     * Queues the success callback and returns at once; the activity reference is kept by the
     * runnable until it runs on the main thread.
     */
    public void notifyOnPurchaseSucceeded(final SubscriptionFlowActivity subscriptionFlowActivity) {
        Timber.d("notifyOnPurchaseSucceeded: %s", onSubscriptionPurchaseListener);
        // call the listener on the main thread
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked at run time, so a listener that is null when the runnable executes is
                // skipped silently.
                if (SubscriptionFlowController.this.onSubscriptionPurchaseListener != null) {
                    SubscriptionFlowController.this.onSubscriptionPurchaseListener.onPurchaseSucceeded(subscriptionFlowActivity);
                }
            }
        });
    }

    /**
     * Same posting pattern as the success case, reporting a cancelled purchase.
     */
    public void notifyOnPurchaseCanceled(final SubscriptionFlowActivity subscriptionFlowActivity) {
        Timber.d("notifyOnPurchaseCanceled");
        // call the listener on the main thread
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                if (SubscriptionFlowController.this.onSubscriptionPurchaseListener != null) {
                    SubscriptionFlowController.this.onSubscriptionPurchaseListener.onPurchaseCanceled(subscriptionFlowActivity);
                }
            }
        });
    }

    /**
     * Same posting pattern again, reporting a failed purchase.
     */
    public void notifyOnPurchaseFailed(final SubscriptionFlowActivity subscriptionFlowActivity) {
        Timber.d("notifyOnPurchaseFailed");
        // call the listener on the main thread
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                if (SubscriptionFlowController.this.onSubscriptionPurchaseListener != null) {
                    SubscriptionFlowController.this.onSubscriptionPurchaseListener.onPurchaseFailed(subscriptionFlowActivity);
                }
            }
        });
    }


    /**
     * 購入のアクノリッジ処理を行う。完了時にリスナーを呼び出す。
     *
     * @param purchase 購入済み商品を指定する。
     * @param onPurchaseFinishedListener 処理完了時に呼び出されるリスナー
     *
     */
    public void acknowledgePurchase(Purchase purchase, BillingClientLifecycle.OnAcknowledgePurchaseFinishedListener onPurchaseFinishedListener) {
        // The finished listener is passed through, and the lifecycle object calls it when the
        // acknowledgement completes.
        billingClientLifecycle.acknowledgePurchase(purchase, onPurchaseFinishedListener);
    }

    /**
     * 商品情報を取得する。
     * @param skuList 商品IDのリスト
     * @param callback 取得結果のコールバック
     */
    public void querySkuDetails(List<String> skuList, BillingClientLifecycle.GetSkuDetailsCallback callback) {
        // The product ID list and callback are passed unchanged; results arrive only through the
        // callback.
        billingClientLifecycle.querySkuDetails(skuList, callback);
    }

    /**
     * 購入フローを開始する。
     *
     * @param activity -- Parent activity.
     * @param skuDetails SkuDetailsオブジェクト（製品詳細情報）
     * @param viaProrationModePurchaseToken アップグレードやダウングレードの供給元トークン
     */
    public void launchSubscriptionPurchaseGradeChangeFlow(final Activity activity, final SkuDetails skuDetails, String viaProrationModePurchaseToken) {
        // The purchase token of the subscription being replaced is forwarded as given, with no
        // check for null or empty.
        billingClientLifecycle.launchSubscriptionPurchaseGradeChangeFlow(activity, skuDetails, viaProrationModePurchaseToken);
    }
}
