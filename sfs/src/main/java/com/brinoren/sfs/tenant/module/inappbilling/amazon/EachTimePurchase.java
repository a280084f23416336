/*
 * Connects the Amazon In-App Purchasing service to the app's backend for one-off purchases.
 * setupIAPOnCreate registers this object as the purchasing listener and requests the store user
 * ID. getProductData then looks up one SKU and caches its price for the backend. A purchase first
 * makes a backend "begin" call (purchaseMovie for the V2 API, purchaseLive for the order-number
 * API) and only then opens the store purchase; onPurchaseResponse sends the receipt to the
 * matching notify method, choosing by whether productCd is set. Fields carry the user ID, price,
 * productCd and order number between these asynchronous callbacks, so the calls must run in that
 * order, while checkPurchased separately pages through purchase updates to collect consumable
 * receipts for given SKUs.
 */
package com.brinoren.sfs.tenant.module.inappbilling.amazon;

import android.content.Context;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.ProductType;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserDataResponse;
import com.brinoren.sfs.libapi.bean.request.BeginProductPurchaseRequestBean;
import com.brinoren.sfs.libapi.bean.request.NotifyProductPurchaseRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.BeginProductPurchaseV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.NotifyProductPurchaseV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean.HeadAttr;
import com.brinoren.sfs.libapi.bean.response.BeginProductPurchaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.NotifyProductPurchaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.BeginProductPurchaseV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.NotifyProductPurchaseV2ResponseBean;
import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.libapi.exception.ErrorResponseException;
import com.brinoren.sfs.libapi.task.BeginProductPurchaseTask;
import com.brinoren.sfs.libapi.task.NotifyProductPurchaseTask;
import com.brinoren.sfs.libapi.task.listener.BeginProductPurchaseTaskListener;
import com.brinoren.sfs.libapi.task.listener.NotifyProductPurchaseTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.BeginProductPurchaseV2TaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.NotifyProductPurchaseV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.BeginProductPurchaseV2Task;
import com.brinoren.sfs.libapi.task.renewal.NotifyProductPurchaseV2Task;
import com.brinoren.sfs.tenant.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * Receives the store's callbacks once setupIAPOnCreate has registered it, and forwards results to
 * one EachTimePurchaseListener; each forward is guarded by a null check, so a missing listener
 * only drops the callback.
 */
public class EachTimePurchase implements PurchasingListener {
    /**
     * Set in setupIAPOnCreate and used to register with the store and to load error message
     * strings, so it must be set before any purchase or error path runs.
     */
    private Context context;
    private EachTimePurchaseListener eachTimePurchaseListener;

    /**
     * Filled only by a SUCCESSFUL user data response and sent as receipt_key in both notify
     * requests; it stays null if that response failed or has not arrived yet.
     */
    private String currentUserId;
    /**
     * SKU from the latest getProductData call; onProductDataResponse picks the returned product
     * whose SKU equals it.
     */
    private String getProductDataId;
    /**
     * SKUs asked for by checkPurchased; onPurchaseUpdatesResponse keeps paging while fewer of them
     * than this list's size have been found.
     */
    private List<String> checkPurchasedProductIDs;
    /**
     * Replaced with a new map by each checkPurchased call and keyed by SKU, so a later receipt for
     * the same SKU overwrites an earlier one, across pages as well.
     */
    private Map<String, Receipt> restoreReceiptMap;
    /**
     * Set only by purchaseLive; while it is non-null, onPurchaseResponse sends receipts to
     * notifyProductPurchaseLive instead of notifyProductPurchase.
     */
    private Integer productCd;
    /**
     * Order number from a successful live begin response, sent back in notifyProductPurchaseLive;
     * it keeps its previous value when that response carries no data.
     */
    private String orderNo;

