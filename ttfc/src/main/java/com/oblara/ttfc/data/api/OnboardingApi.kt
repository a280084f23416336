/*
 * Fetches data from the parameterless "onboarding" endpoint and publishes the parsed
 * OnboardingResponseModel on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.OnboardingResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class OnboardingApi : GetBaseApi {
    override fun getApiName(): String {
        return "onboarding"
    }

    /**
     * The result is logged only after a successful post. If parsing throws, the catch logs the
     * exception and nothing is published.
     */
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val result = Gson().fromJson(responseBody?.string(), OnboardingResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    /**
     * Returning null signals that this call carries no JSON request body.
     */
    override fun getRequestJson(): String? {
        return null
    }

    interface OnResultEvent {
        fun onOnboardingResult(result: OnboardingResponseModel)
    }
}
