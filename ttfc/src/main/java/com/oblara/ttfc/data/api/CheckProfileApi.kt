/*
 * Fetches the profile with a GET call that carries no request JSON. It parses the reply into a
 * CheckProfileResponseModel and posts it on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.CheckProfileResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class CheckProfileApi : GetBaseApi {
    interface OnResultEvent {
        fun onProfileResult(result: CheckProfileResponseModel)
    }

    override fun getApiName(): String {
        return "profile"
    }

    /**
     * Returning null means this request supplies no JSON.
     */
    override fun getRequestJson(): String? {
        return null
    }

    /**
     * Exceptions from reading or parsing are logged and swallowed, so no event reaches
     * subscribers. A null body gives a null result.
     */
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val gson = Gson()
            val result =
                gson.fromJson(responseBody?.string(), CheckProfileResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e("$e")
        }
    }
}
