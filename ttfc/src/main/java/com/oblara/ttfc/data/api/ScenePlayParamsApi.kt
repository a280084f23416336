/*
 * Fetches playback parameters for one scene through the scene_play_params GET call, parses the
 * JSON reply, tags it with the requested scene id and posts it on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.ScenePlayParamsRequestModel
import com.oblara.ttfc.data.response.ScenePlayParamsResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class ScenePlayParamsApi(private val requestModel: ScenePlayParamsRequestModel) : GetBaseApi {

    interface OnResultEvent {
        fun onScenePlayParamsResult(result: ScenePlayParamsResponseModel)
    }

    override fun getApiName(): String {
        return "scene_play_params"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val result =
                Gson().fromJson(responseBody?.string(), ScenePlayParamsResponseModel::class.java)
            // Copied from the request so that subscribers can tell which scene the posted result
            // belongs to.
            result.sceneId = requestModel.sceneId
            // EventBus通知
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }
}
