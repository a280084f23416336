package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.ActivityListRequestModel
import com.oblara.ttfc.data.response.ActivityListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * アクティビティ一覧取得API
 */
class ActivityListApi(private val requestModel: ActivityListRequestModel) : GetBaseApi {
    override fun getApiName(): String = "activity_list"

    override fun getRequestJson(): String = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // The body is a bare array, wrapped so that the posted event has its own type.
            val list = Gson().fromJson<List<ActivityListResponseModel.Activity>>(
                responseBody?.string(),
                object : TypeToken<List<ActivityListResponseModel.Activity>>() {}.type)
            val result = ActivityListResponseModel(list)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            // A parse failure posts nothing, so subscribers get no result.
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onActivityListResult(result: ActivityListResponseModel)
    }
}
