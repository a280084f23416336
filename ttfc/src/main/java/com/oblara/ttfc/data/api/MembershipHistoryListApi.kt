/*
 * Calls the membership_history_list GET endpoint with the request model as JSON and expects a bare
 * JSON array of history entries. On success the array is wrapped in
 * MembershipHistoryListResponseModel and posted on the default EventBus. A parse or post failure
 * is only logged, so subscribers get no event in that case.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.MembershipHistoryListRequestModel
import com.oblara.ttfc.data.response.MembershipHistoryListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class MembershipHistoryListApi(private val requestModel: MembershipHistoryListRequestModel) : GetBaseApi {

    companion object {
        const val API_NAME = "membership_history_list"
    }

    override fun getApiName(): String = API_NAME

    override fun getRequestJson(): String = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // The anonymous TypeToken subclass keeps the generic element type at runtime, which
            // erasure would otherwise lose, so Gson builds MembershipHistory items rather than
            // untyped maps.
            val list: List<MembershipHistoryListResponseModel.MembershipHistory> = Gson().fromJson(responseBody?.string(), object : TypeToken<List<MembershipHistoryListResponseModel.MembershipHistory>>() {}.type)
            // Wrapping the list in its own model class gives EventBus a distinct type to route by,
            // since subscribers match on the posted class.
            val result = MembershipHistoryListResponseModel(list)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e("$e")
        }
    }

    interface OnResultEvent {
        fun onMembershipHistoryListResult(result: MembershipHistoryListResponseModel)
    }
}
