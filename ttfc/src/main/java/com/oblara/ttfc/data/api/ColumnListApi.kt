/*
 * Serializes its request model to JSON for the column_list call, then on success parses the reply
 * body into ColumnListResponseModel and posts it on the default EventBus for subscribers.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.ColumnListRequestModel
import com.oblara.ttfc.data.response.ColumnListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class ColumnListApi(private val requestModel: ColumnListRequestModel) : GetBaseApi {

    override fun getApiName(): String = "column_list"
    override fun getRequestJson(): String = Gson().toJson(requestModel)
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val result = Gson().fromJson(responseBody?.string(), ColumnListResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            // Malformed JSON or a failure reading the body lands here and is only logged, so a bad
            // reply produces no event for subscribers.
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onColumnListResult(result: ColumnListResponseModel)
    }
}
