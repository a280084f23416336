/*
 * Fetches audio play parameters through the GetBaseApi contract: the request model is serialized
 * with Gson, and the decoded AudioPlayParamsResponseModel is posted on the default EventBus. The
 * class is open so AudioPlayParamDownloadApi can inherit getApiName and getRequestJson and replace
 * only the result handling.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.AudioPlayParamsRequestModel
import com.oblara.ttfc.data.response.AudioPlayParamsResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

open class AudioPlayParamsApi(private val requestModel: AudioPlayParamsRequestModel): GetBaseApi {
    // 音声再生パラメータ取得API

    override fun getApiName(): String {
        return "audio_play_params"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // If decoding fails, the error is only logged and no event reaches subscribers.
            val result = Gson().fromJson(responseBody?.string(), AudioPlayParamsResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        }catch (exception: Exception){
            Logger.e(exception.toString())
        }
    }

    interface OnResultEvent{
        fun onAudioPlayParamResult(result: AudioPlayParamsResponseModel)
    }
}
