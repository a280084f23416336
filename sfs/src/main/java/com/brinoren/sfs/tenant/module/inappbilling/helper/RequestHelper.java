/*
 * Static entry points that turn in-app billing data into request beans and start the matching
 * server API task. Every method follows one pattern: build a bean, attach the caller's listener,
 * then start the task, so results arrive only through that listener and no method returns
 * anything. Two methods start a subscription-status check whose wrapper class is picked by the
 * iab_use_dummy boolean resource. The others report subscriptions, downgrades and product
 * purchases, or fetch a flexible HTML URL. Nothing is kept between calls.
 */
package com.brinoren.sfs.tenant.module.inappbilling.helper;

import android.content.Context;
import android.os.AsyncTask;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.libapi.bean.request.BeginProductPurchaseRequestBean;
import com.brinoren.sfs.libapi.bean.request.FlexHtmlUrlRequestBean;
import com.brinoren.sfs.libapi.bean.request.NotifyProductPurchaseRequestBean;
import com.brinoren.sfs.libapi.bean.request.NotifySubscriptionRequestBean;
import com.brinoren.sfs.libapi.bean.request.SubscriptionStatusInAppRequestBean;
import com.brinoren.sfs.libapi.bean.request.annual.NotifyDowngradeSubscriptionRequestBean;
import com.brinoren.sfs.libapi.task.BeginProductPurchaseTask;
import com.brinoren.sfs.libapi.task.FlexHtmlUrlTask;
import com.brinoren.sfs.libapi.task.NotifyProductPurchaseTask;
import com.brinoren.sfs.libapi.task.NotifySubscriptionTask;
import com.brinoren.sfs.libapi.task.annual.NotifyDowngradeSubscriptionTask;
import com.brinoren.sfs.libapi.task.listener.BeginProductPurchaseTaskListener;
import com.brinoren.sfs.libapi.task.listener.FlexHtmlUrlTaskListener;
import com.brinoren.sfs.libapi.task.listener.NotifyProductPurchaseTaskListener;
import com.brinoren.sfs.libapi.task.listener.NotifySubscriptionTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libapi.task.listener.anuual.NotifyDowngradeSubscriptionTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.data.FlexHtmlModuleId;
import com.brinoren.sfs.tenant.module.inappbilling.api.DummySubscriptionStatusInAppTaskWrapper;
import com.brinoren.sfs.tenant.module.inappbilling.api.SubscriptionStatusInAppTaskWrapper;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import timber.log.Timber;

public class RequestHelper {
    /**
     * Starts a subscription-status request with an empty bean. The listener gets the result, and
     * pListener gets progress callbacks; both are set on the wrapper before it is started.
     */
    public static void checkSubscriptionStatusInAppRequestBean(Context context, SubscriptionStatusInAppTaskListener listener, SubscriptionStatusInAppTaskWrapper.ProgressListener pListener){
        SubscriptionStatusInAppRequestBean bean = new SubscriptionStatusInAppRequestBean();

        SubscriptionStatusInAppTaskWrapper subscriptionStatusInAppTask = null;
        // When the iab_use_dummy resource is true, the Dummy wrapper is built from the context
        // alone. Otherwise the real wrapper is also given the default subscription status cache
        // interval, in milliseconds, from the tenant Property.
        if (context.getResources().getBoolean(R.bool.iab_use_dummy)) {
            subscriptionStatusInAppTask = new DummySubscriptionStatusInAppTaskWrapper(context);
        } else {
            subscriptionStatusInAppTask = new SubscriptionStatusInAppTaskWrapper(context, Property.getDefaultSubscriptionStatusCacheIntervalTimeMillis());
        }
        subscriptionStatusInAppTask.setListener(listener);
        subscriptionStatusInAppTask.setProgressListener(pListener);
        // AsyncTask instances are started through New Relic's AsyncTaskInstrumentation.execute,
        // and anything else through its own execute. Every method in this class ends with this
        // same branch.
        if (!(subscriptionStatusInAppTask instanceof AsyncTask)) {
            subscriptionStatusInAppTask.execute(bean);
        }else{
            AsyncTaskInstrumentation.execute(subscriptionStatusInAppTask, bean);
        }
    }