    /**
     * Numeric price parsed from the store's price text, e.g. "￥1,200" becomes 1200; it stays at
     * its previous value, null at first, when parsing throws or no product was found.
     */
    private Integer priceRemoval;
    /**
     * Raw store price text, stored before parsing so it is kept even when priceRemoval cannot be
     * parsed.
     */
    private String priceSymbol;

    /**
     * Stores the store user ID on success; FAILED and NOT_SUPPORTED only log, and no listener
     * callback is made for any status.
     */
    @Override
    public void onUserDataResponse(final UserDataResponse response) {
        Timber.d("EachTimePurchase onUserDataResponse");
        if (response == null) {
            Timber.e("EachTimePurchase onUserDataResponse is null");
            return;
        }

        final UserDataResponse.RequestStatus status = response.getRequestStatus();
        switch (status) {
            case SUCCESSFUL:
                currentUserId = response.getUserData().getUserId();
                Timber.d("EachTimePurchase onUserDataResponse currentUserId : %s", currentUserId);
                break;
            case FAILED:
                Timber.e("EachTimePurchase onUserDataResponse FAILED");
                break;
            case NOT_SUPPORTED:
                Timber.e("EachTimePurchase onUserDataResponse NOT_SUPPORTED");
                break;
            default:
                break;
        }
    }

