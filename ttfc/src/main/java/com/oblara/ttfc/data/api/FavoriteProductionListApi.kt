/*
 * Builds the GET call named favorite_production_list from a JSON-serialized request model. On
 * success the body is parsed as one object and posted on the default EventBus, so results reach
 * subscribers rather than the caller.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.FavoriteProductionListRequestModel
import com.oblara.ttfc.data.response.FavoriteProductionListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * お気に入りプロダクション一覧
 */
class FavoriteProductionListApi(private val requestModel: FavoriteProductionListRequestModel) : GetBaseApi {

    override fun getApiName(): String = "favorite_production_list"

    override fun getRequestJson(): String = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // If reading or parsing throws, the catch only logs the error, and subscribers are
            // left without an event.
            val responseModel = Gson().fromJson(responseBody?.string(), FavoriteProductionListResponseModel::class.java)
            EventBus.getDefault().post(responseModel)
            Logger.i("result=${responseModel}")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    /**
     * Callback shape for receivers of the parsed production list; this class itself never invokes
     * it.
     */
    interface OnResultEvent {
        fun onFavoriteProductionListResult(result: FavoriteProductionListResponseModel)
    }
}
