/*
 * Fetches the block list through GetBaseApi using a BlockListRequestModel, and posts the parsed
 * entries wrapped in BlockListResponseModel.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.BlockListRequestModel
import com.oblara.ttfc.data.response.BlockListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class BlockListApi(private val requestModel: BlockListRequestModel) : GetBaseApi {

    interface OnResultEvent {
        fun onBlockListResult(result: BlockListResponseModel)
    }

    override fun getApiName() = "block_list"

    override fun getRequestJson()
        = Gson().toJson(requestModel)

    override fun onSuccessResponse(body: ResponseBody?) {
        try {
            val bodyString = body?.string()

            // The TypeToken keeps the element type that erasure would drop, so Gson builds Block
            // objects from the JSON array. A null or empty body makes Gson return null, which
            // fails the non-null assignment and lands in the catch, so nothing is posted.
            val type = object : TypeToken<MutableList<BlockListResponseModel.Block?>?>() {}.type
            val response: MutableList<BlockListResponseModel.Block> = Gson().fromJson(bodyString, type)

            val result = BlockListResponseModel(response)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

}
