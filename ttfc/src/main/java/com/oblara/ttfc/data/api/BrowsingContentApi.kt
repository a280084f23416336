/*
 * Parses the browsing_content GET reply into a BrowsingContentResponseModel and posts it on the
 * default EventBus, sending no request JSON.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.BrowsingContentResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class BrowsingContentApi : GetBaseApi {
    interface OnResultEvent {
        fun onBrowsingContentResult(result: BrowsingContentResponseModel)
    }

    override fun getApiName(): String {
        return "browsing_content"
    }

    override fun getRequestJson(): String? {
        return null
    }

    /**
     * Any exception from reading or parsing the body is only logged, so no event is posted for
     * that reply. A null body reaches fromJson as a null string, and Gson returns null for it.
     */
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val gson = Gson()
            val result =
                gson.fromJson(responseBody?.string(), BrowsingContentResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e("$e")
        }
    }
}
