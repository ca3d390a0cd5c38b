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

/**
 * Builds the OTP screen for either email or phone. A null value leaves everything untouched.
 */
class EmailVerificationObserver(private val fragment: PhoneFragment) : (Boolean?) -> Unit {
    override fun invoke(isEmailVerification: Boolean?) {
        if (isEmailVerification != null) {
            SPUtils.printLog(TAG, "isEmailVerification")
            // v is true only when a dataToShow form was shown; resend starts disabled in that
            // case.
            var v = false
            fragment.binding.isEmail = isEmailVerification
            if (isEmailVerification) {
                fragment.binding.emailContainer.isVisible = false
                val dataToShow = fragment.mainViewModel.verificationData.emailView?.dataToShow
                if (dataToShow != null) {
                    fragment.showOtpForm(dataToShow)
                    fragment.phoneViewModel.logVerification(
                        value = "email",
                        requestKey = fragment.mainViewModel.encryptedId
                    )
                    v = true
                }
                // Email codes are always 6 boxes. Phone length comes from phoneView and throws if
                // phoneView or its length is null.
                fragment.otpLength = 6
            } else {
                val dataToShow = fragment.mainViewModel.verificationData.phoneView?.dataToShow
                if (dataToShow != null) {
                    fragment.showOtpForm(dataToShow)
                    fragment.binding.emailContainer.isVisible = false
                    fragment.phoneViewModel.logVerification(
                        value = "sms",
                        requestKey = fragment.mainViewModel.encryptedId
                    )
                    v = true
                }
                fragment.otpLength = fragment.mainViewModel.verificationData.phoneView?.length!!
            }
            fragment.binding.resendEnabled = !v
            fragment.mainViewModel.setProgressVisible(true)
            fragment.binding.appColors = AppColors
            SPUtils.setBackgroundViewGradient(false, fragment.binding.llVerify, fragment.requireActivity())
            SPUtils.setBackgroundGradient(false, fragment.binding.processedBtn, fragment.requireActivity())
            fragment.binding.viewModel = fragment.mainViewModel
            fragment.lastSentValue = SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.serviceList, "1467")
            fragment.currentPhoneValue = SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.serviceList, "1332")
            fragment.binding.processing = false
            val last =
                SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.serviceList, "267")
            // Phrases are wrapped in <u> tags so Html.fromHtml renders them underlined.
            fragment.binding.primaryLinkText.text = Html.fromHtml("<u>$last</u>")
            val btnLabel = SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.serviceList, "2338")
            fragment.binding.tvDidNotGetCodeInstruction.text = Html.fromHtml("<u>$btnLabel</u>")
            fragment.binding.separator.isVisible = false
            // Must run before tvDidNotGetCodeInstruction and the instruction icons get listeners
            // below.
            fragment.initializeBottomSheet()


            // Ref holders let setDefaultValueState replace these values in place. selectedCode
            // starts as just "+".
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
            // Tied to the fragment's lifecycleScope, so it is cancelled when the fragment is
            // destroyed.
            fragment.lifecycleScope.launch {
                setDefaultValueState(fragment, emailValue, mobValue, selectedCode, mobKey)
            }

            //Log event
            if (fragment.binding.isEmail == true) {
                SocketIOManager.saveLog(
                    "SPMOB84", "Email Service Screen"
                )
            } else {
                SocketIOManager.saveLog(
                    "SPMOB83", "Phone Service Screen"
                )
            }
            fragment.binding.ivPhoneInstruction.setSafeOnClickListener(
                listener = PhoneInstructionClick(fragment), intervalInMs = 1000
            )
            fragment.binding.ivEmailInstruction.setSafeOnClickListener(
                listener = EmailInstructionClick(fragment), intervalInMs = 1000
            )
            fragment.binding.tvDidNotGetCodeInstruction.setSafeOnClickListener(
                listener = ShowOtpInstructionAction(fragment), intervalInMs = 1000
            )
            // Runs after otpLength is set above, since the OTP boxes are later addressed by index
            // up to otpLength.
            fragment.createOtpBoxes()
            fragment.clickListeners()
        }
    }
}
