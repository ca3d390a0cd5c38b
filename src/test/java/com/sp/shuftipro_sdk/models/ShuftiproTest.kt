/*
 * Drives Shuftipro's public entry points under Robolectric and checks what reaches the caller.
 * shuftiproVerification either reports one error map to the ShuftiVerifyListener and starts
 * nothing, or starts ShuftiProMainActivity with no callback. register and unRegister start and
 * stop a background poll against a BackendStandIn, which the tests watch through its recorded
 * calls. tearDown unregisters, closes any backend and clears DataClass, so the singleton's state
 * does not carry into the next test.
 */
package com.sp.shuftipro_sdk.models

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener
import com.sp.shuftipro_sdk.views.ShuftiProMainActivity
import com.sp.shuftipro_sdk.views.fragment.SdkRun
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class ShuftiproTest {
    /**
     * A thread-safe list, since the registration tests wait on background polling whose callbacks
     * may add results while the test thread reads the list.
     */
    private val results = CopyOnWriteArrayList<HashMap<String, Any>>()
    private val listener = ShuftiVerifyListener { results += it }
    /**
     * A plain Activity is used as the launching context, so a started screen is read back with
     * shadowOf(activity).nextStartedActivity.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val auth = JSONObject().put("client_id", "client").put("secret_key", "secret")
    /**
     * Set only by tests that start a backend; being nullable lets tearDown close it when present
     * and skip it otherwise.
     */
    private var backend: BackendStandIn? = null

    @After
    fun tearDown() {
        // Ends any registration polling before the backend it talks to is closed and the shared
        // DataClass state is cleared.
        Shuftipro.getInstance().unRegister()
        backend?.close()
        DataClass.clearMemory()
    }

    /**
     * Defaults to the valid auth pair and an empty config, so each rejection test changes only the
     * part it probes.
     */
    private fun verify(request: JSONObject, auth: JSONObject = this.auth, config: JSONObject = JSONObject()) =
        Shuftipro.getInstance().shuftiproVerification(request, auth, config, activity, listener)

    /**
     * A request with a reference and an empty face service. ref-123456 passes validation in these
     * tests, while abc12 is rejected as too short.
     */
    private fun request(reference: String) = JSONObject().put("reference", reference).put("face", JSONObject())

    /**
     * Pops the next started intent; null means the call launched nothing.
     */
    private fun startedScreen() = shadowOf(activity).nextStartedActivity?.component?.className

    private fun assertRejectedWith(error: String) {
        // Exact list equality means exactly one callback, holding only the error key with this
        // message.
        assertEquals(listOf(hashMapOf<String, Any>("error" to error)), results.toList())
        assertNull(startedScreen())
    }

    @Test
    fun emptyRequestIsRejected() {
        verify(JSONObject())
        assertRejectedWith("Request Object cannot be empty")
    }

    @Test
    fun emptyAuthIsRejected() {
        verify(request("ref-123456"), auth = JSONObject())
        assertRejectedWith("Auth Object cannot be empty")
    }

    @Test
    fun shortReferenceIsRejected() {
        verify(request("abc12"))
        assertRejectedWith(activity.getString(com.sp.shuftipro_sdk.R.string.invalid_reference))
    }

    @Test
    fun baseUrlOutsideTheAllowedHostsIsRejected() {
        verify(request("ref-123456"), config = JSONObject().put("base_url", "https://api.other.example"))
        assertRejectedWith("Invalid base url")
    }

    @Test
    fun validRequestStartsTheScreenEvenAfterARejectedOne() {
        // The rejected call comes first and its callback is then cleared. This shows that a
        // rejection leaves nothing behind that blocks the next valid call.
        verify(request("abc12"))
        results.clear()
        verify(request("ref-123456"))
        assertEquals(ShuftiProMainActivity::class.java.name, startedScreen())
        assertEquals(emptyList<Any>(), results.toList())
        // With no base_url in the config, the base URL resolves to the production host.
        assertEquals("https://api.shuftipro.com", DataClass.base_url)
    }

    @Test
    fun shortHexColoursInTheConfigStillStartTheScreen() {
        // Three-digit hex colours such as #FFF are given for two colour keys. The test passes only
        // if neither causes an error callback and the screen still starts.
        verify(request("ref-123456"), config = JSONObject().put("heading_color", "#FFF").put("loader_text_color", "#FFF"))
        assertEquals(ShuftiProMainActivity::class.java.name, startedScreen())
        assertEquals(emptyList<Any>(), results.toList())
    }

    /**
     * register gets the application context, so a screen it starts is read back through the
     * Application's shadow, not the Activity's.
     */
    private fun register(): Application {
        val context = ApplicationProvider.getApplicationContext<Application>()
        Shuftipro.getInstance().register("client", "customer-1", JSONObject(), context, listener)
        return context
    }

    /**
     * Checks the condition every 50 ms on the test thread for up to 20 seconds and fails with the
     * given label on timeout. It does not idle the main looper.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(50)
        }
    }

    @Test
    fun registerStartsThePendingRequestOnce() {
        // The backend knows one client with its secret; also keeps it in the field so tearDown
        // closes it.
        val backend = BackendStandIn(mapOf("client" to "secret")).start().also { backend = it }
        // Seeds a pending request for customer-1, the same customer the register call below names,
        // so registration has something to pick up.
        val pending = backend.createRequest("client", request("register-1").put("customer_id", "customer-1"))
        val application = shadowOf(register())
        // Both the channel's push and the poll's answer name the pending request.
        await("the poll and the channel") {
            "POST /api/sdk/get/sdk/url" in backend.calls && "GET /api/sdk/socket" in backend.calls
        }
        // The extra second gives both the poll and the channel time to deliver, so a duplicate
        // start would already be on the shadow's list when it is checked.
        Thread.sleep(1000)
        val started = application.nextStartedActivity
        assertEquals(ShuftiProMainActivity::class.java.name, started.component?.className)
        // The started intent carries the socket payload, which must name the seeded request's id.
        assertTrue(started.getStringExtra("socket_response")!!.contains(pending.id))
        // A second started activity would mean both the poll and the channel launched the screen.
        assertNull(application.nextStartedActivity)
    }

    @Test
    fun aRegisteredCustomersVerificationEndsWithItsReferenceAtTheListener() {
        // SdkRun runs a whole verification for customer-1 with driving_license as the only
        // document type; use closes the run when the block ends.
        SdkRun(JSONObject().put("reference", "register-2").put("enable_realistic_verification_data", "1")
            .put("document", JSONObject().put("supported_types", JSONArray().put("driving_license"))), customer = "customer-1").use { run ->
            run.uploadTestDocument(declined = false, position = 0)
            // The flow is done once the activity is finishing.
            run.runUntil("the screen closed") { run.activity.isFinishing }
            // The listener must receive exactly one result, holding just the reference.
            assertEquals(listOf(hashMapOf<String, Any>("reference" to "register-2")), run.results.toList())
        }
    }

    @Test
    fun unRegisterStopsThePolling() {
        val backend = BackendStandIn(mapOf("client" to "secret")).start().also { backend = it }
        // Every answer is held for one second, so unRegister lands while the first poll is still
        // waiting.
        backend.delayMillis = 1000
        register()
        await("the first poll") { "POST /api/sdk/get/sdk/url" in backend.calls }
        // The poll is still waiting for its answer: unRegister must end it without a next one.
        Shuftipro.getInstance().unRegister()
        // Two seconds covers the held answer and more. By then poolingDelay must be 0 and the URL
        // endpoint must have seen only the single poll.
        Thread.sleep(2000)
        assertEquals(0L, Shuftipro.getInstance().poolingDelay)
        assertEquals(1, backend.calls.count { it == "POST /api/sdk/get/sdk/url" })
    }

    @Test
    fun aSecondRegisterReplacesTheFirstPolling() {
        val backend = BackendStandIn(mapOf("client" to "secret")).start().also { backend = it }
        backend.delayMillis = 1000
        register()
        await("the first poll") { "POST /api/sdk/get/sdk/url" in backend.calls }
        // Registered again while the first poll still waits: unRegister must then end every poll.
        register()
        // A single unRegister after two registrations is expected to leave poolingDelay at 0.
        Shuftipro.getInstance().unRegister()
        Thread.sleep(2000)
        assertEquals(0L, Shuftipro.getInstance().poolingDelay)
    }
}
