/*
 * Fetches one news item from the endpoint named "news_detail". The request model is serialized to
 * JSON with Gson, and a successful body is parsed into NewsDetailResponseModel and posted on the
 * default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.NewsDetailRequestModel
import com.oblara.ttfc.data.response.NewsDetailResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class NewsDetailApi(private val requestModel: NewsDetailRequestModel) : GetBaseApi {
    override fun getApiName(): String {
        return "news_detail"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    /**
     * Parsing, posting and logging share one try block, so a malformed body or any other exception
     * is only logged and no event is posted.
     */
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val result = Gson().fromJson(responseBody?.string(), NewsDetailResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onNewsDetailResult(result: NewsDetailResponseModel)
    }
}
