/*
 * Reports viewing status through the send_viewing_status POST call, sending the Gson-serialized
 * request model, and on success posts a fixed result on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.SendViewingStatusRequestModel
import com.oblara.ttfc.data.response.SendViewingStatusResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class SendViewingStatusApi(private val requestModel: SendViewingStatusRequestModel)
    : PostBaseApi {
    interface OnResultEvent {
        fun onSendViewingStatusResult(result: SendViewingStatusResponseModel)
    }

    override fun getApiName(): String
            = "send_viewing_status"

    override fun getRequestJson(): String
            = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // The body is never read: the posted value is the SendViewingStatusResponseModel
            // object itself, so every success delivers the same instance whatever the server
            // returned.
            val result = SendViewingStatusResponseModel
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    // Failures of viewing status reports are silently ignored.
    override fun onFailedResponse(errorCode: Int?, responseBody: ResponseBody?) {}

    /**
     * Overload that takes a message string instead of an error code and body.
     */
    override fun onFailedResponse(message: String) {}
}
