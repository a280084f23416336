/*
 * Builds the recommendation_list call for GetBaseApi and reports its reply by event. A successful
 * body, which is a JSON array of Content items, is wrapped in RecommendationListResponseModel and
 * posted on the default EventBus. A read or parse error is only logged, so no event is posted.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.RecommendationListRequestModel
import com.oblara.ttfc.data.response.RecommendationListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class RecommendationListApi(private val requestModel: RecommendationListRequestModel) :
        GetBaseApi {

    override fun getApiName(): String
        = "recommendation_list"

    override fun getRequestJson(): String
        = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // The TypeToken subclass keeps the List element type that erasure would drop, so Gson
            // builds Content objects.
            val type = object : TypeToken<List<RecommendationListResponseModel.Content>>() {}.type
            val result = RecommendationListResponseModel(
                    Gson().fromJson<MutableList<RecommendationListResponseModel.Content>>(
                            responseBody?.string(), type))
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }

    }

    interface OnResultEvent {
        fun onRecommendationListResult(result: RecommendationListResponseModel)
    }
}
