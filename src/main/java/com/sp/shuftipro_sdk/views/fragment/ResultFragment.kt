package com.sp.shuftipro_sdk.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentResultBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.ResultViewModel

/**
 * The result screen (FRAG_RESULT): statusMessageLiveData shows the accepted, declined, pending,
 * cancelled or background-check panel (BindingAdapter.setResult), the declined one with each
 * service's decline reasons. It fetches the final result, which the activity hands to the
 * listener before it closes (a verification started by register hands on its reference); the
 * button fetches it again.
 */
class ResultFragment : BaseFragment() {
    private val mainViewModel: MainViewModel by lazy { ViewModelProvider(requireActivity())[MainViewModel::class.java] }
    private val resultViewModel: ResultViewModel by lazy { ViewModelProvider(this)[ResultViewModel::class.java] }

    override fun getScreenName(): String = "ResultFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        SocketIOManager.currentScreen = "ResultScreen"
        val binding = FragmentResultBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.appColors = AppColors
        binding.mainViewModel = mainViewModel
        binding.setResultViewModel(resultViewModel)
        binding.declineReasonsLayout.viewModel = mainViewModel
        binding.declineReasonsLayout.dataClass = DataClass
        binding.declineReasonsLayout.colors = AppColors
        resultViewModel.finalResult.observe(viewLifecycleOwner) { mainViewModel.finalResultLiveData.value = it }
        binding.primaryButton.setSafeOnClickListener(1000) { fetchFinalResult() }
        fetchFinalResult()
        return binding.root
    }

    // A customer's verification (register) holds no merchant keys to fetch it with: the listener gets its reference.
    private fun fetchFinalResult() = if (DataClass.isSingleWebSdk) mainViewModel.deliverVerificationResult(hashMapOf())
        else resultViewModel.getFinalResult(mainViewModel.authorizationHeader, DataClass.reference)
}
