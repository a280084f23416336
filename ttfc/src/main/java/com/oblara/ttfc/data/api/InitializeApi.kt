/*
 * Requests the "initialize" endpoint through the PostBaseApi contract with no request body. It
 * converts the whole response body into one InitializeResponseModel with Gson, posts that on the
 * default EventBus and then logs it, so OnResultEvent subscribers receive the model.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.InitializeResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class InitializeApi : PostBaseApi {
    override fun getRequestJson(): String?
        = null

    override fun getApiName(): String
        = "initialize"

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        val model = Gson().fromJson<InitializeResponseModel>(
            responseBody?.string(),
            InitializeResponseModel::class.java
        )

        EventBus.getDefault().post(model)
        Logger.i("result=$model")
    }

    interface OnResultEvent {
        fun onInitializeResult(result: InitializeResponseModel)
    }
}
