package com.oblara.ttfc.data.api

import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * The HTTP core shared by [GetBaseApi] and [PostBaseApi]: the server address, the request headers,
 * one call and the dispatch of its outcome to the api's callbacks.
 *
 * The address is https://{BaseApi.getHost()}/{api name}. When the Java system property
 * `ttfc.server` holds a base such as http://127.0.0.1:8080, its scheme, host and port are used
 * instead of the api host.
 */
object ApiClient {

    const val SERVER_PROPERTY = "ttfc.server"

    /** Request header carrying BaseApi.createAuthCode(). */
    const val HEADER_AUTH_CODE = "X-Auth-Code"
    const val HEADER_DEVICE_ID = "X-Device-Id"
    /** Response header carrying the member token that the auth code is made from. */
    const val HEADER_TOKEN = "X-Token"

    /** Response header names of the values that BaseApi.checkMoveToSplash compares. */
    val RESPONSE_HEADERS = linkedMapOf(
        BaseApi.ResponseHeaderValue.MEMBER_ID to "X-Member-Id",
        BaseApi.ResponseHeaderValue.PAID_MEMBER_FLAG to "X-Paid-Member-Flag",
        BaseApi.ResponseHeaderValue.BNID_LINK_FLAG to "X-Bnid-Link-Flag",
        BaseApi.ResponseHeaderValue.MAIN_DEVICE_FLAG to "X-Main-Device-Flag",
        BaseApi.ResponseHeaderValue.BILLING_POSSIBLE_FLAG to "X-Billing-Possible-Flag",
        BaseApi.ResponseHeaderValue.REQUIRE_VERSION to "X-Require-Version"
    )

    val client: OkHttpClient by lazy { OkHttpClient() }

    /** The URL of [path] without query: on the `ttfc.server` base when set, else on [host]. */
    fun urlBuilder(host: String, path: String): HttpUrl.Builder {
        val server = System.getProperty(SERVER_PROPERTY)?.toHttpUrlOrNull()
        val builder = if (server != null) {
            HttpUrl.Builder().scheme(server.scheme).host(server.host).port(server.port)
        } else {
            HttpUrl.Builder().scheme("https").host(host)
        }
        return builder.addPathSegment(path)
    }

    /** Adds the common headers, runs the call and hands the outcome to [api]. */
    fun execute(api: BaseApi, builder: Request.Builder) {
        api.createAuthCode().takeIf { it.isNotEmpty() }?.let { builder.header(HEADER_AUTH_CODE, it) }
        SharedPreferencesManager.userAgent.takeIf { it.isNotEmpty() }?.let { builder.header("User-Agent", it) }
        SharedPreferencesManager.cookie.takeIf { it.isNotEmpty() }?.let { builder.header("Cookie", it) }
        builder.header(HEADER_DEVICE_ID, SharedPreferencesManager.deviceId)
        val request = builder.build()
        Logger.i("request ${request.method} ${request.url}")
        val response: Response
        try {
            response = client.newCall(request).execute()
        } catch (e: IOException) {
            Logger.e(e, "request failed: ${request.url}")
            api.onFailedResponse(e.toString())
            return
        }
        response.use {
            storeSession(it)
            RESPONSE_HEADERS.forEach { (type, name) ->
                it.header(name)?.let { value -> api.checkMoveToSplash(type, value) }
            }
            if (api.isError(it)) {
                api.onFailedResponse(it.code, it.body)
            } else {
                api.onSuccessResponse(it.body)
            }
        }
    }

    /** Keeps the token and the cookie that the server hands out. */
    private fun storeSession(response: Response) {
        response.header(HEADER_TOKEN)?.let { SharedPreferencesManager.token = it }
        // the server's clock, which the download checks take as now while online
        response.headers.getDate("Date")?.let { SharedPreferencesManager.unixTime = (it.time / 1000).toString() }
        val cookies = response.headers("Set-Cookie").map { it.substringBefore(';').trim() }
        if (cookies.isNotEmpty()) {
            SharedPreferencesManager.cookie = cookies.joinToString("; ")
        }
    }
}
