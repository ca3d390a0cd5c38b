/*
 * Shows an editable form of identity or business fields after a document or address capture,
 * prefills it from extracted OCR values, checks it and submits it as JSON. onCreateView wires
 * pickers, N/A switches and two LiveData observers. A fetched result goes through
 * handleOCRFieldsResponse, either straight back out via sendOcrRequest or into populateFields,
 * which sets field visibility and prefill. On Next, handleNextButtonFunctionality checks date
 * order, then collectFormData validates every visible field and builds the payload keyed by the
 * current service. Prefill, pickers and validators write the per-field strings, the Calendars and
 * canSubmit, and submit reads them.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.angads25.toggle.widget.LabeledSwitch
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.CountriesAdapter
import com.sp.shuftipro_sdk.adapters.ExceptionLogger
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentBottomSheetDialogCountryBinding
import com.sp.shuftipro_sdk.databinding.FragmentOcrFormBinding
import com.sp.shuftipro_sdk.listener.CountryNameListener
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.serviceOCRModel.ServiceOCRData
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.OcrViewModel
import java.util.Calendar
import org.json.JSONObject

/**
 * Used as the log tag, as the screen name returned by getScreenName and as the tag for exceptions
 * logged in parseDate.
 */
private val TAG: String = OcrFragment::class.java.simpleName

/**
 * onCreateView must run before the click handlers and submit logic below, since they read the
 * binding flags and the default Calendars it sets.
 */
