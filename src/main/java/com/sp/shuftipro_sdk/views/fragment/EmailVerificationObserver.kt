/*
 * Sets up the PhoneFragment's OTP screen each time a non-null email-or-phone flag arrives, and
 * ignores null. True selects the email channel and false selects SMS. If that channel's pending
 * step has dataToShow, the OTP form is shown and a code is requested at once. The observer then
 * applies colours, gradients and localized phrases, and builds the bottom sheet. It restores
 * entered values through setDefaultValueState in a coroutine, logs which screen opened, and wires
 * the info listeners before creating the OTP boxes and click listeners.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.text.Html
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.models.AppColors
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import com.sp.shuftipro_sdk.utilities.setSafeOnClickListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

private val TAG = "PhoneFragment"

class EmailVerificationObserver(private val fragment: PhoneFragment) : (Boolean?) -> Unit {
    override fun invoke(isEmailVerification: Boolean?) {
        if (isEmailVerification != null) {
            SPUtils.printLog(TAG, "isEmailVerification")
            // otpFormShown is true only when a dataToShow form was shown; resend starts disabled in that
            // case.
            var otpFormShown = false
            // The flag is stored on the binding first, because the screen log below reads
            // emailOrPhone back from it.
            fragment.binding.setEmailOrPhone(isEmailVerification)
            if (isEmailVerification) {
                fragment.binding.secondaryButton.isVisible = false
                val dataToShow = fragment.mainViewModel.pendingSteps.emailView?.dataToShow
                if (dataToShow != null) {
                    fragment.showOtpForm(dataToShow)
                    fragment.viewModel.sendCode(
                        "email",
                        fragment.mainViewModel.encryptedId
                    )
                    otpFormShown = true
                }
                // Email codes always use six boxes, whether or not the form was shown.
                fragment.otpLength = 6
            } else {
                val dataToShow = fragment.mainViewModel.pendingSteps.phoneView?.dataToShow
                if (dataToShow != null) {
                    fragment.showOtpForm(dataToShow)
                    fragment.binding.secondaryButton.isVisible = false
                    fragment.viewModel.sendCode(
                        "sms",
                        fragment.mainViewModel.encryptedId
                    )
                    otpFormShown = true
                }
                // The phone step and its length must be present here, or the !! throws before any
                // styling runs.
                fragment.otpLength = fragment.mainViewModel.pendingSteps.phoneView?.length!!
            }
            fragment.binding.noteText.isEnabled = !otpFormShown
            fragment.mainViewModel.setProgressVisible(false)
            fragment.binding.setColors(AppColors)
            SPUtils.setBackgroundViewGradient(false, fragment.binding.footerLayout, fragment.requireActivity())
            SPUtils.setBackgroundGradient(false, fragment.binding.submitButton, fragment.requireActivity())
            fragment.binding.setViewModel(fragment.mainViewModel)
            fragment.lastSentValue = SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.serviceList, "1467")
            fragment.currentPhoneValue = SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.serviceList, "1332")
            fragment.binding.setLoading(false)
            val last =
                SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.serviceList, "267")
            // Each phrase is wrapped in <u> so the note and description text render underlined.
            fragment.binding.noteText.text = Html.fromHtml("<u>$last</u>")
            val btnLabel = SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.serviceList, "2338")
            fragment.binding.descriptionText.text = Html.fromHtml("<u>$btnLabel</u>")
            fragment.binding.dividerView.isVisible = false
            fragment.initializeBottomSheet()


            // Mutable Ref.ObjectRef boxes let setDefaultValueState read and replace each element
            // from inside the coroutine. The selected code starts as a bare plus sign, and the
            // other boxes start empty.
            val emailValue = Ref.ObjectRef<String>().apply {
                element = ""
            }
            val selectedCode = Ref.ObjectRef<String>().apply {
                element = "+"
            }
            val mobValue = Ref.ObjectRef<String>().apply {
                element = ""
            }
            val mobKey = Ref.ObjectRef<String>().apply {
                element = ""
            }
            // Running on the fragment's lifecycleScope cancels this work when the fragment's
            // lifecycle is destroyed.
            fragment.lifecycleScope.launch {
                setDefaultValueState(fragment, emailValue, mobValue, selectedCode, mobKey)
            }

            //Log event
            if (fragment.binding.emailOrPhone == true) {
                SocketIOManager.saveLog(
                    "SPMOB84", "Email Service Screen"
                )
            } else {
                SocketIOManager.saveLog(
                    "SPMOB83", "Phone Service Screen"
                )
            }
            // Each listener is registered with a 1000 interval through setSafeOnClickListener.
            fragment.binding.fifthIcon.setSafeOnClickListener(
                listener = ShowInstructionListener(fragment), interval = 1000
            )
            fragment.binding.secondIcon.setSafeOnClickListener(
                listener = ShowInstructionListenerCopy(fragment), interval = 1000
            )
            fragment.binding.descriptionText.setSafeOnClickListener(
                listener = ShowOtpInstructionAction(fragment), interval = 1000
            )
            // This runs last, after otpLength and the bindings above have been set.
            fragment.createOtpBoxes()
            fragment.clickListeners()
        }
    }
}