    /**
     * Tells the listener about the product matching getProductDataId, or null on a null response,
     * FAILED, NOT_SUPPORTED, or when no returned SKU matches; any other status calls nothing.
     */
    @Override
    public void onProductDataResponse(final ProductDataResponse response) {
        Timber.d("EachTimePurchase productDataResponse getProductDataId %s", getProductDataId);
        Product p = null;
        if (response == null) {
            Timber.e("EachTimePurchase productDataResponse is null");
            if (eachTimePurchaseListener != null) {
                eachTimePurchaseListener.onProductDataResponse(null);
            }
            return;
        }
        final ProductDataResponse.RequestStatus status = response.getRequestStatus();
        switch (status) {
            case SUCCESSFUL:
                // Every returned product is checked, and if more than one matched, the last one
                // seen would win.
                for (Product product : response.getProductData().values()) {
                    Timber.d("EachTimePurchase onProductDataResponse productData %s Price: %s", product.getTitle(), product.getPrice());
                    if (getProductDataId.equals(product.getSku())) {
                        Timber.d("EachTimePurchase onProductDataResponse addProductList %s Price: %s", product.getTitle(), product.getPrice());
                        p = product;
                    }
                }

                // Prices are cached only for a matched product, and a parse error is logged
                // without stopping the listener from receiving the product.
                if (p != null) {
                    try {
                        priceSymbol = p.getPrice();
                        // strip the yen sign and thousands separators to get the numeric price
                        priceRemoval = Integer.parseInt(p.getPrice().replace("￥", "").replace(",", ""));
                    } catch (Exception e) {
                        Timber.e(e, "EachTimePurchase onProductDataResponse price parseInt error");
                    }
                }

                if (eachTimePurchaseListener != null) {
                    eachTimePurchaseListener.onProductDataResponse(p);
                }
                break;
            case FAILED:
                Timber.e("EachTimePurchase productDataResponse FAILED");
                if (eachTimePurchaseListener != null) {
                    eachTimePurchaseListener.onProductDataResponse(null);
                }
                break;
            case NOT_SUPPORTED:
                Timber.e("EachTimePurchase productDataResponse NOT_SUPPORTED");
                if (eachTimePurchaseListener != null) {
                    eachTimePurchaseListener.onProductDataResponse(null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles the result of PurchasingService.purchase, which only runs after a begin call
     * succeeded at the backend.
     */
    @Override
    public void onPurchaseResponse(final PurchaseResponse response) {
        Timber.d("EachTimePurchase onPurchaseResponse");
        if (response == null) {
            Timber.e("EachTimePurchase onPurchaseResponse is null");
            return;
        }
        final PurchaseResponse.RequestStatus status = response.getRequestStatus();
        switch (status) {
            case SUCCESSFUL:
                // The notify path is chosen by productCd, which only purchaseLive sets.
                if (productCd != null) {
                    notifyProductPurchaseLive(response.getReceipt());
                } else {
                    notifyProductPurchase(response.getReceipt());
                }
                break;
            // Store failures are wrapped in a BaseResponseBean with a message head inside an
            // ErrorResponseException, so the listener handles them like a backend error.
            case FAILED:
                Timber.e("EachTimePurchase onPurchaseResponse FAILED");
                if (eachTimePurchaseListener != null) {
                    BaseResponseBean failRes = new BaseResponseBean();
                    failRes.setHead(new HeadAttr());
                    failRes.getHead().setMessage(context.getString(R.string.iab_purchase_notify_failed));
                    ErrorResponseException exception = new ErrorResponseException("", failRes);
                    eachTimePurchaseListener.onPurchaseErrorException(exception);
                }

                break;
            // An unknown SKU reaches the listener the same way as FAILED, with the same
            // notify-failed message.
            case INVALID_SKU:
                Timber.e("EachTimePurchase onPurchaseResponse INVALID_SKU");
                if (eachTimePurchaseListener != null) {
                    BaseResponseBean failRes = new BaseResponseBean();
                    failRes.setHead(new HeadAttr());
                    failRes.getHead().setMessage(context.getString(R.string.iab_purchase_notify_failed));
                    ErrorResponseException exception = new ErrorResponseException("", failRes);
                    eachTimePurchaseListener.onPurchaseErrorException(exception);
                }
                break;
            // Reported through onProductNotSupported rather than as an error exception.
            case NOT_SUPPORTED:
                Timber.e("EachTimePurchase onPurchaseResponse NOT_SUPPORTED");
                if (eachTimePurchaseListener != null) {
                    eachTimePurchaseListener.onProductNotSupported();
                }
                break;
            // Falls through to default, so an already-purchased result only logs and the listener
            // gets no callback.
            case ALREADY_PURCHASED:
                Timber.d("EachTimePurchase onPurchaseResponse ALREADY_PURCHASED");
            default:
                break;
        }
    }

    /**
     * Collects receipts for checkPurchased, which must have set checkPurchasedProductIDs and a
     * fresh restoreReceiptMap before this runs.
     */
    @Override
    public void onPurchaseUpdatesResponse(final PurchaseUpdatesResponse response) {
        Timber.d("EachTimePurchase onPurchaseUpdatesResponse");
        if (response == null) {
            Timber.e("EachTimePurchase onPurchaseUpdatesResponse is null");
            return;
        }

        final PurchaseUpdatesResponse.RequestStatus status = response.getRequestStatus();
        switch (status) {
            case SUCCESSFUL:
                final List<Receipt> acceptableReceipts = new ArrayList<Receipt>();
                // Canceled receipts are skipped, and only consumable receipts whose SKU was asked
                // for are kept.
                for (final Receipt receipt : response.getReceipts()) {
                    if (receipt.isCanceled()) {
                        Timber.d("EachTimePurchase onPurchaseUpdatesResponse isCanceled");
                        continue;
                    }
                    final ProductType productType = receipt.getProductType();
                    if (ProductType.CONSUMABLE == productType) {
                        if (checkPurchasedProductIDs != null && checkPurchasedProductIDs.contains(receipt.getSku())) {
                            restoreReceiptMap.put(receipt.getSku(), receipt);
                        }
                    }
                }

                // keep paging while requested products are still missing and more updates exist
                if (checkPurchasedProductIDs.size() > restoreReceiptMap.size() && response.hasMore()) {
                    // Passing false asks for updates after those already returned rather than
                    // starting over; the next page comes back through this method and adds to the
                    // same map. Duplicates in the requested list keep the size check from passing,
                    // so paging then runs until hasMore is false.
                    PurchasingService.getPurchaseUpdates(false);
                } else {
                    // The map may be partial or empty, e.g. two of three SKUs found once hasMore
                    // is false.
                    if (eachTimePurchaseListener != null) {
                        eachTimePurchaseListener.onCheckPurchasedResponse(restoreReceiptMap);
                    }
                }

                break;
            // A null map tells the listener the query failed, unlike an empty map, which means
            // nothing matched.
            case FAILED:
                Timber.e("EachTimePurchase onPurchaseUpdatesResponse FAILED");
                if (eachTimePurchaseListener != null) {
                    eachTimePurchaseListener.onCheckPurchasedResponse(null);
                }
                break;
            case NOT_SUPPORTED:
                Timber.e("EachTimePurchase onPurchaseUpdatesResponse NOT_SUPPORTED");
                if (eachTimePurchaseListener != null) {
                    eachTimePurchaseListener.onProductNotSupported();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Must be called before any other method; the user ID it requests arrives later in
     * onUserDataResponse and is needed by both notify methods.
     */
    public void setupIAPOnCreate(Context context, EachTimePurchaseListener eachTimePurchaseListener) {
        Timber.d("EachTimePurchase setupIAPOnCreate");
        this.context = context;
        this.eachTimePurchaseListener = eachTimePurchaseListener;
        PurchasingService.registerListener(context, this);
        PurchasingService.getUserData();
    }

    /**
     * The id is stored before the request is sent so the asynchronous onProductDataResponse can
     * match against it.
     */
    public void getProductData(String productId) {
        Timber.d("EachTimePurchase getProductData productId : %s", productId);
        getProductDataId = productId;
        final Set<String> productIDs = new HashSet<String>();
        productIDs.add(productId);
        PurchasingService.getProductData(productIDs);
    }

    /**
     * Starts a V2 backend purchase with the cached price, which is null if getProductData did not
     * yield a parsed price, and opens the store purchase only if the backend accepts it.
     */
    public void purchaseMovie(final String productId) {
        Timber.d("EachTimePurchase purchaseMovie %s", productId);

        BeginProductPurchaseV2RequestBean requestBean = new BeginProductPurchaseV2RequestBean();
        requestBean.setPf_product_id(productId);
        // The currency is fixed to JPY, matching the yen-sign parsing in onProductDataResponse.
        requestBean.setCurrency("JPY");
        requestBean.setPrice(priceRemoval);
        requestBean.setPrice_with_symbol(priceSymbol);

        BeginProductPurchaseV2Task beginProductPurchaseTask = new BeginProductPurchaseV2Task();
        beginProductPurchaseTask.set_listener(new BeginProductPurchaseV2TaskListener() {
            @Override
            public void BeginProductPurchaseV2OnResponse(BeginProductPurchaseV2ResponseBean responseBean) {
                Timber.d("EachTimePurchase BeginProductPurchaseV2OnResponse");
                // Success needs a head whose result code starts with "S"; a null response, a
                // missing head or any other code ends the flow with the validate-failed message.
                if (responseBean == null
                        || responseBean.getHead() == null
                        || !responseBean.getHead().getResultCode().startsWith("S")) {
                    //購入リクエスト失敗
                    Timber.e("EachTimePurchase BeginProductPurchaseV2OnResponse response error");
                    String errorMessage = context.getString(R.string.eachtime_purchase_validate_game_purchase_failed);
                    BaseResponseBean failRes = new BaseResponseBean();
                    failRes.setHead(new HeadAttr());
                    failRes.getHead().setMessage(errorMessage);
                    ErrorResponseException exception = new ErrorResponseException("", failRes);

                    if (eachTimePurchaseListener != null) {
                        eachTimePurchaseListener.onPurchaseErrorException(exception);
                    }
                } else {
                    // The store's result comes back through onPurchaseResponse; productCd is not
                    // touched here.
                    PurchasingService.purchase(productId);
                }
            }

            @Override
            public void BeginProductPurchaseV2OnException(Exception exception) {
                Timber.e(exception, "EachTimePurchase BeginProductPurchaseV2OnException");
                if (eachTimePurchaseListener != null) {
                    eachTimePurchaseListener.onPurchaseErrorException(exception);
                }
            }

            // A maintenance response is passed to the listener as the backend sent it.
            @Override
            public void BeginProductPurchaseV2OnMaintenance(BaseResponseBean failRes) {
                Timber.e("EachTimePurchase BeginProductPurchaseV2OnMaintenance");
                if (eachTimePurchaseListener != null) {
                    eachTimePurchaseListener.onPurchaseErrorMaintenance(failRes);
                }
            }
        });

        beginProductPurchaseTask.execute(requestBean);
    }

    /**
     * Sets productCd before the begin call, so the receipt from this purchase is routed to
     * notifyProductPurchaseLive.
     */
    public void purchaseLive(final String productId, final Integer productCd) {
        Timber.d("EachTimePurchase purchaseLive %s productCd %d", productId, productCd);
        this.productCd = productCd;
        BeginProductPurchaseRequestBean requestBean = new BeginProductPurchaseRequestBean();
        requestBean.setOs_type(Property.getOsType());
        requestBean.setProducts_cd(productCd);
        requestBean.setCurrency("JPY");
        // A missing price is sent as 0; otherwise it is converted, e.g. 1200 becomes 1200.0f.
        requestBean.setPrice(priceRemoval != null ? priceRemoval.floatValue() : 0);
        requestBean.setPriceWithSymbol(priceSymbol);

        BeginProductPurchaseTask beginProductPurchaseTask = new BeginProductPurchaseTask();
        beginProductPurchaseTask.setListener(new BeginProductPurchaseTaskListener() {
            @Override
            public void beginProductPurchaseOnResponse(BeginProductPurchaseResponseBean responseBean) {
                Timber.d("EachTimePurchase beginProductPurchaseOnResponse");
                if (responseBean == null
                        || responseBean.getHead() == null
                        || !responseBean.getHead().getResultCode().startsWith("S")) {
                    //購入リクエスト失敗
                    Timber.e("EachTimePurchase beginProductPurchaseOnResponse response error");
                    String errorMessage = context.getString(R.string.eachtime_purchase_validate_game_purchase_failed);
                    BaseResponseBean failRes = new BaseResponseBean();
                    failRes.setHead(new HeadAttr());
                    failRes.getHead().setMessage(errorMessage);
                    ErrorResponseException exception = new ErrorResponseException("", failRes);

                    if (eachTimePurchaseListener != null) {
                        eachTimePurchaseListener.onPurchaseErrorException(exception);
                    }
                } else {
                    // The order number must be saved before the store purchase, because
                    // notifyProductPurchaseLive sends it with the receipt.
                    if (responseBean.getData() != null) {
                        orderNo = responseBean.getData().getOrder_no();
                    }
                    PurchasingService.purchase(productId);
                }
            }

            @Override
            public void beginProductPurchaseOnException(Exception exception) {
                Timber.e(exception, "EachTimePurchase beginProductPurchaseOnException");
                if (eachTimePurchaseListener != null) {
                    eachTimePurchaseListener.onPurchaseErrorException(exception);
                }
            }

            // Called on a backend maintenance reply to the begin request; the listener receives
            // that response bean unchanged.
            @Override
            public void beginProductPurchaseOnMentenance(BaseResponseBean failRes) {
                Timber.e("EachTimePurchase BeginProductPurchaseOnMaintenance");
                if (eachTimePurchaseListener != null) {
                    eachTimePurchaseListener.onPurchaseErrorMaintenance(failRes);
                }
            }
        });

        beginProductPurchaseTask.execute(requestBean);
    }

    /**
     * Exceptions from starting the query are only logged, and the listener is not told in that
     * case.
     */
    public void checkPurchased(List<String> productIds) {
        Timber.d("EachTimePurchase checkPurchased");
        try {
            // The map is replaced before the request because onPurchaseUpdatesResponse writes into
            // it.
            restoreReceiptMap = new HashMap<>();
            checkPurchasedProductIDs = productIds;
            PurchasingService.getPurchaseUpdates(false);
        } catch (Exception e) {
            Timber.e(e, "EachTimePurchase checkPurchased Exception");
        }
    }

    /**
     * Registers a store receipt with the V2 backend, sending the receipt id, the user ID as key
     * and the SKU; onPurchaseStart fires before the request is sent.
     */
    public void notifyProductPurchase(final Receipt receipt) {
        Timber.d("EachTimePurchase notifyProductPurchaseMovie %s", receipt.toString());
        if (eachTimePurchaseListener != null) {
            eachTimePurchaseListener.onPurchaseStart();
        }

        NotifyProductPurchaseV2RequestBean requestBean = new NotifyProductPurchaseV2RequestBean();
        requestBean.setReceipt(receipt.getReceiptId());
        requestBean.setReceipt_key(currentUserId);
        requestBean.setPf_product_id(receipt.getSku());

        NotifyProductPurchaseV2Task notifyProductPurchaseTask = new NotifyProductPurchaseV2Task();
        notifyProductPurchaseTask.set_listener(new NotifyProductPurchaseV2TaskListener() {
            @Override
            public void NotifyProductPurchaseV2OnResponse(NotifyProductPurchaseV2ResponseBean responseBean) {
                Timber.d("EachTimePurchase NotifyProductPurchaseV2OnResponse");
                if (responseBean == null
                        || responseBean.getHead() == null
                        || !responseBean.getHead().getResultCode().startsWith("S")) {
                    //購入リクエスト失敗
                    String errorMessage = context.getString(R.string.eachtime_purchase_register_game_purchase_info_failed);
                    // The backend's own message replaces the generic one only when the response is
                    // flagged as a warning and its message is non-empty.
                    if (responseBean != null
                            && responseBean.getHead() != null
                            && responseBean.isWarning()
                            && responseBean.getHead().getMessage() != null
                            && responseBean.getHead().getMessage().length() > 0) {
                        errorMessage = responseBean.getHead().getMessage();
                    }

                    if (eachTimePurchaseListener != null) {
                        BaseResponseBean failRes = new BaseResponseBean();
                        failRes.setHead(new HeadAttr());
                        failRes.getHead().setMessage(errorMessage);
                        ErrorResponseException exception = new ErrorResponseException("", failRes);

                        eachTimePurchaseListener.onPurchaseErrorException(exception);
                    }
                } else {
                    // Fulfillment is reported to the store only after the backend accepts the
                    // receipt; no failure path here calls notifyFulfillment.
                    PurchasingService.notifyFulfillment(receipt.getReceiptId(), FulfillmentResult.FULFILLED);
                    if (eachTimePurchaseListener != null) {
                        eachTimePurchaseListener.onPurchaseCompleted();
                    }
                }
            }

            @Override
            public void NotifyProductPurchaseV2OnException(Exception exception) {
                Timber.e(exception, "EachTimePurchase NotifyProductPurchaseV2OnException");
                if (eachTimePurchaseListener != null) {
                    eachTimePurchaseListener.onPurchaseErrorException(exception);
                }
            }

            // A maintenance reply to the notify request skips fulfillment and goes to the listener
            // unchanged.
            @Override
            public void NotifyProductPurchaseV2OnMaintenance(BaseResponseBean failRes) {
                Timber.e("EachTimePurchase NotifyProductPurchaseV2OnMaintenance");
                if (eachTimePurchaseListener != null) {
                    eachTimePurchaseListener.onPurchaseErrorMaintenance(failRes);
                }
            }
        });
        notifyProductPurchaseTask.execute(requestBean);
    }

    /**
     * Registers a live purchase receipt with the backend using the order number saved by
     * purchaseLive, the receipt id and the user ID; no SKU is sent.
     */
    public void notifyProductPurchaseLive(final Receipt receipt) {
        Timber.d("EachTimePurchase notifyProductPurchaseLive %s", receipt.toString());
        if (eachTimePurchaseListener != null) {
            eachTimePurchaseListener.onPurchaseStart();
        }

        NotifyProductPurchaseRequestBean requestBean = new NotifyProductPurchaseRequestBean();
        requestBean.setOrder_no(orderNo);
        requestBean.setReceipt(receipt.getReceiptId());
        requestBean.setReceipt_key(currentUserId);

        NotifyProductPurchaseTask notifyProductPurchaseTask = new NotifyProductPurchaseTask();
        notifyProductPurchaseTask.setListener(new NotifyProductPurchaseTaskListener() {
            @Override
            public void notifyProductPurchaseOnResponse(NotifyProductPurchaseResponseBean responseBean) {
                Timber.d("EachTimePurchase notifyProductPurchaseOnResponse");
                // Failure is judged by the response's error, fatal and maintenance flags rather
                // than a result code prefix, and a maintenance reply here becomes an error
                // exception, not onPurchaseErrorMaintenance.
                if (responseBean.isError() || responseBean.isFatal() || responseBean.isMemtenance()) {
                    if (eachTimePurchaseListener != null) {
                        String errorMessage = context.getString(R.string.eachtime_purchase_register_game_purchase_info_failed);
                        // As in the V2 path, a non-empty warning message from the backend replaces
                        // the generic register-failed text.
                        if (responseBean.isWarning()
                                && responseBean.getHead().getMessage() != null
                                && responseBean.getHead().getMessage().length() > 0) {
                            errorMessage = responseBean.getHead().getMessage();
                        }

                        BaseResponseBean failRes = new BaseResponseBean();
                        failRes.setHead(new HeadAttr());
                        failRes.getHead().setMessage(errorMessage);
                        ErrorResponseException exception = new ErrorResponseException("", failRes);
                        eachTimePurchaseListener.onPurchaseErrorException(exception);
                    }
                } else {
                    // The store is told the receipt is fulfilled before the listener hears of
                    // completion.
                    PurchasingService.notifyFulfillment(receipt.getReceiptId(), FulfillmentResult.FULFILLED);

                    if (eachTimePurchaseListener != null) {
                        eachTimePurchaseListener.onPurchaseCompleted();
                    }
                }
            }

            @Override
            public void notifyProductPurchaseOnException(Exception exception) {
                Timber.e(exception, "EachTimePurchase notifyProductPurchaseOnException");
                if (eachTimePurchaseListener != null) {
                    eachTimePurchaseListener.onPurchaseErrorException(exception);
                }
            }

            // Called on a backend maintenance reply to the live notify request; it skips
            // fulfillment and hands the listener the bean unchanged.
            @Override
            public void notifyProductPurchaseOnMentenance(BaseResponseBean failRes) {
                Timber.e("EachTimePurchase notifyProductPurchaseOnMaintenance");
                if (eachTimePurchaseListener != null) {
                    eachTimePurchaseListener.onPurchaseErrorMaintenance(failRes);
                }
            }
        });

        notifyProductPurchaseTask.execute(requestBean);
    }

    /**
     * Callbacks for the flows above; onPurchaseStart comes before a backend notify request, and
     * onPurchaseCompleted comes only after fulfillment has been reported.
     */
    public interface EachTimePurchaseListener {
        /**
         * Receives null whenever no matching product could be loaded.
         */
        void onProductDataResponse(Product p);

        /**
         * Receives null when the purchase update query failed and a map, possibly empty,
         * otherwise.
         */
        void onCheckPurchasedResponse(Map<String, Receipt> restoreReceiptMap);

        void onProductNotSupported();

        void onPurchaseStart();

        void onPurchaseCompleted();

        void onPurchaseErrorException(Exception exception);

        void onPurchaseErrorMaintenance(BaseResponseBean responseBean);
    }
}
