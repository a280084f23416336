/*
 * Sends a ChromecastPlaylogKeyRequestModel as JSON for the chromecast_playlog_key GET call, parses
 * the reply into a ChromecastPlaylogKeyResponseModel and posts it on the default EventBus. The
 * class is open so that a subclass can keep the request building and change how the result is
 * delivered.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.ChromecastPlaylogKeyRequestModel
import com.oblara.ttfc.data.response.ChromecastPlaylogKeyResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

open class ChromecastPlaylogKeyApi(private val requestModel: ChromecastPlaylogKeyRequestModel) : GetBaseApi {

    interface OnResultEvent {
        fun onChromecastPlaylogKeyResult(result: ChromecastPlaylogKeyResponseModel)
    }

    override fun getApiName(): String {
        return "chromecast_playlog_key"
    }

    override fun getRequestJson(): String? {
        val gson = Gson()
        return gson.toJson(requestModel)
    }

    /**
     * A subclass that overrides this method skips the EventBus post entirely. Read and parse
     * errors here are only logged, so subscribers get no event.
     */
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val gson = Gson()
            val result =
                gson.fromJson(
                    responseBody?.string(),
                    ChromecastPlaylogKeyResponseModel::class.java
                )
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e("$e")
        }
    }
}
