/*
 * Requests the genre content list by GET: the request model is serialized to JSON, which
 * GetBaseApi spreads into query parameters, and the parsed GenreContentListResponseModel is posted
 * on the default EventBus for subscribers.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.GenreContentListRequestModel
import com.oblara.ttfc.data.response.GenreContentListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * ジャンル別コンテンツ一覧取得API
 */
class GenreContentListApi(private val requestModel: GenreContentListRequestModel) : GetBaseApi {
    override fun getApiName(): String = "genre_content_list"

    /**
     * Each non-null field becomes one query parameter; Gson leaves nulls out by default, so unset
     * fields add nothing to the URL.
     */
    override fun getRequestJson(): String = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val result = Gson().fromJson(responseBody?.string(), GenreContentListResponseModel::class.java)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            // A parse failure posts nothing, so subscribers get no result.
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onGenreContentListResult(result: GenreContentListResponseModel)
    }
}
