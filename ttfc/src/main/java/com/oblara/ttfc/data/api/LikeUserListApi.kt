/*
 * Queries "like_user_list" with the request model serialized to JSON and decodes the body as a
 * list of LikeUser entries. It wraps that list in a LikeUserListResponseModel and broadcasts it on
 * the default EventBus to OnResultEvent subscribers.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.LikeUserListRequestModel
import com.oblara.ttfc.data.response.LikeUserListResponseModel
import com.oblara.ttfc.data.response.LikeUserListResponseModel.LikeUser
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class LikeUserListApi(private val requestModel: LikeUserListRequestModel) : GetBaseApi {
    override fun getRequestJson(): String
        = Gson().toJson(requestModel)

    override fun getApiName(): String
        = "like_user_list"

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val result: List<LikeUser> =
                Gson().fromJson<List<LikeUser>>(responseBody?.string(),
                    object : TypeToken<List<LikeUser>>() {

                    }.type)

            val responseModel = LikeUserListResponseModel(result)

            EventBus.getDefault().post(responseModel)

            Logger.i("result=$responseModel")
        } catch (ex: Exception) {
            // Any exception from reading the body or from Gson is only logged; no event is posted,
            // so subscribers receive nothing for a failed parse.
            Logger.e(ex.toString())
        }
    }

    interface OnResultEvent {
        fun onLikeUserListResult(result: LikeUserListResponseModel)
    }
}
