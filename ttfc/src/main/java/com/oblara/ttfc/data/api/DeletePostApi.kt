/*
 * Describes the delete_post POST call: the request model is serialized with Gson for PostBaseApi,
 * and success is announced on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.DeletePostRequestModel
import com.oblara.ttfc.data.response.DeletePostResponseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class DeletePostApi(private val requestModel: DeletePostRequestModel) : PostBaseApi {

    override fun getApiName(): String {
        return "delete_post"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    /**
     * The body is ignored; only the DeletePostResponseModel object is posted.
     */
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        EventBus.getDefault().post(DeletePostResponseModel)
    }

    interface OnResultEvent {
        fun onDeletePostResult(result: DeletePostResponseModel)
    }
}
