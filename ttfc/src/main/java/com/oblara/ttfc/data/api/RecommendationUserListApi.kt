/*
 * Builds the recommendation_user_list call for GetBaseApi and reports its reply by event. The body
 * is parsed as a JSON array of RecommendationUser items, wrapped in
 * RecommendationUserListResponseModel and posted on the default EventBus. Any exception while
 * reading or parsing is logged and posts nothing.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.RecommendationUserListRequestModel
import com.oblara.ttfc.data.response.RecommendationUserListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class RecommendationUserListApi(private val requestModel: RecommendationUserListRequestModel) :
        GetBaseApi {

    override fun getApiName(): String
        = "recommendation_user_list"

    override fun getRequestJson(): String
        = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val type = object : TypeToken<List<RecommendationUserListResponseModel.RecommendationUser>>() {}.type
            // ResponseBody.string() consumes the body, so it is read only once, here.
            val result = RecommendationUserListResponseModel(Gson().fromJson(responseBody?.string(), type))
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }

    }

    interface OnResultEvent {
        fun onRecommendationUserListResult(result: RecommendationUserListResponseModel)
    }
}
