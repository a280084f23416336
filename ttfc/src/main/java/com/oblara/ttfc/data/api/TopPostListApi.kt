/*
 * Fetches the top post list with null request JSON and posts the Gson-parsed
 * TopPostListResponseModel on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.TopPostListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class TopPostListApi : GetBaseApi {
    override fun getApiName(): String = "top_post_list"

    override fun getRequestJson(): String? = null

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val result = Gson().fromJson(responseBody?.string(), TopPostListResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    /**
     * Declares a callback name for consumers of this result; nothing in this class calls it, since
     * delivery goes by EventBus type.
     */
    interface OnResultEvent {
        fun onTopPostListResult(result: TopPostListResponseModel)
    }
}
