/*
 * Fetches the "inquiry_type" list with a GET that sends no request JSON and decodes the body as a
 * JSON array of InquiryType entries. It wraps that list in an InquiryTypeResponseModel and posts
 * it on the default EventBus for OnResultEvent subscribers.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.InquiryTypeResponseModel
import com.oblara.ttfc.data.response.InquiryTypeResponseModel.InquiryType
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class InquiryTypeApi : GetBaseApi {
    override fun getRequestJson(): String?
        = null

    override fun getApiName(): String
        = "inquiry_type"

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // An anonymous TypeToken subclass keeps the List element type that erasure would
            // otherwise drop, so Gson builds InquiryType objects rather than generic maps.
            val result: List<InquiryType> =
                Gson().fromJson<List<InquiryType>>(responseBody?.string(),
                    object : TypeToken<List<InquiryType>>() {

                    }.type)

            val responseModel = InquiryTypeResponseModel(result)

            EventBus.getDefault().post(responseModel)

            Logger.i("result=$responseModel")
        } catch (ex: Exception) {
            Logger.e(ex.toString())
        }
    }

    interface OnResultEvent {
        fun onInquiryTypeResult(result: InquiryTypeResponseModel)
    }
}
