/*
 * Builds the GET call named enquete_prepare from a request model that is serialized to JSON. On
 * success it parses the body and hands the result to subscribers of the default EventBus, so
 * callers never receive a return value.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.EnquetePrepareRequestModel
import com.oblara.ttfc.data.response.EnquetePrepareResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * アンケート準備
 */
class EnquetePrepareApi(private val requestModel: EnquetePrepareRequestModel) : GetBaseApi {

    override fun getApiName(): String = "enquete_prepare"

    override fun getRequestJson(): String = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // Any failure while reading or parsing the body is caught and only logged, so in that
            // case no event is posted and subscribers hear nothing.
            val responseModel = Gson().fromJson(responseBody?.string(), EnquetePrepareResponseModel::class.java)
            EventBus.getDefault().post(responseModel)
            Logger.i("result=${responseModel}")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    /**
     * Declares the callback shape for receivers of the parsed result; this class itself only posts
     * through EventBus and never calls it.
     */
    interface OnResultEvent {
        fun onEnquetePrepareResult(result: EnquetePrepareResponseModel)
    }
}
