/*
 * Fetches comments for comment_list from a JSON-serialized request model; the reply is a bare JSON
 * array of comments, which is parsed and wrapped in CommentListResponseModel before being posted
 * on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.CommentListRequestModel
import com.oblara.ttfc.data.response.CommentListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class CommentListApi(private val requestModel: CommentListRequestModel) : GetBaseApi {

    override fun getApiName(): String = "comment_list"
    override fun getRequestJson(): String = Gson().toJson(requestModel)
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // A TypeToken keeps the List element type that erasure would drop, so Gson builds
            // Comment objects instead of generic maps.
            val type = object : TypeToken<List<CommentListResponseModel.Comment>>() {}.type
            val list: List<CommentListResponseModel.Comment> = Gson().fromJson(responseBody?.string(), type)
            val result = CommentListResponseModel(list)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onCommentListResult(result: CommentListResponseModel)
    }
}
