/*
 * Restyles and repositions the video-recording screen of the given VideoRecordFragment from two
 * values: the current service and mainViewModel.currentLanguage. run reads both from mainViewModel
 * and calls one of the fragment's per-service setup methods. It then colours the title, message
 * and counter texts and moves the timer frame, preview frame and title through layout bias and
 * constraints. Every change is written straight into the fragment's binding, so the binding must
 * already exist and the call must be made on the main thread, since it touches views.
 */
package com.sp.shuftipro_sdk.views.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.sp.shuftipro_sdk.adapters.BindingAdapter
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.SPUtils

internal class ChangesVideoLayoutTask(private val fragment: VideoRecordFragment) {
    fun run() {
        with(fragment) {
            // Camera-ready is true only when documentTypes contains currentLanguage and the
            // service is not "face"; service "face" gives false whatever currentLanguage holds.
            if (documentTypes.contains(mainViewModel.currentLanguage) && mainViewModel.currentServiceLiveData.value != "face") {
                binding.setCameraReady(true)
            } else {
                binding.setCameraReady(false)
            }
            // Three services share docAndAddressService; any other value, null included, runs no
            // setup method, but the styling below still applies.
            when (mainViewModel.currentServiceLiveData.value) {
                "document_two" -> docAndAddressService()
                "address" -> docAndAddressService()
                "face" -> faceService()
                "document" -> docAndAddressService()
                "consent" -> consentService()
            }
            // The white theme applies only when currentLanguage is missing from documentTypes and
            // the service is not "face"; a contained currentLanguage or the "face" service both
            // take the else branch.
            if (!documentTypes.contains(mainViewModel.currentLanguage) && mainViewModel.currentServiceLiveData.value != "face") {
                BindingAdapter.setCustomBackGround(
                    binding.titleText,
                    AppColors.colorWhite,
                    AppColors.colorWhite,
                    20F
                )
                BindingAdapter.setCustomTextColor(binding.messageText, AppColors.colorBlack)
                BindingAdapter.setCustomDrawableTint(binding.messageText, AppColors.colorBlack)
                BindingAdapter.setCustomTextColor(binding.counterText, AppColors.colorBlack)
                BindingAdapter.setCustomDrawableTint(binding.counterText, AppColors.colorBlack)
                binding.messageText.background = AppColors.createRoundedRectangleDrawable(
                    AppColors.colorWhite,
                    AppColors.colorWhite,
                    null
                )
                binding.counterText.background = AppColors.createRoundedRectangleDrawable(
                    AppColors.colorWhite,
                    AppColors.colorWhite,
                    null
                )
                binding.titleText.setTextColor(
                    ContextCompat.getColor(requireActivity(), com.sp.shuftipro_sdk.R.color.model_text_default)
                )
            } else {
                binding.titleText.setTextColor(
                    ContextCompat.getColor(requireActivity(), com.sp.shuftipro_sdk.R.color.model_text_document)
                )
                // Removes any title background drawable, so the title shows no white box in this
                // theme.
                binding.titleText.background = null
                binding.messageText.background = AppColors.createRoundedRectangleDrawable(
                    AppColors.supportedTypeBorderColor,
                    AppColors.supportedTypeBackGround,
                    null
                )
                binding.counterText.background = AppColors.createRoundedRectangleDrawable(
                    AppColors.supportedTypeBorderColor,
                    AppColors.supportedTypeBackGround,
                    null
                )
                BindingAdapter.setCustomTextColor(binding.messageText, AppColors.colorWhite)
                BindingAdapter.setCustomDrawableTint(binding.messageText, AppColors.colorWhite)
                BindingAdapter.setCustomTextColor(binding.counterText, AppColors.colorWhite)
                BindingAdapter.setCustomDrawableTint(binding.counterText, AppColors.colorWhite)
            }
            // The bias is passed as a string: "1" for passport and "1.2" for everything else, and
            // the face branch further down replaces it with "0.7".
            if (mainViewModel.currentLanguage == "passport") {
                setLayoutBias(binding.timerFrame, "1")
            } else {
                setLayoutBias(binding.timerFrame, "1.2")
            }

            if (mainViewModel.currentServiceLiveData.value != "face") {
                // Repositions the model label depending on whether the document frame is shown
                if (binding.showRetry == true) {
                    (binding.previewFrame.layoutParams as ConstraintLayout.LayoutParams).apply {
                        verticalBias = 1F
                        // Reassigning the modified params is what makes the view pick up the new
                        // bias on the next layout.
                        binding.previewFrame.layoutParams = this
                    }
                    (binding.titleText.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToTop = binding.topBar.id
                        topToBottom = ConstraintSet.UNSET
                        topMargin = 0
                        binding.titleText.layoutParams = this
                    }
                } else {
                    (binding.previewFrame.layoutParams as ConstraintLayout.LayoutParams).apply {
                        verticalBias = 0F
                        binding.previewFrame.layoutParams = this
                    }
                    (binding.titleText.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Unsetting topToTop before setting topToBottom leaves only one top
                        // constraint active, so the title sits 10 dp below the preview frame,
                        // which is held at bias 0.
                        topToTop = ConstraintSet.UNSET
                        topToBottom = binding.previewFrame.id
                        topMargin = SPUtils.getDp(10)
                        binding.titleText.layoutParams = this
                    }
                }
            } else {
                setLayoutBias(binding.timerFrame, "0.7")
            }
        }
    }
}
