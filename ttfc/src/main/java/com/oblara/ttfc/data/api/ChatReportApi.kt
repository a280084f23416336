/*
 * Sends a ChatReportRequestModel as JSON on the chat_report POST call. On success it posts
 * ChatReportResponseModel on the default EventBus without reading the response body.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.ChatReportRequestModel
import com.oblara.ttfc.data.response.ChatReportResponseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class ChatReportApi(private val requestModel: ChatReportRequestModel) : PostBaseApi {

    interface OnResultEvent {
        fun onChatReportResult(result: ChatReportResponseModel)
    }

    override fun getApiName(): String {
        return "chat_report"
    }

    override fun getRequestJson(): String? {
        val gson = Gson()
        return gson.toJson(requestModel)
    }

    /**
     * The body is ignored, so the event carries no server data and no parse step can fail here.
     */
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        EventBus.getDefault().post(ChatReportResponseModel)
    }

}
