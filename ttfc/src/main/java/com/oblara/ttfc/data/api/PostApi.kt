package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.PostRequestModel
import com.oblara.ttfc.data.response.PostResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * コメントの下書き投稿と公開投稿API. The body of the answer is not read: the posted result tells
 * whether the request saved a draft or published.
 */
class PostApi(private val requestModel: PostRequestModel) : PostBaseApi {
    override fun getApiName(): String = "post"

    override fun getRequestJson(): String = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        val result = PostResponseModel(requestModel.draftFlag)
        EventBus.getDefault().post(result)
        Logger.i("result=$result")
    }

    interface OnResultEvent {
        fun onPostResult(result: PostResponseModel)
    }
}
