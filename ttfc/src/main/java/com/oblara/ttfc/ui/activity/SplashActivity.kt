/*
 * Runs the startup sequence: it gets a push token, then chains server calls through EventBus
 * results until it opens onboarding or the main screen and finishes itself. Each API is requested
 * through ApiManager and answered on the main thread by a subscriber method here. That method
 * stores the response through SharedPreferencesManager and sends the next request: initialize,
 * then device takeover if not yet done, then app parameters, push token and onboarding. The app
 * parameter step can stop the chain with an update dialog, and errors or maintenance show a dialog
 * whose button restarts from token creation. Two flags shared across callbacks stop the initialize
 * and push token requests from being sent twice while one is outstanding.
 */
package com.oblara.ttfc.ui.activity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.amazon.device.messaging.development.ADMManifest
import com.oblara.ttfc.DialogTags
import com.oblara.ttfc.PushType
import com.oblara.ttfc.R
import com.oblara.ttfc.data.api.ApiManager
import com.oblara.ttfc.data.api.AppParamApi
import com.oblara.ttfc.data.api.BaseApi
import com.oblara.ttfc.data.api.DeviceTakeOverApi
import com.oblara.ttfc.data.api.InitializeApi
import com.oblara.ttfc.data.api.OnboardingApi
import com.oblara.ttfc.data.api.PushTokenApi
import com.oblara.ttfc.data.database.DownloadUtil
import com.oblara.ttfc.data.response.AppParamResponseModel
import com.oblara.ttfc.data.response.DeviceTakeOverErrorModel
import com.oblara.ttfc.data.response.DeviceTakeOverResponseModel
import com.oblara.ttfc.data.response.ErrorResponseModel
import com.oblara.ttfc.data.response.InitializeResponseModel
import com.oblara.ttfc.data.response.MaintenanceResponseModel
import com.oblara.ttfc.data.response.OnboardingResponseModel
import com.oblara.ttfc.data.response.PushTokenResponseModel
import com.oblara.ttfc.ui.fragment.CommonDialogFragment
import com.oblara.ttfc.util.DeviceHelper
import com.oblara.ttfc.util.LinkUrl
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.NetworkChecker
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.StringUtils
import com.oblara.ttfc.util.TTFCAdmManager
import com.oblara.ttfc.util.TrackingLogManager
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements every result interface the startup chain needs, but subscriber methods only receive
 * events while the instance is registered between onCreate and onDestroy.
 */
