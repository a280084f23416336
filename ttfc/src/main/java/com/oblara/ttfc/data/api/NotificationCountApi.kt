/*
 * Queries "notification_count" without parameters and posts the parsed
 * NotificationCountResponseModel on the default EventBus. Failures in parsing or posting are
 * caught and only logged.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.NotificationCountResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class NotificationCountApi : GetBaseApi {
    override fun getApiName(): String {
        return "notification_count"
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val result = Gson().fromJson(responseBody?.string(), NotificationCountResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    /**
     * This call has no request model, so it returns null instead of a JSON body.
     */
    override fun getRequestJson(): String? {
        return null
    }

    interface OnResultEvent {
        fun onNotificationCountResult(result: NotificationCountResponseModel)
    }
}
