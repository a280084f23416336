/*
 * Fetches comment replies with a GET: the request model is serialized for the call, and the
 * success body, a JSON array of comments, is parsed, wrapped in ReplyCommentResponseModel, posted
 * on the default EventBus and logged.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.ReplyCommentRequestModel
import com.oblara.ttfc.data.response.ReplyCommentResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/*
 * コメント返信一覧
 */
class ReplyCommentApi(private val requestModel: ReplyCommentRequestModel) : GetBaseApi {
    override fun getApiName(): String {
        return "reply_comment"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // TypeToken keeps the List element type that erasure would lose, so Gson builds
            // Comment objects rather than maps.
            val type = object : TypeToken<List<ReplyCommentResponseModel.Comment>>() {}.type
            val comments = Gson().fromJson<List<ReplyCommentResponseModel.Comment>>(responseBody?.string(), type)
            val result = ReplyCommentResponseModel(comments)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            // When reading or parsing fails, the exception is logged and subscribers get no event.
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        //コメント返信一覧
        fun onReplyCommentResult(result: ReplyCommentResponseModel)
    }
}
