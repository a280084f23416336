/*
 * Requests the "own_post_list" endpoint with the serialized request model and posts the parsed
 * OwnPostListResponseModel on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.OwnPostListRequestModel
import com.oblara.ttfc.data.response.OwnPostListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class OwnPostListApi(private val requestModel: OwnPostListRequestModel) : GetBaseApi {
    override fun getApiName(): String {
        return "own_post_list"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    /**
     * A new Gson instance parses the whole body string. A malformed body throws inside the try, so
     * only the error is logged and no event reaches subscribers.
     */
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val result = Gson().fromJson(responseBody?.string(), OwnPostListResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onOwnPostListResult(result: OwnPostListResponseModel)
    }
}
