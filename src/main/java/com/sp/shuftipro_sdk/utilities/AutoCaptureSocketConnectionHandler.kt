/*
 * Holds one OkHttp websocket to the detection endpoint in shared object state. connect stores the
 * URL, scope and listener, then reconnect swaps in a new socket, and the send methods write JSON
 * frames to that socket. OkHttp callbacks are moved to the stored scope's main dispatcher, and a
 * socket that has been replaced cannot change the flags.
 */
package com.sp.shuftipro_sdk.utilities

import com.sp.shuftipro_sdk.api.ApiClient
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject

/**
 * The capture screen's detection socket: each frame it sends (a face, or one side of a document)
 * is answered with one JSON message (result, error_key, error_msg/message, clear_conf, side,
 * face_points). Opening and the answers reach responseListener as SocketResponse ON_OPEN and
 * ON_MESSAGE on the main thread; closing and failure reach the Listener given to connect.
 */
object AutoCaptureSocketConnectionHandler {
    interface Listener {
        fun onClosing(reason: String)
        fun onClosed(reason: String)
        fun onFailure(reason: String)
    }

    var responseListener: ((SocketResponse?) -> Unit)? = null
    /**
     * Starts as NotConnected, so sending or closing before connect quietly does nothing and needs
     * no null check.
     */
    var socket: WebSocket = NotConnected
    /**
     * Both flags stay false while a connection opens. Opening sets isConnected, and closing or
     * failure of the current socket sets isDisconnected.
     */
    var isConnected = false
    var isDisconnected = true
    private var url: String = ""
    private var scope: CoroutineScope? = null
    private var listener: Listener? = null

    /** One connection at a time: a new one closes the one before. */
    fun connect(viewModel: MainViewModel, coroutineScope: CoroutineScope, listener: Listener) {
        url = "https://app.service.example/ml/v1/detect".toHttpUrl().newBuilder()
            .addQueryParameter("request_id", viewModel.encryptedId)
            .addQueryParameter("service", viewModel.currentServiceLiveData.value.orEmpty())
            .build().toString()
        scope = coroutineScope
        this.listener = listener
        reconnect()
    }

    fun reconnect() {
        // The old socket gets the normal closure code before it is replaced. Its later onClosed or
        // onFailure is then ignored by the identity checks below.
        socket.close(1000, null)
        isConnected = false
        isDisconnected = false
        socket = ApiClient.client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                isConnected = true
                report(SocketResponse(SocketStatus.ON_OPEN, ""))
            }

            override fun onMessage(webSocket: WebSocket, text: String) = report(SocketResponse(SocketStatus.ON_MESSAGE, text))

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) = onMessage(webSocket, bytes.utf8())

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // Answers the server's close. Unlike onClosed and onFailure, this also runs for
                // replaced sockets, so the listener can hear about an old one.
                webSocket.close(1000, null)
                scope?.launch(Dispatchers.Main) { listener?.onClosing(reason) }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                // Ignores a socket that reconnect has already swapped out, so an old connection
                // cannot mark the new one disconnected.
                if (webSocket != socket) return
                disconnected(webSocket)
                scope?.launch(Dispatchers.Main) { listener?.onClosed(reason) }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                if (webSocket != socket) return
                disconnected(webSocket)
                scope?.launch(Dispatchers.Main) { listener?.onFailure(t.toString()) }
            }
        })
    }

    fun sendFrameToFaceExtractor(frame: String) {
        socket.send(JSONObject().put("type", "face").put("frame", frame).toString())
    }

    fun sendFrameToDocumentExtractor(frame: String, side: String?) {
        // With org.json, putting a null value removes the key, so a null side sends a frame
        // without a side field.
        socket.send(JSONObject().put("type", "document").put("frame", frame).put("side", side).toString())
    }

    private fun report(response: SocketResponse) {
        // Nothing is delivered if no scope is stored, or if responseListener is null when the
        // block runs.
        scope?.launch(Dispatchers.Main) { responseListener?.invoke(response) }
    }

    private fun disconnected(webSocket: WebSocket) {
        if (webSocket != socket) return
        isConnected = false
        isDisconnected = true
    }

    /** The socket before the first connection: sends nothing. */
    private object NotConnected : WebSocket {
        override fun request(): Request = Request.Builder().url("https://app.service.example/").build()
        override fun queueSize() = 0L
        override fun send(text: String) = false
        override fun send(bytes: ByteString) = false
        override fun close(code: Int, reason: String?) = false
        override fun cancel() {}
    }
}
