/*
 * Fetches the top campaign list with no request body, since getRequestJson returns null. It parses
 * the reply straight into a TopCampaignListResponseModel and posts it on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.TopCampaignListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class TopCampaignListApi : GetBaseApi {

    interface OnResultEvent {
        fun onTopCampaignListResult(result: TopCampaignListResponseModel)
    }

    override fun getApiName(): String {
        return "top_campaign_list"
    }

    override fun getRequestJson(): String? {
        return null
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val responseModel = Gson().fromJson(responseBody?.string(), TopCampaignListResponseModel::class.java)
            EventBus.getDefault().post(responseModel)
            Logger.i("result=$responseModel")
        } catch (e: Exception) {
            // A malformed reply is only logged, so no event is posted for it.
            Logger.e(e.toString())
        }
    }

}
