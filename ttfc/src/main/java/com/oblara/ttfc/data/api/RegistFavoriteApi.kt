/*
 * Sends a regist_favorite POST with the RegistFavoriteRequestModel as JSON. On success it posts
 * RegistFavoriteResponseModel on the default EventBus without reading the reply body.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.RegistFavoriteRequestModel
import com.oblara.ttfc.data.response.RegistFavoriteResponseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class RegistFavoriteApi(private val requestModel: RegistFavoriteRequestModel) : PostBaseApi {

    override fun getApiName(): String
        = "regist_favorite"

    override fun getRequestJson(): String
        = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        // RegistFavoriteAudioPlayerApi calls the same endpoint but posts its own type, which keeps
        // the two callers' results apart.
        EventBus.getDefault().post(RegistFavoriteResponseModel)
    }

    interface OnResultEvent {
        fun onRegistFavoriteResult(result: RegistFavoriteResponseModel)
    }
}
