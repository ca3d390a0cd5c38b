// Stand-in for the widget's balance API (a server not had here): answers from its stored users over TLS on 127.0.0.1.
package balanceapi

import java.net.InetAddress
import localtls.LocalTls
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

/**
 * Serves `GET /api/users/{id}` (the user, with its dailyLoginStreakRewards) and
 * `GET /api/users/me/balances?token=eco|lannera` (`{"tokenAmount": n}`) for the user whose
 * `token` the bearer token names. Users are JSON objects:
 * `{"id", "token", "balances": {"eco": n, "lannera": n}, "dailyLoginStreakRewards": {...}}`.
 */
class BalanceApiServer(users: JSONArray) {
    private val server = MockWebServer()
    private val usersByToken = (0 until users.length()).map(users::getJSONObject)
        .associateBy { it.getString("token") }

    init {
        server.useHttps(certificates.sslSocketFactory(), false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
    }

    /** Starts on 127.0.0.1 (port 0: any free one) and returns the base URL to store as the API base. */
    fun start(port: Int = 0): String {
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return "https://127.0.0.1:${server.port}"
    }

    fun shutdown() = server.shutdown()

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val user = usersByToken[request.getHeader("Authorization")?.removePrefix("Bearer ")]
            ?: return reply(401, "unknown token")
        val path = url.pathSegments
        if (request.method != "GET" || path.size !in 3..4 || path[0] != "api" || path[1] != "users") {
            return reply(404, "not found")
        }
        if (path.size == 4) {
            if (path[2] != "me" || path[3] != "balances") return reply(404, "not found")
            val currency = url.queryParameter("token") ?: return reply(400, "token missing")
            val amount = user.optJSONObject("balances")?.optDouble(currency, 0.0) ?: 0.0
            return reply(200, JSONObject().put("tokenAmount", amount))
        }
        if (path[2] != user.getString("id")) return reply(403, "not this token's user")
        return reply(200, JSONObject(user.toString()).apply { remove("token"); remove("balances") })
    }

    private fun reply(code: Int, body: Any) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
            .setBody(if (body is JSONObject) body.toString() else JSONObject().put("error", body).toString())

    companion object {
        /** The stand-ins' one certificate (it names 127.0.0.1), which the JVM trusts from its start. */
        private val certificates get() = LocalTls.certificates
    }
}
