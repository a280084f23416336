/*
 * Fetches the search history list with a GET call that sends no request JSON, parses the response
 * as a JSON array of strings and posts it on the default EventBus as a
 * SearchHistoryListResponseModel.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.SearchHistoryListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class SearchHistoryListApi : GetBaseApi {
    interface OnResultEvent {
        fun onSearchHistoryListResult(result: SearchHistoryListResponseModel)
    }

    override fun getApiName(): String
            = "search_history_list"

    override fun getRequestJson(): String?
            = null

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // The anonymous TypeToken subclass keeps the List<String> type argument that erasure
            // would otherwise drop, so Gson builds a list of strings.
            val type = object : TypeToken<List<String>>() {}.type
            val responseList =
                Gson().fromJson(responseBody?.string(), type) as List<String>
            val result =
                SearchHistoryListResponseModel(responseList)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }
}
