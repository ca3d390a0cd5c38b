// Stand-in for the NS service's socket.io endpoint (path /v1.1, websocket only) that the capture screen sends its frames to: it keeps count of the frames of each request and answers each one.
package stubs.backend

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** engine.io 4 / socket.io 5 framing as SocketStandIn speaks it; "frame" events get "frame_received". */
class NsStandIn {
    /** request id to the number of frames received for it. */
    val frames = ConcurrentHashMap<String, Int>()

    fun upgrade(request: RecordedRequest): MockResponse = MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            webSocket.send("0" + JSONObject().put("sid", UUID.randomUUID().toString()).put("upgrades", JSONArray())
                .put("pingInterval", 25000).put("pingTimeout", 20000).put("maxPayload", 10000000))
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            when {
                text.startsWith("40") -> webSocket.send("40" + JSONObject().put("sid", UUID.randomUUID().toString()))
                text.startsWith("42") -> {
                    val packet = JSONArray(text.substring(text.indexOf('[')))
                    val frame = packet.optJSONObject(1) ?: return
                    if (packet.getString(0) != "frame") return
                    val requestId = frame.optString("request_id")
                    val count = frames.merge(requestId, 1, Int::plus)
                    webSocket.send("42" + JSONArray().put("frame_received").put(JSONObject().put("request_id", requestId).put("frames", count)))
                }
                text.startsWith("41") -> webSocket.close(1000, null)
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }
    })
}
