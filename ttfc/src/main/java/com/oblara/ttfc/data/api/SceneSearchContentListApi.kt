/*
 * Loads the scene-search content list for one production. The reply is a bare JSON array, which is
 * parsed into a list and wrapped with the production id and title held by this object, then posted
 * on the default EventBus. The id and title come from the constructor, not from the response, so
 * callers should pass values that match what the request model asks for.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.SceneSearchContentListRequestModel
import com.oblara.ttfc.data.response.SceneSearchContentListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class SceneSearchContentListApi(
    private val productionId: Int,
    private val productionTitle: String,
    private val requestModel: SceneSearchContentListRequestModel
) : GetBaseApi {

    interface OnResultEvent {
        fun onSceneSearchContentListResult(result: SceneSearchContentListResponseModel)
    }

    override fun getApiName(): String {
        return "scene_search_content_list"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // An anonymous TypeToken subclass keeps the generic element type, which a plain class
            // literal would lose to erasure.
            val list: kotlin.collections.List<com.oblara.ttfc.data.response.SceneSearchContentListResponseModel.SceneSearchContent> =
            Gson().fromJson(responseBody?.string(), object : TypeToken<List<SceneSearchContentListResponseModel.SceneSearchContent>>() {}.getType())
            val result: SceneSearchContentListResponseModel = SceneSearchContentListResponseModel(productionId, productionTitle, list)
            // EventBus通知
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }
}
