/*
 * Sends a like registration as a POST: getRequestJson turns the request model into JSON, and when
 * the call succeeds onSuccessResponse posts the result type on the default EventBus for
 * subscribers.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.RegistLikeRequestModel
import com.oblara.ttfc.data.response.RegistLikeResponseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/*
 * いいね登録
 */
class RegistLikeApi(private val requestModel: RegistLikeRequestModel) : PostBaseApi {
    override fun getApiName(): String {
        return "regist_like"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        // Posts RegistLikeResponseModel as referenced, without reading responseBody.
        val result = RegistLikeResponseModel
        EventBus.getDefault().post(result)
    }

    interface OnResultEvent {
        //いいね登録
        fun onRegistLikeResult(result: RegistLikeResponseModel)
    }
}
