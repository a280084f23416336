/*
 * Fetches the production content list with a GET call named production_content_list, sending the
 * Gson-serialized request model. The whole reply body is parsed as one
 * ProductionContentListResponseModel object, which is posted on the default EventBus and logged.
 * Any exception is logged instead, and no event is posted.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.ProductionContentListRequestModel
import com.oblara.ttfc.data.response.ProductionContentListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class ProductionContentListApi(private val requestModel: ProductionContentListRequestModel) : GetBaseApi {
    override fun getApiName(): String = "production_content_list"

    override fun getRequestJson(): String? = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // OkHttp's string() reads the whole body and closes it, so the body is read only here.
            val result = Gson().fromJson(responseBody?.string(), ProductionContentListResponseModel::class.java)
            EventBus.getDefault().post(result)

            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onProductionContentListResult(result: ProductionContentListResponseModel)
    }
}
