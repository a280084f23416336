/*
 * Retrieves the top recommendation list with no request JSON, converts the body through Gson to
 * TopRecommendationListResponseModel and posts that object on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.TopRecommendationListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class TopRecommendationListApi : GetBaseApi {
    override fun getApiName(): String = "top_recommendation_list"

    override fun getRequestJson(): String? = null

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // A read or syntax exception is logged in the catch and no event is posted.
            val result = Gson().fromJson(responseBody?.string(), TopRecommendationListResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onTopRecommendationListResult(result: TopRecommendationListResponseModel)
    }
}
