/*
 * Saves push notification settings by sending the request model as JSON in a POST and, on success,
 * posting the response type to EventBus subscribers.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.RegistPushSettingRequestModel
import com.oblara.ttfc.data.response.RegistPushSettingResponseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/*
 * プッシュ通知設定登録
 */
class RegistPushSettingApi(private val requestModel: RegistPushSettingRequestModel) : PostBaseApi {
    override fun getApiName(): String {
        return "regist_push_setting"
    }

    override fun getRequestJson(): String {
        // A new Gson is made for each call; with its default settings, null fields of the model
        // are left out of the JSON.
        return Gson().toJson(requestModel)
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        val result = RegistPushSettingResponseModel
        EventBus.getDefault().post(result)
    }

    interface OnResultEvent {
        //プッシュ通知設定登録
        fun onRegistPushSettingResult(result: RegistPushSettingResponseModel)
    }
}
