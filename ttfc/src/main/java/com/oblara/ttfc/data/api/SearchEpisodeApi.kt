/*
 * Serves the search_episode GET call: Gson turns the request model into the request JSON, and a
 * successful body is parsed as a JSON array of episodes, wrapped in a SearchEpisodeResponseModel
 * and posted on the default EventBus, where subscribers pick it up.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.SearchEpisodeRequestModel
import com.oblara.ttfc.data.response.SearchEpisodeResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class SearchEpisodeApi(private val requestModel: SearchEpisodeRequestModel)
    : GetBaseApi {
    interface OnResultEvent {
        fun onSearchEpisodeResult(result: SearchEpisodeResponseModel)
    }

    override fun getApiName(): String
            = "search_episode"

    override fun getRequestJson()
            = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val type = object : TypeToken<List<SearchEpisodeResponseModel.Episode>>() {}.type
            // A null or empty body makes fromJson return null, the cast to a non-null list then
            // throws, and the catch only logs it, so nothing is posted.
            val responseList =
                Gson().fromJson(responseBody?.string(), type) as List<SearchEpisodeResponseModel.Episode>
            val result =
                SearchEpisodeResponseModel(responseList)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }
}
