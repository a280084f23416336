/*
 * Registers a scene through a POST whose body is the request model in JSON, then parses the
 * success body into RegistSceneResponseModel, posts it on the default EventBus and logs it.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.RegistSceneRequestModel
import com.oblara.ttfc.data.response.RegistSceneResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/*
 * シーン登録
 */
class RegistSceneApi(private val requestModel: RegistSceneRequestModel) : PostBaseApi {
    override fun getApiName(): String {
        return "regist_scene"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // A null body gives a null string, for which Gson returns null; malformed JSON throws,
            // is only logged by the catch, and no event is posted.
            val result = Gson().fromJson(responseBody?.string(), RegistSceneResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        //シーン登録
        fun onRegistSceneResult(result: RegistSceneResponseModel)
    }
}
