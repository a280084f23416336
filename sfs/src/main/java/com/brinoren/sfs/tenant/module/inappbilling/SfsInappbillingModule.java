/*
 * Runs in-app subscription and item purchases. It owns one shared BillingClientLifecycle for the
 * Google path and a MemberRegistrationPurchase for the Amazon path, and turns their results into
 * calls on a listener the caller supplies. Activities call onCreate (or createAmazonIAP) first and
 * onDestroy when done. The module counts them in a weak map and stops the billing client once the
 * last one is gone. startAction uses an action code to choose between loading inventory,
 * restoring, or opening the purchase, membership or restore screens. Inventory results come back
 * through onLoadedInventory, and outcome notifications go through helpers that post to a
 * main-thread Handler.
 */
package com.brinoren.sfs.tenant.module.inappbilling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.Receipt;
import com.android.billingclient.api.Purchase;
import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.exception.ErrorResponseException;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;
import com.brinoren.sfs.tenant.module.inappbilling.activity.InappPurchaseFlowActivity;
import com.brinoren.sfs.tenant.module.inappbilling.activity.SubscriptionFlowActivity;
import com.brinoren.sfs.tenant.module.inappbilling.amazon.MemberRegistrationPurchase;
import com.brinoren.sfs.tenant.module.inappbilling.api.SubscriptionStatusInAppTaskWrapper;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.inappbilling.lib.BillingClientLifecycle;
import com.brinoren.sfs.tenant.module.inappbilling.lib.InappPurchaseFlowController;
import com.brinoren.sfs.tenant.module.inappbilling.lib.SubscriptionFlowController;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.WeakHashMap;

import timber.log.Timber;

/**
 * callingActivity is the screen the last check or restore started from, and the not-purchased flow
 * reports to it or launches from it. onPurchaseListener is the listener given to startAction and
 * gets most outcome calls. subscriptionPurchaseListener is read separately by the Amazon callbacks
 * and the subscription notify methods. mainHandler is created only by the onCreate call that
 * builds the billing client, or by createAmazonIAP, and every launch and notify method needs it.
 */
public class SfsInappbillingModule extends SfsBaseModule implements BillingClientLifecycle.OnLoadedInventoryListener {

    /**
     * 課金チェックを行う内部Activityの参照。startActionの際に設定される。
     */
    private WeakReference<Activity> callingActivity;
    /**
     * 起動中のActivityの参照保持用。SubscriptionHelperが１インスタンスなら管理しなくて良い。
     */
    private WeakHashMap<Activity, Void> weakActivityMap = new WeakHashMap<>();
    /**
     * サブスクリプションActivityからの復帰後に課金チェックを行う際に使う
     */
    private BillingClientLifecycle billingClientLifecycle;
    /**
     * サブスクリプションリスナ
     */
    private OnSubscriptionPurchaseListener subscriptionPurchaseListener;
    /**
     * マルチスレッド対応
     */
    private Handler mainHandler;
    /**
     * 課金通知リスナー
     */
    private OnPurchaseListener onPurchaseListener = null;
    /**
     * アクティビティ呼び出し用場合分け　Subscription用
     */
    public static int ACTION_LAUNCH_FLOW_PURCHASE_SUBSCRIPTION = 2;

    /**
     * Amazon購入復帰ボタン用
     */
    private MemberRegistrationPurchase memberRegistrationPurchase;

    /**
     *  SubscriptionFlowActivity呼び出し用場合分け
     */
    public static int ACTION_RESTORE_SUBSCRIPTION = 3;

    /**
     *  TobeMemberActivity呼び出し用場合分け
     */
    public static int ACTION_TO_BE_MEMBER = 4;

    /**
     * InappPurchaseActivityActivity呼び出し用場合分け
     */
    public static int ACTION_PURCHASE_ITEM = 5;

    /**
     * InappPurchaseActivityActivity呼び出し用場合分け
     */
    public static int ACTION_LAUNCH_FLOW_PURCHASE_ITEM = 6;

    /**
     *  RestoreActivity呼び出し用場合分け
     */
    public static int ACTION_RESTORE_START = 7;

