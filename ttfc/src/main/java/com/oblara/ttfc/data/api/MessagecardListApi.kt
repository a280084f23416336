/*
 * Calls the messagecard_list GET endpoint with the request model as JSON and expects a JSON array
 * of message cards. The array is wrapped in MessagecardListResponseModel and posted on the default
 * EventBus. A failure is only logged, so no event is sent.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.MessagecardListRequestModel
import com.oblara.ttfc.data.response.MessagecardListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class MessagecardListApi(private val requestModel: MessagecardListRequestModel) : GetBaseApi {

    companion object {
        const val API_NAME = "messagecard_list"
    }

    override fun getApiName(): String = API_NAME

    override fun getRequestJson(): String = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // The TypeToken carries the List element type past erasure so each array element
            // becomes a Messagecard.
            val list: List<MessagecardListResponseModel.Messagecard> = Gson().fromJson(responseBody?.string(), object : TypeToken<List<MessagecardListResponseModel.Messagecard>>() {}.type)
            val result = MessagecardListResponseModel(list)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e("$e")
        }
    }

    interface OnResultEvent {
        fun onMessagecardListResult(result: MessagecardListResponseModel)
    }
}
