/*
 * Requests the top maintenance notice list with no request JSON, parses the reply with Gson into
 * TopMaintenanceNoticeListResponseModel and posts it on the default EventBus, where subscribers
 * are matched by that class.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.TopMaintenanceNoticeListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class TopMaintenanceNoticeListApi : GetBaseApi {
    override fun getApiName(): String = "top_maintenance_notice_list"

    override fun getRequestJson(): String? = null

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // A read or parse exception is only logged, so listeners then receive no event at all.
            val result = Gson().fromJson(responseBody?.string(), TopMaintenanceNoticeListResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onTopMaintenanceNoticeListResult(result: TopMaintenanceNoticeListResponseModel)
    }
}
