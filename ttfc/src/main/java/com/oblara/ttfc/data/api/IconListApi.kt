package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.IconListRequestModel
import com.oblara.ttfc.data.response.IconListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * アイコン画像一覧取得API
 */
class IconListApi(private val requestModel: IconListRequestModel) : GetBaseApi {
    override fun getApiName(): String = "icon_list"

    override fun getRequestJson(): String = Gson().toJson(requestModel)

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // The body is a bare array, wrapped so that the posted event has its own type.
            val list = Gson().fromJson<List<IconListResponseModel.Icon>>(
                responseBody?.string(),
                object : TypeToken<List<IconListResponseModel.Icon>>() {}.type)
            val result = IconListResponseModel(list)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            // A parse failure posts nothing, so subscribers get no result.
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onIconListResult(result: IconListResponseModel)
    }
}
