// Stand-in for the verification back end's socket.io endpoint (path /v2.0, websocket only): keeps the SDK's logs, answers its backside question and pushes request statuses.
package stubs.backend

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Speaks engine.io 4 / socket.io 5 over one websocket per client: "0" open, "2"/"3" ping/pong,
 * "40" namespace connect, "42[event, data]" events. A client names its request with the query
 * q1 (the encrypted request id).
 */
class SocketStandIn {
    /** Every save-detailed-log payload received, in arrival order. */
    val logs = CopyOnWriteArrayList<JSONObject>()
    private val clients = CopyOnWriteArrayList<Client>()
    private val pinger = Executors.newSingleThreadScheduledExecutor { Thread(it, "socket-stand-in").apply { isDaemon = true } }

    private inner class Client(val requestId: String) : WebSocketListener() {
        var socket: WebSocket? = null

        override fun onOpen(webSocket: WebSocket, response: Response) {
            socket = webSocket
            webSocket.send("0" + JSONObject().put("sid", UUID.randomUUID().toString()).put("upgrades", JSONArray())
                .put("pingInterval", PING_INTERVAL).put("pingTimeout", 20000).put("maxPayload", 1000000))
            clients += this
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            when {
                text.startsWith("40") -> webSocket.send("40" + JSONObject().put("sid", UUID.randomUUID().toString()))
                text.startsWith("42") -> {
                    val packet = JSONArray(text.substring(text.indexOf('[')))
                    onEvent(this, packet.getString(0), packet.opt(1))
                }
                text.startsWith("41") -> webSocket.close(1000, null)
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            clients -= this
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            clients -= this
        }

        fun emit(event: String, data: Any) = socket?.send("42" + JSONArray().put(event).put(data))
    }

    init {
        pinger.scheduleAtFixedRate({ clients.forEach { it.socket?.send("2") } },
            PING_INTERVAL, PING_INTERVAL, TimeUnit.MILLISECONDS)
    }

    /** The reply to a request on /v2.0/: the websocket of one client. */
    fun upgrade(request: RecordedRequest): MockResponse =
        MockResponse().withWebSocketUpgrade(Client(request.requestUrl?.queryParameter("q1").orEmpty()))

    private fun onEvent(client: Client, event: String, data: Any?) {
        when (event) {
            "save-detailed-log" -> logs += data as JSONObject
            // A back side is asked for every document type but the passport.
            "is-backside-required" -> client.emit(event, JSONObject().put("isBacksideProofRequired",
                (data as JSONObject).optString("supported_types").split(',').any { it.isNotBlank() && it.trim() != "passport" }))
        }
    }

    /** Sends a request's status (the verification status body) to the clients of that request, after delayMillis if it still holds then. */
    fun pushStatus(requestId: String, status: JSONObject, delayMillis: Long = 0, holds: () -> Boolean = { true }) {
        pinger.schedule({ if (holds()) clients.filter { it.requestId == requestId }.forEach { it.emit("requestStatus", status) } },
            delayMillis, TimeUnit.MILLISECONDS)
    }

    /** The status codes of the logs received so far (SPMOB0, SPMOB42, ...). */
    fun logCodes(): List<String> = logs.map { it.getJSONObject("data").getString("status_code") }

    fun close() {
        clients.forEach { it.socket?.close(1001, null) }
        pinger.shutdownNow()
    }

    private companion object {
        const val PING_INTERVAL = 10000L
    }
}
