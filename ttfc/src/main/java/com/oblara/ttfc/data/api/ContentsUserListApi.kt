/*
 * Requests contents users for contents_user_list from a JSON-serialized request model; the reply
 * is a bare JSON array parsed into ContentsUser items, wrapped in ContentsUserListResponseModel
 * and posted on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.ContentsUserListRequestModel
import com.oblara.ttfc.data.response.ContentsUserListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class ContentsUserListApi(private val requestModel: ContentsUserListRequestModel) : GetBaseApi {

    override fun getApiName(): String = "contents_user_list"
    override fun getRequestJson(): String = Gson().toJson(requestModel)
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val type = object : TypeToken<List<ContentsUserListResponseModel.ContentsUser>>() {}.type
            val list: List<ContentsUserListResponseModel.ContentsUser> = Gson().fromJson(responseBody?.string(), type)
            val result = ContentsUserListResponseModel(list)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            // Any exception from reading the body or parsing the array ends here and is only
            // logged, never rethrown, so a bad reply produces no event.
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onContentsUserListResult(result: ContentsUserListResponseModel)
    }
}
