package com.oblara.ttfc.data.api

import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * An API called with HTTP POST. The request JSON is the body; an API without one posts an empty
 * body.
 */
interface PostBaseApi : BaseApi {

    override fun createHttpUrl(): HttpUrl = ApiClient.urlBuilder(getHost(), getApiName()).build()

    override fun run() {
        val body = (getRequestJson() ?: "").toRequestBody("application/json; charset=utf-8".toMediaType())
        ApiClient.execute(this, Request.Builder().url(createHttpUrl()).post(body))
    }
}
