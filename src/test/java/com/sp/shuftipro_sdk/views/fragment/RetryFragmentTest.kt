/*
 * A Robolectric test of the retry path through SdkRun, with allow_retry "1" and only GB allowed.
 * The declined sample at position 1 is uploaded, and the test waits for RetryFragment to show the
 * country reason. Its primary button must then lead back to proofSelection, with the stored
 * request pending, "document" pending again and the current service "document".
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.databinding.DataBindingUtil
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.databinding.FragmentLoaderBinding
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A document the stand-in declines while the request allows a retry: the retry screen, then that service again.
@RunWith(RobolectricTestRunner::class)
class RetryFragmentTest {
    private val run = SdkRun(JSONObject().put("reference", "retry-1").put("enable_realistic_verification_data", "1")
        .put("allowed_countries", JSONArray().put("GB")).put("allow_retry", "1")
        .put("document", JSONObject().put("supported_types", JSONArray().put("driving_license").put("id_card"))))

    @After
    fun tearDown() = run.close()

    @Test
    fun declinedServiceShowsItsReasonsAndTryAgainLeadsBackIntoIt() {
        run.uploadTestDocument(declined = true, position = 1) // a US licence: not an allowed country
        run.runUntil("retry screen") { run.screen() is RetryFragment }
        run.runUntil("its reason") { run.shows("Document country is not accepted") }

        // The retry screen's layout is bound as FragmentLoaderBinding, and its primary button is
        // the try-again action.
        DataBindingUtil.getBinding<FragmentLoaderBinding>(run.screen()!!.requireView())!!.primaryButton.performClick()
        run.runUntil("the document again") { run.activity.navController.currentDestination?.id == R.id.proofSelection }
        assertEquals("request.pending", run.stored.event)
        assertTrue("document" in run.stored.pending)
        assertEquals("document", run.activity.viewModel.currentServiceLiveData.value)
    }
}
