/*
 * Sends the request model as JSON under "online_store_prepare". The reply is parsed into
 * OnlineStorePrepareResponseModel and posted on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.OnlineStorePrepareRequestModel
import com.oblara.ttfc.data.response.OnlineStorePrepareResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class OnlineStorePrepareApi(private val requestModel: OnlineStorePrepareRequestModel) : GetBaseApi {
    override fun getApiName(): String {
        return "online_store_prepare"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    /**
     * Errors are logged and then dropped, so a subscriber waiting for this event receives nothing
     * when the body is malformed.
     */
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val result = Gson().fromJson(responseBody?.string(), OnlineStorePrepareResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    /**
     * Declares a handler that takes the same model type that onSuccessResponse posts.
     */
    interface OnResultEvent {
        fun onOnlineStorePrepareResult(result: OnlineStorePrepareResponseModel)
    }
}