class OcrFragment : BaseFragment() {
    /**
     * Scoped to the activity, so its state (current service, verification data, pending steps,
     * phrase list) is shared beyond this fragment.
     */
    internal val mainViewModel by lazy { ViewModelProvider(requireActivity())[MainViewModel::class.java] }
    /**
     * Scoped to this fragment; it performs the submit call and exposes the reply on
     * ocrResponseLiveData.
     */
    private val ocrViewModel by lazy { ViewModelProvider(this)[OcrViewModel::class.java] }
    /**
     * Inflated once per fragment instance on first access, with no parent, and returned as the
     * view from onCreateView; every method here reads and writes this same binding.
     */
    internal val formBinding by lazy { DataBindingUtil.inflate<FragmentOcrFormBinding>(layoutInflater, R.layout.fragment_ocr_form, null, false) }
    /**
     * Gate for submission: collectFormData resets it to true, and validateField clears it when a
     * visible field not marked N/A is empty or an address is too short.
     */
    var canSubmit = true
    /**
     * True when the OCR result's selected type is credit_or_debit_card; expiry values are then
     * parsed and formatted as year and month only (see fillFieldsFromOcr and getFormattedDate).
     */
    var isCreditCardType = false
    /**
     * Text values last prefilled from OCR; fillFieldsFromOcr writes each together with its field,
     * while bindSwitchToField only sees their values at bind time.
     */
    var fullName = ""
    var firstName = ""
    var middleName = ""
    var lastName = ""
    /**
     * For cards this holds the first four and the fifth and sixth characters joined by a colon;
     * for masked numbers it holds the full number that collectFormData sends in place of the
     * masked text.
     */
    var documentNumber = ""
    // The masked text shown for documentNumber, so the real number is sent while it is shown.
    private var maskedDocumentNumber: String? = null
    /**
     * Raw OCR date strings as received; submission formats the Calendars, not these strings.
     */
    var dob = ""
    var issueDate = ""
    var expiryDate = ""
    /**
     * Raw OCR gender value; the code actually sent comes from the gender field's tag.
     */
    var gender = ""
    var address = ""
    var nationalityName = ""
    /**
     * ISO code sent as nationality; set by OCR prefill or by the country sheet, while
     * nationalityName is only the shown text.
     */
    var nationalityIso: String = ""
    /**
     * Scratch Calendars that receive a picked date so it can be checked before the stored Calendar
     * changes; a rejected pick leaves the stored date as it was. They keep the time of day from
     * their creation.
     */
    private val tempDobCalendar = Calendar.getInstance()
    private val tempIssueCalendar = Calendar.getInstance()
    private val tempExpiryCalendar = Calendar.getInstance()
    /**
     * Stored dates read by the order checks and by getFormattedDate; onCreateView gives them
     * defaults, and prefill or the picker replace them.
     */
    var dobCalendar: Calendar = Calendar.getInstance()
    var issueDateCalendar: Calendar = Calendar.getInstance()
    /**
     * Only the picker writes it, so until a date is picked it holds the moment this fragment was
     * created, and that is what collectFormData formats.
     */
    private val businessIncorporationCalendar = Calendar.getInstance()
    var expiryDateCalendar: Calendar = Calendar.getInstance()
    /**
     * Kept as a field, so the same callback object is added to the dispatcher each time the view
     * is created.
     */
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Consumes back presses while enabled, so default back navigation does not run. It
            // posts an exit request instead. The callback is enabled from construction.
            mainViewModel.exitRequestLiveData.postValue(true)
        }
    }

    override fun getScreenName(): String {
        return TAG
    }

    /**
     * Sets defaults, wires listeners and switches, then either waits for the OCR result or shows
     * the form at once. The returned root is formBinding's, not a view inflated into container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Calendar months are zero-based, so these defaults are 1990-01-01, 2023-01-01 and
        // 2025-01-01. The pickers open on them, and getFormattedDate formats them when prefill or
        // a pick has not replaced them.
        dobCalendar[Calendar.YEAR] = 1990
        dobCalendar[Calendar.MONTH] = 0
        dobCalendar[Calendar.DAY_OF_MONTH] = 1
        issueDateCalendar[Calendar.YEAR] = 2023
        issueDateCalendar[Calendar.MONTH] = 0
        issueDateCalendar[Calendar.DAY_OF_MONTH] = 1
        expiryDateCalendar[Calendar.YEAR] = 2025
        expiryDateCalendar[Calendar.MONTH] = 0
        expiryDateCalendar[Calendar.DAY_OF_MONTH] = 1

        // Records this screen's name on SocketIOManager before the form is set up.
        SocketIOManager.currentScreen = "OCRScreen"

        // Binding variables start with a default layout: AML mode off, person fields shown, full
        // name hidden, N/A allowed. populateFields and updateFieldVisibility change these once the
        // step settings are known.
        formBinding.viewModel = mainViewModel
        formBinding.lifecycleOwner = this
        formBinding.colors = AppColors
        formBinding.isLoading = false
        // Consent is reset to false each time this form's view is created.
        mainViewModel.consentLiveData.value = false
        formBinding.isAmlService = false
        formBinding.showFullName = false
        formBinding.showFirstName = true
        formBinding.showLastName = true
        formBinding.showDob = true
        formBinding.showIssueDate = true
        formBinding.showExpiryDate = true
        formBinding.showGender = true
        formBinding.showAddress = true
        formBinding.allowNa = true
        formBinding.showNationality = true
        mainViewModel.showLoading()

        // Localized texts looked up by phrase ID in the service list; the gender listener receives
        // the title and the three options in this order.
        val genderPhraseID = SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "2985")
        val genderOptions = arrayOf(
            SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "2983"), // Male
            SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "2984"), // Female
            SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "2187")  // Other
        )

        // Each tappable field opens its picker through a listener object that holds this fragment;
        // Next passes a larger first argument to setSafeOnClickListener than the fields do.
        formBinding.etGender.setSafeOnClickListener(1000, OcrFragmentGenderClickListener(this, genderPhraseID, genderOptions))
        formBinding.etNationality.setSafeOnClickListener(1000, OcrFragmentNationalityClickListener(this))
        formBinding.etDob.setSafeOnClickListener(1000, OcrFragmentDobClickListener(this))
        formBinding.etIssueDate.setSafeOnClickListener(1000, OcrFragmentIssueDateClickListener(this))
        formBinding.etExpiryDate.setSafeOnClickListener(1000, OcrFragmentExpiryDateClickListener(this))
        formBinding.etBusinessIncorporationDate.setSafeOnClickListener(1000, OcrFragmentIncorporationDateClickListener(this))
        formBinding.btnNext.setSafeOnClickListener(2000, OcrFragmentNextClickListener(this))

        // Ties each N/A switch to its field. The passed strings are the properties' current
        // values, still empty on a fresh fragment because prefill runs later, so restoring text
        // depends on the field's tag.
        bindSwitchToField(formBinding.switchFullName, formBinding.etNameFullField, fullName)
        bindSwitchToField(formBinding.switchNameFirst, formBinding.etNameFirstField, firstName)
        bindSwitchToField(formBinding.switchNameMiddle, formBinding.etNameMiddleField, middleName)
        bindSwitchToField(formBinding.switchNameLast, formBinding.etNameLastField, lastName)
        bindSwitchToField(formBinding.switchDocNum, formBinding.etDocNumField, documentNumber)
        bindSwitchToField(formBinding.switchDob, formBinding.etDob, dob)
        bindSwitchToField(formBinding.switchIssueDate, formBinding.etIssueDate, issueDate)
        bindSwitchToField(formBinding.switchExpiryDate, formBinding.etExpiryDate, expiryDate)
        bindSwitchToField(formBinding.switchGender, formBinding.etGender, gender)
        bindSwitchToField(formBinding.switchNationality, formBinding.etNationality, nationalityName)
        bindSwitchToField(formBinding.switchAddress, formBinding.etAddress, address)

        // Reply to the submit call; it is handled by OcrFragmentPostOcrApiResponseObserver, which
        // receives this fragment and the result cast to ShuftiResult.
        ocrViewModel.ocrResponseLiveData.observe(viewLifecycleOwner, OcrFragmentObserver { OcrFragmentPostOcrApiResponseObserver(this)(it as ShuftiResult<*>) })

        // Waits for the fetched OCR result only when no OCR run is in progress and the face step
        // is not done. Otherwise the form shows at once with an empty ServiceOCRData and flag
        // false, so only the current step's settings set visibility and nothing is prefilled.
        if(!mainViewModel.ocrInProgress && !mainViewModel.faceStepDone) {
            mainViewModel.ocrSuccessLiveData.observe(viewLifecycleOwner, OcrFragmentObserver { OcrFragmentFetchOcrApiResponseObserver(this)(it as ShuftiResult<*>) })
        }
        else{
            mainViewModel.setLoadingState(true)
            mainViewModel.setProgressVisible(false)
            populateFields(ServiceOCRData(), false)
        }

        // Registered against the view's lifecycle, so it is removed when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallBack)

        return formBinding.root
    }

    /**
     * Installs a toggle handler on one N/A switch. On: the field's text goes into its tag, N/A is
     * shown, the error cleared and editing disabled. Off: the text is restored and editing
     * enabled. Example: first name Jane, on → tag Jane, text N/A; off → value is empty, so the tag
     * gives back Jane. With no tag and an empty value the field is cleared.
     */
    private fun bindSwitchToField(switch: LabeledSwitch, editText: EditText, value: String) {
        val resetColor = ContextCompat.getColor(requireActivity(), R.color.switch_off)
        // Fixed colors for the off state; the on state uses the theme color from AppColors.
        val disabledColor = Color.parseColor("#91A1B4")
        // Only the displayed text; collectFormData checks the switch itself and sends JSON null,
        // so this text is not submitted.
        val onText = "N/A"
        switch.setOnToggledListener { _, isOn ->
            if (isOn) {
                switch.setColorBorder(AppColors.themeColor)
                switch.setColorOn(AppColors.themeColor)
                switch.setColorOff(resetColor)
                // The current text is kept in the tag so that switching N/A off can restore it.
                // Gender keeps its language-independent key in the tag instead.
                if (editText.id != formBinding.etGender.id) {
                    editText.tag = editText.text.toString()
                }
                editText.error = null
                editText.setText(onText)
            } else {
                switch.setColorBorder(disabledColor)
                switch.setColorOff(AppColors.themeLightColor)
                switch.setColorOn(disabledColor)
                // value is the string passed at bind time, not the live property. The properties
                // are still "" on first creation, so the text normally comes back from the tag.
                // Gender is restored from its key and shown as localized text.
                var offText = value
                if (editText.tag != null) {
                    // Restore the text that was shown before the field was marked N/A
                    if (offText.isEmpty()) {
                        offText = editText.tag.toString()
                    }
                    // A gender tag holds a key such as Male, which is turned back into the
                    // localized text; an unknown key is shown trimmed, as it stands.
                    if (editText.id == formBinding.etGender.id) {
                        offText = when (offText.trim()) {
                            "Male" -> SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "2983")
                            "Female" -> SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "2984")
                            "Other" -> SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "2187")
                            else -> offText.trim()
                        }
                    }
                }
                editText.setText(offText)
            }
            // While marked N/A the field cannot be edited, and validateField passes it because the
            // switch is on.
            editText.isEnabled = !isOn
        }
    }

    /**
     * Maps an empty string to null and leaves null or other text as is, so the ?.let blocks in
     * fillFieldsFromOcr skip missing and empty OCR values alike.
     */
    private fun emptyToNull(s: String?): String? = if (s?.isEmpty() == true) null else s

    /**
     * Returns JSONObject.NULL for null, Kotlin null for an empty string and the text otherwise, so
     * a missing value becomes an explicit JSON null while org.json can drop an empty one.
     */
    internal fun ignoreEmptyValues(value: String?): Any? {
        if (value == null) return JSONObject.NULL
        return if (value.isEmpty()) null else value
    }

    // Null becomes an empty string, an empty string becomes null
    private fun swapEmptyAndNull(value: String?): String? {
        // With org.json, putting null removes the key, so an empty OCR value is left out of the
        // payload and a missing one is sent as an empty string. Example: dob null → "dob":""; dob
        // "" → no dob key.
        if (value != null) {
            return if (value.isEmpty()) null else value
        }
        return ""
    }

    /**
     * Runs on Next. Date-order checks come first, each returning early with a toast and a field
     * error. Then validation and payload building, then the network submit, which is skipped while
     * canSubmit is false.
     */
    internal fun handleNextButtonFunctionality() {
        // requireContext throws once the fragment is detached, so a late click does nothing.
        if (!isAdded) return

        // Background checks skip the future-DOB check; collectFormData also skips DOB validation
        // for that service.
        if (mainViewModel.currentServiceLiveData.value != "background_checks") {
            // DOB must not be in the future
            if (formBinding.etDob.visibility == View.VISIBLE && dobCalendar.after(Calendar.getInstance()) && !formBinding.switchDob.isOn) {
                Toast.makeText(requireContext(), SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "3442"), Toast.LENGTH_SHORT).show()
                validateField(formBinding.switchDob, formBinding.etDob, SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "722"))
                return
            }
        }

        // Issue date is checked only when shown and not N/A. It must not precede DOB, and when an
        // expiry date is entered and not N/A it must not follow it. Example: DOB 1990-01-01 with
        // issue date 1989-12-31 stops here.
        if (formBinding.etIssueDate.visibility == View.VISIBLE && !formBinding.switchIssueDate.isOn) {
            if (formBinding.etDob.visibility == View.VISIBLE && dobCalendar.after(issueDateCalendar)) {
                Toast.makeText(
                    requireContext(),
                    SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "42") + " " +
                            SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "1057"),
                    Toast.LENGTH_SHORT
                ).show()
                validateIssueDate(true)
                return
            }
            // The non-empty text check keeps the default expiryDateCalendar out of the comparison
            // when no expiry date was entered.
            if (formBinding.etExpiryDate.visibility == View.VISIBLE && !formBinding.switchExpiryDate.isOn && formBinding.etExpiryDate.text.toString().isNotEmpty()) {
                if (formBinding.etIssueDate.visibility == View.VISIBLE && issueDateCalendar.after(expiryDateCalendar)) {
                    Toast.makeText(requireContext(), SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "3441"), Toast.LENGTH_SHORT).show()
                    validateIssueDate(true)
                    return
                }
            }
        } else {
            if (formBinding.etExpiryDate.visibility == View.VISIBLE && !formBinding.switchIssueDate.isOn) {
                if (formBinding.etIssueDate.visibility == View.VISIBLE && issueDateCalendar.after(expiryDateCalendar) && !formBinding.switchExpiryDate.isOn) {
                    Toast.makeText(
                        requireContext(),
                        SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "43") + " " +
                                SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "1058"),
                        Toast.LENGTH_SHORT
                    ).show()
                    validateExpiryDate()
                    return
                }
            }
        }

        // collectFormData validates every visible field as a side effect, so errors are shown even
        // when canSubmit ends up false.
        val jsonObject = JsonObject()
        val formData = collectFormData()
        if (canSubmit) {
            jsonObject.addProperty("request_id", mainViewModel.encryptedId)
            jsonObject.addProperty("source", "user")
            // The form is nested under the current service name, e.g. {"request_id":…,
            // "source":"user", "document":{…}}.
            jsonObject.add(mainViewModel.currentServiceLiveData.value, formData)

            // Send background checks along with the document step when AUTO_BG_CHECKS is enabled
            if (mainViewModel.currentServiceLiveData.value == "document" && mainViewModel.sortedServices.contains("background_checks")) {
                val settings = mainViewModel.verificationData.data?.settings
                // Each buildBackgroundChecks call reruns collectFormData and repeats all
                // validations; it returns null unless name and dob are both present without nulls.
                if (settings != null && settings.contains("AUTO_BG_CHECKS") && buildBackgroundChecks() != null) {
                    jsonObject.add("background_checks", buildBackgroundChecks())
                    // Removed from both service lists because its data now travels in this
                    // request.
                    mainViewModel.remainingServices.remove("background_checks")
                    mainViewModel.sortedServices.remove("background_checks")
                }
            }

            SPUtils.printLog(TAG, jsonObject.toString())

            // Without a connection nothing is sent, and this method shows no message.
            if (SPUtils.isNetworkAvailable(requireContext()) && SPUtils.doesNetworkHasInternet()) {
                // The reply arrives on ocrResponseLiveData, observed in onCreateView.
                ocrViewModel.submitOcrRequest(jsonObject, mainViewModel.authorizationHeader, mainViewModel.verificationData.data?.request?.rsaPublicKey)
            }
        }
    }

    /**
     * Handles the fetched OCR result by one of four paths. Demo config with data posts the
     * extracted document values straight back. Demo config without data posts the pending step's
     * OCR settings. Otherwise the form is populated, with prefill only when data is present.
     */
    internal fun handleOCRFieldsResponse(serviceOCRData: ServiceOCRData) {
        serviceOCRData.data?.let {
            // The demo path bypasses the form: values are sent with no validation and no user
            // edits.
            if (DataClass.configObject.demoAppRequest && DataClass.demoApp) {
                // Reads steps.document whichever service is current.
                val document = serviceOCRData.data?.ocrInputs?.steps?.document
                val postData = JSONObject()
                document?.let { ocrInputs ->
                    postData.put("dob", swapEmptyAndNull(ocrInputs.dob))
                    postData.put("expiry_date", swapEmptyAndNull(ocrInputs.expiryDate))
                    postData.put("issue_date", swapEmptyAndNull(ocrInputs.issueDate))
                    postData.put("full_address", swapEmptyAndNull(ocrInputs.address))
                    postData.put("document_number", swapEmptyAndNull(ocrInputs.documentNumber))
                    postData.put("gender", swapEmptyAndNull(ocrInputs.gender))
                    ocrInputs.name?.let { name ->
                        val nameData = JSONObject()
                        nameData.put("full_name", swapEmptyAndNull(name.fullName))
                        nameData.put("first_name", swapEmptyAndNull(name.firstName))
                        nameData.put("middle_name", swapEmptyAndNull(name.middleName))
                        nameData.put("last_name", swapEmptyAndNull(name.lastName))
                        if (nameData.length() > 0) {
                            postData.put("name", nameData)
                        }
                    } ?: SPUtils.printLog(TAG, "Temp Name value is Null")
                    sendOcrRequest(postData)
                } ?: run {
                    mainViewModel.pendingSteps.documentView?.ocrInputs?.let { ocrInputs ->
                        postData.put("dob", swapEmptyAndNull(ocrInputs.dob))
                        postData.put("expiry_date", swapEmptyAndNull(ocrInputs.expiryDate))
                        postData.put("issue_date", swapEmptyAndNull(ocrInputs.issueDate))
                        postData.put("full_address", swapEmptyAndNull(ocrInputs.address))
                        postData.put("document_number", swapEmptyAndNull(ocrInputs.documentNumber))
                        postData.put("gender", swapEmptyAndNull(ocrInputs.gender))
                        ocrInputs.name?.let { name ->
                            val nameData = JSONObject()
                            nameData.put("full_name", swapEmptyAndNull(name.fullName))
                            nameData.put("first_name", swapEmptyAndNull(name.firstName))
                            nameData.put("middle_name", swapEmptyAndNull(name.middleName))
                            nameData.put("last_name", swapEmptyAndNull(name.lastName))
                            if (nameData.length() > 0) {
                                postData.put("name", nameData)
                            }
                        } ?: SPUtils.printLog(TAG, "Name value is Null")
                    }
                    sendOcrRequest(postData)
                }
            } else {
                // The card flags must be set before populateFields, because fillFieldsFromOcr
                // reads isCreditCardType and formBinding.isCreditCard to parse the expiry date and
                // split the document number.
                mainViewModel.setProgressVisible(false)
                serviceOCRData.data?.mlSelectedType?.let { mlSelectedType ->
                    isCreditCardType = mlSelectedType == "credit_or_debit_card"
                    // N/A is blocked for cards only when the request's allowNaOcrInputs is exactly
                    // "0".
                    formBinding.isCardNaDisabled = mlSelectedType == "credit_or_debit_card" &&
                            mainViewModel.verificationData.data?.request?.allowNaOcrInputs == "0"
                    formBinding.isCreditCard = mlSelectedType == "credit_or_debit_card"
                }
                populateFields(serviceOCRData, true)
            }
        } ?: run {
            // No data: the demo path posts the pending document step's settings, and the normal
            // path shows the form without prefill.
            if (DataClass.configObject.demoAppRequest && DataClass.demoApp) {
                val postData = JSONObject()
                val nameData = JSONObject()
                mainViewModel.pendingSteps.documentView?.ocrInputs?.let { ocrInputs ->
                    postData.put("dob", swapEmptyAndNull(ocrInputs.dob))
                    postData.put("expiry_date", swapEmptyAndNull(ocrInputs.expiryDate))
                    postData.put("issue_date", swapEmptyAndNull(ocrInputs.issueDate))
                    postData.put("full_address", swapEmptyAndNull(ocrInputs.address))
                    postData.put("document_number", swapEmptyAndNull(ocrInputs.documentNumber))
                    postData.put("gender", swapEmptyAndNull(ocrInputs.gender))
                    ocrInputs.name?.let { name ->
                        nameData.put("full_name", swapEmptyAndNull(name.fullName))
                        nameData.put("first_name", swapEmptyAndNull(name.firstName))
                        nameData.put("middle_name", swapEmptyAndNull(name.middleName))
                        nameData.put("last_name", swapEmptyAndNull(name.lastName))
                        if (nameData.length() > 0) {
                            postData.put("name", nameData)
                        }
                    }
                }
                sendOcrRequest(postData)
            } else {
                populateFields(serviceOCRData, false)
            }
        }
    }

    /**
     * Sets N/A permission, then visibility and prefill for the current service. For document,
     * document_two and address, the current step's settings apply first; when flag is true, the
     * previous step's OCR data overrides visibility and fills the fields. AML services get fixed
     * headings, no N/A and visibility from the verification data. Any other service keeps the
     * defaults from onCreateView.
     */
    fun populateFields(serviceOCRData: ServiceOCRData, flag: Boolean) {
        // If allow_na_ocr_inputs is "1", fields may be marked as N/A
        val allowNaOcrInputs: String? = mainViewModel.verificationData.data?.request?.allowNaOcrInputs
        // Any value other than "1", including null, disables N/A.
        formBinding.allowNa = (allowNaOcrInputs == "1")

        when(mainViewModel.currentServiceLiveData.value) {
            "document" -> {
                // Update field visibility based on the current step's OCR settings
                val currentStepDetails = mainViewModel.pendingSteps.documentView
                if (currentStepDetails != null && currentStepDetails.ocrInputs != null) {
                    updateFieldVisibility(currentStepDetails.ocrInputs!!)
                }

                // Prefill inputs from the previous step's OCR data
                if(flag){
                    // The second updateFieldVisibility overwrites the flags just set from the
                    // current step.
                    serviceOCRData.data?.ocrInputs?.steps?.document?.let { prevStepDetails ->
                        updateFieldVisibility(prevStepDetails)
                        fillFieldsFromOcr(prevStepDetails)
                    }
                }
            }
            "document_two" -> {
                // Update field visibility based on the current step's OCR settings
                val currentStepDetails = mainViewModel.pendingSteps.documentTwoView
                if (currentStepDetails != null && currentStepDetails.ocrInputs != null) {
                    updateFieldVisibility(currentStepDetails.ocrInputs!!)
                }

                // Prefill inputs from the previous step's OCR data
                if(flag){
                    serviceOCRData.data?.ocrInputs?.steps?.documentTwo?.let { prevStepDetails ->
                        updateFieldVisibility(prevStepDetails)
                        fillFieldsFromOcr(prevStepDetails)
                    }
                }
            }
            "background_checks" -> {
                // Update field visibility based on the AML services
                formBinding.allowNa = false
                formBinding.tvHeading.text = SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "276")
                formBinding.tvHeading.visibility = View.VISIBLE
                formBinding.tvSubHeading.visibility = View.GONE
                formBinding.isAmlService = true

                val backgroundChecksData = mainViewModel.verificationData.data?.ocrInputs?.steps?.backgroundChecks
                // Visibility stays unchanged when the verification data has no background-check
                // inputs.
                backgroundChecksData?.let { updateFieldVisibility(it) }                  // Show and hide fields for AML Services
            }
            "aml_for_businesses" -> {
                // Update field visibility based on the AML services
                formBinding.allowNa = false
                formBinding.tvHeading.text = SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "3432")
                formBinding.tvHeading.visibility = View.VISIBLE
                formBinding.tvSubHeading.visibility = View.GONE
                formBinding.isAmlService = true

                val businessData = mainViewModel.verificationData.data?.amlOcrInputs?.steps?.amlForBusinesses
                // Visibility stays unchanged when the verification data has no business inputs.
                businessData?.let { updateFieldVisibility(it) }                  // Show and hide fields for AML Services
            }
            "address" -> {
                // Update field visibility based on the current step's OCR settings
                val currentStepDetails = mainViewModel.pendingSteps.addressView
                if (currentStepDetails != null && currentStepDetails.ocrInputs != null) {
                    updateFieldVisibility(currentStepDetails.ocrInputs!!)
                }

                // Prefill inputs from the previous step's OCR data
                if(flag){
                    serviceOCRData.data?.ocrInputs?.steps?.address?.let { prevStepDetails ->
                        updateFieldVisibility(prevStepDetails)
                        fillFieldsFromOcr(prevStepDetails)
                    }
                }
            }

        }
    }

    /**
     * A field is shown when its setting differs from the empty string, so null counts as shown and
     * only "" hides it. Example: dob null → showDob true; dob "" → false. data.name must be
     * non-null, or the first line throws before any flag is set.
     */
    private fun updateFieldVisibility(data: com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.OcrInputs) {
        // Field visibility flags
        formBinding.showFullName = data.name!!.fullName != ""
        formBinding.showFirstName = data.name!!.firstName != ""
        formBinding.showLastName = data.name!!.lastName != ""
        formBinding.showDob = data.dob != ""
        formBinding.showDocumentNumber = data.documentNumber != ""
        formBinding.showIssueDate = data.issueDate != ""
        formBinding.showExpiryDate = data.expiryDate != ""
        formBinding.showGender = data.gender != ""
        formBinding.showAddress = data.address != ""
        formBinding.showNationality = data.nationality != ""
        formBinding.showBusinessName = data.businessName != ""
        formBinding.showBusinessIncorporationDate = data.businessIncorporationDate != ""
        // Fall back to the current step's settings when every field ended up hidden, unless these
        // are the current step's settings already
        if(mainViewModel.currentServiceLiveData.value == "document"){
            if(allFieldsHidden()){
                val currentStepDetails = mainViewModel.pendingSteps.documentView
                if (currentStepDetails?.ocrInputs != null && currentStepDetails.ocrInputs !== data) {
                    updateFieldVisibility(currentStepDetails.ocrInputs!!)
                }
            }
        }
        if(mainViewModel.currentServiceLiveData.value == "address"){
            if(allFieldsHidden()){
                val currentStepDetails = mainViewModel.pendingSteps.addressView
                if (currentStepDetails?.ocrInputs != null && currentStepDetails.ocrInputs !== data) {
                    updateFieldVisibility(currentStepDetails.ocrInputs!!)
                }
            }
        }
        if(mainViewModel.currentServiceLiveData.value == "document_two"){
            if(allFieldsHidden()){
                val currentStepDetails = mainViewModel.pendingSteps.documentTwoView
                if (currentStepDetails?.ocrInputs != null && currentStepDetails.ocrInputs !== data) {
                    updateFieldVisibility(currentStepDetails.ocrInputs!!)
                }
            }
        }
    }

    /**
     * Copies each non-empty OCR value into its field and property; fields whose value is empty
     * keep their text. Dates pass through SPUtils.formatDate and are then parsed as day-month-year
     * into the matching Calendar, which is what gets submitted; the raw string stays in the
     * property.
     */
    private fun fillFieldsFromOcr(data: com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.OcrInputs) {
        // Full Name
        emptyToNull(data.name?.fullName)?.let {
            formBinding.etNameFullField.setText(it)
            fullName = it
        }

        // First Name
        emptyToNull(data.name?.firstName)?.let {
            formBinding.etNameFirstField.setText(it)
            firstName = it
        }

        // Middle Name
        emptyToNull(data.name?.middleName)?.let {
            formBinding.etNameMiddleField.setText(it)
            middleName = it
        }

        // Last Name
        emptyToNull(data.name?.lastName)?.let {
            formBinding.etNameLastField.setText(it)
            lastName = it
        }

        // Issue Date
        emptyToNull(data.issueDate)?.let {
            // The Calendar, not the shown text, is what getFormattedDate later formats for
            // submission.
            issueDateCalendar = parseDate(SPUtils.formatDate(it))
            formBinding.etIssueDate.setText(SPUtils.formatDate(it))
            issueDate = it
        }

        // Gender
        emptyToNull(data.gender)?.let { gender ->
            formBinding.etGender.setText(
                when (gender.lowercase()) {
                    "m" -> SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "2983")
                    "f" -> SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "2984")
                    "o" -> SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "2187")
                    else -> gender
                }
            )
            // The tag holds a language-independent key: m, f or o in any case become Male, Female
            // or Other, which collectFormData maps back to M, F or O. Any other value is kept as
            // both tag and text, and then no gender key is sent.
            formBinding.etGender.tag = when (gender.lowercase()) {
                "m" -> "Male"
                "f" -> "Female"
                "o" -> "Other"
                else -> gender
            }
            this.gender = gender
        }

        // Expiry Date
        emptyToNull(data.expiryDate)?.let {
            // Card expiry arrives as year-month, e.g. "2027-05" → year 2027, month index 4, day 1.
            // A non-numeric part or a missing month is logged, and the Calendar then keeps the
            // current date.
            if (isCreditCardType) {
                // Card expiry dates come as year and month only
                val monthYearArray = it.split("-")
                val calender = Calendar.getInstance()
                try {
                    monthYearArray[0]?.let { year ->
                        monthYearArray[1]?.let { monthNUmber ->
                            calender.set(year.toInt(), monthNUmber.toInt() - 1, 1)
                        }
                    }

                }catch (exception: Exception){
                    SPUtils.sendExceptionToSentry(exception)
                    ExceptionLogger.logException(exception, SPUtils, TAG)
                }
                expiryDateCalendar = calender
                // The field shows SPUtils.formatMonth output, while the raw string stays in
                // expiryDate.
                formBinding.etExpiryDate.setText(SPUtils.formatMonth(it))
                expiryDate = it
            } else {
                expiryDateCalendar = parseDate(SPUtils.formatDate(it))
                formBinding.etExpiryDate.setText(SPUtils.formatDate(it))
                expiryDate = it
            }
        }

        // Document Number
        emptyToNull(data.documentNumber)?.let { docNumber ->
            if (formBinding.isCreditCard == true) {
                // Card numbers need more than five characters: the first four go in the first box
                // and the fifth and sixth in the third, e.g. "123456789" → "1234" and "56", stored
                // as "1234:56". Shorter values leave the boxes empty.
                if (docNumber.length > 5) {
                    formBinding.etCredNumField1.setText(docNumber.substring(0, 4))
                    formBinding.etCredNumField3.setText(docNumber.substring(4, 6))
                    documentNumber = "${docNumber.substring(0, 4)}:${docNumber.substring(4, 6)}"
                }
            } else if (formBinding.maskDocumentNumber == true && docNumber.length > 5) {
                // Masking keeps the first four and the fifth and sixth characters around ten
                // asterisks, e.g. "AB12345678" → "AB12**********34"; collectFormData sends the
                // full number while this text is still shown. Values of five characters or fewer
                // are shown unmasked.
                documentNumber = docNumber
                maskedDocumentNumber = "${docNumber.substring(0, 4)}**********${docNumber.substring(4, 6)}"
                formBinding.etDocNumField.setText(maskedDocumentNumber)
            } else {
                // Plain numbers are shown as they are; documentNumber is not updated on this path.
                formBinding.etDocNumField.setText(docNumber)
            }
        }

        // nationality
        emptyToNull(data.nationality)?.let { nationalityIso ->
            val country = mainViewModel.verificationData.data?.allowedCountries?.firstOrNull {
                // Matches the ISO code against the allowed countries, ignoring case.
                // nationalityIso is stored even when no country matches, and the field text is
                // then left as it was.
                it.iso.equals(nationalityIso, ignoreCase = true)
            }
            country?.let {
                nationalityName = SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, it.nationalityPhraseId.toString())
                formBinding.etNationality.setText(nationalityName)
            }
            this.nationalityIso = nationalityIso
        }

        // Dob
        emptyToNull(data.dob)?.let {
            dobCalendar = parseDate(SPUtils.formatDate(it))
            formBinding.etDob.setText(SPUtils.formatDate(it))
            dob = it
        }

        // Address
        emptyToNull(data.address)?.let {
            formBinding.etAddress.setText(it)
            address = it
        }
        // Both branches set the same heading phrase; only the subheading's visibility differs.
        if(formBinding.showSubHeading == true){
            formBinding.tvSubHeading.visibility = View.VISIBLE
            formBinding.tvSubHeading.text = SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "3557")
            formBinding.tvHeading.text = SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "3757")
        }else{
            formBinding.tvSubHeading.visibility = View.GONE
            formBinding.tvHeading.text = SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "3757")
        }

    }

    /**
     * Compares each flag with false, so a flag still null keeps this from returning true. The
     * business fields are not part of the check.
     */
    private fun allFieldsHidden(): Boolean {
        // Check if all flags are false (hidden)
        return listOf(
            formBinding.showFullName, formBinding.showFirstName, formBinding.showLastName, formBinding.showDob,
            formBinding.showDocumentNumber, formBinding.showIssueDate, formBinding.showExpiryDate, formBinding.showGender,
            formBinding.showAddress, formBinding.showNationality
        ).all { it == false }
    }

    /**
     * Zero-pads month and day; Calendar months are zero-based, hence the +1. Example: year 1990,
     * month 0, day 1 → "1990-01-01", or "1990-01" when isCreditCardType.
     */
    private fun getFormattedDate(calendar: Calendar): String {
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        var monthText = month.toString()
        val dayString = day.toString()
        if (month.toString().length == 1) {
            monthText = "0$month"
        }
        val dayText = if (day.toString().length == 1) "0$day" else dayString
        // Card dates only carry year and month
        return if (isCreditCardType) "$year-$monthText" else "$year-$monthText-$dayText"
    }

    /**
     * Validates one field and reports only through canSubmit and the field's hint or error; it
     * never sets canSubmit back to true. A field marked N/A passes. An empty field gets the error
     * hint color, focus and the message. A non-empty address needs at least six characters after
     * trimming, so "12 Ab" (five) fails.
     */
    private fun validateField(switch: LabeledSwitch, editText: EditText, errorMessage: String) {
        val icon = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_error)
        icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
        if (switch.isOn)
            editText.error = null
        else {
            if (editText.text.toString().trim().isEmpty()) {
                editText.setHintTextColor(resources.getColor(R.color.error_hint))
                ViewCompat.setFocusedByDefault(editText, true) // Set focus on the empty field
                canSubmit = false
                // Layout depth differs between forms. With a ScrollView three levels up, the
                // message goes into the hint; otherwise the ScrollView four levels up is scrolled
                // and the message shows as an error with the icon.
                try {
                    (editText.parent.parent.parent as ScrollView).smoothScrollTo(0, editText.bottom)
                    editText.hint = errorMessage
                } catch (e: Exception) {
                    (editText.parent.parent.parent.parent as ScrollView).smoothScrollTo(0, editText.bottom)
                    editText.setError(errorMessage, icon)
                }
            } else {
                if (editText.id == formBinding.etAddress.id) {
                    // Address needs at least 6 characters
                    if (editText.text.trim().length < 6) {
                        editText.setError(SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "7404"), icon)
                        ViewCompat.setFocusedByDefault(editText, true) // Set focus on the invalid field
                        canSubmit = false
                        return
                    }
                }
                editText.error = null
            }
        }
    }

    /**
     * Any non-null argument, true or false, selects the two-phrase message, and null selects the
     * generic one. The message appears only when the field is empty, since validateField checks
     * nothing else for dates.
     */
    private fun validateIssueDate(isBeforeDob: Boolean?) {
        validateField(
            formBinding.switchIssueDate,
            formBinding.etIssueDate,
            isBeforeDob?.let {
                SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "42") + " " +
                        SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "1057")
            } ?: SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "722")
        )
    }

    private fun validateExpiryDate() {
        validateField(formBinding.switchExpiryDate, formBinding.etExpiryDate, SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "722"))
    }

    /**
     * Reruns collectFormData, which validates again and resets canSubmit, and copies its name and
     * dob. Returns null when either is missing, since null.toString() is "null", or when its JSON
     * text contains null, as for a part marked N/A: {"first_name":null}.
     */
    private fun buildBackgroundChecks(): JsonObject? {
        val backgroundChecksObject = JsonObject()
        val formJsonObject = collectFormData()
        val name: JsonElement? = formJsonObject["name"]
        val dob: JsonElement? = formJsonObject["dob"]

        if (name != null) backgroundChecksObject.add("name", name)
        if (dob != null) backgroundChecksObject.add("dob", dob)

        return if(name.toString().contains("null") || dob.toString().contains("null")) null else backgroundChecksObject
    }

    /**
     * Builds the service payload from visible fields only. Each one is validated, then sent as
     * JSON null when its N/A switch is on or as the entered value otherwise; hidden fields add no
     * key. canSubmit is reset first, so only this run's failures count.
     */
    private fun collectFormData(): JsonObject {
        val formObject = JsonObject()
        val nameObject = JsonObject()
        canSubmit = true

        if (formBinding.etNameFullField.visibility == View.VISIBLE) {
            validateField(formBinding.switchFullName, formBinding.etNameFullField, SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "722"))
            if (formBinding.switchFullName.isOn) {
                nameObject.add("full_name", null)
            } else {
                nameObject.addProperty("full_name", formBinding.etNameFullField.text.toString())
            }
        }
        if (formBinding.etNameFirstField.visibility == View.VISIBLE) {
            validateField(formBinding.switchNameFirst, formBinding.etNameFirstField, SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "722"))
            if (formBinding.switchNameFirst.isOn) {
                nameObject.add("first_name", null)
            } else {
                nameObject.addProperty("first_name", formBinding.etNameFirstField.text.toString())
            }
        }
        // Middle name is optional: it is not validated, but it is still sent when visible.
        if (formBinding.etNameMiddleField.visibility == View.VISIBLE) {
            if (formBinding.switchNameMiddle.isOn) {
                nameObject.add("middle_name", null)
            } else {
                nameObject.addProperty("middle_name", formBinding.etNameMiddleField.text.toString())
            }
        }
        if (formBinding.etNameLastField.visibility == View.VISIBLE) {
            validateField(formBinding.switchNameLast, formBinding.etNameLastField, SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "722"))
            if (formBinding.switchNameLast.isOn) {
                nameObject.add("last_name", null)
            } else {
                nameObject.addProperty("last_name", formBinding.etNameLastField.text.toString())
            }
        }
        // The name object is added only when it has at least one key, counted by reparsing it with
        // org.json.
        if (JSONObject(nameObject.toString()).length() > 0) {
            formObject.add("name", nameObject)
        }

        // Cards are validated on the first and third boxes and sent as the three boxes joined.
        // Other documents send the entered text, unless it still equals the masked text, in which
        // case the full documentNumber is sent.
        if (formBinding.etDocNumField.visibility == View.VISIBLE || formBinding.llCreditDebit.visibility == View.VISIBLE) {
            if (formBinding.isCreditCard == true) {
                validateField(formBinding.switchDocNum, formBinding.etCredNumField1, SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "7627"))
                validateField(formBinding.switchDocNum, formBinding.etCredNumField3, SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "7627"))
            } else {
                validateField(formBinding.switchDocNum, formBinding.etDocNumField, SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "722"))
            }
            if (formBinding.switchDocNum.isOn) {
                formObject.add("document_number", null)
            } else {
                formObject.addProperty(
                    "document_number",
                    if (formBinding.isCreditCard != true) formBinding.etDocNumField.text.toString().takeUnless { it == maskedDocumentNumber } ?: documentNumber
                    else "${formBinding.etCredNumField1.text}${formBinding.etCredNumField2.text}${formBinding.etCredNumField3.text}"
                )
            }
        }

        if (formBinding.etNationality.visibility == View.VISIBLE) {
            validateField(formBinding.switchNationality, formBinding.etNationality, SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "722"))
            if (formBinding.switchNationality.isOn) {
                formObject.add("nationality", null)
            } else {
                // Sends the stored ISO code, not the shown nationality text.
                formObject.addProperty("nationality", nationalityIso)
            }
        }

        if (formBinding.etDob.visibility == View.VISIBLE) {
            if (mainViewModel.currentServiceLiveData.value != "background_checks") {
                validateField(formBinding.switchDob, formBinding.etDob, SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "722"))
            }
            if (formBinding.switchDob.isOn) {
                formObject.add("dob", null)
            } else {
                // An empty DOB is sent as an empty string; otherwise the shown text is ignored and
                // dobCalendar is formatted.
                var dobText = formBinding.etDob.text.toString()
                if (dobText.isNotEmpty()) {
                    dobText = getFormattedDate(dobCalendar)
                }
                formObject.addProperty("dob", dobText)
            }
        }

        if (formBinding.etIssueDate.visibility == View.VISIBLE) {
            // Unlike DOB, issue and expiry dates are formatted from their Calendars even when the
            // field is empty; validation then clears canSubmit, so Next does not submit such a
            // payload.
            validateIssueDate(null)
            if (formBinding.switchIssueDate.isOn) {
                formObject.add("issue_date", null)
            } else {
                formObject.addProperty("issue_date", getFormattedDate(issueDateCalendar))
            }
        }

        if (formBinding.etExpiryDate.visibility == View.VISIBLE) {
            validateExpiryDate()
            if (formBinding.switchExpiryDate.isOn) {
                formObject.add("expiry_date", null)
            } else {
                formObject.addProperty("expiry_date", getFormattedDate(expiryDateCalendar))
            }
        }

        if (formBinding.etGender.visibility == View.VISIBLE) {
            validateField(formBinding.switchGender, formBinding.etGender, SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "722"))
            if (formBinding.switchGender.isOn) {
                formObject.add("gender", null)
            } else if (formBinding.etGender.tag != null) {
                when (formBinding.etGender.tag.toString()) {
                    "Female" -> formObject.addProperty("gender", "F")
                    "Other" -> formObject.addProperty("gender", "O")
                    "Male" -> formObject.addProperty("gender", "M")
                }
            }
        }

        if (formBinding.etAddress.visibility == View.VISIBLE) {
            validateField(formBinding.switchAddress, formBinding.etAddress, SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "722"))
            if (formBinding.switchAddress.isOn) {
                formObject.add("full_address", null)
            } else {
                formObject.addProperty("full_address", formBinding.etAddress.text.toString())
            }
        }

        if (formBinding.etBusinessName.visibility == View.VISIBLE) {
            validateField(formBinding.switchBusinessName, formBinding.etBusinessName, SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "722"))
            if (formBinding.switchBusinessName.isOn) {
                formObject.add("business_name", null)
            } else {
                formObject.addProperty("business_name", formBinding.etBusinessName.text.toString())
            }
        }

        // The incorporation date is validated like the other fields.
        if (formBinding.etBusinessIncorporationDate.visibility == View.VISIBLE) {
            validateField(formBinding.switchBusinessIncorporationDate, formBinding.etBusinessIncorporationDate, SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "722"))
            if (formBinding.switchBusinessIncorporationDate.isOn) {
                formObject.add("business_incorporation_date", null)
            } else {
                // Formats businessIncorporationCalendar, which differs from the fragment's
                // creation time only after a date has been picked for this field.
                formObject.addProperty("business_incorporation_date", getFormattedDate(businessIncorporationCalendar))
            }
        }

        return formObject
    }

    /**
     * Wraps a payload built with org.json in the same envelope used by Next, converting it to a
     * Gson JsonObject through its JSON text. No validation runs and canSubmit is not checked.
     */
    private fun sendOcrRequest(object1: JSONObject) {
        val jsonObject = JsonObject()
        val postData = Gson().fromJson(object1.toString(), JsonObject::class.java)
        jsonObject.addProperty("request_id", mainViewModel.encryptedId)
        jsonObject.addProperty("source", "user")
        jsonObject.add(mainViewModel.currentServiceLiveData.value, postData)

        SPUtils.printLog(TAG, jsonObject.toString())

        if (SPUtils.isNetworkAvailable(requireContext()) && SPUtils.doesNetworkHasInternet()) {
            ocrViewModel.submitOcrRequest(jsonObject, mainViewModel.authorizationHeader, mainViewModel.verificationData.data?.request?.rsaPublicKey)
        }
    }

    /**
     * Opens a date picker for one field and applies a pick only after that field's ordering rules
     * pass; a rejected pick shows a toast and changes nothing. Example: with DOB 1990-01-01,
     * picking 1989-12-31 as issue date is refused.
     */
    internal fun showDatePicker(editText: EditText, dialogTag: String? = null) {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        val datePickerDialog = DatePickerDialog(
            editText.context,
            { _, pickedYear, pickedMonth, pickedDayOfMonth ->
                val selectedDate = "$pickedDayOfMonth-${pickedMonth + 1}-$pickedYear"

                when {
                    editText.id == formBinding.etDob.id -> {
                        // Setting year, month and day keeps the time of day already stored in the
                        // Calendar.
                        tempDobCalendar[pickedYear, pickedMonth] = pickedDayOfMonth

                        when {
                            // Return if selected DOB is in the future. Display error message
                            tempDobCalendar.after(Calendar.getInstance()) -> {
                                Toast.makeText(requireContext(), SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "3442"), Toast.LENGTH_SHORT).show()
                            }

                            else -> {
                                dobCalendar[pickedYear, pickedMonth] = pickedDayOfMonth
                                editText.setText(SPUtils.formatDateForPicker(selectedDate))
                                editText.error = null
                            }
                        }
                    }

                    // Issue date must not precede DOB when DOB is shown, and must not follow an
                    // entered expiry date that is not marked N/A.
                    editText.id == formBinding.etIssueDate.id -> {
                        tempIssueCalendar[pickedYear, pickedMonth] = pickedDayOfMonth

                        when {
                            // Return if selected Issue Date is before DOB. Display error message
                            formBinding.etDob.visibility == View.VISIBLE
                                    && dobCalendar.after(tempIssueCalendar) -> {
                                Toast.makeText(
                                    requireContext(),
                                    SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "42") + " " +
                                            SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "1057"),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            // Return if selected Issue Date is after Expiry Date. Display error message
                            formBinding.etExpiryDate.visibility == View.VISIBLE
                                    && formBinding.etExpiryDate.text.toString().isNotEmpty()
                                    && !formBinding.switchExpiryDate.isOn
                                    && tempIssueCalendar.after(expiryDateCalendar) -> {
                                Toast.makeText(requireContext(), SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "3441"), Toast.LENGTH_SHORT).show()
                            }
                            else -> {
                                issueDateCalendar[pickedYear, pickedMonth] = pickedDayOfMonth
                                editText.setText(SPUtils.formatDateForPicker(selectedDate))
                                editText.error = null
                            }
                        }
                    }

                    // Expiry must not precede the issue date or DOB when those fields are shown;
                    // the DOB case reuses the issue-date message.
                    editText.id == formBinding.etExpiryDate.id -> {
                        tempExpiryCalendar[pickedYear, pickedMonth] = pickedDayOfMonth

                        when {
                            // Return if selected Expiry Date is before Issue Date. Display error message
                            formBinding.etIssueDate.visibility == View.VISIBLE
                                    && issueDateCalendar.after(tempExpiryCalendar) -> {
                                Toast.makeText(
                                    requireContext(),
                                    SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "43") + " " +
                                            SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "1058"),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                            // Return if selected Expiry Date is before DOB. Display error message
                            formBinding.etDob.visibility == View.VISIBLE
                                    && dobCalendar.after(tempExpiryCalendar) -> {
                                Toast.makeText(
                                    requireContext(), SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "42") + " " +
                                            SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "1057"), Toast.LENGTH_SHORT
                                ).show()
                            }

                            else -> {
                                expiryDateCalendar[pickedYear, pickedMonth] = pickedDayOfMonth
                                editText.setText(SPUtils.formatDateForPicker(selectedDate))
                                editText.error = null
                            }
                        }
                    }

                    // Incorporation dates have no ordering rule, only the no-future limit set
                    // below.
                    editText.id == formBinding.etBusinessIncorporationDate.id -> {
                        businessIncorporationCalendar[pickedYear, pickedMonth] = pickedDayOfMonth
                        editText.setText(SPUtils.formatDateForPicker(selectedDate))
                        editText.error = null
                    }

                    else -> {
                        // Other fields only take the text; no Calendar is updated.
                        editText.setText(SPUtils.formatDateForPicker(selectedDate))
                        editText.error = null
                    }
                }
            },
            year,
            month,
            day
        )

        // Restrict selectable dates and preselect the stored date
        if (editText.id == formBinding.etDob.id) {
            // DOB, issue and incorporation dates are capped at today; expiry is not capped, so
            // future dates can be picked.
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis    // no future dates
            datePickerDialog.datePicker.updateDate(
                dobCalendar.get(Calendar.YEAR),
                dobCalendar.get(Calendar.MONTH),
                dobCalendar.get(Calendar.DAY_OF_MONTH)
            )
        } else if (editText.id == formBinding.etIssueDate.id) {
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis    // no future dates
            datePickerDialog.datePicker.updateDate(
                issueDateCalendar.get(Calendar.YEAR),
                issueDateCalendar.get(Calendar.MONTH),
                issueDateCalendar.get(Calendar.DAY_OF_MONTH),
            )
        } else if (editText.id == formBinding.etExpiryDate.id) {
            // Each picker opens on its stored Calendar; the incorporation picker and any other
            // field open on today.
            datePickerDialog.datePicker.updateDate(
                expiryDateCalendar.get(Calendar.YEAR),
                expiryDateCalendar.get(Calendar.MONTH),
                expiryDateCalendar.get(Calendar.DAY_OF_MONTH)
            )
        }

        if(editText.id == formBinding.etBusinessIncorporationDate.id){
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        }

        // Styling waits for show because the dialog's buttons are created only when it is shown.
        datePickerDialog.setOnShowListener {
            styleDatePicker(datePickerDialog, it)
        }

        datePickerDialog.setOnDismissListener {
        }

        datePickerDialog.show()
    }

    /**
     * Colors the picker by finding framework views by ID name; an ID that is not found yields no
     * view, and that part is skipped by the null-safe calls and type checks. Header, buttons and
     * weekday labels get the theme color; month-view days are cyan, except the one matching the
     * selected day, which gets the theme background.
     */
    private fun styleDatePicker(
        datePickerDialog: DatePickerDialog,
        it: DialogInterface
    ) {
        // Access the DatePickerView
        val datePicker = datePickerDialog.datePicker
        val datePickerView =
            datePicker.findViewById<View>(requireActivity().resources.getIdentifier("android:id/calendarView", null, null))

        // Style the date picker header
        val datePickerHeader =
            datePicker.findViewById<View>(requireActivity().resources.getIdentifier("android:id/date_picker_header", null, null))
        datePickerHeader?.setBackgroundColor(AppColors.themeColor)

        // Style the dialog buttons
        val positiveButton = datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val negativeButton = datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        positiveButton?.setTextColor(AppColors.themeColor)
        negativeButton?.setTextColor(AppColors.themeColor)

        val weekdayView = datePickerView?.findViewById<View>(requireActivity().resources.getIdentifier("android:id/date_picker_week", null, null))

        if (weekdayView is ViewGroup) {
            for (j in 0 until weekdayView.childCount) {
                val dayOfWeek = weekdayView.getChildAt(j)
                if (dayOfWeek is TextView) {
                    dayOfWeek.setTextColor(AppColors.themeColor)
                }
            }
        }

        val monthView = datePicker.findViewById<View>(requireActivity().resources.getIdentifier("android:id/month_view", null, null))
        if (monthView is ViewGroup) {
            for (j in 0 until monthView.childCount) {
                val dayOfWeek = monthView.getChildAt(j)
                if (dayOfWeek is TextView) {
                    dayOfWeek.setTextColor(Color.CYAN)
                    if (dayOfWeek.text.toString() == datePicker.dayOfMonth.toString()) {
                        dayOfWeek.setBackgroundColor(AppColors.themeBackGroundColor)
                        dayOfWeek.setTextColor(AppColors.themeColor)
                    }
                }
            }
        }
    }

    /**
     * Shows a bottom sheet of allowed countries; picking one stores its nationality text and ISO
     * code and shows the text. Nothing appears when the verification data has no allowed
     * countries.
     */
    internal fun showCountriesBottomSheet() {
        val bottomSheetDialogCountryBinding = FragmentBottomSheetDialogCountryBinding.inflate(this.layoutInflater)
        bottomSheetDialogCountryBinding.colors = AppColors

        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        dialog.setContentView(bottomSheetDialogCountryBinding.root)

        val recyclerView: RecyclerView? = dialog.findViewById(R.id.rvCountries)

        mainViewModel.verificationData.data?.allowedCountries?.let { allowedCountries ->
            // Sorting countries alphabetically by 'nicename'
            val countryNames = allowedCountries
                .map { it.nicename to (it.iso + "&&" + SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, it.nationalityPhraseId.toString())) }
                .sortedBy { it.first }  // Sort by 'nicename'
                .map { it.second }     // Keep the "iso&&nationality" entries in sorted order

            val countryNameListener = object : CountryNameListener {
                override fun onCountrySelected(iso: String?, country: String?) {
                    // The adapter must pass non-null values; a null iso or country throws here.
                    nationalityName = country!!
                    nationalityIso = iso!!
                    formBinding.etNationality.setText(nationalityName)
                    dialog.dismiss()
                }
            }

            val adapter = CountriesAdapter(requireContext(), countryNames, countryNameListener)

            recyclerView?.apply {
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
                itemAnimator = DefaultItemAnimator()
                this.adapter = adapter
            }

            // The !! casts require these IDs in the sheet's layout.
            val search = dialog.findViewById<View>(R.id.etSearch)!! as EditText
            val close = dialog.findViewById<View>(R.id.ivClose)!! as ImageView
            val heading = dialog.findViewById<View>(R.id.tvTitle)!! as TextView

            heading.text = SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "3374").replaceFirstChar { it.titlecase() }
            search.hint = SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "3795")

            bottomSheetDialogCountryBinding.titleText.setTextColor(AppColors.bodyTitleTextColor)
            search.setTextColor(AppColors.bodySubTitleTextColor)

            // Taps outside the sheet do not close it; the close icon or a pick does.
            dialog.setCanceledOnTouchOutside(false)

            search.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Filtering is left to the adapter, and the whole list is redrawn after every
                    // keystroke.
                    adapter.filter(s.toString())
                    adapter.notifyDataSetChanged()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            close.setSafeOnClickListener(1000) {
                dialog.dismiss()
            }
            dialog.setOnShowListener {
                // Clearing the box on show runs the watcher above, so the list starts from an
                // empty query.
                search.setText("")
            }
            dialog.setOnDismissListener {
            }
            dialog.show()
        }
    }

    companion object {

        /**
         * Parses day-month-year text into a Calendar, e.g. "15-08-2020" → year 2020, month index
         * 7, day 15, keeping the current time of day. With fewer than three parts or a non-numeric
         * part, the error is logged and the current date is returned.
         */
        private fun parseDate(s: String): Calendar {
            return Calendar.getInstance().apply {
                // Expected format: "DD-MM-YYYY"
                try {
                    val parts = s.split("-")  // Split the date by "-"

                    if (parts[0] != null && parts[1] != null && parts[2] != null) {
                        set(parts[2].toInt(), parts[1].toInt() - 1, parts[0].toInt())
                    }
                } catch (e: Exception) {
                    // Handle parsing exceptions or array index out of bounds
                    SPUtils.sendExceptionToSentry(e)
                    ExceptionLogger.logException(e, SPUtils, TAG)
                }
            }
        }
    }
}
