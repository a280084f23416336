/*
 * Stands in for the Play Store's billing service, which no device here has: the billing library's builder
 * (BillingClient.Builder.build) gives a client of this store instead of the library's one. The store connects, answers
 * the details of the product ids it is asked for (a ticket at the price the stand-in server holds for it, any other id a
 * subscription), owns no purchase and refuses every purchase
 * (ITEM_UNAVAILABLE, also told to the client's purchases listener, as the library tells a failed launch), so the
 * member stays unpaid.
 */
package com.brinoren.sfs.tenant.app.activity;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stubs.sfs.SfsServer;

@Implements(value = BillingClient.Builder.class, isInAndroidSdk = false)
public class PlayStoreShadow {
    @RealObject private BillingClient.Builder builder;
    private PurchasesUpdatedListener listener;

    @Implementation
    protected BillingClient.Builder setListener(PurchasesUpdatedListener listener) {
        this.listener = listener;
        return builder;
    }

    @Implementation
    protected BillingClient build() {
        return new Store(listener);
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(code == BillingClient.BillingResponseCode.OK ? "" : "no store here").build();
    }

    private static final class Store extends BillingClient {
        private final PurchasesUpdatedListener purchases;
        private int state = ConnectionState.DISCONNECTED;

        Store(PurchasesUpdatedListener purchases) {
            this.purchases = purchases;
        }

        @Override public void startConnection(BillingClientStateListener listener) {
            state = ConnectionState.CONNECTED;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK));
        }

        @Override public int getConnectionState() { return state; }

        @Override public boolean isReady() { return state == ConnectionState.CONNECTED; }

        @Override public void endConnection() { state = ConnectionState.CLOSED; }

        @Override public BillingResult isFeatureSupported(String feature) { return result(BillingResponseCode.OK); }

        /**
         * The store's details of each asked product: a ticket the stand-in server holds a price for (its record's product_info,
         * SfsServer.productPrice) at that price, else a subscription of a month, or of a year when its id says so.
         */
        @Override public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            List<SkuDetails> details = new ArrayList<>();
            try {
                for (String id : params.getSkusList()) {
                    Integer ticket = SfsServer.productPrice(System.getProperty("sfs.server"), id);
                    boolean year = id.contains("year");
                    long yen = ticket != null ? ticket : year ? 5500 : 550;
                    JSONObject sku = new JSONObject().put("productId", id).put("type", params.getSkuType()).put("title", id)
                            .put("price", String.format(Locale.US, "¥%,d", yen)).put("price_amount_micros", yen * 1000000L).put("price_currency_code", "JPY");
                    details.add(new SkuDetails((ticket != null ? sku : sku.put("subscriptionPeriod", year ? "P1Y" : "P1M")).toString()));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            listener.onSkuDetailsResponse(result(BillingResponseCode.OK), details);
        }

        /** Refused: nothing is sold here. */
        @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            BillingResult refused = result(BillingResponseCode.ITEM_UNAVAILABLE);
            purchases.onPurchasesUpdated(refused, null);
            return refused;
        }

        @Override public Purchase.PurchasesResult queryPurchases(String type) {
            return new Purchase.PurchasesResult(result(BillingResponseCode.OK), Collections.emptyList());
        }

        @Override public void queryPurchasesAsync(String type, PurchasesResponseListener listener) {
            listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), Collections.emptyList());
        }

        @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) {
            listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), Collections.emptyList());
        }

        @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED));
        }

        @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
            listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.getPurchaseToken());
        }

        @Override public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params, PriceChangeConfirmationListener listener) {
            listener.onPriceChangeConfirmationResult(result(BillingResponseCode.ITEM_NOT_OWNED));
        }
    }
}
