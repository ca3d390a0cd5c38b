/*
 * Shows a filterable list of countries for a KYB step, collects a company name and registration
 * number, and submits them as a request through OcrViewModel. onCreateView sets the binding flags
 * first, then builds the list, then attaches watchers and labels according to those flags, then
 * wires the result observer and the submit button. A click validates the active inputs and, if
 * they pass, sends a JSON body holding the typed texts, the chosen country's ISO code and the
 * shared request id. Loading, Success and Error results toggle the button and consentLiveData,
 * report over the socket and, on success, ask the activity-scoped MainViewModel for the next
 * screen. The fields selectedCountry and inputsValid are shared between the click handler, the
 * country callback, back-press handling and validation.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.adapters.BindingAdapter
import com.sp.shuftipro_sdk.adapters.KybCountryAdapter
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentKybCountryBinding
import com.sp.shuftipro_sdk.listener.KybCountryNameListener
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.KybCountryLable
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.OcrViewModel
import com.sp.shuftipro_sdk.viewModels.SocketEmitter
import com.sp.shuftipro_sdk.views.ExceptionJsonMapper

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

private val TAG = KybCountryFragment::class.java.simpleName

internal  class KybCountryFragment: BaseFragment(),KybCountryNameListener{
    override fun getScreenName(): String {
        return TAG
    }
    /**
     * Activity-scoped, so pending steps, phrases and the exit and next-screen calls are shared
     * with the activity's other screens; viewModel below is scoped to this fragment and owns only
     * the submit request and its result stream.
     */
    val mainViewModel by lazy { ViewModelProvider(requireActivity())[MainViewModel::class.java]  }
    private  val viewModel by lazy {ViewModelProvider(this)[OcrViewModel::class.java] }
    /**
     * Inflated once on first access with no parent, and returned as the fragment's root at the end
     * of onCreateView.
     */
    val countryBinding by lazy {
        DataBindingUtil.inflate<FragmentKybCountryBinding>(layoutInflater, R.layout.fragment_kyb_country, null, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        super.onCreateView(inflater, container, savedInstanceState)
        SocketIOManager.currentScreen = "KybScreen"
        mainViewModel.loadingVisibleLiveData.value =  true
       val kybView =  mainViewModel.pendingSteps.kybView
        // A preset kybCountry makes the country details section visible from the start.
        if (kybView?.kybCountry != null) {
            countryBinding.setSecondaryHidden(false)
        } else {
            countryBinding.setSecondaryHidden(true)
        }
        val kybField = mainViewModel.pendingSteps.kybView
        val requiredInputs = kybField?.requiredInputs
        // These compare nullable values with "", so when requiredInputs is null both flags become
        // true; a true fieldHidden enables checks and a watcher on searchInput, and a true
        // bannerHidden does the same for nameInput.
        countryBinding.setFieldHidden(requiredInputs?.companyName != "")
        countryBinding.setBannerHidden(requiredInputs?.companyRegistrationNumber != "")
        SPUtils.printLog(TAG,"${countryBinding.fieldHidden}")
        SPUtils.printLog(TAG,"${countryBinding.bannerHidden}")
        countryBinding.setButtonHidden(false)
        countryBinding.setTitleHidden(false)
        countryBinding.setFooterHidden(false)
        countryBinding.colors = AppColors
        countryBinding.viewModel = mainViewModel
        try {
            // The !! throws when kybCountryLableList is null; the catch swallows it, so the list,
            // the watchers and the labels are never set up and countriesAdapter stays unassigned.
            countriesAdapter = KybCountryAdapter(
                    requireContext(),
                    mainViewModel.pendingSteps.kybView?.kybCountryLableList!!,this)
            countryBinding.countryList.apply {
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
                itemAnimator = DefaultItemAnimator()
                adapter = countriesAdapter
            }
            // Must run after the flags above are set, as it reads fieldHidden and bannerHidden to
            // decide which watchers to attach.
            searchBarFilter()
            populateLabels()

        }catch (e:Exception){
            e.printStackTrace()
        }

        viewModel.ocrResponseLiveData.observe(viewLifecycleOwner
        ) { state ->
            SPUtils.printLog(TAG,state.toString())
            when (state) {

                is ShuftiResult.Loading -> {
                    // The submit button stays hidden and consentLiveData true until a Success or
                    // Error arrives.
                    countryBinding.setButtonHidden(true)
                    mainViewModel.consentLiveData.value = true

                }
                is ShuftiResult.Success -> {
                    SocketEmitter.emitEvent(JSONObject(Gson().toJson(state.data)),SocketIOManager,"SPMOB54")
                    mainViewModel.nextScreenService(false)
                    SPUtils.printLog(TAG,"${state.data.message}")
                    // The button and consentLiveData are restored only after 2000 ms on the
                    // fragment's lifecycleScope, after nextScreenService has already been asked to
                    // move on.
                    lifecycleScope.launch {
                        delay(2000)
                        countryBinding.setButtonHidden(false)
                        mainViewModel.consentLiveData.value = false
                    }


                }

                is ShuftiResult.Error -> {
                    countryBinding.setButtonHidden(false)
                    mainViewModel.consentLiveData.value = false
                    SocketEmitter.emitEvent(JSONObject(ExceptionJsonMapper.map(state.exception)),SocketIOManager,"SPMOB54")
                    // In the demo configuration a failed submit still advances, as a success
                    // would.
                    if (DataClass.configObject.demoAppRequest&&DataClass.demoApp) {
                        mainViewModel.nextScreenService(false)
                    }
                    SPUtils.printLog(TAG,"${state.exception.message}")

                }
            }
        }
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallBack)
        mainViewModel.verificationResponseLiveData.observe(viewLifecycleOwner,){ sheetStatus->
            if (isAdded)
                SPUtils.printLog(TAG,"sheet status$sheetStatus")

        }


        countryBinding.primaryButton.setSafeOnClickListener(1000){

            val errorMessage = SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "722")
            // Reset on each click so a failure from an earlier click does not block a new attempt.
            inputsValid = true

            if(countryBinding.fieldHidden == true){
                validateTextField(countryBinding.searchInput, errorMessage)
            }
            if(countryBinding.bannerHidden == true){
                // If searchInput already failed, nameInput is still validated so both show errors,
                // then the click stops; otherwise validating nameInput decides inputsValid.
                // Example: search "Acme Ltd" passes, name "12" fails, inputsValid ends false and
                // nothing is sent.
                if (!inputsValid) {
                    validateTextField(countryBinding.nameInput, errorMessage)
                    return@setSafeOnClickListener
                }
                validateTextField(countryBinding.nameInput, errorMessage)
            }
            if (inputsValid){
                // Both texts are always written, including fields not checked above, so such a
                // field goes out as whatever it holds, possibly empty; country is omitted when
                // none was picked.
                val document = JsonObject().apply {
                    addProperty("company_registration_number", countryBinding.nameInput.text.toString())
                    addProperty("company_name", countryBinding.searchInput.text.toString())
                    if (selectedCountry.isNotEmpty()){
                        addProperty("country", selectedCountry)
                    }
                }
                val requestObj = JsonObject().apply {
                    add("kyb", document)
                    addProperty("request_id", mainViewModel.encryptedId)
                    addProperty("source", "user")
                }
                // Without a network that has internet access the click ends here, with no request
                // and no feedback from this code.
                if (SPUtils.isNetworkAvailable(requireContext()) && SPUtils.doesNetworkHasInternet()) {
                    viewModel.submitOcrRequest(
                        requestObj,
                        mainViewModel.authorizationHeader,
                        mainViewModel.verificationData.data?.request?.rsaPublicKey
                    )
                }
            }
        }

        return countryBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Enabled with true and never disabled here, so each back press while this view exists is
     * handled below rather than by the activity's default.
     */
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            view?.run {
                // Back first closes the country details once a country is chosen; otherwise it
                // reports through exitRequestLiveData. Nothing happens while there is no view.
                if (countryBinding.secondaryHidden == false && selectedCountry.isNotEmpty()) {
                   countryBinding.setSecondaryHidden(true)
                }else{
                    mainViewModel.exitRequestLiveData.value = true
                }
            }
        }
    }

    private fun populateLabels() {
        // The current service value is turned into a string to pick the type from pendingSteps;
        // its translation goes onto the shared view model, and the header and search hint are
        // phrases looked up by id in serviceList.
        val kybLabel = SPUtils.getSelectedType(mainViewModel.pendingSteps, "${mainViewModel.currentServiceLiveData.value}")
        mainViewModel.rsaKeyValue = SPUtils.getTranslationFromText(kybLabel, mainViewModel.serviceList)
        countryBinding.headerText.text = SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "7647")
        countryBinding.addressInput.hint = SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "1326")
    }

    /**
     * Holds the result of the latest validateTextField call and is reset to true at the start of
     * each click. When neither field is checked, the request is sent.
     */
    var inputsValid = true
    private fun searchBarFilter() {
        countryBinding.addressInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable) {
                // Each change to addressInput re-filters the country list through the adapter; the
                // !! expects the adapter to return a filter.
                countriesAdapter.getFilter()!!.filter(s.toString())
            }

        })
        if(countryBinding.fieldHidden == true){
            countryBinding.searchInput.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
                override fun afterTextChanged(s: Editable) {
                    // More than three characters undoes the error state set by validateTextField:
                    // footer shown and normal stroke. The check uses untrimmed text, unlike
                    // validation, so "abc " clears here at length 4 but still fails validation,
                    // since trimmed "abc" has length 3.
                    if (s.toString().length > 3){
                        countryBinding.setFooterHidden(false)
                        BindingAdapter.setCustomBackGround(countryBinding.searchInput, AppColors.strokeColor, AppColors.backGroundColor, null)
                    }

                }
            })
        }
        if(countryBinding.bannerHidden == true){
            countryBinding.nameInput.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
                override fun afterTextChanged(s: Editable) {
                    // Same rule for nameInput, restoring the title instead of the footer.
                    if (s.toString().length > 3){
                        countryBinding.setTitleHidden(false)
                        BindingAdapter.setCustomBackGround(countryBinding.nameInput, AppColors.strokeColor, AppColors.backGroundColor, null)
                    }

                }
            })
        }

    }
    /**
     * ISO code of the chosen country, empty until one is picked; the request body and the
     * back-press check both read it.
     */
    var selectedCountry = ""

    /**
     * Stores the ISO code, shows the details section, resets error states and empties the active
     * inputs so each country starts fresh; the setText("") calls fire the watchers above, but
     * length 0 changes nothing there.
     */
    override fun onKybCountrySelected(countryName: KybCountryLable) {
        selectedCountry = countryName.isoCode
        countryBinding.setSecondaryHidden(false)
        countryBinding.setFooterHidden(false)
        countryBinding.setTitleHidden(false)
        if(countryBinding.fieldHidden == true){
            countryBinding.searchInput.setText("")
            BindingAdapter.setCustomBackGround(countryBinding.searchInput, AppColors.strokeColor, AppColors.backGroundColor, null)
        }
        if(countryBinding.bannerHidden == true){
            countryBinding.nameInput.setText("")
            BindingAdapter.setCustomBackGround(countryBinding.nameInput, AppColors.strokeColor, AppColors.backGroundColor, null)
        }

    }
    /**
     * Assigned only inside the try block of onCreateView; the filter watcher reads it, and it is
     * attached only after a successful assignment.
     */
    lateinit var countriesAdapter: KybCountryAdapter

    // Flags the field as invalid when it holds fewer than four characters
    private fun validateTextField(editText: EditText, errorMessage: String?) {
        val drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_error)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val text = editText.text.toString().trim()
        // Length is taken after trimming, so "  ab " counts as 2 and fails. A failure sets a red
        // stroke and error hint colour, sets titleHidden true for nameInput or footerHidden true
        // for any other field, and clears inputsValid; a pass reverses these and clears the
        // field's error.
        if (text.length < 4) {
            editText.setHintTextColor(resources.getColor(R.color.error_hint))
            BindingAdapter.setCustomBackGround(editText, Color.parseColor("#EF5350"), AppColors.backGroundColor, null)
            ViewCompat.setFocusedByDefault(editText, true)
            inputsValid = false
            if (editText.id == countryBinding.nameInput.id) {
                countryBinding.setTitleHidden(true)
            } else {
                countryBinding.setFooterHidden(true)
            }
        } else {
            if (editText.id == countryBinding.nameInput.id) {
                countryBinding.setTitleHidden(false)
            } else {
                countryBinding.setFooterHidden(false)
            }
            BindingAdapter.setCustomBackGround(editText, AppColors.strokeColor, AppColors.backGroundColor, null)
            editText.error = null
            inputsValid = true
        }
    }
}
