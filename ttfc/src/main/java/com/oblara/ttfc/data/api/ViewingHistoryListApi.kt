/*
 * Fetches the viewing history list. getRequestJson serializes the request model to JSON.
 * onSuccessResponse parses the body as a JSON array of ViewingHistory entries, wraps the list in a
 * ViewingHistoryListResponseModel and posts it on the default EventBus. When parsing fails, the
 * error is logged and nothing is posted.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.ViewingHistoryListRequestModel
import com.oblara.ttfc.data.response.ViewingHistoryListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class ViewingHistoryListApi(private val requestModel: ViewingHistoryListRequestModel) : GetBaseApi {

    override fun getApiName() = "viewing_history_list"

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // The anonymous TypeToken keeps the element type, so Gson builds ViewingHistory
            // objects instead of generic maps.
            val historyList = Gson().fromJson<List<ViewingHistoryListResponseModel.ViewingHistory>>(
                responseBody?.string(),
                object : TypeToken<List<ViewingHistoryListResponseModel.ViewingHistory>>() {}.type
            )
            val result = ViewingHistoryListResponseModel(historyList)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    /**
     * Callback contract for a receiver of the posted result model.
     */
    interface OnResultEvent {
        fun onViewingHistoryListResult(result: ViewingHistoryListResponseModel)
    }
}
