/*
 * Shows the requirement screen before a verification continues, binding RequirementViewModel and
 * MainViewModel data straight into the layout. Creating the view logs the request parameters,
 * records the screen in SocketIOManager and switches the loading state off. Submit asks
 * MainViewModel for the next screen, and back posts an exit request. A config flag can hide the
 * content area.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseFragment
import com.sp.shuftipro_sdk.databinding.FragmentRequirementBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import com.sp.shuftipro_sdk.viewModels.RequirementViewModel

class RequirementFragment : BaseFragment() {

    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    /**
     * Also taken from the activity's provider, so its state outlives this fragment and is shared
     * with any other fragment using the same class.
     */
    private val viewModel: RequirementViewModel by lazy {
        ViewModelProvider(requireActivity())[RequirementViewModel::class.java]
    }

    private val binding: FragmentRequirementBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_requirement, null, false
        )
    }

    private val backPressCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // postValue queues the change onto the main thread, so observers see it after this
            // callback returns.
            mainViewModel.exitRequestLiveData.postValue(true)
        }
    }

    override fun getScreenName(): String = RequirementFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        SPUtils.printLog(
            RequirementFragment::class.java.simpleName, mainViewModel.requestParams.toString()
        )
        SocketIOManager.currentScreen = "RequirementScreen"
        SocketIOManager.saveLog("SPMOB77", "Requirement Screen Shown")
        binding.viewModel = viewModel
        binding.pendingSteps = mainViewModel.pendingSteps
        // The safe calls give null steps when data or ocrInputs is null.
        binding.steps = mainViewModel.verificationData.data?.ocrInputs?.steps
        binding.verificationData = mainViewModel.verificationData
        binding.lifecycleOwner = this
        binding.appColors = AppColors
        mainViewModel.setLoadingState(false)

        // The fragment's view owns this callback, so it is active only while this view is started
        // and is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressCallBack
        )

        // Passes true to nextScreenService, which picks what follows.
        binding.submitButton.setSafeOnClickListener(1000) {
            mainViewModel.nextScreenService(true)
        }

        // Only an explicit false hides the content. A null flag or true leaves it visible.
        DataClass.configObject.showRequirementPage?.let { value ->
            if(!value) {
                binding.contentLayout.visibility = View.GONE
            }
        }

        return binding.root
    }
}
