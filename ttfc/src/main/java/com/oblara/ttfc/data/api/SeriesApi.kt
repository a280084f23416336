/*
 * Fetches the series list with a GET call that sends no request JSON, parses the body as an array
 * of SeriesResponseModel.Series and posts the wrapped list on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.SeriesResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class SeriesApi : GetBaseApi {
    /**
     * Callback shape for a subscriber to the posted SeriesResponseModel; the class itself neither
     * implements nor calls it.
     */
    interface OnResultEvent {
        fun onSeriesListResult(result: SeriesResponseModel)
    }

    override fun getApiName(): String
            = "series"

    override fun getRequestJson(): String?
            = null

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val type = object : TypeToken<List<SeriesResponseModel.Series>>() {}.type
            val responseList =
                Gson().fromJson(responseBody?.string(), type) as List<SeriesResponseModel.Series>
            val result =
                SeriesResponseModel(responseList)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }
}
