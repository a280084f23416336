/*
 * Describes the delete_profile POST call, which takes no request model, and posts a success event
 * on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.DeleteProfileResponseModel
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class DeleteProfileApi : PostBaseApi {

    override fun getApiName(): String {
        return "delete_profile"
    }

    /**
     * The call has no request data, so no JSON is supplied.
     */
    override fun getRequestJson(): String? {
        return null
    }

    /**
     * The response body is not read.
     */
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        EventBus.getDefault().post(DeleteProfileResponseModel)
    }

    interface OnResultEvent {
        fun onDeleteProfileResult(result: DeleteProfileResponseModel)
    }
}
