/*
 * Reports content: the request model is sent as JSON in a POST, and a successful reply is
 * announced by posting the response type on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.ReportRequestModel
import com.oblara.ttfc.data.response.ReportResponseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/*
 * 通報
 */
class ReportApi(private val requestModel: ReportRequestModel) : PostBaseApi {
    override fun getApiName(): String {
        return "report"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        // responseBody is ignored; only the ReportResponseModel reference is posted.
        val result = ReportResponseModel
        EventBus.getDefault().post(result)
    }

    interface OnResultEvent {
        //通報
        fun onReportResult(result: ReportResponseModel)
    }
}
