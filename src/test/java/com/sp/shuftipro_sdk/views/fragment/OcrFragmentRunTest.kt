/*
 * A Robolectric test that runs the SDK from its start through SdkRun, with a document service that
 * asks for the OCR form. After a test document is uploaded, the test waits for OcrFragment to show
 * with progress hidden. It expects the stored request to still be pending with no result. It then
 * edits the last name and presses Next, and checks that the listener gets an accepted result and
 * that the stored document data holds the edited name.
 */
package com.sp.shuftipro_sdk.views.fragment

import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The document step's OCR form through the SDK's start: the request waits for the form, whose values then decide it.
@RunWith(RobolectricTestRunner::class)
class OcrFragmentRunTest {
    /**
     * Built per test instance with a document name the form should prefill; closed in tearDown.
     */
    private val run = SdkRun(JSONObject().put("reference", "ocr-run-1").put("enable_realistic_verification_data", "1")
        .put("document", JSONObject().put("supported_types", JSONArray().put("driving_license")).put("show_ocr_form", "1")
            .put("name", JSONObject().put("first_name", "John").put("last_name", "Doe"))))

    @After
    fun tearDown() = run.close()

    @Test
    fun theRequestWaitsForTheFormAndTheCorrectedValuesDecideIt() {
        run.uploadTestDocument(declined = false, position = 0)
        // Waiting until progress is also hidden ensures the form has been filled before it is
        // read.
        run.runUntil("the OCR form") { run.screen() is OcrFragment && run.activity.viewModel.progressVisibleLiveData.value == false }
        val form = (run.screen() as OcrFragment).formBinding
        assertEquals("Doe", form.etNameLastField.text.toString())
        // The request stays pending while the form is open, and no result has reached the listener
        // yet.
        assertEquals("request.pending", run.stored.event)
        assertTrue(run.results.isEmpty())

        form.etNameLastField.setText("Doe-Smith")
        form.btnNext.performClick()
        run.runUntil("result at the listener") { run.results.isNotEmpty() }
        assertEquals("verification.accepted", run.results.last()["event"])
        // The received document name carries the edited value, not the prefilled "Doe".
        assertEquals("Doe-Smith", run.stored.received["document"]!!.getJSONObject("name").getString("last_name"))
    }
}
