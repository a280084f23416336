/*
 * Requests "live_detail" with the Gson-serialized LiveDetailRequestModel and parses the body
 * directly into a single LiveDetailResponseModel object rather than a list. It posts that object
 * on the default EventBus for OnResultEvent subscribers.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.LiveDetailRequestModel
import com.oblara.ttfc.data.response.LiveDetailResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class LiveDetailApi(private val requestModel: LiveDetailRequestModel) : GetBaseApi {
    override fun getRequestJson(): String?
        = Gson().toJson(requestModel)

    override fun getApiName(): String
        = "live_detail"

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // string() consumes the OkHttp body, so it can be read only once per response.
            val responseModel = Gson().fromJson<LiveDetailResponseModel>(responseBody?.string(),
                LiveDetailResponseModel::class.java)

            EventBus.getDefault().post(responseModel)

            Logger.i("result=$responseModel")
        } catch (ex: Exception) {
            Logger.e(ex.toString())
        }
    }

    interface OnResultEvent {
        fun onLiveDetailResult(result: LiveDetailResponseModel)
    }
}
