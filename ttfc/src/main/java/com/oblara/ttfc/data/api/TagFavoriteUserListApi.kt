/*
 * Sends the serialized TagFavoriteUserListRequestModel under tag_favorite_user_list and parses the
 * reply as a JSON array of TagFavoriteUser items. The array is wrapped in a
 * TagFavoriteUserListResponseModel and posted on the default EventBus. Unlike the special feature
 * list call, this result does not carry the request.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.TagFavoriteUserListRequestModel
import com.oblara.ttfc.data.response.TagFavoriteUserListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class TagFavoriteUserListApi(private val requestModel: TagFavoriteUserListRequestModel) : GetBaseApi {

    interface OnResultEvent {
        fun onTagFavoriteUserListResult(result: TagFavoriteUserListResponseModel)
    }

    override fun getApiName(): String {
        return "tag_favorite_user_list"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // The TypeToken keeps the List element type past erasure, so Gson can build
            // TagFavoriteUser items.
            val responseList = Gson().fromJson<List<TagFavoriteUserListResponseModel.TagFavoriteUser>>(
                responseBody?.string(),
                object : TypeToken<List<TagFavoriteUserListResponseModel.TagFavoriteUser>>() {}.type
            )
            val responseModel = TagFavoriteUserListResponseModel(responseList)
            EventBus.getDefault().post(responseModel)
            Logger.i("result=$responseModel")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

}
