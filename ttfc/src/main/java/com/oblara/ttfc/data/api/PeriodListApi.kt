/*
 * Fetches the "period_list" endpoint with no parameters and posts the parsed
 * PeriodListResponseModel on the default EventBus for any subscriber to that class.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.PeriodListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class PeriodListApi : GetBaseApi {
    override fun getApiName(): String {
        return "period_list"
    }

    /**
     * Parse failures are caught and logged, so no event is posted for them.
     */
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val result = Gson().fromJson(responseBody?.string(), PeriodListResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    /**
     * There is no request model to serialize, so null is returned in place of JSON.
     */
    override fun getRequestJson(): String? {
        return null
    }

    interface OnResultEvent {
        fun onPeriodListResult(result: PeriodListResponseModel)
    }
}
