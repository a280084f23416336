/*
 * Loads one important notice by GET: Gson serializes the request model, GetBaseApi turns it into
 * the query, and the body parsed as ImportantMessageDetailResponseModel is posted on the default
 * EventBus; any exception while reading or parsing is logged and no event is posted.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.ImportantMessageDetailRequestModel
import com.oblara.ttfc.data.response.ImportantMessageDetailResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * 重要なお知らせ詳細取得API
 */
class ImportantMessageDetailApi(private val requestModel: ImportantMessageDetailRequestModel) : GetBaseApi {
    override fun getApiName(): String = "important_message_detail"

    override fun getRequestJson(): String = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // string() consumes the body, so it is read exactly once here.
            val result = Gson().fromJson(responseBody?.string(), ImportantMessageDetailResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            // A parse failure posts nothing, so subscribers get no result.
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onImportantMessageDetailResult(result: ImportantMessageDetailResponseModel)
    }
}
