/*
 * A Robolectric test of a trial request through SdkRun: the accepted sample at position 0 is
 * uploaded from the test documents list. The test waits until the stored request lists "document"
 * as done. It then checks the post: country "gb", type "driving_license", a JPEG data-URI proof
 * and an additional_proof key.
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

// The test documents of a trial request: opened from the header link, a picked one is uploaded as the proof.
@RunWith(RobolectricTestRunner::class)
class TestIDFragmentTest {
    private val run = SdkRun(JSONObject().put("reference", "testids-1").put("enable_realistic_verification_data", "1")
        .put("document", JSONObject().put("supported_types", JSONArray().put("driving_license").put("id_card"))))

    @After
    fun tearDown() = run.close()

    @Test
    fun aPickedTestDocumentIsUploadedAsTheProof() {
        run.uploadTestDocument(declined = false, position = 0)
        run.runUntil("document at the stand-in") { "document" in run.stored.done }

        val sent = run.stored.received["document"]!!
        assertEquals("gb", sent.getString("country"))
        assertEquals("driving_license", sent.getString("selected_type"))
        assertTrue(sent.getString("proof").startsWith("data:image/jpg;base64,"))
        assertTrue(sent.has("additional_proof"))
    }
}
