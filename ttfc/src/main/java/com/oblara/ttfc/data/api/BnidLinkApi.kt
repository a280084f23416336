/*
 * Sends the BNID link request as JSON through PostBaseApi, and on success posts a
 * BnidLinkResponseModel event without reading the body.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.BnidLinkRequestModel
import com.oblara.ttfc.data.response.BnidLinkResponseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class BnidLinkApi(private val requestModel: BnidLinkRequestModel) : PostBaseApi {
    interface OnResultEvent {
        fun onBNIDLinkResult(result: BnidLinkResponseModel)
    }

    override fun getApiName() = "bnid_link"

    override fun getRequestJson()
            = Gson().toJson(requestModel)

    override fun onSuccessResponse(body: ResponseBody?) {

        // BnidLinkResponseModel is referenced without a constructor call, so the posted value
        // carries nothing from the response.
        val result = BnidLinkResponseModel
        EventBus.getDefault().post(result)

    }
}
