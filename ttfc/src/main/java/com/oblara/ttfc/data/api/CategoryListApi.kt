/*
 * Sends the CategoryListRequestModel as JSON for the category_list GET call. It expects the reply
 * to be a bare JSON array of categories, wraps that list in a CategoryListResponseModel and posts
 * the wrapper on the default EventBus.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.CategoryListRequestModel
import com.oblara.ttfc.data.response.CategoryListResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class CategoryListApi(private val requestModel: CategoryListRequestModel) :
    GetBaseApi {

    interface OnResultEvent {
        fun onCategoryListResult(result: CategoryListResponseModel)
    }

    override fun getApiName(): String {
        return "category_list"
    }

    override fun getRequestJson(): String? {
        val gson = Gson()
        return gson.toJson(requestModel)
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        try {
            val gson = Gson()
            // The TypeToken keeps the generic element type that a class literal would lose to
            // erasure, so Gson builds Category objects rather than generic maps.
            val type = object : TypeToken<List<CategoryListResponseModel.Category>>() {}.type
            val categoryList: List<CategoryListResponseModel.Category> =
                gson.fromJson(responseBody?.string(), type)
            // The response model is built here because the reply holds only the array, not an
            // enclosing object.
            val result = CategoryListResponseModel(categoryList)
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e("$e")
        }
    }
}
