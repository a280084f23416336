/*
 * Sends the audio download sync request through the PostBaseApi contract, using the request model
 * serialized by Gson as its JSON. A successful reply is decoded into
 * AudioDownloadSyncResponseModel and posted on the default EventBus. Any read or decode exception
 * is logged and swallowed.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.AudioDownloadSyncRequestModel
import com.oblara.ttfc.data.response.AudioDownloadSyncResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class AudioDownloadSyncApi(private val requestModel:AudioDownloadSyncRequestModel) : PostBaseApi {
    // 音声ダウンロード同期API

    override fun getApiName(): String {
        return "audio_download_sync"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // The reply is a single JSON object, so the class literal is enough and no TypeToken
            // is needed.
            val result = Gson().fromJson(responseBody?.string(), AudioDownloadSyncResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        }catch (exception: Exception){
            Logger.e(exception.toString())
        }
    }

    interface OnResultEvent{
        fun onAudioDownloadSyncResult(result: AudioDownloadSyncResponseModel)
    }
}
