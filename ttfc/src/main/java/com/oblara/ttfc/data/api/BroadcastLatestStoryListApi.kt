/*
 * Fetches the latest broadcast stories through GetBaseApi with no request parameters, and posts
 * the parsed list wrapped in BroadcastLatestStoryListResponseModel.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.BroadcastLatestStoryListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class BroadcastLatestStoryListApi : GetBaseApi {

    interface OnResultEvent {
        fun onBroadcastLatestStoryListResult(result: BroadcastLatestStoryListResponseModel)
    }

    override fun getApiName() = "broadcast_latest_story_list"

    override fun getRequestJson() = null

    override fun onSuccessResponse(body: ResponseBody?) {
        try {
            val bodyString = body?.string()

            // The TypeToken keeps the list's element type through erasure. A null or empty body
            // makes Gson return null, which fails the non-null assignment and ends in the catch,
            // so nothing is posted.
            val type = object : TypeToken<MutableList<BroadcastLatestStoryListResponseModel.BroadcastLatestStory?>?>() {}.type
            val response: MutableList<BroadcastLatestStoryListResponseModel.BroadcastLatestStory> = Gson().fromJson(bodyString, type)

            val result = BroadcastLatestStoryListResponseModel(response)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")

        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

}
