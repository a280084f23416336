/*
 * Reuses the AudioPlayParamsApi request and stores the outcome in public fields for the caller to
 * read, instead of posting it on EventBus. Success fills responseModel. Both failure callbacks set
 * isError, and the one with a response body also parses an ErrorResponseModel into errorResultCode
 * and errorMessage. Only these callbacks write the fields.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.AudioPlayParamsRequestModel
import com.oblara.ttfc.data.response.AudioPlayParamsResponseModel
import com.oblara.ttfc.data.response.ErrorResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody

class AudioPlayParamDownloadApi(private val requestModel: AudioPlayParamsRequestModel) : AudioPlayParamsApi(requestModel) {

    var responseModel: AudioPlayParamsResponseModel? = null
    var isError = false
    var errorResultCode: String? = null
    var errorMessage: String? = null


    override fun onSuccessResponse(responseBody: ResponseBody?) {
        // field responseModelを使うのでOverrideします
        try {
            // A parse error leaves responseModel as it was and does not set isError.
            responseModel = Gson().fromJson(responseBody?.string(), AudioPlayParamsResponseModel::class.java)
            Logger.i("result=" + responseModel.toString())
        } catch (exception: Exception) {
            Logger.e(exception.toString())
        }
    }

    override fun onFailedResponse(errorCode: Int?, responseBody: ResponseBody?) {
        // Set before parsing, so the failure stays recorded even when the error body is missing or
        // cannot be parsed.
        isError = true
        // ResponseBodyをParseする
        try {
            val result = Gson().fromJson(responseBody?.string(), ErrorResponseModel::class.java)
            errorResultCode = result?.code
            errorMessage = result?.message
        } catch (exception: Exception) {
            Logger.e(exception.toString())
        }
    }

    /**
     * The message-only failure sets just the flag, and errorResultCode and errorMessage keep their
     * earlier values.
     */
    override fun onFailedResponse(message: String) {
        isError = true
    }

}
