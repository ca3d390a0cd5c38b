package com.sp.shuftipro_sdk.utilities

import android.os.Handler
import android.os.Looper
import com.sp.shuftipro_sdk.api.ApiClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

/**
 * State of the NFC chip-reading exchange of the capture screen: whether a reading is under way and
 * whether its response has already been handled.
 */
object NfcConnectionHandler {
    var isNfcBusy = false
    var isResponseHandled = false

    /**
     * Sends the document image to the MRZ reader of the detection service; its answer ({result,
     * response: {mrz_info}}), or null when the socket fails, reaches onResult on the main thread.
     */
    fun connect(imageBase64: String, onResult: (JSONObject?) -> Unit) {
        isNfcBusy = true
        val main = Handler(Looper.getMainLooper())
        val request = Request.Builder().url("https://app.service.example/ml/v1/mrz").build()
        ApiClient.client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send(JSONObject().put("type", "mrz").put("frame", imageBase64).toString())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                webSocket.close(1000, null)
                finish(JSONObject(text))
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
                finish(null)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = finish(null)

            private var done = false

            private fun finish(answer: JSONObject?) {
                if (done) return
                done = true
                main.post {
                    isNfcBusy = false
                    onResult(answer)
                }
            }
        })
    }
}
