/*
 * Sends the device take-over request as JSON built from the request model and reports the outcome
 * only through EventBus: a success posts DeviceTakeOverResponseModel, and both failure paths post
 * a DeviceTakeOverErrorModel.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.DeviceTakeOverRequestModel
import com.oblara.ttfc.data.response.DeviceTakeOverErrorModel
import com.oblara.ttfc.data.response.DeviceTakeOverResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class DeviceTakeOverApi(private val requestModel: DeviceTakeOverRequestModel) : PostBaseApi {
    override fun getApiName(): String = "device_take_over"
    override fun getRequestJson(): String = Gson().toJson(requestModel)
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        // The response body is never read, and the posted event is DeviceTakeOverResponseModel
        // itself, so subscribers learn only that the call succeeded.
        val result = DeviceTakeOverResponseModel
        EventBus.getDefault().post(result)
        Logger.i("result=$result")
    }

    override fun onFailedResponse(errorCode: Int?, responseBody: ResponseBody?) {
        // A null error code gives a null message in the error model.
        val result = DeviceTakeOverErrorModel(errorCode?.toString())
        EventBus.getDefault().post(result)
    }

    override fun onFailedResponse(message: String) {
        val result = DeviceTakeOverErrorModel(message)
        EventBus.getDefault().post(result)
    }

    interface OnResultEvent {
        fun onDeviceTakeOverResult(result: DeviceTakeOverResponseModel)
        fun onDeviceTakeOverError(result: DeviceTakeOverErrorModel)
    }
}
