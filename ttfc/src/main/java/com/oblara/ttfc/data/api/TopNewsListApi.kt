/*
 * Loads the top news list without request JSON and hands the parsed TopNewsListResponseModel to
 * EventBus subscribers of that type.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.TopNewsListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class TopNewsListApi : GetBaseApi {
    override fun getApiName(): String = "top_news_list"

    override fun getRequestJson(): String? = null

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // string() consumes the body once; malformed JSON throws into the catch, which logs
            // and posts nothing.
            val result = Gson().fromJson(responseBody?.string(), TopNewsListResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onTopNewsListResult(result: TopNewsListResponseModel)
    }
}
