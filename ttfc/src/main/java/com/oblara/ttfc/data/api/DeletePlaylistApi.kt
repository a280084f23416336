/*
 * Describes the delete_playlist POST call: PostBaseApi takes the endpoint name and the Gson JSON
 * of the request model, and a success event goes to the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.DeletePlaylistRequestModel
import com.oblara.ttfc.data.response.DeletePlaylistResponseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class DeletePlaylistApi(private val requestModel: DeletePlaylistRequestModel) : PostBaseApi {

    override fun getApiName(): String {
        return "delete_playlist"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    /**
     * The response body is not read; only the DeletePlaylistResponseModel object is posted, to
     * subscribers such as implementers of OnResultEvent.
     */
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        EventBus.getDefault().post(DeletePlaylistResponseModel)
    }

    interface OnResultEvent {
        fun onDeletePlaylistResult(result: DeletePlaylistResponseModel)
    }
}
