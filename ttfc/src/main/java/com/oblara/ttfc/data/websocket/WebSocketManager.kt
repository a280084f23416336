package com.oblara.ttfc.data.websocket

import com.oblara.ttfc.data.api.ApiClient
import com.oblara.ttfc.data.api.InitializeApi
import com.oblara.ttfc.data.request.WebSocketConnectRequestModel
import com.oblara.ttfc.data.request.WebSocketSendMessageRequestModel
import com.oblara.ttfc.data.response.WebSocketConnectedResponseModel
import com.oblara.ttfc.data.response.WebSocketErrorResponseModel
import com.oblara.ttfc.data.response.WebSocketFailureResponseModel
import com.oblara.ttfc.data.response.WebSocketOtherResponseModel
import com.oblara.ttfc.data.response.WebSocketReceiveInitializeMessageResponseModel
import com.oblara.ttfc.data.response.WebSocketReceiveMessageResponseModel
import com.oblara.ttfc.util.Logger
import com.oblara.ttfc.util.SharedPreferencesManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * Live chat of a live episode over a WebSocket on the API host (path "chat"; the `ttfc.server`
 * setting moves it like the APIs). On open it sends "connect" for the content and episode; the
 * server answers "connected" (with the connection id that "send_message" needs), the past
 * messages ("initialize_message"), each new "message", the counts ("other") and "error". Every
 * answer is posted on the EventBus as its response model; a broken connection posts
 * [WebSocketFailureResponseModel].
 */
object WebSocketManager {

    private const val PATH = "chat"
    private const val TYPE_CONNECT = "connect"
    private const val TYPE_SEND_MESSAGE = "send_message"
    private const val PLATFORM_ANDROID = 2

    private var webSocket: WebSocket? = null
    private var connectionId: String? = null

    interface OnResultEvent {
        fun onConnectedResult(result: WebSocketConnectedResponseModel)
        fun onFailureResult(result: WebSocketFailureResponseModel)
        fun onChatResult(result: WebSocketReceiveMessageResponseModel)
        fun onInitializeChatResult(result: WebSocketReceiveInitializeMessageResponseModel)
        fun onOtherResult(result: WebSocketOtherResponseModel)
    }

    /** Opens the chat of [contentId]/[episodeId], closing the one open before. */
    @Synchronized
    fun open(contentId: Int, episodeId: Int) {
        close()
        // The chat runs on the API host (BaseApi.getHost, the same for every api).
        val host = InitializeApi().getHost()
        val request = Request.Builder().url(ApiClient.urlBuilder(host, PATH).build()).build()
        webSocket = ApiClient.client.newWebSocket(request, Listener(contentId, episodeId))
    }

    /** Sends [text] to the chat; nothing is sent before the server has answered "connected". */
    @Synchronized
    fun send(text: String) {
        val id = connectionId ?: return
        webSocket?.send(Gson().toJson(
            WebSocketSendMessageRequestModel(TYPE_SEND_MESSAGE, WebSocketSendMessageRequestModel.Data(id, text))
        ))
    }

    @Synchronized
    fun close() {
        webSocket?.close(1000, null)
        webSocket = null
        connectionId = null
    }

    private class Listener(private val contentId: Int, private val episodeId: Int) : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            val data = WebSocketConnectRequestModel.Data(
                contentId,
                episodeId,
                SharedPreferencesManager.token,
                PLATFORM_ANDROID,
                SharedPreferencesManager.deviceId,
                Locale.getDefault().language
            )
            webSocket.send(Gson().toJson(WebSocketConnectRequestModel(TYPE_CONNECT, data)))
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (!isCurrent(webSocket)) return
            try {
                val type = JsonParser.parseString(text).asJsonObject.get("type")?.asString
                val result: Any = when (type) {
                    "connected" -> Gson().fromJson(text, WebSocketConnectedResponseModel::class.java).also {
                        synchronized(WebSocketManager) { connectionId = it.data.connectionId }
                    }
                    "initialize_message" -> Gson().fromJson(text, WebSocketReceiveInitializeMessageResponseModel::class.java)
                    "message" -> Gson().fromJson(text, WebSocketReceiveMessageResponseModel::class.java)
                    "other" -> Gson().fromJson(text, WebSocketOtherResponseModel::class.java)
                    "error" -> Gson().fromJson(text, WebSocketErrorResponseModel::class.java)
                    else -> {
                        Logger.w("live chat: unknown message $text")
                        return
                    }
                }
                EventBus.getDefault().post(result)
            } catch (e: Exception) {
                Logger.e(e, "live chat: unreadable message $text")
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Logger.e(t, "live chat: connection failed")
            synchronized(WebSocketManager) {
                if (WebSocketManager.webSocket !== webSocket) return
                WebSocketManager.webSocket = null
                connectionId = null
            }
            EventBus.getDefault().post(WebSocketFailureResponseModel)
        }

        private fun isCurrent(webSocket: WebSocket) = synchronized(WebSocketManager) { WebSocketManager.webSocket === webSocket }
    }
}
