/*
 * Builds the GET call named episode_detail from a JSON-serialized request model. On success it
 * parses the body and broadcasts the result on the default EventBus. The class is open so that a
 * subclass can replace this delivery path.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.EpisodeDetailRequestModel
import com.oblara.ttfc.data.response.EpisodeDetailResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * エピソード詳細
 */
open class EpisodeDetailApi(private val requestModel: EpisodeDetailRequestModel) : GetBaseApi {

    override fun getApiName(): String = "episode_detail"

    override fun getRequestJson(): String = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // A failure in reading or parsing is caught and only logged, so no event is posted and
            // subscribers are not told of it.
            val responseModel = Gson().fromJson(responseBody?.string(), EpisodeDetailResponseModel::class.java)
            EventBus.getDefault().post(responseModel)
            Logger.i("result=${responseModel}")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    /**
     * Callback shape for receivers of the parsed episode detail; this class does not invoke it
     * itself.
     */
    interface OnResultEvent {
        fun onEpisodeDetailResult(result: EpisodeDetailResponseModel)
    }
}
