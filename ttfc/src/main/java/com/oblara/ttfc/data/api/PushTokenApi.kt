/*
 * Sends the push token with a POST call named push_token, using the Gson-serialized request model
 * as the body. On success the reply body is never read; the PushTokenResponseModel value itself is
 * posted on EventBus as the completion signal.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.PushTokenRequestModel
import com.oblara.ttfc.data.response.PushTokenResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class PushTokenApi(private val requestModel: PushTokenRequestModel) : PostBaseApi {

    override fun getApiName(): String = "push_token"

    override fun getRequestJson(): String? = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        // Nothing is parsed here, so unlike the parsing calls there is no try block.
        val result = PushTokenResponseModel
        EventBus.getDefault().post(result)

        Logger.i("result=$result")
    }

    interface OnResultEvent {
        fun onPushTokenResult(result: PushTokenResponseModel)
    }
}
