/*
 * Confirms a one-off item purchase: it reads a platform product id and a description URL, starts
 * an EachTimePurchaseController, and once that controller reports its start result it loads the
 * description page and looks up the product's SKU details to put the price on the buy button.
 * Tapping buy passes the fetched SkuDetails to the controller, whose check-result listener returns
 * the outcome to the caller and finishes. The terms, law and privacy links each fetch a page URL
 * from the server and open it in FlexHtmlActivity. An Amazon IAP path reports its results through
 * the same progress dialog and result extra, and the isRequesting flag is shared across all of
 * these requests.
 */
package com.brinoren.sfs.tenant.module.inappbilling.activity.renewal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.Receipt;
import com.android.billingclient.api.SkuDetails;
import com.brinoren.sfs.common.ui.dialog.ErrorDialog;
import com.brinoren.sfs.common.ui.dialog.MaintenanceDialog;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FlexHtmlUrlResponseBean;
import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.libapi.task.listener.FlexHtmlUrlTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.data.FlexHtmlModuleId;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.FlexHtmlActivity;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.inappbilling.amazon.EachTimePurchase;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.inappbilling.lib.BillingClientLifecycle;
import com.brinoren.sfs.tenant.module.inappbilling.lib.EachTimePurchaseController;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 都度アイテム購入.
 */
public class EachTimePurchaseActivity extends ModuleBaseCompatActivity {

    /** 購入可否結果 */
    public static final String INTENT_RESULT_IS_PURCHASEABLE = "is_purchaseable";

    /**
     * Request code for callers starting this screen for a result; onActivityResult here only logs
     * what it receives.
     */
    public static final int REQUEST_CODE_EACH_TIME_PURCHASE = 2001;

    /**
     * This key, like the URL key below, names both the intent extra and the saved-state entry, so
     * both paths restore the same field.
     */
    private static final String INTENT_PARAM_PF_PRODUCT_ID = "pf_product_id";

    private static final String INTENT_PARAM_WEBVIEW_URL = "webview_url";

    private String pfProductId;

    private String webviewUrl;

    /**
     * Stays null until a non-empty SKU details response arrives; while it is null the buy button
     * ignores taps.
     */
    private SkuDetails targetSkuDetails = null;

    private EachTimePurchaseController purchaseCtrl = null;
    /**
     * Set when a price lookup, link request or Amazon request starts and cleared in its callbacks;
     * requestFlexHtmlActivity and startBuyAmazonStore return early while it is true.
     */
    private boolean isRequesting = false;

    /**
     * Only assigned in createAmazonIAP, so getAmazonProductData and startBuyAmazonStore need that
     * call to have run first.
     */
    private EachTimePurchase eachTimePurchase;


    /**
     * Returns the controller's int result under INTENT_RESULT_IS_PURCHASEABLE with RESULT_OK
     * whatever the value is, then closes the screen.
     */
    private EachTimePurchaseController.CheckPurchaseCheckResultListener checkResultListener = new EachTimePurchaseController.CheckPurchaseCheckResultListener() {
        @Override
        public void checkResult(int result) {
            Timber.d("checkResultListener#checkResult() : checkResult = " + result);

            Intent intent = new Intent();
            intent.putExtra(INTENT_RESULT_IS_PURCHASEABLE, result);
            EachTimePurchaseActivity.this.setResult(Activity.RESULT_OK, intent);
            finish();
        }
    };

    /**
     * Builds the launch intent; both values may be null, and a null URL reaches the WebView
     * through LanguageManager unchanged by this class.
     */
    public static Intent createIntent(Context context, String pfProductId, String webViewUrl) {
        Intent intent = new Intent(context, EachTimePurchaseActivity.class);
        intent.putExtra(INTENT_PARAM_PF_PRODUCT_ID, pfProductId);
        intent.putExtra(INTENT_PARAM_WEBVIEW_URL, webViewUrl);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is only logged, so the activity stays open with whatever
        // views were built.
        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_module_inappbilling_inapp_purchase_confirm);

