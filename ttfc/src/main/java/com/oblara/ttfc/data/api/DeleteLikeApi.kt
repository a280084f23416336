/*
 * Describes the delete_like POST call: the endpoint name and the Gson-serialized request model go
 * to PostBaseApi, and success is posted on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.DeleteLikeRequestModel
import com.oblara.ttfc.data.response.DeleteLikeResponseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class DeleteLikeApi(private val requestModel: DeleteLikeRequestModel) : PostBaseApi {

    override fun getApiName(): String {
        return "delete_like"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    /**
     * The body is not read; only the DeleteLikeResponseModel object is posted.
     */
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        EventBus.getDefault().post(DeleteLikeResponseModel)
    }

    interface OnResultEvent {
        fun onDeleteLikeResult(result: DeleteLikeResponseModel)
    }
}
