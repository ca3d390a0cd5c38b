/*
 * Sends a code, or shows the code form again, depending on resendCount and the input mode. On the
 * first pass it stores either the email text or the trimmed prefix plus phone number in
 * phoneOrEmail and calls sendCode. After resends only phone mode acts, and it reuses the OTP form
 * without sending when the number is unchanged.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

class SendClickListener(private val fragment: PhoneFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // In email mode, or when emailOrPhone is null, this branch does nothing at all.
        if (fragment.resendCount > 1) {
            if (fragment.binding.emailOrPhone == false) {
                // The !! throws if titleText holds null text. The prefix is trimmed, but the phone
                // input text is appended as typed.
                val currentValue = fragment.binding.titleText.text?.toString()!!
                    .trim() + fragment.binding.phoneInput.text
                if (fragment.viewModel.phoneOrEmail == currentValue) {
                    // Setting the count back to 1 sends the next tap through the first-pass
                    // branch.
                    fragment.resendCount = 1
                    fragment.showOtpForm(fragment.viewModel.phoneOrEmail)
                    fragment.startResendTimer()
                } else {
                    fragment.viewModel.phoneOrEmail = currentValue
                    fragment.sendCode(fragment.viewModel.phoneOrEmail, false)
                }
            }
        } else {
            if (fragment.binding.emailOrPhone == true) {
                fragment.viewModel.phoneOrEmail = fragment.binding.emailInput.text.toString()
                fragment.sendCode(fragment.viewModel.phoneOrEmail, true)
            } else {
                fragment.viewModel.phoneOrEmail = fragment.binding.titleText.text?.toString()!!
                    .trim() + fragment.binding.phoneInput.text
                fragment.sendCode(fragment.viewModel.phoneOrEmail, false)
            }
        }
    }
}
