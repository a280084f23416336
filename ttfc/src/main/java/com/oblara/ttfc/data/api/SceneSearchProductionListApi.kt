/*
 * Loads the list of productions for scene search through the scene_search_production_list GET
 * call. The reply is a JSON array that is parsed and wrapped in a response model, which is posted
 * on the default EventBus. Unlike the content and episode lists, no context from the constructor
 * is added to the result.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.SceneSearchProductionListRequestModel
import com.oblara.ttfc.data.response.SceneSearchProductionListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class SceneSearchProductionListApi(private val requestModel: SceneSearchProductionListRequestModel) :
    GetBaseApi {

    interface OnResultEvent {
        fun onSceneSearchProductionListResult(result: SceneSearchProductionListResponseModel)
    }

    override fun getApiName(): String {
        return "scene_search_production_list"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val list: kotlin.collections.List<com.oblara.ttfc.data.response.SceneSearchProductionListResponseModel.SceneSearchProduction> =
            Gson().fromJson(responseBody?.string(), object : TypeToken<List<SceneSearchProductionListResponseModel.SceneSearchProduction>>() {}.getType())
            val result: SceneSearchProductionListResponseModel = SceneSearchProductionListResponseModel(list)
            // EventBus通知
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }
}
