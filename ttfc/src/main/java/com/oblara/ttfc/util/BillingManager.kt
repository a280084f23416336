/*
 * Runs a Google Play Billing purchase for MainActivity and checks its receipt with the app's
 * server before the purchase is acknowledged. queryProductDetails connects if needed, stores the
 * ProductParams and asks Play for product details. onProductDetailsResponse keeps the first result
 * and launches the purchase flow; for subscriptions it first looks up owned subscriptions to add
 * upgrade or downgrade parameters. A successful purchase reaches onPurchasesUpdated, which records
 * it in notAcknowledgePurchaseList, saves the params in SharedPreferences and sends the token to
 * the receipt API. API results come back as EventBus events: one-time purchases are acknowledged
 * at once, while subscriptions are acknowledged when a ProfileApi result arrives. Paths that end a
 * purchase call terminateWithError or terminateWithPurchaseSuccess, which notify the activity and
 * clear the shared per-purchase state.
 */
package com.oblara.ttfc.util

import android.content.DialogInterface
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.AppPurchaseApi
import com.oblara.ttfc.data.api.ProfileApi
import com.oblara.ttfc.data.response.AppPurchaseErrorModel
import com.oblara.ttfc.data.response.AppPurchaseResponseModel
import com.oblara.ttfc.data.response.ProfileResponseModel
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.fragment.CommonDialogFragment
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the product-details and purchases-query callbacks itself and receives receipt and
 * profile API results through EventBus subscriptions, so registerEventBus must be called before a
 * purchase for those results to arrive.
 */
