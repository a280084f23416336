/*
 * Fetches the badge list and posts it on the default EventBus as a BadgeListResponseModel. Unlike
 * the other list APIs, that model holds both the parsed badges and the request model that produced
 * them, so the request's parameters travel with the result.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.BadgeListRequestModel
import com.oblara.ttfc.data.response.BadgeListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class BadgeListApi(private val requestModel:BadgeListRequestModel) : GetBaseApi {
    // バッジ一覧取得API

    override fun getApiName(): String {
        return "badge_list"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // The reply is a bare JSON array, so a TypeToken passes the List<Badge> element type
            // to Gson. Decode errors are logged and nothing is posted.
            val result = Gson().fromJson<List<BadgeListResponseModel.Badge>>(responseBody?.string(), object:TypeToken<List<BadgeListResponseModel.Badge>>() {}.type)
            val model = BadgeListResponseModel(result, requestModel)
            EventBus.getDefault().post(model)
            Logger.i("result=$model")
        }catch (exception:Exception){
            Logger.e(exception.toString())
        }
    }

    interface OnResultEvent{
        fun onBadgeListResult(result: BadgeListResponseModel)
    }
}
