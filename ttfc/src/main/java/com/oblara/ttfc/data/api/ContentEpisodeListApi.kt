/*
 * Serializes the request model for content_episode_list and, on success, parses the reply into
 * ContentEpisodeListResponseModel and posts it on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.ContentEpisodeListRequestModel
import com.oblara.ttfc.data.response.ContentEpisodeListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class ContentEpisodeListApi(private val requestModel: ContentEpisodeListRequestModel) : GetBaseApi {

    override fun getApiName(): String = "content_episode_list"
    override fun getRequestJson(): String = Gson().toJson(requestModel)
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val result =
                Gson().fromJson(responseBody?.string(), ContentEpisodeListResponseModel::class.java)
            // Posting comes before logging, so the info log appears only when parsing and posting
            // both finished without throwing; otherwise the catch logs the exception instead.
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onContentEpisodeListResult(result: ContentEpisodeListResponseModel)
    }
}
