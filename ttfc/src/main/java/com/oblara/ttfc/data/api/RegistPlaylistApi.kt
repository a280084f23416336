/*
 * Registers a playlist: Gson turns the request model into the POST body, and a successful call
 * posts the response type on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.RegistPlaylistRequestModel
import com.oblara.ttfc.data.response.RegistPlaylistResponseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class RegistPlaylistApi(private val requestModel: RegistPlaylistRequestModel) : PostBaseApi {
    override fun getApiName(): String {
        return "regist_playlist"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        // Nothing is parsed from responseBody; the event is the RegistPlaylistResponseModel
        // reference itself.
        val result = RegistPlaylistResponseModel
        EventBus.getDefault().post(result)
    }

    interface OnResultEvent {
        fun onRegistPlaylistResult(result: RegistPlaylistResponseModel)
    }
}
