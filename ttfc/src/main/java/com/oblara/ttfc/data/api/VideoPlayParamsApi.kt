/*
 * Fetches video playback parameters, sending the Gson-serialized VideoPlayParamsRequestModel as
 * request JSON and posting the parsed VideoPlayParamsResponseModel on EventBus. The class is open
 * so subclasses can reuse the API name and request JSON while replacing how responses are handled.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.VideoPlayParamsRequestModel
import com.oblara.ttfc.data.response.VideoPlayParamsResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

open class VideoPlayParamsApi(private val requestModel: VideoPlayParamsRequestModel) : GetBaseApi {
    override fun getApiName(): String = "video_play_params"

    override fun getRequestJson(): String? = Gson().toJson(requestModel)

    /**
     * Failures are only logged here; no event signals them.
     */
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val result = Gson().fromJson(responseBody?.string(), VideoPlayParamsResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onVideoPlayParamsResult(result: VideoPlayParamsResponseModel)
    }
}
