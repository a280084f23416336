/*
 * Runs a one-time in-app purchase from start to finish. startBuy first registers the purchase
 * start with the server through BeginProductPurchaseV2Task, then opens the Google Play purchase
 * flow through BillingClientLifecycle. onPurchaseFinishedListener sends the resulting receipt to
 * the server through NotifyProductPurchaseV2Task, consumes the purchase when the server accepts
 * it, and reports a result code to CheckPurchaseCheckResultListener. ConsumeItemCheck feeds
 * leftover unconsumed purchases into the same listener, with m_isConsumeCheck switching off the
 * progress dialog and reporting failures at once instead of after the error dialog closes.
 * isRequesting is shared by both paths to reject overlapping requests, and billingClientLifecycle
 * stays null until start or ConsumeItemCheck runs.
 */
package com.brinoren.sfs.tenant.module.inappbilling.lib;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.brinoren.sfs.common.ui.dialog.ErrorDialog;
import com.brinoren.sfs.common.ui.dialog.MaintenanceDialog;
import com.brinoren.sfs.libapi.bean.request.renewal.BeginProductPurchaseV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.NotifyProductPurchaseV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.BeginProductPurchaseV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.NotifyProductPurchaseV2ResponseBean;
import com.brinoren.sfs.libapi.exception.HttpException;
import com.brinoren.sfs.libapi.exception.InvalidResponseBeanException;
import com.brinoren.sfs.libapi.task.listener.renewal.BeginProductPurchaseV2TaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.NotifyProductPurchaseV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.BeginProductPurchaseV2Task;
import com.brinoren.sfs.libapi.task.renewal.NotifyProductPurchaseV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 都度課金クラス
 */
public class EachTimePurchaseController{

    /** 購入・消費中フラグ */
    private boolean isRequesting = false;

    /** 消費モードフラグ */
    private boolean m_isConsumeCheck = false;

    /**Google Play Billing Library インスタンス */
    private BillingClientLifecycle billingClientLifecycle;

    // 購入チェックの結果
    public static final int CheckResultWait = -1;
    /**
     * Sent on every failure path: server rejection, exception, maintenance, failed consume, failed
     * purchase and failed setup.
     */
    public static final int CheckResultFalse = 0;
    /**
     * Sent only after the server accepted the receipt and the purchase was consumed successfully.
     */
    public static final int CheckResultTrue = 1;
    /**
     * Sent when a purchase callback carries a null or empty list, meaning there is nothing to
     * register.
     */
    public static final int CheckResultNormal = 2;
    /**
     * Sent by ConsumeItemCheck when billing setup fails and checkSubscriptionsSupported returns
     * false.
     */
    public static final int CheckResulNotFoundGoogleAccount = 3;
    public static final int CheckResultAmazonNotNotSupported = 4;

    // 親Activity
    private final ModuleBaseCompatActivity parentActivity;
    // checkResult後の結果を受け取るリスナー
    private final CheckPurchaseCheckResultListener checkResultListener;

    /**
     * Receives one of the CheckResult codes. In purchase mode, error results arrive only when the
     * user closes the error or maintenance dialog. In consume-check mode they arrive right after
     * the dialog is shown.
     */
    public interface CheckPurchaseCheckResultListener {
        void checkResult(int res);
    }

