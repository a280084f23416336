/*
 * Builds the recommendation_tag_list call for GetBaseApi and reports its reply by event. The body
 * is parsed as a JSON array of RecommendationTag items, wrapped in
 * RecommendationTagListResponseModel and posted on the default EventBus. Any exception while
 * reading or parsing is logged and posts nothing.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.RecommendationTagListRequestModel
import com.oblara.ttfc.data.response.RecommendationTagListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class RecommendationTagListApi(private val requestModel: RecommendationTagListRequestModel) :
        GetBaseApi {

    override fun getApiName(): String
        = "recommendation_tag_list"

    override fun getRequestJson(): String
        = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val type = object : TypeToken<List<RecommendationTagListResponseModel.RecommendationTag>>() {}.type
            val result = RecommendationTagListResponseModel(Gson().fromJson(responseBody?.string(), type))
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }

    }

    /**
     * This is the listener shape whose parameter type matches the object posted in
     * onSuccessResponse.
     */
    interface OnResultEvent {
        fun onRecommendationTagListResult(result: RecommendationTagListResponseModel)
    }
}
