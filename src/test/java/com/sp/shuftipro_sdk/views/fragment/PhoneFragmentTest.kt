/*
 * Robolectric tests that drive PhoneFragment for the "phone" and "email_verify" services against
 * BackendStandIn, with 10 s waits. open creates a request with the service and "face", and fills
 * MainViewModel with country GB, two dial-code entries and the matching pending step. It then
 * attaches the fragment. sendPakistaniNumber picks a country through the search dialog and posts a
 * number. typeCode writes one digit into each code box. The backend keeps the code it issued in
 * request.codes, so tests can type a wrong code or the right one, and check the error, the resend
 * limit and the move to "face".
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.PhoneCountryModel
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Data
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.PendingSteps
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Request
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.StepView
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import java.util.Base64

// The phone and e-mail code step as the flow opens it (FRAG_PHONE after consent), against the back end's stand-in.
@RunWith(RobolectricTestRunner::class)
class PhoneFragmentTest : ScreenTest(waitMillis = 10_000) {
    private val fragment = PhoneFragment()
    private val screen get() = fragment.binding

    /** Opens the step for `service` ("phone" or "email_verify"), consent already given. */
    private fun open(service: String): BackendStandIn.VerificationRequest {
        val request = backend.createRequest("client", JSONObject().put("reference", "phone-123456")
            .put(service, JSONObject()).put("face", JSONObject()))
        DataClass.base_url = "https://api.shuftipro.com"
        DataClass.country = "GB"
        mainViewModel.encryptedId = request.id
        mainViewModel.authorizationHeader = "Basic " + Base64.getEncoder().encodeToString("client:secret".toByteArray())
        mainViewModel.verificationData = VerificationData(data = Data(request = Request(phoneCodeList = listOf(
            PhoneCountryModel("gb", "United Kingdom", "44", "7400123456"),
            PhoneCountryModel("pk", "Pakistan", "92", "3012345678")))))
        // Length 6 matches the six-digit codes typed in the tests. The other service's view is
        // left unset, so only the opened service is pending.
        mainViewModel.pendingSteps = if (service == "phone") PendingSteps(phoneView = StepView(length = 6), faceView = StepView())
        else PendingSteps(emailView = StepView(), faceView = StepView())
        mainViewModel.retryServices.addAll(listOf(service, "face"))
        mainViewModel.remainingServices.addAll(listOf(service, "face"))
        mainViewModel.currentServiceLiveData.value = service
        mainViewModel.emailVerificationLiveData.value = service == "email_verify"
        mainViewModel.verificationResponseLiveData.value = false
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return request
    }

    private fun typeCode(code: String) {
        // Each child of tagsLayout is a box holding its EditText at index 0. Digit i goes into box
        // i, so the code must be no longer than the number of boxes.
        code.forEachIndexed { i, digit ->
            (((screen.tagsLayout.getChildAt(i)) as android.view.ViewGroup).getChildAt(0) as android.widget.EditText)
                .setText(digit.toString())
        }
        // Gives the fragment time to react to the last digit, which is when the code is checked.
        idle(400)
    }

    private fun sendPakistaniNumber(request: BackendStandIn.VerificationRequest) {
        // Opens the country dialog. Typing "pak" should leave one row.
        screen.contentLayout.performClick()
        fragment.dialogBinding.searchInput.setText("pak")
        val list = fragment.dialogBinding.countryList
        waitFor("filtered list") { list.adapter!!.itemCount == 1 }
        // A manual measure and layout makes the RecyclerView create its view holders, so row 0 can
        // be found and clicked.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.phoneInput.setText("3012345678")
        assertTrue(screen.submitButton.isEnabled)
        screen.submitButton.performClick()
        waitFor("code sent") { request.codes["phone"] != null && screen.stepText.visibility == View.VISIBLE }
    }

    @Test
    fun phoneCodeWrongThenRightMovesTheFlowOn() {
        val request = open("phone")
        assertEquals("+44", screen.titleText.text.toString())
        sendPakistaniNumber(request)
        // The post joins the picked dial code and the typed number: "+92" + "3012345678".
        assertEquals("+923012345678", request.received["phone"]!!.getString("phone_number"))

        // Types a code that surely differs from the issued one: "111111" if the issued code is
        // "000000", otherwise "000000".
        typeCode(if (request.codes["phone"] == "000000") "111111" else "000000")
        waitFor("wrong code refused") { screen.errorShown == true }
        idle(100)
        assertEquals(View.VISIBLE, screen.errorText.visibility)
        assertFalse("phone" in request.done)

        typeCode(request.codes["phone"]!!)
        waitFor("phone verified") { "phone" in request.done }
        waitFor("next step") { mainViewModel.currentServiceLiveData.value == "face" }
    }

    @Test
    fun resendAfterTheTimerSendsANewCodeThenTheLimitDeclines() {
        val request = open("phone")
        sendPakistaniNumber(request)
        assertEquals(View.GONE, screen.noteText.visibility)
        // Running the clock past 61 s ends the resend timer, which reveals the resend link.
        idle(61_000)
        assertEquals(View.VISIBLE, screen.noteText.visibility)

        val calls = backend.calls.size
        screen.noteText.performClick()
        // Only calls after the recorded count are searched, so the first send's SMS call does not
        // count. verifyAttempts must reach 2.
        waitFor("second code") { backend.calls.drop(calls).contains("POST /api/v2/sms") && fragment.verifyAttempts == 2 }
        assertFalse("phone" in request.declined)

        // A second resend, after another timer, goes past the allowed attempts, and the backend
        // then marks the phone service declined.
        idle(61_000)
        screen.noteText.performClick()
        waitFor("phone declined") { "phone" in request.declined }
    }

    @Test
    fun emailIsRefusedUntilValidThenItsCodeVerifies() {
        val request = open("email_verify")
        assertEquals(View.VISIBLE, screen.secondCardLayout.visibility)
        // An address with no dot after the @ keeps submit disabled. Adding a domain ending enables
        // it.
        screen.emailInput.setText("user@mail")
        assertFalse(screen.submitButton.isEnabled)
        screen.emailInput.setText("user@mail.example")
        assertTrue(screen.submitButton.isEnabled)
        screen.submitButton.performClick()
        waitFor("code sent") { request.codes["email_verify"] != null && screen.stepText.visibility == View.VISIBLE }
        assertEquals("user@mail.example", request.received["email_verify"]!!.getString("email"))

        typeCode(request.codes["email_verify"]!!)
        waitFor("email verified") { "email_verify" in request.done }
        waitFor("next step") { mainViewModel.currentServiceLiveData.value == "face" }
    }
}
