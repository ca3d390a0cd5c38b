package com.sp.shuftipro_sdk.views.fragment

import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A final decline: the result screen with its decline reasons, and the result at the listener.
@RunWith(RobolectricTestRunner::class)
class ResultFragmentTest {
    private val run = SdkRun(JSONObject().put("reference", "result-1").put("enable_realistic_verification_data", "1")
        .put("allowed_countries", JSONArray().put("GB"))
        .put("document", JSONObject().put("supported_types", JSONArray().put("driving_license").put("id_card"))))

    @After
    fun tearDown() = run.close()

    @Test
    fun finalDeclineShowsTheResultScreenWithItsReasons() {
        run.uploadTestDocument(declined = true, position = 1) // a US licence: not an allowed country
        run.runUntil("result screen") { run.screen() is ResultFragment }
        run.runUntil("its reason") { run.shows("Document country is not accepted") }

        run.runUntil("result at the listener") { run.results.isNotEmpty() }
        assertEquals("verification.declined", run.results.last()["event"])
    }
}