    /**
     * Reports a live Purchase, taking the package id and receipt JSON from the purchase itself.
     */
    public static void transactNotifySubscription(Purchase purchase, NotifySubscriptionTaskListener listener) {
        NotifySubscriptionRequestBean bean = new NotifySubscriptionRequestBean();
        // The fully qualified libapi Property is needed because the plain name Property already
        // refers to the imported tenant core class.
        bean.setOs_type(com.brinoren.sfs.libapi.core.Property.getOsType());
        bean.setPackage_id(purchase.getPackageName());
        // Only the first SKU is sent. An empty SKU list would throw IndexOutOfBoundsException
        // here, before any task starts.
        bean.setProduct_id(purchase.getSkus().get(0));
        bean.setReceipt(purchase.getOriginalJson());

        NotifySubscriptionTask task = new NotifySubscriptionTask();
        task.setListener(listener);

        if (!(task instanceof AsyncTask)) {
            task.execute(bean);
        }else{
            AsyncTaskInstrumentation.execute(task, bean);
        }
    }

    /**
     * Variant for callers that already hold the receipt text. It sends a user id instead of a
     * package id, and the strings go into the bean unchanged.
     */
    public static void transactNotifySubscription(String productId, String userId, String receipt, NotifySubscriptionTaskListener listener) {
        NotifySubscriptionRequestBean bean = new NotifySubscriptionRequestBean();
        bean.setOs_type(com.brinoren.sfs.libapi.core.Property.getOsType());
          bean.setProduct_id(productId);
          bean.setUser_id(userId);
          bean.setReceipt(receipt);

        NotifySubscriptionTask task = new NotifySubscriptionTask();
        task.setListener(listener);

        if (!(task instanceof AsyncTask)) {
            task.execute(bean);
        }else{
            AsyncTaskInstrumentation.execute(task, bean);
        }
    }

    /**
     * Variant for a history record. It is reported with this app's own package name from the
     * context rather than a name read from the record, and again only its first SKU is sent.
     */
    public static void transactNotifySubscription(Context context, PurchaseHistoryRecord purchase, NotifySubscriptionTaskListener listener) {
        NotifySubscriptionRequestBean bean = new NotifySubscriptionRequestBean();
        bean.setOs_type(com.brinoren.sfs.libapi.core.Property.getOsType());
        bean.setPackage_id(context.getPackageName());
        bean.setProduct_id(purchase.getSkus().get(0));
        bean.setReceipt(purchase.getOriginalJson());

        NotifySubscriptionTask task = new NotifySubscriptionTask();
        task.setListener(listener);

        if (!(task instanceof AsyncTask)) {
            task.execute(bean);
        }else{
            AsyncTaskInstrumentation.execute(task, bean);
        }
    }

    /**
     * Sends only the product and package ids for a downgrade, through its own task and listener
     * types; no receipt is attached.
     */
    public static void transactNotifyDowngradeSubscription(String productId, String packageId, NotifyDowngradeSubscriptionTaskListener listener){
        NotifyDowngradeSubscriptionRequestBean bean = new NotifyDowngradeSubscriptionRequestBean();
        bean.setOs_type(com.brinoren.sfs.libapi.core.Property.getOsType());
        bean.setProduct_id(productId);
        bean.setPackage_id(packageId);

        NotifyDowngradeSubscriptionTask task = new NotifyDowngradeSubscriptionTask();
        task.setListener(listener);

        if (!(task instanceof AsyncTask)) {
            task.execute(bean);
        }else{
            AsyncTaskInstrumentation.execute(task, bean);
        }

    }

