/*
 * Sends the delete_block request as JSON built from its model; on success the reply body is
 * ignored and DeleteBlockResponseModel itself is posted on the default EventBus as the event.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.DeleteBlockRequestModel
import com.oblara.ttfc.data.response.DeleteBlockResponseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class DeleteBlockApi(private val requestModel: DeleteBlockRequestModel) : PostBaseApi {

    override fun getApiName(): String = "delete_block"
    override fun getRequestJson(): String = Gson().toJson(requestModel)
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        EventBus.getDefault().post(DeleteBlockResponseModel)
    }

    interface OnResultEvent {
        fun onDeleteBlockResult(result: DeleteBlockResponseModel)
    }
}
