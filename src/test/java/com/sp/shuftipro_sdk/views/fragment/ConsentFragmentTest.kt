/*
 * Robolectric tests of the consent sheet, its language sheet and the requirements screen, opened
 * through Shuftipro.shuftiproVerification from a plain host Activity. BackendStandIn is built with
 * two language tables, EN and DE, each mapping keys "3563" and "510" to texts, so the tests can
 * tell which language the sheet shows. Property getters query the fragment manager, the navigation
 * controller or BackendStandIn afresh on each read, which lets runUntil poll them while it
 * advances the main looper. Teardown unregisters the SDK and clears DataClass before closing the
 * back end.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.Manifest
import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.LanguagesAdapter
import com.sp.shuftipro_sdk.databinding.DialogboxSpCoreBinding
import com.sp.shuftipro_sdk.databinding.FragmentRequirementBinding
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.Shuftipro
import com.sp.shuftipro_sdk.views.ShuftiProMainActivity
import java.time.Duration
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStandIn

// The consent sheet, its language sheet and the requirements screen, as the SDK's start opens them.
@RunWith(RobolectricTestRunner::class)
class ConsentFragmentTest {
    /**
     * Built in the field initializer, so every test gets its own started BackendStandIn, because
     * JUnit creates a new test instance per test method.
     */
    private val backend = BackendStandIn(mapOf("merchant" to "secret"), languages = mapOf(
        "EN" to mapOf("3563" to "I am over {0} and agree to the", "510" to "Privacy Policy"),
        "DE" to mapOf("3563" to "Ich bin über {0} und stimme der", "510" to "Datenschutzerklärung"))).start()
    private val request = JSONObject().put("reference", "ref-" + UUID.randomUUID()).put("country", "GB")
        .put("face", JSONObject())
        .put("document", JSONObject().put("supported_types", JSONArray().put("passport")))
    private lateinit var activity: ShuftiProMainActivity

    @After
    fun tearDown() {
        Shuftipro.getInstance().unRegister()
        DataClass.clearMemory()
        backend.close()
    }

    /**
     * config is the third argument of the start call; tests pass flags such as
     * show_requirement_page through it.
     */
    private fun launch(config: JSONObject = JSONObject()) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.INTERNET)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val auth = JSONObject().put("client_id", "merchant").put("secret_key", "secret")
        Shuftipro.getInstance().shuftiproVerification(request, auth, config, host) { }
        // The main activity is built from the intent the SDK started on the host, replaying that
        // launch.
        activity = Robolectric.buildActivity(ShuftiProMainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    /**
     * At most 300 steps of 100 ms looper time, with a short real sleep so background work can
     * answer in between.
     */
    private fun runUntil(what: String, condition: () -> Boolean) {
        for (step in 0 until 300) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        throw AssertionError("never happened: $what")
    }

    /**
     * Null unless the tagged ConsentFragment exists and its dialog is showing.
     */
    private val consent get() = (activity.supportFragmentManager.findFragmentByTag("ConsentDialogFragment") as? ConsentFragment)
        ?.dialog?.takeIf { it.isShowing }
    /**
     * Calling toString on a null text gives "null", so the startsWith checks fail instead of
     * throwing while the sheet is absent.
     */
    private val consentText get() = consent?.findViewById<CheckBox>(R.id.consent_check)?.text.toString()
    private val screen get() = activity.navController.currentDestination?.id
    /**
     * The consent value BackendStandIn recorded for this reference, or null while none has been
     * sent.
     */
    private val consentSent get() = backend.byReference(request.getString("reference"))?.consent

    @Test
    fun acceptingPostsTheConsentAndTheRequirementsScreenLeadsToTheFirstStep() {
        // show_requirement_page puts the requirements screen under the consent sheet instead of
        // the first step.
        launch(JSONObject().put("show_requirement_page", true))
        runUntil("consent over the requirements screen") { consent != null && screen == R.id.requirementsFragment }
        // The {0} in entry "3563" is filled with 16.
        assertTrue(consentText.startsWith("I am over 16 and agree to the") && "Privacy Policy" in consentText)
        consent!!.findViewById<CheckBox>(R.id.consent_check).performClick()
        // Ticking the checkbox posts consent "1" and closes the sheet.
        runUntil("consent sent and the sheet closed") { consentSent == "1" && consent == null }
        // The requirements screen is the primary child of the nav host fragment.
        val requirements = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!
        DataBindingUtil.getBinding<FragmentRequirementBinding>(requirements.requireView())!!.submitButton.performClick()
        runUntil("first step") { screen == R.id.proofSelection }
        assertEquals("document", activity.viewModel.currentServiceLiveData.value)
    }

    /** The start shows the first step without a header step, so the next one is the second service. */
    @Test
    fun theStepAfterTheFirstIsTheSecondService() {
        launch()
        runUntil("first step") { screen == R.id.proofSelection }
        // Passing false moves the flow to the next service after the first step.
        activity.viewModel.nextScreenService(false)
        runUntil("next step") { activity.viewModel.currentServiceLiveData.value != "document" }
        assertEquals("face", activity.viewModel.currentServiceLiveData.value)
        // face stays in remainingServices while it is the current step.
        assertEquals(listOf("face"), activity.viewModel.remainingServices)
    }

    @Test
    fun pickingAnotherLanguageReloadsTheTextsInIt() {
        launch()
        runUntil("consent") { consent != null }
        consent!!.findViewById<android.view.View>(R.id.consent_language_chip).performClick()
        var languages: RecyclerView? = null
        runUntil("language sheet") {
            languages = (activity.supportFragmentManager.findFragmentByTag("LanguageDialogFragment") as? LanguageFragment)
                ?.dialog?.findViewById(R.id.recyclerView)
            languages?.findViewHolderForAdapterPosition(0) != null
        }
        // Sorted by phrase: German first.
        (languages!!.findViewHolderForAdapterPosition(0) as LanguagesAdapter.ViewHolder).title.performClick()
        runUntil("texts in German") { consentText.startsWith("Ich bin über 16 und stimme der") && "Datenschutzerklärung" in consentText }
        // The table key is "DE", but the stored language is lowercase.
        assertEquals("de", DataClass.language)
        // Picking a language sends no consent.
        assertEquals(null, consentSent)
    }

    /** Offline, the pick closes the sheet and shows the no-internet dialog; its retry sends the language once online. */
    @Test
    fun aLanguagePickedOfflineIsSentByTheRetryOnceOnline() {
        launch()
        runUntil("consent") { consent != null }
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        // The network goes down only after the consent sheet has loaded, so only the language
        // request meets the outage.
        connectivity.setDefaultNetworkActive(false)
        consent!!.findViewById<android.view.View>(R.id.consent_language_chip).performClick()
        var languages: RecyclerView? = null
        runUntil("language sheet") {
            languages = (activity.supportFragmentManager.findFragmentByTag("LanguageDialogFragment") as? LanguageFragment)
                ?.dialog?.findViewById(R.id.recyclerView)
            languages?.findViewHolderForAdapterPosition(0) != null
        }
        (languages!!.findViewHolderForAdapterPosition(0) as LanguagesAdapter.ViewHolder).title.performClick()
        runUntil("sheet closed, no-internet dialog") {
            // The consent fragment must be gone from the manager, not just hidden, while the
            // no-internet dialog shows.
            activity.supportFragmentManager.findFragmentByTag("ConsentDialogFragment") == null && ShadowDialog.getLatestDialog()?.isShowing == true
        }
        val noInternet = ShadowDialog.getLatestDialog()
        // The network must be back before retry is tapped, or the queued language request would
        // fail again.
        connectivity.setDefaultNetworkActive(true)
        val root = noInternet.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        DataBindingUtil.getBinding<DialogboxSpCoreBinding>(root)!!.primaryButton.performClick()
        runUntil("texts in German") { consentText.startsWith("Ich bin über 16 und stimme der") }
        // A successful retry dismisses the no-internet dialog.
        assertTrue(!noInternet.isShowing)
    }
}
