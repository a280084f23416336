/*
 * Turns the reply of the special_feature_content_list call into a
 * SpecialFeatureContentListResponseModel and posts it on the default EventBus. The request model
 * is serialized with Gson as the outgoing body, then copied into the parsed response so
 * subscribers get the reply with the request that produced it.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.SpecialFeatureContentListRequestModel
import com.oblara.ttfc.data.response.SpecialFeatureContentListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class SpecialFeatureContentListApi(private val requestModel: SpecialFeatureContentListRequestModel): GetBaseApi {

    interface OnResultEvent {
        fun onSpecialFeatureContentListResult(result: SpecialFeatureContentListResponseModel)
    }

    override fun getApiName(): String {
        return "special_feature_content_list"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // If the body is absent or empty, Gson returns null and the copy call throws, so the
            // catch only logs it and nothing is posted.
            val responseModel = Gson().fromJson(responseBody?.string(), SpecialFeatureContentListResponseModel::class.java)
                .copy(request = requestModel)
            EventBus.getDefault().post(responseModel)
            Logger.i("result=$responseModel")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

}
