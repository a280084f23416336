package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.VideoPlayParamsRequestModel
import com.oblara.ttfc.data.response.VideoPlayParamsResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody

class VideoPlayParamsChromecastApi(private val requestModel: VideoPlayParamsRequestModel) : VideoPlayParamsApi(requestModel) {
    var responseModel: VideoPlayParamsResponseModel? = null
    var isError: Boolean = false
    var errorResultCode: Int? = null

    /**
     * Nothing is posted to EventBus. Callers read responseModel and isError after the call, and a
     * parse failure leaves responseModel null and sets isError.
     */
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            responseModel = Gson().fromJson(responseBody?.string(), VideoPlayParamsResponseModel::class.java)
            Logger.i("result=$responseModel")
        } catch (e: Exception) {
            Logger.e(e.toString())
            isError = true
        }
    }

    /**
     * The numeric code is kept here. The message-only failure leaves errorResultCode null.
     */
    override fun onFailedResponse(errorCode: Int?, responseBody: ResponseBody?) {
        errorResultCode = errorCode
        isError = true
    }

    override fun onFailedResponse(message: String) {
        isError = true
    }
}
