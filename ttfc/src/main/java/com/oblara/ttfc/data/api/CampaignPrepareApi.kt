/*
 * Builds the campaign_prepare GET call from the CampaignPrepareRequestModel passed in, parses the
 * reply into a CampaignPrepareResponseModel and posts it on the default EventBus. Failures while
 * parsing end in a log line rather than an event.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.CampaignPrepareRequestModel
import com.oblara.ttfc.data.response.CampaignPrepareResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class CampaignPrepareApi(private val requestModel: CampaignPrepareRequestModel) : GetBaseApi {

    interface OnResultEvent {
        fun onCampaignPrepareResult(result: CampaignPrepareResponseModel)
    }

    override fun getApiName(): String {
        return "campaign_prepare"
    }

    /**
     * A new Gson is created per call, and the JSON reflects the request model's state at that
     * moment.
     */
    override fun getRequestJson(): String? {
        val gson = Gson()
        return gson.toJson(requestModel)
    }

    /**
     * A failed read or parse is only logged, so nothing is posted. A null body gives Gson a null
     * string and yields a null result.
     */
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val gson = Gson()
            val result =
                gson.fromJson(responseBody?.string(), CampaignPrepareResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e("$e")
        }
    }
}
