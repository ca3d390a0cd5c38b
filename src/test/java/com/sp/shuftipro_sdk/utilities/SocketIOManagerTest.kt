package com.sp.shuftipro_sdk.utilities

import android.os.Looper
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.verificationStatusModel.VerificationStatusResponse
import io.socket.client.IO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.SocketStandIn
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class SocketIOManagerTest {
    private val standIn = SocketStandIn()
    private val server = MockWebServer()

    @Before
    fun startStandIn() {
        // The socket's host is served here over TLS; the client resolves it to this machine.
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName("app.service.example").build()
        // false means clients reach the server directly, not through it as a CONNECT proxy.
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        server.dispatcher = object : Dispatcher() {
            // Every request, the websocket upgrade included, is answered by SocketStandIn.
            override fun dispatch(request: RecordedRequest): MockResponse = standIn.upgrade(request)
        }
        server.start()
        // Trusts only this one certificate, with no platform roots added.
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build()
        val client = OkHttpClient.Builder()
            .sslSocketFactory(trust.sslSocketFactory(), trust.trustManager)
            .dns(object : Dns {
                // Every hostname resolves to loopback, so the certificate's name still matches
                // while the connection stays on this machine.
                override fun lookup(hostname: String) = listOf(InetAddress.getByName("127.0.0.1"))
            })
            .addInterceptor { chain ->
                val request = chain.request()
                // Only the port is rewritten, so the URL keeps its host and the TLS hostname check
                // still sees app.service.example.
                chain.proceed(request.newBuilder().url(request.url.newBuilder().port(server.port).build()).build())
            }
            .build()
        // These are process-wide defaults for Socket.IO, covering both its websocket and its HTTP
        // polling transport.
        IO.setDefaultOkHttpWebSocketFactory(client)
        IO.setDefaultOkHttpCallFactory(client)
        // Starts each test with no socket left over from another one.
        SocketIOManager.socket = null
    }

    @After
    fun stopStandIn() {
        SocketIOManager.socket?.disconnect()
        SocketIOManager.socket = null
        standIn.close()
        server.shutdown()
    }

    /**
     * Idles the main looper each round so callbacks posted there can run. After 15 seconds it
     * returns quietly and leaves the assertions to fail.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun logsSavedOfflineAreSentInOrderOnConnectAndPushedStatusesReachTheListener() {
        val received = mutableListOf<ShuftiResult.Success<VerificationStatusResponse>>()
        // Saved before any connection exists: the first log's data is not JSON, the second's is.
        SocketIOManager.saveLog("SPMOB1", "not json")
        SocketIOManager.saveLog("SPMOB2", """{"step":2}""")

        SocketIOManager.encryptedID = "encrypted-id"
        // Dispatchers.Main runs on the Robolectric main looper, which waitFor keeps idling.
        SocketIOManager.lifecycleCoroutineScope = CoroutineScope(Dispatchers.Main)
        SocketIOManager.verificationResponseListener = { received += it }
        SocketIOManager.connect()
        waitFor { "SPMOB2" in standIn.logCodes() }

        // Logs queued by earlier code of this process go first; these two follow in order.
        val codes = standIn.logCodes()
        assertEquals(listOf("SPMOB1", "SPMOB2"), codes.filter { it == "SPMOB1" || it == "SPMOB2" })
        // Finds each log by its code's position in the received list. Data that was not JSON
        // arrives as a string, and JSON data arrives as an object.
        val info = { code: String -> standIn.logs[codes.indexOf(code)].getJSONObject("data").getJSONObject("info") }
        assertEquals("not json", info("SPMOB1").getString("data"))
        assertEquals(2, info("SPMOB2").getJSONObject("data").getInt("step"))

        // The push is addressed to the same encrypted id the manager connected with.
        standIn.pushStatus("encrypted-id", JSONObject("""{"data":{"status":"verification.accepted"}}"""))
        waitFor { received.isNotEmpty() }
        assertEquals("verification.accepted", received.single().data.data?.status)
    }
}
