/*
 * Runs a keyword search through the search GET call, parses the reply into a response model,
 * stamps it with the keyword from the request and posts it on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.SearchRequestModel
import com.oblara.ttfc.data.response.SearchResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class SearchApi(private val requestModel: SearchRequestModel) : GetBaseApi {

    interface OnResultEvent {
        fun onSearchResult(result: SearchResponseModel)
    }

    override fun getApiName(): String {
        return "search"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val result =
                Gson().fromJson(responseBody?.string(), SearchResponseModel::class.java)
            // EventBus通知
            result.searchKeyword = requestModel.keyword
            // The keyword is set before posting, so subscribers receive it already filled in.
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }
}
