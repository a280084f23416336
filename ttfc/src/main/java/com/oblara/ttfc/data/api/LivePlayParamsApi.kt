/*
 * Calls the live_play_params GET endpoint with the request model serialized as JSON, then parses a
 * successful body into LivePlayParamsResponseModel and posts it on the default EventBus. If
 * parsing or posting throws, the exception is only logged and no event reaches subscribers.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.LivePlayParamsRequestModel
import com.oblara.ttfc.data.response.LivePlayParamsResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class LivePlayParamsApi(private val requestModel: LivePlayParamsRequestModel) : GetBaseApi {

    companion object {
        const val API_NAME = "live_play_params"
    }

    override fun getApiName(): String = API_NAME

    override fun getRequestJson(): String = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // string() reads the whole OkHttp body, which can be consumed only once, so the body
            // is read here and nowhere else.
            val result = Gson().fromJson(responseBody?.string(), LivePlayParamsResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e("$e")
        }
    }

    /**
     * Shape for subscribers of the posted result; nothing in this class calls it.
     */
    interface OnResultEvent {
        fun onLivePlayParamsResult(result: LivePlayParamsResponseModel)
    }
}
