/*
 * Runs the retry screen of the verification flow. A tap on the primary button sends a retry
 * through RetryViewModel, and the result arrives in the serviceRetryResult observer. When the
 * retry flag is false, a successful retry reloads the verification data. The
 * verificationDataResult observer then turns the pending steps into ordered retry lists and
 * navigates onward. The activity-scoped MainViewModel carries encryptedId, flags and service lists
 * across screens, while RetryViewModel lives only with this fragment. After a completed service
 * flow, proof thumbnails can be opened in a zoom overlay, which a back press or a logo tap closes.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.google.gson.Gson
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentLoaderBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.RetryViewModel
import com.sp.shuftipro_sdk.viewModels.SocketEmitter
import com.sp.shuftipro_sdk.views.ExceptionJsonMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class RetryFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the retry lists, flags and encryptedId set here are the same ones
     * other screens of the flow read.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }
    private val retryViewModel : RetryViewModel by lazy {
        // Scoped to this fragment, so its results are not shared with other screens.
        ViewModelProvider(this)[RetryViewModel::class.java]
    }
    private val binding: FragmentLoaderBinding by lazy {
        // Inflated once and cached by lazy, so a second onCreateView on the same fragment instance
        // returns the same view tree.
        DataBindingUtil.inflate(layoutInflater, R.layout.fragment_loader, null, false)
    }
    override fun getScreenName(): String = "RetryFragment"
    /**
     * Becomes true when reloading verification data fails. From then on the primary button repeats
     * that reload instead of calling submitRetry.
     */
    private var retryRequested = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        SocketIOManager.currentScreen = "RetryScreen"
        binding.viewModel = mainViewModel
        binding.declineReasonsLayout.viewModel = mainViewModel
        binding.declineReasonsLayout.dataClass = DataClass
        binding.colors = AppColors
        binding.overlayHidden = false
        binding.frontImageContainer.colors = AppColors
        binding.backImageContainer.colors = AppColors
        binding.declineReasonsLayout.colors = AppColors
        binding.progressHidden = false
        // Starts false, turns true while a retry submission is loading, and goes back to false
        // once it ends.
        mainViewModel.consentLiveData.value = false
        // Registered against the view's lifecycle, so the callback is removed when this view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,backPressCallback
        )
        // Nothing happens here when the retry flag has no value yet.
        mainViewModel.retryFlagLiveData.value?.let {
            mainViewModel.setLoadingState(it)
            mainViewModel.buttonEnabledLiveData.postValue(true)
        }
        retryViewModel.serviceRetryResult.observe(viewLifecycleOwner) { result ->
            SPUtils.printLog("RetryFragment", result.toString())
            when (result) {
                is ShuftiResult.Loading -> {
                    binding.progressHidden = true
                    mainViewModel.consentLiveData.value = true
                }
                is ShuftiResult.Success -> {
                    // Serialized with Gson and reparsed as a JSONObject so the whole response can
                    // be logged as one JSON string.
                    val jsonString = (JSONObject(Gson().toJson(result.data))).toString()
                    SocketIOManager.saveLog("SPMOB57", jsonString)
                    if (result.data.error == false){
                        // Throws if the retry flag is null. When it is false, the verification
                        // data is reloaded and handled by the verificationDataResult observer
                        // below.
                        if (!mainViewModel.retryFlagLiveData.value!!){
                            retryViewModel.retryWithEncryptedId(encryptedId = mainViewModel.encryptedId)
                        } else {
                            // Service flow: the cached status is dropped and the next screen is
                            // opened after a 200 ms delay.
                            mainViewModel.serviceStatusResponse = null
                            lifecycleScope.launch {
                                delay(200)
                                mainViewModel.flowCompleted = false
                                // The country is cleared only when the user's own request did not
                                // carry one.
                                if (!DataClass.isUserSentCountryInRequestObject){
                                    mainViewModel.request.country = ""
                                }
                                mainViewModel.nextScreenService(mainViewModel.retryFlagLiveData.value!!)
                            }
                        }
                    } else {
                        Toast.makeText(requireActivity() ,result.data.message, Toast.LENGTH_SHORT).show()
                    }
                    // Runs for both error values, so the progress overlay hides again one second
                    // after any successful response.
                    lifecycleScope.launch {
                        delay(1000)
                        binding.progressHidden = false
                        mainViewModel.consentLiveData.value = false
                    }
                }
                is ShuftiResult.Error -> {
                    binding.progressHidden = false
                    mainViewModel.consentLiveData.value = false
                    SocketEmitter.emitEvent(
                        JSONObject(ExceptionJsonMapper.toJsonString(result.exception)), SocketIOManager.Companion, "SPMOB57"
                    )
                    Toast.makeText(requireActivity() ,result.exception.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Consecutive results that are equal are skipped, so an identical emission does not start
        // navigation twice.
        retryViewModel.verificationDataResult.distinctUntilChanged().observe(viewLifecycleOwner) { result ->
            SPUtils.printLog("RetryFragment", "verificationResponse:$result")
            when (result) {
                is ShuftiResult.Loading -> {
                    mainViewModel.waitingLoaderLiveData.postValue("SHOW_PLEASE_WAIT_LOADING")
                    mainViewModel.setProgressVisible(true)
                }
                is ShuftiResult.Success -> {
                    SocketIOManager.saveLog(
                        "SPMOB44", result.data.data?.pendingSteps.toString()
                    )
                    if (result.data.error == false){
                        // A country in the response replaces the request's country. An empty
                        // string sets the flag to false, and any other value sets it to true.
                        result.data.data?.request?.country?.let{
                            mainViewModel.request.country = it
                            DataClass.isUserSentCountryInRequestObject = it.isNotEmpty()
                        }
                        val pendingStepsElement = result.data.data?.pendingSteps
                        pendingStepsElement?.let { element ->
                            val pendingSteps = SPUtils.checkIsObject(element)
                            // Steps flagged as initial verification are removed, so they never
                            // count as pending.
                            pendingSteps?.apply {
                                questionnaireView?.let {
                                    if (it.initialVerification == true) questionnaireView = null
                                }
                                ekycView?.let {
                                    if (it.initialVerification == true) ekycView = null
                                }
                                mainViewModel.pendingSteps = this
                                // hasBG and hasAMl are true only when the matching OCR input steps
                                // are present in this response.
                                mainViewModel.pendingSteps.hasBG = result.data.data?.ocrInputs?.steps?.backgroundChecks != null
                                mainViewModel.pendingSteps.hasAMl = result.data.data?.amlOcrInputs?.steps?.amlForBusinesses != null
                                val pendingServices = SPUtils.getPendingServicesFromPendingSteps(this)
                                // Keeps only services named in retryServiceOrder, in that order.
                                // For example, pending [face, document] with order [document,
                                // face, address] gives [document, face].
                                val sortedServices = pendingServices
                                    .filter { it in mainViewModel.retryServiceOrder }
                                    .sortedBy { mainViewModel.retryServiceOrder.indexOf(it) }
                                // If no pending service is known to retryServiceOrder, the
                                // progress indicator hides and no navigation happens.
                                if (sortedServices.isEmpty()) {
                                    mainViewModel.setProgressVisible(false)
                                    return@apply
                                }
                                // Both lists are cleared and then filled with the same sorted
                                // services, so each starts from this response alone.
                                mainViewModel.retryServices.clear()
                                mainViewModel.remainingServices.clear()
                                mainViewModel.retryServices.addAll(sortedServices)
                                mainViewModel.remainingServices.addAll(sortedServices)
                                // Reads the country from mainViewModel.verificationData, not from
                                // the result being handled here.
                                mainViewModel.verificationData.data?.request?.customCounty?.let { DataClass.country = it }
                                // At least one pending service survived the filter here.
                                mainViewModel.currentServiceLiveData.value = mainViewModel.retryServices[0]
                                mainViewModel.headerIndexLiveData.value = 0
                                mainViewModel.retryRequired = false
                                // After 500 ms, loading is shown and the flow moves to the first
                                // retry service.
                                lifecycleScope.launch {
                                    delay(500)
                                    mainViewModel.showLoading()
                                    mainViewModel.nextScreenService(mainViewModel.retryFlagLiveData.value!!)
                                }
                            }
                        } ?: mainViewModel.setProgressVisible(false)
                    } else {
                        mainViewModel.setProgressVisible(false)
                    }
                }
                is ShuftiResult.Error -> {
                    mainViewModel.setProgressVisible(false)
                    // Makes the next primary button tap retry the data reload.
                    retryRequested = true
                }
            }
        }
        // Closes the zoom overlay the same way a back press does while the overlay is open.
        binding.logoImage.setSafeOnClickListener(1000) {
            mainViewModel.showLoading()
            binding.overlayHidden = false
        }
        // Throws if currentServiceLiveData or the retry flag is null when submitRetry is chosen.
        binding.primaryButton.setSafeOnClickListener(1000) {
            if (retryRequested) {
                retryViewModel.retryWithEncryptedId(encryptedId = mainViewModel.encryptedId)
            } else {
                retryViewModel.submitRetry(
                    authorizationToken = mainViewModel.authorizationHeader,
                    encryptedId = mainViewModel.encryptedId,
                    retryServices = mainViewModel.retryServices,
                    currentService = mainViewModel.currentServiceLiveData.value!!,
                    isServiceFlow = mainViewModel.retryFlagLiveData.value!!
                )
            }
        }
        binding.secondaryButton.setSafeOnClickListener(1000) {
            mainViewModel.exitRequestLiveData.postValue(true)
        }
        binding.lifecycleOwner = viewLifecycleOwner
        // A configuration switch can remove the cancel button entirely.
        if (DataClass.configObject.SDK_DISABLE_CANCEL_VERIFICATION){
            binding.secondaryButton.visibility = View.GONE
        }
        // Thumbnails appear only after a completed service flow with a stored status response. The
        // top container shows if at least one proof exists.
        if (mainViewModel.retryFlagLiveData.value == true && mainViewModel.flowCompleted && mainViewModel.serviceStatusResponse != null){
            mainViewModel.serviceStatusResponse?.let {
                if (it.proofs.isNotEmpty()){
                    binding.topContainer.visibility = View.VISIBLE
                }
                it.proofs.forEach { proof ->
                    if (proof.name == "proof"){
                        binding.frontImageContainer.container.visibility = View.VISIBLE
                        SPUtils.loadImageFromUrl(
                            binding.frontImageContainer.roundedImage,
                            proof.url,
                            lifecycleScope,
                            binding.frontImageContainer.icon
                        )
                        binding.frontImageContainer.label.text = SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "1110")
                        binding.frontImageContainer.roundedImage.setOnClickListener{
                            onProofImageClick(it)
                        }
                    } else if (proof.name == "additional_proof"){
                        binding.backImageContainer.container.visibility = View.VISIBLE
                        SPUtils.loadImageFromUrl(
                            binding.backImageContainer.roundedImage,
                            proof.url,
                            lifecycleScope,
                            binding.backImageContainer.icon
                        )
                        binding.backImageContainer.label.text = SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "1111")
                        binding.backImageContainer.roundedImage.setOnClickListener{
                            onAdditionalProofImageClick(it)
                        }
                    }
                }
                // For the face service, the front label uses a different phrase and the back label
                // is hidden.
                if (mainViewModel.currentServiceLiveData.value == "face"){
                    binding.frontImageContainer.label.text = SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "7629")
                    binding.backImageContainer.label.visibility = View.GONE
                }
            }
        }
        return binding.root
    }

    /**
     * Created with the fragment but registered in onCreateView. While the overlay is open, back
     * closes it; otherwise back requests exit.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.overlayHidden == true){
                mainViewModel.showLoading()
                binding.overlayHidden = false
            } else {
                mainViewModel.exitRequestLiveData.postValue(true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findNavController()
    }

    private fun onProofImageClick(view: View) {
        // The bitmap comes from the container's icon view. If it has none, the overlay stays
        // closed.
        val bitmap = SPUtils.getBitmapFromImageView(binding.frontImageContainer.icon)
        bitmap?.let {
            binding.overlayHidden = true
            mainViewModel.hideLoading()
            binding.zoomView.setImageBitmap(it)
            binding.zoomView.resetZoom()
        }
    }
    private fun onAdditionalProofImageClick(view: View) {
        // Same as onProofImageClick, but uses the back container's icon.
        val bitmap = SPUtils.getBitmapFromImageView(binding.backImageContainer.icon)
        bitmap?.let {
            binding.overlayHidden = true
            mainViewModel.hideLoading()
            binding.zoomView.setImageBitmap(it)
            binding.zoomView.resetZoom()
        }
    }
}
