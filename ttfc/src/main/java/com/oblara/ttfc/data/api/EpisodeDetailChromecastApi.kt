/*
 * Sends the same episode_detail request as its parent but delivers nothing through EventBus. It
 * stores the parsed result and the error state in public fields, which the caller reads once the
 * call has finished. isError becomes true on a parse failure or on either failure callback.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.EpisodeDetailRequestModel
import com.oblara.ttfc.data.response.EpisodeDetailResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody

class EpisodeDetailChromecastApi(private val requestModel: EpisodeDetailRequestModel) : EpisodeDetailApi(requestModel) {
    /**
     * Holds the parsed result; it stays null when the call fails or parsing throws.
     */
    var responseModel: EpisodeDetailResponseModel? = null
    var isError: Boolean = false
    /**
     * Only the HTTP-style failure overload sets this value, so it remains null after a
     * message-only failure.
     */
    var errorResultCode: Int? = null

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val responseModel = Gson().fromJson(responseBody?.string(), EpisodeDetailResponseModel::class.java)
            this.responseModel = responseModel
            Logger.i("result=${responseModel}")
        } catch (e: Exception) {
            // A parse failure leaves responseModel null and sets isError.
            Logger.e(e.toString())
            isError = true
        }
    }

    override fun onFailedResponse(errorCode: Int?, responseBody: ResponseBody?) {
        errorResultCode = errorCode
        isError = true
    }

    /**
     * Marks the error but leaves errorResultCode untouched, so a null code together with isError
     * means no status code was supplied.
     */
    override fun onFailedResponse(message: String) {
        this.isError = true
    }
}
