/*
 * Requests the post list with a GET call named post_list, sending the request model as Gson JSON.
 * The reply is a bare JSON array, which is wrapped in a PostListResponseModel and posted on the
 * default EventBus. Any read or parse error is logged and nothing is posted.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.PostListRequestModel
import com.oblara.ttfc.data.response.PostListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.Type

class PostListApi(private val requestModel: PostListRequestModel) : GetBaseApi {
    override fun getApiName(): String = "post_list"

    override fun getRequestJson(): String? = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds Post objects rather than untyped maps.
            val type: Type = object : TypeToken<List<PostListResponseModel.Post?>?>() {}.type
            val list: List<PostListResponseModel.Post> = Gson().fromJson(responseBody?.string(), type)
            val result = PostListResponseModel(list)

            EventBus.getDefault().post(result)

            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onPostListResult(result: PostListResponseModel)
    }
}
