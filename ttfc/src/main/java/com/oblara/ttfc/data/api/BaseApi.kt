/*
 * Shared contract for the app's API calls. Implementers supply a name, a URL and optional request
 * JSON, and inherit default failure handling, status checks, response-header checks and the auth
 * code. No handler returns a result; each one posts a model or marker object to the default
 * EventBus for subscribers. createAuthCode and checkMoveToSplash read SharedPreferencesManager
 * state, so that state must be written before they run.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.ErrorResponseModel
import com.oblara.ttfc.data.response.MaintenanceResponseModel
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.oblara.ttfc.util.StringUtils
import com.google.gson.Gson
import kotlin.random.Random
import okhttp3.HttpUrl
import okhttp3.Response
import okhttp3.ResponseBody
import java.security.MessageDigest
import org.greenrobot.eventbus.EventBus

interface BaseApi : Runnable {

    // 基本設定はここで持つ
    fun getHost(): String {
        return "api.service.example"
    }

    fun getApiKey(): String {
        return "YOUR_API_KEY"
    }

    fun getApiName(): String

    fun createHttpUrl(): HttpUrl

    fun getRequestJson(): String?

    fun onSuccessResponse(body: ResponseBody?)

    /**
     * Only status 503 is parsed as MaintenanceResponseModel; any other code, such as 400 or 500,
     * is parsed as ErrorResponseModel. The body is read once with string() and the parsed object
     * is posted.
     */
    fun onFailedResponse(errorCode: Int?, body: ResponseBody?) {
        if (errorCode != 503) {
            val response = Gson().fromJson(
                body?.string(),
                ErrorResponseModel::class.java
            )
            Logger.i("response=$response")
            EventBus.getDefault().post(response)
        } else {
            val response = Gson().fromJson(
                body?.string(),
                MaintenanceResponseModel::class.java
            )
            Logger.i("onFailedResponse() : errorCode = $errorCode, response=$response")
            EventBus.getDefault().post(response)
        }
    }

    /**
     * Used when there is no HTTP response and so no body to parse; the message is wrapped with the
     * fixed code network_error.
     */
    fun onFailedResponse(message: String) {
        EventBus.getDefault().post(
            ErrorResponseModel(
                code = "network_error",
                message = message
            )
        )
    }

    /**
     * Only 200, 202 and 204 count as success, so 201 or any 3xx is an error; a null response is
     * always an error.
     */
    fun isError(response: Response?): Boolean {
        if (response == null) {
            return true
        }

        return response.code != 200 && response.code != 204 && response.code != 202
    }

    // レスポンスヘッダの共通の処理
    enum class ResponseHeaderValue {
        MEMBER_ID,              // メンバーID の変化チェック対象
        PAID_MEMBER_FLAG,       // 有料会員フラグ の変化チェック対象
        BNID_LINK_FLAG,         // BNIDの利用中フラグ の変化チェック対象
        MAIN_DEVICE_FLAG,       // 代表端末フラグ の変化チェック対象
        BILLING_POSSIBLE_FLAG,  // 定期購入可能（支払い可能）フラグの変化チェック対象
        REQUIRE_VERSION // 必要アプリバージョンのチェック対象
    }

    /**
     * レスポンスヘッダの共通処理
     *
     * [type] ["ヘッダ名"]
     * [value] [レスポンスヘッダの値]
     */
    fun checkMoveToSplash(type: ResponseHeaderValue, value: String) {

        // 除外するAPI
        // initialize, app_param
        // app_purchase
        // restore_purchase
        // device_take_over
        // profile
        // bnid_link
        // bnid_unlink
        // membership_inheriting
        // delete_profile
        if (!(getApiName() == "initialize"
                    || getApiName() == "app_param"
                    || getApiName() == "app_purchase"
                    || getApiName() == "restore_purchase"
                    || getApiName() == "device_take_over"
                    || getApiName() == "profile"
                    || getApiName() == "bnid_link"
                    || getApiName() == "bnid_unlink"
                    || getApiName() == "membership_inheriting"
                    || getApiName() == "delete_profile")) {

            // Reached only for API names outside the list above. Each case posts
            // OnMoveToSplashEvent when the header differs from the stored value, and posts nothing
            // when they match.
            when (type) {
                ResponseHeaderValue.MEMBER_ID -> {
                    // The header must be decimal text for toLong. For example, "42" matched
                    // against a stored ID of 42 posts nothing.
                    if (SharedPreferencesManager.memberId != value.toLong()) {
                        EventBus.getDefault().post(OnMoveToSplashEvent)
                    }
                }
                ResponseHeaderValue.PAID_MEMBER_FLAG -> {
                    // toBoolean is true only for "true" in any letter case. A header of "1"
                    // therefore reads as false and posts the event when the stored flag is true.
                    if (SharedPreferencesManager.paidMemberFlag != value.toBoolean()) {
                        EventBus.getDefault().post(OnMoveToSplashEvent)
                    }
                }
                ResponseHeaderValue.BNID_LINK_FLAG -> {
                    if (SharedPreferencesManager.bnidLinkFlag != value.toBoolean()) {
                        EventBus.getDefault().post(OnMoveToSplashEvent)
                    }
                }
                ResponseHeaderValue.MAIN_DEVICE_FLAG -> {
                    if (SharedPreferencesManager.mainDeviceFlag != value.toBoolean()) {
                        EventBus.getDefault().post(OnMoveToSplashEvent)
                    }
                }
                ResponseHeaderValue.BILLING_POSSIBLE_FLAG -> {
                    if (SharedPreferencesManager.billingPossibleFlag != value.toBoolean()) {
                        EventBus.getDefault().post(OnMoveToSplashEvent)
                    }
                }
                ResponseHeaderValue.REQUIRE_VERSION -> {

                    // アプリバージョンと必要バージョンを比較する
                    // ドット(.)で区切った数値を先頭から順に比較する
                    if (StringUtils.compareVersion("3.3.57", value) < 0) {
                        EventBus.getDefault().post(OnMoveToSplashEvent)
                    }
                }
            }
        } else {
            // 除外対象は除外イベントを送信
            EventBus.getDefault().post(OnExclusionApiCallEvent)
        }
    }

    interface OnMoveToSplashEventListener {
        fun onMoveToSplash(event: OnMoveToSplashEvent)
        fun onExclusionApiCall(event: OnExclusionApiCallEvent)
    }
    object OnMoveToSplashEvent
    object OnExclusionApiCallEvent

    /**
     * Callback shape for the error and maintenance models posted by the onFailedResponse
     * overloads.
     */
    interface OnResultResponse {
        fun onErrorResult(result: ErrorResponseModel)
        fun onMaintenanceResult(result: MaintenanceResponseModel)
    }



    // 認証コードの作成
    fun createAuthCode(): String {
        // An empty token returns "" without any hashing.
        val token = SharedPreferencesManager.token
        if (token == "") {
            return ""
        }
        val baseTime = System.currentTimeMillis() / 1000L
        // Expiry is in seconds, 604800 after now: a baseTime of 1000000 gives an expDate of
        // 1604800.
        val expDate = baseTime + (60 * 60 * 24 * 7) //7日間有効
        val seed = Random.nextInt()

        // digest() resets the instance after each call, so the same MessageDigest serves both
        // hashes below.
        val messageDigest = MessageDigest.getInstance("SHA-256")
        // The seed's decimal text is hashed, and only the first 8 hex characters are kept.
        val seedHash = messageDigest.digest(String.format("%d", seed).toByteArray()).toEncryptedString().substring(0, 8)
        val base = String.format("%s%s%d%s", token, getApiKey(), expDate, seedHash)
        // The API key feeds this hash but is left out of the returned message.
        val authHash = messageDigest.digest(base.toByteArray()).toEncryptedString()
        // Four comma-separated fields: token, expiry seconds, the 8-character seedHash and the
        // 64-character authHash.
        val message = String.format("%s,%d,%s,%s", token, expDate, seedHash, authHash)

        return message
    }

    /**
     * Each byte becomes two lowercase hex digits; -1 becomes "ff", so a 32-byte SHA-256 digest
     * yields 64 characters.
     */
    private fun ByteArray.toEncryptedString(): String {
        val builder = StringBuilder()
        for (byte in this) {
            builder.append(String.format("%02x", byte))
        }
        return builder.toString()
    }

}
