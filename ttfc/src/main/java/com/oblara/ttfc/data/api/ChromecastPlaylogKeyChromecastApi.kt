/*
 * Reuses the parent's request name and JSON, but stores the parsed reply and failure state in
 * public fields for the caller to read once the call ends. This class sets these fields and never
 * clears them, so their values reflect every call made on the instance.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.ChromecastPlaylogKeyRequestModel
import com.oblara.ttfc.data.response.ChromecastPlaylogKeyResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody

// Keeps the result and error state for the caller instead of posting them on the EventBus.
class ChromecastPlaylogKeyChromecastApi(private val requestModel: ChromecastPlaylogKeyRequestModel) : ChromecastPlaylogKeyApi(requestModel) {
    /**
     * Stays null when parsing throws. It can also be null after a null body, and in that case
     * isError stays false.
     */
    var responseModel: ChromecastPlaylogKeyResponseModel? = null
    /**
     * Only the code-based failure callback sets this; a message-only failure leaves it unchanged.
     */
    var errorResultCode: Int? = null
    var isError = false

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val gson = Gson()
            responseModel =
                gson.fromJson(responseBody?.string(), ChromecastPlaylogKeyResponseModel::class.java)
            Logger.i("result=$responseModel")
        } catch (e: Exception) {
            Logger.e("$e")
            isError = true
        }
    }

    /**
     * A failure with only a message sets the flag but records no error code.
     */
    override fun onFailedResponse(message: String) {
        isError = true
    }

    override fun onFailedResponse(errorCode: Int?, responseBody: ResponseBody?) {
        errorResultCode = errorCode
        isError = true
    }
}
