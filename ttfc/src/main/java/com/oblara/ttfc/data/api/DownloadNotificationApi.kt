/*
 * Posts a download notification and records only failure details in public fields. A success
 * leaves them untouched, so isError staying false is the only sign that the call went through.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.DownloadNotificationRequestModel
import com.oblara.ttfc.data.response.ErrorResponseModel
import com.google.gson.Gson
import okhttp3.ResponseBody

class DownloadNotificationApi(private val requestModel: DownloadNotificationRequestModel) : PostBaseApi {
    var errorResultCode: String? = null
    var errorMessage:String? = null
    var isError = false

    override fun getApiName(): String = "download_notification"
    override fun getRequestJson(): String = Gson().toJson(requestModel)
    override fun onSuccessResponse(responseBody: ResponseBody?) {

    }
    
    override fun onFailedResponse(errorCode: Int?, responseBody: ResponseBody?) {
        // runCatching turns an unreadable error body into null without logging, which leaves code
        // and message null.
        val err = runCatching { Gson().fromJson(responseBody?.string(), ErrorResponseModel::class.java) }.getOrNull()
        errorResultCode = err?.code
        errorMessage = err?.message
        isError = true
    }

    override fun onFailedResponse(message: String) {
        isError = true
    }
}
