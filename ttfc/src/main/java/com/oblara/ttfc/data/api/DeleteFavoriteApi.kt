/*
 * Describes the delete_favorite POST call: the request model becomes the JSON body through Gson,
 * and success posts an event on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.DeleteFavoriteRequestModel
import com.oblara.ttfc.data.response.DeleteFavoriteResponseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class DeleteFavoriteApi(private val requestModel: DeleteFavoriteRequestModel) : PostBaseApi {

    override fun getApiName(): String {
        return "delete_favorite"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    /**
     * The response body is not read; subscribers only learn that the call succeeded, through the
     * DeleteFavoriteResponseModel event.
     */
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        EventBus.getDefault().post(DeleteFavoriteResponseModel)
    }

    interface OnResultEvent {
        fun onDeleteFavoriteResult(result: DeleteFavoriteResponseModel)
    }
}
