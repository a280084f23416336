/*
 * Sends a comment through the send_comment POST call, with the request model serialized by Gson as
 * the JSON body, and posts the parsed reply on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.SendCommentRequestModel
import com.oblara.ttfc.data.response.SendCommentResponseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class SendCommentApi(private val requestModel: SendCommentRequestModel)
    : PostBaseApi {
    interface OnResultEvent {
        fun onSendCommentResult(result: SendCommentResponseModel)
    }

    override fun getApiName(): String
            = "send_comment"

    override fun getRequestJson(): String
            = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        val result =
            Gson().fromJson(responseBody?.string(), SendCommentResponseModel::class.java)
        EventBus.getDefault().post(result)
    }
}
