/*
 * Fetches stamp groups without a request body, because getRequestJson returns null. The reply is a
 * JSON array of StampGroup items, which is wrapped in a StampGroupListResponseModel and posted on
 * the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.StampGroupListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class StampGroupListApi : GetBaseApi {

    interface OnResultEvent {
        fun onStampGroupListResult(result: StampGroupListResponseModel)
    }

    override fun getApiName(): String {
        return "stamp_group_list"
    }

    override fun getRequestJson(): String? {
        return null
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val responseList = Gson().fromJson<List<StampGroupListResponseModel.StampGroup>>(
                responseBody?.string(),
                object : TypeToken<List<StampGroupListResponseModel.StampGroup>>() {}.type
            )
            val responseModel = StampGroupListResponseModel(stampGroupList = responseList)
            EventBus.getDefault().post(responseModel)
            Logger.i("result=$responseModel")
        } catch (e: Exception) {
            // Failures are only logged, so no event reaches subscribers.
            Logger.e(e.toString())
        }
    }

}
