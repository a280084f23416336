/*
 * Sends the profile edit as JSON and, on success, posts the EditProfileResponseModel object on
 * EventBus without reading the response body.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.EditProfileRequestModel
import com.oblara.ttfc.data.response.EditProfileResponseModel
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class EditProfileApi(private val requestModel: EditProfileRequestModel) : PostBaseApi {
    override fun getApiName(): String = "edit_profile"
    override fun getRequestJson(): String = Gson().toJson(requestModel)
    override fun onSuccessResponse(responseBody: ResponseBody?) {
        // Subscribers receive the same object on every success, so the event carries no server
        // data.
        val result = EditProfileResponseModel
        EventBus.getDefault().post(result)
    }

    interface OnResultEvent {
        fun onEditProfileResult(result: EditProfileResponseModel)
    }
}