    /**
     * Opens a product purchase on the server with the product code, currency and both price forms;
     * the listener receives the task's response.
     */
    public static void beginProductPurchase(int productsCd, String priceWithSymbol, float price, String currency, BeginProductPurchaseTaskListener listener) {
        BeginProductPurchaseRequestBean bean = new BeginProductPurchaseRequestBean();
        bean.setOs_type(com.brinoren.sfs.libapi.core.Property.getOsType());
        bean.setProducts_cd(productsCd);
        // 価格(記号付き)
        bean.setPriceWithSymbol(priceWithSymbol);
        // 価格
        bean.setPrice(price);
        bean.setCurrency(currency);

        BeginProductPurchaseTask task = new BeginProductPurchaseTask();
        task.setListener(listener);

        if (!(task instanceof AsyncTask)) {
            task.execute(bean);
        }else{
            AsyncTaskInstrumentation.execute(task, bean);
        }
    }

    /**
     * Reports a completed product purchase under the caller's order number, with every receipt
     * field taken from the one Purchase object.
     */
    public static void transactNotifyProductPurchase(String orderNo, Purchase purchase, NotifyProductPurchaseTaskListener listener) {
        NotifyProductPurchaseRequestBean bean = new NotifyProductPurchaseRequestBean();
        // 注文番号
        bean.setOrder_no(orderNo);
        // 購入時の購入レシート情報
        bean.setReceipt(purchase.getOriginalJson());
        // 購入アプリのパッケージ名
        bean.setPackage_name(purchase.getPackageName());
        // 購入トークン
        bean.setReceipt_key(purchase.getPurchaseToken());

        NotifyProductPurchaseTask task = new NotifyProductPurchaseTask();
        task.setListener(listener);

        if (!(task instanceof AsyncTask)) {
            task.execute(bean);
        }else{
            AsyncTaskInstrumentation.execute(task, bean);
        }
    }
    /**
     * The module id sent and logged is String.valueOf(type), which is type.toString(), or the text
     * "null" when type is null.
     */
    public static void loadFlexHtmlUrl(FlexHtmlModuleId type, FlexHtmlUrlTaskListener listener){
        FlexHtmlUrlRequestBean bean = new FlexHtmlUrlRequestBean();
        Timber.d("requestGetFlexHtmlUrl: module_id=%s", String.valueOf(type));

        bean.setModule_id(String.valueOf(type));

        FlexHtmlUrlTask task = new FlexHtmlUrlTask();
        task.setListener(listener);

        if (!(task instanceof AsyncTask)) {
            task.execute(bean);
        }else{
            AsyncTaskInstrumentation.execute(task, bean);
        }
    }
    /**
     * Same flow as checkSubscriptionStatusInAppRequestBean, except that the bean's bnid is set to
     * 1. Keep the two in step when changing the wrapper choice or the listener wiring.
     */
    public static void checkBNIDSubscriptionStatusInAppRequestBean(Context context, SubscriptionStatusInAppTaskListener listener, SubscriptionStatusInAppTaskWrapper.ProgressListener pListener){
        SubscriptionStatusInAppRequestBean bean = new SubscriptionStatusInAppRequestBean();
        bean.setBnid(1);
        SubscriptionStatusInAppTaskWrapper subscriptionStatusInAppTask = null;
        if (context.getResources().getBoolean(R.bool.iab_use_dummy)) {
            subscriptionStatusInAppTask = new DummySubscriptionStatusInAppTaskWrapper(context);
        } else {
            subscriptionStatusInAppTask = new SubscriptionStatusInAppTaskWrapper(context, Property.getDefaultSubscriptionStatusCacheIntervalTimeMillis());
        }
        subscriptionStatusInAppTask.setListener(listener);
        subscriptionStatusInAppTask.setProgressListener(pListener);
        if (!(subscriptionStatusInAppTask instanceof AsyncTask)) {
            subscriptionStatusInAppTask.execute(bean);
        }else{
            AsyncTaskInstrumentation.execute(subscriptionStatusInAppTask, bean);
        }
    }
}
