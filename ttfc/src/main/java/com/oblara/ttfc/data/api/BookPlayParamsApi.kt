/*
 * Requests book play parameters through GetBaseApi using a BookPlayParamsRequestModel, and posts
 * the parsed BookPlayParamsResponseModel to the EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.BookPlayParamsRequestModel
import com.oblara.ttfc.data.response.BookPlayParamsResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class BookPlayParamsApi(private val requestModel: BookPlayParamsRequestModel) :
    GetBaseApi {

    interface OnResultEvent {
        fun onBookPlayParamsResult(result: BookPlayParamsResponseModel)
    }

    override fun getApiName() = "book_play_params"

    override fun getRequestJson() = Gson().toJson(requestModel)

    override fun onSuccessResponse(body: ResponseBody?) {

        try {
            val bodyString = body?.string()

            // The body is parsed as a single object. Any exception thrown while reading or parsing
            // it is only logged, and no event is posted.
            val response = Gson().fromJson(
                bodyString,
                BookPlayParamsResponseModel::class.java
            )

            val result = response
            EventBus.getDefault().post(result)
            Logger.i("result=$result")

        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }
}
