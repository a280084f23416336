/*
 * Makes the BNID unlink call through PostBaseApi with no request JSON, and posts
 * BnidUnlinkResponseModel on success.
 */
package com.oblara.ttfc.data.api

import com.oblara.ttfc.data.response.BnidUnlinkResponseModel
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus

class BnidUnlinkApi : PostBaseApi {
    interface OnResultEvent {
        fun onBNIDUnlinkResult(result: BnidUnlinkResponseModel)
    }

    override fun getApiName() = "bnid_unlink"

    /**
     * Null means this call has no JSON to send.
     */
    override fun getRequestJson() = null

    override fun onSuccessResponse(body: ResponseBody?) {

        val result = BnidUnlinkResponseModel
        EventBus.getDefault().post(result)

    }
}
