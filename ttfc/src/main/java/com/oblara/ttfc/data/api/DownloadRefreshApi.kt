/*
 * Posts the download refresh request and publishes the parsed DownloadRefreshResponseModel to
 * EventBus subscribers. Parse errors are only logged, and no event is sent for them.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.DownloadRefreshRequestModel
import com.oblara.ttfc.data.response.DownloadRefreshResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class DownloadRefreshApi(private val requestModel: DownloadRefreshRequestModel) : PostBaseApi {
    override fun getApiName(): String = "download_refresh"
    override fun getRequestJson(): String = Gson().toJson(requestModel)
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // The result is typed nullable because Gson returns null for a null or empty body
            // string instead of throwing.
            val result: DownloadRefreshResponseModel? = Gson().fromJson(responseBody?.string(), DownloadRefreshResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (err: Exception) {
            Logger.e(err.toString())
        }
    }

    interface OnResultEvent {
        fun onDownloadRefreshResult(result: DownloadRefreshResponseModel)
    }
}
