package com.sp.shuftipro_sdk.utilities

import com.sp.shuftipro_sdk.api.ApiClient
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The registered customer's channel: a websocket on which the back end pushes the customer's
 * verification request (as JSON text) once it is waiting for the SDK. One channel at a time.
 */
object SingleWebSdkConnectionHandler {
    var webSocket: WebSocket? = null

    fun connect(clientId: String, customerId: String, type: String, version: String, callback: (Any?) -> Unit) {
        webSocket?.close(1000, null)
        val url = "https://app-sdk.idverify.example/api/sdk/socket".toHttpUrl().newBuilder()
            .addQueryParameter("client_id", clientId)
            .addQueryParameter("customer_id", customerId)
            .addQueryParameter("initiated_source", type)
            .addQueryParameter("initiated_source_version", version)
            .build()
        webSocket = ApiClient.client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) = callback(text)

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                SPUtils.printLog("SingleWebSdk", t.toString())
            }
        })
    }
}
