/*
 * Same flow for comment likes: the request model becomes the JSON for comment_like_list, and a
 * successful body is parsed into CommentLikeListResponseModel and posted on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.CommentLikeListRequestModel
import com.oblara.ttfc.data.response.CommentLikeListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class CommentLikeListApi(private val requestModel: CommentLikeListRequestModel) : GetBaseApi {

    override fun getApiName(): String = "comment_like_list"
    override fun getRequestJson(): String = Gson().toJson(requestModel)
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val result = Gson().fromJson(responseBody?.string(), CommentLikeListResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        /**
         * This shares the name onCommentListResult with CommentListApi.OnResultEvent but takes
         * CommentLikeListResponseModel, so a class implementing both gets two overloads.
         */
        fun onCommentListResult(result: CommentLikeListResponseModel)
    }
}
