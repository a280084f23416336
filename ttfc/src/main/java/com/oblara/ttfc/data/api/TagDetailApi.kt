/*
 * Fetches tag details by sending the serialized TagDetailRequestModel. It parses the reply into a
 * TagDetailResponseModel, sets isFromPaging on it and posts it on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.TagDetailRequestModel
import com.oblara.ttfc.data.response.TagDetailResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class TagDetailApi(private val requestModel: TagDetailRequestModel,
                   val isFromPaging: Boolean
): GetBaseApi {

    interface OnResultEvent {
        fun onTagDetailResult(result: TagDetailResponseModel)
    }

    override fun getApiName(): String {
        return "tag_detail"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val responseModel = Gson().fromJson(responseBody?.string(), TagDetailResponseModel::class.java)
            // The flag does not come from the JSON. It is copied from the constructor argument so
            // subscribers can see how the call was made. With a null or empty body, responseModel
            // is null and this line throws, which the catch logs.
            responseModel.isFromPaging = isFromPaging
            EventBus.getDefault().post(responseModel)
            Logger.i("result=$responseModel")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

}
