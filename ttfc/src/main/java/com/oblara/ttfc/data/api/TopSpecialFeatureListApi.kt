/*
 * Fetches the top special feature list with null request JSON, parses it into
 * TopSpecialFeatureListResponseModel and broadcasts it on EventBus for subscribers of that class.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.TopSpecialFeatureListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class TopSpecialFeatureListApi : GetBaseApi {
    override fun getApiName(): String = "top_special_feature_list"

    override fun getRequestJson(): String? = null

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val result = Gson().fromJson(responseBody?.string(), TopSpecialFeatureListResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    /**
     * Names the handler a consumer exposes for this result; EventBus routes the posted model by
     * its type, not through this interface.
     */
    interface OnResultEvent {
        fun onTopSpecialFeatureListResult(result: TopSpecialFeatureListResponseModel)
    }
}
