/*
 * Sends the supplied InquiryRegisterRequestModel, serialized to JSON by Gson, as the body of a
 * "regist_inquiry" POST.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.InquiryRegisterRequestModel
import com.oblara.ttfc.data.response.InquiryRegisterResponseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class InquiryRegisterApi(
    private val requestModel: InquiryRegisterRequestModel
) : PostBaseApi {
    override fun getRequestJson(): String?
        = Gson().toJson(requestModel)

    override fun getApiName(): String
        = "regist_inquiry"

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        // The response body is never read here; the event posted is InquiryRegisterResponseModel
        // itself, which OnResultEvent listeners receive.
        EventBus.getDefault().post(InquiryRegisterResponseModel)
    }

    interface OnResultEvent {
        fun onInquiryPostResult(result: InquiryRegisterResponseModel)
    }
}
