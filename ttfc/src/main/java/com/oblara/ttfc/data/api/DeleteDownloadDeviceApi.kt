/*
 * Describes the delete_download_device POST call: the caller supplies the endpoint name and Gson
 * JSON through PostBaseApi, and success is reported on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.DeleteDownloadDeviceRequestModel
import com.oblara.ttfc.data.response.DeleteDownloadDeviceResponseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class DeleteDownloadDeviceApi(private val requestModel: DeleteDownloadDeviceRequestModel) : PostBaseApi {

    override fun getApiName(): String {
        return "delete_download_device"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    /**
     * The body is ignored, and EventBus delivers the posted DeleteDownloadDeviceResponseModel to
     * subscribers whose handlers take that type, such as implementers of OnResultEvent.
     */
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        EventBus.getDefault().post(DeleteDownloadDeviceResponseModel)
    }

    interface OnResultEvent {
        fun onDeleteDownloadDeviceResult(result: DeleteDownloadDeviceResponseModel)
    }
}
