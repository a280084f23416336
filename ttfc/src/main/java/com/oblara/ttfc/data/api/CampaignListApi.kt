/*
 * Builds the campaign_list GET call from the CampaignListRequestModel given at construction, then
 * parses the reply into a CampaignListResponseModel and posts it on the default EventBus. The same
 * request model is serialized on every getRequestJson call.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.CampaignListRequestModel
import com.oblara.ttfc.data.response.CampaignListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class CampaignListApi(private val requestModel: CampaignListRequestModel) : GetBaseApi {
    interface OnResultEvent {
        fun onCampaignListResult(result: CampaignListResponseModel)
    }

    override fun getApiName(): String {
        return "campaign_list"
    }

    /**
     * Gson reads the model's fields at call time, so changes made to it after construction appear
     * in the JSON.
     */
    override fun getRequestJson(): String? {
        val gson = Gson()
        return gson.toJson(requestModel)
    }

    /**
     * Exceptions from reading or parsing are logged and swallowed, so subscribers receive no event
     * for this response.
     */
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val gson = Gson()
            val result =
                gson.fromJson(responseBody?.string(), CampaignListResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e("$e")
        }
    }
}
