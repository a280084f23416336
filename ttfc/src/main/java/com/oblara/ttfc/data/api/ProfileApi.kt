/*
 * Loads the profile with a GET call named profile, sending the request model as JSON. On success
 * it parses the reply into a ProfileResponseModel, posts it on the default EventBus and logs it.
 * Read or parse failures are only logged.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.ProfileRequestModel
import com.oblara.ttfc.data.response.ProfileResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class ProfileApi(private val requestModel: ProfileRequestModel) : GetBaseApi {
    override fun getApiName(): String = "profile"

    override fun getRequestJson(): String? = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val result = Gson().fromJson(responseBody?.string(), ProfileResponseModel::class.java)
            EventBus.getDefault().post(result)

            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    /**
     * Results arrive through EventBus; nothing in this class calls this interface directly.
     */
    interface OnResultEvent {
        fun onProfileResult(result: ProfileResponseModel)
    }
}
