/*
 * Builds the GET call named favorite_content_list from a JSON-serialized request model. The
 * successful response body is parsed as one object and posted on the default EventBus, where it
 * reaches subscribers instead of the caller.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.FavoriteContentListRequestModel
import com.oblara.ttfc.data.response.FavoriteContentListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * お気に入りコンテンツ一覧
 */
class FavoriteContentListApi(private val requestModel: FavoriteContentListRequestModel) : GetBaseApi {

    override fun getApiName(): String = "favorite_content_list"

    override fun getRequestJson(): String = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // Failures in reading or parsing drop into the catch, which only logs them, so
            // subscribers receive no event at all.
            val responseModel = Gson().fromJson(responseBody?.string(), FavoriteContentListResponseModel::class.java)
            EventBus.getDefault().post(responseModel)
            Logger.i("result=${responseModel}")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    /**
     * Callback shape for receivers of the parsed favorite content list; this class does not call
     * it.
     */
    interface OnResultEvent {
        fun onFavoriteContentListResult(result: FavoriteContentListResponseModel)
    }
}
