/*
 * A Robolectric test of the persistent IDs screen: a returning customer picks a stored profile
 * instead of sending a new document. Two BackendStandIn requests share customer c1: an earlier
 * accepted one with a document, and a new one with allow_persistentidv. The SDK's nav graph is
 * hosted in a plain activity whose MainViewModel points at the new request and lists one profile
 * built from the old one. Tapping that row should record the old request's number on the new
 * request, mark its document done and set selectedPersistentProfile.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.databinding.FragmentPersistentIDsBinding
import com.sp.shuftipro_sdk.listener.ShuftiVerifyListener
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.persistantModel.PersistentProfile
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.time.Duration
import java.util.Base64

// The stored IDs of a returning customer (FRAG_PERSISTENT), as the flow opens them on the SDK's graph.
@RunWith(RobolectricTestRunner::class)
class PersistentIDsFragmentTest {
    /**
     * Started per test instance and closed in tearDown, together with DataClass.clearMemory, so
     * neither a server nor global SDK state carries over to other tests.
     */
    private val backend = BackendStandIn(mapOf("client" to "secret")).start()

    @After
    fun tearDown() {
        backend.close()
        DataClass.clearMemory()
    }

    @Test
    fun aPickedProfileIsRecordedAndStandsAsTheDocument() {
        val old = backend.createRequest("client", JSONObject().put("reference", "old-1234").put("customer_id", "c1").put("document", JSONObject()))
        // Makes the old request look finished and accepted, with a name and document number for
        // the profile to mirror.
        old.received["document"] = JSONObject().put("name", JSONObject().put("full_name", "Jane Roe")).put("document_number", "X123")
        old.done += "document"
        old.event = "verification.accepted"
        val request = backend.createRequest("client", JSONObject().put("reference", "new-1234").put("customer_id", "c1")
            .put("allow_persistentidv", "1").put("document", JSONObject()).put("face", JSONObject()))
        DataClass.shuftiVerifyListener = ShuftiVerifyListener { }
        // The SDK theme is set before setup so the SDK's layouts inflate with its attributes.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.SPSdkTheme) }.setup().get()
        val viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        viewModel.encryptedId = request.id
        viewModel.authorizationHeader = "Basic " + Base64.getEncoder().encodeToString("client:secret".toByteArray())
        viewModel.persistentRetryAllowed = true
        // The profile is keyed by the old request's number, which is what the assertions expect to
        // see stored on the new request.
        viewModel.persistentProfileList = listOf(PersistentProfile(old.number, "Jane Roe", "", "X123"))
        val host = NavHostFragment.create(R.navigation.sp_nav_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        // After welcomeFragment is opened and the looper idles, the primary fragment's view has a
        // persistent IDs binding, so the flow lands on that list.
        host.navController.navigate(R.id.welcomeFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = DataBindingUtil.getBinding<FragmentPersistentIDsBinding>(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!

        screen.idsList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Runs the main looper in 100 ms steps with short sleeps for the backend's threads, until
        // a GET of verify data is seen or 10 s pass. A timeout is not itself a failure; the
        // assertions decide.
        val deadline = System.currentTimeMillis() + 10_000
        while (backend.calls.none { it.startsWith("GET /api/v2/verify/data") } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        assertEquals(old.number, request.persistentProfile)
        assertTrue("document" in request.done)
        assertEquals(old.number, viewModel.selectedPersistentProfile.value)
    }
}
