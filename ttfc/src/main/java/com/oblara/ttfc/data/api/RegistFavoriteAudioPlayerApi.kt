/*
 * Sends the same regist_favorite POST as RegistFavoriteApi, with the same request model. On
 * success it posts RegistFavoriteAudioPlayerResponseModel on the default EventBus instead,
 * ignoring the reply body.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.RegistFavoriteRequestModel
import com.oblara.ttfc.data.response.RegistFavoriteAudioPlayerResponseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class RegistFavoriteAudioPlayerApi(private val requestModel: RegistFavoriteRequestModel) :
        PostBaseApi {

    override fun getApiName(): String
        = "regist_favorite"

    override fun getRequestJson(): String
        = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        EventBus.getDefault().post(RegistFavoriteAudioPlayerResponseModel)
    }

    interface OnResultEvent {
        /**
         * Shares its method name with RegistFavoriteApi's listener, and only the parameter type
         * differs.
         */
        fun onRegistFavoriteResult(result: RegistFavoriteAudioPlayerResponseModel)
    }
}