    /**
     *デバイスで生成された購入データを検証
     */
    private final BillingClientLifecycle.OnPurchaseFinishedListener onPurchaseFinishedListener = new BillingClientLifecycle.OnPurchaseFinishedListener() {
        // 購入後処理（成功時のみ呼ばれる）
        @Override
        public void onPurchaseSucceeded(final List<Purchase> purchases) {
            Timber.d("onPurchaseFinishedListener#onPurchaseSucceeded() : start! ");
            // 送信チェック（念のため）
            if (purchases == null || purchases.isEmpty()) {
                // An empty list is not treated as an error, and isRequesting is left unchanged
                // here.
                Timber.d("onPurchaseFinishedListener#onPurchaseSucceeded() : purchase == null ");
                if(checkResultListener != null){
                    checkResultListener.checkResult(CheckResultNormal);
                }
                return;
            }
            // リクエスト中チェック
            if (isRequesting) {
                //すでにリクエスト送信しているなら弾く
                Timber.d("Now requesting");
                // Drops a second delivery while a notify or consume request is still in flight.
                // Every response branch below clears the flag again.
                return;
            }
            // The flag is set before the network call, so a callback that arrives before the
            // response is rejected.
            isRequesting = true;
            // Only the first purchase in the list is registered and consumed. Any others in the
            // same call are ignored.
            final Purchase purchase = purchases.get(0);
            String product_id = null;
            ArrayList<String> skus = purchase.getSkus();
            // If the purchase has no SKUs, product_id stays null and is sent to the server as
            // null.
            if (!skus.isEmpty()) {
                product_id = skus.get(0);
            }
            Timber.d("Call NotifyProductPurchaseV2: "
                    +"Package_name = %s, " +
                    "Product_id = %s",
                    purchase.getPackageName(),
                    product_id);
            // リクエスト送信処理
            final NotifyProductPurchaseV2RequestBean requestBean = new NotifyProductPurchaseV2RequestBean();
            // The server receives the purchase's original JSON as the receipt and its purchase
            // token as the receipt key.
            requestBean.setReceipt(purchase.getOriginalJson());
            requestBean.setReceipt_key(purchase.getPurchaseToken());
            requestBean.setPf_product_id(product_id);
            NotifyProductPurchaseV2Task task = new NotifyProductPurchaseV2Task();
            task.set_listener(new NotifyProductPurchaseV2TaskListener() {
                @Override
                public void NotifyProductPurchaseV2OnResponse(final NotifyProductPurchaseV2ResponseBean responseBean) {
                    try {
                        // On a null response or header, the flag and progress dialog are cleared
                        // before the error is shown, so a retry is not blocked.
                        if (responseBean == null || responseBean.getHead() == null) {
                            //見るからにレスポンスが正常でないなら弾く
                            isRequesting = false;
                            parentActivity.hideProgressDialog();
                            final String message = parentActivity.getString(R.string.eachtime_purchase_register_game_purchase_info_failed_response_null);
                            if (checkResultListener != null) {
                                // In consume-check mode the result is reported at once. In
                                // purchase mode it waits for the error dialog's close button.
                                if(m_isConsumeCheck) {
                                    parentActivity.showError(message, null);
                                    checkResultListener.checkResult(CheckResultFalse);
                                }else{
                                    parentActivity.showError(message, new ErrorDialog.OnButtonClickListener() {
                                        @Override
                                        public void onCloseButtonClick(ErrorDialog dialog) {
                                            checkResultListener.checkResult(CheckResultFalse);
                                        }
                                    });
                                }
                            }
                            return;
                        }

                        final String responseCode = responseBean.getHead().getResultCode();
                        // Any result code beginning with "S" counts as success. For example,
                        // "S000" goes on to consume, while any other prefix takes the failure
                        // branch.
                        if (responseCode.startsWith("S")) {
                            // 購入情報登録に成功したので消費処理
                            billingClientLifecycle.consumeInAppPurchase(purchase, new BillingClientLifecycle.OnConsumeFinishedListener() {
                                @Override
                                public void onConsumeFinished(Purchase purchase, Boolean success) {
                                    try {
                                        // A successful consume reports CheckResultTrue directly,
                                        // with no dialog.
                                        if (success) {
                                            // 消費に成功したので終了
                                            Timber.d("正常終了！！！");
                                            if (checkResultListener != null) {
                                                checkResultListener.checkResult(CheckResultTrue);
                                            }

                                        } else {
                                            // 消費に失敗
                                            Timber.d("異常終了！！！");
                                            if (checkResultListener != null) {

                                                // A consume failure after successful server
                                                // registration uses its own message and follows the
                                                // same immediate-or-on-close pattern.
                                                final String message = parentActivity.getString(R.string.eachtime_purchase_consume_failed);
                                                if(m_isConsumeCheck) {
                                                    parentActivity.showError(message, null);
                                                    checkResultListener.checkResult(CheckResultFalse);
                                                }else{
                                                    parentActivity.showError(message, new ErrorDialog.OnButtonClickListener() {
                                                        @Override
                                                        public void onCloseButtonClick(ErrorDialog dialog) {
                                                            checkResultListener.checkResult(CheckResultFalse);
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    } finally {
                                        // This runs after the listener calls in both outcomes, so
                                        // the flag and dialog are always cleared once consume
                                        // finishes.
                                        isRequesting = false;
                                        parentActivity.hideProgressDialog();
                                    }
                                }
                            });

                        } else {
                            // 購入情報登録に失敗したので終了
                            isRequesting = false;
                            parentActivity.hideProgressDialog();
                            // エラーダイアログ
                            if (checkResultListener != null) {
                                String message = parentActivity.getString(R.string.eachtime_purchase_register_game_purchase_info_failed);
                                // The server's own message replaces the default only when the
                                // response is flagged as a warning and the message is non-empty.
                                if (responseBean.isWarning() && responseBean.getHead().getMessage() != null && responseBean.getHead().getMessage().length() > 0) {
                                    message = responseBean.getHead().getMessage();
                                }
                                if(m_isConsumeCheck) {
                                    parentActivity.showError(message, null);
                                    checkResultListener.checkResult(CheckResultFalse);
                                }else{
                                    parentActivity.showError(message, new ErrorDialog.OnButtonClickListener() {
                                        @Override
                                        public void onCloseButtonClick(ErrorDialog dialog) {
                                            checkResultListener.checkResult(CheckResultFalse);
                                        }
                                    });
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Catches any exception thrown while handling the response, including one
                        // thrown by consumeInAppPurchase itself. The exception's localized message
                        // is shown as the error text.
                        isRequesting = false;
                        parentActivity.hideProgressDialog();
                        // エラーを発信
                        Timber.e(e, "NotifyProductPurchaseV2OnResponse");
                        if (checkResultListener != null) {
                            if(m_isConsumeCheck) {
                                parentActivity.showError(e.getLocalizedMessage(), null);
                                checkResultListener.checkResult(CheckResultFalse);
                            }else{
                                parentActivity.showError(e.getLocalizedMessage(), new ErrorDialog.OnButtonClickListener() {
                                    @Override
                                    public void onCloseButtonClick(ErrorDialog dialog) {
                                        checkResultListener.checkResult(CheckResultFalse);
                                    }
                                });
                                }
                            }

                    }
                }

                @Override
                public void NotifyProductPurchaseV2OnException(Exception ex) {
                    // A transport-level failure: the flag and dialog are cleared first so the
                    // purchase can be retried.
                    isRequesting = false;
                    parentActivity.hideProgressDialog();
                    // The message starts empty. InvalidResponseBeanException uses the header
                    // message, or the generic communication error when that is null. HttpException
                    // uses its localized message. Any other exception is shown with the empty
                    // message.
                    String message = "";
                    if (ex instanceof InvalidResponseBeanException) {
                        InvalidResponseBeanException e = (InvalidResponseBeanException) ex;
                        message = e.getHeadMessage();
                        String responseCode = e.getResponseBean().getHead().getResultCode();
                        if (message == null) {
                            message = parentActivity.getString(R.string.error_message_communication);
                        }
                    } else if( ex instanceof HttpException){
                        message = ex.getLocalizedMessage();
                    }
                    if(checkResultListener != null) {
                        if(m_isConsumeCheck) {
                            parentActivity.showError(message, null);
                            checkResultListener.checkResult(CheckResultFalse);
                        }else{
                            parentActivity.showError(message, new ErrorDialog.OnButtonClickListener() {
                                @Override
                                public void onCloseButtonClick(ErrorDialog dialog) {
                                    checkResultListener.checkResult(CheckResultFalse);
                                }
                            });
                        }

                    }
                }

                @Override
                public void NotifyProductPurchaseV2OnMaintenance(final BaseResponseBean responseBean) {
                    isRequesting = false;
                    parentActivity.hideProgressDialog();
                    if(checkResultListener != null) {
                        if(m_isConsumeCheck){
                            // On maintenance, the maintenance dialog replaces the error dialog,
                            // with the same immediate-or-on-close rule for reporting
                            // CheckResultFalse.
                            parentActivity.showMaintain(responseBean);
                            checkResultListener.checkResult(CheckResultFalse);
                        }else{
                            parentActivity.showMaintain(responseBean, new MaintenanceDialog.OnButtonClickListener() {
                                @Override
                                public void onCloseButtonClick(MaintenanceDialog dialog) {
                                    checkResultListener.checkResult(CheckResultFalse);
                                }
                            });
                        }

                    }
                }
            });
            // The progress dialog is shown only in purchase mode. Every response branch still
            // calls hideProgressDialog.
            task.execute(requestBean);
            if(!m_isConsumeCheck) {
                parentActivity.showProgressDialog();
            }
        }

        // 購入後処理：キャンセル時
        @Override
        public void onPurchaseCanceled() {
            // A cancelled purchase is only logged. No result reaches checkResultListener and
            // isRequesting is not touched.
            Timber.d("キャンセル！！！");

        }

        // 購入後処理：失敗時
        @Override
        public void onPurchaseFailed(Exception exception) {
            Timber.d("失敗！！！");

            // A failed purchase reports CheckResultFalse only after the dialog closes, whatever
            // m_isConsumeCheck holds.
            parentActivity.showError(parentActivity.getString(R.string.eachtime_purchase_purchase_failed), new ErrorDialog.OnButtonClickListener() {
                @Override
                public void onCloseButtonClick(ErrorDialog dialog) {
                    checkResultListener.checkResult(CheckResultFalse);
                }
            });
        }
    };

    /**
     * コンストラクタ
     */
    public EachTimePurchaseController(ModuleBaseCompatActivity parentActivity, CheckPurchaseCheckResultListener checkPurchaseCheckResultListener) {
        // No billing setup happens here. start or ConsumeItemCheck must run before SKU lookup or
        // buying.
        this.parentActivity = parentActivity;
        this.checkResultListener = checkPurchaseCheckResultListener;
    }

    /**
     * 都度課金スタート
     */
    public void start(Context context, BillingClientLifecycle.StartCheckListener listener) {
        // The instance is obtained with the application context instead of the given context.
        billingClientLifecycle = BillingClientLifecycle.getInstance(context.getApplicationContext());
        // The purchase listener is registered before start, so later purchase results go to
        // onPurchaseFinishedListener.
        billingClientLifecycle.setOnPurchaseFinishedListener(onPurchaseFinishedListener);
        billingClientLifecycle.start(listener);
    }

    /**
     * 都度課金ストップ
     */
    public void stop() {
        if(billingClientLifecycle!=null){
            // After stop the field is null, so getSkuDetails returns silently until start runs
            // again.
            billingClientLifecycle.stop();
        }
        billingClientLifecycle = null;
    }

    /**
     * 商品IDからGoogleのSkuDetailsを取得
     */
    public void getSkuDetails(String product_id, BillingClientLifecycle.GetSkuDetailsCallback getSkuDetailsCallback) {
        // Without a started billing client the callback is never invoked.
        if(billingClientLifecycle == null){
            return;
        }
        billingClientLifecycle.queryInAppSkuDetails(product_id, getSkuDetailsCallback);
    }

    // 未消費商品のチェック・消費処理
    public void ConsumeItemCheck(final List<String> items){
        Timber.d("ConsumeItemCheck() : start !! ");
        // Puts the controller in consume-check mode. Only startBuy sets the flag back to false.
        m_isConsumeCheck = true;
        final BillingClientLifecycle.StartCheckListener startCheckListener = new BillingClientLifecycle.StartCheckListener() {
            @Override
            public void startResult(boolean result, String message) {
                // When setup succeeds, purchases found for the given items are routed through
                // onPurchaseSucceeded, so they take the same notify-then-consume path as a new
                // purchase.
                if (result) {
                    BillingClientLifecycle.RegisterPurchaseInfoListener registerPurchaseInfoListener = new BillingClientLifecycle.RegisterPurchaseInfoListener() {
                        @Override
                        public void onCallRegisterPurchaseInfo(List<Purchase> purchases) {
                            onPurchaseFinishedListener.onPurchaseSucceeded(purchases);
                        }
                    };
                    billingClientLifecycle.launchInAppPurchaseConsume(items, registerPurchaseInfoListener);
                }else{
                    // When setup fails and subscriptions are unsupported, the code is reported
                    // without a dialog. Any other setup failure shows the setup error and reports
                    // CheckResultFalse at once.
                    if(!billingClientLifecycle.checkSubscriptionsSupported()){
                        checkResultListener.checkResult(CheckResulNotFoundGoogleAccount);
                    }else {
                        parentActivity.showError(parentActivity.getString(R.string.eachtime_purchase_iabhelper_setup_failed), null);
                        checkResultListener.checkResult(CheckResultFalse);
                    }
                }
            }
        };
        // Google Play Billing Libraryのセットアップ実行
        start(parentActivity, startCheckListener);
    }

    /**
     * 商品の購入処理開始
     * @param product_id 商品ID
     * @param skuDetails 商品詳細
     */
    public void startBuy(final String product_id, final SkuDetails skuDetails) {
        Timber.d("startBuy() : start !! ");
        // Ignored while a begin or notify request is in flight, with no callback to the caller.
        if (isRequesting) {
            return;
        }

        isRequesting = true;
        // Switches to purchase mode, so later errors wait for the dialog to close before
        // reporting.
        m_isConsumeCheck = false;
        parentActivity.showProgressDialog();

        Timber.d("Call BeginProductPurchaseV2: product_id = %s ", product_id);

        final BeginProductPurchaseV2RequestBean requestBean = new BeginProductPurchaseV2RequestBean();
        requestBean.setPf_product_id(product_id);
        requestBean.setCurrency(skuDetails.getPriceCurrencyCode());
        // Converts micros to whole currency units through float and truncates. For example,
        // 1,200,000,000 micros gives 1200, and 4,990,000 micros gives 4.99, which is sent as 4.
        requestBean.setPrice((int)((float)skuDetails.getPriceAmountMicros() / 1000000));
        requestBean.setPrice_with_symbol(skuDetails.getPrice());

        BeginProductPurchaseV2Task task = new BeginProductPurchaseV2Task();
        task.set_listener(new BeginProductPurchaseV2TaskListener() {
            @Override
            public void BeginProductPurchaseV2OnResponse(BeginProductPurchaseV2ResponseBean responseBean) {
                try {
                    if (responseBean != null && responseBean.getHead() != null) {
                        String responseCode = responseBean.getHead().getResultCode();
                        if (responseCode.startsWith("S")) {
                            // 購入開始の登録に成功したので購入フローを起動
                            boolean success = billingClientLifecycle.launchInAppPurchaseFlow(parentActivity, skuDetails);
                            if (!success) {
                                parentActivity.showError(parentActivity.getString(R.string.eachtime_purchase_purchase_failed), new ErrorDialog.OnButtonClickListener() {
                                    @Override
                                    public void onCloseButtonClick(ErrorDialog dialog) {
                                        checkResultListener.checkResult(CheckResultFalse);
                                    }
                                });
                            }
                        } else {
                            // 購入開始の登録エラー
                            String message = parentActivity.getString(R.string.eachtime_purchase_validate_game_purchase_failed);
                            // A rejected begin request shows an alert only. checkResultListener is
                            // not called.
                            parentActivity.showAlert(message);
                        }
                    } else {
                        //	見るからにレスポンスが正常でないなら弾く
                        String message = parentActivity.getString(R.string.eachtime_purchase_validate_game_purchase_failed_response_null);
                        parentActivity.showAlert(message);
                    }
                } catch (Exception e) {
                    // エラーを発信
                    Timber.e(e,"BeginProductPurchaseV2OnResponse");
                    parentActivity.showError(e);
                } finally {
                    // The flag is cleared even after the Google Play flow is launched, so it
                    // guards only the begin request. onPurchaseSucceeded sets it again when the
                    // purchase arrives.
                    isRequesting = false;
                    parentActivity.hideProgressDialog();
                }
            }

            @Override
            public void BeginProductPurchaseV2OnException(Exception exception) {
                // Exception and maintenance here show a dialog without calling
                // checkResultListener.
                parentActivity.hideProgressDialog();
                isRequesting = false;
                parentActivity.showError(exception);
            }

            @Override
            public void BeginProductPurchaseV2OnMaintenance(BaseResponseBean responseBean) {
                parentActivity.hideProgressDialog();
                isRequesting = false;
                parentActivity.showMaintain(responseBean);
            }
        });
        task.execute(requestBean);
    }

}
