/*
 * Obtains a QR code token with a GET call named qrcode_token that has no request payload. The body
 * is parsed into a QrcodeTokenResponseModel, then posted on the default EventBus and logged. Any
 * exception is logged, and then no event is sent.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.QrcodeTokenResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class QrcodeTokenApi : GetBaseApi {
    override fun getApiName(): String = "qrcode_token"

    /**
     * The class takes no constructor arguments, so there is nothing to send.
     */
    override fun getRequestJson(): String? = null

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val result = Gson().fromJson(responseBody?.string(), QrcodeTokenResponseModel::class.java)
            EventBus.getDefault().post(result)

            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onQrcodeTokenResult(result: QrcodeTokenResponseModel)
    }
}
