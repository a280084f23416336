/*
 * Fetches the download device list with a GET request that has no body, parses the reply as a JSON
 * array of devices, wraps it in DownloadDeviceListResponseModel and posts that on EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.DownloadDeviceListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class DownloadDeviceListApi : GetBaseApi {
    override fun getApiName(): String = "download_device_list"
    override fun getRequestJson(): String? = null
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // An anonymous TypeToken subclass keeps the List element type at runtime, which Gson
            // needs to build DownloadDevice items rather than generic maps.
            val _listType = object : TypeToken<List<DownloadDeviceListResponseModel.DownloadDevice>>() {}
            val _list: List<DownloadDeviceListResponseModel.DownloadDevice> = Gson().fromJson(responseBody?.string(), _listType.type)
            val _result: DownloadDeviceListResponseModel = DownloadDeviceListResponseModel(_list)
            EventBus.getDefault().post(_result)
            Logger.i("result=$_result")
        } catch (err: Exception) {
            // On a parse error nothing is posted, so subscribers get no event.
            Logger.e(err.toString())
        }
    }

    interface OnResultEvent {
        fun onDownloadDeviceListResult(result: DownloadDeviceListResponseModel)
    }
}
