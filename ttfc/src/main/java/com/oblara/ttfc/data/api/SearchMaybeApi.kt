/*
 * Runs the search_maybe GET call with the Gson-serialized request model and posts the returned
 * JSON array of strings on the default EventBus as a SearchMaybeResponseModel.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.SearchMaybeRequestModel
import com.oblara.ttfc.data.response.SearchMaybeResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class SearchMaybeApi(private val requestModel: SearchMaybeRequestModel)
    : GetBaseApi {
    interface OnResultEvent {
        fun onSearchMaybeResult(result: SearchMaybeResponseModel)
    }

    override fun getApiName(): String
            = "search_maybe"

    override fun getRequestJson()
            = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val type = object : TypeToken<List<String>>() {}.type
            val responseList =
                Gson().fromJson(responseBody?.string(), type) as List<String>
            val result =
                SearchMaybeResponseModel(responseList)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }
}
