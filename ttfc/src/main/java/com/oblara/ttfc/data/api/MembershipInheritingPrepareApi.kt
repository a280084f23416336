/*
 * Sends the membership_inheriting_prepare POST with the request model as JSON. A successful body
 * is parsed into MembershipInheritingPrepareResponseModel and posted on the default EventBus. When
 * parsing or posting throws, the exception is only logged and subscribers get nothing.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.MembershipInheritingPrepareRequestModel
import com.oblara.ttfc.data.response.MembershipInheritingPrepareResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class MembershipInheritingPrepareApi(private val requestModel: MembershipInheritingPrepareRequestModel) : PostBaseApi {

    companion object {
        const val API_NAME = "membership_inheriting_prepare"
    }

    override fun getApiName(): String = API_NAME

    override fun getRequestJson(): String = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // Gson maps the JSON object onto the model's fields by name; keys the model lacks are
            // skipped, and fields absent from the JSON keep their defaults.
            val result = Gson().fromJson(responseBody?.string(), MembershipInheritingPrepareResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e("$e")
        }
    }

    interface OnResultEvent {
        fun onMembershipInheritingPrepareResult(result: MembershipInheritingPrepareResponseModel)
    }
}
