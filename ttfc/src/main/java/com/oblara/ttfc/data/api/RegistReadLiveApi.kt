/*
 * Marks a live as read: getRequestJson supplies the model as the POST body, and onSuccessResponse
 * announces success on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.RegistReadLiveRequestModel
import com.oblara.ttfc.data.response.RegistReadLiveResponseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/*
 * ライブ既読登録
 */
class RegistReadLiveApi(private val requestModel: RegistReadLiveRequestModel) : PostBaseApi {
    override fun getApiName(): String {
        return "regist_read_live"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        // The body is left unread, so subscribers get the RegistReadLiveResponseModel reference
        // and no server data.
        val result = RegistReadLiveResponseModel
        EventBus.getDefault().post(result)
    }

    interface OnResultEvent {
        //ライブ既読登録
        fun onRegistReadLiveResult(result: RegistReadLiveResponseModel)
    }
}
