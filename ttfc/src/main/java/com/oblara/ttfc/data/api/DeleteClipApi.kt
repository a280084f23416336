/*
 * Describes the delete_clip POST call for a PostBaseApi caller: the request model is serialized
 * with Gson, and a success is announced on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.DeleteClipRequestModel
import com.oblara.ttfc.data.response.DeleteClipResponseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class DeleteClipApi(private val requestModel: DeleteClipRequestModel) : PostBaseApi {

    override fun getApiName(): String {
        return "delete_clip"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    /**
     * The response body is never read; only the DeleteClipResponseModel object is posted as the
     * event.
     */
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        EventBus.getDefault().post(DeleteClipResponseModel)
    }

    interface OnResultEvent {
        fun onDeleteClipResult(result: DeleteClipResponseModel)
    }
}
