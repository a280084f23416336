/*
 * Calls the same delete_favorite endpoint as DeleteFavoriteApi with the same request model type,
 * but reports success with a separate event type on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.DeleteFavoriteRequestModel
import com.oblara.ttfc.data.response.DeleteFavoriteAudioPlayerResponseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class DeleteFavoriteAudioPlayerApi(private val requestModel: DeleteFavoriteRequestModel) : PostBaseApi {

    override fun getApiName(): String {
        return "delete_favorite"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    /**
     * EventBus dispatches by event type, so posting DeleteFavoriteAudioPlayerResponseModel instead
     * of DeleteFavoriteResponseModel lets subscribers tell this success apart from a
     * DeleteFavoriteApi success.
     */
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        EventBus.getDefault().post(DeleteFavoriteAudioPlayerResponseModel)
    }

    interface OnResultEvent {
        fun onDeleteFavoriteResult(result: DeleteFavoriteAudioPlayerResponseModel)
    }
}
