package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.PopupListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * ポップアップ一覧取得API
 */
class PopupListApi : GetBaseApi {
    override fun getApiName(): String = "popup_list"

    override fun getRequestJson(): String? = null

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // The body is a bare array, wrapped so that the posted event has its own type.
            val list = Gson().fromJson<List<PopupListResponseModel.Popup>>(
                responseBody?.string(),
                object : TypeToken<List<PopupListResponseModel.Popup>>() {}.type)
            val result = PopupListResponseModel(list)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            // A parse failure posts nothing, so subscribers get no result.
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onPopupListResult(result: PopupListResponseModel)
    }
}
