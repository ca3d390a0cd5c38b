/*
 * Robolectric tests that drive OcrFragment in the ScreenTest activity against a BackendStandIn
 * request whose document settings carry the values to prefill. Each test first loads MainViewModel
 * with the state the form reads (state). It then either polls OCR values through fetchOcrField and
 * attaches the fragment (open), or sets ocrInputs by hand for background checks and attaches it
 * (show). Tests type, pick dates or toggle N/A switches, then submit clicks Next. submit waits
 * until the request lists the service as done and the flow's current service is "face", and
 * returns the JSON the backend received for field-by-field checks.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.serviceOCRModel.OcrData
import com.sp.shuftipro_sdk.models.serviceOCRModel.OcrInputsSteps
import com.sp.shuftipro_sdk.models.serviceOCRModel.ServiceOCRData
import com.sp.shuftipro_sdk.models.serviceOCRModel.Steps
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.AllowedCountries
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Data
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.OcrInputs
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.PendingSteps
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Request
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.StepView
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Translations
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Base64

// The OCR form as the flow opens it: the OCR values come from the back end's stand-in (polled by
// MainViewModel.fetchOcrField) and the form posts back to it.
@RunWith(RobolectricTestRunner::class)
class OcrFragmentTest : ScreenTest() {
    // "" hides a field; the others are asked for and, as the merchant gave them, are the OCR values.
    private val request = backend.createRequest("client", JSONObject().put("reference", "ocr-123456").put("face", JSONObject())
        .put("document", JSONObject().put("supported_types", JSONArray().put("passport").put("credit_or_debit_card")).put("show_ocr_form", "1")
            .put("name", JSONObject().put("full_name", "").put("first_name", "John").put("middle_name", "").put("last_name", "Doe"))
            .put("dob", "1990-05-14").put("document_number", "AB123456").put("nationality", "GB")
            .put("issue_date", "2018-03-01").put("expiry_date", "2028-03-01").put("gender", "").put("full_address", "")
            .put("business_name", "").put("business_incorporation_date", ""))
        .put("background_checks", JSONObject()))
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own fragment,
     * view model and backend.
     */
    private val fragment = OcrFragment()
    /**
     * The getter reads formBinding on each use, so it only works once show has attached the
     * fragment and created its view.
     */
    private val form get() = fragment.formBinding

    /** The flow's state for the service, as far as the form reads it. */
    private fun state(service: String) {
        DataClass.base_url = "https://api.shuftipro.com"
        // Wraps the Base64 of the request's encoded public key in PEM header and footer lines, so
        // the verification data carries the key of this very request.
        val pem = "-----BEGIN PUBLIC KEY-----\n" + Base64.getEncoder().encodeToString(request.keys.public.encoded) + "\n-----END PUBLIC KEY-----"
        mainViewModel.encryptedId = request.id
        // Basic credentials built from "client:secret", the same pair the backend in ScreenTest
        // was started with.
        mainViewModel.authorizationHeader = "Basic " + Base64.getEncoder().encodeToString("client:secret".toByteArray())
        // The form's labels are looked up by these ids. Assertions expect them with a trailing
        // space, as in "British " and "Required ", and the refused-date toast joins two of them:
        // "Issue date  before date of birth ".
        mainViewModel.serviceList = listOf(Translations("900", "British"), Translations("722", "Required"),
            Translations("42", "Issue date"), Translations("1057", "before date of birth"))
        // allowNaOcrInputs "1" enables the N/A switches used below. GB carries translation "900",
        // which is why nationality GB shows as "British ".
        mainViewModel.verificationData = VerificationData(data = Data(request = Request(rsaPublicKey = pem, allowNaOcrInputs = "1"),
            allowedCountries = arrayListOf(AllowedCountries("GB", "United Kingdom", "900"))))
        // faceView is present so that the flow has a following step to move to after the form.
        mainViewModel.pendingSteps = PendingSteps(documentView = StepView(showOcrForm = "1"), faceView = StepView())
        // Both lists name the service and then "face", so after a good submit the next current
        // service is "face", which submit waits for.
        mainViewModel.retryServices.addAll(listOf(service, "face"))
        mainViewModel.remainingServices.addAll(listOf(service, "face"))
        // Set last, before show attaches the fragment, so the form starts with the service already
        // chosen.
        mainViewModel.currentServiceLiveData.value = service
    }

    private fun show() {
        // commitNow attaches the fragment at once. The 100 ms of main-looper time lets posted view
        // work settle before assertions run.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle(100)
    }

    /** Once the document is in and OCR is done (the values polled from the stand-in), the form on screen. */
    private fun open(selectedType: String = "passport") {
        // The selected type recorded for the document picks the form's layout: "passport" gives
        // plain fields, "credit_or_debit_card" the card fields.
        request.received["document"] = JSONObject().put("selected_type", selectedType)
        state("document")
        // The OCR values arrive asynchronously in ocrSuccessLiveData, so the next line waits for a
        // Success before the fragment is shown.
        mainViewModel.fetchOcrField(request.id, JSONObject().put("current_retry_service", "document").put("source", "user"), "document")
        waitFor("OCR values") { mainViewModel.ocrSuccessLiveData.value is ShuftiResult.Success<*> }
        show()
    }

    private fun submit(service: String = "document"): JSONObject {
        form.btnNext.performClick()
        // The two waits run in order: the post reaching the backend, then the flow advancing. The
        // !! fails the test if nothing was received for the service.
        waitFor("form at the stand-in") { service in request.done }
        waitFor("the next service") { mainViewModel.currentServiceLiveData.value == "face" }
        return request.received[service]!!
    }

    @Test
    fun ocrValuesFillTheFormAndSubmitSendsItWithNaFieldsAsNullThenMovesOn() {
        open()
        assertEquals("John", form.etNameFirstField.text.toString())
        assertEquals("Doe", form.etNameLastField.text.toString())
        assertEquals("14-05-1990", form.etDob.text.toString())
        assertEquals("AB123456", form.etDocNumField.text.toString())
        assertEquals("British ", form.etNationality.text.toString())
        assertEquals(View.GONE, form.etGender.visibility)

        form.switchDocNum.performClick()
        assertEquals("N/A", form.etDocNumField.text.toString())
        val sent = submit()

        assertEquals("John", sent.getJSONObject("name").getString("first_name"))
        assertEquals("Doe", sent.getJSONObject("name").getString("last_name"))
        assertEquals(JSONObject.NULL, sent.get("document_number"))
        assertEquals("GB", sent.getString("nationality"))
        assertEquals("1990-05-14", sent.getString("dob"))
        assertEquals("2018-03-01", sent.getString("issue_date"))
        assertEquals("2028-03-01", sent.getString("expiry_date"))
        assertFalse(sent.has("gender"))
    }

    @Test
    fun anEmptyRequiredFieldBlocksSubmit() {
        open()
        // A value of only spaces counts as empty for a required field.
        form.etNameLastField.setText("  ")
        form.btnNext.performClick()
        // 600 ms of looper time gives any post a chance to start before the checks that none did.
        idle(600)

        assertFalse(fragment.canSubmit)
        assertEquals("Required ", form.etNameLastField.hint.toString())
        assertFalse(backend.calls.contains("POST /"))
        assertEquals("document", mainViewModel.currentServiceLiveData.value)
    }

    @Test
    fun aPickedDateLandsInItsFieldAndOneBreakingTheDateOrderIsRefused() {
        open()
        // Clicks the field to open its DatePickerDialog, sets the date and confirms. Months are
        // zero-based, so (1985, 2, 7) shows as 07-03-1985.
        fun pick(field: TextView, year: Int, month: Int, day: Int) {
            field.performClick()
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            picker.updateDate(year, month, day)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
        }
        pick(form.etDob, 1985, 2, 7)
        assertEquals("07-03-1985", form.etDob.text.toString())

        // An issue date of 1984-01-01 falls before the new birth date 1985-03-07. The field
        // therefore keeps 01-03-2018 and a toast names the clash.
        pick(form.etIssueDate, 1984, 0, 1)
        assertEquals("01-03-2018", form.etIssueDate.text.toString())
        assertEquals("Issue date  before date of birth ", ShadowToast.getTextOfLatestToast())

        // The accepted pick is what goes out, in year-month-day form.
        assertEquals("1985-03-07", submit().getString("dob"))
    }

    @Test
    fun aCardTakesItsNumberInThreePartsAndItsExpiryFromTheMonthPicker() {
        open(selectedType = "credit_or_debit_card")
        assertEquals(View.VISIBLE, form.llCreditDebit.visibility)
        assertEquals(View.GONE, form.etDocNumField.visibility)
        assertEquals("AB12", form.etCredNumField1.text.toString())
        assertEquals("34", form.etCredNumField3.text.toString())
        // Card dates show month and year only: 2028-03-01 becomes 03-2028.
        assertEquals("03-2028", form.etExpiryDate.text.toString())

        form.etExpiryDate.performClick()
        idle()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // Picks the month at adapter position 10 of the month grid, then actionNext moves one year
        // on, turning 03-2028 into 11-2029.
        picker.findViewById<RecyclerView>(com.alvavik.rackmonthpicker.R.id.monthGrid)!!.findViewHolderForAdapterPosition(10)!!.itemView.performClick()
        picker.findViewById<TextView>(com.alvavik.rackmonthpicker.R.id.actionNext)!!.performClick()
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("11-2029", form.etExpiryDate.text.toString())

        form.etCredNumField2.setText("5678")
        val sent = submit()
        assertEquals("AB12567834", sent.getString("document_number"))
        assertEquals("2029-11", sent.getString("expiry_date"))
        assertEquals("2018-03", sent.getString("issue_date")) // card dates carry year and month only
    }

    @Test
    fun aBackgroundCheckFormSendsTheTypedDocumentNumber() {
        state("background_checks")
        mainViewModel.ocrInProgress = true // as the flow sets it for background checks: no OCR values
        mainViewModel.verificationData.data!!.ocrInputs = OcrInputsSteps(Steps(backgroundChecks = hidden.copy(
            name = OcrInputs.Name("", "1", "", "1"), dob = "1", documentNumber = "1")))
        show()
        assertEquals(View.GONE, form.etIssueDate.visibility)
        form.etNameFirstField.setText("Jane")
        form.etNameLastField.setText("Roe")
        form.etDocNumField.setText("X1234567")

        assertEquals("X1234567", submit("background_checks").getString("document_number"))
    }

    /** A German form: the gender picked, marked N/A and then not, still goes out as its key. */
    @Test
    fun aGenderPickedInAnotherLanguageKeepsItsKeyThroughNa() {
        state("background_checks")
        mainViewModel.ocrInProgress = true
        // Appends a translated label to the list the form reads, so the gender choice shows in
        // that language.
        mainViewModel.serviceList = mainViewModel.serviceList + Translations("2983", "Männlich")
        mainViewModel.verificationData.data!!.ocrInputs = OcrInputsSteps(Steps(backgroundChecks = hidden.copy(
            name = OcrInputs.Name("", "1", "", "1"), gender = "1")))
        show()
        form.etNameFirstField.setText("Jane")
        form.etNameLastField.setText("Roe")
        form.etGender.performClick()
        // Picks the first entry of the gender list dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        // N/A on and then off again must restore the picked key "M", not the translated label.
        form.switchGender.performClick()
        form.switchGender.performClick()

        assertEquals("M", submit("background_checks").getString("gender"))
    }

    @Test
    fun aStepThatHidesEveryFieldOpensTheFormWithoutLooping() {
        state("document")
        // The pending step and the OCR result, set directly instead of polled, both hide every
        // input. The test passes only if show returns and the fields are gone.
        mainViewModel.pendingSteps.documentView!!.ocrInputs = hidden
        mainViewModel.ocrSuccessLiveData.value = ShuftiResult.Success(ServiceOCRData(data = OcrData(ocrInputs = OcrInputsSteps(Steps(document = hidden.copy())))))
        show()
        assertEquals(View.GONE, form.etDob.visibility)
        assertEquals(View.GONE, form.etNameFirstField.visibility)
    }

    /**
     * Every input and all four name parts set to "". Tests copy it and mark with "1" only the
     * fields they want shown.
     */
    private val hidden = OcrInputs(OcrInputs.Name("", "", "", ""), "", "", "", "", "", "", "", "", "")
}
