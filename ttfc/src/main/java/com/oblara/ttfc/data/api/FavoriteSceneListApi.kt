/*
 * Builds the GET call named favorite_scene_list from a JSON-serialized request model. On success
 * the body is parsed as one object and broadcast on the default EventBus, where subscribers pick
 * it up.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.FavoriteSceneListRequestModel
import com.oblara.ttfc.data.response.FavoriteSceneListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * お気に入りシーン一覧
 */
class FavoriteSceneListApi(private val requestModel: FavoriteSceneListRequestModel) : GetBaseApi {

    override fun getApiName(): String = "favorite_scene_list"

    override fun getRequestJson(): String = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // A failure to read or parse the body is only logged in the catch, so no event reaches
            // subscribers.
            val responseModel = Gson().fromJson(responseBody?.string(), FavoriteSceneListResponseModel::class.java)
            EventBus.getDefault().post(responseModel)
            Logger.i("result=${responseModel}")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    /**
     * Callback shape for receivers of the parsed scene list; this class does not call it.
     */
    interface OnResultEvent {
        fun onFavoriteSceneListResult(result: FavoriteSceneListResponseModel)
    }
}
