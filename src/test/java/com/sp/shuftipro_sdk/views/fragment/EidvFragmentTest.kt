/*
 * A Robolectric test on top of ScreenTest that adds EidvFragment for the "ekyc_view" service and
 * checks that the WebView loaded the page the BackendStandIn serves for the request. OkHttp then
 * does the browser's part: it fetches the page, posts its form, and reads the redirect without
 * following it. The redirect target goes to the WebView client's onPageStarted, which ends the
 * step. The test expects "ekyc" to be marked done and the flow to move on to "face".
 */
package com.sp.shuftipro_sdk.views.fragment

import android.os.Looper
import android.webkit.WebView
import com.sp.shuftipro_sdk.R
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The e-ID step (FRAG_EIDV): its page comes from the stand-in, and the page's return ends the step.
@RunWith(RobolectricTestRunner::class)
class EidvFragmentTest : ScreenTest() {

    @Test
    fun thePageFromTheStandInEndsTheStepAndTheFlowMovesOn() {
        val request = backend.createRequest("client", JSONObject().put("reference", "eidv-123456")
            .put("ekyc", JSONObject()).put("face", JSONObject()))
        mainViewModel.encryptedId = request.id
        // The flow's service name is "ekyc_view", while the request's service key is "ekyc".
        mainViewModel.retryServices.addAll(listOf("ekyc_view", "face"))
        mainViewModel.remainingServices.addAll(listOf("ekyc_view", "face"))
        mainViewModel.currentServiceLiveData.value = "ekyc_view"
        val fragment = EidvFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The fragment's root view is the WebView itself.
        val webView = fragment.requireView() as WebView
        val page = shadowOf(webView).lastLoadedUrl
        assertEquals("https://eidv.verify.example/process/eidv/${request.id}", page)

        // The browser engine's part: load the page, submit its form, follow the answer's redirect.
        val browser = OkHttpClient.Builder().followRedirects(false).build()
        val html = browser.newCall(Request.Builder().url(page).build()).execute().use { it.body!!.string() }
        // The form's action is a path, joined to the same host below.
        val action = Regex("action=\"([^\"]+)\"").find(html)!!.groupValues[1]
        val answer = browser.newCall(Request.Builder().url("https://eidv.verify.example$action")
            .post(ByteArray(0).toRequestBody()).build()).execute()
        val next = answer.header("Location")!!
        answer.close()
        // The fragment learns of the page's return only through this callback with the redirect
        // target.
        shadowOf(webView).webViewClient.onPageStarted(webView, next, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        assertTrue("ekyc" in request.done)
        assertEquals("face", mainViewModel.currentServiceLiveData.value)
    }
}
