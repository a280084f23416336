/*
 * Wraps a Google Play BillingClient in one process-wide instance that connects to Play, looks up
 * product details and owned purchases, opens purchase flows, and consumes or acknowledges
 * purchases. One-time products go through a server handshake: beginProductPurchase gets an order
 * number from the server, and Preference keeps the receipt, signature and a resume-consume flag
 * keyed by that order number, so an interrupted purchase can resume at the server notification or
 * the consume step. Subscription status comes from the server first, falls back to Play's owned
 * subscriptions through queryInventoryListener, and ends in isSubscriptionPurchased and
 * OnLoadedInventoryListener. start has to connect before the billing calls do anything, because
 * they check that the client exists and is ready and otherwise fail or only log. Many results are
 * posted to the main looper before they reach listeners.
 */
package com.brinoren.sfs.tenant.module.inappbilling.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.BeginProductPurchaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.NotifyProductPurchaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.NotifySubscriptionResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.exception.ErrorResponseException;
import com.brinoren.sfs.libapi.task.listener.BeginProductPurchaseTaskListener;
import com.brinoren.sfs.libapi.task.listener.NotifyProductPurchaseTaskListener;
import com.brinoren.sfs.libapi.task.listener.NotifySubscriptionTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.inappbilling.api.SubscriptionStatusInAppTaskWrapper;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

import timber.log.Timber;

/**
 * This is a Singleton class designed to:
 * 1. Listen to Google Play updates and trigger the flow for in-app purchases
 * 2. Expose Skus
 * 3. Expose utility functions for triggering in-app purchases and
 * consuming those purchases.
 */
public class BillingClientLifecycle implements PurchasesUpdatedListener {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance, never a half-built one.
     */
    private static volatile BillingClientLifecycle INSTANCE;

    /**
     * Only the context from the first getInstance call is kept, because later calls never replace
     * it. It builds every BillingClient and loads the error strings.
     */
    private final Context appContext;

    /**
     * Refreshed from Property on every getInstance call. start uses it to fetch the price, and
     * queryInventoryListener and getSubscriptionPurchase use it to match SKUs.
     */
    private String subscriptionId;
    /**
     * Second subscription SKU that is matched next to subscriptionId. Null or empty turns that
     * matching off in queryInventoryListener and getSubscriptionOfYearPurchase.
     */
    private String subscriptionIdOfYear;
    /**
     * start replaces this when it is null, closed or disconnected, and stop sets it to null, so
     * each reconnect goes through a new client.
     */
    private BillingClient billingClient;
    /**
     * Gets one-time and subscription purchase results from onPurchasesUpdated and the outcome of
     * the server handshake. The beginProductPurchase paths call it without a null check, so it
     * must be set before beginProductPurchase runs.
     */
    private OnPurchaseFinishedListener onPurchaseFinishedListener = null;

    /**
     * Must be set before loadInventoryAsync or tryNotifySubscription, because postHasSubscription,
     * postException and postMaintenance call it without a null check.
     */
    protected OnLoadedInventoryListener onLoadedInventoryListener;

    /**
     * Set to true only when queryInventoryListener gets a successful Play query. Nothing in this
     * class resets it.
     */
    protected boolean isLoadedInventory = false;

    /**
     * Written by postHasSubscription, postException, postMaintenance and queryInventoryListener.
     * The last one only ever sets it to true, so a value set earlier is never cleared on that
     * path.
     */
    protected boolean isSubscriptionPurchased = false;

    /**
     * Optional. loadInventoryAsync tells it when a subscription check starts, the three post
     * helpers tell it when one ends, and it is also passed to the server status request.
     */
    private SubscriptionStatusInAppTaskWrapper.ProgressListener progressListener = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private BillingClientLifecycle(Context appContext, String subscriptionId) {
        Timber.d("constructor");
        this.appContext = appContext;
        this.subscriptionId = subscriptionId;
    }

    /**
     * Returns the single instance and creates it on the first call. Every call also copies the
     * current subscription ID from Property into it, so a changed ID takes effect without building
     * a new client.
     */
    public static BillingClientLifecycle getInstance(Context appContext) {
        Timber.d("getInstance");

        // Read before the locking so that an existing instance also gets the current value further
        // down.
        String subscriptionId = Property.getSubscriptionId();

        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (INSTANCE == null) {
            synchronized (BillingClientLifecycle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BillingClientLifecycle(appContext, subscriptionId);
                }
            }
        }

        // Runs for both new and existing instances without synchronization. If callers overlap,
        // whichever write comes last stays.
        INSTANCE.setSubscriptionId(subscriptionId);

