/*
 * Fetches the audio content list. getRequestJson turns the request model into JSON with Gson.
 * onSuccessResponse reads the reply as a bare JSON array, wraps it in AudioContentResponseModel
 * and posts it on the default EventBus. Errors are only logged, so subscribers get no event.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.AudioContentRequestModel
import com.oblara.ttfc.data.response.AudioContentResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class AudioContentApi(private val requestModel:AudioContentRequestModel): GetBaseApi {
    // 音声コンテンツ一覧取得API

    override fun getApiName(): String {
        return "audio_content_list"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // The body is a top-level array, so a TypeToken keeps the List element type that a
            // plain class literal would lose. The body stream can be read only once.
            val result = Gson().fromJson<List<AudioContentResponseModel.AudioContent>>(responseBody?.string(), object :TypeToken<List<AudioContentResponseModel.AudioContent>>() {}.type)
            val model = AudioContentResponseModel(result)
            EventBus.getDefault().post(model)
            Logger.i("result=$model")
        }catch (exception:Exception){
            Logger.e(exception.toString())
        }
    }

    /**
     * Callback contract for subscribers, named after the result type.
     */
    interface OnResultEvent{
        fun onAudioContentListResult(result: AudioContentResponseModel)
    }
}