class BillingManager(val activity: MainActivity) : ProductDetailsResponseListener,
    PurchasesResponseListener, AppPurchaseApi.OnResultEvent, ProfileApi.OnResultEvent {
    /**
     * Null until initBillingClient and again after releaseBillingClient; most calls use safe
     * calls, so with a null client they silently do nothing.
     */
    private var billingClient: BillingClient? = null
    /**
     * Details from the latest product query; onPurchasesUpdated uses its productId as the key into
     * notAcknowledgePurchaseList.
     */
    private var productDetails: ProductDetails? = null
    /**
     * Params of the purchase in progress, set in queryProductDetails and cleared by both terminate
     * methods; its isSubs picks the subscription or one-time branch in launchBillingFlow and the
     * flag passed to onSuccessPurchase.
     */
    private var productParams: ProductParams? = null
    /**
     * Purchases sent to the receipt API and not yet finished, keyed by product id string; an
     * existing entry stops onQueryPurchasesResponse from sending the same product code again, and
     * onAppPurchaseResult looks entries up by result.productId.
     */
    private val notAcknowledgePurchaseList = mutableMapOf<String, Purchase>()
    /**
     * Read when the billing setup fails with the account message; public so a caller can suppress
     * the toast for one failure.
     */
    var isShowSetupGoogleAccountMessage = true
    /**
     * Counts receipt API failures for the current purchase; both terminate methods reset it to
     * zero.
     */
    private var apiRetryCount = 0

    /**
     * Declares the same two callbacks that this manager invokes on the activity when a purchase
     * ends.
     */
    interface BillingManagerListener {
        fun onError()

        fun onSuccessPurchase(isSubs: Boolean)
    }

    /**
     * productCode is the Play product id used in queries; productId and contentType are nullable
     * integers passed through to the receipt API and persisted so a later unacknowledged purchase
     * can be matched back to them.
     */
    data class ProductParams(
        val isSubs: Boolean,
        val productId: Int?,
        val productCode: String,
        val contentType: Int?
    )

    /**
     * Wrapper stored in SharedPreferences; a null list is treated as empty when a new entry is
     * added.
     */
    data class ProductParamsList(val list: List<ProductParams>?)

    /**
     * Gson mapping of Purchase.originalJson; only productId and purchaseToken are read in this
     * class.
     */
    data class OriginalJson(
        @SerializedName("orderId") val orderId: String,
        @SerializedName("packageName") val packageName: String,
        @SerializedName("productId") val productId: String,
        @SerializedName("purchaseTime") val purchaseTime: Long,
        @SerializedName("purchaseState") val purchaseState: Int,
        @SerializedName("purchaseToken") val purchaseToken: String,
        @SerializedName("quantity") val quantity: Int,
        @SerializedName("autoRenewing") val autoRenewing: Boolean?,
        @SerializedName("acknowledged") val acknowledged: Boolean
    )

    /**
     * Posted on EventBus after a subscription receipt is accepted, right after the paid-member
     * flag is set.
     */
    object ReloadMyPageEvent

    /**
     * Uses the activity as the client's purchase listener and enables pending purchases; it does
     * not connect, which startBillingConnection or queryProductDetails does later.
     */
    fun initBillingClient() {
        billingClient = BillingClient.newBuilder(activity).setListener(activity)
            .enablePendingPurchases()
            .build()
    }

    /**
     * The connection is ended only when the client is ready, but the reference is always dropped,
     * so initBillingClient is needed before any further billing call.
     */
    fun releaseBillingClient() {
        if (billingClient?.isReady == true) {
            billingClient?.endConnection()
        }
        billingClient = null
    }

    /**
     * The guard avoids the exception EventBus throws when the same subscriber is registered twice.
     */
    fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Pairs with registerEventBus; once unregistered, receipt and profile results no longer reach
     * this object.
     */
    fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * connected runs only on an OK setup result; the default is a no-op, used when only the
     * connection itself is wanted.
     */
    fun startBillingConnection(connected: () -> Unit = {}) {
        if (billingClient == null) {
            Logger.e("billingClient is null")
            return
        }

        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    connected()
                } else {
                    // Every failed setup is tracked with its response code and debug message
                    // before the message is examined.
                    TrackingLogManager.track(
                        "ストア接続失敗/$responseCode/${billingResult.debugMessage}",
                        "ストア接続失敗",
                        listOf(responseCode.toString(), billingResult.debugMessage)
                    )

                    // Google アカウント未設定時はメッセージを表示する
                    if (billingResult.debugMessage == "Google Play In-app Billing API version is less than 3") {
                        // For this message the purchase is not terminated, so the activity gets no
                        // onError; either the toast is shown, or, when it was suppressed, the flag
                        // is re-armed so the next such failure shows it.
                        if (isShowSetupGoogleAccountMessage) {
                            // runOnUiThread makes sure the toast is created on the main thread
                            // whichever thread delivers the setup result.
                            activity.runOnUiThread {
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.setup_your_google_account_message),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            isShowSetupGoogleAccountMessage = true
                        }
                    } else {
                        Logger.e("startBillingConnection: responseCode=${billingResult.responseCode}, message=${billingResult.debugMessage}")
                        // Any other setup failure ends the purchase and clears its state.
                        terminateWithError()
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                Logger.i("startBillingConnection: Billing connection disconnected")
                // Reconnects without a callback, so an operation waiting on the lost connection is
                // not resumed, only the connection is restored.
                startBillingConnection()
            }
        })
    }

    fun queryProductDetails(productParams: ProductParams) {
        // With no client, startBillingConnection just logs and returns, so nothing happens; when
        // merely disconnected it connects and calls this method again once setup is OK. A client
        // in CONNECTING state goes straight on to the query.
        if (billingClient == null || billingClient?.connectionState == BillingClient.ConnectionState.DISCONNECTED) {
            startBillingConnection {
                queryProductDetails(productParams)
            }
            return
        }

        // Stored before the async query so the later callbacks know which product and type are
        // being bought.
        this.productParams = productParams

        val queryProductDetailsParamsBuilder = QueryProductDetailsParams.newBuilder()
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        // isSubs decides the product type; a wrong type makes Play return an empty list, which
        // onProductDetailsResponse treats as an error.
        val productType =
            if (productParams.isSubs) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productParams.productCode)
                .setProductType(productType)
                .build()
        )
        val queryProductDetailsParams = queryProductDetailsParamsBuilder.setProductList(productList)
        Logger.i("queryProductDetailsAsync")
        // The result is delivered to onProductDetailsResponse on this object.
        billingClient?.queryProductDetailsAsync(queryProductDetailsParams.build(), this)
    }

    fun queryPurchaseAsync() {
        // Two separate queries, so onQueryPurchasesResponse runs once for subscriptions and once
        // for one-time products.
        billingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                .build(), this
        )
        billingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                .build(), this
        )
    }

    fun queryPurchaseAsyncInApp() {
        // Only one-time products are re-checked here, so subscriptions are not picked up by this
        // call.
        billingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                .build(), this
        )
    }

    fun queryPurchaseHistoryAsync(listener: PurchaseHistoryResponseListener) {
        // Only subscription history is queried and the result goes to the caller's listener, not
        // to this object.
        billingClient?.queryPurchaseHistoryAsync(
            QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                .build(), listener
        )
    }

    /**
     * Not an override: the client's purchase listener is the activity, so this runs only when
     * called from outside. Only an OK code with a non-empty list proceeds, and only the first
     * purchase in the list is handled.
     */
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            // Copied to a local so the null check smart-casts for the rest of the method.
            val productParams = productParams
            if (productParams == null) {
                Logger.e("onPurchasesUpdated: productParamsがnull")
                terminateWithError()
                return
            }

            // Without product details there is no key for the pending-purchase map, so the
            // purchase is abandoned with an error.
            val productId = productDetails?.productId
            if (productId == null) {
                Logger.e("onPurchasesUpdated: productDetailsがnull")
                terminateWithError()
                return
            }

            purchases.firstOrNull()?.let {
                TrackingLogManager.track(
                    "購入状態更新/${productParams.productCode}/${it.purchaseToken}",
                    "購入状態更新",
                    listOf(productParams.productCode, it.purchaseToken)
                )
                // Details were queried by productCode, so this key normally equals the productCode
                // that onQueryPurchasesResponse checks, which stops it from sending the same
                // receipt twice.
                notAcknowledgePurchaseList[productId] = it

                // 実データ保持
                val productParamsList = SharedPreferencesManager.getProductParamsList()
                // The params are persisted so a later purchases query can recover productId and
                // contentType for a receipt still unacknowledged.
                val list = productParamsList.list?.toMutableList()

                // Deduplicated on both code and id; for example, the same code with a different
                // productId is added as a second entry.
                val result = list?.firstOrNull {
                    it.productCode == productParams.productCode && it.productId == productParams.productId
                }
                if (result == null) {
                    // With no stored list, a new list holding only this entry is saved.
                    val addList = list?.apply {
                        add(productParams)
                    } ?: mutableListOf(productParams)
                    val newList: ProductParamsList = ProductParamsList(addList)
                    SharedPreferencesManager.updateProductParamsList(activity, newList)
                }

                // apiに送信
                ApiManager.requestAppPurchase(
                    productParams.productId,
                    productParams.contentType,
                    productParams.productCode,
                    it.purchaseToken
                )
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A user cancel ends the purchase the same way as any other failure.
            Logger.e("onPurchasesUpdated: responseCode=${billingResult.responseCode}, message=${billingResult.debugMessage}")
            terminateWithError()
        } else {
            Logger.e("onPurchasesUpdated: responseCode=${billingResult.responseCode}, message=${billingResult.debugMessage}")
            terminateWithError()
        }
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // An OK result with no details means Play knows no such product, so the purchase ends
            // here.
            if (productDetailsList.isEmpty()) {
                Logger.e("onProductDetailsResponse: Found empty ProductDetails. Check to see if the Products you requested are correctly published in the Google Play Console.")
                terminateWithError()
                return
            }

            // Only the first details entry is used; one product is requested per query.
            productDetails = productDetailsList[0]
            launchBillingFlow()
        } else {
            Logger.i("onProductDetailsResponse: responseCode=${billingResult.responseCode}, message=${billingResult.debugMessage}")
            terminateWithError()
        }
    }

    /**
     * The response code is not checked; every unacknowledged purchase in the list is processed and
     * acknowledged ones are skipped.
     */
    override fun onQueryPurchasesResponse(
        billingResult: BillingResult, purchases: MutableList<Purchase>
    ) {
        Logger.d("onQueryPurchasesResponse: $purchases")

        // すべての未承認レシートに承認行為をおこなう
        for (purchase in purchases) {
            if (!purchase.isAcknowledged) {
                // 実データ保持
                val productParamsList = SharedPreferencesManager.getProductParamsList()

                val json = purchase.originalJson
                // Gson throws if the JSON does not match, which would stop the loop.
                val originalInfo = parseToOriginalJsonParams(json)

                TrackingLogManager.track(
                    "未承認レシート取得/${originalInfo.productId}/${originalInfo.purchaseToken}",
                    "未承認レシート取得",
                    listOf(originalInfo.productId, originalInfo.purchaseToken)
                )

                // Matched on productCode only, and the first stored entry with that code wins.
                val productParams: ProductParams? =
                    productParamsList.list?.find { it.productCode == originalInfo.productId }
                val productCode: String?

                if (productParams != null) {
                    val productId = productParams.productId
                    val contentType = productParams.contentType
                    productCode = productParams.productCode

                    // A product already in the map is being handled by the current purchase, so
                    // the receipt is not sent again.
                    if (notAcknowledgePurchaseList[productCode] == null) {
                        notAcknowledgePurchaseList[productCode] = purchase

                        ApiManager.requestAppPurchase(
                            productId, contentType, productCode, purchase.purchaseToken
                        )
                    } else {
                        // 購入処理中
                        Logger.d("onQueryPurchasesResponse: 購入処理実行中")
                    }
                } else {
                    // An unknown product is sent without productId or contentType and is not put
                    // in the map, so its API result is only logged in onAppPurchaseResult.
                    ApiManager.requestAppPurchase(
                        null, null, originalInfo.productId, purchase.purchaseToken
                    )
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onAppPurchaseResult(result: AppPurchaseResponseModel) {
        TrackingLogManager.track(
            "アプリ内購入呼び出し完了/${result.productId}/${result.receipt}",
            "アプリ内購入呼び出し完了",
            listOf(result.productId, result.receipt)
        )

        // The lookup uses the product id echoed back by the API; without a matching entry the
        // purchase is neither acknowledged nor terminated.
        val purchase = notAcknowledgePurchaseList[result.productId]
        if (purchase != null) {
            val originalInfo = parseToOriginalJsonParams(purchase.originalJson)
            // Subscriptions are not acknowledged here: the entry stays in the map and is
            // acknowledged later in onProfileResult.
            if (isSubs(originalInfo.productId)) {
                // 有料会員になるので、状態を更新しマイページをリロードする
                SharedPreferencesManager.paidMemberFlag = true
                EventBus.getDefault().post(ReloadMyPageEvent)
            } else if (!purchase.isAcknowledged) {
                // Success for one-time products is reported from the acknowledgement callback, not
                // here.
                acknowledgePurchases(purchase)
            } else {
                Logger.i("onPurchasesUpdated: already isAcknowledged.")
                terminateWithPurchaseSuccess()
            }
        } else {
            Logger.e("onAppPurchaseResult: パラメータ保持失敗 productId=${result.productId}")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onAppPurchaseError(result: AppPurchaseErrorModel) {
        // 3回を超えてレシート検証に失敗した場合にはエラー終了させる
        apiRetryCount++
        if (apiRetryCount > 3 || result.errorCode == "193_ERR_00505") {
            terminateWithError()
        } else {
            val dialog = CommonDialogFragment.getInstance(
                activity.getString(R.string.retry_api_dialog_title),
                activity.getString(R.string.retry_api_dialog_message),
                null,
                activity.getString(R.string.retry_api_dialog_positive_button),
                false
            )
            // Only the positive button resends, reusing the fields from the error model; any other
            // button does nothing here.
            dialog.listener = (object : CommonDialogFragment.CommonDialogListener {
                override fun onDialogClick(dialog: DialogInterface?, which: Int, tag: String?) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        Logger.d("レシート検証API再試行 再試行回数：${apiRetryCount}")
                        ApiManager.requestAppPurchase(
                            result.productId,
                            result.contentType,
                            result.productCode,
                            result.receipt
                        )
                    }
                }
            })
            // Shown through the activity under the retry tag.
            activity.showDialogFragment(dialog, DialogTags.RETRY_API)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onProfileResult(result: ProfileResponseModel) {
        // Only the user's own profile is saved; null strings become empty and a null gender
        // becomes -1.
        if (result.myselfFlag) {
            SharedPreferencesManager.updateProfile(
                activity,
                result.name,
                result.memberId,
                result.joinDate ?: "",
                result.continuationDays ?: "",
                result.mailAddress ?: "",
                result.backgroundUrl ?: "",
                result.userIconUrl,
                result.iconUrl ?: "",
                result.badgeUrl ?: "",
                result.selfIntroduction ?: "",
                result.favoriteProductionFlag,
                result.gender ?: -1,
                result.birthday ?: "",
                result.prefectures ?: "",
                result.myselfFlag,
                result.needAccountDelFlag,
                result.paidMemberFlag,
                result.favoriteFlag,
                result.billingType,
                result.bnidLinkFlag,
                result.mainDeviceFlag,
                result.billingPossibleFlag,
                result.nameNotSetFlag
            )
        }

        // サブスクリプションのレシート承認を行う
        val subscriptionResponses = notAcknowledgePurchaseList.filter {
            // Filtering returns a new map, so the terminate methods can clear the original while
            // the loop below runs.
            val originalInfo = parseToOriginalJsonParams(it.value.originalJson)
            isSubs(originalInfo.productId)
        }

        // With no subscription entries nothing happens, so profile results that are not part of a
        // purchase have no billing effect.
        for (purchases in subscriptionResponses.values) {
            if (!purchases.isAcknowledged) {
                acknowledgePurchases(purchases)
            } else {
                Logger.i("onPurchasesUpdated: already isAcknowledged.")
                terminateWithPurchaseSuccess()
            }
        }
    }

    private fun launchBillingFlow() {
        // A client that is not ready is only logged; the method still goes on to build and launch
        // the flow.
        if (billingClient?.isReady == false) {
            Logger.e("launchBillingFlow: BillingClient is not ready")
        }

        productDetails?.let { productDetail ->
            val productDetailsParamsList =
                if (productDetail.productType == BillingClient.ProductType.SUBS) {
                    // A subscription flow needs an offer token; the first offer is always used.
                    val offerToken = productDetail.subscriptionOfferDetails!![0].offerToken
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetail).setOfferToken(offerToken).build()
                    )
                } else {
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetail).build()
                    )
                }

            // アカウントハッシュ化
            val accountId = hashWithSHA256(SharedPreferencesManager.memberId.toString())

            // The builder stays unbuilt so the subscription branch can still add update params
            // before launching.
            val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setObfuscatedAccountId(accountId)

            // Local function so the launch can happen inside the async owned-subscription
            // callback, after any update params are set.
            fun launchBillingClient() {
                billingClient?.launchBillingFlow(
                    activity, billingFlowParamsBuilder.build()
                )
                // サブスクリプション課金ダイアログ表示
                TrackingLogManager.track(
                    "サブスクリプション購入ダイアログ表示", "サブスクリプション購入ダイアログ表示"
                )
            }

            // サブスク時
            if (productParams?.isSubs == true) {
                // 既存のサブスクリプションをチェック(アップグレード、ダウングレード処理を作成する)
                billingClient?.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(productDetail.productType)
                        .build()
                )
                { billingResult, purchases ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
                        // Only the two known plans switch: owning monthly and buying yearly adds
                        // the old token with prorated charging, and owning yearly and buying
                        // monthly adds it with deferred replacement. Any other pair launches a
                        // plain purchase, judged by the first product of the first owned
                        // subscription.
                        if (purchases[0].products[0] == "membership1month_001") {
                            if (productDetail.productId == "membership1year_001") {
                                // 月額課金から年額課金へのアップグレード
                                Logger.d("月額課金から年額課金へのアップグレード")
                                val updateBuilder =
                                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                        .setOldPurchaseToken(purchases[0].purchaseToken)
                                        .setSubscriptionReplacementMode(
                                            BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_PRORATED_PRICE
                                        )
                                        .build()
                                // Mutates the shared builder that launchBillingClient builds from.
                                billingFlowParamsBuilder.setSubscriptionUpdateParams(updateBuilder)
                            }
                        } else if (purchases[0].products[0] == "membership1year_001") {
                            if (productDetail.productId == "membership1month_001") {
                                // 年額課金から月額課金へのダウングレード
                                Logger.d("年額課金から月額課金へのダウングレード")
                                val updateBuilder =
                                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                        .setOldPurchaseToken(purchases[0].purchaseToken)
                                        .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.DEFERRED)
                                        .build()
                                billingFlowParamsBuilder.setSubscriptionUpdateParams(updateBuilder)
                            }
                        }
                    } else if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                        // A failed query ends the purchase; an OK query with no owned
                        // subscriptions falls through and launches a new purchase.
                        Logger.e("launchBillingFlow: responseCode=${billingResult.responseCode}, message=${billingResult.debugMessage}")
                        terminateWithError()
                        return@queryPurchasesAsync
                    }

                    launchBillingClient()
                }
            } else {
                // One-time products launch at once, without the owned-purchase check.
                billingClient?.launchBillingFlow(
                    activity, billingFlowParamsBuilder.build()
                )

                TrackingLogManager.track(
                    "都度課金購入ダイアログ表示/${productDetail.productId}/${productDetail.title}/${productDetail.name}",
                    "都度課金購入ダイアログ表示",
                    listOf(productDetail.productId, productDetail.title, productDetail.name)
                )
            }
        } ?: run {
            // Reached when productDetails is null; the purchase ends with an error.
            Logger.e("launchBillingFlow: productDetails is null")
            terminateWithError()
        }
    }

    private fun acknowledgePurchases(purchase: Purchase?) {
        // A null or already acknowledged purchase does nothing here and ends neither way.
        if (purchase != null && !purchase.isAcknowledged) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                    .build()

            // The branch follows the purchaseState captured before the call; billingResult is only
            // read in the error log.
            billingClient?.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                when (purchase.purchaseState) {
                    Purchase.PurchaseState.PURCHASED -> {
                        terminateWithPurchaseSuccess()
                    }
                    // A pending purchase calls neither terminate method, so its state stays in
                    // place.
                    Purchase.PurchaseState.PENDING -> {
                        // not purchased
                    }
                    else -> {
                        // unspecified state
                        Logger.e("acknowledgePurchases: responseCode=${billingResult.responseCode}, message=${billingResult.debugMessage}")
                        terminateWithError()
                    }
                }
            }
        }
    }

    /**
     * The activity is told first, then all per-purchase state is cleared so the next purchase
     * starts fresh.
     */
    fun terminateWithError() {
        Logger.e("terminateWithError")
        activity.onError()
        productDetails = null
        productParams = null
        notAcknowledgePurchaseList.clear()
        apiRetryCount = 0
    }

    private fun terminateWithPurchaseSuccess() {
        Logger.i("terminateWithPurchaseSuccess")
        // isSubs must be read before productParams is cleared below; after that it would report
        // false.
        activity.onSuccessPurchase(productParams?.isSubs == true)
        productDetails = null
        productParams = null
        notAcknowledgePurchaseList.clear()
        apiRetryCount = 0
    }

    private fun isSubs(productId: String): Boolean {
        // Only these two product ids count as subscriptions.
        return when (productId) {
            "membership1month_001" -> true

            "membership1year_001" -> true

            else -> false
        }
    }

    private fun parseToOriginalJsonParams(input: String): OriginalJson {
        Logger.d("parseToOriginalJsonParams: $input")

        // A new Gson instance is created on every call.
        val gson = Gson()
        return gson.fromJson(input, OriginalJson::class.java)
    }

    // SHA-256ハッシュ関数
    private fun hashWithSHA256(input: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val hash = digest.digest(input.toByteArray(StandardCharsets.UTF_8))
        // Signum 1 makes the digest read as a positive number, so no minus sign appears.
        val bigInt = BigInteger(1, hash)
        // Base-16 text drops leading zeros; for example, a digest starting with byte 0x0a gives 63
        // digits and the loop pads it back to 64.
        val hexString = StringBuilder(bigInt.toString(16))
        // 64文字になるまで先頭にゼロを追加
        while (hexString.length < 64) {
            hexString.insert(0, '0')
        }
        return hexString.toString()
    }
}
