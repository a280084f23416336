/*
 * Sends the serialized request model to "notification_news_list". A successful body is turned into
 * a NotificationNewsListResponseModel and posted on the default EventBus, where subscribers
 * receive it by that class.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.NotificationNewsListRequestModel
import com.oblara.ttfc.data.response.NotificationNewsListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class NotificationNewsListApi(private val requestModel: NotificationNewsListRequestModel) : GetBaseApi {
    override fun getApiName(): String {
        return "notification_news_list"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    /**
     * string() reads and consumes the body, so it cannot be read again after this call. Any
     * exception ends in a log line, with no event posted.
     */
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val result = Gson().fromJson(responseBody?.string(), NotificationNewsListResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onNotificationNewsListResult(result: NotificationNewsListResponseModel)
    }
}
