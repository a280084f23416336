package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.AppPurchaseRequestModel
import com.oblara.ttfc.data.response.AppPurchaseErrorModel
import com.oblara.ttfc.data.response.AppPurchaseResponseModel
import com.oblara.ttfc.data.response.ErrorResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * アプリ内課金: sends a store receipt for verification. The body of the answer is not read; both
 * outcomes echo the request's product and receipt so that the store flow can finish or retry.
 */
class AppPurchaseApi(private val requestModel: AppPurchaseRequestModel) : PostBaseApi {
    override fun getApiName(): String = "app_purchase"

    override fun getRequestJson(): String = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        val result = AppPurchaseResponseModel(requestModel.productCode, requestModel.receipt)
        EventBus.getDefault().post(result)
        Logger.i("result=$result")
    }

    override fun onFailedResponse(errorCode: Int?, responseBody: ResponseBody?) {
        // The error code comes from the body's code field; an unreadable body leaves it null.
        val code = try {
            Gson().fromJson(responseBody?.string(), ErrorResponseModel::class.java)?.code
        } catch (e: Exception) {
            Logger.e(e.toString())
            null
        }
        postError(code)
    }

    override fun onFailedResponse(message: String) {
        postError(null)
    }

    private fun postError(errorCode: String?) {
        val result = AppPurchaseErrorModel(
            errorCode,
            requestModel.productId,
            requestModel.contentType,
            requestModel.productCode,
            requestModel.receipt
        )
        EventBus.getDefault().post(result)
        Logger.i("result=$result")
    }

    interface OnResultEvent {
        fun onAppPurchaseResult(result: AppPurchaseResponseModel)
        fun onAppPurchaseError(result: AppPurchaseErrorModel)
    }
}