        return INSTANCE;
    }

    public void setOnPurchaseFinishedListener(OnPurchaseFinishedListener listener) {
        Timber.d("setOnPurchaseFinishedListener listener %s", listener);
        onPurchaseFinishedListener = listener;
    }

    /**
     * Builds and connects a new client when none exists or the old one is closed or disconnected;
     * otherwise it reports success at once on the caller's thread. When setup returns OK it also
     * starts a price lookup for subscriptionId. The listener gets (true, null) after a successful
     * setup and (false, message) for any other response code. On the connect path that call is
     * posted to the main looper.
     */
    public void start(final StartCheckListener listener) {
        Timber.d("start");
        // A client in the CONNECTING state counts as started: it goes to the else branch, which
        // reports success without waiting for setup to finish.
        if (billingClient == null || billingClient.getConnectionState() == BillingClient.ConnectionState.CLOSED || billingClient.getConnectionState() == BillingClient.ConnectionState.DISCONNECTED) {
            // Registers this instance as the PurchasesUpdatedListener, so the outcome of every
            // launchBillingFlow on this client arrives in onPurchasesUpdated.
            billingClient = BillingClient.newBuilder(appContext).setListener(this).enablePendingPurchases().build();
            Timber.d("start: connection...");
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {
                    // Only logs. There is no reconnect and the listener is not called; the client
                    // is left DISCONNECTED, so the next start builds a new one.
                    Timber.w("start: onBillingServiceDisconnected");
                }

                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    int responseCode = billingResult.getResponseCode();
                    String debugMessage = billingResult.getDebugMessage();
                    Timber.d("start: onBillingSetupFinished: " + responseCode + " " + debugMessage);
                    boolean isStarted = false;
                    String errorMessage = null;
                    switch (responseCode) {
                        case BillingClient.BillingResponseCode.OK:
                            // The price lookup runs on its own, and startResult does not wait for
                            // it.
                            querySubscriptionsSkuDetails(subscriptionId);
                            isStarted = true;
                            break;
                        // Billing unavailable maps to the fixed account-not-found string. Every
                        // other non-OK code goes to the default branch, where the numeric code is
                        // the argument of the format string.
                        case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE: {
                            errorMessage = appContext.getString(R.string.google_account_not_found);
                            break;
                        }
                        default: {
                            // Locale.JAPAN fixes how the number is formatted, whatever the device
                            // locale is.
                            errorMessage = String.format(Locale.JAPAN, appContext.getString(R.string.google_billing_error_format), responseCode);
                            break;
                        }
                    }
                    if (listener != null) {
                        // Copied into final locals because the anonymous Runnable can only capture
                        // effectively final variables.
                        final boolean finalIsFinished = isStarted;
                        final String finalErrorMessage = errorMessage;
                        // Posted to the main looper so the listener runs on the UI thread,
                        // whatever thread delivered the setup callback.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                listener.startResult(finalIsFinished, finalErrorMessage);
                            }
                        });
                    }
                }
            });
        } else {
            Timber.d("start: started billingClient connection");
            if (listener != null) {
                // Called right away on the caller's thread, unlike the posted call on the connect
                // path.
                listener.startResult(true, null);
            }
        }
    }

    /**
     * Ends the connection only while it is connected or connecting, then drops the reference so
     * the next start builds a fresh client. A client that is already closed or disconnected stays
     * referenced, and start replaces it.
     */
    public void stop() {
        Timber.d("stop");
        if (billingClient != null && (billingClient.getConnectionState() == BillingClient.ConnectionState.CONNECTED || billingClient.getConnectionState() == BillingClient.ConnectionState.CONNECTING)) {
            Timber.d("stop: closing connection");

            billingClient.endConnection();
            billingClient = null;
        }
    }

    /**
     * Gets the outcome of every purchase flow opened on this client, for one-time products and
     * subscriptions alike, and passes it to onPurchaseFinishedListener on the main thread. OK
     * sends the purchase list and a cancel sends onPurchaseCanceled. Already owned, developer
     * error and every other code all send onPurchaseFailed(null), so a listener can tell them
     * apart only from the logs.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, final List<Purchase> purchases) {
        int responseCode = result.getResponseCode();
        String debugMessage = result.getDebugMessage();
        Timber.d("onPurchasesUpdated: %s %s", responseCode, debugMessage);
        // The null check covers result codes that come without a purchase list.
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                Timber.d("onPurchasesUpdated Purchase: %s", purchase);
            }
        }

        Timber.d("onPurchasesUpdated: %s %s", responseCode, debugMessage);
        // The listener is read inside each Runnable, so whichever listener is set when the post
        // runs gets the result, and a null listener drops it.
        Handler handler = new Handler(Looper.getMainLooper());
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                Timber.d("onPurchasesUpdated: OK");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onPurchaseFinishedListener != null) {
                            onPurchaseFinishedListener.onPurchaseSucceeded(purchases);
                        }
                    }
                });
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                // The user has cancelled the purchase flow.
                Timber.w("onPurchasesUpdated: USER_CANCELED");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onPurchaseFinishedListener != null) {
                            onPurchaseFinishedListener.onPurchaseCanceled();
                        }
                    }
                });
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                // The user owns the item already.
                Timber.w("onPurchasesUpdated: ITEM_ALREADY_OWNED");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onPurchaseFinishedListener != null) {
                            onPurchaseFinishedListener.onPurchaseFailed(null);
                        }
                    }
                });
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                Timber.e("onPurchasesUpdated: DEVELOPER_ERROR");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onPurchaseFinishedListener != null) {
                            onPurchaseFinishedListener.onPurchaseFailed(null);
                        }
                    }
                });
                break;
            default:
                Timber.e("onPurchasesUpdated: default");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onPurchaseFinishedListener != null) {
                            onPurchaseFinishedListener.onPurchaseFailed(null);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Returns true only when the client is ready and launchBillingFlow answers OK. The real result
     * comes later through onPurchasesUpdated. False means the flow never opened, and no listener
     * is called.
     */
    public boolean launchInAppPurchaseFlow(final Activity activity, SkuDetails skuDetails) {
        Timber.d("launchInAppPurchaseFlow");
        boolean result = false;

        if (billingClient != null && billingClient.isReady()) {
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
            BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
            int responseCode = billingResult.getResponseCode();
            String debugMessage = billingResult.getDebugMessage();
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                result = true;
                Timber
                        .d("launchInAppPurchaseFlow: launchBillingFlow BillingResponse " + responseCode + " " + debugMessage);
            } else {
                Timber
                        .e("launchInAppPurchaseFlow: launchBillingFlow BillingResponse " + responseCode + " " + debugMessage);
            }
        } else {
            Timber.e("launchInAppPurchaseFlow: BillingClient is not ready");
        }

        return result;
    }

    /**
     * Collects owned one-time purchases whose SKUs match any entry in items and hands them to the
     * listener. Nothing is consumed here. A purchase history query runs first and acts only as a
     * gate: queryPurchasesAsync runs only after it returns OK. Any failure sends null.
     */
    public void launchInAppPurchaseConsume(final List<String> items, final RegisterPurchaseInfoListener registerPurchaseInfoListener) {
        Timber.d("launchInAppPurchaseConsume");

        // Without a listener there is nowhere to send a result, so the method returns before any
        // query.
        if (registerPurchaseInfoListener == null) {
            Timber.w("launchInAppPurchaseConsume: registerPurchaseInfoListener is null");
            return;
        }

        if (billingClient != null && billingClient.isReady()) {
            // The history records are only logged. The purchases passed on come from the later
            // queryPurchasesAsync call.
            PurchaseHistoryResponseListener purchaseHistoryResponseListener = new PurchaseHistoryResponseListener() {
                @Override
                public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                    Timber.d("launchInAppPurchaseConsume: onPurchaseHistoryResponse");
                    if (purchaseHistoryRecordList != null) {
                        for (PurchaseHistoryRecord record : purchaseHistoryRecordList) {
                            Timber.d("launchInAppPurchaseConsume: onPurchaseHistoryResponse %s", record.getOriginalJson());
                        }
                    }
                    int responseCode = billingResult.getResponseCode();
                    String debugMessage = billingResult.getDebugMessage();
                    if (responseCode != BillingClient.BillingResponseCode.OK) {
                        Timber.e("launchInAppPurchaseConsume: onPurchaseHistoryResponse " + responseCode + " " + debugMessage);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                registerPurchaseInfoListener.onCallRegisterPurchaseInfo(null);
                            }
                        });
                    } else {
                        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new PurchasesResponseListener() {
                            @Override
                            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchasesList) {
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    Timber.d("launchInAppPurchaseConsume: queryPurchasesAsync OK");
                                    // Collect the purchases whose SKUs match the requested items.
                                    final ArrayList<Purchase> purchaseArrayList = new ArrayList<>();
                                    // The outer loop runs over items and the inner one over
                                    // purchases, so the output follows the order of items, and a
                                    // purchase matching two items is added twice. For example,
                                    // items [A, B] and a purchase P with SKUs [A, B] give [P, P].
                                    for (String item : items) {
                                        for (int i = 0; i < purchasesList.size(); i++) {
                                            Purchase purchaseItem = purchasesList.get(i);
                                            if (purchaseItem.getSkus().contains(item)) {
                                                Timber.d("launchInAppPurchaseConsume: response purchase : %s", purchaseItem);
                                                purchaseArrayList.add(purchaseItem);
                                            }
                                        }
                                    }
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            registerPurchaseInfoListener.onCallRegisterPurchaseInfo(purchaseArrayList);
                                        }
                                    });
                                } else {
                                    Timber.e("launchInAppPurchaseConsume: queryPurchasesAsync BillingResponse " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            registerPurchaseInfoListener.onCallRegisterPurchaseInfo(null);
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            };
            billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, purchaseHistoryResponseListener);
        } else {
            Timber.e("launchInAppPurchaseConsume: BillingClient is not ready");
            // When the client is not ready the listener is called at once on the caller's thread,
            // not posted.
            registerPurchaseInfoListener.onCallRegisterPurchaseInfo(null);
        }
    }

    /**
     * Looks up SUBS details for the given SKUs. The callback gets the list when the code is OK and
     * null on any error, posted to the main looper. When the client is not ready the callback gets
     * null at once on the caller's thread.
     */
    public void querySkuDetails(List<String> skuList, final GetSkuDetailsCallback callback) {
        Timber.d("querySkuDetails");

        if (billingClient != null && billingClient.isReady()) {
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setType(BillingClient.SkuType.SUBS)
                    .setSkusList(skuList)
                    .build();

            billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(final BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
                    final int responseCode = billingResult.getResponseCode();
                    final String debugMessage = billingResult.getDebugMessage();
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        Timber.d("onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                    } else {
                        Timber.e("onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (responseCode == BillingClient.BillingResponseCode.OK) {
                                callback.done(skuDetailsList);
                            } else {
                                callback.done(null);
                            }
                        }
                    });
                }
            });
        } else {
            Timber.e("querySkuDetails: BillingClient is not ready");
            callback.done(null);
        }
    }

    /**
     * Called from start once setup is OK. It asks for the single subscriptionId and stores the
     * formatted price of the first detail returned through Property. There is no callback; errors
     * are only logged and the stored price stays as it was.
     */
    public void querySubscriptionsSkuDetails(String skuId) {
        Timber.d("querySubscriptionsSkuDetails");

        if (billingClient != null && billingClient.isReady()) {
            List<String> skuList = new ArrayList<>();
            skuList.add(skuId);

            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setType(BillingClient.SkuType.SUBS)
                    .setSkusList(skuList)
                    .build();

            billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(final BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
                    final int responseCode = billingResult.getResponseCode();
                    final String debugMessage = billingResult.getDebugMessage();
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        Timber.d("querySubscriptionsSkuDetails: onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                        // Only one SKU was asked for, so index 0 is its detail. A null or empty
                        // list leaves the stored price unchanged.
                        if (skuDetailsList!=null && !skuDetailsList.isEmpty()) {
                            Property.setSubscriptionPrice(skuDetailsList.get(0).getPrice());
                        }
                    } else {
                        Timber.e("querySubscriptionsSkuDetails: onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                    }
                }
            });
        } else {
            Timber.e("querySubscriptionsSkuDetails: BillingClient is not ready");
        }
    }

    /**
     * Works like querySkuDetails but for one SKU of type INAPP, the one-time product type. The
     * callback gets the list on OK and null on error, posted to the main looper, or null at once
     * when the client is not ready.
     */
    public void queryInAppSkuDetails(String skuId, final GetSkuDetailsCallback callback) {
        Timber.d("queryInAppSkuDetails");

        if (billingClient != null && billingClient.isReady()) {
            List<String> skuList = new ArrayList<>();
            skuList.add(skuId);

            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setType(BillingClient.SkuType.INAPP)
                    .setSkusList(skuList)
                    .build();

            billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(final BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
                    final int responseCode = billingResult.getResponseCode();
                    final String debugMessage = billingResult.getDebugMessage();
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        Timber.d("queryInAppSkuDetails: onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                    } else {
                        Timber.e("queryInAppSkuDetails: onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (responseCode == BillingClient.BillingResponseCode.OK) {
                                callback.done(skuDetailsList);
                            } else {
                                callback.done(null);
                            }
                        }
                    });
                }
            });
        } else {
            Timber.e("queryInAppSkuDetails: BillingClient is not ready");
            callback.done(null);
        }
    }

    /**
     * Consumes the purchase by its token so the product can be bought again. The listener gets
     * (purchase, true) on OK and (null, false) otherwise, posted to the main looper, or (null,
     * false) at once when the client is not ready. The listener must not be null.
     */
    public void consumeInAppPurchase(final Purchase purchase, final OnConsumeFinishedListener listener) {
        Timber.d("consumeInAppPurchase purchase : " + purchase);

        if (billingClient != null && billingClient.isReady()) {

            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            ConsumeResponseListener onConsumeResponse = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(final BillingResult billingResult, String purchaseToken) {
                    final int responseCode = billingResult.getResponseCode();
                    final String debugMessage = billingResult.getDebugMessage();

                    switch (responseCode) {
                        case BillingClient.BillingResponseCode.OK: {
                            Timber.d("consumeInAppPurchase: onConsumeResponse: " + responseCode + " " + debugMessage);
                            break;
                        }
                        default:
                            Timber.e("consumeInAppPurchase: onConsumeResponse: " + responseCode + " " + debugMessage);
                            break;
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (responseCode == BillingClient.BillingResponseCode.OK) {
                                listener.onConsumeFinished(purchase, true);
                            } else {
                                // On failure the listener gets null instead of the purchase, so
                                // callers must keep their own reference if they need it.
                                listener.onConsumeFinished(null, false);
                            }
                        }
                    });
                }
            };

            billingClient.consumeAsync(consumeParams, onConsumeResponse);
        } else {
            Timber.e("consumeInAppPurchase: BillingClient is not ready");
            listener.onConsumeFinished(null, false);
        }
    }


    /**
     * Runs synchronously. It returns false both when subscriptions are not supported and when the
     * client is not ready, and callers cannot tell these cases apart.
     */
    public boolean checkSubscriptionsSupported() {
        Timber.d("checkSubscriptionsSupported");
        boolean supported = false;

        if (billingClient != null && billingClient.isReady()) {
            if (billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode() == BillingClient.BillingResponseCode.OK) {
                supported = true;
            }
        } else {
            Timber.e("checkSubscriptionsSupported: BillingClient is not ready");
        }

        return supported;
    }

    /**
     * Starts a one-time purchase by asking the server for an order number, then picks one of three
     * paths from what Preference holds for that order. Stored receipt and signature with the
     * resume flag set mean consume and report. Stored receipt and signature without the flag mean
     * notify the server again. Without both, Play is checked for the product already being owned
     * before the purchase flow opens. Every outcome ends at onPurchaseFinishedListener.
     */
    public void beginProductPurchase(final Activity act, final int productCode, final SkuDetails sku) {
        Timber.d("beginProductPurchase");

        // Converts micros to units in float, for example 120000000 micros becomes 120.0.
        float priceMicros = (float) sku.getPriceAmountMicros();
        float price = priceMicros / 1000000;

        // Sends the formatted price string and the numeric price, with the currency code, to the
        // server.
        RequestHelper.beginProductPurchase(productCode, sku.getPrice(), price, sku.getPriceCurrencyCode(), new BeginProductPurchaseTaskListener() {
            @Override
            public void beginProductPurchaseOnResponse(BeginProductPurchaseResponseBean responseBean) {
                Timber.d("beginProductPurchase: beginProductPurchaseOnResponse");

                String orderNo = null;
                // A warning response is handled as a transaction already started: the order number
                // stored earlier for this product code is reused, and Preference is not changed on
                // this branch.
                if (responseBean.isWarning()) {
                    orderNo = Preference.getPurchaseProductOrderNoWithProductCode(productCode);
                    Timber.d("beginProductPurchaseOnResponse: already started transaction. productCode=%d, orderNo=%s", productCode, orderNo);
                } else {
                    // Reported directly, not posted, and the method returns before anything is
                    // stored for the order.
                    if (responseBean.getData() == null || responseBean.getData().getOrder_no() == null) {
                        onPurchaseFinishedListener.onPurchaseFailed(null);
                        return;
                    }

                    orderNo = responseBean.getData().getOrder_no();
                    Timber.d("beginProductPurchaseOnResponse: order_no=%s", orderNo);

                    // If an older order number is stored for this product code, its receipt,
                    // signature and resume flag move to the new order number and are cleared from
                    // the old one, so a pending purchase follows the new order. For example, old
                    // order A with a receipt and new order B: B gets A's receipt and A's entries
                    // become null.
                    String reOrderNo = Preference.getPurchaseProductOrderNoWithProductCode(productCode);
                    if (reOrderNo != null) {
                        Timber.d("beginProductPurchaseOnResponse: reOrderNo: %s => %s", reOrderNo, orderNo);
                        if (Preference.getPurchaseProductReceiptWithOrderNo(reOrderNo) != null) {
                            Preference.setPurchaseProductReceiptWithOrderNo(orderNo, Preference.getPurchaseProductReceiptWithOrderNo(reOrderNo));
                        }
                        if (Preference.getPurchaseProductSignatureWithOrderNo(reOrderNo) != null) {
                            Preference.setPurchaseProductSignatureWithOrderNo(orderNo, Preference.getPurchaseProductSignatureWithOrderNo(reOrderNo));
                        }
                        // The flag is copied only when it is true. Otherwise the new order keeps
                        // whatever flag it already had.
                        if (Preference.isPurchaseProductResumeConsumePurchaseWithOrderNo(reOrderNo)) {
                            Preference.setPurchaseProductResumeConsumePurchaseWithOrderNo(orderNo, Preference.isPurchaseProductResumeConsumePurchaseWithOrderNo(reOrderNo));
                        }
                        Preference.setPurchaseProductReceiptWithOrderNo(reOrderNo, null);
                        Preference.setPurchaseProductSignatureWithOrderNo(reOrderNo, null);
                        Preference.setPurchaseProductResumeConsumePurchaseWithOrderNo(reOrderNo, null);
                    }

                    // From here on, this product code maps to the new order number, which
                    // tryNotifyPurchaseProduct and launchInAppPurchaseFlow read.
                    Preference.setPurchaseProductOrderNoWithProductCode(productCode, orderNo);
                }

                // Both receipt and signature are needed to rebuild a Purchase. If either one is
                // missing, the code takes the Play check path even when the other is stored.
                if (Preference.getPurchaseProductReceiptWithOrderNo(orderNo) != null && Preference.getPurchaseProductSignatureWithOrderNo(orderNo) != null) {
                    if (Preference.isPurchaseProductResumeConsumePurchaseWithOrderNo(orderNo)) {
                        String receipt = Preference.getPurchaseProductReceiptWithOrderNo(orderNo);
                        String signature = Preference.getPurchaseProductSignatureWithOrderNo(orderNo);
                        try {
                            // Rebuilds the Purchase from the stored JSON and signature. Malformed
                            // JSON throws JSONException and ends in onPurchaseFailed.
                            Purchase purchase = new Purchase(receipt, signature);
                            postNotifyPurchaseProductSucceeded(productCode, orderNo, purchase, onPurchaseFinishedListener);
                        } catch (JSONException e) {
                            Timber.e(e, "beginProductPurchase: failed parse json.");
                            onPurchaseFinishedListener.onPurchaseFailed(null);
                        }
                    } else {
                        // This overload reads the order number for the product code from
                        // Preference again, which by now is orderNo.
                        tryNotifyPurchaseProduct(productCode, onPurchaseFinishedListener);
                    }
                } else {
                    try {
                        // This is the three-argument overload, which checks owned purchases before
                        // opening a flow. An IllegalStateException leads to an alert only when the
                        // activity is a ModuleBaseActivity; otherwise nothing is reported to the
                        // listener.
                        launchInAppPurchaseFlow(act, productCode, sku);
                    } catch (IllegalStateException e) {
                        if (act instanceof ModuleBaseActivity) {
                            ((ModuleBaseActivity) act).showAlert(act.getString(R.string.google_account_please_check));
                        }
                    }
                }
            }

            @Override
            public void beginProductPurchaseOnException(Exception ex) {
                onPurchaseFinishedListener.onPurchaseFailed(ex);
            }

            @Override
            public void beginProductPurchaseOnMentenance(BaseResponseBean responseBean) {
                onPurchaseFinishedListener.onPurchaseFailed(null);
            }
        });
    }

    /**
     * Final step once the server has accepted the notification, or when a consume is resumed: it
     * consumes the purchase. On success it clears every stored entry for the order and the product
     * code and reports success with a one-item list. On failure it sets the resume flag, so the
     * next attempt goes straight to consuming and skips the server.
     */
    private void postNotifyPurchaseProductSucceeded(final int productCode, final String orderNo, final Purchase purchase, final OnPurchaseFinishedListener onPurchaseFinishedListener) {
        Timber.d("postNotifyPurchaseProductSucceeded: %d, %s, %s", productCode, orderNo, purchase);

        BillingClientLifecycle.OnConsumeFinishedListener consumeFinishedListener = new BillingClientLifecycle.OnConsumeFinishedListener() {
            @Override
            public void onConsumeFinished(Purchase purchase, Boolean result) {
                Timber.d("postNotifyPurchaseProductSucceeded: onConsumeFinished");

                if (result) {
                    Preference.setPurchaseProductResumeConsumePurchaseWithOrderNo(orderNo, null);

                    Preference.setPurchaseProductReceiptWithOrderNo(orderNo, null);

                    Preference.setPurchaseProductSignatureWithOrderNo(orderNo, null);

                    // Removing the product code mapping means the next beginProductPurchase for
                    // this code finds no older order to move over.
                    Preference.setPurchaseProductOrderNoWithProductCode(productCode, null);

                    final List<Purchase> purchaseList = new ArrayList<>();
                    purchaseList.add(purchase);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            onPurchaseFinishedListener.onPurchaseSucceeded(purchaseList);
                        }
                    });
                } else {
                    Timber.w("postNotifyPurchaseProductSucceeded: Failed to consume");
                    // Receipt and signature stay stored, so beginProductPurchase's stored-data
                    // branch can rebuild the Purchase and retry the consume.
                    Preference.setPurchaseProductResumeConsumePurchaseWithOrderNo(orderNo, true);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            onPurchaseFinishedListener.onPurchaseFailed(null);
                        }
                    });
                }
            }
        };

        consumeInAppPurchase(purchase, consumeFinishedListener);
    }

    /**
     * Rebuilds the purchase from the receipt and signature stored under the current order number
     * of this product code, then hands it to the four-argument overload. If the JSON does not
     * parse, the listener gets onPurchaseFailed(null).
     */
    public void tryNotifyPurchaseProduct(int productCode, final OnPurchaseFinishedListener onPurchaseFinishedListener) {
        Timber.d("tryNotifyPurchaseProduct: productCode=%s", productCode);

        String orderNo = Preference.getPurchaseProductOrderNoWithProductCode(productCode);
        String receipt = Preference.getPurchaseProductReceiptWithOrderNo(orderNo);
        String signature = Preference.getPurchaseProductSignatureWithOrderNo(orderNo);
        try {
            Purchase purchase = new Purchase(receipt, signature);
            tryNotifyPurchaseProduct(productCode, orderNo, purchase, onPurchaseFinishedListener);
        } catch (JSONException e) {
            Timber.e(e, "tryNotifyPurchaseProduct: failed parse json.");
            onPurchaseFinishedListener.onPurchaseFailed(null);
        }
    }

    /**
     * If the resume flag is set, the server is skipped and the purchase is consumed. Otherwise the
     * order number and purchase go to the server, and the consume follows only when the response
     * is not error, fatal or isMemtenance. Exceptions and maintenance responses report failure
     * without changing anything in Preference.
     */
    public void tryNotifyPurchaseProduct(final int productCode, final String orderNo, final Purchase purchase, final OnPurchaseFinishedListener onPurchaseFinishedListener) {
        Timber.d("tryNotifyPurchaseProduct: code=%d, orderNo=%s, purchase=%s", productCode, orderNo, purchase);

        if (Preference.isPurchaseProductResumeConsumePurchaseWithOrderNo(orderNo)) {
            Timber.d("tryNotifyPurchaseProduct: resume consume: %d, %s", productCode, orderNo);

            postNotifyPurchaseProductSucceeded(productCode, orderNo, purchase, onPurchaseFinishedListener);
        } else {
            Timber.d("tryNotifyPurchaseProduct: notifyProductPurchase: %d, %s", productCode, orderNo);
            RequestHelper.transactNotifyProductPurchase(orderNo, purchase, new NotifyProductPurchaseTaskListener() {
                @Override
                public void notifyProductPurchaseOnResponse(final NotifyProductPurchaseResponseBean responseBean) {
                    Timber.d("notifyProductPurchaseOnResponse");
                    if (responseBean.isError() || responseBean.isFatal() || responseBean.isMemtenance()) {
                        onPurchaseFinishedListener.onPurchaseFailed(null);
                    } else {
                        postNotifyPurchaseProductSucceeded(productCode, orderNo, purchase, onPurchaseFinishedListener);
                    }
                }

                @Override
                public void notifyProductPurchaseOnException(Exception ex) {
                    Timber.e(ex, "notifyProductPurchaseOnException");
                    onPurchaseFinishedListener.onPurchaseFailed(ex);
                }

                @Override
                public void notifyProductPurchaseOnMentenance(BaseResponseBean responseBean) {
                    Timber.d("notifyProductPurchaseOnMentenance");
                    onPurchaseFinishedListener.onPurchaseFailed(null);
                }
            });
        }
    }

    /**
     * Asks Play for owned one-time purchases first. If one of them already holds this SKU, it goes
     * straight to the server notification with that purchase and the stored order number instead
     * of buying again. Otherwise it opens the purchase flow. A failed query passes a null list,
     * which leads to the purchase flow.
     */
    public void launchInAppPurchaseFlow(final Activity act, final int productCode, final SkuDetails skuDetails) {
        Timber.d("launchInAppPurchaseFlow");

        QueryInventoryFinishedListener queryInventoryListener = new QueryInventoryFinishedListener() {
            @Override
            public void onQueryInventoryFinished(boolean result, List<com.android.billingclient.api.Purchase> purchases) {
                Purchase purchase = null;
                if (purchases != null) {
                    for (int i = 0; i < purchases.size(); i++) {
                        Purchase p = purchases.get(i);
                        List<String> skuList = p.getSkus();
                        if (skuList.contains(skuDetails.getSku())) {
                            purchase = p;
                            break;
                        }
                    }
                }
                if (purchase == null) {
                    Timber.d("launchInAppPurchaseFlow: not purchased");
                    launchInAppPurchaseFlow(act, skuDetails);
                } else {
                    Timber.w("launchInAppPurchaseFlow: %s is purchased.", skuDetails.getSku());

                    // The order number stored for this product code by beginProductPurchase ties
                    // the owned purchase to its server order.
                    String orderNo = Preference.getPurchaseProductOrderNoWithProductCode(productCode);
                    tryNotifyPurchaseProduct(productCode, orderNo, purchase, onPurchaseFinishedListener);
                }
            }
        };

        queryPurchasesInApp(queryInventoryListener);
    }

    public String getSubscriptionIdOfYear() {
        return subscriptionIdOfYear;
    }

    public void setSubscriptionIdOfYear(String subscriptionIdOfYear) {
        this.subscriptionIdOfYear = subscriptionIdOfYear;
    }

    public void setOnLoadedInventoryListener(OnLoadedInventoryListener listener) {
        Timber.d("setOnLoadedInventoryListener %s", listener);
        this.onLoadedInventoryListener = listener;
    }

    public void setSubscriptionStatusInAppProgressListener(SubscriptionStatusInAppTaskWrapper.ProgressListener progressListener) {
        Timber.d("setSubscriptionStatusInAppProgressListener %s", progressListener);
        this.progressListener = progressListener;
    }

    /**
     * If a subscription receipt is still stored, the server notification is retried and no flow
     * opens; skuDetails is only logged in that case. Otherwise the flow opens and its result
     * arrives in onPurchasesUpdated. When the client is not ready the method only logs, and no
     * listener is called.
     */
    public void launchSubscriptionPurchaseFlow(final Activity activity, SkuDetails skuDetails) {
        Timber.d("launchSubscriptionPurchaseFlow : " + skuDetails.getSku());

        if (billingClient != null && billingClient.isReady()) {

            if (wasFailedNotifySubscription()) {
                tryNotifySubscription();
            } else {
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();
                BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
                final int responseCode = billingResult.getResponseCode();
                final String debugMessage = billingResult.getDebugMessage();
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    Timber.d("launchSubscriptionPurchaseFlow: launchBillingFlow BillingResponse " + responseCode + " " + debugMessage);
                } else {
                    Timber.e("launchSubscriptionPurchaseFlow: launchBillingFlow BillingResponse " + responseCode + " " + debugMessage);
                }
            }
        } else {
            Timber.e("launchSubscriptionPurchaseFlow: BillingClient is not ready");
        }
    }

    /**
     * Replaces the subscription identified by oldPurchaseToken with the one in skuDetails. The
     * launch result is not checked; the outcome arrives in onPurchasesUpdated. When the client is
     * not ready the method only logs.
     */
    public void launchSubscriptionPurchaseGradeChangeFlow(final Activity activity, SkuDetails skuDetails, String oldPurchaseToken) {
        Timber.d("launchSubscriptionPurchaseGradeChangeFlow");

        if (billingClient != null && billingClient.isReady()) {
            BillingFlowParams.SubscriptionUpdateParams sub = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldSkuPurchaseToken(oldPurchaseToken)
                    // 3: replace immediately without proration
                    .setReplaceSkusProrationMode(3)
                    .build();
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .setSubscriptionUpdateParams(sub)
                    .setVrPurchaseFlow(false)
                    .build();

            billingClient.launchBillingFlow(activity, billingFlowParams);

        } else {
            Timber.e("launchSubscriptionPurchaseGradeChangeFlow: BillingClient is not ready");
        }
    }

    /**
     * True when a subscription receipt is stored and is not blank, so a receipt of only spaces
     * counts as none. The receipt is cleared only after tryNotifySubscription gets an active
     * status from the server, so a stored receipt marks a notification still to be sent.
     */
    private boolean wasFailedNotifySubscription() {
        Timber.d("wasFailedNotifySubscription");
        String receipt = Preference.getPurchaseSubscriptionReceipt();
        boolean ret = (receipt != null && !receipt.trim().isEmpty());
        return ret;
    }

    /**
     * Acknowledges the purchase only when Play has not recorded it as acknowledged. An
     * acknowledged purchase is reported as true without a request. The optional listener runs on
     * the thread of the billing callback, not posted. When the client is not ready nothing is
     * called.
     */
    public void acknowledgePurchase(final Purchase purchase, final OnAcknowledgePurchaseFinishedListener listener) {
        Timber.d("acknowledgePurchase");

        if (billingClient != null && billingClient.isReady()) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(final BillingResult billingResult) {
                        int responseCode = billingResult.getResponseCode();
                        String debugMessage = billingResult.getDebugMessage();
                        boolean result;
                        if (responseCode == BillingClient.BillingResponseCode.OK) {
                            result = true;
                            Timber.d("acknowledgePurchase: lonAcknowledgePurchaseResponse " + responseCode + " " + debugMessage);
                        } else {
                            result = false;
                            Timber.e("acknowledgePurchase: onAcknowledgePurchaseResponse " + responseCode + " " + debugMessage);
                        }
                        if (listener != null) {
                            listener.OnAcknowledgePurchaseFinished(result);
                        }
                    }
                });
            } else {
                Timber.d("acknowledgePurchase: isAcknowledged");
                if (listener != null) {
                    listener.OnAcknowledgePurchaseFinished(true);
                }
            }
        } else {
            Timber.e("acknowledgePurchase: BillingClient is not ready");
        }
    }

    /**
     * Rebuilds the pending subscription purchase from the stored receipt and signature. If the
     * JSON does not parse, the error goes through postException, so the inventory listener still
     * hears about it.
     */
    public void tryNotifySubscription() {
        Timber.d("tryNotifySubscription");
        String receipt = Preference.getPurchaseSubscriptionReceipt();
        String signature = Preference.getPurchaseSubscriptionSignature();
        try {
            tryNotifySubscription(new Purchase(receipt, signature));
        } catch (JSONException e) {
            Timber.e(e, "failed parse json.");
            postException(e);
        }
    }

    /**
     * Sends the purchase to the server. When the response data shows an active status, it starts
     * the acknowledge and clears the stored receipt, so wasFailedNotifySubscription returns false
     * next time. Otherwise the receipt stays for a retry. The result always ends in
     * postHasSubscription, except for exceptions and maintenance.
     */
    public void tryNotifySubscription(final Purchase purchase) {
        Timber.d("tryNotifySubscription: %s", purchase);

        RequestHelper.transactNotifySubscription(purchase, new NotifySubscriptionTaskListener() {
            @Override
            public void notifySubscriptionOnResponse(final NotifySubscriptionResponseBean responseBean) {
                Timber.d("notifySubscriptionOnResponse");

                boolean isSubscriptionPurchased = false;
                if (responseBean.getData() != null) {
                    // Status 1 or 2 counts as an active subscription.
                    isSubscriptionPurchased = responseBean.getData().getMbtc().intValue() == 1 || responseBean.getData().getMbtc().intValue() == 2;
                    if (isSubscriptionPurchased) {
                        // acknowledge
                        acknowledgePurchase(purchase, null);
                        Preference.setPurchaseSubscriptionReceipt(null);
                        Preference.setPurchaseSubscriptionSignature(null);
                    }
                }

                // Also runs when the response has no data, which reports false.
                postHasSubscription(isSubscriptionPurchased);
            }

            @Override
            public void notifySubscriptionOnException(Exception ex) {
                Timber.e(ex, "notifySubscriptionOnException");

                postException(ex);
            }

            @Override
            public void notifySubscriptionOnMentenance(BaseResponseBean responseBean) {
                Timber.d("notifySubscriptionOnMentenance");

                postMaintenance(responseBean);
            }
        });
    }

    /**
     * Common end of the subscription checks. It finishes the progress listener, stores the result
     * and calls onLoadedInventory with null, so callers read isSubscriptionPurchased instead of a
     * list. It runs on the thread of the request callback, without posting.
     */
    private void postHasSubscription(boolean result) {
        Timber.d("postHasSubscription: %s", result);
        if (progressListener != null) {
            progressListener.onCheckSubscriptionFinished();
        }
        isSubscriptionPurchased = result;
        onLoadedInventoryListener.onLoadedInventory(null);
    }

    /**
     * Same end step for errors. The flag is forced to false and the exception goes to the
     * listener.
     */
    private void postException(Exception ex) {
        if (progressListener != null) {
            progressListener.onCheckSubscriptionFinished();
        }
        isSubscriptionPurchased = false;
        onLoadedInventoryListener.onLoadedInventoryException(ex);
    }

    /**
     * Same end step for maintenance. The flag is forced to false and the head message of the
     * response goes to the listener, so the bean must have a head.
     */
    private void postMaintenance(BaseResponseBean baseBean) {
        if (progressListener != null) {
            progressListener.onCheckSubscriptionFinished();
        }
        isSubscriptionPurchased = false;
        onLoadedInventoryListener.onLoadedInventoryMaintenance(baseBean.getHead().getMessage());
    }

    /**
     * Entry point of the subscription check. If a receipt is still waiting, it retries the server
     * notification. Otherwise it asks the server for the status. An active status is reported at
     * once, and an inactive one falls back to Play's owned SUBS purchases through
     * queryInventoryListener, whose result reaches onLoadedInventory with the purchase list
     * through notifyOnLoadedInventory.
     */
    public void loadInventoryAsync() {
        if (progressListener != null) {
            progressListener.onCheckSubscriptionStarted();
        }

        if (wasFailedNotifySubscription()) {
            Timber.d("Try notify subscription");
            tryNotifySubscription();
        } else {
            RequestHelper.checkSubscriptionStatusInAppRequestBean(appContext, new SubscriptionStatusInAppTaskListener() {
                @Override
                public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean responseBean) {
                    Timber.d("subscriptionStatusInAppOnResponse");

                    if (responseBean.getData() != null) {
                        // Status 1 or 2 counts as an active subscription.
                        boolean isSubscriptionPurchased = responseBean.getData().getMbtc().intValue() == 1 || responseBean.getData().getMbtc().intValue() == 2;
                        if (isSubscriptionPurchased) {
                            postHasSubscription(isSubscriptionPurchased);
                        } else {
                            try {
                                // An IllegalStateException from the query becomes an
                                // ErrorResponseException carrying the account-not-found message,
                                // so the listener gets a readable error.
                                queryPurchasesSub(queryInventoryListener);
                            } catch (IllegalStateException e) {
                                Timber.e(e, "Google account does not set?");
                                BaseResponseBean errorBean = new BaseResponseBean();
                                errorBean.setHead(new BaseResponseBean.HeadAttr());
                                errorBean.getHead().setMessage(appContext.getString(R.string.google_account_not_found));
                                ErrorResponseException errorResponseException = new ErrorResponseException("", errorBean);
                                postException(errorResponseException);
                            }
                        }
                    }
                }

                @Override
                public void subscriptionStatusInAppOnException(Exception e) {
                    Timber.e(e, "subscriptionStatusInAppOnException");
                    // A request exception is reported as no subscription through
                    // postHasSubscription, not through postException, so
                    // onLoadedInventoryException is not called on this path.
                    postHasSubscription(false);
                }

                @Override
                public void subscriptionStatusInAppOnMentenance(BaseResponseBean responseBean) {
                    Timber.d("subscriptionStatusInAppOnMentenance");
                    postMaintenance(responseBean);
                }
            }, progressListener);
        }
    }

    /**
     * Runs the INAPP purchase history query as a gate, then fetches the owned INAPP purchases. The
     * listener gets (false, list) on success and (true, null) on any failure, so a first argument
     * of true means failure. Results are posted to the main looper, except when the client is not
     * ready, where the call happens at once.
     */
    public void queryPurchasesInApp(final QueryInventoryFinishedListener listener) {
        Timber.d("queryPurchasesInApp");

        if (billingClient != null && billingClient.isReady()) {
            PurchaseHistoryResponseListener purchaseHistoryResponseListener = new PurchaseHistoryResponseListener() {
                @Override
                public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                    int responseCode = billingResult.getResponseCode();
                    String debugMessage = billingResult.getDebugMessage();
                    if (responseCode != BillingClient.BillingResponseCode.OK) {
                        Timber.e("queryPurchasesInApp: onPurchaseHistoryResponse " + responseCode + " " + debugMessage);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onQueryInventoryFinished(true, null);
                            }
                        });
                    } else {
                        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new PurchasesResponseListener() {
                            @Override
                            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchasesList) {
                                int responseCode = billingResult.getResponseCode();
                                String debugMessage = billingResult.getDebugMessage();
                                if (responseCode != BillingClient.BillingResponseCode.OK) {
                                    Timber.e("queryPurchasesInApp: onQueryPurchasesResponse " + responseCode + " " + debugMessage);
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onQueryInventoryFinished(true, null);
                                        }
                                    });
                                } else {
                                    Timber.d("queryPurchasesInApp: onQueryPurchasesResponse " + responseCode + " " + debugMessage);
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onQueryInventoryFinished(false, purchasesList);
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            };
            billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, purchaseHistoryResponseListener);
        } else {
            Timber.e("queryPurchasesInApp: BillingClient is not ready");
            listener.onQueryInventoryFinished(true, null);
        }
    }

    /**
     * Same sequence and the same meaning of the result flag as queryPurchasesInApp, but for SUBS
     * purchases.
     */
    public void queryPurchasesSub(final QueryInventoryFinishedListener listener) {
        Timber.d("queryPurchasesSub");

        if (billingClient != null && billingClient.isReady()) {
            PurchaseHistoryResponseListener purchaseHistoryResponseListener = new PurchaseHistoryResponseListener() {
                @Override
                public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                    int responseCode = billingResult.getResponseCode();
                    String debugMessage = billingResult.getDebugMessage();
                    if (responseCode != BillingClient.BillingResponseCode.OK) {
                        Timber.e("queryPurchasesSub: onPurchaseHistoryResponse " + responseCode + " " + debugMessage);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onQueryInventoryFinished(true, null);
                            }
                        });
                    } else {
                        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, new PurchasesResponseListener() {
                            @Override
                            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchasesList) {
                                int responseCode = billingResult.getResponseCode();
                                String debugMessage = billingResult.getDebugMessage();
                                if (responseCode != BillingClient.BillingResponseCode.OK) {
                                    Timber.e("queryPurchasesSub: onQueryPurchasesResponse " + responseCode + " " + debugMessage);
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onQueryInventoryFinished(true, null);
                                        }
                                    });
                                } else {
                                    Timber.d("queryPurchasesSub: onQueryPurchasesResponse " + responseCode + " " + debugMessage);
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onQueryInventoryFinished(false, purchasesList);
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            };
            billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, purchaseHistoryResponseListener);
        } else {
            Timber.e("queryPurchasesSub: BillingClient is not ready");
            listener.onQueryInventoryFinished(true, null);
        }
    }

    /**
     * Wraps loadInventoryAsync so that an IllegalStateException thrown while it runs becomes an
     * account-not-found ErrorResponseException delivered through postException. Exceptions raised
     * later inside asynchronous callbacks do not pass through this catch.
     */
    public void directLoadInventoryAsync() {
        try {
            loadInventoryAsync();
        } catch (IllegalStateException e) {
            Timber.e(e, "Google account does not set?");
            BaseResponseBean errorBean = new BaseResponseBean();
            errorBean.setHead(new BaseResponseBean.HeadAttr());
            errorBean.getHead().setMessage(appContext.getString(R.string.google_account_not_found));
            ErrorResponseException errorResponseException = new ErrorResponseException("", errorBean);
            postException(errorResponseException);
        }
    }

    /**
     * Posts the list to the main looper and checks the listener for null, unlike the post helpers
     * above.
     */
    void notifyOnLoadedInventory(final List<Purchase> purchases) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (onLoadedInventoryListener != null) {
                    onLoadedInventoryListener.onLoadedInventory(purchases);
                }
            }
        });
    }

    /**
     * Handles the Play SUBS fallback of loadInventoryAsync. On success it marks the inventory as
     * loaded and looks for subscriptionId, or the year ID when one is set. A match sets
     * isSubscriptionPurchased to true but never sets it to false. The full list is then posted.
     * For example, with subscriptionId "m", no year ID and purchases with SKUs [x] and [m], the
     * second purchase matches.
     */
    QueryInventoryFinishedListener queryInventoryListener = new QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(boolean result, List<Purchase> purchases) {
            Timber.d("Query inventory finished.");

            boolean hasSubscription = false;
            // A result of true comes from the failure branches of queryPurchasesSub, so this
            // returns before any state changes or listener call.
            if (result) {
                Timber.e("onQueryInventoryFinished");
                return;
            }
            Timber.d("Query inventory was successful.");

            isLoadedInventory = true;

            String subscriptionIdOfYear = BillingClientLifecycle.this.getSubscriptionIdOfYear();
            final boolean hasSubscriptionOfYear = (subscriptionIdOfYear != null && subscriptionIdOfYear.length() > 0);

            for (int i = 0; i < purchases.size(); i++) {
                ArrayList<String> skus = purchases.get(i).getSkus();
                if (skus.contains(BillingClientLifecycle.this.getSubscriptionId())) {
                    hasSubscription = true;
                    break;
                } else if (hasSubscriptionOfYear) {
                    if (skus.contains(subscriptionIdOfYear)) {
                        hasSubscription = true;
                        break;
                    }
                }
            }

            if (hasSubscription) {
                isSubscriptionPurchased = true;
            }

            notifyOnLoadedInventory(purchases);
        }
    };

    /**
     * onLoadedInventory gets null from postHasSubscription and the Play purchase list from the
     * queryInventoryListener path, so implementations must handle both.
     */
    public interface OnLoadedInventoryListener {
        void onLoadedInventory(List<Purchase> purchases);

        void onLoadedInventoryException(Exception e);

        void onLoadedInventoryMaintenance(String message);
    }

    /**
     * isFinished is true only after a successful connection, and errorMessage is null in that
     * case.
     */
    public interface StartCheckListener {
        void startResult(boolean isFinished, String errorMessage);
    }

    /**
     * result is true when the query failed, and purchases is null then. It is false on success,
     * with the owned purchases.
     */
    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(boolean result, List<Purchase> purchases);
    }

    /**
     * onPurchaseFailed gets null for billing errors and server rejections, and a real exception
     * only when a server request throws.
     */
    public interface OnPurchaseFinishedListener {
        void onPurchaseSucceeded(List<Purchase> purchases);

        void onPurchaseFailed(Exception e);

        void onPurchaseCanceled();
    }

    /**
     * purchase is null whenever result is false.
     */
    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, Boolean result);
    }

    /**
     * Gets null when a query fails. On success the list may be empty and may hold duplicates.
     */
    public interface RegisterPurchaseInfoListener {
        void onCallRegisterPurchaseInfo(List<Purchase> purchases);
    }

    /**
     * Called on the billing callback thread, or at once for a purchase that is already
     * acknowledged.
     */
    public interface OnAcknowledgePurchaseFinishedListener {
        void OnAcknowledgePurchaseFinished(Boolean result);
    }

    /**
     * result is null on failure or when the client is not ready.
     */
    public interface GetSkuDetailsCallback {
        void done(List<SkuDetails> result);
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public boolean isSubscriptionPurchased() {
        return isSubscriptionPurchased;
    }

    /**
     * Returns the first purchase whose SKUs contain subscriptionId, or null. The list must not be
     * null.
     */
    public Purchase getSubscriptionPurchase(List<Purchase> purchases) {
        Purchase subscriptionPurchase = null;
        for (int i = 0; i < purchases.size(); i++) {
            Purchase p = purchases.get(i);
            List<String> skuList = p.getSkus();
            if (skuList.contains(getSubscriptionId())) {
                subscriptionPurchase = p;
                break;
            }
        }
        return subscriptionPurchase;
    }

    /**
     * Returns null when no year ID is set. Otherwise it returns the first purchase whose SKUs
     * contain that ID, or null. The list must not be null.
     */
    public Purchase getSubscriptionOfYearPurchase(List<Purchase> purchases) {
        String subscriptionIdOfYear = BillingClientLifecycle.this.getSubscriptionIdOfYear();
        final boolean hasSubscriptionOfYear = (subscriptionIdOfYear != null && subscriptionIdOfYear.length() > 0);
        if (!hasSubscriptionOfYear) {
            return null;
        }

        Purchase subscriptionPurchaseOfYear = null;
        for (int i = 0; i < purchases.size(); i++) {
            Purchase p = purchases.get(i);
            List<String> skuList = p.getSkus();
            if (skuList.contains(subscriptionIdOfYear)) {
                subscriptionPurchaseOfYear = p;
                break;
            }
        }
        return subscriptionPurchaseOfYear;
    }
}
