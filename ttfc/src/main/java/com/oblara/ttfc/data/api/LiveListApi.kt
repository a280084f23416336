/*
 * Loads "live_list" with a GET that carries no request JSON and decodes the body as an array of
 * Live entries through a TypeToken. It wraps them in a LiveListResponseModel and posts that on the
 * default EventBus for OnResultEvent subscribers.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.LiveListResponseModel
import com.oblara.ttfc.data.response.LiveListResponseModel.Live
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class LiveListApi : GetBaseApi {
    override fun getRequestJson(): String?
        = null

    override fun getApiName(): String
        = "live_list"

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val result: List<Live> =
                Gson().fromJson<List<Live>>(responseBody?.string(),
                    object : TypeToken<List<Live>>() {

                    }.type)

            val responseModel = LiveListResponseModel(result)

            EventBus.getDefault().post(responseModel)

            Logger.i("result=$responseModel")
        } catch (ex: Exception) {
            Logger.e(ex.toString())
        }
    }

    /**
     * Subscribers implement this to receive the posted LiveListResponseModel; exceptions during
     * parsing are only logged, and no event reaches them.
     */
    interface OnResultEvent {
        fun onLiveListResult(result: LiveListResponseModel)
    }
}
