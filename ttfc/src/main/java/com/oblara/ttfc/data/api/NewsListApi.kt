/*
 * Requests the "news_list" endpoint with the serialized request model. The response body is a bare
 * JSON array of news items, which is wrapped in NewsListResponseModel before being posted on the
 * default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.NewsListRequestModel
import com.oblara.ttfc.data.response.NewsListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class NewsListApi(private val requestModel: NewsListRequestModel) : GetBaseApi {
    override fun getApiName(): String {
        return "news_list"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // A TypeToken keeps the List element type that erasure would drop, so Gson builds News
            // objects rather than generic maps.
            val list = Gson().fromJson<List<NewsListResponseModel.News>>(
                    responseBody?.string(),
                    object : TypeToken<List<NewsListResponseModel.News>>() {}.type)
            // Wrapping the list gives subscribers one concrete event class to match on, instead of
            // a raw list.
            val result = NewsListResponseModel(list)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onNewsListResult(result: NewsListResponseModel)
    }
}
