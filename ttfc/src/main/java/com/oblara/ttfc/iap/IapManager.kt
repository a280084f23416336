/*
 * Runs the Amazon Appstore in-app purchase flow and picks which store installed the app. A
 * successful purchase sends its receipt ID, the Amazon user ID, productCode and termSku to the
 * server through ApiManager. The server's answer comes back over EventBus on the main thread. On
 * success the receipt is marked fulfilled with Amazon, the profile is requested, and once the
 * profile arrives MainActivity is told the purchase succeeded. On server errors a retry dialog is
 * shown, up to a limit, before MainActivity is told of the error. registerEventBus must be called
 * first, or the @Subscribe methods never receive results.
 */
package com.oblara.ttfc.iap

import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import com.amazon.device.iap.PurchasingListener
import com.amazon.device.iap.PurchasingService
import com.amazon.device.iap.model.FulfillmentResult
import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.ProductType
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.amazon.device.iap.model.Receipt
import com.amazon.device.iap.model.UserData
import com.amazon.device.iap.model.UserDataResponse
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.R
import com.oblara.ttfc.StoreType
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.AppPurchaseApi
import com.oblara.ttfc.data.api.ProfileApi
import com.oblara.ttfc.data.response.AppPurchaseErrorModel
import com.oblara.ttfc.data.response.AppPurchaseResponseModel
import com.oblara.ttfc.data.response.ProfileResponseModel
import com.oblara.ttfc.ui.activity.MainActivity
import com.oblara.ttfc.ui.fragment.CommonDialogFragment
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IapManager (val activity: MainActivity) :
    PurchasingListener, AppPurchaseApi.OnResultEvent, ProfileApi.OnResultEvent {

    interface IapListener {
        fun onSuccessPurchase()
        fun onError()
        fun onPurchaseUpdatesResponse(receipts: MutableList<Receipt>)
    }

    data class ProductParams(
        val productCode: String,
        val termSku: String
    )

    /**
     * Set by the caller before a purchase is started; sendAmazonInAppPurchaseReceipt reads both
     * when a purchase succeeds, so stale values from an earlier purchase would be sent if they are
     * not updated.
     */
    var productCode = ""
    var termSku = ""

    /**
     * Filled from user-data and purchase-updates callbacks and set to null when those responses
     * carry no user data; forwarded to the server with each receipt.
     */
    var amazonUserId: String? = null
    /**
     * Collects receipts across the pages of one purchase-updates query; getPurchaseUpdates clears
     * it so pages from an earlier query are not mixed in.
     */
    private val updatedReceipts: MutableList<Receipt> = ArrayList()

    /**
     * Counts consecutive server errors for the current purchase; both terminate methods reset it
     * to 0.
     */
    private var apiRetryCount: Int = 0

    /**
     * The isRegistered check keeps a second call from registering the same subscriber twice, which
     * EventBus rejects.
     */
    fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Clearing must come before the request, because onPurchaseUpdatesResponse appends every page
     * to this list; passing true asks Amazon for the full history instead of only changes since
     * the last query.
     */
    fun getPurchaseUpdates() {
        updatedReceipts.clear()
        PurchasingService.getPurchaseUpdates(true)
    }

    override fun onUserDataResponse(response: UserDataResponse) {
        // User Data
        val userData: UserData? = response.userData
        amazonUserId = userData?.userId

        when (response.requestStatus) {
            UserDataResponse.RequestStatus.SUCCESSFUL -> {
            }
            else -> {
            }
        }
    }

    override fun onProductDataResponse(response: ProductDataResponse) {
        when (response.requestStatus) {
            ProductDataResponse.RequestStatus.SUCCESSFUL -> {
            }
            ProductDataResponse.RequestStatus.FAILED,
            ProductDataResponse.RequestStatus.NOT_SUPPORTED -> {

            }
        }
    }

    override fun onPurchaseResponse(response: PurchaseResponse) {
        when (response.requestStatus) {
            PurchaseResponse.RequestStatus.SUCCESSFUL -> {
                // 取引情報レシートをサーバーに送信
                val receipt = response.receipt
                // Only the SUCCESSFUL status sends anything to the server; all other statuses end
                // here without notifying MainActivity.
                sendAmazonInAppPurchaseReceipt(receipt)
            }
            PurchaseResponse.RequestStatus.ALREADY_PURCHASED -> {
            }
            PurchaseResponse.RequestStatus.INVALID_SKU,
            PurchaseResponse.RequestStatus.NOT_SUPPORTED,
            PurchaseResponse.RequestStatus.FAILED -> {
            }
        }
    }

    override fun onPurchaseUpdatesResponse(response: PurchaseUpdatesResponse) {
        Logger.d("onPurchaseUpdatesResponse")

        val userData: UserData? = response.userData
        amazonUserId = userData?.userId

        // Receipts are appended before the status is checked, so a failed page still hands over
        // whatever earlier pages delivered.
        updatedReceipts.addAll(response.receipts)

        when (response.requestStatus) {
            PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL -> {
                // Paging: while hasMore is true the next page is requested with false (continue,
                // not restart), and MainActivity is called only once, after the last page.
                // MainActivity receives this same list object, so a later getPurchaseUpdates call
                // clears it.
                if (response.hasMore()) {
                    PurchasingService.getPurchaseUpdates(false)
                } else {
                    // All unfulfilled purchases are in this response
                    activity.onPurchaseUpdatesResponse(updatedReceipts)
                }
            }
            PurchaseUpdatesResponse.RequestStatus.FAILED,
            PurchaseUpdatesResponse.RequestStatus.NOT_SUPPORTED -> {
                // On failure MainActivity still gets a callback, with only the receipts gathered
                // so far, possibly none.
                activity.onPurchaseUpdatesResponse(updatedReceipts)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onAppPurchaseResult(result: AppPurchaseResponseModel) {
        // サーバーへ送信成功後、Amazon側へレシート履行を通知
        // Amazon側が提供するSDKメソッド: notifyFulfillmentメソッド にてレシートID送信
        // notifyFulfillment(String,FulfillmentResult)の第一引数はAmazonから受け取ったレシートID
        PurchasingService.notifyFulfillment(result.receipt, FulfillmentResult.FULFILLED)

        // レシートサーバー送信後にプロフィールAPIを叩いて、購入終了
        ApiManager.requestProfile(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onAppPurchaseError(result: AppPurchaseErrorModel) {
        // The counter is increased before the test. Starting from 0, errors one to three show the
        // retry dialog (count 1, 2, 3), and the fourth error makes it 4, which is greater than 3
        // and ends the purchase with an error.
        if (++apiRetryCount > 3) {
            // 再試行回数上限に達したら終了処理
            terminateWithError()
        } else {
            // 再試行ダイアログ表示
            val message = activity.getString(R.string.retry_api_dialog_message)
            val retryApiDialog = CommonDialogFragment.getInstance(
                activity.getString(R.string.retry_api_dialog_title),
                message,
                null,
                activity.getString(R.string.retry_api_dialog_positive_button),
                false
            )
            retryApiDialog.listener = object : CommonDialogFragment.CommonDialogListener {
                override fun onDialogClick(di: DialogInterface?, which: Int, tag: String?) {
                    // Dismissing the dialog any other way sends no request, so the flow waits with
                    // no further callback.
                    if (DialogInterface.BUTTON_POSITIVE == which) {
                        // 再試行
                        Logger.d("レシート検証API再試行 再試行回数：$apiRetryCount")
                        // The retry resends the product and receipt fields that the error model
                        // carries. Its result comes back through onAppPurchaseResult or
                        // onAppPurchaseError again, so the counter keeps rising across retries.
                        ApiManager.requestAppPurchase(
                            result.productId,
                            result.contentType,
                            result.productCode,
                            result.receipt
                        )
                    }
                }
            }
            activity.showDialogFragment(retryApiDialog, DialogTags.RETRY_API)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onProfileResult(result: ProfileResponseModel) {
        // Profile data is saved only when it describes the current user; null text fields are
        // stored as empty strings and a null gender as -1. Success is reported either way.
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
                result.nameNotSetFlag,
            )
        }
        // 課金購入終了
        terminateWithPurchaseSuccess()
    }

    /**
     * Amazonアプリストア 課金購入後処理
     * ユーザーIDとレシートIDをサーバーに送信
     */
    private fun sendAmazonInAppPurchaseReceipt(receipt: Receipt) {
        Logger.d("sendAmazonInAppPurchaseReceipt")

        // The two leading nulls leave the first two request parameters empty for Amazon purchases;
        // the result arrives later through onAppPurchaseResult or onAppPurchaseError.
        ApiManager.requestAppPurchase(null, null, productCode, receipt.receiptId, amazonUserId, termSku)
    }

    /**
     * Amazonアプリストア 過去取引済みの課金レシートをサーバーに送信
     */
    private fun sendAmazonInAppPurchaseUpdatesReceipts(receipts: List<Receipt>) {
        Logger.d("sendAmazonInAppPurchaseUpdatesReceipts: receiptsSize=${receipts.size}")
        if (receipts.isNotEmpty()) {
            for (receipt in receipts) {
                if (receipt.termSku != null) {
                    ApiManager.requestAppPurchase(null, null, receipt.sku, receipt.receiptId, amazonUserId, receipt.termSku)
                }
                if (receipt.productType == ProductType.SUBSCRIPTION) {
                    saveReceipt(receipt)
                }
            }
        }
    }

    /**
     * 課金購入終了（エラー）
     */
    private fun terminateWithError() {
        Logger.e("terminateWithError")

        // MainActivity is notified first and the counter is reset afterwards, so the next purchase
        // starts with the full three retries.
        activity.onError()

        // カウンターリセット
        apiRetryCount = 0
    }

    /**
     * 課金購入終了（成功）
     */
    private fun terminateWithPurchaseSuccess() {
        Logger.i("terminateWithPurchaseSuccess")

        activity.onSuccessPurchase()

        // カウンターリセット
        apiRetryCount = 0
    }

    fun saveReceipt(receipt: Receipt) {
    }

    companion object {
        /**
         * アプリがインストールされたストアを判定
         */
        @Throws(PackageManager.NameNotFoundException::class)
        fun checkStore(context: Context): StoreType {
            // Android 11 (API 30) and later use getInstallSourceInfo, which throws
            // NameNotFoundException for an unknown package; that is why the method declares
            // @Throws. Older versions use the deprecated getInstallerPackageName.
            val installerPackageName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
            // A null installer, for example when the app was sideloaded, counts as an unsupported
            // store.
            if (installerPackageName == null) {
                return StoreType.NOT_SUPPORTED_STORE
            }
            // Amazon is matched by prefix, so any installer package starting with its domain
            // counts. Google Play needs an exact match, and anything else is unsupported.
            return if (installerPackageName.startsWith(StoreType.AMAZON_APPSTORE.domain)) {
                StoreType.AMAZON_APPSTORE
            } else if (StoreType.GOOGLE_PLAY.domain == installerPackageName) {
                StoreType.GOOGLE_PLAY
            } else {
                StoreType.NOT_SUPPORTED_STORE
            }
        }
    }
}
