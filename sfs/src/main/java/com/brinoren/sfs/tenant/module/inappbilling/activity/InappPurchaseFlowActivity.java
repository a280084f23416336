/*
 * Shows a purchase confirmation screen for one in-app product and runs its purchase. onCreate
 * reads the product arguments from the launch Intent, or from saved state after recreation, loads
 * a notes page into a WebView with those values as query parameters, and fetches store details to
 * put the price on the purchase button. Tapping the button passes those details to
 * InappPurchaseFlowController, which reports back through this activity's
 * OnPurchaseFinishedListener methods. When an order number is stored for the product, the receipt
 * and signature are saved and reported through the controller before the success dialog appears.
 * The shared isRequesting flag blocks new taps while a purchase or info-page request runs, and a
 * separate EachTimePurchase listener drives the same dialogs for the Amazon IAP path.
 */
package com.brinoren.sfs.tenant.module.inappbilling.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.Receipt;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.common.ui.dialog.ErrorDialog;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FlexHtmlUrlResponseBean;
import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.libapi.exception.ErrorResponseException;
import com.brinoren.sfs.libapi.task.listener.FlexHtmlUrlTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.data.FlexHtmlModuleId;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.FlexHtmlActivity;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.amazon.EachTimePurchase;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.inappbilling.lib.BillingClientLifecycle;
import com.brinoren.sfs.tenant.module.inappbilling.lib.InappPurchaseFlowController;
import com.brinoren.sfs.tenant.module.setting.fragment.SettingPurchaseHistoryFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Acts as its own purchase-result listener and handles clicks on the purchase button and on the
 * three info links.
 */
public class InappPurchaseFlowActivity extends ModuleBaseActivity implements BillingClientLifecycle.OnPurchaseFinishedListener, View.OnClickListener {

    /**
     * These keys name both the Intent extras and the saved-state Bundle entries, so createIntent,
     * onCreate, onSaveInstanceState and onRestoreInstanceState must keep using the same key for
     * each value.
     */
    private static final String EXTRA_KEY_PRODUCT_CODE = "product_code";
    private static final String EXTRA_KEY_PRODUCT_SKU = "product_sku";
    private static final String EXTRA_KEY_PRODUCT_TITLE = "product_title";
    private static final String EXTRA_KEY_PRODUCT_VIEWING_LIMIT_DAY1 = "product_viewing_limit_day1";
    private static final String EXTRA_KEY_PRODUCT_VIEWING_LIMIT_DAY2 = "product_viewing_limit_day2";
    private static final String EXTRA_KEY_PRODUCT_IS_LIVE = "is_live";

    /**
     * Created in onCreate by the billing module and set to null in onDestroy; onBackPressed checks
     * it for null before use.
     */
    private InappPurchaseFlowController inappPurchaseFlowController;

    private int productCode;
    private String productSku;
    private String productTitle;
    /**
     * A missing extra gives -1; when both day values are -1 and the product is not live, the notes
     * page gets the no-limit type.
     */
    private int productViewingLimitDay1;
    private int productViewingLimitDay2;

    /**
     * When true, the notes page gets the live type whatever the day values are, and the Amazon
     * path starts a live purchase instead of a movie purchase.
     */
    private boolean liveFlg;

    /** アプリ内課金フローを提供するInappbillingModule */
    private SfsInappbillingModule inappbillingModule;

    /** プログレスダイアログ */
    private ProgressDialog progressDialog = null;

    private String price;
    private float priceWithoutSymbol;
    private String currencyCode;

    /** 購入対象のSkuDetails */
    private SkuDetails targetSkuDetails;

    private Button doPurchaseButton;

    /**
     * Set when a purchase or info-page request starts. Cancel, failure and every info-page outcome
     * clear it. While it is set, onClick returns without doing anything.
     */
    private boolean isRequesting = false;

