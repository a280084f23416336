/*
 * Restores subscriptions by connecting a Play Billing client, querying owned subscription
 * purchases and reporting them to the server one at a time through
 * RequestHelper.transactNotifySubscription. restoreSubscription must be called first: it stores
 * the context and listener and connects, and a successful setup leads to restoreMain. The purchase
 * list, the current index and the hasSubscription flag are shared across a chain of callbacks,
 * where each response starts the next report. The listener then hears a final restoreOnCompleted
 * or restoreOnFailed.
 */
package com.brinoren.sfs.tenant.module.inappbilling.helper.annual;

import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.NotifySubscriptionResponseBean;
import com.brinoren.sfs.libapi.task.listener.NotifySubscriptionTaskListener;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;

import java.util.List;

import timber.log.Timber;

public class AnnualRestoreHelper implements PurchasesUpdatedListener {

    private List<Purchase> purchasesResult;
    private Context context;
    private BillingClient billingClient;
    /**
     * Position of the purchase being reported. It advances after each response or exception, and
     * the chain ends when it equals the list size.
     */
    private int purchaseResultIndex = 0;

    private AnnualRestoreListener listener;
    /**
     * Becomes true once any server response shows a subscription and then stays true, so later
     * responses are not checked.
     */
    boolean hasSubscription = false;

    /**
     * Purchase updates are ignored; this object is only the listener handed to the client builder.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

    }

    public void restoreSubscription(Context context, AnnualRestoreListener listener){
        this.context = context;
        this.listener = listener;
        billingClient = BillingClient.newBuilder(context.getApplicationContext())
                .setListener(this)
                .enablePendingPurchases()
                .build();
        // A null callback makes a successful setup fall through to restoreMain.
        startServiceConnection(null);
    }

    private void startServiceConnection(final Runnable executeOnSuccess){
        if (billingClient.isReady()) {
            executeOnSuccess.run();
        } else {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // Any response code other than OK ends the restore with no listener call.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (executeOnSuccess != null) {
                            executeOnSuccess.run();
                        } else {
                            restoreMain();
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        }
    }

    private void restoreMain(){
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.SUBS);


        // A null result or an empty list fails at once, before any server request.
        if (result == null || result.getPurchasesList().size() == 0) {

            listener.restoreOnFailed();
            return;
        }

        purchasesResult = result.getPurchasesList();
        // Resetting the index and the flag lets a repeated restore start from the first purchase
        // with no earlier result carried over.
        purchaseResultIndex = 0;
        hasSubscription = false;

        notifySubscription();
    }
    private void notifySubscription(){
        Timber.d("notifySubscription");

        // Each call handles only the purchase at purchaseResultIndex, relying on restoreMain
        // having left at least one entry.
        final Purchase purchase = purchasesResult.get(purchaseResultIndex);

        // Unacknowledged purchases are acknowledged, but the report below is sent without waiting,
        // and the acknowledgement result is only logged.
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams ackPurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            billingClient.acknowledgePurchase(ackPurchaseParams, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {

                    Timber.d("onAcknowledgePurchaseResponse");

                }
            });

        }

        RequestHelper.transactNotifySubscription(purchase, new NotifySubscriptionTaskListener() {
            @Override
            public void notifySubscriptionOnResponse(NotifySubscriptionResponseBean response) {

                Timber.d("notifySubscriptionOnResponse");

                if (!hasSubscription) {
                    if(response.getData() != null) {
                        // mbtc values 1 and 2 count as a subscription; any other value leaves the
                        // flag false. On the first match, the stored subscription receipt and
                        // signature are cleared.
                        hasSubscription = (response.getData().getMbtc() == 1 || response.getData().getMbtc() == 2);

                        if(hasSubscription){

                            Preference.setPurchaseSubscriptionReceipt(null);
                            Preference.setPurchaseSubscriptionSignature(null);
                        }
                    }
                }

                // Example with three purchases where only the second returns mbtc 2: after the
                // third response the index is 3, equal to the size, so restoreOnCompleted is
                // called.
                purchaseResultIndex++;
                if (purchasesResult.size() == purchaseResultIndex) {

                    if(listener != null) {
                        if (hasSubscription) {
                            listener.restoreOnCompleted();
                        } else {
                            listener.restoreOnFailed();
                        }
                    }
                } else {
                    notifySubscription();
                }
            }

            @Override
            public void notifySubscriptionOnException(Exception e) {
                Timber.e(e, "notifySubscriptionOnException");

                // A failed report still counts toward the total, so one error does not stop the
                // remaining purchases from being reported.
                purchaseResultIndex++;
                if (purchasesResult.size() == purchaseResultIndex) {
                    if(listener != null) {
                        if (hasSubscription) {
                            listener.restoreOnCompleted();
                        } else {
                            listener.restoreOnFailed();
                        }
                    }
                } else {
                    notifySubscription();
                }
            }

            @Override
            public void notifySubscriptionOnMentenance(BaseResponseBean response) {

                Timber.d("notifySubscriptionOnMentenance");
                // Maintenance stops the chain at once: remaining purchases are skipped, and
                // failure is reported even if hasSubscription is already true.
                listener.restoreOnFailed();
            }
        });
    }


}
