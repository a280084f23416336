/*
 * Fetches one playlist's detail with a GET built from the serialized request model and posts the
 * parsed PlaylistDetailResponseModel on the default EventBus; failures while reading or parsing
 * are only logged.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.PlaylistDetailRequestModel
import com.oblara.ttfc.data.response.PlaylistDetailResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * プレイリスト詳細取得API
 */
class PlaylistDetailApi(private val requestModel: PlaylistDetailRequestModel) : GetBaseApi {
    override fun getApiName(): String = "playlist_detail"

    override fun getRequestJson(): String = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // EventBus routes by event class, so subscribers tell this result from the playlist
            // list only by its type PlaylistDetailResponseModel.
            val result = Gson().fromJson(responseBody?.string(), PlaylistDetailResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            // A parse failure posts nothing, so subscribers get no result.
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onPlaylistDetailResult(result: PlaylistDetailResponseModel)
    }
}