    /**
     * Use -1 for a day value that has no limit, because onCreate and loadByInappProductFlexHtml
     * treat -1 as the missing value.
     */
    public static Intent createIntent(Context context, int productCode, String productSku, String productTitle, int productViewingLimitDay1, int productViewingLimitDay2, boolean liveFlg) {
        Intent intent = new Intent(context, InappPurchaseFlowActivity.class);
        intent.putExtra(EXTRA_KEY_PRODUCT_CODE, productCode);
        intent.putExtra(EXTRA_KEY_PRODUCT_SKU, productSku);
        intent.putExtra(EXTRA_KEY_PRODUCT_TITLE, productTitle);
        intent.putExtra(EXTRA_KEY_PRODUCT_VIEWING_LIMIT_DAY1, productViewingLimitDay1);
        intent.putExtra(EXTRA_KEY_PRODUCT_VIEWING_LIMIT_DAY2, productViewingLimitDay2);
        intent.putExtra(EXTRA_KEY_PRODUCT_IS_LIVE, liveFlg);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_inappbilling_inapp_purchase_confirm);

        // A fresh start reads the Intent. After recreation the same six values are read from the
        // Bundle. The framework calls onRestoreInstanceState again after onStart, but it reads the
        // same keys and so leaves the fields unchanged.
        if (savedInstanceState == null) {
            productCode = getIntent().getIntExtra(EXTRA_KEY_PRODUCT_CODE, 0);
            productSku = getIntent().getStringExtra(EXTRA_KEY_PRODUCT_SKU);
            productTitle = getIntent().getStringExtra(EXTRA_KEY_PRODUCT_TITLE);
            productViewingLimitDay1 = getIntent().getIntExtra(EXTRA_KEY_PRODUCT_VIEWING_LIMIT_DAY1, -1);
            productViewingLimitDay2 = getIntent().getIntExtra(EXTRA_KEY_PRODUCT_VIEWING_LIMIT_DAY2, -1);
            liveFlg = getIntent().getBooleanExtra(EXTRA_KEY_PRODUCT_IS_LIVE, false);
        } else {
            onRestoreInstanceState(savedInstanceState);
        }

        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(this, getString(R.string.title_activity_inapp_purchase_confirm), -1);

        // onCreate registers this activity with the module before the controller is created for
        // it; onDestroy reverses both steps through onDestroyInappPurchaseFlowActivity and
        // onDestroy.
        inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
        inappbillingModule.onCreate(this);
        inappPurchaseFlowController = inappbillingModule.createInappPurchaseFlowController(this);

        // The user agent and JavaScript are set before the notes page loads, so its request
        // carries the app's agent string.
        WebView flexHtmlWebView = (WebView) findViewById(R.id.confirm_description_webview);
        flexHtmlWebView.getSettings().setUserAgentString(Property.getUserAgent());
        flexHtmlWebView.getSettings().setJavaScriptEnabled(true);
        loadByInappProductFlexHtml(flexHtmlWebView, productTitle, productViewingLimitDay1, productViewingLimitDay2, liveFlg);

        doPurchaseButton = (Button) findViewById(R.id.btn_do_purchase);
        // The label starts with an empty price; setPriceAsync replaces it once the store answers.
        doPurchaseButton.setText(getString(R.string.iab_btn_do_purchase_format, ""));
        doPurchaseButton.setOnClickListener(this);

        // The lookup also fills targetSkuDetails, which the purchase button passes to the
        // controller. Until the answer arrives, that field is still null.
        setPriceAsync(productSku);

