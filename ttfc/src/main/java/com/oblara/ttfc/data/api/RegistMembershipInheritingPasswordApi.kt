/*
 * Registers a password for membership inheriting as a POST built from the model's JSON; on success
 * it posts the response type to the default EventBus and then logs it.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.request.RegistMembershipInheritingPasswordRequestModel
import com.oblara.ttfc.data.response.RegistMembershipInheritingPasswordResponseModel
import com.oblara.ttfc.util.Logger
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

/*
 * 継承用会員パスワード登録
 */
class RegistMembershipInheritingPasswordApi(private val requestModel: RegistMembershipInheritingPasswordRequestModel) : PostBaseApi {
    override fun getApiName(): String {
        return "regist_membership_inheriting_password"
    }

    override fun getRequestJson(): String {
        return Gson().toJson(requestModel)
    }

    override fun onSuccessResponse(responseBody: ResponseBody?) {
        // Any exception thrown inside this block is caught and only logged, so none leaves
        // onSuccessResponse.
        try {
            // responseBody is not read; the posted value is
            // RegistMembershipInheritingPasswordResponseModel as referenced.
            val result = RegistMembershipInheritingPasswordResponseModel
            EventBus.getDefault().post(result)
            Logger.i("result=$result")
        } catch (e: Exception) {
            Logger.e(e.toString())
        }
    }

    interface OnResultEvent {
        //継承用会員パスワード登録
        fun onRegistMembershipInheritingPasswordResult(result: RegistMembershipInheritingPasswordResponseModel)
    }
}
