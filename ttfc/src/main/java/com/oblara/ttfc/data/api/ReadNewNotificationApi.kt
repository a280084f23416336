/*
 * Marks new notifications as read with a POST call named read_new_notification, sending the
 * request model as JSON. On success the body is ignored, and the ReadNewNotificationResponseModel
 * value is posted on EventBus as the completion signal.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.ReadNewNotificationRequestModel
import com.oblara.ttfc.data.response.ReadNewNotificationResponseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class ReadNewNotificationApi(private val requestModel: ReadNewNotificationRequestModel) : PostBaseApi {

    override fun getApiName(): String = "read_new_notification"

    override fun getRequestJson(): String = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        // This call neither reads nor logs the body; subscribers learn only that the call
        // succeeded.
        val result = ReadNewNotificationResponseModel
        EventBus.getDefault().post(result)
    }

    interface OnResultEvent {
        fun onReadNewNotificationResult(result: ReadNewNotificationResponseModel)
    }
}
