/*
 * Loads the scene-search episode list. The JSON array reply is parsed into episodes and wrapped
 * with production, category, content type and genre values carried from the constructor, then
 * posted on the default EventBus. None of those context values are read from the response, so the
 * result describes the request correctly only when the caller passes values that match it.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.SceneSearchEpisodeListRequestModel
import com.oblara.ttfc.data.response.SceneSearchEpisodeListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class SceneSearchEpisodeListApi(
    private val productionId: Int,
    private val productionTitle: String,
    private val categoryId: Int,
    private val contentType: Int,
    private val genreName: String,
    private val requestModel: SceneSearchEpisodeListRequestModel
) : GetBaseApi {

    interface OnResultEvent {
        fun onSceneSearchEpisodeListResult(result: SceneSearchEpisodeListResponseModel)
    }

    override fun getApiName(): String {
        return "scene_search_episode_list"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val list: kotlin.collections.List<com.oblara.ttfc.data.response.SceneSearchEpisodeListResponseModel.SceneSearchEpisode> =
            Gson().fromJson(responseBody?.string(), object : TypeToken<List<SceneSearchEpisodeListResponseModel.SceneSearchEpisode>>() {}.getType())
            // Argument order must follow the response model's constructor; the adjacent Int values
            // could be swapped without a compile error.
            val result: SceneSearchEpisodeListResponseModel = SceneSearchEpisodeListResponseModel(productionId, productionTitle, categoryId, contentType, genreName, list)
            // EventBus通知
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }
}
