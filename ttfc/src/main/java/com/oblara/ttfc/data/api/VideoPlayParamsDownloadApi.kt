/*
 * Reuses VideoPlayParamsApi's name and request JSON but stores the outcome in fields instead of
 * posting on EventBus. Callers read responseModel, isError, errorResultCode and errorMessage once
 * the call returns.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.VideoPlayParamsRequestModel
import com.oblara.ttfc.data.response.ErrorResponseModel
import com.oblara.ttfc.data.response.VideoPlayParamsResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody

class VideoPlayParamsDownloadApi(private val requestModel: VideoPlayParamsRequestModel) : VideoPlayParamsApi(requestModel) {
    var responseModel: VideoPlayParamsResponseModel? = null
    var isError: Boolean = false
    var errorResultCode: String? = null
    var errorMessage: String? = null

    /**
     * A parse failure is logged without setting isError, so callers must also check responseModel
     * for null.
     */
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            responseModel = Gson().fromJson(responseBody?.string(), VideoPlayParamsResponseModel::class.java)
            Logger.i("result=$responseModel")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    /**
     * Parses the error body for its code and message; isError is set after the try, so it holds
     * even when that body is not valid JSON.
     */
    override fun onFailedResponse(errorCode: Int?, responseBody: ResponseBody?) {
        try {
            val result = Gson().fromJson(responseBody?.string(), ErrorResponseModel::class.java)
            errorResultCode = result?.code
            errorMessage = result?.message
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
        isError = true
    }

    override fun onFailedResponse(message: String) {
        isError = true
    }
}
