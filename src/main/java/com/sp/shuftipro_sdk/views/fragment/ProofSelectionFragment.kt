/*
 * Fills the screen where the user picks how to supply proof for the current service, using state
 * held in the activity-scoped MainViewModel. The heading and option labels come from phrase
 * lookups in serviceList, keyed by the current service value. Two status strings from SPUtils
 * decide which options are enabled, and a mode status sets proofType. Each of three tappable views
 * navigates to its own destination, while back presses only raise the shared exit flag.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentProofSelectionBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel

class ProofSelectionFragment : BaseFragment() {

    /**
     * Scoped to the activity, so every fragment that asks the same provider gets this instance and
     * shares pendingSteps, request, serviceList and the LiveData flags.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    /**
     * Kotlin lazy builds the binding once per fragment object, so a later onCreateView on the same
     * object returns the same root view; the null parent means no layout params come from a
     * container.
     */
    private val binding: FragmentProofSelectionBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_proof_selection,
            null,
            false
        )
    }

    /**
     * Pressing back does not pop this screen. It sets exitRequestLiveData to true, and whatever
     * observes that flag decides the next step.
     */
    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            mainViewModel.exitRequestLiveData.value = true
        }
    }

    override fun getScreenName(): String = ProofSelectionFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        SocketIOManager.currentScreen = "ProofSelectionScreen"
        binding.appColors = AppColors

        // The language is filled only while it is still an empty string. The !! throws a
        // NullPointerException if currentServiceLiveData holds no value yet.
        if (mainViewModel.currentLanguage == "")
            mainViewModel.currentLanguage = SPUtils.getSelectedType(
                mainViewModel.pendingSteps,
                mainViewModel.currentServiceLiveData.value!!
            )

        mainViewModel.showLoading()

        // Heading choice: "face" and "consent" each take a fixed phrase; any other service takes
        // phrase "1528" with its "{0}" placeholder replaced by phrase "12".
        if (mainViewModel.currentServiceLiveData.value == "face")
            binding.proofSelectionText.text = SPUtils.fetchPhraseAgainstID(
                mainViewModel.serviceList, "1678"
            )
        else
            if (mainViewModel.currentServiceLiveData.value == "consent")
                binding.proofSelectionText.text = SPUtils.fetchPhraseAgainstID(
                    mainViewModel.serviceList, "1677"
                )
            else
                binding.proofSelectionText.text = SPUtils.fetchPhraseAgainstID(
                    mainViewModel.serviceList, "1528"
                ).replace(
                    "{0}",
                    SPUtils.fetchPhraseAgainstID(
                        mainViewModel.serviceList, "12"
                    )
                )

        binding.kycText.text =
            SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "1276")
        binding.thirdProofText.text =
            SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "1521")
        binding.secondProofText.text =
            SPUtils.fetchPhraseAgainstID(mainViewModel.serviceList, "2102")

        // The same call with true and false as the first argument yields the two option states. If
        // the service value is null, toString() passes the string "null".
        val galleryStatus = SPUtils.getServiceLevelStatus(
            true, mainViewModel.pendingSteps, mainViewModel.currentServiceLiveData.value.toString(),
            mainViewModel.request
        )

        val uploadStatus = SPUtils.getServiceLevelStatus(
            false, mainViewModel.pendingSteps, mainViewModel.currentServiceLiveData.value.toString(),
            mainViewModel.request
        )

        // If both options are disabled, fall back to enabling the selection option
        if (galleryStatus == "0" && uploadStatus == "0") {
            binding.selectionEnabled = "1"
            binding.uploadEnabled = "0"
        } else {
            // Example: gallery "0" with upload "1" is passed through unchanged, giving selection
            // "0" and upload "1"; only the pair "0","0" is rewritten.
            binding.selectionEnabled = galleryStatus
            binding.uploadEnabled = uploadStatus
        }

        binding.proofType = SPUtils.getServiceLevelModeStatus(
            mainViewModel.pendingSteps, mainViewModel.currentServiceLiveData.value.toString(),
            mainViewModel.request
        )

        // Each listener goes to a fixed navigation destination id; the 1000 is passed as the
        // argument of the extension.
        binding.secondProofLayout.setSafeOnClickListener(1000) {
            findNavController().navigate(R.id.doc_upload_fragment)
        }

        binding.biometrics.setSafeOnClickListener(1000) {
            findNavController().navigate(R.id.camera_capture_fragment)
        }

        binding.thirdProofLayout.setSafeOnClickListener(1000) {
            findNavController().navigate(R.id.videoCameraFragment)
        }

        // Bindings follow the fragment's lifecycle, while the back callback and the observer below
        // use viewLifecycleOwner and stop when the view is destroyed.
        binding.lifecycleOwner = this

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressCallBack
        )

        // The observer only logs the response. isAdded skips the log once the fragment is
        // detached.
        mainViewModel.verificationResponseLiveData.observe(viewLifecycleOwner) {
            if (isAdded) SPUtils.printLog(
                ProofSelectionFragment::class.java.simpleName,
                "sheet status" + it
            )
        }


        return binding.root
    }
}
