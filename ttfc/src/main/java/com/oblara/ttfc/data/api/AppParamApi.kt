/*
 * Fetches the app_param master by GET, parses the JSON body into one AppParamResponseModel and
 * broadcasts it on the default EventBus; any exception while reading or parsing is only logged.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.AppParamResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * パラメータマスタ取得API
 */
class AppParamApi : GetBaseApi {
    override fun getApiName(): String = "app_param"

    /**
     * Returning null makes GetBaseApi.createHttpUrl add no query parameters, so the URL carries no
     * query string.
     */
    override fun getRequestJson(): String? = null

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val result = Gson().fromJson(responseBody?.string(), AppParamResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            // A parse failure posts nothing, so subscribers get no result.
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onAppParamResult(result: AppParamResponseModel)
    }
}
