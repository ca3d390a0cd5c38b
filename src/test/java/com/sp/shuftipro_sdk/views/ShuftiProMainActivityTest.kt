/*
 * Robolectric tests that drive the SDK's main activity through its public start call. A plain host
 * Activity calls Shuftipro.shuftiproVerification, and the activity it starts is built from the
 * recorded intent, with a fragment factory that turns screens it cannot create into empty dialogs.
 * Each test then advances the main looper until a condition on the screen, the view model or the
 * calls BackendStandIn recorded holds. Listener results collect in a list whose last "event"
 * decides most outcomes. Setup starts a fresh BackendStandIn, and teardown unregisters the SDK
 * singleton and clears DataClass's static state before closing it.
 */
package com.sp.shuftipro_sdk.views

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.test.core.app.ApplicationProvider
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.databinding.DialogboxSpCoreBinding
import com.sp.shuftipro_sdk.databinding.SpDialogHelpBinding
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.Shuftipro
import com.sp.shuftipro_sdk.views.fragment.ConsentFragment
import java.time.Duration
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class ShuftiProMainActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Each result map the SDK hands the listener is appended here; this list type allows appends
     * while the test thread iterates it.
     */
    private val results = CopyOnWriteArrayList<HashMap<String, Any>>()
    private lateinit var backend: BackendStandIn
    private lateinit var activity: ShuftiProMainActivity
    /**
     * A random reference per test instance lets byReference find only this test's request; face is
     * put before document, yet the SDK is expected to order them document first.
     */
    private val request = JSONObject().put("reference", "ref-" + UUID.randomUUID()).put("country", "GB")
        .put("face", JSONObject())
        .put("document", JSONObject().put("supported_types", JSONArray().put("passport")))

    /** Screens whose classes are not in the build open as empty ones. */
    private object MissingScreensAsEmptyDialogs : FragmentFactory() {
        // super.instantiate throws Fragment.InstantiationException when the class cannot be loaded
        // or built; an empty DialogFragment stands in so navigation and the rest of the flow
        // continue.
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment = try {
            super.instantiate(classLoader, className)
        } catch (e: Fragment.InstantiationException) {
            DialogFragment()
        }
    }

    @Before
    fun startBackend() {
        // The client id and key here must match the auth object launch sends, or the start call is
        // not accepted.
        backend = BackendStandIn(mapOf("merchant" to "secret")).start()
    }

    @After
    fun stopBackend() {
        // SDK state is cleared before the back end goes away, so the next test starts with no
        // registered listener or cached session.
        Shuftipro.getInstance().unRegister()
        DataClass.clearMemory()
        backend.close()
    }

    /** The host app starts a verification; the screen the SDK starts is opened. */
    private fun launch(grantCamera: Boolean = true, encryptedId: String? = null) {
        // Denying only CAMERA leaves INTERNET as the shadow grants it by default.
        if (grantCamera) shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.INTERNET)
        else shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val auth = JSONObject().put("client_id", "merchant").put("secret_key", "secret")
        // The encrypted-id path sends only that id, with empty auth and config objects, so the
        // flow must run without client keys.
        if (encryptedId == null) Shuftipro.getInstance().shuftiproVerification(request, auth, JSONObject(), host) { results += it }
        else Shuftipro.getInstance().shuftiproVerification(JSONObject().put("encrypted_id", encryptedId), JSONObject(), JSONObject(), host) { results += it }
        // nextStartedActivity is the intent the SDK fired from the host; building the main
        // activity from it replays that launch.
        val controller = Robolectric.buildActivity(ShuftiProMainActivity::class.java, shadowOf(host).nextStartedActivity)
        // The factory must be set before setup, because fragments restored or added during
        // onCreate are created through it.
        controller.get().supportFragmentManager.fragmentFactory = MissingScreensAsEmptyDialogs
        activity = controller.setup().get()
    }

    /** Runs the screen's clock while the stand-in answers, until the condition holds. */
    private fun runUntil(what: String, condition: () -> Boolean) {
        // 300 steps of 100 ms give 30 s of looper time; the 20 ms sleep lets background threads
        // answer between steps.
        for (step in 0 until 300) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        throw AssertionError("never happened: $what")
    }

    /**
     * True only when the tagged ConsentFragment exists and its dialog is currently showing.
     */
    private val consentShown get() =
        (activity.supportFragmentManager.findFragmentByTag("ConsentDialogFragment") as? ConsentFragment)?.dialog?.isShowing == true

    /**
     * A dismissed latest dialog yields null, so callers can wait for the next one to appear.
     */
    private fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun tapPrimaryButton(dialog: Dialog) {
        // The dialog's content root is the data-binding root; getBinding returns null for an
        // unbound view and !! then fails the test.
        val root = (dialog.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
        DataBindingUtil.getBinding<DialogboxSpCoreBinding>(root)!!.primaryButton.performClick()
    }

    private fun lastEvent() = results.lastOrNull()?.get("event")

    @Test
    fun startShowsLoaderThenLoadsTheRequestAndOpensItsFirstStep() {
        launch()
        // The loader must already be visible straight after setup, before the looper has run any
        // queued work.
        assertEquals(true, activity.viewModel.progressVisibleLiveData.value)
        runUntil("consent shown over the first step") {
            consentShown && activity.navController.currentDestination?.id == R.id.proofSelection
        }
        val data = activity.viewModel.verificationData.data!!
        assertEquals(request.getString("reference"), data.request!!.reference)
        assertEquals(data.request!!.languageCode, DataClass.language)
        assertEquals(listOf("document", "face"), activity.viewModel.retryServices)
        assertEquals("document", activity.viewModel.currentServiceLiveData.value)
        // Opening the first step must not call the listener.
        assertTrue(results.isEmpty())
    }

    @Test
    fun theRequestsSettingsAndNfcListsReachTheSdkWhichThenShowsNoConsentSheet() {
        request.put("settings", JSONArray().put("REMOVE_CONSENT_SCREEN_SDK").put("SDK_ENABLE_NFC_ID_CARD"))
            .put("nfc_id_supported_countries", JSONArray().put("United Kingdom"))
        launch()
        runUntil("first step") { activity.navController.currentDestination?.id == R.id.proofSelection }
        // Two more seconds of looper time give a delayed consent sheet the chance to appear before
        // its absence is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(!consentShown)
        assertTrue(DataClass.isIdCardNfcEnabled)
        assertEquals(listOf("United Kingdom"), activity.viewModel.verificationData.data!!.request!!.nfcEiDCountries)
    }

    @Test
    fun finalStatusHeldByTheBackEndReachesTheListenerAndClosesTheScreen() {
        // BackendStandIn already holds a final event for this request, so the SDK is expected to
        // report it and finish without posting any /verify/data call.
        backend.createRequest("merchant", request).event = "verification.accepted"
        launch()
        runUntil("screen closed") { activity.isFinishing }
        assertEquals("verification.accepted", lastEvent())
        assertTrue(backend.calls.none { it.contains("/verify/data") })
    }

    @Test
    fun encryptedIdStartWithoutKeysReachesTheListenerWithTheFinalStatus() {
        // The merchant's back end made the request, and the customer's proofs are in.
        val made = backend.createRequest("merchant", request)
        // Marking every service done and settling the request gives it the accepted status the
        // listener must then receive.
        made.done += made.services
        backend.settle(made)
        launch(encryptedId = made.id)
        runUntil("screen closed") { activity.isFinishing }
        assertEquals("verification.accepted", lastEvent())
        assertEquals(request.getString("reference"), results.last()["reference"])
    }

    @Test
    fun exitFromConsentCancelsTheVerification() {
        launch()
        runUntil("consent shown") { consentShown }
        val consent = activity.supportFragmentManager.findFragmentByTag("ConsentDialogFragment") as ConsentFragment
        // Back on the consent sheet opens an exit dialog; the wait below skips the consent dialog
        // itself, which may still be the latest one.
        consent.dialog!!.onBackPressed()
        runUntil("exit dialog shown") { latestDialog() != null && !consentShownAsLatest() }
        tapPrimaryButton(latestDialog()!!)
        runUntil("screen closed") { activity.isFinishing }
        assertEquals("verification.cancelled", lastEvent())
        // Leaving from the consent sheet records the consent as "0" for this reference.
        assertEquals("0", backend.byReference(request.getString("reference"))!!.consent)
    }

    private fun consentShownAsLatest() =
        (activity.supportFragmentManager.findFragmentByTag("ConsentDialogFragment") as? ConsentFragment)?.dialog === latestDialog()

    @Test
    fun deniedCameraPermissionEndsWithPermissionDenied() {
        launch(grantCamera = false)
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(123, asked.requestCode)
        // Answers as the system would: only CAMERA denied, every other permission asked for
        // granted.
        activity.onRequestPermissionsResult(
            asked.requestCode, asked.requestedPermissions,
            asked.requestedPermissions.map { if (it == Manifest.permission.CAMERA) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED }.toIntArray(),
        )
        tapPrimaryButton(latestDialog()!!)
        runUntil("screen closed") { activity.isFinishing }
        assertEquals("permission.denied", lastEvent())
        assertEquals(Manifest.permission.CAMERA, results.last()["required_permissions"])
        // No POST to the root path may happen once the camera is refused.
        assertTrue("POST /" !in backend.calls)
    }

    @Test
    fun noInternetDialogRetryResumesThePendingCall() {
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // With the default network inactive, the first request cannot be sent and must be queued
        // behind the no-internet dialog.
        connectivity.setDefaultNetworkActive(false)
        launch()
        runUntil("no-internet dialog shown") { latestDialog() != null }
        // The head of pendingRequests is the call the retry button will send.
        assertEquals("ENCRYPTED_KEY", activity.viewModel.pendingRequests.peek()?.type)
        assertTrue("POST /" !in backend.calls)
        connectivity.setDefaultNetworkActive(true)
        tapPrimaryButton(latestDialog()!!)
        runUntil("consent shown") { consentShown }
        assertTrue(backend.calls.contains("POST /"))
        // Losing the connection on the way shows the dialog again.
        connectivity.networkCallbacks.forEach { it.onLost(app.getSystemService(ConnectivityManager::class.java).activeNetwork!!) }
        runUntil("no-internet dialog shown again") { latestDialog() != null && !consentShownAsLatest() }
    }

    @Test
    fun helpIconOpensTheHelpDialogWhoseFeedbackReachesTheBackEnd() {
        launch()
        runUntil("consent shown") { consentShown }
        (activity.supportFragmentManager.findFragmentByTag("ConsentDialogFragment") as ConsentFragment)
            .dialog!!.findViewById<CheckBox>(R.id.consent_check).performClick()
        runUntil("help icon shown") { !consentShown && activity.findViewById<View>(R.id.help_icon).isShown }
        activity.findViewById<View>(R.id.help_icon).performClick()
        val help = DataBindingUtil.getBinding<SpDialogHelpBinding>((latestDialog()!!.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))!!
        // The fourth radio option is expected to send the key "other" with the typed detail.
        help.radioOption4.performClick()
        help.inputField.setText("My document is not offered")
        help.actionButton.performClick()
        runUntil("feedback received") { backend.feedback.isNotEmpty() }
        assertEquals("other", backend.feedback.single().getString("key"))
        assertEquals("My document is not offered", backend.feedback.single().getString("detail"))
    }
}
