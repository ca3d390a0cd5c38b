/*
 * A Robolectric test on top of ScreenTest for KybCountryFragment under the "kyb" service. Each
 * test instance creates its own BackendStandIn request. The @Before step gives the view model that
 * request's id, auth header and public key, pending steps with two country labels, and the service
 * queue "kyb" then "face". It then adds the fragment and picks United Kingdom by filtering the
 * list. The tests fill in the company name and number and press the primary button. A valid form
 * must reach the BackendStandIn and move the flow on; a too-short name must stay on the screen and
 * send nothing.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Data
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.KybCountryLable
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.PendingSteps
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Request
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.StepView
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

// The KYB form as the flow opens it for the "kyb" service; it posts to the back end's stand-in.
@RunWith(RobolectricTestRunner::class)
class KybCountryFragmentTest : ScreenTest() {
    /**
     * A field initialiser, so it relies on ScreenTest's backend existing at construction; JUnit
     * builds a new instance, and so a new request, for every test.
     */
    private val request = backend.createRequest("client", JSONObject().put("reference", "kyb-123456")
        .put("kyb", JSONObject().put("company_name", "").put("company_registration_number", "")).put("face", JSONObject()))
    private val fragment = KybCountryFragment()
    /**
     * A getter, so countryBinding is read on each use, after the fragment's view exists.
     */
    private val form get() = fragment.countryBinding

    /** Both inputs required; the country is picked by searching the list and tapping the one left. */
    @Before
    fun openAndPickACountry() {
        DataClass.base_url = "https://api.shuftipro.com"
        mainViewModel.encryptedId = request.id
        // Basic auth from the same client credentials the request was created under.
        mainViewModel.authorizationHeader = "Basic " + Base64.getEncoder().encodeToString("client:secret".toByteArray())
        // Wraps the request key pair's encoded public key in PEM markers, so the fragment gets
        // this request's own key.
        val pem = "-----BEGIN PUBLIC KEY-----\n" + Base64.getEncoder().encodeToString(request.keys.public.encoded) + "\n-----END PUBLIC KEY-----"
        mainViewModel.verificationData = VerificationData(data = Data(request = Request(rsaPublicKey = pem)))
        mainViewModel.pendingSteps = PendingSteps(faceView = StepView(), kybView = StepView(
            requiredInputs = StepView.RequiredInputs("1", "1"),
            kybCountryLableList = listOf(KybCountryLable("US-DE", "us", "Delaware"), KybCountryLable("GB", "gb", "United Kingdom"))))
        mainViewModel.retryServices.addAll(listOf("kyb", "face"))
        mainViewModel.remainingServices.addAll(listOf("kyb", "face"))
        mainViewModel.currentServiceLiveData.value = "kyb"
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()

        // "king" matches United Kingdom and not Delaware, leaving the one row the wait below looks
        // for.
        form.addressInput.setText("king")
        waitFor("filtered list") { form.countryList.adapter!!.itemCount == 1 }
        idle(100)
        // Tapping the row selects United Kingdom, which submit sends as "GB".
        form.countryList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    @Test
    fun submitSendsCountryCompanyNameAndNumberThenMovesOn() {
        // searchInput takes the company name and nameInput the registration number, as the sent
        // body below shows.
        form.searchInput.setText("Acme Holdings")
        form.nameInput.setText("12345678")
        form.primaryButton.performClick()
        waitFor("company at the stand-in") { "kyb" in request.done }
        waitFor("the next service") { mainViewModel.currentServiceLiveData.value == "face" }

        // The body the BackendStandIn received for the kyb service.
        val sent = request.received["kyb"]!!
        assertEquals("GB", sent.getString("country"))
        assertEquals("Acme Holdings", sent.getString("company_name"))
        assertEquals("12345678", sent.getString("company_registration_number"))
    }

    @Test
    fun aCompanyNameUnderFourCharactersBlocksSubmit() {
        // " Ac " has four characters only with its spaces; being blocked shows the length is
        // judged on the trimmed "Ac".
        form.searchInput.setText(" Ac ")
        form.nameInput.setText("12345678")
        form.primaryButton.performClick()
        idle(600)

        assertEquals(true, form.footerHidden) // the company name's error text is shown
        // No POST to the root path means the company was never sent.
        assertFalse(backend.calls.contains("POST /"))
        assertEquals("kyb", mainViewModel.currentServiceLiveData.value)
    }
}
