/*
 * Maps each non-empty screen key from the observed LiveData to a destination on the activity's
 * navController, always passing the activity's shared navOptions. Several branches also set
 * view-model loading, progress or KYB flags, or start coroutines in the activity's lifecycleScope.
 * Because these coroutines are launched rather than awaited, any suspension inside them never
 * holds up the navigate call. The FRAG_OCR branch can skip its screen and ask the view model for
 * the next service instead. Whatever the key, matched or not, LaunchNextScreen is launched
 * afterwards with that same key.
 */
package com.sp.shuftipro_sdk.views

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.R
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.launch

class NextScreenObserver(val activity: ShuftiProMainActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        SPUtils.printLog(TAG, "NextScreen Api $value")
        // An empty key is ignored completely: nothing navigates, no flags change and
        // LaunchNextScreen is not launched.
        if (value!!.isNotEmpty()) {
            when (value) {
                "FRAG_PROOF_SELECTION" -> {
                    activity.viewModel.setLoadingState(true)
                    // If this coroutine suspends, the navigate call below still runs at once, so
                    // the proof selection screen opens without waiting for it to finish.
                    activity.lifecycleScope.launch {
                        EnableTestIdsAfterDelay(activity).invoke()
                    }
                    activity.navController.navigate(
                        R.id.proofSelection,
                        null,
                        activity.navOptions
                    )
                }

                "FRAG_UPLOAD" -> {
                    activity.viewModel.setLoadingState(true)
                    activity.lifecycleScope.launch {
                        EnableTestIdsAfterDelay(activity).invoke()
                    }
                    activity.navController.navigate(
                        R.id.uploadFragment,
                        null,
                        activity.navOptions
                    )
                }

                "FRAG_VIDEO" -> activity.navController.navigate(
                    R.id.livenessPrimerFragment,
                    null,
                    activity.navOptions
                )

                "FRAG_PERSISTENT" -> activity.navController.navigate(
                    R.id.welcomeFragment,
                    null,
                    activity.navOptions
                )

                "FRAG_SUPPORTED_TYPES" -> {
                    // Unlike the proof selection and upload branches, this sets the loading state
                    // but launches no coroutine before navigating.
                    activity.viewModel.setLoadingState(true)
                    activity.navController.navigate(
                        R.id.documentTypePrimerFragment,
                        null,
                        activity.navOptions
                    )
                }

                "FRAG_CAMERA" -> {
                    activity.lifecycleScope.launch {
                        EnableTestIdsAfterDelay(activity).invoke()
                    }
                    activity.navController.navigate(
                        R.id.cameraFrag,
                        null,
                        activity.navOptions
                    )
                }

                "FRAG_RESULT" -> {
                    // The KYB flag is cleared before the result screen opens, the same reset the
                    // retry branch does.
                    activity.viewModel.kybLiveData.value = false
                    activity.navController.navigate(
                        R.id.resultFragment,
                        null,
                        activity.navOptions
                    )
                    // Here the coroutine is launched after navigating, whereas the earlier
                    // branches launch theirs before the navigate call.
                    activity.lifecycleScope.launch {
                        ShowProgressAndDisableTestIdsAfterDelay(activity).invoke()
                    }
                }

                "FRAG_KYB" -> {
                    activity.navController.navigate(
                        R.id.kybFragment,
                        null,
                        activity.navOptions
                    )
                }

                "FRAG_EIDV" -> {
                    activity.navController.navigate(
                        R.id.otpFragment,
                        null,
                        activity.navOptions
                    )
                }

                "FRAG_QUESTIONNAIRE" -> {
                    activity.navController.navigate(
                        R.id.questionnaireFragment,
                        null,
                        activity.navOptions
                    )
                }

                "FRAG_RETRY" -> {
                    // Clears the KYB flag, hides progress and sets loading to true, in that order,
                    // before the retry screen opens. The launched coroutine then runs alongside
                    // it.
                    activity.viewModel.kybLiveData.value = false
                    activity.viewModel.setProgressVisible(false)
                    activity.viewModel.setLoadingState(true)
                    activity.navController.navigate(
                        R.id.retryFragment,
                        null,
                        activity.navOptions
                    )
                    activity.lifecycleScope.launch {
                        ShowProgressAndEndLoadingAfterDelay(activity).invoke()
                    }
                }

                // Conditional OCR navigation based on show_ocr_form
                "FRAG_OCR" -> {
                    // Whether OCR shows depends on the current service. For example, with service
                    // "address" and pendingSteps whose addressView.showOcrForm is "1" this is
                    // true. If checkIsObject yields null, or showOcrForm is "0", it is false. The
                    // "background_checks" and "aml_for_businesses" services always show OCR, and
                    // any other service skips it.
                    val shouldShowOcr = when (activity.viewModel.currentServiceLiveData.value) {
                        "document" -> {
                            SPUtils.checkIsObject(activity.viewModel.pendingSteps)?.documentView?.showOcrForm == "1"
                        }
                        "address" -> {
                            SPUtils.checkIsObject(activity.viewModel.pendingSteps)?.addressView?.showOcrForm == "1"
                        }
                        "document_two" -> {
                            SPUtils.checkIsObject(activity.viewModel.pendingSteps)?.documentTwoView?.showOcrForm == "1"
                        }
                        "background_checks", "aml_for_businesses" -> true
                        else -> false
                    }
                    
                    if (shouldShowOcr) {
                        activity.navController.navigate(R.id.ocrFragment, null, activity.navOptions)
                        activity.lifecycleScope.launch {
                            DisableTestIds(activity).invoke()
                        }
                    } else {
                        // When OCR is skipped, nothing navigates and the view model is asked for
                        // the next service. LaunchNextScreen is still launched below with
                        // "FRAG_OCR".
                        activity.viewModel.nextScreenService(false)
                    }
                }

                "FRAG_PHONE" -> {
                    activity.viewModel.setLoadingState(true)
                    activity.navController.navigate(
                        R.id.phoneOtp,
                        null,
                        activity.navOptions
                    )
                }

               "FRAG_COUNTRY" -> {
                   activity.viewModel.setLoadingState(true)
                    activity.navController.navigate(
                        R.id.countryFragment,
                        null,
                        activity.navOptions
                    )
                }

                "FRAG_REQUIREMENT" -> {
                    activity.navController.navigate(
                        R.id.requirementsFragment,
                        null,
                        activity.navOptions
                    )
                }

                "FRAG_LOADER" -> {
                    // This key never navigates. It posts the loader type and shows progress, and
                    // because postValue delivers on the main thread later, observers see the
                    // loader text after this call returns.
                    activity.viewModel.waitingLoaderLiveData.postValue("SHOW_VERIFICATION_LOADING")
                    activity.viewModel.setProgressVisible(true)
                }

                else -> {
                    // Unknown keys only hide progress and stay on the current screen.
                    activity.viewModel.setProgressVisible(false)
                }
            }

            // Runs for every non-empty key, including FRAG_LOADER, unknown keys and a skipped OCR
            // step.
            activity.lifecycleScope.launch { LaunchNextScreen(activity, value).invoke() }
        }
    }
}
