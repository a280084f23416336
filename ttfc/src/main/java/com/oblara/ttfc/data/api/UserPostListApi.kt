/*
 * Requests the user post list, sending the Gson-serialized UserPostListRequestModel as request
 * JSON. The reply is a bare JSON array, so it is parsed as a list of UserPost and wrapped in
 * UserPostListResponseModel before going out on EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.UserPostListRequestModel
import com.oblara.ttfc.data.response.UserPostListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class UserPostListApi(private val requestModel: UserPostListRequestModel): GetBaseApi {
    override fun getApiName(): String = "user_post_list"

    override fun getRequestJson(): String? = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // The anonymous TypeToken keeps the generic element type at runtime; a raw List class
            // would leave Gson producing maps instead of UserPost elements.
            val list: List<UserPostListResponseModel.UserPost> = Gson().fromJson(responseBody?.string(), object : TypeToken<List<UserPostListResponseModel.UserPost>>() {}.type)
            val result = UserPostListResponseModel(list)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onUserPostListResult(result: UserPostListResponseModel)
    }
}
