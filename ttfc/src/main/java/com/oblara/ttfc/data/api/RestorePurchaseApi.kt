/*
 * Restores purchase state by sending the request model, serialized by Gson, as the JSON body of
 * the restore_purchase call. Both the success and failure callbacks parse the reply into their own
 * model and post it on the default EventBus, so listeners tell the two outcomes apart by the
 * posted class rather than by a return value.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.RestorePurchaseRequestModel
import com.oblara.ttfc.data.response.RestorePurchaseErrorModel
import com.oblara.ttfc.data.response.RestorePurchaseResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import java.io.IOException

//購入状態復元
class RestorePurchaseApi(private val requestModel: RestorePurchaseRequestModel) : PostBaseApi {

    interface OnResultEvent {
        fun onRestorePurchaseResult(result: RestorePurchaseResponseModel)
        fun onRestorePurchaseErrorResult(result: RestorePurchaseErrorModel)
    }

    override fun getApiName(): String {
        return "restore_purchase"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    @Throws(IOException::class)
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        val response =
            Gson().fromJson(responseBody?.string(), RestorePurchaseResponseModel::class.java)
        EventBus.getDefault().post(response)
    }

    @Throws(IOException::class)
    override fun onFailedResponse(errorCode: Int?, responseBody: ResponseBody?) {
        // Reading string() consumes the body, so it is parsed once here, and that same model is
        // logged and then posted.
        val response =
            Gson().fromJson(responseBody?.string(), RestorePurchaseErrorModel::class.java)
        Logger.i("response=$response")
        EventBus.getDefault().post(response)
    }
}
