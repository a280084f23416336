/*
 * Posts the download-begin request and keeps the outcome in public mutable fields for whoever
 * holds the instance to read, instead of posting an event. A success parses the body into
 * responseModel. An HTTP failure parses the body as ErrorResponseModel into the code and message
 * fields. Every failure path sets isError.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.DownloadBeginRequestModel
import com.oblara.ttfc.data.response.DownloadBeginResponseModel
import com.oblara.ttfc.data.response.ErrorResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody

class DownloadBeginApi(private val requestModel: DownloadBeginRequestModel) : PostBaseApi {
    var errorResultCode: String? = null

    var errorMessage: String? = null

    var responseModel: DownloadBeginResponseModel? = null
    var isError = false


    override fun getApiName(): String = "download_begin"
    override fun getRequestJson(): String = Gson().toJson(requestModel)
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // A parse failure is logged and sets isError, leaving responseModel null.
            responseModel = Gson().fromJson(responseBody?.string(), DownloadBeginResponseModel::class.java)
            Logger.i("result=$responseModel")
        } catch (err: Exception) {
            Logger.e(err.toString())
            isError = true
        }
    }

    override fun onFailedResponse(errorCode: Int?, responseBody: ResponseBody?) {
        val err = try {
            Gson().fromJson(responseBody?.string(), ErrorResponseModel::class.java)
        } catch (e: Exception) {
            Logger.e(e.toString())
            null
        }
        // If the error body cannot be parsed, err is null, so both fields stay null while isError
        // still becomes true.
        errorResultCode = err?.code
        errorMessage = err?.message
        isError = true
    }

    override fun onFailedResponse(message: String) {
        // The transport message is dropped, and only the flag records this failure.
        isError = true
    }
}
