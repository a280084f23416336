/*
 * Requests the stamps of one group by sending the serialized StampListRequestModel, then parses
 * the reply as a JSON array of Stamp items. The parsed array is paired with stampGroupId from the
 * request in the StampListResponseModel posted on the default EventBus. Subscribers can use that
 * id to tell which group a list belongs to.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.StampListRequestModel
import com.oblara.ttfc.data.response.StampListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class StampListApi(private val requestModel: StampListRequestModel) : GetBaseApi {

    interface OnResultEvent {
        fun onStampListResult(result: StampListResponseModel)
    }

    override fun getApiName(): String {
        return "stamp_list"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val stampGroupId = requestModel.stampGroupId
            val responseList = Gson().fromJson<List<StampListResponseModel.Stamp>>(
                responseBody?.string(),
                object : TypeToken<List<StampListResponseModel.Stamp>>() {}.type
            )
            val responseModel = StampListResponseModel(stampGroupId, stampList = responseList)
            EventBus.getDefault().post(responseModel)
            Logger.i("result=$responseModel")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

}