    /**
     *  コンストラクタ
     */
    public SfsInappbillingModule() {
        super();
        // Resource lookups use the context inherited from the base module. Any failure here is
        // only printed, so the module is still built but its title and icons may be unset.
        try {
            this.signature = SfsModuleSignature.Inappbilling;
            this.title = ResourceHelper.getString(context, R.string.module_name_fanfeed);
            this.iconOffImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_vod_off);
            this.iconOnImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_vod_on);
            this.iconSelectorResourceId = R.drawable.selector_icon_module_vod;
            setIsShowMenu(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * サブスクリプションのチェック処理を開始します。
     *
     * @param context      コンテキスト
     * @param onPurchaseListener
     */
    public void startAction(final Context context, OnSubscriptionPurchaseListener onPurchaseListener) {
        // The listener is stored before dispatch so that onLoadedInventory, which fires later,
        // reports to it.
        this.onPurchaseListener = onPurchaseListener;

        // Without a billing client (before onCreate or after the last onDestroy) the progress
        // listener is not forwarded, but the stored listener is still kept for the notify helpers.
        if (null != billingClientLifecycle) {
            billingClientLifecycle.setSubscriptionStatusInAppProgressListener(onPurchaseListener);
        }
        // ACTION_DEFAULT starts an inventory load, and its result arrives in onLoadedInventory.
        startAction(context, ACTION_DEFAULT);
    }

    /**
     * サブスクリプションのリストア処理を開始します。
     *
     * @param context      コンテキスト
     * @param onPurchaseListener
     * @param action 未使用
     */
    public void startAction(final Context context, OnSubscriptionPurchaseListener onPurchaseListener, int action) {
        this.onPurchaseListener = onPurchaseListener;

        if (null != billingClientLifecycle) {
            billingClientLifecycle.setSubscriptionStatusInAppProgressListener(onPurchaseListener);
        }
        // The action argument is not read. This overload always runs the restore path, which calls
        // onRestoreStart for a RestoreOnSubscrptionListener and then loads inventory directly.
        startAction(context, ACTION_RESTORE_SUBSCRIPTION);

    }

    /**
     * 商品の購入処理を開始します。
     *
     * @param context コンテキスト
     */
    public void startAction(final Context context, int itemCode, String productId, String title, final OnProductPurchaseListener onPurchaseListener) {
        // Arguments are packed by position: productId, title, -1 for both day counts, then the
        // listener. The array goes to the three-argument startAction overload with itemCode as its
        // action code, so whatever reads the array depends on this order.
        Object[] params = new Object[5];
        params[0] = productId;
        params[1] = title;
        params[2] = -1;
        params[3] = -1;
        params[4] = onPurchaseListener;
        startAction(context, itemCode, params);
    }

    /**
     * 商品の購入処理を開始します。
     *
     * @param context コンテキスト
     * @param day1    days
     * @param day2    days
     */
    public void startAction(final Context context, int itemCode, String productId, String title, int day1, int day2, boolean isLive, final OnProductPurchaseListener onPurchaseListener) {
        Timber.d("startAction: code=%d, sku=%s, title=%s, day1=%d, day2=%d, isLive=%s", itemCode, productId, title, day1, day2, String.valueOf(isLive));

        // The product listener is stored so notifyOnPurchaseSucceeded(InappPurchaseFlowActivity)
        // can cast it back to OnProductPurchaseListener.
        this.onPurchaseListener = onPurchaseListener;
        // The screen launch is posted to the main thread, so mainHandler must already exist from
        // onCreate or createAmazonIAP.
        launchFlowPurchaseItem(context, itemCode, productId, title, day1, day2, isLive);
    }

    /**
     * 上記させたい処理に応じて呼出します。
     *
     * @param context コンテキスト
     * @param action  動作モード
     */
    @Override
    public void startAction(final Context context, int action) {
        Timber.d("startAction: context=%s, action=%d", context, action);

        // This check sits outside the try block, so a non-Activity context throws to the caller.
        // Every later exception in this method is caught and only printed.
        if (!(context instanceof Activity)) {
            throw new RuntimeException("context must be Activity.");
        }
        try {
            if (action == ACTION_DEFAULT) {
                // Held weakly so handleNotPurchasedFlow can later report to this screen or launch
                // from it without keeping the screen alive.
                callingActivity = new WeakReference<>((Activity) context);

                // This is thrown inside the try, so the catch below prints it and the method
                // returns without loading anything.
                if (null == billingClientLifecycle) {
                    throw new RuntimeException("onCreate(), onDestroy() must be call from activity.");
                }
                // Google Ver.
                billingClientLifecycle.loadInventoryAsync();
            }

            else if (action == ACTION_LAUNCH_FLOW_PURCHASE_SUBSCRIPTION) {
                // Reached from launchFlowPurchaseSubscription, which posts this call to the main
                // thread with the remembered callingActivity.
                Intent activityIntent = SubscriptionFlowActivity.createIntent(context);
                context.startActivity(activityIntent);
            }

            else if (action == ACTION_TO_BE_MEMBER) {
                Intent activityIntent = TopActivity.createTobeMemberIntent(context);
                context.startActivity(activityIntent);
            }

            else if (action == ACTION_PURCHASE_ITEM) {
                // 何もしない
            }

            else if (action == ACTION_RESTORE_START) {
                Intent activityIntent = TopActivity.createRestoreIntent(context);
                context.startActivity(activityIntent);
            }

            else if (action == ACTION_RESTORE_SUBSCRIPTION) {

                // The restore path also records the calling screen, because a restore that finds
                // no subscription reports onPurchaseFailed against it.
                callingActivity = new WeakReference<>((Activity) context);
                // onRestoreStart fires before the billing client check, so a restore listener
                // receives it even when the load below is then skipped.
                if(onPurchaseListener != null && onPurchaseListener instanceof RestoreOnSubscrptionListener){
                    ((RestoreOnSubscrptionListener)onPurchaseListener).onRestoreStart();
                }

                if (null == billingClientLifecycle) {
                    throw new RuntimeException("onCreate(), onDestroy() must be call from activity.");
                }
                // Google Ver.
                billingClientLifecycle.directLoadInventoryAsync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * サブスクリプションタイトルのセット
     *
     * @param id サブスクリプションId
     */
    public void setSubscriptionId(String id) {
        // Ignored while no billing client exists, so this must be called after onCreate for the ID
        // to take effect.
        if (null != billingClientLifecycle) {
            billingClientLifecycle.setSubscriptionId(id);
        }
    }

    /**
     * サブスクリプションタイトル(yearly)のセット
     *
     * @param id サブスクリプションIdofYear
     */
    public void setSubscriptionIdOfYear(String id) {
        // Same rule as setSubscriptionId: dropped silently before onCreate or after the last
        // onDestroy.
        if (null != billingClientLifecycle) {
            billingClientLifecycle.setSubscriptionIdOfYear(id);
        }
    }

    /**
     * ライブラリのメソッド、onCreate()から呼び出されます。
     *
     * @param activity Activity/Fragmentクラスのメインスレッドから呼び出します。
     */
    public void onCreate(Activity activity, BillingClientLifecycle.StartCheckListener listener) {
        Timber.d("onCreate: before weakActivityMap.size()=%d", weakActivityMap.size());
        //
        // サブスクリプションIdの取得
        //   Moduleの設定より
        final String subscriptionId = Property.getSubscriptionId();
        // The yearly ID is pushed to the client only when it is non-null and non-empty.
        final String subscriptionIdOfYear = Property.getSubscriptionIdOfYear();
        final String base64PublicKey = context.getString(R.string.iab_base64_public_key);

        // The client is built once and shared by all registered activities. The inventory listener
        // and the handler are set up only on the first onCreate, or the first one after the last
        // onDestroy. Later calls reuse what exists.
        if (null == billingClientLifecycle) {

            Timber.d("onCreate: IabWrapper initialize: subscriptionId=%s", subscriptionId);
            Timber.d("onCreate: IabWrapper initialize: base64encodedpublickey=%s", base64PublicKey);

            billingClientLifecycle = BillingClientLifecycle.getInstance(activity.getApplicationContext());
            if(null != subscriptionIdOfYear && 0 < subscriptionIdOfYear.length()){
                billingClientLifecycle.setSubscriptionIdOfYear(subscriptionIdOfYear);
            }
            // This registration is how loadInventoryAsync and directLoadInventoryAsync results
            // reach onLoadedInventory.
            billingClientLifecycle.setOnLoadedInventoryListener(this);
            mainHandler = new Handler(Looper.getMainLooper());
        }
        //start
        billingClientLifecycle.start(listener);

        // Each registered activity keeps the client alive until onDestroy. Putting the same
        // activity twice leaves one entry, so a single onDestroy releases it. Weak keys mean the
        // map itself does not keep a finished activity in memory.
        weakActivityMap.put(activity, null);

        Timber.d("onCreate: after weakActivityMap.size()=%d, put=%s", weakActivityMap.size(), activity.toString());
    }
    /**
     * リスナーなしでonCreateを呼び出します。
     * @param activity
     */
    public void onCreate(Activity activity) {
        // A null StartCheckListener is passed straight through to start.
        onCreate(activity,null);
    }

    /**
     * ライブラリのメソッド、onDestroy()から呼び出されます。
     *
     * @param activity Activity/Fragmentのメインスレッドから呼び出します。
     */
    public void onDestroy(final Activity activity) {
        Timber.d("onDestroy: before weakActivityMap.size()=%d", weakActivityMap.size());

        // Activityの参照を保持しているので明示削除。
        weakActivityMap.remove(activity);
        Timber.d("onDestroy: after weakActivityMap.size()=%d removed=%s", weakActivityMap.size(), activity);

        // Only when no registered activity remains is the client stopped and dropped. isEnabled
        // then reports false until the next onCreate fetches a client again through getInstance.
        // mainHandler is kept.
        if (weakActivityMap.size() == 0) {
            Timber.d("onDestroy: IabWrapper dispose.");

            if (null != billingClientLifecycle) {
                billingClientLifecycle.stop();
            }
            billingClientLifecycle = null;
        }
    }

    /**
     *  SubscriptionFlowActivityからの呼び出し
     *
     * @param activity
     */
    public void onDestroySubscriptionFlowActivity(final SubscriptionFlowActivity activity){
        Timber.d("onDestroySubscriptionFlowActivity");
        if(null != this.billingClientLifecycle) {

            // The purchase-finished listener stays in place when the stored listener is a product
            // listener. Otherwise it is cleared, so finished-purchase callbacks no longer reach
            // the closing subscription screen.
            if (onPurchaseListener instanceof OnProductPurchaseListener) {

            }else {
                this.billingClientLifecycle.setOnPurchaseFinishedListener(null);
            }
        }
    }

    /**
     * InappPurchaseFlowActivityActivityからの呼び出し
     *
     * @param activity
     */
    public void onDestroyInappPurchaseFlowActivity(final InappPurchaseFlowActivity activity) {
        Timber.d("onDestroyInappPurchaseFlowActivity");
        if (null != this.billingClientLifecycle) {

            // Same rule as for the subscription screen: the finished listener is cleared unless
            // the stored listener is an OnProductPurchaseListener.
            if (onPurchaseListener instanceof OnProductPurchaseListener) {

            } else {
                this.billingClientLifecycle.setOnPurchaseFinishedListener(null);
            }
        }
    }

    /// ** リスナー&アプリケーションフロー
    public SubscriptionFlowController createSubscriptionFlowController(BillingClientLifecycle.OnPurchaseFinishedListener purchaseFinishedListener) {
        // The controller shares the single billing client, so it can only be created between
        // onCreate and the last onDestroy.
        if (null == this.billingClientLifecycle) {
            throw new IllegalStateException("This method must be called after onCreate().");
        }
        // This replaces any earlier finished listener, so only the caller of the most recently
        // created controller receives purchase results.
        this.billingClientLifecycle.setOnPurchaseFinishedListener(purchaseFinishedListener);
        // The stored listener is cast to OnSubscriptionPurchaseListener. The last startAction must
        // therefore have stored a subscription listener or null; a product listener throws
        // ClassCastException here.
        return new SubscriptionFlowController(this.billingClientLifecycle, (OnSubscriptionPurchaseListener) onPurchaseListener);
    }

    public InappPurchaseFlowController createInappPurchaseFlowController(BillingClientLifecycle.OnPurchaseFinishedListener purchaseFinishedListener) {
        if (null == this.billingClientLifecycle) {
            throw new IllegalStateException("This method must be called after onCreate().");
        }
        this.billingClientLifecycle.setOnPurchaseFinishedListener(purchaseFinishedListener);
        // The mirror of the subscription case: the stored listener must be an
        // OnProductPurchaseListener or null for this cast to succeed.
        return new InappPurchaseFlowController(this.billingClientLifecycle, (OnProductPurchaseListener) onPurchaseListener);

    }

    /**
     * BillingClientLifecycle.OnLoadedInventoryListener
     * @param purchases
     */
    @Override
    public void onLoadedInventory(List<Purchase> purchases) {
        Timber.d("onLoadedInventory: %s", purchases);

        // With a null list the decision rests only on the client's purchased flag. A true flag is
        // reported as already purchased, and anything else goes to the not-purchased flow.
        if (purchases == null) {
            if (isSubscriptionPurchased()) {
                notifyOnAlreadyPurchased();
            }else{
                handleNotPurchasedFlow();
            }

        } else {

            //
            // サブスクリプションの購入済レシートがある
            if(isSubscriptionPurchased()){

                Timber.d("Try restore subscription.");

                // The monthly subscription purchase is looked up first and the yearly one only as
                // a fallback. If neither matches, this method makes no listener call at all.
                Purchase purchase = billingClientLifecycle.getSubscriptionPurchase(purchases);
                if(null == purchase){
                    purchase = billingClientLifecycle.getSubscriptionOfYearPurchase(purchases);
                }

                Timber.d("purchase: %s", purchase);
                if(null != purchase) {
                    // After handing the purchase to the client, this method reports nothing
                    // further itself.
                    billingClientLifecycle.tryNotifySubscription(purchase);
                }
            }else{
                // Purchases were loaded but no subscription is flagged. A restore listener gets
                // onPurchaseFailed, and any other listener is sent to the subscription purchase
                // screen.
                handleNotPurchasedFlow();
            }
        }

    }

    @Override
    public void onLoadedInventoryMaintenance(String message) {
        Timber.d("onLoadedInventoryMaintenance");
        // Routed through the main-thread notify helper, so onMaintenance runs on the UI thread.
        notifyOnMaintenance(message);
    }

    @Override
    public void onLoadedInventoryException(Exception e) {
        Timber.e(e, "onLoadedInventoryException");
        // Store-loading exceptions reach the listener's onException the same way, on the main
        // thread.
        notifyOnException(e);
    }

    /**
     * SubscriptionFlowActivityを起動する
     */
    private void launchFlowPurchaseSubscription() {

        // Posted so the screen starts on the main thread whichever thread calls in. The runnable
        // reads callingActivity when it runs, so startAction must have recorded it before this
        // point.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                startAction(callingActivity.get(), SfsInappbillingModule.ACTION_LAUNCH_FLOW_PURCHASE_SUBSCRIPTION);
            }
        });
    }

    /**
     * InappPurchaseFlowActivityを起動する
     */
    private void launchFlowPurchaseItem(final Context context, final int itemCode, final String productId, final String title, final int day1, int day2, boolean isLive) {

        // The arguments are captured in the runnable, so the launch uses the values given at call
        // time even though it runs later on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Timber.d("launchFlowPurchaseItem: %s, productId=%s, title=%s, day1=%d, day2=%d, isLive=%s", context, productId, title, day1, day2, String.valueOf(isLive));

                Intent activityIntent = InappPurchaseFlowActivity.createIntent(context, itemCode, productId, title, day1, day2, isLive);
                context.startActivity(activityIntent);
            }
        });
    }

    /**
     * Inappbillingモジュール有効
     *
     * @return
     */
    public boolean isEnabled() {
        // True between the first onCreate and the last onDestroy. createAmazonIAP on its own does
        // not make it true.
        return null != billingClientLifecycle;
    }

    /**
     * コントロールリスナ
     */
    public interface OnPurchaseListener {
        /**
         * 購入済通知
         */
        void onAlreadyPurchased();

        /**
         * 予期せぬ例外エラー
         *
         * @param cause 例外
         */
        void onException(final Exception cause);

        /**
         * メンテナンス
         *
         * @param message ユーザ向けメッセージ
         */
        void onMaintenance(final String message);
    }

    /**
     * サブスクリプションリスナ
     */
    public static abstract class RestoreOnSubscrptionListener implements SfsInappbillingModule.OnRestoreSubscriptionListener {

        /**
         * 商品ステータスを取得したイベントに実行します。
         * 最新の情報を取得する為、チェック中を表示するならここでtrue、
         * 完了を表すならfalseにしてトグルにします。
         */
        @Override
        public void onCheckSubscriptionStarted() {
            // By default this only logs; override it to show a checking indicator.
            Timber.d("onCheckSubscriptionStarted");
        }

        /**
         * 商品ステータス取得に失敗した時やonAlreadyPurchasedやonPurchaseSucceededが
         * 完了した時に呼び出されます。
         */
        @Override
        public void onCheckSubscriptionFinished() {
            // Override it to hide the indicator that onCheckSubscriptionStarted showed.
            Timber.d("onCheckSubscriptionFinished");
        }

        /**
         * 購入済の場合は購入成功としているが、再度の購入画面や処理は行わない、
         * ということを想定している。
         * 購入済の場合のとりうる動きとしては、以下のすべてを想定。
         * (1) 購入成功とみなす
         * (2) 購入できないメッセージを出す
         */
        @Override
        public void onAlreadyPurchased() {
            Timber.d("onAlreadyPurchased");
            // An existing subscription is treated as a success with no activity, so a subclass's
            // onPurchaseSucceeded must accept null.
            onPurchaseSucceeded(null);
        }

        @Override
        public void onPurchaseCanceled(Activity activity) {
            // Cancel and failure only log by default. For a restore listener,
            // handleNotPurchasedFlow routes the not-purchased case to onPurchaseFailed with the
            // calling activity, which may already be null.
            Timber.d("onPurchaseCanceled");

        }

        @Override
        public void onPurchaseFailed(Activity activity) {
            Timber.d("onPurchaseFailed");
        }

        @Override
        public void onRestoreStart() {
            // Called by startAction at the start of ACTION_RESTORE_SUBSCRIPTION, before inventory
            // is loaded and before the billing client is checked.
            Timber.d("onRestoreStart");
        }

        @Override
        public void onRestoreFinish() {
            Timber.d("onRestoreFinish");
        }
    }

    /**
     * Listener at Subscription
     */
    public static abstract class SimpleOnSubscriptionListener implements OnSubscriptionPurchaseListener {
        /**
         * 商品ステータスを取得したイベントに実行します。
         * 最新の情報を取得する為、チェック中を表示するならここでtrue、
         * 完了を表すならfalseにしてトグルにします。
         */
        @Override
        public void onCheckSubscriptionStarted() {
            // Unlike RestoreOnSubscrptionListener, a listener of this type sends the not-purchased
            // case to the subscription purchase screen rather than to onPurchaseFailed.
            Timber.d("onCheckSubscriptionStarted");
        }

        /**
         * 商品ステータス取得に失敗した時やonAlreadyPurchasedやonPurchaseSucceededが
         * 完了した時に呼び出されます。
         */
        @Override
        public void onCheckSubscriptionFinished() {
            Timber.d("onCheckSubscriptionFinished");
        }

        /**
         * 購入済の場合は購入成功としているが、再度の購入画面や処理は行わない、
         * ということを想定している。
         * 購入済の場合のとりうる動きとしては、以下のすべてを想定。
         * (1) 購入成功とみなす
         * (2) 購入できないメッセージを出す
         */
        @Override
        public void onAlreadyPurchased() {
            Timber.d("onAlreadyPurchased");
            // Same mapping as the restore listener: already purchased becomes
            // onPurchaseSucceeded(null).
            onPurchaseSucceeded(null);
        }

        // 必須実装

        @Override
        public void onPurchaseCanceled(Activity activity) {
            Timber.d("onPurchaseCanceled");

        }

        @Override
        public void onPurchaseFailed(Activity activity) {
            Timber.d("onPurchaseFailed");
        }

    }

    /**
     * 購入リスナー
     */
    public interface OnProductPurchaseListener extends SfsInappbillingModule.OnPurchaseListener {
        /**
         * 購入失敗
         */
        void onPurchaseFailed(final Activity activity);

        /**
         * ユーザがキャンセル
         */
        void onPurchaseCanceled(final Activity activity);

        /**
         * 購入成功時とやや意味が異なります。
         * すべて購入済の場合はonAlreadyPurchasedになり購入済がない場合も購入完了後に
         * それほどはなれていないタイミングで呼び出されます。
         */
        void onPurchaseSucceeded(final Activity activity);
    }

    /**
     * サブスクリプションリスナー
     */
    public interface OnSubscriptionPurchaseListener extends SfsInappbillingModule.OnPurchaseListener, SubscriptionStatusInAppTaskWrapper.ProgressListener {

        /**
         * 購入失敗
         */
        void onPurchaseFailed(final Activity activity);

        /**
         * ユーザがキャンセル
         */
        void onPurchaseCanceled(final Activity activity);

        /**
         * 購入成功時とやや意味が異なります。
         * すべて購入済の場合はonAlreadyPurchasedになり購入済がない場合も購入完了後に
         * それほどはなれていないタイミングで呼び出されます。
         */
        void onPurchaseSucceeded(final Activity activity);
    }

    /**
     * The module's restore routing tests for the RestoreOnSubscrptionListener class, not this
     * interface. A class that implements this interface directly therefore gets no onRestoreStart
     * call and is handled like a plain subscription listener.
     */
    public interface OnRestoreSubscriptionListener extends OnSubscriptionPurchaseListener{
        void onRestoreStart();
        void onRestoreFinish();
    }

    /**
     * サブスクリプションが購入済みかどうか
     */
    public boolean isSubscriptionPurchased(){
        // Without a billing client the answer is false, and onLoadedInventory treats that as not
        // purchased.
        if(null != billingClientLifecycle){
            return billingClientLifecycle.isSubscriptionPurchased();
        }
        return false;
    }

    /**
     * サブスクリプション未購入の場合の制御
     */
    private void handleNotPurchasedFlow(){

        // A restore listener gets a failure against the calling screen instead of a purchase
        // screen. Any other listener, including null, leads to the subscription purchase flow
        // being launched.
        if(onPurchaseListener != null && onPurchaseListener instanceof RestoreOnSubscrptionListener){
            ((RestoreOnSubscrptionListener)onPurchaseListener).onPurchaseFailed(callingActivity.get());
        }else{
            launchFlowPurchaseSubscription();
        }
    }

    /**
     * Amazon Appstoreの課金処理を初期化します。
     */
    public void createAmazonIAP(Activity activity){

        // The Amazon activity is counted in the same map, so its onDestroy also counts toward
        // stopping the Google client.
        Timber.d("onCreate: before weakActivityMap.size()=%d", weakActivityMap.size());
        weakActivityMap.put(activity, null);

        // A fresh main-thread handler is created, which the notify and launch methods need even
        // when onCreate was never called.
        mainHandler = new Handler(Looper.getMainLooper());

        // Each call creates a new purchase helper, and the callbacks below read this module's
        // current listeners when they fire.
        memberRegistrationPurchase = new MemberRegistrationPurchase();
        memberRegistrationPurchase.setupIAPOnCreate(activity, new MemberRegistrationPurchase.MemberRegistrationListener() {
            @Override
            public void onPurchaseStart() {
            }

            @Override
            public void onPurchaseCompleted() {

                // Each terminal callback first ends the checking state on
                // subscriptionPurchaseListener, then reports the outcome through
                // onPurchaseListener's notify helpers.
                if(null != subscriptionPurchaseListener){
                    subscriptionPurchaseListener.onCheckSubscriptionFinished();
                }
                notifyOnAlreadyPurchased();
            }

            @Override
            public void onPurchaseErrorException(Exception e) {

                if(null != subscriptionPurchaseListener){
                    subscriptionPurchaseListener.onCheckSubscriptionFinished();
                }
                // A store error is handled as not purchased rather than being reported as an
                // exception.
                handleNotPurchasedFlow();

            }

            @Override
            public void onPurchaseErrorMaintenance(String message) {
                if(null != subscriptionPurchaseListener){
                    subscriptionPurchaseListener.onCheckSubscriptionFinished();
                }
                notifyOnMaintenance(message);
            }

            @Override
            public void onCheckPurchasedResponse(Receipt receipt) {
                // A null receipt means no subscription on the store side. A receipt is handed back
                // to the helper for member registration.
                if(null == receipt){
                    handleNotPurchasedFlow();
                }else{
                    //　会員登録処理
                    memberRegistrationPurchase.notifySubscription(receipt);
                }
            }

            @Override
            public void onProductDataResponse(List<Product> products) {

            }

            @Override
            public void onProductNotSupported() {

                if(null != subscriptionPurchaseListener){
                    subscriptionPurchaseListener.onCheckSubscriptionFinished();
                }
                // Builds an error response that carries the localized not-supported message, so
                // the listener receives it through onException as an ErrorResponseException.
                BaseResponseBean responseBean = new BaseResponseBean();
                responseBean.setHead(new BaseResponseBean.HeadAttr());
                responseBean.getHead().setMessage(context.getString(R.string.error_amazon_purchase_not_supported));

                ErrorResponseException e = new ErrorResponseException("",responseBean);
                notifyOnException(e);
            }

        });
    }
    private void checkSubscriptionStatusAmazon(final Context omoidePurchaseActivity){
        Timber.d("checkSubscriptionStatusAmazon");
        // The server is asked first. The checking state starts here, and the purchased, exception
        // and maintenance outcomes below end it.
        if(null != subscriptionPurchaseListener){
            subscriptionPurchaseListener.onCheckSubscriptionStarted();
        }
        RequestHelper.checkSubscriptionStatusInAppRequestBean(omoidePurchaseActivity, new SubscriptionStatusInAppTaskListener() {
            @Override
            public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean subscriptionStatusInAppResponseBean) {

                Timber.d("checkSubscriptionStatusAmazon subscriptionStatusInAppOnResponse");
                // When the response has no data, nothing further happens and no finished callback
                // is made.
                if(subscriptionStatusInAppResponseBean.getData() != null){


                    boolean isPurchase = false;
                    // An Mbtc value of 1 or 2 counts as purchased. Any other value, for example 0,
                    // falls through to the Amazon helper's own purchase check.
                    if(subscriptionStatusInAppResponseBean.getData().getMbtc().intValue() == 1 || subscriptionStatusInAppResponseBean.getData().getMbtc().intValue() == 2){
                        isPurchase = true;
                    }
                    if(isPurchase){
                        if(null != subscriptionPurchaseListener){
                            subscriptionPurchaseListener.onCheckSubscriptionFinished();
                        }
                        notifyOnAlreadyPurchased();
                    }else{

                        memberRegistrationPurchase.checkPurchased(omoidePurchaseActivity);

                        // 会員登録へ誘導する
                    }
                }

            }

            @Override
            public void subscriptionStatusInAppOnException(Exception e) {
                Timber.e( e,"checkSubscriptionStatusAmazon subscriptionStatusInAppOnException");
                // A failed server call is handled as not purchased, after ending the checking
                // state.
                subscriptionPurchaseListener.onCheckSubscriptionFinished();
                handleNotPurchasedFlow();

            }

            @Override
            public void subscriptionStatusInAppOnMentenance(BaseResponseBean baseResponseBean) {
                Timber.e("checkSubscriptionStatusAmazon subscriptionStatusInAppOnMentenance");
                subscriptionPurchaseListener.onCheckSubscriptionFinished();
                // The maintenance message shown to the user is taken from the response head.
                notifyOnMaintenance(baseResponseBean.getHead().getMessage());
            }
        },null);
    }

    /**
     * Listener方式のサブスクリプション購入成功通知Subscription
     */
    public void notifyOnPurchaseSucceeded(final SubscriptionFlowActivity activity){

        Timber.d("notifyOnPurchaseSucceeded");
        // The listener is read when the runnable runs, not when it is posted, so a listener
        // replaced in between receives the call.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(null != subscriptionPurchaseListener){
                    subscriptionPurchaseListener.onPurchaseSucceeded(activity);
                }
            }
        });
    }

    /**
     * Listener方式のサブスクリプション購入キャンセル通知Subscription
     */
    public void notifyOnPurchaseCanceled(final SubscriptionFlowActivity activity){

        Timber.d("notifyOnPurchaseCanceled");
        // Posted like the success notice, and it reaches subscriptionPurchaseListener rather than
        // onPurchaseListener.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(null != subscriptionPurchaseListener){
                    subscriptionPurchaseListener.onPurchaseCanceled(activity);
                }
            }
        });

    }

    /**
     * Listener方式の商品購入成功通知
     */

    public void notifyOnPurchaseSucceeded(final InappPurchaseFlowActivity activity) {

        Timber.d("notifyOnPurchaseSucceeded");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The stored listener is cast to OnProductPurchaseListener at run time, so this
                // requires that a product listener is still stored when the runnable runs.
                if (null != onPurchaseListener) {
                    ((OnProductPurchaseListener)onPurchaseListener).onPurchaseSucceeded(activity);
                }
            }
        });
    }


    /**
     * Listener方式以外、経由の購入済通知
     */
    void notifyOnAlreadyPurchased(){

        Timber.d("notifyOnAlreadyPurchased");
        // Each package-private notify helper posts to the main thread and does nothing when no
        // listener is stored at run time.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(null != onPurchaseListener){
                    onPurchaseListener.onAlreadyPurchased();
                }
            }
        });
    }
    /**
     * Listener方式以外のメンテナンス実行通知
     */
    void notifyOnMaintenance(final String message){

        Timber.d("notifyOnMaintenance");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The message is captured when posted, and the listener is read when the runnable
                // runs.
                if(null != onPurchaseListener){
                    onPurchaseListener.onMaintenance(message);
                }
            }
        });
    }
    /**
     * Listener方式以外の 例外通知
     */
    void notifyOnException(final Exception exception){

        Timber.d("notifyOnException");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The exception object is delivered unchanged, so ErrorResponseException from the
                // Amazon path reaches the listener with its response bean intact.
                if(null != onPurchaseListener){
                    onPurchaseListener.onException(exception);
                }
            }
        });
    }

}
