package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.ArPhotoFrameListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/**
 * ARフォトフレーム一覧取得API
 */
class ArPhotoFrameListApi : GetBaseApi {
    override fun getApiName(): String = "ar_photo_frame_list"

    override fun getRequestJson(): String? = null

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            // The body is a bare array, wrapped so that the posted event has its own type.
            val list = Gson().fromJson<List<ArPhotoFrameListResponseModel.Frame>>(
                responseBody?.string(),
                object : TypeToken<List<ArPhotoFrameListResponseModel.Frame>>() {}.type)
            val result = ArPhotoFrameListResponseModel(list)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            // A parse failure posts nothing, so subscribers get no result.
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        fun onArPhotoFrameListResult(result: ArPhotoFrameListResponseModel)
    }
}