class SplashActivity : AppCompatActivity(),
    TTFCAdmManager.AdmRegistrationListener,
    InitializeApi.OnResultEvent,
    DeviceTakeOverApi.OnResultEvent,
    AppParamApi.OnResultEvent,
    PushTokenApi.OnResultEvent,
    OnboardingApi.OnResultEvent,
    CommonDialogFragment.CommonDialogListener,
    BaseApi.OnResultResponse {

    /**
     * プッシュURL解析用ExtraKey
     */
    enum class ExtraKeys(val key: String) {
        /**
         * Extra holding the push type string; when it is absent, PushType.fromValue receives an
         * empty string.
         */
        TYPE("type"),
        /**
         * Extra holding the push link; onCreate tracks a notification open only when it is
         * present, and startNextActivity prefers it over the intent's data URI.
         */
        URL("transition")
    }

    /**
     * Token sent by requestPushToken. It is set by the Firebase listener or the ADM callbacks, or
     * to "dummy_token" when ADM is unavailable or fails, and stays empty until then.
     */
    private var token: String = ""
    /**
     * True from the push token request until its result or an error, so a second app parameter
     * result, for example after returning from the store, does not send another.
     */
    private var requestPushTokenCallFlag: Boolean = false
    /**
     * True while an initialize request is outstanding. The Firebase, ADM and ADM retry paths all
     * check it, and onInitializeResult and onErrorResult clear it.
     */
    private var requestInitializeCallFlag: Boolean = false
    /**
     * Set by showStore so onRestart can tell the user came back from the store and re-run the app
     * parameter check.
     */
    private var showStoreFlag: Boolean = false
    /**
     * Retry timer state for ADM registration, set by setAdmCheckTimer and reset by
     * clearAdmCheckTimer.
     */
    private var admRegistrationCheckRunnable: Runnable? = null
    private var handler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = getColor(R.color.background_color)
        // Registration must happen before any request below can post a result, because results
        // reach this class only through its subscriber methods.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        if (SharedPreferencesManager.isAmazonDevice) {
            // Amazon端末でのユーザエージェント設定
            Logger.d("isAmazonDevice")
            val userAgent = "webView.settings.userAgentString"
            SharedPreferencesManager.userAgent = userAgent
        } else {
            // グーグル端末でのユーザーエージェント設定
            Logger.d("notAmazonDevice")
            // A throwaway WebView supplies the default user agent string, and destroy releases it
            // right after the read.
            val webView = WebView(applicationContext)
            val userAgent = webView.settings.userAgentString
            SharedPreferencesManager.userAgent = userAgent
            webView.destroy()
        }

        // 古いダウンロード動画削除
        DownloadUtil.deleteOldDownloadedMovieDir(this)

        // プッシュ通知
        requestPushPermission()

        // プッシュ通知ステータスバーから来た場合
        intent.getStringExtra(ExtraKeys.URL.key)?.let { linkUrl ->
            // 詳細が必要なプッシュ通知
            val pushType = PushType.fromValue(intent.getStringExtra(ExtraKeys.TYPE.key) ?: "")
            // Parsed once and cast in each branch; if the link does not parse to the subtype that
            // branch expects, the safe cast gives null and nothing is tracked.
            val parsedLinkUrl = LinkUrl.parseToLinkUrl(linkUrl)
            Logger.d("プッシュ通知開封: url=$linkUrl pushType=$pushType")

            // Only tracking happens here; opening the link waits until startNextActivity passes
            // the same extra to MainActivity.
            when (pushType) {
                PushType.ARTICLES -> {
                    (parsedLinkUrl as? LinkUrl.Article)?.let {
                        TrackingLogManager.track(
                            "プッシュ通知開封/公式記事/${it.articleId}",
                            "プッシュ通知開封",
                            listOf(it.articleId.toString())
                        )
                    }
                }
                PushType.NOTICES -> {
                    (parsedLinkUrl as? LinkUrl.Notice)?.let {
                        TrackingLogManager.track(
                            "プッシュ通知開封/大切なお知らせ/${it.noticeId}",
                            "プッシュ通知開封",
                            listOf(it.noticeId.toString())
                        )
                    }
                }
                PushType.COMMENTS_ON_MY_POST -> {
                    (parsedLinkUrl as? LinkUrl.FanArticle)?.let {
                        TrackingLogManager.track(
                            "プッシュ通知開封/マイ投稿コメント/${it.fanArticleId}",
                            "プッシュ通知開封",
                            listOf(it.fanArticleId.toString())
                        )
                    }
                }
                PushType.OFFICIAL_REPLY_COMMENT -> {
                    (parsedLinkUrl as? LinkUrl.Article)?.let {
                        // Both reply types share the comment-reply path and are told apart by the
                        // 0 or 1 segment, which is also the first tracked parameter; for example,
                        // a user reply on fan article 42 tracks a path ending /1/42 with
                        // parameters "1" and "42".
                        TrackingLogManager.track(
                            "プッシュ通知開封/コメント返信/0/${it.articleId}",
                            "プッシュ通知開封",
                            listOf("0", it.articleId.toString())
                        )
                    }
                }
                PushType.USER_REPLY_COMMENT -> {
                    (parsedLinkUrl as? LinkUrl.FanArticle)?.let {
                        TrackingLogManager.track(
                            "プッシュ通知開封/コメント返信/1/${it.fanArticleId}",
                            "プッシュ通知開封",
                            listOf("1", it.fanArticleId.toString())
                        )
                    }
                }
                PushType.LIKED_MY_POST -> {
                    (parsedLinkUrl as? LinkUrl.FanArticle)?.let {
                        TrackingLogManager.track(
                            "プッシュ通知開封/マイ投稿いいね/${it.fanArticleId}",
                            "プッシュ通知開封",
                            listOf(it.fanArticleId.toString())
                        )
                    }
                }
                PushType.BADGE_GRANT -> {
                    (parsedLinkUrl as? LinkUrl.Badge)?.let {
                        TrackingLogManager.track(
                            "プッシュ通知開封/バッジ獲得/${it.badgeId}",
                            "プッシュ通知開封",
                            listOf(it.badgeId.toString())
                        )
                    }
                }
                PushType.ICON_GRANT -> {
                    (parsedLinkUrl as? LinkUrl.Icon)?.let {
                        TrackingLogManager.track(
                            "プッシュ通知開封/アイコン獲得/${it.iconId}",
                            "プッシュ通知開封",
                            listOf(it.iconId.toString())
                        )
                    }
                }
                PushType.MESSAGE_CARD_GRANT -> {
                    (parsedLinkUrl as? LinkUrl.MessageCard)?.let {
                        TrackingLogManager.track(
                            "プッシュ通知開封/メッセージカード獲得/${it.messageCardId}",
                            "プッシュ通知開封",
                            listOf(it.messageCardId.toString())
                        )
                    }
                }
                PushType.PROFILE_IMAGE_GRANT -> {
                    (parsedLinkUrl as? LinkUrl.ProfileImage)?.let {
                        TrackingLogManager.track(
                            "プッシュ通知開封/プロフィール背景獲得/${it.profileImageId}",
                            "プッシュ通知開封",
                            listOf(it.profileImageId.toString())
                        )
                    }
                }
                else -> {
                    // Reached for any PushType value not listed above.
                    Logger.d("Unknown PushType")
                }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()

        // The flag is cleared before the request so a later restart without a store visit does not
        // repeat it; the new parameters re-run the version check, so an app that is still outdated
        // sees the dialog again.
        if (showStoreFlag) {
            showStoreFlag = false
            ApiManager.requestAppParam()
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops later API results from reaching a finished
        // activity.
        EventBus.getDefault().unregister(this)

        super.onDestroy()
    }

    /**
     * Start of the chain, also re-entered from the common error dialog. Whichever token source
     * answers, the next step is requestInitialize, guarded by requestInitializeCallFlag.
     */
    private fun createToken() {
        if (SharedPreferencesManager.isAmazonDevice) {
            // Amazon Device Messagingの登録
            // AndroidManifestに問題がないかチェック
            ADMManifest.checkManifestAuthoredProperly(applicationContext)
            // With ADM usable, registration is asynchronous and onRegistration or
            // onRegistrationError continues the chain; the timer sends the registration once more
            // if neither callback arrives within 5 seconds.
            if (TTFCAdmManager.checkAdmAvailable()) {
                TTFCAdmManager.startRegister(applicationContext, this)
                // タイマーをセットしておく
                setAdmCheckTimer()
            } else {
                // Without ADM the chain continues with this fixed token instead of stopping.
                token = "dummy_token"
                if (!requestInitializeCallFlag) {
                    requestInitializeCallFlag = true
                    ApiManager.requestInitialize()
                }
            }
        } else {
            // FCMトークンを取得する
            FirebaseApp.initializeApp(this)
            // On failure the listener returns without requesting initialize, so no further step
            // runs from this path.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                }

                TrackingLogManager.track(
                    "Firebaseからトークン返却",
                    "Firebaseからトークン返却"
                )

                // The result is read only after isSuccessful is confirmed, since reading a failed
                // Task's result throws.
                token = task.result
                if (!requestInitializeCallFlag) {
                    requestInitializeCallFlag = true
                    ApiManager.requestInitialize()
                }
            }
        }
    }

    private fun startNextActivity() {
        // Onboarding opens only when it is unfinished and there are onboarding pages; for example,
        // isFinishTopOnboardings false with an empty list goes to MainActivity.
        if (!(SharedPreferencesManager.isFinishTopOnboardings || SharedPreferencesManager.topOnboardings.isEmpty())) {
            val intent = Intent(this, OnboardingActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        } else {
            val intent = Intent(this, MainActivity::class.java)
            val urlString = getIntent().getStringExtra(ExtraKeys.URL.key)
            val dataString = getIntent().dataString
            // A link from the push extra wins over the launch URI. With a link the task is cleared
            // so MainActivity starts fresh and opens it; without one an existing MainActivity is
            // brought forward.
            if (urlString != null || dataString != null) {
                val url = urlString ?: dataString
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.putExtra(MainActivity.ExtraKeys.LINK_URL.key, url)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

            startActivity(intent)
        }

        // Finishing in both branches removes the splash screen from the back stack.
        finish()
    }

    // 通知許可状態の確認
    private fun checkPushPermission(): Boolean {
        Logger.d("checkPushPermission() : start!! ")
        // Android13以降のバージョンでは必要
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    // プッシュ許可ダイアログの表示
    private fun requestPushPermission() {
        // Every branch ends in createToken, either directly or after the permission dialog through
        // onRequestPermissionsResult with REQUEST_CODE_PERMISSION, whether or not the user grants
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android13以降のバージョンでは必要
            if (checkPushPermission()) {
                createToken()
            } else {
                // プッシュ許可ダイアログの表示
                requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE_PERMISSION)
            }
        } else {
            createToken()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onInitializeResult(result: InitializeResponseModel) {
        // Cleared first so a later createToken, for example from the error dialog, can request
        // initialize again.
        requestInitializeCallFlag = false
        // Nullable profile fields are stored as empty strings, and a missing gender as -1.
        SharedPreferencesManager.updateProfile(this, result.name,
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

        // Downloaded data is deleted when the member is not paid.
        if (!result.paidMemberFlag) {
            DownloadUtil.deleteDownloadData(this)
        }

        // デバイス移行済みかのチェック
        if (SharedPreferencesManager.isFinishDeviceTakeOver) {
            ApiManager.requestAppParam()
        } else {
            // Takeover is requested only when checkPhonePermission passes; otherwise this method
            // sends no further request.
            if (DeviceHelper.checkPhonePermission(this)) {
                ApiManager.requestDeviceTakeOver(DeviceHelper.getLegacyDeviceId(this))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeviceTakeOverResult(result: DeviceTakeOverResponseModel) {
        // A successful takeover is recorded, so on later launches onInitializeResult goes straight
        // to app parameters.
        SharedPreferencesManager.updateIsFinishDeviceTakeOver(this, true)
        ApiManager.requestAppParam()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onDeviceTakeOverError(result: DeviceTakeOverErrorModel) {
        // Error codes with this prefix also mark takeover finished so later launches do not retry
        // it; other errors leave it pending, and either way startup continues with app parameters.
        if (result.code?.startsWith("231_ERR_") == true) {
            SharedPreferencesManager.updateIsFinishDeviceTakeOver(this, true)
        }

        ApiManager.requestAppParam()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onAppParamResult(result: AppParamResponseModel) {
        // The store URL saved here is the one showStore later opens.
        SharedPreferencesManager.updateStore(this, result.appUpdate.android.store)
        SharedPreferencesManager.updateBnid(this, result.bnid.loginUrl,
            result.bnid.logoutUrl,
            result.bnid.createUrl,
            result.bnid.editUrl,
            result.bnid.detailUrl
        )
        SharedPreferencesManager.updateGuideline(this, result.guideline.commentGuideline,
            result.guideline.faq,
            result.guideline.faqDownloadDevice,
            result.guideline.faqPushSetting,
            result.guideline.specifiedComTransLaw,
            result.guideline.termsService,
            result.guideline.privacyPolicy,
            result.guideline.jasrac,
            result.guideline.share,
            result.guideline.takeover
        )
        SharedPreferencesManager.updateDownload(this, result.download.audio.enabled,
            result.download.audio.offlineLimit,
            result.download.audio.downloadLimit,
            result.download.video.enabled,
            result.download.video.offlineLimit,
            result.download.video.downloadLimit,
            result.download.video.downloadCount,
            result.download.video.deviceCount
        )
        // Falls back to 200 and 0 when the liveChat or arPhotoFrame section is missing.
        SharedPreferencesManager.updateLiveChat(this, result.liveChat?.maximumRetention ?: 200)
        SharedPreferencesManager.updateArPhotoFrame(this, result.arPhotoFrame?.enabled ?: 0)

        // Versions are compared part by part as integers, so "3.3.57" is read as 3, 3 and 57. A
        // part that fails to parse counts as 0, so an unparsable require or latest value never
        // triggers a dialog.
        val nowVersion = "3.3.57"
        val requireVersion = result.appUpdate.android.require
        val latestVersion = result.appUpdate.android.latest

        // Branch order matters: the required check runs first, so if both require and latest are
        // newer, only the mandatory dialog shows. For example, require 3.3.0 and latest 3.4.0
        // against 3.3.57 skip the first branch and show the optional dialog.
        when {
            StringUtils.compareVersion(nowVersion, requireVersion) < 0 -> {
                // This dialog has no negative button, so the store is the only way forward and the
                // chain does not continue from here.
                val dialog = CommonDialogFragment.getInstance(
                    this.getString(R.string.app_update_require_dialog_title),
                    this.getString(R.string.app_update_require_dialog_message),
                    null,
                    this.getString(R.string.app_update_require_dialog_positive_button),
                    false
                )
                dialog.listener = this
                dialog.show(supportFragmentManager, DialogTags.APP_UPDATE_REQUIRE.tag)
            }
            // Optional update: its negative button continues with requestOnboarding in
            // onDialogClick, which skips the push token request.
            StringUtils.compareVersion(nowVersion, latestVersion) < 0 -> {
                val dialog = CommonDialogFragment.getInstance(
                    this.getString(R.string.app_update_latest_dialog_title),
                    this.getString(R.string.app_update_latest_dialog_message),
                    this.getString(R.string.app_update_latest_dialog_negative_button),
                    this.getString(R.string.app_update_latest_dialog_positive_button),
                    false
                )
                dialog.listener = this
                dialog.show(supportFragmentManager, DialogTags.APP_UPDATE_LATEST.tag)
            }
            else -> {
                // The push token is sent only when neither update dialog is shown.
                if (!requestPushTokenCallFlag) {
                    requestPushTokenCallFlag = true
                    ApiManager.requestPushToken(token)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onPushTokenResult(result: PushTokenResponseModel) {
        // Reset so a later app parameter result can send the token again.
        requestPushTokenCallFlag = false
        ApiManager.requestOnboarding()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onOnboardingResult(result: OnboardingResponseModel) {
        SharedPreferencesManager.updateOnboardings(this, result.firstTime)
        // Last step of the chain; the onboarding data just stored decides which screen
        // startNextActivity opens.
        startNextActivity()
    }

    // ADMの登録成功
    override fun onRegistration(registrationId: String?) {
        // Runs for both the first registration and the timer retry. Clearing the timer drops a
        // pending retry, the flag keeps a second callback from sending initialize again, and a
        // null ID becomes an empty token.
        Logger.d("onRegistration: registrationId=$registrationId")

        TrackingLogManager.track(
            "ADMからトークン返却",
            "ADMからトークン返却"
        )

        // タイマーの停止
        clearAdmCheckTimer()

        token = registrationId ?: ""
        if (!requestInitializeCallFlag) {
            requestInitializeCallFlag = true
            ApiManager.requestInitialize()
        }
    }

    // ADMの登録失敗
    override fun onRegistrationError(errorId: String?) {
        Logger.d("onRegistrationError")

        // タイマーの停止
        clearAdmCheckTimer()

        // Failure continues with the same fixed token used when ADM is unavailable.
        token = "dummy_token"
        if (!requestInitializeCallFlag) {
            requestInitializeCallFlag = true
            ApiManager.requestInitialize()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onErrorResult(result: ErrorResponseModel) {
        // Both flags are cleared so the retry from the error dialog can send initialize and push
        // token again.
        requestPushTokenCallFlag = false
        requestInitializeCallFlag = false
        // When offline with downloaded videos, startup skips the server and opens the offline
        // screen; otherwise the error dialog's button restarts the chain through createToken.
        if (!NetworkChecker.isNetworkConnected() && DownloadUtil.checkVodDownloadExist()) {
            val intent = Intent(this, OfflineActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
            finish()
        } else {
            val dialog = CommonDialogFragment.getInstance(
                result.code,
                result.message,
                null,
                this.getString(R.string.common_error_dialog_positive_button)
            )
            dialog.listener = this
            dialog.show(supportFragmentManager, DialogTags.COMMON_ERROR.tag)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMaintenanceResult(result: MaintenanceResponseModel) {
        // Uses the COMMON_ERROR tag, so its button also restarts from createToken.
        val dialog = CommonDialogFragment.getInstance(
            result.code,
            result.message,
            null,
            this.getString(R.string.common_error_dialog_positive_button)
        )
        dialog.listener = this
        dialog.show(supportFragmentManager, DialogTags.COMMON_ERROR.tag)
    }

    /**
     * Dispatches by dialog tag; taps on any other tag or button are ignored.
     */
    override fun onDialogClick(dialog: DialogInterface?, which: Int, tag: String?) {
        when {
            tag == DialogTags.COMMON_ERROR.tag -> {
                createToken()
            }
            tag == DialogTags.APP_UPDATE_LATEST.tag -> {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        showStore()
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                        ApiManager.requestOnboarding()
                    }
                }
            }
            // Only the positive button is handled, since these dialogs offer the store as the only
            // way forward.
            tag == DialogTags.APP_UPDATE_REQUIRE.tag || tag == DialogTags.PLAY_STORE_DISABLE_ERROR.tag -> {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        showStore()
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Request code 1 repeats the step after initialize: app parameters if takeover is
            // finished, otherwise takeover, with no phone permission check here.
            1 -> {
                if (SharedPreferencesManager.isFinishDeviceTakeOver) {
                    ApiManager.requestAppParam()
                } else {
                    ApiManager.requestDeviceTakeOver(DeviceHelper.getLegacyDeviceId(this))
                }
            }
            REQUEST_CODE_PERMISSION -> {
                createToken()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * A single delayed retry, not a repeating one: the runnable calls startRegister once more on
     * the main thread after 5000 ms unless clearAdmCheckTimer removes it first.
     */
    private fun setAdmCheckTimer() {
        handler = Handler(Looper.getMainLooper())
        admRegistrationCheckRunnable = Runnable {
            // ADMの登録要求
            TTFCAdmManager.startRegister(applicationContext, this)
        }
        // 5秒後に実行
        handler?.postDelayed(admRegistrationCheckRunnable!!, 5000)
    }

    private fun clearAdmCheckTimer() {
        // Returns early when no runnable is set, leaving the handler field as it is; otherwise the
        // pending retry is removed and both fields are reset.
        handler?.removeCallbacks(admRegistrationCheckRunnable ?: return)
        handler = null
        admRegistrationCheckRunnable = null
    }

    private fun showStore() {
        // Set before launching so onRestart re-checks app parameters after the user comes back.
        showStoreFlag = true
        try {
            // Opens the store URL saved by onAppParamResult; if no activity handles it, the error
            // dialog's positive button calls showStore again.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(SharedPreferencesManager.store))
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // ActivityNotFoundExceptionの場合はエラーダイアログ
            val errorDialog = CommonDialogFragment.getInstance(
                null,
                this.getString(R.string.play_store_disable_error_dialog_message),
                null,
                this.getString(R.string.play_store_disable_error_dialog_positive_button),
                false
            )
            errorDialog.listener = this
            errorDialog.show(supportFragmentManager, DialogTags.PLAY_STORE_DISABLE_ERROR.tag)
        }
    }

    companion object {
        /**
         * Request code for the notification permission dialog, matched in
         * onRequestPermissionsResult to continue with createToken.
         */
        private const val REQUEST_CODE_PERMISSION: Int = 3
    }
}
