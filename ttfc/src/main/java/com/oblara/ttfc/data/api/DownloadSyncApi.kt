/*
 * Posts the download sync request and publishes the body, parsed as DownloadSyncResponseModel, on
 * EventBus, in the same way as the other event-posting download APIs.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.DownloadSyncRequestModel
import com.oblara.ttfc.data.response.DownloadSyncResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class DownloadSyncApi(private val requestModel: DownloadSyncRequestModel) : PostBaseApi {
    override fun getApiName(): String = "download_sync"
    override fun getRequestJson(): String = Gson().toJson(requestModel)
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val _result: DownloadSyncResponseModel? = Gson().fromJson(responseBody?.string(), DownloadSyncResponseModel::class.java)
            // The event is posted before logging, so an exception from post skips the log line and
            // lands in the catch block.
            EventBus.getDefault().post(_result)
            Logger.i("result=$_result")
        } catch (err: Exception) {
            Logger.e(err.toString())
        }
    }

    interface OnResultEvent {
        fun onDownloadSyncResult(result: DownloadSyncResponseModel)
    }
}
