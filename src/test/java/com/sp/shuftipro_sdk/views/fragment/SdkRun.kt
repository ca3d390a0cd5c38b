package com.sp.shuftipro_sdk.views.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.sp.shuftipro_sdk.adapters.TestIdAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentConsentBinding
import com.sp.shuftipro_sdk.databinding.FragmentTestIdsBinding
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.Shuftipro
import com.sp.shuftipro_sdk.views.ShuftiProMainActivity
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A verification started through the SDK as the host app starts it, for a trial merchant, against
 * the back end's stand-in, with the consent given: the flow's first step is open. With a customer,
 * the merchant's back end makes the request for that customer and the app registers the customer.
 */
class SdkRun(request: JSONObject, customer: String? = null) : AutoCloseable {
    val backend = BackendStandIn(mapOf("merchant" to "secret"), trials = setOf("merchant")).start()
    val results = CopyOnWriteArrayList<HashMap<String, Any>>()
    val activity: ShuftiProMainActivity
    val reference: String = request.getString("reference")

    init {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.INTERNET)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val auth = JSONObject().put("client_id", "merchant").put("secret_key", "secret")
        if (customer == null) {
            Shuftipro.getInstance().shuftiproVerification(request, auth, JSONObject(), host) { results += it }
        } else {
            backend.createRequest("merchant", request.put("customer_id", customer))
            Shuftipro.getInstance().register("merchant", customer, JSONObject(), host) { results += it }
        }
        var started: Intent? = null
        runUntil("the screen started") { shadowOf(host).nextStartedActivity?.also { started = it } != null }
        activity = Robolectric.buildActivity(ShuftiProMainActivity::class.java, started).setup().get()
        val consent = { activity.supportFragmentManager.findFragmentByTag("ConsentDialogFragment") as? ConsentFragment }
        runUntil("consent shown") { consent()?.dialog?.isShowing == true }
        DataBindingUtil.getBinding<FragmentConsentBinding>(consent()!!.requireView())!!.consentCheckBox.performClick()
        runUntil("first step") { screen() is BaseFragment && activity.viewModel.progressVisibleLiveData.value == false }
    }

    val stored get() = backend.byReference(reference)!!

    /** Runs the screen's clock while the stand-in answers, until the condition holds. */
    fun runUntil(what: String, condition: () -> Boolean) {
        for (step in 0 until 300) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        throw AssertionError("never happened: $what")
    }

    fun screen(): Fragment? = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /** Opens the test documents from the header link and uploads the one at [position] of the accepted or declined list. */
    fun uploadTestDocument(declined: Boolean, position: Int): FragmentTestIdsBinding {
        runUntil("test documents link") { activity.binding.headerIndexView.visibility == View.VISIBLE }
        activity.binding.phraseText.performClick()
        runUntil("test documents") { screen() is TestIDFragment }
        val list = DataBindingUtil.getBinding<FragmentTestIdsBinding>(screen()!!.requireView())!!
        if (declined) list.secondLinearLayout.performClick()
        // The user scrolls to the sample, as the list may show fewer than the screen holds.
        list.recyclerView.scrollToPosition(position)
        runUntil("the list") { list.recyclerView.findViewHolderForAdapterPosition(position) != null }
        (list.recyclerView.findViewHolderForAdapterPosition(position) as TestIdAdapter.ViewHolder).binding.infoLayout.performClick()
        runUntil("the preview") { list.showCapturePreview == true }
        list.capturePreviewLayout.primaryButton.performClick()
        return list
    }

    /** Whether the screen shows the text. */
    fun shows(text: String, view: View = screen()!!.requireView()): Boolean = view.visibility == View.VISIBLE && when (view) {
        is TextView -> view.text.contains(text)
        is ViewGroup -> (0 until view.childCount).any { shows(text, view.getChildAt(it)) }
        else -> false
    }

    override fun close() {
        Shuftipro.getInstance().unRegister()
        DataClass.clearMemory()
        backend.close()
    }
}
