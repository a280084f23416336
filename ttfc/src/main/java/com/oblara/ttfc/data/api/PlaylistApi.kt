/*
 * Gets the playlist list by GET: Gson turns the request model into query parameters via GetBaseApi
 * and the response into a PlaylistResponseModel, which is posted on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.PlaylistRequestModel
import com.oblara.ttfc.data.response.PlaylistResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * プレイリスト一覧取得API
 */
class PlaylistApi(private val requestModel: PlaylistRequestModel) : GetBaseApi {
    override fun getApiName(): String = "playlist"

    override fun getRequestJson(): String = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // Unlike the APIs here that read a bare array, this body is parsed as one JSON object.
            val result = Gson().fromJson(responseBody?.string(), PlaylistResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            // A parse failure posts nothing, so subscribers get no result.
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onPlaylistResult(result: PlaylistResponseModel)
    }
}
