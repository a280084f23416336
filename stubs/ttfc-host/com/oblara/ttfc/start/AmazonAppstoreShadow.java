/*
 * Stands in for the Amazon Appstore that answers the IAP SDK's PurchasingService (amazon-appstore-sdk
 * 3.0.3): under Robolectric no Appstore app runs, so none of its requests is ever answered. The members the
 * app calls (registerListener, getUserData, getPurchaseUpdates, purchase, notifyFulfillment) answer the
 * registered listener on the main thread, as the SDK does. The device's Appstore user holds no receipt and
 * every purchase is refused (FAILED), unless a test's own call (acceptPurchases) lets the store sell; a
 * receipt it then hands out is its own and passes no server's receipt check. Registered for every test in ttfc's
 * src/test/resources/robolectric.properties.
 */
package com.oblara.ttfc.start;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.internal.model.PurchaseResponseBuilder;
import com.amazon.device.iap.internal.model.PurchaseUpdatesResponseBuilder;
import com.amazon.device.iap.internal.model.ReceiptBuilder;
import com.amazon.device.iap.internal.model.UserDataBuilder;
import com.amazon.device.iap.internal.model.UserDataResponseBuilder;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.ProductType;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.RequestId;
import com.amazon.device.iap.model.UserData;
import com.amazon.device.iap.model.UserDataResponse;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(PurchasingService.class)
public class AmazonAppstoreShadow {
  private static PurchasingListener listener;
  private static final UserData user = new UserDataBuilder().setUserId("appstore-user-1").setMarketplace("JP").build();
  /** The Appstore user's receipts: none unless the store sold. */
  private static final List<Receipt> receipts = new ArrayList<>();
  /** The skus the app asked to buy, in order. */
  static final List<String> purchaseRequests = new ArrayList<>();
  private static boolean selling;

  /** A test's own call: the store sells what the app asks for (a receipt of its own; no server can confirm it). */
  static void acceptPurchases() {
    selling = true;
  }

  @Resetter
  public static void reset() {
    listener = null;
    receipts.clear();
    purchaseRequests.clear();
    selling = false;
  }

  @Implementation
  protected static void registerListener(Context context, PurchasingListener purchasingListener) {
    listener = purchasingListener;
  }

  @Implementation
  protected static RequestId getUserData() {
    RequestId id = new RequestId();
    answer(() -> listener.onUserDataResponse(new UserDataResponseBuilder().setRequestId(id)
        .setRequestStatus(UserDataResponse.RequestStatus.SUCCESSFUL).setUserData(user).build()));
    return id;
  }

  /** The user's receipts, all on one page. */
  @Implementation
  protected static RequestId getPurchaseUpdates(boolean reset) {
    RequestId id = new RequestId();
    List<Receipt> page = new ArrayList<>(reset ? receipts : List.of());
    answer(() -> listener.onPurchaseUpdatesResponse(new PurchaseUpdatesResponseBuilder().setRequestId(id)
        .setRequestStatus(PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL).setUserData(user)
        .setReceipts(page).setHasMore(false).build()));
    return id;
  }

  /** Refused (FAILED) unless a test let the store sell: then a subscription receipt for the sku. */
  @Implementation
  protected static RequestId purchase(String sku) {
    RequestId id = new RequestId();
    purchaseRequests.add(sku);
    Receipt receipt = null;
    if (selling) {
      receipt = new ReceiptBuilder().setReceiptId(UUID.randomUUID().toString()).setSku(sku).setTermSku(sku)
          .setProductType(ProductType.SUBSCRIPTION).setPurchaseDate(new Date()).build();
      receipts.add(receipt);
    }
    PurchaseResponse response = new PurchaseResponseBuilder().setRequestId(id).setUserData(user).setReceipt(receipt)
        .setRequestStatus(selling ? PurchaseResponse.RequestStatus.SUCCESSFUL : PurchaseResponse.RequestStatus.FAILED).build();
    answer(() -> listener.onPurchaseResponse(response));
    return id;
  }

  /** Taken note of; the store answers nothing to it. */
  @Implementation
  protected static void notifyFulfillment(String receiptId, FulfillmentResult result) {
  }

  /** The SDK answers on the main thread, after the call has returned; with no listener registered, no one hears it. */
  private static void answer(Runnable call) {
    if (listener != null) new Handler(Looper.getMainLooper()).post(call);
  }
}
