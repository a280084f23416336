/*
 * Calls the my_post_search_production_list GET endpoint without any request data and expects a
 * JSON array of series. On success the array is wrapped in MyPostSearchProductionListResponseModel
 * and posted on the default EventBus. A parse or post failure is only logged.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.MyPostSearchProductionListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class MyPostSearchProductionListApi : GetBaseApi {

    companion object {
        const val API_NAME = "my_post_search_production_list"
    }

    override fun getApiName(): String = API_NAME

    /**
     * Returning null signals that this call has no request JSON to send.
     */
    override fun getRequestJson(): String? = null

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // The JSON is read as a typed list of Series, kept intact at runtime by the TypeToken.
            val list: List<MyPostSearchProductionListResponseModel.Series> = Gson().fromJson(responseBody?.string(), object : TypeToken<List<MyPostSearchProductionListResponseModel.Series>>() {}.type)
            val result = MyPostSearchProductionListResponseModel(list)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e("$e")
        }
    }

    interface OnResultEvent {
        fun onMyPostSearchProductionListResult(result: MyPostSearchProductionListResponseModel)
    }
}
