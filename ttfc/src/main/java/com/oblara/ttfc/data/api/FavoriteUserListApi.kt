package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.FavoriteUserListRequestModel
import com.oblara.ttfc.data.response.FavoriteUserListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * お気に入りユーザー一覧取得API
 */
class FavoriteUserListApi(private val requestModel: FavoriteUserListRequestModel) : GetBaseApi {
    override fun getApiName(): String = "favorite_user_list"

    override fun getRequestJson(): String = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // The body is a bare array, wrapped so that the posted event has its own type.
            val list = Gson().fromJson<List<FavoriteUserListResponseModel.FavoriteUser>>(
                responseBody?.string(),
                object : TypeToken<List<FavoriteUserListResponseModel.FavoriteUser>>() {}.type)
            val result = FavoriteUserListResponseModel(list)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            // A parse failure posts nothing, so subscribers get no result.
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onFavoriteUserListResult(result: FavoriteUserListResponseModel)
    }
}
