/*
 * Sends a regist_block POST whose JSON body is the serialized RegistBlockRequestViewModel, and
 * signals success by posting RegistBlockResponseModel on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.RegistBlockRequestViewModel
import com.oblara.ttfc.data.response.RegistBlockResponseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class RegistBlockApi(private val requestModel: RegistBlockRequestViewModel) : PostBaseApi {

    override fun getApiName(): String
        = "regist_block"

    override fun getRequestJson(): String
        = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        // The reply body is never read, so the event tells only that the call succeeded.
        EventBus.getDefault().post(RegistBlockResponseModel)
    }

    interface OnResultEvent {
        fun onRegistBlockResult(result: RegistBlockResponseModel)
    }
}
