/*
 * Bottom sheet that shows instruction sections chosen by the current service in the shared view
 * model, and tells its host about start, cancel and dismiss through optional callbacks.
 * onCreateView reads two arguments, clears every section flag, turns on the ones for the current
 * service and wires the close image. onStart and onDismiss keep sheetShownLiveData in step with
 * whether the sheet is visible.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.base.BaseBottomSheetDialogFragment
import com.sp.shuftipro_sdk.databinding.InstructionBottomSheetBinding
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import com.sp.shuftipro_sdk.viewModels.MainViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BottomSheetInstructionDialogFragment : BaseBottomSheetDialogFragment() {
    companion object {}

    /**
     * The view model is scoped to the activity, so the sheet reads and writes the same instance as
     * the screens that open it.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }
    /**
     * These values are checked against currentLanguage when the service is address.
     */
    private val documentTypes = arrayOf("id_card", "passport", "driving_license", "credit_or_debit_card")

    // Data binding reference
    private val binding by lazy {
        DataBindingUtil.inflate<InstructionBottomSheetBinding>(
            layoutInflater,
            R.layout.instruction_bottom_sheet,
            null,
            false
        )
    }
    var onDismissListener: ((Boolean) -> Unit)? = null
    var onStartListener: (() -> Unit)? = null
    var onContinueClickListener: (() -> Unit)? = null
    var onCloseClickListener: (() -> Unit)? = null

    /**
     * A cancel still goes on to onDismiss, so this listener gets false here and then true from
     * onDismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDismissListener?.invoke(false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // When arguments are missing, the sheet uses guideline mode and treats the show as not the
        // first time.
        val isGuideline = arguments?.getBoolean("GUIDE_LINE_TYPE") ?: true
        val isFirstTime = arguments?.getBoolean("IS_FIRST_TIME") ?: false
        binding.setDocumentMode(isGuideline)
        binding.viewModel = mainViewModel
        // All section flags start false, so a service that matches no branch below shows no
        // section.
        binding.setShowFirst(false)
        binding.setShowSecond(false)
        binding.setShowFifth(false)
        binding.setShowFourth(false)
        binding.setShowSixth(false)
        binding.appColors = AppColors
        when (mainViewModel.currentServiceLiveData.value) {
            "document_two" -> {
                binding.setShowSixth(true)
                binding.setShowSecond(true)
            }

            "document" -> {
                binding.setShowSixth(true)
                binding.setShowSecond(true)
            }

            "address" -> {
                // Section six shows for address only when currentLanguage equals one of
                // documentTypes.
                binding.setShowSixth(documentTypes.contains(mainViewModel.currentLanguage))
                binding.setShowFirst(true)
            }

            "face" -> {
                binding.setShowFifth(true)
            }

            "consent" -> {
                binding.setShowFourth(true)
            }
        }

        // The close image calls onCloseClickListener before dismissing, so it runs ahead of the
        // listeners that onDismiss calls.
        binding.instructionImage10.setSafeOnClickListener(1000) {
            onCloseClickListener?.invoke()
            dismiss()
        }
        // On first show the sheet closes itself after 5 s, also when the app went to the
        // background meanwhile. lifecycleScope cancels this if the fragment is destroyed earlier.
        lifecycleScope.launch {
            if(isFirstTime) {
                delay(5000)
                dismissAllowingStateLoss()
            }
        }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // sheetShownLiveData is true from onStart until the sheet is dismissed.
        mainViewModel.sheetShownLiveData.value = false
        onDismissListener?.invoke(true)
        // This runs on every dismissal, including a cancel, the close image and the first-time
        // auto-dismiss.
        onContinueClickListener?.invoke()

    }

    override fun onStart() {
        super.onStart()
        // The flag is set before onStartListener runs, so the host already sees the sheet as
        // shown.
        mainViewModel.sheetShownLiveData.value = true
        onStartListener?.invoke()

    }
}
