/*
 * Loads a single comment's detail by GET, with the query built from the serialized request model,
 * and posts the body parsed as PostDetailResponseModel on the default EventBus; reading or parsing
 * errors are only logged.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.PostDetailRequestModel
import com.oblara.ttfc.data.response.PostDetailResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * コメント詳細取得API
 */
class PostDetailApi(private val requestModel: PostDetailRequestModel) : GetBaseApi {
    override fun getApiName(): String = "post_detail"

    /**
     * Null fields are left out twice over: Gson omits them and GetBaseApi skips JSON nulls, so
     * none becomes an empty parameter.
     */
    override fun getRequestJson(): String = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val result = Gson().fromJson(responseBody?.string(), PostDetailResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            // A parse failure posts nothing, so subscribers get no result.
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onPostDetailListResult(result: PostDetailResponseModel)
    }
}
