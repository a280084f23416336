/*
 * Sends a regist_clip POST with the RegistClipRequestModel as its JSON body, and announces success
 * by posting RegistClipResponseModel on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.RegistClipRequestModel
import com.oblara.ttfc.data.response.RegistClipResponseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class RegistClipApi(private val requestModel: RegistClipRequestModel) : PostBaseApi {

    override fun getApiName(): String
        = "regist_clip"

    override fun getRequestJson(): String
        = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        EventBus.getDefault().post(RegistClipResponseModel)
    }

    /**
     * This listener shape matches the RegistClipResponseModel event, and the reply body is
     * ignored.
     */
    interface OnResultEvent {
        fun onRegistClipResult(result: RegistClipResponseModel)
    }
}
