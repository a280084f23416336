/*
 * Builds the GET call named favorite_tag_list from a JSON-serialized request model. The body is
 * parsed as a list of tags, which is then wrapped together with the original request model and
 * posted on the default EventBus. Subscribers can therefore see which request produced the list
 * they receive.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.FavoriteTagListRequestModel
import com.oblara.ttfc.data.response.FavoriteTagListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * お気に入りタグ一覧
 */
class FavoriteTagListApi(private val requestModel: FavoriteTagListRequestModel) : GetBaseApi {

    override fun getApiName(): String = "favorite_tag_list"

    override fun getRequestJson(): String = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // The response body is a bare JSON array of tags
            val favoriteTagType = object : TypeToken<List<FavoriteTagListResponseModel.FavoriteTag>>() {}.type
            val listFavoriteTag: List<FavoriteTagListResponseModel.FavoriteTag> = Gson().fromJson(responseBody?.string(), favoriteTagType)
            // Passing requestModel in alongside the tags lets a subscriber match this result to
            // the query that was sent.
            val responseModel = FavoriteTagListResponseModel(listFavoriteTag, requestModel)
            EventBus.getDefault().post(responseModel)
            Logger.i("result=${responseModel}")
        } catch (e: Exception) {
            // Read or parse failures are only logged, and in that case nothing is posted.
            Logger.e(e.toString())
        }
    }

    /**
     * Callback shape for receivers of the wrapped tag list; this class does not invoke it.
     */
    interface OnResultEvent {
        fun onFavoriteTagListResult(result: FavoriteTagListResponseModel)
    }
}
