/*
 * Reads push settings with a GET call named push_setting that sends no payload. The body is parsed
 * into a PushSettingResponseModel, posted on the default EventBus and logged. Errors are caught
 * and logged.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.PushSettingResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class PushSettingApi : GetBaseApi {

    override fun getApiName(): String = "push_setting"

    /**
     * A null payload, because this class has no request model to serialize.
     */
    override fun getRequestJson(): String? = null

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val result = Gson().fromJson(responseBody?.string(), PushSettingResponseModel::class.java)
            EventBus.getDefault().post(result)

            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onPushSettingListResult(result: PushSettingResponseModel)
    }
}
