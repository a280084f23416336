/*
 * Issues a "latest_tag_list" GET using the Gson-serialized request model and decodes the reply as
 * a list of Tag entries. It then posts a LatestTagListResponseModel on the default EventBus for
 * OnResultEvent subscribers.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.LatestTagListRequestModel
import com.oblara.ttfc.data.response.LatestTagListResponseModel
import com.oblara.ttfc.data.response.LatestTagListResponseModel.Tag
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * isBySearch is never sent to the server; it is only copied into the response model so subscribers
 * can tell which kind of request produced the tags.
 */
class LatestTagListApi(
    private val requestModel: LatestTagListRequestModel,
    private val isBySearch: Boolean
) : GetBaseApi {

    override fun getRequestJson(): String?
        = Gson().toJson(requestModel)

    override fun getApiName(): String
        = "latest_tag_list"

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val result: List<Tag> =
                Gson().fromJson<List<Tag>>(responseBody?.string(),
                    object : TypeToken<List<Tag>>() {}.type)

            val responseModel =
                LatestTagListResponseModel(isBySearch, result)

            EventBus.getDefault().post(responseModel)

            Logger.i("result=$responseModel")
        } catch (ex: Exception) {
            Logger.e(ex.toString())
        }
    }

    interface OnResultEvent {
        fun onLatestTagListResult(result: LatestTagListResponseModel)
    }
}
