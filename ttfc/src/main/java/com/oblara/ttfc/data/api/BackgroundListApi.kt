/*
 * Fetches the background BG list. getRequestJson serializes the request model with Gson.
 * onSuccessResponse decodes the reply as one BackgroundListResponseModel object and posts it on
 * the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.BackgroundListRequestModel
import com.oblara.ttfc.data.response.BackgroundListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class BackgroundListApi(private val requestModel:BackgroundListRequestModel): GetBaseApi {
    // 背景BG一覧取得API

    override fun getApiName(): String {
        return "background_list"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // Any exception from reading or decoding the body is logged and swallowed, so
            // subscribers get no event for that request.
            val result = Gson().fromJson(responseBody?.string(), BackgroundListResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        }catch (exception:Exception){
            Logger.e(exception.toString())
        }
    }

    /**
     * Callback contract naming the result type that subscribers receive.
     */
    interface OnResultEvent{
        fun onBackgroundListResult(result: BackgroundListResponseModel)
    }
}
