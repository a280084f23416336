/*
 * Sends the membership_inheriting POST with the request model as JSON and records a tracking event
 * for both outcomes, keyed by the request's id. Success ignores the response body and posts the
 * MembershipInheritingResponseModel singleton on the default EventBus. Failure logs its tracking
 * entry first and then defers to PostBaseApi's default failure handling.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.MembershipInheritingRequestModel
import com.oblara.ttfc.data.response.MembershipInheritingResponseModel
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.TrackingLogManager
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class MembershipInheritingApi(private val requestModel: MembershipInheritingRequestModel) : PostBaseApi {

    companion object {
        const val API_NAME = "membership_inheriting"
    }

    override fun getApiName(): String = API_NAME

    override fun getRequestJson(): String = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // Tracking runs before the post, so if it throws, the catch below skips the event and
            // subscribers never hear of the success.
            TrackingLogManager.track(
                "会員引き継ぎ成功/${requestModel.id}",
                "会員引き継ぎ成功",
                listOf(requestModel.id.toString())
            )
            // The model is referenced as an object rather than built from the body, so every
            // success posts the same instance and the response content is never read.
            val result = MembershipInheritingResponseModel
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e("$e")
        }
    }

    override fun onFailedResponse(errorCode: Int?, responseBody: ResponseBody?) {
        // Tracking comes before the super call so the failure is recorded whatever the default
        // handling then does.
        TrackingLogManager.track(
            "会員引き継ぎ失敗/${requestModel.id}",
            "会員引き継ぎ失敗",
            listOf(requestModel.id.toString())
        )
        super.onFailedResponse(errorCode, responseBody)
    }

    interface OnResultEvent {
        fun onMembershipInheritingResult(result: MembershipInheritingResponseModel)
    }
}
