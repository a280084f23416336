/*
 * Describes the delete_viewing_history POST call: the request model is serialized with Gson, and
 * success posts an event on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.DeleteViewingHistoryRequestModel
import com.oblara.ttfc.data.response.DeleteFavoriteResponseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class DeleteViewingHistoryApi(private val requestModel: DeleteViewingHistoryRequestModel) : PostBaseApi {

    override fun getApiName(): String {
        return "delete_viewing_history"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    /**
     * Posts DeleteFavoriteResponseModel, the same event type that DeleteFavoriteApi posts, so any
     * handler for that type runs after either call succeeds.
     */
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        EventBus.getDefault().post(DeleteFavoriteResponseModel)
    }

    interface OnResultEvent {
        fun onDeleteViewingHistoryResult(result: DeleteFavoriteResponseModel)
    }
}