        ((TextView) findViewById(R.id.iab_terms)).setOnClickListener(this);
        ((TextView) findViewById(R.id.iab_law)).setOnClickListener(this);
        ((TextView) findViewById(R.id.iab_privacy)).setOnClickListener(this);
    }

    /**
     * The controller calls back on the main thread, so the callback can change the button
     * directly. A null or empty price leaves the label as it is but still stores the details.
     * Example: a price of "¥480" becomes "\n¥480", is placed in the price format and then in the
     * button format, giving a two-line label.
     */
    private void setPriceAsync(String productSku) {
        Timber.d("setPriceAsync: %s", productSku);
        inappPurchaseFlowController.getInappProductPriceAsync(productSku, new InappPurchaseFlowController.OnGetPriceListener() {
            @Override
            public void onGetPriceOnMainThread(SkuDetails skuDetails) {
                Timber.d("onGetPriceOnMainThread: price='%s'", skuDetails.getPrice());
                targetSkuDetails = skuDetails;
                String price = skuDetails.getPrice();
                if (price != null && !price.isEmpty()) {
                    price = "\n" + price;
                    price = getString(R.string.iab_btn_do_purchase_price_format, price);
                    doPurchaseButton.setText(getString(R.string.iab_btn_do_purchase_format, price));
                }
                targetSkuDetails = skuDetails;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller is dropped before the module is told, so nothing in this activity uses it
        // after this point.
        inappPurchaseFlowController = null;
        if (inappbillingModule != null) {
            inappbillingModule.onDestroyInappPurchaseFlowActivity(this);
            inappbillingModule.onDestroy(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the same six values that onCreate reads from the Intent, under the same keys, so
        // recreation restores the same product.
        outState.putInt(EXTRA_KEY_PRODUCT_CODE, productCode);
        outState.putString(EXTRA_KEY_PRODUCT_SKU, productSku);
        outState.putString(EXTRA_KEY_PRODUCT_TITLE, productTitle);
        outState.putInt(EXTRA_KEY_PRODUCT_VIEWING_LIMIT_DAY1, productViewingLimitDay1);
        outState.putInt(EXTRA_KEY_PRODUCT_VIEWING_LIMIT_DAY2, productViewingLimitDay2);
        outState.putBoolean(EXTRA_KEY_PRODUCT_IS_LIVE, liveFlg);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Bundle.getInt defaults to 0 rather than the -1 that onCreate uses, but
        // onSaveInstanceState always writes these keys, so the defaults do not apply.
        productCode = savedInstanceState.getInt(EXTRA_KEY_PRODUCT_CODE);
        productSku = savedInstanceState.getString(EXTRA_KEY_PRODUCT_SKU);
        productTitle = savedInstanceState.getString(EXTRA_KEY_PRODUCT_TITLE);
        productViewingLimitDay1 = savedInstanceState.getInt(EXTRA_KEY_PRODUCT_VIEWING_LIMIT_DAY1);
        productViewingLimitDay2 = savedInstanceState.getInt(EXTRA_KEY_PRODUCT_VIEWING_LIMIT_DAY2);
        liveFlg = savedInstanceState.getBoolean(EXTRA_KEY_PRODUCT_IS_LIVE);
    }

    @Override
    public void onClick(View view) {
        Timber.d("onClick");
        // Each case checks and sets isRequesting before starting work, so a double tap starts only
        // one request. The three links look up a page URL; the button starts the store purchase.
        switch (view.getId()) {
            case R.id.iab_terms: {
                if (isRequesting) {
                    return;
                }
                isRequesting = true;
                requestFlexHtmlActivity(FlexHtmlModuleId.TERM, getString(R.string.terms_title));
            } break;
            case R.id.iab_law: {
                if (isRequesting) {
                    return;
                }
                isRequesting = true;
                requestFlexHtmlActivity(FlexHtmlModuleId.LAW, getString(R.string.law_title));
            } break;
            case R.id.iab_privacy: {
                if (isRequesting) {
                    return;
                }
                isRequesting = true;
                requestFlexHtmlActivity(FlexHtmlModuleId.PRIVACY, getString(R.string.privacy_title));
            } break;
            case R.id.btn_do_purchase:
                if (isRequesting) {
                    return;
                }
                isRequesting = true;

                generatePayload();
                // The result comes back through onPurchaseSucceeded, onPurchaseCanceled or
                // onPurchaseFailed on this activity.
                inappPurchaseFlowController.launchInappPurchaseFlow(this, productCode, targetSkuDetails);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Timber.d("onOptionsItemSelected: %s", item);
        switch (item.getItemId()) {
            // Unlike onBackPressed, leaving through the home button calls finish without notifying
            // the controller of a cancel.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, but onDestroy runs later. The controller is
        // therefore still set here and can report the cancel.
        super.onBackPressed();

        // 購入キャンセル
        if (inappPurchaseFlowController != null) {
            inappPurchaseFlowController.notifyOnPurchaseCanceled(this);
        }
    }

    @Override
    public void onPurchaseSucceeded(final List<Purchase> purchases) {
        // An order number stored for this product code decides the path. With none, the success
        // dialog shows at once. With one, the receipt is saved and reported through
        // tryNotifyProductPurchase first.
        String orderNo = Preference.getPurchaseProductOrderNoWithProductCode(productCode);
        Timber.d("onPurchaseSucceeded: productCode=%d, orderNo=%s, purchase=%s", productCode, orderNo, purchases);

        if (orderNo == null) {
            registerPurchaseSucceeded();
        }
        else {
            showProgressDialog(getString(R.string.iab_register_purchase_progress));

            // Only the first purchase in the list is used, so this branch expects a list that is
            // not empty.
            final Purchase purchase = purchases.get(0);
            // The receipt JSON and signature are saved under the order number before the notify
            // call starts, so they are kept even if that call fails.
            Preference.setPurchaseProductReceiptWithOrderNo(orderNo, purchase.getOriginalJson());
            Preference.setPurchaseProductSignatureWithOrderNo(orderNo, purchase.getSignature());
            // Success of the notify step leads to the success dialog. Both cancel and failure lead
            // to the same notify-failed error for this purchase.
            inappPurchaseFlowController.tryNotifyProductPurchase(productCode, orderNo, purchase, new BillingClientLifecycle.OnPurchaseFinishedListener() {
                @Override
                public void onPurchaseSucceeded(List<Purchase> purchases) {
                    Timber.d("onPurchaseSucceeded");
                    registerPurchaseSucceeded();
                }

                @Override
                public void onPurchaseCanceled() {
                    Timber.d("onPurchaseCanceled");
                    registerPurchaseFailed(purchase);
                }

                @Override
                public void onPurchaseFailed(Exception e) {
                    Timber.d("onPurchaseFailed");
                    registerPurchaseFailed(purchase);
                }
            });
        }
    }

    @Override
    public void onPurchaseCanceled() {
        // Clearing the flag lets the purchase button work again, and any progress dialog from the
        // notify or Amazon path is closed.
        isRequesting = false;
        hideProgressDialog();
        Timber.d("onPurchaseCanceled");
        showAlert(getString(R.string.iab_purchase_flow_canceled));
    }

    @Override
    public void onPurchaseFailed(Exception e) {
        isRequesting = false;
        hideProgressDialog();
        Timber.d("onPurchaseFailed");
        // A null exception gives the generic failure text; the Amazon maintenance case reaches
        // this branch by passing null.
        if (e == null) {
            showAlert(getString(R.string.iab_purchase_flow_failed));
        }
        else {
            showError(e);
        }
    }

    /**
     * Both store paths end here. The controller learns of the success only when the dialog is
     * dismissed, and the purchase history flag is set then too, so the history screen reloads.
     */
    public void registerPurchaseSucceeded() {
        Timber.d("registerPurchaseSucceeded");

        hideProgressDialog();

        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.iab_purchase_succeeded_title)
                .setMessage(R.string.iab_purchase_succeeded_message)
                .setNeutralButton(R.string.iab_purchase_succeeded_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();

        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // This runs on any dismissal, whether from the dialog button or the back key, so
                // the controller is notified either way.
                inappPurchaseFlowController.notifyOnPurchaseSucceeded(InappPurchaseFlowActivity.this);
                SettingPurchaseHistoryFragment.phurchaseHistoryListReloadFlag = true;
            }
        });

        alertDialog.show();
    }

    /**
     * Closes the progress dialog and shows the notify-failed error. The close listener takes no
     * action, so the screen stays open.
     */
    public void registerPurchaseFailed(Purchase purchase) {
        Timber.d("registerPurchaseFailed");

        hideProgressDialog();

        showError(getString(R.string.iab_purchase_notify_failed), new ErrorDialog.OnButtonClickListener() {
            @Override
            public void onCloseButtonClick(ErrorDialog dialog) {
            }
        });
    }

    private void loadByInappProductFlexHtml(final WebView flexHtmlWebView, final String title, final int dayVal1, final int dayVal2, final boolean isLive) {
        // The type sent to the page is chosen here. isLive=true gives 3. isLive=false with day1=-1
        // and day2=-1 gives 2. isLive=false with day1=7 and day2=-1 gives 1, because only both
        // being -1 counts as no limit.
        int type = VIEWING_INFO_TYPE_LIVE;
        if(!isLive) {
            type = VIEWING_LIMIT_USER_INFO_TYPE_LIMIT_DAY;
            if(-1 == dayVal1 && -1 == dayVal2) {
                type = VIEWING_LIMIT_USER_INFO_TYPE_NO_LIMIT;
            }
        }
        final int finalType = type;
        // The WebView is hidden on a blank URL, on an exception or on maintenance. A response with
        // no data leaves its visibility unchanged.
        RequestHelper.loadFlexHtmlUrl(FlexHtmlModuleId.NOTES, new FlexHtmlUrlTaskListener() {
            @Override
            public void flexHtmlUrlOnResponse(FlexHtmlUrlResponseBean responseBean) {
                Timber.d("flexHtmlUrlOnResponse");
                if (responseBean.getData() != null) {
                    String url = responseBean.getData().getUrl();
                    if (url == null || url.trim().isEmpty()) {
                        flexHtmlWebView.setVisibility(View.GONE);
                    }
                    else {
                        String urlQuery = buildQuery(finalType, url, title, dayVal1, dayVal2);
                        flexHtmlWebView.setVisibility(View.VISIBLE);
                        flexHtmlWebView.getSettings().setUserAgentString(Property.getUserAgent());
                        Timber.d("flexHtmlUrlOnResponse: loadUrl=%s", urlQuery);
                        // The language code is added after buildQuery, so it follows the type,
                        // title and day parameters.
                        urlQuery = LanguageManager.appendLangCode(getApplicationContext(), urlQuery);
                        flexHtmlWebView.loadUrl(urlQuery);
                    }
                }
            }

            @Override
            public void flexHtmlUrlOnException(Exception e) {
                Timber.e(e, "flexHtmlUrlOnException");
                flexHtmlWebView.setVisibility(View.GONE);
            }

            @Override
            public void flexHtmlUrlOnMantenance(BaseResponseBean baseResponseBean) {
                Timber.d("flexHtmlUrlOnMantenance");
                flexHtmlWebView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * These values are sent as the "type" query parameter of the notes page.
     */
    public static final int VIEWING_LIMIT_USER_INFO_TYPE_LIMIT_DAY = 1;
    public static final int VIEWING_LIMIT_USER_INFO_TYPE_NO_LIMIT = 2;
    public static final int VIEWING_INFO_TYPE_LIVE = 3;

    /**
     * Only type 1 carries the day values. For a base URL with no query, type 1 with day1=7 and
     * day2=30 gives "?type=1&title=…&day1=7&day2=30", while types 2 and 3 give only type and
     * title. appendQueryParameter encodes the title.
     */
    private String buildQuery(int type, String url, String title, int dayVal1, int dayVal2) {
        String query = null;
        if (VIEWING_LIMIT_USER_INFO_TYPE_LIMIT_DAY == type) {
            query = Uri.parse(url).buildUpon()
                    .appendQueryParameter("type", String.valueOf(type))
                    .appendQueryParameter("title", title)
                    .appendQueryParameter("day1", String.valueOf(dayVal1))
                    .appendQueryParameter("day2", String.valueOf(dayVal2))
                    .build().toString();
        } else {
            query = Uri.parse(url).buildUpon()
                    .appendQueryParameter("type", String.valueOf(type))
                    .appendQueryParameter("title", title)
                    .build().toString();
        }

        return query;
    }

    /**
     * Every outcome clears isRequesting so the links work again. FlexHtmlActivity opens only for a
     * URL that is not blank; otherwise nothing is shown.
     */
    private void requestFlexHtmlActivity(FlexHtmlModuleId flexHtmlModuleId, final String title) {
        Timber.d("requestFlexHtmlActivity: flexHtmlModuleId=%s, title=%s, isRequesting=%s", flexHtmlModuleId, title, isRequesting);
        // The activity is captured here because inside the anonymous listener "this" refers to the
        // listener.
        final Context self = this;
        RequestHelper.loadFlexHtmlUrl(flexHtmlModuleId, new FlexHtmlUrlTaskListener() {
            @Override
            public void flexHtmlUrlOnResponse(FlexHtmlUrlResponseBean responseBean) {
                Timber.d("flexHtmlUrlOnResponse");
                isRequesting = false;
                if (responseBean.getData() != null) {
                    String url = responseBean.getData().getUrl();
                    Timber.d("flexHtmlUrlOnResponse: url='%s'", url);
                    if (url != null && !url.trim().isEmpty()) {
                        self.startActivity(FlexHtmlActivity.createIntent(self, title, url));
                    }
                }
            }

            @Override
            public void flexHtmlUrlOnException(Exception e) {
                isRequesting = false;
                Timber.d("flexHtmlUrlOnException");
            }

            @Override
            public void flexHtmlUrlOnMantenance(BaseResponseBean baseResponseBean) {
                isRequesting = false;
                Timber.d("flexHtmlUrlOnMantenance");
            }
        });
    }

    /**
     * Set only by createAmazonIAP; getAmazonProductData and startBuyAmazonStore dereference it, so
     * that setup must run first.
     */
    private EachTimePurchase eachTimePurchase;

    /**
     * Amazon IAPの初期化処理
     */
    private void createAmazonIAP() {
        eachTimePurchase = new EachTimePurchase();
        eachTimePurchase.setupIAPOnCreate(this, new EachTimePurchase.EachTimePurchaseListener() {

            @Override
            public void onPurchaseStart() {
                //Amazonの購入処理が開始された場合の処理
                showProgressDialog(getString(R.string.iab_register_purchase_progress));
            }

            @Override
            public void onPurchaseCompleted() {
                //Amazon購入完了（レシート取得完了）
                registerPurchaseSucceeded();
            }

            @Override
            public void onPurchaseErrorMaintenance(BaseResponseBean responseBean) {
                // Passing null makes onPurchaseFailed show the generic failure text rather than a
                // server message.
                onPurchaseFailed(null);
            }

            @Override
            public void onPurchaseErrorException(Exception e) {
                // ダイアログを表示
                onPurchaseFailed(e);
            }

            @Override
            public void onProductDataResponse(Product product) {
                // A null product closes any progress dialog and shows an alert, leaving the button
                // label without a price.
                if (product == null) {
                    hideProgressDialog();
                    showAlert(getString(R.string.eachtime_purchase_get_purchase_info_failed));
                    return;
                }
                String price = product.getPrice();
                Timber.d("onProductDataResponse#done: price='%s'", price);
                if (price != null && !price.isEmpty()) {
                    price = "\n" + price;
                    price = getString(R.string.iab_btn_do_purchase_price_format, price);
                    doPurchaseButton.setText(getString(R.string.iab_btn_do_purchase_format, price));
                }
            }

            @Override
            public void onProductNotSupported() {
                // Wraps the not-supported message in a response bean and an
                // ErrorResponseException, so showError displays it the way it displays a server
                // error.
                BaseResponseBean bean = new BaseResponseBean();
                bean.setHead(new BaseResponseBean.HeadAttr());
                bean.getHead().setMessage(getString(R.string.error_amazon_purchase_not_supported));
                ErrorResponseException e = new ErrorResponseException("", bean);
                onPurchaseFailed(e);
            }

            @Override
            public void onCheckPurchasedResponse(Map<String,Receipt> purchasedMap) {
                // An empty map means the SKU has no receipt yet, so a live or movie purchase
                // starts. Otherwise the receipt stored under productSku goes to
                // notifyProductPurchaseLive, whether or not the product is live.
                if(purchasedMap.isEmpty()) {
                    if(liveFlg) {
                        eachTimePurchase.purchaseLive(productSku,productCode);
                    }
                    else {
                        eachTimePurchase.purchaseMovie(productSku);
                    }
                }
                else {
                    eachTimePurchase.notifyProductPurchaseLive(purchasedMap.get(productSku));
                }
            }
        });
    }

    /**
     * Amazon商品情報を取得
     */
    private void getAmazonProductData(String sku) {
        eachTimePurchase.getProductData(sku);
    }


    // / to buy from the Amazon Store, call this method
    private void startBuyAmazonStore(String productId) {
        List<String> skuList = new ArrayList<>();
        skuList.add(productId);
        eachTimePurchase.checkPurchased(skuList);
    }

    /*
     * ダミーのペイロードを返す
     */
    private String generatePayload() {
        String payload = "this-is-dummy-payload";
        return payload;
    }
}
