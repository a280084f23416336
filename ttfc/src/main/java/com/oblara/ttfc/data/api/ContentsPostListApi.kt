/*
 * Requests contents posts for contents_post_list from a JSON-serialized request model; the reply
 * is parsed as a JSON array of ContentsPost and posted on the default EventBus inside
 * ContentsPostListResponseModel.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.ContentsPostListRequestModel
import com.oblara.ttfc.data.response.ContentsPostListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class ContentsPostListApi (private val requestModel: ContentsPostListRequestModel) :
    GetBaseApi {

    override fun getApiName(): String = "contents_post_list"
    override fun getRequestJson(): String = Gson().toJson(requestModel)
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val type = object : TypeToken<List<ContentsPostListResponseModel.ContentsPost>>() {}.type
            val list: List<ContentsPostListResponseModel.ContentsPost> = Gson().fromJson(responseBody?.string(), type)
            // Unlike the other list calls, the result also carries the request model, so a
            // subscriber receiving the event can read the parameters that produced it.
            val result = ContentsPostListResponseModel(list, requestModel)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onContentsPostListResult(result: ContentsPostListResponseModel)
    }
}
