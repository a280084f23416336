/*
 * Calls the new_member_registration GET endpoint without request data, parses the body into
 * NewMemberRegistrationResponseModel and posts it on the default EventBus. Exceptions are only
 * logged.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.NewMemberRegistrationResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class NewMemberRegistrationApi : GetBaseApi {

    companion object {
        const val API_NAME = "new_member_registration"
    }

    override fun getApiName(): String = API_NAME

    /**
     * Null here means the call carries no request JSON.
     */
    override fun getRequestJson(): String? = null

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val result = Gson().fromJson(responseBody?.string(), NewMemberRegistrationResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e("$e")
        }
    }

    interface OnResultEvent {
        fun onNewMemberRegistrationResult(result: NewMemberRegistrationResponseModel)
    }
}
