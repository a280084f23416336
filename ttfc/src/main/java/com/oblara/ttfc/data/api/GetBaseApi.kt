package com.oblara.ttfc.data.api

import com.google.gson.JsonParser
import okhttp3.HttpUrl
import okhttp3.Request

/**
 * An API read with HTTP GET. The request JSON (a flat object) becomes the query: one parameter per
 * key, null values left out.
 */
interface GetBaseApi : BaseApi {

    override fun createHttpUrl(): HttpUrl {
        val builder = ApiClient.urlBuilder(getHost(), getApiName())
        getRequestJson()?.let { json ->
            val element = JsonParser.parseString(json)
            if (element.isJsonObject) {
                for ((key, value) in element.asJsonObject.entrySet()) {
                    if (value.isJsonNull) continue
                    builder.addQueryParameter(key, if (value.isJsonPrimitive) value.asString else value.toString())
                }
            }
        }
        return builder.build()
    }

    override fun run() {
        ApiClient.execute(this, Request.Builder().url(createHttpUrl()).get())
    }
}
