/*
 * Fetches purchase history with a GET call named purchase_history_list, sending the
 * Gson-serialized request model. The reply is read as a JSON array of PurchaseHistory entries,
 * wrapped in a PurchaseHistoryListResponseModel, then posted on the default EventBus and logged.
 * Failures are logged without posting an event.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.PurchaseHistoryListRequestModel
import com.oblara.ttfc.data.response.PurchaseHistoryListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.Type

class PurchaseHistoryListApi(private val requestModel: PurchaseHistoryListRequestModel) : GetBaseApi {

    override fun getApiName(): String = "purchase_history_list"

    override fun getRequestJson(): String? = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // The TypeToken keeps the List element type for Gson, so each array entry becomes a
            // PurchaseHistory.
            val type: Type = object : TypeToken<List<PurchaseHistoryListResponseModel.PurchaseHistory?>?>() {}.type
            val list: List<PurchaseHistoryListResponseModel.PurchaseHistory> = Gson().fromJson(responseBody?.string(), type)
            // The response model only wraps the parsed list; an empty array gives a model with an
            // empty list.
            val result = PurchaseHistoryListResponseModel(list)

            EventBus.getDefault().post(result)

            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onPurchaseHistoryListResult(result: PurchaseHistoryListResponseModel)
    }
}