            // パラメータ取得
            if (savedInstanceState == null) {
                // On a fresh start the values come from the launch intent; on recreation the else
                // branch reads them from the bundle, and the framework calls
                // onRestoreInstanceState again after onStart with the same bundle.
                Intent intent = getIntent();
                pfProductId = intent.getStringExtra(INTENT_PARAM_PF_PRODUCT_ID);
                webviewUrl = intent.getStringExtra(INTENT_PARAM_WEBVIEW_URL);
            }
            else {
                // パラメータ取得リストア
                onRestoreInstanceState(savedInstanceState);
            }

            // ActionBar setting
            CompatActionBarHelper.setDefaultNoIndicator(this);
            CompatActionBarHelper.setTitle(this, getString(R.string.title_activity_inapp_purchase_confirm), -1);

            // BillingClientLifecycle
            purchaseCtrl = new EachTimePurchaseController(this, checkResultListener);
            // The view is built whatever result and message the start check reports, so the price
            // lookup below always runs after the controller has started.
            purchaseCtrl.start(this, new BillingClientLifecycle.StartCheckListener() {
                @Override
                public void startResult(boolean result, String msg) {

                    // 都度アイテム購入画面処理
                    initView();
                }
            });
        } catch (Exception e) {
            Timber.e(e, "");
        }
    }

    private void initView() {

        try {
            // webview 初期化
            WebView webView = (WebView)findViewById(R.id.confirm_description_webview);
            webView.getSettings().setUserAgentString(Property.getUserAgent());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setVisibility(View.VISIBLE);
            webView.getSettings().setUserAgentString(Property.getUserAgent());
            // LanguageManager adds the app's language code to the description URL before it loads.
            webView.loadUrl(LanguageManager.appendLangCode(getApplicationContext(), webviewUrl));

            // チケット購入ボタン表示
            Button btnDoPurchase = (Button)findViewById(R.id.btn_do_purchase);

            // The label is first formatted with an empty price and is replaced once the SKU price
            // arrives.
            btnDoPurchase.setText(getString(R.string.iab_btn_do_purchase_format, ""));
            btnDoPurchase.setOnClickListener(purchaseButtonClickListener);

            // 価格表示
            getSkuDetailsAndSetPrice(pfProductId);

            // 利用規約
            TextView termsTextView = (TextView)findViewById(R.id.iab_terms);
            termsTextView.setOnClickListener(termsClickListener);

            // 特定商取引法
            TextView lawTextView = (TextView)findViewById(R.id.iab_law);
            lawTextView.setOnClickListener(lawClickListener);

            // プライバシーポリシー
            TextView privacyTextView = (TextView)findViewById(R.id.iab_privacy);
            privacyTextView.setOnClickListener(privacyClickListener);
        } catch (Exception e) {
            Timber.e(e, "");
        }
    }

    /**
     * IAB 連携で利用 : チケット情報を取得して画面に表示する
     */
    private void getSkuDetailsAndSetPrice(final String productId) {
        // The progress dialog stays up until the callback runs; both branches of the callback hide
        // it and clear isRequesting, so the link taps are ignored until then.
        Timber.d("getSkuDetailsAndSetPrice: %s", productId);

        // IAB 連携で利用
        isRequesting = true;
        showProgressDialog();
        purchaseCtrl.getSkuDetails(productId, new BillingClientLifecycle.GetSkuDetailsCallback() {
            @Override
            public void done(List<SkuDetails> skuDetails) {
                isRequesting = false;
                if (skuDetails != null && !skuDetails.isEmpty()) {
                    // Only the first returned SKU is used, since a single product id is requested.
                    final SkuDetails details = skuDetails.get(0);

                    String priceStr = details.getPrice();
                    Timber.d("IGetSkuDetailsCallback#done: price='%s'", priceStr);

                    if (priceStr != null && !priceStr.isEmpty()) {
                        // The price goes on its own line: for example "¥120" becomes "\n¥120", is
                        // wrapped by the price format, and then by the button format.
                        priceStr = "\n" + priceStr;
                        priceStr = getString(R.string.iab_btn_do_purchase_price_format, priceStr);
                        Button buyButton = (Button)findViewById(R.id.btn_do_purchase);
                        buyButton.setText(getString(R.string.iab_btn_do_purchase_format, priceStr));
                    }

                    // Saved even when the price string is empty, in which case the button keeps
                    // its placeholder label but buying is still enabled.
                    targetSkuDetails = details;
                    hideProgressDialog();
                } else {

                    // With a null or empty list targetSkuDetails stays null, so the buy button
                    // remains inert after the alert.
                    showAlert(getString(R.string.eachtime_purchase_get_purchase_info_failed));
                    hideProgressDialog();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 購入コントローラを停止する
        if (purchaseCtrl != null) {
            // Stops the controller created in onCreate; the null check covers an onCreate that
            // failed before it was assigned.
            purchaseCtrl.stop();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The same keys as the intent extras are used, which is what onRestoreInstanceState reads
        // back.
        outState.putString(INTENT_PARAM_PF_PRODUCT_ID, pfProductId);
        outState.putString(INTENT_PARAM_WEBVIEW_URL, webviewUrl);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        pfProductId = savedInstanceState.getString(INTENT_PARAM_PF_PRODUCT_ID);
        webviewUrl = savedInstanceState.getString(INTENT_PARAM_WEBVIEW_URL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from started activities are only logged; purchase outcomes reach the caller
        // through checkResultListener instead.
        Timber.d("onActivityResult(%d, %d, %s", requestCode, resultCode, data);
    }

    /** チケット購入のクリックリスナー */
    public View.OnClickListener purchaseButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps before the SKU details arrive, or after they failed, do nothing.
            if (targetSkuDetails == null) {
                return;
            }
            purchaseCtrl.startBuy(pfProductId, targetSkuDetails);
        }
    };

    /** 利用規約の表示対応 */
    private View.OnClickListener termsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            requestFlexHtmlActivity(FlexHtmlModuleId.TERM, getString(R.string.terms_title));
        }
    };

    /** 特定商取引法の表示対応 */
    private View.OnClickListener lawClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            requestFlexHtmlActivity(FlexHtmlModuleId.LAW, getString(R.string.law_title));
        }
    };

    /** プライバシーポリシーの表示対応 */
    private View.OnClickListener privacyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            requestFlexHtmlActivity(FlexHtmlModuleId.PRIVACY, getString(R.string.privacy_title));
        }
    };

    private void requestFlexHtmlActivity(FlexHtmlModuleId flexHtmlModuleId, final String title) {
        Timber.d("requestFlexHtmlActivity: flexHtmlModuleId=%s, title=%s, isRequesting=%s",
                flexHtmlModuleId, title, isRequesting);
        // A tap during any request, the initial price lookup included, is dropped rather than
        // queued.
        if (isRequesting) {
            // リクエスト中の為処理しない
            return;
        }
        isRequesting = true;

        RequestHelper.loadFlexHtmlUrl(flexHtmlModuleId, new FlexHtmlUrlTaskListener() {
            @Override
            public void flexHtmlUrlOnResponse(FlexHtmlUrlResponseBean responseBean) {
                Timber.d("flexHtmlUrlOnResponse");
                isRequesting = false;

                // With no data or a blank URL nothing opens and no message is shown.
                if (responseBean.getData() != null) {
                    String url = responseBean.getData().getUrl();
                    Timber.d("flexHtmlUrlOnResponse: url='%s'", url);
                    if (url != null && !url.trim().isEmpty()) {
                        Intent intent = FlexHtmlActivity.createIntent(EachTimePurchaseActivity.this, title, url);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void flexHtmlUrlOnException(Exception e) {
                // Errors and maintenance responses only clear the flag and log, so the user sees
                // no feedback and can tap again.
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
     * Amazon IAP 関連
     */

    private void createAmazonIAP() {
        // Each listener callback clears isRequesting and hides the dialog where it applies; a
        // completed purchase returns 1, and an error or maintenance returns 0 once its dialog is
        // closed.
        eachTimePurchase = new EachTimePurchase();
        eachTimePurchase.setupIAPOnCreate(this, new EachTimePurchase.EachTimePurchaseListener() {
            @Override
            public void onPurchaseStart() {
                showProgressDialog();
            }

            @Override
            public void onPurchaseCompleted() {
                isRequesting = false;
                hideProgressDialog();
                // 1 marks a completed purchase in the result extra the caller reads.
                activityResult(1);
            }

            @Override
            public void onPurchaseErrorException(Exception e) {
                isRequesting = false;
                hideProgressDialog();
                showError(e, new ErrorDialog.OnButtonClickListener() {
                    @Override
                    public void onCloseButtonClick(ErrorDialog dialog) {
                        // 0 is returned only after the user dismisses the error dialog.
                        activityResult(0);
                    }
                });
            }

            @Override
            public void onPurchaseErrorMaintenance(BaseResponseBean baseResponseBean) {
                isRequesting = false;
                hideProgressDialog();
                showMaintain(baseResponseBean, new MaintenanceDialog.OnButtonClickListener() {
                    @Override
                    public void onCloseButtonClick(MaintenanceDialog dialog) {
                        activityResult(0);
                    }
                });
            }

            @Override
            public void onProductDataResponse(Product product) {
                isRequesting = false;
                // A null product means the lookup failed, so the price label is left as the
                // placeholder.
                if (product == null) {
                    hideProgressDialog();
                    showAlert(getString(R.string.eachtime_purchase_get_purchase_info_failed));
                    return;
                }

                String priceStr = product.getPrice();
                Timber.d("onProductDataResponse#done: price='%s'", priceStr);

                if (priceStr != null && !priceStr.isEmpty()) {
                    priceStr = "\n" + priceStr;
                    priceStr = getString(R.string.iab_btn_do_purchase_price_format, priceStr);
                    Button buyButton = (Button)findViewById(R.id.btn_do_purchase);
                    buyButton.setText(getString(R.string.iab_btn_do_purchase_format, priceStr));
                }

                hideProgressDialog();
            }

            @Override
            public void onProductNotSupported() {
                isRequesting = false;
                hideProgressDialog();
                // No close listener is given, so the screen stays open after this error.
                showError(getString(R.string.error_amazon_purchase_not_supported), null);
            }

            // Purchase history responses are ignored on this screen.
            @Override
            public void onCheckPurchasedResponse(Map<String, Receipt> purchaseMap) {
                // nop
            }
        });
    }

    /**
     * The product data arrives later in onProductDataResponse or onProductNotSupported, which
     * clear the flag and hide this dialog.
     */
    private void getAmazonProductData(final String productId) {
        isRequesting = true;
        showProgressDialog();
        eachTimePurchase.getProductData(productId);
    }

    private void startBuyAmazonStore(String targetSku) {
        // A second tap while a lookup or purchase is in flight is ignored.
        if (isRequesting) {
            // リクエスト中の為処理しない
            return;
        }
        isRequesting = true;
        // The outcome comes back through the listener set up in createAmazonIAP; the progress
        // dialog is shown there by onPurchaseStart.
        eachTimePurchase.purchaseMovie(targetSku);
    }

    /**
     * Uses the same extra key and RESULT_OK as checkResultListener, so callers read both purchase
     * paths the same way.
     */
    private void activityResult(int result) {
        Intent intent = new Intent();
        intent.putExtra(INTENT_RESULT_IS_PURCHASEABLE, result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
