/*
 * Loads the series_production_list with the Gson-serialized request model, parses the body as an
 * array of SeriesProduction entries and posts a SeriesProductionListResponseModel on the default
 * EventBus. Unlike the other list calls in this package, the posted result also carries the
 * request model.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.SeriesProductionListRequestModel
import com.oblara.ttfc.data.response.SeriesProductionListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class SeriesProductionListApi(private val requestModel: SeriesProductionListRequestModel)
    : GetBaseApi {
    interface OnResultEvent {
        fun onSeriesProductionListResult(result: SeriesProductionListResponseModel)
    }

    override fun getApiName(): String
            = "series_production_list"

    override fun getRequestJson()
            = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val type = object : TypeToken<List<SeriesProductionListResponseModel.SeriesProduction>>() {}.type
            val responseList =
                Gson().fromJson(responseBody?.string(), type) as List<SeriesProductionListResponseModel.SeriesProduction>
            val result =
                SeriesProductionListResponseModel(responseList, requestModel)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }
}
