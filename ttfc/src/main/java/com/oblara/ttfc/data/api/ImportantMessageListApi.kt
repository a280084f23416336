/*
 * Fetches the important-notice list with a GET whose query comes from the serialized request
 * model, turns the JSON body into one ImportantMessageListResponseModel and broadcasts it on the
 * default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.ImportantMessageListRequestModel
import com.oblara.ttfc.data.response.ImportantMessageListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * 重要なお知らせ一覧取得API
 */
class ImportantMessageListApi(private val requestModel: ImportantMessageListRequestModel) : GetBaseApi {
    override fun getApiName(): String = "important_message_list"

    /**
     * GetBaseApi keeps only top-level keys; a nested object or array field would be sent as its
     * JSON text in a single parameter.
     */
    override fun getRequestJson(): String = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val result = Gson().fromJson(responseBody?.string(), ImportantMessageListResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            // A parse failure posts nothing, so subscribers get no result.
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onImportantMessageListResult(result: ImportantMessageListResponseModel)
    }
}
