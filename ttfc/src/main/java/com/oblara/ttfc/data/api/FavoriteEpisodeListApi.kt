/*
 * Builds the GET call named favorite_episode_list from a JSON-serialized request model. Unlike the
 * object-shaped responses, the body is parsed as a list of episode entries and then wrapped in the
 * response model before it is posted on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.FavoriteEpisodeListRequestModel
import com.oblara.ttfc.data.response.FavoriteEpisodeListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * お気に入りエピソード一覧
 */
class FavoriteEpisodeListApi(private val requestModel: FavoriteEpisodeListRequestModel) : GetBaseApi {

    override fun getApiName(): String = "favorite_episode_list"

    override fun getRequestJson(): String = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // The response body is a bare JSON array of episodes
            val episodeType = object : TypeToken<List<FavoriteEpisodeListResponseModel.Content>>() {}.type
            val listEpisode: List<FavoriteEpisodeListResponseModel.Content> = Gson().fromJson(responseBody?.string(), episodeType)
            // Wrapping the list gives subscribers one event type to match on, because a bare List
            // would not identify this response.
            val responseModel = FavoriteEpisodeListResponseModel(listEpisode)
            EventBus.getDefault().post(responseModel)
            Logger.i("result=${responseModel}")
        } catch (e: Exception) {
            // A parse or read failure is only logged here, and no event is posted.
            Logger.e(e.toString())
        }
    }

    /**
     * Callback shape for receivers of the wrapped episode list; this class does not call it.
     */
    interface OnResultEvent {
        fun onFavoriteEpisodeListResult(result: FavoriteEpisodeListResponseModel)
    }
}
