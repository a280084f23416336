/*
 * Sends the serialized SpecialFeatureRequestModel under the special_feature_list name. It parses
 * the reply as a bare JSON array of SpecialFeature items, wraps the array with the request in a
 * SpecialFeatureListResponseModel and posts that on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.SpecialFeatureRequestModel
import com.oblara.ttfc.data.response.SpecialFeatureListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class SpecialFeatureListApi(private val requestModel: SpecialFeatureRequestModel) : GetBaseApi {

    interface OnResultEvent {
        fun onSpecialFeatureListResult(result: SpecialFeatureListResponseModel)
    }

    override fun getApiName(): String {
        return "special_feature_list"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // The anonymous TypeToken keeps the generic element type at runtime, so Gson builds
            // SpecialFeature objects instead of generic maps.
            val responseList = Gson().fromJson<List<SpecialFeatureListResponseModel.SpecialFeature>>(
                responseBody?.string(),
                object : TypeToken<List<SpecialFeatureListResponseModel.SpecialFeature>>() {}.type
            )
            val responseModel = SpecialFeatureListResponseModel(specialFeatureList = responseList, request = requestModel)
            EventBus.getDefault().post(responseModel)
            Logger.i("result=$responseModel")
        } catch (e: Exception) {
            // A parse failure is only logged and no event is posted, so subscribers hear nothing
            // for that call.
            Logger.e(e.toString())
        }
    }

}
